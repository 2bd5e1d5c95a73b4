// Stand-in for Twitter Kit (com.twitter.sdk.android), which no registry serves: a small working
// replacement whose timelines ask the stand-in server (stubs/server) over HTTPS for their first page
// of tweets, at the addresses of Twitter's API (stubs/server/hosts sends that host there).
package com.twitter.sdk.android.tweetui;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.models.Tweet;
import java.util.List;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** A timeline read from the API: every page asked for is the newest one, which {@link #page} requests. */
abstract class ApiTimeline<T> implements Timeline<Tweet> {
    static final Api API = new Retrofit.Builder()
            .baseUrl("https://api.twitter.com/1.1/")
            .addConverterFactory(MoshiConverterFactory.create())
            .build()
            .create(Api.class);

    interface Api {
        @GET("search/tweets.json")
        Call<SearchTimeline.Search> search(@Query("q") String query);

        @GET("statuses/user_timeline.json")
        Call<List<Tweet>> userTimeline(@Query("screen_name") String screenName);
    }

    /** A new request for the newest page. */
    abstract Call<T> page();

    /** The tweets of a page's answer. */
    abstract List<Tweet> tweets(T answer);

    /** Answers on the main thread (Retrofit's callback executor on Android). */
    @Override
    public void next(Long maxPosition, final Callback<TimelineResult<Tweet>> cb) {
        page().enqueue(new retrofit2.Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                if (response.isSuccessful()) {
                    cb.success(new Result<>(new TimelineResult<>(tweets(response.body())), response));
                } else {
                    cb.failure(new TwitterException("HTTP " + response.code() + " for " + call.request().url()));
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                cb.failure(new TwitterException(t.toString()));
            }
        });
    }
}
