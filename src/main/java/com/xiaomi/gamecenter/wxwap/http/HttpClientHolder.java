package com.xiaomi.gamecenter.wxwap.http;

import cz.msebera.android.httpclient.impl.client.DefaultHttpClient;

/**
 * Holds the HTTP client whose requests get their host's credentials from
 * AuthCredentialsInterceptor before they go out.
 */
public class HttpClientHolder {
	private final DefaultHttpClient httpClient = new DefaultHttpClient();

	public HttpClientHolder() {
		httpClient.addRequestInterceptor(new AuthCredentialsInterceptor(this), 0);
	}

	public DefaultHttpClient getHttpClient() {
		return httpClient;
	}
}
