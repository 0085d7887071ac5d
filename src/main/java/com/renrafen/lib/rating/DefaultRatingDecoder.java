package com.renrafen.lib.rating;

/**
 * The decoder a {@link RatingComponent} uses when none is set: the rating texts and image per score
 * as the app's rating resources give them ({@link app.decoder.RatingDecoder}).
 */
public class DefaultRatingDecoder implements RatingDecoder {

    private final RatingDecoder resources = new app.decoder.RatingDecoder();

    @Override
    public int decodeRatingScoreButtonText(int rating) {
        return resources.decodeRatingScoreButtonText(rating);
    }

    @Override
    public int decodeRatingScoreComment(int rating) {
        return resources.decodeRatingScoreComment(rating);
    }

    @Override
    public int decodeRatingScoreImage(int rating) {
        return resources.decodeRatingScoreImage(rating);
    }

    @Override
    public int decodeRatingScoreTitle(int rating) {
        return resources.decodeRatingScoreTitle(rating);
    }
}
