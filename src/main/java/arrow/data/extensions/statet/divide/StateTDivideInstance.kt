/*
 * Exposes the StateT Divide operations as plain top-level functions that take the Divide and Monad
 * of F explicitly. Each function builds a fresh instance through StateT.Companion.divide, which
 * only captures DF and MFF. It then forwards its arguments to that instance's divide or product
 * method and casts the Kind result back to StateT. The divide overloads take two to ten StateT
 * values plus a function from Z to a tuple of matching arity, while each product overload joins
 * one more StateT onto a tuple-valued one and grows the tuple by one slot. Nothing is kept between
 * calls, so they can be made in any order.
 */
package arrow.data.extensions.statet.divide

import arrow.Kind
import arrow.core.Tuple10
import arrow.core.Tuple2
import arrow.core.Tuple3
import arrow.core.Tuple4
import arrow.core.Tuple5
import arrow.core.Tuple6
import arrow.core.Tuple7
import arrow.core.Tuple8
import arrow.core.Tuple9
import arrow.data.ForStateT
import arrow.data.StateT
import arrow.data.extensions.StateTDivideInstance
import arrow.typeclasses.Divide
import arrow.typeclasses.Monad

/**
 * Passes arg0, arg1 and the function arg2 to the instance's divide, where arg2 maps a Z to a
 * Tuple2 whose A matches arg0 and whose B matches arg1. The cast narrows the Kind returned by the
 * instance to the StateT that the declared return type needs.
 */
@JvmName("divide") fun <F, S, A, B, Z> divide(
    DF: Divide<F>,
    MFF: Monad<F>,
    arg0: Kind<Kind<Kind<ForStateT, F>, S>, A>,
    arg1: Kind<Kind<Kind<ForStateT, F>, S>, B>,
    arg2: (Z) -> Tuple2<A, B>
): StateT<F, S, Z> = StateT.divide<F, S>(DF, MFF).divide(arg0, arg1, arg2) as StateT<F, S, Z>

/**
 * Runs inside the instance's scope so that its member product can be called. Here this@product
 * names the receiver of this extension, not the instance. Joining a StateT of A with arg1's StateT
 * of B gives a StateT of Tuple2<A, B>.
 */
@JvmName("product") fun <F, S, A, B> Kind<Kind<Kind<ForStateT, F>, S>, A>.product(
    DF: Divide<F>,
    MFF: Monad<F>,
    arg1: Kind<Kind<Kind<ForStateT, F>, S>, B>
): StateT<F, S, Tuple2<A, B>> =
    StateT.divide<F, S>(DF, MFF).run { this@product.product<A, B>(arg1) as StateT<F, S, Tuple2<A, B>> }

/**
 * Has its own JvmName because the product overloads would otherwise clash on the JVM: after
 * erasure the receiver and arg1 are both plain Kind, so only distinct names keep them apart. For
 * example, a receiver holding Tuple2<Int, String> joined with an arg1 holding Boolean yields
 * Tuple3<Int, String, Boolean>.
 */
@JvmName("product1") fun <F, S, A, B, C> Kind<Kind<Kind<ForStateT, F>, S>, Tuple2<A, B>>.product(
    DF: Divide<F>,
    MFF: Monad<F>,
    arg1: Kind<Kind<Kind<ForStateT, F>, S>, C>
): StateT<F, S, Tuple3<A, B, C>> =
    StateT.divide<F, S>(DF, MFF).run { this@product.product<A, B, C>(arg1) as StateT<F, S, Tuple3<A, B, C>> }

/**
 * Works the same way one arity up: a Tuple3 receiver plus arg1's D gives a Tuple4, with D placed
 * in the last slot.
 */
@JvmName("product2") fun <F, S, A, B, C, D> Kind<Kind<Kind<ForStateT, F>, S>, Tuple3<A, B, C>>.product(
    DF: Divide<F>,
    MFF: Monad<F>,
    arg1: Kind<Kind<Kind<ForStateT, F>, S>, D>
): StateT<F, S, Tuple4<A, B, C, D>> =
    StateT.divide<F, S>(DF, MFF).run { this@product.product<A, B, C, D>(arg1) as StateT<F, S, Tuple4<A, B, C, D>> }

/**
 * A Tuple4 receiver plus arg1's E gives a Tuple5, and the explicit type arguments select the
 * member product for this arity.
 */
@JvmName("product3") fun <F, S, A, B, C, D, E> Kind<Kind<Kind<ForStateT, F>, S>, Tuple4<A, B, C, D>>.product(
    DF: Divide<F>,
    MFF: Monad<F>,
    arg1: Kind<Kind<Kind<ForStateT, F>, S>, E>
): StateT<F, S, Tuple5<A, B, C, D, E>> =
    StateT.divide<F, S>(DF, MFF).run { this@product.product<A, B, C, D, E>(arg1) as StateT<F, S, Tuple5<A, B, C, D, E>> }

/**
 * Uses FF for the sixth slot because F already names the wrapped effect type; a Tuple5 receiver
 * plus FF gives a Tuple6.
 */
@JvmName("product4") fun <F, S, A, B, C, D, E, FF> Kind<Kind<Kind<ForStateT, F>, S>, Tuple5<A, B, C, D, E>>.product(
    DF: Divide<F>,
    MFF: Monad<F>,
    arg1: Kind<Kind<Kind<ForStateT, F>, S>, FF>
): StateT<F, S, Tuple6<A, B, C, D, E, FF>> =
    StateT.divide<F, S>(DF, MFF).run { this@product.product<A, B, C, D, E, FF>(arg1) as StateT<F, S, Tuple6<A, B, C, D, E, FF>> }

/**
 * A Tuple6 receiver plus arg1's G gives a Tuple7, with G placed last.
 */
@JvmName("product5") fun <F, S, A, B, C, D, E, FF, G> Kind<Kind<Kind<ForStateT, F>, S>, Tuple6<A, B, C, D, E, FF>>.product(
    DF: Divide<F>,
    MFF: Monad<F>,
    arg1: Kind<Kind<Kind<ForStateT, F>, S>, G>
): StateT<F, S, Tuple7<A, B, C, D, E, FF, G>> =
    StateT.divide<F, S>(DF, MFF).run { this@product.product<A, B, C, D, E, FF, G>(arg1) as StateT<F, S, Tuple7<A, B, C, D, E, FF, G>> }

/**
 * A Tuple7 receiver plus arg1's H gives a Tuple8, with H placed last.
 */
@JvmName("product6") fun <F, S, A, B, C, D, E, FF, G, H> Kind<Kind<Kind<ForStateT, F>, S>, Tuple7<A, B, C, D, E, FF, G>>.product(
    DF: Divide<F>,
    MFF: Monad<F>,
    arg1: Kind<Kind<Kind<ForStateT, F>, S>, H>
): StateT<F, S, Tuple8<A, B, C, D, E, FF, G, H>> =
    StateT.divide<F, S>(DF, MFF).run { this@product.product<A, B, C, D, E, FF, G, H>(arg1) as StateT<F, S, Tuple8<A, B, C, D, E, FF, G, H>> }

@JvmName("product7") fun <F, S, A, B, C, D, E, FF, G, H, I> Kind<Kind<Kind<ForStateT, F>, S>, Tuple8<A, B, C, D, E, FF, G, H>>.product(
    DF: Divide<F>,
    MFF: Monad<F>,
    arg1: Kind<Kind<Kind<ForStateT, F>, S>, I>
): StateT<F, S, Tuple9<A, B, C, D, E, FF, G, H, I>> =
    StateT.divide<F, S>(DF, MFF).run { this@product.product<A, B, C, D, E, FF, G, H, I>(arg1) as StateT<F, S, Tuple9<A, B, C, D, E, FF, G, H, I>> }

/**
 * Ends the chain: a Tuple9 receiver plus arg1's J gives a Tuple10, the widest tuple imported here,
 * so no product builds more than ten slots.
 */
@JvmName("product8") fun <F, S, A, B, C, D, E, FF, G, H, I, J> Kind<Kind<Kind<ForStateT, F>, S>, Tuple9<A, B, C, D, E, FF, G, H, I>>.product(
    DF: Divide<F>,
    MFF: Monad<F>,
    arg1: Kind<Kind<Kind<ForStateT, F>, S>, J>
): StateT<F, S, Tuple10<A, B, C, D, E, FF, G, H, I, J>> =
    StateT.divide<F, S>(DF, MFF).run { this@product.product<A, B, C, D, E, FF, G, H, I, J>(arg1) as StateT<F, S, Tuple10<A, B, C, D, E, FF, G, H, I, J>> }

/**
 * Shares the JvmName divide with the other divide overloads, which works because each takes a
 * different number of parameters and so has a distinct JVM signature. Here arg3 maps a Z to a
 * Tuple3 whose parts line up in order with arg0, arg1 and arg2.
 */
@JvmName("divide") fun <F, S, A, B, C, Z> divide(
    DF: Divide<F>,
    MFF: Monad<F>,
    arg0: Kind<Kind<Kind<ForStateT, F>, S>, A>,
    arg1: Kind<Kind<Kind<ForStateT, F>, S>, B>,
    arg2: Kind<Kind<Kind<ForStateT, F>, S>, C>,
    arg3: (Z) -> Tuple3<A, B, C>
): StateT<F, S, Z> = StateT.divide<F, S>(DF, MFF).divide(arg0, arg1, arg2, arg3) as StateT<F, S, Z>

/**
 * Takes four StateT values, and arg4 maps a Z to a Tuple4 whose parts line up in order with arg0
 * to arg3.
 */
@JvmName("divide") fun <F, S, A, B, C, D, Z> divide(
    DF: Divide<F>,
    MFF: Monad<F>,
    arg0: Kind<Kind<Kind<ForStateT, F>, S>, A>,
    arg1: Kind<Kind<Kind<ForStateT, F>, S>, B>,
    arg2: Kind<Kind<Kind<ForStateT, F>, S>, C>,
    arg3: Kind<Kind<Kind<ForStateT, F>, S>, D>,
    arg4: (Z) -> Tuple4<A, B, C, D>
): StateT<F, S, Z> = StateT.divide<F, S>(DF, MFF).divide(arg0, arg1, arg2, arg3, arg4) as StateT<F, S, Z>

/**
 * Takes five StateT values, and arg5 maps a Z to a Tuple5 whose parts line up in order with arg0
 * to arg4.
 */
@JvmName("divide") fun <F, S, A, B, C, D, E, Z> divide(
    DF: Divide<F>,
    MFF: Monad<F>,
    arg0: Kind<Kind<Kind<ForStateT, F>, S>, A>,
    arg1: Kind<Kind<Kind<ForStateT, F>, S>, B>,
    arg2: Kind<Kind<Kind<ForStateT, F>, S>, C>,
    arg3: Kind<Kind<Kind<ForStateT, F>, S>, D>,
    arg4: Kind<Kind<Kind<ForStateT, F>, S>, E>,
    arg5: (Z) -> Tuple5<A, B, C, D, E>
): StateT<F, S, Z> = StateT.divide<F, S>(DF, MFF).divide(arg0, arg1, arg2, arg3, arg4, arg5) as StateT<F, S, Z>

/**
 * Takes six StateT values, and arg6 maps a Z to a Tuple6 whose parts line up in order with arg0 to
 * arg5.
 */
@JvmName("divide") fun <F, S, A, B, C, D, E, FF, Z> divide(
    DF: Divide<F>,
    MFF: Monad<F>,
    arg0: Kind<Kind<Kind<ForStateT, F>, S>, A>,
    arg1: Kind<Kind<Kind<ForStateT, F>, S>, B>,
    arg2: Kind<Kind<Kind<ForStateT, F>, S>, C>,
    arg3: Kind<Kind<Kind<ForStateT, F>, S>, D>,
    arg4: Kind<Kind<Kind<ForStateT, F>, S>, E>,
    arg5: Kind<Kind<Kind<ForStateT, F>, S>, FF>,
    arg6: (Z) -> Tuple6<A, B, C, D, E, FF>
): StateT<F, S, Z> = StateT.divide<F, S>(DF, MFF).divide(arg0, arg1, arg2, arg3, arg4, arg5, arg6) as StateT<F, S, Z>

/**
 * Takes seven StateT values, and arg7 maps a Z to a Tuple7 whose parts line up in order with arg0
 * to arg6.
 */
@JvmName("divide") fun <F, S, A, B, C, D, E, FF, G, Z> divide(
    DF: Divide<F>,
    MFF: Monad<F>,
    arg0: Kind<Kind<Kind<ForStateT, F>, S>, A>,
    arg1: Kind<Kind<Kind<ForStateT, F>, S>, B>,
    arg2: Kind<Kind<Kind<ForStateT, F>, S>, C>,
    arg3: Kind<Kind<Kind<ForStateT, F>, S>, D>,
    arg4: Kind<Kind<Kind<ForStateT, F>, S>, E>,
    arg5: Kind<Kind<Kind<ForStateT, F>, S>, FF>,
    arg6: Kind<Kind<Kind<ForStateT, F>, S>, G>,
    arg7: (Z) -> Tuple7<A, B, C, D, E, FF, G>
): StateT<F, S, Z> = StateT.divide<F, S>(DF, MFF).divide(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7) as StateT<F, S, Z>

/**
 * Takes eight StateT values, and arg8 maps a Z to a Tuple8 whose parts line up in order with arg0
 * to arg7.
 */
@JvmName("divide") fun <F, S, A, B, C, D, E, FF, G, H, Z> divide(
    DF: Divide<F>,
    MFF: Monad<F>,
    arg0: Kind<Kind<Kind<ForStateT, F>, S>, A>,
    arg1: Kind<Kind<Kind<ForStateT, F>, S>, B>,
    arg2: Kind<Kind<Kind<ForStateT, F>, S>, C>,
    arg3: Kind<Kind<Kind<ForStateT, F>, S>, D>,
    arg4: Kind<Kind<Kind<ForStateT, F>, S>, E>,
    arg5: Kind<Kind<Kind<ForStateT, F>, S>, FF>,
    arg6: Kind<Kind<Kind<ForStateT, F>, S>, G>,
    arg7: Kind<Kind<Kind<ForStateT, F>, S>, H>,
    arg8: (Z) -> Tuple8<A, B, C, D, E, FF, G, H>
): StateT<F, S, Z> = StateT.divide<F, S>(DF, MFF).divide(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8) as StateT<F, S, Z>

/**
 * Takes nine StateT values, and arg9 maps a Z to a Tuple9 whose parts line up in order with arg0
 * to arg8.
 */
@JvmName("divide") fun <F, S, A, B, C, D, E, FF, G, H, I, Z> divide(
    DF: Divide<F>,
    MFF: Monad<F>,
    arg0: Kind<Kind<Kind<ForStateT, F>, S>, A>,
    arg1: Kind<Kind<Kind<ForStateT, F>, S>, B>,
    arg2: Kind<Kind<Kind<ForStateT, F>, S>, C>,
    arg3: Kind<Kind<Kind<ForStateT, F>, S>, D>,
    arg4: Kind<Kind<Kind<ForStateT, F>, S>, E>,
    arg5: Kind<Kind<Kind<ForStateT, F>, S>, FF>,
    arg6: Kind<Kind<Kind<ForStateT, F>, S>, G>,
    arg7: Kind<Kind<Kind<ForStateT, F>, S>, H>,
    arg8: Kind<Kind<Kind<ForStateT, F>, S>, I>,
    arg9: (Z) -> Tuple9<A, B, C, D, E, FF, G, H, I>
): StateT<F, S, Z> = StateT.divide<F, S>(DF, MFF).divide(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9) as StateT<F, S, Z>

/**
 * Is the widest divide, with ten StateT values and a function from Z to Tuple10, which sets the
 * arity limit of these overloads.
 */
@JvmName("divide") fun <F, S, A, B, C, D, E, FF, G, H, I, J, Z> divide(
    DF: Divide<F>,
    MFF: Monad<F>,
    arg0: Kind<Kind<Kind<ForStateT, F>, S>, A>,
    arg1: Kind<Kind<Kind<ForStateT, F>, S>, B>,
    arg2: Kind<Kind<Kind<ForStateT, F>, S>, C>,
    arg3: Kind<Kind<Kind<ForStateT, F>, S>, D>,
    arg4: Kind<Kind<Kind<ForStateT, F>, S>, E>,
    arg5: Kind<Kind<Kind<ForStateT, F>, S>, FF>,
    arg6: Kind<Kind<Kind<ForStateT, F>, S>, G>,
    arg7: Kind<Kind<Kind<ForStateT, F>, S>, H>,
    arg8: Kind<Kind<Kind<ForStateT, F>, S>, I>,
    arg9: Kind<Kind<Kind<ForStateT, F>, S>, J>,
    arg10: (Z) -> Tuple10<A, B, C, D, E, FF, G, H, I, J>
): StateT<F, S, Z> = StateT.divide<F, S>(DF, MFF).divide(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10) as StateT<F, S, Z>

// Builds a Divide instance for StateT from the given Divide and Monad of F.
fun <F, S> StateT.Companion.divide(DF: Divide<F>, MFF: Monad<F>): StateTDivideInstance<F, S> =
    object : StateTDivideInstance<F, S> {
        // Returns the DF passed to the factory. The object captures only its two arguments, so
        // each call builds a cheap instance that carries no state from earlier calls.
        override fun DF(): Divide<F> = DF
        // Returns the captured Monad of F, the second value the instance is built with.
        override fun MFF(): Monad<F> = MFF
    }
