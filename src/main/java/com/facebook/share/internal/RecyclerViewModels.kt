package com.facebook.share.internal

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.setup

/** Creates a [BindingAdapter], configures it with [block] and sets it on this list. */
fun RecyclerView.bindingAdapter(block: BindingAdapter.(RecyclerView) -> Unit): BindingAdapter =
    setup(block)

/** The models of this list's [BindingAdapter]; null while the list has no adapter. */
val RecyclerView.models: List<Any?>?
    get() = (adapter as? BindingAdapter)?.models

/** Replaces the models of this list's [BindingAdapter] with [list]. */
fun RecyclerView.submitList(list: List<Any?>?) {
    (adapter as BindingAdapter).models = list
}
