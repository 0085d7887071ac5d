/*
 * Edits the memory text of one role. The baseline oldValue and the trimmed field text newValue
 * drive the UI: Save is enabled only while they differ, and the clear icon shows only while
 * newValue is non-empty. initData loads the config from local storage or else the network, then
 * resets both values. save writes locally and remotely, and it moves the baseline only when the
 * remote call succeeds.
 */
package mivatia.ai.ui.chat.config

import android.os.Bundle
import android.view.View
import androidx.core.os.BundleCompat
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.lifecycle.lifecycleScope
import dialog.DialogType
import app.ime.hideKeyboard
import kotlinx.coroutines.launch
import ui.doWithOnAsyncTrigger
import ui.getColorCompat
import mivatia.ai.R
import mivatia.ai.arch.db.entity.RoleConfigEntity
import mivatia.ai.arch.net.role.RoleInfo
import mivatia.ai.base.dialog.SimpleDialog
import mivatia.ai.databinding.FragmentRoleMemoryBinding
import mivatia.ai.databinding.MergeClearTitleBinding

class RoleMemoryFragment : BaseConfigReturnFragment<FragmentRoleMemoryBinding>() {
    companion object {
        private const val ROLE_INFO = "args_role_info"

        fun newInstance(roleInfo: RoleInfo) =
            RoleMemoryFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ROLE_INFO, roleInfo)
                }
            }
    }

    /**
     * Reported back through setReturnData, and equal to the type RoleConfigActivity uses to open
     * this screen.
     */
    override val configType = RoleConfigActivity.DEFAULT_CONFIG_TYPE
    private lateinit var titleBinding: MergeClearTitleBinding
    val roleInfo: RoleInfo by lazy {
        BundleCompat.getParcelable(requireArguments(), ROLE_INFO, RoleInfo::class.java)!!
    }
    /**
     * A missing id becomes -1, which makes initData skip loading.
     */
    val roleId: Int by lazy { roleInfo.id ?: -1 }
    private val roleName: String by lazy { roleInfo.name.orEmpty() }

    /**
     * Placeholder until initData replaces it; the text listener writes into whichever instance is
     * current.
     */
    var roleConfig = RoleConfigEntity(-1)
    var oldValue = ""
    var newValue = ""

    override fun onViewCreate(binding: FragmentRoleMemoryBinding, savedInstanceState: Bundle?) {
        titleBinding = MergeClearTitleBinding.bind(binding.titleBar)
        titleBinding.titleText.setText(R.string.set_memory)
        val hint = getString(R.string.something_want_remember, roleName)
        with(binding.edit) {
            this.hint = hint
        }
        with(titleBinding.leftIcon) {
            doWithOnAsyncTrigger {
                // The identity lambda returns the result Intent carrying only the config type
                // extra.
                setReturnData { it }
                activity?.finish()
            }
        }
        with(titleBinding.rightIcon) {
            doWithOnAsyncTrigger {
                clear()
            }
        }
        with(binding.edit) {
            // Fires on every edit, including the setText calls from initData and clear, so
            // newValue and roleConfig.memory follow the trimmed field content.
            addTextChangedListener {
                val value = this.text.toString().trim()
                newValue = value
                roleConfig.memory = value
                updateButtonStatus()
            }
        }
        with(binding.tvSave) {
            doWithOnAsyncTrigger {
                activity?.let { hideKeyboard(it) }
                if (oldValue != newValue) {
                    save()
                }
            }
        }
        initData()
    }

    private fun initData() {
        lifecycleScope.launch {
            RoleMemoryLoadConfig(this@RoleMemoryFragment).load()
            if (roleId > 0) {
                val local = getLocalRoleConfig(roleId)
                // A stored config is used as it is; the network is asked only when none is stored.
                if (local != null) {
                    roleConfig = local
                } else {
                    // A null sync result shows no toast. A non-OK result shows the failure toast
                    // and keeps the placeholder config.
                    RoleManager.syncRoleConfig(roleId)?.let {
                        val msg = if (it.result == Networks.RESULT_OK) {
                            it.data?.let { data ->
                                roleConfig = data.asLocalEntity()
                                _binding?.edit?.setText(roleConfig.memory.orEmpty())
                            }
                            R.string.chat_config_msg_sync_role_config_success
                        } else {
                            R.string.chat_config_msg_sync_role_config_failed
                        }
                        context.toastShort(msg)
                    }
                }
            }
            // Both values are set to the loaded memory so Save starts disabled. Example: a synced
            // memory "buy milk" first reaches newValue through the text listener, then these lines
            // set both values to "buy milk".
            oldValue = roleConfig.memory.orEmpty()
            newValue = roleConfig.memory.orEmpty()
            updateButtonStatus()
        }
    }

    fun updateButtonStatus() {
        // Returns early when _binding is null, because the coroutines launched in lifecycleScope
        // can finish after the view is gone.
        val binding = _binding ?: return
        val disable = oldValue == newValue

        binding.tvSave.isEnabled = !disable
        titleBinding.rightIcon.isVisible = newValue.isNotEmpty()
    }

    private fun clear() {
        val context = context ?: return
        // Clearing empties the edit text and keeps the baseline, so the cleared memory can be
        // saved afterwards.
        val onClear: (SimpleDialog) -> Unit = {
            roleConfig.memory = ""
            _binding?.edit?.setText("")
            newValue = ""
            updateButtonStatus()
        }
        SimpleDialog(context, DialogType.DOUBLE).apply {
            descriptionRes = R.string.clear_all_content
            descriptionColorRes = context.getColorCompat(R.color.white)
            descriptionTextSizeRes = R.dimen.config_text_size
            negativeTextRes = R.string.cancel
            positiveTextRes = R.string.clear
            onPositiveClickListener = View.OnClickListener { onClear(this) }
        }.show()
    }

    private fun save() {
        lifecycleScope.launch {
            // The rollback copy takes oldValue as its memory, because roleConfig.memory already
            // holds the edited text from the listener.
            val old = roleConfig.deepCopy().apply { memory = oldValue }
            roleConfig.memory = newValue
            context.showProgressDialog()
            saveLocalRoleConfig(roleConfig, true)
            val result = RoleManager.saveRoleConfig(roleConfig)
            // On failure the config reverts to the copy while newValue still matches the field, so
            // Save stays enabled for a retry. Example: with oldValue "a" and an edit "b", a failed
            // save leaves "a" and "b".
            if (result?.result != Networks.RESULT_OK) {
                roleConfig = old
                oldValue = roleConfig.memory.orEmpty()
                updateButtonStatus()
            }
            context.dismissProgressDialog()
            val msg = if (result?.result == Networks.RESULT_OK) {
                // Success moves the baseline to the saved text, which disables Save.
                oldValue = newValue
                updateButtonStatus()
                R.string.chat_config_msg_save_role_config_success
            } else {
                R.string.chat_config_msg_save_role_config_failed
            }
            context.toastShort(msg)
        }
    }

}
