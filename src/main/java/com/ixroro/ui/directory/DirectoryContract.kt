/*
 * Splits the directory screen into a presenter, which holds banner URLs and loads user types, and
 * a view, which renders rows and opens lists.
 */
package com.ixroro.ui.directory

import com.ixroro.model.UserType

interface DirectoryContract {

    interface Model

    interface View {
        fun updateAdapter(results: List<DirectoryItem>?)
        fun updateBanners()
        fun openList(userType: UserType)
    }

    interface Presenter {
        val sponsorBannerImageUrl: String?
        val sponsorBannerUrl: String?

        fun getValidUserTypes()
    }
}
