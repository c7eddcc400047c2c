/*
 * Startup runs in two batches over one shared StartupContext. When the class loads, the static
 * initializer reads the config and runs the first batch. doStart sets up logging and then runs the
 * second batch. Within each batch, tasks run in the order they are listed, because each reads
 * context keys that earlier tasks put. A failure in the static batch goes through the logging
 * failure handler before it is rethrown. doStop ends the run by closing that same context.
 */
package io.quarkus.runner;

import io.quarkus.bootstrap.runner.Timing;
import io.quarkus.deployment.steps.AgroalProcessor$generateDataSourceBeans1202410753;
import io.quarkus.deployment.steps.ArcProcessor$initializeContainer647015011;
import io.quarkus.deployment.steps.DataSourcesExcludedFromHealthChecksProcessor$produceBean1749397109;
import io.quarkus.deployment.steps.FlywayProcessor$createBeans99560593;
import io.quarkus.deployment.steps.HttpSecurityProcessor$setupAuthenticationMechanisms1766469909;
import io.quarkus.deployment.steps.OidcBuildStep$setup1317469360;
import io.quarkus.deployment.steps.ReactivePgClientProcessor$build12533175;
import io.quarkus.deployment.steps.ResteasyReactiveProcessor$setupEndpoints51218804;
import io.quarkus.deployment.steps.ShutdownBuildSteps$setupShutdown1963081908;
import io.quarkus.deployment.steps.SmallRyeContextPropagationProcessor$build1502909918;
import io.quarkus.deployment.steps.SmallRyeOpenApiProcessor$handler137560085;
import io.quarkus.deployment.steps.SmallRyeReactiveMessagingProcessor$build176803646;
import io.quarkus.deployment.steps.SwaggerUiProcessor$registerSwaggerUiHandler1828515703;
import io.quarkus.deployment.steps.SyntheticBeansProcessor$initRuntime975230615;
import io.quarkus.deployment.steps.SyntheticBeansProcessor$initStatic1190120725;
import io.quarkus.deployment.steps.ThreadPoolSetup$createExecutor2117483448;
import io.quarkus.deployment.steps.VertxCoreProcessor$build1776260624;
import io.quarkus.deployment.steps.VertxCoreProcessor$createVertxThreadFactory1726315113;
import io.quarkus.deployment.steps.VertxHttpProcessor$bodyHandler1176441513;
import io.quarkus.deployment.steps.VertxHttpProcessor$cors1709510616;
import io.quarkus.deployment.steps.VertxHttpProcessor$finalizeRouter1136011590;
import io.quarkus.deployment.steps.VertxHttpProcessor$initializeRouter1092737031;
import io.quarkus.deployment.steps.VertxHttpProcessor$openSocket1866188241;
import io.quarkus.deployment.steps.VertxHttpProcessor$preinitializeRouter1141331088;
import io.quarkus.deployment.steps.VertxProcessor$build609260703;
import io.quarkus.runtime.Application;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.configuration.ProfileManager;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.logging.LoggingSetupRecorder;

import java.util.List;
import java.util.Map;
import java.util.Optional;

/**
 * The application that io.quarkus.runtime.Quarkus.run starts. Loading the class reads the config and
 * runs the static-init tasks; doStart sets up the log and runs the runtime tasks. Each task runs once,
 * after the tasks that put the context values it reads; doStop closes the context, which runs the
 * shutdown tasks they registered.
 */
public class ApplicationImpl extends Application {

    /**
     * Both batches use this one context, so values put during class loading remain readable by the
     * tasks in doStart.
     */
    private static final StartupContext STARTUP_CONTEXT;

    static {
        // Marks the start of the interval that printStartupTime reports at the end of doStart.
        Timing.staticInitStarted(false);
        try {
            // The config must be read before any task runs, because every task reads Config's
            // static fields.
            Config.readConfig();
            STARTUP_CONTEXT = new StartupContext();
            // The container task comes first, and initStatic comes last because it reads
            // "proxykey124", "proxykey51" and "proxykey39", which the three tasks before it put.
            run(new ArcProcessor$initializeContainer647015011(),
                    new SmallRyeReactiveMessagingProcessor$build176803646(),
                    new AgroalProcessor$generateDataSourceBeans1202410753(),
                    new DataSourcesExcludedFromHealthChecksProcessor$produceBean1749397109(),
                    new SyntheticBeansProcessor$initStatic1190120725());
        } catch (RuntimeException | Error e) {
            // Both RuntimeException and Error are caught, so the failure handler runs either way;
            // the JVM then wraps a RuntimeException in ExceptionInInitializerError, and later uses
            // of the class fail.
            LoggingSetupRecorder.handleFailedStart();
            throw e;
        }
    }

    public ApplicationImpl() {
        super(false);
    }

    /**
     * Tasks run in argument order on the calling thread, and an exception from one task stops all
     * the tasks after it.
     */
    private static void run(StartupTask... tasks) {
        for (StartupTask task : tasks) {
            task.deploy(STARTUP_CONTEXT);
        }
    }

    @Override
    protected void doStart(String[] args) {
        // Logging is initialized before any task in the second batch runs.
        new LoggingSetupRecorder(new RuntimeValue<>(Config.ConsoleRuntimeConfig)).initializeLogging(Config.LogConfig,
                Config.LogBuildTimeConfig, Map.of(), false, null, List.of(), List.of(), List.of(), List.of(),
                new RuntimeValue<>(Optional.empty()), LaunchMode.NORMAL);
        // Command-line arguments go into the context before the tasks run, so any of them can read
        // them.
        STARTUP_CONTEXT.setCommandLineArguments(args);
        // The order follows the key dependencies. The thread factory comes before createExecutor,
        // and the executor comes before context propagation. Vert.x comes before OIDC and the
        // PostgreSQL pool. cors comes before finalizeRouter, which comes before setupShutdown
        // because setupShutdown reads "proxykey166". initRuntime follows every supplier task, and
        // openSocket comes last.
        run(new VertxCoreProcessor$createVertxThreadFactory1726315113(),
                new ThreadPoolSetup$createExecutor2117483448(),
                new VertxCoreProcessor$build1776260624(),
                new VertxProcessor$build609260703(),
                new VertxHttpProcessor$bodyHandler1176441513(),
                new VertxHttpProcessor$preinitializeRouter1141331088(),
                new SwaggerUiProcessor$registerSwaggerUiHandler1828515703(),
                new SmallRyeOpenApiProcessor$handler137560085(),
                new ResteasyReactiveProcessor$setupEndpoints51218804(),
                new VertxHttpProcessor$initializeRouter1092737031(),
                new VertxHttpProcessor$cors1709510616(),
                new VertxHttpProcessor$finalizeRouter1136011590(),
                new ShutdownBuildSteps$setupShutdown1963081908(),
                new SmallRyeContextPropagationProcessor$build1502909918(),
                new HttpSecurityProcessor$setupAuthenticationMechanisms1766469909(),
                new OidcBuildStep$setup1317469360(),
                new ReactivePgClientProcessor$build12533175(),
                new FlywayProcessor$createBeans99560593(),
                new SyntheticBeansProcessor$initRuntime975230615(),
                new VertxHttpProcessor$openSocket1866188241());
        // Prints the startup time since staticInitStarted, along with the application name, the
        // feature list and the active profile.
        Timing.printStartupTime(getName(), "1.0.0-SNAPSHOT", "2.12.3.Final",
                "agroal, cdi, flyway, oidc, reactive-pg-client, smallrye-context-propagation, smallrye-health,"
                        + " smallrye-openapi, smallrye-reactive-messaging, swagger-ui, vertx",
                ProfileManager.getActiveProfile(), false, false);
    }

    @Override
    protected void doStop() {
        // Closing the context runs the shutdown tasks registered in both batches, such as the
        // Agroal pool close.
        STARTUP_CONTEXT.close();
    }

    @Override
    public String getName() {
        // This name is what printStartupTime shows at startup.
        return "http-service";
    }
}
