package graph

import android.os.Bundle
import com.facebook.b0_2
import com.facebook.x_2

/** Creates Graph API requests. */
object GraphRequestFactory {
    /** A POST request to [graphPath] with [parameters] (its d), answered to [callback]. */
    @JvmStatic
    fun createRequest(accessToken: Any?, graphPath: String?, parameters: Bundle?, callback: x_2?): b0_2 =
        b0_2.create(accessToken, graphPath, null, callback).also { it.d = parameters }
}
