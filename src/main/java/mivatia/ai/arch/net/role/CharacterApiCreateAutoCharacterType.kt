/*
 * A Gson TypeToken subclass that captures CharacterData as the target type for deserialization.
 */
package mivatia.ai.arch.net.role

import com.google.gson.reflect.TypeToken

class CharacterApiCreateAutoCharacterType: TypeToken<CharacterData>()
