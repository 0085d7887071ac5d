package permission

import android.content.Context
import android.content.Intent

/**
 * What a permission request runs from (an activity or a fragment, see SupportFragmentHolder): it
 * asks for runtime permissions and opens settings screens for a result. [context] is null while
 * the host is not attached.
 */
abstract class PermissionStarter(val context: Context?) {

    abstract fun requestPermissions(permissions: Array<String>, requestCode: Int)

    abstract fun startForResult(intent: Intent, requestCode: Int)

    /** The package whose settings screens are opened: this app's, or null without a context. */
    fun targetPackage(): String? = context?.packageName
}
