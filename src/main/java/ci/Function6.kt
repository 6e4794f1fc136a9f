/*
 * Six inputs appear only as type parameters; no invoke is declared.
 */
package ci

interface Function6<in P1, in P2, in P3, in P4, in P5, in P6, out R> : Function<R> {

}
