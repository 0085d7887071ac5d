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

/**
 * What drawing this answer again costs a user without VIP: its flag bits. addAnswerModel leaves
 * the multi-image bits (65) on answers sent through the ad dialog and clears them (0) for VIP and
 * single-image sends, so 0 means the retry is free.
 */
fun DrawAnsModel.cost(): Int = flag

fun DrawAnsModel.updateFlags(flags: Int) {
    when (val row = data) {
        is message.ChatMessage -> row.setFlags(flags)
        is ConvEntity -> row.flag = flags
    }
}
