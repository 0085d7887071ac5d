/*
 * Shows the avatar confirmation step of a role-creation flow. It reads its step object from the
 * fragment arguments and fills two preview images from that step's data, or else from the avatar
 * step's selection. A confirmation toggle gates moving forward. Gallery picks go through the
 * chooser's crop flow. next, last and close write data back to this step (and, on next, to the
 * Preview step), then hand control to a RoleCreateHost parent found through parent2. onCreate must
 * run before anything touches the lateinit step and data.
 */
package mivatia.ai.ui.role.create.ui

import com.renrafen.crop.CropParams
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.widget.ImageView
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.core.view.doOnPreDraw
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import com.zackratos.ultimatebarx.ultimatebarx.navigationBar
import com.zackratos.ultimatebarx.ultimatebarx.statusBar
import hint.ConfirmReminder
import image.ImageLoader
import kotlinx.coroutines.launch
import launcher.CoroutineLauncher
import imagepick.ImagePicker as PhotoChooser
import app.step.BackHandler
import app.step.CreateStep
import app.step.StepData
import lifecycle.ActivityTracker
import app.ui.UiUtils
import app.ui.ViewUtils
import mivatia.ai.MivaTiaApplication
import mivatia.ai.base2.MivaTiaBaseFragment
import mivatia.ai.databinding.FragmentCreateAvatarConfirmBinding
import mivatia.ai.ui.role.create.RoleCreateHost
import mivatia.ai.ui.role.create.step.CreateAvatar
import mivatia.ai.ui.role.create.step.CreateAvatarConfirmStep
import mivatia.ai.ui.role.create.step.ImageRes
import mivatia.ai.ui.role.create.step.Preview
import mivatia.ai.R

open class CreateAvatarConfirmFragment<T : CreateStep> : MivaTiaBaseFragment<FragmentCreateAvatarConfirmBinding>(),
    BackHandler {

    companion object {
        /**
         * Key under which the step Parcelable is passed in the fragment arguments.
         */
        private const val ARG_STEP = "arg_step"
    }

    /**
     * Prefix taken from the host in onAttach and passed to every CreateAvatar and Preview step
     * built here; it stays empty when there is no host.
     */
    private var spPrefix: String = ""
    internal lateinit var step: T
    lateinit var data: CreateAvatarConfirmStep.BaseData

    /**
     * Null until restore posts a value; every check compares with true, so null counts as not
     * confirmed.
     */
    internal val confirmState = MutableLiveData<Boolean>()
    internal val photoChooser = PhotoChooser(this)

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = arguments
        val parcelable: Parcelable? = if (arguments != null) {
            // On API 33+ the value is read through BundleCompat with Any as the class and then
            // cast; older versions use the deprecated getter.
            if (Build.VERSION.SDK_INT >= 33) {
                BundleCompat.getParcelable(arguments, ARG_STEP, Any::class.java) as Parcelable?
            } else {
                arguments.getParcelable<Parcelable>(ARG_STEP)
            }
        } else {
            null
        }
        // A missing argument throws here. The cast to T is unchecked, so a wrong step type only
        // fails where a T-specific member is used.
        step = parcelable!! as T
        data = step.data as CreateAvatarConfirmStep.BaseData
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        spPrefix = parent2<RoleCreateHost>()?.spPrefix ?: ""
    }

    /**
     * Waits until the fragment is resumed, then replaces the held data and redraws only if the
     * step's data is not equal to it; the cast here is to Data, not BaseData.
     */
    override fun reuse() {
        lifecycleScope.launch {
            withResumed {
                val dataInStep = step.data as CreateAvatarConfirmStep.Data
                if (dataInStep != data) {
                    data = dataInStep
                    restore()
                }
            }
        }
    }

    override fun onViewCreate(binding: FragmentCreateAvatarConfirmBinding, savedInstanceState: Bundle?) {
        val context = context ?: MivaTiaApplication.appContext
        // Color resource shared by the status bar and the navigation bar
        val barColor = UiUtils.getColor2(context, R.color.bg_page)
        statusBar { color = barColor }
        navigationBar { color = barColor }
        ViewUtils.onClick(binding.secondImage) { last() }
        ViewUtils.onClick(binding.secondText) {
            // A null value reads as false, so the first tap sets it to true.
            val confirm = confirmState.value == true
            confirmState.value = !confirm
        }
        ViewUtils.onClick(binding.thirdImage) { close() }
        ViewUtils.onClick(binding.text) { openGallery() }
        // Moving forward needs the toggle on; otherwise checkConfirm shows a reminder instead.
        ViewUtils.onClick(binding.imageLayout) {
            checkConfirm {
                next()
            }
        }
        ViewUtils.onClick(binding.firstText) { openGallery() }
        ViewUtils.onClick(binding.firstImage) { openGallery() }
        confirmState.observe(viewLifecycleOwner) {
            binding.imageLayout.isSelected = it == true
        }

        // Runs after the listeners and observer are set, so the posted confirmation reaches the
        // observer.
        restore()
    }

    override fun onBack(): Boolean {
        close()
        // Always consumes the back press and routes it through close.
        return true
    }

    internal fun openGallery() {
        photoChooser.openGallery { uri -> onPhotoReady(uri) }
    }

    private fun checkConfirm(action: () -> Unit) {
        if (confirmState.value == true) {
            action()
        } else {
            // Uses the current activity's context when one is tracked, else the application
            // context.
            val context = CoroutineLauncher.contextOf(ActivityTracker.currentActivity?.get())
                ?: MivaTiaApplication.appContext
            ConfirmReminder.show(context)
        }
    }

    internal fun onPhotoReady(uri: Uri) {
        // If the fragment is detached, the picked photo is ignored.
        val context = context ?: return
        photoChooser.startCrop(context, uri, CropParams(), AvatarConfirmImageLoader(this))
    }

    open fun updateEmptyData(): StepData {
        return data.parseEmpty(bundleOf())
    }

    open fun updateData() {
        data.confirmed = confirmState.value == true
    }

    open fun clearData() {
        step.clear()
    }

    open fun saveData() {
        step.saveData(data)
        saveState()

        // Merges this step's data into the Preview data, merges the avatar step's data into the
        // result, and saves that to Preview.
        Preview(spPrefix).run {
            val blob = (data as Preview.Data).update(this@CreateAvatarConfirmFragment.data)
            val createAvatarBlob = CreateAvatar(spPrefix).data as CreateAvatar.Data
            saveData(blob.update(createAvatarBlob))
        }
    }

    open fun saveState() {
        step.saveState()
    }

    open fun setLastTo() {
        val avatarRes = data.avatarRes
        val home = CreateAvatar(spPrefix)
        // For example, a STORAGE_CLIP resource sends the avatar step to 3 and UPLOAD or null sends
        // it to 1; any other type leaves it unchanged.
        when (avatarRes?.type) {
            ImageRes.Type.STORAGE_CLIP, ImageRes.Type.STORAGE_URL -> {
                home.onStepChanged(3)
            }

            null, ImageRes.Type.UPLOAD, ImageRes.Type.UPLOAD_CLIP,
            ImageRes.Type.URL, ImageRes.Type.URL_CLIP -> {
                home.onStepChanged(1)
            }

            else -> {
            }
        }
    }

    open fun restore() {
        val data = this.data
        // The fallback runs when either field is missing and then overwrites both together.
        if (data.profileData == null || data.avatarRes == null) {
            // Fall back to the image picked in the avatar step
            (CreateAvatar(spPrefix).data as CreateAvatar.Data).run {
                // Example: with no selected resource and art task URLs ["a", "b"], a STORAGE_URL
                // resource is built from "a"; with neither, both fields become null.
                val avatarRes = selectedImageRes ?: artTaskEntity?.imageUrls?.firstOrNull()
                    ?.let {
                        ImageRes(ImageRes.Type.STORAGE_URL, it, null)
                    }
                data.avatarRes = avatarRes
                data.profileData = if (avatarRes != null) {
                    CreateAvatarConfirmStep.Data.ProfileData(avatarRes, null)
                } else {
                    null
                }
            }
        }

        // Skipped when no view is bound. When there is no resource, an empty string is passed to
        // the loader.
        _binding?.let { binding ->
            confirmState.postValue(this.data.confirmed)
            ImageLoader.load(data.avatarRes?.toGlideModel() ?: "", binding.firstImage)
            // Waits for the pre-draw pass so the view is laid out before the profile image loads.
            binding.fifthImage.doOnPreDraw { view ->
                ImageLoader.load(data.profileData?.compat()?.toGlideModel() ?: "", view as ImageView)
            }
        }
    }

    open fun next() {
        // updateData must come first so the saved data carries the current confirmed flag.
        updateData()
        saveData()

        parent2<RoleCreateHost>()?.next()
    }

    open fun close() {
        // When the step's state is 0, the empty parse result is stored before the host closes with
        // the current data.
        if (step.state == 0) {
            step.saveData(updateEmptyData())
        }
        updateData()
        parent2<RoleCreateHost>()?.close(step, data)
    }

    open fun last() {
        // The avatar step is redirected from the current resource type before this step is
        // cleared.
        setLastTo()
        clearData()

        parent2<RoleCreateHost>()?.last(step)
    }
}
