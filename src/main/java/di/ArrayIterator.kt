package di

import java.util.NoSuchElementException
import kotlin.jvm.internal.markers.KMappedMarker

/**
 * An implementation of [Iterator] over the elements of a specified array.
 * See [ArrayIteratorKt.iterator]
 */
class ArrayIterator<T>(val array: Array<T>) : Iterator<T>, KMappedMarker {
    var index = 0

    override fun hasNext() = index < array.size

    override fun next(): T {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
