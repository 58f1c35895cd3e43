/*
 * Shows the attendee's live question screen: either a no-question message or a question with its
 * selectable answers and a seconds countdown. onCreateView starts in the no-question state, wires
 * the answer adapter to the presenter and calls getData. From then on the presenter drives the
 * screen through its callbacks: a question, its end, ticks, answer results, and leaving the
 * lecture. The action text shows leave while there is no question and the remaining seconds while
 * one is shown. Tapping that text always calls leaveLecture.
 */
package com.ralleria.masterclass.pages.logged_in.attendee.question;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralleria.masterclass.R;
import com.ralleria.masterclass.fww.mvp.BaseMvpFragment;
import com.ralleria.masterclass.models.Answer;
import com.ralleria.masterclass.pages.logged_in.attendee.main.MainFragment;

import java.util.ArrayList;

public class QuestionFragment extends BaseMvpFragment<QuestionPresenter> implements QuestionPresenter.QuestionView {

    @BindView(R.id.fqTvNoQuestion)
    TextView fqTvNoQuestion;
    @BindView(R.id.fqRvAnswers)
    RecyclerView fqRvAnswers;
    @BindView(R.id.fqTvQuestion)
    TextView fqTvQuestion;
    @BindView(R.id.fqTvAnswer)
    TextView fqTvAnswer;

    private AnswersAdapter adapter;

    public static QuestionFragment newInstance() {
        Bundle args = new Bundle();
        QuestionFragment fragment = new QuestionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected QuestionPresenter createPresenter() {
        return new QuestionPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_question;
    }

    @Override
    protected void onCreateView() {
        setTitle("");
        // The back control is hidden, so the action text is the way off this screen.
        hideBack();

        // The no-question state is shown until the presenter reports a question, so the empty
        // answer list is never visible.
        showNoQuestion();
        adapter = new AnswersAdapter(getActivity());
        adapter.setListener(new AnswersAdapter.AnswerInteractionListener() {
            @Override
            public void onAnswerSelect(Answer answer) {
                // The presenter keeps the chosen answer, and onClickAnswer later sends whichever
                // answer was chosen last.
                presenter.setAnswer(answer);
            }
        });

        fqRvAnswers.setAdapter(adapter);
        fqRvAnswers.setLayoutManager(new LinearLayoutManager(getActivity()));
        fqRvAnswers.setHasFixedSize(true);
        // getData runs only after the adapter and listener are in place, because its callbacks
        // fill the adapter.
        presenter.getData();
    }

    @Override
    @OnClick(R.id.tnbTvAction)
    public void onClickLogout() {
        // Bound to the action text, so this runs whether that text currently shows leave or a
        // countdown.
        presenter.leaveLecture();
    }

    @Override
    public void onLeaveSuccess() {
        // The main fragment replaces this one without a back-stack entry, so Back does not return
        // to the question. Nothing is opened while the fragment is detached.
        if (getFragmentManager() != null)
            getFragmentManager().beginTransaction()
                    .replace(R.id.aloFlFragmentContainer,
                            MainFragment.newInstance(),
                            MainFragment.class.getSimpleName())
                    .commit();
    }

    @OnClick(R.id.fqTvAnswer)
    public void onClickAnswer() {
        presenter.clickAnswer();
    }

    @Override
    public void onLeaveFailed(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onNoQuestion() {
        showNoQuestion();
    }

    @Override
    public void onQuestionReceived(String question, ArrayList<Answer> answers, long seconds) {
        showQuestion(question, answers, seconds);
    }

    @Override
    public void onQuestionEnd() {
        showNoQuestion();
    }

    @Override
    public void onTick(long seconds) {
        // A tick of 12 shows 12 sec in the action text, replacing leave.
        setActionName(seconds + " sec");
    }

    @Override
    public void onNoAnswerSelected() {
        // Sent by the presenter when the answer button is tapped with no answer chosen.
        Toast.makeText(getActivity(), getString(R.string.please_select_answer), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onAnswerError(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onAnswerSuccess() {
        Toast.makeText(getActivity(), getString(R.string.answer_sent), Toast.LENGTH_LONG).show();
    }

    /**
     * Hides the answer list and the send button and resets the action text to leave, so a tap
     * after a question ends leaves the lecture.
     */
    private void showNoQuestion() {
        fqRvAnswers.setVisibility(View.GONE);
        fqTvQuestion.setVisibility(View.GONE);
        fqTvNoQuestion.setVisibility(View.VISIBLE);
        fqTvAnswer.setVisibility(View.GONE);
        setActionName(getResources().getString(R.string.leave));
    }

    private void showQuestion(String question, ArrayList<Answer> answers, long seconds) {
        fqRvAnswers.setVisibility(View.VISIBLE);
        fqTvQuestion.setVisibility(View.VISIBLE);
        fqTvNoQuestion.setVisibility(View.GONE);
        fqTvAnswer.setVisibility(View.VISIBLE);
        // The countdown starts from the given seconds right away, before the first tick arrives.
        setActionName(seconds + " sec");
        fqTvQuestion.setText(question);
        adapter.setAnswers(answers);
        // Each new question replaces the whole answer list, so every row is rebound with its label
        // and colour.
        adapter.notifyDataSetChanged();
    }
}
