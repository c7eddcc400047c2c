package io.quarkus.deployment.steps;

import io.quarkus.datasource.common.runtime.DataSourceUtil;
import io.quarkus.reactive.pg.client.runtime.PgPoolRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

import java.util.function.Supplier;

/**
 * Startup task that publishes the reactive PostgreSQL pool of the default datasource as "proxykey99"
 * and its Mutiny variant as "proxykey101". It reads the started Vert.x "proxykey96" and the event-loop
 * count "proxykey41", so it must run after VertxProcessor.build, and before
 * SyntheticBeansProcessor.initRuntime. The pool connects only when a query needs it.
 */
public class ReactivePgClientProcessor$build12533175 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ReactivePgClientProcessor.build");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        PgPoolRecorder recorder = new PgPoolRecorder();
        // The pool reads the reactive URL, which readConfig sets by hand from
        // quarkus.datasource.reactive.url and leaves empty when unset. The shutdown context goes
        // along with it.
        context.putValue("proxykey99",
                recorder.configurePgPool(
                        (RuntimeValue) context.getValue("proxykey96"),
                        (Supplier) context.getValue("proxykey41"),
                        DataSourceUtil.DEFAULT_DATASOURCE_NAME,
                        Config.DataSourcesRuntimeConfig,
                        Config.DataSourcesReactiveRuntimeConfig,
                        Config.DataSourcesReactivePostgreSQLConfig,
                        (ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext")));
        // The Mutiny pool wraps the value put under proxykey99 just above, so this line must come
        // after that one.
        context.putValue("proxykey101", recorder.mutinyPgPool((RuntimeValue) context.getValue("proxykey99")));
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {
        };
    }
}
