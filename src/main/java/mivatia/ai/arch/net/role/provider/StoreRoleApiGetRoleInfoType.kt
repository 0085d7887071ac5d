/*
 * Captures List<StoreRoleItem> as a runtime type for Gson to deserialize into.
 */
package mivatia.ai.arch.net.role.provider

import com.google.gson.reflect.TypeToken
import mivatia.ai.arch.net.role.bean.StoreRoleItem

class StoreRoleApiGetRoleInfoType : TypeToken<List<StoreRoleItem>>()
