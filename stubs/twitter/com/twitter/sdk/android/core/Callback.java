// Stand-in for Twitter Kit (com.twitter.sdk.android), used because no registry serves it and the
// service is not rebuilt: timelines answer with no tweets, and nothing is sent to Twitter.
package com.twitter.sdk.android.core;

/** Receives the outcome of a request: success with its result, or failure. */
public abstract class Callback<T> {
    public abstract void success(Result<T> result);

    public abstract void failure(TwitterException exception);
}
