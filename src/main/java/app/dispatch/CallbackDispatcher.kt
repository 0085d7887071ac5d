/*
 * Parses report JSON, encodes reports and events to bytes, and answers billing, token, invocation
 * and activity-result callbacks, all in one class. The constructor's kind value picks the branch
 * taken by apply, readFrom and both then overloads, while the other callbacks ignore it. readFrom
 * consumes one JSON value per call. For thread objects it builds a new CallbackDispatcher(7) so
 * that each stack frame goes back through readFrom. The two billing listeners log every purchase
 * they receive, and on response code 0 they post results to state holders on VipManager.
 */
package app.dispatch

import android.util.Base64
import android.util.JsonReader
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.j_2
import app.ads.gate.PurchaseMapper
import app.ads.gate.VipManager
import callback.DispatchCallback
import com.renrafen.lib.billing.callback.IPurchaseHistoryRespnseListener
import com.renrafen.lib.billing.callback.IQueryResponseListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.common.reflect.l0_2
import com.google.firebase.messaging.k_2
import com.google.firebase.storage.l_2
import com.google.firebase.storage.q_2
import com.unity3d.services.ads.token.INativeTokenGeneratorListener
import com.unity3d.services.ads.token.InMemoryTokenStorage
import com.unity3d.services.core.webview.bridge.IInvocationCallbackInvoker
import com.unity3d.services.core.webview.bridge.Invocation
import com.unity3d.services.core.webview.bridge.SharedInstances
import com.google.firebase.messaging.reporting.MessagingClientEventExtension as EncodableEvent
import app.conversation.db.LogUtils
import outcome.FallbackResult
import outcome.PrimaryResult
import payload.PayloadSource
import report.BinaryImage
import report.JsonObjectParser
import report.Report
import report.ReportJson
import report.RolloutAssignmentBuilder
import report.RolloutVariant
import report.ThreadInfo
import serialization.ReportFormat
import transform.Transformer
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.nio.charset.Charset

/**
 * kind is fixed at construction, so one instance always takes the same branch; a kind with no
 * branch of its own falls to the else case, e.g. readFrom with kind 8 parses a frame just like
 * kind 7.
 */
class CallbackDispatcher(@JvmField val kind: Int) : JsonObjectParser, Transformer, Continuation<Any?, Any?>, SuccessContinuation<Any?, Any?>, q_2, INativeTokenGeneratorListener, IInvocationCallbackInvoker, IQueryResponseListener, IPurchaseHistoryRespnseListener, ActivityResultCallback<Any?>, DispatchCallback {

  override fun a(o: Any?, snapshot: l_2?) {
    when (kind) {
      17 -> {
        j_2.r(o)
        throw NullPointerException()
      }
      else -> {
        j_2.r(o)
        throw NullPointerException()
      }
    }
  }

  /**
   * Kind 9 turns a report into JSON text and then UTF-8 bytes, kind 12 streams an event through
   * the messaging encoder into a byte buffer, and every other kind expects a PayloadSource; input
   * of another type fails its cast.
   */
  override fun apply(o: Any?): Any? {
    when (kind) {
      9 -> {
        val report = o as Report?
        ReportFormat.instance.javaClass
        return ReportJson.reportEncoder.encode(report).toByteArray(Charset.forName("UTF-8"))
      }
      12 -> {
        val event = o as EncodableEvent
        event.javaClass
        val encoder = com.google.firebase.messaging.q_2.a_4
        encoder.javaClass
        val stream = ByteArrayOutputStream()
        // An IOException from the encoder is swallowed, so only the bytes written before the
        // failure are returned, which may be an empty array.
        try {
          encoder.i(event, stream)
        } catch (e: IOException) { }
        return stream.toByteArray()
      }
      else -> return (o as PayloadSource).toPayload()
    }
  }

  @Throws(IOException::class)
  override fun readFrom(reader: JsonReader): Any? {
    // name and flags are shared by the kind 5 and kind 6 branches; each call starts them fresh at
    // null and 0.
    var name: String? = null
    // flags is a bit set that marks which primitive fields were seen, because 0 is a legal value
    // and can't signal absence: bit 1 marks importance or baseAddress, bit 2 marks size.
    var flags: Byte = 0
    when (kind) {
      0 -> {
        val assignment = RolloutAssignmentBuilder()
        reader.beginObject()
        while (reader.hasNext()) {
          // Unknown names are skipped with skipValue, so extra fields in the JSON don't break
          // parsing.
          when (reader.nextName()) {
            "parameterKey" -> assignment.parameterKey = reader.nextString() ?: throw NullPointerException("Null parameterKey")
            "templateVersion" -> {
              // Bit 1 of presentFields records that templateVersion was read, so a version of 0
              // still counts as present.
              assignment.templateVersion = reader.nextLong()
              assignment.presentFields = (assignment.presentFields.toInt() or 1).toByte()
            }
            "rolloutVariant" -> {
              reader.beginObject()
              var rolloutId: String? = null
              var variantId: String? = null
              while (reader.hasNext()) {
                when (reader.nextName()) {
                  "variantId" -> variantId = reader.nextString() ?: throw NullPointerException("Null variantId")
                  "rolloutId" -> rolloutId = reader.nextString() ?: throw NullPointerException("Null rolloutId")
                  else -> reader.skipValue()
                }
              }
              reader.endObject()
              // Both ids are required: an object that lacks variantId fails with "Missing required
              // properties: variantId".
              if (rolloutId != null && variantId != null) {
                assignment.rolloutVariant = RolloutVariant(rolloutId, variantId)
              } else {
                val builder = StringBuilder()
                if (rolloutId == null) { builder.append(" rolloutId") }
                if (variantId == null) { builder.append(" variantId") }
                throw IllegalStateException("Missing required properties:$builder")
              }
            }
            "parameterValue" -> assignment.parameterValue = reader.nextString() ?: throw NullPointerException("Null parameterValue")
            else -> reader.skipValue()
          }
        }
        reader.endObject()
        return assignment.build()
      }
      // Kinds 1 and 2 share the same entry parser.
      1 -> {
        return ReportJson.parseEntry(reader)
      }
      2 -> {
        return ReportJson.parseEntry(reader)
      }
      3 -> {
        return ReportJson.parseRecord(reader)
      }
      4 -> {
        // The library name, arch and buildId are set on this object, and its f() result is
        // returned; unlike kinds 5 and 6, this branch doesn't check whether any of the three
        // fields is absent.
        val library = l0_2(15)
        reader.beginObject()
        while (reader.hasNext()) {
          when (reader.nextName()) {
            "libraryName" -> library.c = reader.nextString() ?: throw NullPointerException("Null libraryName")
            "arch" -> library.b = reader.nextString() ?: throw NullPointerException("Null arch")
            "buildId" -> library.d_3 = reader.nextString() ?: throw NullPointerException("Null buildId")
            else -> reader.skipValue()
          }
        }
        reader.endObject()
        return library.f()
      }
      5 -> {
        reader.beginObject()
        // Each frames array element is parsed by the kind 7 branch of a fresh dispatcher.
        var frames: List<*>? = null
        var importance = 0
        while (reader.hasNext()) {
          when (reader.nextName()) {
            "frames" -> frames = ReportJson.parseArray(reader, CallbackDispatcher(7)) ?: throw NullPointerException("Null frames")
            "name" -> name = reader.nextString() ?: throw NullPointerException("Null name")
            "importance" -> {
              importance = reader.nextInt()
              flags = (flags.toInt() or 1).toByte()
            }
            else -> reader.skipValue()
          }
        }
        reader.endObject()
        // flags equal to 1 means importance was read; for example, {"name":"main","frames":[]}
        // with no importance fails with "Missing required properties: importance".
        if (flags.toInt() == 1 && name != null && frames != null) {
          return ThreadInfo(name, importance, frames)
        }
        val builder = StringBuilder()
        if (name == null) { builder.append(" name") }
        if ((1 and flags.toInt()) == 0) { builder.append(" importance") }
        if (frames == null) { builder.append(" frames") }
        throw IllegalStateException("Missing required properties:$builder")
      }
      6 -> {
        reader.beginObject()
        var imageName: String? = null
        var uuid: String? = null
        var baseAddress = 0L
        var size = 0L
        while (reader.hasNext()) {
          when (reader.nextName()) {
            "name" -> imageName = reader.nextString() ?: throw NullPointerException("Null name")
            "size" -> {
              size = reader.nextLong()
              flags = (flags.toInt() or 2).toByte()
            }
            "uuid" -> {
              // uuid arrives Base64 encoded and is decoded into text with Report.CHARSET; it is
              // optional, so without it the BinaryImage gets a null uuid.
              val bytes = Base64.decode(reader.nextString(), Base64.NO_WRAP)
              uuid = String(bytes, Report.CHARSET)
            }
            "baseAddress" -> {
              baseAddress = reader.nextLong()
              flags = (flags.toInt() or 1).toByte()
            }
            else -> reader.skipValue()
          }
        }
        reader.endObject()
        // flags must be 3, meaning both baseAddress (bit 1) and size (bit 2) were read; if only
        // baseAddress was seen, flags is 1 and the message lists " size", followed by " name" if
        // that is missing too.
        if (flags.toInt() == 3 && imageName != null) {
          return BinaryImage(baseAddress, size, imageName, uuid)
        }
        val builder = StringBuilder()
        if ((flags.toInt() and 1) == 0) { builder.append(" baseAddress") }
        if ((flags.toInt() and 2) == 0) { builder.append(" size") }
        if (imageName == null) { builder.append(" name") }
        throw IllegalStateException("Missing required properties:$builder")
      }
      7 -> {
        return ReportJson.parseFrame(reader)
      }
      else -> {
        return ReportJson.parseFrame(reader)
      }
    }
  }

  override fun invokeCallback(invocation: Invocation?) {
    SharedInstances.a(invocation)
  }

  /**
   * The result is only cast to Boolean and then ignored; a null or non-Boolean value makes the
   * cast throw.
   */
  override fun onActivityResult(o: Any?) {
    (o as Boolean)
  }

  /**
   * The raw JSON of every history record is logged. Only response code 0 updates queryState: 1
   * when at least one record came back, 2 when the list is null or empty. Any other code leaves
   * the previous state in place.
   */
  override fun onPurchaseHistoryResponse(result: BillingResult, list: MutableList<PurchaseHistoryRecord>?) {
    val manager = VipManager
    LogUtils.log(manager, "query history purchase", 4)
    if (list != null) {
      for (record in list) {
        LogUtils.log(manager, "query history purchase response, ${record.originalJson}", 4)
      }
    }
    if (result.responseCode == 0) VipManager.queryState.postValue(if (list != null && list.isNotEmpty()) 1 else 2)
  }

  override fun onReady(s: String?) {
    InMemoryTokenStorage.a(s)
  }

  /**
   * On code 0, purchases for which the mapper returns null are dropped, and the rest go to
   * pendingPurchases before recoverState is posted: 1 for a non-empty list, 2 for an empty one.
   */
  override fun onSkuListResponse(i: Int, list: MutableList<Purchase>) {
    LogUtils.log(VipManager, "query purchase $i, ${list.size}", 4)
    for (purchase in list) LogUtils.log(VipManager, "query purchase ${purchase.originalJson}", 4)
    if (i == 0) {
      VipManager.pendingPurchases.postValue(list.mapNotNull(PurchaseMapper::toPurchaseModel))
      VipManager.recoverState.postValue(if (list.isEmpty()) 2 else 1)
    }
  }

  /**
   * The task is ignored: kind 10 returns 403 and every other kind returns -1.
   */
  override fun then(task: Task<Any?>): Any? {
    when (kind) {
      10 -> {
        k_2.c
        return 403
      }
      else -> {
        k_2.c
        return -1
      }
    }
  }

  /**
   * Kind 14 expects a PrimaryResult and every other kind a FallbackResult; once the cast passes,
   * an already completed task with a null result is returned.
   */
  override fun then(o: Any?): Task<Any?> {
    when (kind) {
      14 -> {
        o as PrimaryResult?
        return Tasks.forResult(null)
      }
      else -> {
        o as FallbackResult?
        return Tasks.forResult(null)
      }
    }
  }

}
