package com.ralleria.masterclass.models;

/**
 * The logged-in user: the session key the server gave and whether an attendee is in a lecture.
 */
public class User {

    private String sessionKey;
    private boolean activeLecture;

    public String getSessionKey() {
        return sessionKey;
    }

    public void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }

    public boolean hasActiveLecture() {
        return activeLecture;
    }

    public void setActiveLecture(boolean activeLecture) {
        this.activeLecture = activeLecture;
    }
}
