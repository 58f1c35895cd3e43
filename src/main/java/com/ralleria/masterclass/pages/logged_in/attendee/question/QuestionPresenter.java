/*
 * Polls the server once a second for an attendee question, shows it with a one-second countdown,
 * and sends the chosen answer. getData starts the ping stream. The first question it delivers
 * disposes that stream, starts the countdown through startQuestion, and starts a second poll
 * through startPingFinish whose only effect is to end the question when a request fails.
 * finishQuestion stops the countdown and that second poll, clears the question state and calls
 * getData again, so the cycle restarts after every question. detachView disposes all three stream
 * handles.
 */
package com.ralleria.masterclass.pages.logged_in.attendee.question;

import com.ralleria.masterclass.api.manager.RequestManager;
import com.ralleria.masterclass.api.mapper.ErrorMapper;
import com.ralleria.masterclass.fww.FWWSharedPreferences;
import com.ralleria.masterclass.fww.mvp.BasePresenter;
import com.ralleria.masterclass.fww.mvp.BaseView;
import com.ralleria.masterclass.models.Answer;
import com.ralleria.masterclass.models.AttendeeQuestion;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class QuestionPresenter extends BasePresenter<QuestionPresenter.QuestionView> {

    /**
     * Handle of the polling stream that waits for a new question; it is disposed as soon as one
     * arrives.
     */
    private Disposable ping;
    private Disposable timerDisposable;
    private Disposable pingFinish;

    private Answer selectedAnswer;

    /**
     * Whole seconds left in the current question, counted down by the timer subscription.
     */
    private long duration;
    /**
     * Set by startQuestion and cleared by finishQuestion; leaveLecture refuses to run while it is
     * true.
     */
    private boolean hasActiveQuestion;

    /**
     * Ticks are produced on the computation scheduler and delivered on the main thread, so the
     * countdown only touches the view from the UI thread.
     */
    private Flowable<Long> timer =  Flowable.interval(1000, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread());

    /**
     * Each tick issues one getQuestion request; flatMap lets a slow request overlap with requests
     * from later ticks.
     */
    private Flowable<AttendeeQuestion> pingFlowable = Flowable
            .interval(1000, TimeUnit.MILLISECONDS)
            .flatMap(tick -> RequestManager.getQuestion().toFlowable())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());


    public void leaveLecture() {

        // A leave request during a running question is dropped with no callback to the view.
        if (hasActiveQuestion) return;

        disposable.add(
                RequestManager.leaveLecture()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(() -> {
                            FWWSharedPreferences.getInstance().setHasActiveLecture(false);
                            getView().onLeaveSuccess();
                        },
                        throwable -> getView().onLeaveFailed(ErrorMapper.getErrorMessage(throwable).replaceAll("_", " "))));
    }

    public void getData() {
        // A retry predicate that always returns true resubscribes after every failed request, so
        // polling continues until a question arrives; ticks that come while downstream is busy are
        // dropped.
        ping = pingFlowable.retry(throwable -> true)
                            .onBackpressureDrop()
                            .subscribe(question -> {
                                Timber.d("response");

                                // Disposing the ping first keeps later responses from starting a
                                // second question on top of this one.
                                pausePing();
                                startQuestion(question);
                                startPingFinish();

                            }, throwable -> Timber.d( "error"), () -> Timber.d("completed"));
    }

    private void startPingFinish() {
        // This subscription has no retry, so the first failed request ends the question;
        // successful responses are ignored.
        pingFinish = pingFlowable.subscribe(question -> {}, throwable -> finishQuestion(), () -> {});
    }

    private void startQuestion(AttendeeQuestion question) {

        // Integer division truncates, so an end date 30.5 seconds ahead gives a duration of 30.
        duration = (question.getEndDate().getTime() - System.currentTimeMillis())/1000;
        hasActiveQuestion = true;

        getView().onQuestionReceived(question.getQuestionText(), question.getAnswers(), duration);

        timerDisposable = timer.subscribe(tick -> {
            if (duration <= 0) {
                finishQuestion();
            } else {
                // The post-decrement shows the current value and then lowers it: starting at 30,
                // ticks show 30, 29 … 1, and the tick after 1 sees 0 and finishes the question.
                getView().onTick(duration--);
            }

        }, throwable -> {
                Timber.d( "error timer");
        }, () -> Timber.d("complete timer"));
    }

    private void finishQuestion() {

        if (timerDisposable  != null) timerDisposable.dispose();
        if (pingFinish != null) pingFinish.dispose();

        hasActiveQuestion = false;
        selectedAnswer = null;

        getView().onQuestionEnd();

        // Restarting the ping here waits for the next question.
        getData();
    }

    private void pausePing() {
        if (ping != null) ping.dispose();
    }

    public void setAnswer(Answer selectedAnswer) {
        this.selectedAnswer = selectedAnswer;
    }

    public void clickAnswer() {
        if (selectedAnswer == null) {
            getView().onNoAnswerSelected();
            return;
        }

        disposable.add(
                RequestManager.answerQuestion(selectedAnswer.getId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(() -> {
                            getView().onAnswerSuccess();
                            getView().onQuestionEnd();
                            finishQuestion();
                        }, throwable -> {
                            String message = ErrorMapper.getErrorMessage(throwable);
                            // A question already closed on the server is finished locally as well,
                            // then the error text is shown with underscores turned into spaces.
                            if (message.equalsIgnoreCase("ERR_QUESTION_FINISHED")) finishQuestion();
                            getView().onAnswerError(message.replaceAll("_", " "));
                        }));
    }

    @Override
    public void detachView() {
        super.detachView();

        if (ping != null) ping.dispose();
        if (timerDisposable != null) timerDisposable.dispose();
        if (pingFinish != null) pingFinish.dispose();
    }



    public interface QuestionView extends BaseView {

        void onQuestionReceived(String questionText, ArrayList<Answer> answerList, long duration);

        void onTick(long timeLeft);

        void onNoQuestion();

        void onQuestionEnd();

        void onNoAnswerSelected();

        void onAnswerError(String message);

        void onAnswerSuccess();

        void onLeaveSuccess();

        void onLeaveFailed(String message);
    }
}
