/*
 * Captures a single ServerRoleInfo as a runtime type for Gson deserialization.
 */
package mivatia.ai.arch.net.role.provider

import com.google.gson.reflect.TypeToken
import mivatia.ai.arch.net.role.bean.ServerRoleInfo

class ServerRoleApiGetRoleInfoType : TypeToken<ServerRoleInfo>()
