package adplatform

/** An ad network platform as its SDK initialisation reports to it: [app.ads.platform.AbstractAdPlatform]. */
typealias AdPlatform = app.ads.platform.AbstractAdPlatform
