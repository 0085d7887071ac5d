/*
 * Edits a role's persona: a name, a description and a gender picked from three options.
 * oldRoleConfig is the saved baseline, and newRoleConfig collects edits from the two text
 * listeners and the gender grid. Save is enabled only while any of the three fields differs.
 * initData loads from local storage or the network, then fills the text fields. save writes
 * locally and remotely, rolls newRoleConfig back on failure and copies its fields into the
 * baseline on success.
 */
package mivatia.ai.ui.chat.config

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.os.BundleCompat
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.lifecycle.lifecycleScope
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import dialog.DialogType
import app.ime.hideKeyboard
import kotlinx.coroutines.launch
import ui.KeyboardWatcher
import ui.applyDefaults
import ui.doWithOnAsyncTrigger
import ui.getColorCompat
import mivatia.ai.R
import mivatia.ai.arch.db.entity.RoleConfigEntity
import mivatia.ai.arch.net.role.RoleInfo
import mivatia.ai.base.dialog.SimpleDialog
import mivatia.ai.databinding.FragmentRolePersonaBinding
import mivatia.ai.databinding.MergeClearTitleBinding

class RolePersonaFragment : BaseConfigReturnFragment<FragmentRolePersonaBinding>() {
    companion object {
        private const val ROLE_INFO = "args_role_info"

        /**
         * The RoleInfo goes into the fragment arguments and is read back lazily through roleInfo.
         */
        fun newInstance(roleInfo: RoleInfo) =
            RolePersonaFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ROLE_INFO, roleInfo)
                }
            }
    }

    /**
     * Equals the type RoleConfigActivity uses to show this screen.
     */
    override val configType = 1
    private lateinit var titleBinding: MergeClearTitleBinding
    val roleInfo: RoleInfo by lazy {
        BundleCompat.getParcelable(requireArguments(), ROLE_INFO, RoleInfo::class.java)!!
    }
    val roleId: Int by lazy { roleInfo.id ?: -1 }
    private val roleName: String by lazy { roleInfo.name.orEmpty() }

    /**
     * The third value of each option is what personaGender stores and what selection compares
     * against.
     */
    val genderList = listOf(
        GenderOption(R.drawable.gender_option_male, R.string.male, 0),
        GenderOption(R.drawable.gender_option_female, R.string.female, 1),
        GenderOption(R.drawable.gender_option_other, R.string.non_binary, 2),
    )

    /**
     * Placeholders until initData runs. The two must stay separate objects so that editing
     * newRoleConfig does not change the baseline.
     */
    var oldRoleConfig = RoleConfigEntity(-1)
    var newRoleConfig = RoleConfigEntity(-1)

    override fun onViewCreate(binding: FragmentRolePersonaBinding, savedInstanceState: Bundle?) {
        titleBinding = MergeClearTitleBinding.bind(binding.titleBar)
        titleBinding.titleText.setText(R.string.set_personas)
        val hint = getString(R.string.describe_your_relationship, roleName)
        with(binding.editDes) {
            this.hint = hint
        }
        with(binding.rvGender) {
            // Three columns hold the three options in one row.
            grid(3)
            setup {
                addType<GenderOption>(R.layout.item_role_gender)
                onBind {
                    val model = getModel<GenderOption>()
                    with(findView<AppCompatTextView>(R.id.textView)) {
                        setText(model.name)
                        val icon = ContextCompat.getDrawable(context, model.icon)
                        this.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null)
                        // Selection comes only from newRoleConfig, so the grid shows the edited
                        // gender, not the saved one.
                        this.isSelected = newRoleConfig.personaGender == model.value
                    }
                }
                onClick(R.id.textView) {
                    val model = getModel<GenderOption>()
                    // updateButtonStatus also calls notifyDataSetChanged, which rebinds every item
                    // and moves the selection highlight.
                    newRoleConfig.personaGender = model.value
                    updateButtonStatus()
                }
            }
        }
        binding.rvGender.applyDefaults()
        with(titleBinding.leftIcon) {
            doWithOnAsyncTrigger {
                // Returns only the config type extra to the activity before finishing.
                setReturnData { it }
                activity?.finish()
            }
        }
        with(titleBinding.rightIcon) {
            doWithOnAsyncTrigger {
                clear()
            }
        }
        // Both text listeners store trimmed text, so leading or trailing spaces do not count as a
        // change.
        with(binding.editName) {
            addTextChangedListener {
                val value = this.text.toString().trim()
                newRoleConfig.personaName = value
                updateButtonStatus()
            }
        }
        with(binding.editDes) {
            addTextChangedListener {
                val value = this.text.toString().trim()
                newRoleConfig.personaDes = value
                updateButtonStatus()
            }
        }
        with(binding.tvSave) {
            doWithOnAsyncTrigger {
                activity?.let { hideKeyboard(it) }
                save()
            }
        }
        initData()
        handleKeyboard()
    }

    /**
     * Without an activity, no watcher is registered.
     */
    private fun handleKeyboard() {
        val activity = activity ?: return
        val window = activity.window
        // When the keyboard opens the grid loses its bottom margin, while the top margin stays
        // 12dp. Example: at density 2.0 the top margin is 24px, and the bottom margin is 0px with
        // the keyboard open and 32px with it closed.
        KeyboardWatcher(activity, window) { isKeyboardOpen, _ ->
            _binding?.rvGender?.let { recyclerView ->
                val density = resources.displayMetrics.density
                (recyclerView.layoutParams as ViewGroup.MarginLayoutParams).setMargins(
                    0,
                    (12 * density).toInt(),
                    0,
                    if (isKeyboardOpen) {
                        0
                    } else {
                        (16 * density).toInt()
                    },
                )
            }
            true
        }
    }

    private fun initData() {
        lifecycleScope.launch {
            RolePersonaLoadConfig(this@RolePersonaFragment).load()
            if (roleId > 0) {
                // A stored config becomes the baseline, and a deep copy of it becomes the edit
                // target.
                val local = getLocalRoleConfig(roleId)
                if (local != null) {
                    oldRoleConfig = local
                    newRoleConfig = local.deepCopy()
                } else {
                    // A null sync result shows no toast; a failed one keeps the placeholders.
                    RoleManager.syncRoleConfig(roleId)?.let {
                        val msg = if (it.result == Networks.RESULT_OK) {
                            it.data?.let { data ->
                                oldRoleConfig = data.asLocalEntity()
                                newRoleConfig = data.asLocalEntity()
                            }
                            R.string.chat_config_msg_sync_role_config_success
                        } else {
                            R.string.chat_config_msg_sync_role_config_failed
                        }
                        context.toastShort(msg)
                    }
                }
            }
            // Filling the fields fires the text listeners, which write the trimmed texts back into
            // newRoleConfig before the status refresh.
            _binding?.let { binding ->
                binding.editName.setText(newRoleConfig.personaName)
                binding.editDes.setText(newRoleConfig.personaDes)
            }
            updateButtonStatus()
        }
    }

    fun updateButtonStatus() {
        // Returns early when _binding is null, because the launched coroutines can finish after
        // the view is gone.
        val binding = _binding ?: return
        // Save is disabled only when name, description and gender all equal the baseline. Example:
        // with baseline gender 0, tapping the female option sets 1 and enables Save; tapping male
        // again disables it.
        val disable =
            oldRoleConfig.personaName == newRoleConfig.personaName &&
                oldRoleConfig.personaDes == newRoleConfig.personaDes &&
                oldRoleConfig.personaGender == newRoleConfig.personaGender

        binding.tvSave.isEnabled = !disable
        titleBinding.rightIcon.isVisible = newRoleConfig.hasPersonaInfo()
        binding.rvGender.adapter?.notifyDataSetChanged()
    }

    private fun clear() {
        val context = context ?: return
        // The confirm action empties the name and description fields (the text listeners then
        // write the empty values into newRoleConfig) and clears the gender.
        val onClear: (SimpleDialog) -> Unit = {
            _binding?.let { binding ->
                binding.editName.setText("")
                binding.editDes.setText("")
            }
            newRoleConfig.personaGender = -1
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
            // The copy is taken before the fields are re-read, so a failed save returns
            // newRoleConfig to its state before this call.
            val old = newRoleConfig.deepCopy()
            _binding?.let { binding ->
                newRoleConfig.personaName = binding.editName.text?.toString()?.trim().orEmpty()
                newRoleConfig.personaDes = binding.editDes.text?.toString()?.trim().orEmpty()
            }

            context.showProgressDialog()
            // The local write happens before the remote call, whatever that call's result.
            saveLocalRoleConfig(newRoleConfig, true)
            val request = RoleManager.saveRoleConfig(newRoleConfig)
            if (request?.result != Networks.RESULT_OK) {
                newRoleConfig = old
                // Rewriting the fields also runs the text listeners against the restored config.
                _binding?.let { binding ->
                    binding.editName.setText(newRoleConfig.personaName)
                    binding.editDes.setText(newRoleConfig.personaDes)
                }
                updateButtonStatus()
            }
            context.dismissProgressDialog()
            val msg = if (request?.result == Networks.RESULT_OK) {
                // Only the three persona fields are copied into the baseline, which disables Save
                // again.
                oldRoleConfig.personaName = newRoleConfig.personaName
                oldRoleConfig.personaDes = newRoleConfig.personaDes
                oldRoleConfig.personaGender = newRoleConfig.personaGender
                updateButtonStatus()
                R.string.chat_config_msg_save_role_config_success
            } else {
                R.string.chat_config_msg_save_role_config_failed
            }
            context.toastShort(msg)
        }
    }

}
