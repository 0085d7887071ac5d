/*
 * Captures List<ServerRoleInfo> as a runtime type for Gson to deserialize into.
 */
package mivatia.ai.arch.net.role.provider

import com.google.gson.reflect.TypeToken
import mivatia.ai.arch.net.role.bean.ServerRoleInfo

class ServerRoleApiGetRolesType : TypeToken<List<ServerRoleInfo>>()
