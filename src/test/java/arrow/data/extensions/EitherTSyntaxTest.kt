package arrow.data.extensions

import arrow.core.Either
import arrow.core.EitherPartialOf
import arrow.core.ForFunction1
import arrow.core.Function1
import arrow.core.Tuple2
import arrow.core.extensions.either.applicativeError.applicativeError
import arrow.core.extensions.either.monad.monad
import arrow.core.extensions.function1.contravariant.contravariant
import arrow.core.extensions.function1.divide.divide
import arrow.core.extensions.function1.divisible.divisible
import arrow.core.extensions.monoid
import arrow.core.invoke
import arrow.core.k
import arrow.core.left
import arrow.core.right
import arrow.data.EitherT
import arrow.data.EitherTOf
import arrow.data.extensions.eithert.contravariant.contramap
import arrow.data.extensions.eithert.divide.divide
import arrow.data.extensions.eithert.divide.product
import arrow.data.extensions.eithert.divisible.conquer
import arrow.data.extensions.eithert.monadError.ensure
import arrow.data.fix
import arrow.typeclasses.Conested
import arrow.typeclasses.conest
import arrow.typeclasses.counnest
import org.junit.Assert.assertEquals
import org.junit.Test

/** J33: EitherT contravariant, divide, divisible and monadError syntax. */
class EitherTSyntaxTest {

    private fun <A> EitherTOf<Conested<ForFunction1, Int>, String, A>.at(e: Either<String, A>): Int =
        fix().value().counnest()(e)

    private fun <A> sink(f: (Either<String, A>) -> Int): EitherTOf<Conested<ForFunction1, Int>, String, A> = EitherT(f.k().conest())

    @Test
    fun eitherTSyntaxKeepsTheLaws() {
        val num = sink { e: Either<String, Int> -> e.fold({ -it.length }, { it }) }
        val text = sink { e: Either<String, String> -> e.fold({ -10 * it.length }, { it.length * 100 }) }
        // contravariant over Function1: contramap feeds the mapped Right, a Left passes untouched
        val byLength = num.contramap(Function1.contravariant<Int>()) { s: String -> s.length }
        assertEquals(3, byLength.at("abc".right()))
        assertEquals(-2, byLength.at("xy".left()))
        // divide: a Right is split between both sides, a Left goes whole to both; sums by the Int monoid
        val DF = Function1.divide(Int.monoid())
        val pair = divide(DF, num, text) { p: Pair<Int, String> -> Tuple2(p.first, p.second) }
        assertEquals(4 + 300, pair.at(Pair(4, "abc").right()))
        assertEquals(-1 - 10, pair.at("e".left()))
        assertEquals(4 + 300, num.product(DF, text).at(Tuple2(4, "abc").right()))
        // divisible: conquer is the unit of divide
        val DV = Function1.divisible(Int.monoid())
        val unit = conquer<Conested<ForFunction1, Int>, String, Int>(DV)
        assertEquals(0, unit.at(5.right()))
        assertEquals(num.at(5.right()), divide(DV, num, unit) { a: Int -> Tuple2(a, a) }.at(5.right()))
        // monadError over Either: ensure keeps a value that passes, raises the error otherwise
        val five: EitherTOf<EitherPartialOf<String>, String, Int> = EitherT(5.right().right())
        val MF = Either.monad<String>()
        val AE = Either.applicativeError<String>()
        assertEquals(5.right().right(), five.ensure(MF, AE, { "small" }) { it > 3 }.value())
        assertEquals("small".left(), five.ensure(MF, AE, { "small" }) { it > 9 }.value())
    }
}
