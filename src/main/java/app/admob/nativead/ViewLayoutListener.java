/*
 * Reacts to global layout passes once a view has a real size, choosing its behavior by the integer
 * type. Types 0 and 1 set an ad media view's height from its width. Type 2 also grows a loader's
 * container, and type 3 sizes a holder's media view and then loads the native ad's image. Types 4
 * to 6 copy a layout's height into a bottom-sheet dialog's peek height, and any other type calls
 * the chat input controller's ready callback. The host and target objects are cast per case, so a
 * type paired with the wrong objects throws ClassCastException during layout.
 */
package app.admob.nativead;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.common.reflect.l0_2;

import com.lanbelor.ads.utils.AdLog;

import ads.landavik2.LandavikNativeAd;
import app.ads.view.AdViewHolder;
import ads.loader.AdManagerLoader;

import kotlin.jvm.functions.Function0;

import ads.render.AdUtils;

import mivatia.ai.ui.dialog.FillUserInfoDialog;
import mivatia.ai.ui.dialog.LoginDialog;
import mivatia.ai.ui.dialog.RoleModelSwitchDialog;
import mivatia.ai.ui.home.ChatInputController;

public final class ViewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Selects the branch taken in onGlobalLayout; values 0 to 6 have their own cases and anything
     * else falls to the default chat-input case.
     */
    public final int type;
    public final Object host;
    public final Object target;

    public ViewLayoutListener(int type, Object host, Object target) {
        this.type = type;
        this.host = host;
        this.target = target;
    }

    /**
     * Sets the same three fields as the other constructor, with the arguments in a different
     * order.
     */
    public ViewLayoutListener(Object target, Object host, int type) {
        this.type = type;
        this.target = target;
        this.host = host;
    }

    @Override
    public final void onGlobalLayout() {
        int type = this.type;
        Object host = this.host;
        Object target = this.target;
        switch (type) {
            case 0:
                MediaView mediaView = (MediaView) target;
                ViewGroup.LayoutParams layoutParams = mediaView.getLayoutParams();
                int width = mediaView.getWidth();
                AdLog.logDebug("AdmobAdvancedRender：change media view size width:" + width);
                // Height is the width divided by 1.91 and truncated, so a width of 382 gives 200
                // and a width of 0 gives 0.
                layoutParams.height = (int) (width / 1.91f);
                mediaView.setLayoutParams(layoutParams);
                // A height of 0 or 1, which any width under 4 produces, keeps the listener
                // registered so that a later pass with a measured width can retry.
                if (layoutParams.height > 1) {
                    mediaView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    return;
                }
                return;
            case 1:
                com.facebook.ads.MediaView mediaView2 = (com.facebook.ads.MediaView) target;
                ViewGroup.LayoutParams layoutParams2 = mediaView2.getLayoutParams();
                int width2 = mediaView2.getWidth();
                AdLog.logDebug("FacebookAdRender：change media view size width:" + width2);
                // Uses the same height rule as the AdMob case, applied to the Facebook media view.
                layoutParams2.height = (int) (width2 / 1.91f);
                mediaView2.setLayoutParams(layoutParams2);
                if (layoutParams2.height > 1) {
                    mediaView2.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    return;
                }
                return;
            case 2:
                View view = (View) target;
                int width3 = view.getWidth();
                // A zero width leaves the height unchanged, yet the listener is still removed
                // below, so this case runs only once.
                if (width3 > 0) {
                    view.getLayoutParams().height = (int) (width3 / 1.91f);
                    view.requestLayout();
                }
                AdManagerLoader adManagerLoader = (AdManagerLoader) host;
                View containerView = adManagerLoader.containerView;
                if (containerView != null) {
                    ViewGroup.LayoutParams layoutParams3 = containerView.getLayoutParams();
                    // Container height is the header's measured height plus the media height, for
                    // example 120 + 200 = 320.
                    layoutParams3.height = adManagerLoader.headerView.getMeasuredHeight() + view.getLayoutParams().height;
                    adManagerLoader.containerView.setLayoutParams(layoutParams3);
                    // Clearing containerView means later calls, even from other listeners on this
                    // loader, skip the container resize.
                    adManagerLoader.containerView = null;
                }
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                return;
            case 3:
                l0_2 binder = (l0_2) host;
                // The media view is reached through the binder's d_3 field, cast to AdViewHolder.
                ViewGroup.LayoutParams layoutParams4 = ((View) ((AdViewHolder) binder.d_3).mediaView).getLayoutParams();
                layoutParams4.height = (int) (((View) ((AdViewHolder) binder.d_3).mediaView).getWidth() / 1.91f);
                ((View) ((AdViewHolder) binder.d_3).mediaView).setLayoutParams(layoutParams4);
                if (layoutParams4.height > 1) {
                    ((View) ((AdViewHolder) binder.d_3).mediaView).getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                // The image load runs on every call, including passes where the height was too
                // small and the listener stayed registered.
                AdUtils.loadImage((View) ((AdViewHolder) binder.d_3).getMediaContainer(), ((LandavikNativeAd) target).imageUrl);
                return;
            case 4:
                BottomSheetBehavior behavior = ((FillUserInfoDialog) target).getDialog().getBehavior();
                ConstraintLayout constraintLayout = (ConstraintLayout) host;
                // The sheet's collapsed height becomes the laid-out height of the dialog content.
                behavior.setPeekHeight(constraintLayout.getHeight());
                ViewTreeObserver viewTreeObserver = constraintLayout.getViewTreeObserver();
                // The observer is null-checked before removal, so a null observer simply leaves
                // the listener registered.
                if (viewTreeObserver != null) {
                    viewTreeObserver.removeOnGlobalLayoutListener(this);
                    return;
                }
                return;
            case 5:
                BottomSheetBehavior behavior2 = ((LoginDialog) target).getDialog().getBehavior();
                ConstraintLayout constraintLayout2 = (ConstraintLayout) host;
                behavior2.setPeekHeight(constraintLayout2.getHeight());
                ViewTreeObserver viewTreeObserver2 = constraintLayout2.getViewTreeObserver();
                if (viewTreeObserver2 != null) {
                    viewTreeObserver2.removeOnGlobalLayoutListener(this);
                    return;
                }
                return;
            case 6:
                BottomSheetBehavior behavior3 = ((RoleModelSwitchDialog) target).getDialog().getBehavior();
                ConstraintLayout constraintLayout3 = (ConstraintLayout) host;
                behavior3.setPeekHeight(constraintLayout3.getHeight());
                ViewTreeObserver viewTreeObserver3 = constraintLayout3.getViewTreeObserver();
                if (viewTreeObserver3 != null) {
                    viewTreeObserver3.removeOnGlobalLayoutListener(this);
                    return;
                }
                return;
            default:
                // This case never unregisters, so the callback fires on every layout pass in which
                // the target's height is positive, and a zero height does nothing.
                if (((View) target).getHeight() > 0) {
                    ChatInputController chatInputController = (ChatInputController) host;
                    Function0 onLayoutReady = chatInputController.onLayoutReady;
                    if (onLayoutReady != null) {
                        onLayoutReady.invoke();
                    }
                    return;
                }
                return;
        }
    }
}
