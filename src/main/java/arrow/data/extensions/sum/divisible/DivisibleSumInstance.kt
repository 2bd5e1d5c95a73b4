/*
 * Builds a Divisible instance for Sum from a Divisible for F and one for G, and exposes its
 * conquer as a top-level function cast to Sum.
 */
package arrow.data.extensions.sum.divisible

import arrow.data.Sum
import arrow.data.extensions.DivisibleSumInstance
import arrow.typeclasses.Divisible

@JvmName("conquer")
@Suppress("UNCHECKED_CAST")
fun <F, G, A> conquer(DFF: Divisible<F>, DGG: Divisible<G>): Sum<F, G, A> =
    Sum.divisible(DFF, DGG).conquer<A>() as Sum<F, G, A>

/**
 * Each call creates a new anonymous instance that returns the two given instances.
 */
fun <F, G> Sum.Companion.divisible(DFF: Divisible<F>, DGG: Divisible<G>): DivisibleSumInstance<F, G> =
    object : DivisibleSumInstance<F, G> {
        override fun DFF(): Divisible<F> = DFF

        override fun DGG(): Divisible<G> = DGG
    }
