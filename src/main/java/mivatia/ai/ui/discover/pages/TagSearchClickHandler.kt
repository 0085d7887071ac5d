/*
 * Handles a tag click. It logs tag_search_click with from=discover, then starts the intent
 * NavigationEventHelper builds for the clicked tag's name, using holder.a both as that intent's
 * context and to launch it.
 */
package mivatia.ai.ui.discover.pages

import com.drake.brv.BindingAdapter

import analytics.EventTracker
import app.context.NavigationEventHelper
import mivatia.ai.arch.net.role.TagData

/**
 * 标签搜索点击处理器
 *
 * 功能：
 * 1. 处理标签item的点击事件
 * 2. 使用事件追踪记录用户点击行为
 * 3. 跳转到角色标签搜索页面（RoleTagSearchActivity）
 *
 * 设计模式：独立的事件处理器类
 * - 实现Kotlin函数类型接口，接收holder和position参数
 * - 被RoleListAdapterSetup统一引用
 * - 使用EventTracker记录标签搜索事件
 * - 通过NavigationEventHelper创建搜索页面Intent
 */
object TagSearchClickHandler : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        EventTracker.trackSingle("tag_search_click", "from", "discover")
        holder.a.startActivity(
            NavigationEventHelper.createRoleTagSearchIntent(
                holder.a,
                holder.d<TagData>().name
            )
        )
    }
}
