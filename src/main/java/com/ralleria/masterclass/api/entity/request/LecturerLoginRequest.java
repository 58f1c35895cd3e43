/*
 * Body of the lecturer login call. Jackson reads the five private fields through their
 * @JsonProperty names, so the JSON keys are firebase_token, username, password, device and
 * language_id, whatever the Java names. The class has setters only because it is written out and
 * never read back.
 */
package com.ralleria.masterclass.api.entity.request;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.ralleria.masterclass.api.entity.BaseEntity;

public class LecturerLoginRequest extends BaseEntity {

    @JsonProperty("firebase_token")
    private String firebaseToken;

    @JsonProperty("username")
    private String username;

    @JsonProperty("password")
    private String password;

    @JsonProperty("device")
    private String device;

    @JsonProperty("language_id")
    private String languageId;

    public void setFirebaseToken(String firebaseToken) {
        this.firebaseToken = firebaseToken;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setLanguageId(String languageId) {
        this.languageId = languageId;
    }
}
