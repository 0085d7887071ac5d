/*
 * Builds a flow for the dialog's session in stages. The session goes to ConsumeCoroutine through
 * l_2.j. That result goes with RoundedQuoteSpan(3) to ProgressLoader through l_2.j, and then to
 * h0_2 with a CreatingErrorHandler. A CreatingResultCollector for the dialog and item collects the
 * final flow until it ends.
 */
package autocreate

import app.progress.ConsumeCoroutine
import app.progress.ProgressLoader
import e1.l_2
import kotlinx.coroutines.flow.h0_2
import markdown.RoundedQuoteSpan
import ve.i0_2
import mivatia.ai.ui.role.create.auto.CreatingDialog
import mivatia.ai.ui.role.create.auto.CreatingErrorHandler
import mivatia.ai.ui.role.create.auto.CreatingResultCollector

class ObserveStatusCoroutine(private val dialog: CreatingDialog) {

    suspend fun run(item: i0_2) {
        val session = dialog.session

        val quoteSpan = RoundedQuoteSpan(3)
        val statusFlow = l_2.j(ConsumeCoroutine(session))

        val originFlow = l_2.j(ProgressLoader(statusFlow, quoteSpan))

        val flow = h0_2(originFlow, CreatingErrorHandler(dialog))
        val collector = CreatingResultCollector(dialog, item)

        flow.collect(collector)
    }
}
