/*
 * algebra forwards to a newly built SequenceKMonoidK and casts the Monoid it returns to one over
 * Kind<ForSequenceK, A>.
 */
@file:JvmName("SequenceKMonoidKKt")

package arrow.data.extensions.sequencek.monoidK

import arrow.Kind
import arrow.data.ForSequenceK
import arrow.typeclasses.Monoid

@Suppress(
  "UNCHECKED_CAST",
  "USELESS_CAST"
)
@JvmName("algebra")
fun <A> algebra(): Monoid<Kind<ForSequenceK, A>> =
  arrow.data.SequenceK.monoidK().algebra<A>() as Monoid<Kind<ForSequenceK, A>>

fun arrow.data.SequenceK.Companion.monoidK(): arrow.data.extensions.SequenceKMonoidK =
  object : arrow.data.extensions.SequenceKMonoidK {}
