/*
 * Runs a report screen where the user picks one of six reasons from a single-choice list, types
 * free text, or both, then submits them with the role id to ReportDataHelper. selectedPosition
 * holds the chosen row as a one-based index, with 0 meaning none. The list binder, the row click
 * handler and updateConfirmButton all share it. The submit button is enabled once a reason or some
 * text exists. A bottom fade view is hidden when the content is scrolled to its end, and a
 * keyboard watcher lifts the container above the keyboard and scrolls down to the input.
 */
package mivatia.ai.ui.role.report

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.core.view.doOnLayout
import androidx.core.view.doOnNextLayout
import androidx.core.view.isGone
import androidx.core.widget.NestedScrollView
import analytics.EventTracker
import lifecycle.ActivityTracker
import app.ime.hideKeyboard
import app.ui.KeyboardVisibilityWatcher
import app.ui.click
import app.ui.setEnabledWithBackground
import ui.applyDefaults
import app.ui.setMargins
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.zackratos.ultimatebarx.ultimatebarx.navigationBar
import com.zackratos.ultimatebarx.ultimatebarx.statusBar
import mivatia.ai.R
import mivatia.ai.base.MivaTiaBaseActivity
import mivatia.ai.databinding.ActivityReportBinding
import mivatia.ai.databinding.ItemSingleChoiceBinding
import mivatia.ai.ui.role.create.helper.LongPressTouchListener

class ReportActivity : MivaTiaBaseActivity<ActivityReportBinding>() {
    private val options by lazy {
        listOf(
            getString(R.string.LPKey29),
            getString(R.string.LPKey19),
            getString(R.string.LPKey23),
            getString(R.string.LPKey26),
            getString(R.string.LPKey22),
            getString(R.string.LPKey55),
        ).map { ReportOption(it) }
    }
    /**
     * One-based index of the chosen option, where 0 means nothing is chosen, so picking row 0
     * stores 1.
     */
    var selectedPosition = 0
    private val touchListener = LongPressTouchListener {
        hideKeyboard()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to -1 when the extra is missing, and that value is passed to report
        // unchanged.
        val roleId = intent.getIntExtra("arg_character", -1)
        EventTracker.trackEventChecked("chat_report_pv", null)
        val color = getColor(R.color.color_background)
        statusBar { this.color = color }
        navigationBar { this.color = color }
        binding.recyclerView.apply {
            applyDefaults()
            linear()
            divider { setDivider(16, true) }
            setup {
                addType<ReportOption>(R.layout.item_single_choice)
                onBind {
                    val itemBinding = getBindingOrNull<ItemSingleChoiceBinding>()
                    if (itemBinding != null) {
                        itemBinding.titleTV.text = getModel<ReportOption>().text
                        // Each row compares its own one-based position, so row 2 shows as checked
                        // when selectedPosition is 3.
                        itemBinding.img.isSelected = selectedPosition == bindingAdapterPosition + 1
                    }
                }
                R.id.item_container.onClick {
                    val previousPosition = selectedPosition
                    selectedPosition = bindingAdapterPosition + 1
                    // Rebinds the newly chosen row and then the previous one (stored index minus
                    // one), so only one check mark stays visible.
                    notifyItemChanged(bindingAdapterPosition)
                    if (previousPosition > 0) {
                        notifyItemChanged(previousPosition - 1)
                    }
                    updateConfirmButton()
                }
            }.models = options
        }
        binding.textView.click {
            binding.scrollView.hideKeyboard()
            val param = binding.multiInput.input.takeOnOff({ it.isNotEmpty() }, {
                ReportDataHelper.Param(it)
            })
            ReportDataHelper.report(roleId, selectedPosition, param, binding)
        }
        binding.imageView.click {
            dispatchBackPressed()
        }
        binding.multiInput.doAfterTextChanged = {
            updateConfirmButton()
        }
        binding.scrollView.setOnTouchListener(touchListener)
        // The bottom fade mask is hidden once the content is scrolled to its end
        binding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            val contentView = binding.scrollView.getChildAt(binding.scrollView.childCount - 1)
            // Content bottom minus the visible bottom edge: with content bottom 1200, height 1000,
            // scrollY 300 and paddingBottom 100, the diff is 1200-(1000+300-100)=0, so the mask is
            // hidden.
            val diff = contentView.bottom - (binding.scrollView.height + scrollY - binding.scrollView.paddingBottom)
            binding.view.isGone = diff == 0
        })
        // Repeats the same check after layout, so the mask is correct before any scroll happens.
        binding.scrollView.doOnLayout { view ->
            val scrollView = view as NestedScrollView
            val contentView = scrollView.getChildAt(scrollView.childCount - 1)
            val diff = contentView.bottom - (scrollView.scrollY + scrollView.height - scrollView.paddingBottom)
            binding.view.isGone = diff == 0
        }
        window?.let { activityWindow ->
            KeyboardVisibilityWatcher(activityWindow.context) { keyboardShown, keyboardHeight ->
                binding.container.setMargins(marginBottom = keyboardHeight)
                val currentFocus = ActivityTracker.currentActivityRef?.get()?.currentFocus
                if (!keyboardShown) {
                    currentFocus?.clearFocus()
                } else {
                    // Waits for the post and the next layout so the new bottom margin is applied
                    // before scrolling to the end and focusing the input.
                    binding.scrollView.post {
                        binding.scrollView.doOnNextLayout {
                            binding.scrollView.fullScroll(View.FOCUS_DOWN)
                            binding.multiInput.requestFocus()
                        }
                    }
                }
            }.setupWindow(activityWindow)
        }
        // Sets the starting state, which is disabled because nothing is chosen and the input is
        // empty.
        updateConfirmButton()
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Sends touches that reach the activity to the same listener as the scroll view, so they
        // can hide the keyboard too.
        if (event != null) touchListener.onTouch(binding.root, event)
        return super.onTouchEvent(event)
    }

    fun updateConfirmButton() {
        // A null input counts as empty, so in that case only a chosen reason enables the button.
        val validInput = selectedPosition > 0 || binding.multiInput.input?.isNotEmpty() == true
        binding.textView.setEnabledWithBackground(R.drawable.night_ripple_009_oval, R.drawable.bg_oval_muted, validInput)
    }
}
