/*
 * Builds Lecture models from lecture instance responses, each with its question list and a
 * showFinish flag. mapLectureList applies mapLecture to every item, and getLectureById uses
 * mapLecture directly.
 */
package com.ralleria.masterclass.api.mapper;

import com.ralleria.masterclass.api.entity.response.LectureResponse;
import com.ralleria.masterclass.api.entity.response.SingleQuestionData;
import com.ralleria.masterclass.models.Lecture;
import com.ralleria.masterclass.models.Question;

import java.util.ArrayList;

public class LectureMapper {

    public static ArrayList<Lecture> mapLectureList(ArrayList<LectureResponse> lectureResponses) {
        ArrayList<Lecture> lectures = new ArrayList<>();
        for (LectureResponse lectureResponse: lectureResponses) {
            lectures.add(mapLecture(lectureResponse));
        }
        return lectures;
    }

    /**
     * Questions are mapped before the flag, and mapQuestionList iterates the full question list,
     * so that list must be non-null for this method to return.
     */
    public static Lecture mapLecture(LectureResponse lectureResponse) {
        Lecture lecture = new Lecture(lectureResponse.getId(), lectureResponse.getName());
        lecture.setQuestions(mapQuestionList(lectureResponse.getSingleQuestionList(), lectureResponse.getSingleAskedQuestions()));
        // Finish is shown once every question of the lecture has been asked
        if (lectureResponse.getSingleAskedQuestions() != null && lectureResponse.getSingleQuestionList() != null) {
            // Compares only counts: with 3 questions and 3 asked the flag is true, with 2 asked it
            // is false. If either list is null the flag is left as Lecture sets it.
            lecture.setShowFinish(lectureResponse.getSingleAskedQuestions().size() == lectureResponse.getSingleQuestionList().size());
        }
        return lecture;
    }

    public static ArrayList<Question> mapQuestionList(ArrayList<SingleQuestionData> questionData, ArrayList<SingleQuestionData> containedQuestions) {
        ArrayList<Question> questions = new ArrayList<>();
        for (SingleQuestionData singleQuestionData:questionData) {
            // Only id, text and length in seconds are copied.
            Question question = new Question(singleQuestionData.getId(), singleQuestionData.getText(),
                    singleQuestionData.getLengthSeconds());
            questions.add(question);
        }
        return questions;
    }
}
