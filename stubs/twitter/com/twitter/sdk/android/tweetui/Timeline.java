// Stand-in for Twitter Kit (com.twitter.sdk.android), used because no registry serves it and the
// service is not rebuilt: timelines answer with no tweets, and nothing is sent to Twitter.
package com.twitter.sdk.android.tweetui;

import com.twitter.sdk.android.core.Callback;

/** A source of tweets read page by page, older pages below maxPosition (null: the newest page). */
public interface Timeline<T> {
    void next(Long maxPosition, Callback<TimelineResult<T>> cb);
}
