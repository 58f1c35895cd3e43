/*
 * Holds the message of an API error body, bound to the JSON field named error.
 */
package com.ralleria.masterclass.api.entity;

import com.fasterxml.jackson.annotation.JsonProperty;

public class CustomError {

    @JsonProperty
    private String error;

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }
}
