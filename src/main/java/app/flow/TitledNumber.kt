/*
 * Mutable pairing of a number with a title; it only stores them.
 */
package app.flow

class TitledNumber(
    var number: Int,
    var title: String
)
