/*
 * Shows the directory screen: a vertical list of directory rows plus an optional sponsor banner,
 * with the presenter supplied by a lazily built Dagger component. onCreate inflates the layout,
 * injects, then runs setUpViews. setUpViews sets the toolbar title, shows loading, attaches the
 * adapter, fills the banner from the presenter and asks the presenter for valid user types. Rows
 * arrive through updateAdapter, which swaps the adapter contents and hides loading.
 */
package com.ixroro.ui.directory

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixroro.App
import com.ixroro.R
import com.ixroro.SchedLogger
import com.ixroro.analytics.Screens
import com.ixroro.extensions.gone
import com.ixroro.extensions.isNotNullOrBlank
import com.ixroro.extensions.visible
import com.ixroro.model.UserType
import com.ixroro.ui.base.BaseNavActivity
import com.ixroro.ui.navigation.NavItems
import com.ixroro.ui.user.list.UserListActivity
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.ViewHolder
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_directory.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import com.ixroro.extensions.asyncAwait
import com.ixroro.extensions.launchAsync

class DirectoryActivity : BaseNavActivity(), DirectoryContract.View {

    @Inject lateinit var presenter: DirectoryPresenter

    /**
     * One adapter instance is shared by initList, which attaches it, and updateAdapter, which
     * refills it.
     */
    public val groupAdapter by lazy { GroupAdapter<ViewHolder>() }

    override val navItem: NavItems = NavItems.Directory
    override val analyticsScreen: Screens = Screens.Directory

    /**
     * Built on first access in onCreate; DirectoryModule receives this activity.
     */
    private val component: DirectoryComponent by lazy {
        DaggerDirectoryComponent.builder()
                .directoryModule(DirectoryModule(this))
                .appComponent(App.component())
                .build()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_directory)
        // Injection must come before setUpViews, which reads the lateinit presenter; reversing
        // them would throw UninitializedPropertyAccessException.
        component.inject(this)
        setUpViews()
    }

    /**
     * A null list is ignored, so the old rows and the loading indicator stay. Otherwise clear
     * followed by addAll replaces every row, and the work is posted to the main dispatcher because
     * it touches views.
     */
    override fun updateAdapter(results: List<DirectoryItem>?) {
        results?.let {
            GlobalScope.launch(Dispatchers.Main) {
                groupAdapter.clear()
                groupAdapter.addAll(it)
                hideLoading()
            }
        }
    }

    override fun updateBanners() {
        val sponsorBannerImageUrl = presenter.sponsorBannerImageUrl
        // The banner appears only when the image URL is non-blank. It gets a click handler only
        // when the link URL is also non-blank.
        if (sponsorBannerImageUrl.isNotNullOrBlank()) {
            App.component().picasso().load(sponsorBannerImageUrl).into(banner)
            banner.visible()

            val sponsorBannerUrl = presenter.sponsorBannerUrl
            if (sponsorBannerUrl.isNotNullOrBlank()) {
                banner.setOnClickListener { openBrowserWithUri(Uri.parse(sponsorBannerUrl)) }
            }

        } else {
            banner.gone()
        }

    }

    override fun openList(userType: UserType) {
        SchedLogger.d("opening userType ${userType.display}, map key ${userType.mapKey}")
        val intent = Intent(this, UserListActivity::class.java)
        intent.putExtra("extra:user:type", userType)
        launchActivity(UserListActivity::class.java, intent = intent)
    }

    private fun setUpViews() {
        launchAsync {
            toolbar.setTitle(R.string.title_directory)
            showLoading()
            initList()
            updateBanners()
            // User types are requested last, once the adapter is attached and the banner is set.
            asyncAwait {
                presenter.getValidUserTypes()
            }
        }
    }

    private fun initList() {
        val manager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        recycler_view.layoutManager = manager
        recycler_view.adapter = groupAdapter
    }

    private fun openBrowserWithUri(url: Uri) {
        val intent = Intent(Intent.ACTION_VIEW, url)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Without a resolvable handler, such as when no browser is installed, the click does
        // nothing instead of throwing ActivityNotFoundException.
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        }
    }
}
