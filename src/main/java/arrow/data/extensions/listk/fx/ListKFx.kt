/*
 * Exposes the ListKFx operations as top-level functions, each building a fresh ListKFx through
 * ListK.fx() and casting its Kind or Monad result to the ListK-specific type.
 */
@file:JvmName("ListKFxKt")

package arrow.data.extensions.listk.fx

import arrow.Kind
import arrow.core.Tuple2
import arrow.core.Tuple3
import arrow.data.ForListK
import arrow.data.ListK
import arrow.data.extensions.ListKFx
import arrow.typeclasses.Monad
import arrow.typeclasses.MonadContinuation
import arrow.unsafe

/**
 * This overload and the three-list one below share the JVM name fx but differ in parameter count,
 * so their signatures stay distinct.
 */
@JvmName("fx")
fun <A, B, C> fx(
      arg0: Kind<ForListK, A>,
      arg1: Kind<ForListK, B>,
      arg2: (Tuple2<A, B>) -> C
  ): ListK<C> =
      ListK.fx().fx(arg0, arg1, arg2) as ListK<C>

@JvmName("fx")
fun <A, B, C, D> fx(
      arg0: Kind<ForListK, A>,
      arg1: Kind<ForListK, B>,
      arg2: Kind<ForListK, C>,
      arg3: (Tuple3<A, B, C>) -> D
  ): ListK<D> =
      ListK.fx().fx(arg0, arg1, arg2, arg3) as ListK<D>

/**
 * The labelled this@fx passes the unsafe receiver into the ListKFx member, since inside run the
 * implicit this is the ListKFx.
 */
@JvmName("fx")
suspend fun <A> unsafe.fx(arg1: suspend MonadContinuation<ForListK, *>.() -> A): ListK<A> =
      ListK.fx().run { this@fx.fx(arg1) as ListK<A> }

@JvmName("monad")
fun monad(): Monad<ForListK> =
      ListK.fx().monad() as Monad<ForListK>

fun ListK.Companion.fx(): ListKFx = object : ListKFx {}
