/*
 * Startup task for the VertxHttpProcessor.bodyHandler step. It builds a VertxHttpRecorder from the
 * static HTTP build-time and runtime settings in Config, then stores the body handler it creates
 * in the StartupContext under proxykey68, where other tasks can read it back by that key.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;

public class VertxHttpProcessor$bodyHandler1176441513 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.bodyHandler");
        // The step name is set before any work is done. The array from $quarkus$createArray is
        // empty, and deploy_0 never reads it.
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        HttpBuildTimeConfig config = Config.HttpBuildTimeConfig;
        HttpConfiguration httpConfiguration = Config.HttpConfiguration;
        RuntimeValue<HttpConfiguration> httpConfigurationRuntimeValue = new RuntimeValue<HttpConfiguration>(
                httpConfiguration);
        context.putValue("proxykey68",
                new VertxHttpRecorder(config, httpConfigurationRuntimeValue).createBodyHandler());
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {
        };
    }
}
