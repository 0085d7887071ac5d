/*
 * Loads one role's details by id from the RoleUrls endpoint and converts the server model to
 * RoleInfo.
 */
package app.roles

import app.api.ApiClient
import app.server.RoleUrls
import mivatia.ai.arch.net.role.RoleInfo
import mivatia.ai.arch.net.role.toRoleInfo
import com.renrafen.lib.net.Params
import mivatia.ai.arch.net.bean.ResponseData
import mivatia.ai.arch.net.role.bean.ServerRoleInfo
import mivatia.ai.arch.net.role.provider.ServerRoleApiGetRoleInfoType

class GetRoleInfoRequest(private val roleId : Int) {

    suspend fun execute(): ResponseData<RoleInfo?>{
        val url = (AppServiceLocator.get() as RoleUrls).roleInfo()
        val res = ApiClient.requestData<ServerRoleInfo>(url, Params.create("role_id", roleId.toString()), ServerRoleApiGetRoleInfoType().type)
        // Code and success are copied from the raw reply; only the data is converted, and null
        // data stays null.
        return ResponseData(res.code, res.success, res.data?.let { it.toRoleInfo() })
    }

}
