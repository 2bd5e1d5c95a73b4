/*
 * Lets the signed-in user edit name, company, position, location, URL and about text, then save
 * them. The user arrives as a serializable intent extra, and its values fill the fields once in
 * onCreate. The save button passes a copy carrying the current field texts to ProfilePresenter.
 * The presenter answers through showMessage and onProfileSaved, and onDestroy tells it to drop
 * pending work.
 */
package com.ixroro.ui.user.profile

import android.os.Bundle
import com.ixroro.App
import com.ixroro.R
import com.ixroro.analytics.Screens
import com.ixroro.extensions.snackbar
import com.ixroro.model.Person
import com.ixroro.ui.base.BaseNavActivity
import com.ixroro.ui.navigation.NavItems
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_profile.*

/**
 * Edits the signed-in user ("extra:logged:in:user") and saves it.
 */
class ProfileActivity : BaseNavActivity(), ProfileContract.View {

    @Inject lateinit var presenter: ProfilePresenter

    override val navItem: NavItems = NavItems.MyAccount
    override val analyticsScreen: Screens = Screens.Profile

    // Read on first use. A missing extra or one that is not a Person makes the cast throw.
    private val user: Person by lazy { intent.getSerializableExtra("extra:logged:in:user") as Person }

    private val component: ProfileComponent by lazy {
        DaggerProfileComponent.builder()
            .profileModule(ProfileModule(this))
            .appComponent(App.component())
            .build()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile)
        // Injection has to come before the save listener can use presenter.
        component.inject(this)
        toolbar.setTitle(R.string.title_profile)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
        toolbar.setNavigationOnClickListener { onBackPressed() }
        name.setText(user.name)
        company.setText(user.company)
        position.setText(user.position)
        location.setText(user.location)
        url.setText(user.url)
        about.setText(user.about)
        save.setOnClickListener {
            // copy keeps every Person field not named here, including username, which the
            // presenter sends with the update.
            presenter.saveProfile(user.copy(name = name.text.toString(), company = company.text.toString(),
                position = position.text.toString(), location = location.text.toString(),
                url = url.text.toString(), about = about.text.toString()))
        }
    }

    // The presenter disposes before super.onDestroy, so a late server reply does not call back
    // into a screen that is going away.
    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun showMessage(message: String) {
        toolbar.snackbar(message)
    }

    // The presenter calls this only in its success branch, so a failed save leaves the screen
    // open.
    override fun onProfileSaved() {
        finish()
    }
}
