package image

import android.content.Context
import android.widget.ImageView

/**
 * Loads ad pictures into views for the ad SDK; the SDK installs its default engine at start
 * (app.context.ImpressionTracker.mEngine).
 */
interface ImageEngine {

    fun load(context: Context, view: ImageView, url: String?, options: ImageLoadOptions?)
}
