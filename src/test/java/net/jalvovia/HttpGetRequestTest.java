/*
 * Runs HttpGetRequest against a real HTTPS server on the loopback address. startServer makes a
 * one-day RSA key with the JDK's keytool, serves two paths and installs a JVM-wide socket factory
 * that trusts that key for the whole class. The per-test hooks take Conscrypt out and put it back
 * around each test. The tests check the refusal on the main thread, query encoding, a custom
 * header, status and body for both success and 404, and the logged URL.
 */
package net.jalvovia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.Provider;
import java.security.Security;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

@RunWith(RobolectricTestRunner.class)
public class HttpGetRequestTest {
    /**
     * Serves for both the keystore and the key, so it must match the -storepass and -keypass given
     * to keytool.
     */
    private static final char[] PASSWORD = "changeit".toCharArray();
    private static HttpsServer server;
    private static SSLSocketFactory previousFactory;
    private Provider conscrypt;

    // Starts an HTTPS server on the loopback address with a key made now, and trusts that key.
    @BeforeClass
    public static void startServer() throws Exception {
        File dir = Files.createTempDirectory("https-test").toFile();
        File keystore = new File(dir, "server.p12");
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                "-alias", "server", "-keyalg", "RSA", "-keysize", "2048", "-validity", "1", "-dname", "CN=localhost",
                "-ext", "SAN=ip:127.0.0.1", "-storetype", "PKCS12", "-keystore", keystore.getPath(),
                "-storepass", "changeit", "-keypass", "changeit").inheritIO().start();
        assertEquals(0, keytool.waitFor());
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keystore)) {
            keys.load(in, PASSWORD);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, PASSWORD);
        TrustManagerFactory trustManagers = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // The same keystore acts as the trust store, so the context trusts its own self-signed
        // certificate.
        trustManagers.init(keys);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keyManagers.getKeyManagers(), trustManagers.getTrustManagers(), null);

        // Port 0 lets the system choose a free port, which the tests read back through getAddress.
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/echo", exchange -> {
            // Echoes the raw query and the X-Child header joined by a space, so one body shows
            // both. A missing header would appear as the text null.
            byte[] body = (exchange.getRequestURI().getRawQuery() + " " + exchange.getRequestHeaders().getFirst("X-Child"))
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.createContext("/missing", exchange -> {
            byte[] body = "no such word".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(404, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        previousFactory = HttpsURLConnection.getDefaultSSLSocketFactory();
        // JVM-wide: any HttpsURLConnection opened afterwards without a factory of its own trusts
        // the test key; stopServer puts the previous factory back.
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
    }

    @AfterClass
    public static void stopServer() {
        HttpsURLConnection.setDefaultSSLSocketFactory(previousFactory);
        server.stop(0);
    }

    // The JDK's own TLS serves both ends: Robolectric's Conscrypt provider is set aside, as the JDK's key exchange cannot use it.
    @Before
    public void setConscryptAside() {
        conscrypt = Security.getProvider("Conscrypt");
        Security.removeProvider("Conscrypt");
    }

    @After
    public void restoreConscrypt() {
        // Null when Conscrypt was not registered, leaving nothing to restore; otherwise it goes
        // back at position 1, the most preferred.
        if (conscrypt != null) {
            Security.insertProviderAt(conscrypt, 1);
        }
    }

    // A request must not run on the main thread, so the tests run it on another.
    private static HttpResponse executeOffTheMainThread(HttpGetRequest request) throws Exception {
        // supplyAsync runs on the common pool, off the Robolectric main thread. A checked failure
        // is wrapped and comes out of get inside an ExecutionException, and the 20-second limit
        // keeps a hung connection from stalling the test.
        return CompletableFuture.supplyAsync(() -> {
            try {
                return request.execute();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }).get(20, TimeUnit.SECONDS);
    }

    @Test
    public void getSendsEncodedQueryAndHeadersAndReturnsStatusAndBody() throws Exception {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("word", "ibu & ayah");
        params.put("level", "2");
        HttpGetRequest request = new HttpRequestFactory()
                .create("https://127.0.0.1:" + server.getAddress().getPort() + "/echo", params)
                .addHeader("X-Child", "Budi");
        // Under Robolectric the test thread is the main thread, so calling the request directly is
        // refused.
        assertThrows(IllegalStateException.class, request::execute);

        HttpResponse response = executeOffTheMainThread(request);
        assertEquals(200, response.code());
        // With a LinkedHashMap, word comes before level. The space becomes + and & becomes %26, so
        // "ibu & ayah" stays one value.
        assertEquals("word=ibu+%26+ayah&level=2 Budi", response.body());
        assertTrue(ShadowLog.getLogsForTag("FirebaseCrashlytics").stream()
                .anyMatch(log -> log.msg.startsWith("GET Request URL: https://127.0.0.1:")));
    }

    @Test
    public void anErrorStatusIsReturnedWithItsBody() throws Exception {
        HttpGetRequest request = new HttpRequestFactory()
                .create("https://127.0.0.1:" + server.getAddress().getPort() + "/missing", new LinkedHashMap<>());
        HttpResponse response = executeOffTheMainThread(request);
        assertEquals(404, response.code());
        assertEquals("no such word", response.body());
    }
}
