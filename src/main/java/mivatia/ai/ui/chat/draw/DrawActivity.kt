/*
 * Hosts the drawing chat screen. onCreate reads a ConvSessionEntity from the "session_id" extra
 * and closes the screen when its id or role id is missing. It then wires the edit area's
 * listeners, the SampleQuestionHelper prompt and style streams and the DrawController list, and
 * starts loading the session in lifecycleScope. Both helpers are built in init, before onCreate
 * runs. Send and retry requests pass through interceptGenerating, which shows a toast and drops
 * the request while a generation runs or ConvDao reports a sync; otherwise it runs the request on
 * the main thread.
 */
package mivatia.ai.ui.chat.draw

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.os.BundleCompat
import androidx.lifecycle.lifecycleScope
import analytics.EventTracker
import app.chat.message.DrawAnsModel
import app.ui.UiUtils
import com.zackratos.ultimatebarx.ultimatebarx.navigationBar
import com.zackratos.ultimatebarx.ultimatebarx.statusBar
import chat.storage.ConvDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import markdown.RoundedQuoteSpan
import mivatia.ai.R
import mivatia.ai.arch.db.entity.ConvSessionEntity
import mivatia.ai.arch.net.role.RoleInfo
import mivatia.ai.databinding.ActivityDrawBinding
import mivatia.ai.ui.chat.base.ChatAdActivity
import mivatia.ai.ui.dialog.LoadingDialog
import java.util.concurrent.atomic.AtomicBoolean

class DrawActivity : ChatAdActivity<ActivityDrawBinding>() {

    companion object {
        /**
         * Used as the starting styleIndex and as the first argument of styleDecoration's
         * RoundedQuoteSpan.
         */
        const val INITIAL_VALUE = 0
    }

    /**
     * 当前角色信息
     */
    internal var roleInfo = RoleInfo.empty()

    /**
     * 路由对象
     */
    internal var sessionEntity: ConvSessionEntity? = null

    /**
     * 会话id 角色id
     * **/
    var conversationId: Long = -1
    /**
     * Taken from the session entity, where -1 means absent and makes onCreate finish; getRoleId
     * reads roleInfo instead of this field.
     */
    internal var roleId: Int = -1
    /**
     * Reset to INITIAL_VALUE in onCreate and reported by getAdCnt.
     */
    private var styleIndex = 0

    internal val styleDecoration = RoundedQuoteSpan(INITIAL_VALUE, 4)

    internal var isFirstLoad = true

    /** Whether a dialog over the draw screen is showing; DrawAdDialog clears it when it gives the keyboard back. */
    internal var isDialogShowing = false

    /** The loading dialog shown while a shortcut regenerate waits for the send (see DrawRouteCheck). */
    private val loadingDialogHolder = lazy { LoadingDialog(this) }

    /**
     * The first call creates the dialog; later calls return the same instance.
     */
    fun loadingDialog(): LoadingDialog = loadingDialogHolder.value

    // Presenter
    internal val activityHolder: ChatInitLambda = ChatInitLambda(this)

    /**
     * DrawFactory with argument 1 builds this helper only on first access of value.
     */
    internal val lazyHelper = lazy(DrawFactory(this, 1))
    /**
     * getLazyDrawEditHelper casts this value to DrawConfigDialog, so this factory must produce one
     * or the cast throws.
     */
    private val lazyDrawEditHelper = lazy(DrawFactory(this, 0))
    /**
     * Both vals are assigned in init, so they exist before onCreate wires listeners to them.
     */
    internal val styleViewModel: SampleQuestionHelper
    val drawContentHelper: DrawController

    init {
        // 编辑区与内容区共用同一个 presenter，内容区另有一个独立的
        val presenter = ChatInitLambda(this)
        styleViewModel = SampleQuestionHelper(presenter)
        drawContentHelper = DrawController(this, lifecycleScope, presenter, ChatInitLambda(this))
    }

    override fun getAdCnt(): Int {
        return styleIndex
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        statusBar {
            fitWindow = false
            colorRes = R.color.backKeyColor

        }

        navigationBar {
            fitWindow = false
            colorRes = R.color.white
        }

        // On API 33 and up the typed BundleCompat lookup is used; older versions use the
        // deprecated call with a safe cast, so an extra of another type yields null instead of
        // throwing.
        sessionEntity = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.extras?.let { BundleCompat.getParcelable(it, "session_id", ConvSessionEntity::class.java) }
        } else {
            @Suppress("DEPRECATION")
            intent.extras?.getParcelable<Parcelable>("session_id") as? ConvSessionEntity
        }

        conversationId = sessionEntity?.id ?: -1L
        roleId = sessionEntity?.roleId ?: -1

        // Either id missing ends the activity before any listener or observer is attached, so the
        // later setup never sees -1.
        if (conversationId == -1L || roleId == -1) {
            finish()
            return
        }

        styleIndex = INITIAL_VALUE
        EventTracker.trackSingle("chat_page_pv", "role", roleId.toString())

        binding.layoutDrawEdit.inputText.onFocusChangeListener = DrawActivityFocusListener(this, 0)
        binding.layoutDrawEdit.counterText.onFocusChangeListener = DrawActivityFocusListener(this, 1)

        binding.layoutDrawEdit.firstIcon.setOnClickListener(DrawActivityClickListener(this, 0))
        binding.layoutDrawEdit.actionText.setOnClickListener(DrawActivityClickListener(this, 1))
        binding.imageView3.setOnClickListener(DrawActivityClickListener(this, 2))
        binding.imageView4.setOnClickListener(DrawActivityClickListener(this, 3))
        binding.imageView2.setOnClickListener(DrawActivityClickListener(this, 4))

        binding.layoutDrawEdit.secondIcon.setOnClickListener {
            styleViewModel.onRandomPrompt()
        }

        styleViewModel.setupRecycler(binding.layoutDrawEdit.recyclerView, styleDecoration)
        styleViewModel.bindIconButtons(
            roleId,
            false,
            AtomicBoolean(false),
            binding.layoutDrawEdit.secondIcon,
            binding.layoutDrawEdit.firstDivider,
            binding.layoutDrawEdit.secondDivider
        )
        // Each emission builds a fresh DrawActivityCallback; observing with this activity stops
        // delivery once it is destroyed.
        styleViewModel.promptLiveView.observe(this) { DrawActivityCallback(this, 0)(it) }
        styleViewModel.styleLiveView.observe(this) { DrawActivityCallback(this, 1)(it) }

        drawContentHelper.setupRecycler(
            roleId,
            binding.recyclerView,
            binding.chatStop.stopLayout,
            binding.chatStop.rootView
        )

        styleViewModel.setPrompt("")
        // Runs on lifecycleScope, so loading is cancelled if the activity is destroyed first.
        lifecycleScope.launch {
            drawContentHelper.initSessionData()
        }
    }

    override fun getRoleId(): Int {
        return roleInfo.roleId
    }

    fun getLazyDrawEditHelper(): DrawConfigDialog {
        // The first call makes DrawFactory(this, 0) build the value.
        return lazyDrawEditHelper.value as DrawConfigDialog
    }

    /**
     * The controller is passed in rather than read from the field; the send runs only if
     * interceptGenerating lets it through.
     */
    fun routeSend(drawContentHelper: DrawController, text: String, styleId: Int, invokeKeyboard: Boolean) {
        lifecycleScope.launch {
            interceptGenerating(true) {
                withContext(Dispatchers.Main) {
                    drawContentHelper.loadSendMessage(text, styleId, invokeKeyboard)
                }
            }
        }
    }

    /**
     * Same gate as routeSend, but it re-sends for an existing DrawAnsModel answer.
     */
    fun routeRetry(drawAnsModel: DrawAnsModel, drawContentHelper: DrawController, text: String) {
        lifecycleScope.launch {
            interceptGenerating(true) {
                withContext(Dispatchers.Main) {
                    drawContentHelper.loadRetryMessage(drawAnsModel, text)
                }
            }
        }
    }

    /**
     * 正在生成或会话同步中时提示并拦截，否则执行 block
     */
    suspend inline fun interceptGenerating(intercept: Boolean, crossinline block: suspend () -> Unit) {
        // coroutineScope supplies the label that the early returns use to skip block. The
        // generating flag is checked first, so replaceAllConvs is called only when nothing is
        // generating. With intercept false, block runs with no checks. Called from lifecycleScope,
        // these checks run on its main-thread dispatcher.
        coroutineScope {
            if (intercept) {
                if (drawContentHelper.isGenerating.get()) {
                    UiUtils.showToast(R.string.chat_intercept_work)
                    return@coroutineScope
                }
                if (ConvDao.getInstance().replaceAllConvs()) {
                    UiUtils.showToast(R.string.chat_intercept_sync)
                    return@coroutineScope
                }
            }
            block()
        }
    }
}
