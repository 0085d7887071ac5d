/*
 * Text handed between stages, with a flag FilterStage sets on change.
 */
package richtext

data class TextData(val text: CharSequence, val data: Boolean) {
    override fun toString(): String = "Data(text=$text, data=$data)"
}
