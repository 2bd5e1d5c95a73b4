// Stand-in for Twitter Kit (com.twitter.sdk.android), which no registry serves: a small working
// replacement whose timelines ask the stand-in server (stubs/server) over HTTPS for their first page
// of tweets, at the addresses of Twitter's API (stubs/server/hosts sends that host there).
package com.twitter.sdk.android.core;

/** Receives the outcome of a request: success with its result, or failure. */
public abstract class Callback<T> {
    public abstract void success(Result<T> result);

    public abstract void failure(TwitterException exception);
}
