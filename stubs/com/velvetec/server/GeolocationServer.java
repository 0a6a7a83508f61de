package com.velvetec.server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * A stand-in for the geolocation server, which cannot be had. It listens on loopback, on a port that
 * the system chooses, and takes the SDK client's submission (a POST of JSON). It is the licence
 * server too, so it refuses every licence: each submission is answered with the SDK's
 * "Unauthorized client license" code and a message.
 */
public final class GeolocationServer {
    /** The SDK's code for "Unauthorized client license" (core/ErrorMessages). */
    public static final int UNAUTHORIZED_CLIENT_LICENSE = 607;

    private GeolocationServer() {
    }

    /** Starts the server and returns the URL that takes the submission. */
    public static String start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/geolocation", exchange -> {
            exchange.getRequestBody().readAllBytes();
            boolean post = "POST".equals(exchange.getRequestMethod());
            byte[] reply = ("{\"code\":" + UNAUTHORIZED_CLIENT_LICENSE
                    + ",\"message\":\"Unauthorized client license\"}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(post ? 200 : 405, post ? reply.length : -1);
            try (OutputStream out = exchange.getResponseBody()) {
                if (post) out.write(reply);
            }
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/geolocation";
    }
}
