package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.smallrye.openapi.runtime.OpenApiRecorder;

/**
 * Startup task that publishes the OpenAPI document handler as "proxykey81", read by
 * initializeRouter, and the auto security filter supplier as "proxykey79", read by
 * SyntheticBeansProcessor.initRuntime. This program has no secured endpoints, so there is no filter.
 */
public class SmallRyeOpenApiProcessor$handler137560085 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SmallRyeOpenApiProcessor.handler");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        // The recorder takes the runtime HTTP config wrapped in a RuntimeValue.
        OpenApiRecorder recorder = new OpenApiRecorder(new RuntimeValue(Config.HttpConfiguration));
        // readConfig builds OpenApiRuntimeConfig by hand and sets only enable, which defaults to
        // true.
        context.putValue("proxykey81", recorder.handler(Config.OpenApiRuntimeConfig));
        // Null means the filter supplier carries no security definition.
        context.putValue("proxykey79", recorder.autoSecurityFilterSupplier(null));
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {
        };
    }
}
