/*
 * Drives TwitterActivity through an intent built from the Info row for Twitter, then changed one
 * extra at a time: first with both the hashtag and the handle, then with an empty hashtag, then
 * with an unknown handle. The tweets helper builds a new activity for each call and waits for
 * rows, so each result reflects only the extras set at that moment. The intent is shared and
 * changed in place, so the later steps keep the earlier changes.
 */
package com.ixroro.ui.twitter

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixroro.R
import com.ixroro.idleUntil
import com.ixroro.importAndWait
import com.ixroro.infoRowIntent
import com.ixroro.newDataManager
import com.ixroro.settle
import com.ixroro.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import server.StandInServer

/** J27: the Twitter screen as Info opens it, over the stand-in server's tweets. */
@RunWith(RobolectricTestRunner::class)
class TwitterActivityTest {
    private lateinit var server: StandInServer

    @Before fun start() {
        server = StandInServer.start()
    }

    @After fun stop() = server.stop()

    /** The rows the screen opened with [intent] shows. */
    private fun tweets(intent: Intent): List<String> {
        // Each call builds a new screen, so no rows carry over from a previous intent.
        val list = Robolectric.buildActivity(TwitterActivity::class.java, intent).setup().get().findViewById<RecyclerView>(R.id.twitter_list)
        // settle() runs inside the predicate so that both loading and layout can finish. The
        // assertTrue turns a timeout into a failure instead of an empty list.
        assertTrue(idleUntil { settle(); list.childCount > 0 })
        // texts() reads the row texts that the list shows.
        return texts(list)
    }

    @Test
    fun showsTheTweetsOfTheEventsHashtagsOrOfAHandleAloneAndAnErrorForAnUnknownHandle() {
        assertEquals(listOf("done"), newDataManager().importAndWait("https://conf1.events.example"))
        val intent = infoRowIntent(R.id.twitter_item)
        // The extras hold the hashtag with its "#" and the handle without "@".
        assertEquals(listOf("#confone", "confone"), listOf(intent.getStringExtra(TwitterActivity.EXTRA_HASH_TAG), intent.getStringExtra(TwitterActivity.EXTRA_HANDLE)))
        // "@confone OR #confone": the event's own tweets and those tagged #confone, not other tags'.
        assertEquals(listOf("Doors open at 8:30 in the Main Hall. #confone", "Slides of the opening keynote are up. #ConfOne #kotlin",
            "Thanks to our sponsors, see you next year!"), tweets(intent))

        // A handle alone: that user's timeline.
        intent.putExtra(TwitterActivity.EXTRA_HASH_TAG, "")
        // An empty hashtag, rather than a removed extra, switches the screen to the handle's
        // timeline. That drops the #ConfOne tweet, which had matched only by its tag.
        assertEquals(listOf("Doors open at 8:30 in the Main Hall. #confone", "Thanks to our sponsors, see you next year!"), tweets(intent))

        // The hashtag is still empty from the step above, so only the unknown handle is queried.
        intent.putExtra(TwitterActivity.EXTRA_HANDLE, "nobody")
        val twitter = Robolectric.buildActivity(TwitterActivity::class.java, intent).setup().get()
        val message = twitter.findViewById<TextView>(R.id.empty_message)
        // The failed request completes after setup, so the test waits for the error string to
        // appear.
        assertTrue(idleUntil { message.text == twitter.getString(R.string.message_twitter_error) })
        // The error replaces the list rather than showing beside it.
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(message.visibility, twitter.findViewById<View>(R.id.twitter_list).visibility))
    }
}
