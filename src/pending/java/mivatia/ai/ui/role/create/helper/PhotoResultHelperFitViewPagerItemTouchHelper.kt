/*
 * An ItemTouchHelper that calls onTouchHelperAttached on its RecyclerView once the standard attach
 * has finished.
 */
package mivatia.ai.ui.role.create.helper

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.listener.DefaultItemTouchCallback
import views.onTouchHelperAttached

class PhotoResultHelperFitViewPagerItemTouchHelper(callback: DefaultItemTouchCallback) :
    ItemTouchHelper(callback) {
    override fun attachToRecyclerView(recyclerView: RecyclerView?) {
        super.attachToRecyclerView(recyclerView)
        // This runs after super; a null view, which only detaches, skips the call.
        recyclerView?.onTouchHelperAttached()
    }
}
