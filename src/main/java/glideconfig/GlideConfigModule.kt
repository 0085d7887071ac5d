package glideconfig

import com.bumptech.glide.module.AppGlideModule

/**
 * The base of the app's Glide module ([mivatia.ai.utils.glide.MyAppGlideModule]). The image
 * library's own models (HttpUrl, PathUrl, StorageUrl) are registered by its library module,
 * [com.renrafen.glie.UrlModelsModule], before the app module's components.
 */
abstract class GlideConfigModule : AppGlideModule()
