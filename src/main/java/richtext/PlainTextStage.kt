/*
 * Keeps the latest text passing through the chain in text, unchanged, and clears it to empty on
 * reset.
 */
package richtext

class PlainTextStage : Stage() {
    var text: CharSequence = ""

    override suspend fun execute(t: TextData): TextData? {
        text = t.text
        return runChain(t)
    }

    override fun process(t: TextData): TextData {
        text = t.text
        return super.process(t)
    }

    override fun reset() {
        text = ""
        super.reset()
    }
}
