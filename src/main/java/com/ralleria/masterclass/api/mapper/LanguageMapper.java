/*
 * Converts language responses into Language models one for one, keeping their order; an empty list
 * gives an empty list.
 */
package com.ralleria.masterclass.api.mapper;

import com.ralleria.masterclass.api.entity.response.LanguageResponse;
import com.ralleria.masterclass.models.Language;

import java.util.ArrayList;

public class LanguageMapper {

    public static ArrayList<Language> mapLanguages(ArrayList<LanguageResponse> languageResponses) {
        ArrayList<Language> languages = new ArrayList<>();
        for (LanguageResponse language :
                languageResponses) {
           // The numeric id becomes a string, so 3 becomes "3".
           languages.add(new Language(language.getName(),
                   language.getCode(), String.valueOf(language.getId())));
        }
        return languages;
    }
}
