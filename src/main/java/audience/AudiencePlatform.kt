package audience

/** The Facebook Audience Network platform: [ad.platform.facebook.FacebookAdPlatform]. */
typealias AudiencePlatform = ad.platform.facebook.FacebookAdPlatform
