/*
 * Holds stateless top-level helpers: hashing, unwrapping a binder from a Parcel, string building,
 * small map builders, fixed one-item service iterators, timing and logging glue, and int-to-name
 * and name-to-int lookups. Several are inline and throw specific exceptions on unexpected input.
 */
package util

import action.FragmentClickAction
import ads.request.AdRequestEvent
import android.os.Parcel
import app.chat.message.AnsModel
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.firebase.perf.util.Timer
import flow.ChattedFlowCollector
import history.LoadHistoryLambda
import app.conversation.db.LogUtils
import menu.ChatMenuPopup
import menu.CreateAvatarConfirmCompanion
import provider.ServiceProvider
import registry.Registration
import reply.ReplyLambda
import java.util.Collections
import java.util.ServiceConfigurationError
import mivatia.ai.ui.chat.ChatDetailActivity

fun combineHash(s: String, a: Int, b: Int): Int {
    // Int arithmetic wraps on overflow. For example, "ab".hashCode() is 3105, so a = 1 and b = 2
    // give 6212.
    return (s.hashCode() + a) * b
}

fun unwrapBinder(data: Parcel): IObjectWrapper {
    return IObjectWrapper.Stub.asInterface(data.readStrongBinder()).also {
        // Recycles the parcel after reading, so the caller must not touch data afterwards.
        data.recycle()
    }
}

fun concatToString(s: String, cf: ChattedFlowCollector): String {
    return StringBuilder(s).append(cf).toString()
}

fun singletonMap(clz: Class<*>, holder: Registration): HashMap<Class<*>, Registration> {
    return hashMapOf(clz to holder)
}

fun loadServices(): Iterator<ServiceProvider> {
    return try {
        listOf(ChatMenuPopup() as ServiceProvider).iterator()
    } catch (x: Throwable) {
        // Wraps any creation failure in ServiceConfigurationError, the error ServiceLoader raises
        // for provider failures.
        throw ServiceConfigurationError(x.message, x)
    }
}

fun unmodifiableMap(map: HashMap<*, *>): Map<*,*> {
    // Copies into a new HashMap before wrapping, so later changes to map do not show through the
    // returned view.
    return Collections.unmodifiableMap(hashMapOf(*map.toList().toTypedArray()))
}

fun noop() {

}

inline fun stopTrace(tim: Timer, stopEvent: FragmentClickAction, impression: FragmentClickAction) {
    // Stores the reading from tim.c() on stopEvent, then submits impression.
    tim.c().also { time ->
        stopEvent.setTime(time)
        LoadHistoryLambda.submit(impression)
    }
}

inline fun requireNull(event: AdRequestEvent?) {
    // Throws for any non-null event, so only null passes.
    if (event != null) throw ClassCastException()
}

inline fun logMessage(message: String, arg0: String, tag: String, logLevel: Int) {
    LogUtils.log(tag, StringBuilder(message).append(arg0).toString(), logLevel)
}

inline fun showStringRes(activity: ChatDetailActivity, resId: Int, any: String, model: AnsModel) {
    val text = activity.getString(resId)
    // Writes the resolved resource text into model.content.
    model.content = text
}

inline fun equalsConcat(s0: String, s1: String, s2: String): Boolean {
    return s2 == s0 + s1
}

inline fun loadProviders(): Iterator<ReplyLambda> {
    return try {
        listOf(CreateAvatarConfirmCompanion() as ReplyLambda).iterator()
    } catch (x: Throwable) {
        throw ServiceConfigurationError(x.message, x)
    }
}

inline fun stateName(num: Int): String {
    // Numbers outside 1–4 return the four-letter string "null", not a Kotlin null.
    return when (num) {
        1 -> "IDLE"
        2 -> "QUEUING"
        3 -> "QUEUED"
        4 -> "RUNNING"
        else -> "null"
    }
}

inline fun timeSpanName(num: Int): String {
    return when (num) {
        1 -> "TIME_SPAN_0_3"
        2 -> "TIME_SPAN_3_7"
        3 -> "TIME_SPAN_7_MAX"
        else -> "null"
    }
}

inline fun  tokenTypeFromName(name: String?) : Int {
    // A null name throws NullPointerException, and any name other than the two listed throws
    // IllegalArgumentException.
    return when (name ?: throw NullPointerException("Name is null")) {
        "DEFAULT_APP_CHECK_TOKEN" -> 1
        "UNKNOWN_APP_CHECK_TOKEN" -> 2
        else -> throw IllegalArgumentException("No enum constant com.google.firebase.appcheck.internal.StorageHelper.TokenType.$name")
    }
}
