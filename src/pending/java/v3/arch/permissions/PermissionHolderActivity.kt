/*
 * Hosts the permission flow in an activity and passes its lifecycle and result callbacks to an
 * ActivityPermissionHandler. The handler's attached, requesting, returned and checkPending flags
 * carry state between those callbacks. onCreate must run first, because every later callback reads
 * the lateinit handler and only onNewIntent checks that it is set. When no request is active,
 * ShowErrorLambda2.start() runs after the queued timer message is removed.
 */
package v3.arch.permissions

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import permission.ActivityHolder
import permission.ActivityPermissionHandler
import permission.ShowErrorLambda2

class PermissionHolderActivity: AppCompatActivity() {
  lateinit var handler: ActivityPermissionHandler

  override fun onCreate(bundle: Bundle?) {
    // Called before super.onCreate so the activity opens without a transition animation.
    overridePendingTransition(0, 0)
    super.onCreate(bundle)
    val timer = ShowErrorLambda2.timer
    // The queued timer message is removed before start() may be called again.
    timer.handler().removeMessages(timer.what)
    handler = ActivityPermissionHandler(this, ActivityHolder(this))
    handler.attached = true
    if (!handler.requesting) ShowErrorLambda2.start()
  }

  override fun onNewIntent(intent: Intent) {
    super.onNewIntent(intent)
    val timer = ShowErrorLambda2.timer
    timer.handler().removeMessages(timer.what)
    if (::handler.isInitialized && !handler.requesting) ShowErrorLambda2.start()
  }

  override fun onPause() {
    handler.javaClass
    super.onPause()
  }

  override fun onRestart() {
    super.onRestart()
    // proceed runs only when returned, checkPending and requesting are all set; both flags are
    // cleared first, so a later onActivityResult won't proceed a second time for the same return.
    if (handler.returned && handler.checkPending && handler.requesting) {
      handler.checkPending = false
      handler.returned = false
      handler.proceed()
    }
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
    // 10010 is the request code of the permission flow
    if (requestCode == 10010) {
      // With requesting set, returned plus checkPending are cleared before proceed, while
      // checkPending alone triggers proceed without clearing it.
      var recheck = false
      if (handler.requesting) {
        if (handler.returned && handler.checkPending) {
          handler.checkPending = false
          handler.returned = false
          handler.proceed()
        } else {
          recheck = handler.checkPending
        }
      }
      if (recheck) handler.proceed()
    } else {
      handler.javaClass
    }
  }

  override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
    handler.javaClass
    // proceed also runs for the permission-flow code when no request is marked active.
    if (handler.requesting || requestCode == 10010) handler.proceed()
  }

  override fun onStop() {
    super.onStop()
    handler.javaClass
  }

  override fun onDestroy() {
    // The flags are cleared before super.onDestroy, so nothing still treats this activity as
    // holding an active request.
    handler.attached = false
    handler.requesting = false
    super.onDestroy()
  }
}
