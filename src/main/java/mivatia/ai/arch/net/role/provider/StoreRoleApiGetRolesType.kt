/*
 * Captures a single StoreRoleInfo wrapper as a runtime type for Gson.
 */
package mivatia.ai.arch.net.role.provider

import com.google.gson.reflect.TypeToken
import mivatia.ai.arch.net.role.bean.StoreRoleInfo

class StoreRoleApiGetRolesType : TypeToken<StoreRoleInfo>()
