package arrow.data.extensions

import arrow.core.ForFunction1
import arrow.core.ForId
import arrow.core.ForTry
import arrow.core.Id
import arrow.core.Try
import arrow.core.Tuple2
import arrow.core.extensions.`try`.monadError.monadError
import arrow.core.extensions.function1.contravariant.contravariant
import arrow.core.extensions.function1.decidable.decidable
import arrow.core.extensions.id.functor.functor
import arrow.core.extensions.monoid
import arrow.core.Function1
import arrow.core.invoke
import arrow.core.k
import arrow.core.left
import arrow.core.right
import arrow.data.WriterT
import arrow.data.WriterTOf
import arrow.data.extensions.writert.contravariant.contramap
import arrow.data.extensions.writert.decidable.choose
import arrow.data.extensions.writert.functor.map
import arrow.data.extensions.writert.monadThrow.binding
import arrow.data.extensions.writert.monadThrow.bindingCatch
import arrow.data.extensions.writert.monadThrow.raiseNonFatal
import arrow.data.fix
import arrow.typeclasses.Conested
import arrow.typeclasses.conest
import arrow.typeclasses.counnest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** J32: WriterT contravariant, decidable, functor and monadThrow syntax. */
class WriterTSyntaxTest {

    /** A WriterT over functions into Int (Function1 with its output fixed), run on one (log, value) pair. */
    private fun <A> WriterTOf<Conested<ForFunction1, Int>, String, A>.at(w: String, a: A): Int =
        fix().value().counnest()(Tuple2(w, a))

    private fun <A> sink(f: (Tuple2<String, A>) -> Int): WriterTOf<Conested<ForFunction1, Int>, String, A> = WriterT(f.k().conest())

    private val boom = RuntimeException("boom")

    @Test
    fun writerTSyntaxKeepsTheLaws() {
        // functor over Id: identity, and the value maps with the log kept
        val w: WriterTOf<ForId, String, Int> = WriterT(Id(Tuple2("log", 3)))
        assertEquals(w.fix().value(), w.map(Id.functor()) { it }.value())
        assertEquals(Id(Tuple2("log", 6)), w.map(Id.functor()) { it * 2 }.value())
        // contravariant over Function1: contramap feeds the mapped value, log untouched; composes
        val CF = Function1.contravariant<Int>()
        val total = sink { t: Tuple2<String, Int> -> t.a.length * 100 + t.b }
        val byLength = total.contramap(CF) { s: String -> s.length }
        assertEquals(203, byLength.at("ab", "xyz"))
        assertEquals(byLength.contramap(CF) { n: Int -> "x".repeat(n) }.at("ab", 4), total.contramap(CF) { n: Int -> n }.at("ab", 4))
        // decidable: choose sends a Left to the first writer and a Right to the second
        val chosen = choose(Function1.decidable(Int.monoid()), total, byLength) { z: Int -> if (z >= 0) z.left() else "n".repeat(-z).right() }
        assertEquals(107, chosen.at("w", 7))
        assertEquals(102, chosen.at("w", -2))
        // monadThrow over Try: binding combines the logs by the monoid; errors are raised into Try
        val ME = Try.monadError()
        val logged = binding(ME, Int.monoid()) { WriterT(Try.just(Tuple2(1, 2))).bind() * WriterT(Try.just(Tuple2(10, 3))).bind() }
        assertEquals(Try.just(Tuple2(11, 6)), logged.value())
        assertEquals(Try.Failure(boom), boom.raiseNonFatal<ForTry, String, Int>(ME, String.monoid()).value())
        assertEquals(Try.Failure(boom), bindingCatch<ForTry, String, Int>(ME, String.monoid()) { throw boom }.value())
    }

    @Test
    fun raiseNonFatalRethrowsAFatalError() {
        val fatal = InterruptedException()
        assertEquals(fatal, assertThrows(InterruptedException::class.java) {
            fatal.raiseNonFatal<ForTry, String, Int>(Try.monadError(), String.monoid())
        })
    }
}
