/*
 * Adapts an androidx Fragment to PermissionStarter, so permission requests and result launches go
 * through the fragment and their results arrive in its callbacks. The context handed up is
 * fragment.activity.
 */
package permission

import android.content.Intent
import androidx.fragment.app.Fragment

class SupportFragmentHolder(val fragment: Fragment) : PermissionStarter(fragment.activity) {

  override fun requestPermissions(permissions: Array<String>, requestCode: Int) {
    fragment.requestPermissions(permissions, requestCode)
  }

  override fun startForResult(intent: Intent, requestCode: Int) {
    fragment.startActivityForResult(intent, requestCode)
  }

  /**
   * Holders are equal when they wrap equal fragments, which matches hashCode.
   */
  override fun equals(other: Any?): Boolean = this === other
      || other is SupportFragmentHolder
      && fragment == other.fragment

  override fun hashCode(): Int = fragment.hashCode()

  override fun toString() = "SupportFragmentHolder(fragment=$fragment)"
}
