/*
 * A bottom sheet for editing a drawing prompt. It wires the text field, the style list and a
 * random prompt list to a SampleQuestionHelper, and it follows the soft keyboard. Keyboard changes
 * arrive through window insets on API 30 and later, or through a KeyboardHeightPopup on older
 * systems, and both paths feed onImeChanged. That handler shares the shownViaIme and dismissing
 * flags with markShown, markHidden and the helper's icon buttons. Because of this, closing the
 * keyboard that came with the sheet also closes the sheet. LiveData observers added in onShowed
 * push style and prompt changes back into the views.
 */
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
     * Set once the keyboard is reported visible while the sheet is up, so a later keyboard hide
     * can close the sheet. Cleared in markHidden and before that dismiss.
     */
    var shownViaIme = false

    /** Set by the idea button before it shows this dialog: true when it was opened from the dialog's own input. */
    var inputContent = false
    /**
     * The selection is kept in step by the styleLiveView observer in onShowed.
     */
    val styleAdapter = RoundedQuoteSpan(drawEditHelper.selectedIndex, 4)
    /**
     * Passed to bindIconButtons. While it is true, a keyboard hide does not dismiss the sheet. It
     * is cleared in markShown and each time the keyboard appears.
     */
    val dismissing = AtomicBoolean()

    /** Shows the sheet over the activity of [fragmentManager] (the sheet is a dialog, not a fragment). */
    @Suppress("UNUSED_PARAMETER")
    fun show(fragmentManager: androidx.fragment.app.FragmentManager) {
        show()
    }

    /** Closes the sheet; it stays built and can be shown again. */
    fun hide() {
        dismiss()
    }

    override fun bindView(binding: DialogDrawConfigBinding) {
        binding.apply {
            iv1.setOnClickListener {
                ed.setText("")
            }
            ed.addTextChangedListener(
                PromptTextWatcher(
                    this,
                    this@DrawConfigDialog
                )
            )
            // Prefills the field with the helper's current prompt and puts the cursor after its
            // last character.
            val text = drawEditHelper.prompt
            ed.setText(text)
            ed.setSelection(text.length)
            ve1.setOnClickListener {
                dismiss()
            }
            button1.setOnClickListener(DrawConfigClickListener(this@DrawConfigDialog, 1))
            tv.setOnClickListener {
                // The title toggles the style list between shown and gone.
                rv2.isGone = !rv2.isGone
            }

            drawEditHelper.bindIconButtons(
                drawId,
                true,
                dismissing,
                iv2,
                ve2,
                ve3
            )

            drawEditHelper.setupRecycler(rv2, styleAdapter)

            // Random prompt list: horizontal layout with 10dp spacing
            com.facebook.share.internal.d.o0(rv1, 0, 14)
            com.facebook.share.internal.d.I(rv1, com.bumptech.glide.e_2.s(10))
            com.facebook.share.internal.d.H0(rv1) {
                addType<String> { R.layout.item_prompt_word }
                // Tapping a prompt word hands that word and the edit field to the helper.
                R.id.tv_title.onClick {
                    drawEditHelper.updatePromptAndToggle(getModel<String>(), ed)
                }
                onCreate { drawEditHelper.bindSamplePrompt(getBinding(), it, ed) }
                onBind { getBinding<mivatia.ai.databinding.ItemPromptWordBinding>().tvTitle.text = getModel<String>() }
            }.r(drawEditHelper.samplePrompts.toMutableList())
            iv3.disableFastClick {
                drawEditHelper.shuffleAndRefreshPrompts(rv1)
            }
        }
    }

    override fun initViews() {
        com.facebook.share.internal.d.E0(binding.rv1, drawEditHelper.samplePrompts.toMutableList())
    }

    override fun onShowed() {
        drawEditHelper.styleLiveView.observe(dialog, Observer {
            styleAdapter.selectedPosition = it
        })
        // Overwriting the field also fires the PromptTextWatcher added in bindView.
        drawEditHelper.promptLiveView.observe(dialog, Observer {
            binding.ed.setText(it)
        })
    }

    override fun setupDialog() {
        super.setupDialog()
        // With skipCollapsed, the sheet goes from expanded straight to hidden.
        dialog.behavior.skipCollapsed = true
        val window = dialog.window
        if (window != null) {
            if (Build.VERSION.SDK_INT >= 30) {
                // With decor fitting turned off, the root view receives the IME insets itself.
                // Returning them unchanged leaves them for other listeners.
                WindowCompat.setDecorFitsSystemWindows(window, false)
                ViewCompat.setOnApplyWindowInsetsListener(window.decorView.rootView) { _, insets ->
                    val imeType = WindowInsetsCompat.Type.ime()
                    onImeChanged(insets.isVisible(imeType), insets.getInsets(imeType).bottom)
                    insets
                }
            } else {
                // Older systems: measure the keyboard height with a popup window
                KeyboardHeightPopup(window.context, window) { event ->
                    onImeChanged(event.visible, event.height)
                }.isFocusable = false
            }
        }
    }

    override fun markShown() {
        shown = true
        dismissing.set(false)
        // Whenever button1 is laid out again, the callback learns whether the sheet is not
        // collapsed.
        binding.button1.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            callback.onImeChanged(!isCollapsed)
        }
    }

    override fun markHidden() {
        shown = false
        shownViaIme = false
    }

    /**
     * Shows the keyboard, expands the sheet and keeps it hideable, then gives the handle its
     * expanded look.
     */
    override fun expand() {
        binding.ed.showKeyboard()
        dialog.behavior.setState(3)
        dialog.behavior.setHideable(true)
        dialog.setupBottomSheet()
        setState(3)
    }

    override fun setState(state: Int) {
        // 3 is the expanded sheet state
        val expanded = state == 3
        binding.ve4.isSelected = expanded
        val viewTop = binding.ve4
        // Expanded: the taller height with an 8 top margin. Otherwise: height 4 with a 10 top
        // margin.
        viewTop.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            height = if (expanded) com.bumptech.glide.e_2.s(8) else com.bumptech.glide.e_2.s(4)
            topMargin = if (expanded) com.bumptech.glide.e_2.s(8) else com.bumptech.glide.e_2.s(10)
        }
    }

    fun onImeChanged(isVisible: Boolean, height: Int) {
        if (!isVisible) {
            // The flag is cleared before dismiss, so a second hidden event does not dismiss again.
            if (!dismissing.get() && shownViaIme) {
                shownViaIme = false
                dismiss()
            }
        } else {
            shownViaIme = true
            dismissing.set(false)
            val layoutParams = binding.barView.layoutParams as ViewGroup.MarginLayoutParams
            // The bar is lifted by the keyboard height. For example, height 900 sets bottomMargin
            // to 900, and a repeated 900 skips the relayout.
            if (layoutParams.bottomMargin != height) {
                binding.barView.setMargins(null, height)
            }
        }
    }
}
