/*
 * Gives a dialog-like object that, when shown, tries to play an interstitial ad over the current
 * MivaTiaBaseActivity and otherwise sends the user to the store. The constructor starts loading
 * the ad and attaches a callback built from this object. show() asks for a load again, checks the
 * tracked activity, and takes one of two paths. The ad path fires the show listener. The store
 * path fires the dismiss listener and then posts a StoreOpenEvent. Both listeners receive a null
 * DialogInterface.
 */
package mivatia.ai.ui.dialog;

import android.app.Activity;
import android.content.DialogInterface;

import java.lang.ref.Reference;

import adplacements.DialogInterstitialAd;
import ads.interstitial.BaseInterstitialAd;
import ads.interstitial.o0_2;
import app.dialog2.BackPressHandler;
import app.events.EventBus;
import app.events.StoreOpenEvent;
import lifecycle.ActivityTracker;
import mivatia.ai.base2.MivaTiaBaseActivity;

public final class PurchaseDialog implements BackPressHandler {
    public final DialogInterstitialAd billingHelper;
    /**
     * Both listeners are optional. If one is null, show() skips that notification.
     */
    public DialogInterface.OnDismissListener dismissListener;
    public DialogInterface.OnShowListener showListener;

    public PurchaseDialog() {
        DialogInterstitialAd interstitialAd = new DialogInterstitialAd();
        this.billingHelper = interstitialAd;
        BaseInterstitialAd.loadAdNow(interstitialAd);
        // The callback holds a reference to this object, which ties the ad's events back to it.
        interstitialAd.callback = new o0_2(this);
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public void dismiss() {
    }

    @Override
    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        this.dismissListener = onDismissListener;
    }

    @Override
    public void setOnShowListener(DialogInterface.OnShowListener onShowListener) {
        this.showListener = onShowListener;
    }

    @Override
    public void show() {
        Activity activity;
        // A cleared reference or a non-MivaTia activity leads to the store fallback.
        Reference reference = ActivityTracker.activityRef;
        // Having no tracked reference at all is treated the same as having a cleared one: activity
        // stays null.
        if (reference != null) {
            activity = (Activity) reference.get();
        } else {
            activity = null;
        }
        // instanceof is false for null. So a null activity, or any activity of another type,
        // leaves activity2 null and takes the store path.
        boolean isBaseActivity = activity instanceof MivaTiaBaseActivity;
        MivaTiaBaseActivity activity2 = null;
        if (isBaseActivity) {
            activity2 = (MivaTiaBaseActivity) activity;
        }
        if (activity2 == null) {
            // The dismiss listener fires before the store event is posted. It gets a null
            // DialogInterface, so listeners must not dereference their argument.
            DialogInterface.OnDismissListener onDismissListener = this.dismissListener;
            if (onDismissListener != null) {
                onDismissListener.onDismiss((DialogInterface) null);
            }
            openPurchasePage();
            return;
        }
        DialogInterstitialAd billingHelper2 = this.billingHelper;
        // Asks for a load again before checking readiness. canShow then decides for this specific
        // activity.
        BaseInterstitialAd.loadAdNow(billingHelper2);
        if (billingHelper2.canShow(activity2)) {
            billingHelper2.showAd(activity2);
            DialogInterface.OnShowListener onShowListener = this.showListener;
            if (onShowListener != null) {
                onShowListener.onShow((DialogInterface) null);
                return;
            }
            return;
        }
        // If the ad can't be shown for this activity, the fallback is the same as having no
        // activity: dismiss, then the store.
        DialogInterface.OnDismissListener onDismissListener2 = this.dismissListener;
        if (onDismissListener2 != null) {
            onDismissListener2.onDismiss((DialogInterface) null);
        }
        openPurchasePage();
    }

    /**
     * Posts a new StoreOpenEvent to the bus channel keyed by the StoreOpenEvent class.
     */
    public static void openPurchasePage() {
        EventBus.get(StoreOpenEvent.class).post(new StoreOpenEvent());
    }
}
