/*
 * Forwards a role-list click to the fragment: the RoleInfo taken from the clicked holder is passed
 * straight to goChatDetail, with no checks of its own.
 */
package mivatia.ai.ui.discover.pages

import com.drake.brv.BindingAdapter

import mivatia.ai.arch.net.role.RoleInfo

/**
 * 角色列表Item点击处理器
 *
 * 功能：
 * 1. 处理角色item的点击事件
 * 2. 调用Fragment的goChatDetail方法进入角色聊天详情页面
 *
 * 设计模式：独立的事件处理器类
 * - 实现Kotlin函数类型接口
 * - 通过Fragment引用调用业务逻辑
 */
class RoleClickHandler(
    private val fragment: RoleListFragment
) : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        fragment.goChatDetail(holder.d<RoleInfo>())
    }
}
