package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.shutdown.ShutdownListener;
import io.quarkus.runtime.shutdown.ShutdownRecorder;

import java.util.ArrayList;
import java.util.List;

/**
 * Startup task that hands the graceful shutdown filter "proxykey166" to the shutdown recorder, which
 * the application runs when it stops. It must run after finalizeRouter, which puts that key.
 */
public class ShutdownBuildSteps$setupShutdown1963081908 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ShutdownBuildSteps.setupShutdown");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        // The capacity is 1 because the graceful shutdown filter is the only listener.
        final List<ShutdownListener> listeners = new ArrayList<>(1);
        // If finalizeRouter put anything other than a ShutdownListener under this key, this cast
        // fails at start.
        listeners.add((ShutdownListener) context.getValue("proxykey166"));
        // The listeners reach the recorder together with Config.ShutdownConfig, which readConfig
        // must already have filled.
        new ShutdownRecorder(Config.ShutdownConfig).setListeners(listeners);
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {
        };
    }
}
