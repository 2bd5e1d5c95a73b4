package com.ixroro.ui.twitter

import android.view.View
import android.widget.TextView
import com.ixroro.R
import com.ixroro.importAndWait
import com.ixroro.infoRowIntent
import com.ixroro.newDataManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import server.StandInServer

@RunWith(RobolectricTestRunner::class)
class TwitterActivityTest {
    private lateinit var server: StandInServer

    @Before fun start() {
        server = StandInServer.start()
    }

    @After fun stop() = server.stop()

    @Test
    fun theEventsTimelineWithoutTweetsShowsTheEmptyMessage() {
        assertEquals(listOf("done"), newDataManager().importAndWait("https://conf1.events.example"))
        val intent = infoRowIntent(R.id.twitter_item)
        assertEquals(listOf("#confone", "confone"), listOf(intent.getStringExtra(TwitterActivity.EXTRA_HASH_TAG), intent.getStringExtra(TwitterActivity.EXTRA_HANDLE)))
        // The Twitter stand-in answers every timeline with no tweets.
        val twitter = Robolectric.buildActivity(TwitterActivity::class.java, intent).setup().get()
        val empty = twitter.findViewById<TextView>(R.id.empty_message)
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(empty.visibility, twitter.findViewById<View>(R.id.twitter_list).visibility))
        assertEquals("No tweets yet.", empty.text)
    }
}
