// Replacement for BRV (com.drake.brv), not served: how BindingAdapter.setDifferModels compares
// old and new models.
package com.drake.brv.listener

interface ItemDifferCallback {
    fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem

    fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem

    fun getChangePayload(oldItem: Any, newItem: Any): Any? = null

    /** Compares models with equals and sends no payload. */
    companion object DEFAULT : ItemDifferCallback
}
