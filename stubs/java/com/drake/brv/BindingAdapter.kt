// Replacement for BRV (com.github.liangjingkanji:BRV, com.drake.brv), which is JitPack-only and not
// served: a RecyclerView adapter that maps each model to an item layout, binds through the app's
// ViewBinding classes and wires clicks. Besides the public names, it carries the R8-renamed members
// the app calls (typePool `i`, interfacePool `j`, onCreate `d_3`, onBind `e`/`e_3`, models `r`,
// footers `p`, differ callback `s`, functions `a`/`b`/`d`/`e`/`h`/`i`/`m`/`n`/`o`/`p`/`r`, and the
// holder's `a`/`c`/`d`).
package com.drake.brv

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.drake.brv.listener.ItemDifferCallback
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Modifier
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlin.reflect.typeOf

open class BindingAdapter : RecyclerView.Adapter<BindingAdapter.BindingViewHolder>() {

    // ---------------------------------------------------------------- types

    /** Model type -> layout function; `put` also takes a `{ model, position -> layout }` lambda. */
    class TypePool : LinkedHashMap<KType, Any.(Int) -> Int>() {
        fun interface Layout {
            fun layoutOf(model: Any, position: Int): Int
        }

        fun put(key: KType, value: Layout): (Any.(Int) -> Int)? {
            val block: Any.(Int) -> Int = { position -> value.layoutOf(this, position) }
            return put(key, block)
        }
    }

    /** Model type -> layout for exact classes (R8 name `i`). */
    val typePool = TypePool()

    /** Model type -> layout for interfaces; every implementation matches (R8 name `j`). */
    val interfacePool = TypePool()

    val i: TypePool get() = typePool
    val j: TypePool get() = interfacePool

    /** Registers [layout] for models of type [M] (an interface covers all its implementations). */
    inline fun <reified M> addType(@LayoutRes layout: Int) {
        val pool = if (Modifier.isInterface(M::class.java.modifiers)) interfacePool else typePool
        pool[typeOf<M>()] = { layout }
    }

    /** Registers a function choosing the layout of each [M] model from the model and its position. */
    inline fun <reified M> addType(noinline block: M.(position: Int) -> Any?) {
        val pool = if (Modifier.isInterface(M::class.java.modifiers)) interfacePool else typePool
        pool[typeOf<M>()] = { position -> block(this as M, position) as Int }
    }

    private fun layoutOf(model: Any?, position: Int): Int {
        if (model != null) {
            val modelClass = model.javaClass
            for ((type, block) in typePool) {
                if (classOf(type) == modelClass) return model.block(position)
            }
            for ((type, block) in interfacePool) {
                if (classOf(type)?.isInstance(model) == true) return model.block(position)
            }
            // Subclasses of a registered class use its layout.
            for ((type, block) in typePool) {
                if (classOf(type)?.isInstance(model) == true) return model.block(position)
            }
        }
        throw IllegalStateException(
            "No item layout for model ${model?.javaClass?.name} at $position: call addType<T>(layout)"
        )
    }

    private fun classOf(type: KType): Class<*>? = (type.classifier as? KClass<*>)?.javaObjectType

    // ---------------------------------------------------------------- callbacks

    private var onCreateBlock: (BindingViewHolder.(viewType: Int) -> Unit)? = null
    private var onBindBlock: (BindingViewHolder.() -> Unit)? = null
    private val clickListeners = LinkedHashMap<Int, BindingViewHolder.(Int) -> Unit>()
    private val fastClickListeners = LinkedHashMap<Int, BindingViewHolder.(Int) -> Unit>()
    private val longClickListeners = LinkedHashMap<Int, BindingViewHolder.(Int) -> Unit>()

    /** Runs once for every created holder, with the view type (its layout id). */
    fun onCreate(block: BindingViewHolder.(viewType: Int) -> Unit) {
        onCreateBlock = block
    }

    /** Runs every time a holder is bound to a model. */
    fun onBind(block: BindingViewHolder.() -> Unit) {
        onBindBlock = block
    }

    /** Click listener for the views with these ids (the item view itself when it has the id). */
    fun onClick(@IdRes vararg id: Int, block: BindingViewHolder.(viewId: Int) -> Unit) {
        for (viewId in id) {
            fastClickListeners.remove(viewId)
            clickListeners[viewId] = block
        }
    }

    /** Same as onClick, for a `{ holder, viewId -> }` lambda. */
    fun interface ClickListener {
        fun onClick(holder: BindingViewHolder, viewId: Int)
    }

    fun onClick(@IdRes vararg id: Int, block: ClickListener) {
        onClick(*id) { viewId -> block.onClick(this, viewId) }
    }

    /** Long-click listener for the views with these ids. */
    fun onLongClick(@IdRes vararg id: Int, block: BindingViewHolder.(viewId: Int) -> Unit) {
        for (viewId in id) longClickListeners[viewId] = block
    }

    /** `R.id.x.onClick { }` inside a setup block. */
    fun @receiver:IdRes Int.onClick(block: BindingViewHolder.(viewId: Int) -> Unit) {
        onClick(this, block = block)
    }

    /** onCreate callback (R8 name `d_3`). */
    var d_3: (BindingViewHolder.(Int) -> Unit)?
        get() = onCreateBlock
        set(value) {
            onCreateBlock = value
        }

    /** onBind callback (R8 name `e`). */
    var e: (BindingViewHolder.() -> Unit)?
        get() = onBindBlock
        set(value) {
            onBindBlock = value
        }

    /** onBind callback, as ChatFragment names it. */
    var e_3: (BindingViewHolder.() -> Unit)?
        get() = onBindBlock
        set(value) {
            onBindBlock = value
        }

    /** onBind (R8 name `m`). */
    fun m(block: BindingViewHolder.() -> Unit) = onBind(block)

    /** onClick for one id (R8 name `o`). */
    fun o(@IdRes id: Int, block: BindingViewHolder.(Int) -> Unit) = onClick(id, block = block)

    /** onClick for several ids (R8 name `o`). */
    fun o(ids: IntArray, block: BindingViewHolder.(Int) -> Unit) = onClick(*ids, block = block)

    /** onFastClick (R8 name `n`): a click listener without the repeat-click throttle. */
    fun n(@IdRes id: Int, block: BindingViewHolder.(Int) -> Unit) {
        clickListeners.remove(id)
        fastClickListeners[id] = block
    }

    /** onLongClick for one id (R8 name `p`). */
    fun p(@IdRes id: Int, block: BindingViewHolder.(Int) -> Unit) = onLongClick(id, block = block)

    // ---------------------------------------------------------------- data

    private var _models: ArrayList<Any?>? = null
    private val _headers = ArrayList<Any?>()
    private val _footers = ArrayList<Any?>()

    /**
     * The list models. An ArrayList is kept as it is (changes to it show after a notify); any
     * other list is copied. Setting it redraws the whole list.
     */
    var models: List<Any?>?
        get() = _models
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            _models = toArrayList(value)
            notifyDataSetChanged()
        }

    /** The models as a mutable list; an adapter without models gets an empty one. */
    val mutable: ArrayList<Any?>
        get() = _models ?: ArrayList<Any?>().also { _models = it }

    /** models (R8 name `r`). */
    var r: List<Any?>?
        get() = models
        set(value) {
            models = value
        }

    /** Sets the models (R8 name `r`). */
    fun r(models: List<Any?>?) {
        this.models = models
    }

    val modelCount: Int get() = _models?.size ?: 0

    /** modelCount (R8 name `i`). */
    fun i(): Int = modelCount

    /**
     * Adds [models] at [index] (-1: at the end) of the list models; with [animation] only the
     * inserted range is notified, else the whole list is redrawn.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun addModels(models: List<Any?>?, animation: Boolean = true, index: Int = -1) {
        if (models.isNullOrEmpty()) return
        val list = mutable
        val at = if (index < 0 || index > list.size) list.size else index
        list.addAll(at, models)
        if (animation) {
            notifyItemRangeInserted(headerCount + at, models.size)
        } else {
            notifyDataSetChanged()
        }
    }

    var footers: List<Any?>
        get() = _footers
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            val copy = ArrayList(value)
            _footers.clear()
            _footers.addAll(copy)
            notifyDataSetChanged()
        }

    /** footers (R8 name `p`). */
    var p: List<Any?>
        get() = footers
        set(value) {
            footers = value
        }

    val headerCount: Int get() = _headers.size
    val footerCount: Int get() = _footers.size

    fun isHeader(position: Int): Boolean = position in 0 until headerCount

    fun isFooter(position: Int): Boolean =
        headerCount + modelCount <= position && position < itemCount

    /** Adds a header at [index] among the headers (-1: after the last header). */
    @SuppressLint("NotifyDataSetChanged")
    fun addHeader(model: Any?, index: Int = -1, animation: Boolean = false) {
        val at = if (index < 0 || index > _headers.size) _headers.size else index
        _headers.add(at, model)
        if (animation) notifyItemInserted(at) else notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clearHeader(animation: Boolean = false) {
        val count = headerCount
        if (count == 0) return
        _headers.clear()
        if (animation) notifyItemRangeRemoved(0, count) else notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clearFooter(animation: Boolean = false) {
        val count = footerCount
        if (count == 0) return
        val start = headerCount + modelCount
        _footers.clear()
        if (animation) notifyItemRangeRemoved(start, count) else notifyDataSetChanged()
    }

    /** Adds a footer at [index] among the footers (-1: after the last footer). */
    @SuppressLint("NotifyDataSetChanged")
    fun addFooter(model: Any?, index: Int = -1, animation: Boolean = false) {
        val at = if (index < 0 || index > _footers.size) _footers.size else index
        _footers.add(at, model)
        if (animation) notifyItemInserted(headerCount + modelCount + at) else notifyDataSetChanged()
    }

    // The chat lists are laid out reversed (newest message at the bottom), so their footers are
    // the rows above the oldest message: the role's card, intro and greeting go there.

    /** addFooter(model, index, animation) (R8 name `a`, index first). */
    fun a(index: Int, model: Any?, animation: Boolean) = addFooter(model, index, animation)

    /** clearFooter (R8 name `d`). */
    fun d(animation: Boolean) = clearFooter(animation)

    /** clearHeader (R8 name `e`). */
    fun e(animation: Boolean) = clearHeader(animation)

    /** The header, model or footer at adapter [position]. */
    @Suppress("UNCHECKED_CAST")
    fun <M> getModel(position: Int): M {
        val models = _models
        return when {
            isHeader(position) -> _headers[position]
            models != null && position - headerCount in models.indices -> models[position - headerCount]
            else -> _footers[position - headerCount - modelCount]
        } as M
    }

    /** getModel(position) (R8 name `h`). */
    fun <M> h(position: Int): M = getModel(position)

    // ---------------------------------------------------------------- diff

    /** Decides item identity and contents for [setDifferModels] (R8 name `s`). */
    var itemDifferCallback: ItemDifferCallback = ItemDifferCallback.DEFAULT

    var s: ItemDifferCallback
        get() = itemDifferCallback
        set(value) {
            itemDifferCallback = value
        }

    /**
     * Replaces the models with [newModels] and notifies only the changed rows, as computed by
     * DiffUtil with [itemDifferCallback]. The update is applied on the main thread; then
     * [commitCallback] runs.
     */
    fun setDifferModels(newModels: List<Any?>?, detectMoves: Boolean = true, commitCallback: Runnable? = null) {
        val oldList: List<Any?> = _models?.toList() ?: emptyList()
        val newArray = toArrayList(newModels)
        val newList: List<Any?> = newArray ?: emptyList()
        val callback = itemDifferCallback
        val result = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = oldList.size
            override fun getNewListSize() = newList.size
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                val o = oldList[oldItemPosition]
                val n = newList[newItemPosition]
                return if (o != null && n != null) callback.areItemsTheSame(o, n) else o == n
            }

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                val o = oldList[oldItemPosition]
                val n = newList[newItemPosition]
                return if (o != null && n != null) callback.areContentsTheSame(o, n) else o == n
            }

            override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
                val o = oldList[oldItemPosition]
                val n = newList[newItemPosition]
                return if (o != null && n != null) callback.getChangePayload(o, n) else null
            }
        }, detectMoves)
        val apply = Runnable {
            _models = newArray
            val offset = headerCount
            result.dispatchUpdatesTo(object : ListUpdateCallback {
                override fun onInserted(position: Int, count: Int) =
                    notifyItemRangeInserted(position + offset, count)

                override fun onRemoved(position: Int, count: Int) =
                    notifyItemRangeRemoved(position + offset, count)

                override fun onMoved(fromPosition: Int, toPosition: Int) =
                    notifyItemMoved(fromPosition + offset, toPosition + offset)

                override fun onChanged(position: Int, count: Int, payload: Any?) =
                    notifyItemRangeChanged(position + offset, count, payload)
            })
            commitCallback?.run()
        }
        val main = Looper.getMainLooper()
        if (Looper.myLooper() == main) apply.run() else Handler(main).post(apply)
    }

    @Suppress("UNCHECKED_CAST")
    private fun toArrayList(list: List<Any?>?): ArrayList<Any?>? = when (list) {
        null -> null
        is ArrayList<*> -> list as ArrayList<Any?>
        else -> ArrayList(list)
    }

    // ---------------------------------------------------------------- RecyclerView.Adapter

    override fun getItemCount(): Int = headerCount + modelCount + footerCount

    override fun getItemViewType(position: Int): Int = layoutOf(getModel<Any?>(position), position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        val holder = BindingViewHolder(itemView)
        for ((id, block) in clickListeners) {
            // findViewById also matches the item view itself.
            val view = itemView.findViewById<View>(id) ?: continue
            var lastClick = 0L
            view.setOnClickListener {
                val now = SystemClock.elapsedRealtime()
                if (now - lastClick >= CLICK_THROTTLE_MS) {
                    lastClick = now
                    holder.block(id)
                }
            }
        }
        for ((id, block) in fastClickListeners) {
            val view = itemView.findViewById<View>(id) ?: continue
            view.setOnClickListener { holder.block(id) }
        }
        for ((id, block) in longClickListeners) {
            val view = itemView.findViewById<View>(id) ?: continue
            view.setOnLongClickListener {
                holder.block(id)
                true
            }
        }
        onCreateBlock?.invoke(holder, viewType)
        return holder
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder.bind(getModel(position))
        onBindBlock?.invoke(holder)
    }

    companion object {
        /** Clicks on the same view closer together than this are dropped. */
        const val CLICK_THROTTLE_MS = 500L

        /**
         * addFooter(model) with the default index and no animation (R8 `addFooter$default`; the
         * default-argument [mask] is not needed).
         */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun b(adapter: BindingAdapter, model: Any?, mask: Int) {
            adapter.addFooter(model)
        }
    }

    // ---------------------------------------------------------------- holder

    inner class BindingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val context: Context = itemView.context

        /** context (R8 name `a`). */
        val a: Context get() = context

        /** The ViewBinding created for this holder, cached by getBinding (R8 name `c`). */
        var viewBinding: ViewBinding? = null

        var c: ViewBinding?
            get() = viewBinding
            set(value) {
                viewBinding = value
            }

        private var model: Any? = null

        internal fun bind(model: Any?) {
            this.model = model
        }

        /** The model bound to this holder. */
        @Suppress("UNCHECKED_CAST")
        fun <M> getModel(): M = model as M

        /** getModel (R8 name `d`). */
        fun <M> d(): M = getModel()

        inline fun <reified M> getModelOrNull(): M? = getModel<Any?>() as? M

        /** Position among the models, without the headers. */
        val modelPosition: Int get() = layoutPosition - headerCount

        /** modelPosition (R8 name `c`). */
        fun c(): Int = modelPosition

        /** The view with [id] in the item (unchecked: null when the item has no such view). */
        fun <V : View> findView(@IdRes id: Int): V = unchecked(itemView.findViewById<View>(id))

        /** An unchecked cast with no null check, so a missing view reaches the caller as null. */
        @Suppress("UNCHECKED_CAST")
        private fun <T> unchecked(value: Any?): T = value as T

        /** [B].bind(itemView), created once per holder by reflection and cached. */
        inline fun <reified B : ViewBinding> getBinding(): B {
            val cached = viewBinding
            if (cached is B) return cached
            val method = B::class.java.getMethod("bind", View::class.java)
            val binding = try {
                method.invoke(null, itemView) as B
            } catch (e: InvocationTargetException) {
                throw e.targetException
            }
            viewBinding = binding
            return binding
        }

        /**
         * Like [getBinding], but null when the item layout does not fit [B] or the cached binding
         * is of another type.
         */
        inline fun <reified B : ViewBinding> getBindingOrNull(): B? {
            val cached = viewBinding
            if (cached != null) return cached as? B
            return try {
                (B::class.java.getMethod("bind", View::class.java).invoke(null, itemView) as? B)
                    ?.also { viewBinding = it }
            } catch (e: InvocationTargetException) {
                null
            }
        }
    }
}
