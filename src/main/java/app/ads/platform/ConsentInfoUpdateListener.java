/*
 * One object serves as both the success and the failure listener of a ConsentConfig info update,
 * reporting the outcome before notifying it.
 */
package app.ads.platform;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

public final class ConsentInfoUpdateListener
    implements ConsentInformation.OnConsentInfoUpdateSuccessListener,
        ConsentInformation.OnConsentInfoUpdateFailureListener {
   public final ConsentConfig manager;

   public ConsentInfoUpdateListener(ConsentConfig manager) {
      this.manager = manager;
   }

   @Override
   public final void onConsentInfoUpdateFailure(FormError error) {
      ConsentConfig owner = manager;
      // 报告更新失败事件
      owner.reportUpdate(error);
      // 通知更新结果
      owner.notifyResult(error);
   }

   @Override
   public final void onConsentInfoUpdateSuccess() {
      ConsentConfig owner = manager;
      owner.reportUpdate(null);
      // Set before notifyResult so that a show parked by loadAndShowForm is replayed for real; the
      // failure path leaves it false.
      owner.updated = true;
      owner.notifyResult(null);
   }
}
