/*
 * Provides Contravariant operations as extension functions on the Kind encoding of EitherT. Each
 * function needs a Contravariant for the inner F, passes it to EitherT.contravariant to build an
 * instance, and delegates to the matching member, casting the result back to EitherT.
 */
package arrow.data.extensions.eithert.contravariant

import arrow.Kind
import arrow.data.EitherT
import arrow.data.ForEitherT
import arrow.data.extensions.EitherTContravariant
import arrow.typeclasses.Contravariant

fun <F, L, A, B> Kind<Kind<Kind<ForEitherT, F>, L>, A>.contramap(CF: Contravariant<F>, arg1: (B) -> A): EitherT<F, L, B> =
        EitherT.contravariant<F, L>(CF).run { this@contramap.contramap<A, B>(arg1) as EitherT<F, L, B> }

/**
 * Turns (A) -> B into a function from B-kinds to A-kinds, the reverse of a Functor lift.
 */
fun <F, L, A, B> lift1(CF: Contravariant<F>, arg0: (A) -> B):
        (Kind<Kind<Kind<ForEitherT, F>, L>, B>) -> Kind<Kind<Kind<ForEitherT, F>, L>, A> =
        EitherT.contravariant<F, L>(CF).lift<A, B>(arg0) as (Kind<Kind<Kind<ForEitherT, F>, L>, B>) -> Kind<Kind<Kind<ForEitherT, F>, L>, A>

fun <F, L, A, B> Kind<Kind<Kind<ForEitherT, F>, L>, A>.imap(CF: Contravariant<F>, arg1: (A) -> B, arg2: (B) -> A): EitherT<F, L, B> =
        EitherT.contravariant<F, L>(CF).run { this@imap.imap<A, B>(arg1, arg2) as EitherT<F, L, B> }

fun <F, L, A, B : A> Kind<Kind<Kind<ForEitherT, F>, L>, A>.narrow(CF: Contravariant<F>): EitherT<F, L, B> =
        EitherT.contravariant<F, L>(CF).run { this@narrow.narrow<A, B>() as EitherT<F, L, B> }

fun <F, L> EitherT.Companion.contravariant(CF: Contravariant<F>): EitherTContravariant<F, L> =
        object : EitherTContravariant<F, L> {
            // The instance hands back the supplied Contravariant for F unchanged.
            override fun CF(): Contravariant<F> = CF
        }
