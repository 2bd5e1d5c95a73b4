/*
 * Builds ListKSemigroup instances and forwards plus and maybeCombine to a new instance on each
 * call.
 */
package arrow.data.extensions.listk.semigroup

import arrow.data.ListK
import arrow.data.extensions.ListKSemigroup

@JvmName("plus")
fun <A> ListK<A>.plus(b: ListK<A>): ListK<A> =
  ListK.semigroup<A>().run {
    // Inside run, `this` is the semigroup, so the label passes the outer ListK as the receiver.
    this@plus.plus(b)
  }

@JvmName("maybeCombine")
fun <A> ListK<A>.maybeCombine(b: ListK<A>): ListK<A> =
  ListK.semigroup<A>().run {
    this@maybeCombine.maybeCombine(b)
  }

fun <A> ListK.Companion.semigroup(): ListKSemigroup<A> =
  object : ListKSemigroup<A> {

  }
