/*
 * Holds a Gson-parsed config with an enable flag and three integer display settings; @b maps each
 * JSON key to a field and @Keep retains the class for reflective parsing.
 */
package mivatia.ai.arch.config.impl

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as b

object ModelSwitchConfig {
    @Keep
    data class Config(
        @b("enable")
        val enable: Boolean,
        @b("show_at_role")
        val showAtRole: Int,
        @b("show_at_conv")
        val showAtConv: Int,
        @b("show_limit")
        val showLimit: Int,
    )
}
