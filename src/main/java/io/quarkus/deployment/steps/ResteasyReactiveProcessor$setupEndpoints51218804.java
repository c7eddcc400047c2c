package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.vertx.core.Handler;
import io.vertx.ext.web.RoutingContext;

/**
 * Startup task that publishes the REST layer's handler for "/" and "/*" as "proxykey162". This program
 * holds no REST resources, so the handler serves none and hands every request on; a path that no
 * other route serves gets the router's 404. It must run before initializeRouter.
 */
public class ResteasyReactiveProcessor$setupEndpoints51218804 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ResteasyReactiveProcessor.setupEndpoints");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        // RoutingContext::next answers nothing itself and passes each request to the next matching
        // route. A handler that ended the response here would hide every later route.
        context.putValue("proxykey162", (Handler<RoutingContext>) RoutingContext::next);
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {
        };
    }
}
