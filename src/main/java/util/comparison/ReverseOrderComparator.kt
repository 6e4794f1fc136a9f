/*
 * Stateless comparator that calls b.compareTo(a), so compare(1, 2) is positive. reversed() returns
 * the natural-order singleton.
 */
package util.comparison

import java.util.Comparator

object ReverseOrderComparator : Comparator<Comparable<Any?>> {

    override fun compare(a: Comparable<Any?>, b: Comparable<Any?>): Int = b.compareTo(a)

    override fun reversed(): Comparator<Comparable<Any?>> = NaturalOrderComparator
}
