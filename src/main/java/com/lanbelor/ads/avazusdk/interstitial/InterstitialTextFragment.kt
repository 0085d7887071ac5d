/*
 * Fragment for text-style interstitials that shows the ad's optional icon, title and description.
 * newInstance puts the ad in the arguments bundle, onCreate reads it back, and onViewCreated binds
 * the three views and loads the icon. Unlike the picture fragment, it has no cover image and makes
 * no margin change.
 */
package com.lanbelor.ads.avazusdk.interstitial

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.RestrictTo
import androidx.fragment.app.Fragment
import com.lanbelor.ads.avazusdk.R
import com.lanbelor.ads.avazusdk.data.SimpleAdData
import image.ImageLoadOptions
import loader.ImageLoader
import landavik.click.DensityUtils

@RestrictTo(RestrictTo.Scope.LIBRARY)
open class InterstitialTextFragment : Fragment() {

    companion object {
        private const val KEY_DATA = "KEY_DATA"

        @JvmStatic
        fun newInstance(data: SimpleAdData): InterstitialTextFragment {
            return InterstitialTextFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(KEY_DATA, data)
                }
            }
        }
    }

    private lateinit var adData: SimpleAdData

    private lateinit var iconView: ImageView
    private lateinit var titleView: TextView
    private lateinit var descView: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the fragment was built without newInstance or without the ad parcelable.
        adData = arguments!!.getParcelable<SimpleAdData>(KEY_DATA)!!
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_interstitial_style_text, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        iconView = view.findViewById(R.id.iconView)
        titleView = view.findViewById(R.id.titleView)
        descView = view.findViewById(R.id.descView)

        // A null or empty icon URL hides the icon; otherwise it loads with a 2dp white border, and
        // OR adds the bit with value 4 to any flags already set.
        if (TextUtils.isEmpty(adData.adIcon)) {
            iconView.visibility = View.GONE
        } else {
            iconView.visibility = View.VISIBLE
            val options = ImageLoadOptions()
            options.border = DensityUtils.dpToPx(requireActivity(), 2f)
            options.borderColor = Color.WHITE
            options.flags = options.flags or 4
            ImageLoader.load(host = this, view = iconView, url = adData.adIcon, options = options)
        }
        titleView.text = adData.adTitle
        descView.text = adData.adDesc
    }
}
