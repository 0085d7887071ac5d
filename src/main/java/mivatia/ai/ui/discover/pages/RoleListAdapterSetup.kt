/*
 * Sets up the adapter for the tag row inside each role card. TagData items map to the
 * item_char_tag layout. TagItemBinder and TagSearchClickHandler are handed to the adapter, the
 * latter together with the tv_title id.
 */
package mivatia.ai.ui.discover.pages

import androidx.recyclerview.widget.RecyclerView

import com.drake.brv.BindingAdapter

import kotlin.reflect.typeOf

import mivatia.ai.R
import mivatia.ai.arch.net.role.TagData

/**
 * 标签RecyclerView的BindingAdapter初始化逻辑
 *
 * 功能：
 * 1. 配置标签类型（TagData）的布局
 * 2. 注册标签item的显示绑定处理器
 * 3. 注册标签item的点击事件监听器
 *
 * 设计模式：独立的初始化逻辑类
 * - 实现Kotlin函数类型接口，配置BindingAdapter和RecyclerView
 * - 被RoleItemBinder引用和使用
 * - 引用TagItemBinder和TagSearchClickHandler处理具体逻辑
 */
object RoleListAdapterSetup : (BindingAdapter, RecyclerView) -> Unit {
    override fun invoke(adapter: BindingAdapter, recyclerView: RecyclerView) {
        // Whichever way this check goes, TagData maps to the same layout; only the table it is put
        // into, j or i, differs.
        if (androidx.fragment.app.j_2.A(adapter, "\$this\$setup", recyclerView, "it", TagData::class.java)) {
            adapter.j.put(typeOf<TagData>(), { _, _ -> R.layout.item_char_tag })
        } else {
            adapter.i.put(typeOf<TagData>(), { _, _ -> R.layout.item_char_tag })
        }
        adapter.m(TagItemBinder)
        adapter.o(intArrayOf(R.id.tv_title), TagSearchClickHandler)
    }
}
