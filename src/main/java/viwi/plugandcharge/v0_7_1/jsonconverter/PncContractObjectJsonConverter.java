/*
 * Converts PncContractObject values to and from Jetty JSON maps and strings. Each public entry
 * point catches any exception, logs it, and returns null. The one-argument overloads pass no base,
 * refAsString false and expansion level 0. The contract certificate reference is handled as a bare
 * URI string when refAsString is set and otherwise as an id/name/uri link map. When expLvl is
 * above zero it is handled instead as full certificate data, through the converter the factory
 * supplies for that class.
 */
package viwi.plugandcharge.v0_7_1.jsonconverter;

import coreservices.util.Logger;
import coreservices.util.ViwiJsonConverter;

import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.jetty.util.ajax.JSON;

import viwi.ViwiJsonConverterFactory;
import viwi.cdn.v0_2_0.models.CertificateObject;
import viwi.common.v1_0.models.ViwiObject;
import viwi.common.v1_0.models.ViwiReference;
import viwi.plugandcharge.v0_7_1.models.PncContractObject;

public class PncContractObjectJsonConverter implements ViwiJsonConverter {
  public String toJsonString(Object data) {
    return toJsonString(data, null, false, 0);
  }

  public String toJsonString(Object data, Map<String, Object> base, boolean refAsString, int expLvl) {
    try {
      return JSON.toString(serializeObject(data, base, refAsString, expLvl));
    } catch (Exception e) {
      Logger.get().error(getClass().getSimpleName(), "error during serialization", e);
    }
    return null;
  }

  public Object fromJsonString(String src) {
    return fromJsonString(src, null, false, 0);
  }

  /**
   * Any cast or enum failure on malformed input ends in the catch below, so callers see null
   * rather than an exception; a given base is filled in place instead of a new object being built.
   */
  public Object fromJsonString(String src, Object base, boolean refAsString, int expLvl) {
    try {
      Map<String, Object> map = (Map<String, Object>) JSON.parse(src);
      return parseJson(map, (PncContractObject) base, refAsString, expLvl);
    } catch (Exception e) {
      Logger.get().error(getClass().getSimpleName(), "error during parsing of: " + src, e);
    }
    return null;
  }

  public Map<String, Object> toJsonMap(Object data) {
    return toJsonMap(data, null, false, 0);
  }

  public Map<String, Object> toJsonMap(Object data, Map<String, Object> base, boolean refAsString, int expLvl) {
    try {
      return serializeObject(data, base, refAsString, expLvl);
    } catch (Exception e) {
      Logger.get().error(getClass().getSimpleName(), "error during serialization", e);
    }
    return null;
  }

  public Object fromJsonMap(Map<String, Object> jsonObj) {
    return fromJsonMap(jsonObj, null, false, 0);
  }

  public Object fromJsonMap(Map<String, Object> jsonObj, Object base, boolean refAsString, int expLvl) {
    try {
      return parseJson(jsonObj, (PncContractObject) base, refAsString, expLvl);
    } catch (Exception e) {
      // The map is re-serialised only so it can be logged; a failure there is swallowed so the
      // original parse error is still logged, with "null" as the text.
      String jsonString = null;
      try {
        jsonString = JSON.toString(jsonObj);
      } catch (Exception e2) {
        // ignore;
      }
      Logger.get().error(getClass().getSimpleName(), "error during parsing of: " + jsonString, e);
    }
    return null;
  }

  /**
   * Fields that are null are left out rather than written as null; with a base map, its other
   * entries stay and matching keys are overwritten.
   */
  private Map<String, Object> serializeObject(Object data, Map<String, Object> base, boolean refAsString, int expLvl) {
    if (data == null)
      return null;
    PncContractObject inObj = (PncContractObject) data;
    Map<String, Object> outObj;
    if (base != null) {
      outObj = base;
    } else {
      outObj = new LinkedHashMap<String, Object>();
    }
    if (null != inObj.getContractCertificateRef()) {
      if (refAsString) {
        outObj.put("contractCertificateRef", inObj.getContractCertificateRef().getUri());
      } else {
        // The map already stored under this key in base is reused as the target, so an existing
        // serialised reference is updated in place.
        outObj.put("contractCertificateRef", serializeCertificateReference(inObj.getContractCertificateRef(), (Map<String, Object>) outObj.get("contractCertificateRef"), refAsString, expLvl));
      }
    }
    if (null != inObj.getContractCertificateState()) {
      // Written as the enum constant's name, the same form that parseJson reads back with
      // Enum.valueOf.
      outObj.put("contractCertificateState", inObj.getContractCertificateState().name());
    }
    if (null != inObj.getContractId()) {
      outObj.put("contractId", inObj.getContractId());
    }
    if (null != inObj.getContractName()) {
      outObj.put("contractName", inObj.getContractName());
    }
    if (null != inObj.getExpirationDate()) {
      outObj.put("expirationDate", inObj.getExpirationDate());
    }
    if (null != inObj.getStartDate()) {
      outObj.put("startDate", inObj.getStartDate());
    }
    if (null != inObj.getId()) {
      outObj.put("id", inObj.getId());
    }
    if (null != inObj.getName()) {
      outObj.put("name", inObj.getName());
    }
    if (null != inObj.getUri()) {
      outObj.put("uri", inObj.getUri());
    }
    return outObj;
  }

  private Map<String, Object> serializeCertificateReference(Object data, Map<String, Object> base, boolean refAsString, int expLvl) {
    if (data == null)
      return null;
    ViwiReference<CertificateObject> inObj = (ViwiReference<CertificateObject>) data;
    Map<String, Object> outObj;
    // Above level zero the referenced data is serialized in full through its own converter, one
    // level shallower each time; without data only the link fields are written.
    if (expLvl > 0 && inObj.getData() != null) {
      ViwiJsonConverter conv = ViwiJsonConverterFactory.getViwiJsonConverter(inObj.getData().getClass());
      return conv.toJsonMap(inObj.getData(), base, refAsString, expLvl - 1);
    }
    if (base != null) {
      outObj = base;
    } else {
      outObj = new LinkedHashMap<String, Object>();
    }
    if (null != inObj.getId()) {
      outObj.put("id", inObj.getId());
    }
    if (null != inObj.getName()) {
      outObj.put("name", inObj.getName());
    }
    if (null != inObj.getUri()) {
      outObj.put("uri", inObj.getUri());
    }
    return outObj;
  }

  private PncContractObject parseJson(Map<String, Object> jsonMap, PncContractObject base, boolean refAsString, int expLvl) {
    if (jsonMap == null)
      return null;
    boolean dataSet = true;
    PncContractObject outObj;
    if (base != null) {
      outObj = base;
    } else {
      outObj = new PncContractObject();
    }
    // Set before any reference is built so that every reference created while parsing, in
    // getViwiReferenceFromUri and parseCertificateReference, names this object as its owner; the
    // field belongs to the converter instance and is replaced on each call.
    mViwiObject = outObj;
    if(refAsString) {
      if (null != jsonMap.get("contractCertificateRef")) {
        dataSet = true;
        // With refAsString the value must be a String; only the URI is kept, with no id or name.
        outObj.setContractCertificateRef(getViwiReferenceFromUri(CertificateObject.class, (String)jsonMap.get("contractCertificateRef")));
      }
    } else {
        if (null != jsonMap.get("contractCertificateRef")) {
            dataSet = true;
            // The current reference is passed in so that a base object's reference is updated
            // rather than replaced, unless expansion builds a new one.
            outObj.setContractCertificateRef(parseCertificateReference((Map<String, Object>)jsonMap.get("contractCertificateRef"), outObj.getContractCertificateRef(), refAsString, expLvl));
        }
    }
    if (null != jsonMap.get("contractCertificateState")) {
      dataSet = true;
      // The text must match a constant name exactly; anything else throws
      // IllegalArgumentException, which the public caller catches and logs before returning null.
      outObj.setContractCertificateState(Enum.valueOf(PncContractObject.ContractCertificateStateEnum.class, (String)jsonMap.get("contractCertificateState")));
    }
    if (null != jsonMap.get("contractId")) {
      dataSet = true;
      outObj.setContractId((String)jsonMap.get("contractId"));
    }
    if (null != jsonMap.get("contractName")) {
      dataSet = true;
      outObj.setContractName((String)jsonMap.get("contractName"));
    }
    if (null != jsonMap.get("expirationDate")) {
      dataSet = true;
      outObj.setExpirationDate((String)jsonMap.get("expirationDate"));
    }
    if (null != jsonMap.get("startDate")) {
      dataSet = true;
      outObj.setStartDate((String)jsonMap.get("startDate"));
    }
    if (null != jsonMap.get("id")) {
      dataSet = true;
      outObj.setId((String)jsonMap.get("id"));
    }
    if (null != jsonMap.get("name")) {
      dataSet = true;
      outObj.setName((String)jsonMap.get("name"));
    }
    if (null != jsonMap.get("uri")) {
      dataSet = true;
      outObj.setUri((String)jsonMap.get("uri"));
    }
    if (dataSet) {
      return outObj;
    }
    return null;
  }

  <T extends ViwiObject> ViwiReference<T> getViwiReferenceFromUri(Class<T> cl, String uri) {
    // Builds a link-only reference owned by the object most recently passed through parseJson.
    ViwiReference<T> res = new ViwiReference<T>(mViwiObject, cl);
    res.setUri(uri);
    return res;
  }
  /**
   * Owner given to every reference this converter creates; it holds the object from the latest
   * parseJson call.
   */
  private ViwiObject mViwiObject;

  private ViwiReference<CertificateObject> parseCertificateReference(Map<String, Object> jsonMap, ViwiReference<CertificateObject> base, boolean refAsString, int expLvl) {
    if (jsonMap == null)
      return null;
    // At expLvl 1 the whole map is parsed as a CertificateObject at level 0, with base's data as
    // the target, and wrapped in a new reference. At level 0 only id, name and uri are read.
    if (expLvl > 0) {
      ViwiJsonConverter conv = ViwiJsonConverterFactory.getViwiJsonConverter(CertificateObject.class);
      CertificateObject data = (CertificateObject) conv.fromJsonMap(jsonMap, base != null ? base.getData() : null, refAsString, expLvl - 1);
      return new ViwiReference<CertificateObject>(mViwiObject, data, CertificateObject.class);
    }
    boolean dataSet = false;
    ViwiReference<CertificateObject> outObj;
    if (base != null) {
      outObj = base;
    } else {
      outObj = new ViwiReference<CertificateObject>(mViwiObject, CertificateObject.class);
    }
    if (null != jsonMap.get("id")) {
      dataSet = true;
      outObj.setId((String)jsonMap.get("id"));
    }
    if (null != jsonMap.get("name")) {
      dataSet = true;
      outObj.setName((String)jsonMap.get("name"));
    }
    if (null != jsonMap.get("uri")) {
      dataSet = true;
      outObj.setUri((String)jsonMap.get("uri"));
    }
    // A map holding none of id, name or uri yields null, which parseJson then stores as the
    // contract's reference.
    if (dataSet) {
      return outObj;
    }
    return null;
  }

}
