package com.google.firebase.messaging

import android.app.Dialog
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import java.lang.ref.Reference

/**
 * One Runnable type for several deferred UI and ad-loader steps; [kind] selects the step and
 * [target] is the object it acts on:
 *
 * - 3: ad loader whose maximum load time passed: start delivering (its `startLoad()`).
 * - 4: ad loader whose bidding finished: deliver the ad it holds (`pendingAd`), unless released.
 * - 13: markdown TextView relaid out at full width: let its table rows redraw it.
 * - 19: loading dialog manager: dismiss the loading dialog it references and mark it hidden.
 * - 21: chat input field after a message was sent: clear it.
 * - 26: preview page holder whose image failed: show the failure views over the photo.
 * - 28: staggered grid layout manager after a layout error: reassign spans and lay out again.
 *
 * The ad loaders, the loading manager and the preview holder are reached through their public
 * members by name, so this shared class does not depend on those screens' classes.
 * Other kinds (5, 6, 16, 17, 25) have no step defined yet and only log.
 */
class w_2(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            3 -> invoke(target, "startLoad")
            4 -> deliverPendingAd(target!!)
            13 -> com.facebook.share.internal.d.C0(target as TextView)
            19 -> dismissLoading(target!!)
            21 -> (target as TextView).text = ""
            26 -> showFailure(target!!)
            28 -> relayout(target as RecyclerView.LayoutManager)
            else -> Log.w("w_2", "No step defined for kind $kind (target ${target?.javaClass?.name})")
        }
    }

    private fun deliverPendingAd(loader: Any) {
        val released = field(loader, "released") as? Boolean ?: false
        val pending = field(loader, "pendingAd") ?: return
        if (released) return
        val deliver = loader.javaClass.methods.firstOrNull { it.name == "deliverAd" && it.parameterTypes.size == 1 } ?: return
        deliver.invoke(loader, pending)
    }

    private fun dismissLoading(manager: Any) {
        val dialog = (field(manager, "dialogRef") as? Reference<*>)?.get()
        when (dialog) {
            is Dialog -> dialog.dismiss()
            null -> {}
            else -> invoke(dialog, "dismiss")
        }
        try {
            manager.javaClass.getField("loadingVisible").setBoolean(manager, false)
        } catch (e: ReflectiveOperationException) {
            // A manager without this flag has nothing to reset.
        }
    }

    private fun showFailure(holder: Any) {
        val group = field(holder, "group") as? ViewGroup ?: return
        // The photo is the first child; the failure views follow it.
        for (i in 1 until group.childCount) group.getChildAt(i).visibility = View.VISIBLE
    }

    private fun relayout(layoutManager: RecyclerView.LayoutManager) {
        (layoutManager as? StaggeredGridLayoutManager)?.invalidateSpanAssignments()
        layoutManager.requestLayout()
    }

    private fun field(owner: Any, name: String): Any? = try {
        owner.javaClass.getField(name).get(owner)
    } catch (e: ReflectiveOperationException) {
        try {
            owner.javaClass.getMethod("get" + name.replaceFirstChar { it.uppercaseChar() }).invoke(owner)
        } catch (e2: ReflectiveOperationException) {
            null
        }
    }

    private fun invoke(owner: Any?, method: String) {
        owner ?: return
        owner.javaClass.getMethod(method).invoke(owner)
    }
}
