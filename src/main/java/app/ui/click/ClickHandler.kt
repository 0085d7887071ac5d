package app.ui.click

import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import java.io.IOException

/**
 * Points a media reader at its data source (a frame retriever for thumbnails, an extractor for
 * track data), as com.google.common.reflect.z_2 implements it for ParcelFileDescriptor sources.
 */
interface ClickHandler {
    fun setRetrieverSource(retriever: MediaMetadataRetriever, source: Any)

    @Throws(IOException::class)
    fun setExtractorSource(extractor: MediaExtractor, source: Any)
}
