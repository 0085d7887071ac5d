/*
 * Base for config screens that report back to their host activity. setReturnData builds a
 * RESULT_OK Intent tagged with the subclass's configType and lets the caller add extras. It does
 * nothing once the fragment is detached.
 */
package mivatia.ai.ui.chat.config

import android.app.Activity
import android.content.Intent
import androidx.viewbinding.ViewBinding
import mivatia.ai.base2.MivaTiaBaseFragment

abstract class BaseConfigReturnFragment<T : ViewBinding> : MivaTiaBaseFragment<T>() {
    companion object {
        const val RETURN_FROM_CONFIG_TYPE = "return_from_config_type"
        const val RETURN_FROM_CONFIG_ROLE = "return_from_config_role"
    }

    abstract val configType: Int

    fun setReturnData(set: (Intent) -> Intent) {
        val activity: Activity = activity ?: return
        val intent = Intent().putExtra(RETURN_FROM_CONFIG_TYPE, configType)
        activity.setResult(
            Activity.RESULT_OK,
            set.invoke(intent),
        )
    }
}
