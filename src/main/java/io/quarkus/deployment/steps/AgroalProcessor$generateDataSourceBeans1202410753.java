/*
 * Puts two values into the shared startup context for later tasks: a support record that describes
 * the default datasource, and a supplier for an Agroal pool. The supplier is backed by a
 * LazyValue, so create builds the pool on the first get. A shutdown task registered at deploy time
 * closes the pool only if it was ever built. deploy names the step and hands an empty argument
 * array to deploy_0, which does all the work.
 */
package io.quarkus.deployment.steps;

import io.agroal.api.AgroalDataSource;
import io.agroal.api.configuration.supplier.AgroalDataSourceConfigurationSupplier;
import io.agroal.api.security.NamePrincipal;
import io.agroal.api.security.SimplePassword;
import io.quarkus.agroal.runtime.AgroalRecorder;
import io.quarkus.agroal.runtime.DataSourceJdbcRuntimeConfig;
import io.quarkus.agroal.runtime.DataSourceSupport;
import io.quarkus.arc.impl.LazyValue;
import io.quarkus.datasource.common.runtime.DataSourceUtil;
import io.quarkus.datasource.runtime.DataSourceRuntimeConfig;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

import java.util.Map;
import java.util.function.Supplier;

/**
 * Static-init task that publishes the default PostgreSQL datasource: its DataSourceSupport as
 * "proxykey51", read by SyntheticBeansProcessor.initStatic, and the AgroalDataSource as "proxykey47",
 * read by the Flyway task and SyntheticBeansProcessor.initRuntime. The pool is built from the
 * datasource settings the first time the supplier is called, so nothing connects at start, and is
 * closed at shutdown.
 */
public class AgroalProcessor$generateDataSourceBeans1202410753 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("AgroalProcessor.generateDataSourceBeans");
        // $quarkus$createArray returns a new empty array on each call.
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        AgroalRecorder recorder = new AgroalRecorder();
        // The support record's map holds exactly one entry, keyed by the default datasource name,
        // for a PostgreSQL datasource that uses the org.postgresql.Driver class.
        context.putValue("proxykey51", recorder.dataSourceSupportSupplier(new DataSourceSupport(false, false,
                Map.of(DataSourceUtil.DEFAULT_DATASOURCE_NAME, new DataSourceSupport.Entry(
                        DataSourceUtil.DEFAULT_DATASOURCE_NAME, "postgresql", "org.postgresql.Driver", true)))));
        // LazyValue runs create on the first get and returns that same pool on later gets, so
        // every reader of "proxykey47" shares one pool.
        LazyValue<AgroalDataSource> dataSource = new LazyValue<>(AgroalProcessor$generateDataSourceBeans1202410753::create);
        ((ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext")).addShutdownTask(() -> {
            // Checking isSet keeps shutdown from building a pool just to close it; without this
            // check, a program that never touched the datasource would connect during shutdown.
            if (dataSource.isSet()) {
                dataSource.get().close();
            }
        });
        // The method reference is published rather than the pool, so readers such as the Flyway
        // task trigger create only when they call get.
        context.putValue("proxykey47", (Supplier<AgroalDataSource>) dataSource::get);
    }

    private static AgroalDataSource create() {
        // Credentials come from the runtime datasource root, while the URL and pool sizes come
        // from the JDBC root; Config.readConfig must have filled both.
        DataSourceRuntimeConfig credentials = Config.DataSourcesRuntimeConfig.defaultDataSource;
        DataSourceJdbcRuntimeConfig jdbc = Config.DataSourcesJdbcRuntimeConfig.jdbc;
        try {
            // The pool's minimum and maximum sizes are copied from jdbc.minSize and jdbc.maxSize.
            return AgroalDataSource.from(new AgroalDataSourceConfigurationSupplier()
                    .connectionPoolConfiguration(pool -> pool.minSize(jdbc.minSize).maxSize(jdbc.maxSize)
                            .connectionFactoryConfiguration(factory -> {
                                factory.jdbcUrl(jdbc.url.get());
                                // Username and password are optional: when either is empty, no
                                // principal or credential is set on the factory.
                                credentials.username.map(NamePrincipal::new).ifPresent(factory::principal);
                                credentials.password.map(SimplePassword::new).ifPresent(factory::credential);
                                return factory;
                            })));
        } catch (Throwable undeclared$) {
            // AgroalDataSource.from declares SQLException, which create cannot declare, so
            // rethrow$ sends it on unwrapped.
            throw rethrow$(undeclared$);
        }
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {
        };
    }

    // Rethrows any throwable, checked ones included, without wrapping it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as it is; the
        // RuntimeException return type only lets callers write throw rethrow$(...).
        throw (T) thrown;
    }
}
