package viwi.common.v1_0.models;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of every resource model: the id, name and uri that every resource carries, and the
 * references that this object owns (each ViwiReference registers itself here).
 */
public class ViwiObject {

    private String id;
    private String name;
    private String uri;

    /**
     * References are appended and never removed here. ArrayList keeps duplicates and null entries.
     */
    private final List<ViwiReference> mViwiReferences = new ArrayList<>();

    public ViwiObject() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        // These setters do not clear any hash cache in a subclass. The subclasses shown hash id,
        // name and uri on every call.
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public void addViwiReference(ViwiReference viwiReference) {
        mViwiReferences.add(viwiReference);
    }
}
