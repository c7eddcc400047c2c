/*
 * Registers routes on two routers. The Swagger UI, OpenAPI document and catch-all REST routes go
 * on the router stored under proxykey70, so preinitializeRouter must have run first. A second
 * router is created with initializeRouter, stored under proxykey164 and given the health routes.
 * finalizeRouter later reads proxykey164, so this task must come before it. Handlers come either
 * from context values put there by other tasks or, for the health paths, from new handler
 * instances.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.smallrye.health.runtime.SmallRyeHealthGroupHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeHealthHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeLivenessHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeReadinessHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeStartupHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeWellnessHandler;
import io.quarkus.vertx.http.runtime.BasicRoute;
import io.quarkus.vertx.http.runtime.HandlerType;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.vertx.core.Handler;

import java.util.function.Supplier;

public class VertxHttpProcessor$initializeRouter1092737031 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.initializeRouter");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        HttpBuildTimeConfig config = Config.HttpBuildTimeConfig;
        HttpConfiguration httpConfiguration = Config.HttpConfiguration;
        RuntimeValue<HttpConfiguration> httpConfigurationRuntimeValue = new RuntimeValue<HttpConfiguration>(
                httpConfiguration);
        VertxHttpRecorder recorder = new VertxHttpRecorder(config, httpConfigurationRuntimeValue);
        BasicRoute swaggerUiRoute = new BasicRoute();
        swaggerUiRoute.setPath("/swagger-ui");
        // The bare /swagger-ui path and the /swagger-ui* wildcard route below share the handler
        // under proxykey74. Paths beneath it, such as /swagger-ui/index.html, reach the same
        // handler.
        recorder.addRoute(
                (RuntimeValue) context.getValue("proxykey70"),
                swaggerUiRoute,
                (Handler) context.getValue("proxykey74"),
                HandlerType.NORMAL);
        BasicRoute swaggerUiResourcesRoute = new BasicRoute();
        swaggerUiResourcesRoute.setPath("/swagger-ui*");
        recorder.addRoute(
                (RuntimeValue) context.getValue("proxykey70"),
                swaggerUiResourcesRoute,
                (Handler) context.getValue("proxykey74"),
                HandlerType.NORMAL);
        // The health routes below go on this new router, not on proxykey70. finalizeRouter later
        // passes it to mountFrameworkRouter with the /q/ prefix.
        context.putValue("proxykey164",
                recorder.initializeRouter((Supplier) context.getValue("proxykey56")));
        BasicRoute healthRoute = new BasicRoute();
        healthRoute.setPath("/health");
        // Every health route is registered as BLOCKING, and each gets its own new handler instance
        // instead of a shared context value.
        recorder.addRoute(
                (RuntimeValue) context.getValue("proxykey164"),
                healthRoute,
                new SmallRyeHealthHandler(),
                HandlerType.BLOCKING);
        BasicRoute livenessRoute = new BasicRoute();
        livenessRoute.setPath("/health/live");
        recorder.addRoute(
                (RuntimeValue) context.getValue("proxykey164"),
                livenessRoute,
                new SmallRyeLivenessHandler(),
                HandlerType.BLOCKING);
        BasicRoute readinessRoute = new BasicRoute();
        readinessRoute.setPath("/health/ready");
        recorder.addRoute(
                (RuntimeValue) context.getValue("proxykey164"),
                readinessRoute,
                new SmallRyeReadinessHandler(),
                HandlerType.BLOCKING);
        BasicRoute healthGroupRoute = new BasicRoute();
        healthGroupRoute.setPath("/health/group");
        recorder.addRoute(
                (RuntimeValue) context.getValue("proxykey164"),
                healthGroupRoute,
                new SmallRyeHealthGroupHandler(),
                HandlerType.BLOCKING);
        BasicRoute wellnessRoute = new BasicRoute();
        wellnessRoute.setPath("/health/well");
        recorder.addRoute(
                (RuntimeValue) context.getValue("proxykey164"),
                wellnessRoute,
                new SmallRyeWellnessHandler(),
                HandlerType.BLOCKING);
        BasicRoute startupRoute = new BasicRoute();
        startupRoute.setPath("/health/started");
        recorder.addRoute(
                (RuntimeValue) context.getValue("proxykey164"),
                startupRoute,
                new SmallRyeStartupHandler(),
                HandlerType.BLOCKING);
        // The /swagger, /swagger.json, /swagger.yaml and /swagger.yml routes share the handler
        // under proxykey81. Only the bare /swagger path is registered as BLOCKING; the other three
        // are NORMAL.
        BasicRoute openApiRoute = new BasicRoute();
        openApiRoute.setPath("/swagger");
        recorder.addRoute(
                (RuntimeValue) context.getValue("proxykey70"),
                openApiRoute,
                (Handler) context.getValue("proxykey81"),
                HandlerType.BLOCKING);
        BasicRoute openApiJsonRoute = new BasicRoute();
        openApiJsonRoute.setPath("/swagger.json");
        recorder.addRoute(
                (RuntimeValue) context.getValue("proxykey70"),
                openApiJsonRoute,
                (Handler) context.getValue("proxykey81"),
                HandlerType.NORMAL);
        BasicRoute openApiYamlRoute = new BasicRoute();
        openApiYamlRoute.setPath("/swagger.yaml");
        recorder.addRoute(
                (RuntimeValue) context.getValue("proxykey70"),
                openApiYamlRoute,
                (Handler) context.getValue("proxykey81"),
                HandlerType.NORMAL);
        BasicRoute openApiYmlRoute = new BasicRoute();
        openApiYmlRoute.setPath("/swagger.yml");
        recorder.addRoute(
                (RuntimeValue) context.getValue("proxykey70"),
                openApiYmlRoute,
                (Handler) context.getValue("proxykey81"),
                HandlerType.NORMAL);
        BasicRoute restRootRoute = new BasicRoute();
        restRootRoute.setPath("/");
        // Vert.x tries routes with lower order values first. An order of 10001 on these catch-all
        // routes keeps them behind any route with a smaller order.
        restRootRoute.setOrder(10001);
        recorder.addRoute(
                (RuntimeValue) context.getValue("proxykey70"),
                restRootRoute,
                (Handler) context.getValue("proxykey162"),
                HandlerType.NORMAL);
        BasicRoute restRoute = new BasicRoute();
        // This route uses the same handler and order as the root route and extends them to every
        // path under it.
        restRoute.setPath("/*");
        restRoute.setOrder(10001);
        recorder.addRoute(
                (RuntimeValue) context.getValue("proxykey70"),
                restRoute,
                (Handler) context.getValue("proxykey162"),
                HandlerType.NORMAL);
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {
        };
    }
}
