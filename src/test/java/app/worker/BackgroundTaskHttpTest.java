package app.worker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.solretix.crypto.at;
import com.solretix.crypto.dr_2;
import com.solretix.crypto.vj_2;
import com.solretix.crypto.ys;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import h9.CardinalConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

/**
 * Kind 10: the 3-D Secure SDK's HTTPS POST, to a service on this machine that the SDK's setting
 * (cardinal.staging.url) points at.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class BackgroundTaskHttpTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final List<String> received = new ArrayList<>();
    private HttpsServer server;
    private SSLSocketFactory defaultFactory;

    /** One SDK request: what came back to it. */
    static final class Request extends ys {
        String body;
        int code;
        at failure;

        Request(String path, String body, dr_2 type) {
            super(vj_2.a(new CardinalConfig()) + path, headers(), 5000, body, type);
        }

        private static Map<String, Object> headers() {
            Map<String, Object> headers = new HashMap<>();
            headers.put("Content-Type", "application/json");
            headers.put("Accept", "application/json");
            headers.put("charset", "utf-8");
            return headers;
        }

        @Override
        public void g(String body) {
            this.body = body;
        }

        @Override
        public void c(int responseCode) {
            this.code = responseCode;
        }

        @Override
        public void l(Exception error, at kind) {
            this.failure = kind;
        }
    }

    @Before
    public void startService() throws Exception {
        File store = new File(folder.getRoot(), "service.p12");
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-alias", "service",
                "-keyalg", "RSA", "-keysize", "2048", "-dname", "CN=localhost", "-ext", "SAN=ip:127.0.0.1", "-validity", "1",
                "-storetype", "PKCS12", "-keystore", store.getPath(), "-storepass", "changeit", "-keypass", "changeit")
                .redirectErrorStream(true).start();
        keytool.getInputStream().readAllBytes();
        keytool.waitFor();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(store)) {
            keys.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, "changeit".toCharArray());
        TrustManagerFactory trustManagers = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trustManagers.init(keys);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keyManagers.getKeyManagers(), trustManagers.getTrustManagers(), null);

        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/v1/init", exchange -> {
            received.add(exchange.getRequestMethod() + " " + exchange.getRequestHeaders().getFirst("Content-Type") + " "
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] answer = "{\"a\":1}\n{\"b\":2}".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("v-c-correlation-id", "corr-1");
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.createContext("/v1/gone", exchange -> {
            exchange.sendResponseHeaders(410, -1);
            exchange.close();
        });
        server.start();
        System.setProperty("cardinal.staging.url", "https://127.0.0.1:" + server.getAddress().getPort());
        defaultFactory = HttpsURLConnection.getDefaultSSLSocketFactory();
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
    }

    @After
    public void stopService() {
        HttpsURLConnection.setDefaultSSLSocketFactory(defaultFactory);
        System.clearProperty("cardinal.staging.url");
        server.stop(0);
    }

    /** JSON and JOSE bodies are posted; a 200 answer's lines come back, another status as its code, no URL as a failure. */
    @Test
    public void postsTheBodyAndHandsBackTheAnswer() {
        Request json = new Request("/v1/init", "{\"jwt\":\"x\"}", dr_2.JSON);
        new BackgroundTask(json, 10).run();
        assertEquals("{\"a\":1}\n{\"b\":2}\n", json.body);
        assertNull(json.failure);

        Request jose = new Request("/v1/init", "eyJ.e30.sig", dr_2.JOSE);
        new BackgroundTask(jose, 10).run();
        assertEquals("{\"a\":1}\n{\"b\":2}\n", jose.body);
        assertArrayEquals(new String[] {"POST application/json {\"jwt\":\"x\"}", "POST application/json eyJ.e30.sig"}, received.toArray());

        Request gone = new Request("/v1/gone", "{}", dr_2.JSON);
        new BackgroundTask(gone, 10).run();
        assertEquals(410, gone.code);
        assertNull(gone.body);

        // Without the setting there is no URL to post to.
        System.clearProperty("cardinal.staging.url");
        Request unset = new Request("/v1/init", "{}", dr_2.JSON);
        new BackgroundTask(unset, 10).run();
        assertEquals(at.MALFORMED_URL_EXCEPTION, unset.failure);
    }
}
