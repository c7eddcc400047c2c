package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.reactivemessaging.runtime.SmallRyeReactiveMessagingRecorder;

import java.util.ArrayList;

/**
 * Static-init task that publishes the reactive messaging context supplier as "proxykey124". This
 * program declares no channels, so every list is empty. It must run before
 * SyntheticBeansProcessor.initStatic.
 */
public class SmallRyeReactiveMessagingProcessor$build176803646 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SmallRyeReactiveMessagingProcessor.build");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        SmallRyeReactiveMessagingRecorder recorder = new SmallRyeReactiveMessagingRecorder();
        // Four fresh empty lists are passed, so the context starts with nothing registered.
        context.putValue("proxykey124",
                recorder.createContext(new ArrayList(), new ArrayList(), new ArrayList(), new ArrayList()));
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {
        };
    }
}
