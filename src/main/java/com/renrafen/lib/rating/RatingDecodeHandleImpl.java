/*
 * Adapts a RatingDecoder, which maps a score to resource ids, to RatingDecodeHandler by applying
 * those ids to the dialog's views.
 */
package com.renrafen.lib.rating;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.StringRes;

public class RatingDecodeHandleImpl implements RatingDecodeHandler {

    private final RatingDecoder decoder;

    public RatingDecodeHandleImpl(RatingDecoder decoder) {
        this.decoder = decoder;
    }

    /**
     * Resource id 0 clears and hides the view, and any other id shows it with that string, so a
     * hidden title or comment reappears when a later score maps to a real id.
     */
    private void setTextRes(TextView textView, @StringRes int res) {
        if (res == 0) {
            textView.setText(null);
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(res);
        }
    }

    @Override
    public void handleRatingButton(Button button, int rating) {
        // Button text and image have no zero check, so the decoder needs a valid resource for
        // every score the bar can produce.
        button.setText(decoder.decodeRatingScoreButtonText(rating));
    }

    @Override
    public void handleRatingComment(TextView textView, int rating) {
        setTextRes(textView, decoder.decodeRatingScoreComment(rating));
    }

    @Override
    public void handleRatingImage(ImageView imageView, int rating) {
        imageView.setImageResource(decoder.decodeRatingScoreImage(rating));
    }

    @Override
    public void handleRatingTitle(TextView textView, int rating) {
        setTextRes(textView, decoder.decodeRatingScoreTitle(rating));
    }
}
