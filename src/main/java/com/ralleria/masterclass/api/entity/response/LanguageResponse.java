/*
 * One language the server offers, read from id, name and code. The id arrives here as an int,
 * while Language and LecturerLoginRequest keep it as a String.
 */
package com.ralleria.masterclass.api.entity.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.ralleria.masterclass.api.entity.BaseEntity;

public class LanguageResponse extends BaseEntity {

    @JsonProperty("id")
    private int id;

    @JsonProperty("name")
    private String name;

    @JsonProperty("code")
    private String code;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
