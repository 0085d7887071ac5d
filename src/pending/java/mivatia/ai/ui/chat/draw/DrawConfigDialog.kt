package mivatia.ai.ui.chat.draw

import android.os.Build
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isGone
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Observer
import app.dialog.BaseBottomSheetDialog
import app.ime.showKeyboard
import app.ui.KeyboardHeightPopup
import app.ui.disableFastClick
import app.ui.setMargins
import app.ui.expandBottomSheet as setupBottomSheet
import markdown.RoundedQuoteSpan
import mivatia.ai.R
import mivatia.ai.databinding.DialogDrawConfigBinding
import java.util.concurrent.atomic.AtomicBoolean

class DrawConfigDialog(
    context: DrawActivity,
    val drawId: Int,
    val styleId: Int,
    val drawEditHelper: SampleQuestionHelper,
    val callback: ChatInitLambda
) : BaseBottomSheetDialog<DialogDrawConfigBinding>(context) {
    /**
     * Set true once the keyboard has been reported visible. A later hide report dismisses the
     * dialog only when this is true, so an early "hidden" report before the keyboard first opens
     * does not close it.
     */
    var shownViaIme = false
    private val styleAdapter = RoundedQuoteSpan(drawEditHelper.selectedIndex, 4)
    /**
     * Passed to drawEditHelper.bindIconButtons as well. While it is true, a keyboard hide does not
     * trigger dismiss(). markShown and any visible-keyboard report reset it to false.
     */
    private val dismissing = AtomicBoolean()

    override fun bindView(binding: DialogDrawConfigBinding) {
        binding.apply {
            firstImage.setOnClickListener {
                edit.setText("")
            }
            // The watcher is added before the stored prompt is set, so it also sees that initial
            // text.
            edit.addTextChangedListener(
                PromptTextWatcher(
                    this,
                    this@DrawConfigDialog
                )
            )
            val text = drawEditHelper.prompt
            edit.setText(text)
            // Puts the cursor after the last character. An empty prompt gives position 0.
            edit.setSelection(text.length)
            secondDivider.setOnClickListener {
                dismiss()
            }
            titleText.setOnClickListener {
                rvStyle.isGone = !rvStyle.isGone
            }

            drawEditHelper.bindIconButtons(
                drawId,
                true,
                dismissing,
                ivDice,
                viewDice,
                viewIdea
            )

            drawEditHelper.setupRecycler(rvStyle, styleAdapter)

            // Random prompt list: horizontal layout with 10dp spacing
            com.facebook.share.internal.d.o0(rvRandom, 0, 14)
            com.facebook.share.internal.d.I(rvRandom, com.bumptech.glide.e_2.s(10))
            com.facebook.share.internal.d.H0(rvRandom) {
                addType<String> { R.layout.item_prompt_word }
                R.id.tv_title.onClick {
                    drawEditHelper.updatePromptAndToggle(getModel<String>(), edit)
                }
                onCreate { drawEditHelper.bindSamplePrompt(getBinding(), it, edit) }
            }.r(drawEditHelper.samplePrompts.toMutableList())
            ivRefresh.disableFastClick {
                drawEditHelper.shuffleAndRefreshPrompts(rvRandom)
            }
        }
    }

    override fun initViews() {
        com.facebook.share.internal.d.E0(binding.rvRandom, drawEditHelper.samplePrompts.toMutableList())
    }

    override fun onShowed() {
        // Both observers are bound to the dialog's lifecycle. Each prompt update replaces the
        // field's text through setText, which also runs the watcher.
        drawEditHelper.styleLiveView.observe(dialog, Observer {
            styleAdapter.mutable = it
        })
        drawEditHelper.promptLiveView.observe(dialog, Observer {
            binding.edit.setText(it)
        })
    }

    override fun setupDialog() {
        super.setupDialog()
        dialog.behavior.skipCollapsed = true
        val window = dialog.window
        if (window != null) {
            // On API 30 and above the keyboard state comes from IME window insets. Older versions
            // use a popup that measures the keyboard height.
            if (Build.VERSION.SDK_INT >= 30) {
                WindowCompat.setDecorFitsSystemWindows(window, false)
                ViewCompat.setOnApplyWindowInsetsListener(window.decorView.rootView) { _, insets ->
                    val imeType = WindowInsetsCompat.Type.ime()
                    onImeChanged(insets.isVisible(imeType), insets.getInsets(imeType).bottom)
                    // The insets are returned unchanged, so other views still receive them.
                    insets
                }
            } else {
                // Older systems: measure the keyboard height with a popup window
                KeyboardHeightPopup(window.context, window) { isVisible, height ->
                    onImeChanged(isVisible, height)
                }.isFocusable = false
            }
        }
    }

    override fun markShown() {
        shown = true
        dismissing.set(false)
        binding.cardView.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            callback.onImeChanged(!isCollapsed)
        }
    }

    override fun markHidden() {
        shown = false
        shownViaIme = false
    }

    override fun onOpened() {
        binding.edit.showKeyboard()
        // Called before onSheetStateChanged(3) so the handle is styled as expanded right away.
        dialog.behavior.setState(3)
        dialog.behavior.setHideable(true)
        dialog.setupBottomSheet()
        onSheetStateChanged(3)
    }

    override fun onSheetStateChanged(state: Int) {
        // 3 is the expanded sheet state
        val expanded = state == 3
        binding.viewTop.isSelected = expanded
        val viewTop = binding.viewTop
        viewTop.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            // Expanded: height 8, top margin 8. Otherwise: height 4, top margin 10.
            height = if (expanded) com.bumptech.glide.e_2.s(8) else com.bumptech.glide.e_2.s(4)
            topMargin = if (expanded) com.bumptech.glide.e_2.s(8) else com.bumptech.glide.e_2.s(10)
        }
    }

    fun onImeChanged(isVisible: Boolean, height: Int) {
        if (!isVisible) {
            if (!dismissing.get() && shownViaIme) {
                // Cleared before dismiss(), so repeated hide reports close the dialog only once.
                shownViaIme = false
                dismiss()
            }
        } else {
            shownViaIme = true
            dismissing.set(false)
            val layoutParams = binding.bottomAnchor.layoutParams as ViewGroup.MarginLayoutParams
            // The margin is rewritten only when the keyboard height changed. This avoids a layout
            // pass on every insets update.
            if (layoutParams.bottomMargin != height) {
                binding.bottomAnchor.setMargins(null, height)
            }
        }
    }
}
