/*
 * Parses a draw answer's stored JSON, found by item id, into its draw task and marks it loaded.
 */
package app.chat.message

import com.google.gson.Gson
import chat.storage.ConvDao
import mivatia.ai.ui.chat.model.DrawTaskSimpleData

class LoadDrawTaskContent(val model: DrawAnsModel) {
    fun load() {
        val dao = ConvDao.getInstance()
        val db = dao.findContent(model.data.id)
        val dat = db?.getContent() ?: ""
        // Empty text from a missing record makes Gson return null, and that null is passed to set.
        val data = Gson().fromJson(dat, DrawTaskSimpleData::class.java)
        model.drawTask.set(data)
        model.contentLoaded = true
    }
}
