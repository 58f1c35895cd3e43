/*
 * One answer option of a QuestionData, read by Jackson from the keys id and answer_text. It has
 * getters only, so only the JSON fills it.
 */
package com.ralleria.masterclass.api.entity.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.ralleria.masterclass.api.entity.BaseEntity;

public class AnswerData extends BaseEntity {

    @JsonProperty("id")
    private int id;

    @JsonProperty("answer_text")
    private String answerText;

    public int getId() {
        return id;
    }

    public String getAnswerText() {
        return answerText;
    }
}
