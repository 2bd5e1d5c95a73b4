/*
 * Exposes OptionT's functor operations as top-level functions that take the inner type's
 * Functor<F> as an explicit argument. Every function builds an instance with OptionT.functor(FF),
 * calls the same-named instance member on the receiver within run, and casts the returned Kind to
 * a concrete OptionT or function type, so callers never handle the instance themselves.
 */
@file:JvmName("OptionTFunctorKt")

package arrow.data.extensions.optiont.functor

import arrow.Kind
import arrow.core.Tuple2
import arrow.data.ForOptionT
import arrow.data.OptionT
import arrow.data.extensions.OptionTFunctor
import arrow.typeclasses.Functor

@JvmName("map")
fun <F, A, B> Kind<Kind<ForOptionT, F>, A>.map(FF: Functor<F>, arg1: (A) -> B): OptionT<F, B> =
        OptionT.functor(FF).run { this@map.map<A, B>(arg1) as OptionT<F, B> }

@JvmName("imap")
fun <F, A, B> Kind<Kind<ForOptionT, F>, A>.imap(FF: Functor<F>, arg1: (A) -> B, arg2: (B) -> A): OptionT<F, B> =
        OptionT.functor(FF).run { this@imap.imap<A, B>(arg1, arg2) as OptionT<F, B> }

@JvmName("lift")
fun <F, A, B> lift(FF: Functor<F>, arg0: (A) -> B): (Kind<Kind<ForOptionT, F>, A>) -> Kind<Kind<ForOptionT, F>, B> {
    return OptionT.functor(FF).lift(arg0) as (Kind<Kind<ForOptionT, F>, A>) -> Kind<Kind<ForOptionT, F>, B>
}

@JvmName("unit")
fun <F, A> Kind<Kind<ForOptionT, F>, A>.unit(FF: Functor<F>): OptionT<F, Unit> =
        OptionT.functor(FF).run { this@unit.unit<A>() as OptionT<F, Unit> }

@JvmName("fproduct")
fun <F, A, B> Kind<Kind<ForOptionT, F>, A>.fproduct(FF: Functor<F>, arg1: (A) -> B): OptionT<F, Tuple2<A, B>> =
        OptionT.functor(FF).run { this@fproduct.fproduct<A, B>(arg1) as OptionT<F, Tuple2<A, B>> }

/**
 * Backticks are required because as is a Kotlin keyword; the JVM name is plain "as".
 */
@JvmName("as")
fun <F, A, B> Kind<Kind<ForOptionT, F>, A>.`as`(FF: Functor<F>, arg1: B): OptionT<F, B> =
        OptionT.functor(FF).run { this@`as`.`as`<A, B>(arg1) as OptionT<F, B> }

/**
 * By its type, the given B value sits on the left of the Tuple2, while tupleRight below puts it on
 * the right.
 */
@JvmName("tupleLeft")
fun <F, A, B> Kind<Kind<ForOptionT, F>, A>.tupleLeft(FF: Functor<F>, arg1: B): OptionT<F, Tuple2<B, A>> =
        OptionT.functor(FF).run { this@tupleLeft.tupleLeft<A, B>(arg1) as OptionT<F, Tuple2<B, A>> }

@JvmName("tupleRight")
fun <F, A, B> Kind<Kind<ForOptionT, F>, A>.tupleRight(FF: Functor<F>, arg1: B): OptionT<F, Tuple2<A, B>> =
        OptionT.functor(FF).run { this@tupleRight.tupleRight<A, B>(arg1) as OptionT<F, Tuple2<A, B>> }

/**
 * The bound A: B lets an A-typed OptionT be viewed as B-typed; the type arguments reach the
 * instance member in the order B, A.
 */
@JvmName("widen")
fun <F, B, A: B> Kind<Kind<ForOptionT, F>, A>.widen(FF: Functor<F>): OptionT<F, B> =
        OptionT.functor(FF).run { this@widen.widen<B, A>() as OptionT<F, B> }

/**
 * A new instance is created for each call, and its FF() returns the captured Functor.
 */
fun <F> OptionT.Companion.functor(FF: Functor<F>) : OptionTFunctor<F> = object : OptionTFunctor<F> {
    override fun FF(): Functor<F> = FF
}
