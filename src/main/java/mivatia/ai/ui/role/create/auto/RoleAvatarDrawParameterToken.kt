/*
 * Another Gson type token that captures DrawParameter for deserializing by type.
 */
package mivatia.ai.ui.role.create.auto

import com.google.gson.reflect.TypeToken
import mivatia.ai.arch.art.net.DrawParameter

class RoleAvatarDrawParameterToken : TypeToken<DrawParameter>() {}
