package com.bumptech.glide

import android.view.ViewGroup
import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.cancel

/**
 * Listener base type (no members of its own) that also hosts static helpers: subscription SKU
 * periods, executor dispatchers, view-group reset and a main-thread scope for image work.
 */
open class d {

    companion object {

        /** Whether [sku] is a weekly subscription. */
        @JvmStatic
        fun z(sku: String): Boolean = sku.contains("week")

        /** Whether [sku] is a monthly subscription. */
        @JvmStatic
        fun x(sku: String): Boolean = sku.contains("month")

        /** Whether [sku] is a quarterly subscription. */
        @JvmStatic
        fun y(sku: String): Boolean = sku.contains("quarter")

        /** Whether [sku] is a yearly subscription. */
        @JvmStatic
        fun A(sku: String): Boolean = sku.contains("year")

        /** Period name of [sku] for event parameters: "week", "month", "quarter", "year", or the SKU itself. */
        @JvmStatic
        fun M(sku: String): String = when {
            z(sku) -> "week"
            x(sku) -> "month"
            y(sku) -> "quarter"
            A(sku) -> "year"
            else -> sku
        }

        /** A coroutine dispatcher that runs its tasks on [executor]. */
        @JvmStatic
        fun p(executor: Executor): CoroutineDispatcher = executor.asCoroutineDispatcher()

        /** Detaches every child of [viewGroup] (e.g. views just inflated into it) so they can be added elsewhere. */
        @JvmStatic
        fun N(viewGroup: ViewGroup) {
            viewGroup.removeAllViews()
        }

        /** A new main-thread scope for image loading work; release it with [d]. */
        @JvmStatic
        fun b(): CoroutineScope = MainScope()

        /** Cancels everything still running in [scope] (a scope from [b]). */
        @JvmStatic
        fun d(scope: CoroutineScope) {
            scope.cancel(null)
        }
    }
}
