/*
 * HTTP DELETE request built on the entity-enclosing base, so a request body can be attached; the
 * URI can be given as an object, as a string, or set later.
 */
package com.xiaomi.gamecenter.wxwap.http;

import cz.msebera.android.httpclient.client.methods.HttpEntityEnclosingRequestBase;

import java.net.URI;

/**
 * DeleteRequest makes a {@code DELETE} request.
 * 
 */
public final class DeleteRequest extends HttpEntityEnclosingRequestBase {

    public final static String METHOD = "DELETE";

    public DeleteRequest() {
        super();
    }

    public DeleteRequest(final URI uri) {
        super();
        setURI(uri);
    }

    /**
     * @throws IllegalArgumentException if the uri is invalid.
     */
    public DeleteRequest(final String uri) {
        super();
        setURI(URI.create(uri));
    }

    @Override
    public String getMethod() {
        return METHOD;
    }

}
