package io.quarkus.deployment.steps;

import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.ArrayList;

/**
 * Static-init task that starts the bean container, which loads this program's beans through its
 * ComponentsProvider, and publishes the BeanContainer as "proxykey152" for finalizeRouter. It must
 * run before every task that looks up a bean.
 */
public class ArcProcessor$initializeContainer647015011 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ArcProcessor.initializeContainer");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        try {
            ArcRecorder recorder = new ArcRecorder();
            // The container gets the shutdown context, so its stop runs when the context closes.
            ArcContainer container = recorder.initContainer(
                    (ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"),
                    null);
            // finalizeRouter reads this bean container under proxykey152.
            context.putValue("proxykey152", recorder.initBeanContainer(container, new ArrayList()));
        } catch (Throwable undeclared$) {
            // A failure here leaves no container for later lookups. It is rethrown unwrapped so
            // static init stops.
            throw rethrow$(undeclared$);
        }
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {
        };
    }

    // Rethrows any throwable, checked ones included, without wrapping it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
