/*
 * Gives the HTTP client a Bearer authentication scheme. newInstance hands out a new BearerScheme
 * each time, and its authenticate turns the credentials' principal name into an "Authorization:
 * Bearer <name>" header; HttpClientHolderTest sees "Bearer token" for the token "token".
 */
package com.xiaomi.gamecenter.wxwap.http;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.HttpRequest;
import cz.msebera.android.httpclient.auth.AUTH;
import cz.msebera.android.httpclient.auth.AuthScheme;
import cz.msebera.android.httpclient.auth.AuthSchemeFactory;
import cz.msebera.android.httpclient.auth.Credentials;
import cz.msebera.android.httpclient.message.BasicHeader;
import cz.msebera.android.httpclient.params.HttpParams;

/**
 * Makes the Bearer scheme, which sends the token of BasicCredentials (its principal name).
 */
public class BearerSchemeFactory implements AuthSchemeFactory {

	@Override
	public AuthScheme newInstance(HttpParams params) {
		return new BearerScheme();
	}

	public static class BearerScheme implements AuthScheme {

		/**
		 * The server's challenge is ignored, so nothing a server sends changes the header.
		 */
		@Override
		public void processChallenge(Header header) {
		}

		@Override
		public String getSchemeName() {
			return "Bearer";
		}

		@Override
		public String getParameter(String name) {
			return null;
		}

		@Override
		public String getRealm() {
			return null;
		}

		@Override
		public boolean isConnectionBased() {
			return false;
		}

		/**
		 * Always complete, because there is no challenge round to wait for before the header can
		 * be sent.
		 */
		@Override
		public boolean isComplete() {
			return true;
		}

		@Override
		public Header authenticate(Credentials credentials, HttpRequest request) {
			return new BasicHeader(AUTH.WWW_AUTH_RESP, "Bearer "
					+ credentials.getUserPrincipal().getName());
		}
	}
}
