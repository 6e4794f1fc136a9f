package app.range

import app.range.b_2

/**
 * All empty ranges are equal whatever their bounds, and all hash to -1.
 */
class IntRange2(start: Int, endInclusive: Int) : b_2(start, endInclusive, 1), ClosedRange<Int> {
    override val start: Int get() = a()
    override val endInclusive: Int get() = b()

    override fun isEmpty(): Boolean = a() > b()

    override fun equals(other: Any?): Boolean =
        other is IntRange2 && (isEmpty() && other.isEmpty() ||
                a() == other.a() && b() == other.b())

    override fun hashCode(): Int =
        if (isEmpty()) -1 else (31 * a() + b())

    override fun toString(): String = "${a()}..${b()}"

    companion object {
        /** An empty range of values of type Int. */
        val EMPTY: IntRange2 = IntRange2(1, 0)
    }
}
