/*
 * An answer option as the attendee's screen holds it. Only the text is set at construction, so id
 * stays 0 and selected stays false until their setters run.
 */
package com.ralleria.masterclass.models;

public class Answer {

    private String answer;
    private int id;
    private boolean selected;

    public Answer(String answer) {
        this.answer = answer;
    }

    public String getAnswer() {
        return answer;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
