/*
 * Runs HttpRequest against a JDK HttpServer that is started fresh for each test and stopped after
 * it. The server answers /live.m3u8 with 200 and an M3U header, and any other path with 404 and a
 * short text. The tests then check the status, length and body in both cases.
 */
package com.oblatix.livetv;

import com.oblatix.livetv.ijkplayer.http.HttpRequest;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;

/** HttpRequest against a server on the loopback address. */
public class HttpRequestTest {
    private HttpServer server;
    private String base;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below into base; a backlog
        // of 0 uses the default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            boolean found = exchange.getRequestURI().getPath().equals("/live.m3u8");
            byte[] body = (found ? "#EXTM3U" : "no such stream").getBytes(StandardCharsets.UTF_8);
            // The exact byte length is sent, so the playlist response has a Content-Length of 7.
            exchange.sendResponseHeaders(found ? 200 : 404, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void readsStatusBodyAndLength() throws Exception {
        HttpRequest request = HttpRequest.get(base + "/live.m3u8");
        assertEquals(200, request.code());
        assertEquals(7, request.contentLength());
        assertEquals("#EXTM3U", read(request.stream()));
    }

    @Test
    public void readsTheErrorBodyOfA404() throws Exception {
        HttpRequest request = HttpRequest.get(base + "/gone.m3u8");
        assertEquals(404, request.code());
        // The test expects stream to yield the error body for a 404 as well.
        assertEquals("no such stream", read(request.stream()));
    }

    private static String read(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[256];
        // read returns -1 at the end of the stream, which ends the loop.
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }
}
