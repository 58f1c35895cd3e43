/*
 * The end_time of the running question, which Jackson turns into a java.util.Date using the shared
 * mapper's date handling.
 */
package com.ralleria.masterclass.api.entity.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.ralleria.masterclass.api.entity.BaseEntity;

import java.util.Date;

public class QuestionAttendeeInstance extends BaseEntity {

    @JsonProperty("end_time")
    private Date endTime;

    public Date getEndTime() {
        return endTime;
    }
}
