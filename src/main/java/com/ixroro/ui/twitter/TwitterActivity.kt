/*
 * Shows tweets for a handle, hashtags or both, read from the intent extras. With hashtags it
 * builds a search timeline, with only a handle a user timeline, and otherwise nothing loads. It
 * fetches one page first, and only when that page has tweets does it attach a
 * TweetTimelineRecyclerViewAdapter over the same timeline. Otherwise it shows the empty message,
 * and on failure it first swaps in the error text. The Dagger component is built from the app
 * component and injects before the layout is set.
 */
package com.ixroro.ui.twitter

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
import com.ixroro.ui.base.BaseNavActivity
import com.ixroro.ui.navigation.NavItems
import com.twitter.sdk.android.core.Callback
import com.twitter.sdk.android.core.Result
import com.twitter.sdk.android.core.TwitterException
import com.twitter.sdk.android.core.models.Tweet
import com.twitter.sdk.android.tweetui.SearchTimeline
import com.twitter.sdk.android.tweetui.Timeline
import com.twitter.sdk.android.tweetui.TimelineResult
import com.twitter.sdk.android.tweetui.TweetTimelineRecyclerViewAdapter
import com.twitter.sdk.android.tweetui.UserTimeline

import kotlinx.android.synthetic.main.activity_twitter.*

class TwitterActivity : BaseNavActivity() {
    override val navItem: NavItems = NavItems.Info
    override val analyticsScreen: Screens = Screens.Twitter

    // Read lazily from the launching intent, and null when the extra is missing.
    private val handle by lazy { intent.getStringExtra(EXTRA_HANDLE) }
    private val hashTag by lazy { intent.getStringExtra(EXTRA_HASH_TAG) }

    private val component: TwitterComponent by lazy { DaggerTwitterComponent.builder().appComponent(App.component()).build() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        component.inject(this)

        setContentView(R.layout.activity_twitter)
        toolbar.title = getString(R.string.info_twitter)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
        toolbar.setNavigationOnClickListener { onBackPressed() }

        setUpViews()
    }

    private fun setUpViews() {
        twitter_list.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        // Hash tags (plus the handle, if any) are searched; a handle alone shows that user's timeline
        val timeline: Timeline<Tweet>? = when {
            // Example: hashTag "#kotlin#android" splits to "", "kotlin" and "android", and the
            // blank entry is dropped, giving "#kotlin OR #android". With handle "conf" the query
            // becomes "@conf OR #kotlin OR #android".
            hashTag.isNotNullOrBlank() -> SearchTimeline.Builder()
                .query(
                    hashTag.split("#")
                        .filter { it.isNotNullOrBlank() }
                        .joinToString(" OR ") { "#$it" }
                        .let { if (handle.isNotNullOrBlank()) "@$handle OR $it" else it }
                )
                .maxItemsPerRequest(10)
                .build()
            // Only reached when there are no usable hashtags, so this shows the handle's own
            // timeline, replies and retweets included.
            handle.isNotNullOrBlank() -> UserTimeline.Builder()
                .screenName(handle)
                .includeReplies(true)
                .includeRetweets(true)
                .build()
            else -> null
        }

        // Fetches the first page with a null cursor only to decide which view to show. When
        // timeline is null nothing runs, and both views keep their layout state.
        timeline?.next(null, object : Callback<TimelineResult<Tweet>>() {
            override fun success(result: Result<TimelineResult<Tweet>>?) {
                // A null result, an unsuccessful response or an empty first page all show the
                // empty message and keep whatever text it already has.
                if (result != null && result.response.isSuccessful) {
                    val items = result.data?.items
                    if (items != null && items.isNotEmpty()) {
                        val adapter = TweetTimelineRecyclerViewAdapter.Builder(applicationContext)
                                .setTimeline(timeline)
                                .setViewStyle(R.style.tw__TweetLightWithActionsStyle)
                                .build()
                        twitter_list.adapter = adapter
                        empty_message.gone()
                        twitter_list.visible()
                    } else {
                        empty_message.visible()
                        twitter_list.gone()
                    }
                } else {
                    empty_message.visible()
                    twitter_list.gone()
                }
            }

            override fun failure(exception: TwitterException?) {
                // Only this failure path replaces the empty message text, with the error string.
                empty_message.text = getString(R.string.message_twitter_error)
                SchedLogger.e("Unable to get tweets due to - ${exception?.message}")
                empty_message.visible()
                twitter_list.gone()
            }
        })
    }

    companion object {
        /**
         * Intent keys that callers fill in and that handle and hashTag read back.
         */
        const val EXTRA_HANDLE = "extra:twitter:handle"
        const val EXTRA_HASH_TAG = "extra:twitter:hash:tag"
    }
}
