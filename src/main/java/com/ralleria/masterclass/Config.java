package com.ralleria.masterclass;

public class Config {

    public static final String API_URL = "http://203.0.113.26:8081/";

}
