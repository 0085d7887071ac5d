package com.facebook

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import io.noties.markwon.LinkResolver

/**
 * Link handler of the chat markdown: a tapped link opens in the app that views it (the browser for
 * web links); a link that no installed app can open is only logged.
 */
class c_2 : LinkResolver {

    /** The native-ad state of the chat list container this instance was made for, if any. */
    var adTag: nativead.AdTag? = null

    constructor()

    constructor(adTag: nativead.AdTag) {
        this.adTag = adTag
    }

    override fun resolve(view: View, link: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
            .putExtra("com.android.browser.application_id", view.context.packageName)
        try {
            view.context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Log.w("LinkResolver", "No app opens $link", e)
        }
    }
}
