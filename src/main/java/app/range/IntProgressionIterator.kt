/*
 * Walks from first towards last by step, and nextState records whether a value is still due.
 */
package app.range

internal class IntProgressionIterator(first: Int, last: Int, val step: Int) : IntIterator() {
    private val end: Int = last
    /**
     * Starts empty when step points away from last; for example, first 5, last 1 and step 1 give
     * false.
     */
    private var nextState: Boolean = if (step > 0) first <= last else first >= last
    private var next: Int = if (nextState) first else end

    override fun hasNext(): Boolean = nextState

    override fun nextInt(): Int {
        val value = next
        // Returns end once and then clears nextState, so the next call throws.
        if (value == end) {
            if (!nextState) throw kotlin.NoSuchElementException()
            nextState = false
        } else {
            next += step
        }
        return value
    }
}
