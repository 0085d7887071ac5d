/*
 * Null-tolerant comparison helpers. compareByFunctions compares two values key by key and orders
 * each key with compareNullable.
 */
package comparison;

import kotlin.jvm.functions.Function1;

public class ComparisonUtilsKt {
    /**
     * Null sorts before any non-null value. The same reference, including two nulls, gives 0.
     */
    public static final int compareNullable(Comparable<Object> comparable, Comparable<Object> comparable2) {
        if (comparable == comparable2) {
            return 0;
        }
        if (comparable == null) {
            return -1;
        }
        if (comparable2 == null) {
            return 1;
        }
        return comparable.compareTo(comparable2);
    }

    /**
     * The first key with a nonzero result decides the order. Comparing (1,"b") with (1,"a") by
     * first, then second field gives a positive result from the second key. An empty key array
     * gives 0.
     */
    public static final <T> int compareByFunctions(T t, T t2, Function1<? super T, ? extends Comparable<Object>>[] function1Arr) {
        for (Function1<? super T, ? extends Comparable<Object>> function1 : function1Arr) {
            int compareNullable = compareNullable(function1.invoke(t), function1.invoke(t2));
            if (compareNullable != 0) {
                return compareNullable;
            }
        }
        return 0;
    }
}
