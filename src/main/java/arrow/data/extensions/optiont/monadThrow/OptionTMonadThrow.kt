/*
 * Exposes OptionT's MonadThrow operations as top-level functions that take the inner MonadError
 * explicitly. Each one builds an instance through monadThrow(ME), delegates to it, and casts the
 * generic Kind result back to OptionT.
 */
package arrow.data.extensions.optiont.monadThrow

import arrow.Kind
import arrow.data.ForOptionT
import arrow.data.OptionT
import arrow.data.extensions.OptionTMonadThrow
import arrow.typeclasses.MonadContinuation
import arrow.typeclasses.MonadError
import arrow.typeclasses.MonadErrorContinuation

/**
 * The cast is needed because the instance returns Kind<Kind<ForOptionT, F>, B>, not OptionT
 * itself.
 */
@JvmName("bindingCatch")
@Suppress("UNCHECKED_CAST", "DEPRECATION")
fun <F, B> bindingCatch(
  ME: MonadError<F, Throwable>,
  arg0: suspend MonadErrorContinuation<Kind<ForOptionT, F>, *>.() -> B
): OptionT<F, B> =
  OptionT.monadThrow(ME).bindingCatch(arg0) as OptionT<F, B>

@JvmName("binding")
@Suppress("UNCHECKED_CAST")
fun <F, B> binding(
  ME: MonadError<F, Throwable>,
  arg0: suspend MonadContinuation<Kind<ForOptionT, F>, *>.() -> B
): OptionT<F, B> =
  OptionT.monadThrow(ME).binding(arg0) as OptionT<F, B>

/**
 * Inside run, this is the instance, so the qualified label selects the Throwable receiver.
 */
@JvmName("raiseNonFatal")
@Suppress("UNCHECKED_CAST")
fun <F, A> Throwable.raiseNonFatal(ME: MonadError<F, Throwable>): OptionT<F, A> =
  OptionT.monadThrow(ME).run { this@raiseNonFatal.raiseNonFatal<A>() } as OptionT<F, A>

// Instance that takes every operation from the interface defaults and only supplies ME.
fun <F> OptionT.Companion.monadThrow(ME: MonadError<F, Throwable>): OptionTMonadThrow<F> =
  object : OptionTMonadThrow<F> {
    // Each monadThrow call creates a new anonymous object.
    override fun ME(): MonadError<F, Throwable> = ME
  }
