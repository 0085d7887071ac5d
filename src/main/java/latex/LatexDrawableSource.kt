package latex

import io.noties.markwon.image.AsyncDrawable
import io.noties.markwon.image.AsyncDrawableLoader
import io.noties.markwon.image.ImageSize
import io.noties.markwon.image.ImageSizeResolver

/** A latex formula waiting to be drawn: [destination] is the latex source, [isBlock] block or inline. */
class LatexDrawableSource(
    latex: String,
    loader: AsyncDrawableLoader,
    resolver: ImageSizeResolver,
    size: ImageSize?,
    val isBlock: Boolean,
) : AsyncDrawable(latex, loader, resolver, size)
