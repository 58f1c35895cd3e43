/*
 * Turns a failed call's Throwable into a message string. For an HTTP error with a body, it parses
 * the body as CustomError JSON and returns its error field. Any other throwable, a missing body or
 * unreadable JSON yields "SOMETHING_WENT_WRONG".
 */
package com.ralleria.masterclass.api.mapper;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.ralleria.masterclass.MasterclassApp;
import com.ralleria.masterclass.api.entity.CustomError;

import java.io.IOException;

import retrofit2.HttpException;

public class ErrorMapper {

    public static String getErrorMessage(Throwable throwable) {
        if (throwable instanceof HttpException) {
            HttpException exception = (HttpException)throwable;
            if (exception.response() != null && exception.response().errorBody() != null) {
                try {
                    // string() consumes the body stream, so the body can be read from this
                    // exception only once.
                    String errorBody = exception.response().errorBody().string();
                    ObjectMapper mapper = MasterclassApp.getJacksonObjectMapper();
                    CustomError customError = mapper.readValue(errorBody, CustomError.class);
                    return customError.getError();
                } catch (IOException e) {
                    return "SOMETHING_WENT_WRONG";
                }
            }
        }
        return "SOMETHING_WENT_WRONG";
    }

}
