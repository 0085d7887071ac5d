/*
 * Builds a lookup from each InitializationStatus ordinal to a case number from 1 to 4 for switch
 * statements; any ordinal that is not mapped stays 0.
 */
package app.ads.platform;

import com.lanbelor.ads.AbstractAdPlatformCreator;

/** 初始化状态枚举的 switch 映射表 */
public abstract class InitStatusSwitchMap {
   public static final int[] $SwitchMap$com$spirit$ads$AbstractAdPlatformCreator$InitializationStatus;

   static {
      int[] map = new int[AbstractAdPlatformCreator.InitializationStatus.values().length];
      // Each entry has its own catch, so a constant absent at runtime leaves only that slot at 0
      // instead of failing class initialization. For example, INITIALIZING's ordinal maps to 3.
      try {
         map[AbstractAdPlatformCreator.InitializationStatus.NOT_INITIALIZED.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         map[AbstractAdPlatformCreator.InitializationStatus.INITIALIZED_FAILURE.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         map[AbstractAdPlatformCreator.InitializationStatus.INITIALIZING.ordinal()] = 3;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         map[AbstractAdPlatformCreator.InitializationStatus.INITIALIZED_SUCCESS.ordinal()] = 4;
      } catch (NoSuchFieldError ignored) {
      }
      $SwitchMap$com$spirit$ads$AbstractAdPlatformCreator$InitializationStatus = map;
   }
}
