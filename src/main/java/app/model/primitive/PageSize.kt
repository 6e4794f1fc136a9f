/*
 * Holds a page size Int in a dedicated wrapper type.
 */
package app.model.primitive

class PageSize(val size: Int)
