/*
 * Keeps the pending persona config in step with either the name field or the description field
 * after every edit, then lets the fragment refresh its button state.
 */
package mivatia.ai.ui.chat.config

import android.text.Editable
import android.text.TextWatcher

// fieldIndex 0 edits the persona name, anything else the persona description
class RolePersonaTextWatcher(
    private val fragment: RolePersonaFragment,
    private val fieldIndex: Int
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        if (fieldIndex == 0) {
            // A null Editable is stored as an empty string, so neither persona field is ever set
            // to null.
            fragment.newRoleConfig.personaName = s?.toString().orEmpty()
        } else {
            fragment.newRoleConfig.personaDes = s?.toString().orEmpty()
        }
        fragment.updateButtonStatus()
    }
}
