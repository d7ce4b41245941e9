/*
 * Links an owner object to a target object of type T. It records the resource found for T's class
 * and registers itself with the owner during construction. The second constructor also copies the
 * target's id, name and uri onto the reference.
 */
package viwi.common.v1_0.models;

import viwi.common.v1_0.ViwiResource;

public class ViwiReference<T extends ViwiObject>
        extends ViwiObject {

    private T mData;
    private final ViwiResource mResource;
    private final ViwiObject mOwner;

    public ViwiReference(ViwiObject owner, Class<T> dataClass) {
        super();
        mResource = ViwiResource.getViwiResourceForModelClass(dataClass);
        mOwner = owner;
        mOwner.addViwiReference(this);
    }

    public ViwiReference(ViwiObject owner, T data, Class<T> dataClass) {
        this(owner, dataClass);
        this.setData(data);
        // data must not be null here, or calling getId throws NullPointerException.
        this.setId(data.getId());
        this.setName(data.getName());
        this.setUri(data.getUri());
    }

    public final ViwiResource getViwiResource() {
        return mResource;
    }

    public final ViwiObject getOwner() {
        return mOwner;
    }

    public boolean isComplete() {
        // True only when a target is attached and an id is set; a reference built from just the
        // owner and class stays incomplete until both are supplied.
        return mData != null && this.getId() != null;
    }

    public final T getData() {
        return mData;
    }

    public final void setData(ViwiObject data) {
        try {
            mData = (T) data;
        } catch (ClassCastException ex) {
            mData = null;
        }
    }
}
