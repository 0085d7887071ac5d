package mivatia.ai.ui.views.gallery.preview

import androidx.viewpager2.widget.ViewPager2
import mivatia.ai.databinding.ViewPhotoPreviewBinding

/**
 * Keeps the popup's current page (and with it the page dots) in step with the pager as the user
 * swipes between photos.
 */
class PagerPageChangeCallback(
    private val popup: PhotoPreviewPopup,
    private val binding: ViewPhotoPreviewBinding
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        popup.onPageSelected(position)
    }
}
