package com.renrafen.lib.rating;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

/**
 * Maps a rating score to resource IDs; title and comment may return 0 to hide their view.
 */
public interface RatingDecoder {
    /**
     * decode the text of the rating button
     *
     * @param rating user rating score
     * @return string resource of the button text
     */
    @SuppressWarnings("WeakerAccess")
    @StringRes
    int decodeRatingScoreButtonText(int rating);

    /**
     * decode the comment text for the rating
     *
     * @param rating user rating score
     * @return string resource of the comment, or 0 to hide the comment
     */
    @SuppressWarnings({"WeakerAccess", "unused"})
    @StringRes
    int decodeRatingScoreComment(int rating);

    /**
     * decode the guide image for the rating
     *
     * @param rating user rating score
     * @return drawable resource of the image
     */
    @DrawableRes
    int decodeRatingScoreImage(int rating);

    /**
     * decode the title text for the rating
     *
     * @param rating user rating score
     * @return string resource of the title, or 0 to hide the title
     */
    @SuppressWarnings("WeakerAccess")
    @StringRes
    int decodeRatingScoreTitle(int rating);
}
