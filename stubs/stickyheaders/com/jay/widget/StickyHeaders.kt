// Small working replacement for the sticky headers layout manager library (com.jay.widget), used
// because no registry serves it. An adapter implements this to say which rows are headers.
package com.jay.widget

interface StickyHeaders {
    fun isStickyHeader(position: Int): Boolean
}
