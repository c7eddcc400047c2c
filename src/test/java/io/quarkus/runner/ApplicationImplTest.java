/*
 * Starts the in-process program through TestApplication and checks that it answers HTTP and that
 * ArcRecorder.supplierMap holds exactly the expected synthetic-bean keys. Several suppliers are
 * compared by identity with the objects the running program built. Because TestApplication starts
 * only once, both tests share one program and one supplier map.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;
import io.vertx.core.Vertx;
import io.vertx.core.impl.VertxInternal;
import io.vertx.ext.web.Router;

class ApplicationImplTest {

    /**
     * Suffix shared by most supplier keys; OpenApiDocumentService_Bean looks up its OASFilter key
     * with this same suffix.
     */
    private static final String HASH = "_97d170e1550eee4afc0af065b78cda302a97674c";

    @BeforeAll
    static void start() {
        // start is synchronized and guarded by a flag, so every test class calling it here shares
        // a single running program.
        TestApplication.start();
    }

    @Test
    void answersOnItsPortWithNotFoundThroughTheRestHandlerRoute() throws Exception {
        // A 404 shows that the server is bound on the port written back into quarkus.http.port and
        // that an unknown path is answered rather than refused.
        assertEquals(404, TestApplication.get("/nothing").statusCode());
    }

    @Test
    void registersEverySyntheticBeanAndBacksThemWithTheProgramsOwnValues() {
        Map<String, Supplier<?>> suppliers = ArcRecorder.supplierMap;
        // Set equality makes any added or missing key fail; keys with another suffix pair up, for
        // example the core and mutiny PgPool keys, and the Flyway and AgroalDataSource keys.
        assertEquals(Set.of(
                "io_quarkus_smallrye_reactivemessaging_runtime_SmallRyeReactiveMessagingRecorder$SmallRyeReactiveMessagingContext"
                        + HASH,
                "io_quarkus_agroal_runtime_DataSourceSupport" + HASH,
                "io_quarkus_datasource_runtime_DataSourcesHealthSupport" + HASH,
                "io_vertx_core_Vertx" + HASH,
                "io_vertx_pgclient_PgPool_aee89c01c07eb96690b216ec925fce9e6b29f8e2",
                "io_smallrye_context_SmallRyeManagedExecutor" + HASH,
                "io_vertx_ext_web_Router" + HASH,
                "org_flywaydb_core_Flyway_3cb728d15a0a04006cc75d03f784feb2bba9a5fb",
                "java_lang_Object_378331e485730beeab5690cc37406fbaf5d47707",
                "io_netty_channel_EventLoopGroup_680c87c5b8808c6f92499240dd1a2c28387f21e0",
                "io_netty_channel_EventLoopGroup_6dfeb892fe74673f0da1d912091f4301b010770d",
                "io_vertx_mutiny_ext_web_Router" + HASH,
                "org_eclipse_microprofile_openapi_OASFilter" + HASH,
                "io_quarkus_vertx_http_runtime_security_BasicAuthenticationMechanism" + HASH,
                "io_vertx_mutiny_pgclient_PgPool_aee89c01c07eb96690b216ec925fce9e6b29f8e2",
                "io_quarkus_oidc_runtime_TenantConfigBean" + HASH,
                "io_agroal_api_AgroalDataSource_3cb728d15a0a04006cc75d03f784feb2bba9a5fb",
                "io_quarkus_oidc_runtime_DefaultTokenIntrospectionUserInfoCache" + HASH), suppliers.keySet());

        Vertx vertx = (Vertx) suppliers.get("io_vertx_core_Vertx" + HASH).get();
        // assertSame rather than assertEquals: the supplier must hand out the very Vertx instance
        // the core recorder holds.
        assertSame(VertxCoreRecorder.getVertx().get(), vertx);
        Router router = (Router) suppliers.get("io_vertx_ext_web_Router" + HASH).get();
        // The /swagger route must already be on this Router, so the OpenAPI routes are registered
        // on the same router the supplier returns.
        assertTrue(router.getRoutes().stream().anyMatch(route -> "/swagger".equals(route.getPath())));
        // The mutiny Router supplier wraps the core Router, so its delegate must be that identical
        // object.
        assertSame(router,
                ((io.vertx.mutiny.ext.web.Router) suppliers.get("io_vertx_mutiny_ext_web_Router" + HASH).get()).getDelegate());
        // The two EventLoopGroup keys differ only by suffix: this one is the Vertx event loop
        // group, the next the acceptor group read through VertxInternal.
        assertSame(vertx.nettyEventLoopGroup(),
                suppliers.get("io_netty_channel_EventLoopGroup_680c87c5b8808c6f92499240dd1a2c28387f21e0").get());
        assertSame(((VertxInternal) vertx).getAcceptorEventLoopGroup(),
                suppliers.get("io_netty_channel_EventLoopGroup_6dfeb892fe74673f0da1d912091f4301b010770d").get());
        // The Object-typed supplier returns the argument array passed to ApplicationImpl.start,
        // here TestApplication.ARGS.
        assertArrayEquals(TestApplication.ARGS,
                (String[]) suppliers.get("java_lang_Object_378331e485730beeab5690cc37406fbaf5d47707").get());
    }
}
