/*
 * Stand-in for the app's API server, which cannot be had here: an HTTPS server on this machine
 * doing the work of the two calls the app makes. POST /register issues a session cookie and
 * answers success; POST /access_logs records the log it is sent. Its key pair comes from the
 * key store named by the standin.keystore setting (made by the build), which the runs also hand
 * the JVM as its trust store. start() points the app's endpoint setting (api.endpoint) at it.
 */
package standin;

import com.bralator.android.util.NetUtils;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class ApiStandInServer {

    public static final String SESSION_COOKIE = "_session";

    /** One request as the server saw it. */
    public static final class Call {
        public final String path;
        public final List<String> userAgents;
        public final String cookie;
        public final Map<?, ?> body;

        Call(String path, List<String> userAgents, String cookie, Map<?, ?> body) {
            this.path = path;
            this.userAgents = userAgents;
            this.cookie = cookie;
            this.body = body;
        }
    }

    private final HttpsServer server;
    private final BlockingQueue<Call> calls = new LinkedBlockingQueue<>();
    private final BlockingQueue<Map<?, ?>> accessLogs = new LinkedBlockingQueue<>();

    private ApiStandInServer(HttpsServer server) {
        this.server = server;
    }

    public static ApiStandInServer start() throws Exception {
        final char[] password = "standin".toCharArray();
        final KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("standin.keystore"))) {
            keyStore.load(in, password);
        }
        final KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password);
        final SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keys.getKeyManagers(), null, null);

        final HttpsServer https = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls));
        final ApiStandInServer standIn = new ApiStandInServer(https);
        https.createContext("/register", standIn::register);
        https.createContext("/access_logs", standIn::accessLog);
        https.start();
        System.setProperty(NetUtils.API_ENDPOINT_SETTING, "localhost:" + https.getAddress().getPort());
        return standIn;
    }

    public void stop() {
        server.stop(0);
    }

    /** The next request, or null when none comes in time. */
    public Call takeCall(long timeoutMillis) throws InterruptedException {
        return calls.poll(timeoutMillis, TimeUnit.MILLISECONDS);
    }

    /** The next access log recorded, or null when none comes in time. */
    public Map<?, ?> takeAccessLog(long timeoutMillis) throws InterruptedException {
        return accessLogs.poll(timeoutMillis, TimeUnit.MILLISECONDS);
    }

    private void register(HttpExchange exchange) throws IOException {
        record(exchange);
        exchange.getResponseHeaders().add("Set-Cookie", SESSION_COOKIE + "=" + UUID.randomUUID() + "; Path=/");
        answer(exchange, 200, "{\"result\":\"success\"}");
    }

    private void accessLog(HttpExchange exchange) throws IOException {
        final Call call = record(exchange);
        if (call.body == null) {
            answer(exchange, 400, "{\"result\":\"error\"}");
            return;
        }
        accessLogs.add(call.body);
        answer(exchange, 200, "{\"result\":\"success\"}");
    }

    private Call record(HttpExchange exchange) throws IOException {
        final Map<?, ?> body = new Gson().fromJson(
                new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8), Map.class);
        final Call call = new Call(exchange.getRequestURI().getPath(),
                exchange.getRequestHeaders().get("User-Agent"),
                exchange.getRequestHeaders().getFirst("Cookie"), body);
        calls.add(call);
        return call;
    }

    private static void answer(HttpExchange exchange, int status, String json) throws IOException {
        final byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
