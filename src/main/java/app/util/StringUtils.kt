/*
 * Turns a null String into an empty one and passes any other String through unchanged.
 */
package app.util

fun String?.nullToEmpty() = this ?: ""
