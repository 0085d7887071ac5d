/*
 * Fills one role card. The ItemRoleBinding is made by reflection on first bind and cached in
 * holder.c. The role's name, brief intro, connectors and tags then go into their views, and the
 * card image is loaded with Glide over a thumbnail request for the same URL.
 */
package mivatia.ai.ui.discover.pages

import android.graphics.drawable.Drawable
import android.view.View
import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.RequestBuilder
import com.drake.brv.BindingAdapter

import java.lang.reflect.InvocationTargetException

import app.ui.disableChangeAnimations
import mivatia.ai.arch.net.role.RoleInfo
import mivatia.ai.databinding.ItemRoleBinding

/**
 * 角色列表Item的ViewBinding绑定逻辑
 *
 * 功能：
 * 1. 自动将ItemRoleBinding绑定到ViewHolder
 * 2. 使用反射调用binding方法初始化binding对象
 * 3. 将角色数据（name、briefIntro、connectors、tags、cardImage）设置到View上
 * 4. 初始化标签RecyclerView（使用SingleLineHorizontalLayoutManager）
 * 5. 加载角色卡片图片（使用Glide和缩放预览加载策略）
 *
 * 设计模式：独立的Binding适配器类
 * - 实现Kotlin函数类型接口，接收holder参数
 * - 使用反射调用项目生成的binding方法
 * - 支持图片加载和标签初始化
 */
class RoleItemBinder(
    private val fragment: RoleListFragment
) : (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        // Same caching as TagItemBinder: reflection runs only while holder.c is null, and an
        // exception inside bind leaves binding null and the whole card unchanged.
        val cached = holder.c
        val binding: ItemRoleBinding? = if (cached == null) {
            try {
                val bound = ItemRoleBinding::class.java
                    .getMethod("bind", View::class.java)
                    .invoke(null, holder.itemView) as? ItemRoleBinding
                holder.c = bound
                bound
            } catch (e: InvocationTargetException) {
                null
            }
        } else {
            cached as? ItemRoleBinding
        }
        if (binding != null) {
            val roleInfo = holder.d<RoleInfo>()
            val subtitleText = roleInfo.name
            binding.subtitleText.submitText(subtitleText)

            val titleText = binding.titleText
            // The text-changed callback is set to null before the new intro renders, so no
            // callback set earlier stays attached to this recycled view.
            titleText.setOnTextChanged(null)
            titleText.renderText(fragment.lifecycleScope, roleInfo.briefIntro)

            binding.tagText.text = roleInfo.connectors.toString()

            val recyclerView = binding.rvTags
            recyclerView.disableChangeAnimations()
            // A new SingleLineHorizontalLayoutManager is set on every bind, so the tag row is laid
            // out again as one line that does not scroll.
            recyclerView.layoutManager = SingleLineHorizontalLayoutManager(recyclerView.context)
            recyclerView.setHasFixedSize(true)
            com.facebook.share.internal.d.H0(recyclerView, RoleListAdapterSetup).r(roleInfo.tags)

            val requestManager = com.bumptech.glide.c_2.g(fragment)
            val backgroundImage = binding.image
            requestManager.n(com.bumptech.glide.m_2(backgroundImage))
            // 低分辨率缩略图作为预览
            val thumbnailRequest = com.bumptech.glide.c_2.e(holder.a)
                .s(roleInfo.cardImage)
                .z(0.05f) as RequestBuilder<Drawable>
            // The main request is built from the fragment and the thumbnail request from holder.a;
            // both load roleInfo.cardImage into the same image view.
            val imageRequest = com.bumptech.glide.c_2.g(fragment).s(roleInfo.cardImage)
                .X(thumbnailRequest)
            val transitionOptions = f0.c_2()
            transitionOptions.a = m0.a(300, false)
            imageRequest.Y(transitionOptions).N(backgroundImage)
        }
    }
}
