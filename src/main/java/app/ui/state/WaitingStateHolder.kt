/*
 * Inflates the waiting-state layout binding once at construction from the given context, with no
 * parent.
 */
package app.ui.state

import android.content.Context
import android.view.LayoutInflater
import mivatia.ai.databinding.LayoutStateWaitingBinding

/**
 * 等待状态持有者
 */
class WaitingStateHolder(context: Context) {
    val binding: LayoutStateWaitingBinding = LayoutStateWaitingBinding.inflate(
        LayoutInflater.from(context)
    )
}
