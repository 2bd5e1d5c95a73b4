/*
 * Builds a SequenceKHash whose HA() returns the element Hash captured when the object was created.
 */
@file:JvmName("SequenceKHashKt")

package arrow.data.extensions.sequencek.hash

import arrow.typeclasses.Hash

fun <A> arrow.data.SequenceK.Companion.hash(HA: Hash<A>): arrow.data.extensions.SequenceKHash<A> =
  object : arrow.data.extensions.SequenceKHash<A> {
    override fun HA(): Hash<A> = HA
  }
