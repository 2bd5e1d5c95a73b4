/*
 * Checks two pieces of Arrow syntax. The first maps a Day and extracts it through Id's comonad.
 * The second uses Sum's divisible instance over Const with Int and String monoids: conquer must
 * give each side's monoid empty, and dividing with conquer must leave the other Sum unchanged.
 */
package arrow.data.extensions

import arrow.core.ForId
import arrow.core.Id
import arrow.core.Tuple2
import arrow.core.extensions.`const`.divisible.divisible
import arrow.core.extensions.id.comonad.comonad
import arrow.core.extensions.monoid
import arrow.data.Day
import arrow.data.DayOf
import arrow.data.Sum
import arrow.data.extensions.day.functor.map
import arrow.data.extensions.sum.divisible.conquer
import arrow.data.extensions.sum.divisible.divisible
import arrow.data.fix
import arrow.typeclasses.Const
import arrow.typeclasses.ConstPartialOf
import org.junit.Assert.assertEquals
import org.junit.Test

/** J35: Day functor and Sum divisible syntax. */
class DaySumSyntaxTest {

    @Test
    fun dayMapsThenExtracts() {
        // Day joins Id(2) and Id(3) with a*b, so extracting gives 2*3 = 6.
        val day: DayOf<ForId, ForId, Int> = Day(Id(2), Id(3)) { a: Int, b: Int -> a * b }
        val extract = { d: DayOf<ForId, ForId, Int> -> d.fix().extract(Id.comonad(), Id.comonad()) }
        assertEquals(extract(day), extract(day.map { it }))
        // The map is applied after the combining function: 2*3 = 6, then 6+1 = 7.
        assertEquals(7, extract(day.map { it + 1 }))
    }

    @Test
    fun sumConquerIsTheUnitOverConst() {
        val DI = Const.divisible(Int.monoid())
        val DS = Const.divisible(String.monoid())
        // Conquer builds its two sides from DI and DS, so the left is the Int monoid's empty and
        // the right is the String monoid's empty.
        val unit = conquer<ConstPartialOf<Int>, ConstPartialOf<String>, Int>(DI, DS)
        assertEquals(Const<Int, Int>(0), unit.left)
        assertEquals(Const<String, Int>(""), unit.right)
        // divide(conquer, fa) is fa on both sides
        val fa = Sum.left<ConstPartialOf<Int>, ConstPartialOf<String>, Int>(Const(5), Const("x"))
        // Const ignores the value that Tuple2(z, z) splits out, so divide only combines the sides
        // with their monoids: 0+5 = 5 on the left and "" plus "x" = "x" on the right.
        val joined = Sum.divisible(DI, DS).run { divide(unit, fa) { z: Int -> Tuple2(z, z) } }.fix()
        assertEquals(Tuple2(fa.left, fa.right), Tuple2(joined.left, joined.right))
    }
}
