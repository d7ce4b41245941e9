/*
 * Stores a resource id together with its model class and converter class, all set once at
 * construction. It is the concrete resource description that service definitions such as
 * ApnManagement expose as constants.
 */
package viwi;

import coreservices.util.ViwiJsonConverter;

import viwi.common.v1_0.models.ViwiObject;

public class ViwiResourceDefinition implements IViwiResourceDefinition {
    public ViwiResourceDefinition(String resourceId, Class<? extends ViwiObject> modelClass, Class<? extends ViwiJsonConverter> converterClass) {
        mResourceId = resourceId;
        mModelClass = modelClass;
        mConverterClass = converterClass;
    }

    @Override
    public String getResourceId() {
        return mResourceId;
    }

    @Override
    public Class<? extends ViwiObject> getModelClass() {
        return mModelClass;
    }

    @Override
    public Class<? extends ViwiJsonConverter> getConverterClass() {
        return mConverterClass;
    }

    private final String mResourceId;
    private final Class<? extends ViwiObject> mModelClass;
    private final Class<? extends ViwiJsonConverter> mConverterClass;
}
