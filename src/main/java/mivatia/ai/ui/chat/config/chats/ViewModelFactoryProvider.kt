/*
 * Creates the view model factory; requireActivity throws IllegalStateException when the fragment
 * is not attached to an activity.
 */
package mivatia.ai.ui.chat.config.chats

class ViewModelFactoryProvider(val fragment: SavedChatsFragment) : kotlin.jvm.functions.Function0<androidx.lifecycle.ViewModelProvider.NewInstanceFactory?> {
    override fun invoke(): androidx.lifecycle.ViewModelProvider.NewInstanceFactory? {
        return SavedChatsViewModelFactory(fragment.requireActivity().application, fragment.roleId)
    }
}
