/*
 * Gives a SequenceKSemigroupK instance, created as a new anonymous object on each call.
 */
package arrow.data.extensions.sequence.semigroupK

import arrow.data.extensions.SequenceKSemigroupK

object Sequence {
  @Suppress("NOTHING_TO_INLINE")
  inline fun semigroupK(): SequenceKSemigroupK = object : SequenceKSemigroupK {}
}
