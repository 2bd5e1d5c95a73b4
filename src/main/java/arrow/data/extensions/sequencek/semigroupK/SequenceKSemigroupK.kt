/*
 * Top-level wrappers that get a SequenceKSemigroupK from semigroupK() and forward to its combineK
 * and algebra, casting each kinded result back to a concrete type.
 */
@file:JvmName("SequenceKSemigroupKKt")

package arrow.data.extensions.sequencek.semigroupK

import arrow.Kind
import arrow.data.ForSequenceK
import arrow.data.SequenceK
import arrow.data.extensions.SequenceKSemigroupK
import arrow.typeclasses.Semigroup

@JvmName("combineK")
inline fun <A> Kind<ForSequenceK, A>.combineK(arg1: Kind<ForSequenceK, A>): SequenceK<A> =
        SequenceK.semigroupK().run { this@combineK.combineK<A>(arg1) as SequenceK<A> }

@JvmName("algebra")
inline fun <A> algebra(): Semigroup<Kind<ForSequenceK, A>> =
        SequenceK.semigroupK().algebra<A>() as Semigroup<Kind<ForSequenceK, A>>

/**
 * Builds a new anonymous instance on each call and adds no overrides, so all behaviour comes from
 * SequenceKSemigroupK itself.
 */
inline fun SequenceK.Companion.semigroupK(): SequenceKSemigroupK =
        object : SequenceKSemigroupK {}
