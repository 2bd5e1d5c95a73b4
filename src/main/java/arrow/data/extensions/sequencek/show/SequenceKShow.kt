/*
 * Supplies a Show for SequenceK as a fresh anonymous SequenceKShow on each call.
 */
@file:JvmName("SequenceKShowKt")

package arrow.data.extensions.sequencek.show

import arrow.data.SequenceK
import arrow.data.extensions.SequenceKShow

inline fun <A> SequenceK.Companion.show(): SequenceKShow<A> = object : SequenceKShow<A> {}
