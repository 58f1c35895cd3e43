package com.ralleria.masterclass;

import android.app.Application;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.ralleria.masterclass.fww.FWWSharedPreferences;

/**
 * Initialises the preferences before any screen reads them, and holds the one Jackson mapper that
 * the REST client and ErrorMapper share.
 */
public class MasterclassApp extends Application {

    private static final ObjectMapper jacksonObjectMapper = new ObjectMapper();

    @Override
    public void onCreate() {
        super.onCreate();
        FWWSharedPreferences.getInstance().init(this);
    }

    public static ObjectMapper getJacksonObjectMapper() {
        return jacksonObjectMapper;
    }
}
