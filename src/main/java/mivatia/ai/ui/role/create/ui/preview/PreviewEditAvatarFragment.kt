/*
 * Adapts the avatar confirm screen for editing a character from its preview. The fragment reads
 * spPrefix from its host once, in onAttach. Every navigation action then builds a Preview with
 * that prefix, passes a step number to it, and asks the host activity to show its current step.
 * next keeps edits by calling updateData and saveData. close and last go through clearData
 * instead.
 */
package mivatia.ai.ui.role.create.ui.preview

import android.content.Context
import android.os.Bundle
import app.step.ReusableFragment
import app.ui.UiUtils
import mivatia.ai.R
import mivatia.ai.databinding.FragmentCreateAvatarConfirmBinding
import mivatia.ai.ui.role.create.RoleCreateActivity
import mivatia.ai.ui.role.create.RoleCreateHost
import mivatia.ai.ui.role.create.step.ImageRes
import mivatia.ai.ui.role.create.step.Preview
import mivatia.ai.ui.role.create.ui.CreateAvatarConfirmFragment

class PreviewEditAvatarFragment : CreateAvatarConfirmFragment<Preview>(), ReusableFragment {

    private var spPrefix: String = ""

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Nearest host among parent fragment, grandparent fragment and activity
        val host = (parentFragment as? RoleCreateHost) ?: (parentFragment?.parentFragment as? RoleCreateHost) ?: (activity as? RoleCreateHost)
        // Read once here so that every later Preview built in this fragment uses the host's
        // prefix. If no host is found, the field keeps its empty default.
        spPrefix = ((host as RoleCreateActivity?)?.spPrefix ?: "")
    }

    override fun onViewCreate(binding: FragmentCreateAvatarConfirmBinding, savedInstanceState: Bundle?) {
        super.onViewCreate(binding, savedInstanceState)
        binding.secondText.text = UiUtils.getString2(R.string.create_edit_char)
    }

    override fun clearData() {
        super.clearData()
        // saveState runs after the base class's clearData. This happens on each call, including
        // the ones made from close and last.
        saveState()
    }

    /* -------------------------- Navigation -------------------------- */

    override fun close() {
        Preview(spPrefix).onStepChanged(7)
        clearData()
        val host = (parentFragment as? RoleCreateHost) ?: (parentFragment?.parentFragment as? RoleCreateHost) ?: (activity as? RoleCreateHost)
        (host as RoleCreateActivity?)?.showCurrentStep()
    }

    override fun last() {
        val preview = Preview(spPrefix)
        // The step passed depends on where the avatar came from. Storage types pass step 3, and
        // upload or URL types pass step 1, as does having no avatar. Any other type passes no step
        // at all.
        when (data.avatarRes?.type) {
            ImageRes.Type.STORAGE_CLIP, ImageRes.Type.STORAGE_URL -> {
                preview.onStepChanged(3)
            }
            ImageRes.Type.UPLOAD, ImageRes.Type.UPLOAD_CLIP, ImageRes.Type.URL, ImageRes.Type.URL_CLIP, null -> {
                preview.onStepChanged(1)
            }
            else -> {}
        }
        setLastTo()
        clearData()
        val host = (parentFragment as? RoleCreateHost) ?: (parentFragment?.parentFragment as? RoleCreateHost) ?: (activity as? RoleCreateHost)
        (host as RoleCreateActivity?)?.showCurrentStep()
    }

    override fun next() {
        // Data is updated and saved before the step is passed, whereas close clears it instead.
        updateData()
        saveData()
        Preview(spPrefix).onStepChanged(7)
        val host = (parentFragment as? RoleCreateHost) ?: (parentFragment?.parentFragment as? RoleCreateHost) ?: (activity as? RoleCreateHost)
        (host as RoleCreateActivity?)?.showCurrentStep()
    }

    companion object {
        private const val ARG_STEP = "arg_step"
    }

}
