/*
 * Configures Vert.x from VertxConfiguration, using the executor stored under proxykey49. It then
 * publishes the result and two event-loop-group suppliers under proxykey56, proxykey57 and
 * proxykey58. The runtime synthetic-bean task reads all three keys, so this task must run after
 * executor setup and before that task.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class VertxCoreProcessor$build1776260624 implements StartupTask {

    @Override
    public void deploy(final StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.build");
        deploy_0(context, $quarkus$createArray());

    }

    public void deploy_0(final StartupContext context, final Object[] args) {
        final io.quarkus.vertx.core.runtime.VertxCoreRecorder recorder = new io.quarkus.vertx.core.runtime.VertxCoreRecorder();
        final io.quarkus.vertx.core.runtime.config.VertxConfiguration config = io.quarkus.runtime.generated.Config.VertxConfiguration;

        // Called in NORMAL launch mode with a new empty ArrayList as the fourth argument. The
        // ExecutorService cast requires proxykey49 to hold one.
        context.putValue("proxykey56",
                recorder.configureVertx(
                        config,
                        io.quarkus.runtime.LaunchMode.NORMAL,
                        (io.quarkus.runtime.ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"),
                        new java.util.ArrayList(),
                        (java.util.concurrent.ExecutorService) context.getValue("proxykey49")));

        // mainSupplier and bossSupplier are called on the same recorder after configureVertx.
        // Their results are what the runtime task later reads as the main and boss event loop
        // groups.
        context.putValue("proxykey57",
                recorder.mainSupplier());

        context.putValue("proxykey58",
                recorder.bossSupplier());
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }
}
