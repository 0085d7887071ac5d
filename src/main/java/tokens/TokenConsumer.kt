package tokens

import android.content.Context

/** Receives the tokens a request needs: the app context, the auth token and the App Check token (null when there is none). */
fun interface TokenConsumer {
    fun accept(context: Context, authToken: String?, appCheckToken: String?)
}
