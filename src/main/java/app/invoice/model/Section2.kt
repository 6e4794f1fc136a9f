package app.invoice.model

/**
 * 二级标题
 */
class Section2(var title: String, var order: Int)
