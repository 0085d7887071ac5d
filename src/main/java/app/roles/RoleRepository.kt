/*
 * Keeps two in-memory stores of roles filled by request objects run on the IO dispatcher: an
 * LruCache of RoleInfo capped at 100 entries, and a concurrent map of the current user's
 * CharacterData keyed by role id. Lookups try roleCache first and then convert a characterCache
 * entry, while page loads fill roleCache as they go. A full refreshRoles fills the map and sets a
 * flag, so later calls without loadAll answer from memory. Create, delete and update adjust the
 * map and report its size to EventTracker; create and update also post RoleUpdatedEvent. The
 * category list is kept after its first non-empty fetch.
 */
package app.roles

import android.util.LruCache
import analytics.EventTracker
import app.bootstrap.ResourceIds as LazyInitializers
import app.bootstrap.SortComparator
import app.events.EventBus
import app.events.RoleUpdatedEvent
import app.login.AuthManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.ConcurrentHashMap
import mivatia.ai.arch.net.bean.ResponseData
import mivatia.ai.arch.net.role.CharacterData
import mivatia.ai.arch.net.role.RoleCategory
import mivatia.ai.arch.net.role.RoleInfo
import mivatia.ai.arch.net.role.TagData
import mivatia.ai.ui.role.create.step.ImageRes

/**
 * 角色仓库 — 内存缓存 + 事件通知
 * ------------------------------------------------------------
 * - 双缓存：roleCache（RoleInfo）+ characterCache（CharacterData）
 * - 线程安全：characterCache 使用 ConcurrentHashMap 支持并发读写
 * - 创建/更新角色后回写缓存，并通过 EventBus 发布 RoleUpdatedEvent
 */
object RoleRepository {
    // ── RoleInfo 缓存：LruCache 限制内存占用 ───────────────────────
    val roleCache = LruCache<Int, RoleInfo>(100)

    // ── CharacterData 缓存：当前用户创建的角色，按 role_id 索引 ─────
    internal val characterCache = ConcurrentHashMap<Int, CharacterData>()

    // ── 全量加载标记：避免重复全量拉取 ────────────────────────────
    internal var hasLoadedAllCharacters = false

    // ── loadAllRoles() 拉取结果的内存缓存 ─────────────────────────
    private var cachedRoles: List<RoleCategory> = emptyList<RoleCategory>()

    /** 延迟初始化的对象，初始化逻辑由 LazyInitializers 提供 */
    val lazyHolder = lazy(LazyInitializers.lazyHolderInit)

    /** Seed of the home list's order (the user's stored seed, ResourceIds kind 13), sent with every page. */
    val nextRoleRefreshTime: Long
        get() = lazyHolder.value as Long

    // ===========================================================
    // 查询链
    // ===========================================================

    // ── 查询缓存角色 ─────────────────────────────────────────────
    // 先查 roleCache，未命中再由 characterCache 转换为 RoleInfo
    /** Puts [entity] into the role-config cache the chat screens read, under its role id. */
    fun cacheRole3(entity: mivatia.ai.arch.db.entity.RoleConfigEntity) {
        // Writes into a cache held by ManageViews rather than into either store here, so
        // findCachedRole does not see entries added this way.
        mivatia.ai.ui.chat.input.ManageViews.roleConfigCache.put(entity.roleId, entity)
    }

    /**
     * Answers from memory only and makes no request; a characterCache hit is converted on each
     * call and not stored in roleCache, so repeating the lookup converts again.
     */
    fun findCachedRole(id: Int): RoleInfo? {
        val roleInfo = roleCache[id]
        if (roleInfo != null) return roleInfo
        return characterCache[id]?.toRoleInfo()
    }

    /**
     * 加载角色列表
     * ------------------------------------------------------------
     * 1. 内存缓存非空 → 直接返回 cachedRoles
     * 2. 缓存为空 → 在 IO 线程远程拉取
     * 3. 拉取结果非空时写入 cachedRoles
     *
     * @return 角色列表，拉取失败时为 null
     */
    suspend fun loadAllRoles(): List<RoleCategory>? {
        // Kept only when non-empty: if the server returns an empty list, cachedRoles stays empty
        // and every later call fetches again.
        if (cachedRoles.isNotEmpty()) {
            return cachedRoles
        }
        // The request object itself is passed as the suspend block, so the fetch runs on the IO
        // dispatcher.
        val roles = withContext(
            Dispatchers.IO,
            GetCategoriesRequest()
        )
        // A null result leaves cachedRoles as it was and is handed back to the caller unchanged.
        if (roles != null) {
            cachedRoles = roles
        }
        return roles
    }

    /**
     * One page of a discover category, ordered by the category's [seed] so later pages continue
     * the same shuffle; null when the request fails. [page] counts from 0.
     */
    suspend fun fetchRoles(categoryId: Int, page: Int, seed: Long, pageSize: Int = 20): List<Any>? =
        withContext(Dispatchers.IO) {
            // Every call goes to the network, and nothing from the page is stored in roleCache.
            GetRolesRequest(categoryId, page, pageSize, seed).execute()
        }

    // ── 按类型分页加载角色，结果写入 roleCache ─────────────────────
    suspend fun fetchRolesByType(type: Int, pageSize: Int, page: Long): List<RoleInfo>? {
        // Each returned role is put into roleCache under its roleId, so a later findCachedRole can
        // answer without a request; past 100 entries the LruCache drops the least recently used
        // ones.
        val roles = withContext(
            Dispatchers.IO,
            HomeRolesLoader(type, pageSize, 30, page)
        )
        roles?.forEach { role ->
            roleCache.put(role.roleId, role)
        }
        return roles
    }

    // ── 按类型分页加载另一组角色，结果写入 roleCache ───────────────
    suspend fun fetchOtherRolesByType(type: Int, pageSize: Int, page: Long): List<RoleInfo>? {
        // Same request and caching as fetchRolesByType, with the fixed argument 30 in the same
        // position.
        val roles = withContext(
            Dispatchers.IO,
            HomeRolesLoader(type, pageSize, 30, page)
        )
        roles?.forEach { role ->
            roleCache.put(role.roleId, role)
        }
        return roles
    }

    // ── 加载当前用户创建的角色 ────────────────────────────────────
    // suid 为 0 时返回 null；已全量加载且非强制刷新时直接返回缓存
    suspend fun refreshRoles(loadAll: Boolean = false, suid: Int = AuthManager.getSuid()): List<CharacterData>? {
        // Only a suid of exactly 0 returns early; the default argument reads the current suid anew
        // on each call.
        if (suid == 0) return null

        // 已有全量缓存 → 直接返回
        if (!loadAll && hasLoadedAllCharacters) {
            // Served from memory once a full load has succeeded, unless loadAll forces a refetch;
            // the map's values are sorted afresh with SortComparator(21) each time.
            return characterCache.values.sortedWith(SortComparator(21))
        }

        // 全量加载角色列表 → 直接写入缓存
        val resp = withContext(Dispatchers.IO, GetAllCharacterRequest(suid))
        // A null payload returns before the cache is touched, so the old entries and the loaded
        // flag survive a failed refresh.
        val data = resp.data ?: return null
        // Clearing first makes the map match the server list, dropping roles the server no longer
        // returns.
        characterCache.clear()
        for (item in data) {
            // If two items share a role_id, the later one wins in the map while both stay in the
            // returned list, so the reported count can be smaller than data.size.
            val id = item.role_id
            characterCache[id] = item
        }
        EventTracker.setCreateCount(characterCache.size)
        // Set only after the map is filled, so calls without loadAll serve memory only after a
        // successful full load.
        hasLoadedAllCharacters = true
        // The returned list is the server payload sorted with SortComparator(22), not the map's
        // contents.
        return data.sortedWith(SortComparator(22))
    }

    // ===========================================================
    // CRUD 链
    // ===========================================================

    // ── 单角色查询：优先缓存，未命中时远程查询 ──────────────────────
    suspend fun getRoleById(id: Int): RoleInfo? {
        // 优先内存缓存
        val cached = findCachedRole(id)
        if (cached != null) return cached

        // 远程查询：IO 线程执行，不阻塞主线程
        val roleInfo = withContext(
            Dispatchers.IO,
            RoleInfoLambda(id)
        )
        // The remote result is not written into either cache, so the next call for the same id
        // fetches again unless another path cached it.
        return roleInfo
    }

    // ── 创建角色：创建后回写到缓存 ────────────────────────────────
    suspend fun createCharacter(
        roleName: String,
        gender: Int,
        briefIntro: String,
        painterDesc: String,
        permissionType: Int,
        identity: String,
        voiceId: List<TagData>,
        workDesc: ImageRes,
        chatBg: ImageRes
    ): ResponseData<*> {
        val resp = withContext(
            Dispatchers.IO,
            CreateCharacterRequest(
                roleName, gender, briefIntro, painterDesc,
                permissionType, identity, voiceId,
                workDesc, chatBg
            )
        )
        // 成功后回写缓存并发布角色更新事件
        resp.data?.let { data ->
            characterCache[data.role_id] = data
            // Written back whenever data is non-null; the count reported is the map size after the
            // insert, so 4 cached roles become 5.
            EventTracker.setCreateCount(characterCache.size)
            // Posted after the map write, so listeners reading characterCache already see the new
            // role.
            EventBus.get(RoleUpdatedEvent::class.java).post(RoleUpdatedEvent())
        }
        return resp
    }

    // ── 自动创建角色（AI 搜索结果）：只传名字、性别、简介、开场白和权限 ──
    // Descriptions, tags and images go empty (see CreateCharacterWorker). The caller caches the
    // created role itself (RoleIntroSession.cache).
    suspend fun getCharacterData(
        roleName: String,
        gender: Int,
        briefIntro: String,
        firstMessage: String,
        permissionType: Int
    ): ResponseData<CharacterData?> {
        // Unlike createCharacter, this leaves characterCache, the created count and
        // RoleUpdatedEvent untouched; the worker builds and sends the request.
        return CreateCharacterWorker(roleName, gender, briefIntro, firstMessage, permissionType)()
    }

    // ── 删除角色：删除成功后移出缓存 ──────────────────────────────
    suspend fun deleteCharacter(roleId: Int): Boolean {
        val deleted = withContext(Dispatchers.IO, DeleteCharacterRequest(roleId))
        // The map and the count change only when the request returns true; otherwise the role
        // stays cached and nothing is reported.
        if (deleted) {
            characterCache.remove(roleId)
            EventTracker.setCreateCount(characterCache.size)
        }
        return deleted
    }

    // ── 更新角色：更新后同步缓存 ──────────────────────────────────
    // 参数为 null 的字段保持缓存中的原值
    suspend fun updateCharacter(
        roleId: Int,
        roleName: String?,
        gender: Int?,
        briefIntro: String?,
        painterDesc: String?,
        permissionType: Int?,
        identity: String?,
        voiceId: List<TagData>?,
        workDesc: ImageRes?,
        chatBg: ImageRes?
    ): ResponseData<*> {
        val resp: ResponseData<*> = withContext(
            Dispatchers.IO,
            UpdateCharacterRequest(
                roleId, roleName, gender, briefIntro, painterDesc,
                permissionType, identity, voiceId,
                workDesc, chatBg
            )
        )
        // 更新成功后同步 roleCache + characterCache
        if (resp.success) {
            // 同步 RoleInfo 缓存
            val cachedRole = roleCache[roleId]
            // Each field merges as parameter ?: cached value, so passing only roleName = "Ann"
            // changes just the name; a role absent from roleCache is not added.
            if (cachedRole != null) {
                // chatBg's URL fills both cardImage and avatarImage, and identity has no RoleInfo
                // field here.
                roleCache.put(
                    roleId,
                    cachedRole.copy(
                        backgroundImage = workDesc?.compatUrl() ?: cachedRole.backgroundImage,
                        cardImage = chatBg?.compatUrl() ?: cachedRole.cardImage,
                        name = roleName ?: cachedRole.name,
                        gender = gender ?: cachedRole.gender,
                        briefIntro = briefIntro ?: cachedRole.briefIntro,
                        firstMessage = painterDesc ?: cachedRole.firstMessage,
                        permissionType = permissionType ?: cachedRole.permissionType,
                        tags = voiceId ?: cachedRole.tags,
                        avatarImage = chatBg?.compatUrl() ?: cachedRole.avatarImage
                    )
                )
            }
            // 同步 CharacterData 缓存
            val cachedChar = characterCache[roleId]
            // The event is posted only when the role is in characterCache; a role cached only in
            // roleCache is updated without a post.
            if (cachedChar != null) {
                // identity goes to describe and painterDesc to first, matching painterDesc's
                // mapping to firstMessage above.
                characterCache[roleId] = cachedChar.copy(
                    bg_image = workDesc?.compatUrl() ?: cachedChar.bg_image,
                    card_image = chatBg?.compatUrl() ?: cachedChar.card_image,
                    avatar_image = chatBg?.compatUrl() ?: cachedChar.avatar_image,
                    brief_intro = briefIntro ?: cachedChar.brief_intro,
                    first = painterDesc ?: cachedChar.first,
                    name = roleName ?: cachedChar.name,
                    gender = gender ?: cachedChar.gender,
                    permission = permissionType ?: cachedChar.permission,
                    describe = identity ?: cachedChar.describe,
                    tags = voiceId ?: cachedChar.tags
                )
                // 写入缓存后发布角色更新事件
                EventBus.get(RoleUpdatedEvent::class.java).post(RoleUpdatedEvent())
            }
        }
        // The response is returned as received whether or not success held; the caches change only
        // on success.
        return resp
    }
}
