/*
 * Builds the runtime executor from the thread-pool config and stores it in the startup context
 * under proxykey49. The Vert.x build task reads it there as an ExecutorService, so this task must
 * run first. It needs the ShutdownContext, proxykey31 and proxykey27 to be in context beforehand.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class ThreadPoolSetup$createExecutor2117483448 implements StartupTask {

    @Override
    public void deploy(final StartupContext context) {
        context.setCurrentBuildStepName("ThreadPoolSetup.createExecutor");
        deploy_0(context, $quarkus$createArray());

    }

    public void deploy_0(final StartupContext context, final Object[] args) {
        final io.quarkus.runtime.ThreadPoolConfig config = io.quarkus.runtime.generated.Config.ThreadPoolConfig;
        final io.quarkus.runtime.ExecutorRecorder recorder = new io.quarkus.runtime.ExecutorRecorder(config);

        // The casts fix the expected types: proxykey31 must hold a ThreadFactory and proxykey27 a
        // ContextHandler. Otherwise a ClassCastException is thrown and proxykey49 is never set.
        context.putValue("proxykey49",
                recorder.setupRunTime(
                        (io.quarkus.runtime.ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"),
                        io.quarkus.runtime.LaunchMode.NORMAL,
                        (java.util.concurrent.ThreadFactory) context.getValue("proxykey31"),
                        (org.jboss.threads.ContextHandler) context.getValue("proxykey27")));
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }
}
