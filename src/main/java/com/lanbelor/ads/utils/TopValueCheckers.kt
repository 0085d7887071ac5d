package com.lanbelor.ads.utils

/** One [TopValueChecker] per process: the Remote Config top values are parsed once. */
private val sharedTopValueChecker: TopValueChecker by lazy { TopValueChecker() }

/** The top-value limits every placement config is checked against. */
val ads.config.AdConfig.topValueChecker: TopValueChecker
    get() = sharedTopValueChecker

/** The shared checker, for the ad request managers (Java: TopValueCheckersKt.topValueChecker()). */
fun topValueChecker(): TopValueChecker = sharedTopValueChecker
