/*
 * Null-first comparison helper and a typed view of the shared natural-order comparator.
 */
package util.comparison

import java.util.Comparator

object ComparableUtils {

    @JvmStatic
    fun <T : Comparable<*>> compareNullsafe(a: T?, b: T?): Int {
        // Two nulls or the same object give 0. Otherwise null sorts first: (null, 5) gives -1 and
        // (5, null) gives 1.
        if (a === b) return 0
        if (a == null) return -1
        if (b == null) return 1
        @Suppress("UNCHECKED_CAST")
        return (a as Comparable<Any>).compareTo(b)
    }

    @JvmStatic
    fun <T : Comparable<T>> naturalOrder(): Comparator<T> {
        @Suppress("UNCHECKED_CAST")
        return NaturalOrderComparator as Comparator<T>
    }
}
