/*
 * Wraps a single Int index as its own distinct type.
 */
package app.model.primitive

class ItemIndex(val index:Int)
