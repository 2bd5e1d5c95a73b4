/*
 * Exposes the ListKFunctor operations as top-level extensions on Kind<ForListK, A>, so callers
 * need no functor instance in scope. Each function builds a fresh functor through ListK.functor(),
 * runs the matching type-class member with the outer value as receiver, and casts the Kind result
 * back to ListK.
 */
@file:JvmName("ListKFunctorKt")

package arrow.data.extensions.listk.functor

import arrow.Kind
import arrow.core.Tuple2
import arrow.data.ForListK
import arrow.data.ListK
import arrow.data.extensions.ListKFunctor

/**
 * Inside run the implicit this is the functor, so the labelled this@map names the list being
 * mapped; the cast assumes the functor hands back a ListK.
 */
@JvmName("map")
fun <A, B> Kind<ForListK, A>.map(arg1: (A) -> B): ListK<B> =
      ListK.functor().run { this@map.map(arg1) as ListK<B> }

@JvmName("imap")
fun <A, B> Kind<ForListK, A>.imap(arg1: (A) -> B, arg2: (B) -> A): ListK<B> =
      ListK.functor().run { this@imap.imap(arg1, arg2) as ListK<B> }

@JvmName("lift")
fun <A, B> lift(arg0: (A) -> B): (Kind<ForListK, A>) -> Kind<ForListK, B> =
      ListK.functor().lift(arg0) as (Kind<ForListK, A>) -> Kind<ForListK, B>

@JvmName("unit")
fun <A> Kind<ForListK, A>.unit(): ListK<Unit> =
      ListK.functor().run { this@unit.unit() as ListK<Unit> }

@JvmName("fproduct")
fun <A, B> Kind<ForListK, A>.fproduct(arg1: (A) -> B): ListK<Tuple2<A, B>> =
      ListK.functor().run { this@fproduct.fproduct(arg1) as ListK<Tuple2<A, B>> }

@JvmName("as")
fun <A, B> Kind<ForListK, A>.`as`(arg1: B): ListK<B> =
      ListK.functor().run { this@`as`.`as`(arg1) as ListK<B> }

@JvmName("tupleLeft")
fun <A, B> Kind<ForListK, A>.tupleLeft(arg1: B): ListK<Tuple2<B, A>> =
      ListK.functor().run { this@tupleLeft.tupleLeft(arg1) as ListK<Tuple2<B, A>> }

@JvmName("tupleRight")
fun <A, B> Kind<ForListK, A>.tupleRight(arg1: B): ListK<Tuple2<A, B>> =
      ListK.functor().run { this@tupleRight.tupleRight(arg1) as ListK<Tuple2<A, B>> }

/**
 * The explicit type arguments pass the chosen supertype B through to the functor's widen.
 */
@JvmName("widen")
fun <B, A : B> Kind<ForListK, A>.widen(): ListK<B> =
      ListK.functor().run { this@widen.widen<B, A>() as ListK<B> }

/**
 * Creates a new anonymous ListKFunctor on every call, with nothing overridden, so all behaviour
 * comes from the interface; no instance is cached.
 */
fun ListK.Companion.functor(): ListKFunctor = object : ListKFunctor {}
