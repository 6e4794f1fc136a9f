/*
 * Pairs an enabled flag with a count in one immutable value.
 */
package app.model.primitive

class Flagged(val enabled:Boolean,val count:Int)
