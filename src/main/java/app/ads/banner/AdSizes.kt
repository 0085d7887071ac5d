package app.ads.banner

import android.content.Context
import com.lanbelor.ads.avazusdk.banner.AdSize
import landavik.click.DensityUtils

/** The banner height in pixels for the display of [context]. */
fun AdSize.getHeightInPixels(context: Context): Int = DensityUtils.dpToPx(context, height.toFloat())
