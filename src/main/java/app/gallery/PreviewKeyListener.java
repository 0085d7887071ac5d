/*
 * Handles the back key for a preview popup. On key release it either schedules showRunnable, when
 * there are no photos, or starts the dismiss animation. It consumes every back release even when
 * closeOnBack is false.
 */
package app.gallery;

import android.view.KeyEvent;
import android.view.View;

import mivatia.ai.ui.views.gallery.preview.PhotoPreviewView;

public final class PreviewKeyListener implements View.OnKeyListener {
    public final PhotoPreviewPopup popup;

    public PreviewKeyListener(PhotoPreviewPopup photoPreviewPopup) {
        this.popup = photoPreviewPopup;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        // Key code 4 is KEYCODE_BACK and action 1 is ACTION_UP. Key-down events return false, so
        // only the release is consumed.
        if (i == 4 && keyEvent.getAction() == 1) {
            if (this.popup.closeOnBack) {
                PhotoPreviewView photoPreviewView = (PhotoPreviewView) this.popup;
                if (photoPreviewView.photos.isEmpty()) {
                    PreviewStateRunnable previewStateRunnable = photoPreviewView.showRunnable;
                    // The pending post is removed before posting again, so repeated presses leave
                    // only one scheduled run.
                    photoPreviewView.removeCallbacks(previewStateRunnable);
                    photoPreviewView.postDelayed(previewStateRunnable, photoPreviewView.getAnimationDuration());
                } else {
                    photoPreviewView.doDismissAnimation();
                }
            }
            return true;
        }
        return false;
    }
}
