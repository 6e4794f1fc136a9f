/*
 * Holds a mutable name and type name plus a fixed template id, all defaulting empty.
 */
package template

class TemplateItem(
        var name: String = "",
        var typeName: String = "",
        val templateId: String = ""
)
