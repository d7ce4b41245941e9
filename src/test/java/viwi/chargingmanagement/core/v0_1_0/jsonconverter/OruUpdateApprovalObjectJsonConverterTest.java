/*
 * Round-trips an ORU update approval through the converter found by service and resource name,
 * checking the type enum, the boolean flag, and that the output matches the input exactly.
 */
package viwi.chargingmanagement.core.v0_1_0.jsonconverter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import coreservices.util.ViwiJsonConverter;

import org.junit.Test;

import viwi.ViwiJsonConverterFactory;
import viwi.chargingmanagement.core.v0_1_0.models.OruUpdateApprovalObject;

public class OruUpdateApprovalObjectJsonConverterTest {

    @Test
    public void updateApprovalRoundTrip() {
        ViwiJsonConverter converter = ViwiJsonConverterFactory.getViwiJsonConverter("ChargingManagementCore", "oruUpdateApprovals");
        // No uri is given, and the written form must not add one for the round trip to hold.
        String json = "{\"type\":\"oruUpdateApproval\",\"updateApproval\":true,\"id\":\"oru1\"}";

        OruUpdateApprovalObject approval = (OruUpdateApprovalObject) converter.fromJsonString(json);
        assertEquals(OruUpdateApprovalObject.TypeEnum.oruUpdateApproval, approval.getType());
        assertTrue(approval.getUpdateApproval());
        assertEquals(json, converter.toJsonString(approval));
    }
}
