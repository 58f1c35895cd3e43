/*
 * Lecturer's screen that lists lectures. On view creation it sets up the list with an empty
 * adapter and asks the presenter to load lectures. The presenter's onGetLectureSuccess fills the
 * adapter, and onGetLectureFailed shows the message in a long toast. Tapping a lecture replaces
 * the content of aloFlFragmentContainer with a LectureFragment for that lecture's id and name.
 * That transaction is added to the back stack, so Back returns to this list.
 */
package com.ralleria.masterclass.pages.logged_in.lecturer.lecture_list;

import android.os.Bundle;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ralleria.masterclass.R;
import com.ralleria.masterclass.fww.mvp.BaseMvpFragment;
import com.ralleria.masterclass.models.Lecture;
import com.ralleria.masterclass.pages.logged_in.lecturer.lecture.LectureFragment;

import java.util.ArrayList;

public class LectureListFragment extends BaseMvpFragment<LectureListPresenter> implements LectureListPresenter.LessonListView {

    @BindView(R.id.flRvLesson)
    RecyclerView flRvLesson;

    private LectureListAdapter adapter;

    public static LectureListFragment newInstance() {
        Bundle args = new Bundle();

        LectureListFragment fragment = new LectureListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected LectureListPresenter createPresenter() {
        return new LectureListPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lesson_list;
    }

    @Override
    protected void onCreateView() {
        showLogOut();
        hideBack();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        flRvLesson.setLayoutManager(layoutManager);
        // Results are delivered on the main thread, which is busy running this method, so a
        // callback cannot arrive before adapter is assigned below.
        presenter.getLectures();
        adapter = new LectureListAdapter(getActivity(), new ArrayList<>());
        adapter.setListener(this::goToLecture);
        // This tells the RecyclerView that changes to its items do not change its own size.
        flRvLesson.setHasFixedSize(true);
        flRvLesson.setAdapter(adapter);
    }

    private void goToLecture(Lecture lecture) {
        // getFragmentManager can be null when the fragment is not attached; the tap is then
        // ignored.
        if (getFragmentManager() != null) {
            getFragmentManager()
                    .beginTransaction()
                    .replace(R.id.aloFlFragmentContainer, LectureFragment.newInstance(lecture.getId(), lecture.getName()), LectureFragment.class.getSimpleName())
                    .addToBackStack(null)
                    .commit();
        }
    }

    @Override
    public void onGetLectureSuccess(ArrayList<Lecture> lectures) {
        // The adapter only swaps its list, so the notify below is what makes the RecyclerView
        // redraw.
        adapter.setLectures(lectures);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onGetLectureFailed(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
    }
}
