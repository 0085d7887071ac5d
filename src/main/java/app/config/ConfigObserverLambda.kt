/*
 * Attaches a LiveDataObserver built from 3 and SettingsLambda.reviewPrompt to configLiveData with
 * observeForever, so it is not tied to any lifecycle.
 */
package app.config

import ad.dialog.LiveDataObserver
import app.settings.SettingsLambda

class ConfigObserverLambda {
    fun observe() {
        val value = SettingsLambda.reviewPrompt
        configLiveData.observeForever(LiveDataObserver(3, value))
    }
}
