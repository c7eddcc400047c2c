/*
 * Builds the HTTP security recorder from the runtime and build-time HTTP settings, and stores the
 * basic authentication supplier it returns in the shared startup context.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder;

/**
 * Startup task that publishes the basic authentication mechanism supplier as "proxykey21". It must
 * run before SyntheticBeansProcessor.initRuntime.
 */
public class HttpSecurityProcessor$setupAuthenticationMechanisms1766469909 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("HttpSecurityProcessor.setupAuthenticationMechanisms");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        // The runtime HTTP settings are wrapped in a RuntimeValue, while the build-time settings
        // are passed directly; both are static fields of Config, so readConfig must have run
        // first.
        HttpSecurityRecorder recorder = new HttpSecurityRecorder(new RuntimeValue(Config.HttpConfiguration),
                Config.HttpBuildTimeConfig);
        context.putValue("proxykey21", recorder.setupBasicAuth(Config.HttpBuildTimeConfig));
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {
        };
    }
}
