/*
 * Both combineAll entry points, one on a Collection receiver and one taking a List, delegate to a
 * newly built SequenceKMonoid and cast the result to SequenceK.
 */
@file:JvmName("SequenceKMonoidKt")

package arrow.data.extensions.sequencek.monoid

@Suppress(
  "UNCHECKED_CAST",
  "USELESS_CAST"
)
@JvmName("combineAll")
fun <A> Collection<arrow.data.SequenceK<A>>.combineAll(): arrow.data.SequenceK<A> =
  arrow.data.SequenceK.monoid<A>().run {
  // The labelled receiver names the Collection, because run makes the monoid the implicit this.
  this@combineAll.combineAll() as arrow.data.SequenceK<A>
}

@Suppress(
  "UNCHECKED_CAST",
  "USELESS_CAST"
)
@JvmName("combineAll")
fun <A> combineAll(arg0: List<arrow.data.SequenceK<A>>): arrow.data.SequenceK<A> =
  arrow.data.SequenceK.monoid<A>().combineAll(arg0) as arrow.data.SequenceK<A>

fun <A> arrow.data.SequenceK.Companion.monoid(): arrow.data.extensions.SequenceKMonoid<A> =
  object : arrow.data.extensions.SequenceKMonoid<A> {}
