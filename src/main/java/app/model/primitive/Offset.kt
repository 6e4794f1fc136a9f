/*
 * Holds an offset Int in a dedicated immutable wrapper type.
 */
package app.model.primitive

class Offset(val offset:Int)
