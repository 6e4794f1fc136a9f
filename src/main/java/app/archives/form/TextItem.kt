/*
 * Holds optional text with a hint that starts empty, unchecked by default.
 */
package app.archives.form

class TextItem {
    var text: String? = null
    var hint: String? = ""
    var isChecked: Boolean = false
}
