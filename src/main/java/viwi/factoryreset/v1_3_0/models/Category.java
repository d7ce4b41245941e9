/*
 * Enumerates the categories a factory reset can cover; each constant's name is the exact,
 * case-sensitive string used in JSON, so renaming a constant changes which strings are accepted
 * and emitted.
 */
package viwi.factoryreset.v1_3_0.models;

public enum Category {

    addressbook,
    ambientLight,
    apn,
    audio,
    bluetooth,
    car,
    centralDataCollector,
    climateSettings,
    connectivity,
    dataCollector,
    driverAssistanceSystem,
    exteriourLight,
    externalDevice,
    garageOpener,
    interiourLight,
    logbookCar,
    logbookPersonal,
    media,
    multimedia,
    mediaAll,
    messagingEmail,
    messagingOther,
    messagingSMS,
    messagingWebApp,
    navigation,
    navMemory,
    navPOI,
    navSettings,
    nfc,
    office,
    online,
    onlineData,
    onlineMedia,
    onlineMediaPresets,
    onlineRadio,
    onlineRadioPresets,
    onlineTV,
    onlineTVPresets,
    onlineUpdate,
    personalisation,
    phone,
    phoneBook,
    phoneBox,
    pictureViewer,
    privacy,
    radioPresets,
    rearSeatEntertainment,
    remoteFunctions,
    screenViewer,
    sdis,
    smartPhoneAppInterface,
    smartPhoneInterface,
    speech,
    sportchronoCar,
    sportchronoPersonal,
    swarmData,
    systemLanguage,
    tone,
    touchscreenKeyboard,
    trackBatteryWirelessChargingPad,
    tuner,
    tvAV,
    tvPresets,
    userHints,
    userLoginData,
    webApp,
    webApps,
    wifi,
    wizard,
    phoneConnectionManagement,
    eCharging;

    /**
     * Returning name() makes logs and string concatenation show the same text as the JSON value.
     */
    @Override
    public String toString() {
        return name();
    }

   /**
    * Gives null instead of throwing for an unknown name; a null input still throws
    * NullPointerException from valueOf, since only IllegalArgumentException is caught.
    */
   public static Category fromString(String input) {
        try {
            return valueOf(input);
        }
        catch (IllegalArgumentException e) {
            return null;
        }
    }
}
