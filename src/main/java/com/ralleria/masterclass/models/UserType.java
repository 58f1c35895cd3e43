package com.ralleria.masterclass.models;

/**
 * Who is logged in. The id is what FWWSharedPreferences stores.
 */
public enum UserType {
    ATTENDEE(1),
    LECTURER(2);

    private int id;

    UserType(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    /**
     * An unknown id, such as the -1 of an unset preference, gives null.
     */
    public static UserType findById(int id) {
        for (UserType userType : values()) {
            if (userType.id == id) {
                return userType;
            }
        }
        return null;
    }
}
