/*
 * Fragment for picture-style interstitials that shows the ad's icon, title and description, plus a
 * small cover image when there is no large picture. newInstance stores the ad in the arguments
 * bundle, onCreate reads it back, and onViewCreated binds the views and loads the images. The
 * icon's presence also sets the text block's left margin. It pairs with the activity's background:
 * when the large picture is missing, the small picture appears both there and here.
 */
package com.lanbelor.ads.avazusdk.interstitial

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.RestrictTo
import androidx.fragment.app.Fragment
import com.lanbelor.ads.avazusdk.R
import com.lanbelor.ads.avazusdk.data.SimpleAdData
import image.ImageLoadOptions
import loader.ImageLoader
import landavik.click.DensityUtils

@RestrictTo(RestrictTo.Scope.LIBRARY)
open class InterstitialPicFragment : Fragment() {

    companion object {
        private const val KEY_DATA = "KEY_DATA"

        /**
         * Passing the ad through arguments instead of a constructor lets it survive when the
         * system recreates the fragment with its no-argument constructor.
         */
        @JvmStatic
        fun newInstance(data: SimpleAdData): InterstitialPicFragment {
            return InterstitialPicFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(KEY_DATA, data)
                }
            }
        }
    }

    private lateinit var adData: SimpleAdData

    private lateinit var iconView: ImageView
    private lateinit var textContentView: LinearLayout
    private lateinit var titleView: TextView
    private lateinit var descView: TextView
    private lateinit var smallCoverView: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both !! throw if the fragment was created without newInstance or without the parcelable.
        adData = arguments!!.getParcelable<SimpleAdData>(KEY_DATA)!!
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_interstitial_style_pic, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        iconView = view.findViewById(R.id.iconView)
        textContentView = view.findViewById(R.id.textContentView)
        titleView = view.findViewById(R.id.titleView)
        descView = view.findViewById(R.id.descView)
        smallCoverView = view.findViewById(R.id.smallCoverView)

        // The margin follows the icon: 0 when it is hidden, so the text starts at the left edge,
        // or 30dp when it is shown. The layoutParams are assigned back below so the changed margin
        // takes effect.
        val textContentLP = textContentView.layoutParams as ViewGroup.MarginLayoutParams
        // TextUtils.isEmpty is true for both null and "", so either hides the icon.
        if (TextUtils.isEmpty(adData.adIcon)) {
            iconView.visibility = View.GONE
            textContentLP.leftMargin = 0
        } else {
            iconView.visibility = View.VISIBLE
            val options = ImageLoadOptions()
            // The icon gets a 2dp white border converted to pixels for this screen, and the flag
            // with value 8 is not used here; OR adds the bit with value 4 to any flags already
            // set.
            options.border = DensityUtils.dpToPx(requireActivity(), 2f)
            options.borderColor = Color.WHITE
            options.flags = options.flags or 4
            ImageLoader.load(host = this, view = iconView, url = adData.adIcon, options = options)
            textContentLP.leftMargin = DensityUtils.dpToPx(requireActivity(), 30f)
        }
        textContentView.layoutParams = textContentLP
        titleView.text = adData.adTitle
        descView.text = adData.adDesc

        // With a large picture present, the activity already shows it as the background, so the
        // cover stays hidden.
        if (TextUtils.isEmpty(adData.adLargePic)) {
            smallCoverView.visibility = View.VISIBLE
            // The result of the gif check is not used.
            adData.adSmallPic.lowercase().endsWith(".gif")
            ImageLoader.load(host = this, view = smallCoverView,
                url = adData.adSmallPic)
        } else {
            smallCoverView.visibility = View.GONE
        }
    }
}
