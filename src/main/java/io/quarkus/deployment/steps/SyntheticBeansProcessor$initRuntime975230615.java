/*
 * Wraps four runtime values from the shared StartupContext into suppliers and publishes them under
 * proxykey128 to proxykey131. It then gathers those and other context entries into one map keyed
 * by fixed strings and hands the map to ArcRecorder.initRuntimeSupplierBeans. The context is the
 * only state shared with other startup tasks. The Vert.x task below must have stored proxykey56,
 * proxykey57 and proxykey58 first, since they are read into the map.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class SyntheticBeansProcessor$initRuntime975230615 implements StartupTask {

    @Override
    public void deploy(final StartupContext context) {
        // Sets the step name on the shared context first, so it already names this step while
        // deploy_0 makes its recorder calls.
        context.setCurrentBuildStepName("SyntheticBeansProcessor.initRuntime");
        // The array from $quarkus$createArray is zero-length, so deploy_0 takes all of its inputs
        // from context rather than from args.
        deploy_0(context, $quarkus$createArray());
    }

    @SuppressWarnings("unchecked")
    public void deploy_0(final StartupContext context, final Object[] args) {
        // One recorder instance serves both the supplier wrapping and the final
        // initRuntimeSupplierBeans call.
        final io.quarkus.arc.runtime.ArcRecorder recorder = new io.quarkus.arc.runtime.ArcRecorder();
        // Each of these four puts casts the stored value to RuntimeValue, so a value of another
        // type throws ClassCastException out of deploy. The wrapped suppliers land on proxykey128
        // to proxykey131, which the map reads below, so all four puts must come before the map is
        // built.
        context.putValue("proxykey128",
                recorder.createSupplier(
                        (io.quarkus.runtime.RuntimeValue) context.getValue("proxykey70")));
        context.putValue("proxykey129",
                recorder.createSupplier(
                        (io.quarkus.runtime.RuntimeValue) context.getValue("proxykey71")));
        context.putValue("proxykey130",
                recorder.createSupplier(
                        (io.quarkus.runtime.RuntimeValue) context.getValue("proxykey99")));
        context.putValue("proxykey131",
                recorder.createSupplier(
                        (io.quarkus.runtime.RuntimeValue) context.getValue("proxykey101")));
        // Each bean gets one entry under a fixed type-name key with a suffix. All fifteen keys
        // differ, so no put overwrites another, and the HashMap accepts null values as read.
        final java.util.Map supplierCache = new java.util.HashMap();
        Object vertx = context.getValue("proxykey56");
        supplierCache.put("io_vertx_core_Vertx_97d170e1550eee4afc0af065b78cda302a97674c",
                vertx);
        // proxykey130 is the supplier built above from proxykey99, not the raw value; reading it
        // before that put would yield null.
        Object pgPool = context.getValue("proxykey130");
        supplierCache.put("io_vertx_pgclient_PgPool_aee89c01c07eb96690b216ec925fce9e6b29f8e2",
                pgPool);
        Object managedExecutor = context
                .getValue("proxykey53");
        supplierCache.put("io_smallrye_context_SmallRyeManagedExecutor_97d170e1550eee4afc0af065b78cda302a97674c",
                managedExecutor);
        // proxykey128 is the supplier made from proxykey70 at the top of deploy_0, so this read
        // depends on the first put.
        Object router = context.getValue("proxykey128");
        supplierCache.put("io_vertx_ext_web_Router_97d170e1550eee4afc0af065b78cda302a97674c",
                router);
        Object flyway = context.getValue("proxykey77");
        supplierCache.put("org_flywaydb_core_Flyway_3cb728d15a0a04006cc75d03f784feb2bba9a5fb",
                flyway);
        // Unlike the other entries, this one reads a named context key rather than a proxykey, and
        // is stored under a java.lang.Object key.
        Object commandLineArguments = context
                .getValue("io.quarkus.runtime.StartupContext.raw-command-line-args");
        supplierCache.put("java_lang_Object_378331e485730beeab5690cc37406fbaf5d47707",
                commandLineArguments);
        Object mainEventLoopGroup = context
                .getValue("proxykey57");
        supplierCache.put("io_netty_channel_EventLoopGroup_680c87c5b8808c6f92499240dd1a2c28387f21e0",
                mainEventLoopGroup);
        Object bossEventLoopGroup = context
                .getValue("proxykey58");
        supplierCache.put("io_netty_channel_EventLoopGroup_6dfeb892fe74673f0da1d912091f4301b010770d",
                bossEventLoopGroup);
        // proxykey129 holds the supplier wrapped from proxykey71 above.
        Object mutinyRouter = context
                .getValue("proxykey129");
        supplierCache.put("io_vertx_mutiny_ext_web_Router_97d170e1550eee4afc0af065b78cda302a97674c",
                mutinyRouter);
        Object autoSecurityFilter = context
                .getValue("proxykey79");
        supplierCache.put("org_eclipse_microprofile_openapi_OASFilter_97d170e1550eee4afc0af065b78cda302a97674c",
                autoSecurityFilter);
        Object basicAuthenticationMechanism = context
                .getValue("proxykey21");
        supplierCache.put(
                "io_quarkus_vertx_http_runtime_security_BasicAuthenticationMechanism_97d170e1550eee4afc0af065b78cda302a97674c",
                basicAuthenticationMechanism);
        // proxykey131 holds the supplier wrapped from proxykey101 above.
        Object mutinyPgPool = context
                .getValue("proxykey131");
        supplierCache.put("io_vertx_mutiny_pgclient_PgPool_aee89c01c07eb96690b216ec925fce9e6b29f8e2",
                mutinyPgPool);
        Object tenantConfigBean = context
                .getValue("proxykey66");
        supplierCache.put("io_quarkus_oidc_runtime_TenantConfigBean_97d170e1550eee4afc0af065b78cda302a97674c",
                tenantConfigBean);
        Object dataSource = context
                .getValue("proxykey47");
        supplierCache.put("io_agroal_api_AgroalDataSource_3cb728d15a0a04006cc75d03f784feb2bba9a5fb",
                dataSource);
        Object tokenIntrospectionUserInfoCache = context
                .getValue("proxykey64");
        supplierCache.put(
                "io_quarkus_oidc_runtime_DefaultTokenIntrospectionUserInfoCache_97d170e1550eee4afc0af065b78cda302a97674c",
                tokenIntrospectionUserInfoCache);
        // Every put above must come before this call for its entry to be in the map when the
        // recorder receives it.
        recorder.initRuntimeSupplierBeans(supplierCache);
    }

    /**
     * Returns a new empty array on each call; deploy passes it straight to deploy_0.
     */
    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
