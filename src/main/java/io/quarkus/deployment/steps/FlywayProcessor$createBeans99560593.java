package io.quarkus.deployment.steps;

import io.agroal.api.AgroalDataSource;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import org.flywaydb.core.Flyway;

import java.util.function.Supplier;

/**
 * Startup task that publishes the Flyway instance of the default datasource as "proxykey77". It reads
 * the datasource supplier "proxykey47", so it must run after the Agroal task, and builds Flyway only
 * when the supplier is called, so nothing connects at start.
 */
public class FlywayProcessor$createBeans99560593 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("FlywayProcessor.createBeans");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        // Only the supplier is read here, so no connection opens at start.
        Supplier<AgroalDataSource> dataSource = (Supplier<AgroalDataSource>) context.getValue("proxykey47");
        // Each get builds a new Flyway instance, but all of them share the one lazy pool.
        context.putValue("proxykey77", (Supplier<Flyway>) () -> Flyway.configure().dataSource(dataSource.get()).load());
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {
        };
    }
}
