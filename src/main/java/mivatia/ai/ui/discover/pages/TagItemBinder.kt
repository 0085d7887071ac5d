/*
 * Shows a tag's name in its list item. The ItemCharTagBinding is built once per holder and reused
 * after that, and the TagData name from the holder is written into the binding's root view.
 */
package mivatia.ai.ui.discover.pages

import android.view.View

import com.drake.brv.BindingAdapter

import java.lang.reflect.InvocationTargetException

import mivatia.ai.arch.net.role.TagData
import mivatia.ai.databinding.ItemCharTagBinding

/**
 * 标签Item的ViewBinding绑定逻辑
 *
 * 功能：
 * 1. 自动将ItemCharTagBinding绑定到ViewHolder
 * 2. 使用反射调用binding方法初始化binding对象
 * 3. 将标签名称设置到rootView（即tagText视图）上
 *
 * 设计模式：独立的Binding绑定类
 * - 实现Kotlin函数类型接口
 * - 被RoleListAdapterSetup统一引用
 * - 使用反射调用项目生成的binding方法
 */
object TagItemBinder : (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        // When holder.c is null, the binding is made by reflectively calling
        // ItemCharTagBinding.bind(View) on itemView and is stored back in holder.c. Otherwise the
        // stored value is cast.
        val cached = holder.c
        val binding: ItemCharTagBinding? = if (cached == null) {
            try {
                val bound = ItemCharTagBinding::class.java
                    .getMethod("bind", View::class.java)
                    .invoke(null, holder.itemView) as? ItemCharTagBinding
                holder.c = bound
                bound
            } catch (e: InvocationTargetException) {
                null
            }
        } else {
            cached as? ItemCharTagBinding
        }
        if (binding != null) {
            binding.rootView.text = holder.d<TagData>().name
        }
    }
}
