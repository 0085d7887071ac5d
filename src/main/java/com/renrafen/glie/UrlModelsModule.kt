package com.renrafen.glie

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.module.LibraryGlideModule
import com.google.common.reflect.z_2
import java.io.InputStream

/**
 * Glide library module of the image library: lets Glide load its models through
 * [app.model.UrlModelLoader] (the factory kinds of [z_2]: 0 [HttpUrl], 1 [PathUrl], 2 [StorageUrl]).
 */
class UrlModelsModule : LibraryGlideModule() {
    @Suppress("UNCHECKED_CAST")
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        registry.append(HttpUrl::class.java as Class<Any>, InputStream::class.java as Class<Any>, z_2(0))
        registry.append(PathUrl::class.java as Class<Any>, InputStream::class.java as Class<Any>, z_2(1))
        registry.append(StorageUrl::class.java as Class<Any>, InputStream::class.java as Class<Any>, z_2(2))
    }
}
