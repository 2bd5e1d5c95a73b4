/*
 * Builds a WriterT MonadThrow instance from a MonadError over Throwable for F and a Monoid for W.
 * Each top-level helper makes a fresh instance and delegates to it. Because the helpers are
 * inline, that construction happens at each call site. The comprehension blocks are noinline
 * because they are handed to the instance as values. Every helper casts the kinded result back to
 * WriterT, and that cast throws if the instance returns a different type.
 */
@file:JvmName("WriterTMonadThrowKt")

package arrow.data.extensions.writert.monadThrow

import arrow.Kind
import arrow.data.ForWriterT
import arrow.data.WriterT
import arrow.data.extensions.WriterTMonadThrow
import arrow.typeclasses.MonadContinuation
import arrow.typeclasses.MonadError
import arrow.typeclasses.MonadErrorContinuation
import arrow.typeclasses.Monoid

/**
 * Create an instance of [WriterTMonadThrow]
 */
fun <F, W> WriterT.Companion.monadThrow(ME: MonadError<F, Throwable>, MM: Monoid<W>): WriterTMonadThrow<F, W> =
  object : WriterTMonadThrow<F, W> {
    // The two accessors return the captured arguments unchanged, and the object keeps no other
    // state.
    override fun ME(): MonadError<F, Throwable> = ME

    override fun MM(): Monoid<W> = MM
  }

/**
 * Raises this [Throwable] as a [WriterT] through the [monadThrow] instance.
 */
@JvmName("raiseNonFatal")
inline fun <F, W, A> Throwable.raiseNonFatal(
  ME: MonadError<F, Throwable>,
  MM: Monoid<W>
): WriterT<F, W, A> =
  WriterT.monadThrow<F, W>(ME, MM).run { this@raiseNonFatal.raiseNonFatal<A>() } as WriterT<F, W, A>

/**
 * Monad comprehension over [WriterT] using the [monadThrow] instance.
 */
@JvmName("binding")
@Suppress("UNUSED_ANONYMOUS_PARAMETER")
inline fun <F, W, B> binding(ME: MonadError<F, Throwable>, MM: Monoid<W>, noinline arg0: suspend MonadContinuation<Kind<Kind<ForWriterT, F>, W>, *>.() -> B): WriterT<F, W, B> =
  WriterT.monadThrow<F, W>(ME, MM).binding(arg0) as WriterT<F, W, B>

/**
 * Error-catching monad comprehension over [WriterT] using the [monadThrow] instance.
 */
@JvmName("bindingCatch")
@Suppress("UNUSED_ANONYMOUS_PARAMETER")
inline fun <F, W, B> bindingCatch(ME: MonadError<F, Throwable>,
  MM: Monoid<W>,
  noinline arg0: suspend MonadErrorContinuation<Kind<Kind<ForWriterT, F>, W>, *>.() -> B): WriterT<F, W, B> =
  WriterT.monadThrow<F, W>(ME, MM).bindingCatch(arg0) as WriterT<F, W, B>
