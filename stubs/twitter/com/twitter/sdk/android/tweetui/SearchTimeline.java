// Stand-in for Twitter Kit (com.twitter.sdk.android), used because no registry serves it and the
// service is not rebuilt: timelines answer with no tweets, and nothing is sent to Twitter.
package com.twitter.sdk.android.tweetui;

/** Tweets matching a search query. */
public class SearchTimeline extends EmptyTimeline {
    SearchTimeline() {
    }

    public static class Builder {
        public Builder query(String query) {
            return this;
        }

        public Builder maxItemsPerRequest(Integer maxItemsPerRequest) {
            return this;
        }

        public SearchTimeline build() {
            return new SearchTimeline();
        }
    }
}
