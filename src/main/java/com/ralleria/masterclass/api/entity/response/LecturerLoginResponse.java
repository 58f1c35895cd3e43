/*
 * Jackson reads session_key from the lecturer login answer. LecturerPresenter saves that key and
 * hands it to RestClient as the bearer token.
 */
package com.ralleria.masterclass.api.entity.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.ralleria.masterclass.api.entity.BaseEntity;

public class LecturerLoginResponse extends BaseEntity {

    @JsonProperty("session_key")
    private String sessionKey;

    public String getSessionKey() {
        return sessionKey;
    }
}
