/*
 * Runs real HTTP round trips against a local JDK HttpServer to check which Authorization header
 * HttpClientHolder's client adds from its credentials provider. The server's handler records each
 * request's method, Authorization header and body in arrived, and send returns the newest entry,
 * so each check reads the request it has just made.
 */
package com.xiaomi.gamecenter.wxwap.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.sun.net.httpserver.HttpServer;

import cz.msebera.android.httpclient.auth.AuthScope;
import cz.msebera.android.httpclient.auth.UsernamePasswordCredentials;
import cz.msebera.android.httpclient.client.methods.HttpEntityEnclosingRequestBase;
import cz.msebera.android.httpclient.entity.StringEntity;
import cz.msebera.android.httpclient.impl.client.DefaultHttpClient;
import cz.msebera.android.httpclient.util.EntityUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class HttpClientHolderTest {
    private HttpServer server;
    /** What arrived: method, Authorization header and body of each request. */
    private final List<String[]> arrived = new ArrayList<String[]>();
    private String url;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, and url is built from the port it got.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            in.transferTo(body);
            arrived.add(new String[] { exchange.getRequestMethod(),
                    exchange.getRequestHeaders().getFirst("Authorization"), body.toString("UTF-8") });
            // Length -1 means the response has no body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/orders";
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private String[] send(DefaultHttpClient client, HttpEntityEnclosingRequestBase request)
            throws Exception {
        // Both GET and DELETE carry the same JSON body, so the test also sees that the body
        // arrives with either method.
        request.setEntity(new StringEntity("{\"order\":7}"));
        // Consuming the entity frees the connection for the next request on the same client.
        EntityUtils.consume(client.execute(request).getEntity());
        return arrived.get(arrived.size() - 1);
    }

    @Test
    public void credentialsGoOutAsBearerOrBasicOrNotAtAll() throws Exception {
        DefaultHttpClient client = new HttpClientHolder().getHttpClient();
        // The credentials below apply only to this host and port.
        AuthScope thisServer = new AuthScope("127.0.0.1", server.getAddress().getPort());

        client.getCredentialsProvider().setCredentials(thisServer, new BasicCredentials("token"));
        String[] get = send(client, new GetRequest(url));
        assertEquals("GET", get[0]);
        // A BasicCredentials token goes out as Bearer followed by the bare token.
        assertEquals("Bearer token", get[1]);
        assertEquals("{\"order\":7}", get[2]);

        client.getCredentialsProvider().setCredentials(thisServer,
                new UsernamePasswordCredentials("player", "secret"));
        String[] delete = send(client, new DeleteRequest(url));
        assertEquals("DELETE", delete[0]);
        // UsernamePasswordCredentials go out as Basic, the Base64 of "player:secret".
        assertEquals("Basic cGxheWVyOnNlY3JldA==", delete[1]);
        assertEquals("{\"order\":7}", delete[2]);

        client.getCredentialsProvider().clear();
        // With the provider cleared, no Authorization header is sent, so getFirst gives null.
        assertNull(send(client, new GetRequest(url))[1]);
    }
}
