/*
 * Hosts one role or conversation config screen, chosen by the "extra_config_type" int extra: 0
 * shows the memory editor, 1 the persona editor and 2 the saved-chats list. Each branch pulls its
 * Parcelable from the Intent extras and hands it to that fragment's newInstance. A missing type
 * extra falls back to 0, and any other value shows no fragment.
 */
package mivatia.ai.ui.chat.config

import android.os.Build
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.os.BundleCompat
import com.zackratos.ultimatebarx.ultimatebarx.navigationBar
import com.zackratos.ultimatebarx.ultimatebarx.statusBar
import app.ime.hideKeyboard
import mivatia.ai.arch.db.entity.ConvSessionEntity
import mivatia.ai.arch.net.role.RoleInfo
import mivatia.ai.base.MivaTiaBaseActivity
import mivatia.ai.databinding.ActivityRoleConfigBinding
import mivatia.ai.ui.chat.config.chats.SavedChatsFragment
import mivatia.ai.R

class RoleConfigActivity : MivaTiaBaseActivity<ActivityRoleConfigBinding>() {
    companion object {
        const val DEFAULT_CONFIG_TYPE = 0
    }

    override fun prepareLayout() {
        hideKeyboard(this)
        super.prepareLayout()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Status and navigation bars get the same color resource.
        statusBar { color = ContextCompat.getColor(this@RoleConfigActivity, R.color.color_1c1d21) }
        navigationBar { color = ContextCompat.getColor(this@RoleConfigActivity, R.color.color_1c1d21) }
        // These values match configType in the fragments: RoleMemoryFragment reports
        // DEFAULT_CONFIG_TYPE (0) and RolePersonaFragment reports 1.
        when (intent.getIntExtra("extra_config_type", DEFAULT_CONFIG_TYPE)) {
            0 -> {
                // The !! throws NullPointerException when the Intent has no extras or no RoleInfo
                // under "extra_role_info", so callers must supply it for types 0 and 1.
                val roleInfo: RoleInfo =
                    intent.extras?.let {
                        // On API 33 and above the typed BundleCompat lookup is used. Older
                        // versions use the deprecated untyped getParcelable with a safe cast, so a
                        // value of another type becomes null and then fails at !!.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            BundleCompat.getParcelable(
                                it,
                                "extra_role_info",
                                RoleInfo::class.java
                            )
                        } else {
                            @Suppress("DEPRECATION")
                            it.getParcelable("extra_role_info") as? RoleInfo?
                        }
                    }!!
                showFragment(RoleMemoryFragment.newInstance(roleInfo))
            }

            1 -> {
                val roleInfo: RoleInfo =
                    intent.extras?.let {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            BundleCompat.getParcelable(
                                it,
                                "extra_role_info",
                                RoleInfo::class.java
                            )
                        } else {
                            @Suppress("DEPRECATION")
                            it.getParcelable("extra_role_info") as? RoleInfo?
                        }
                    }!!
                showFragment(RolePersonaFragment.newInstance(roleInfo))
            }

            2 -> {
                // Type 2 reads a ConvSessionEntity under "extra_conv_info" the same way, and fails
                // the same way when it is missing.
                val convInfo: ConvSessionEntity =
                    intent.extras?.let {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            BundleCompat.getParcelable(
                                it,
                                "extra_conv_info",
                                ConvSessionEntity::class.java
                            )
                        } else {
                            @Suppress("DEPRECATION")
                            it.getParcelable("extra_conv_info") as? ConvSessionEntity?
                        }
                    }!!
                showFragment(SavedChatsFragment.newInstance(convInfo))
            }
        }

    }
}
