package io.quarkus.arc.setup;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;

/**
 * An application scoped bean of one class, as the build generates it for the container: the
 * container's application context creates one instance with create and hands it to every lookup.
 */
public abstract class ApplicationScopedBean<T> implements InjectableBean<T> {

    private final Class<T> beanClass;

    protected ApplicationScopedBean(Class<T> beanClass) {
        this.beanClass = beanClass;
    }

    @Override
    public String getIdentifier() {
        return beanClass.getName();
    }

    @Override
    public Set<Type> getTypes() {
        // The bean answers lookups for its own class and for Object only. An interface or
        // superclass of beanClass is not in the set, so a lookup by one of them misses this bean.
        return Set.of(beanClass, Object.class);
    }

    @Override
    public Class<?> getBeanClass() {
        return beanClass;
    }

    @Override
    public Class<? extends Annotation> getScope() {
        return ApplicationScoped.class;
    }

    @Override
    public T get(CreationalContext<T> creationalContext) {
        // This goes through the active context rather than calling create, so repeated calls share
        // one instance.
        return Arc.container().getActiveContext(ApplicationScoped.class).get(this, creationalContext);
    }
}
