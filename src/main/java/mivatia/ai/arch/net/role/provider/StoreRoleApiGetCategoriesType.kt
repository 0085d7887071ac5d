/*
 * Captures a single StoreRoleCategory, not a list, as Gson's target type.
 */
package mivatia.ai.arch.net.role.provider

import com.google.gson.reflect.TypeToken
import mivatia.ai.arch.net.role.bean.StoreRoleCategory

class StoreRoleApiGetCategoriesType : TypeToken<StoreRoleCategory>()
