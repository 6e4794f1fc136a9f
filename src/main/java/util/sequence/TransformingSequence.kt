/*
 * Each iterator() call starts a fresh pass over the source, and transformer runs once per next(),
 * so nothing is mapped until it is read.
 */
package util.sequence

// Lazily maps every element of [sequence] through [transformer].
internal class TransformingSequence<T, R>
constructor(private val sequence: Sequence<T>, private val transformer: (T) -> R) : Sequence<R> {
    override fun iterator(): Iterator<R> = object : Iterator<R> {
        val iterator = sequence.iterator()
        override fun next(): R = transformer(iterator.next())
        // Delegates directly and never calls transformer.
        override fun hasNext(): Boolean = iterator.hasNext()

    }
}
