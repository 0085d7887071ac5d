package admobreward

/** The AdMob rewarded ad: [app.ads.rewarded.RewardedAdController] (type 0 shows an AdMob RewardedAd). */
typealias AdMobRewardAd = app.ads.rewarded.RewardedAdController
