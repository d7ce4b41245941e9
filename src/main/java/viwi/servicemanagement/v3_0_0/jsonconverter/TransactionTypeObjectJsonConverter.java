/*
 * Converts TransactionTypeObject models to and from Jetty JSON maps and strings, including their
 * three reference attributes. The public methods delegate to serializeObject and parseJson, which
 * pass each reference to a serialize or parse helper for its type. refAsString switches references
 * between bare URI strings and maps of id, name and uri. An expandLevel above zero instead inlines
 * the referenced object through a converter from ViwiJsonConverterFactory, with one level fewer.
 * Parsing first stores the object being built in mViwiObject, which each reference it creates
 * takes as owner; the field is overwritten by every parse, so parses on one instance must not
 * overlap.
 */
package viwi.servicemanagement.v3_0_0.jsonconverter;

import coreservices.util.Logger;
import coreservices.util.ViwiJsonConverter;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.jetty.util.ajax.JSON;

import viwi.ViwiJsonConverterFactory;
import viwi.common.v1_0.models.ViwiObject;
import viwi.common.v1_0.models.ViwiReference;
import viwi.servicemanagement.v3_0_0.models.ConnectionStateObject;
import viwi.servicemanagement.v3_0_0.models.PrivacyGroup;
import viwi.servicemanagement.v3_0_0.models.TransactionActivationTypeObject;
import viwi.servicemanagement.v3_0_0.models.TransactionTypeObject;

/**
 * JSON converter for the TransactionTypeObject object.
 **/
public class TransactionTypeObjectJsonConverter implements ViwiJsonConverter {
    /**
     * The model being built by the latest parseJson call, used as the owner of every reference the
     * parse helpers create; it is null until the first parse.
     */
    private ViwiObject mViwiObject;

    @Override
    public String toJsonString(Object obj) {
        return toJsonString(obj, null, false, 0);
    }

    @Override
    public String toJsonString(Object obj, Map<String, Object> baseObj, boolean refAsString, int expandLevel) {
        try {
            return JSON.toString(serializeObject(obj, baseObj, refAsString, expandLevel));
        } catch (Exception ex) {
            Logger.get().error(getClass().getSimpleName(), "error during serialization", ex);
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object fromJsonString(String json) {
        return fromJsonString(json, null, false, 0);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object fromJsonString(String json, Object baseObj, boolean refAsString, int expandLevel) {
        try {
            // Jetty returns a Map for a JSON object; a top-level array or scalar fails this cast
            // and the call returns null.
            Map<String, Object> jsonMap = (Map<String, Object>) JSON.parse(json);
            return parseJson(jsonMap, (TransactionTypeObject) baseObj, refAsString, expandLevel);
        } catch (Exception ex) {
            Logger.get().error(getClass().getSimpleName(), "error during parsing of: " + json, ex);
            return null;
        }
    }

    @Override
    public Map<String, Object> toJsonMap(Object obj) {
        return toJsonMap(obj, null, false, 0);
    }

    @Override
    public Map<String, Object> toJsonMap(Object obj, Map<String, Object> baseObj, boolean refAsString, int expandLevel) {
        try {
            return serializeObject(obj, baseObj, refAsString, expandLevel);
        } catch (Exception ex) {
            Logger.get().error(getClass().getSimpleName(), "error during serialization", ex);
            return null;
        }
    }

    @Override
    public Object fromJsonMap(Map<String, Object> json) {
        return fromJsonMap(json, null, false, 0);
    }

    @Override
    public Object fromJsonMap(Map<String, Object> json, Object baseObj, boolean refAsString, int expandLevel) {
        try {
            return parseJson(json, (TransactionTypeObject) baseObj, refAsString, expandLevel);
        } catch (Exception ex) {
            String jsonString = null;
            try {
                // If the map cannot be rendered, jsonString stays null and the log line ends in
                // "null", but the original exception is still logged.
                jsonString = JSON.toString(json);
            } catch (Exception ex2) {
                // exception is ignored - best effort to build message
            }
            Logger.get().error(getClass().getSimpleName(), "error during parsing of: " + jsonString, ex);
            return null;
        }
    }


    /**
     * Writes only non-null attributes, into the caller's baseObj when one is given (and returns
     * that map), or else into a new LinkedHashMap. Key order is attachedOperations, privacyGroups,
     * connectionState, transactionActivationType, id, name, uri.
     */
    private Map<String, Object> serializeObject(Object input, Map<String, Object> baseObj, boolean refAsString, int expandLevel) {
        if (input == null) {
            return null;
        }
        TransactionTypeObject model = (TransactionTypeObject) input;
        Map <String, Object> output;
        if (baseObj != null) {
            output = baseObj;
        } else {
            output = new LinkedHashMap<String,Object>();
        }
        // attribute attachedOperations
        if (null != model.getAttachedOperations()) {
            // With refAsString true, each reference becomes only its URI string and its id, name
            // and data are dropped, so parsing back with refAsString true rebuilds references that
            // carry only a uri. A null element throws here, and the public call returns null.
            if (refAsString) {
                // generate code for reference as ViwiObject list
                List<String> list = new ArrayList<String>();
                List<ViwiReference<ViwiObject>> modelList = model.getAttachedOperations();
                for (ViwiReference<ViwiObject> element : modelList) {
                    list.add(element.getUri());
                }
                output.put("attachedOperations", list);
            } else {
                // generate code for references
                List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
                List<ViwiReference<ViwiObject>> modelList = model.getAttachedOperations();

                for (ViwiReference<ViwiObject> element : modelList) {
                    // Each entry gets a null base map, so every list element is a new map; a null
                    // element adds a null entry instead.
                    list.add(serializeReference(element, null, refAsString, expandLevel));
                }
                output.put("attachedOperations", list);
            }
        }
        // attribute privacyGroups
        if (null != model.getPrivacyGroups()) {
            // generate code for enum list
            List<String> list = new ArrayList<String>();
            Set<PrivacyGroup> modelSet = model.getPrivacyGroups();
            for (PrivacyGroup element : modelSet) {
                // Constants are written by name() in the set's iteration order; an empty set
                // writes an empty list.
                list.add(element.name());
            }
            output.put("privacyGroups", list);
        }
        // attribute connectionState
        if (null != model.getConnectionState()) {
            // With refAsString false, the value already under this key in output is passed as the
            // base map. With a caller-supplied baseObj, the reference's fields therefore merge
            // into the map that is already there. If that value is not a map, the cast fails and
            // the public call returns null.
            if (refAsString) {
                // generate code for reference as String
                output.put("connectionState", model.getConnectionState().getUri());
            } else {
                // generate code for references
                output.put("connectionState", serializeConnectionStateReference(model.getConnectionState(), (Map<String, Object>) output.get("connectionState"), refAsString, expandLevel));
            }
        }
        // attribute transactionActivationType
        if (null != model.getTransactionActivationType()) {
            // The same choice applies as for connectionState: a URI string, or a map merged into
            // any map already under the key.
            if (refAsString) {
                // generate code for reference as String
                output.put("transactionActivationType", model.getTransactionActivationType().getUri());
            } else {
                // generate code for references
                output.put("transactionActivationType", serializeTransactionActivationTypeReference(model.getTransactionActivationType(), (Map<String, Object>) output.get("transactionActivationType"), refAsString, expandLevel));
            }
        }
        // attribute id
        if (null != model.getId()) {
            output.put("id", model.getId());
        }
        // attribute name
        if (null != model.getName()) {
            output.put("name", model.getName());
        }
        // attribute uri
        if (null != model.getUri()) {
            output.put("uri", model.getUri());
        }
        return output;
    }


    /**
     * Serializes one attachedOperations entry. Because the element type is only ViwiObject, the
     * runtime class of its data picks the converter, so entries of different model types each use
     * their own converter.
     */
    private Map<String, Object> serializeReference(Object input, Map<String,Object> baseObj, boolean refAsString, int expandLevel) {
        if (input == null) {
            return null;
        }
        @SuppressWarnings("unchecked")
        ViwiReference<ViwiObject> model = (ViwiReference<ViwiObject>)input;
        // A positive expandLevel writes the referenced object in full through the converter for
        // its runtime class, one level fewer. For example, 2 expands this reference and one level
        // of references inside it. Null data is written like level 0.
        if (expandLevel > 0 && model.getData() != null) {
            ViwiJsonConverter viwiJsonConverter = ViwiJsonConverterFactory.getViwiJsonConverter(model.getData().getClass());
            return viwiJsonConverter.toJsonMap(model.getData(), baseObj, refAsString, expandLevel - 1);
        }
        // This is reached at expandLevel 0 or when the reference holds no data; only the
        // reference's own id, name and uri are written.
        Map <String, Object> output;
        if (baseObj != null) {
            output = baseObj;
        } else {
            output = new LinkedHashMap<String,Object>();
        }
        // attribute id
        if (null != model.getId()) {
            output.put("id", model.getId());
        }
        // attribute name
        if (null != model.getName()) {
            output.put("name", model.getName());
        }
        // attribute uri
        if (null != model.getUri()) {
            output.put("uri", model.getUri());
        }
        return output;
    }


    /**
     * Follows the same steps as serializeReference for a connectionState reference; when
     * expanding, the converter is still chosen from the data's runtime class.
     */
    private Map<String, Object> serializeConnectionStateReference(Object input, Map<String,Object> baseObj, boolean refAsString, int expandLevel) {
        if (input == null) {
            return null;
        }
        @SuppressWarnings("unchecked")
        ViwiReference<ConnectionStateObject> model = (ViwiReference<ConnectionStateObject>)input;
        if (expandLevel > 0 && model.getData() != null) {
            ViwiJsonConverter viwiJsonConverter = ViwiJsonConverterFactory.getViwiJsonConverter(model.getData().getClass());
            return viwiJsonConverter.toJsonMap(model.getData(), baseObj, refAsString, expandLevel - 1);
        }
        Map <String, Object> output;
        if (baseObj != null) {
            output = baseObj;
        } else {
            output = new LinkedHashMap<String,Object>();
        }
        // attribute id
        if (null != model.getId()) {
            output.put("id", model.getId());
        }
        // attribute name
        if (null != model.getName()) {
            output.put("name", model.getName());
        }
        // attribute uri
        if (null != model.getUri()) {
            output.put("uri", model.getUri());
        }
        return output;
    }


    /**
     * Follows the same steps as serializeReference for a transactionActivationType reference.
     */
    private Map<String, Object> serializeTransactionActivationTypeReference(Object input, Map<String,Object> baseObj, boolean refAsString, int expandLevel) {
        if (input == null) {
            return null;
        }
        @SuppressWarnings("unchecked")
        ViwiReference<TransactionActivationTypeObject> model = (ViwiReference<TransactionActivationTypeObject>)input;
        if (expandLevel > 0 && model.getData() != null) {
            ViwiJsonConverter viwiJsonConverter = ViwiJsonConverterFactory.getViwiJsonConverter(model.getData().getClass());
            return viwiJsonConverter.toJsonMap(model.getData(), baseObj, refAsString, expandLevel - 1);
        }
        Map <String, Object> output;
        if (baseObj != null) {
            output = baseObj;
        } else {
            output = new LinkedHashMap<String,Object>();
        }
        // attribute id
        if (null != model.getId()) {
            output.put("id", model.getId());
        }
        // attribute name
        if (null != model.getName()) {
            output.put("name", model.getName());
        }
        // attribute uri
        if (null != model.getUri()) {
            output.put("uri", model.getUri());
        }
        return output;
    }


    /**
     * Fills baseObj in place when one is given, else a new object; a key that is missing or null
     * leaves that field untouched. hasData starts true and is never cleared, so any non-null map
     * returns output.
     */
    private TransactionTypeObject parseJson(Map<String, Object> input, TransactionTypeObject baseObj, boolean refAsString, int expandLevel) {
        if (input == null) {
            return null;
        }
        boolean hasData = true;
        TransactionTypeObject output;
        if (baseObj != null) {
            output = baseObj;
        } else {
            output = new TransactionTypeObject();
        }
        // This must run before any reference is built, because getViwiReferenceFromUri and the
        // parse helpers read mViwiObject as the owner; the references created below then belong to
        // this output.
        mViwiObject = output;
        // attribute attachedOperations
        if (refAsString) {
            // generate code for reference as ViwiObject list
            if (null != input.get("attachedOperations")) {
                hasData = true;
                List<ViwiReference<ViwiObject>> list = new ArrayList<ViwiReference<ViwiObject>>();
                // Jetty's parser gives JSON arrays as Object[]; a map from toJsonMap or built
                // by hand may hold a List instead.
                Object[] array = (input.get("attachedOperations") instanceof List) ? ((List<?>) input.get("attachedOperations")).toArray() : (Object[]) input.get("attachedOperations");
                // Each element must be a URI string; a map here fails the cast and the parse
                // returns null.
                for (int i = 0; i < array.length; i++) {
                    list.add(getViwiReferenceFromUri(ViwiObject.class, (String)array[i]));
                }
                output.setAttachedOperations(list);
            }
        } else {
            // parse objects of list
            if (null != input.get("attachedOperations")) {
                hasData = true;
                List<ViwiReference<ViwiObject>> list = new ArrayList<ViwiReference<ViwiObject>>();
                Object[] array = (input.get("attachedOperations") instanceof List) ? ((List<?>) input.get("attachedOperations")).toArray() : (Object[]) input.get("attachedOperations");
                for (int i = 0; i < array.length; i++) {
                    // Each element must be a map. At expandLevel 0, a map with none of id, name or
                    // uri becomes a null entry in the list.
                    list.add(parseReference((Map<String, Object>) array[i], null, refAsString, expandLevel));
                }
                output.setAttachedOperations(list);
            }
        }
        // attribute privacyGroups
        if (null != input.get("privacyGroups")) {
            hasData = true;
            // generate code for enum list
            EnumSet<PrivacyGroup> set = EnumSet.noneOf(PrivacyGroup.class);
            Object[] array = (input.get("privacyGroups") instanceof List) ? ((List<?>) input.get("privacyGroups")).toArray() : (Object[]) input.get("privacyGroups");
            for (int i = 0; i < array.length; i++) {
                // An unknown constant name or a non-string element aborts the parse with a null
                // result; a repeated name is stored once.
                set.add(Enum.valueOf(PrivacyGroup.class, (String) array[i]));
            }
            output.setPrivacyGroups(set);
        }
        // attribute connectionState
        if (refAsString) {
            // parse reference as String
            if (null != input.get("connectionState")) {
                hasData = true;
                // In this mode the value must be a string; a map here fails the cast.
                output.setConnectionState(getViwiReferenceFromUri(ConnectionStateObject.class, (String)input.get("connectionState")));
            }
        } else {
            // parse references
            if (null != input.get("connectionState")) {
                hasData = true;
                // The current reference is passed as the base. At level 0 an existing reference is
                // updated in place; above 0 a new reference is made, and only the old one's data
                // is reused as the nested base.
                output.setConnectionState(parseConnectionStateReference((Map<String, Object>) input.get("connectionState"), output.getConnectionState(), refAsString, expandLevel));
            }
        }
        // attribute transactionActivationType
        if (refAsString) {
            // parse reference as String
            if (null != input.get("transactionActivationType")) {
                hasData = true;
                output.setTransactionActivationType(getViwiReferenceFromUri(TransactionActivationTypeObject.class, (String)input.get("transactionActivationType")));
            }
        } else {
            // parse references
            if (null != input.get("transactionActivationType")) {
                hasData = true;
                // The transactionActivationType reference follows the same rules as
                // connectionState.
                output.setTransactionActivationType(parseTransactionActivationTypeReference((Map<String, Object>) input.get("transactionActivationType"), output.getTransactionActivationType(), refAsString, expandLevel));
            }
        }
        // attribute id
        if (null != input.get("id")) {
            hasData = true;
            output.setId((String) input.get("id"));
        }
        // attribute name
        if (null != input.get("name")) {
            hasData = true;
            output.setName((String) input.get("name"));
        }
        // attribute uri
        if (null != input.get("uri")) {
            hasData = true;
            output.setUri((String) input.get("uri"));
        }
        if (hasData) {
            return output;
        } else {
            return null;
        }
    }

	/**
	 * Builds a reference owned by the current mViwiObject, with the given data class and only its
	 * uri set. Called outside a parse, it takes whatever owner the last parse left, or null.
	 */
	@SuppressWarnings("unchecked")
	<T extends ViwiObject> ViwiReference<T> getViwiReferenceFromUri(Class<T> dataClass, String uri) {
    	ViwiReference<T> ref = new ViwiReference<T>(mViwiObject, dataClass);
    	ref.setUri(uri);
    	return ref;
    }

    private ViwiReference<ViwiObject> parseReference(Map<String, Object> input, ViwiReference<ViwiObject> baseObj, boolean refAsString, int expandLevel) {
        if (input == null) {
            return null;
        }
        // The converter is chosen from the uri's path segments: "/x/y/z" splits into "", "x", "y",
        // "z", which gives businessCase "x" and resource "y". A missing uri, or one that splits
        // into fewer than three parts, throws, and the whole parse returns null.
        if (expandLevel > 0) {
            String[] url = ((String) input.get("uri")).split("/");
            String businessCase = url[url.length - 3];
            String resource = url[url.length - 2];
            ViwiJsonConverter viwiJsonConverter = ViwiJsonConverterFactory.getViwiJsonConverter(businessCase, resource);
            ViwiObject data = (ViwiObject) viwiJsonConverter.fromJsonMap(input, baseObj != null ? baseObj.getData() : null, refAsString, expandLevel - 1);
            // The expanded result is always a new reference wrapping the parsed data; baseObj
            // itself is not reused, and only its data is passed to the nested converter.
            return new ViwiReference<ViwiObject>(mViwiObject, data, ViwiObject.class);
        }
        // hasData starts false here, unlike in parseJson, so a map with none of id, name or uri
        // gives null.
        boolean hasData = false;
        ViwiReference<ViwiObject> output;
        if (baseObj != null) {
            output = baseObj;
        } else {
            output = new ViwiReference<ViwiObject>(mViwiObject, ViwiObject.class);
        }
        // attribute id
        if (null != input.get("id")) {
            hasData = true;
            output.setId((String) input.get("id"));
        }
        // attribute name
        if (null != input.get("name")) {
            hasData = true;
            output.setName((String) input.get("name"));
        }
        // attribute uri
        if (null != input.get("uri")) {
            hasData = true;
            output.setUri((String) input.get("uri"));
        }
        if (hasData) {
            return output;
        } else {
            return null;
        }
    }


    private ViwiReference<ConnectionStateObject> parseConnectionStateReference(Map<String, Object> input, ViwiReference<ConnectionStateObject> baseObj, boolean refAsString, int expandLevel) {
        if (input == null) {
            return null;
        }
        // The converter is fixed by the ConnectionStateObject class rather than derived from the
        // uri, so expansion here needs no uri.
        if (expandLevel > 0) {
            ViwiJsonConverter viwiJsonConverter = ViwiJsonConverterFactory.getViwiJsonConverter(ConnectionStateObject.class);
            ConnectionStateObject data = (ConnectionStateObject) viwiJsonConverter.fromJsonMap(input, baseObj != null ? baseObj.getData() : null, refAsString, expandLevel - 1);
            return new ViwiReference<ConnectionStateObject>(mViwiObject, data, ConnectionStateObject.class);
        }
        // As in parseReference, a map with none of id, name or uri gives null.
        boolean hasData = false;
        ViwiReference<ConnectionStateObject> output;
        if (baseObj != null) {
            output = baseObj;
        } else {
            output = new ViwiReference<ConnectionStateObject>(mViwiObject, ConnectionStateObject.class);
        }
        // attribute id
        if (null != input.get("id")) {
            hasData = true;
            output.setId((String) input.get("id"));
        }
        // attribute name
        if (null != input.get("name")) {
            hasData = true;
            output.setName((String) input.get("name"));
        }
        // attribute uri
        if (null != input.get("uri")) {
            hasData = true;
            output.setUri((String) input.get("uri"));
        }
        if (hasData) {
            return output;
        } else {
            return null;
        }
    }


    private ViwiReference<TransactionActivationTypeObject> parseTransactionActivationTypeReference(Map<String, Object> input, ViwiReference<TransactionActivationTypeObject> baseObj, boolean refAsString, int expandLevel) {
        if (input == null) {
            return null;
        }
        // The converter is fixed by the TransactionActivationTypeObject class, so no uri is needed
        // to expand.
        if (expandLevel > 0) {
            ViwiJsonConverter viwiJsonConverter = ViwiJsonConverterFactory.getViwiJsonConverter(TransactionActivationTypeObject.class);
            TransactionActivationTypeObject data = (TransactionActivationTypeObject) viwiJsonConverter.fromJsonMap(input, baseObj != null ? baseObj.getData() : null, refAsString, expandLevel - 1);
            return new ViwiReference<TransactionActivationTypeObject>(mViwiObject, data, TransactionActivationTypeObject.class);
        }
        // A map with none of id, name or uri gives null, and any base reference is then left as it
        // was.
        boolean hasData = false;
        ViwiReference<TransactionActivationTypeObject> output;
        if (baseObj != null) {
            output = baseObj;
        } else {
            output = new ViwiReference<TransactionActivationTypeObject>(mViwiObject, TransactionActivationTypeObject.class);
        }
        // attribute id
        if (null != input.get("id")) {
            hasData = true;
            output.setId((String) input.get("id"));
        }
        // attribute name
        if (null != input.get("name")) {
            hasData = true;
            output.setName((String) input.get("name"));
        }
        // attribute uri
        if (null != input.get("uri")) {
            hasData = true;
            output.setUri((String) input.get("uri"));
        }
        if (hasData) {
            return output;
        } else {
            return null;
        }
    }


}
