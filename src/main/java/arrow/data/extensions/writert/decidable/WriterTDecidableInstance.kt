/*
 * Exposes the decidable choose operation of WriterT as top-level functions for two to ten inputs,
 * so callers need not build an instance themselves. Each overload makes a fresh WriterT decidable
 * instance from the supplied Decidable of F through the decidable extension at the end, then calls
 * that instance's choose of the same arity. It then casts the higher-kinded result back to
 * WriterT. The caller's function splits each Z into a right-nested Either, and the position of the
 * value in that nesting picks which input receives it. Calls share no state, because the instance
 * holds only the Decidable of F.
 */
package arrow.data.extensions.writert.decidable

import arrow.data.ForWriterT
import arrow.data.WriterT
import arrow.data.extensions.WriterTDecidableInstance
import arrow.typeclasses.Decidable

/**
 * Two-way case: arg2 decides for each Z whether arg0 handles it as an A (Left) or arg1 handles it
 * as a B (Right). The cast to WriterT relies on the instance's choose returning a WriterT value;
 * any other Kind would fail with ClassCastException.
 */
@JvmName("choose")
fun <F, W, A, B, Z> choose(DFFF: Decidable<F>,
    arg0: arrow.Kind<arrow.Kind<arrow.Kind<ForWriterT, F>, W>, A>,
    arg1: arrow.Kind<arrow.Kind<arrow.Kind<ForWriterT, F>, W>, B>,
    arg2: (Z) -> arrow.core.Either<A, B>): WriterT<F, W, Z> = WriterT.decidable<F, W>(DFFF).choose<A, B, Z>(arg0, arg1, arg2) as WriterT<F, W, Z>

/**
 * Three-way case with one more Either nested on the right: if arg3 yields Left(a) the value goes
 * to arg0, Right(Left(b)) goes to arg1, and Right(Right(c)) goes to arg2.
 */
@JvmName("choose")
fun <F, W, A, B, C, Z> choose(DFFF: Decidable<F>,
    arg0: arrow.Kind<arrow.Kind<arrow.Kind<ForWriterT, F>, W>, A>,
    arg1: arrow.Kind<arrow.Kind<arrow.Kind<ForWriterT, F>, W>, B>,
    arg2: arrow.Kind<arrow.Kind<arrow.Kind<ForWriterT, F>, W>, C>,
    arg3: (Z) -> arrow.core.Either<A, arrow.core.Either<B, C>>): WriterT<F, W, Z> = WriterT.decidable<F, W>(DFFF).choose<A, B, C, Z>(arg0, arg1, arg2, arg3) as WriterT<F, W, Z>

/**
 * Four inputs; the selector gains one nested Either per input, so the last input, arg3, is reached
 * only through three Rights ending in Right(d).
 */
@JvmName("choose")
fun <F, W, A, B, C, D, Z> choose(DFFF: Decidable<F>,
    arg0: arrow.Kind<arrow.Kind<arrow.Kind<ForWriterT, F>, W>, A>,
    arg1: arrow.Kind<arrow.Kind<arrow.Kind<ForWriterT, F>, W>, B>,
    arg2: arrow.Kind<arrow.Kind<arrow.Kind<ForWriterT, F>, W>, C>,
    arg3: arrow.Kind<arrow.Kind<arrow.Kind<ForWriterT, F>, W>, D>,
    arg4: (Z) -> arrow.core.Either<A, arrow.core.Either<B,
    arrow.core.Either<C, D>>>): WriterT<F, W, Z> = WriterT.decidable<F, W>(DFFF).choose<A, B, C, D, Z>(arg0, arg1, arg2, arg3, arg4) as WriterT<F, W, Z>

/**
 * All overloads share the JVM name choose; they remain distinct in bytecode because each takes a
 * different number of parameters.
 */
@JvmName("choose")
fun <F, W, A, B, C, D, E, Z> choose(DFFF: Decidable<F>,
    arg0: arrow.Kind<arrow.Kind<arrow.Kind<ForWriterT, F>, W>, A>,
    arg1: arrow.Kind<arrow.Kind<arrow.Kind<ForWriterT, F>, W>, B>,
    arg2: arrow.Kind<arrow.Kind<arrow.Kind<ForWriterT, F>, W>, C>,
    arg3: arrow.Kind<arrow.Kind<arrow.Kind<ForWriterT, F>, W>, D>,
    arg4: arrow.Kind<arrow.Kind<arrow.Kind<ForWriterT, F>, W>, E>,
    arg5: (Z) -> arrow.core.Either<A, arrow.core.Either<B,
    arrow.core.Either<C, arrow.core.Either<D, E>>>>): WriterT<F, W, Z> = WriterT.decidable<F, W>(DFFF).choose<A, B, C, D, E, Z>(arg0, arg1, arg2, arg3, arg4, arg5) as WriterT<F, W, Z>

/**
 * The sixth input's type is named FF, kept apart from F, which remains the effect type wrapped by
 * WriterT in every parameter.
 */
@JvmName("choose")
fun <F, W, A, B, C, D, E, FF, Z> choose(DFFF: Decidable<F>,
    arg0: arrow.Kind<arrow.Kind<arrow.Kind<ForWriterT, F>, W>, A>,
    arg1: arrow.Kind<arrow.Kind<arrow.Kind<ForWriterT, F>, W>, B>,
    arg2: arrow.Kind<arrow.Kind<arrow.Kind<ForWriterT, F>, W>, C>,
    arg3: arrow.Kind<arrow.Kind<arrow.Kind<ForWriterT, F>, W>, D>,
    arg4: arrow.Kind<arrow.Kind<arrow.Kind<ForWriterT, F>, W>, E>,
    arg5: arrow.Kind<arrow.Kind<arrow.Kind<ForWriterT, F>, W>, FF>,
    arg6: (Z) -> arrow.core.Either<A, arrow.core.Either<B, arrow.core.Either<C,
    arrow.core.Either<D, arrow.core.Either<E, FF>>>>>): WriterT<F, W, Z> = WriterT.decidable<F, W>(DFFF).choose<A, B, C, D, E, FF, Z>(arg0, arg1, arg2, arg3, arg4, arg5, arg6) as WriterT<F, W, Z>

/**
 * Seven inputs; a new instance is built on every call and holds nothing but DFFF, so nothing
 * carries over from one call to the next.
 */
@JvmName("choose")
fun <F, W, A, B, C, D, E, FF, G, Z> choose(DFFF: Decidable<F>,
    arg0: arrow.Kind<arrow.Kind<arrow.Kind<ForWriterT, F>, W>, A>,
    arg1: arrow.Kind<arrow.Kind<arrow.Kind<ForWriterT, F>, W>, B>,
    arg2: arrow.Kind<arrow.Kind<arrow.Kind<ForWriterT, F>, W>, C>,
    arg3: arrow.Kind<arrow.Kind<arrow.Kind<ForWriterT, F>, W>, D>,
    arg4: arrow.Kind<arrow.Kind<arrow.Kind<ForWriterT, F>, W>, E>,
    arg5: arrow.Kind<arrow.Kind<arrow.Kind<ForWriterT, F>, W>, FF>,
    arg6: arrow.Kind<arrow.Kind<arrow.Kind<ForWriterT, F>, W>, G>,
    arg7: (Z) -> arrow.core.Either<A, arrow.core.Either<B, arrow.core.Either<C,
    arrow.core.Either<D, arrow.core.Either<E,
    arrow.core.Either<FF, G>>>>>>): WriterT<F, W, Z> = WriterT.decidable<F, W>(DFFF).choose<A, B, C, D, E, FF, G, Z>(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7) as WriterT<F, W, Z>

/**
 * Eight inputs; the explicit type arguments passed to the instance's choose must follow the same
 * order as arg0 through arg7 and the Either nesting, or the call no longer type-checks.
 */
@JvmName("choose")
fun <F, W, A, B, C, D, E, FF, G, H, Z> choose(DFFF: Decidable<F>,
    arg0: arrow.Kind<arrow.Kind<arrow.Kind<ForWriterT, F>, W>, A>,
    arg1: arrow.Kind<arrow.Kind<arrow.Kind<ForWriterT, F>, W>, B>,
    arg2: arrow.Kind<arrow.Kind<arrow.Kind<ForWriterT, F>, W>, C>,
    arg3: arrow.Kind<arrow.Kind<arrow.Kind<ForWriterT, F>, W>, D>,
    arg4: arrow.Kind<arrow.Kind<arrow.Kind<ForWriterT, F>, W>, E>,
    arg5: arrow.Kind<arrow.Kind<arrow.Kind<ForWriterT, F>, W>, FF>,
    arg6: arrow.Kind<arrow.Kind<arrow.Kind<ForWriterT, F>, W>, G>,
    arg7: arrow.Kind<arrow.Kind<arrow.Kind<ForWriterT, F>, W>, H>,
    arg8: (Z) -> arrow.core.Either<A, arrow.core.Either<B, arrow.core.Either<C,
    arrow.core.Either<D, arrow.core.Either<E,
    arrow.core.Either<FF, arrow.core.Either<G, H>>>>>>>): WriterT<F, W, Z> = WriterT.decidable<F, W>(DFFF).choose<A, B, C, D, E, FF, G, H, Z>(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8) as WriterT<F, W, Z>

@JvmName("choose")
fun <F, W, A, B, C, D, E, FF, G, H, I, Z> choose(DFFF: Decidable<F>,
    arg0: arrow.Kind<arrow.Kind<arrow.Kind<ForWriterT, F>, W>, A>,
    arg1: arrow.Kind<arrow.Kind<arrow.Kind<ForWriterT, F>, W>, B>,
    arg2: arrow.Kind<arrow.Kind<arrow.Kind<ForWriterT, F>, W>, C>,
    arg3: arrow.Kind<arrow.Kind<arrow.Kind<ForWriterT, F>, W>, D>,
    arg4: arrow.Kind<arrow.Kind<arrow.Kind<ForWriterT, F>, W>, E>,
    arg5: arrow.Kind<arrow.Kind<arrow.Kind<ForWriterT, F>, W>, FF>,
    arg6: arrow.Kind<arrow.Kind<arrow.Kind<ForWriterT, F>, W>, G>,
    arg7: arrow.Kind<arrow.Kind<arrow.Kind<ForWriterT, F>, W>, H>,
    arg8: arrow.Kind<arrow.Kind<arrow.Kind<ForWriterT, F>, W>, I>,
    arg9: (Z) -> arrow.core.Either<A, arrow.core.Either<B, arrow.core.Either<C,
    arrow.core.Either<D, arrow.core.Either<E,
    arrow.core.Either<FF, arrow.core.Either<G, arrow.core.Either<H, I>>>>>>>>): WriterT<F, W, Z> = WriterT.decidable<F, W>(DFFF).choose<A, B, C, D, E, FF, G, H, I, Z>(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9) as WriterT<F, W, Z>

/**
 * Ten inputs, the largest arity here; a J value for arg9 sits under nine Rights, while an H for
 * arg7 is Left(h) under seven Rights.
 */
@JvmName("choose")
fun <F, W, A, B, C, D, E, FF, G, H, I, J, Z> choose(DFFF: Decidable<F>,
    arg0: arrow.Kind<arrow.Kind<arrow.Kind<ForWriterT, F>, W>, A>,
    arg1: arrow.Kind<arrow.Kind<arrow.Kind<ForWriterT, F>, W>, B>,
    arg2: arrow.Kind<arrow.Kind<arrow.Kind<ForWriterT, F>, W>, C>,
    arg3: arrow.Kind<arrow.Kind<arrow.Kind<ForWriterT, F>, W>, D>,
    arg4: arrow.Kind<arrow.Kind<arrow.Kind<ForWriterT, F>, W>, E>,
    arg5: arrow.Kind<arrow.Kind<arrow.Kind<ForWriterT, F>, W>, FF>,
    arg6: arrow.Kind<arrow.Kind<arrow.Kind<ForWriterT, F>, W>, G>,
    arg7: arrow.Kind<arrow.Kind<arrow.Kind<ForWriterT, F>, W>, H>,
    arg8: arrow.Kind<arrow.Kind<arrow.Kind<ForWriterT, F>, W>, I>,
    arg9: arrow.Kind<arrow.Kind<arrow.Kind<ForWriterT, F>, W>, J>,
    arg10: (Z) -> arrow.core.Either<A, arrow.core.Either<B, arrow.core.Either<C,
    arrow.core.Either<D, arrow.core.Either<E,
    arrow.core.Either<FF, arrow.core.Either<G,
    arrow.core.Either<H, arrow.core.Either<I, J>>>>>>>>>): WriterT<F, W, Z> = WriterT.decidable<F, W>(DFFF).choose<A, B, C, D, E, FF, G, H, I, J, Z>(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10) as WriterT<F, W, Z>

// Builds the WriterT decidable instance backed by the given Decidable of F; every other operation uses the interface defaults.
fun <F, W> WriterT.Companion.decidable(DFFF: Decidable<F>): WriterTDecidableInstance<F, W> =
  object : WriterTDecidableInstance<F, W> {
    // Returns the Decidable captured from the enclosing call; the operations inherited from the
    // interface reach F's behaviour through this method.
    override fun DFFF(): Decidable<F> = DFFF
  }
