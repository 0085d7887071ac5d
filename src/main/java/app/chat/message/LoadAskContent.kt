/*
 * Fills a DrawAskModel's text from storage, looked up by item id.
 */
package app.chat.message

import chat.storage.ConvDao

class LoadAskContent(val model: DrawAskModel) {
    fun load() {
        val dao = ConvDao.getInstance()
        val db = dao.findContent(model.data.id)
        // A missing record gives empty text, and the model is still marked loaded.
        val dat = db?.getContent() ?: ""
        model.content = dat
        model.contentLoaded = true
    }
}
