/*
 * Wraps a single mutable integer id in an object.
 */
package app.carmanage.model

class CarIdHolder(var id: Int)
