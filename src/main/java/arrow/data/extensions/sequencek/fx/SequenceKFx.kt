/*
 * Top-level fx and monad forward to a SequenceKFx built by the companion extension below, then
 * cast each result back to SequenceK or to a Monad for ForSequenceK.
 */
@file:JvmName("SequenceKFxKt")

package arrow.data.extensions.sequencek.fx

@Suppress(
  "UNCHECKED_CAST",
  "USELESS_CAST"
)
@JvmName("fx")
fun <F, A> fx(arg0: suspend arrow.typeclasses.MonadContinuation<arrow.data.ForSequenceK, *>.() -> A): arrow.data.SequenceK<A> =
  arrow.data.SequenceK.fx<F>().fx(arg0) as arrow.data.SequenceK<A>

@Suppress(
  "UNCHECKED_CAST",
  "USELESS_CAST"
)
@JvmName("monad")
fun <F> monad(): arrow.typeclasses.Monad<arrow.data.ForSequenceK> =
  arrow.data.SequenceK.fx<F>().monad() as arrow.typeclasses.Monad<arrow.data.ForSequenceK>

/**
 * Returns a new anonymous implementation on every call, so no instance is shared between calls.
 */
fun <F> arrow.data.SequenceK.Companion.fx(): arrow.data.extensions.SequenceKFx<F> =
  object : arrow.data.extensions.SequenceKFx<F> {}
