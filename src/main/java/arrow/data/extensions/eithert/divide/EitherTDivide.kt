/*
 * Provides top-level entry points that let callers use the Divide operations on EitherT values by
 * passing the Divide instance for F explicitly. Every function takes that Divide<F> as DF, creates
 * a fresh EitherTDivide through EitherT.Companion.divide at the end of the file, and forwards its
 * arguments to the member with the same arity. The member's result, typed as Kind, is then cast to
 * EitherT. No state is shared between calls, because each call builds its own instance, and the
 * functions can be called in any order.
 */
package arrow.data.extensions.eithert.divide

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
import arrow.data.EitherT
import arrow.data.EitherTPartialOf
import arrow.data.extensions.EitherTDivide
import arrow.typeclasses.Divide

/**
 * Two-value divide. arg2 splits each Z into a Tuple2 whose first part is handled by arg0 and whose
 * second part is handled by arg1. For example, a Z that arg2 maps to Tuple2(x, y) sends x to arg0
 * and y to arg1. Overloads of this name differ in parameter count, so they can share one JVM name.
 */
@JvmName("divide")
fun <F, L, A, B, Z> divide(DF: Divide<F>, arg0: Kind<EitherTPartialOf<F, L>, A>, arg1: Kind<EitherTPartialOf<F, L>, B>, arg2: (Z) -> Tuple2<A, B>): EitherT<F, L, Z> =
        EitherT.divide<F, L>(DF).divide<A, B, Z>(arg0, arg1, arg2) as EitherT<F, L, Z>

/**
 * Pairs two EitherT values under one type, giving Tuple2<A, B>. This is the starting link of the
 * chain that the product1 to product8 extensions extend.
 */
@JvmName("product")
fun <F, L, A, B> Kind<EitherTPartialOf<F, L>, A>.product(DF: Divide<F>, arg1: Kind<EitherTPartialOf<F, L>, B>): EitherT<F, L, Tuple2<A, B>> =
        EitherT.divide<F, L>(DF).run { this@product.product<A, B>(arg1) } as EitherT<F, L, Tuple2<A, B>>

/**
 * After erasure, all product overloads have the same JVM signature: a Kind receiver, a Divide and
 * a Kind. The distinct JvmName values product, product1 to product8 are what let them coexist.
 */
@JvmName("product1")
fun <F, L, A, B, C> Kind<EitherTPartialOf<F, L>, Tuple2<A, B>>.product(DF: Divide<F>, arg1: Kind<EitherTPartialOf<F, L>, C>): EitherT<F, L, Tuple3<A, B, C>> =
        EitherT.divide<F, L>(DF).run { this@product.product<A, B, C>(arg1) } as EitherT<F, L, Tuple3<A, B, C>>

/**
 * Takes a Tuple3 receiver and appends D. In general, productN takes a receiver tuple of N+1
 * elements and returns one of N+2 elements.
 */
@JvmName("product2")
fun <F, L, A, B, C, D> Kind<EitherTPartialOf<F, L>, Tuple3<A, B, C>>.product(DF: Divide<F>, arg1: Kind<EitherTPartialOf<F, L>, D>): EitherT<F, L, Tuple4<A, B, C, D>> =
        EitherT.divide<F, L>(DF).run { this@product.product<A, B, C, D>(arg1) } as EitherT<F, L, Tuple4<A, B, C, D>>

/**
 * Chaining shows the flattening. a.product(DF, b) gives Tuple2, then .product(DF, c) gives Tuple3,
 * then .product(DF, d) gives Tuple4, then .product(DF, e) gives this Tuple5 step, so nested pairs
 * never appear.
 */
@JvmName("product3")
fun <F, L, A, B, C, D, E> Kind<EitherTPartialOf<F, L>, Tuple4<A, B, C, D>>.product(DF: Divide<F>, arg1: Kind<EitherTPartialOf<F, L>, E>): EitherT<F, L, Tuple5<A, B, C, D, E>> =
        EitherT.divide<F, L>(DF).run { this@product.product<A, B, C, D, E>(arg1) } as EitherT<F, L, Tuple5<A, B, C, D, E>>

/**
 * Each step in the chain builds its own EitherTDivide from DF. A chain of k calls therefore
 * creates k instances, all backed by the same DF.
 */
@JvmName("product4")
fun <F, L, A, B, C, D, E, FF> Kind<EitherTPartialOf<F, L>, Tuple5<A, B, C, D, E>>.product(DF: Divide<F>, arg1: Kind<EitherTPartialOf<F, L>, FF>): EitherT<F, L, Tuple6<A, B, C, D, E, FF>> =
        EitherT.divide<F, L>(DF).run { this@product.product<A, B, C, D, E, FF>(arg1) } as EitherT<F, L, Tuple6<A, B, C, D, E, FF>>

/**
 * Appends G to a Tuple6 receiver, giving Tuple7. The type parameter FF stands in for the sixth
 * element type because F already names the wrapped type constructor.
 */
@JvmName("product5")
fun <F, L, A, B, C, D, E, FF, G> Kind<EitherTPartialOf<F, L>, Tuple6<A, B, C, D, E, FF>>.product(DF: Divide<F>, arg1: Kind<EitherTPartialOf<F, L>, G>): EitherT<F, L, Tuple7<A, B, C, D, E, FF, G>> =
        EitherT.divide<F, L>(DF).run { this@product.product<A, B, C, D, E, FF, G>(arg1) } as EitherT<F, L, Tuple7<A, B, C, D, E, FF, G>>

/**
 * Appends H to a Tuple7 receiver, giving Tuple8. The generic arguments are spelled out so the call
 * resolves to the member of matching arity.
 */
@JvmName("product6")
fun <F, L, A, B, C, D, E, FF, G, H> Kind<EitherTPartialOf<F, L>, Tuple7<A, B, C, D, E, FF, G>>.product(DF: Divide<F>, arg1: Kind<EitherTPartialOf<F, L>, H>): EitherT<F, L, Tuple8<A, B, C, D, E, FF, G, H>> =
        EitherT.divide<F, L>(DF).run { this@product.product<A, B, C, D, E, FF, G, H>(arg1) } as EitherT<F, L, Tuple8<A, B, C, D, E, FF, G, H>>

@JvmName("product7")
fun <F, L, A, B, C, D, E, FF, G, H, I> Kind<EitherTPartialOf<F, L>, Tuple8<A, B, C, D, E, FF, G, H>>.product(DF: Divide<F>, arg1: Kind<EitherTPartialOf<F, L>, I>): EitherT<F, L, Tuple9<A, B, C, D, E, FF, G, H, I>> =
        EitherT.divide<F, L>(DF).run { this@product.product<A, B, C, D, E, FF, G, H, I>(arg1) } as EitherT<F, L, Tuple9<A, B, C, D, E, FF, G, H, I>>

/**
 * Last link in the chain: it appends J to a Tuple9, giving Tuple10. No overload here accepts a
 * Tuple10 receiver, so chains end at ten elements.
 */
@JvmName("product8")
fun <F, L, A, B, C, D, E, FF, G, H, I, J> Kind<EitherTPartialOf<F, L>, Tuple9<A, B, C, D, E, FF, G, H, I>>.product(DF: Divide<F>, arg1: Kind<EitherTPartialOf<F, L>, J>): EitherT<F, L, Tuple10<A, B, C, D, E, FF, G, H, I, J>> =
        EitherT.divide<F, L>(DF).run { this@product.product<A, B, C, D, E, FF, G, H, I, J>(arg1) } as EitherT<F, L, Tuple10<A, B, C, D, E, FF, G, H, I, J>>

/**
 * Three-value divide. arg3 splits each Z into Tuple3(a, b, c), and arg0, arg1 and arg2 receive a,
 * b and c in that order.
 */
@JvmName("divide")
fun <F, L, A, B, C, Z> divide(DF: Divide<F>, arg0: Kind<EitherTPartialOf<F, L>, A>, arg1: Kind<EitherTPartialOf<F, L>, B>, arg2: Kind<EitherTPartialOf<F, L>, C>, arg3: (Z) -> Tuple3<A, B, C>): EitherT<F, L, Z> =
        EitherT.divide<F, L>(DF).divide<A, B, C, Z>(arg0, arg1, arg2, arg3) as EitherT<F, L, Z>

/**
 * Four-value divide. The splitting function always comes last, and the tuple's element order
 * matches the order of the EitherT arguments before it.
 */
@JvmName("divide")
fun <F, L, A, B, C, D, Z> divide(DF: Divide<F>, arg0: Kind<EitherTPartialOf<F, L>, A>, arg1: Kind<EitherTPartialOf<F, L>, B>, arg2: Kind<EitherTPartialOf<F, L>, C>, arg3: Kind<EitherTPartialOf<F, L>, D>, arg4: (Z) -> Tuple4<A, B, C, D>): EitherT<F, L, Z> =
        EitherT.divide<F, L>(DF).divide<A, B, C, D, Z>(arg0, arg1, arg2, arg3, arg4) as EitherT<F, L, Z>

/**
 * Five-value divide. It forwards all six arguments unchanged to the instance member of the same
 * arity.
 */
@JvmName("divide")
fun <F, L, A, B, C, D, E, Z> divide(DF: Divide<F>, arg0: Kind<EitherTPartialOf<F, L>, A>, arg1: Kind<EitherTPartialOf<F, L>, B>, arg2: Kind<EitherTPartialOf<F, L>, C>, arg3: Kind<EitherTPartialOf<F, L>, D>, arg4: Kind<EitherTPartialOf<F, L>, E>, arg5: (Z) -> Tuple5<A, B, C, D, E>): EitherT<F, L, Z> =
        EitherT.divide<F, L>(DF).divide<A, B, C, D, E, Z>(arg0, arg1, arg2, arg3, arg4, arg5) as EitherT<F, L, Z>

/**
 * Six-value divide. Tuple position six maps to arg5, whose element type is FF.
 */
@JvmName("divide")
fun <F, L, A, B, C, D, E, FF, Z> divide(DF: Divide<F>, arg0: Kind<EitherTPartialOf<F, L>, A>, arg1: Kind<EitherTPartialOf<F, L>, B>, arg2: Kind<EitherTPartialOf<F, L>, C>, arg3: Kind<EitherTPartialOf<F, L>, D>, arg4: Kind<EitherTPartialOf<F, L>, E>, arg5: Kind<EitherTPartialOf<F, L>, FF>, arg6: (Z) -> Tuple6<A, B, C, D, E, FF>): EitherT<F, L, Z> =
        EitherT.divide<F, L>(DF).divide<A, B, C, D, E, FF, Z>(arg0, arg1, arg2, arg3, arg4, arg5, arg6) as EitherT<F, L, Z>

/**
 * Seven-value divide. arg7 produces Tuple7, and each element goes to arg0 through arg6 by
 * position.
 */
@JvmName("divide")
fun <F, L, A, B, C, D, E, FF, G, Z> divide(DF: Divide<F>, arg0: Kind<EitherTPartialOf<F, L>, A>, arg1: Kind<EitherTPartialOf<F, L>, B>, arg2: Kind<EitherTPartialOf<F, L>, C>, arg3: Kind<EitherTPartialOf<F, L>, D>, arg4: Kind<EitherTPartialOf<F, L>, E>, arg5: Kind<EitherTPartialOf<F, L>, FF>, arg6: Kind<EitherTPartialOf<F, L>, G>, arg7: (Z) -> Tuple7<A, B, C, D, E, FF, G>): EitherT<F, L, Z> =
        EitherT.divide<F, L>(DF).divide<A, B, C, D, E, FF, G, Z>(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7) as EitherT<F, L, Z>

/**
 * Eight-value divide, following the same forwarding and cast as the smaller arities.
 */
@JvmName("divide")
fun <F, L, A, B, C, D, E, FF, G, H, Z> divide(DF: Divide<F>, arg0: Kind<EitherTPartialOf<F, L>, A>, arg1: Kind<EitherTPartialOf<F, L>, B>, arg2: Kind<EitherTPartialOf<F, L>, C>, arg3: Kind<EitherTPartialOf<F, L>, D>, arg4: Kind<EitherTPartialOf<F, L>, E>, arg5: Kind<EitherTPartialOf<F, L>, FF>, arg6: Kind<EitherTPartialOf<F, L>, G>, arg7: Kind<EitherTPartialOf<F, L>, H>, arg8: (Z) -> Tuple8<A, B, C, D, E, FF, G, H>): EitherT<F, L, Z> =
        EitherT.divide<F, L>(DF).divide<A, B, C, D, E, FF, G, H, Z>(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8) as EitherT<F, L, Z>

/**
 * Nine-value divide. arg9 splits Z into nine parts for arg0 through arg8.
 */
@JvmName("divide")
fun <F, L, A, B, C, D, E, FF, G, H, I, Z> divide(DF: Divide<F>, arg0: Kind<EitherTPartialOf<F, L>, A>, arg1: Kind<EitherTPartialOf<F, L>, B>, arg2: Kind<EitherTPartialOf<F, L>, C>, arg3: Kind<EitherTPartialOf<F, L>, D>, arg4: Kind<EitherTPartialOf<F, L>, E>, arg5: Kind<EitherTPartialOf<F, L>, FF>, arg6: Kind<EitherTPartialOf<F, L>, G>, arg7: Kind<EitherTPartialOf<F, L>, H>, arg8: Kind<EitherTPartialOf<F, L>, I>, arg9: (Z) -> Tuple9<A, B, C, D, E, FF, G, H, I>): EitherT<F, L, Z> =
        EitherT.divide<F, L>(DF).divide<A, B, C, D, E, FF, G, H, I, Z>(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9) as EitherT<F, L, Z>

/**
 * Ten-value divide, the largest arity here. It matches Tuple10, the widest tuple type imported.
 */
@JvmName("divide")
fun <F, L, A, B, C, D, E, FF, G, H, I, J, Z> divide(DF: Divide<F>, arg0: Kind<EitherTPartialOf<F, L>, A>, arg1: Kind<EitherTPartialOf<F, L>, B>, arg2: Kind<EitherTPartialOf<F, L>, C>, arg3: Kind<EitherTPartialOf<F, L>, D>, arg4: Kind<EitherTPartialOf<F, L>, E>, arg5: Kind<EitherTPartialOf<F, L>, FF>, arg6: Kind<EitherTPartialOf<F, L>, G>, arg7: Kind<EitherTPartialOf<F, L>, H>, arg8: Kind<EitherTPartialOf<F, L>, I>, arg9: Kind<EitherTPartialOf<F, L>, J>, arg10: (Z) -> Tuple10<A, B, C, D, E, FF, G, H, I, J>): EitherT<F, L, Z> =
        EitherT.divide<F, L>(DF).divide<A, B, C, D, E, FF, G, H, I, J, Z>(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10) as EitherT<F, L, Z>

/**
 * Builds the [EitherTDivide] instance backed by the given [Divide] for [F]; all other members use the interface defaults.
 */
fun <F, L> EitherT.Companion.divide(DF: Divide<F>): EitherTDivide<F, L> =
        object : EitherTDivide<F, L> {
            // Inside the object, the bare name DF in expression position is the captured function
            // parameter, not this member, since calling the member would need parentheses. Every
            // call to this factory therefore returns a new object tied to the Divide it was given.
            override fun DF(): Divide<F> = DF
        }
