/*
 * Shared Jackson settings for API entities: unknown JSON fields are ignored on reading and null
 * fields are not written.
 */
package com.ralleria.masterclass.api.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class BaseEntity implements Serializable {

}
