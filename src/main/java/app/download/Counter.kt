/*
 * Wraps a single sequence count in one read-only property.
 */
package app.download

class Counter(
    /**
     * 序号
     */
    val count: Int
)
