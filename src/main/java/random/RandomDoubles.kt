/*
 * Packs two ints into a double by shifting and dividing by 2^53.
 */
package random

internal object RandomDoubles {
    fun combineToDouble(highActual: Int, lowActual: Int): Double {
        return ((highActual.toLong() shl 27) + lowActual) / 9.007199254740992E15 // 0x20000000000000.toDouble()
    }
}
