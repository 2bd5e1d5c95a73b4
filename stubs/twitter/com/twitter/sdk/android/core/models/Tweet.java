// Stand-in for Twitter Kit (com.twitter.sdk.android), used because no registry serves it and the
// service is not rebuilt: timelines answer with no tweets, and nothing is sent to Twitter.
package com.twitter.sdk.android.core.models;

public class Tweet {
    public String text;
}
