/*
 * Permanently observes the countdown finish time, passing updates to the discount status updater.
 */
package analytics

import ad.dialog.LiveDataObserver
import app.prefs.CountdownPrefs
import app.settings.SettingsLambda

fun observeCountdown() {
    val liveData = CountdownPrefs.finishTimeLiveAlias
    val observer = SettingsLambda.discountStatusUpdater
    liveData.observeForever(LiveDataObserver(4, observer))
}
