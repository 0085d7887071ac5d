/*
 * Loads a draw answer's content on the IO dispatcher, then shows the item's overlay image on the
 * main dispatcher after loading returns.
 */
package mivatia.ai.ui.chat.draw

import app.chat.message.DrawAnsModel
import app.chat.message.LoadDrawTaskContent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mivatia.ai.databinding.ItemDrawAnsBinding

class LoadDrawItem(private val task: DrawAnsModel, private val binding: ItemDrawAnsBinding) {

    suspend fun run() {

        withContext(Dispatchers.IO) { LoadDrawTaskContent(task).load() }
        withContext(Dispatchers.Main) { ShowMoreIcon(binding).run() }


    }
}
