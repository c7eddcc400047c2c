/*
 * Configures Vert.x through a VertxRecorder, using the Supplier under proxykey56, two new empty
 * maps, NORMAL launch mode and the ShutdownContext. It then calls forceStart and stores the result
 * under proxykey96 for other tasks to read.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.runtime.VertxRecorder;

import java.util.HashMap;
import java.util.function.Supplier;

public class VertxProcessor$build609260703 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxProcessor.build");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        VertxRecorder recorder = new VertxRecorder();
        recorder.configureVertx(
                (Supplier) context.getValue("proxykey56"),
                new HashMap<>(),
                LaunchMode.NORMAL,
                (ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"),
                new HashMap<>());
        // forceStart runs only after configureVertx and reads the same proxykey56 Supplier that
        // the configure call received.
        context.putValue("proxykey96", recorder.forceStart((Supplier) context.getValue("proxykey56")));
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {
        };
    }
}
