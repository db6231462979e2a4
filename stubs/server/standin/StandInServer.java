// Stand-in for the two servers the app talks to, which are not part of this project: the status
// server (a POST with field PName is answered with that package's status from status.txt, empty
// for an unknown package) and the sticker and GIF content server (/<type>/ lists the files of
// content/<type>, one a line; /<type>/<name> answers that file). stubs/hosts points both names
// at this machine. Run it from the project's root: java stubs/server/standin/StandInServer.java [port]
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class StandInServer {
	static final Path HOME = Paths.get("stubs", "server");

	public static HttpServer start(int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
		server.createContext("/", StandInServer::handle);
		server.start();
		return server;
	}

	static void handle(HttpExchange exchange) throws IOException {
		String host = exchange.getRequestHeaders().getFirst("Host");
		byte[] body = host != null && host.startsWith("appstatus.")
				? status(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8))
				: content(exchange.getRequestURI().getPath());
		exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
		if (body != null) {
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		}
		exchange.close();
	}

	/** The status of the package named by the form field PName; empty when the table lacks it. */
	static byte[] status(String form) throws IOException {
		String name = "";
		for (String field : form.split("&")) {
			if (field.startsWith("PName=")) name = URLDecoder.decode(field.substring(6), StandardCharsets.UTF_8);
		}
		for (String line : Files.readAllLines(HOME.resolve("status.txt"))) {
			String[] columns = line.trim().split("\\s+");
			if (columns.length == 2 && columns[0].equals(name)) return columns[1].getBytes(StandardCharsets.UTF_8);
		}
		return new byte[0];
	}

	/** A type's index, or one of its files; null for anything else. */
	static byte[] content(String path) throws IOException {
		String[] parts = path.split("/");
		if (parts.length < 2 || !(parts[1].equals("sticker") || parts[1].equals("gif"))) return null;
		Path folder = HOME.resolve("content").resolve(parts[1]);
		try (Stream<Path> files = Files.list(folder)) {
			if (parts.length == 2) {
				return files.map(f -> f.getFileName() + "\n").sorted().collect(Collectors.joining()).getBytes(StandardCharsets.UTF_8);
			}
			Path file = files.filter(f -> f.getFileName().toString().equals(parts[2])).findFirst().orElse(null);
			return parts.length == 3 && file != null ? Files.readAllBytes(file) : null;
		}
	}

	public static void main(String[] args) throws IOException {
		start(args.length > 0 ? Integer.parseInt(args[0]) : 80);
	}
}
