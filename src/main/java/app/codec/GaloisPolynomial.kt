package app.codec

/**
 * A polynomial over [field]; [coefficients] run from the highest degree down, without leading
 * zeros (the zero polynomial is the single coefficient 0).
 */
class GaloisPolynomial(@JvmField val field: GaloisField, coefficients: IntArray) {

    @JvmField
    val coefficients: IntArray

    init {
        if (coefficients.isEmpty()) {
            throw IllegalArgumentException()
        }
        var first = 0
        while (first < coefficients.size - 1 && coefficients[first] == 0) {
            first++
        }
        this.coefficients = if (first == 0) coefficients else coefficients.copyOfRange(first, coefficients.size)
    }

    /** The sum (which in GF(2^n) is also the difference) of this and [other]. */
    fun addOrSubtract(other: GaloisPolynomial): GaloisPolynomial {
        if (field != other.field) {
            throw IllegalArgumentException("GenericGFPolys do not have same GenericGF field")
        }
        if (coefficients[0] == 0) {
            return other
        }
        if (other.coefficients[0] == 0) {
            return this
        }
        var smaller = coefficients
        var larger = other.coefficients
        if (smaller.size > larger.size) {
            val temp = smaller
            smaller = larger
            larger = temp
        }
        val sum = IntArray(larger.size)
        val lengthDiff = larger.size - smaller.size
        System.arraycopy(larger, 0, sum, 0, lengthDiff)
        for (i in lengthDiff until larger.size) {
            sum[i] = smaller[i - lengthDiff] xor larger[i]
        }
        return GaloisPolynomial(field, sum)
    }
}
