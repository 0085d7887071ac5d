/*
 * A Gson TypeToken subclass that captures Unit as the target type for deserialization.
 */
package mivatia.ai.arch.net.draw

import com.google.gson.reflect.TypeToken

class DrawApiStopType: TypeToken<Unit>()
