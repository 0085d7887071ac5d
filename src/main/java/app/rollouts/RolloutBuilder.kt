/*
 * Gathers a rollout's id, variant, parameter key, value and template version in public fields,
 * then builds one assignment from them.
 */
package app.rollouts

import rollouts.RolloutAssignment

/**
 * Builds one [RolloutAssignment]. Bit 1 of [flags] says the template version was set; [build]
 * fails with IllegalStateException naming every required property that is missing.
 */
class RolloutBuilder {
    @JvmField
    var rolloutId: String? = null

    @JvmField
    var variantId: String? = null

    @JvmField
    var parameterKey: String? = null

    @JvmField
    var parameterValue: String? = null

    /**
     * Setting this needs flags set to 1 as well; otherwise build reports it as missing.
     */
    @JvmField
    var templateVersion: Long = 0

    @JvmField
    var flags: Int = 0

    fun build(): RolloutAssignment {
        val id = rolloutId
        val variant = variantId
        val key = parameterKey
        val value = parameterValue
        // The build succeeds only when flags is exactly 1 and all four strings are non-null.
        if (flags == 1 && id != null && variant != null && key != null && value != null) {
            return RolloutAssignment(id, variant, key, value, templateVersion)
        }
        val missing = StringBuilder()
        if (id == null) missing.append(" rolloutId")
        if (variant == null) missing.append(" variantId")
        if (key == null) missing.append(" parameterKey")
        if (value == null) missing.append(" parameterValue")
        // For example, all strings set with flags 0 gives "Missing required properties:
        // templateVersion".
        if (flags and 1 == 0) missing.append(" templateVersion")
        throw IllegalStateException("Missing required properties:$missing")
    }
}
