/*
 * Checks Arrow syntax for SequenceK and for plain Kotlin Sequence. It covers fx binding, hashing,
 * concatenation through semigroup, semigroupK, monoid and monoidK, and product through
 * semigroupal. Because sequences are lazy, every result is turned into a List before it is
 * compared. The plain Sequence extensions are reached through seq-prefixed import aliases.
 */
package arrow.data.extensions

import arrow.core.Tuple2
import arrow.core.extensions.hash
import arrow.data.SequenceK
import arrow.data.extensions.sequence.semigroup.maybeCombine as seqMaybeCombine
import arrow.data.extensions.sequence.semigroup.plus as seqPlus
import arrow.data.extensions.sequence.semigroupK.combineK as seqCombineK
import arrow.data.extensions.sequence.monoid.Sequence as SequenceMonoid
import arrow.data.extensions.sequencek.fx.fx
import arrow.data.extensions.sequencek.hash.hash
import arrow.data.extensions.sequencek.monoid.combineAll
import arrow.data.extensions.sequencek.monoidK.algebra
import arrow.data.extensions.sequencek.semigroup.maybeCombine
import arrow.data.extensions.sequencek.semigroup.plus
import arrow.data.extensions.sequencek.semigroupK.combineK
import arrow.data.extensions.sequencek.semigroupal.product
import arrow.data.k
import org.junit.Assert.assertEquals
import org.junit.Test

/** J30: SequenceK fx, hash, monoid, monoidK, semigroup, semigroupK, semigroupal, and stdlib Sequence syntax. */
class SequenceKSyntaxTest {

    @Test
    fun sequenceKSyntaxKeepsTheLaws() {
        val a = sequenceOf(1).k()
        val b = sequenceOf(2, 3).k()
        // Three small sequences shared by the checks below. Concatenating them in order gives 1,
        // 2, 3, 4.
        val c = sequenceOf(4).k()
        // fx binds each sequence in turn
        assertEquals(listOf(11, 12), fx<Any, Int> { sequenceOf(1).k().bind() * 10 + sequenceOf(1, 2).k().bind() }.toList())
        // equal sequences hash alike
        SequenceK.hash(Int.hash()).run { assertEquals(b.hash(), sequenceOf(2, 3).k().hash()) }
        // semigroup and semigroupK: associative concatenation
        assertEquals(listOf(1, 2, 3, 4), a.plus(b).plus(c).toList())
        // Grouping either way gives the same order, 1, 2, 3, 4, which is the associativity the
        // semigroup must keep.
        assertEquals(a.plus(b).plus(c).toList(), a.plus(b.plus(c)).toList())
        // With an argument present, maybeCombine is plain concatenation: [1] followed by [2, 3].
        assertEquals(listOf(1, 2, 3), a.maybeCombine(b).toList())
        // combineK joins the two sequences in the same way as plus, giving [1, 2, 3].
        assertEquals(listOf(1, 2, 3), a.combineK(b).toList())
        // monoid: combineAll flattens; monoidK: empty is an identity
        assertEquals(listOf(1, 2, 3, 4), listOf(a, b, c).combineAll().toList())
        // The function form of combineAll takes the list as an argument and must agree with the
        // extension form above.
        assertEquals(listOf(1, 2, 3, 4), combineAll(listOf(a, b, c)).toList())
        // combine returns the kind type, so a cast back to SequenceK is needed before toList.
        // Empty followed by b yields b's elements, 2 and 3.
        algebra<Int>().run { assertEquals(listOf(2, 3), (empty().combine(b) as SequenceK<Int>).toList()) }
        // semigroupal: product is the cartesian product
        assertEquals(listOf(Tuple2(2, "x"), Tuple2(3, "x")), b.product(sequenceOf("x").k()).toList())
        // stdlib Sequence syntax
        val s = sequenceOf(1, 2)
        // Plain Sequence plus appends sequenceOf(3) after 1 and 2.
        assertEquals(listOf(1, 2, 3), s.seqPlus(sequenceOf(3)).toList())
        assertEquals(listOf(1, 2, 3), s.seqMaybeCombine(sequenceOf(3)).toList())
        assertEquals(listOf(1, 2, 3), s.seqCombineK(sequenceOf(3)).toList())
        // The Sequence monoid's empty, combined with a SequenceK that wraps s, yields just s's
        // elements, 1 and 2.
        SequenceMonoid.monoid<Int>().run { assertEquals(listOf(1, 2), empty().combine(SequenceK(s)).toList()) }
    }
}
