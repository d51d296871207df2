/*
 * Stand-in for the photo-editor SDK's licence server, which can't be had here: a small HTTP server
 * on this machine's loopback that refuses every licence, answering each /track request with
 * {"authorized": false}. It keeps the queries it was asked. Its address goes into a licence file's
 * "domains" (a setting), e.g. http://localhost:18089.
 * Alone: java stubs/server/licenceserver/LicenceServer.java [port]
 */
package licenceserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LicenceServer {
    private final HttpServer server;
    private final List<String> queries = new CopyOnWriteArrayList<>();

    public LicenceServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/track", exchange -> {
            queries.add(exchange.getRequestURI().getQuery());
            byte[] body = "{\"authorized\": false}".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * The query strings of the /track requests received so far, in order.
     */
    public List<String> getQueries() {
        return queries;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18089;
        new LicenceServer(port).start();
        System.out.println("Licence server stand-in on port " + port);
    }
}
