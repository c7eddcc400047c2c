/*
 * Follows the same supplier-map flow as the runtime variant, but for static init. It wraps
 * proxykey39 into a supplier at proxykey126, then collects three context entries into a map and
 * passes it to ArcRecorder.initStaticSupplierBeans. Other startup tasks must already have stored
 * proxykey124 and proxykey51 in the context.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class SyntheticBeansProcessor$initStatic1190120725 implements StartupTask {

    @Override
    public void deploy(final StartupContext context) {
        context.setCurrentBuildStepName("SyntheticBeansProcessor.initStatic");
        // deploy_0 receives an empty array and takes every input from context.
        deploy_0(context, $quarkus$createArray());
    }

    @SuppressWarnings("unchecked")
    public void deploy_0(final StartupContext context, final Object[] args) {
        final io.quarkus.arc.runtime.ArcRecorder recorder = new io.quarkus.arc.runtime.ArcRecorder();
        // proxykey126 is created here from proxykey39 and read again below, so this put must
        // stay ahead of that read.
        context.putValue("proxykey126",
                recorder.createSupplier(
                        (io.quarkus.runtime.RuntimeValue) context.getValue("proxykey39")));
        // Each of the three entries has its own key, so none overwrites another.
        final java.util.Map supplierCache = new java.util.HashMap();
        Object reactiveMessagingContext = context
                .getValue("proxykey124");
        supplierCache.put(
                "io_quarkus_smallrye_reactivemessaging_runtime_SmallRyeReactiveMessagingRecorder$SmallRyeReactiveMessagingContext_97d170e1550eee4afc0af065b78cda302a97674c",
                reactiveMessagingContext);
        Object dataSourceSupport = context
                .getValue("proxykey51");
        supplierCache.put(
                "io_quarkus_agroal_runtime_DataSourceSupport_97d170e1550eee4afc0af065b78cda302a97674c",
                dataSourceSupport);
        Object dataSourcesHealthSupport = context
                .getValue("proxykey126");
        supplierCache.put(
                "io_quarkus_datasource_runtime_DataSourcesHealthSupport_97d170e1550eee4afc0af065b78cda302a97674c",
                dataSourcesHealthSupport);
        // Comes last so the recorder gets the map with all three entries present.
        recorder.initStaticSupplierBeans(supplierCache);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
