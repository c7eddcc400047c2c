/*
 * Completes the HTTP router setup. It reads the routers stored under proxykey70 and proxykey164,
 * which the preinitializeRouter and initializeRouter tasks put there, so both of those tasks must
 * run first. It then calls mountFrameworkRouter with both routers and the /q/ prefix, wraps three
 * context handlers as prioritized filters, and passes them to finalizeRouter along with other
 * context values and the live-reload and shutdown config.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.quarkus.vertx.http.runtime.filters.Filters;
import io.quarkus.vertx.http.runtime.filters.GracefulShutdownFilter;
import io.vertx.core.Handler;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.Executor;
import java.util.function.Consumer;
import java.util.function.Supplier;

public class VertxHttpProcessor$finalizeRouter1136011590 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.finalizeRouter");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        HttpBuildTimeConfig config = Config.HttpBuildTimeConfig;
        HttpConfiguration httpConfiguration = Config.HttpConfiguration;
        RuntimeValue<HttpConfiguration> httpConfigurationRuntimeValue = new RuntimeValue<HttpConfiguration>(
                httpConfiguration);
        VertxHttpRecorder recorder = new VertxHttpRecorder(config, httpConfigurationRuntimeValue);
        // This runs before finalizeRouter because the same handler is read back from proxykey166
        // as that call's GracefulShutdownFilter argument.
        context.putValue("proxykey166", recorder.createGracefulShutdownHandler());
        recorder.mountFrameworkRouter(
                (RuntimeValue) context.getValue("proxykey70"),
                (RuntimeValue) context.getValue("proxykey164"),
                "/q/");
        // The capacity of 3 matches the three filters added below. Each filter gets its own
        // priority: 300 for the handler under proxykey23, 200 for proxykey29 and 100 for
        // proxykey32.
        final List<io.quarkus.vertx.http.runtime.filters.Filter> filters = new ArrayList<>(3);
        {
            Filters.SimpleFilter filter = new Filters.SimpleFilter();
            filter.setHandler((Handler) context.getValue("proxykey23"));
            filter.setPriority(300);
            filters.add(filter);
        }
        {
            Filters.SimpleFilter filter = new Filters.SimpleFilter();
            filter.setHandler((Handler) context.getValue("proxykey29"));
            filter.setPriority(200);
            filters.add(filter);
        }
        {
            Filters.SimpleFilter filter = new Filters.SimpleFilter();
            filter.setHandler((Handler) context.getValue("proxykey32"));
            filter.setPriority(100);
            filters.add(filter);
        }

        // Arguments are matched by position. The root path is "/", the launch mode is NORMAL, the
        // boolean is false, one slot gets null and another gets Optional.empty(). proxykey70 and
        // proxykey71 are the router and the Mutiny router built from it in preinitializeRouter.
        recorder.finalizeRouter(
                (BeanContainer) context.getValue("proxykey152"),
                (Consumer) context.getValue("proxykey159"),
                filters,
                (Supplier) context.getValue("proxykey56"),
                Config.LiveReloadConfig,
                Optional.empty(),
                (RuntimeValue) context.getValue("proxykey70"),
                (RuntimeValue) context.getValue("proxykey71"),
                "/",
                LaunchMode.NORMAL,
                false,
                null,
                (GracefulShutdownFilter) context.getValue("proxykey166"),
                Config.ShutdownConfig,
                (Executor) context.getValue("proxykey49"));
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {
        };
    }
}
