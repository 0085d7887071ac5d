/*
 * One class serves several fragment events; the constructor's type picks the branch, so an
 * instance always handles the same kind of event. Every branch first checks fragment._binding and
 * does nothing once it is null. param is cast by type: to a List for type 1 and to a Boolean for
 * all others except type 0, which ignores it. A param of the wrong kind throws ClassCastException.
 */
package mivatia.ai.ui.discover.pages

import android.view.View

import mivatia.ai.databinding.FragmentRoleListBinding

/**
 * RoleListFragment事件处理器类
 *
 * 功能：统一处理RoleListFragment的各种事件回调
 * - 根据type参数判断事件类型
 * - type=0：点击重试，隐藏加载错误视图并重新加载角色
 * - type=1：更新角色列表
 * - type=2：根据结果显示或隐藏加载错误视图
 * - type=3：结束刷新并隐藏加载中状态
 * - 其他：根据结果更新刷新布局状态
 *
 * 设计模式：继承自Function1<Any?, Unit>
 */
class RoleListFragmentCallback(
    private val fragment: RoleListFragment,
    private val type: Int
) : (Any?) -> Unit {

    override fun invoke(param: Any?) {
        when (type) {
            0 -> {
                // The error view is hidden and the loading state shown before loadRoles starts for
                // the fragment's category id.
                val binding = fragment._binding
                if (binding != null) {
                    val viewLoadError = (binding as FragmentRoleListBinding).viewLoadError
                    viewLoadError.setVisibility(View.GONE)
                    fragment.showEmptyLoading()
                    fragment.viewModel.loadRoles(fragment.category.id)
                }
            }
            1 -> {
                val roleDataLogged = param as List<*>
                val binding = fragment._binding
                if (binding != null) {
                    val recyclerView = (binding as FragmentRoleListBinding).rvRoles
                    com.facebook.share.internal.d.E0(recyclerView, roleDataLogged)
                }
            }
            2 -> {
                val result = param as Boolean
                val binding = fragment._binding
                if (binding != null) {
                    val viewLoadError = (binding as FragmentRoleListBinding).viewLoadError
                    viewLoadError.setVisibility(if (result) View.VISIBLE else View.GONE)
                }
            }
            3 -> {
                val result = param as Boolean
                val binding = fragment._binding
                if (binding != null) {
                    (binding as FragmentRoleListBinding).refreshLayout.l()
                    fragment.hideEmptyLoading()
                }
            }
            else -> {
                // Any type other than 0–3 lands here and passes 0 and the negated result to the
                // refresh layout, so true becomes false.
                val result = param as Boolean
                val binding = fragment._binding
                if (binding != null) {
                    (binding as FragmentRoleListBinding).refreshLayout.j(0, !result)
                }
            }
        }
    }
}
