/*
 * Request interceptor that attaches credentials to a request before the server asks for them. It
 * registers a Bearer scheme factory in the context. It then reads the target auth state,
 * credentials provider and target host from that same context. When no scheme has been chosen yet,
 * it looks up credentials for the host and port and stores a matching scheme and those credentials
 * together.
 */
package com.xiaomi.gamecenter.wxwap.http;

import cz.msebera.android.httpclient.HttpException;
import cz.msebera.android.httpclient.HttpHost;
import cz.msebera.android.httpclient.HttpRequest;
import cz.msebera.android.httpclient.HttpRequestInterceptor;
import cz.msebera.android.httpclient.auth.AuthSchemeRegistry;
import cz.msebera.android.httpclient.auth.AuthScope;
import cz.msebera.android.httpclient.auth.AuthState;
import cz.msebera.android.httpclient.auth.Credentials;
import cz.msebera.android.httpclient.client.CredentialsProvider;
import cz.msebera.android.httpclient.client.protocol.ClientContext;
import cz.msebera.android.httpclient.impl.auth.BasicScheme;
import cz.msebera.android.httpclient.protocol.ExecutionContext;
import cz.msebera.android.httpclient.protocol.HttpContext;

import java.io.IOException;

class AuthCredentialsInterceptor implements HttpRequestInterceptor {

	final HttpClientHolder owner;

	AuthCredentialsInterceptor(HttpClientHolder owner) {
		this.owner = owner;
	}

	/**
	 * Preemptively attaches the target host's credentials: Bearer for token
	 * credentials, Basic for any other.
	 */
	@Override
	public void process(HttpRequest request, HttpContext context)
			throws HttpException, IOException {
		// A fresh registry holding only the Bearer factory is built and stored on every call,
		// replacing any registry already kept under that key.
		AuthSchemeRegistry authSchemeRegistry = new AuthSchemeRegistry();
		authSchemeRegistry.register("Bearer", new BearerSchemeFactory());
		context.setAttribute(ClientContext.AUTHSCHEME_REGISTRY,
				authSchemeRegistry);
		// These three attributes are cast and used without checks, so the context must already
		// hold them; a missing one throws NullPointerException.
		AuthState targetAuthState = (AuthState) context
				.getAttribute(ClientContext.TARGET_AUTH_STATE);
		CredentialsProvider credsProvider = (CredentialsProvider) context
				.getAttribute(ClientContext.CREDS_PROVIDER);
		HttpHost targetHost = (HttpHost) context
				.getAttribute(ExecutionContext.HTTP_TARGET_HOST);
		// Acts only while the state has no scheme, so a scheme already chosen is never
		// overwritten.
		if (targetAuthState.getAuthScheme() == null) {

			Credentials creds = credsProvider.getCredentials(new AuthScope(
					targetHost.getHostName(), targetHost.getPort()));
			// BasicCredentials carries a token, so it is paired with the Bearer scheme; null
			// credentials skip both branches and leave the state unchanged.
			if (creds instanceof BasicCredentials) {
				targetAuthState.setAuthScheme(new BearerSchemeFactory.BearerScheme());
				targetAuthState.setCredentials(creds);
			} else {
				if (creds != null) {
					targetAuthState.setAuthScheme(new BasicScheme());
					targetAuthState.setCredentials(creds);
				}
			}
		}
	}
}
