/*
 * Compares two values in one of three ways chosen by kind: 0 hands byte arrays to Cbor.a with
 * payload, 1 compares their o6_2 a() values with payload as comparator, otherwise payload's
 * selectors apply in order.
 */
package sorting

import androidx.credentials.webauthn.Cbor
import com.google.common.collect.o6_2
import kotlin.jvm.internal.Ref

internal class KeyedComparator(
    private val payload: Any,
    private val kind: Int,
) : Comparator<Any> {
    @Suppress("UNCHECKED_CAST")
    override fun compare(a: Any, b: Any): Int = when (kind) {
        0 -> Cbor.a(payload as Ref.ObjectRef<*>, a as ByteArray, b as ByteArray)
        1 -> (payload as Comparator<Any?>).compare((a as o6_2<*>).a(), (b as o6_2<*>).a())
        else -> compareValuesBy(a, b, *(payload as Array<(Any) -> Comparable<*>?>))
    }
}
