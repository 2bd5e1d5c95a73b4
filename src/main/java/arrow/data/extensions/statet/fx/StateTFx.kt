/*
 * Top-level wrappers that build a StateTFx instance from a Monad<F> and forward to it. They cast
 * the Kind result back to StateT or Monad. Each call builds a new instance through
 * StateT.Companion.fx, so calls share no state.
 */
@file:JvmName("StateTFxKt")

package arrow.data.extensions.statet.fx

import arrow.Kind
import arrow.core.Tuple2
import arrow.core.Tuple3
import arrow.data.ForStateT
import arrow.data.StateT
import arrow.data.extensions.StateTFx
import arrow.typeclasses.Monad
import arrow.typeclasses.MonadContinuation
import arrow.unsafe

/**
 * Forwards both StateT values and the Tuple2 mapper unchanged; the cast succeeds only if the
 * instance returns a StateT.
 */
@JvmName("fx")
fun <F, S, A, B, C> fx(M: Monad<F>, arg0: Kind<Kind<Kind<ForStateT, F>, S>, A>, arg1: Kind<Kind<Kind<ForStateT, F>, S>, B>, arg2: (Tuple2<A, B>) -> C): arrow.data.StateT<F, S, C> =
  StateT.fx<F, S>(M).fx(arg0, arg1, arg2) as arrow.data.StateT<F, S, C>

@JvmName("fx")
fun <F, S, A, B, C, D> fx(M: Monad<F>, arg0: Kind<Kind<Kind<ForStateT, F>, S>, A>, arg1: Kind<Kind<Kind<ForStateT, F>, S>, B>, arg2: Kind<Kind<Kind<ForStateT, F>, S>, C>, arg3: (Tuple3<A, B, C>) -> D): arrow.data.StateT<F, S, D> =
  StateT.fx<F, S>(M).fx(arg0, arg1, arg2, arg3) as arrow.data.StateT<F, S, D>

/**
 * run makes the instance the receiver, so this@fx names the unsafe receiver on which the
 * instance's fx extension is called.
 */
@JvmName("fx")
suspend fun <F, S, A> unsafe.fx(M: Monad<F>, arg1: suspend MonadContinuation<Kind<Kind<ForStateT, F>, S>, *>.() -> A): StateT<F, S, A> =
  StateT.fx<F, S>(M).run { this@fx.fx(arg1) } as arrow.data.StateT<F, S, A>

@JvmName("monad")
fun <F, S> monad(M: Monad<F>): Monad<Kind<Kind<ForStateT, F>, S>> =
  StateT.fx<F, S>(M).monad() as Monad<Kind<Kind<ForStateT, F>, S>>

/**
 * Anonymous instance whose M() returns the captured monad; all other members come from StateTFx
 * itself.
 */
fun <F, S> StateT.Companion.fx(M: Monad<F>): StateTFx<F, S> = object : StateTFx<F, S> {
  override fun M(): Monad<F> = M
}
