/*
 * A Gson TypeToken subclass that captures AutoRoleInfo as the target type for deserialization.
 */
package mivatia.ai.arch.net.role

import com.google.gson.reflect.TypeToken

class CharacterApiFetchAiWriterType: TypeToken<AutoRoleInfo>()
