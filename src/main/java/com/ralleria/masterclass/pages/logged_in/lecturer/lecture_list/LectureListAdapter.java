/*
 * Lists lectures by name in a RecyclerView and reports a tapped row to an optional listener. Each
 * holder's item-view click handler looks up the Lecture at the row's current adapter position and
 * passes it to onSelectLesson. setLectures replaces the list reference without notifying the
 * adapter; LectureListFragment calls notifyDataSetChanged right after it.
 */
package com.ralleria.masterclass.pages.logged_in.lecturer.lecture_list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralleria.masterclass.R;
import com.ralleria.masterclass.models.Lecture;

import java.util.ArrayList;

public class LectureListAdapter extends RecyclerView.Adapter<LectureListAdapter.LessonViewHolder> {
    private ArrayList<Lecture> lectures;
    private Context context;
    private LessonInteractionListener listener;

    public LectureListAdapter(Context context, ArrayList<Lecture> lectures) {
        this.lectures = lectures;
        this.context = context;
    }

    @NonNull
    @Override
    public LessonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lesson, parent, false);
        return new LessonViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LessonViewHolder holder, int position) {
        holder.bind(this.lectures.get(position));
    }

    @Override
    public int getItemCount() {
        return lectures.size();
    }

    /**
     * The caller must notify the adapter after this call, or getItemCount and the rows stay out of
     * step with what is on screen.
     */
    public void setLectures(ArrayList<Lecture> lectures) {
        this.lectures = lectures;
    }

    public void setListener(LessonInteractionListener listener) {
        this.listener = listener;
    }

    class LessonViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ilTvLessonName)
        TextView ilTvLessonName;

        LessonViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The listener is set once per holder rather than in bind, so recycling a holder never
            // stacks extra handlers; the lecture is looked up by position at click time.
            itemView.setOnClickListener((view) -> {
                // Skipping NO_POSITION avoids lectures.get(-1) during removal or before a pending
                // layout.
                if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                if (listener != null) {
                    listener.onSelectLesson(lectures.get(getAdapterPosition()));
                }
            });
        }

        void bind(Lecture lecture) {
            ilTvLessonName.setText(lecture.getName());
        }
    }

    public interface LessonInteractionListener {
        void onSelectLesson(Lecture lecture);
    }
}
