/*
 * Gives a SequenceKMonoidK instance as a new anonymous object on each call.
 */
package arrow.data.extensions.sequence.monoidK

import arrow.data.extensions.SequenceKMonoidK

object Sequence {
  @Suppress("NOTHING_TO_INLINE")
  inline fun monoidK(): SequenceKMonoidK = object : SequenceKMonoidK {}
}
