package arrow.data.extensions

import arrow.core.ForOption
import arrow.core.Some
import arrow.core.Tuple2
import arrow.core.extensions.option.applicative.applicative
import arrow.core.extensions.option.monad.monad
import arrow.core.Option
import arrow.data.ForListK
import arrow.data.ListK
import arrow.data.StateT
import arrow.data.StateTOf
import arrow.data.extensions.listk.applicative.applicative
import arrow.data.extensions.listk.monad.monad
import arrow.data.extensions.listk.semigroupK.semigroupK
import arrow.data.extensions.statet.fx.fx
import arrow.data.extensions.statet.semigroupK.combineK
import arrow.data.k
import org.junit.Assert.assertEquals
import org.junit.Test

/** J31: StateT fx and semigroupK syntax. */
class StateTSyntaxTest {

    @Test
    fun stateTSyntaxKeepsTheLaws() {
        // fx runs the first state step, then the second on its state (Option's monad)
        val tick = StateT(Option.applicative()) { s: Int -> Some(Tuple2(s + 1, s)) }
        val both = fx(Option.monad(), tick, tick) { (a, b) -> a * 100 + b }
        assertEquals(Some(Tuple2(12, 1011)), both.run(Option.monad(), 10))
        // combineK over ListK runs both from the same state and keeps both outcomes, left first
        val x: StateTOf<ForListK, Int, String> = StateT(ListK.applicative()) { s: Int -> listOf(Tuple2(s + 1, "x")).k() }
        val y: StateTOf<ForListK, Int, String> = StateT(ListK.applicative()) { s: Int -> listOf(Tuple2(s * 2, "y")).k() }
        assertEquals(listOf(Tuple2(4, "x"), Tuple2(6, "y")).k(), x.combineK(ListK.monad(), ListK.semigroupK(), y).run(ListK.monad(), 3))
    }
}
