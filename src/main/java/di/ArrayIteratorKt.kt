/*
 * Creates an ArrayIterator over an array; @JvmStatic lets Java call iterator as a plain static
 * method.
 */
package di

object ArrayIteratorKt {
    @JvmStatic
    fun <T> iterator(array: Array<T>): Iterator<T> = ArrayIterator<T>(array)
}
