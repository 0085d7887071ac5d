/*
 * Fills the character-info form from a description as a suspend block. It shows a loading dialog,
 * runs FetchAiWriterRequest on the IO dispatcher and then dismisses the dialog. If the fragment
 * still has a binding, it records the outcome. On success it writes the name, brief intro and
 * first fields and selects the returned gender. On failure it shows a no-network or generic error
 * toast.
 */
package mivatia.ai.ui.role.create.ui

import analytics.EventTracker
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.roles.FetchAiWriterRequest
import app.ui.UiUtils
import mivatia.ai.R
import mivatia.ai.arch.net.role.AutoRoleInfo
import mivatia.ai.databinding.FragmentCreateCharInfoBinding
import mivatia.ai.ui.dialog.LoadingDialogManager

class AiWriterCoroutine(
    val fragment: CreateCharInfoFragment<*>,
    val roleDescription: String?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Show loading dialog
        fragment.context?.let { ctx ->
            LoadingDialogManager.show(ctx)
        }
        
        // Fetch the role info for the description on the IO dispatcher
        val responseData = withContext(Dispatchers.IO) { FetchAiWriterRequest(roleDescription).execute() }
        // A null data field marks the request as failed, both for the tracked status and for the
        // toast.
        val autoRoleInfo = responseData.data as AutoRoleInfo?
        
        // Dismiss loading dialog
        LoadingDialogManager.dismissLoadingLater()
        
        // Track event
        val ss = fragment._binding as FragmentCreateCharInfoBinding?
        if (ss != null) {
            // When _binding is null, no event, view update or toast happens, even though the
            // dialog was already dismissed.
            val success = autoRoleInfo != null
            // The status is the boolean in upper case, TRUE or FALSE, and Locale.US keeps that
            // spelling the same on any device locale.
            EventTracker.trackSingle("create_character_intro_aiwriter_fillin", "status", success.toString().uppercase(Locale.US))
            
            if (autoRoleInfo != null) {
                // Fill in the data
                val name = autoRoleInfo.name
                ss.et3.setInputText(name)
                ss.et2.setInputText(autoRoleInfo.brief_intro)
                
                // Update the selected gender
                fragment.mGenderPart.selectedGender = autoRoleInfo.gender
                // The gender list is rebound so its rows pick up the new selectedGender.
                ss.recyclerView1.adapter?.notifyDataSetChanged()
                
                ss.et4.setInputText(autoRoleInfo.first)
            } else {
                // Show error toast
                if (responseData.isNoNetwork) {
                    UiUtils.showToast(R.string.no_network)
                } else {
                    UiUtils.showToast(R.string.common_error)
                }
            }
        }
    }
}
