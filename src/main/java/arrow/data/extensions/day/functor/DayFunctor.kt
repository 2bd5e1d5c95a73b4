/*
 * Provides Functor operations as extension functions on the three-level Kind encoding of Day. Each
 * call builds a fresh DayFunctor through Day.functor, runs the matching Functor member inside its
 * scope, and casts the Kind result back to the concrete Day type. No state is shared between
 * calls.
 */
package arrow.data.extensions.day.functor

import arrow.Kind
import arrow.core.Tuple2
import arrow.data.Day
import arrow.data.ForDay
import arrow.data.extensions.DayFunctor

fun <F, G, A, B> Kind<Kind<Kind<ForDay, F>, G>, A>.map(arg1: (A) -> B): Day<F, G, B> =
        Day.functor<F, G>().run { this@map.map<A, B>(arg1) as Day<F, G, B> }

fun <F, G, A, B> Kind<Kind<Kind<ForDay, F>, G>, A>.imap(arg1: (A) -> B, arg2: (B) -> A): Day<F, G, B> =
        Day.functor<F, G>().run { this@imap.imap<A, B>(arg1, arg2) as Day<F, G, B> }

/**
 * Unlike the other functions here, lift is not an extension and returns a function over the Kind
 * encoding rather than over Day, so callers must cast its output themselves.
 */
fun <F, G, A, B> lift(arg0: (A) -> B): (Kind<Kind<Kind<ForDay, F>, G>, A>) -> Kind<Kind<Kind<ForDay, F>, G>, B> =
        Day.functor<F, G>().lift<A, B>(arg0) as (Kind<Kind<Kind<ForDay, F>, G>, A>) -> Kind<Kind<Kind<ForDay, F>, G>, B>

fun <F, G, A> Kind<Kind<Kind<ForDay, F>, G>, A>.unit(): Day<F, G, Unit> =
        Day.functor<F, G>().run { this@unit.unit<A>() as Day<F, G, Unit> }

fun <F, G, A, B> Kind<Kind<Kind<ForDay, F>, G>, A>.fproduct(arg1: (A) -> B): Day<F, G, Tuple2<A, B>> =
        Day.functor<F, G>().run { this@fproduct.fproduct<A, B>(arg1) as Day<F, G, Tuple2<A, B>> }

fun <F, G, A, B> Kind<Kind<Kind<ForDay, F>, G>, A>.`as`(arg1: B): Day<F, G, B> =
        Day.functor<F, G>().run { this@`as`.`as`<A, B>(arg1) as Day<F, G, B> }

fun <F, G, A, B> Kind<Kind<Kind<ForDay, F>, G>, A>.tupleLeft(arg1: B): Day<F, G, Tuple2<B, A>> =
        Day.functor<F, G>().run { this@tupleLeft.tupleLeft<A, B>(arg1) as Day<F, G, Tuple2<B, A>> }

fun <F, G, A, B> Kind<Kind<Kind<ForDay, F>, G>, A>.tupleRight(arg1: B): Day<F, G, Tuple2<A, B>> =
        Day.functor<F, G>().run { this@tupleRight.tupleRight<A, B>(arg1) as Day<F, G, Tuple2<A, B>> }

fun <F, G, B, A : B> Kind<Kind<Kind<ForDay, F>, G>, A>.widen(): Day<F, G, B> =
        Day.functor<F, G>().run { this@widen.widen<B, A>() as Day<F, G, B> }

/**
 * Every call returns a new anonymous instance with no overrides, so all behaviour comes from
 * DayFunctor's own members.
 */
fun <F, G> Day.Companion.functor(): DayFunctor<F, G> =
        object : DayFunctor<F, G> {}
