package io.quarkus.deployment.steps;

import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.swaggerui.runtime.SwaggerUiRecorder;

import java.util.ArrayList;

/**
 * Startup task that publishes the Swagger UI handler for "/swagger-ui" as "proxykey74". It serves the
 * UI files from the class path under META-INF/resources/openapi-ui, where this program's own
 * index.html stands before the one of the UI jar. It must run before initializeRouter.
 */
public class SwaggerUiProcessor$registerSwaggerUiHandler1828515703 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SwaggerUiProcessor.registerSwaggerUiHandler");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        SwaggerUiRecorder recorder = new SwaggerUiRecorder();
        // The class path root and the "/swagger-ui" path are fixed strings here and are not read
        // from config. The empty list adds no further entries. SwaggerUiRuntimeConfig holds
        // enable, which readConfig sets by hand with a default of true.
        context.putValue("proxykey74",
                recorder.handler(
                        "META-INF/resources/openapi-ui",
                        "/swagger-ui",
                        new ArrayList(),
                        Config.SwaggerUiRuntimeConfig,
                        (ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext")));
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {
        };
    }
}
