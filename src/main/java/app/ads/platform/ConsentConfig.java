/*
 * Wraps the UMP consent information for one context and drives a request and show cycle around it.
 * requestConsent starts an info update whose listener calls reportUpdate and then notifyResult,
 * which hands the result to the stored ConsentCallback and clears the busy flag. loadAndShowForm
 * shows the form only after the first successful update; if it is called earlier, it parks its
 * listener and notifyResult replays it. Timings in the event bundles are milliseconds since this
 * object was built. The reported flag lets the consent outcome reach
 * BaseEventVisitor.logUmpConsent at most once.
 */
package app.ads.platform;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.core.os.BundleKt;

import app.base2.BaseEventVisitor;
import events.PreferenceHelper;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.sessions.w0_2;

import com.lanbelor.ads.utils.ActivityTracker;
import com.lanbelor.ads.utils.AdLog;

import kotlin.Pair;
import kotlin.TuplesKt;

public final class ConsentConfig {
   public static ConsentConfig instance;
   public final ConsentInformation consentInfo;   // 描述用户是否提供了同意处理数据的权限并追踪用户的同意直到下次更新
   public ConsentCallback callback;   // 同意信息请求回调
   public int retryCount;   // 重试次数
   public boolean requesting;   // 是否正在请求同意信息，防止重复请求
   public boolean showing;   // 是否正在展示同意弹窗
   public boolean reported;   // 是否已上报同意结果
   /**
    * Makes the first-open preference check in requestConsent run only on the first call of this
    * instance.
    */
   public boolean firstOpen = true;
   public boolean updated = false;   // 同意信息是否已更新完成
   public final long startTime = System.currentTimeMillis();
   /**
    * Set together with dismissListener when loadAndShowForm runs before the first successful
    * update; notifyResult consumes both.
    */
   public boolean pendingShow = false;
   public ConsentForm.OnConsentFormDismissedListener dismissListener;

   public ConsentConfig(Context context) {
      this.consentInfo = UserMessagingPlatform.getConsentInformation(context);
   }

   /**
    * Runs when the form closes. It clears showing and builds a result bundle only if consent moved
    * from REQUIRED (captured before the form) to OBTAINED. It then counts the attempt and calls
    * the caller's listener last.
    */
   private void handleFormDismissed(int status, ConsentForm.OnConsentFormDismissedListener originalListener, FormError formError) {
      this.showing = false;
      if (status == ConsentInformation.ConsentStatus.REQUIRED && getConsentStatus() == ConsentInformation.ConsentStatus.OBTAINED) {
         w0_2.j(
                 BundleKt.bundleOf(
                         TuplesKt.to("consent_status", getConsentStatus()),
                         TuplesKt.to("time_consuming", (int) (System.currentTimeMillis() - this.startTime)),
                         TuplesKt.to("retry_count", this.attemptCount)
                 ),
                 "UMP_dialog_result", 4, false);
      }
      // Incremented after the bundle above, so the first dialog reports retry_count 0 and the next
      // one reports 1.
      this.attemptCount++;
      
      // The same check runs in requestConsent; whichever path first sees canRequestAds true sends
      // the single consent report.
      if (!this.reported) {
         // UMP同意结果上报
         if (canRequestAds()) {
            this.reported = true;
            BaseEventVisitor.logUmpConsent(getConsentStatus(), (int) (System.currentTimeMillis() - this.startTime));
         }
      }
      originalListener.onConsentFormDismissed(formError);
   }

   /// ConsentInformation ///

   public final boolean canRequestAds() {
      return this.consentInfo.canRequestAds();
   }

   public final int getConsentStatus() {
      return this.consentInfo.getConsentStatus();
   }
   /// ConsentInformation END///

   public final void notifyResult(FormError formError) {
      // Replays a show that loadAndShowForm deferred. The stored listener is cleared before the
      // call.
      if (this.pendingShow) {
         ConsentForm.OnConsentFormDismissedListener pending = this.dismissListener;
         if (pending != null) {
            this.dismissListener = null;
            this.pendingShow = false;
            // On the failure path updated is still false, so this call parks the listener again
            // and the show stays pending.
            loadAndShowForm(pending);
         }
      }
      ConsentCallback resultCallback = this.callback;
      // The callback is nulled after use, so each requestConsent answers its caller at most once.
      if (resultCallback != null) {
         resultCallback.onResult(formError);
         this.callback = null;
      }
      this.requesting = false;
   }

   public final void requestConsent(ConsentCallback consentCallback) {
      // Ignored while a request is in flight; only notifyResult clears the flag.
      if (!this.requesting) {
         this.requesting = true;
         this.callback = consentCallback;
         ConsentRequestParameters.Builder builder = new ConsentRequestParameters.Builder();
         ConsentInformation.OnConsentInfoUpdateSuccessListener onConsentInfoUpdateSuccessListener = new ConsentInfoUpdateListener(this);
         ConsentInformation.OnConsentInfoUpdateFailureListener onConsentInfoUpdateFailureListener = new ConsentInfoUpdateListener(this);
         // 请求同意信息以及是否允许开发者发送广告请求
         this.consentInfo.requestConsentInfoUpdate((Activity) null,
            builder.build(), onConsentInfoUpdateSuccessListener, onConsentInfoUpdateFailureListener);

         if (this.firstOpen) {
            this.firstOpen = false;
            PreferenceHelper preferenceHelper = PreferenceHelper.INSTANCE;
            // The stored flag defaults to true when absent, so a fresh install reads as a first
            // open and false is then persisted.
            boolean isFirst = preferenceHelper.context.getSharedPreferences("_lib_ad_sp_ad_value_v3", 0)
                  .getBoolean("key_app_first_open_ump_", true);

            if (isFirst) {
               preferenceHelper.getEditor().putBoolean("key_app_first_open_ump_", false).apply();
            }

            // last_consent is -1 on the very first open, otherwise the consent status read before
            // this update completes.
            w0_2.j(BundleKt.bundleOf(new Pair[]{
                  TuplesKt.to("last_consent", isFirst ? -1 : getConsentStatus())
               }), "UMP_status_app_open", 4, false);

         }
         // If consent already allows ads, the caller is answered at once with a null error,
         // without waiting for the update. The listener's later notifyResult then finds the
         // callback already cleared.
         if (canRequestAds()) {
            if (!this.reported) {
               this.reported = true;
               int time = (int) (System.currentTimeMillis() - this.startTime);
               BaseEventVisitor.logUmpConsent(getConsentStatus(), time);
            }
            notifyResult(null);
         }
      }
   }


   /**
    * Count of consent form dismissals so far, sent as retry_count in the dialog bundles.
    */
   public int attemptCount;

   public final void loadAndShowForm(final ConsentForm.OnConsentFormDismissedListener originalListener) {
      if (!this.updated) {
         AdLog.logInfo("UMP -> loadAndShowConsentFormIfRequired 结果：首次更新还未完成，等待更新完成后会自动 ShowForm");
         this.dismissListener = originalListener;
         this.pendingShow = true;
      } else {
         // With no current activity, or with a form already showing, the call returns without
         // storing the listener, so that listener is never called back.
         Activity activity = ActivityTracker.INSTANCE.getCurrentActivity();
         if (activity == null) {
            return;
         }
         if (this.showing) {
            return;
         }
         this.showing = true;
         // Status before the form opens; handleFormDismissed compares it with the status after
         // dismissal.
         final int status = getConsentStatus();

         w0_2.j(
                 BundleKt.bundleOf(
                         TuplesKt.to("consent_status", status),
                         TuplesKt.to("time_consuming", (int) (System.currentTimeMillis() - this.startTime)),
                         TuplesKt.to("retry_count", this.attemptCount)
                 ),
                 "UMP_show_dialog", 4, false);

         // 按需加载并展示同意弹窗
         UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, formError ->
            this.handleFormDismissed(status, originalListener, formError));

      }
   }

   /**
    * Builds the UMP_status_update bundle after each info update. The update entry is the string
    * true or false, and an error entry is added only on failure.
    */
   public final void reportUpdate(FormError formError) {
      int status = getConsentStatus();
      boolean update = (formError == null);
      int time = (int) (System.currentTimeMillis() - this.startTime);
      // Post-increment: the first update reports retry_count 0 and the second reports 1.
      int count = this.retryCount++;

      Bundle bundle = BundleKt.bundleOf(
              TuplesKt.to("consent_status", status),
              TuplesKt.to("update", String.valueOf(update)),
              TuplesKt.to("time_consuming", time),
              TuplesKt.to("retry_count", count)
      );

      if (formError != null) {
         bundle.putString("error", "errorCode=" + formError.getErrorCode() + ", errorMessage=" + formError.getMessage());
      }

      w0_2.j(bundle, "UMP_status_update", 4, false);
   }
   
}
