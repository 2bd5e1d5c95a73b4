/*
 * Exposes WriterT's contravariant operations as extension and top-level functions that take a
 * Contravariant for F explicitly. Each one builds an instance through the companion factory at the
 * end, calls the matching instance method inside run, and casts the Kind result to WriterT. No
 * state is kept between calls.
 */
package arrow.data.extensions.writert.contravariant

import arrow.Kind
import arrow.data.ForWriterT
import arrow.data.WriterT
import arrow.data.extensions.WriterTContravariantInstance
import arrow.typeclasses.Contravariant

@Suppress(
  "UNUSED_PARAMETER"
)
@JvmName("contramap")
fun <F, W, A, B> Kind<Kind<Kind<ForWriterT, F>, W>, A>.contramap(CF: Contravariant<F>, arg1: (B) -> A)
  : WriterT<F, W, B> = WriterT.contravariant<F, W>(CF).run {
  // Inside run, plain this is the instance, so this@contramap names the WriterT receiver; the cast
  // hands callers the concrete WriterT type.
  this@contramap.contramap<A, B>(arg1) as WriterT<F, W, B>
}

@Suppress(
  "UNUSED_PARAMETER"
)
@JvmName("lift1")
fun <F, W, A, B> lift(CF: Contravariant<F>, arg0: (A) -> B)
  : (Kind<Kind<Kind<ForWriterT, F>, W>, B>) -> Kind<Kind<Kind<ForWriterT, F>, W>, A> =
  WriterT.contravariant<F, W>(CF).lift(arg0)
    as (Kind<Kind<Kind<ForWriterT, F>, W>, B>) -> Kind<Kind<Kind<ForWriterT, F>, W>, A>

@Suppress(
  "UNUSED_PARAMETER"
)
@JvmName("imap")
fun <F, W, A, B> Kind<Kind<Kind<ForWriterT, F>, W>, A>.imap(
  CF: Contravariant<F>,
  arg1: (A) -> B,
  arg2: (B) -> A
): WriterT<F, W, B> = WriterT.contravariant<F, W>(CF).run {
  this@imap.imap<A, B>(arg1, arg2) as WriterT<F, W, B>
}

@Suppress(
  "UNUSED_PARAMETER"
)
@JvmName("narrow")
fun <F, W, A, B : A> Kind<Kind<Kind<ForWriterT, F>, W>, A>.narrow(CF: Contravariant<F>)
  : WriterT<F, W, B> = WriterT.contravariant<F, W>(CF).run {
  this@narrow.narrow<A, B>() as WriterT<F, W, B>
}

/**
 * Every call yields a new anonymous instance whose CF() returns the Contravariant passed in.
 */
fun <F, W> WriterT.Companion.contravariant(CF: Contravariant<F>): WriterTContravariantInstance<F,
  W> = object : WriterTContravariantInstance<F, W> {
  override fun CF(): Contravariant<F> = CF
}
