package com.ixroro.network;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * While a host (an event's base URL) is set, every request goes to that URL's scheme, host and
 * port; path and query stay. With none set, or one that is not a URL, requests pass unchanged.
 */
public final class HostSelectionInterceptor implements Interceptor {
  private volatile String host;

  public String getHost() {
    return host;
  }

  public void setHost(String host) {
    this.host = host;
  }

  @Override
  public Response intercept(Chain chain) throws IOException {
    Request request = chain.request();
    String currentHost = host;
    HttpUrl base = currentHost == null ? null : HttpUrl.parse(currentHost);
    if (base != null) {
      HttpUrl url = request.url().newBuilder()
          .scheme(base.scheme())
          .host(base.host())
          .port(base.port())
          .build();
      request = request.newBuilder().url(url).build();
    }
    return chain.proceed(request);
  }
}
