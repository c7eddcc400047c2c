/*
 * Creates the main router and stores it under proxykey70, then builds a Mutiny router from that
 * value and stores it under proxykey71. initializeRouter reads proxykey70, and finalizeRouter
 * reads both keys, so this task must run before either of them.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;

import java.util.function.Supplier;

public class VertxHttpProcessor$preinitializeRouter1141331088 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.preinitializeRouter");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        HttpBuildTimeConfig config = Config.HttpBuildTimeConfig;
        HttpConfiguration httpConfiguration = Config.HttpConfiguration;
        RuntimeValue<HttpConfiguration> httpConfigurationRuntimeValue = new RuntimeValue<HttpConfiguration>(
                httpConfiguration);
        VertxHttpRecorder recorder = new VertxHttpRecorder(config, httpConfigurationRuntimeValue);
        context.putValue("proxykey70",
                recorder.initializeRouter((Supplier) context.getValue("proxykey56")));
        // This must follow the putValue above, because the Mutiny router is built from the value
        // just stored under proxykey70.
        context.putValue("proxykey71",
                recorder.createMutinyRouter((RuntimeValue) context.getValue("proxykey70")));
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {
        };
    }
}
