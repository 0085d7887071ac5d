package app.codec

/**
 * A finite field GF(size) for Reed-Solomon coding, built from its primitive polynomial
 * [primitive] (as bits), its [size] (a power of two) and the [generatorBase] the code's generator
 * starts at: [expTable] holds alpha^i, [logTable] the inverse lookup.
 */
class GaloisField(
    @JvmField val primitive: Int,
    @JvmField val size: Int,
    @JvmField val generatorBase: Int,
) {
    @JvmField
    val expTable = IntArray(size)

    @JvmField
    val logTable = IntArray(size)

    @JvmField
    val zero: GaloisPolynomial

    @JvmField
    val one: GaloisPolynomial

    init {
        var x = 1
        for (i in 0 until size) {
            expTable[i] = x
            x = x shl 1
            if (x >= size) {
                x = (x xor primitive) and (size - 1)
            }
        }
        for (i in 0 until size - 1) {
            logTable[expTable[i]] = i
        }
        zero = GaloisPolynomial(this, intArrayOf(0))
        one = GaloisPolynomial(this, intArrayOf(1))
    }

    /** The product of [a] and [b] in this field. */
    fun multiply(a: Int, b: Int): Int {
        if (a == 0 || b == 0) {
            return 0
        }
        return expTable[(logTable[a] + logTable[b]) % (size - 1)]
    }

    override fun toString(): String = "GF(0x" + Integer.toHexString(primitive) + ',' + size + ')'
}
