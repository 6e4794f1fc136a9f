package app.invoice.model

/**
 * 二级标题
 */
class Subheading(var title: String, var order: Int)
