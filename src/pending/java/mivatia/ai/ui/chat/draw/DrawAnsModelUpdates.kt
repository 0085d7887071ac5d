package mivatia.ai.ui.chat.draw

import app.chat.message.DrawAnsModel
import mivatia.ai.arch.db.entity.ConvEntity

/*
 * State and flag changes of a draw answer. DrawAnsModel delegates its state and flag bits to the
 * message row it wraps, so the change is made on that row (a chatdata.ChatData or another
 * message.ChatMessage row, or a stored ConvEntity).
 */

fun DrawAnsModel.updateState(state: Int) {
    when (val row = data) {
        is message.ChatMessage -> row.setState(state)
        is ConvEntity -> row.state = state
    }
}

fun DrawAnsModel.updateFlags(flags: Int) {
    when (val row = data) {
        is message.ChatMessage -> row.setFlags(flags)
        is ConvEntity -> row.flag = flags
    }
}
