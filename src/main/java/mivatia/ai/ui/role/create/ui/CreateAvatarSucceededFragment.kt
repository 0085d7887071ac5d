/*
 * Shows the images generated for an avatar step in a pager and a thumbnail strip, lets the user
 * pick one, and then continues, closes or discards. onCreate takes the CreateStep from the
 * arguments and keeps its data, so it must run before the view code or any exit path, since all of
 * them read step and data. onViewCreate sizes the card, wires the clicks and links the
 * ImageSelector to both lists, then restore fills them from the stored image URLs. Picks in the
 * strip move the pager, and page changes in the full-screen preview are written back to the strip.
 * The helper's position and url feed updateData, which next, close and the back handling use.
 */
package mivatia.ai.ui.role.create.ui

import analytics.EventTracker
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import androidx.core.view.marginTop
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import com.renrafen.glie.StorageUrl
import com.bumptech.glide.e_2
import com.drake.brv.BindingAdapter
import com.facebook.share.internal.d
import com.zackratos.ultimatebarx.ultimatebarx.navigationBar
import com.zackratos.ultimatebarx.ultimatebarx.statusBar
import roledata.CreateStep
import dialogconfig.DialogConfigs
import app.gallery.PreviewListener
import kotlin.math.max
import kotlinx.coroutines.launch
import app.step.BackHandler
import app.step.StepData
import ui.getColorCompat
import app.ui.setOnSingleClickListener
import mivatia.ai.R
import mivatia.ai.MivaTiaApplication
import mivatia.ai.base2.MivaTiaBaseFragment
import mivatia.ai.base.dialog.SimpleNoTitleDialog
import mivatia.ai.databinding.FragmentCreateAvatarSucceededBinding
import mivatia.ai.ui.role.create.helper.PhotoModel
import mivatia.ai.ui.role.create.helper.ImageSelector
import mivatia.ai.ui.role.create.step.CreateAvatar
import mivatia.ai.ui.role.create.step.ImageRes
import mivatia.ai.ui.views.gallery.preview.PhotoPreviewView

/**
 * A BackHandler whose onBack always ends in close and reports the event as handled.
 */
open class CreateAvatarSucceededFragment :
    MivaTiaBaseFragment<FragmentCreateAvatarSucceededBinding>(),
    BackHandler {

    companion object {
        /**
         * Argument key under which the CreateStep parcelable is read in onCreate.
         */
        private const val ARG_STEP = "arg_step"

        /** The back click: asks before discarding the generated images (see [last]). */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun onBackClicked(fragment: CreateAvatarSucceededFragment, view: View) {
            fragment.last()
        }
    }

    internal lateinit var data: CreateAvatar.BaseData
    internal lateinit var step: CreateStep
    var spPrefix: String = ""

    /**
     * Holds the current pick (position and url) that updateData reads, and fires the callbacks set
     * in setupView.
     */
    private val photoResultHelper = ImageSelector()

    // 预览页切换图片后，同步选中的图片
    private val srcViewUpdateListener = PreviewListener { popup, pos, item ->
        _binding?.run {
            viewPager2.adapter?.let { adapter ->
                val count = adapter.itemCount
                // Up to two images get no padding, so preview positions match the list directly;
                // otherwise position 0 is the padded copy of the last image and maps to count - 3,
                // and count - 1 is the copy of the first image and maps to 0.
                val newPos = if (count <= 2) {
                    pos
                } else {
                    // With three images the pager holds five items: preview 0 maps to 2, preview 4
                    // maps to 0, and preview 2 maps to 1.
                    when (pos) {
                        0 -> count - 3
                        count - 1 -> 0
                        else -> pos - 1
                    }
                }
                photoResultHelper.select(
                    newPos,
                    recyclerViewHot,
                    (item as StorageUrl).baseUrl
                )
                (popup as? PhotoPreviewView)?.let {
                    // Once the strip has the new pick, the preview is detached from its source
                    // view and then dismissed.
                    it.setSourceView(null, it.currentPosition)
                    it.doDismissAnimation()
                }
            }
        }
    }

    /**
     * 滑动到指定位置，不显示动画
     * @param pos 指定位置
     */
    internal fun onDataUpdated(pos: Int) {
        // Takes a pager index, which already includes the leading padded item when there are more
        // than two images.
        _binding?.viewPager2?.setCurrentItem(pos, false)
    }

    private fun onListUpdated(list: List<String>, pos: Int) {
        _binding?.run {
            val models = list.map { PhotoModel(it) }
            recyclerViewHot.apply {
                // A single image hides the strip, and the pager alone shows it.
                if (models.size == 1) {
                    visibility = View.GONE
                } else {
                    visibility = View.VISIBLE
                    d.E0(this, models)
                }
            }
            (viewPager2.adapter as? BindingAdapter)?.let {
                // 首尾各补一项，用于循环滑动
                val tempList = if (list.size > 2) {
                    // For [A, B, C] the pager gets [C, A, B, C, A]. Lists of up to two images are
                    // used as they are.
                    val tempList = ArrayList(list)
                    val f = tempList.first()
                    val l = tempList.last()
                    tempList.add(f)
                    tempList.add(0, l)
                    tempList
                } else {
                    list
                }
                it.models = tempList
            }
            // The +1 skips the prepended copy. With three images, selectedPos 1 shows pager item
            // 2, which is B.
            onDataUpdated(if (list.size > 2) pos + 1 else pos)
        }
    }

    //点击-》预览图片
    internal fun openImagePreview(
        view: ImageView,
        imageUrls: List<String>,
        position: Int,
    ) {
        activity?.let { activity ->
            PhotoPreviewView.showPhotoPreview(
                activity,
                view,
                position,
                imageUrls.map { StorageUrl(false, it) },
                srcViewUpdateListener
            )
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Falls back to an empty prefix when no host is found.
        spPrefix = roleCreateHost()?.spPrefix ?: ""
        EventTracker.trackEventChecked("create_character_text2art_result_pv", null)
    }

    private fun setupData() {
        //更新视图
        data.artTaskEntity?.imageUrls.orEmpty().apply {
            onListUpdated(
                this,
                data.artTaskEntity?.selectedPos ?: 0
            )
        }
    }

    private fun setupView(binding: FragmentCreateAvatarSucceededBinding) {
        photoResultHelper.onPreview = null
        // The helper's onDeselected callback opens the full-screen preview with the view, URLs and
        // position it passes. A null URL list becomes empty.
        photoResultHelper.onDeselected = { view, urls, position ->
            openImagePreview(view as ImageView, urls.orEmpty(), position)
        }
        // A picked image (its strip index, the strip's size) shows in the pager, padded by one past two images.
        photoResultHelper.onSelected = { position, count, _ ->
            onDataUpdated(if (count as Int > 2) position + 1 else position)
        }
        photoResultHelper.onLoaded = { }

        photoResultHelper.fitViewPager(binding.viewPager2, binding.recyclerViewHot)

        // 选择图片结果 list
        photoResultHelper.setup(binding.recyclerViewHot)

        // 高度控制
        binding.root.doOnLayout { root ->
            binding.frameLayout.updateLayoutParams {
                // The image area takes 68% of the root's height, so a 2000 px root gives 1360 px.
                height = (root.measuredHeight * 0.68f).toInt()
            }
        }
    }

    open fun clearData() {
        // Drops the generated images and the pick, then reports the emptied data to the step.
        data.artTaskEntity = null
        data.selectedImageRes = null
        step.onDataSelected(1, data)
    }

    //生成图片后，退出逻辑
    open fun close() {
        // When the step state is 0, empty data is stored first. The current pick is then still
        // written into data and handed to the host.
        if (step.state == 0)
            step.putData(updateEmptyData())

        updateData()
        roleCreateHost()?.close(step, data)
    }

    open fun goBack() {
        // Clears everything before moving on, so nothing generated here is kept.
        clearData()
        roleCreateHost()?.next()
    }

    open fun next() {
        // The pick must be written into data before saveData stores it on the step.
        updateData()
        saveData()
        roleCreateHost()?.next()
    }

    //确认放弃已生成的图片后返回
    open fun last() {
        context?.let {
            // A missing image list counts as one image, which selects the single-image message.
            val images = data.artTaskEntity?.imageUrls?.size ?: 1
            val msg =
                if (images == 1) getString(R.string.wm_create_avatar_single_last_edit)
                else getString(R.string.discard_n_images, images)
            SimpleNoTitleDialog(it, DialogConfigs.SIMPLE_DIALOG_CONFIG).run {
                description = msg
                positiveText = R.string.wm_create_avatar_last_edit_positive_text
                negativeText = R.string.wm_cancel
                // The discard runs only on the positive button. Cancel leaves the images
                // untouched.
                positiveListener = {
                    EventTracker.trackEventChecked("create_character_text2art_result_back", null)
                    goBack()
                }
                show()
            }
        }
    }

    //页面创建完成后，点击相关事件
    override fun onViewCreate(binding: FragmentCreateAvatarSucceededBinding, savedState: Bundle?) {
        val barColor = (context ?: MivaTiaApplication.appContext).getColorCompat(R.color.black2)
        statusBar {
            color = barColor
        }
        navigationBar {
            color = barColor
        }
        binding.run {
            imageGiftBadge.setOnSingleClickListener {
                last()
            }
            imageResult.setOnSingleClickListener {
                close()
            }
            textTitle.setOnSingleClickListener {
                next()
            }

            // 高度控制
            frameLayout.doOnLayout { content ->
                val visible = recyclerViewHot.isVisible
                val listHeight = if (visible) recyclerViewHot.layoutParams.height else 0
                val reserved =
                    if (visible) recyclerViewHot.marginTop + e_2.s(16) + e_2.s(40) else e_2.s(80)
                // The space left for the card is the content height minus the strip's height and
                // the reserved gap.
                val h = content.height - listHeight - reserved
                val w = content.width - e_2.s(50)
                // The card keeps height = width / 0.625. For example, w = 600 gives oh = 960.
                val oh = (w / 0.625).toInt()
                if (oh <= h) {
                    cardView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        width = w
                        height = oh
                        topMargin = if (visible) e_2.s(16) else 0
                        leftMargin = 0
                        rightMargin = 0
                    }
                } else {
                    // When the full width is too tall, the height is capped. With h = 800, nw =
                    // 500 and each side margin is (600 − 500) / 2 = 50.
                    val nw = (h * 0.625).toInt()
                    val m = (w - nw) shr 1
                    cardView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        width = nw
                        height = h
                        leftMargin = m
                        rightMargin = m
                        topMargin = if (visible) e_2.s(16) else 0
                    }
                }
                linearBottomLayout.updateLayoutParams<FrameLayout.LayoutParams> {
                    // The bottom layout aligns to the top when the strip is shown and is centred
                    // otherwise.
                    gravity = if (recyclerViewHot.isVisible) Gravity.TOP else Gravity.CENTER_VERTICAL
                }
            }

            // The helper is wired before restore, so filling the lists can trigger its callbacks.
            setupView(binding)
            restore()
        }
    }

    /**
     * 恢复数据
     */
    open fun restore() {
        _binding?.run {
            setupData()
        }
    }

    override fun onBack(): Boolean {
        close()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        val parcelable: Parcelable? = arguments?.let {
            // From API 33 the class-taking BundleCompat lookup is used. Older versions use the
            // deprecated untyped getter.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                BundleCompat.getParcelable(it, ARG_STEP, Any::class.java) as Parcelable?
            } else {
                it.getParcelable<Parcelable>(ARG_STEP)
            }
        }
        // Throws if the argument is missing or is not a CreateStep.
        step = parcelable!! as CreateStep
        data = step.data as CreateAvatar.BaseData
    }

    /**
     * 更新临时数据
     */
    open fun updateData() {
        data.run {
            // A negative helper position is clamped to 0, so the first image serves as the
            // default.
            val pos = max(photoResultHelper.position, 0)
            artTaskEntity?.selectedPos = pos
            selectedImageRes = ImageRes(
                ImageRes.Type.STORAGE_URL,
                photoResultHelper.url ?: artTaskEntity?.imageUrls?.getOrNull(pos).orEmpty(),
                null
            )
        }
    }

    /**
     * 保存数据
     */
    open fun saveData() {
        step.putData(data)
        step.save()
    }

    override fun reuse() {
        // Waits until the fragment is resumed, so the binding exists before restore touches the
        // views.
        lifecycleScope.launch {
            withResumed {
                val stepData = step.data as CreateAvatar.Data
                // Reloads only when the step now holds a different data object.
                if (stepData != data) {
                    data = stepData
                    restore()
                }
            }
        }
    }

    /**
     * 恢复至空数据
     */
    open fun updateEmptyData(): StepData {
        // Builds empty step data from an empty bundle. close stores it when the step state is 0.
        return data.parseEmpty(bundleOf())
    }

}
