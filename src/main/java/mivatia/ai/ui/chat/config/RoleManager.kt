package mivatia.ai.ui.chat.config

import app.api.ApiClient
import app.server.RoleUrls
import com.google.gson.reflect.TypeToken
import com.renrafen.lib.net.ApiBase
import com.renrafen.lib.net.Params
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mivatia.ai.arch.db.entity.RoleConfigEntity

/**
 * Server side of a role's chat config (memory and persona), used by the memory and persona
 * screens when no local copy exists and after a local save. Endpoints are on the role URLs' host;
 * their paths are named after the calls (not in the tree's notes).
 */
object RoleManager {

    private fun syncUrl(): String = ApiBase.url(RoleUrls.HOST, "/role/config/sync")

    private fun saveUrl(): String = ApiBase.url(RoleUrls.HOST, "/role/config/save")

    /** Fetches the stored config of [roleId]; the data is null when the request failed. */
    suspend fun syncRoleConfig(roleId: Int): RoleConfigResult<RoleConfigData>? = withContext(Dispatchers.IO) {
        val res = ApiClient.requestData(
            syncUrl(),
            Params.create("role_id", roleId.toString()),
            object : TypeToken<RoleConfigData>() {}.type
        )
        RoleConfigResult(res.code, res.data as? RoleConfigData)
    }

    /** Uploads [config]; the result code tells whether the server stored it. */
    suspend fun saveRoleConfig(config: RoleConfigEntity): RoleConfigResult<Unit>? = withContext(Dispatchers.IO) {
        val res = ApiClient.requestData(
            saveUrl(),
            Params.create(
                "role_id", config.roleId.toString(),
                "memory", config.memory,
                "persona_name", config.personaName,
                "persona_gender", config.personaGender.toString(),
                "persona_desc", config.personaDes,
            ),
            Unit::class.java
        )
        RoleConfigResult(res.code, if (res.success) Unit else null)
    }
}
