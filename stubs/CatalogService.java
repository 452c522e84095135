/*
 * Stand-in for the catalog web service that the app posts to, run as
 * "java stubs/CatalogService.java CATALOG KEYSTORE PASSWORD". It listens on 127.0.0.1, http on
 * port 80 and https on port 443 with the key in KEYSTORE (PKCS12).
 * /webservice/searchitem.php answers the catalog's items, one a line as id|category|name, whose
 * names hold the form field "search" (any case) and whose category is the field "category" when
 * it is sent. /webservice/register.php keeps and prints the posted registration.
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class CatalogService {
	static Path catalog;
	static final List<Map<String, String>> registrations = new ArrayList<>();

	public static void main(String[] args) throws Exception {
		catalog = Path.of(args[0]);
		char[] password = args[2].toCharArray();
		KeyStore keys = KeyStore.getInstance("PKCS12");
		try (FileInputStream in = new FileInputStream(args[1])) {
			keys.load(in, password);
		}
		KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		keyManagers.init(keys, password);
		SSLContext tls = SSLContext.getInstance("TLS");
		tls.init(keyManagers.getKeyManagers(), null, null);
		HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
		https.setHttpsConfigurator(new HttpsConfigurator(tls));
		for (HttpServer server : new HttpServer[] { HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0), https }) {
			server.createContext("/webservice/searchitem.php", CatalogService::search);
			server.createContext("/webservice/register.php", CatalogService::register);
			server.start();
		}
		System.out.println("catalog service listening on 127.0.0.1:80 and :443");
	}

	static Map<String, String> form(HttpExchange exchange) throws IOException {
		Map<String, String> fields = new HashMap<>();
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		for (String pair : body.split("&")) {
			if (pair.isEmpty()) {
				continue;
			}
			String[] nameValue = pair.split("=", 2);
			fields.put(URLDecoder.decode(nameValue[0], StandardCharsets.UTF_8),
					nameValue.length > 1 ? URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8) : "");
		}
		return fields;
	}

	static void search(HttpExchange exchange) throws IOException {
		Map<String, String> fields = form(exchange);
		String search = fields.getOrDefault("search", "").toLowerCase(Locale.ROOT);
		String category = fields.get("category");
		StringBuilder answer = new StringBuilder();
		for (String line : Files.readAllLines(catalog)) {
			String[] item = line.split("\\|", 3);
			if (item.length == 3 && item[2].toLowerCase(Locale.ROOT).contains(search)
					&& (category == null || category.equals(item[1]))) {
				answer.append(line).append('\n');
			}
		}
		reply(exchange, answer.toString());
	}

	static synchronized void register(HttpExchange exchange) throws IOException {
		Map<String, String> fields = form(exchange);
		registrations.add(fields);
		System.out.println("registration " + registrations.size() + ": device_token_id=" + fields.get("device_token_id")
				+ " device_id=" + fields.get("device_id") + " device_type=" + fields.get("device_type")
				+ " customerid=" + fields.get("customerid"));
		reply(exchange, "registered " + registrations.size() + " " + fields.get("device_token_id") + "\n");
	}

	static void reply(HttpExchange exchange, String text) throws IOException {
		byte[] body = text.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
		exchange.sendResponseHeaders(200, body.length);
		exchange.getResponseBody().write(body);
		exchange.close();
	}
}
