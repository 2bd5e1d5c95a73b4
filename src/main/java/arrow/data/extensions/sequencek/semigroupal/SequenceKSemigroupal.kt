/*
 * Top-level wrappers that forward product and times to a SequenceKSemigroupal from semigroupal(),
 * casting each kinded result to a SequenceK of Tuple2 pairs.
 */
@file:JvmName("SequenceKSemigroupalKt")

package arrow.data.extensions.sequencek.semigroupal

import arrow.Kind
import arrow.core.Tuple2
import arrow.data.ForSequenceK
import arrow.data.SequenceK
import arrow.data.extensions.SequenceKSemigroupal

@JvmName("product")
inline fun <A, B> Kind<ForSequenceK, A>.product(arg1: Kind<ForSequenceK, B>): SequenceK<Tuple2<A, B>> =
        SequenceK.semigroupal().run { this@product.product<A, B>(arg1) as SequenceK<Tuple2<A, B>> }

/**
 * The this@times label is needed because inside run the bare this refers to the semigroupal
 * instance, not the receiver sequence.
 */
@JvmName("times")
inline fun <A, B> Kind<ForSequenceK, A>.times(arg1: Kind<ForSequenceK, B>): SequenceK<Tuple2<A, B>> =
        SequenceK.semigroupal().run { this@times.times<A, B>(arg1) as SequenceK<Tuple2<A, B>> }

inline fun SequenceK.Companion.semigroupal(): SequenceKSemigroupal =
        object : SequenceKSemigroupal {}
