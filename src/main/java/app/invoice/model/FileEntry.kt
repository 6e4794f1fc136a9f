package app.invoice.model

/**
 * 文件实体类
 */
class FileEntry(var id: Int, var FileName: String, var TypeName: String) {

    /**
     * 选中
     */
    var checked = false

}
