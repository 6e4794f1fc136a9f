/*
 * Stateless comparator that calls a.compareTo(b). reversed() returns the reverse singleton, so
 * reversing twice gives back this object.
 */
package util.comparison

import java.util.Comparator

object NaturalOrderComparator : Comparator<Comparable<Any?>> {

    override fun compare(a: Comparable<Any?>, b: Comparable<Any?>): Int = a.compareTo(b)

    override fun reversed(): Comparator<Comparable<Any?>> = ReverseOrderComparator
}
