package config

/**
 * What the chat list's promote row shows (see ModelSwitchStore.remainingCountdownLiveData):
 * [isTimed] is true while the stored promote countdown still has time left, so the row shows the
 * timed promote with its countdown; otherwise it shows the plain one.
 */
data class PromoteConfig(val isTimed: Boolean)
