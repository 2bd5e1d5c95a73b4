/*
 * Marker interface for the venue map screen's view; it declares nothing.
 */
package com.ixroro.ui.map

interface VenueMapContract {
    interface View
}
