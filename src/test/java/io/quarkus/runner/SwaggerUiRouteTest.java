/*
 * Checks that the Swagger UI redirects to its slash path, that its index points at the /swagger
 * document, and that its script bundle is served.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.http.HttpResponse;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class SwaggerUiRouteTest {

    @BeforeAll
    static void start() {
        TestApplication.start();
    }

    @Test
    void servesTheUiForThisProgramsDocument() throws Exception {
        HttpResponse<String> redirect = TestApplication.get("/swagger-ui");
        assertEquals(302, redirect.statusCode());
        // The redirect adds the trailing slash so that the UI's relative resource paths resolve
        // under /swagger-ui/.
        assertEquals("/swagger-ui/", redirect.headers().firstValue("Location").orElse(null));

        HttpResponse<String> index = TestApplication.get("/swagger-ui/");
        assertEquals(200, index.statusCode());
        // The index must load the same /swagger document that OpenApiRoutesTest checks.
        assertTrue(index.body().contains("url: '/swagger'"));

        HttpResponse<String> bundle = TestApplication.get("/swagger-ui/swagger-ui-bundle.js");
        assertEquals(200, bundle.statusCode());
        assertTrue(bundle.body().contains("SwaggerUIBundle"));
    }
}
