/*
 * Remote-config entry for model_abtest: an update records the group as an analytics user property,
 * then launches a coroutine on AppScopes.appScope that runs SetUserId with the logged-in user id
 * and the group, and logs under the tag ModelGroup.
 */
package app.config2

import analytics.EventTracker
import app.config.BaseRemoteConfig
import app.conversation.db.LogUtils
import app.user.api.LoginUser
import app.user.api.SetUserId
import app.voice.AppScopes
import launcher.CoroutineLauncher
import app.firebase.ConfigSource as d
import ve.t0_2

object ModelAbTestGroup: BaseRemoteConfig() {
    override val key: String
        get() = "model_abtest"

    override fun onValueUpdated(value: d) {
        val group = value.a()
        EventTracker.updateUserProperties("model_abtest", group)
        CoroutineLauncher.launch(AppScopes.appScope) {
            CoroutineLauncher.withContext(SetUserId(LoginUser.getUserId(), value.a()), t0_2.b)
        }
        LogUtils.log("ModelGroup", "onValueUpdate: ${value.a()}, source: ${value.source}")
    }
}
