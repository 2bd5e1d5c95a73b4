// Small working replacement for groupie's Kotlin Android Extensions part
// (com.xwray.groupie.kotlinandroidextensions), used because no registry serves it. The holder is a
// LayoutContainer, so synthetic view lookups on it go through containerView.
package com.xwray.groupie.kotlinandroidextensions

import android.view.View
import kotlinx.android.extensions.LayoutContainer

open class ViewHolder(override val containerView: View) :
    com.xwray.groupie.ViewHolder(containerView), LayoutContainer
