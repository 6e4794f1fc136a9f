/*
 * Wraps one mutable Int, so code sharing the instance sees changes.
 */
package app.model

class ValueHolder(
    var value: Int,
)
