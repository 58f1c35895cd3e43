/*
 * Login request body for an attendee, sent as JSON with snake_case names for its token, ticket
 * code, device and language.
 */
package com.ralleria.masterclass.api.entity.request;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.ralleria.masterclass.api.entity.BaseEntity;

/**
 * Because it extends BaseEntity, a field left null is not written to the JSON.
 */
public class AttendeeLoginRequest extends BaseEntity {

    /**
     * The JSON names are set here, so renaming a Java field does not change the wire format.
     */
    @JsonProperty("firebase_token")
    private String firebaseToken;
    @JsonProperty("ticket_code")
    private String ticketCode;
    @JsonProperty("device")
    private String device;
    /**
     * Declared as a String, so the language id is written as a JSON string, not a number.
     */
    @JsonProperty("language_id")
    private String languageId;

    public String getFirebaseToken() {
        return firebaseToken;
    }

    public void setFirebaseToken(String firebaseToken) {
        this.firebaseToken = firebaseToken;
    }

    public String getTicketCode() {
        return ticketCode;
    }

    public void setTicketCode(String ticketCode) {
        this.ticketCode = ticketCode;
    }

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public String getLanguageId() {
        return languageId;
    }

    public void setLanguageId(String languageId) {
        this.languageId = languageId;
    }
}
