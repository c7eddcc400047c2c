/*
 * Turns the build-time datasource settings held in Config into a health support value and stores
 * it in the shared startup context for the bean tasks that follow.
 */
package io.quarkus.deployment.steps;

import io.quarkus.datasource.runtime.DataSourcesHealthSupportRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

/**
 * Static-init task that publishes which datasources the health checks cover as "proxykey39". It
 * must run before SyntheticBeansProcessor.initStatic.
 */
public class DataSourcesExcludedFromHealthChecksProcessor$produceBean1749397109 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("DataSourcesExcludedFromHealthChecksProcessor.produceBean");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        DataSourcesHealthSupportRecorder recorder = new DataSourcesHealthSupportRecorder();
        // Config.DataSourcesBuildTimeConfig must already hold its default datasource, which
        // readConfig sets by hand; health-exclude there falls back to false when unset.
        context.putValue("proxykey39", recorder.configureDataSourcesHealthSupport(Config.DataSourcesBuildTimeConfig));
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {
        };
    }
}
