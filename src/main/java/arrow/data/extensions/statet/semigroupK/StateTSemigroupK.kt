/*
 * Exposes StateT's SemigroupK operations as top-level functions. Each one builds a
 * StateTSemigroupK from a Monad<F> and a SemigroupK<F>, forwards to it and casts the result to a
 * concrete type.
 */
@file:JvmName("StateTSemigroupKKt")

package arrow.data.extensions.statet.semigroupK

import arrow.Kind
import arrow.data.ForStateT
import arrow.data.StateT
import arrow.data.extensions.StateTSemigroupK
import arrow.typeclasses.Monad
import arrow.typeclasses.Semigroup
import arrow.typeclasses.SemigroupK

/**
 * run puts the instance in scope, so this@combineK names the receiver, which is combined with arg1
 * by the instance's combineK.
 */
@JvmName("combineK")
fun <F, S, A> Kind<Kind<Kind<ForStateT, F>, S>, A>.combineK(FF: Monad<F>, SS: SemigroupK<F>, arg1: Kind<Kind<Kind<ForStateT, F>, S>, A>): StateT<F, S, A> =
  StateT.semigroupK<F, S>(FF, SS).run { this@combineK.combineK(arg1) } as StateT<F, S, A>

@JvmName("algebra")
fun <F, S, A> algebra(FF: Monad<F>, SS: SemigroupK<F>): Semigroup<Kind<Kind<Kind<ForStateT, F>, S>, A>> =
  StateT.semigroupK<F, S>(FF, SS).algebra<A>() as Semigroup<Kind<Kind<Kind<ForStateT, F>, S>, A>>

/**
 * Anonymous instance that only hands back the two captured dependencies.
 */
fun <F, S> StateT.Companion.semigroupK(FF: Monad<F>, SS: SemigroupK<F>): StateTSemigroupK<F, S> =
  object : StateTSemigroupK<F, S> {
  override fun FF(): Monad<F> =
    FF

  override fun SS(): SemigroupK<F> =
    SS
}
