/*
 * Subclassing TypeToken keeps List<ServerRoleInfo> visible to Gson despite type erasure.
 */
package mivatia.ai.arch.net.role

import com.google.gson.reflect.TypeToken

import mivatia.ai.arch.net.role.bean.ServerRoleInfo

class RoleApiSearchNetTypeToken : TypeToken<List<ServerRoleInfo>>()
