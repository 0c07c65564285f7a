/*
 * Credentials that carry one token as the user principal's name and return no password; the
 * interceptor recognizes this type and sends it with the Bearer scheme.
 */
package com.xiaomi.gamecenter.wxwap.http;

import cz.msebera.android.httpclient.auth.BasicUserPrincipal;
import cz.msebera.android.httpclient.auth.Credentials;

import java.security.Principal;

public class BasicCredentials implements Credentials {
	private Principal principal;

	public BasicCredentials(String token) {
		this.principal = new BasicUserPrincipal(token);
	}

	@Override
	public Principal getUserPrincipal() {
		return principal;
	}

	@Override
	public String getPassword() {
		return null;
	}
}
