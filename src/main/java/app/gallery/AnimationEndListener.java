/*
 * When a view property animation ends, this listener can post a follow-up task to the animated
 * view. It then removes itself from the target's animator, so later animations on the target start
 * without it.
 */
package app.gallery;

import android.view.View;

import androidx.core.view.ViewCompat;

import com.google.firebase.messaging.w_2;

import mivatia.ai.ui.views.gallery.AlphaTextView;
import mivatia.ai.ui.views.gallery.SimpleViewPropertyAnimatorListener;

public final class AnimationEndListener extends SimpleViewPropertyAnimatorListener {
    public final AlphaTextView target;
    public final boolean postRestore;

    public AnimationEndListener(AlphaTextView alphaTextView, boolean z) {
        this.target = alphaTextView;
        this.postRestore = z;
    }

    @Override
    public final void onAnimationEnd(View view) {
        if (this.postRestore) {
            // The follow-up is posted instead of run here, so it runs after this end callback has
            // returned.
            view.post(new w_2(this, 25));
        }
        ViewCompat.animate(this.target).setListener(null);
    }
}
