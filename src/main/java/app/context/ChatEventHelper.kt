/*
 * Bundles chat-side helpers: the class is a date-time query whose result type is picked by kind,
 * supplies a scale factor, and keeps one shared CreateStepPrompt tied to a prefix. Its companion
 * maps push action codes to event visitors, sends message analytics as name/value pairs and opens
 * a full-screen photo preview. The preview path creates a PhotoPreviewView, gives it the photos,
 * builds or removes its dot indicator, and then attaches the view to the activity's decor view.
 */
package app.context

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import app.base2.BaseEventVisitor
import app.gallery.PreviewListener
import app.gallery.PreviewRunnable
import analytics.EventTracker
import com.drake.brv.BindingAdapter
import org.threeten.bp.LocalDate
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset
import org.threeten.bp.temporal.ChronoField
import org.threeten.bp.temporal.TemporalAccessor
import org.threeten.bp.temporal.TemporalQuery
import scale.ScaleProvider
import mivatia.ai.arch.fcm.actions.PushActiveAction
import mivatia.ai.arch.fcm.actions.PushActiveAction2
import mivatia.ai.arch.fcm.actions.PushRoleAction
import mivatia.ai.databinding.MergeDotIndicatorBinding
import mivatia.ai.ui.role.create.step.CreateStepPrompt
import mivatia.ai.ui.views.gallery.preview.PhotoPreviewView

class ChatEventHelper(var kind: Int) :
    ScaleProvider, TemporalQuery<Any?> {

    /**
     * The result type depends on kind: 1 gives a LocalDate, 2 an OffsetDateTime, 3 a strict
     * ZoneOffset and 4 a region zone. Any other value reads the offset field leniently through
     * parseZoneOffset and yields null when that field is absent.
     */
    override fun queryFrom(temporal: TemporalAccessor): Any? {
        return when (kind) {
            1 -> LocalDate.from(temporal)
            2 -> OffsetDateTime.from(temporal)
            3 -> parseZoneOffset(temporal)
            4 -> {
                // Only region-based zones are returned; a zone that is just a fixed ZoneOffset is
                // reported as null, the same as no zone at all.
                val zone = temporal.query(org.threeten.bp.temporal.TemporalQueries.zoneId()) as ZoneId?
                if (zone == null || zone is ZoneOffset) null else zone
            }
            else -> parseZoneOffset(temporal)
        }
    }

    /**
     * Returns the shared prompt only if its prefix matches the argument; otherwise it builds a new
     * one. For example, calling with "a" and then "b" replaces the "a" instance, and a later "a"
     * builds yet another one.
     */
    fun getCreateStep(prefix: String): CreateStepPrompt {
        if (CreateStepPrompt.instance == null) {
            synchronized(this) {
                if (CreateStepPrompt.instance == null) {
                    CreateStepPrompt.instance = CreateStepPrompt(prefix)
                }
            }
        }
        // This check runs even right after creation, so a prefix mismatch always swaps the shared
        // instance and drops the old object.
        synchronized(this) {
            if (CreateStepPrompt.instance!!.prefix != prefix) {
                CreateStepPrompt.instance = CreateStepPrompt(prefix)
            }
        }
        return CreateStepPrompt.instance!!
    }

    companion object {
        /**
         * Codes "2" and "3" both yield PushActiveAction2; any other string, including an unknown
         * code, falls through to PushActiveAction.
         */
        fun createAction(action: String): BaseEventVisitor {
            return when (action) {
                "1" -> {
                    PushRoleAction()
                }
                "2" -> {
                    PushActiveAction2()
                }
                "3" -> {
                    PushActiveAction2()
                }
                else -> {
                    PushActiveAction()
                }
            }
        }

        fun logMessageReceived(
            character: String,
            type: String,
            status: String,
            duration: String,
            sensitive_words: String,
            model_style: String,
            error: String
        ) {
            // After the event name, the arguments alternate key and value, so their order must
            // stay paired.
            EventTracker.trackPairs(
                "message_received", "character", character, "type", type, "status", status,
                "duration", duration, "sensitive_words", sensitive_words, "model_style", model_style,
                "error", error
            )
        }

        fun logMessageSent(
            from: String,
            type: String,
            character: String,
            tag: String,
            gender: String,
            memeory: String,
            persona: String,
            character_type: String,
            model_style: String
        ) {
            EventTracker.trackPairs(
                "message_send", "from", from, "type", type, "character", character, "tag", tag,
                "gender", gender, "memeory", memeory, "persona", persona, "character_type", character_type,
                "model_style", model_style
            )
        }

        fun showPhotoPreview(
            activity: FragmentActivity,
            view: ImageView?,
            i: Int,
            photoList: List<Any?>,
            listener: PreviewListener?
        ) {
            val photoPreviewView = PhotoPreviewView(activity)
            photoPreviewView.showImage(view, i)
            photoPreviewView.mediaModels = photoList
            val inflater = LayoutInflater.from(photoPreviewView.context)
            val root: ConstraintLayout = photoPreviewView.binding.rootView
            val size = photoList.size
            val indicatorState = photoPreviewView.indicatorState
            // The indicator shows two fewer dots than there are pages, because the first and last
            // pages only mirror real ones. For example, 5 pages give 3 dots.
            indicatorState.count = size - 2
            val count = indicatorState.count
            val mutableMap = indicatorState.indicatorMap
            mutableMap.clear()
            if (size > 1) {
                // 首尾两个轮播页映射到对应的指示器位置
                mutableMap[0] = count
                // With 5 pages, page 0 maps to key 3 (the count) and page 4 maps to dot 0.
                mutableMap[size - 1] = 0
                val binding = MergeDotIndicatorBinding.inflate(inflater, root)
                indicatorState.binding = binding
                binding?.run {
                    com.facebook.share.internal.d.o0(rvIndicator, 0, 14)
                    val mutableListOf: BindingAdapter =
                        com.facebook.share.internal.d.H0(rvIndicator, com.drake.brv.i_2(indicatorState, 15))
                    mutableListOf.r(Array(indicatorState.count) { Unit }.toList())
                }
            } else {
                // 只有一个直接删除复用布局不用显示
                indicatorState.binding?.run {
                    // A list of one page, or none, needs no dots, so any indicator view from
                    // earlier is detached from its parent and forgotten.
                    val p = this.root.parent
                    if (p is ViewGroup) {
                        p.removeView(this.root)
                    }
                    indicatorState.binding = null
                }
            }
            // Called after the map and binding are set, so the starting page can be turned into
            // the right dot.
            indicatorState.updateIndicators(photoPreviewView.startPosition)
            photoPreviewView.listener = listener
            // Attaches only once; the context must be an Activity for the cast. The runnable is
            // posted to the decor view, so it runs later on the UI thread instead of during this
            // call.
            if (photoPreviewView.parent == null) {
                photoPreviewView.decorView =
                    (photoPreviewView.context as Activity).window.decorView as ViewGroup
                photoPreviewView.decorView.post(PreviewRunnable(photoPreviewView, 0))
            }
        }
    }

    fun parseZoneOffset(temporal: TemporalAccessor): ZoneOffset? {
        return when (kind) {
            // Kind 3 requires an offset and throws when it is missing; the other kinds return null
            // instead.
            3 -> ZoneOffset.from(temporal)
            else -> {
                if (temporal.isSupported(ChronoField.OFFSET_SECONDS)) {
                    ZoneOffset.ofTotalSeconds(temporal.get(ChronoField.OFFSET_SECONDS))
                } else null
            }
        }
    }

    override fun getScale(densityInfo: DensityInfo): Float {
        // The result shrinks as densityInfo.size grows; the constant is ten times the one in
        // NavigationEventHelper.
        return 28.346457f / densityInfo.size
    }
}
