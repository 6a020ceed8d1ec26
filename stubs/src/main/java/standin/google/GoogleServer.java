/*
 * Stand-in for Google's sign-in (ClientLogin, https://www.google.com/accounts/ClientLogin) and Google
 * Calendar's event feed (https://www.google.com/calendar/feeds/USER@gmail.com/private/full), as Blackbook's
 * Google.java reaches them through the gdata client; it also listens on http://www.google.com, which
 * Blackbook.checkInternetConnection opens. It runs on 127.0.0.1, ports 80 and 443, and writes into its data
 * directory the hosts file and trust store a JVM needs to reach it:
 *   -Djdk.net.hosts.file=DIR/google.hosts -Djavax.net.ssl.trustStore=DIR/google-trust.jks
 * The certificate for www.google.com is made with keytool on the first start and kept in google-key.p12.
 * Events are kept in google-calendar.xml, an Atom feed written and read with the gdata classes.
 */
package standin.google;

import com.google.gdata.client.calendar.CalendarService;
import com.google.gdata.data.DateTime;
import com.google.gdata.data.ExtensionProfile;
import com.google.gdata.data.Link;
import com.google.gdata.data.calendar.CalendarEventEntry;
import com.google.gdata.data.calendar.CalendarEventFeed;
import com.google.gdata.data.extensions.ExtendedProperty;
import com.google.gdata.util.common.xml.XmlWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.StringWriter;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class GoogleServer {

	public static final String HOSTS = "google.hosts";
	public static final String TRUST_STORE = "google-trust.jks";
	private static final String KEY_STORE = "google-key.p12";
	private static final String CALENDAR = "google-calendar.xml";
	private static final String STORE_PASSWORD = "standin";
	private static final String HOST = "www.google.com";

	private final String account;
	private final String password;
	private final String token = UUID.randomUUID().toString();
	private final String feedPath;
	private final File calendarFile;
	private final ExtensionProfile profile = new CalendarService("standin").getExtensionProfile();
	private final CalendarEventFeed feed = new CalendarEventFeed();
	private HttpServer http;
	private HttpsServer https;

	private GoogleServer(String user, String password, File dir) {
		this.account = user + "@gmail.com";
		this.password = password;
		this.feedPath = "/calendar/feeds/" + account + "/private/full";
		this.calendarFile = new File(dir, CALENDAR);
	}

	/** Arguments: user (without @gmail.com), password, optional data directory (default: working directory). */
	public static void main(String[] args) throws Exception {
		start(args[0], args[1], new File(args.length > 2 ? args[2] : "."));
		System.out.println("Google stand-in running for " + args[0] + "@gmail.com");
	}

	public static GoogleServer start(String user, String password) throws Exception {
		return start(user, password, new File("."));
	}

	public static GoogleServer start(String user, String password, File dir) throws Exception {
		dir.mkdirs();
		GoogleServer server = new GoogleServer(user, password, dir);
		if (server.calendarFile.exists()) {
			server.feed.parseAtom(server.profile, new FileInputStream(server.calendarFile));
		}
		Files.writeString(new File(dir, HOSTS).toPath(), "127.0.0.1 " + HOST + "\n");
		SSLContext ssl = sslContext(dir);

		// Blackbook only opens a connection to http://www.google.com
		server.http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
		server.https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
		server.https.setHttpsConfigurator(new HttpsConfigurator(ssl));
		server.https.createContext("/accounts/ClientLogin", server::login);
		server.https.createContext(server.feedPath, server::calendar);
		// No context is registered on the HTTP server, so every request there gets the JDK
		// server's 404, whereas Google's site answers with a page.
		server.http.start();
		server.https.start();
		return server;
	}

	public void stop() {
		http.stop(0);
		https.stop(0);
	}

	// The key pair for www.google.com is made once with keytool; its certificate goes into the trust store.
	private static SSLContext sslContext(File dir) throws Exception {
		File keyFile = new File(dir, KEY_STORE);
		if (!keyFile.exists()) {
			Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
					"-alias", HOST, "-keyalg", "RSA", "-validity", "3650", "-dname", "CN=" + HOST,
					"-ext", "SAN=dns:" + HOST, "-keystore", keyFile.getPath(), "-storepass", STORE_PASSWORD)
					.inheritIO().start();
			if (keytool.waitFor() != 0) {
				throw new IOException("keytool failed");
			}
		}
		KeyStore keys = KeyStore.getInstance("PKCS12");
		keys.load(new FileInputStream(keyFile), STORE_PASSWORD.toCharArray());
		KeyStore trust = KeyStore.getInstance("JKS");
		trust.load(null, null);
		trust.setCertificateEntry(HOST, keys.getCertificate(HOST));
		try (FileOutputStream out = new FileOutputStream(new File(dir, TRUST_STORE))) {
			trust.store(out, STORE_PASSWORD.toCharArray());
		}
		KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		keyManagers.init(keys, STORE_PASSWORD.toCharArray());
		SSLContext ssl = SSLContext.getInstance("TLS");
		ssl.init(keyManagers.getKeyManagers(), null, null);
		return ssl;
	}

	// ClientLogin: a form with Email and Passwd; answers Auth=token, or Error=BadAuthentication.
	private void login(HttpExchange exchange) throws IOException {
		Map<String, String> form = new HashMap<>();
		for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
			String[] field = pair.split("=", 2);
			form.put(URLDecoder.decode(field[0], StandardCharsets.UTF_8),
					field.length > 1 ? URLDecoder.decode(field[1], StandardCharsets.UTF_8) : "");
		}
		// Only Email and Passwd are checked and other ClientLogin fields such as accountType,
		// service and source are ignored; the reply holds only the Auth line, where Google's
		// ClientLogin also sent SID and LSID lines.
		if (account.equals(form.get("Email")) && password.equals(form.get("Passwd"))) {
			send(exchange, 200, "text/plain", "Auth=" + token + "\n");
		} else {
			send(exchange, 403, "text/plain", "Error=BadAuthentication\n");
		}
	}

	// The event feed (GET lists, POST inserts) and its entries by their edit links (PUT updates, DELETE deletes).
	private void calendar(HttpExchange exchange) throws IOException {
		if (!("GoogleLogin auth=" + token).equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
			send(exchange, 401, "text/plain", "Token invalid\n");
			return;
		}
		String method = exchange.getRequestMethod();
		String path = exchange.getRequestURI().getPath();
		List<CalendarEventEntry> entries = feed.getEntries();
		// A GET returns every entry in one response whatever its query string, whereas Google's
		// feed filtered and paged by parameters such as start-min and max-results.
		if (path.equals(feedPath) && method.equals("GET")) {
			send(exchange, 200, atom(writer -> feed.generateAtom(writer, profile)));
			return;
		}
		if (path.equals(feedPath) && method.equals("POST")) {
			CalendarEventEntry entry = read(exchange);
			entry.setId("https://" + HOST + feedPath + "/" + UUID.randomUUID().toString().replace("-", ""));
			entry.setPublished(DateTime.now());
			stamp(entry);
			entries.add(entry);
			save();
			send(exchange, 201, atom(writer -> entry.generateAtom(writer, profile)));
			return;
		}
		for (int i = 0; i < entries.size(); i++) {
			CalendarEventEntry old = entries.get(i);
			if (!old.getId().equals("https://" + HOST + path)) {
				continue;
			}
			if (method.equals("PUT")) {
				CalendarEventEntry entry = read(exchange);
				entry.setId(old.getId());
				entry.setPublished(old.getPublished());
				stamp(entry);
				entries.set(i, entry);
				save();
				send(exchange, 200, atom(writer -> entry.generateAtom(writer, profile)));
			} else if (method.equals("DELETE")) {
				entries.remove(i);
				save();
				send(exchange, 200, "text/plain", "");
			} else {
				send(exchange, 405, "text/plain", "Method not allowed\n");
			}
			return;
		}
		send(exchange, 404, "text/plain", "Not found\n");
	}

	private CalendarEventEntry read(HttpExchange exchange) throws IOException {
		CalendarEventEntry entry = new CalendarEventEntry();
		try {
			entry.parseAtom(profile, exchange.getRequestBody());
		} catch (com.google.gdata.util.ParseException e) {
			throw new IOException(e);
		}
		// Google keeps one extended property per name: the last one sent wins
		Map<String, ExtendedProperty> properties = new LinkedHashMap<>();
		for (ExtendedProperty property : entry.getExtendedProperty()) {
			properties.put(property.getName(), property);
		}
		entry.getExtendedProperty().clear();
		entry.getExtendedProperty().addAll(properties.values());
		return entry;
	}

	private void stamp(CalendarEventEntry entry) {
		entry.setUpdated(DateTime.now());
		entry.getLinks().clear();
		entry.addLink(Link.Rel.ENTRY_EDIT, Link.Type.ATOM, entry.getId());
	}

	private void save() throws IOException {
		Files.writeString(calendarFile.toPath(), atom(writer -> feed.generateAtom(writer, profile)));
	}

	private interface Atom {
		void generate(XmlWriter writer) throws IOException;
	}

	private static String atom(Atom atom) throws IOException {
		StringWriter out = new StringWriter();
		XmlWriter writer = new XmlWriter(out);
		atom.generate(writer);
		writer.flush();
		return out.toString();
	}

	private static void send(HttpExchange exchange, int status, String atom) throws IOException {
		send(exchange, status, "application/atom+xml; charset=UTF-8", atom);
	}

	private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
		exchange.getResponseBody().write(bytes);
		exchange.close();
	}
}
