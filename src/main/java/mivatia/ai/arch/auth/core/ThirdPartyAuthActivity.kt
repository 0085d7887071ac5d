/*
 * Hosts a third-party sign-in flow by passing each lifecycle step, activity result and back press
 * to an IAuthHandler. The handler is built lazily from AuthHandlerBuilder. The static
 * pendingResult is shared by all instances: onCreate hands it to the handler first, and onDestroy
 * clears it.
 */
package mivatia.ai.arch.auth.core

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import auth.AuthCallback
import app.art.sd.ForegroundAware
import lazyinit.buildLazy

class ThirdPartyAuthActivity : Activity(), ForegroundAware {
    @JvmField
    val authHandlerLazy = buildLazy { AuthHandlerBuilder(this).authHandler }
    /**
     * The first read builds the handler, and the result may be null, so every caller uses a safe
     * call.
     */
    val authHandler: IAuthHandler?
        get() = authHandlerLazy.value

    override fun onForeground() {
        // do nothing
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, result: Intent?) {
        super.onActivityResult(requestCode, resultCode, result)
        // Called after super, and only requestCode and the intent are forwarded, not resultCode.
        authHandler?.onActivityResult(this, requestCode, result)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        super.onBackPressed()
        authHandler?.onBackPressed(this)
    }

    override fun onCreate(savedInstance: Bundle?) {
        super.onCreate(savedInstance)
        // No orientation is requested on Android 8.0 (API 26)
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        // Runs before the handler's own onCreate, so the restored callback is already in place
        // when the handler starts.
        pendingResult?.let { authHandler?.restorePendingResult(it) }
        authHandler?.onCreate(this)
    }

    override fun onStart() {
        super.onStart()
        authHandler?.onStart(this)
    }

    override fun onResume() {
        super.onResume()
        authHandler?.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        authHandler?.onPause(this)
    }

    override fun onStop() {
        super.onStop()
        authHandler?.onStop(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        authHandler?.onDestroy(this)
        // Cleared after the handler's onDestroy, so a later instance does not receive this
        // callback unless it is set again.
        pendingResult = null
    }

    companion object {
        // Handed to the auth handler on create, cleared on destroy
        @JvmField
        var pendingResult: AuthCallback? = null
    }
}
