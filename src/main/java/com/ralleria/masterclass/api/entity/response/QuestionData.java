/*
 * A question's text and its answer options, read from question_text and answers. Each option
 * arrives as AnswerData, and the app-side Answer model adds a selected flag.
 */
package com.ralleria.masterclass.api.entity.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.ralleria.masterclass.api.entity.BaseEntity;

import java.util.ArrayList;

public class QuestionData extends BaseEntity {

    @JsonProperty("question_text")
    private String questionText;

    @JsonProperty("answers")
    private ArrayList<AnswerData> answerDataList;

    public String getQuestionText() {
        return questionText;
    }

    public ArrayList<AnswerData> getAnswerDataList() {
        return answerDataList;
    }
}
