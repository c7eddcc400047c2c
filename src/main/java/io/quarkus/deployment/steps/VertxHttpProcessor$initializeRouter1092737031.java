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

/**
 * Startup task that registers routes on two routers. Routes on "proxykey70" go to the main router.
 * Routes on "proxykey164" go to a second router created mid-method, which the finalize task later
 * mounts under "/q/".
 */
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
        // "/swagger-ui" and "/swagger-ui*" are both registered with the same handler, so the bare
        // path and everything below it reach "proxykey74".
        BasicRoute tmp_0 = new BasicRoute();
        tmp_0.setPath("/swagger-ui");
        recorder.addRoute(
                (RuntimeValue) context.getValue("proxykey70"),
                tmp_0,
                (Handler) context.getValue("proxykey74"),
                HandlerType.valueOf("NORMAL"));
        BasicRoute tmp_1 = new BasicRoute();
        tmp_1.setPath("/swagger-ui*");
        recorder.addRoute(
                (RuntimeValue) context.getValue("proxykey70"),
                tmp_1,
                (Handler) context.getValue("proxykey74"),
                HandlerType.valueOf("NORMAL"));
        // The second router must be created and stored before the health routes below, because
        // they read "proxykey164". Moving this call after them makes those lookups return null.
        context.putValue("proxykey164",
                recorder.initializeRouter((Supplier) context.getValue("proxykey56")));
        // The health handlers are BLOCKING routes on the second router, so they end up under the
        // "/q/" prefix once it is mounted.
        BasicRoute tmp_2 = new BasicRoute();
        tmp_2.setPath("/health");
        recorder.addRoute(
                (RuntimeValue) context.getValue("proxykey164"),
                tmp_2,
                (Handler) new SmallRyeHealthHandler(),
                HandlerType.valueOf("BLOCKING"));
        BasicRoute tmp_3 = new BasicRoute();
        tmp_3.setPath("/health/live");
        recorder.addRoute(
                (RuntimeValue) context.getValue("proxykey164"),
                tmp_3,
                (Handler) new SmallRyeLivenessHandler(),
                HandlerType.valueOf("BLOCKING"));
        BasicRoute tmp_4 = new BasicRoute();
        tmp_4.setPath("/health/ready");
        recorder.addRoute(
                (RuntimeValue) context.getValue("proxykey164"),
                tmp_4,
                (Handler) new SmallRyeReadinessHandler(),
                HandlerType.valueOf("BLOCKING"));
        BasicRoute tmp_5 = new BasicRoute();
        tmp_5.setPath("/health/group");
        recorder.addRoute(
                (RuntimeValue) context.getValue("proxykey164"),
                tmp_5,
                (Handler) new SmallRyeHealthGroupHandler(),
                HandlerType.valueOf("BLOCKING"));
        BasicRoute tmp_6 = new BasicRoute();
        tmp_6.setPath("/health/well");
        recorder.addRoute(
                (RuntimeValue) context.getValue("proxykey164"),
                tmp_6,
                (Handler) new SmallRyeWellnessHandler(),
                HandlerType.valueOf("BLOCKING"));
        BasicRoute tmp_7 = new BasicRoute();
        tmp_7.setPath("/health/started");
        recorder.addRoute(
                (RuntimeValue) context.getValue("proxykey164"),
                tmp_7,
                (Handler) new SmallRyeStartupHandler(),
                HandlerType.valueOf("BLOCKING"));
        // Only "/swagger" is BLOCKING. The json, yaml and yml variants share the "proxykey81"
        // handler but are NORMAL.
        BasicRoute tmp_8 = new BasicRoute();
        tmp_8.setPath("/swagger");
        recorder.addRoute(
                (RuntimeValue) context.getValue("proxykey70"),
                tmp_8,
                (Handler) context.getValue("proxykey81"),
                HandlerType.valueOf("BLOCKING"));
        BasicRoute tmp_9 = new BasicRoute();
        tmp_9.setPath("/swagger.json");
        recorder.addRoute(
                (RuntimeValue) context.getValue("proxykey70"),
                tmp_9,
                (Handler) context.getValue("proxykey81"),
                HandlerType.valueOf("NORMAL"));
        BasicRoute tmp_10 = new BasicRoute();
        tmp_10.setPath("/swagger.yaml");
        recorder.addRoute(
                (RuntimeValue) context.getValue("proxykey70"),
                tmp_10,
                (Handler) context.getValue("proxykey81"),
                HandlerType.valueOf("NORMAL"));
        BasicRoute tmp_11 = new BasicRoute();
        tmp_11.setPath("/swagger.yml");
        recorder.addRoute(
                (RuntimeValue) context.getValue("proxykey70"),
                tmp_11,
                (Handler) context.getValue("proxykey81"),
                HandlerType.valueOf("NORMAL"));
        BasicRoute tmp_12 = new BasicRoute();
        tmp_12.setPath("/");
        tmp_12.setOrder(10001);
        recorder.addRoute(
                (RuntimeValue) context.getValue("proxykey70"),
                tmp_12,
                (Handler) context.getValue("proxykey162"),
                HandlerType.valueOf("NORMAL"));
        BasicRoute tmp_13 = new BasicRoute();
        tmp_13.setPath("/*");
        tmp_13.setOrder(10001);
        recorder.addRoute(
                (RuntimeValue) context.getValue("proxykey70"),
                tmp_13,
                (Handler) context.getValue("proxykey162"),
                HandlerType.valueOf("NORMAL"));
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {
        };
    }
}
