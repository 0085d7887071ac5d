/*
 * A Firebase ComponentFactory whose kind chooses what create returns. Kind 4 calls the analytics
 * connector registrar's component lambda. Every other kind looks up an Executor under a
 * concurrency qualifier annotation and passes it to com.bumptech.glide.d.p, returning the
 * resulting CoroutineDispatcher. The companion holds one preset instance per kind except 4.
 */
package app.firebase2

import com.google.firebase.components.ComponentContainer
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.Qualified
import kotlinx.coroutines.CoroutineDispatcher
import java.util.concurrent.Executor
import com.google.firebase.annotations.concurrent.Background
import com.google.firebase.annotations.concurrent.Blocking
import com.google.firebase.annotations.concurrent.Lightweight
import com.google.firebase.annotations.concurrent.UiThread
/**
 * Creates a dispatcher for the executor registered under a qualifier, selected by [kind].
 * Kind 4 delegates to the analytics connector registrar instead.
 */
class ExecutorProvider(val kind: Int) :
    ComponentFactory<Any?> {

    override fun create(componentContainer: ComponentContainer): Any? {
        // The return type is Any? so that create can return either the registrar's result or a
        // dispatcher.
        when (kind) {
            4 -> return AnalyticsConnectorRegistrar.`_lambda$getComponents$0`(componentContainer)
            else -> return createExecutor(componentContainer)
        }
    }

    /**
     * Calling this directly with kind 4 falls to the else branch and resolves the Lightweight
     * executor.
     */
    fun createExecutor(container: ComponentContainer): CoroutineDispatcher {
        when (kind) {
            0 -> {
                val delegate =
                    container.get(Qualified(Blocking::class.java, Executor::class.java)) as Executor
                return com.bumptech.glide.d.p(delegate)
            }
            1 -> {
                val delegate: Executor =
                    container.get(Qualified(UiThread::class.java, Executor::class.java)) as Executor
                return com.bumptech.glide.d.p(delegate)
            }
            2 -> {
                val delegate = container.get(Qualified(Background::class.java, Executor::class.java)) as Executor
                return com.bumptech.glide.d.p(delegate)
            }
            3 -> {
                val delegate = container.get(Qualified(Lightweight::class.java, Executor::class.java)) as Executor
                return com.bumptech.glide.d.p(delegate)
            }
            // Kinds 5, 6 and 7 resolve the same qualifiers as kinds 0, 1 and 2.
            5 -> {
                val delegate = container.get(Qualified(Blocking::class.java, Executor::class.java)) as Executor
                return com.bumptech.glide.d.p(delegate)
            }
            6 -> {
                val delegate: Executor =
                    container.get(Qualified(UiThread::class.java, Executor::class.java)) as Executor
                return com.bumptech.glide.d.p(delegate)
            }
            7 -> {
                val delegate = container.get(Qualified(Background::class.java, Executor::class.java)) as Executor
                return com.bumptech.glide.d.p(delegate)
            }
            else -> {
                val delegate = container.get(Qualified(Lightweight::class.java, Executor::class.java)) as Executor
                return com.bumptech.glide.d.p(delegate)
            }
        }
    }

    /**
     * The preset qualifiers are: kinds 0 and 5 Blocking, 1 and 6 UiThread, 2 and 7 Background, and
     * 3 and 8 Lightweight. liteExecutor is kind 6 and so resolves UiThread.
     */
    companion object {
        @JvmField
        val blockingExecutor: ExecutorProvider = ExecutorProvider(0)
        @JvmField
        val uiExecutor: ExecutorProvider = ExecutorProvider(1)
        @JvmField
        val backgroundExecutor: ExecutorProvider = ExecutorProvider(2)
        @JvmField
        val lightweightExecutor: ExecutorProvider = ExecutorProvider(3)
        @JvmField
        val blockingDaemonExecutor: ExecutorProvider = ExecutorProvider(5)
        @JvmField
        val liteExecutor: ExecutorProvider = ExecutorProvider(6)
        @JvmField
        val uiDaemonExecutor: ExecutorProvider = ExecutorProvider(7)
        @JvmField
        val backgroundDaemonExecutor: ExecutorProvider = ExecutorProvider(8)
    }
}
