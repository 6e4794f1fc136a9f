package app.range

/**
 * Both bounds are inclusive, so a range whose start exceeds endInclusive is empty and contains
 * nothing.
 */
interface ClosedRange<T : Comparable<T>> {
    /**
     * The minimum value in the range.
     */
    val start: T

    /**
     * The maximum value in the range (inclusive).
     */
    val endInclusive: T

    /**
     * Checks whether the specified [value] belongs to this range.
     */
    operator fun contains(value: T): Boolean = value >= start && value <= endInclusive

    /**
     * Checks whether this range is empty.
     */
    fun isEmpty(): Boolean = start > endInclusive
}
