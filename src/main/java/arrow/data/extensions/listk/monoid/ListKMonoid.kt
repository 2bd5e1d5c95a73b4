/*
 * Provides ListKMonoid instances through a companion factory, and two combineAll entry points that
 * fold a collection of ListK values through a new instance on each call.
 */
package arrow.data.extensions.listk.monoid

import arrow.data.ListK
import arrow.data.extensions.ListKMonoid

@JvmName("combineAll")
fun <A> Collection<ListK<A>>.combineAll(): ListK<A> =
  ListK.monoid<A>().run {
    this@combineAll.combineAll()
  }

@JvmName("combineAll")
fun <A> combineAll(elems: List<ListK<A>>): ListK<A> =
  ListK.monoid<A>().run {
    combineAll(elems)
  }

fun <A> ListK.Companion.monoid(): ListKMonoid<A> =
  object : ListKMonoid<A> {

  }
