/*
 * Wraps the single lecture returned by the lecture-by-id endpoint, whose JSON nests it under a
 * "lecture" key.
 */
package com.ralleria.masterclass.api.entity.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.ralleria.masterclass.api.entity.BaseEntity;

public class LectureByIdResponse extends BaseEntity {

    /**
     * RequestManager unwraps this field before mapping.
     */
    @JsonProperty("lecture")
    private LectureResponse lectureResponse;

    public LectureResponse getLectureResponse() {
        return lectureResponse;
    }

    public void setLectureResponse(LectureResponse lectureResponse) {
        this.lectureResponse = lectureResponse;
    }
}
