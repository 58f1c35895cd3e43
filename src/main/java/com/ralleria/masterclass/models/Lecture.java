/*
 * The app's lecture model. It is built from an id and a name, and the question list and finish
 * flag are set afterwards.
 */
package com.ralleria.masterclass.models;

import java.util.ArrayList;

/**
 * A lecturer's lecture with its questions. showFinish is true once every question was asked.
 */
public class Lecture {

    private int id;
    private String name;
    /**
     * Null until setQuestions runs. The list is stored as passed, not copied.
     */
    private ArrayList<Question> questions;
    /**
     * False by default, so it stays false until a caller sets it.
     */
    private boolean showFinish;

    public Lecture(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public ArrayList<Question> getQuestions() {
        return questions;
    }

    public void setQuestions(ArrayList<Question> questions) {
        this.questions = questions;
    }

    public boolean isShowFinish() {
        return showFinish;
    }

    public void setShowFinish(boolean showFinish) {
        this.showFinish = showFinish;
    }
}
