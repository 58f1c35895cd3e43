/*
 * Wraps one private SharedPreferences file behind a lazily created singleton, storing the API
 * token, the user type id, an active-lecture flag and the language id and code. init must be
 * called with a Context before any getter, setter or clear, because mPref stays null until then.
 * Writes use apply, so reads see a new value at once while the disk write happens later.
 */
package com.ralleria.masterclass.fww;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralleria.masterclass.models.UserType;

public class FWWSharedPreferences {
    private static final String SHARED_PREFERENCES_NAME = "DefaultSharedPreferences";
    private static final String API_TOKEN_KEY = "apiTokenKey";
    private static final String USER_TYPE_KEY = "userTypeKey";
    private static final String HAS_ACTIVE_LECTURE_KEY = "hasActiveLectureKey";
    private static final String LANGUAGE_ID = "languageId";
    private static final String LANGUAGE_CODE = "languageCode";
    private static FWWSharedPreferences instance;
    /**
     * Null until init runs, so any earlier call throws NullPointerException.
     */
    private SharedPreferences mPref = null;

    private FWWSharedPreferences() {
    }

    /**
     * Synchronized so that two threads making the first call still share one instance.
     */
    public static synchronized FWWSharedPreferences getInstance() {
        if (instance == null) {
            instance = new FWWSharedPreferences();
        }
        return instance;
    }

    /**
     * Removes every key, including the language code, so getLanguageCode returns "en" afterwards.
     */
    public void clear() {
        mPref.edit().clear().apply();
    }

    public void init(Context context) {
        mPref = context.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public void setApiToken(String token) {
        mPref.edit().putString(API_TOKEN_KEY, token).apply();
    }

    public String getApiToken() {
        return mPref.getString(API_TOKEN_KEY, null);
    }

    public void setUserType(int userType) {
        mPref.edit().putInt(USER_TYPE_KEY, userType).apply();
    }

    public UserType getUserType() {
        // -1 is read when no type was stored and is passed to UserType.findById unchanged.
        return UserType.findById(mPref.getInt(USER_TYPE_KEY, -1));
    }

    public void setLanguageId(String languageId) {
        mPref.edit().putString(LANGUAGE_ID, languageId).apply();
    }

    public String getLanguageId() {
        return mPref.getString(LANGUAGE_ID, null);
    }

    public void setLanguageCode(String languageCode) {
        mPref.edit().putString(LANGUAGE_CODE, languageCode).apply();
    }

    public String getLanguageCode() {
        // Falls back to "en" until a code is stored.
        return mPref.getString(LANGUAGE_CODE, "en");
    }

    public void setHasActiveLecture(boolean hasActiveLecture) {
        mPref.edit().putBoolean(HAS_ACTIVE_LECTURE_KEY, hasActiveLecture).apply();
    }

    public boolean hasActiveLecture() {
        return mPref.getBoolean(HAS_ACTIVE_LECTURE_KEY, false);
    }
}
