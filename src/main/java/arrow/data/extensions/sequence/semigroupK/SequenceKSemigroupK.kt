/*
 * Bridges SequenceKSemigroupK to plain Kotlin sequences: combineK wraps both operands in SequenceK
 * first, and algebra hands back the instance's semigroup over SequenceK kinds.
 */
package arrow.data.extensions.sequence.semigroupK

import arrow.Kind
import arrow.data.ForSequenceK
import arrow.data.SequenceK
import arrow.typeclasses.Semigroup

@JvmName("combineK")
fun <A> kotlin.sequences.Sequence<A>.combineK(arg1: kotlin.sequences.Sequence<A>): kotlin.sequences.Sequence<A> =
  Sequence.semigroupK().run {
    SequenceK(this@combineK).combineK(SequenceK(arg1))
  }

@JvmName("algebra")
fun <A> algebra(): Semigroup<Kind<ForSequenceK, A>> = Sequence.semigroupK().algebra<A>()
