package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.cors.CORSRecorder;

/**
 * Startup task that publishes the CORS filter handler as "proxykey23", which finalizeRouter installs
 * at priority 300, so it must run before finalizeRouter. The handler is null unless quarkus.http.cors
 * is true, and finalizeRouter skips a null handler.
 */
public class VertxHttpProcessor$cors1709510616 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.cors");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        // A null handler is left for finalizeRouter to skip. The runtime HTTP config must already
        // have been read by readConfig.
        context.putValue("proxykey23", new CORSRecorder(Config.HttpConfiguration).corsHandler());
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {
        };
    }
}
