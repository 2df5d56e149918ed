/*
 * Starts two local JDK HTTP servers that answer with their own name and the request's platform
 * header as JSON. It then builds a service against each base URL in turn. This checks that
 * ServiceFactory.build uses the base URL set most recently before the call, and that headers added
 * by the interceptor reach the server.
 */
package com.evlador.library.http.client;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import retrofit2.http.GET;
import rx.Observable;

public class ServiceFactoryTest {

    interface EchoService {
        @GET("echo")
        Observable<Echo> echo();
    }

    /**
     * Fields are named as the keys the echo handler writes, so the parsed response lands in them.
     */
    static class Echo {
        String server;
        String header;
    }

    private HttpServer a;
    private HttpServer b;

    private static HttpServer start(final String name) throws Exception {
        // Port 0 lets the system choose a free port, which url reads back through getAddress;
        // backlog 0 means the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/echo", exchange -> {
            // Without a platform header, getFirst gives null and the concatenation writes the text
            // null, so the header assertion would fail.
            byte[] body = ("{\"server\":\"" + name + "\",\"header\":\""
                    + exchange.getRequestHeaders().getFirst("platform") + "\"}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            // The length must be the byte count, not the character count, for the fixed-length
            // body to be complete.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }

    private static String url(HttpServer server) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @After
    public void stop() {
        a.stop(0);
        b.stop(0);
    }

    @Test
    public void buildsAgainstTheBaseUrlSetLastAndAppliesTheHeaderInterceptor() throws Exception {
        a = start("a");
        b = start("b");
        ServiceFactory.HeaderInterceptor headers = builder -> builder.addHeader("platform", "android");

        // The base URL is static state, so each build must follow its own setBaseUrl for the two
        // responses to come from different servers.
        ServiceFactory.setBaseUrl(url(a));
        // toBlocking().first() waits for the single response, so the assertions see the parsed
        // reply.
        Echo first = ServiceFactory.build(headers).create(EchoService.class).echo().toBlocking().first();
        ServiceFactory.setBaseUrl(url(b));
        Echo second = ServiceFactory.build(headers).create(EchoService.class).echo().toBlocking().first();

        assertEquals("a", first.server);
        assertEquals("b", second.server);
        assertEquals("android", second.header);
    }
}
