/*
 * A plain holder whose end date, text and answers are each null until their setters run. The
 * answers list is stored as passed, not copied, so marking an Answer in it selected changes the
 * object this question holds.
 */
package com.ralleria.masterclass.models;

import java.util.ArrayList;
import java.util.Date;

/**
 * The running question as an attendee sees it, open until its end date.
 */
public class AttendeeQuestion {

    private Date endDate;
    private String questionText;
    private ArrayList<Answer> answers;

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public String getQuestionText() {
        return questionText;
    }

    public void setQuestionText(String questionText) {
        this.questionText = questionText;
    }

    public ArrayList<Answer> getAnswers() {
        return answers;
    }

    public void setAnswers(ArrayList<Answer> answers) {
        this.answers = answers;
    }
}
