/*
 * Extends the converter contract with overloads that also take a base object to write into or
 * fill, a reference-as-string flag and an expand level.
 */
package coreservices.util;

import java.util.Map;

public interface ViwiJsonConverter extends JsonConverter {
    public String toJsonString(Object obj, Map<String, Object> baseObj, boolean refAsString, int expandLevel);

    public Object fromJsonString(String json, Object baseObj, boolean refAsString, int expandLevel);

    public Map<String, Object> toJsonMap(Object obj, Map<String, Object> baseObj, boolean refAsString, int expandLevel);

    public Object fromJsonMap(Map<String, Object> json, Object baseObj, boolean refAsString, int expandLevel);
}
