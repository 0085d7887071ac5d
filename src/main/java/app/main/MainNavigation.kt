package app.main

import mivatia.ai.ui.home.NsfwHost

/** What the main screen offers its tab pages: the tab bar height, going Home and to the NSFW page. */
interface MainNavigation : HomeNavigator, ChatTabHost, NsfwHost
