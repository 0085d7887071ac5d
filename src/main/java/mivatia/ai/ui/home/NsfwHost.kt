package mivatia.ai.ui.home

/** A parent fragment or activity that can open the NSFW settings page for a child page. */
interface NsfwHost : NsfwNavigator
