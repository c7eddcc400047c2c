/*
 * Starts the HTTP server. It builds a VertxHttpRecorder from the static config and calls
 * startServer with these inputs: the Supplier under proxykey56, the ShutdownContext stored under
 * its class name, the Supplier under proxykey41, an empty list and fixed flags for a NORMAL
 * launch. Any Throwable from that work, checked or not, leaves deploy_0 through rethrow$ without
 * being wrapped.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;

import java.util.ArrayList;
import java.util.function.Supplier;

public class VertxHttpProcessor$openSocket1866188241 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.openSocket");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        try {
            HttpBuildTimeConfig config = Config.HttpBuildTimeConfig;
            HttpConfiguration httpConfiguration = Config.HttpConfiguration;
            RuntimeValue<HttpConfiguration> httpConfigurationRuntimeValue = new RuntimeValue<HttpConfiguration>(
                    httpConfiguration);
            VertxHttpRecorder recorder = new VertxHttpRecorder(config, httpConfigurationRuntimeValue);
            // The ShutdownContext is looked up by its fully qualified class name, unlike the
            // proxykey values. The booleans are positional: false, true, and false after the empty
            // list.
            recorder.startServer(
                    (Supplier) context.getValue("proxykey56"),
                    (ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"),
                    LaunchMode.NORMAL,
                    false,
                    true,
                    (Supplier) context.getValue("proxykey41"),
                    new ArrayList<String>(),
                    false);
        } catch (Throwable undeclared$) {
            // rethrow$ never returns normally. Writing it as a throw only lets the catch block end
            // with a throw statement.
            throw rethrow$(undeclared$);
        }
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {
        };
    }

    // Rethrows any throwable, checked ones included, without wrapping it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates unchanged and
        // keeps its real type.
        throw (T) thrown;
    }
}
