/*
 * Mutable record of a file type's id and names, with isEnabled starting false.
 */
package app.flow

class FileTypeInfo(
    var fileTypeId: Int,
    var FileName: String,
    var TypeName: String
) {

    var isEnabled: Boolean = false
}
