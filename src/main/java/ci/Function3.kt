package ci

/**
 * Three-argument form; parameters stay invariant, unlike Function5 and wider.
 */
interface Function3<P1, P2, P3, R> : Function<R> {
    /**
     * Operator invoke lets an instance be called as x(p1, p2, p3).
     */
    operator fun invoke(p1: P1, p2: P2, p3: P3): R
}
