package adsconfig;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the ads config server at http://ads-config.example, which can't be had here: on a
 * free loopback port it answers GET /app/index.php with the fb, unity and enable values it was
 * started with, as JSON; other paths get 404. Point the remote check at it with the system
 * properties http.proxyHost=localhost and http.proxyPort=port().
 */
public class AdsConfigServer {
	private final HttpServer server;
	private volatile int requests;

	public AdsConfigServer(int fb, int unity, int enable) throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		final byte[] body = ("{\"fb\":" + fb + ",\"unity\":" + unity + ",\"enable\":" + enable + "}")
				.getBytes(StandardCharsets.UTF_8);
		server.createContext("/", exchange -> {
			requests++;
			boolean found = exchange.getRequestURI().getPath().equals("/app/index.php");
			exchange.sendResponseHeaders(found ? 200 : 404, found ? body.length : -1);
			try (OutputStream out = exchange.getResponseBody()) {
				if (found) {
					out.write(body);
				}
			}
		});
		server.start();
	}

	public int port() {
		return server.getAddress().getPort();
	}

	public int requests() {
		return requests;
	}

	public void stop() {
		server.stop(0);
	}
}
