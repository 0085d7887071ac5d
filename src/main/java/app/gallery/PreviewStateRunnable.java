/*
 * Applies a delayed state change to a preview popup, chosen by action. Action 0 only marks the
 * popup Show. Any other action tears it down: it drops the binding and image references, marks the
 * popup Dismiss, unregisters the shared NavBarObserver and removes the popup from its listeners.
 * It also makes the activity content focusable again when closeOnTouch is set, and detaches the
 * popup from its container.
 */
package app.gallery;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import mivatia.ai.ui.views.gallery.PopupStatus;
import mivatia.ai.ui.views.gallery.preview.PhotoPreviewView;

public final class PreviewStateRunnable implements Runnable {
    public final int action;
    public final PhotoPreviewPopup view;

    public PreviewStateRunnable(PhotoPreviewPopup photoPreviewView, int i) {
        this.action = i;
        this.view = photoPreviewView;
    }

    @Override
    public final void run() {
        int i = this.action;
        PhotoPreviewPopup photoPreviewPopup = this.view;
        switch (i) {
            case 0:
                photoPreviewPopup.popupStatus = PopupStatus.Show;
                return;
            default:
                PhotoPreviewView photoPreviewView = (PhotoPreviewView) photoPreviewPopup;
                photoPreviewView.binding = null;
                com.bumptech.glide.d.d(photoPreviewView.imageLoader);
                photoPreviewView.sourceImage = null;
                photoPreviewView.transitionView = null;
                photoPreviewPopup.getClass();
                photoPreviewPopup.popupStatus = PopupStatus.Dismiss;
                // touches the class so that it is initialized
                int i2 = NavBarObserver.NONE;
                NavBarObserver navBarObserver = NavBarObserverHolder.observer;
                // Unregistering happens only when registration succeeded, at which point
                // PreviewRunnable had already set appContext.
                if (navBarObserver.observing.booleanValue()) {
                    navBarObserver.appContext.getContentResolver().unregisterContentObserver(navBarObserver);
                    navBarObserver.observing = Boolean.FALSE;
                }
                navBarObserver.appContext = null;
                ArrayList arrayList = navBarObserver.listeners;
                if (arrayList != null) {
                    // remove is a no-op if the popup was never added.
                    arrayList.remove(photoPreviewPopup);
                }
                if (photoPreviewPopup.closeOnTouch) {
                    // The popup's context is cast to Activity, so a non-Activity context throws
                    // ClassCastException here.
                    View content = ((Activity) photoPreviewPopup.getContext()).findViewById(android.R.id.content);
                    content.setFocusable(true);
                    content.setFocusableInTouchMode(true);
                }
                ViewGroup viewGroup = photoPreviewPopup.container;
                if (viewGroup != null) {
                    viewGroup.removeView(photoPreviewPopup);
                    return;
                }
                return;
        }
    }
}
