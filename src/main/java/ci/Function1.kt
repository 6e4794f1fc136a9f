/*
 * One-argument form; its parameter stays invariant, unlike Function5 and wider.
 */
package ci

interface Function1<P1, R> : Function<R> {

    operator fun invoke(p1: P1): R

}
