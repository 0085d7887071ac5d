/*
 * Shared UI helpers: resource lookups, screen metrics, RTL detection, main-thread toasts, a
 * feedback text template, PNG saving and a long screenshot of a RecyclerView. Most lookups read
 * ActivityTracker.currentActivityRef on every call, prefer that activity and fall back to the
 * application context. captureRecyclerView binds and draws each adapter row off-screen and stacks
 * the row images into one bitmap. It then puts a drawable above that bitmap and scales both to a
 * common width. saveBitmapAndCallback writes such a bitmap to private storage and passes the
 * resulting path to its callback.
 */
package app.ui

import android.content.Context
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Looper
import android.text.TextUtils
import android.util.LruCache
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import lifecycle.ActivityTracker
import app.ads.logging.ClickGuard
import app.context.AppContextProvider
import launcher.CoroutineLauncher
import app.login.AuthManager
import com.renrafen.lib.device.DeviceId
import com.drake.brv.BindingAdapter
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.util.Locale
import mivatia.ai.R

object UiUtils {

    /**
     * A null theme means theme-dependent color attributes are resolved without any activity theme.
     */
    fun getColor2(context: Context, @ColorRes colorId: Int): Int {
        return ResourcesCompat.getColor(context.resources, colorId, null)
    }

    /**
     * Uses the application resources, so the pixel size follows the app's configuration rather
     * than a particular activity's.
     */
    fun getDimenPixelSize(@DimenRes colorId: Int): Int {
        return AppContextProvider.getAppContext().resources.getDimensionPixelSize(colorId)
    }

    /**
     * Order of the text: the note string, a run of blank lines, a dashed separator, then device
     * ID, user ID, an OS line such as "Android 13/Brand Model", the fixed version text and two
     * more string resources.
     */
    fun getFeedbackText(): String {
        val mContextText = getString2(R.string.ts_suggestion_note)
        // The device ID lookup gets the current activity turned into a context when there is one,
        // otherwise the application context.
        val mContext = CoroutineLauncher.toContext(ActivityTracker.currentActivityRef?.get()) ?: AppContextProvider.getAppContext()
        val mDeviceId = DeviceId.getDeviceId(mContext)
        val mUserId = AuthManager.getUid()
        val mDevice = "Android ${Build.VERSION.RELEASE}/${Build.BRAND} ${Build.MODEL}"
        val mVersionText = getString2(R.string.version_text)
        val artisticNoticeText = getString2(R.string.pop_artistic_notice)
        return buildString {
            append(mContextText)
            append(" \n\n\n\n\n\n\n\n\n\n\n")
            append("------\n")
            append("ID：")
            append(mDeviceId)
            append(" \nUserID：")
            append(mUserId)
            append(" \nDevice： ")
            append(mDevice)
            append(" \nVersion： ")
            append("2.1.11")
            append("  \n")
            append(mVersionText)
            append("\n")
            append(artisticNoticeText)
            append(" \n")
        }
    }

    fun getScreenHeight(): Int {
        return AppContextProvider.getAppContext().resources.displayMetrics.heightPixels
    }

    fun getScreenWidth(): Int {
        return AppContextProvider.getAppContext().resources.displayMetrics.widthPixels
    }

    /**
     * Going through the current activity lets activity-level configuration such as its locale
     * apply; when the reference is null or cleared, the application context is used instead.
     */
    fun getString2(@StringRes strId: Int): String {
        val mContext = ActivityTracker.currentActivityRef?.get() ?: AppContextProvider.getAppContext()
        return mContext.getString(strId)
    }

    fun getFormattedString(@StringRes id: Int, vararg formatArgs: Any): String {
        val mContext = ActivityTracker.currentActivityRef?.get() ?: AppContextProvider.getAppContext()
        return mContext.getString(id, *formatArgs)
    }

    fun isMainThread(): Boolean {
        return Looper.getMainLooper().thread == Thread.currentThread()
    }

    fun isRtlLayout(): Boolean {
        val mContext = ActivityTracker.currentActivityRef?.get() ?: AppContextProvider.getAppContext()
        // The result is true only if both checks pass: the app declares RTL support in its
        // manifest flags and the default locale is right-to-left. With the flag unset, a
        // right-to-left locale still yields false.
        val rtl = (mContext.applicationInfo.flags and ApplicationInfo.FLAG_SUPPORTS_RTL) != 0
        return rtl && TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL
    }

    fun saveBitmapAndCallback(
        context: Context,
        bitmap: Bitmap,
        block: (String) -> Unit
    ) {
        // Files go under the app's private files directory in a share folder, which is created on
        // first use.
        val file = File(AppContextProvider.getAppContext().filesDir, "share/")
        if (!file.exists()) {
            file.mkdirs()
        }
        val absolutePath = file.absolutePath
        // The name is the current time in milliseconds, so each call normally produces a new file.
        val fileName = "${System.currentTimeMillis()}.png"
        val imageFile = File(absolutePath, fileName)

        // If the stream cannot be opened, the callback gets an empty string and the method returns
        // before any compression.
        val os: OutputStream = try {
            FileOutputStream(imageFile)
        } catch (e: Exception) {
            e.printStackTrace()
            block("")
            return
        }

        try {
            // PNG is lossless, so the quality value 100 has no effect. The path is passed to block
            // after the flush but while the stream is still open; use closes it after block
            // returns.
            os.use { out ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
                out.flush()
                block(imageFile.absolutePath)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            block("")
        }
    }

    /**
     * rv must already be laid out, since its width sizes every row and the final bitmap. Rows are
     * created and bound fresh rather than taken from the visible ones, so they show only what
     * binding sets.
     */
    fun captureRecyclerView(rv: RecyclerView): Bitmap {
        val adapter = com.facebook.share.internal.d.S(rv)
        var height = 0
        val paint = Paint()
        val itemCount = adapter.i()

        val cachePadding = rv.paddingBottom
        height += cachePadding

        //最大的內存，本地檢測的空間內存
        val m = (Runtime.getRuntime().maxMemory() / 1024).toInt()
        // LruCache counts entries by default, not bytes. With a 256 MB heap, m is 262144 entries,
        // so the rows here practically never get evicted.
        val bitmapCache = LruCache<String, Bitmap>(m)

        // Despite its name, this map stores each row's left margin. That value becomes the x
        // offset when the row is drawn into the combined bitmap.
        val rightMargin = mutableMapOf<Int, Int>()

        for (i in 0 until itemCount) {
            val bindingViewHolder = adapter.createViewHolder(rv, adapter.getItemViewType(i))
            // false: a chat row sets its text as plain text at once; its markdown render is posted
            // to the main thread and would change the text while this thread measures the row.
            bindingViewHolder.itemView.tag = false
            adapter.onBindViewHolder(bindingViewHolder as BindingAdapter.BindingViewHolder, i)
            // Exact width with unspecified height lets each row grow to its full content height,
            // even when it would not fit on screen.
            bindingViewHolder.itemView.measure(
                View.MeasureSpec.makeMeasureSpec(
                    rv.width,
                    View.MeasureSpec.EXACTLY
                ),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )

            var left = 0
            var top = 0
            // 有Margin时记录左边距
            val layoutParams = bindingViewHolder.itemView.layoutParams
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                left = layoutParams.leftMargin
                top = layoutParams.topMargin
                rightMargin[i] = left
            }
            bindingViewHolder.itemView.layout(
                left,
                top,
                left + bindingViewHolder.itemView.measuredWidth,
                top + bindingViewHolder.itemView.measuredHeight
            )
            bindingViewHolder.itemView.isDrawingCacheEnabled = true
            bindingViewHolder.itemView.buildDrawingCache()

            // Height is forced to at least 1 because Bitmap.createBitmap rejects a zero size,
            // which an empty row would otherwise produce.
            val bitmap = Bitmap.createBitmap(
                bindingViewHolder.itemView.width,
                bindingViewHolder.itemView.height.coerceAtLeast(1),
                Bitmap.Config.RGB_565
            )
            val canvas = Canvas(bitmap)
            bindingViewHolder.itemView.draw(canvas)
            if (bitmap != null) {
                bitmapCache.put(i.toString(), bitmap)
            }
            // The total starts from rv's bottom padding and adds each row's measured height; top
            // margins only shift a row inside its own bitmap.
            height += bindingViewHolder.itemView.measuredHeight
        }
        // The value returned for 568 is a floor, so the combined bitmap is never shorter than it
        // even when there are few or no rows.
        com.bumptech.glide.e_2.s(568).also { if (height < it) height += it - height }
        // RGB_565 has no alpha, and a new bitmap starts black. Only a ColorDrawable background
        // gets painted; any other background leaves black wherever no row covers it.
        val bigBitmap =
            Bitmap.createBitmap(rv.measuredWidth, height, Bitmap.Config.RGB_565)
        val bigCanvas = Canvas(bigBitmap)
        val lBackground = rv.background
        if (lBackground is ColorDrawable) {
            val lColor = lBackground.color
            bigCanvas.drawColor(lColor)
        }

        var lastHeight = 0f
        // Rows are stacked from the last index to the first, so the highest index sits at the top.
        // A missing cache entry stops the loop, and each row bitmap is recycled once it is drawn.
        for (i in itemCount - 1 downTo 0) {
            val bitmap = bitmapCache[i.toString()] ?: break
            bigCanvas.drawBitmap(bitmap, rightMargin[i]?.toFloat() ?: 0f, lastHeight, paint)
            lastHeight += bitmap.height.toFloat()
            bitmap.recycle()
        }

        // This resource becomes the top image, and the captured rows go below it.
        val bitmap = BitmapFactory.decodeResource(rv.context.resources, R.drawable.screen)
        val suggestImage = bigBitmap

        // images为要拼接的图
        val images = arrayOf<Bitmap>(bitmap, suggestImage)//如果还有更多图片直接加进来
        //默认使用第一张图片的宽，为了使图片不变形，对后面的图片做了压缩
        var lWidth = images[0].width
        //取图片中width最大的值
        for (i in images.indices) {
            lWidth = Math.max(lWidth, images[i].width)
        }
        /*
            对后面的图进行缩放处理 f = (w * 1.0f/images[i].getWidth())
         */
        var totalHeight = 0
        for (i in images.indices) {
            // Each image is scaled to the widest width, keeping its aspect ratio. For example, a
            // 1080×300 header and a 720×2000 capture give f = 1.5 for the capture, which becomes
            // 1080×3000, for a total height of 3300.
            var f = lWidth * 1.0f / images[i].width
            totalHeight += (images[i].height * f).toInt()
            val bitmap1 = Bitmap.createScaledBitmap(
                images[i],
                lWidth,
                (images[i].height * f).toInt(),
                false
            )
            images[i] = bitmap1
        }

        //将每张图片绘制到新图片中
        val finalBitmap = Bitmap.createBitmap(lWidth, totalHeight, Bitmap.Config.RGB_565)
        val canvas = Canvas(finalBitmap)
        var h = 0
        // Images are drawn top to bottom in array order, each starting where the previous one
        // ended.
        for (i in images.indices) {
            val tmp: Bitmap = images[i]
            val h1 = tmp.height
            canvas.drawBitmap(tmp, 0f, h.toFloat(), null)
            h += h1
        }
        return finalBitmap
    }

    /**
     * Off the main thread, the same call is handed to ClickGuard.runOnMainThread. The retry shows
     * the toast only if it then runs on the main looper's thread.
     */
    fun showToast(@StringRes msg: Int) {
        if (isMainThread()) {
            val mContext = ActivityTracker.currentActivityRef?.get() ?: AppContextProvider.getAppContext()
            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show()
        } else {
            /*不在主线程中*/
            ClickGuard.runOnMainThread { showToast(msg) }
        }
    }

    fun showToastMessage(msg: String) {
        if (isMainThread()) {
            val mContext = ActivityTracker.currentActivityRef?.get() ?: AppContextProvider.getAppContext()
            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show()
        } else {
            /*不在主线程中*/
            ClickGuard.runOnMainThread { showToastMessage(msg) }
        }
    }

    /**
     * Locale.US keeps the result as "TRUE" or "FALSE" whatever the device's default locale is.
     */
    fun formatBooleanUpper(value: Boolean): String {
        return value.toString().uppercase(Locale.US)
    }
}
