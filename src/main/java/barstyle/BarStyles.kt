package barstyle

import com.zackratos.ultimatebarx.ultimatebarx.bean.BarConfig

/** Bar settings for the splash screens: both bars transparent, with the splash drawn behind them. */
object BarStyles {

    @JvmField
    val splashStatusBar: BarConfig.() -> Any? = { transparent() }

    @JvmField
    val splashNavigationBar: BarConfig.() -> Any? = { transparent() }
}
