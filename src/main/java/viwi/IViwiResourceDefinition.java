/*
 * Describes one resource of a service by its id, its model class and the converter class for that
 * model.
 */
package viwi;

import coreservices.util.ViwiJsonConverter;

import viwi.common.v1_0.models.ViwiObject;

public interface IViwiResourceDefinition {

    String getResourceId();

    Class<? extends ViwiObject> getModelClass();

    Class<? extends ViwiJsonConverter> getConverterClass();
}
