package app.roles

import android.content.Context
import appcontext.AppContextProvider
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import mivatia.ai.arch.net.role.RoleInfo

/**
 * 角色配置加载器
 * ------------------------------------------------------------
 * 【加载策略】
 * 1. Gson 反序列化 assets/config.json → RoleInfo 列表，写入 RoleRepository.roleCache
 * 2. loadAllRoles() 从后端拉取角色列表
 * 3. refreshRoles(loadAll = true) 全量加载当前用户创建的角色（写入 characterCache）
 *
 * 读取或解析 config.json 失败时只打印异常，后续两步照常执行。
 */
internal class RoleConfigLoader() {

    /**
     * Entries are put into an LruCache holding 100 entries. If config.json lists more than 100
     * roles, only the last 100 read remain. A repeated roleId keeps the later entry.
     */
    suspend operator fun invoke() {
        // 本地配置：从 assets/config.json 加载，作为 roleCache 的起点
        val context: Context = AppContextProvider.getContext()
        try {
            val jsonStr = context.assets
                .open("config.json")
                .bufferedReader()
                .use { it.readText() }
            val roleList = Gson().fromJson<List<RoleInfo>>(
                jsonStr,
                object : TypeToken<List<RoleInfo>>() {}.type
            )
            roleList.forEach { RoleRepository.roleCache.put(it.roleId, it) }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // 拉取角色列表（结果缓存在 RoleRepository 中）
        RoleRepository.loadAllRoles()

        // 全量刷新当前用户创建的角色
        RoleRepository.refreshRoles(loadAll = true)
    }
}
