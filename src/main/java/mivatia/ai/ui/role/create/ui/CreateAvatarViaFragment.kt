/*
 * Drives the avatar step of role creation: it shows a prompt box, a style list and a
 * reference-image slot, and writes what the user enters into the step's CreateAvatar data. The
 * step is read from the arguments in onCreate, the views are wired in onViewCreate, and restore
 * copies data into the views. updateData copies it back, and next, last, close and the photo
 * callbacks rely on it. The host is found as a RoleCreateHost on the parent fragment, the
 * grandparent or the activity, and then receives showCurrentStep, navigateBack or confirmClose.
 */
package mivatia.ai.ui.role.create.ui

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import app.data.AppData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zackratos.ultimatebarx.ultimatebarx.navigationBar
import com.zackratos.ultimatebarx.ultimatebarx.statusBar
import app.step.BackHandler
import app.step.ReusableFragment
import app.step.StepData
import image.ImageLoader
import kotlinx.coroutines.launch
import imagepick.ImagePicker as PhotoChooser
import roledata.CreateStep
import app.ui.UiUtils.getColor2
import app.ui.UiUtils.getString2
import app.ui.setClick
import ui.applyDefaults
import mivatia.ai.ui.chat.draw.BindingSetupLambda
import app.ads.gate.VipManager
import mivatia.ai.R
import mivatia.ai.MivaTiaApplication
import mivatia.ai.arch.art.ArtTaskEntity
import mivatia.ai.arch.art.net.DrawParameter
import mivatia.ai.base2.MivaTiaBaseFragment
import mivatia.ai.base.dialog.SimpleNoTitleDialog
import mivatia.ai.databinding.FragmentCreateAvatarBinding
import mivatia.ai.databinding.MergeShowReferenceImageBinding
import mivatia.ai.databinding.MergeUploadReferenceImageBinding
import mivatia.ai.ui.role.create.RoleCreateActivity
import mivatia.ai.ui.role.create.RoleCreateHost
import mivatia.ai.ui.role.create.helper.LongPressTouchListener
import mivatia.ai.ui.role.create.helper.StyleHelper
import mivatia.ai.ui.role.create.step.CreateAvatar
import mivatia.ai.ui.role.create.step.CreateCharInfoStep
import mivatia.ai.ui.role.create.step.ImageRes

open class CreateAvatarViaFragment : MivaTiaBaseFragment<FragmentCreateAvatarBinding>(), BackHandler, ReusableFragment {

    /**
     * Set in onCreate from the arguments; every navigation and save method reads it, so no method
     * may run before onCreate.
     */
    internal lateinit var step: CreateStep
    /**
     * Working copy of the step's data that the views edit; reuse swaps in a new object when the
     * step's data has changed.
     */
    internal lateinit var data: CreateAvatar.BaseData
    val styleHelper = StyleHelper()
    internal val stylesBottomDialogHolder = StylesBottomDialogHolder(this)
    internal val photoChooser: PhotoChooser = PhotoChooser(this)
    /**
     * Stays empty when no host is found; it is passed to CreateCharInfoStep to read the gender
     * chosen in that step.
     */
    var spPrefix = ""

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host is looked up on the parent fragment first, then the grandparent, then the
        // activity.
        spPrefix = ((parentFragment as? RoleCreateHost)
            ?: (parentFragment?.parentFragment as? RoleCreateHost)
            ?: (activity as? RoleCreateHost))?.let {
            it as RoleCreateActivity
        }?.spPrefix ?: ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The arguments must hold a CreateStep under ARG_STEP; if it is absent, the cast below
        // throws.
        step = arguments?.run {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                BundleCompat.getParcelable(this, ARG_STEP, Any::class.java)
            } else {
                @Suppress("DEPRECATION")
                getParcelable<Parcelable>(ARG_STEP)
            }
        } as CreateStep
        data = step.data as CreateAvatar.BaseData
    }

    override fun onViewCreate(binding: FragmentCreateAvatarBinding, savedInstanceState: Bundle?) {

        // Falls back to the application context when the fragment has no context, so the bar
        // colour is always resolved.
        val color = getColor2(context ?: MivaTiaApplication.appContext, R.color.white)
        statusBar {
            this.color = color
        }
        navigationBar {
            this.color = color
        }

        // Style list: layout, spacing and adapter filled with the helper's styles
        val rv = binding.list
        rv.applyDefaults()
        com.facebook.share.internal.d.o0(rv, 0, 14)
        com.facebook.share.internal.d.I(rv, com.bumptech.glide.e_2.s(4))
        com.facebook.share.internal.d.H0(rv) { adapter, _ ->
            BindingSetupLambda(3, styleHelper, rv)(adapter, rv)
        }.r(styleHelper.styles)

        binding.imageTwo.setClick {
            close()
        }
        binding.generate.setClick {
            next()
        }
        binding.secondRow.setClick {
            pickBg()
        }
        binding.imageOne.setClick {
            last()
        }
        binding.firstRow.setClick {
            stylesBottomDialogHolder.show()
        }

        // A long press anywhere on the scroll view also opens the background picker, the same as
        // secondRow.
        binding.scrollView.setOnTouchListener(LongPressTouchListener(::pickBg))

        val scrollChangeListener = NestedScrollView.OnScrollChangeListener { v, _, _, _, _ ->
            handleScrollChange(binding, v)
        }
        binding.scrollView.apply {
            setOnScrollChangeListener(scrollChangeListener)
            // Runs the check once after the first layout, so the footer is right before the user
            // has scrolled.
            doOnLayout {
                handleScrollChange(binding, it as NestedScrollView)
            }
        }

        // Runs last, so the list and container it fills are already set up.
        restore()
    }

    /**
     * Rebuilds the views from data; does nothing when the view is gone. It runs on view creation,
     * after a reference photo arrives and when reuse brings new data.
     */
    fun restore() {
        _binding?.apply {
            val da = this@CreateAvatarViaFragment.data
            input.setText(da.prompt ?: "")
            val d = CreateCharInfoStep(spPrefix).data as CreateCharInfoStep.Data
            // The gender index is set before the style is picked, so selectByStyleId works on that
            // gender's styles.
            styleHelper.styleIndex = d.gender
            styleHelper.selectByStyleId(list, da.selectedStyleId)
            val ref = da.refImageRes
            container.run {
                // The old slot content is cleared, so each call leaves exactly one of the two
                // layouts: an upload prompt or the loaded reference.
                removeAllViewsInLayout()
                if (ref == null) {
                    val rv = MergeUploadReferenceImageBinding.inflate(
                        LayoutInflater.from(
                            requireContext()
                        ),
                        this
                    )
                    rv.root.setClick {
                        pickRef()
                    }
                } else {
                    MergeShowReferenceImageBinding.inflate(LayoutInflater.from(requireContext()), this).run {
                        ImageLoader.load(ref.toGlideModel(), ivBg)
                        // The root gets no click, so only the image (pick again) and the clear
                        // icon respond.
                        root.setOnClickListener(null)
                        ivImage.setClick {
                            pickRef()
                        }
                        ivClear.setClick(ClearRefAction(this@CreateAvatarViaFragment))
                    }
                }
            }
            // Called on every restore, so a failed task is reported as soon as the view is
            // rebuilt.
            showFailed()
        }
    }

    open fun next() {
        // Data is read from the views before onDataSelected, so the target step gets the current
        // prompt and style.
        updateData()
        step.onDataSelected(2, data)

        ((parentFragment as? RoleCreateHost)
            ?: (parentFragment?.parentFragment as? RoleCreateHost)
            ?: (activity as? RoleCreateHost))?.let {
            it as RoleCreateActivity
        }?.showCurrentStep()
    }

    open fun last() {
        // Saved and marked in progress first, so the entries survive going back.
        draft()
        ((parentFragment as? RoleCreateHost)
            ?: (parentFragment?.parentFragment as? RoleCreateHost)
            ?: (activity as? RoleCreateHost))?.let {
            it as RoleCreateActivity
        }?.navigateBack(step)
    }

    // 将数据保存到 step
    fun draft() {
        updateData()
        step.saveData(data)
        step.markInProgress()
    }

    open fun close() {
        // A step in state 0 is first given default data, then the current entries are passed to
        // confirmClose.
        if (step.state == 0) {
            step.saveData(updateEmptyData())
        }

        updateData()
        ((parentFragment as? RoleCreateHost)
            ?: (parentFragment?.parentFragment as? RoleCreateHost)
            ?: (activity as? RoleCreateHost))?.let {
            it as RoleCreateActivity
        }?.confirmClose(step, data)
    }

    override fun onBack(): Boolean {
        // Returns true, so back always goes to close and the close confirmation.
        close()
        return true
    }

    internal fun pickBg() {
        photoChooser.pickImage {
            // Code 5 marks a background pick; the result ends in onBgPhotoReady.
            ViaClickHandler(this, 5).invoke(it)
        }
    }

    internal fun pickRef() {
        photoChooser.pickImage {
            // Code 6 marks a reference pick; the result ends in onRefPhotoReady.
            ViaClickHandler(this, 6).invoke(it)
        }
    }

    /**
     * Builds a bundle with the default style, an empty prompt, the gender and VIP state, and hands
     * it to parseEmpty. With no view the bundle stays empty.
     */
    fun updateEmptyData(): StepData {
        val d = bundleOf().apply {
            _binding?.apply {
                val d = CreateCharInfoStep(spPrefix).data as CreateCharInfoStep.Data
                val styleId = this@CreateAvatarViaFragment.styleHelper.defaultStyleId
                val parameter = DrawParameter(
                    null,
                    "",
                    d.gender,
                    styleId,
                    false,
                    VipManager.isVip()
                )
                val tmpEntity = ArtTaskEntity(-1L, null)
                try {
                    tmpEntity.parameter = Gson().toJson(parameter, object : TypeToken<DrawParameter>() {}.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                putInt("arg_selected_style_id", styleId)
                putParcelable("arg_art_task_entity", tmpEntity)
            }
        }
        return data.parseEmpty(d)
    }

    /**
     * Does nothing when the view is gone, so data keeps its last values.
     */
    fun updateData() {
        _binding?.apply {
            val d = CreateCharInfoStep(spPrefix).data as CreateCharInfoStep.Data
            data.selectedStyleId = styleHelper.selectedStyleId
            // The prompt is trimmed, so an input of only spaces becomes an empty string.
            data.prompt = input.text?.trim()?.toString()
            val parameter = DrawParameter(
                null,
                this@CreateAvatarViaFragment.data.prompt,
                d.gender,
                this@CreateAvatarViaFragment.data.selectedStyleId!!,
                false,
                VipManager.isVip()
            )
            val tmpEntity = ArtTaskEntity(-1L, null)
            try {
                tmpEntity.parameter = Gson().toJson(parameter, object : TypeToken<DrawParameter>() {}.type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // A fresh entity with id -1L is set on every call; if Gson throws, its parameter is
            // left unset.
            data.artTaskEntity = tmpEntity
        }
    }

    /**
     * A background photo ends the step: the data is saved, the step is marked finished and the
     * host moves on.
     */
    open fun onBgPhotoReady(imageRes: ImageRes) {
        data.selectedImageRes = imageRes
        updateData()
        step.saveData(data)
        step.markFinished()

        ((parentFragment as? RoleCreateHost)
            ?: (parentFragment?.parentFragment as? RoleCreateHost)
            ?: (activity as? RoleCreateHost))?.let {
            it as RoleCreateActivity
        }?.showCurrentStep()
    }

    /**
     * A reference photo is only kept in data and redrawn; nothing is saved to the step until
     * another save runs.
     */
    fun onRefPhotoReady(imageRes: ImageRes) {
        data.refImageRes = imageRes
        updateData()
        restore()
    }

    override fun reuse() {
        lifecycleScope.launch {
            // Waits until the fragment is resumed, so restore never runs on a stopped view.
            withResumed {
                val s = step.data as CreateAvatar.Data
                // Only data that differs from the current object triggers a rebuild, so equal data
                // keeps the user's edits.
                if (s != data) {
                    data = s
                    restore()
                }
            }
        }
    }

    private fun showFailed() {
        // A failed task is reset and its error is shown in a dialog
        if (data.to == 4) {
            // Reset before the dialog, so later restore calls do not show it again.
            data.to = 1

            step.onStepChanged(1)

            context?.let {
                SimpleNoTitleDialog(it, AppData.defaultDialogOption).apply {
                    positiveText = R.string.ok2
                    // Falls back to the generic error text when the task gives no description.
                    description = data.artTaskEntity?.des() ?: getString2(R.string.error)
                }.show()
            }
        }
    }

    companion object {
        private const val ARG_STEP = "arg_step"

        /** The scroll listener's call: only the scroll view's own position counts. */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun handleScroll(binding: FragmentCreateAvatarBinding, v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
            handleScrollChange(binding, v)
        }

        // The mask is hidden once the scroll view has reached its bottom
        private fun handleScrollChange(binding: FragmentCreateAvatarBinding, v: NestedScrollView) {
            val child = v.getChildAt(v.childCount - 1)
            // Zero gap means the end is reached. Example: child bottom 2000, height 800, padding
            // 0, scrollY 1200 gives 2000 − 2000 = 0, so the footer is hidden; at scrollY 1000 the
            // gap is 200 and it shows.
            val f = (child.bottom - (v.scrollY + v.height - v.paddingBottom) == 0)
            binding.footer.isVisible = !f
        }
    }
}
