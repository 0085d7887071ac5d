package mivatia.ai.ui.home

import chatpage.PageProvider

/**
 * The home screen that hosts the role chat pages and their input bar (MateHomeFragment): the chat
 * pages find it as [ChatHostCallbacks] (bottom inset, role info and config, taps) and
 * [PageFromProvider], the voice input as [VoiceRecognizeHost], the ads as [PageProvider] (which
 * page shows), and the NSFW toggle as [NsfwNavigator].
 */
interface ChatInputHost : ChatHostCallbacks, PageFromProvider, VoiceRecognizeHost, PageProvider, NsfwNavigator {

    /** The ad page at [adapterPosition] of the role pager was closed: move on to the next page. */
    fun onAdClose(adapterPosition: Int)
}
