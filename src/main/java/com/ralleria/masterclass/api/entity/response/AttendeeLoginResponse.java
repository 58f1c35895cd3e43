package com.ralleria.masterclass.api.entity.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.ralleria.masterclass.api.entity.BaseEntity;

/**
 * Answer of the attendee login and of the logged-in user's details; lecture_instance is present only while the attendee is in a lecture.
 */
public class AttendeeLoginResponse extends BaseEntity {

    @JsonProperty("session_key")
    private String sessionKey;

    @JsonProperty("lecture_instance")
    private LectureInstanceData lectureInstanceData;

    public String getSessionKey() {
        return sessionKey;
    }

    public LectureInstanceData getLectureInstanceData() {
        return lectureInstanceData;
    }
}
