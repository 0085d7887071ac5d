/*
 * Signs a user into Firebase with a Google ID token, taken either from the One Tap client or from
 * the legacy GoogleSignIn intent that retry starts. onCreate builds the One Tap request and
 * launches its intent sender. onActivityResult pulls the ID token from whichever flow answered and
 * passes it to signInWithIdToken for the Firebase exchange. Outcomes go to the callback set by
 * restorePendingResult. Failures from the sign-in steps pass through notifyFailure, which may turn
 * them into a network error and finishes the activity.
 */
package mivatia.ai.arch.auth.impl.google

import android.app.Activity
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import appcontext.AppContextProvider
import auth.AuthCallback
import com.renrafen.lib.net.NetUtil
import com.google.android.gms.auth.api.identity.BeginSignInRequest
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.auth.api.identity.SignInClient
import com.google.android.gms.auth.api.identity.SignInCredential
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import app.conversation.db.LogUtils
import mivatia.ai.R
import mivatia.ai.arch.auth.core.AuthFailedType
import mivatia.ai.arch.auth.core.IAuthHandler

class GoogleAuthHandler() : IAuthHandler {

    /**
     * Set only in onCreate, and read by onActivityResult for One Tap results, so onCreate must run
     * before such a result arrives or the uninitialized property throws.
     */
    lateinit var oneTapClient: SignInClient
    /**
     * Null until restorePendingResult runs; while null, every outcome is dropped silently, yet the
     * activity is still finished.
     */
    var callback: AuthCallback? = null

    companion object CREATOR : Parcelable.Creator<GoogleAuthHandler> {
        // Request code of the One Tap sign-in intent
        private const val RC_GOOGLE_SIGN_IN = 9001

        /**
         * Builds the same options that retry uses, so it addresses the same legacy client
         * configuration; the completion listener is bound to the activity and does nothing.
         */
        @JvmStatic
        fun signOutGoogleClient(activity: Activity) {
            // Sign out of the legacy GoogleSignInClient
            val builder = GoogleSignInOptions.Builder(GoogleSignInOptions.r)
                .requestIdToken(activity.getString(R.string.default_web_client_id))
            // Extra scopes requested on top of the base sign-in options
            builder.a.add(GoogleSignInOptions.t)
            builder.a.add(GoogleSignInOptions.s)
            val gso = builder.build()

            val googleSignInClient = GoogleSignIn.getClient(activity, gso)
            googleSignInClient.signOut().addOnCompleteListener(activity) {
            }
        }

        // Request code of the legacy GoogleSignIn fallback: onActivityResult reads any code other
        // than RC_GOOGLE_SIGN_IN as a legacy result, so the exact value is ours to pick.
        private const val RC_LEGACY_GOOGLE_SIGN_IN = RC_GOOGLE_SIGN_IN + 1

        /** Falls back to the legacy GoogleSignIn flow when the One Tap intent could not start. */
        @JvmStatic
        fun retry(activity: Activity) {
            val builder = GoogleSignInOptions.Builder(GoogleSignInOptions.r)
                .requestIdToken(activity.getString(R.string.default_web_client_id))
            builder.a.add(GoogleSignInOptions.t)
            builder.a.add(GoogleSignInOptions.s)
            val googleSignInClient = GoogleSignIn.getClient(activity, builder.build())
            // The result comes back to onActivityResult under RC_LEGACY_GOOGLE_SIGN_IN and takes
            // its legacy branch.
            activity.startActivityForResult(googleSignInClient.signInIntent, RC_LEGACY_GOOGLE_SIGN_IN)
        }

        /**
         * Returns a fresh handler and reads nothing from the parcel, so onCreate and
         * restorePendingResult must set oneTapClient and callback again.
         */
        override fun createFromParcel(parcel: Parcel): GoogleAuthHandler {
            return GoogleAuthHandler()
        }

        override fun newArray(size: Int): Array<GoogleAuthHandler?> {
            return arrayOfNulls(size)
        }
    }

    override fun onCreate(activity: Activity) {
        with(activity) {
            // Initialize the Google Sign-In Client
            oneTapClient = Identity.getSignInClient(activity)

            // Request Token
            val signInRequest = BeginSignInRequest.builder()
                .setGoogleIdTokenRequestOptions(
                    BeginSignInRequest.GoogleIdTokenRequestOptions.builder()
                        .setSupported(true)
                        .setServerClientId(getString(R.string.default_web_client_id))
                        .setFilterByAuthorizedAccounts(false)
                        .build()
                )
                .build()

            // Runs asynchronously. On success the One Tap sender starts with RC_GOOGLE_SIGN_IN,
            // which onActivityResult matches. On failure the flow ends in notifyFailure with
            // START_AUTH_EXCEPTION, and the activity finishes.
            oneTapClient.beginSignIn(signInRequest)
                .addOnSuccessListener {
                    startIntentSenderForResult(
                        it.pendingIntent.intentSender, RC_GOOGLE_SIGN_IN,
                        null, 0, 0, 0
                    )
                }
                .addOnFailureListener {
                    notifyFailure(activity, AuthFailedType.START_AUTH_EXCEPTION)
                }
        }
    }

    override fun onStart(activity: Activity) {

    }

    override fun onResume(activity: Activity) {

    }

    override fun onPause(activity: Activity) {

    }

    override fun onActivityResult(
        activity: Activity,
        requestCode: Int,
        data: Intent?
    ) {
        // Any other request code, including RC_LEGACY_GOOGLE_SIGN_IN, is treated as a legacy
        // GoogleSignIn result.
        if (requestCode == RC_GOOGLE_SIGN_IN) {
            try {
                val credential: SignInCredential =
                    oneTapClient.getSignInCredentialFromIntent(data)
                val idToken: String = credential.googleIdToken!!

                signInWithIdToken(activity, idToken)

            } catch (apiException: ApiException) {
                // Only the CANCELED status maps to CANCELED, which notifyFailure keeps even when
                // offline; every other status becomes API_EXCEPTION.
                val failedType = if (apiException.statusCode == CommonStatusCodes.CANCELED) {
                    AuthFailedType.CANCELED
                } else {
                    AuthFailedType.API_EXCEPTION
                }
                LogUtils.error(this, "Google sign in failed")
                notifyFailure(activity, failedType)
            }
        } else {
            val task: Task<GoogleSignInAccount> =
                GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                // getResult rethrows the task's ApiException, so the catch below can map its
                // status code.
                val account = task.getResult(ApiException::class.java)!!
                LogUtils.debug(this, "firebaseAuthWithGoogle:" + account.id)
                signInWithIdToken(activity, account.idToken!!)
            } catch (apiException: ApiException) {
                // The legacy flow signals a cancel with its own code, SIGN_IN_CANCELLED, rather
                // than CommonStatusCodes.CANCELED.
                val failedType = if (apiException.statusCode == GoogleSignInStatusCodes.SIGN_IN_CANCELLED) {
                    AuthFailedType.CANCELED
                } else {
                    AuthFailedType.API_EXCEPTION
                }
                LogUtils.error(this, "Old Google sign in failed")
                notifyFailure(activity, failedType)
            }
        }
    }

    fun notifyFailure(activity: Activity, failedType: AuthFailedType) {
        // With no network, any failure except CANCELED is reported as NETWORK_ERROR. For example,
        // API_EXCEPTION while offline becomes NETWORK_ERROR, but CANCELED stays CANCELED whatever
        // the network state.
        if (!NetUtil.hasNetWork(AppContextProvider.getAppContext()) &&
            failedType != AuthFailedType.CANCELED
        ) {
            callback?.onAuthFailed(1, AuthFailedType.NETWORK_ERROR)
        } else {
            callback?.onAuthFailed(1, failedType)
        }
        // Runs in both branches, so every failure routed here closes the activity.
        activity.finish()
    }

    override fun onStop(activity: Activity) {

    }

    override fun onDestroy(activity: Activity) {
    }

    /**
     * The only setter of callback; nothing is reported until this has been called.
     */
    override fun restorePendingResult(callback: AuthCallback) {
        this.callback = callback
    }

    /**
     * Reports a cancel directly, bypassing notifyFailure, so there is no network check and the
     * activity is not finished here.
     */
    override fun onBackPressed(activity: Activity) {
        callback?.onAuthFailed(1, AuthFailedType.CANCELED)
    }

    /**
     * Builds a Firebase credential from the ID token alone, passing null as the access token; the
     * completion listener is bound to the activity.
     */
    fun signInWithIdToken(activity: Activity, idToken: String) {
        val credential = GoogleAuthProvider.getCredential(idToken, null)
        FirebaseAuth.getInstance().signInWithCredential(credential)
            .addOnCompleteListener(activity) { task: Task<AuthResult> ->
                if (task.isSuccessful) {
                    // Sign in success, report the signed-in user
                    LogUtils.debug(this, "signInWithCredential:success")
                    // Read after the sign-in task has succeeded, so it is the account that was
                    // just signed in.
                    val firebaseUser = FirebaseAuth.getInstance().currentUser

                    callback?.onAuthSucceed(1, firebaseUser)
                } else {
                    notifyFailure(activity, AuthFailedType.CREDENTIAL_ERROR)
                }
                // Runs after either branch, so the activity is finished on success as well as on
                // failure.
                activity.finish()
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // createFromParcel reads nothing back, so no handler state survives parceling.
        parcel.writeInt(1)
    }
}
