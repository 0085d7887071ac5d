/*
 * Captures StoreRoleDescription as a runtime type that Gson can deserialize into.
 */
package mivatia.ai.arch.net.role.bean

import com.google.gson.reflect.TypeToken

class StoreRoleInfoToRoleType : TypeToken<StoreRoleDescription>()
