/*
 * Tests OptionT syntax over three base types. Over Id, functor map is checked. Over a Function1
 * wrapped with conest, contravariant contramap is checked. Over Try, monadThrow binding,
 * bindingCatch and raiseNonFatal are checked. A second test shows that raiseNonFatal throws an
 * InterruptedException straight out instead of placing it in Try.
 */
package arrow.data.extensions

import arrow.core.ForFunction1
import arrow.core.ForId
import arrow.core.ForTry
import arrow.core.Function1
import arrow.core.Id
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.Try
import arrow.core.extensions.`try`.monadError.monadError
import arrow.core.extensions.function1.contravariant.contravariant
import arrow.core.extensions.id.functor.functor
import arrow.core.invoke
import arrow.core.k
import arrow.data.OptionT
import arrow.data.OptionTOf
import arrow.data.extensions.optiont.contravariant.contramap
import arrow.data.extensions.optiont.functor.map
import arrow.data.extensions.optiont.monadThrow.binding
import arrow.data.extensions.optiont.monadThrow.bindingCatch
import arrow.data.extensions.optiont.monadThrow.raiseNonFatal
import arrow.data.fix
import arrow.typeclasses.Conested
import arrow.typeclasses.conest
import arrow.typeclasses.counnest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** J34: OptionT contravariant, functor and monadThrow syntax. */
class OptionTSyntaxTest {

    private val boom = RuntimeException("boom")

    @Test
    fun optionTSyntaxKeepsTheLaws() {
        // functor over Id: identity, and a mapped Some
        val three: OptionTOf<ForId, Int> = OptionT(Id(Some(3)))
        // Mapping with identity must give back the same Id(Some(3)).
        assertEquals(three.fix().value(), three.map(Id.functor()) { it }.value())
        assertEquals(Id(Some(4)), three.map(Id.functor()) { it + 1 }.value())
        // contravariant over Function1: contramap feeds the mapped Some, None passes untouched
        val size: OptionTOf<Conested<ForFunction1, Int>, Int> = OptionT({ o: Option<Int> -> o.fold({ -1 }, { it }) }.k().conest())
        val byLength = size.contramap(Function1.contravariant<Int>()) { s: String -> s.length }
        // contramap turns Some("abc") into Some(3) before size's fold runs, so the result is 3.
        assertEquals(3, byLength.value().counnest()(Some("abc")))
        // None skips the String-to-length mapping and reaches the fold's empty branch, so the
        // result is -1.
        assertEquals(-1, byLength.value().counnest()(None))
        // monadThrow over Try: binding sequences the Somes; errors are raised into Try
        val ME = Try.monadError()
        // Each bind unwraps a Some held in a successful Try, so 1 + 2 = 3 comes back as
        // Try.just(Some(3)).
        assertEquals(Try.just(Some(3)), binding(ME) { OptionT(Try.just(Some(1))).bind() + OptionT(Try.just(Some(2))).bind() }.value())
        // A non-fatal exception is raised into the base monad, which here gives Try.Failure
        // holding the same exception.
        assertEquals(Try.Failure(boom), boom.raiseNonFatal<ForTry, Int>(ME).value())
        // An exception thrown inside bindingCatch comes back as Try.Failure instead of escaping
        // the call.
        assertEquals(Try.Failure(boom), bindingCatch<ForTry, Int>(ME) { throw boom }.value())
    }

    @Test
    fun raiseNonFatalRethrowsAFatalError() {
        val fatal = InterruptedException()
        // This error escapes the call instead of becoming a Failure, and assertThrows returns the
        // very instance that was thrown.
        assertEquals(fatal, assertThrows(InterruptedException::class.java) { fatal.raiseNonFatal<ForTry, Int>(Try.monadError()) })
    }
}
