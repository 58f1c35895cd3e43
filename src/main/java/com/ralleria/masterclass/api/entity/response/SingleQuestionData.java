/*
 * One question in a LectureResponse list: its id, its text and how long it runs. The length is in
 * whole seconds from length_seconds, so a minute and a half is 90.
 */
package com.ralleria.masterclass.api.entity.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.ralleria.masterclass.api.entity.BaseEntity;

public class SingleQuestionData extends BaseEntity {

    @JsonProperty("id")
    private int id;

    @JsonProperty("text")
    private String text;

    @JsonProperty("length_seconds")
    private int lengthSeconds;

    public int getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public int getLengthSeconds() {
        return lengthSeconds;
    }
}
