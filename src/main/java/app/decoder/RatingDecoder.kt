package app.decoder

import mivatia.ai.R

/**
 * The rating dialog's texts and image per score (0 = nothing chosen yet, 1..5 stars): scores from
 * [SEPARATOR] up lead to the store ("rate"), lower ones to feedback.
 */
class RatingDecoder : com.renrafen.lib.rating.RatingDecoder {

    override fun decodeRatingScoreButtonText(rating: Int): Int =
        if (rating in 1 until SEPARATOR) R.string.send_feedback else R.string.rate

    override fun decodeRatingScoreComment(rating: Int): Int = when (rating.coerceIn(0, 5)) {
        0 -> R.string.rate_comment0
        1 -> R.string.rate_comment1
        2 -> R.string.rate_comment2
        3 -> R.string.rate_comment3
        4 -> R.string.rate_comment4
        else -> R.string.rate_comment5
    }

    override fun decodeRatingScoreImage(rating: Int): Int = when (rating.coerceIn(0, 5)) {
        0 -> R.drawable.rate_image0
        1 -> R.drawable.rate_image1
        2 -> R.drawable.rate_image2
        3 -> R.drawable.rate_image3
        4 -> R.drawable.rate_image4
        else -> R.drawable.rate_image5
    }

    override fun decodeRatingScoreTitle(rating: Int): Int = when (rating.coerceIn(0, 5)) {
        0 -> R.string.rate_title0
        1 -> R.string.rate_title1
        2 -> R.string.rate_title2
        3 -> R.string.rate_title3
        4 -> R.string.rate_title4
        else -> R.string.rate_title5
    }

    private companion object {
        /** The score from which the store is offered (RatingPopupFeature's ratingScoreSeparator). */
        const val SEPARATOR = 4
    }
}
