// Stand-in for Twitter Kit (com.twitter.sdk.android), used because no registry serves it and the
// service is not rebuilt: timelines answer with no tweets, and nothing is sent to Twitter.
package com.twitter.sdk.android.tweetui;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.models.Tweet;
import java.util.Collections;
import retrofit2.Response;

/** A timeline whose every page succeeds with no tweets. */
abstract class EmptyTimeline implements Timeline<Tweet> {
    @Override
    public void next(Long maxPosition, Callback<TimelineResult<Tweet>> cb) {
        TimelineResult<Tweet> page = new TimelineResult<>(Collections.<Tweet>emptyList());
        cb.success(new Result<>(page, Response.success(null)));
    }
}
