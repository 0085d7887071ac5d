package visibility

import impression.ImpressionItem

/** A tracked view's impression while it is polled: [visible] is what the last visibility check saw. */
class PollingEntry(@JvmField val item: ImpressionItem) {
    @JvmField
    var visible = false
}
