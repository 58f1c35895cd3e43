/*
 * Loads lectures for the list screen. getLectures subscribes to RequestManager.getLecture on the
 * io scheduler and delivers results on the main thread. The view then gets either the list or an
 * error message. The subscription is added to the inherited disposable container.
 */
package com.ralleria.masterclass.pages.logged_in.lecturer.lecture_list;

import com.ralleria.masterclass.api.manager.RequestManager;
import com.ralleria.masterclass.api.mapper.ErrorMapper;
import com.ralleria.masterclass.fww.mvp.BasePresenter;
import com.ralleria.masterclass.fww.mvp.BaseView;
import com.ralleria.masterclass.models.Lecture;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class LectureListPresenter extends BasePresenter<LectureListPresenter.LessonListView> {

    public void getLectures() {
        disposable.add(RequestManager.getLecture()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(lectures -> getView().onGetLectureSuccess(lectures),
                        throwable -> getView().onGetLectureFailed(ErrorMapper.getErrorMessage(throwable).replaceAll("_", " "))
                ));
    }

    public interface LessonListView extends BaseView {
        void onGetLectureSuccess(ArrayList<Lecture> lectures);

        void onGetLectureFailed(String message);
    }
}
