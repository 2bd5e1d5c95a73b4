/*
 * Contract for the custom page; of its three interfaces, only Presenter declares a member.
 */
package com.ixroro.ui.info

interface CustomPageContract {

    interface View

    interface Presenter {
        fun onDestroy()
    }

    interface Model

}
