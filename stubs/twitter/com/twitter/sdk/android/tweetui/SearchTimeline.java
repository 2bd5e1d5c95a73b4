// Stand-in for Twitter Kit (com.twitter.sdk.android), which no registry serves: a small working
// replacement whose timelines ask the stand-in server (stubs/server) over HTTPS for their first page
// of tweets, at the addresses of Twitter's API (stubs/server/hosts sends that host there).
package com.twitter.sdk.android.tweetui;

import com.twitter.sdk.android.core.models.Tweet;
import java.util.List;
import retrofit2.Call;

/** Tweets matching a search query. */
public class SearchTimeline extends ApiTimeline<SearchTimeline.Search> {
    private final String query;

    SearchTimeline(String query) {
        this.query = query;
    }

    @Override
    Call<Search> page() {
        return API.search(query);
    }

    @Override
    List<Tweet> tweets(Search answer) {
        return answer.statuses;
    }

    /** The answer of a search. */
    static class Search {
        List<Tweet> statuses;
    }

    public static class Builder {
        private String query;

        public Builder query(String query) {
            this.query = query;
            return this;
        }

        public Builder maxItemsPerRequest(Integer maxItemsPerRequest) {
            return this;
        }

        public SearchTimeline build() {
            return new SearchTimeline(query);
        }
    }
}
