/*
 * Keeps one process-wide API service and token in an enum singleton. getApiService loads a missing
 * token from stored preferences and builds the service on first use, and reset drops both so the
 * next call rebuilds them.
 */
package com.ralleria.masterclass.api.rest;

import com.ralleria.masterclass.api.hub.ApiService;
import com.ralleria.masterclass.fww.FWWSharedPreferences;

public enum RestClient {
    INSTANCE;

    private ApiService apiService;
    private String token;

    /**
     * Clears the cached token and api service.
     */
    public void reset() {
        token = null;
        apiService = null;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public ApiService getApiService() {
        // Reads preferences only while the token is null, so a token given through setToken takes
        // precedence.
        if (token == null)
            token = FWWSharedPreferences.getInstance().getApiToken();

        if (apiService == null) {
            apiService = ServiceGenerator.createService(ApiService.class);
        }
        return apiService;
    }

}
