package io.quarkus.runner;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

/**
 * Starts the program in-process from ApplicationImpl once for the whole test run, on a free port
 * and with CORS allowed for one origin, and sends it requests.
 */
final class TestApplication {

    static final String[] ARGS = { "--from-test" };
    static final String ALLOWED_ORIGIN = "http://allowed.example";

    private static final HttpClient CLIENT = HttpClient.newHttpClient();
    /**
     * This flag is read and set only inside synchronized start, so the program starts once per JVM
     * however many test classes call start.
     */
    private static boolean started;

    private TestApplication() {
    }

    static synchronized void start() {
        if (!started) {
            // with port 0 the recorder binds a free port and writes it back into quarkus.http.port
            System.setProperty("quarkus.http.port", "0");
            // These properties must be set before ApplicationImpl starts, or the running program
            // would not see them.
            System.setProperty("quarkus.http.cors", "true");
            System.setProperty("quarkus.http.cors.origins", ALLOWED_ORIGIN);
            new ApplicationImpl().start(ARGS);
            started = true;
        }
    }

    static HttpResponse<String> send(String method, String path, String... headers) throws Exception {
        // The port is read back from the property, so send only works after start has written the
        // bound port.
        HttpRequest.Builder request = HttpRequest
                .newBuilder(URI.create("http://localhost:" + System.getProperty("quarkus.http.port") + path))
                .method(method, HttpRequest.BodyPublishers.noBody());
        // HttpRequest.Builder.headers rejects an empty array. Pairs are name then value, so an odd
        // count is rejected too.
        if (headers.length > 0) {
            request.headers(headers);
        }
        return CLIENT.send(request.build(), HttpResponse.BodyHandlers.ofString());
    }

    static HttpResponse<String> get(String path, String... headers) throws Exception {
        return send("GET", path, headers);
    }
}
