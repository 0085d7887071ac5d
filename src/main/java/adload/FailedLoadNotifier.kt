package adload

import com.android.billingclient.api.i0_2
import com.google.android.gms.ads.internal.client.zzew

/** Tells the listener of an ad loader [client] that its load failed (i0_2 kind 11). */
class FailedLoadNotifier(@JvmField val client: zzew) {
    fun notifier(): Runnable = i0_2(this, 11)
}
