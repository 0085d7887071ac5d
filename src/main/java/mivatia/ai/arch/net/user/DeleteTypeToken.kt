/*
 * Captures Kotlin's Unit as a Gson type through this subclass's generic supertype.
 */
package mivatia.ai.arch.net.user

import com.google.gson.reflect.TypeToken

class DeleteTypeToken : TypeToken<Unit>()
