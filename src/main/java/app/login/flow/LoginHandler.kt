/*
 * Carries a context and two Boolean callbacks used by login.
 */
package app.login.flow

import android.content.Context

class LoginHandler(val context: Context) {

    var callback: ((b: Boolean) -> Unit)? = null

    var resultCallback: ((b: Boolean) -> Unit)? = null
}
