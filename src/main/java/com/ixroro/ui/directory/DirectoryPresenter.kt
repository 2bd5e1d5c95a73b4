/*
 * Presenter for the directory screen. It builds the list of user roles to show from the stored
 * role map and the event config, and hands the list to the view. getValidUserTypes refreshes
 * cached data first when the data manager reports it stale, and only in that case asks the view to
 * update its banners on the main dispatcher. The event config read from prefManager must be
 * non-null, or every config read throws.
 */
package com.ixroro.ui.directory

import com.ixroro.data.PrefManager
import com.ixroro.manager.DataManager
import com.ixroro.model.Config
import com.ixroro.model.UserType
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class DirectoryPresenter @Inject constructor(
    val view: DirectoryContract.View,
    val prefManager: PrefManager,
    val dataManager: DataManager
) : DirectoryContract.Presenter {

    override fun getValidUserTypes() {
        if (dataManager.shouldCacheBeRefreshed()) {
            dataManager.dataRefresh(null, onSuccess = {
                updateViewWithData()

                GlobalScope.launch(Dispatchers.Main) {
                    view.updateBanners()
                }
            })
        } else {
            updateViewWithData()
        }
    }

    override val sponsorBannerUrl: String?
        get() = getEventConfig().sponsorUrl

    override val sponsorBannerImageUrl: String?
        get() = getEventConfig().sponsorBanner

    /**
     * Drops the role when its directory is hidden, when the role map has no entry for it, or when
     * its entry is empty after orEmpty; for example, Speaker mapped to an empty value is removed.
     */
    private fun removeRoleIfNecessary(roles: MutableSet<String>, hide: Boolean, role: String) {
        val roleMap = prefManager.roleMap
        if (hide || !roleMap.containsKey(role) || roleMap[role].orEmpty().isEmpty()) {
            roles.remove(role)
        }
    }

    /**
     * The `!!` throws a NullPointerException if no config has been stored yet.
     */
    private fun getEventConfig(): Config =
        prefManager.config!!

    fun updateViewWithData() {
        val eventConfig = getEventConfig()
        val roleMap = prefManager.roleMap

        val validRoles = roleMap.keys.toMutableSet()

        // A role is listed unless its directory is hidden or nobody holds it
        val roles = customOrder.union(validRoles).toMutableSet()

        // Moderator is never listed, even when it has holders.
        roles.remove(UserType.Moderator.role)

        removeRoleIfNecessary(roles, false, UserType.Speaker.role)
        removeRoleIfNecessary(roles, eventConfig.hideArtistDirectory, UserType.Artist.role)
        removeRoleIfNecessary(roles, false, UserType.Sponsor.role)
        removeRoleIfNecessary(roles, eventConfig.hideExhibitorDirectory, UserType.Exhibitor.role)
        removeRoleIfNecessary(roles, eventConfig.hideVolunteerDirectory, UserType.Volunteer.role)
        removeRoleIfNecessary(roles, eventConfig.hideAttendeeDirectory, UserType.Attendee.role)

        // Each remaining role is turned back into a UserType, keeping the set's order.
        val directoryItems = roles
            .asSequence()
            .map { UserType.fromRole(it) }
            .map { DirectoryItem(it, view, eventConfig.strings) }
            .toList()

        view.updateAdapter(directoryItems)
    }

    companion object {
        /**
         * Sets the display order of the known roles.
         */
        private val customOrder = listOf(UserType.Speaker.role, UserType.Artist.role, UserType.Sponsor.role, UserType.Exhibitor.role, UserType.Attendee.role)
    }
}
