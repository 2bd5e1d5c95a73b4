/*
 * Lists the people of one role in a vertical RecyclerView and opens a person's detail screen on a
 * tap. onCreate builds the Dagger component, injects the presenter, titles the toolbar from the
 * event strings, attaches a Groupie adapter and asks the presenter for the role. updateAdapter
 * fills the list with UserItem rows. Each row gets this activity as its UserView, so openUser can
 * launch UserDetailActivity with the chosen person.
 */
package com.ixroro.ui.user.list

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixroro.App
import com.ixroro.R
import com.ixroro.analytics.Screens
import com.ixroro.model.Person
import com.ixroro.model.UserType
import com.ixroro.ui.base.BaseNavActivity
import com.ixroro.ui.navigation.NavItems
import com.ixroro.ui.user.detail.UserDetailActivity
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.ViewHolder
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_user_list.*

/**
 * The people of one role ("extra:user:type"); a tap opens the person.
 */
class UserListActivity : BaseNavActivity(), UserListContract.View {

    @Inject lateinit var presenter: UserListPresenter

    override val navItem: NavItems = NavItems.Directory
    override val analyticsScreen: Screens = Screens.UserList

    // Read on first use. If the extra is missing or is not a UserType, the cast throws.
    private val userType: UserType by lazy { intent.getSerializableExtra("extra:user:type") as UserType }

    private val userAdapter by lazy { GroupAdapter<ViewHolder>() }

    // Lazy, so the component is first built when onCreate injects. The module wraps this activity
    // so that Dagger can provide it as the view.
    private val component: UserListComponent by lazy {
        DaggerUserListComponent.builder()
            .userListModule(UserListModule(this))
            .appComponent(App.component())
            .build()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_list)
        // Must run before the next line reads presenter. A lateinit read before injection throws
        // UninitializedPropertyAccessException.
        component.inject(this)
        // The title is the event string found under the role's mapKey, so each role shows its own
        // heading.
        toolbar.title = presenter.getEventStrings().mapString(userType.mapKey)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
        toolbar.setNavigationOnClickListener { onBackPressed() }
        recycler_view.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        recycler_view.adapter = userAdapter
        presenter.fetchRole(userType)
    }

    // Clearing first means each call replaces the whole list instead of appending to it.
    override fun updateAdapter(users: List<Person>) {
        userAdapter.clear()
        userAdapter.addAll(users.map { UserItem(it, this) })
    }

    override fun openUser(person: Person, view: View) {
        val intent = Intent(this, UserDetailActivity::class.java)
        // The person travels to the detail screen in the intent under UserDetailActivity.extra.
        intent.putExtra(UserDetailActivity.extra, person)
        launchActivity(UserDetailActivity::class.java, intent = intent)
    }
}
