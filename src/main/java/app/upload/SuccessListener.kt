/*
 * Listens for a Play services task's success in one of two modes, set by the constructor used: it
 * forwards the result to a CallbackLambda, or it keeps a non-empty string as the Firebase id both
 * in memory and in preferences.
 */
package app.upload

import android.content.Context
import android.text.TextUtils
import com.google.android.gms.tasks.OnSuccessListener
import com.lanbelor.ads.utils.DeviceIdentity as FirebaseIdStore
import prefs.AdPreferences as PrefsHelper

/**
 * Only the two public constructors set kind, so kind always matches the type that onSuccess casts
 * function to.
 */
class SuccessListener private constructor(
    private val kind: Int,
    private val function: Any,
) : OnSuccessListener<Any?> {
    constructor(function: CallbackLambda) : this(0, function)

    constructor(context: Context) : this(1, context)

    // kind 0 forwards the result to a callback, kind 1 stores a Firebase id
    override fun onSuccess(result: Any?) {
        when (kind) {
            0 -> (function as Function1<Any?, Unit>).invoke(result)
            else -> {
                val firebaseId = result as String?
                if (!TextUtils.isEmpty(firebaseId)) {
                    FirebaseIdStore.firebaseId = firebaseId
                    PrefsHelper.edit(function as Context).putString("lib_firebase_id", firebaseId)
                        .apply()
                }
            }
        }
    }
}
