// Stand-in for the wiki data host, whose fixed https URLs (ApiManager.MENU_API, ApiManager.ALL_API,
// DetailActivity's ldoe-all.json and the pictures they name) can't be had here. It listens on a free
// local port and becomes the JDK's standard proxy, so those URLs reach it unchanged: it tunnels each
// CONNECT to a local HTTPS server, whose certificate for the data's hosts is made here by the JDK's
// keytool and trusted by the JVM's https connections. Each request gets the file under stubs/ named by
// its path, or 404. Like the host, it answers https alone: a plain http request is closed unanswered.
package datahost;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public class DataHost {
    private static final String[] SCHEMES = {"http", "https"};
    private static SSLContext tls;
    private final HttpsServer server;
    private final ServerSocket proxy;

    public DataHost() throws IOException, GeneralSecurityException, InterruptedException {
        SSLContext context = tls();
        server = HttpsServer.create(new InetSocketAddress("localhost", 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(context));
        server.createContext("/", exchange -> {
            File file = new File("stubs", exchange.getRequestURI().getPath());
            if (file.isFile()) {
                byte[] body = Files.readAllBytes(file.toPath());
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            } else {
                exchange.sendResponseHeaders(404, -1);
            }
            exchange.close();
        });
        server.start();
        proxy = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        run(() -> {
            while (true) {
                Socket client = proxy.accept();
                run(() -> tunnel(client));
            }
        });
        // This replaces the JVM-wide default, so every later HttpsURLConnection trusts only the
        // certificate made here, unlike on a real network; stop clears the proxy properties but
        // leaves this factory in place.
        HttpsURLConnection.setDefaultSSLSocketFactory(context.getSocketFactory());
        for (String scheme : SCHEMES) {
            System.setProperty(scheme + ".proxyHost", "localhost");
            System.setProperty(scheme + ".proxyPort", String.valueOf(proxy.getLocalPort()));
        }
    }

    private interface Job {
        void run() throws IOException;
    }

    /** Runs the job on a daemon thread; it ends quietly when its sockets close. */
    private static void run(Job job) {
        Thread thread = new Thread(() -> {
            try {
                job.run();
            } catch (IOException closed) {
            }
        });
        thread.setDaemon(true);
        thread.start();
    }

    /** Answers a CONNECT, then carries the bytes both ways between the app and the HTTPS server. */
    private void tunnel(Socket client) throws IOException {
        // Every CONNECT is tunnelled to this one server whatever host it names, so a host outside
        // the certificate's two names fails hostname verification instead of being reached.
        try (Socket app = client; Socket host = new Socket(InetAddress.getLoopbackAddress(), server.getAddress().getPort())) {
            StringBuilder head = new StringBuilder();
            while (head.indexOf("\r\n\r\n") < 0) {
                int b = app.getInputStream().read();
                if (b < 0) {
                    return;
                }
                head.append((char) b);
            }
            if (!head.toString().startsWith("CONNECT ")) {
                return;
            }
            app.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            run(() -> {
                app.getInputStream().transferTo(host.getOutputStream());
                host.shutdownOutput();
            });
            host.getInputStream().transferTo(app.getOutputStream());
        }
    }

    /** A TLS context whose key and only trusted certificate are made once per run for the data's hosts. */
    private static synchronized SSLContext tls() throws IOException, GeneralSecurityException, InterruptedException {
        if (tls == null) {
            File store = new File(Files.createTempDirectory("datahost").toFile(), "host.p12");
            Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                    "-keystore", store.getPath(), "-storepass", "datahost", "-keyalg", "RSA", "-dname", "CN=data-host",
                    "-ext", "SAN=dns:data-host.example,dns:ldoe.example", "-validity", "2")
                    .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
            if (keytool.waitFor() != 0) {
                throw new IOException("keytool could not make " + store);
            }
            KeyStore keys = KeyStore.getInstance(store, "datahost".toCharArray());
            store.delete();
            store.getParentFile().delete();
            KeyManagerFactory keyManagers = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
            keyManagers.init(keys, "datahost".toCharArray());
            TrustManagerFactory trustManagers = TrustManagerFactory.getInstance("PKIX", "SunJSSE");
            trustManagers.init(keys);
            tls = SSLContext.getInstance("TLS", "SunJSSE");
            tls.init(keyManagers.getKeyManagers(), trustManagers.getTrustManagers(), null);
        }
        return tls;
    }

    public void stop() throws IOException {
        for (String scheme : SCHEMES) {
            System.clearProperty(scheme + ".proxyHost");
            System.clearProperty(scheme + ".proxyPort");
        }
        proxy.close();
        server.stop(0);
    }
}
