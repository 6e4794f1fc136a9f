/*
 * Mutable holder of text, note and count, starting empty, empty and zero.
 */
package app.flow

class ListState {

    var text: String = ""

    var note: String = ""

    var count: Int = 0

}
