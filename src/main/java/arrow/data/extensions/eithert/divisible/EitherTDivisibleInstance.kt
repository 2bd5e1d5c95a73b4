/*
 * Builds an EitherT Divisible instance from a Divisible for F, and exposes conquer as a top-level
 * function that delegates to it.
 */
package arrow.data.extensions.eithert.divisible

import arrow.data.EitherT
import arrow.data.extensions.EitherTDivisibleInstance
import arrow.typeclasses.Divisible

/**
 * Each call builds a fresh instance, then casts the result of its conquer to EitherT.
 */
@JvmName("conquer")
fun <F, L, A> conquer(DFF: Divisible<F>): EitherT<F, L, A> =
    EitherT.divisible<F, L>(DFF).conquer<A>() as EitherT<F, L, A>

// Every member except DFF comes from the interface defaults.
fun <F, L> EitherT.Companion.divisible(DFF: Divisible<F>): EitherTDivisibleInstance<F, L> =
    object : EitherTDivisibleInstance<F, L> {
        // The anonymous object captures the caller's DFF.
        override fun DFF(): Divisible<F> = DFF
    }
