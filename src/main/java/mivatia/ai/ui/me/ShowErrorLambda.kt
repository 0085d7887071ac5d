package mivatia.ai.ui.me

/**
 * Host of the settings pages (SettingsActivity): pages look it up on their parent fragments or
 * activity to push a sub-page; the host hears settings changes through [onSettingsEvent].
 */
interface ShowErrorLambda {
    fun onSettingsEvent()
}
