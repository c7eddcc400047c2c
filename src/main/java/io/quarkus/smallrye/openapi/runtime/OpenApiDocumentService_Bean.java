package io.quarkus.smallrye.openapi.runtime;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.arc.setup.ApplicationScopedBean;

import javax.enterprise.context.spi.CreationalContext;

import org.eclipse.microprofile.config.ConfigProvider;
import org.eclipse.microprofile.openapi.OASFilter;

/**
 * The bean of OpenApiDocumentService, which the OpenAPI handler looks up: it creates the service
 * with the OASFilter that the runtime synthetic beans registered and the program's config.
 */
public class OpenApiDocumentService_Bean extends ApplicationScopedBean<OpenApiDocumentService> {

    public OpenApiDocumentService_Bean() {
        super(OpenApiDocumentService.class);
    }

    @Override
    public OpenApiDocumentService create(CreationalContext<OpenApiDocumentService> creationalContext) {
        // The key must match the one the synthetic OASFilter supplier was registered under; if it
        // is absent, get returns null and the chained get throws NullPointerException.
        OASFilter autoSecurityFilter = (OASFilter) ArcRecorder.supplierMap
                .get("org_eclipse_microprofile_openapi_OASFilter_97d170e1550eee4afc0af065b78cda302a97674c").get();
        // The filter comes from the supplier, and the config from the current ConfigProvider.
        return new OpenApiDocumentService(autoSecurityFilter, ConfigProvider.getConfig());
    }
}
