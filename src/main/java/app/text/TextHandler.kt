package app.text

/** Text work of one holder ([owner], whose slots hold the text view), of the given [type]. */
class TextHandler(@JvmField val owner: Any?, @JvmField val type: Int)
