package adtracking

/** Listens to the visibility of one ad view: [adView] is the view whose visible time is measured. */
interface ImpressionListener {
    val adView: VisibleTimeView
}
