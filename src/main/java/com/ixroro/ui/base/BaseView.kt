/*
 * Declares the loading, navigation and error callbacks that a screen must provide.
 */
package com.ixroro.ui.base

interface BaseView {
    fun showLoading()
    fun hideLoading()
    fun launchSearch()
    fun launchMyAccount()
    fun launchSchedule()
    fun showError(message: String?)
}
