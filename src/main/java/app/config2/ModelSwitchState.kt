/*
 * Immutable snapshot whose enabled is computed once at construction, so changed inputs need a new
 * instance.
 */
package app.config2

import mivatia.ai.arch.config.impl.ModelSwitchConfig

class ModelSwitchState(
    val config: ModelSwitchConfig.Config,
    abTestEnabled: Boolean,
    userAge: Int,
    chatCount: Int
) {
    val enabled = config.enable && abTestEnabled && userAge > 1 && chatCount >= config.showAtRole
}
