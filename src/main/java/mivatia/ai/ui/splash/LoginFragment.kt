/*
 * Login screen shown during the deferred splash. It builds the tappable legal text, loads a
 * cropped, round-cornered background once the image is measured, and wires the title button to a
 * lazily created LoginHandler. onViewCreate sets the bar styles and then runs initView, which
 * starts in the idle state and assigns the handler's callback and resultCallback. resetLogin
 * switches between the idle state, with the title enabled, and a busy state, where the title is
 * blanked and a Lottie animation loops endlessly.
 */
package mivatia.ai.ui.splash

import app.adcache.InterstitialCacheAdManager
import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageView
import androidx.core.view.doOnLayout
import com.airbnb.lottie.LottieDrawable
import app.glide.CropTransformation
import com.renrafen.glie.transform.`CropTransformation$CropType`
import com.bumptech.glide.Glide
import com.bumptech.glide.e_2
import com.facebook.internal.r0_2
import com.zackratos.ultimatebarx.ultimatebarx.navigationBar
import com.zackratos.ultimatebarx.ultimatebarx.statusBar
import imagefx.CornerRadiusTransform
import imageopts.ImageLoadOption
import app.login.flow.LegalDialogLambda
import app.login.flow.LoginFragmentLambda
import app.login.flow.LoginHandler
import app.ui.LinkSpan
import app.ui.setOnClickAction
import app.ads.gate.VipManager
import mivatia.ai.R
import mivatia.ai.base2.MivaTiaBaseFragment
import mivatia.ai.databinding.DeferredSplashLoginBinding

class LoginFragment : MivaTiaBaseFragment<DeferredSplashLoginBinding>() {

    companion object

    val loginHandler: LoginHandler by lazy { LegalDialogLambda(this, 2)() as LoginHandler } // kind 2 builds the LoginHandler

    @SuppressLint("ClickableViewAccessibility")
    private fun initView(binding: DeferredSplashLoginBinding) {
        val tv = binding.subtitleText

        val termsCallback = LegalDialogLambda(this, 0)
        val privacyCallback = LegalDialogLambda(this, 1)

        // A transparent highlight stops a tapped link from painting a colored selection
        // background.
        tv.highlightColor = Color.TRANSPARENT
        val text1 = tv.context.getString(R.string.rights_text_1)
        val text2 = tv.context.getString(R.string.rights_text_2)
        val text3 = tv.context.getString(R.string.rights_text_3)
        val text4 = tv.context.getString(R.string.rights_text_4)
        // The four pieces are joined with single spaces, and the indexOf calls below locate pieces
        // two and four in this combined string.
        val string = text1 + " " + text2 + " " + text3 + " " + text4

        val span = SpannableStringBuilder(string)
        // Each span starts at the first occurrence of its piece. For example, with text1 "A" and
        // text2 "B", the string begins "A B", privacyStart is 2 and the span covers 2 up to 3.
        val privacyStart = string.indexOf(text2)
        val termsStart = string.indexOf(text4)
        val linkColor = R.color.color_4A3FFF
        // The span over text2 calls the kind-1 LegalDialogLambda and the span over text4 calls the
        // kind-0 one. EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the link.
        span.setSpan(LinkSpan(privacyCallback::invoke, tv, linkColor, 2), privacyStart, privacyStart + text2.length, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
        span.setSpan(LinkSpan(termsCallback::invoke, tv, linkColor, 3), termsStart, termsStart + text4.length, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)

        tv.text = span
        // Without LinkMovementMethod the clickable spans would only render and never receive taps.
        tv.movementMethod = LinkMovementMethod.getInstance()

        val img = binding.image
        // The crop needs the measured size, so load once the image is laid out
        img.doOnLayout { view ->
            context?.let {
                // The layout callback can fire after the fragment detaches; then context is null
                // and nothing loads. The image also loads only when r0_2.O returns true.
                if (r0_2.O(it)) {
                    // The signature gives this transformed result its own Glide cache key. The
                    // crop keeps the top of the drawable at the view's measured size, then the
                    // corners are rounded by e_2.s(60).
                    Glide.with(it)
                        .load(R.drawable.splash_login_bg)
                        .signature(ImageLoadOption(55L))
                        .transform(
                            CropTransformation(
                                view.width,
                                view.height,
                                `CropTransformation$CropType`.TOP
                            ),
                            CornerRadiusTransform(e_2.s(60))
                        )
                        .into(view as ImageView)
                }
            }
        }

        // Starts idle: the title is enabled and shows its text, and the animation is hidden.
        resetLogin(true)

        // The interstitial preload is skipped for VIP users.
        if (!VipManager.isVip()) {
            System.currentTimeMillis()
            InterstitialCacheAdManager.instance.preload("27639")
        }

        // The handler's two callbacks are LoginFragmentLambda kinds 0 and 1, and the title click
        // uses kind 2.
        loginHandler.callback = LoginFragmentLambda(this, 0)
        loginHandler.resultCallback = LoginFragmentLambda(this, 1)

        binding.titleText.setOnClickAction(LoginFragmentLambda(this, 2))

        // Returning true consumes every touch that reaches the root, so it does not pass through
        // to views beneath this fragment.
        binding.root.setOnTouchListener { _, _ -> true }
    }

    @Suppress("SameParameterValue")
    fun resetLogin(create: Boolean) {
        // Returns quietly once the view binding is gone, so a late call after the view is
        // destroyed does nothing.
        val binding = _binding ?: return

        val loginTv = binding.titleText
        // The title is clickable only in the idle state, which blocks a second login tap while
        // busy.
        loginTv.isEnabled = create
        val anim = binding.animation

        if (create) {
            // INVISIBLE, rather than GONE, keeps the animation's layout space, so the title does
            // not shift when switching states.
            anim.visibility = View.INVISIBLE
            loginTv.text = getString(R.string.splash_login_title)
        } else {
            anim.visibility = View.VISIBLE
            anim.repeatCount = LottieDrawable.INFINITE
            anim.playAnimation()
            loginTv.text = ""
        }
    }

    override fun onViewCreate(
        binding: DeferredSplashLoginBinding,
        savedInstanceState: Bundle?
    ) {
        statusBar(LoginFragmentLambda(this, 3))
        navigationBar(LoginFragmentLambda(this, 4))

        initView(binding)
    }
}
