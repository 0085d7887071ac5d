/*
 * Shows the preview step of role creation and sends the user on, back, or to close. onAttach
 * copies the host's prefix and entry source, which onCreate needs for its page-view event after it
 * reads the Preview step from the arguments. onViewCreate wires the clicks and title, then restore
 * fills the views from data, and reuse refreshes data once resumed and restores again. close, last
 * and next hand the step to the host RoleCreateActivity, and next also saves and starts
 * RoleSaveCoroutine, whose failures reach showFailed.
 */
package mivatia.ai.ui.role.create.ui

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import com.zackratos.ultimatebarx.ultimatebarx.navigationBar
import com.zackratos.ultimatebarx.ultimatebarx.statusBar
import app.step.BackHandler
import app.step.ReusableFragment
import app.step.StepData
import analytics.EventTracker
import image.ImageLoader
import app.data.AppData
import app.ui.UiUtils.getString2
import app.ui.setOnClick
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mivatia.ai.R
import mivatia.ai.base2.MivaTiaBaseFragment
import mivatia.ai.base.dialog.SimpleNoTitleDialog
import mivatia.ai.databinding.FragmentCharPreviewBinding
import mivatia.ai.ui.dialog.LoadingDialogManager as LoadingDialog
import mivatia.ai.ui.role.create.RoleCreateActivity
import mivatia.ai.ui.role.create.RoleCreateHost
import mivatia.ai.ui.role.create.step.Preview

class CreateAvatarPreviewFragment :
    MivaTiaBaseFragment<FragmentCharPreviewBinding>(),
    BackHandler,
    ReusableFragment {

    companion object {
        private const val ARG_STEP = "arg_step"
    }

    internal var spPrefix: String = ""
    internal var from = RoleCreateActivity.From.UNKNOWN
    internal lateinit var step: Preview
    internal lateinit var data: Preview.Data

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks at the parent fragment, then its parent, then the activity; only a
        // RoleCreateActivity supplies values, so any other host or none leaves an empty prefix and
        // UNKNOWN.
        val host: RoleCreateHost? =
            parentFragment as? RoleCreateHost ?: (parentFragment?.parentFragment as? RoleCreateHost)
                ?: (activity as? RoleCreateHost)
        spPrefix = (host as? RoleCreateActivity)?.spPrefix ?: ""
        from = (host as? RoleCreateActivity)?.currentFrom ?: RoleCreateActivity.From.UNKNOWN
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        val parcelable: Parcelable? = if (args != null) {
            // From API 33 the typed getter is used; below it the untyped result is cast, so a
            // value that is not a Preview becomes null.
            if (Build.VERSION.SDK_INT >= 33) {
                BundleCompat.getParcelable(args, ARG_STEP, Preview::class.java)
            } else {
                @Suppress("DEPRECATION")
                args.getParcelable<Parcelable>(ARG_STEP) as? Preview
            }
        } else {
            null
        }
        // The fragment must be created with a Preview under ARG_STEP, otherwise this throws.
        step = (parcelable as Preview?)!!
        data = step.data as Preview.Data
        EventTracker.trackSingle("create_character_preview_pv", "from", from.toPreviewPv())
    }

    override fun onViewCreate(binding: FragmentCharPreviewBinding, savedInstanceState: Bundle?) {
        statusBar {
            color = Color.TRANSPARENT
            light = false
        }
        navigationBar {
            color = Color.TRANSPARENT
            light = false
        }

        binding.subtitleText.setOnClick(ViewClickLambda(this, 0))

        // Tapping the first frame renders the prologue again, with a null prologue rendered as
        // empty text.
        binding.firstFrame.setOnClick {
            binding.selectionText.renderMarkdown(lifecycleScope, data.prologue ?: "")
        }

        binding.secondImage.setOnClick {
            close()
        }

        binding.titleText.setOnClick {
            next()
        }

        // Search entries get a start-chat title; otherwise a null roleId means a new role and any
        // roleId means editing.
        if (from == RoleCreateActivity.From.SEARCH) {
            binding.titleText.text = getString2(R.string.start_chat)
        } else {
            binding.titleText.text = getString2(
                if (data.roleId == null) {
                    R.string.create_title
                } else {
                    R.string.edit_info
                }
            )
        }

        restore()
    }

    /**
     * Returning true consumes the back press and routes it through close.
     */
    override fun onBack(): Boolean {
        close()
        return true
    }

    override fun reuse() {
        lifecycleScope.launch {
            // withResumed holds the refresh until the lifecycle is at least resumed.
            withResumed {
                val currentData = step.data as Preview.Data
                // data is replaced only when the step holds different data, but the views are
                // restored either way.
                if (currentData != data) {
                    data = currentData
                }

                restore()
            }
        }
    }

    fun restore() {
        // Does nothing once the view is gone and _binding is null.
        _binding?.let { binding ->
            binding.descriptionText.setText(data.intro)
            binding.selectionText.renderMarkdown(lifecycleScope, data.prologue ?: "")
            // Without an avatarRes the image view keeps whatever it already showed.
            data.avatarRes?.let {
                ImageLoader.load(it.toGlideModel(), binding.firstImage)
            }
        }
    }

    fun updateData() {
    }

    fun close() {
        // In state 0 the step first stores the empty form of the data from updateEmptyData.
        if (step.state == 0) {
            step.saveData(updateEmptyData())
        }
        updateData()
        // With no host found, nothing is confirmed.
        val host: RoleCreateHost? = parentFragment as? RoleCreateHost
            ?: (parentFragment?.parentFragment as? RoleCreateHost)
            ?: (activity as? RoleCreateHost)
        (host as RoleCreateActivity?)?.confirmClose(step, data)
    }

    fun updateEmptyData(): StepData = data.parseEmpty(bundleOf())

    fun last() {
        // The step is cleared before the host is asked to go back.
        step.clear()
        val host: RoleCreateHost? =
            parentFragment as? RoleCreateHost
                ?: (parentFragment?.parentFragment as? RoleCreateHost)
                ?: (activity as? RoleCreateHost)
        (host as RoleCreateActivity?)?.navigateBack(step)
    }

    fun next() {
        updateData()
        // The data is stored on the step before the loading dialog and the save start.
        step.saveData(data)
        // Without a context, no dialog is shown and no save is launched.
        context?.let {
            LoadingDialog.show(it)
            // The uploads and the request run on the IO dispatcher; RoleSaveCoroutine switches to
            // Main to open the chat or show the failure.
            lifecycleScope.launch(Dispatchers.IO) {
                // The launched coroutine's own scope is passed to invoke.
                RoleSaveCoroutine(this@CreateAvatarPreviewFragment, it).invoke(this)
            }
        }
    }

    internal fun showFailed(code: Int) {
        // Codes 1007, 1013 and 1014 each get their own message and any other code the generic
        // failure text; nothing shows once detached.
        context?.let {
            val dialog = SimpleNoTitleDialog(context = it, themeColor = AppData.defaultDialogOption)
            dialog.positiveText = R.string.ok
            dialog.description = when (code) {
                1007 -> getString(R.string.msg_low_gems)
                1013 -> getString(R.string.msg_dialog_edit_reason_1013)
                1014 -> getString(R.string.msg_dialog_edit_reason_1014)
                else -> getString(R.string.create_failed)
            }
            dialog.show()
        }
    }
}
