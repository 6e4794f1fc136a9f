/*
 * Adds an arity count to Kotlin's Function interface for lambda rendering.
 */
package di

interface FunctionBase<out R>: Function<R> {
    val arity: Int
}
