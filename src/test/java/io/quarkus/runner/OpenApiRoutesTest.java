/*
 * Fetches the OpenAPI document through each path, extension, query parameter and Accept header
 * that selects a format. Each response is parsed into a Jackson tree and compared with the JSON
 * one, so only the content has to match, not the layout.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.http.HttpResponse;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.dataformat.yaml.YAMLMapper;

class OpenApiRoutesTest {

    @BeforeAll
    static void start() {
        TestApplication.start();
    }

    @Test
    void servesOneDocumentInTheFormatThatThePathOrTheRequestAsksFor() throws Exception {
        // The JSON document from /swagger.json is the reference the other responses are compared
        // with.
        JsonNode document = document("/swagger.json", "application/json");
        assertEquals("3.0.3", document.get("openapi").asText());
        assertTrue(document.get("paths").isEmpty());
        // Bare /swagger with no Accept header or format parameter answers YAML; the Accept header
        // or format=json switches it to JSON.
        assertEquals(document, document("/swagger", "application/yaml"));
        assertEquals(document, document("/swagger", "application/json", "Accept", "application/json"));
        assertEquals(document, document("/swagger?format=json", "application/json"));
        assertEquals(document, document("/swagger.yaml", "application/yaml"));
        assertEquals(document, document("/swagger.yml", "application/yaml"));
    }

    /**
     * The Content-Type prefix picks the parser, YAMLMapper or ObjectMapper, and both give a
     * JsonNode, so JsonNode equality compares content only.
     */
    private static JsonNode document(String path, String mediaType, String... headers) throws Exception {
        HttpResponse<String> response = TestApplication.get(path, headers);
        assertEquals(200, response.statusCode(), path);
        assertTrue(response.headers().firstValue("Content-Type").orElse("").startsWith(mediaType), path);
        return (mediaType.endsWith("json") ? new ObjectMapper() : new YAMLMapper()).readTree(response.body());
    }
}
