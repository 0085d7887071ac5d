package mivatia.ai.ui.chat.draw

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.EventTracker
import chatdata.ChatData
import com.google.gson.Gson
import mivatia.ai.ui.chat.model.DrawTaskSimpleData
import message.ConvDrawItem as ChatItem
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.models
import chat.storage.ConvDao
import app.chat.message.DrawAnsModel
import app.chat.message.DrawAskModel
import app.voice.AppScopes
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import logging.logD
import context.VipNavigator as DrawTracker
import mivatia.ai.arch.db.entity.ConvSessionEntity
import mivatia.ai.arch.net.bean.SdResult
import mivatia.ai.arch.net.draw.DrawApi
import mivatia.ai.arch.net.role.ExampleArt

class DrawController(
  context: AppCompatActivity, lifecycleScope: LifecycleCoroutineScope,
  val sampleCallback: ChatInitLambda, val contentCallback: ChatInitLambda
) {
  val activity: AppCompatActivity = context
  val scope: CoroutineScope = lifecycleScope
  val permissionLauncher: ActivityResultLauncher<String> =
    context.registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted: Boolean ->

    }

  /** The empty-chat row (layout registered in DrawAdapterSetup): the role's example arts and its first message. */
  val promptState = DrawPromptState(emptyList<ExampleArt>())
  val isGenerating = AtomicBoolean(false)

  suspend fun refreshBottomViews(
    model: DrawAnsModel, rv: RecyclerView, ivShare: ImageView, ivClean: ImageView,
    stopGenerateView: View, result: SdResult
  ) {
    // Runs under the repository mutex so the model's state and fail type are read consistently
    // with the polling and retry code that also takes this lock.
    DrawQueryManager.queryMutex.withLock {
      logD(this, "collect latest ${result.status}, ${model.state}, ${model.drawTask.failType}")
      // A fail type of 2 leaves every bottom view untouched; any other value, including zero,
      // refreshes them.
      if (model.drawTask.failType != 2) {
        if (model.isWaiting()) {
          // Checked first so repeated "still waiting" results don't reset the stop button for each
          // emission.
          if (!isGenerating.get()) {
            isGenerating.set(true)
            stopGenerateView.tag = model
            stopGenerateView.visibility = View.VISIBLE
          }
        } else {
          isGenerating.set(false)
          stopGenerateView.visibility = View.GONE
          stopGenerateView.tag = null
        }
        // When the list holds no items, share and clean are hidden and the list stacks from the
        // bottom, matching the empty state set in showExampleArt.
        val isEmpty = rv.bindingAdapter.i() == 0
        ivShare.visibility = if (isEmpty) View.GONE else View.VISIBLE
        ivClean.visibility = if (isEmpty) View.GONE else View.VISIBLE
        rv.bindingAdapter.notifyDataSetChanged()
        (rv.layoutManager as? LinearLayoutManager)?.stackFromEnd = isEmpty
        // New items are inserted at index 0, so position 0 is the newest message.
        rv.scrollToPosition(0)
      }
    }
    // The task is no longer running, so stop collecting its results.
    if (!model.isWaiting()) coroutineContext.job.cancel()
  }

  fun updateAnswerActions(
    ansModel: DrawAnsModel, i: Int, rv: RecyclerView, ivShare: ImageView, ivClean: ImageView,
    stopGenerateView: View
  ) {
    scope.launch(Dispatchers.Main) {
      // collectLatest cancels an unfinished refresh when a newer result arrives, so only the
      // latest status is drawn.
      DrawQueryManager.query(ansModel, i).collectLatest { result ->
        refreshBottomViews(ansModel, rv, ivShare, ivClean, stopGenerateView, result)
      }
    }
  }

  suspend fun retryTask(
    model: DrawAnsModel, single: Boolean, prompt: String, kind: Int,
    rv: RecyclerView, ivShare: AppCompatImageView, ivClean: AppCompatImageView,
    stopGenerateView: FrameLayout
  ) {
    // Removed before resubmitting so the retried task is not treated as stopped.
    DrawQueryManager.stoppedIds.remove(model.id)
    DrawQueryManager.queryMutex.withLock {
      // State 2 is the same state addAnswerModel gives a fresh answer, so the retry counts as
      // waiting again.
      model.updateState(2)
      if (single) {
        model.updateFlags(0)
      } else {
        // 65 matches the flags of a new multi-image answer; single-image retries clear them, as
        // addAnswerModel does when z is true.
        model.updateFlags(65)
      }
      model.drawTask.reset()
    }
    withContext(Dispatchers.Main) {
      isGenerating.set(true)
      stopGenerateView.tag = model
      stopGenerateView.visibility = View.VISIBLE
      rv.bindingAdapter.notifyDataSetChanged()
      scope.launch(Dispatchers.IO) {
        val jobId = submitPrompt(model, prompt, model.drawTask.styleId, kind)
        withContext(Dispatchers.Main) {
          if (jobId != null) updateAnswerActions(model, kind, rv, ivShare, ivClean, stopGenerateView)
          else ResetDrawView(this@DrawController, stopGenerateView, rv).run()
        }
      }
    }
  }

  suspend fun submitPrompt(model: DrawAnsModel, prompt: String, sku: Int, mode: Int): String? {
    val isSample = promptState.list.any { (it as? ExampleArt)?.prompt == prompt }
    // A style of 0 is sent to the server as 1; the tracker still logs the original sku.
    val style = if (sku == 0) 1 else sku
    DrawTracker.logMessageSend(mode, sku, "chat_drawing", if (isSample) "samplequestions" else "input")
    val response = DrawApi.submit(prompt, "", style)
    val id = response.data?.job_id
    // A failed response records a fail type but does not return; the null job id check below ends
    // the attempt.
    if (!response.success) {
      DrawQueryManager.queryMutex.withLock {
        val task = model.drawTask
        // Map the server error code to the task's fail type.
        when (response.code) {
          -2 -> task.failType = 1
          1006 -> task.failType = 1006
          1007 -> task.failType = 1007
          else -> task.failType = 1008
        }
      }
    }
    // No job id means nothing can be polled, so the answer is marked state 1 and the repository is
    // told it failed.
    if (id == null) {
      DrawQueryManager.queryMutex.withLock {
        model.updateState(1)
      }
      DrawQueryManager.onTaskFailed(model, mode)
      return null
    }
    // The start time and job id are set under the lock and then saved, so a restart can resume
    // polling this job.
    val task = DrawQueryManager.queryMutex.withLock {
      val task = model.drawTask
      task.startTime = System.currentTimeMillis()
      task.jobId = id
      model.contentLoaded = true
      task
    }
    ConvDao.getInstance().updateContent(model, task.jsonString())
    return id
  }

  fun addAnswerModel(
    text: String, i: Int, l: Long, i1: Int, sessionEntity: ConvSessionEntity, z: Boolean,
    rv: RecyclerView, ivShare: AppCompatImageView, ivClean: AppCompatImageView,
    stopGenerateView: FrameLayout
  ): DrawAnsModel {
    val list = ArrayList<Any>()
    val ask = DrawAskModel(ChatData(1, l, 0, 0, 0L), false)
    ask.content = text
    ask.contentLoaded = true
    // One millisecond after the question, so the answer always sorts after it.
    val time = ask.insertDate + 1L
    val ans = DrawAnsModel(ChatData(2, l, 2, 65, time), false)
    val drawTask = ans.drawTask
    drawTask.styleId = i
    drawTask.prompt = text
    if (z) {
      ans.updateFlags(0)
    }
    ans.contentLoaded = true
    isGenerating.set(true)
    stopGenerateView.tag = ans
    stopGenerateView.visibility = View.VISIBLE
    rv.models?.forEach {
      // The example placeholder is dropped once a real conversation exists.
      if (it != null && it !is DrawPromptState) {
        list.add(it)
      }
    }
    // The answer is added at index 0 after the question, so the answer ends up first and the
    // question second.
    list.add(0, ask)
    list.add(0, ans)
    rv.bindingAdapter.e(false)
    rv.models = list
    // Blocks the calling thread until both rows are stored, so submitPrompt's later content update
    // finds the answer row.
    runBlocking(Dispatchers.IO) {
      ConvDao.getInstance().insert(ask, ans)
    }
    // Launched on the app-wide scope so the submission survives the activity closing.
    AppScopes.scope.launch(Dispatchers.IO) {
      val jobId = submitPrompt(ans, text, i, i1)
      withContext(Dispatchers.Main) {
        if (jobId != null) {
          updateAnswerActions(ans, i1, rv, ivShare, ivClean, stopGenerateView)
        } else {
          // Refused: the generating flag and the stop bar are cleared, the row shows as failed.
          ResetDrawView(this@DrawController, stopGenerateView, rv).run()
        }
      }
    }
    return ans
  }

  /**
   * Wires the stop bar under the list [rv]: a click on [stopButton] asks whether to stop the
   * running drawing (StopGenerateAction, mode 1); the task to stop is the tag of [stopView].
   */
  fun setupRecycler(roleId: Int, rv: RecyclerView, stopButton: View, stopView: FrameLayout) {
    val action = StopGenerateAction(this, roleId, rv, stopView)
    stopButton.setOnClickListener { action(it) }
  }

  /**
   * Loads the screen's data: the role (the screen closes when it is unknown), its sample prompts
   * and the stored drawing history of the session (see RoleInfoLoader).
   */
  suspend fun initSessionData() {
    RoleInfoLoader(contentCallback.activity)()
  }

  /**
   * Draws [text] again for the answer [drawAnsModel]: paid models without VIP get the ad dialog,
   * otherwise the task is resubmitted (see DrawLoadContinuation).
   */
  suspend fun loadRetryMessage(drawAnsModel: DrawAnsModel, text: String) {
    DrawLoadContinuation(text, contentCallback.activity, this, drawAnsModel).run()
  }

  /**
   * Sends [text] in style [styleId]: VIP users get the answer row at once, others go through the
   * gender/age dialog first (see DrawRouteCheck). [fromRegenerate] is false for a fresh send.
   */
  fun loadSendMessage(text: String, styleId: Int, fromRegenerate: Boolean) {
    DrawRouteCheck(contentCallback.activity, this, text, styleId, fromRegenerate).run()
  }

  fun startPolling(ansModel: DrawAnsModel, rv: RecyclerView, stopGenerateView: View, i: Int) {
    AppScopes.scope.launch(Dispatchers.IO) {
      StopDrawTask(ansModel, this@DrawController, i, stopGenerateView, rv).run()
      withContext(Dispatchers.Main) {
        // The stop button is hidden once the stopped task is no longer waiting.
        if (!ansModel.isWaiting()) {
          isGenerating.set(false)
          stopGenerateView.visibility = View.GONE
          stopGenerateView.tag = null
        }
        rv.bindingAdapter.notifyDataSetChanged()
      }
    }
  }

  fun showExampleArt(
    list: List<chat.ChatMessage>, exampleArt: List<ExampleArt>, i: Int, ivShare: ImageView,
    ivClean: ImageView, rv: RecyclerView, stopGenerateView: View
  ) {
    val placeholder = promptState
    placeholder.list = exampleArt
    if (list.isEmpty()) {
      (rv.layoutManager as? LinearLayoutManager)?.stackFromEnd = true
      ivClean.visibility = View.GONE
      ivShare.visibility = View.GONE
      val adapter = rv.bindingAdapter
      adapter.p = arrayListOf(placeholder)
      adapter.notifyDataSetChanged()
      // The placeholder is shown through the adapter directly while models stay empty, so the item
      // count reads zero elsewhere.
      rv.models = emptyList()
    } else {
      (rv.layoutManager as? LinearLayoutManager)?.stackFromEnd = false
      ivClean.visibility = View.VISIBLE
      ivShare.visibility = View.VISIBLE
      val f = list.map<chat.ChatMessage, ChatItem> { d ->
        // An answer takes its stored task (job id, prompt, style), so a waiting one is polled on.
        if (d.role == 2) DrawAnsModel(d, false).apply { drawTask.set(Gson().fromJson(d.content, DrawTaskSimpleData::class.java)) }
        else DrawAskModel(d, false)
      }.toMutableList()
      rv.bindingAdapter.e(false)
      rv.models = f
      val first = f.firstOrNull()
      if (first is DrawAnsModel) {
        if (first.isWaiting()) {
          // A task still running in the repository replaces the freshly loaded copy, so its live
          // state is shown.
          val running = DrawQueryManager.pendingModels[first.id]
          if (running != null) {
            f[0] = running
          }
          updateAnswerActions(running ?: first, i, rv, ivShare, ivClean, stopGenerateView)
        }
      }
    }
  }

  /**
   * Shares the whole list [rv] as one image (SaveRecyclerBitmap), as the chat screen's share
   * button does: tracked with the role [roleId], then captured, saved and shared off the main
   * thread.
   */
  fun shareRecyclerView(rv: RecyclerView, roleId: Int) {
    EventTracker.trackSingle("chat_shortcut_share", "role", roleId.toString())
    AppScopes.scope.launch(Dispatchers.IO) {
      SaveRecyclerBitmap(activity, rv).run()
    }
  }
}
