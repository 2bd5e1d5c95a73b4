// Stand-in for Twitter Kit (com.twitter.sdk.android), which no registry serves: a small working
// replacement whose timelines ask the stand-in server (stubs/server) over HTTPS for their first page
// of tweets, at the addresses of Twitter's API (stubs/server/hosts sends that host there).
package com.twitter.sdk.android.tweetui;

import com.twitter.sdk.android.core.Callback;

/** A source of tweets read page by page, older pages below maxPosition (null: the newest page). */
public interface Timeline<T> {
    void next(Long maxPosition, Callback<TimelineResult<T>> cb);
}
