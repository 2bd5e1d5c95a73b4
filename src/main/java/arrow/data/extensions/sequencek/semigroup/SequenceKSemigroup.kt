/*
 * plus and maybeCombine on SequenceK each build a new SequenceKSemigroup, run the operation of the
 * same name inside it and cast the result back to SequenceK.
 */
@file:JvmName("SequenceKSemigroupKt")

package arrow.data.extensions.sequencek.semigroup

@Suppress(
  "UNCHECKED_CAST",
  "USELESS_CAST"
)
@JvmName("plus")
operator fun <A> arrow.data.SequenceK<A>.plus(arg1: arrow.data.SequenceK<A>): arrow.data.SequenceK<A> =
  arrow.data.SequenceK.semigroup<A>().run {
  // The labelled receiver makes the outer SequenceK the left operand, because run makes the
  // semigroup the implicit this.
  this@plus.plus(arg1) as arrow.data.SequenceK<A>
}

@Suppress(
  "UNCHECKED_CAST",
  "USELESS_CAST"
)
@JvmName("maybeCombine")
fun <A> arrow.data.SequenceK<A>.maybeCombine(arg1: arrow.data.SequenceK<A>): arrow.data.SequenceK<A> =
  arrow.data.SequenceK.semigroup<A>().run {
  this@maybeCombine.maybeCombine(arg1) as arrow.data.SequenceK<A>
}

fun <A> arrow.data.SequenceK.Companion.semigroup(): arrow.data.extensions.SequenceKSemigroup<A> =
  object : arrow.data.extensions.SequenceKSemigroup<A> {}
