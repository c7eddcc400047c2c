/*
 * Keeps one static field per config root, so startup tasks read settings as plain fields.
 * readConfig builds a SmallRyeConfig and registers it with both the Quarkus factory and the
 * MicroProfile resolver. It then creates most roots with ConfigInstantiator. The rest it builds or
 * patches by hand, each from an explicit property read with a fallback. Every field is null until
 * readConfig has run.
 */
package io.quarkus.runtime.generated;

import java.util.Map;

import org.eclipse.microprofile.config.spi.ConfigProviderResolver;

import io.quarkus.agroal.runtime.DataSourcesJdbcRuntimeConfig;
import io.quarkus.datasource.runtime.DataSourceBuildTimeConfig;
import io.quarkus.datasource.runtime.DataSourcesBuildTimeConfig;
import io.quarkus.datasource.runtime.DataSourcesRuntimeConfig;
import io.quarkus.oidc.runtime.OidcConfig;
import io.quarkus.reactive.datasource.runtime.DataSourcesReactiveRuntimeConfig;
import io.quarkus.reactive.pg.client.runtime.DataSourcesReactivePostgreSQLConfig;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.LiveReloadConfig;
import io.quarkus.runtime.ThreadPoolConfig;
import io.quarkus.runtime.TlsConfig;
import io.quarkus.runtime.configuration.ConfigInstantiator;
import io.quarkus.runtime.configuration.ConfigUtils;
import io.quarkus.runtime.configuration.QuarkusConfigFactory;
import io.quarkus.runtime.console.ConsoleRuntimeConfig;
import io.quarkus.runtime.logging.LogBuildTimeConfig;
import io.quarkus.runtime.logging.LogConfig;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.smallrye.openapi.runtime.OpenApiRuntimeConfig;
import io.quarkus.swaggerui.runtime.SwaggerUiRuntimeConfig$$accessor;
import io.quarkus.swaggerui.runtime.SwaggerUiRuntimeConfig;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.HttpHostConfigSource;
import io.smallrye.config.SmallRyeConfig;

/**
 * The config roots that the startup tasks read. readConfig builds the runtime config from
 * application.properties, system properties and the environment, registers it, and fills the roots
 * from it, with the defaults that their items declare; it must run before any task.
 */
public final class Config {

    /**
     * Volatile makes each root assigned by readConfig visible to threads that read the field
     * afterwards.
     */
    public static volatile ThreadPoolConfig ThreadPoolConfig;
    public static volatile VertxConfiguration VertxConfiguration;
    public static volatile HttpBuildTimeConfig HttpBuildTimeConfig;
    public static volatile HttpConfiguration HttpConfiguration;
    public static volatile LiveReloadConfig LiveReloadConfig;
    public static volatile ShutdownConfig ShutdownConfig;
    public static volatile LogConfig LogConfig;
    public static volatile LogBuildTimeConfig LogBuildTimeConfig;
    public static volatile ConsoleRuntimeConfig ConsoleRuntimeConfig;
    public static volatile TlsConfig TlsConfig;
    public static volatile SwaggerUiRuntimeConfig SwaggerUiRuntimeConfig;
    public static volatile OpenApiRuntimeConfig OpenApiRuntimeConfig;
    public static volatile DataSourcesBuildTimeConfig DataSourcesBuildTimeConfig;
    public static volatile DataSourcesRuntimeConfig DataSourcesRuntimeConfig;
    public static volatile DataSourcesJdbcRuntimeConfig DataSourcesJdbcRuntimeConfig;
    public static volatile DataSourcesReactiveRuntimeConfig DataSourcesReactiveRuntimeConfig;
    public static volatile DataSourcesReactivePostgreSQLConfig DataSourcesReactivePostgreSQLConfig;
    public static volatile OidcConfig OidcConfig;

    private Config() {
    }

    public static void readConfig() {
        // HttpHostConfigSource gets ordinal Integer.MIN_VALUE + 100, which is -2147483548. That is
        // near the lowest possible value, so any other source that sets the same property
        // overrides it.
        SmallRyeConfig config = ConfigUtils.configBuilder(true, LaunchMode.NORMAL)
                .withSources(new HttpHostConfigSource(Integer.MIN_VALUE + 100))
                .build();
        // The config is registered in both places, so code that asks either the Quarkus factory or
        // ConfigProvider under this class loader gets the same instance.
        QuarkusConfigFactory.setConfig(config);
        ConfigProviderResolver.instance().registerConfig(config, Thread.currentThread().getContextClassLoader());

        // handleObject builds each root and fills it from the config registered above, so
        // registration must come before these lines.
        ThreadPoolConfig = ConfigInstantiator.handleObject(ThreadPoolConfig::new);
        VertxConfiguration = ConfigInstantiator.handleObject(VertxConfiguration::new);
        HttpBuildTimeConfig = ConfigInstantiator.handleObject(HttpBuildTimeConfig::new);
        HttpConfiguration = ConfigInstantiator.handleObject(HttpConfiguration::new);
        LiveReloadConfig = ConfigInstantiator.handleObject(LiveReloadConfig::new);
        ShutdownConfig = ConfigInstantiator.handleObject(ShutdownConfig::new);
        LogConfig = ConfigInstantiator.handleObject(LogConfig::new);
        LogBuildTimeConfig = ConfigInstantiator.handleObject(LogBuildTimeConfig::new);
        ConsoleRuntimeConfig = ConfigInstantiator.handleObject(ConsoleRuntimeConfig::new);
        TlsConfig = ConfigInstantiator.handleObject(TlsConfig::new);
        // The datasource roots must be created here, before the lines below write into their
        // defaultDataSource groups; moving those writes above would dereference null.
        DataSourcesRuntimeConfig = ConfigInstantiator.handleObject(DataSourcesRuntimeConfig::new);
        DataSourcesJdbcRuntimeConfig = ConfigInstantiator.handleObject(DataSourcesJdbcRuntimeConfig::new);
        DataSourcesReactiveRuntimeConfig = ConfigInstantiator.handleObject(DataSourcesReactiveRuntimeConfig::new);
        DataSourcesReactivePostgreSQLConfig = ConfigInstantiator.handleObject(DataSourcesReactivePostgreSQLConfig::new);
        // OidcConfig must exist before its defaultTenant.authServerUrl is overwritten further
        // down.
        OidcConfig = ConfigInstantiator.handleObject(OidcConfig::new);

        // ConfigInstantiator names a root without a name after its class less "Config", names a group marked
        // ConfigItem.PARENT after its field, skips inherited fields, takes a field without ConfigItem for a group
        // and cannot convert Optional<Set<...>>: what the producers read from the roots that hit those is set here.
        SwaggerUiRuntimeConfig = new SwaggerUiRuntimeConfig();
        // Swagger UI stays on unless quarkus.swagger-ui.enable is set; for example, setting it to
        // false turns the handler off.
        SwaggerUiRuntimeConfig$$accessor.set_enable(SwaggerUiRuntimeConfig,
                config.getOptionalValue("quarkus.swagger-ui.enable", Boolean.class).orElse(true));
        // This root is built entirely by hand, with its default datasource group created before
        // any field is set.
        DataSourcesBuildTimeConfig = new DataSourcesBuildTimeConfig();
        DataSourcesBuildTimeConfig.defaultDataSource = new DataSourceBuildTimeConfig();
        // dbKind stays an Optional with no fallback, so it is empty when the property is absent.
        DataSourcesBuildTimeConfig.defaultDataSource.dbKind = config.getOptionalValue("quarkus.datasource.db-kind",
                String.class);
        // health-exclude falls back to false, so the default datasource is covered by health
        // checks unless the property says otherwise.
        DataSourcesBuildTimeConfig.defaultDataSource.healthExclude = config
                .getOptionalValue("quarkus.datasource.health-exclude", Boolean.class).orElse(false);
        // An empty map instead of null, so code that walks the named datasources finds none.
        DataSourcesBuildTimeConfig.namedDataSources = Map.of();
        // Username and password stay Optional; when either is empty, the Agroal pool is built
        // without it.
        DataSourcesRuntimeConfig.defaultDataSource.username = config.getOptionalValue("quarkus.datasource.username",
                String.class);
        DataSourcesRuntimeConfig.defaultDataSource.password = config.getOptionalValue("quarkus.datasource.password",
                String.class);
        // The reactive URL stays an Optional and is empty when quarkus.datasource.reactive.url is
        // unset.
        DataSourcesReactiveRuntimeConfig.defaultDataSource.url = config
                .getOptionalValue("quarkus.datasource.reactive.url", String.class);
        // The auth server URL is left empty when quarkus.oidc.auth-server-url is absent.
        OidcConfig.defaultTenant.authServerUrl = config.getOptionalValue("quarkus.oidc.auth-server-url", String.class);
        // The OpenAPI root is built by hand, and enable falls back to true when
        // quarkus.smallrye-openapi.enable is unset.
        OpenApiRuntimeConfig = new OpenApiRuntimeConfig();
        OpenApiRuntimeConfig.enable = config.getOptionalValue("quarkus.smallrye-openapi.enable", Boolean.class)
                .orElse(true);
    }
}
