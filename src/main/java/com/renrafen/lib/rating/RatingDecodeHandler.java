/*
 * Fills the dialog's button, comment, image and title views for a given rating score.
 */
package com.renrafen.lib.rating;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public interface RatingDecodeHandler {

    void handleRatingButton(Button button, int rating);

    void handleRatingComment(TextView textView, int rating);

    void handleRatingImage(ImageView imageView, int rating);

    void handleRatingTitle(TextView textView, int rating);
}
