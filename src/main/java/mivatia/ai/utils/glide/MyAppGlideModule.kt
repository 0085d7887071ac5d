/*
 * Glide app module whose registerComponents appends one entry pairing ConvDrawItem with
 * ByteBuffer, built with z_2(11). Appended entries are tried after any already registered for the
 * same types.
 */
package mivatia.ai.utils.glide

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.google.common.reflect.z_2
import com.bumptech.glide.module.AppGlideModule
import message.ConvDrawItem
import java.nio.ByteBuffer

class MyAppGlideModule : AppGlideModule() {

    override fun registerComponents(
        context: Context,
        glide: Glide,
        registry: Registry
    ) {
        registry.append(
            ConvDrawItem::class.java as Class<Any>,
            ByteBuffer::class.java as Class<Any>,
            z_2(11)
        )
    }


}
