/*
 * Marker interface for the Google map screen's view; it declares nothing.
 */
package com.ixroro.ui.map

interface GoogleMapContract {
    interface View
}
