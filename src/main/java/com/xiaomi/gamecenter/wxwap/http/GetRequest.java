package com.xiaomi.gamecenter.wxwap.http;

import cz.msebera.android.httpclient.client.methods.HttpEntityEnclosingRequestBase;

import java.net.URI;

/**
 * GetRequest makes a {@code GET} request.
 * 
 */
public final class GetRequest extends HttpEntityEnclosingRequestBase {

    /**
     * Extending the entity-enclosing base lets this GET carry a request body, which the stock
     * HttpGet cannot.
     */
    public final static String METHOD = "GET";

    public GetRequest() {
        super();
    }

    public GetRequest(final URI uri) {
        super();
        setURI(uri);
    }

    /**
     * @throws IllegalArgumentException if the uri is invalid.
     */
    public GetRequest(final String uri) {
        super();
        setURI(URI.create(uri));
    }

    @Override
    public String getMethod() {
        return METHOD;
    }

}
