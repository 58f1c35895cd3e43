/*
 * Builds the attendee's current question from the question response. It takes the end time from
 * the attendee instance, copies the question text, and creates one Answer per answer entry in
 * response order. Each Answer keeps its id so it can be sent back through answerQuestion.
 */
package com.ralleria.masterclass.api.mapper;

import com.ralleria.masterclass.api.entity.response.AnswerData;
import com.ralleria.masterclass.api.entity.response.QuestionResponse;
import com.ralleria.masterclass.models.Answer;
import com.ralleria.masterclass.models.AttendeeQuestion;

import java.util.ArrayList;

public class QuestionMapper {

    public static AttendeeQuestion mapQuestionResponse(QuestionResponse questionResponse) {
        AttendeeQuestion attendeeQuestion = new AttendeeQuestion();
        // The end time is copied as given, with no parsing or conversion.
        attendeeQuestion.setEndDate(questionResponse.getQuestionAttendeeInstance().getEndTime());
        attendeeQuestion.setQuestionText(questionResponse.getQuestionData().getQuestionText());
        ArrayList<Answer> answers = new ArrayList<>();
        for (AnswerData answerData:questionResponse.getQuestionData().getAnswerDataList()) {
            Answer answer = new Answer(answerData.getAnswerText());
            answer.setId(answerData.getId());
            answers.add(answer);
        }
        attendeeQuestion.setAnswers(answers);
        return attendeeQuestion;
    }
}
