/*
 * Requests every health path and checks that each answers 200 with a JSON content type, status UP
 * and an empty checks array.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.StringReader;
import java.net.http.HttpResponse;

import javax.json.Json;
import javax.json.JsonObject;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class HealthRoutesTest {

    @BeforeAll
    static void start() {
        TestApplication.start();
    }

    @Test
    void everyHealthPathAnswersWithTheReportersJson() throws Exception {
        for (String path : new String[] { "/q/health", "/q/health/live", "/q/health/ready", "/q/health/group",
                "/q/health/well", "/q/health/started" }) {
            HttpResponse<String> response = TestApplication.get(path);
            assertEquals(200, response.statusCode(), path);
            // Checked by prefix so that a charset parameter after the media type still passes.
            assertTrue(response.headers().firstValue("Content-Type").orElse("").startsWith("application/json"), path);
            JsonObject report = Json.createReader(new StringReader(response.body())).readObject();
            assertEquals("UP", report.getString("status"), path);
            // UP with an empty list means no check was found for any group; adding a check bean
            // will change this.
            assertTrue(report.getJsonArray("checks").isEmpty(), path);
        }
    }
}
