/*
 * Zero-argument form: invoke takes nothing and returns an R.
 */
package ci

interface Function0<R> : Function<R> {
    operator fun invoke(): R
}
