// Stand-in for Twitter Kit (com.twitter.sdk.android), used because no registry serves it and the
// service is not rebuilt: timelines answer with no tweets, and nothing is sent to Twitter.
package com.twitter.sdk.android.core;

import retrofit2.Response;

/** The data of a successful request and the HTTP response it came with. */
public class Result<T> {
    public final T data;
    public final Response response;

    public Result(T data, Response response) {
        this.data = data;
        this.response = response;
    }
}
