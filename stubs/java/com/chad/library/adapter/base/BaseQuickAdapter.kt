// Replacement for BaseRecyclerViewAdapterHelper 3.x (com.github.CymChad, JitPack), not served:
// a RecyclerView adapter over a list that inflates one item layout, binds rows through convert()
// and reports row clicks.
package com.chad.library.adapter.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.lang.reflect.ParameterizedType

/**
 * Keeps only the list, one item layout and row clicks: unlike BaseRecyclerViewAdapterHelper 3.x,
 * it has no headers, footers, empty view, load-more or animations, and no call to replace or add
 * to the list.
 */
abstract class BaseQuickAdapter<T, VH : BaseViewHolder>(
    private val layoutResId: Int,
    data: MutableList<T>? = null
) : RecyclerView.Adapter<VH>() {

    private val data: MutableList<T> = data ?: ArrayList()

    private var onItemClickListener: OnItemClickListener? = null

    protected abstract fun convert(holder: VH, item: T)

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        onItemClickListener = listener
    }

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val view = LayoutInflater.from(parent.context).inflate(layoutResId, parent, false)
        val holder = createBaseViewHolder(view)
        view.setOnClickListener { v ->
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) {
                onItemClickListener?.onItemClick(this, v, position)
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        convert(holder, data[position])
    }

    /** Builds the subclass's declared holder type through its (View) constructor. */
    @Suppress("UNCHECKED_CAST")
    protected open fun createBaseViewHolder(view: View): VH {
        val type = holderClass()
        if (type != null && type != BaseViewHolder::class.java) {
            val constructor = type.getDeclaredConstructor(View::class.java)
            constructor.isAccessible = true
            return constructor.newInstance(view) as VH
        }
        return BaseViewHolder(view) as VH
    }

    private fun holderClass(): Class<*>? {
        var type: Class<*>? = javaClass
        while (type != null && type != BaseQuickAdapter::class.java) {
            val generic = type.genericSuperclass
            if (generic is ParameterizedType && generic.rawType == BaseQuickAdapter::class.java) {
                val argument = generic.actualTypeArguments[1]
                val raw = if (argument is ParameterizedType) argument.rawType else argument
                return if (raw is Class<*> && BaseViewHolder::class.java.isAssignableFrom(raw)) raw else null
            }
            type = type.superclass
        }
        return null
    }
}
