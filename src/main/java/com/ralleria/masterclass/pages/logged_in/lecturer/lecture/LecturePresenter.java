/*
 * Runs a lecturer's live lecture: it loads the questions, starts and finishes a question on the
 * server, and counts the running question down on the device. A successful startQuestion sets
 * currentQuestion and starts a one-second timer. Each tick lowers currentSeconds on that Question,
 * which the fragment's list shows, until zero marks it inactive and the finish flag is read again.
 * finishQuestion reads currentQuestion, so it needs an earlier successful start. The timer
 * subscription is kept apart from the disposable so it can be replaced for each question;
 * detachView disposes it.
 */
package com.ralleria.masterclass.pages.logged_in.lecturer.lecture;

import com.ralleria.masterclass.api.manager.RequestManager;
import com.ralleria.masterclass.api.mapper.ErrorMapper;
import com.ralleria.masterclass.fww.mvp.BasePresenter;
import com.ralleria.masterclass.fww.mvp.BaseView;
import com.ralleria.masterclass.models.Question;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class LecturePresenter extends BasePresenter<LecturePresenter.LectureView> {
    private int id;
    private ArrayList<Question> questions;
    /**
     * After each subscribe, emits 0, 1, 2 and so on every 1000 ms, starting a new count each time.
     */
    private Flowable<Long> timer = Flowable.interval(1000, TimeUnit.MILLISECONDS);
    /**
     * Kept apart from disposable so startTimer and finishQuestion can stop just the countdown.
     */
    private Disposable timerDisposable;
    private Question currentQuestion;
    private boolean showFinish;
    private String name;

    public LecturePresenter(int lectureId, String lectureName) {
        this.id = lectureId;
        this.name = lectureName;
    }

    @Override
    public void detachView() {
        super.detachView();
        // The timer is not part of disposable, so it is stopped here on its own.
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
    }

    public void getLecture() {
        disposable.add(RequestManager.getLectureById(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(lecture -> {
                    getView().updateFinish(lecture.isShowFinish());
                    questions = lecture.getQuestions();
                    getView().onGetLectureSuccess(questions);
                }, error -> getView().onGetLectureFailed(ErrorMapper.getErrorMessage(error).replaceAll("_", " "))));
    }

    /**
     * Only refreshes whether the statistic view shows; a failed request is ignored.
     */
    public void checkFinish() {
        disposable.add(RequestManager.getLectureById(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(lecture -> {
                    getView().updateFinish(lecture.isShowFinish());
                }, error -> {
                }));
    }


    public void startQuestion(Question question) {
        disposable.add(RequestManager.startQuestion(question.getId(), id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                            // Local state changes only after the server accepts the start; for
                            // example, lengthSeconds 30 sets currentSeconds to 30, and the first
                            // tick shows 29.
                            question.setActive(true);
                            question.setCurrentSeconds(question.getLengthSeconds());
                            this.currentQuestion = question;
                            getView().onQuestionStartSuccess();
                            startTimer();
                        },
                        error -> getView().onStartQuestionFailed(ErrorMapper.getErrorMessage(error).replaceAll("_", " "))));
    }

    // Counts the active question down once per second until it runs out. A countdown still
    // running from an earlier start is stopped, so only one ticks.
    private void startTimer() {
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
        timerDisposable = timer.subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> {
                    // With 30 seconds, ticks 1 to 29 call tick, and the 30th reaches 0 and ends
                    // the question.
                    currentQuestion.setCurrentSeconds(currentQuestion.getCurrentSeconds() - 1);
                    if (currentQuestion.getCurrentSeconds() <= 0) {
                        currentQuestion.setActive(false);
                        checkFinish();
                        if (getView() != null) {
                            getView().onQuestionFinish();
                        }
                        // Disposing inside its own onNext stops any further ticks.
                        if (timerDisposable != null) {
                            timerDisposable.dispose();
                        }
                    } else {
                        getView().tick();
                    }
                }, error -> {
                    Timber.d("error timer");
                }, () -> {
                    Timber.d("complete timer");
                });
    }

    public void finishQuestion() {
        // Uses currentQuestion, which is set only by a successful startQuestion.
        disposable.add(RequestManager.finishQuestion(currentQuestion.getId(), id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    currentQuestion.setActive(false);
                    // Stops the countdown early, so no more ticks reach the question.
                    if (timerDisposable != null) {
                        timerDisposable.dispose();
                    }
                    getView().onQuestionFinish();
                }, error -> getView().onFinishQuestionFailed(ErrorMapper.getErrorMessage(error).replaceAll("_", " "))));
    }

    public void showStatistic() {
        disposable.add(RequestManager.showStatistic(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> getView().onShowStatisticSuccess(),
                        error -> getView().onShowStatisticFailed(ErrorMapper.getErrorMessage(error).replaceAll("_", " "))));
    }

    public String getName() {
        return name;
    }

    public void restartLecture() {
        disposable.add(RequestManager.resetLecture(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                            getView().onRestartSuccess();
                            // After a reset, the finish flag is read again so the statistic view
                            // matches the server.
                            checkFinish();
                        },
                        error -> getView().onRestartFailed(ErrorMapper.getErrorMessage(error).replaceAll("_", " "))));
    }

    public interface LectureView extends BaseView {
        void onGetLectureSuccess(ArrayList<Question> questions);

        void updateFinish(boolean showFinish);

        void onGetLectureFailed(String error);

        void tick();

        void onQuestionStartSuccess();

        void onQuestionFinish();

        void onStartQuestionFailed(String error);

        void onShowStatisticSuccess();

        void onFinishQuestionFailed(String error);

        void onShowStatisticFailed(String error);

        void onRestartSuccess();

        void onRestartFailed(String error);
    }
}
