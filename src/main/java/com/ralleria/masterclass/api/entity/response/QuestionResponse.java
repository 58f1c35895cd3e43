package com.ralleria.masterclass.api.entity.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.ralleria.masterclass.api.entity.BaseEntity;

/**
 * The question running in the attendee's lecture: when it ends, and its text and answers.
 */
public class QuestionResponse extends BaseEntity {

    @JsonProperty("question_attendee_instance")
    private QuestionAttendeeInstance questionAttendeeInstance;

    @JsonProperty("question")
    private QuestionData questionData;

    public QuestionAttendeeInstance getQuestionAttendeeInstance() {
        return questionAttendeeInstance;
    }

    public QuestionData getQuestionData() {
        return questionData;
    }
}
