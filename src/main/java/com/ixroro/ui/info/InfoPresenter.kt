/*
 * Presenter for the info screen. It reads the stored config and custom page from PrefManager and
 * hands data refresh to DataManager, reporting results back through the view.
 */
package com.ixroro.ui.info

import com.ixroro.data.PrefManager
import com.ixroro.extensions.disposeIfNeeded
import com.ixroro.manager.DataManager
import com.ixroro.model.Config
import com.ixroro.model.CustomPage

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class InfoPresenter @Inject constructor(
        internal val view: InfoContract.View,
        private val prefManager: PrefManager,
        private val dataManager: DataManager
) : InfoContract.Presenter {

    private val compositeDisposable = CompositeDisposable()

    override fun getEventConfig(): Config? = prefManager.config

    override fun dataRefresh() {
        // On success, the view calls are posted to the main dispatcher, so they run on the UI
        // thread whatever thread DataManager calls back on. The error callback calls showError
        // directly.
        dataManager.dataRefresh(view, {
            GlobalScope.launch(Dispatchers.Main){
                view.hideLoading()
                view.loadData()
            }
        }, {
            view.showError("Ran into an issue trying to get event information. Please logout and try again.")
        })
    }

    fun onDestroy() = compositeDisposable.disposeIfNeeded()


    fun handleEmptyConfig(){
        // Stored preferences are cleared before navigation, so event search starts with clearStack
        // set to true and no saved data.
        prefManager.deleteAll()
        view.openEventSearch(true)
    }

    fun getCustomPage(body: (CustomPage)->Unit ) {
        // body is called only when a custom page is stored, and never with null.
        prefManager.customPage?.let{body(it)}
    }

}
