/*
 * Defines the contract for turning model objects into JSON strings or maps and back. Two default
 * methods apply the single-object map conversions across a collection or an array.
 */
package coreservices.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public interface JsonConverter {
    public String toJsonString(Object obj);

    public Object fromJsonString(String json);

    public Map<String, Object> toJsonMap(Object obj);

    public Object fromJsonMap(Map<String, Object> json);

    /**
     * A null collection yields an empty list. Every element, null included, is passed to toJsonMap
     * in iteration order.
     */
    public default List<Map<String, Object>> toJsonMapList(Collection<Object> objList) {
        List<Map<String, Object>> mapList = new ArrayList<>();
        if (objList != null) {
            for (Object o : objList) {
                mapList.add(toJsonMap(o));
            }
        }

        return mapList;
    }

    public default List<Object> fromJsonMapOrArray(Object obj) {
        List<Object> modelList = new ArrayList<>();

        // An array is cast to Object[], and entries that are not maps are skipped. A single map
        // yields a one-element list, and anything else, including null, yields an empty list.
        if ((obj != null) && obj.getClass().isArray()) {
            Object[] objArray = (Object[]) obj;

            for (Object o : objArray) {
                if (o instanceof Map) {
                    modelList.add(fromJsonMap((Map<String, Object>) o));
                }
            }
        }
        else if (obj instanceof Map) {
            modelList.add(fromJsonMap((Map<String, Object>) obj));
        }

        return modelList;
    }
}
