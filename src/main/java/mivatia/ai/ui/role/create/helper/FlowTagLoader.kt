/*
 * Fetches every tag category off the main thread. On success it flattens them into one list that
 * feeds the RecyclerView and RoleIntroPrompts.tagItems, and on a null result it only shows an
 * error toast.
 */
package mivatia.ai.ui.role.create.helper

import app.roles.GetAllTagsRequest
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.models
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.roles.RoleIntroPrompts
import app.ui.showToast
import mivatia.ai.R
import mivatia.ai.arch.net.role.TagCategoryData
import mivatia.ai.ui.dialog.LoadingDialogManager

class FlowTagLoader(private val recyclerView: RecyclerView) {

    suspend fun load() {
        val tags: List<TagCategoryData>? = withContext(Dispatchers.IO) {
            GetAllTagsRequest().execute()
        }
        // The loading dialog is dismissed whether or not the request succeeded.
        LoadingDialogManager.dismissLoadingLater()
        if (tags == null) {
            showToast(R.string.str_err)
        } else {
            // Each category's title header comes before its tags, so categories with 3 and 2 tags
            // give 7 items.
            val items: MutableList<Any> = mutableListOf<Any>().apply {
                for (category in tags) {
                    category.category_id
                    add(TitleModel(category.category_name))
                    addAll(category.tags)
                }
            }
            withContext(Dispatchers.Main) {
                recyclerView.models = items
            }

            RoleIntroPrompts.tagItems = items
        }
    }
}
