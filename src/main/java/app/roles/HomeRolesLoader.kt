/*
 * Loads one page of home roles for a category and converts each server entry to RoleInfo. The
 * offset is the category's stored base plus the page index times the page size, sent with the seed
 * and a retention value taken from the current context.
 */
package app.roles

import android.app.Activity
import app.api.ApiClient
import app.prefs.ModelPrefs as ReplyTextLambda
import appcontext.AppContextProvider
import lifecycle.ActivityTracker
import launcher.CoroutineLauncher
import com.renrafen.lib.net.Params
import kotlinx.coroutines.CoroutineScope
import mivatia.ai.arch.net.role.RoleInfo
import mivatia.ai.arch.net.role.toRoleInfo
import com.google.gson.reflect.TypeToken
import util.ExecutorUtils
import mivatia.ai.arch.net.role.bean.ServerRoleInfo

// 首页角色列表加载器。
class HomeRolesLoader(
    private val categoryId: Int,
    private val pageIndex: Int,
    private val pageSize: Int,
    private val seed: Long,
) : suspend (CoroutineScope) -> List<RoleInfo>? {

    /**
     * The scope argument is ignored; invoking the loader is the same as calling load.
     */
    override suspend fun invoke(scope: CoroutineScope): List<RoleInfo>? = load()

    suspend fun load(): List<RoleInfo>? {
        val base = ReplyTextLambda.pageOffsetBase(categoryId)
        // Example: base 10, pageIndex 2, pageSize 20 gives offset 50.
        val offset = base + pageIndex * pageSize
        val kv = ReplyTextLambda.store
        // 优先使用当前 Activity，拿不到时退回应用 Context
        val context = CoroutineLauncher.usableContext(ActivityTracker.topActivity?.get() as Activity?)
            ?: AppContextProvider.appContext()
        // The page parameter carries pageSize, not pageIndex. A null body returns null; otherwise
        // the entries are mapped in order.
        val data = (ApiClient.requestData(
            AppServiceLocator.locate().homeRoles,
            Params.create(
                "category_id", categoryId.toString(),
                "page", pageSize.toString(),
                "offset", offset.toString(),
                "seed", seed.toString(),
                "retention", CoroutineLauncher.retentionOf(context).toString()
            ),
            object : TypeToken<ArrayList<ServerRoleInfo>>() {}.type
        ).data as List<ServerRoleInfo>?) ?: return null
        return data.map { it.toRoleInfo() }
    }

}
