/*
 * Holds one question's fixed id, text and total length in seconds, plus mutable state for whether
 * it is running and its current seconds count.
 */
package com.ralleria.masterclass.models;

public class Question {

    private int id;
    private String text;
    private int lengthSeconds;
    private boolean active;
    private int currentSeconds;

    /**
     * active starts false and currentSeconds starts at 0 until their setters are called.
     */
    public Question(int id, String text, int lengthSeconds) {
        this.id = id;
        this.text = text;
        this.lengthSeconds = lengthSeconds;
    }

    public int getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public int getLengthSeconds() {
        return lengthSeconds;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public int getCurrentSeconds() {
        return currentSeconds;
    }

    public void setCurrentSeconds(int currentSeconds) {
        this.currentSeconds = currentSeconds;
    }
}
