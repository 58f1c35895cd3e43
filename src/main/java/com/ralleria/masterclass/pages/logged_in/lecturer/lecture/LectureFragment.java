/*
 * Shows a lecture's questions to the lecturer and passes the lecturer's taps to LecturePresenter,
 * which makes the requests and runs the countdown. The fragment only reacts to the presenter's
 * callbacks, by redrawing the list, showing or hiding the statistic view, or showing a toast. The
 * lecture id and name travel in the arguments bundle from newInstance to createPresenter, so the
 * fragment has to be created through newInstance.
 */
package com.ralleria.masterclass.pages.logged_in.lecturer.lecture;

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
import com.ralleria.masterclass.models.Question;

import java.util.ArrayList;

public class LectureFragment extends BaseMvpFragment<LecturePresenter> implements LecturePresenter.LectureView {
    private static final String LECTURE_ID_KEY = "lectureIdKey";
    private static final String LECTURE_NAME_KEY = "lectureNameKey";

    @BindView(R.id.flRvLesson)
    RecyclerView flRvLesson;
    @BindView(R.id.flTvShowStatistic)
    TextView flTvShowStatistic;
    private LectureQuestionAdapter adapter;

    /**
     * Android keeps a fragment's arguments bundle when it re-creates the fragment, so the id and
     * name outlive a restore.
     */
    public static LectureFragment newInstance(int lectureId, String lectureName) {
        Bundle args = new Bundle();
        args.putInt(LECTURE_ID_KEY, lectureId);
        args.putString(LECTURE_NAME_KEY, lectureName);
        LectureFragment fragment = new LectureFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lecture;
    }

    @Override
    protected LecturePresenter createPresenter() {
        // getArguments returns null if the fragment was not built with newInstance, and this line
        // would then throw.
        return new LecturePresenter(getArguments().getInt(LECTURE_ID_KEY),
                getArguments().getString(LECTURE_NAME_KEY));
    }

    @Override
    protected void onCreateView() {
        setTitle(presenter.getName());
        // The result is posted to the main thread and runs after this method returns, so the
        // adapter created below exists by then.
        presenter.getLecture();

        // The toolbar action shows the refresh icon with no text; tapping it calls onClickAction,
        // which resets the lecture.
        setActionName("");
        setActionBackGround(R.drawable.ic_refresh);

        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        flRvLesson.setLayoutManager(llm);
        adapter = new LectureQuestionAdapter(getActivity(), new ArrayList<>());
        // Start passes the tapped question on. Finish ignores its argument because the presenter
        // finishes its own current question.
        adapter.setListener(new LectureQuestionAdapter.QuestionInteractionListener() {
            @Override
            public void onQuestionStart(Question question) {
                presenter.startQuestion(question);
            }

            @Override
            public void onQuestionFinish(Question question) {
                presenter.finishQuestion();
            }
        });
        flRvLesson.setHasFixedSize(true);
        flRvLesson.setAdapter(adapter);
    }

    @OnClick(R.id.flTvShowStatistic)
    public void onClickShowStatistic() {
        this.presenter.showStatistic();
    }

    @OnClick(R.id.tnbTvAction)
    public void onClickAction() {
        this.presenter.restartLecture();
    }

    @Override
    public void onGetLectureSuccess(ArrayList<Question> questions) {
        adapter.setQuestions(questions);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void updateFinish(boolean showFinish) {
        // Visibility follows the lecture's showFinish flag from the server, which is read again
        // after a question ends or a restart.
        if (showFinish) {
            flTvShowStatistic.setVisibility(View.VISIBLE);
        } else {
            flTvShowStatistic.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetLectureFailed(String error) {
        Toast.makeText(getActivity(), error, Toast.LENGTH_LONG).show();
    }

    /**
     * Called once a second while a question counts down; the whole list is redrawn so its
     * remaining seconds update.
     */
    @Override
    public void tick() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onQuestionStartSuccess() {
        // The adapter is told a question is running so it can draw its rows to match.
        adapter.setHasActiveQuestion(true);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onQuestionFinish() {
        adapter.setHasActiveQuestion(false);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onStartQuestionFailed(String error) {
        Toast.makeText(getActivity(), error, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onFinishQuestionFailed(String error) {
        Toast.makeText(getActivity(), error, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onShowStatisticSuccess() {
        Toast.makeText(getActivity(), getString(R.string.show_statistic_success),
                Toast.LENGTH_LONG).show();
    }

    @Override
    public void onShowStatisticFailed(String error) {
        Toast.makeText(getActivity(), error, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onRestartSuccess() {
        Toast.makeText(getActivity(), getString(R.string.success), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onRestartFailed(String error) {
        Toast.makeText(getActivity(), error, Toast.LENGTH_LONG).show();
    }
}
