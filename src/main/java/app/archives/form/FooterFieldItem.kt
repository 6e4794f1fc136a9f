/*
 * Holds one form field's title, value and footer state; the footer starts shown and the field
 * disabled.
 */
package app.archives.form

class FooterFieldItem(var title: String, var value: String, val placeholder: String = "",
                      var isRequired: Boolean = false, var isFooterVisible: Boolean = true,
                      var footerText: String = "", var isEnabled: Boolean = false) {

    var status = 1
}
