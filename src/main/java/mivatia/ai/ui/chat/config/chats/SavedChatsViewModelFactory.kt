/*
 * Supplies the saved-chats view model with the application and role id it needs.
 */
package mivatia.ai.ui.chat.config.chats

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class SavedChatsViewModelFactory(
    val application: Application,
    val roleId: Int
) : ViewModelProvider.NewInstanceFactory() {
    
    /**
     * The requested class is ignored, so any other class fails with a ClassCastException where the
     * result is used.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return SavedChatsViewModel(application, roleId) as T
    }
}
