package ad

/** An ad object as the SDK's callbacks handle it (see /work/tools/AD_TYPES.md): [adcore.AdControllerRegistry]. */
typealias BaseAd = adcore.AdControllerRegistry
