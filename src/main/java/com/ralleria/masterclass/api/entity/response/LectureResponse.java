/*
 * Jackson fills it from a lecture's JSON. Both lists are of SingleQuestionData, so each item,
 * asked or not, carries an id, a text and a length in seconds.
 */
package com.ralleria.masterclass.api.entity.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.ralleria.masterclass.api.entity.BaseEntity;

import java.util.ArrayList;

/**
 * A lecture instance with all its questions and the ones already asked.
 */
public class LectureResponse extends BaseEntity {

    @JsonProperty("id")
    private int id;

    @JsonProperty("name")
    private String name;

    /**
     * Every question of the lecture, under the key single_questions.
     */
    @JsonProperty("single_questions")
    private ArrayList<SingleQuestionData> singleQuestionList;

    /**
     * Read from single_asked_questions. A list missing from the JSON leaves its field, and so its
     * getter, null rather than empty.
     */
    @JsonProperty("single_asked_questions")
    private ArrayList<SingleQuestionData> singleAskedQuestions;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public ArrayList<SingleQuestionData> getSingleQuestionList() {
        return singleQuestionList;
    }

    public ArrayList<SingleQuestionData> getSingleAskedQuestions() {
        return singleAskedQuestions;
    }
}
