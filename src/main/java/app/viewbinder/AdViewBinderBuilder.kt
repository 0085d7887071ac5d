package app.viewbinder

/** Builds an [AdViewBinder]: the native ad layout [layoutId] and the ids of its asset views (0 until set). */
class AdViewBinderBuilder(@JvmField val layoutId: Int) {
    @JvmField
    var titleId = 0

    @JvmField
    var descriptionId = 0

    @JvmField
    var mainImageId = 0

    @JvmField
    var iconImageId = 0

    @JvmField
    var callToActionId = 0

    @JvmField
    var adOptionsId = 0
}
