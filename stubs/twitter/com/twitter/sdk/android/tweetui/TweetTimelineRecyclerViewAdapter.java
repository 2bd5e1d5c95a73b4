// Stand-in for Twitter Kit (com.twitter.sdk.android), which no registry serves: a small working
// replacement whose timelines ask the stand-in server (stubs/server) over HTTPS for their first page
// of tweets, at the addresses of Twitter's API (stubs/server/hosts sends that host there).
package com.twitter.sdk.android.tweetui;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.models.Tweet;
import java.util.ArrayList;
import java.util.List;

/** Rows of a timeline's first page, one text row per tweet, styled with the view style. */
public class TweetTimelineRecyclerViewAdapter extends RecyclerView.Adapter<TweetTimelineRecyclerViewAdapter.TweetViewHolder> {
    private final Context context;
    private final int styleResId;
    private final List<Tweet> tweets = new ArrayList<>();

    TweetTimelineRecyclerViewAdapter(Context context, Timeline<Tweet> timeline, int styleResId) {
        this.context = context;
        this.styleResId = styleResId;
        // Only the first page is ever requested, and a failure is ignored, which leaves the list
        // empty; Twitter Kit's adapter loads further pages as the user scrolls.
        timeline.next(null, new Callback<TimelineResult<Tweet>>() {
            @Override
            public void success(Result<TimelineResult<Tweet>> result) {
                tweets.addAll(result.data.items);
                notifyDataSetChanged();
            }

            @Override
            public void failure(TwitterException exception) {
            }
        });
    }

    @Override
    public TweetViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each row is a bare TextView holding only the tweet's text, whereas Twitter Kit's adapter
        // shows a full tweet view.
        return new TweetViewHolder(new TextView(new ContextThemeWrapper(context, styleResId)));
    }

    @Override
    public void onBindViewHolder(TweetViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(tweets.get(position).text);
    }

    @Override
    public int getItemCount() {
        return tweets.size();
    }

    static class TweetViewHolder extends RecyclerView.ViewHolder {
        TweetViewHolder(TextView itemView) {
            super(itemView);
        }
    }

    public static class Builder {
        private final Context context;
        private Timeline<Tweet> timeline;
        private int styleResId;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTimeline(Timeline<Tweet> timeline) {
            this.timeline = timeline;
            return this;
        }

        public Builder setViewStyle(int styleResId) {
            this.styleResId = styleResId;
            return this;
        }

        public TweetTimelineRecyclerViewAdapter build() {
            if (timeline == null) {
                throw new IllegalArgumentException("Timeline must not be null");
            }
            return new TweetTimelineRecyclerViewAdapter(context, timeline, styleResId);
        }
    }
}
