/*
 * Checks that after startup the generated Config static fields hold the program's settings for the
 * datasource, JDBC, reactive, OIDC and OpenAPI roots.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Optional;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import io.quarkus.runtime.generated.Config;

class ConfigTest {

    @BeforeAll
    static void start() {
        TestApplication.start();
    }

    @Test
    void settingsOfTheRootsThatTheInstantiatorMissesArrive() {
        // dbKind comes from a build-time root, while the username, password and URLs come from
        // runtime roots; both kinds must be filled.
        assertEquals(Optional.of("postgresql"), Config.DataSourcesBuildTimeConfig.defaultDataSource.dbKind);
        assertEquals(Optional.of("postgres"), Config.DataSourcesRuntimeConfig.defaultDataSource.username);
        assertEquals(Optional.of("postgres"), Config.DataSourcesRuntimeConfig.defaultDataSource.password);
        assertEquals(Optional.of("jdbc:postgresql://localhost:5432/postgres"), Config.DataSourcesJdbcRuntimeConfig.jdbc.url);
        // The reactive URL is the same address without the jdbc: prefix, read from its own root.
        assertEquals(Optional.of("postgresql://localhost:5432/postgres"),
                Config.DataSourcesReactiveRuntimeConfig.defaultDataSource.url);
        assertEquals(Optional.of("http://localhost:8180/realms/quarkus"), Config.OidcConfig.defaultTenant.authServerUrl);
        assertTrue(Config.OpenApiRuntimeConfig.enable);
    }
}
