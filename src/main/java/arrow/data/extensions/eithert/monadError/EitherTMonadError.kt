/*
 * Builds an EitherT MonadError instance from a Monad and an ApplicativeError for F, then runs
 * ensure on the receiver through it. The kinded result is cast back to EitherT, and that cast
 * throws if the instance returns another type.
 */
@file:JvmName("EitherTMonadErrorKt")

package arrow.data.extensions.eithert.monadError

import arrow.Kind
import arrow.data.EitherT
import arrow.data.ForEitherT
import arrow.data.extensions.EitherTMonadError
import arrow.typeclasses.ApplicativeError
import arrow.typeclasses.Monad

@JvmName("ensure")
fun <F, L, A> Kind<Kind<Kind<ForEitherT, F>, L>, A>.ensure(
  MF: Monad<F>,
  AE: ApplicativeError<F, L>,
  arg1: () -> L,
  arg2: (A) -> Boolean
): EitherT<F, L, A> =
  EitherT.monadError<F, L>(MF, AE).run {
    this@ensure.ensure(arg1, arg2) as EitherT<F, L, A>
  }

fun <F, L> EitherT.Companion.monadError(
  MF: Monad<F>,
  AE: ApplicativeError<F, L>
): EitherTMonadError<F, L> =
  object : EitherTMonadError<F, L> {
    // MF and AE are captured and returned exactly as passed, and the object holds no other state.
    override fun MF(): Monad<F> = MF
    override fun AE(): ApplicativeError<F, L> = AE
  }
