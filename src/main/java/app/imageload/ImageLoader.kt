/*
 * Loads images into views through Glide, sums stored ad-revenue records into one-off or recurring
 * analytics events, forwards click-derived event names to the app-events logging path, and swaps a
 * view's click listener. Every loader except loadUrlImage resolves its Context the same way: it
 * takes the context CoroutineLauncher derives from the tracked current activity, or the
 * application context when that is null. Several loaders write the URL into the view's tag before
 * the request starts, so a repeat call for the same URL returns at once. Revenue reporting keeps a
 * per-event cursor or sent flag in SharedPreferences between calls. Most SDK-facing steps run only
 * while CrashShieldTracker has not flagged the owner, and they report any Throwable to it instead
 * of throwing.
 */
package app.imageload

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.facebook.appevents.l_2
import com.facebook.appevents.ml.ModelManager
import com.facebook.t_2
import com.lanbelor.ads.AmberAdSdk
import appcontext.AppContextProvider
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CenterCrop as CropTransformation
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop as CenterTransformation
import imagefx.CornerRadiusTransform as RadiusTransformation
import com.facebook.appevents.ml.ModelManager as ModelPredictor
import common.AdEventUtils
import analytics.event.CommonEventBean
import events.Analytics
import events.PreferenceHelper
import events.AnalyticsEventTask
import com.bumptech.glide.util.Executors
import app.belvera.CrashShieldTracker
import app.image.TagGuardedImageTarget
import click.ClickListener
import click.EventFilter
import click.PathRegistry
import views.ViewListenerInstaller
import launcher.CoroutineLauncher
import lifecycle.ActivityTracker
import com.bumptech.glide.signature.ObjectKey
import imagefx.CornerRadiusTransform as CornerTransform
import com.facebook.b0_2 as RequestFactory
import com.bumptech.glide.util.Util
import com.bumptech.glide.request.RequestOptions
import kotlin.coroutines.g_2
import org.json.JSONException
import org.json.JSONObject
import java.lang.reflect.Field
import java.util.Locale
import java.util.Random
import mivatia.ai.R

/**
 * 图片加载、收益事件上报以及点击监听相关的工具方法。
 */
public final class ImageLoader : g_2 {

  /**
   * Returns false straight away while this instance is flagged. Otherwise it runs the integrity
   * model on the text with a dense feature vector of thirty zeros, so the text is the only real
   * input. The result is true unless the model's first label is "none". A null result array or a
   * null first label is treated as "none".
   */
  public fun checkIntegrity(text: String?): Boolean {
    if (CrashShieldTracker.isTracked(this)) return false

    try {
      var prediction: String? = null
      if (!CrashShieldTracker.isTracked(this)) {
        try {
          val dense_features = FloatArray(30)
          for (i in 0 until 30) {
            dense_features[i] = 0.0F
          }
          val result = ModelPredictor.predict(ModelManager.Task.MTML_INTEGRITY_DETECT, arrayOf(dense_features),
              arrayOf(text))
          if (result != null) {
            prediction = result[0]
            if (prediction == null) prediction = "none"
          } else {
            prediction = "none"
          }
        } catch (th: Throwable) {
          CrashShieldTracker.trackCrash(this, th)
        }
      }
      return "none" != prediction
    } catch (th: Throwable) {
      CrashShieldTracker.trackCrash(this, th)
    }
    return false
  }

  /**
   * Shared state and the static entry points callable from Java. INSTANCE, SHARED, MAIN and BACKUP
   * are four separate ImageLoader objects, not aliases of one.
   */
  companion object {

    @JvmField
    var enabled = false

    @JvmField
    var initialized = false

    const val DEFAULT_MODE = 0

    @JvmField
    val INITIAL_MODE = 0

    @JvmField
    val INSTANCE = ImageLoader()

    @JvmField
    val SHARED = ImageLoader()

    @JvmField
    val MAIN = ImageLoader()

    @JvmField
    val BACKUP = ImageLoader()

    @JvmStatic
    public fun loadImage(url: Any, imageView: AppCompatImageView) {
      val context = CoroutineLauncher.resolveContext(ActivityTracker.currentActivity?.get())
          ?: AppContextProvider.getAppContext()
      // A fixed ObjectKey(0L) signature means a URL is cached under the same key on every call, so
      // content that changes behind an unchanged URL is not refetched from the cache.
      Glide.with(context).load(url).signature(ObjectKey(0L)).into(imageView)
    }

    @JvmStatic
    public fun loadResourceImage(
      resId: Int, placeholderId: Long = 0,
      context: Context = CoroutineLauncher.resolveContext(ActivityTracker.currentActivity?.get())
          ?: AppContextProvider.getAppContext(),
      imageView: AppCompatImageView
    ) {
      // placeholderId becomes the cache signature, so passing a new value forces a fresh decode of
      // the same resource.
      Glide.with(context).load(resId)
          .signature(ObjectKey(placeholderId)).into(imageView)
    }

    @JvmStatic
    public fun loadUrlImage(url: String, imageView: AppCompatImageView, context: Activity) {
      // 相同的图片链接，跳过加载
      if (imageView.tag as String? == url) return

      // The tag is set before the request is built, so a second call for the same URL made while
      // the first load is still pending is also skipped. Any non-String tag already on the view
      // makes the cast above throw ClassCastException.
      imageView.tag = url
      val executor = Executors.mainThreadExecutor()
      val builder = Glide.with(context).load(url).signature(ObjectKey(0L))
      builder.into(TagGuardedImageTarget(imageView, url))
    }

    @JvmStatic
    public fun loadUrlWithPlaceholder(
      url: String, imageView: AppCompatImageView,
      context: Context = CoroutineLauncher.resolveContext(ActivityTracker.currentActivity?.get())
          ?: AppContextProvider.getAppContext(),
      corner: Int = -1
    ) {
      // 相同的图片链接，跳过加载
      if (imageView.tag as String? == url) return

      imageView.tag = url
      // Memory cache stays on and the crossfade is disabled. CenterCrop is applied first and the
      // placeholder drawable is shown until the result arrives.
      val builder = Glide.with(context).load(url).skipMemoryCache(false).dontAnimate()
      val transformation = CenterCrop()
      val placeholderBuilder = builder.apply(RequestOptions().transform(transformation)).placeholder(R.drawable.image_placeholder)
      // 解析一次默认 Context，结果在此处不使用
      if (CoroutineLauncher.resolveContext(ActivityTracker.currentActivity?.get()) == null) {
        AppContextProvider.getAppContext()
      }
      // The corner transform is added after the center-crop options. With the default corner of -1
      // the value is passed to CornerTransform unchanged.
      val cornerBuilder = placeholderBuilder.transform(CornerTransform(corner))
      cornerBuilder.into(TagGuardedImageTarget(imageView, url))
    }

    @JvmStatic
    public fun loadUrlIntoView(url: String, imageView: AppCompatImageView) {
      // 相同的图片链接，跳过加载
      if (imageView.tag as String? == url) return

      imageView.tag = url
      val context = CoroutineLauncher.resolveContext(ActivityTracker.currentActivity?.get())
          ?: AppContextProvider.getAppContext()
      // Same request as loadUrlWithPlaceholder but with no corner transform and the resolved
      // default Context.
      val builder = Glide.with(context).load(url).skipMemoryCache(false).dontAnimate()
      val transformation = CenterCrop()
      val placeholderBuilder = builder.apply(RequestOptions().transform(transformation)).placeholder(R.drawable.image_placeholder)
      placeholderBuilder.into(TagGuardedImageTarget(imageView, url))
    }

    @JvmStatic
    public fun loadBitmapSync(url: String): Bitmap {
      val context = CoroutineLauncher.resolveContext(ActivityTracker.currentActivity?.get())
          ?: AppContextProvider.getAppContext()
      // Blocks the calling thread until Glide finishes the decode. A failed load surfaces as an
      // exception from get(), and Glide rejects this blocking call on the main thread.
      return Glide.with(context).asBitmap().load(url).skipMemoryCache(false).dontAnimate().submit().get()
    }

    @JvmStatic
    public fun loadResourceRounded(
      resId: Int, radius: Int, placeholderId: Long = 0,
      context: Context = CoroutineLauncher.resolveContext(ActivityTracker.currentActivity?.get())
          ?: AppContextProvider.getAppContext(),
      imageView: AppCompatImageView
    ) {
      // The same radius is applied to all four corners after the center crop. For example, radius
      // 12 becomes GranularRoundedCorners(12f, 12f, 12f, 12f).
      val cornerRadius = radius.toFloat()
      Glide.with(context).load(resId).signature(ObjectKey(placeholderId))
          .transform(CropTransformation(), GranularRoundedCorners(cornerRadius, cornerRadius, cornerRadius, cornerRadius)).dontAnimate().into(imageView)
    }

    @JvmStatic
    public fun loadUrlWithSize(
      url: String, width: Int, imageView: ImageView, altResId: Int, targetWidth: Int,
      targetHeight: Int
    ) {
      // 相同的图片链接，跳过加载
      if (imageView.tag as String? == url) return

      imageView.tag = url
      // On the main thread the request runs asynchronously into a tag-guarded target. On any other
      // thread it blocks for a Bitmap and posts it back to the view. width is passed as the
      // placeholder and altResId to RadiusTransformation, as they stand.
      if (Util.isOnMainThread()) {
        val context = CoroutineLauncher.resolveContext(ActivityTracker.currentActivity?.get())
            ?: AppContextProvider.getAppContext()
        val builder = Glide.with(context)
            .load(url)
            .skipMemoryCache(false)
            .placeholder(width)
            .override(targetWidth, targetHeight)
            .dontAnimate()
            .transform(CenterTransformation(), RadiusTransformation(altResId))
        builder.into(TagGuardedImageTarget(imageView, url))
      } else {
        // 非主线程时同步加载
        val context = CoroutineLauncher.resolveContext(ActivityTracker.currentActivity?.get())
            ?: AppContextProvider.getAppContext()
        val bitmap = Glide.with(context)
            .asBitmap()
            .load(url)
            .skipMemoryCache(false)
            .placeholder(width)
            .override(targetWidth, targetHeight)
            .dontAnimate()
            .transform(CenterTransformation(), RadiusTransformation(altResId))
            .submit()
            .get()
        // The bitmap is decoded off the main thread but set through post, because view state may
        // only be touched on the UI thread.
        imageView.post { imageView.setImageBitmap(bitmap) }
      }
    }

    @JvmStatic
    public fun reportCommonEvent(eventBean: CommonEventBean) {
      // A single-shot event that is already marked as sent in preferences is logged and dropped
      // before any revenue is read.
      if (eventBean.singleEvent) {
        val eventKey = eventBean.getEventKey()
        val hasSentKey = "start_has_sent_common_" + eventKey
        val hasSP = PreferenceHelper.INSTANCE.context.getSharedPreferences("_lib_ad_sp_ad_value_v3", 0)
            .getBoolean(hasSentKey, false)
        if (hasSP) {
          AdEventUtils.log(String.format("CommonEvent:已经发送过 %s:%s", eventBean.eventName, eventBean))
          return
        }
      }
      // The revenue list is copied under the Analytics lock, so the loop below works on a stable
      // snapshot while new records may keep arriving.
      val valueList = synchronized(Analytics.INSTANCE) {
        ArrayList(Analytics.INSTANCE.revenueRecords)
      }

      val spTempEventValueIndex = PreferenceHelper.INSTANCE.context.getSharedPreferences("_lib_ad_sp_ad_value_v3", 0)
          .getInt("start_calculate_value_index_common_" + eventBean.getEventKey(), 0)
      AdEventUtils.log(String.format("CommonEvent:event_name:%s StartCalculateValueIndex:%s",
          eventBean.eventName, spTempEventValueIndex))
      var firstCalculateValueIndex = spTempEventValueIndex
      // Single-shot events always rescan from the first record. Recurring events resume at the
      // stored cursor, so revenue already counted toward an earlier report is not counted again.
      if (eventBean.singleEvent) firstCalculateValueIndex = 0

      // 累计的收益价值
      var weightSum = 0.0
      val tempFirstLaunchList = ArrayList(eventBean.targetPlatforms)
      var tempIndex = firstCalculateValueIndex
      // tempIndex ends one past the last record visited. For example, starting at 2 and crossing
      // the threshold at i=4 leaves tempIndex at 5, which becomes the next start. Without a break
      // it ends at valueList.size.
      for (i in firstCalculateValueIndex until valueList.size) {
        tempIndex += 1
        val valueBean = valueList[i]

        // 判断该收益记录的 key 是否在事件配置的列表中
        val containsRevenueAmount = tempFirstLaunchList.contains(valueBean.getEventKey())

        var canCalculate = false
        if (containsRevenueAmount) {
          // valueBegin and valueEnd are hours after first open, converted with 3.6E06 ms per hour.
          // For example, valueBegin 24 admits only records at least 86,400,000 ms after the first
          // open time.
          val revenueTime = valueBean.revenueTime
          // 大于首次开屏时间 + 计算开始的时间
          val higherThanCalculateStartTime =
            revenueTime >= AmberAdSdk.getInstance()
                .getFirstOpenTime() + (eventBean.valueBegin * 3.6E06).toLong()
          if (higherThanCalculateStartTime) {
            // 小于首次开屏时间 + 计算结束的时间 (-1 表示不限制)
            val time = eventBean.valueEnd
            canCalculate = time == -1.0 || revenueTime <= AmberAdSdk.getInstance()
                .getFirstOpenTime() + (time * 3.6E06).toLong()
          }
        }
        if (canCalculate) {
          weightSum += valueBean.revenueValue
          AdEventUtils.log(String.format("CommonEvent:canCalculate eventName:%s index:%s",
              eventBean.eventName, i))
          // 如果超过价值阈值
          if (weightSum >= eventBean.valueThreshold) break
        }
      }

      AdEventUtils.log(String.format("CommonEvent:%s=>累积价值:%s,value_threshold:%s",
          eventBean.eventName, weightSum, eventBean.valueThreshold))
      // When the threshold is not reached nothing is stored, so the next call rescans the same
      // range with any newer records added.
      if (weightSum >= eventBean.valueThreshold) {
        val reportStartTime = AmberAdSdk.getInstance().getFirstOpenTime() + (eventBean.reportBegin * 3.6E06).toLong()
        // The report window uses the same hour-based offsets as the value window, checked against
        // the current clock, and reportEnd of -1 leaves it open-ended.
        val isReportTime =
          (System.currentTimeMillis() >= reportStartTime
              && (eventBean.reportEnd == -1.0
              || System.currentTimeMillis() <= AmberAdSdk.getInstance().getFirstOpenTime()
              + (eventBean.reportEnd * 3.6E06).toLong()))
        if (isReportTime) {
          AdEventUtils.log(String.format("CommonEvent:isReportTime %s:%s:%s", eventBean.eventName,
              eventBean.reportBegin, eventBean.reportEnd))

          // The summed revenue is scaled by valueRate, then converted from USD by AdEventUtils.
          // The converted amount and its currency go into the bundle under both currency keys.
          val valueMicros = weightSum * eventBean.valueRate
          val eventName = eventBean.adjustKey
          val firebaseEventName = eventBean.eventName
          val valueMultiply = eventBean.multiShotsRate

          val bundle = Bundle()
          val converted = AdEventUtils.convertCurrency(firebaseEventName, valueMicros, "USD")
          val value = converted.first
          // A negative multiShotsRate flips the sign of the reported value. Its magnitude still
          // sets the repeat count below.
          bundle.putDouble("value", if (valueMultiply >= 0.0) value else -value)
          val currency = converted.second
          bundle.putString("currency", currency)
          bundle.putString("fb_currency", currency)
          val task = AnalyticsEventTask(eventName, firebaseEventName, bundle, valueMicros)
          // 整数部分为上报次数，小数部分为额外上报一次的概率
          val absMultiply = Math.abs(eventBean.multiShotsRate)
          var repeatCount = absMultiply.toInt()
          // For example, a rate of 2.5 gives 2 runs, plus a third when nextInt(100) is below 50,
          // about half the time. The Random is seeded from the current time on each call.
          if (Random(System.currentTimeMillis()).nextInt(100) < ((absMultiply - repeatCount) * 100.0).toInt()) {
            repeatCount++
          }
          // The pre-decrement runs the task exactly repeatCount times, and zero runs when
          // repeatCount is 0.
          while (--repeatCount >= 0) {
            task.run()
          }

          // Single-shot events set their sent flag so they never fire again. Recurring events save
          // tempIndex as the cursor for the next call.
          if (eventBean.singleEvent) {
            PreferenceHelper.INSTANCE.editor.putBoolean("start_has_sent_common_" + eventBean.getEventKey(),
                true).apply()
          } else {
            PreferenceHelper.INSTANCE.editor.putInt("start_calculate_value_index_common_" + eventBean.getEventKey(),
                tempIndex).apply()
          }
        }
      }
    }

    @JvmStatic
    public fun dispatchPathEvent(eventName: String, sourceActivity: String?): Boolean {
      var eventName2: String? = null
      var found = false

      // The event name is looked up in PathRegistry.pathMap. A lookup failure is reported to the
      // tracker and leaves eventName2 null.
      if (!CrashShieldTracker.isTracked(PathRegistry::class.java)) {
        try {
          val pathMap = PathRegistry.pathMap
          if (pathMap.containsKey(eventName)) {
            eventName2 = pathMap[eventName]
          }
        } catch (th: Throwable) {
          CrashShieldTracker.trackCrash(PathRegistry::class.java, th)
        }
      }
      // The result is true whenever a mapping exists, including the "other" mapping, which is
      // reported as found but never submitted. Executor rejections and other exceptions are
      // swallowed.
      if (eventName2 != null) {
        found = true
        if (eventName2 != "other") {
          val task = com.facebook.appevents.t_2(eventName2, sourceActivity, 1)
          try {
            t_2.d().execute(task)
          } catch (e: Exception) {
            // ignore
          }
        }
      }
      return found
    }

    @JvmStatic
    public fun logPredictedEvent(eventName: String, sourceActivity: String?,
        denseFeature: FloatArray) {
      var isSuggestedEvent = false
      var isPredictedEvent = false
      // Suggested events are checked first. A name found there is logged directly and never
      // reaches the predicted-event branch, even if it is also in pathEvents.
      if (!CrashShieldTracker.isTracked(EventFilter::class.java)) {
        try {
          isSuggestedEvent = EventFilter.suggestedEvents.contains(eventName)
        } catch (th: Throwable) {
          CrashShieldTracker.trackCrash(EventFilter::class.java, th)
        }
      }
      if (isSuggestedEvent) {
        val context = t_2.b()
        val logger = l_2(context, null)
        if (!CrashShieldTracker.isTracked(logger)) {
          try {
            val parameters = Bundle()
            parameters.putString("_is_suggested_event", "1")
            // The source activity argument is sent as the button text parameter.
            parameters.putString("_button_text", sourceActivity)
            logger.d(parameters, eventName)
          } catch (throwable: Throwable) {
            CrashShieldTracker.trackCrash(logger, throwable)
          }
        }
      } else {
        if (!CrashShieldTracker.isTracked(EventFilter::class.java)) {
          try {
            isPredictedEvent = EventFilter.pathEvents.contains(eventName)
          } catch (th2: Throwable) {
            CrashShieldTracker.trackCrash(EventFilter::class.java, th2)
          }
        }
        if (isPredictedEvent) {
          val predictedParams = Bundle()
          try {
            predictedParams.putString("event_name", eventName)
            val metadata = JSONObject()
            val builder = StringBuilder()
            // Each feature is followed by a comma, so [0.5, 1.0] becomes "0.5,1.0," with a
            // trailing separator.
            for (element in denseFeature) {
              builder.append(element)
              builder.append(",")
            }
            metadata.put("dense", builder.toString())
            metadata.put("button_text", sourceActivity)
            predictedParams.putString("metadata", metadata.toString())
            // The request path is the value from t_2.c() followed by "/suggested_events",
            // formatted with Locale.US so the output does not depend on the device locale. The
            // parameter bundle is assigned to the request's d field before c() is called.
            val predictedEventNode =
              String.format(Locale.US, "%s/suggested_events", t_2.c())
            val predictedRequest = RequestFactory.create(null, predictedEventNode, null, null)
            predictedRequest.d = predictedParams
            predictedRequest.c()
          } catch (e: JSONException) {
            // ignore
          }
        }
      }
    }

    @JvmStatic
    public fun markReferrerUpdated() {
      // Writes into the app-events preference file in private mode. apply() persists
      // asynchronously, so a read made right after this call may not yet see the flag on disk.
      val sharedPreferences = t_2.b().getSharedPreferences(
          "com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE)
      sharedPreferences.edit().putBoolean("is_referrer_updated", true).apply()
    }

    /**
     * 为 hostView 安装点击监听，同一个 View 只安装一次。
     */
    @JvmStatic
    public fun attachClickListener(
        hostView: View, rootView: View, activityName: String) {
      // Views are deduplicated by hashCode, so two distinct views that share a hash are treated as
      // one and the second is skipped. The !! needs hostHashes to have been read successfully.
      val hostHash = hostView.hashCode()
      var attachedHashes: HashSet<Int>? = null
      if (!CrashShieldTracker.isTracked(ClickListener::class.java)) {
        try {
          attachedHashes = ClickListener.hostHashes
        } catch (th: Throwable) {
          CrashShieldTracker.trackCrash(ClickListener::class.java, th)
        }
      }
      if (attachedHashes!!.contains(hostHash)) {
        return
      }
      val viewOnClickListener = ClickListener(hostView, rootView, activityName)
      if (!CrashShieldTracker.isTracked(ViewListenerInstaller::class.java)) {
        try {
          var listenerInfoField: Field? = null
          try {
            var listener: Field?
            try {
              // Both reflective lookups must succeed. If either class or field is missing, the
              // code falls back to setOnClickListener.
              listenerInfoField = Class.forName("android.view.View").getDeclaredField("mListenerInfo")
              listener = Class.forName("android.view.View\$ListenerInfo")
                  .getDeclaredField("mOnClickListener")
            } catch (e: ClassNotFoundException) {
              listener = null
            } catch (e: NoSuchFieldException) {
              listener = null
            }
            if (listenerInfoField != null && listener != null) {
              listenerInfoField.isAccessible = true
              listener.isAccessible = true
              var listenerInfo: Any? = null
              try {
                listenerInfoField.isAccessible = true
                listenerInfo = listenerInfoField.get(hostView)
              } catch (e: IllegalAccessException) {
                // ignore
              }
              // A null mListenerInfo means no listener was ever set on the view, so the public
              // setter is used. Otherwise the existing click listener field is overwritten in
              // place, which leaves the other listeners in that holder untouched.
              if (listenerInfo == null) {
                hostView.setOnClickListener(viewOnClickListener)
              } else {
                listener.set(listenerInfo, viewOnClickListener)
              }
            } else {
              hostView.setOnClickListener(viewOnClickListener)
            }
          } catch (e: Exception) {
            // ignore
          }
        } catch (th2: Throwable) {
          CrashShieldTracker.trackCrash(ViewListenerInstaller::class.java, th2)
        }
      }
      // The set is read again from ClickListener rather than reusing attachedHashes. The hash is
      // recorded even when installation failed silently above, so a later call will not retry this
      // view.
      var hashesToUpdate: HashSet<Int>? = null
      if (!CrashShieldTracker.isTracked(ClickListener::class.java)) {
        try {
          hashesToUpdate = ClickListener.hostHashes
        } catch (th3: Throwable) {
          CrashShieldTracker.trackCrash(ClickListener::class.java, th3)
        }
      }
      hashesToUpdate!!.add(hostHash)
    }
  }
}
