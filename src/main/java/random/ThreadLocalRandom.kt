/*
 * A Kotlin Random whose delegate comes from a RandomStorage on every access.
 */
package random

class ThreadLocalRandom : RandomWrapper() {

    private val implStorage = RandomStorage()

    override val delegate: java.util.Random
        get() = implStorage.get()
}
