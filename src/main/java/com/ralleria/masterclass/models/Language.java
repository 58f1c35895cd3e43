/*
 * A language to pick, fixed at construction. The id is a String, the type that
 * LecturerLoginRequest.setLanguageId takes, while LanguageResponse delivers it as an int.
 */
package com.ralleria.masterclass.models;

public class Language {

    private String name;
    private String code;
    private String id;

    public Language(String name, String code, String id) {
        this.name = name;
        this.code = code;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public String getId() {
        return id;
    }
}
