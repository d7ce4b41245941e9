/*
 * Exercises the servicemanagement 3.0.0 converters for HTTP and MQTT operation types, connection
 * states, activation types and transaction types. Round trips parse a fixed text, check enums,
 * arrays, sets and flags through getters, and require the exact text back. Unlike version 1.0, an
 * unknown enum name makes the whole parse return null. The transactionTypes tests drive the last
 * two arguments of fromJsonString and toJsonString. The integer sets how many levels of references
 * are expanded into full models, and the boolean switches references between object form and plain
 * URI strings.
 */
package viwi.servicemanagement.v3_0_0.jsonconverter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import coreservices.util.ViwiJsonConverter;

import java.util.EnumSet;

import org.junit.Test;

import viwi.ViwiJsonConverterFactory;
import viwi.servicemanagement.v1_0.models.DisableReasons;
import viwi.servicemanagement.v1_0.models.PrivacyGroups;
import viwi.servicemanagement.v3_0_0.models.AuthorizationLevel;
import viwi.servicemanagement.v3_0_0.models.ConnectionState;
import viwi.servicemanagement.v3_0_0.models.ConnectionStateObject;
import viwi.servicemanagement.v3_0_0.models.DisabledReason;
import viwi.servicemanagement.v3_0_0.models.HttpOperationTypeObject;
import viwi.servicemanagement.v3_0_0.models.MqttOperationTypeObject;
import viwi.servicemanagement.v3_0_0.models.TransactionActivationTypeObject;
import viwi.servicemanagement.v3_0_0.models.TransactionTypeObject;
import viwi.servicemanagement.v3_0_0.models.VehicleIntegrationTlsMode;

public class ServiceManagementJsonConverterTest {

    private static ViwiJsonConverter converter(String resourceId) {
        return ViwiJsonConverterFactory.getViwiJsonConverter("servicemanagement", resourceId);
    }

    @Test
    public void httpOperationTypeRoundTrip() {
        // The string lists allowedTargetHostsAndPorts and tlsServerHpkpHash come back as Java
        // arrays. The enum texts user and mutualTls are exactly the constant names in this
        // version.
        String json = "{\"allowedTargetHostsAndPorts\":[\"a.example:443\",\"b.example:8443\"],\"authorizationLevel\":\"user\","
                + "\"requiredScopeOfAccessToken\":\"scope\",\"uniformResourceLocator\":\"https://a.example/op\",\"tlsClientKeyIdType\":\"vehicle\","
                + "\"tlsServerCertificateRevocationCheck\":true,\"tlsServerHpkpHash\":[\"h1\"],\"tlsServerTimeTrustLevel\":\"trusted\","
                + "\"tlsServerTruststoreId\":\"ts1\",\"vehicleIntegrationTlsMode\":\"mutualTls\",\"id\":\"h1\",\"name\":\"n\",\"uri\":\"/servicemanagement/httpOperationTypes/h1\"}";
        ViwiJsonConverter c = converter("httpOperationTypes");

        HttpOperationTypeObject op = (HttpOperationTypeObject) c.fromJsonString(json);

        assertSame(AuthorizationLevel.user, op.getAuthorizationLevel());
        assertSame(VehicleIntegrationTlsMode.mutualTls, op.getVehicleIntegrationTlsMode());
        assertTrue(op.getTlsServerCertificateRevocationCheck());
        assertEquals("b.example:8443", op.getAllowedTargetHostsAndPorts()[1]);
        assertEquals(json, c.toJsonString(op));
    }

    @Test
    public void mqttOperationTypeRoundTrip() {
        String json = "{\"isAlwaysOnOperation\":true,\"id\":\"m1\",\"name\":\"n\",\"uri\":\"/servicemanagement/mqttOperationTypes/m1\"}";
        ViwiJsonConverter c = converter("mqttOperationTypes");

        MqttOperationTypeObject op = (MqttOperationTypeObject) c.fromJsonString(json);

        assertTrue(op.getIsAlwaysOnOperation());
        assertEquals(json, c.toJsonString(op));
    }

    @Test
    public void connectionStateRoundTrip() {
        String json = "{\"connectionState\":\"disconnected\",\"id\":\"c1\",\"uri\":\"/servicemanagement/connectionStates/c1\"}";
        ViwiJsonConverter c = converter("connectionStates");

        ConnectionStateObject state = (ConnectionStateObject) c.fromJsonString(json);

        assertSame(ConnectionState.disconnected, state.getConnectionState());
        assertEquals(json, c.toJsonString(state));
    }

    @Test
    public void transactionActivationTypeRoundTrip() {
        // This entity has no uri key, and the round trip shows that absent strings are left out on
        // output rather than written as null.
        String json = "{\"disabledReason\":[\"noActiveLicense\",\"switchedOff\"],\"id\":\"a1\",\"name\":\"n\"}";
        ViwiJsonConverter c = converter("transactionActivationTypes");

        TransactionActivationTypeObject type = (TransactionActivationTypeObject) c.fromJsonString(json);

        // disabledReason is read into a set, so this comparison ignores order. The string check on
        // the next line still needs the writer to emit the reasons in the order given.
        assertEquals(EnumSet.of(DisabledReason.noActiveLicense, DisabledReason.switchedOff), type.getDisabledReason());
        assertEquals(json, c.toJsonString(type));
    }

    @Test
    public void flagsAbsentFromTheInputAreWrittenAsFalse() {
        ViwiJsonConverter mqtt = converter("mqttOperationTypes");
        ViwiJsonConverter http = converter("httpOperationTypes");

        // The input has only an id. Name and uri are absent and are omitted, but each flag is
        // written as false. So after a round trip, a missing flag can't be told apart from an
        // explicit false.
        assertEquals("{\"isAlwaysOnOperation\":false,\"id\":\"m2\"}",
                mqtt.toJsonString(mqtt.fromJsonString("{\"id\":\"m2\"}")));
        assertEquals("{\"tlsServerCertificateRevocationCheck\":false,\"id\":\"h2\"}",
                http.toJsonString(http.fromJsonString("{\"id\":\"h2\"}")));
    }

    @Test
    public void unknownEnumNameFailsTheWholeParse() {
        // CONNECTED differs from the constant connected only in case, yet the parse fails. The
        // converter returns null rather than a model with a null field, as version 1.0 would.
        assertNull(converter("connectionStates").fromJsonString("{\"connectionState\":\"CONNECTED\",\"id\":\"c2\"}"));
    }

    @Test
    public void version1WireTextsOfDisableReasonsAndPrivacyGroupsAreReadAndWritten() {
        // The input is built from the version 1.0 enum constants and relies on their string form
        // being the wire text. The test therefore catches any drift between the two versions'
        // texts. The eight reason texts must yield every DisabledReason constant, and all seven
        // privacy group texts must be written back unchanged.
        String reasons = "{\"disabledReason\":[\"" + DisableReasons.NO_ACTIVE_LICENSE + "\",\"" + DisableReasons.LOCAL_VEHICLE_DISABLED
                + "\",\"" + DisableReasons.SWITCHED_OFF + "\",\"" + DisableReasons.TERMS_AND_CONDITIONS_NOT_ACCEPTED
                + "\",\"" + DisableReasons.PRIMARY_USER_NOT_VERIFIED + "\",\"" + DisableReasons.INITIALLY_DISABLED
                + "\",\"" + DisableReasons.DEACTIVATED + "\",\"" + DisableReasons.PRIVACY_CONFLICT + "\"]}";
        String groups = "{\"privacyGroups\":[\"" + PrivacyGroups.BASED_ON_BALANCED_INTEREST_DATA + "\",\"" + PrivacyGroups.BASED_ON_CONSENT_DATA
                + "\",\"" + PrivacyGroups.DORMANT_SERVICE + "\",\"" + PrivacyGroups.PERSONAL_GPS + "\",\"" + PrivacyGroups.PERSONAL_USER
                + "\",\"" + PrivacyGroups.PERSONAL_VEHICLE + "\",\"" + PrivacyGroups.PSEUDONYMOUS_GPS + "\"]}";
        ViwiJsonConverter activation = converter("transactionActivationTypes");
        ViwiJsonConverter transaction = converter("transactionTypes");

        TransactionActivationTypeObject type = (TransactionActivationTypeObject) activation.fromJsonString(reasons);
        TransactionTypeObject transactionType = (TransactionTypeObject) transaction.fromJsonString(groups);

        assertEquals(EnumSet.allOf(DisabledReason.class), type.getDisabledReason());
        assertEquals(reasons, activation.toJsonString(type));
        assertEquals(groups, transaction.toJsonString(transactionType));
    }

    @Test
    public void transactionTypeWithItsReferencesExpanded() {
        // Every reference here carries its full fields inline, as one level of expansion needs.
        // The mqtt and http entries share the attachedOperations list yet decode to different
        // model classes. connectionState and transactionActivationType are single references
        // without a uri.
        String json = "{\"attachedOperations\":[{\"isAlwaysOnOperation\":true,\"id\":\"m1\",\"uri\":\"/servicemanagement/mqttOperationTypes/m1\"},"
                + "{\"uniformResourceLocator\":\"https://a.example/op\",\"tlsServerCertificateRevocationCheck\":false,\"id\":\"h1\",\"uri\":\"/servicemanagement/httpOperationTypes/h1\"}],"
                + "\"privacyGroups\":[\"personalGps\"],"
                + "\"connectionState\":{\"connectionState\":\"connected\",\"id\":\"c1\"},"
                + "\"transactionActivationType\":{\"disabledReason\":[\"deactivated\"],\"id\":\"a1\"},\"id\":\"t1\"}";
        ViwiJsonConverter c = converter("transactionTypes");

        // Passing null asks for a new model, false reads references as objects, and 1 expands them
        // one level.
        TransactionTypeObject type = (TransactionTypeObject) c.fromJsonString(json, null, false, 1);

        assertTrue(type.getAttachedOperations().get(0).getData() instanceof MqttOperationTypeObject);
        assertEquals("https://a.example/op", ((HttpOperationTypeObject) type.getAttachedOperations().get(1).getData()).getUniformResourceLocator());
        assertSame(ConnectionState.connected, type.getConnectionState().getData().getConnectionState());
        assertEquals(EnumSet.of(DisabledReason.deactivated), type.getTransactionActivationType().getData().getDisabledReason());
        assertEquals(json, c.toJsonString(type, null, false, 1));
        // Written at depth 0, every reference shrinks to its id and uri, or to its id alone where
        // no uri was read. privacyGroups is a plain enum list and is kept whole.
        assertEquals("{\"attachedOperations\":[{\"id\":\"m1\",\"uri\":\"/servicemanagement/mqttOperationTypes/m1\"},"
                + "{\"id\":\"h1\",\"uri\":\"/servicemanagement/httpOperationTypes/h1\"}],\"privacyGroups\":[\"personalGps\"],"
                + "\"connectionState\":{\"id\":\"c1\"},\"transactionActivationType\":{\"id\":\"a1\"},\"id\":\"t1\"}",
                c.toJsonString(type, null, false, 0));
    }

    @Test
    public void transactionTypeReferencesAsUriStrings() {
        // The references are given as URI strings, not objects. Reading them needs the boolean
        // argument set to true, and writing them back in the same form needs it too.
        String json = "{\"attachedOperations\":[\"/servicemanagement/httpOperationTypes/h1\"],"
                + "\"connectionState\":\"/servicemanagement/connectionStates/c1\",\"id\":\"t2\"}";
        ViwiJsonConverter c = converter("transactionTypes");

        TransactionTypeObject type = (TransactionTypeObject) c.fromJsonString(json, null, true, 0);

        assertEquals("/servicemanagement/connectionStates/c1", type.getConnectionState().getUri());
        assertEquals(json, c.toJsonString(type, null, true, 0));
    }
}
