/*
 * Pairs a public name with a count that is readable only through getCount.
 */
package pairs

class NameCountPair(val name:String,private var count:Int) {
    fun getCount(): Int {
        return count
    }
}
