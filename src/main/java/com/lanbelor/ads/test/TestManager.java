/*
 * Routes ad controller data and load listeners through an optional test hook. The static helpers
 * look up an implementation only when the SDK reports test ads, and otherwise hand back their
 * input unchanged. Callers use the static methods, while subclasses supply the inner variants that
 * do the real work.
 */
package com.lanbelor.ads.test;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrafen.lib.protocol.impl.ImplUtil;
import com.lanbelor.ads.AmberAdSdk;
import com.lanbelor.ads.data.ControllerData;

import ad.interaction.AdEventTarget;

@Keep
public abstract class TestManager {


    public static TestManager getInstance() {
        try {
            return AmberAdSdk.getInstance().isTestAd() ? ImplUtil.getInstance(TestManager.class) : null;
        } catch (Exception ignore) {
        }
        // Reached when the lookup throws; the exception is swallowed, giving the same null as when
        // test ads are off.
        return null;
    }


    @Nullable
    public abstract ControllerData innerTryOverrideControllerData(@Nullable String unionId, @Nullable ControllerData inputData);


    @NonNull
    public abstract AdEventTarget innerCreateInLoadListenerProxy(@NonNull AdEventTarget runnable);


    /**
     * 这里可以尝试对数据进行覆盖重写，例如一些测试or本地配置
     *
     * @param unionId      用于标识的版位ID
     * @param controllerData 基础数据
     * @return 重写后的数据 && 基础数据
     */
    @Nullable
    public static ControllerData tryOverrideControllerData(@Nullable String unionId, @Nullable ControllerData controllerData) {
        // Each getInstance call repeats the test-ad check and the lookup; with no implementation
        // the data passes through untouched, including null.
        if (getInstance() == null) {
            return controllerData;
        }
        return getInstance().innerTryOverrideControllerData(unionId, controllerData);

    }

    @NonNull
    public static AdEventTarget createInLoadListenerProxy(@NonNull AdEventTarget runnable) {
        if (getInstance() == null) {
            return runnable;
        }
        return getInstance().innerCreateInLoadListenerProxy(runnable);
    }
}
