/*
 * Supplies a ListKMonoidK instance, and a top-level algebra accessor that casts its per-element
 * Monoid to the Kind-typed form.
 */
package arrow.data.extensions.listk.monoidK

import arrow.Kind
import arrow.data.ForListK
import arrow.data.ListK
import arrow.data.extensions.ListKMonoidK
import arrow.typeclasses.Monoid

@JvmName("algebra")
@Suppress("UNCHECKED_CAST", "USELESS_CAST")
fun <A> algebra(): Monoid<Kind<ForListK, A>> =
  ListK.monoidK().algebra<A>() as Monoid<Kind<ForListK, A>>

fun ListK.Companion.monoidK(): ListKMonoidK =
  object : ListKMonoidK {

  }
