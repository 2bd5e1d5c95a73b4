/*
 * Builds ListKHash instances from a supplied element Hash, and hashes a ListK by calling hash() on
 * a freshly built instance.
 */
package arrow.data.extensions.listk.hash

import arrow.Kind
import arrow.data.ForListK
import arrow.data.ListK
import arrow.data.extensions.ListKHash
import arrow.typeclasses.Hash

@JvmName("hash")
fun <A> Kind<ForListK, A>.hash(HA: Hash<A>): Int =
  ListK.hash(HA).run {
    hash()
  }

fun <A> ListK.Companion.hash(HA: Hash<A>): ListKHash<A> =
  object : ListKHash<A> {
    override fun HA(): Hash<A> = HA

  }
