/*
 * Declares an empty open class with no members, usable only as a base type.
 */
package app.base

open class AppMarker {
}
