/*
 * Holds a name, a count and a type; hasCount is false for a count of zero or below.
 */
package app.carmanage.model

class CarRecordItem(var name: String = "", var count: Int = 0, var type: Int = 0) {

    fun getCountText() = count.toString()

    fun hasCount() = count > 0
}
