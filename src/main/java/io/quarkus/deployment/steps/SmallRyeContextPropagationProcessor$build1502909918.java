package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder;

import java.util.concurrent.ExecutorService;

/**
 * Startup task that publishes the managed executor supplier, built on the executor "proxykey49", as
 * "proxykey53". It must run after ThreadPoolSetup.createExecutor and before
 * SyntheticBeansProcessor.initRuntime.
 */
public class SmallRyeContextPropagationProcessor$build1502909918 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SmallRyeContextPropagationProcessor.build");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        SmallRyeContextPropagationRecorder recorder = new SmallRyeContextPropagationRecorder();
        // The cast requires ThreadPoolSetup to have put an ExecutorService under proxykey49. The
        // managed executor builds on that same executor, not a new one.
        context.putValue("proxykey53",
                recorder.initializeManagedExecutor((ExecutorService) context.getValue("proxykey49")));
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {
        };
    }
}
