/*
 * Sends CORS preflight requests to /q/health and checks that the allow headers come back only for
 * the origin that TestApplication sets in quarkus.http.cors.origins.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.http.HttpResponse;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class CorsFilterTest {

    @BeforeAll
    static void start() {
        TestApplication.start();
    }

    @Test
    void preflightGetsTheAllowHeadersOnlyForTheAllowedOrigin() throws Exception {
        HttpResponse<String> allowed = TestApplication.send("OPTIONS", "/q/health",
                "Origin", TestApplication.ALLOWED_ORIGIN, "Access-Control-Request-Method", "GET");
        assertEquals(TestApplication.ALLOWED_ORIGIN,
                allowed.headers().firstValue("Access-Control-Allow-Origin").orElse(null));
        // contains rather than equals, since the header may list several methods.
        assertTrue(allowed.headers().firstValue("Access-Control-Allow-Methods").orElse("").contains("GET"));

        HttpResponse<String> other = TestApplication.send("OPTIONS", "/q/health",
                "Origin", "http://other.example", "Access-Control-Request-Method", "GET");
        // Another origin must get no Access-Control-Allow-Origin header at all, not just a
        // different value.
        assertTrue(other.headers().firstValue("Access-Control-Allow-Origin").isEmpty());
    }
}
