/*
 * Adapts a java.util.Random to the Kotlin Random API. Subclasses supply delegate, and every
 * override reads it again on each call.
 */
package random

import kotlin.random.Random

abstract class RandomWrapper : Random() {
    abstract val delegate: java.util.Random

    /**
     * Takes the top bitCount bits of one full nextInt from the delegate.
     */
    override fun nextBits(bitCount: Int): Int =
        delegate.nextInt().takeUpperBits(bitCount)

    override fun nextInt(): Int =
        delegate.nextInt()

    override fun nextInt(until: Int): Int =
        delegate.nextInt(until)

    override fun nextLong(): Long =
        delegate.nextLong()

    override fun nextBoolean(): Boolean =
        delegate.nextBoolean()

    override fun nextDouble(): Double =
        delegate.nextDouble()

    override fun nextFloat(): Float =
        delegate.nextFloat()

    override fun nextBytes(array: ByteArray): ByteArray {
        // Fills the caller's array in place and returns that same array.
        delegate.nextBytes(array)
        return array
    }
}
