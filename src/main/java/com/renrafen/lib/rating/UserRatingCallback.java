package com.renrafen.lib.rating;

/**
 * Optional hooks for the rating flow; every method is called on the responder's path, so all must
 * be implemented.
 */
public interface UserRatingCallback {
    /**
     * The moment of show RatingWindow
     */
    void onShowRatingBar();

    /**
     * Called when the rating value changes
     *
     * @param currentScore previous rating score
     * @param todoScore new rating score
     */
    void onSeekRating(int currentScore, int todoScore);

    /**
     * Called after trying to open the market page
     *
     * @param score User rating score
     * @param perform True if Perform is success
     */
    void onPerformRating(int score, boolean perform);


    /**
     * Called after trying to open the feedback e-mail
     *
     * @param score User rating score
     * @param perform True if Perform is success
     */
    void onPerformFeedback(int score, boolean perform);


    /**
     * OnClick if the user cancel rating dialog, dialog is dismissed.
     */
    void onCancelRating();
}
