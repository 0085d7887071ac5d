/*
 * Hosts a four-step character-creation flow (intro, avatar generation, avatar confirm, preview),
 * with each step shown as a fragment in one container. onCreate reads the entry source and
 * optional edit or auto-create data from the intent, then builds the PipelineCursor. For edit or
 * auto data it also pre-seeds the Preview step. showCurrentStep and navigateBack turn the
 * pipeline's chosen result into fragment transactions: they pop back to a fragment already tagged
 * with the result's class name, or else replace. confirmClose chooses between a give-up dialog, an
 * immediate finish and a save/discard dialog.
 */
package mivatia.ai.ui.role.create

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.content.IntentCompat
import androidx.fragment.app.Fragment
import analytics.EventTracker
import app.art.sd.ForegroundAware
import app.conversation.db.LogUtils
import app.crop.work.PrefBarAction
import app.step.BackHandler
import app.step.CreateStep
import app.step.PipelineCursor
import app.step.ReusableFragment
import app.step.StepData
import app.ui.KeyboardVisibilityWatcher
import app.ui.UiUtils
import com.applovin.impl.adview.activity.b.m_2
import com.appsflyer.R
import com.drake.brv.i_2
import com.zackratos.ultimatebarx.ultimatebarx.navigationBar
import com.zackratos.ultimatebarx.ultimatebarx.statusBar
import style.DialogStyle as CloseDialogStyle
import style.DialogStyle as ExitDialogStyle
import rolecreate.CloseClickListener
import mivatia.ai.arch.net.role.CharacterData
import mivatia.ai.base2.BaseContainerActivity
import mivatia.ai.base.dialog.SimpleNoTitleDialog
import mivatia.ai.databinding.LayoutContainerBinding
import mivatia.ai.ui.home.ChatHelper
import mivatia.ai.ui.role.create.auto.AutoCreateOperation
import mivatia.ai.ui.role.create.step.CreateAvatar
import mivatia.ai.ui.role.create.step.CreateAvatarConfirmStep
import mivatia.ai.ui.role.create.step.CreateCharInfoStep
import mivatia.ai.ui.role.create.step.Preview

class RoleCreateActivity : BaseContainerActivity(), ForegroundAware, RoleCreateHost, CharacterHost {

    companion object {
        const val DEFAULT_CODE = 0

        /** Intent that opens this screen, tagged with where it was opened from. */
        @JvmStatic
        fun newIntent(context: android.content.Context, from: From): android.content.Intent =
            RoleCreateIntent.intent(context, from)

        @JvmStatic
        fun createIntent(context: android.content.Context, from: From): android.content.Intent =
            RoleCreateIntent.intent(context, from)

        /**
         * Maps a step to its analytics name for the close event in confirmClose; any other
         * CreateStep subtype throws RuntimeException.
         */
        @JvmStatic
        fun getStepName(step: CreateStep): String {
            return when (step) {
                is CreateCharInfoStep -> "intro"
                is CreateAvatar -> "avatar_generation"
                is CreateAvatarConfirmStep -> "avatar_confirm"
                is Preview -> "preview"
                else -> throw RuntimeException()
            }
        }
    }

    /**
     * EDIT_ACCOUNT shares the str "account" with ACCOUNT, so only toPreviewPv tells them apart:
     * ACCOUNT gives "create_account", EDIT_ACCOUNT gives "edit_account".
     */
    enum class From(val str: String) {
        NAVIGATION_BAR("navigation_bar"),
        ACCOUNT("account"),
        EDIT_ACCOUNT("account"),
        UNKNOWN("unknown"),
        SEARCH("search_ai");

        fun toChat(): ChatHelper.PageFrom {
            return when (this) {
                NAVIGATION_BAR, ACCOUNT, EDIT_ACCOUNT -> ChatHelper.PageFrom.CREATE
                SEARCH -> ChatHelper.PageFrom.SEARCH_AI
                UNKNOWN -> ChatHelper.PageFrom.UNKNOWN
            }
        }

        fun toPreviewPv(): String {
            return when (this) {
                NAVIGATION_BAR, ACCOUNT -> "create_$str"
                EDIT_ACCOUNT -> "edit_$str"
                SEARCH, UNKNOWN -> str
            }
        }
    }

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var pipeline: PipelineCursor
    private lateinit var mFrom: From
    override var characterData: CharacterData? = null
        private set
    /**
     * Is "auto" for auto-create data, the role id as text for edit data, and empty otherwise;
     * every step is constructed with it.
     */
    var spPrefix: String = ""
        private set

    override fun onStepFinished() {}

    /**
     * The container's fragment gets the back press first if it is a BackHandler; the default
     * handling runs unless onBack returns true, including when the container is empty.
     */
    override fun dispatchBackPressed() {
        if (((supportFragmentManager.findFragmentById(R.id.container)) as? BackHandler)?.onBack() != true) {
            super.dispatchBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // A missing or unreadable extra falls back to UNKNOWN, so mFrom is always set before
        // anything uses it.
        mFrom = (IntentCompat.getSerializableExtra(
            intent,
            "extra_from",
            From::class.java
        )
            ?: From.UNKNOWN)

        val editData = IntentCompat.getParcelableExtra(
            intent,
            "extra_edit_data",
            CharacterData::class.java
        )

        val autoCreateData =
            IntentCompat.getParcelableExtra(
                intent,
                "extra_auto_data",
                AutoCreateOperation.Data::class.java
            )

        super.onCreate(savedInstanceState)
        val binding = binding as LayoutContainerBinding
        binding.contentLayout.visibility = View.GONE
        val color = UiUtils.getColor2(this, mivatia.ai.R.color.color_1c1d21)
        binding.rootView.setBackgroundColor(color)
        statusBar(PrefBarAction(color, 16))
        navigationBar(PrefBarAction(color, 17))
        // If both extras are present the prefix is "auto", while the seeding below still takes the
        // edit branch.
        spPrefix = when {
            autoCreateData != null -> "auto"
            editData != null -> editData.role_id.toString()
            else -> ""
        }
        val introStep = CreateCharInfoStep(spPrefix)
        pipeline = PipelineCursor(introStep, null, true)
            .pushStep(CreateAvatar(spPrefix))
            .pushStep(CreateAvatarConfirmStep(spPrefix))
            .pushStep(Preview(spPrefix))
        if (editData != null) {
            this.characterData = editData
            val preview = Preview(spPrefix)
            // Seeds the preview only when this Preview reports state 0; any other state leaves
            // what it already holds untouched.
            if (preview.state == 0) {
                val previewData = Preview.Data(7)
                previewData.update(editData).edit(editData.role_id)
                preview.saveData(previewData)
                preview.markInProgress()
                // Marks the step before Preview finished, alongside Preview being in progress.
                pipeline.findPreviousStep(preview)?.markFinished()
            }
        } else if (autoCreateData != null) {
            val preview = Preview(spPrefix)
            val previewData = Preview.Data(7)
            previewData.update(autoCreateData)
            preview.saveData(previewData)
            preview.markInProgress()
            pipeline.findPreviousStep(preview)?.markFinished()
        }
        showCurrentStep()

        window?.let {
            KeyboardVisibilityWatcher(it.context, i_2(this, 12)).setupWindow(it)
        }
    }

    /**
     * Cases: a non-Fragment result does nothing; an empty container gets the result added; a
     * container of the same class is left as it is. For a different class, an instance already
     * tagged with the result's class name is popped back to and reused, falling back to a replace
     * if the pop fails.
     */
    fun showCurrentStep() {
        val res = pipeline.findResult()
        val first = supportFragmentManager.findFragmentById(R.id.container)
        when {
            res !is Fragment -> {}
            first == null -> addFragment(res)
            !first.javaClass.isInstance(res) -> {
                val target =
                    supportFragmentManager.findFragmentByTag(res::class.java.simpleName)
                if (target != null) {
                    // reuse() runs only when the pop succeeded, so a replaced fragment is never
                    // told it was reused.
                    if (!popTo(this, target)) {
                        replaceFragment(this, res)
                    } else {
                        (target as? ReusableFragment)?.reuse()
                    }
                } else {
                    replaceFragment(this, res)
                }
            }
        }
    }

    /**
     * A null result means there is no step to go back to, so the activity finishes; a non-null
     * result that is not a Fragment does nothing.
     */
    fun navigateBack(currentStep: CreateStep) {
        val res = pipeline.findResultForStep(currentStep)
        LogUtils.log(this, "back ${res?.javaClass?.simpleName}", Log.INFO)
        if (res == null) {
            finish()
        } else if (res is Fragment) {
            val target =
                supportFragmentManager.findFragmentByTag(res.javaClass.simpleName)
            if (target != null) {
                // Unlike showCurrentStep, a successful pop here does not call reuse().
                if (!popTo(this, target)) {
                    replaceFragment(this, res)
                }
            } else {
                replaceFragment(this, res)
            }
        }
    }

    /**
     * From SEARCH the give-up dialog always shows, whether or not the step data changed.
     */
    fun confirmClose(currentStep: CreateStep, currentStepData: StepData) {
        if (mFrom == From.SEARCH) {
            SimpleNoTitleDialog(this, CloseDialogStyle.DEFAULT).apply {
                titleRes = mivatia.ai.R.string.give_up_this_character
                positiveText = mivatia.ai.R.string.give_up
                negativeText = mivatia.ai.R.string.cancel
                positiveListener = CloseClickListener(
                    this@RoleCreateActivity,
                    currentStep,
                    0
                )
                show()
            }
            return
        }

        // Unchanged step data counts as nothing to save: the close is logged with the step's
        // analytics name and the screen finishes without a dialog.
        if (currentStep.data == currentStepData) {
            val stepName = getStepName(currentStep)
            EventTracker.trackPair("create_character_close_click", "from", stepName, "draft", "nothingtosave")
            finish()
        } else {
            // Changed data offers save or discard; both listeners receive this activity and the
            // step, and the save one also gets the edited data.
            SimpleNoTitleDialog(this, ExitDialogStyle.DEFAULT).apply {
                positiveText = mivatia.ai.R.string.save
                negativeText = mivatia.ai.R.string.discard
                titleRes = mivatia.ai.R.string.save_the_draft
                positiveListener = m_2(
                    this@RoleCreateActivity,
                    currentStep,
                    1,
                    currentStepData
                )
                negativeListener = CloseClickListener(
                    this@RoleCreateActivity,
                    currentStep,
                    1
                )
                show()
            }
        }
    }

    /**
     * Exposes the entry source resolved in onCreate.
     */
    fun getFrom(): From {
        return mFrom
    }
}
