/*
 * Pairs a fixed title and limit with a changeable count.
 */
package app.archives.form

class TitledIntItem(
    val title: String,
    var count: Int,
    val limit: Int,
)
