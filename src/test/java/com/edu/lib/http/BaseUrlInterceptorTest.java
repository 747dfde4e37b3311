/*
 * Runs a real local HTTP server and an OkHttp client with BaseUrlInterceptor. A request carrying
 * the header url=pay must arrive moved from BASE_URL to PAY_BASE_URL without that header, and a
 * request without the header must pass unchanged. The server records each path and header it
 * receives.
 */
package com.edu.lib.http;

import static org.junit.Assert.assertEquals;

import com.edu.lib.http.interceptor.BaseUrlInterceptor;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.junit.Test;

public class BaseUrlInterceptorTest {

    @Test
    public void payHeaderMovesTheRequestToPayBaseUrl() throws Exception {
        List<String> seen = new CopyOnWriteArrayList<>();
        // Port 0 lets the system pick a free port, which is read back below to build both base
        // URLs.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            seen.add(exchange.getRequestURI().getPath() + " url=" + exchange.getRequestHeaders().getFirst("url"));
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        try {
            String host = "http://127.0.0.1:" + server.getAddress().getPort();
            RetrofitManager.BASE_URL = host + "/mobile/";
            RetrofitManager.PAY_BASE_URL = host + "/pay/";
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new BaseUrlInterceptor()).build();
            try (Response r = client.newCall(new Request.Builder().url(host + "/mobile/pay/submit").header("url", "pay").build()).execute()) {
                assertEquals(200, r.code());
            }
            client.newCall(new Request.Builder().url(host + "/mobile/customer/login").build()).execute().close();
            // The pay request keeps its part after /mobile/, so /mobile/pay/submit arrives as
            // /pay/pay/submit.
            assertEquals(List.of("/pay/pay/submit url=null", "/mobile/customer/login url=null"), seen);
        } finally {
            server.stop(0);
        }
    }
}
