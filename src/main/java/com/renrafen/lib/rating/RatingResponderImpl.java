/*
 * Default responder: remembers the latest score, sends scores above the component's separator to
 * the store and the rest to feedback, and forwards each event to an optional UserRatingCallback.
 */
package com.renrafen.lib.rating;

import android.content.Context;

public class RatingResponderImpl implements RatingResponder{

    private final RatingComponent component;
    private final UserRatingCallback callback;
    /**
     * Stays 0 until the first rating change, which RatingDialog triggers with its default rating.
     */
    private int mCurrentRatingScore;

    public RatingResponderImpl(RatingComponent owner, UserRatingCallback callback) {
        this.callback = callback;
        this.component = owner;
    }

    @Override
    public void onCancel(ActiveWindow window) {
        window.dismiss();
        if (callback != null) {
            callback.onCancelRating();
        }
    }

    @Override
    public void onPerform(ActiveWindow window) {
        final Context context = window.getContext();
        // Strict comparison: with separator 3, a score of 4 opens the store while 3 opens
        // feedback.
        if (mCurrentRatingScore > component.ratingScoreSeparator) {
            boolean perform = component.rating(context);
            if (callback != null)
                callback.onPerformRating(mCurrentRatingScore, perform);
        } else {
            boolean perform = component.feedback(context);
            if (callback != null)
                callback.onPerformFeedback(mCurrentRatingScore, perform);
        }
        // Dismisses after the launch attempt, whether or not it succeeded.
        window.dismiss();
    }

    @Override
    public void onRating(ActiveWindow window, int rating) {
        // The callback gets the previous score before it is replaced, so the first report has 0 as
        // the old score.
        if (callback != null)
            callback.onSeekRating(mCurrentRatingScore, rating);
        mCurrentRatingScore = rating;
    }
}
