/*
 * Maps each feature scene to the string held in value.
 */
package mivatia.ai.arch.billing

enum class Scene(val value: String) {
    ACCOUNT("account"),
    ALERT_AD("alert_ad"),
    ALERT_USAGE("alert_usage"),
    REWARD_LIMIT("messagesend_limit"),
    EDIT_LIMIT("edit_limit"),
    PIN_LIMIT("pin_limit"),
    VOICE_PLAY_LIMIT("voicelistening_limit"),
    INSPIRATION_LIMIT("inspiration_limit"),
    REGENERATE_LIMIT("regenerate_limit"),
    REMOVE_AD("chat_ads"),
    SWITCH_MODEL("model_switch"),
    /**
     * SWITCH_MODEL and PAID_MODEL_LIMIT share "model_switch", so value alone cannot tell which
     * constant was meant.
     */
    PAID_MODEL_LIMIT("model_switch"),
    PROMOTE_PASSION("model_switch_ads");
}
