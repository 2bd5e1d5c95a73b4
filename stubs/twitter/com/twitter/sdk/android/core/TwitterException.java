// Stand-in for Twitter Kit (com.twitter.sdk.android), which no registry serves: a small working
// replacement whose timelines ask the stand-in server (stubs/server) over HTTPS for their first page
// of tweets, at the addresses of Twitter's API (stubs/server/hosts sends that host there).
package com.twitter.sdk.android.core;

public class TwitterException extends RuntimeException {
    public TwitterException(String message) {
        super(message);
    }
}
