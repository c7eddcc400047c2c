package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;

/**
 * Startup task that publishes the worker thread factory as "proxykey31" and the execution context
 * handler as "proxykey27", both read by the executor task, and the event-loop count as "proxykey41",
 * read by openSocket and the PostgreSQL pool. It must run before ThreadPoolSetup.createExecutor.
 */
public class VertxCoreProcessor$createVertxThreadFactory1726315113 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.createVertxThreadFactory");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        VertxCoreRecorder recorder = new VertxCoreRecorder();
        // The launch mode is fixed as NORMAL, the same mode doStart uses for logging.
        context.putValue("proxykey31", recorder.createThreadFactory(LaunchMode.NORMAL));
        context.putValue("proxykey27", recorder.executionContextHandler());
        // The count is computed from VertxConfiguration and published as a supplier. The
        // PostgreSQL pool casts it back to Supplier.
        context.putValue("proxykey41", recorder.calculateEventLoopThreads(Config.VertxConfiguration));
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {
        };
    }
}
