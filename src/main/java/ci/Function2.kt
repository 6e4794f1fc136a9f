package ci

/**
 * Two-argument form; parameters stay invariant, unlike Function5 and wider.
 */
interface Function2<P1, P2, R> : Function<R> {
    /**
     * Operator invoke lets an instance be called as x(p1, p2).
     */
    operator fun invoke(p1: P1, p2: P2): R
}
