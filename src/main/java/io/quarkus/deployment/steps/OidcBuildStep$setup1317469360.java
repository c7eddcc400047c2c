package io.quarkus.deployment.steps;

import io.quarkus.oidc.runtime.OidcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

import java.util.function.Supplier;

/**
 * Startup task that publishes the OIDC tenant configuration supplier as "proxykey66" and the token
 * cache supplier as "proxykey64". It reads the Vert.x supplier "proxykey56", so it must run after
 * VertxCoreProcessor.build, and before SyntheticBeansProcessor.initRuntime. An OIDC server that
 * cannot be reached is only logged; the tenant connects again when a request needs it.
 */
public class OidcBuildStep$setup1317469360 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("OidcBuildStep.setup");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        OidcRecorder recorder = new OidcRecorder();
        // Tenant setup gets the OIDC config, the Vert.x supplier and the TLS config.
        context.putValue("proxykey66",
                recorder.setup(Config.OidcConfig, (Supplier) context.getValue("proxykey56"), Config.TlsConfig));
        // The token cache shares the same Vert.x supplier and does not get the TLS config.
        context.putValue("proxykey64",
                recorder.setupTokenCache(Config.OidcConfig, (Supplier) context.getValue("proxykey56")));
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {
        };
    }
}
