// Stand-in for Twitter Kit (com.twitter.sdk.android), used because no registry serves it and the
// service is not rebuilt: timelines answer with no tweets, and nothing is sent to Twitter.
package com.twitter.sdk.android.tweetui;

/** Tweets matching a search query. */
public class SearchTimeline extends EmptyTimeline {
    final String query;
    final Integer maxItemsPerRequest;

    SearchTimeline(String query, Integer maxItemsPerRequest) {
        this.query = query;
        this.maxItemsPerRequest = maxItemsPerRequest;
    }

    public static class Builder {
        private String query;
        private Integer maxItemsPerRequest;

        public Builder query(String query) {
            this.query = query;
            return this;
        }

        public Builder maxItemsPerRequest(Integer maxItemsPerRequest) {
            this.maxItemsPerRequest = maxItemsPerRequest;
            return this;
        }

        public SearchTimeline build() {
            if (query == null) {
                throw new IllegalStateException("query must not be null");
            }
            return new SearchTimeline(query, maxItemsPerRequest);
        }
    }
}
