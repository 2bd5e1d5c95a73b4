/*
 * Exposes OptionT's contravariant operations as top-level functions that take the inner type's
 * Contravariant<F> explicitly. Each one builds an instance with OptionT.contravariant(CF), runs
 * the matching instance member on the receiver inside run, and casts the Kind result to OptionT or
 * to a function type.
 */
@file:JvmName("OptionTContravariantInstanceKt")

package arrow.data.extensions.optiont.contravariant

import arrow.Kind
import arrow.data.ForOptionT
import arrow.data.OptionT
import arrow.data.extensions.OptionTContravariantInstance
import arrow.typeclasses.Contravariant

@JvmName("contramap")
fun <F, A, B> Kind<Kind<ForOptionT, F>, A>.contramap(CF: Contravariant<F>, arg1: (B) -> A): OptionT<F, B> =
        OptionT.contravariant(CF).run { this@contramap.contramap<A, B>(arg1) as OptionT<F, B> }

/**
 * The direction reverses: an (A) -> B yields a function from the B-typed OptionT to the A-typed
 * one.
 */
@JvmName("lift1")
fun <F, A, B> lift1(CF: Contravariant<F>, arg0: (A) -> B): (Kind<Kind<ForOptionT, F>, B>) -> Kind<Kind<ForOptionT, F>, A> {
    return OptionT.contravariant(CF).lift(arg0) as (Kind<Kind<ForOptionT, F>, B>) -> Kind<Kind<ForOptionT, F>, A>
}

@JvmName("imap")
fun <F, A, B> Kind<Kind<ForOptionT, F>, A>.imap(CF: Contravariant<F>, arg1: (A) -> B, arg2: (B) -> A): OptionT<F, B> =
        OptionT.contravariant(CF).run { this@imap.imap<A, B>(arg1, arg2) as OptionT<F, B> }

@JvmName("narrow")
fun <F, A, B: A> Kind<Kind<ForOptionT, F>, A>.narrow(CF: Contravariant<F>): OptionT<F, B> =
        OptionT.contravariant(CF).run { this@narrow.narrow<A, B>() as OptionT<F, B> }

/**
 * Nothing is cached: every call creates a new anonymous instance whose CF() returns the captured
 * argument.
 */
fun <F> OptionT.Companion.contravariant(CF: Contravariant<F>): OptionTContravariantInstance<F> = object : OptionTContravariantInstance<F> {
    override fun CF(): Contravariant<F> = CF
}
