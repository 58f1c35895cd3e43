/*
 * Holds a lecture instance code; UserMapper only checks whether this object is present.
 */
package com.ralleria.masterclass.api.entity.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.ralleria.masterclass.api.entity.BaseEntity;

public class LectureInstanceData extends BaseEntity {

    @JsonProperty("code")
    private String code;
}
