/*
 * Holds the base URLs for the API and for photos, each replaceable by a JVM system property.
 */
package com.ralleria.masterclass;

public class Config {

    public static final String API_URL = System.getProperty("masterclass.api_url", "http://203.0.113.26:8081/");

    public static final String PHOTO_URL = System.getProperty("masterclass.photo_url", "http://203.0.113.10:8081/");

}
