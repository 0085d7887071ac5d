/*
 * A Gson TypeToken subclass that captures Unit as the type into which responses are parsed.
 */
package mivatia.ai.arch.net.role

import com.google.gson.reflect.TypeToken

class CharacterApiUpdateCharacterType: TypeToken<Unit>()
