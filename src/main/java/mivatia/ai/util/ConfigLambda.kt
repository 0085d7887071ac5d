/*
 * A function object whose behaviour depends on kind, with shared instances in the companion. Kind
 * 0 parses a string and stores whether the number is positive, kind 1 returns false, kinds 2 and 3
 * make a BarConfig transparent, and any other kind formats a number as two hex digits.
 */
package mivatia.ai.util

import app.login.PrefBooleanWriter
import app.prefs.CompetingAppsReporter
import app.ui.UiUtils
import util.ExecutorUtils
import com.zackratos.ultimatebarx.ultimatebarx.bean.BarConfig

class ConfigLambda(private val kind: Int): kotlin.jvm.internal.Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when(this.kind) {
            0 -> {
                (p1 as String).toIntOrNull()?.also {
                    ExecutorUtils.withPrefs(CompetingAppsReporter.prefs, PrefBooleanWriter(it > 0, 1))
                    UiUtils.showToastMessage("save success")
                }
                Unit
            }
            1 -> {
                false
            }
            2 -> {
                (p1 as BarConfig).apply {
                    when(kind) {
                        2 -> transparent()
                        else -> transparent()
                    }
                }
                Unit
            }
            3 -> {
                (p1 as BarConfig).apply {
                    when(kind) {
                        2 -> transparent()
                        else -> transparent()
                    }
                }
                Unit
            }
            else -> {
                // The value is cut to a byte first: 255 becomes -1 and prints as "ff", and 10
                // prints as "0a".
                String.format("%02x", (p1 as Number).toByte())
            }
        }
    }

    companion object {
        val intSaver = ConfigLambda(0)
        val falseProvider = ConfigLambda(1)
        val statusBarDefault = ConfigLambda(2)
        val statusBarAlt = ConfigLambda(3)

        init {
            ConfigLambda(4)
        }
    }
}
