/*
 * Mutable holder pairing a text with a path, plus a count starting at zero.
 */
package app.flow

class FileTextEntry(
    var text: String,
    var path: String,
    var count: Int = 0
)
