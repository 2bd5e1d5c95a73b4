/*
 * Puts SequenceKSemigroup's plus and maybeCombine on plain Kotlin sequences by wrapping both
 * operands in SequenceK before calling the instance.
 */
package arrow.data.extensions.sequence.semigroup

import arrow.data.SequenceK

/**
 * The standard type is written in full because Sequence here means this package's object.
 */
@JvmName("plus")
operator fun <A> kotlin.sequences.Sequence<A>.plus(arg1: kotlin.sequences.Sequence<A>): kotlin.sequences.Sequence<A> =
  Sequence.semigroup<A>().run {
    SequenceK(this@plus).plus(SequenceK(arg1))
  }

@JvmName("maybeCombine")
fun <A> kotlin.sequences.Sequence<A>.maybeCombine(arg1: kotlin.sequences.Sequence<A>): kotlin.sequences.Sequence<A> =
  Sequence.semigroup<A>().run {
    SequenceK(this@maybeCombine).maybeCombine(SequenceK(arg1))
  }
