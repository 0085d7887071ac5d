package app.tensor

/** Validation of header names and values before they are stored. */
object HeaderChecks {

    /** Checks that [name] is a non-empty header name of visible ASCII characters. */
    @JvmStatic
    fun a(name: String) {
        require(name.isNotEmpty()) { "name is empty" }
        for (i in name.indices) {
            val c = name[i]
            require(c in '\u0021'..'\u007e') {
                "Unexpected char 0x${Integer.toHexString(c.code)} at $i in header name: $name"
            }
        }
    }

    /** Checks that [value] of header [name] holds only tabs and printable ASCII characters. */
    @JvmStatic
    fun b(value: String, name: String) {
        for (i in value.indices) {
            val c = value[i]
            require(c == '\t' || c in '\u0020'..'\u007e') {
                "Unexpected char 0x${Integer.toHexString(c.code)} at $i in $name value: $value"
            }
        }
    }
}
