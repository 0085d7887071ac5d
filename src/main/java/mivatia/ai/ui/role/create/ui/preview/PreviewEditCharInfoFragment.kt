/*
 * Reuses the character info form for editing from the preview. next keeps edits through updateData
 * and saveData, then passes step 7 and asks the host to show its current step. close does the same
 * but without saving.
 */
package mivatia.ai.ui.role.create.ui.preview

import android.os.Bundle
import app.ui.UiUtils
import mivatia.ai.R
import mivatia.ai.databinding.FragmentCreateCharInfoBinding
import mivatia.ai.ui.role.create.RoleCreateActivity
import mivatia.ai.ui.role.create.RoleCreateHost
import mivatia.ai.ui.role.create.step.Preview
import mivatia.ai.ui.role.create.ui.CreateCharInfoFragment

class PreviewEditCharInfoFragment : CreateCharInfoFragment<Preview>() {

    override fun onViewCreate(binding: FragmentCreateCharInfoBinding, savedInstanceState: Bundle?) {
        super.onViewCreate(binding, savedInstanceState)
        // Replaces the centre heading with the edit-character string.
        binding.textCenter.text = UiUtils.getString2(R.string.create_edit_char)
    }

    override fun next() {
        updateData()
        saveData()
        Preview(spPrefix).onStepChanged(7)
        // Nearest host among parent fragment, grandparent fragment and activity
        val host = (parentFragment as? RoleCreateHost) ?: (parentFragment?.parentFragment as? RoleCreateHost) ?: (activity as? RoleCreateHost)
        (host as RoleCreateActivity?)?.showCurrentStep()
    }

    override fun close() {
        Preview(spPrefix).onStepChanged(7)
        val host = (parentFragment as? RoleCreateHost) ?: (parentFragment?.parentFragment as? RoleCreateHost) ?: (activity as? RoleCreateHost)
        (host as RoleCreateActivity?)?.showCurrentStep()
    }

    /**
     * A back press is always handled as close, so it never saves the form. Returning true marks
     * the event as handled.
     */
    override fun onBack(): Boolean {
        close()
        return true
    }

    companion object {
        private const val ARG_STEP = "arg_step"
    }

}
