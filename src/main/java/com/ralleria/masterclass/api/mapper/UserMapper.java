/*
 * Reduces login or user-details responses to a User holding the session key; for attendees it also
 * flags whether a lecture instance is active.
 */
package com.ralleria.masterclass.api.mapper;

import com.ralleria.masterclass.api.entity.response.AttendeeLoginResponse;
import com.ralleria.masterclass.api.entity.response.LecturerLoginResponse;
import com.ralleria.masterclass.models.User;

public class UserMapper {

    public static User mapAttendee(AttendeeLoginResponse attendeeLoginResponse) {
        User user = new User();
        user.setSessionKey(attendeeLoginResponse.getSessionKey());
        // True whenever lecture instance data is present, whatever its code.
        user.setActiveLecture(attendeeLoginResponse.getLectureInstanceData() != null);
        return user;
    }

    public static User mapLecturer(LecturerLoginResponse loginResponse) {
        User user = new User();
        user.setSessionKey(loginResponse.getSessionKey());
        return user;
    }
}
