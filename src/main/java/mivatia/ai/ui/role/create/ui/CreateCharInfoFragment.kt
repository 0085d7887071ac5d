/*
 * Drives the character-info step of role creation: it collects name, intro, prologue, gender,
 * permission, description and tags, and enables the next action once the required ones are filled.
 * onAttach reads the host's prefix, and onCreate loads the step and its data from the arguments,
 * so both run before any view work. onViewCreate wires the views, then restore copies data into
 * them. Edits are read back by updateData, and next or close save the result through the step and
 * the host activity. nextLiveData carries the can-proceed flag, and onChange scrolls a focused
 * field into view.
 */
package mivatia.ai.ui.role.create.ui

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import com.drake.brv.BindingAdapter
import com.zackratos.ultimatebarx.ultimatebarx.navigationBar
import com.zackratos.ultimatebarx.ultimatebarx.statusBar
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import app.data.AppData
import analytics.EventTracker
import app.crop.work.PrefBarAction
import app.bootstrap.ResourceIds
import ad.dialog.LiveDataObserver
import render.NextStateRenderer
import app.step.BackHandler
import app.step.CreateStep
import app.step.StepData
import app.ui.ScrollRunnable
import app.ui.UiUtils
import app.ui.clickWithTrigger
import ui.fixViewPager2SensitivityOptimized
import mivatia.ai.R
import mivatia.ai.MivaTiaApplication
import mivatia.ai.base2.MivaTiaBaseFragment
import mivatia.ai.base.dialog.SimpleDialog
import mivatia.ai.databinding.FragmentCreateCharInfoBinding
import mivatia.ai.ui.chat.config.GenderOption
import mivatia.ai.ui.chat.draw.BindingSetupLambda
import mivatia.ai.ui.role.create.RoleCreateActivity
import mivatia.ai.ui.role.create.RoleCreateHost
import mivatia.ai.ui.role.create.helper.LongPressTouchListener
import mivatia.ai.ui.role.create.helper.ScrollCallback
import mivatia.ai.ui.role.create.helper.TagChooserController
import mivatia.ai.ui.role.create.step.CreateCharInfoStep
import mivatia.ai.ui.role.create.step.Preview

open class CreateCharInfoFragment<T : CreateStep> : MivaTiaBaseFragment<FragmentCreateCharInfoBinding>(),
    BackHandler, ScrollCallback {

    companion object {
        private const val ARG_STEP = "arg_step"

        /**
         * The scroll listener's call: at the very end the mask is shown only while the advanced
         * section is hidden; at any other position it is always shown.
         */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun handleScroll(binding: FragmentCreateCharInfoBinding, v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
            val bottom = v.getChildAt(v.childCount - 1).bottom
            // The gap between the last child's bottom and the visible bottom edge is zero at the
            // end; for example, bottom 2000 with scrollY 1200, height 900 and paddingBottom 100
            // gives 2000 - 2000 = 0.
            if (bottom - (v.scrollY + v.height - v.paddingBottom) == 0) {
                binding.view1.isVisible = !binding.linear2.isVisible
            } else {
                binding.view1.isVisible = true
            }
        }

        /** The AI-writer click: asks before overwriting filled fields (see [checkOverwrite]). */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun onOverwriteConfirm(fragment: CreateCharInfoFragment<*>, view: View) {
            fragment.checkOverwrite()
        }
    }

    /**
     * Set once in onCreate from the arguments; reading it earlier throws because it is lateinit.
     */
    lateinit var step: T
        private set

    /**
     * Shared with mAdvancedPart; its selectedTags are what updateData writes into data.tags.
     */
    internal val tagsHelper = TagChooserController()

    internal val mGenderPart = GenderPart(this)
    internal val mAdvancedPart = AdvancedPart(tagsHelper)

    /**
     * Filled in onAttach from the host and passed to Preview in saveData; stays empty when no host
     * is found.
     */
    var spPrefix: String = ""

    /**
     * True only when canNext holds for data; restore posts it, and the observer in onViewCreate
     * renders the next button from it.
     */
    internal val nextLiveData = MutableLiveData(false)

    internal val updateNextState: () -> Unit = NextStateUpdater(this)
    internal val tagsDialog: TagsChooserBottomDialog by lazy { TagsDialogFactory(this, 1)() as TagsChooserBottomDialog }

    /**
     * Working copy of the step's data; updateData writes view input into it, and
     * ReuseResumedLambda may replace it.
     */
    lateinit var data: CreateCharInfoStep.BaseData

    // The host may be the parent fragment, the grandparent fragment or the activity.
    private fun findHost(): RoleCreateHost? {
        // The first match wins, so a parent fragment host takes precedence over the activity.
        parentFragment?.let { if (it is RoleCreateHost) return it }
        parentFragment?.parentFragment?.let { if (it is RoleCreateHost) return it }
        activity?.let { if (it is RoleCreateHost) return it }
        return null
    }

    /**
     * The three texts must be non-blank, and gender and permission must not be -1; a name of "  "
     * alone makes this false.
     */
    internal fun canNext(data: CreateCharInfoStep.BaseData) = !data.name.isNullOrBlank()
            && !data.intro.isNullOrBlank()
            && !data.prologue.isNullOrBlank()
            && data.gender != -1
            && data.permission != -1

    /**
     * Uses isNullOrEmpty, so whitespace-only fields count as filled here and trigger the dialog,
     * although canNext treats them as missing.
     */
    internal fun checkOverwrite() {
        if (data.name.isNullOrEmpty() && data.intro.isNullOrEmpty() && data.prologue.isNullOrEmpty()) {
            fetchAiWriter(null)
            return
        }
        // Without a context no dialog is shown and nothing is fetched.
        val ctx = context ?: return
        SimpleDialog(ctx, AppData.defaultDialogOption, true).apply {
            title = R.string.regenerate_title
            description = R.string.regenerate_tip
            descriptionColor = ctx.getColor(R.color.color_757575)
            positiveText = R.string.generate
            negativeText = R.string.cancel
            onDismissAction = ResourceIds.AIWRITER_ALERT_CANCEL::performAction
            positiveListener = {
                EventTracker.trackSingle("create_character_intro_aiwriter_alert", "click", "confirm")
                if ((findHost() as RoleCreateActivity?)?.getFrom() == RoleCreateActivity.From.SEARCH) {
                    fetchAiWriter(this@CreateCharInfoFragment.data.name)
                } else {
                    fetchAiWriter(null)
                }
            }
            show()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun restore() {
        // With no binding the views are skipped, but the next-state flag is still posted below.
        _binding?.run {
            val name = data.name ?: ""
            et3.setInputText(name)
            et2.setInputText(data.intro ?: "")
            et4.setInputText(data.prologue ?: "")
            mGenderPart.gender = data.gender
            // Gender is set on mGenderPart first, so the list is redrawn to show the restored
            // choice.
            recyclerView1.adapter?.notifyDataSetChanged()
            updateSelected(data.permission)
            // The advanced section collapses only when both description and tags are empty; either
            // one being set shows it filled.
            if (data.description.isNullOrEmpty() && data.tags.isNullOrEmpty()) {
                AdvancedPart.collapseAdvanced(this)
            } else {
                context?.let { mAdvancedPart.showTags(this, it, data.tags ?: emptyList()) }
                et1.setInputText(data.description ?: "")
            }
        }
        // postValue delivers the flag asynchronously on the main thread.
        nextLiveData.postValue(canNext(data))
    }

    fun updateData() {
        _binding?.run {
            data.name = et3.input
            data.intro = et2.input
            data.prologue = et4.input
            data.gender = mGenderPart.gender
            data.description = et1.input
            data.tags = tagsHelper.selectedTags
            // 0 means private (view2) and 1 public (view3), matching updateSelected.
            data.permission = if (view2.isSelected) 0 else 1
        }
    }

    /**
     * Any index other than 0 or 1, such as -1, deselects both options and hides both tips.
     */
    internal fun updateSelected(index: Int) {
        val public = index == 1
        val private = index == 0
        _binding?.run {
            view3.isSelected = public
            textCharTips3.isVisible = public
            view2.isSelected = private
            textCharTips2.isVisible = private
        }
    }

    fun saveData() {
        // The step is saved and marked finished before the same data is merged into the Preview
        // stored under spPrefix.
        step.saveData(data)
        step.markFinished()
        val preview = Preview(spPrefix)
        preview.saveData((preview.data as Preview.Data).update(data))
    }

    fun updateEmptyData(): StepData = data.parseEmpty(bundleOf())

    private fun fetchAiWriter(name: String?) {
        // Runs in the fragment's lifecycleScope, so the job is cancelled when the fragment is
        // destroyed.
        lifecycleScope.launch(block = AiWriterCoroutine(this, name))
    }

    private fun setAutoScrollTag() {
        _binding?.run {
            // These tags make onChange count the buttons' own tops when scrolling to them.
            addBtn4.setTag(R.id.tag_auto_scroll, true)
            addBtn3.setTag(R.id.tag_auto_scroll, true)
            addBtn2.setTag(R.id.tag_auto_scroll, true)
            addBtn4.setTag(R.id.tag_auto_scroll, true)
            addBtn1.setTag(R.id.tag_auto_scroll, true)
        }
    }

    open fun next() {
        // Inputs are copied into data first so that saveData stores what is on screen.
        updateData()
        saveData()
        (findHost() as RoleCreateActivity?)?.showCurrentStep()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // onAttach runs before onCreate, so spPrefix is ready when saveData later uses it.
        spPrefix = (findHost() as RoleCreateActivity?)?.spPrefix ?: ""
        val from = (findHost() as RoleCreateActivity?)?.getFrom()?.str ?: ""
        EventTracker.trackSingle("create_character_intro_pv", "from", from)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        val parcelable: Parcelable? = if (args != null) {
            // API 33 and up read the argument through BundleCompat; older versions use the untyped
            // getter.
            if (Build.VERSION.SDK_INT >= 33) {
                BundleCompat.getParcelable(args, ARG_STEP, Any::class.java) as Parcelable?
            } else {
                args.getParcelable(ARG_STEP)
            }
        } else {
            null
        }
        // A missing argument fails here with a NullPointerException, and the cast to T is
        // unchecked.
        step = parcelable!! as T
        data = step.data as CreateCharInfoStep.BaseData
    }

    override fun onBack(): Boolean {
        // Back is always consumed and routed through close.
        close()
        return true
    }

    override fun onViewCreate(
        binding: FragmentCreateCharInfoBinding,
        savedInstanceState: Bundle?
    ) {
        // Falls back to the application context when the fragment has none.
        val context = context ?: MivaTiaApplication.appContext
        val color = UiUtils.getColor2(context, R.color.white)
        statusBar(PrefBarAction(color, 24))
        navigationBar(PrefBarAction(color, 25))
        binding.recyclerView1.run {
            fixViewPager2SensitivityOptimized()
            com.facebook.share.internal.d.j0(this, 3)
            val adapter: BindingAdapter =
                com.facebook.share.internal.d.H0(this, BindingSetupLambda(6, mGenderPart, mGenderPart.host))
            // The trailing 0, 1 and 2 are the gender values that data.gender and mGenderPart hold.
            adapter.models = listOf(
                GenderOption(R.drawable.ic_img_male, R.string.male, 0),
                GenderOption(R.drawable.ic_img_female, R.string.female, 1),
                GenderOption(R.drawable.ic_img_define_gender, R.string.define_gender, 2),
            )
        }
        binding.image1Delete.clickWithTrigger(ClickActionLambda(this, 0))
        binding.textCenter.clickWithTrigger(ClickActionLambda(this, 1))
        binding.view3.clickWithTrigger(ClickActionLambda(this, 2))
        binding.view2.clickWithTrigger(ClickActionLambda(this, 3))
        binding.linear1.clickWithTrigger(
            AdvancedClickListener(
                binding,
                this@CreateCharInfoFragment
            )
        )
        binding.clFragmentContainer.clickWithTrigger(
            TagsClickListener(
                binding,
                this@CreateCharInfoFragment
            )
        )
        binding.linear3.clickWithTrigger(ClickActionLambda(this, 4))
        // A long press on the scroll area builds a tags dialog through the factory with mode 0,
        // unlike the lazy tagsDialog, which uses mode 1.
        binding.scrollView.setOnTouchListener(
            LongPressTouchListener {
                TagsDialogFactory(
                    this@CreateCharInfoFragment,
                    0
                )()
            }
        )

        // Keep the bottom of the scroll content clear of the confirm button.
        if (binding.textCenter.isLaidOut && !binding.textCenter.isLayoutRequested) {
            val bottomMargin = (binding.textCenter.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
            binding.scrollView.setPadding(
                binding.scrollView.paddingLeft,
                binding.scrollView.paddingTop,
                binding.scrollView.paddingRight,
                com.bumptech.glide.e_2.s(19) + (binding.textCenter.height + bottomMargin)
            )
        } else {
            binding.textCenter.addOnLayoutChangeListener(LayoutChangeListener(binding, 1))
        }

        // Applies the same end-of-scroll test as handleScroll, inline.
        binding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, _, _, _, _ ->
            val bottom = v.getChildAt(v.childCount - 1).bottom
            if (bottom - (v.scrollY + v.height - v.paddingBottom) == 0) {
                binding.view1.isVisible = !binding.linear2.isVisible
            } else {
                binding.view1.isVisible = true
            }
        })
        nextLiveData.observe(viewLifecycleOwner, LiveDataObserver(23, NextStateRenderer(binding, 29)))

        // Tag selection changes flow through CharTagsUpdateLambda rather than updateData.
        tagsHelper.onSelectionChanged = CharTagsUpdateLambda(this)
        // restore runs before the text hooks are attached, so filling the fields does not call
        // updateNextState; restore posts the flag itself.
        restore()

        binding.et3.doAfterTextChanged = updateNextState
        binding.et2.doAfterTextChanged = updateNextState
        binding.et4.doAfterTextChanged = updateNextState

        setAutoScrollTag()

    }

    /**
     * Waits until the fragment is resumed before checking whether the step's data changed.
     */
    override fun reuse() {
        lifecycleScope.launch {
            withResumed(ReuseResumedLambda(this@CreateCharInfoFragment))
        }
    }

    open fun close() {
        // A step whose state is 0 first gets empty data saved, and then the current input is
        // collected and handed to the host's close confirmation.
        if (step.state == 0) {
            step.saveData(updateEmptyData())
        }
        updateData()
        (findHost() as RoleCreateActivity?)?.confirmClose(step, data)
    }

    // Scrolls the focused view into place, summing the tops of tagged views up to the scroll view.
    override fun onChange(view: View?, focus: Boolean, offset: Int) {
        // Ignored once the view is gone, for a null view, or on focus loss.
        _binding ?: return
        if (view == null || !focus) return
        // Tops are summed only from the first tagged view upward; for example, an untagged field
        // in a tagged row at top 500 inside content at top 0 gives 0 + 500 + 0 = 500, while a
        // tagged button at top 40 in that row gives 540.
        var autoScroll = view.getTag(R.id.tag_auto_scroll) != null
        val top = Ref.IntRef()
        top.element = if (autoScroll) view.top else 0
        var parent: ViewParent? = view.parent
        do {
            val parentView = parent as? View
            autoScroll = autoScroll || parentView?.getTag(R.id.tag_auto_scroll) != null
            top.element += if (parentView != null && autoScroll) parentView.top else 0
            parent = parent?.parent
        } while (parent != null && parent !is NestedScrollView)
        // Without a NestedScrollView ancestor nothing scrolls.
        val scrollView = parent as? NestedScrollView ?: return
        // A scroll view that is already laid out scrolls on the next frame; otherwise the scroll
        // waits for its next layout change.
        if (scrollView.isLaidOut && !scrollView.isLayoutRequested) {
            scrollView.post(ScrollRunnable(scrollView, top))
            return
        }
        scrollView.addOnLayoutChangeListener(com.google.android.material.navigation.a(top, 13))
    }
}
