/*
 * A Gson TypeToken that captures List<RoleInfo>, keeping the element type despite generic erasure.
 */
package mivatia.ai.arch.net.role

import com.google.gson.reflect.TypeToken

class CacheMgrLoadOldRoleConfigType: TypeToken<List<RoleInfo>>()
