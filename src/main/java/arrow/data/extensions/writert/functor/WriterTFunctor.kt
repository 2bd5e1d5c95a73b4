/*
 * Exposes WriterT's functor operations as extension and top-level functions that take a Functor
 * for F explicitly. Each one builds an instance through the companion factory at the end and runs
 * the instance's method with the WriterT value as receiver. It then casts the Kind result back to
 * WriterT, while lift casts the returned function type instead. Nothing is shared between calls.
 */
package arrow.data.extensions.writert.functor

import arrow.Kind
import arrow.core.Tuple2
import arrow.data.ForWriterT
import arrow.data.WriterT
import arrow.data.extensions.WriterTFunctor
import arrow.typeclasses.Functor

@Suppress(
  "UNUSED_PARAMETER"
)
@JvmName("map")
fun <F, W, A, B> Kind<Kind<Kind<ForWriterT, F>, W>, A>.map(FF: Functor<F>, arg1: (A) -> B)
  : WriterT<F, W, B> = WriterT.functor<F, W>(FF).run {
  // Inside run, plain this is the functor instance, so this@map is needed to pick the WriterT
  // receiver.
  this@map.map<A, B>(arg1) as WriterT<F, W, B>
}

@Suppress(
  "UNUSED_PARAMETER"
)
@JvmName("imap")
fun <F, W, A, B> Kind<Kind<Kind<ForWriterT, F>, W>, A>.imap(
  FF: Functor<F>,
  arg1: (A) -> B,
  arg2: (B) -> A
): WriterT<F, W, B> =
  WriterT.functor<F, W>(FF).run {
    this@imap.imap<A, B>(arg1, arg2) as WriterT<F, W, B>
  }

@Suppress(
  "UNUSED_PARAMETER"
)
/**
 * lift returns a function from one Kind to another rather than a value, so its cast targets that
 * function type.
 */
@JvmName("lift")
fun <F, W, A, B> lift(FF: Functor<F>, arg0: (A) -> B)
  : (Kind<Kind<Kind<ForWriterT, F>, W>, A>) -> Kind<Kind<Kind<ForWriterT, F>, W>, B> =
  WriterT.functor<F, W>(FF).lift(arg0)
    as (Kind<Kind<Kind<ForWriterT, F>, W>, A>) -> Kind<Kind<Kind<ForWriterT, F>, W>, B>

@Suppress(
  "UNUSED_PARAMETER"
)
@JvmName("unit")
fun <F, W, A> Kind<Kind<Kind<ForWriterT, F>, W>, A>.unit(FF: Functor<F>)
  : WriterT<F, W, Unit> = WriterT.functor<F, W>(FF).run {
  this@unit.unit<A>() as WriterT<F, W, Unit>
}

@Suppress(
  "UNUSED_PARAMETER"
)
@JvmName("fproduct")
fun <F, W, A, B> Kind<Kind<Kind<ForWriterT, F>, W>, A>.fproduct(FF: Functor<F>, arg1: (A) -> B)
  : WriterT<F, W, Tuple2<A, B>> = WriterT.functor<F, W>(FF).run {
  this@fproduct.fproduct<A, B>(arg1) as WriterT<F, W, Tuple2<A, B>>
}

@Suppress(
  "UNUSED_PARAMETER"
)
@JvmName("as")
fun <F, W, A, B> Kind<Kind<Kind<ForWriterT, F>, W>, A>.`as`(FF: Functor<F>, arg1: B)
  : WriterT<F, W, B> = WriterT.functor<F, W>(FF).run {
  this@`as`.`as`<A, B>(arg1) as WriterT<F, W, B>
}

@Suppress(
  "UNUSED_PARAMETER"
)
@JvmName("tupleLeft")
fun <F, W, A, B> Kind<Kind<Kind<ForWriterT, F>, W>, A>.tupleLeft(FF: Functor<F>, arg1: B)
  : WriterT<F, W, Tuple2<B, A>> = WriterT.functor<F, W>(FF).run {
  this@tupleLeft.tupleLeft<A, B>(arg1) as WriterT<F, W, Tuple2<B, A>>
}

@Suppress(
  "UNUSED_PARAMETER"
)
@JvmName("tupleRight")
fun <F, W, A, B> Kind<Kind<Kind<ForWriterT, F>, W>, A>.tupleRight(FF: Functor<F>, arg1: B)
  : WriterT<F, W, Tuple2<A, B>> = WriterT.functor<F, W>(FF).run {
  this@tupleRight.tupleRight<A, B>(arg1) as WriterT<F, W, Tuple2<A, B>>
}

@Suppress(
  "UNUSED_PARAMETER"
)
/**
 * The bound A : B lets a value of A be viewed as B; the type arguments are passed on to the
 * instance in the order B, A.
 */
@JvmName("widen")
fun <F, W, B, A : B> Kind<Kind<Kind<ForWriterT, F>, W>, A>.widen(FF: Functor<F>)
  : WriterT<F, W, B> = WriterT.functor<F, W>(FF).run {
  this@widen.widen<B, A>() as WriterT<F, W, B>
}

/**
 * Every call yields a new anonymous WriterTFunctor whose FF() returns the Functor passed in.
 */
fun <F, W> WriterT.Companion.functor(FF: Functor<F>): WriterTFunctor<F, W> = object : WriterTFunctor<F, W> {
  override fun FF(): Functor<F> = FF
}
