/*
 * Immutable card holding a title, content text and a position.
 */
package voice

class InfoCard(val title: String, val content: String, val position: Int)
