// Stand-in for Twitter Kit (com.twitter.sdk.android), which no registry serves: a small working
// replacement whose timelines ask the stand-in server (stubs/server) over HTTPS for their first page
// of tweets, at the addresses of Twitter's API (stubs/server/hosts sends that host there).
package com.twitter.sdk.android.tweetui;

import com.twitter.sdk.android.core.models.Tweet;
import java.util.List;
import retrofit2.Call;

/** Tweets of one user, by screen name. */
public class UserTimeline extends ApiTimeline<List<Tweet>> {
    private final String screenName;

    UserTimeline(String screenName) {
        this.screenName = screenName;
    }

    @Override
    Call<List<Tweet>> page() {
        return API.userTimeline(screenName);
    }

    @Override
    List<Tweet> tweets(List<Tweet> answer) {
        return answer;
    }

    public static class Builder {
        private String screenName;

        public Builder screenName(String screenName) {
            this.screenName = screenName;
            return this;
        }

        public Builder includeReplies(Boolean includeReplies) {
            return this;
        }

        public Builder includeRetweets(Boolean includeRetweets) {
            return this;
        }

        public UserTimeline build() {
            return new UserTimeline(screenName);
        }
    }
}
