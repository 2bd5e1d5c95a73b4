/*
 * Gives a SequenceKMonoid instance for any element type A, built anew on each call.
 */
package arrow.data.extensions.sequence.monoid

import arrow.data.extensions.SequenceKMonoid

object Sequence {
  @Suppress("NOTHING_TO_INLINE")
  inline fun <A> monoid(): SequenceKMonoid<A> = object : SequenceKMonoid<A> {}
}
