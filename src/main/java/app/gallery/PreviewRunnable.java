/*
 * Runs the two phases of showing a preview popup, chosen by action. Action 0 attaches the popup
 * full-size to its container. On the first transition to Showing it also registers the popup with
 * the shared NavBarObserver, prepares the preview on first show, and posts action 1 after 50 ms.
 * Any other action makes the content opaque, starts the source-image transition or restores state,
 * schedules hideRunnable, and takes focus for back-key handling. The phases share popupStatus,
 * animating and NavBarObserverHolder.observer, and phase 0 must run first because it posts the
 * second phase.
 */
package app.gallery;

import android.content.Context;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import app.async.ActionRunnable;
import app.shared.AdUtils;
import app.ui.ViewUtils;

import com.zackratos.ultimatebarx.ultimatebarx.UltimateBarXKt;

import java.util.ArrayList;

import mivatia.ai.databinding.ViewPhotoPreviewBinding;
import mivatia.ai.ui.views.gallery.PhotoViewContainer;
import mivatia.ai.ui.views.gallery.PopupStatus;
import mivatia.ai.ui.views.gallery.preview.PhotoPreviewView;
import mivatia.ai.ui.views.gallery.preview.PreviewClickHandler;

public final class PreviewRunnable implements Runnable {
    public final int action;
    public final PhotoPreviewPopup view;

    public PreviewRunnable(PhotoPreviewPopup photoPreviewPopup, int i) {
        this.action = i;
        this.view = photoPreviewPopup;
    }

    @Override
    public final void run() {
        Uri uriFor;
        int i2 = this.action;
        PhotoPreviewPopup photoPreviewPopup = this.view;
        switch (i2) {
            case 0:
                // addView throws IllegalStateException for a view that already has a parent, so
                // any current parent releases the popup first.
                if (photoPreviewPopup.getParent() != null) {
                    ((ViewGroup) photoPreviewPopup.getParent()).removeView(photoPreviewPopup);
                }
                // -1 is MATCH_PARENT for both width and height.
                photoPreviewPopup.container.addView(photoPreviewPopup, new FrameLayout.LayoutParams(-1, -1));
                PopupStatus popupStatus = photoPreviewPopup.popupStatus;
                PopupStatus popupStatus2 = PopupStatus.Showing;
                // When the status is already Showing, only the re-attach above happens, and
                // nothing else is registered or scheduled.
                if (popupStatus != popupStatus2) {
                    photoPreviewPopup.popupStatus = popupStatus2;
                    // touches the class so that it is initialized
                    int i3 = NavBarObserver.NONE;
                    NavBarObserver navBarObserver = NavBarObserverHolder.observer;
                    Context context = photoPreviewPopup.getContext();
                    navBarObserver.appContext = context.getApplicationContext();
                    // The observer is registered at most once, for the same ROM-specific setting
                    // that onChange reads. When no ROM check matches, the URI is null, nothing is
                    // registered and observing stays false.
                    if (context.getContentResolver() != null && !navBarObserver.observing.booleanValue()) {
                        if (AdUtils.isMiui()) {
                            uriFor = Settings.Global.getUriFor("force_fsg_nav_bar");
                        } else if (!AdUtils.isEmui()) {
                            uriFor = null;
                        } else if (!AdUtils.isEmuiLegacy()) {
                            uriFor = Settings.Global.getUriFor("navigationbar_is_min");
                        } else {
                            uriFor = Settings.System.getUriFor("navigationbar_is_min");
                        }
                        if (uriFor != null) {
                            context.getContentResolver().registerContentObserver(uriFor, true, navBarObserver);
                            navBarObserver.observing = Boolean.TRUE;
                        }
                    }
                    if (navBarObserver.listeners == null) {
                        navBarObserver.listeners = new ArrayList();
                    }
                    // The contains check keeps each popup listed only once across repeated shows.
                    if (!navBarObserver.listeners.contains(photoPreviewPopup)) {
                        navBarObserver.listeners.add(photoPreviewPopup);
                    }
                    // While animating is false, the popup captures the window's current system UI
                    // visibility, wires the image click handler and offsets the overlay for the
                    // status bar.
                    if (!photoPreviewPopup.animating) {
                        PhotoPreviewView photoPreviewView = (PhotoPreviewView) photoPreviewPopup;
                        photoPreviewView.originalSystemUiVisibility = photoPreviewView.activity.getWindow().getDecorView().getSystemUiVisibility();
                        ViewPhotoPreviewBinding viewPhotoPreviewBinding = photoPreviewView.binding;
                        if (viewPhotoPreviewBinding != null) {
                            AppCompatImageView appCompatImageView = viewPhotoPreviewBinding.imageView;
                            if (appCompatImageView != null) {
                                ViewUtils.setDebouncedClickListener(appCompatImageView, new PreviewClickHandler(photoPreviewView, 1));
                            }
                        }
                        ViewPhotoPreviewBinding viewPhotoPreviewBinding2 = photoPreviewView.binding;
                        if (viewPhotoPreviewBinding2 != null) {
                            FrameLayout frameLayout = viewPhotoPreviewBinding2.overlayFrame;
                            if (frameLayout != null) {
                                ViewUtils.updateMargins(frameLayout, UltimateBarXKt.getStatusBarHeight(), null, 13);
                            }
                        }
                        // Only when photos exist are the pager, overlay and indicator made
                        // transparent before showPreview(true) is called.
                        if (!photoPreviewView.photos.isEmpty()) {
                            ViewPhotoPreviewBinding viewPhotoPreviewBinding3 = photoPreviewView.binding;
                            if (viewPhotoPreviewBinding3 != null) {
                                viewPhotoPreviewBinding3.viewPager.setAlpha(0.0f);
                                viewPhotoPreviewBinding3.overlayFrame.setAlpha(0.0f);
                                photoPreviewView.indicatorState.updateAlpha(0.0f);
                            }
                            photoPreviewView.showPreview(true);
                        }
                    }
                    // The flag is set only after the block above has read it, so that setup runs
                    // once until something else clears animating.
                    if (!photoPreviewPopup.animating) {
                        photoPreviewPopup.animating = true;
                    }
                    // The second phase runs from the popup's message queue about 50 ms later.
                    photoPreviewPopup.postDelayed(new PreviewRunnable(photoPreviewPopup, 1), 50L);
                    break;
                }
                break;
            // Every action other than 0, including 1, takes this branch.
            default:
                photoPreviewPopup.getPopupContentView().setAlpha(1.0f);
                PhotoPreviewView photoPreviewView2 = (PhotoPreviewView) photoPreviewPopup;
                ViewPhotoPreviewBinding viewPhotoPreviewBinding4 = photoPreviewView2.binding;
                if (viewPhotoPreviewBinding4 != null) {
                    ImageView sourceImage = photoPreviewView2.sourceImage;
                    PhotoViewContainer photoContainer = viewPhotoPreviewBinding4.photoContainer;
                    // Without a source image there is no transition, so the background color is
                    // set, state is restored and hideRunnable is scheduled directly.
                    if (sourceImage == null) {
                        photoContainer.setBackgroundColor(photoPreviewView2.backgroundColor);
                        photoPreviewView2.restoreState();
                        PreviewStateRunnable previewStateRunnable = photoPreviewView2.hideRunnable;
                        photoPreviewView2.removeCallbacks(previewStateRunnable);
                        photoPreviewView2.postDelayed(previewStateRunnable, photoPreviewView2.getAnimationDuration());
                    } else {
                        // Locking makes PhotoDragCallback refuse drags while the transition view
                        // is shown.
                        photoContainer.locked = true;
                        View view = photoPreviewView2.transitionView;
                        if (view != null) {
                            view.setVisibility(0);
                        }
                        View view2 = photoPreviewView2.transitionView;
                        if (view2 != null) {
                            view2.post(new ActionRunnable(28, photoPreviewView2, viewPhotoPreviewBinding4));
                        }
                    }
                }
                // The second posting cancels the one from the no-source-image branch, so only one
                // hideRunnable is pending, due one animation duration from now.
                PreviewStateRunnable previewStateRunnable2 = photoPreviewPopup.hideRunnable;
                photoPreviewPopup.removeCallbacks(previewStateRunnable2);
                photoPreviewPopup.postDelayed(previewStateRunnable2, photoPreviewPopup.getAnimationDuration());
                // The popup needs focus in touch mode for its OnKeyListener to receive back-key
                // events.
                photoPreviewPopup.setFocusableInTouchMode(true);
                photoPreviewPopup.requestFocus();
                photoPreviewPopup.setOnKeyListener(new PreviewKeyListener(photoPreviewPopup));
                break;
        }
    }
}
