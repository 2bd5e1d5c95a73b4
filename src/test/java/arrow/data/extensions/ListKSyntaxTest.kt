package arrow.data.extensions

import arrow.core.extensions.hash
import arrow.data.ListK
import arrow.data.ListKOf
import arrow.data.extensions.listk.functor.map
import arrow.data.extensions.listk.fx.fx
import arrow.data.extensions.listk.hash.hash
import arrow.data.extensions.listk.monoid.combineAll
import arrow.data.extensions.listk.monoidK.algebra
import arrow.data.extensions.listk.semigroup.maybeCombine
import arrow.data.extensions.listk.semigroup.plus
import arrow.data.k
import org.junit.Assert.assertEquals
import org.junit.Test

/** J29: ListK functor, fx, hash, monoid, monoidK and semigroup syntax. */
class ListKSyntaxTest {

    @Test
    fun listKSyntaxKeepsTheLaws() {
        val xs: ListKOf<Int> = listOf(1, 2, 3).k()
        // functor: identity and composition
        assertEquals(xs, xs.map { it })
        assertEquals(xs.map { it + 1 }.map { it * 10 }, xs.map { (it + 1) * 10 })
        // fx over two lists is their cartesian product, left list outermost
        assertEquals(listOf("1a", "1b", "2a", "2b").k(), fx(listOf(1, 2).k(), listOf("a", "b").k()) { (n, s) -> "$n$s" })
        // equal lists hash alike
        assertEquals(xs.hash(Int.hash()), listOf(1, 2, 3).k().hash(Int.hash()))
        // semigroup: associative concatenation; maybeCombine with a value is plus
        val a = listOf(1).k()
        val b = listOf(2, 3).k()
        val c = listOf(4).k()
        assertEquals(listOf(1, 2, 3, 4).k(), a.plus(b).plus(c))
        assertEquals(a.plus(b).plus(c), a.plus(b.plus(c)))
        assertEquals(a.plus(b), a.maybeCombine(b))
        // monoid: combineAll of a list of lists flattens it; none gives the identity
        assertEquals(listOf(1, 2, 3, 4).k(), listOf(a, b, c).combineAll())
        assertEquals(listOf(1, 2, 3, 4).k(), combineAll(listOf(a, b, c)))
        assertEquals(ListK.empty<Int>(), emptyList<ListK<Int>>().combineAll())
        // monoidK: empty is a two-sided identity of the algebra
        algebra<Int>().run {
            assertEquals(xs, xs.combine(empty()))
            assertEquals(xs, empty().combine(xs))
        }
    }
}
