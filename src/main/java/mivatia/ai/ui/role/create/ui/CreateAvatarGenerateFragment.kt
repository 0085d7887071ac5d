/*
 * Shows the waiting screen of the role-creation step that generates an avatar, and moves the flow
 * on when the generation task ends. onCreate reads the CreateStep from the arguments; restore()
 * then collects the stored task row and, on each emission, updateView() either swaps a waiting or
 * generating view into the container or reports a status code to the step and asks the
 * RoleCreateActivity host to show its current step. Back and the image click open a stop
 * confirmation whose positive button marks the task STOPPED. reuse() restarts all of this when the
 * step receives different data.
 */
package mivatia.ai.ui.role.create.ui

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import com.zackratos.ultimatebarx.ultimatebarx.statusBar
import analytics.EventTracker
import style.DialogStyle as DialogTheme
import generation.ViewHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import roledata.CreateStep
import app.step.BackHandler
import app.step.ReusableFragment
import app.step.StepData
import app.ui.UiUtils
import app.ui.setOnClick
import mivatia.ai.R
import mivatia.ai.arch.art.ArtTask
import mivatia.ai.arch.art.ArtTaskEntity
import mivatia.ai.arch.art.ArtTaskViewModel
import mivatia.ai.arch.art.ArtTool
import mivatia.ai.arch.art.net.ArtSdResult
import mivatia.ai.base2.MivaTiaBaseFragment
import mivatia.ai.base.dialog.SimpleNoTitleDialog
import mivatia.ai.databinding.FragmentAvatarGeneratingBinding
import mivatia.ai.ui.role.create.RoleCreateActivity
import mivatia.ai.ui.role.create.RoleCreateHost
import mivatia.ai.ui.role.create.step.CreateAvatar

open class CreateAvatarGenerateFragment : MivaTiaBaseFragment<FragmentAvatarGeneratingBinding>(),
    ReusableFragment, BackHandler {
    private var viewHelper: ViewHelper? = null
    internal lateinit var data: CreateAvatar.BaseData
    internal lateinit var step: CreateStep
    /**
     * Set by each restore(); a FAILURE that arrives less than 1000 ms later is held back. For
     * example, a failure at 300 ms completes after a further 1500 ms, while one at 2000 ms
     * completes at once.
     */
    private var startTime = 0L
    /**
     * Cancelled at the start of each restore(), so only one collector of the task row runs at a
     * time.
     */
    private var collectJob: Job? = null
    /**
     * Taken from the host in onAttach; it stays empty when no RoleCreateActivity host is found.
     */
    var spPrefix = ""
    override fun onAttach(context: Context) {
        super.onAttach(context)
        spPrefix = (findRoleCreateHost() as? RoleCreateActivity)?.spPrefix ?: ""
        viewHelper = ViewHelper(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        val parcelable: Parcelable? = if (args == null) {
            null
        } else if (Build.VERSION.SDK_INT >= 33) {
            // On API 33 and above the value is read through BundleCompat as Any and then cast;
            // older APIs use the plain Bundle getter.
            BundleCompat.getParcelable(args, ARG_STEP, Any::class.java) as Parcelable?
        } else {
            args.getParcelable(ARG_STEP)
        }
        // A missing argument throws here, and the step's data must be a CreateAvatar.BaseData or
        // the next line throws.
        step = parcelable!! as CreateStep
        data = step.data as CreateAvatar.BaseData
    }

    /**
     * Back is always consumed; leaving goes through the confirmation dialog instead.
     */
    override fun onBack(): Boolean {
        close()
        return true
    }

    /**
     * Hook run before every updateView call; it does nothing here.
     */
    open fun updateData() {
    }

    internal suspend fun updateView(taskEntity: ArtTaskEntity, state: ArtSdResult?) {
        // Emissions that arrive after the view binding is gone are dropped.
        val binding = _binding ?: return
        val viewHelper = viewHelper
        // When viewHelper is null, every status, in-progress ones included, falls through to the
        // completion branch below.
        val view = if (viewHelper == null) null else when (taskEntity.status) {
            ArtTask.Status.IN_THE_LINE -> {
                val texts = viewHelper.waiting.value.binding
                // The minute count comes from the task state and falls back to 1 when there is no
                // state.
                texts.statusText.text = UiUtils.getFormattedString(R.string.role_create_waiting_desc, state?.toMinute() ?: 1)
                texts.root
            }

            ArtTask.Status.GENERATING -> {
                val texts = viewHelper.generating.value.binding
                texts.statusText.text = UiUtils.getFormattedString(R.string.role_create_waiting_desc, state?.toMinute() ?: 1)
                texts.root
            }

            ArtTask.Status.SUCCESS,
            ArtTask.Status.FAILURE,
            ArtTask.Status.STOPPED -> null
        }

        when {
            view != null -> {
                // 处于处理中
                if (view.parent != binding.container) {
                    withContext(Dispatchers.Main) {
                        binding.container.removeAllViews()
                        binding.container.addView(view)
                    }
                }
            }

            else -> {

                // Status codes passed to onDataSelected: 4 failure, 3 success, 5 stopped; 2 is the
                // still-processing code, though those statuses never reach this branch because
                // they produce a view.
                val targetStep = when (taskEntity.status) {
                    ArtTask.Status.FAILURE -> {
                        if (System.currentTimeMillis() - startTime < 1000) {
                            kotlinx.coroutines.delay(1500L)
                        }
                        4
                    }
                    // Can be reached only when viewHelper is null.
                    ArtTask.Status.IN_THE_LINE, ArtTask.Status.GENERATING -> 2
                    ArtTask.Status.SUCCESS -> 3
                    ArtTask.Status.STOPPED -> 5
                }
                withContext(Dispatchers.Main) {
                    complete(targetStep)
                }
            }
        }
    }

    open fun updateEmptyData(): StepData {
        // Parses an empty Bundle, so only the parser's defaults end up in the result.
        return data.parseEmpty(bundleOf())
    }

    open fun close() {
        val ctx = context ?: return
        // The dialog is stored so that next() can dismiss it if the flow moves on while it is
        // open.
        SimpleNoTitleDialog(ctx, DialogTheme.DEFAULT).apply {
            stopDialog = this
            title = R.string.role_stop_gen_avatar
            positiveText = R.string.role_stop_gen_avatar_exit
            negativeText = R.string.common_cancel
            positiveListener = {
                EventTracker.trackEventChecked("create_character_stop_generating_click", null)
                stop()
            }
            show()
        }
    }

    internal var stopDialog: Dialog? = null

    /**
     * Records the status on the step before the host switches steps, so showCurrentStep sees the
     * new state.
     */
    open fun complete(status: Int) {
        step.onDataSelected(status, data)
        next()
    }

    open fun next() {
        // Waits until the fragment is resumed; a result that arrives in the background switches
        // the step only on return.
        lifecycleScope.launch {
            withResumed {
                stopDialog?.dismiss()
                (findRoleCreateHost() as RoleCreateActivity?)?.showCurrentStep()
            }
        }
    }

    /**
     * Saves the STOPPED status to the task table and reports code 5 to the step, the same code the
     * STOPPED branch of updateView uses.
     */
    open fun stop() {
        data.artTaskEntity?.apply {
            status = ArtTask.Status.STOPPED
            launch {
                ArtTaskViewModel.artTaskDao.saveTask(this@apply)
            }
        }
        step.onDataSelected(5, data)
        findRoleCreateHost()?.let {
            (it as RoleCreateActivity).showCurrentStep()
        }
    }

    override fun onViewCreate(binding: FragmentAvatarGeneratingBinding, savedInstanceState: Bundle?) {
        statusBar {
        }
        // A tap on the image opens the same stop confirmation as back.
        binding.image.setOnClick {
            close()
        }
        restore()
    }

    open fun restore() {
        startTime = System.currentTimeMillis()
        val taskEntity: ArtTaskEntity? = data.artTaskEntity
        // With no task to follow, the step is cleared and the host shows its current step again.
        if (taskEntity == null) {
            step.clear()
            val host = findRoleCreateHost() ?: return
            (host as RoleCreateActivity).showCurrentStep()
            return
        }
        lifecycleScope.launch { RestoreAvatarTaskLambda(taskEntity, this@CreateAvatarGenerateFragment)(this) }
        collectJob?.cancel()
        // Both coroutines run in lifecycleScope, so they end when the fragment's lifecycle is
        // destroyed.
        collectJob = lifecycleScope.launch {
            // Collects every change to the stored task until the next restore() or the end of
            // lifecycleScope; a null row (for example a deleted task) is ignored rather than
            // ending the flow.
            ArtTaskViewModel.artTaskDao.getById(taskEntity.id).collect { entity: ArtTaskEntity? ->
                entity?.also {
                    val stateOfTask: ArtSdResult? = ArtTool.getStateOfTask(entity)
                    updateData()
                    updateView(entity, stateOfTask)
                }
            }
        }
    }
    override fun reuse() {
        lifecycleScope.launch {
            withResumed {
                // Here the step data must be a CreateAvatar.Data, not only a BaseData. The flow
                // restarts only when it differs from the current data under equals.
                val newData = step.data as CreateAvatar.Data
                if (newData != data) {
                    data = newData
                    restore()
                }
            }
        }
    }

    /**
     * Looks first at the parent fragment, then at the grandparent, then at the activity, and
     * returns the first one that is a RoleCreateHost.
     */
    private fun findRoleCreateHost(): RoleCreateHost? {
        (parentFragment as? RoleCreateHost)?.let { return@findRoleCreateHost it }
        (parentFragment?.parentFragment as? RoleCreateHost)?.let { return@findRoleCreateHost it }
        (activity as? RoleCreateHost)?.let { return@findRoleCreateHost it }

        return null
    }

    companion object {
        /**
         * Key under which the CreateStep parcelable is read in onCreate.
         */
        private const val ARG_STEP = "arg_step"

        /** The close click: opens the stop confirmation, as back does. */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun onCloseClick(fragment: CreateAvatarGenerateFragment, view: View) {
            fragment.close()
        }
    }
}
