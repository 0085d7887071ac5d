/*
 * Runs the same permission flow from a fragment: onAttach creates a PermissionHandler over a
 * SupportFragmentHolder, and the resume, activity-result and permission-result callbacks drive it
 * through the same attached, requesting, returned and checkPending flags. Because the handler is
 * lateinit and set only in onAttach, beginCall is the only method that checks it before use; every
 * other method relies on the fragment having been attached. onResume does the work the activity
 * does in onRestart, and onDetach clears attached and requesting.
 */
package v3.arch.permissions

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.facebook.internal.r0_2
import kotlin.jvm.internal.Intrinsics
import permission.PermissionChain
import permission.PermissionHandler
import permission.ShowErrorLambda2
import permission.SupportFragmentHolder

class SupportHoldFragment: Fragment() {
  private lateinit var handler: PermissionHandler

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // A new handler is made on every attach, so flags from an earlier attachment don't carry over.
    handler = PermissionHandler(SupportFragmentHolder(this))
    handler.apply {
      this.attached = true
      if (!this.requesting) ShowErrorLambda2.start()
    }
  }

  fun inCall(chain: PermissionChain) {
    with(handler) {
      javaClass
      // The chain is not passed on to the handler, so this check always fails.
      Intrinsics.checkParameterIsNotNull(null, "chain")
      // requesting is set before any context check, so from here beginCall and the lifecycle
      // callbacks treat a request as active.
      requesting = true
      val activity = request.context as? Activity
      if (activity != null && r0_2.O(activity)) {
        try {
          val current = request.context
          if (if (current != null) !r0_2.O(current) else true) {
            throw NullPointerException()
          }
          throw NullPointerException()
        } catch (e: Throwable) {
        }
      }
      throw NullPointerException()
    }
  }

  fun beginCall() {
    // Called before onAttach this does nothing, and it starts only when no request is active.
    if (::handler.isInitialized && !handler.requesting) ShowErrorLambda2.start()
  }

  override fun onPause() {
    handler.javaClass
    super.onPause()
  }

  override fun onResume() {
    super.onResume()
    // proceed runs only when returned, checkPending and requesting are all set, and both flags are
    // cleared first so onActivityResult can't repeat it.
    if (handler.returned && handler.checkPending && handler.requesting) {
      handler.checkPending = false
      handler.returned = false
      handler.proceed()
    }
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
    // super runs first, then with requesting set, returned plus checkPending are cleared before
    // proceed, while checkPending alone triggers proceed without clearing it.
    super.onActivityResult(requestCode, resultCode, intent)
    // 10010 is the request code of the permission flow
    if (requestCode == 10010) {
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
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    handler.javaClass
    // proceed also runs for the permission-flow code when no request is marked active.
    if (handler.requesting || requestCode == 10010) handler.proceed()
  }

  override fun onStop() {
    super.onStop()
    handler.javaClass
  }

  override fun onDetach() {
    // The flags are cleared before super.onDetach, so a later beginCall on this handler would see
    // no active request.
    handler.attached = false
    handler.requesting = false
    super.onDetach()
  }

}
