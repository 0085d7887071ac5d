/*
 * Inflates the generating-state layout binding once at construction from the given context, with
 * no parent attached.
 */
package app.ui.state

import android.content.Context
import android.view.LayoutInflater
import mivatia.ai.databinding.LayoutStateGeneratingBinding

/**
 * 生成中状态持有者
 */
class GeneratingStateHolder(context: Context) {
    val binding: LayoutStateGeneratingBinding = LayoutStateGeneratingBinding.inflate(
        LayoutInflater.from(context)
    )
}
