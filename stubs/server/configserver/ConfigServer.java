// Stand-in for the app's config server (http://config-server.example:8102/api/), JDK only: serves
// a configuration JSON file at /api/configuration, or 404 when that file is absent.
package configserver;

import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

public final class ConfigServer {
  public static HttpServer start(Path file) throws IOException {
    HttpServer server = HttpServer.create(new InetSocketAddress(8102), 0);
    server.createContext("/api/configuration", exchange -> {
      byte[] body = Files.exists(file) ? Files.readAllBytes(file) : null;
      exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
      if (body != null) exchange.getResponseBody().write(body);
      exchange.close();
    });
    server.start();
    return server;
  }

  public static void main(String[] args) throws IOException {
    start(Path.of("stubs/configuration.json"));
  }
}
