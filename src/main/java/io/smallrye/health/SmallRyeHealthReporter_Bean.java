/*
 * Builds the SmallRyeHealthReporter by hand from the Arc container instead of by injection. Each
 * check field gets an Instance selected by type and qualifier, and the bean manager is set. Only
 * then is postConstruct called, so whatever it reads from these fields is already assigned.
 */
package io.smallrye.health;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.setup.ApplicationScopedBean;
import io.smallrye.health.api.AsyncHealthCheck;
import io.smallrye.health.api.Wellness;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Any;

import org.eclipse.microprofile.health.HealthCheck;
import org.eclipse.microprofile.health.Liveness;
import org.eclipse.microprofile.health.Readiness;
import org.eclipse.microprofile.health.Startup;

/**
 * The bean of SmallRyeHealthReporter, which the health handlers look up: it creates the reporter with
 * the container's BeanManager and health-check instances, then calls postConstruct.
 */
public class SmallRyeHealthReporter_Bean extends ApplicationScopedBean<SmallRyeHealthReporter> {

    public SmallRyeHealthReporter_Bean() {
        super(SmallRyeHealthReporter.class);
    }

    @Override
    public SmallRyeHealthReporter create(CreationalContext<SmallRyeHealthReporter> creationalContext) {
        // The fields are assigned directly, so each type and qualifier pairing here is what the
        // reporter sees; select returns an Instance, so the matching checks are looked up when the
        // reporter iterates them, not here.
        ArcContainer container = Arc.container();
        SmallRyeHealthReporter reporter = new SmallRyeHealthReporter();
        // Liveness, Readiness, Wellness and Startup each select their own group of synchronous
        // checks.
        reporter.livenessChecks = container.select(HealthCheck.class, Liveness.Literal.INSTANCE);
        reporter.readinessChecks = container.select(HealthCheck.class, Readiness.Literal.INSTANCE);
        reporter.wellnessChecks = container.select(HealthCheck.class, Wellness.Literal.INSTANCE);
        reporter.startupChecks = container.select(HealthCheck.class, Startup.Literal.INSTANCE);
        // Any matches every HealthCheck bean whatever its qualifiers, so this set overlaps the
        // four groups above.
        reporter.allHealthChecks = container.select(HealthCheck.class, Any.Literal.INSTANCE);
        // The same five selections repeat for AsyncHealthCheck, which is kept in separate fields
        // from the synchronous HealthCheck sets.
        reporter.asyncLivenessChecks = container.select(AsyncHealthCheck.class, Liveness.Literal.INSTANCE);
        reporter.asyncReadinessChecks = container.select(AsyncHealthCheck.class, Readiness.Literal.INSTANCE);
        reporter.asyncWellnessChecks = container.select(AsyncHealthCheck.class, Wellness.Literal.INSTANCE);
        reporter.asyncStartupChecks = container.select(AsyncHealthCheck.class, Startup.Literal.INSTANCE);
        reporter.allAsyncHealthChecks = container.select(AsyncHealthCheck.class, Any.Literal.INSTANCE);
        reporter.beanManager = container.beanManager();
        // Called by hand and last, after every field is set.
        reporter.postConstruct();
        return reporter;
    }
}
