/*
 * Gives a SequenceKSemigroup instance for element type A, creating a new anonymous object on each
 * call.
 */
package arrow.data.extensions.sequence.semigroup

import arrow.data.extensions.SequenceKSemigroup

object Sequence {
  @Suppress("NOTHING_TO_INLINE")
  inline fun <A> semigroup(): SequenceKSemigroup<A> = object : SequenceKSemigroup<A> {}
}
