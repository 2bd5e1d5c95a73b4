// Stand-in for Twitter Kit (com.twitter.sdk.android), used because no registry serves it and the
// service is not rebuilt: timelines answer with no tweets, and nothing is sent to Twitter.
package com.twitter.sdk.android.tweetui;

/** Tweets of one user, by screen name. */
public class UserTimeline extends EmptyTimeline {
    UserTimeline() {
    }

    public static class Builder {
        public Builder screenName(String screenName) {
            return this;
        }

        public Builder includeReplies(Boolean includeReplies) {
            return this;
        }

        public Builder includeRetweets(Boolean includeRetweets) {
            return this;
        }

        public UserTimeline build() {
            return new UserTimeline();
        }
    }
}
