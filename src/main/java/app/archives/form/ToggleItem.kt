/*
 * Holds a titled count whose row starts checked but hidden; only the count and flags can change.
 */
package app.archives.form

class ToggleItem(val title: String, var count: Int,
                 /**
                  * 是否选中条目
                  */
                 var isChecked: Boolean = true,
                 /**
                  * 是否显示此条目
                  */
                 var isVisible: Boolean = false
)
