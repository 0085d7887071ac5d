package mivatia.ai.ui.vip

/**
 * One row of the VIP rights list (VipRightsExActivity): the shown [title], the [key] it is looked
 * up by in the model-switch state, and whether that right is [enabled].
 */
data class ModelSwitchItem(val title: String, val key: String, val enabled: Boolean) {
    companion object {
        @JvmStatic
        fun create(title: String, key: String, enabled: Boolean) = ModelSwitchItem(title, key, enabled)
    }
}

/**
 * Whether the right named [feature] is switched on in this model-switch state (read by
 * VipRightsExActivity's rights list): the config holds no per-feature switches, so every feature
 * follows [ModelSwitchState.enabled].
 */
operator fun app.config2.ModelSwitchState.get(feature: String): Boolean? = enabled
