/*
 * Builds StateT values by delegating to the choose operation of a Decidable instance for StateT
 * over the effect F. Each overload takes the same two instances, a Decidable and a Monad for F,
 * plus two to ten StateT inputs and a function that splits each Z into a right-nested Either. The
 * overloads first build a fresh instance through StateT.decidable, then forward every argument in
 * order and cast the higher-kinded result back to StateT<F, S, Z>.
 */
package arrow.data.extensions.statet.decidable

import arrow.Kind
import arrow.core.Either
import arrow.data.StateT
import arrow.data.StateTPartialOf
import arrow.data.extensions.StateTDecidableInstante
import arrow.typeclasses.Decidable
import arrow.typeclasses.Monad

/**
 * Two-branch case: the splitter sends each Z to Left(a) or Right(b), and only arg0 accepts A and
 * only arg1 accepts B. The splitter is noinline because it is passed on to the instance's choose,
 * which is not inline.
 */
@JvmName("choose")
inline fun <F, S, A, B, Z> choose(DFFF: Decidable<F>, MFFFF: Monad<F>, arg0: Kind<StateTPartialOf<F, S>, A>, arg1: Kind<StateTPartialOf<F, S>, B>, noinline arg2: (Z) -> Either<A, B>): StateT<F, S, Z> =
  StateT.decidable<F, S>(DFFF, MFFFF).choose(arg0, arg1, arg2) as StateT<F, S, Z>

/**
 * Three branches are nested to the right: Left(a) can only feed arg0, Right(Left(b)) only arg1,
 * and Right(Right(c)) only arg2.
 */
@JvmName("choose")
inline fun <F, S, A, B, C, Z> choose(DFFF: Decidable<F>, MFFFF: Monad<F>, arg0: Kind<StateTPartialOf<F, S>, A>, arg1: Kind<StateTPartialOf<F, S>, B>, arg2: Kind<StateTPartialOf<F, S>, C>, noinline arg3: (Z) -> Either<A, Either<B, C>>): StateT<F, S, Z> =
  StateT.decidable<F, S>(DFFF, MFFFF).choose(arg0, arg1, arg2, arg3) as StateT<F, S, Z>

/**
 * Each extra input adds one more Right layer. So with four inputs, a value for arg3 arrives as
 * Right(Right(Right(d))).
 */
@JvmName("choose")
inline fun <F, S, A, B, C, D, Z> choose(DFFF: Decidable<F>, MFFFF: Monad<F>, arg0: Kind<StateTPartialOf<F, S>, A>, arg1: Kind<StateTPartialOf<F, S>, B>, arg2: Kind<StateTPartialOf<F, S>, C>, arg3: Kind<StateTPartialOf<F, S>, D>, noinline arg4: (Z) -> Either<A, Either<B, Either<C, D>>>): StateT<F, S, Z> =
  StateT.decidable<F, S>(DFFF, MFFFF).choose(arg0, arg1, arg2, arg3, arg4) as StateT<F, S, Z>

/**
 * A new StateTDecidableInstante is created on every call from the two instances passed in. Nothing
 * is cached between calls.
 */
@JvmName("choose")
inline fun <F, S, A, B, C, D, E, Z> choose(DFFF: Decidable<F>, MFFFF: Monad<F>, arg0: Kind<StateTPartialOf<F, S>, A>, arg1: Kind<StateTPartialOf<F, S>, B>, arg2: Kind<StateTPartialOf<F, S>, C>, arg3: Kind<StateTPartialOf<F, S>, D>, arg4: Kind<StateTPartialOf<F, S>, E>, noinline arg5: (Z) -> Either<A, Either<B, Either<C, Either<D, E>>>>): StateT<F, S, Z> =
  StateT.decidable<F, S>(DFFF, MFFFF).choose(arg0, arg1, arg2, arg3, arg4, arg5) as StateT<F, S, Z>

/**
 * The sixth value type is named FF so it does not clash with the effect parameter F.
 */
@JvmName("choose")
inline fun <F, S, A, B, C, D, E, FF, Z> choose(DFFF: Decidable<F>, MFFFF: Monad<F>, arg0: Kind<StateTPartialOf<F, S>, A>, arg1: Kind<StateTPartialOf<F, S>, B>, arg2: Kind<StateTPartialOf<F, S>, C>, arg3: Kind<StateTPartialOf<F, S>, D>, arg4: Kind<StateTPartialOf<F, S>, E>, arg5: Kind<StateTPartialOf<F, S>, FF>, noinline arg6: (Z) -> Either<A, Either<B, Either<C, Either<D, Either<E, FF>>>>>): StateT<F, S, Z> =
  StateT.decidable<F, S>(DFFF, MFFFF).choose(arg0, arg1, arg2, arg3, arg4, arg5, arg6) as StateT<F, S, Z>

/**
 * Seven inputs need a six-deep Either. The last input, arg6, receives the innermost Right value of
 * type G.
 */
@JvmName("choose")
inline fun <F, S, A, B, C, D, E, FF, G, Z> choose(DFFF: Decidable<F>, MFFFF: Monad<F>, arg0: Kind<StateTPartialOf<F, S>, A>, arg1: Kind<StateTPartialOf<F, S>, B>, arg2: Kind<StateTPartialOf<F, S>, C>, arg3: Kind<StateTPartialOf<F, S>, D>, arg4: Kind<StateTPartialOf<F, S>, E>, arg5: Kind<StateTPartialOf<F, S>, FF>, arg6: Kind<StateTPartialOf<F, S>, G>, noinline arg7: (Z) -> Either<A, Either<B, Either<C, Either<D, Either<E, Either<FF, G>>>>>>): StateT<F, S, Z> =
  StateT.decidable<F, S>(DFFF, MFFFF).choose(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7) as StateT<F, S, Z>

/**
 * The cast relies on the instance's choose returning a StateT; in that case the Kind is narrowed
 * to StateT<F, S, Z> without conversion.
 */
@JvmName("choose")
inline fun <F, S, A, B, C, D, E, FF, G, H, Z> choose(DFFF: Decidable<F>, MFFFF: Monad<F>, arg0: Kind<StateTPartialOf<F, S>, A>, arg1: Kind<StateTPartialOf<F, S>, B>, arg2: Kind<StateTPartialOf<F, S>, C>, arg3: Kind<StateTPartialOf<F, S>, D>, arg4: Kind<StateTPartialOf<F, S>, E>, arg5: Kind<StateTPartialOf<F, S>, FF>, arg6: Kind<StateTPartialOf<F, S>, G>, arg7: Kind<StateTPartialOf<F, S>, H>, noinline arg8: (Z) -> Either<A, Either<B, Either<C, Either<D, Either<E, Either<FF, Either<G, H>>>>>>>): StateT<F, S, Z> =
  StateT.decidable<F, S>(DFFF, MFFFF).choose(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8) as StateT<F, S, Z>

/**
 * Nine inputs: arg9 is the splitter, and the arguments are forwarded in the same positions.
 */
@JvmName("choose")
inline fun <F, S, A, B, C, D, E, FF, G, H, I, Z> choose(DFFF: Decidable<F>, MFFFF: Monad<F>, arg0: Kind<StateTPartialOf<F, S>, A>, arg1: Kind<StateTPartialOf<F, S>, B>, arg2: Kind<StateTPartialOf<F, S>, C>, arg3: Kind<StateTPartialOf<F, S>, D>, arg4: Kind<StateTPartialOf<F, S>, E>, arg5: Kind<StateTPartialOf<F, S>, FF>, arg6: Kind<StateTPartialOf<F, S>, G>, arg7: Kind<StateTPartialOf<F, S>, H>, arg8: Kind<StateTPartialOf<F, S>, I>, noinline arg9: (Z) -> Either<A, Either<B, Either<C, Either<D, Either<E, Either<FF, Either<G, Either<H, I>>>>>>>>): StateT<F, S, Z> =
  StateT.decidable<F, S>(DFFF, MFFFF).choose(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9) as StateT<F, S, Z>

/**
 * This is the largest arity here, with ten inputs and a nine-level nested Either.
 */
@JvmName("choose")
inline fun <F, S, A, B, C, D, E, FF, G, H, I, J, Z> choose(DFFF: Decidable<F>, MFFFF: Monad<F>, arg0: Kind<StateTPartialOf<F, S>, A>, arg1: Kind<StateTPartialOf<F, S>, B>, arg2: Kind<StateTPartialOf<F, S>, C>, arg3: Kind<StateTPartialOf<F, S>, D>, arg4: Kind<StateTPartialOf<F, S>, E>, arg5: Kind<StateTPartialOf<F, S>, FF>, arg6: Kind<StateTPartialOf<F, S>, G>, arg7: Kind<StateTPartialOf<F, S>, H>, arg8: Kind<StateTPartialOf<F, S>, I>, arg9: Kind<StateTPartialOf<F, S>, J>, noinline arg10: (Z) -> Either<A, Either<B, Either<C, Either<D, Either<E, Either<FF, Either<G, Either<H, Either<I, J>>>>>>>>>): StateT<F, S, Z> =
  StateT.decidable<F, S>(DFFF, MFFFF).choose(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10) as StateT<F, S, Z>

/**
 * Wraps the two given instances in an anonymous StateTDecidableInstante. S is fixed only by the
 * caller's type arguments.
 */
fun <F, S> StateT.Companion.decidable(DFFF: Decidable<F>, MFFFF: Monad<F>): StateTDecidableInstante<F, S> =
  object : StateTDecidableInstante<F, S> {
    // Returns the captured Decidable for F unchanged, so every call yields the same instance that
    // was passed in.
    override fun DFFF(): Decidable<F> = DFFF

    // Returns the captured Monad for F, which the instance can use when it sequences StateT steps.
    override fun MFFFF(): Monad<F> = MFFFF
  }
