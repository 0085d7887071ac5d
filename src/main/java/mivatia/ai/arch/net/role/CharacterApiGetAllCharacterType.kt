/*
 * A Gson TypeToken that captures List<CharacterData>, keeping the element type despite erasure.
 */
package mivatia.ai.arch.net.role

import com.google.gson.reflect.TypeToken

class CharacterApiGetAllCharacterType: TypeToken<List<CharacterData>>()
