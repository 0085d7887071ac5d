/*
 * Bundles many small callback and adapter roles into one class. The kind field, set by the chosen
 * constructor, decides the role and what target holds, and each interface method casts target to
 * the type its role needs. Each method therefore works only on an instance built for its role; on
 * any other instance the cast fails. Some roles keep shared mutable state in target, such as an
 * event accumulator map or a guard pool, guarded by synchronized on this or on the collection
 * itself. then() is the only method that branches on kind directly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.wrapper

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource
import cache.DigestContainer
import cache.LinkedEntry
import cache.WriteGuard
import clock.TimeSource
import com.android.billingclient.api.c0_2
import com.bumptech.glide.load.ImageHeaderParser.ImageType
import com.facebook.ads.MediaView
import com.facebook.ads.MediaViewListener
import com.facebook.appevents.AccessTokenAppIdPair
import com.facebook.appevents.PersistedEvents
import com.facebook.t_2
import com.google.ads.mediation.facebook.rtb.FacebookRtbNativeAd
import com.google.android.datatransport.Priority
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig
import com.google.android.gms.ads.internal.client.zzba
import com.google.android.gms.ads.internal.overlay.zzw
import com.google.android.gms.ads.internal.zzi
import com.google.android.gms.common.api.internal.zabz
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.dynamic.OnDelegateCreatedListener
import com.google.android.gms.internal.ads.zzbcu
import com.google.android.gms.internal.ads.zzbdc
import com.google.android.gms.internal.ads.zzcca
import com.google.android.gms.internal.ads.zzfow
import com.google.android.gms.internal.ads.zzfsf
import com.google.android.gms.internal.ads.zzfsg
import com.google.android.gms.internal.measurement.zzs
import com.google.android.gms.internal.measurement.zzv
import com.google.android.gms.internal.play_billing.zzu
import com.google.android.gms.measurement.internal.zzfy
import com.google.android.gms.measurement.internal.zzgt
import com.google.android.gms.measurement.internal.zziv
import com.google.android.gms.measurement.internal.zznc
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.common.collect.ImmutableMap
import com.google.common.reflect.f_2
import com.google.common.reflect.g_2
import com.google.common.reflect.i0_2
import com.google.common.reflect.l0_2
import com.google.common.reflect.o0_2
import com.google.firebase.FirebaseException
import com.google.firebase.auth.internal.GenericIdpActivity
import drawing.CanvasDrawer
import com.bumptech.glide.load.engine.Resource
import javax.inject.Provider
import javax.inject.Provider as InstanceProvider
import com.google.android.material.bottomsheet.BottomSheetDialog.EdgeToEdgeCallback
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.ArrayDeque
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.Queue
import java.util.concurrent.ConcurrentHashMap
import com.bumptech.glide.load.Encoder
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ImageHeaderParser
import com.google.android.gms.common.logging.Logger
import measurement.EventInterceptor
import measurement.ResultCallback
import com.bumptech.glide.load.model.ByteArrayLoader.Converter
import com.bumptech.glide.util.pool.FactoryPools.Factory
import recaptcha.RecaptchaCall
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import render.DrawHost
import schedule.SchedulerSettings
import config.Config
import token.TokenResult
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
open class MultiAdapter : Factory<Any>, Converter<InputStream>, Encoder<Any>, ResourceTranscoder<Bitmap, BitmapDrawable>, MediaViewListener,
    Provider<Any>, zzfsg, zzfow, zabz, OnDelegateCreatedListener<com.google.android.gms.dynamic.LifecycleDelegate>, zzv, ResultCallback, EventInterceptor,
    OnApplyWindowInsetsListener, CanvasDrawer, Continuation<Any?, Any?>
{

    // selects which role this instance plays and how target is interpreted
    @JvmField
    val kind: Int

    /**
     * Holds the object the current role works on. Most methods cast it without checking, so it
     * must match kind. setProductList replaces it after construction.
     */
    @JvmField
    var target: Any? = null

    /**
     * Kind 2 instances start with a null target.
     */
    constructor(config: Config)
    {
        kind = 2
    }

    /**
     * Lets the caller choose both kind and target, for example kind 28 with a Uri for the App
     * Check branch of then(), or any other kind with a RecaptchaCall for its fallback branch.
     */
    constructor(target: Any?, kind: Int)
    {
        this.kind=kind

        this.target = target
    }

    /**
     * Builds the container that the kind's methods expect. 4 gives the ArrayDeque that obtain and
     * release pool guards in, 10 a HashMap for the event accumulators, 11 a ConcurrentHashMap, 27
     * an empty ImmutableMap so resolveTypeVariable finds no mapping, and 13 a null target. Any
     * unlisted number, such as 5, falls through to a HashSet.
     */
    constructor(i: Int)
    {
        kind = i
        target = when(i)
        {
            4 -> {

                ArrayDeque<Any?>()
            }
            10 -> {
                HashMap<Any?, Any?>()
            }
            11 -> {

              ConcurrentHashMap<Any?, Any?>()
            }
            27 -> {

                ImmutableMap.of<Any, Any>()
            }
            13 ->{

                null
            }
            else -> {
                HashSet<Any?>()
            }
        }
    }

    /**
     * Copies the set into a list in the set's iteration order. The unmodifiable wrapper is copied
     * again into a plain ArrayList, so target is mutable and does not follow later changes to the
     * set.
     */
    constructor(set: HashSet<*>)
    {
        kind = 1
        target = ArrayList(Collections.unmodifiableList(ArrayList(set)))
    }

    /**
     * Kind 9 keeps the Resources that transcode uses to build drawables.
     */
    constructor(resources: Resources)
    {
        kind = 9
        target = resources
    }

    /**
     * Kind 7 sets target to a LinkedEntry that is given this instance.
     */
    constructor(value: Any?)
    {
        kind = 7
        target = LinkedEntry(this)
    }

    companion object
    {
        // Volatile, so an instance written on one thread is seen by other threads without extra
        // locking.
        @Volatile
        @JvmField
        var sInstance:MultiAdapter?=null
    }

    final override fun getDataClass(): Class<InputStream>
    {
        return InputStream::class.java
    }

    /**
     * Each call yields a fresh SHA-256 digest wrapper. The checked algorithm exception is rethrown
     * unchecked, so create() keeps its no-throws signature.
     */
    final override fun create(): Any
    {
        try
        {
            return DigestContainer(MessageDigest.getInstance("SHA-256"))
        }
        catch (noSuchAlgorithmException: NoSuchAlgorithmException)
        {
            throw RuntimeException(noSuchAlgorithmException)
        }
    }

    /**
     * Only a null or empty origin is accepted; any named origin throws. The event is then logged
     * under origin "auto" with the current wall-clock time.
     */
    final override fun onEvent(origin: String?, name: String?, params: Bundle?)
    {
        if (!TextUtils.isEmpty(origin))
        {
            throw IllegalStateException("Unexpected call on client side")
        }
        val zziv = target as zziv
        zziv.zzb()
        zziv.L("auto", name, params, true, true, System.currentTimeMillis())
    }

    /**
     * Passes every response argument unchanged to the zznc held in target.
     */
    final override fun onResponse(name: String?, status: Int, error: Throwable?, body: ByteArray?, headers: Map<String, List<String>>?)
    {
        (target as zznc).o(name, status, error, body, headers)
    }

    final override fun draw(canvas: Canvas)
    {
        (target as DrawHost).content.draw(canvas)
    }

    /**
     * ByteArrayInputStream reads straight from the given array, so later changes to the array show
     * through the stream.
     */
    final override fun convert(bytes: ByteArray): InputStream
    {
        return ByteArrayInputStream(bytes)
    }

    /**
     * Streams the input into the file through a buffer borrowed from the ArrayPool in target. It
     * returns true only when the copy and the close both succeed, and false on any IOException.
     */
    final override fun encode(data: Any, file: File, options: Options): Boolean
    {
        val inputStream = data as InputStream
        // Borrows a 65536-byte buffer. The finally block hands it back to the pool, so it is
        // returned on failure as well.
        val buffer = (target as ArrayPool).get(65536, ByteArray::class.java) as ByteArray
        var fileOutputStream: OutputStream? = null
        var success = false
        try
        {
            fileOutputStream = FileOutputStream(file)
            while (true)
            {
                val read = inputStream.read(buffer)
                // read returns -1 only at end of stream. A zero-byte read just loops again.
                if (read == -1)
                {
                    break
                }
                fileOutputStream.write(buffer, 0, read)
            }
            // success is set only after close returns, so a failure while flushing on close still
            // reports false.
            fileOutputStream.close()
            success = true
        }
        catch (e: IOException)
        {
            Log.isLoggable("StreamEncoder", 3)
        }
        finally
        {
            // Closes the stream again if the copy threw partway. A second close after a normal
            // close is harmless, and its errors are swallowed so they cannot replace the result.
            if (fileOutputStream != null)
            {
                try
                {
                    fileOutputStream.close()
                }
                catch (ignored: IOException)
                {
                }
            }
            (target as ArrayPool).put(buffer)
        }
        return success
    }

    /**
     * Builds scheduler settings from the clock supplied by the provider in target. It fills one
     * config per priority, checks that every Priority has one and that the clock is set, then
     * returns a SchedulerSettings.
     */
    final override fun get(): Any
    {
        val clock = (target as InstanceProvider<*>).get() as TimeSource?
        val builder = com.android.billingclient.api.i_2(26)

        // DEFAULT gets c = 30000 and b = 86400000 with no flags. HIGHEST below uses c = 1000 with
        // the same b.
        val defaultPriority = Priority.DEFAULT
        val defaultBuilder = l0_2(7)
        val defaultFlags: Set<*>? = Collections.emptySet<Any>()
        if (defaultFlags == null)
        {
            throw NullPointerException("Null flags")
        }
        defaultBuilder.d_3 = defaultFlags
        defaultBuilder.c = 30000L
        defaultBuilder.b = 86400000L
        val defaultConfig = defaultBuilder.e()
        (builder.c as MutableMap<Any?, Any?>)[defaultPriority] = defaultConfig

        val highestPriority = Priority.HIGHEST
        val highestBuilder = l0_2(7)
        val highestFlags: Set<*>? = Collections.emptySet<Any>()
        if (highestFlags == null)
        {
            throw NullPointerException("Null flags")
        }
        highestBuilder.d_3 = highestFlags
        highestBuilder.c = 1000L
        highestBuilder.b = 86400000L
        val highestConfig = highestBuilder.e()
        (builder.c as MutableMap<Any?, Any?>)[highestPriority] = highestConfig

        val lowPriority = Priority.VERY_LOW
        val lowBuilder = l0_2(7)
        val lowFlags: Set<*>? = Collections.emptySet<Any>()
        if (lowFlags == null)
        {
            throw NullPointerException("Null flags")
        }
        lowBuilder.d_3 = lowFlags
        // VERY_LOW uses 86400000 for both values.
        lowBuilder.c = 86400000L
        lowBuilder.b = 86400000L
        val flags = arrayOf(SchedulerConfig.Flag.DEVICE_IDLE)
        val idleFlags: Set<*>? = Collections.unmodifiableSet(HashSet(Arrays.asList(*flags)))
        if (idleFlags == null)
        {
            throw NullPointerException("Null flags")
        }
        // Replaces the empty flag set assigned above, so VERY_LOW ends up requiring only
        // DEVICE_IDLE.
        lowBuilder.d_3 = idleFlags
        val lowConfig = lowBuilder.e()
        (builder.c as MutableMap<Any?, Any?>)[lowPriority] = lowConfig

        builder.b = clock
        if (clock == null)
        {
            throw NullPointerException("missing required property: clock")
        }
        // Counts configured keys against all Priority constants, so adding a constant without a
        // matching config makes this throw.
        if ((builder.c as Map<*, *>).keys.size < Priority.values().size)
        {
            throw IllegalStateException("Not all priorities have been configured")
        }
        val configs = builder.c as Map<*, *>
        // Gives the builder a new map once its configs are taken, so later use of the builder
        // cannot change the map passed to SchedulerSettings.
        builder.c = HashMap<Any?, Any?>()
        val storedClock = builder.b as TimeSource
        return SchedulerSettings(storedClock, configs)
    }

    /**
     * Merges persisted events into the per-pair accumulators. A null argument does nothing. Pairs
     * whose accumulator cannot be created are skipped and their events dropped. Holding this lock
     * while calling getOrCreateAccumulator works because the monitor is reentrant.
     */
    @Synchronized
    fun addEvents(events: PersistedEvents?)
    {
        if (events == null)
        {
            return
        }
        for (accessTokenAppIdPair in events.keySet())
        {
            val state = getOrCreateAccumulator(accessTokenAppIdPair)


            if (state != null)
            {
                // A key present in keySet but mapped to null is treated as an error rather than
                // skipped.
                val list = events.get(accessTokenAppIdPair) ?: throw IllegalStateException("Required value was null.")

                for (appEvent in list)
                {
                    state.a(appEvent)
                }
            }
        }
    }

    /**
     * Wraps the bitmap resource in a lazily built drawable, using the Resources that a kind 9
     * instance holds.
     */
    final override fun transcode(resource: Resource<Bitmap>, options: Options): Resource<BitmapDrawable>? {
        val resources = target as Resources
        return if (resource == null) null else LazyBitmapDrawableResource.obtain(resources, resource)
    }

    /**
     * Returns null for a pair that has no accumulator yet; unlike getOrCreateAccumulator it never
     * creates one.
     */
    @Synchronized
    fun getState(accessTokenAppIdPair: AccessTokenAppIdPair): com.facebook.appevents.s?
    {
        return (target as HashMap<Any?, Any?>).get(accessTokenAppIdPair) as com.facebook.appevents.s?
    }

    /**
     * Totals the counts reported by c() on every accumulator. An empty map gives 0.
     */
    @Synchronized
    fun getEventCount(): Int
    {
        var i = 0
        for (state in (target as HashMap<*, *>).values as Collection<com.facebook.appevents.s>)
        {
            i += state.c()
        }
        return i
    }


    /**
     * Locks the set only while creating the wrapper. The result is a read-only view of the live
     * set, so callers see later additions.
     */
    fun getSnapshot() =synchronized((target as Set<*>)){Collections.unmodifiableSet((target as Set<*>))}

    /**
     * Looks up the pair's accumulator, creating one from the app context when none exists. If the
     * identifier lookup gives null, it returns null and stores nothing, so the next call tries
     * again.
     */
    @Synchronized
    fun getOrCreateAccumulator(pair: AccessTokenAppIdPair): com.facebook.appevents.s?
    {
        var state = (target as HashMap<Any?, Any?>)[pair] as com.facebook.appevents.s?
        if (state == null) {
            val context: Context = t_2.b()
            val defaults = com.facebook.internal.d.f
            val identifiers: com.facebook.internal.d? = com.facebook.internal.a.a(context)

            if(identifiers!=null)
            {
                state = com.facebook.appevents.s(
                    identifiers,
                    com.facebook.appevents.j_2.b(context)
                )
            }
             else
                 state=null

        }
        // Reaching the store means state is non-null. An existing accumulator is written back
        // under the same key, which leaves the map unchanged.
        if (state == null)
        {

            return null
        }
        (target as HashMap<Any?, Any?>)[pair] = state
        return state
    }

    /**
     * Lets the parser read the stream held in target, then resets it in finally. The next reader
     * starts again from the last mark even if parsing throws, which requires a stream that
     * supports reset.
     */
    @Throws(IOException::class)
    fun getType(parser: ImageHeaderParser): ImageType? {
        try
        {
            return parser.getType(target as InputStream)
        }
        finally
        {
            (target as InputStream).reset()
        }
    }

    /**
     * Keeps exactly one edge-to-edge callback on the sheet behavior. The old one is removed before
     * a new one is built from the latest insets.
     */
    final override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bottomSheetDialog = target as BottomSheetDialog

        val callback = bottomSheetDialog.edgeToEdgeCallback
        if (callback != null) {
            bottomSheetDialog.behavior.removeBottomSheetCallback(callback)
        }

        if (insets != null) {
            (target as BottomSheetDialog).edgeToEdgeCallback = EdgeToEdgeCallback(
                (target as BottomSheetDialog).bottomSheet,
                insets
            )
            (target as BottomSheetDialog).edgeToEdgeCallback.setWindow((target as BottomSheetDialog).window)
            (target as BottomSheetDialog).behavior.addBottomSheetCallback((target as BottomSheetDialog).edgeToEdgeCallback)
        }
        // Returns the insets unchanged, so they are not consumed here and still reach other
        // listeners.
        return insets
    }

    final override fun onPause(view: MediaView) {

    }

    final override fun onPlay(view: MediaView) {

    }

    final override fun onVolumeChange(view: MediaView, volume: Float) {

    }

    /**
     * Only video completion is forwarded, and only when the ad has a listener in v. The other
     * media events do nothing.
     */
    final override fun onComplete(view: MediaView) {

        if ((target as FacebookRtbNativeAd).v != null) {
            (target as FacebookRtbNativeAd).v.onVideoComplete()
        }

    }

    final override fun onEnterFullscreen(view: MediaView) {

    }

    final override fun onExitFullscreen(view: MediaView) {

    }

    final override fun onFullscreenBackground(view: MediaView) {

    }

    final override fun onFullscreenForeground(view: MediaView) {


    }

    /**
     * The lock covers only fetching the key set. The returned set is the map's live view, so
     * iterating it later is not protected by this lock.
     */
    @Synchronized
    fun getKeys(): Set<*>
    {
        val set = (target as HashMap<*, *>).keys
        return set
    }

    /**
     * Reuses a pooled guard when the queue has one; poll gives null on an empty queue, and a new
     * guard is made then. The queue itself is the lock shared with release.
     */
    fun obtain(): WriteGuard
    {
        val guard = synchronized(target as Queue<*>)
        {
            (target as Queue<*>).poll() as WriteGuard?
        }
        return guard ?: WriteGuard()
    }

    fun release(guard: WriteGuard)
    {
        synchronized(target as Queue<*>)
        {
            // Caps the pool at 10 guards. Any guard released while 10 are already held is simply
            // dropped.
            if ((target as Queue<*>).size < 10)
            {
                (target as Queue<Any?>).offer(guard)
            }
        }
    }

    /**
     * Resolves a type variable through the mapping held in target. A mapped type is resolved
     * further via j_2; an unmapped variable keeps its identity or is rebuilt from its resolved
     * bounds.
     */
    open fun resolveTypeVariable(typeVariable: TypeVariable<*>, dependants: f_2): Type {
        val type = (target as ImmutableMap<Any?, Any?>)[g_2(
            typeVariable
        )] as Type?
        if (type == null) {
            val bounds: Array<Type> = typeVariable.bounds
            // A variable with no bounds has nothing to resolve, so it is returned as is.
            if (bounds.isEmpty()) {
                return typeVariable
            }
            val resolvedBounds = com.google.common.reflect.j_2(dependants).c(bounds)
            // When i0_2.a is set and resolving left the bounds equal, the original variable is
            // returned. Otherwise its declaration, name and resolved bounds go to o0_2.e.
            return if (i0_2.a && Arrays.equals(
                    bounds,
                    resolvedBounds
                )
            ) typeVariable else o0_2.e(
                typeVariable.genericDeclaration,
                typeVariable.name,
                resolvedBounds
            )
        }
        return com.google.common.reflect.j_2(dependants).b(type)
    }

    /**
     * Requires a non-empty list whose products share one product type, ignoring play_pass_subs
     * entries, and then stores zzu.zzj of the list as target.
     */
    fun setProductList(productList: ArrayList<*>) {
        if (productList.isEmpty()) {
            throw IllegalArgumentException("Product list cannot be empty.")
        }
        val productTypes = HashSet<Any?>()
        for (product in productList as ArrayList<c0_2>) {
            // For example, types "subs", "subs" and "play_pass_subs" leave the set as {subs}, size
            // 1, and pass. "subs" with "inapp" gives size 2 and throws.
            if ("play_pass_subs" != product.b) {
                productTypes.add(product.b)
            }
        }
        if (productTypes.size > 1) {
            throw IllegalArgumentException("All products should be of the same product type.")
        }

        target = zzu.zzj(productList)
    }

    final override fun then(task: Task<Any?>): Any?
    {
        when (kind)
        {
            // Kind 28 appends the App Check token to the Uri in target. Every other kind runs the
            // RecaptchaCall in target with the fetched token.
            28 -> {
                val uri = target as Uri
                val logger: Logger = GenericIdpActivity.c
                val builder = uri.buildUpon()
                if (task.isSuccessful)
                {
                    val result = task.result as TokenResult
                    val error: FirebaseException? = result.error
                    if (error != null)
                    {
                        Log.w("GenericIdpActivity",
                            "Error getting App Check token; using placeholder token instead. Error: " + error)
                    }
                    // A result that carries an error still has its token used; the error is only
                    // logged as a warning.
                    builder.fragment("fac=" + result.token)
                }
                else
                {
                    // A failed task leaves the Uri without a fragment, so the original Uri is
                    // returned.
                    Log.e("GenericIdpActivity",
                        "Unexpected error getting App Check token: " + task.exception!!.message)
                }
                return builder.build()
            }
            else -> {
                val call = target as RecaptchaCall
                val nextTask: Task<*>
                if (!task.isSuccessful)
                {
                    val exception = task.exception
                    Preconditions.checkNotNull(exception)
                    Log.e("RecaptchaCallWrapper",
                        "Failed to get Recaptcha token, error - " + exception!!.message
                                + "\n\n Failing open with a fake token.")
                    // Failure does not end the chain: the call still runs with the literal
                    // placeholder, matching the fail-open message in the log.
                    nextTask = call.runWithToken("NO_RECAPTCHA")
                }
                else
                {
                    nextTask = call.runWithToken(task.result as String)
                }
                return nextTask
            }
        }
    }

    /**
     * Reports elapsed milliseconds as now minus startMillis; for example, a start of 1000 and a
     * current time of 1250 report 250.
     */
    final override fun zza(event: Int, startMillis: Long)
    {
        (target as zzi).n.zzd(event, System.currentTimeMillis() - startMillis)
    }

    final override fun zzb(event: Int, startMillis: Long, detail: String?)
    {
        (target as zzi).n.zze(event, System.currentTimeMillis() - startMillis, detail)
    }

    /**
     * Optionally records the result's string in overlay.a, then turns the result code into an
     * overlay event. Every event except the reset is run on the zzcca.zze executor, and unlisted
     * codes are ignored.
     */
    final override fun zza(result: zzfsf)
    {
        val overlay = target as zzw
        if (!TextUtils.isEmpty(result.zzb()))
        {
            val zzkD: zzbcu = zzbdc.zzkD
            // The string is stored only when the zzkD flag read through zzba is false.
            if (!(zzba.zzc().zza(zzkD) as Boolean))
            {
                overlay.a = result.zzb()
            }
        }
        when (result.zza())
        {
            8152 -> {
                val map = HashMap<String, String>()
                zzcca.zze.execute(com.google.android.gms.ads.internal.overlay.zzu(overlay, "onLMDOverlayOpened", map))
            }
            8153 -> {
                val map = HashMap<String, String>()
                zzcca.zze.execute(com.google.android.gms.ads.internal.overlay.zzu(overlay, "onLMDOverlayClicked", map))
            }
            8155 -> {
                val map = HashMap<String, String>()
                zzcca.zze.execute(com.google.android.gms.ads.internal.overlay.zzu(overlay, "onLMDOverlayClose", map))
            }
            // Code 8157 dispatches nothing; it only clears the overlay's a, b and e fields.
            8157 -> {
                overlay.a = null
                overlay.b = null
                overlay.e = false
            }
            // These three codes share one event and pass the numeric code as its "error"
            // parameter, for example "8161".
            8160, 8161, 8162 -> {
                val map = HashMap<String, String>()
                map.put("error", result.zza().toString())
                zzcca.zze.execute(com.google.android.gms.ads.internal.overlay.zzu(overlay, "onLMDOverlayFailedToOpen", map))
            }
            else -> {
            }
        }
    }

    /**
     * Chooses a logger from the level and the two flags, then picks the overload that matches how
     * many arguments there are. For example, WARN with firstFlag false and secondFlag true picks
     * i. Any level not listed uses l.
     */
    final override fun zza(level: zzs, message: String?, args: List<Any?>, firstFlag: Boolean, secondFlag: Boolean)
    {
        val logger: zzfy
        when (level)
        {
            zzs.DEBUG -> logger = (target as zzgt).zzj().m
            zzs.ERROR -> {
                if (firstFlag)
                {
                    logger = (target as zzgt).zzj().g
                }
                else if (!secondFlag)
                {
                    logger = (target as zzgt).zzj().h
                }
                else
                {
                    logger = (target as zzgt).zzj().f
                }
            }
            zzs.WARN -> {
                if (firstFlag)
                {
                    logger = (target as zzgt).zzj().j
                }
                else if (!secondFlag)
                {
                    logger = (target as zzgt).zzj().k
                }
                else
                {
                    logger = (target as zzgt).zzj().i
                }
            }
            zzs.VERBOSE -> logger = (target as zzgt).zzj().n
            else -> logger = (target as zzgt).zzj().l
        }
        // The three-argument form passes args[0] before the message. With no arguments, or more
        // than three, only the message is logged and the arguments are dropped.
        when (args.size)
        {
            1 -> logger.c(message, args[0])
            2 -> logger.d(message, args[0], args[1])
            3 -> logger.a(args[0], message, args[1], args[2])
            else -> logger.b(message)
        }
    }

    // The served play-services interfaces below (GoogleApiClient connection callbacks, dynamic
    // delegate listener) were merged into this class, but no kind here plays their role: the served
    // library uses its own implementations, so these members are never reached through this class.
    final override fun zaa(result: com.google.android.gms.common.ConnectionResult)
    {
        throw UnsupportedOperationException("zaa(ConnectionResult) is not played by any MultiAdapter kind")
    }

    final override fun zab(bundle: Bundle?)
    {
        throw UnsupportedOperationException("zab(Bundle) is not played by any MultiAdapter kind")
    }

    final override fun zac(cause: Int, byDisconnect: Boolean)
    {
        throw UnsupportedOperationException("zac(int, boolean) is not played by any MultiAdapter kind")
    }

    final override fun onDelegateCreated(delegate: com.google.android.gms.dynamic.LifecycleDelegate)
    {
        throw UnsupportedOperationException("onDelegateCreated is not played by any MultiAdapter kind")
    }
}
