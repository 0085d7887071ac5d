/*
 * Uses the ContentProvider start-up hook, which runs as the app process starts, to register
 * ActivityTracker once and schedule a delayed task. Every data method is a stub returning null or
 * 0, so the provider serves no data.
 */
package com.lanbelor.ads.utils

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.Handler

import com.google.firebase.messaging.w_2

class SdkContentProvider: ContentProvider() {

    override fun onCreate(): Boolean {
        val providerContext = context!!
        if (!ActivityTracker.registered) {
            ActivityTracker.registered = true
            (providerContext as Application).registerActivityLifecycleCallbacks(ActivityTracker)
        }

        // Handler() binds to the current thread's looper, which is the main thread for a
        // provider's onCreate; the task runs 30000 ms, that is 30 seconds, later.
        Handler().postDelayed(w_2(this,6), 30000)
        return false
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? {
        return null
    }

    override fun getType(uri: Uri): String? {
        return null
    }



    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        return 0
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int {
        return 0
    }

}
