package app.viewbinder

/** The layout of a native ad and the ids of its asset views, fixed from an [AdViewBinderBuilder]. */
class AdViewBinder(builder: AdViewBinderBuilder) {
    @JvmField
    val layoutId = builder.layoutId

    @JvmField
    val titleId = builder.titleId

    @JvmField
    val descriptionId = builder.descriptionId

    @JvmField
    val mainImageId = builder.mainImageId

    @JvmField
    val iconImageId = builder.iconImageId

    @JvmField
    val callToActionId = builder.callToActionId

    @JvmField
    val adOptionsId = builder.adOptionsId
}
