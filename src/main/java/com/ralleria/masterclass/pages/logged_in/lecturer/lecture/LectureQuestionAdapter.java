/*
 * Shows a list of questions in a RecyclerView, with one row per Question. Each row holds the
 * question text and a Send action; an active question instead shows a Stop action and a seconds
 * counter. The adapter owns the list and an optional listener, and each holder reads both when a
 * row is clicked. The click passes the Question at the row's current adapter position to
 * onQuestionStart or onQuestionFinish. setQuestions only swaps the list reference, so the caller
 * must notify the adapter afterwards.
 */
package com.ralleria.masterclass.pages.logged_in.lecturer.lecture;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralleria.masterclass.R;
import com.ralleria.masterclass.models.Question;

import java.util.ArrayList;

public class LectureQuestionAdapter extends RecyclerView.Adapter<LectureQuestionAdapter.LectureQuestionViewHolder> {
    private ArrayList<Question> questions;
    private Context context;
    private boolean hasActiveQuestion;
    private QuestionInteractionListener listener;

    /**
     * The listener starts as null, so Send and Stop clicks do nothing until setListener is called.
     */
    public LectureQuestionAdapter(Context context, ArrayList<Question> questions) {
        this.questions = questions;
        this.context = context;
    }

    @NonNull
    @Override
    public LectureQuestionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lecture_question, parent, false);
        return new LectureQuestionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LectureQuestionViewHolder holder, int position) {
        holder.bind(this.questions.get(position));
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }

    /**
     * Does not notify the adapter; without a following notify call the RecyclerView keeps showing
     * the old rows and counts.
     */
    public void setQuestions(ArrayList<Question> questions) {
        this.questions = questions;
    }

    public void setHasActiveQuestion(boolean hasActiveQuestion) {
        this.hasActiveQuestion = hasActiveQuestion;
    }

    public void setListener(QuestionInteractionListener listener) {
        this.listener = listener;
    }

    class LectureQuestionViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ilqTvQuestionText)
        TextView ilqTvQuestionText;
        @BindView(R.id.ilqTvSend)
        TextView ilqTvSend;
        @BindView(R.id.ilqTvStop)
        TextView ilqTvStop;
        @BindView(R.id.ilqTvTimer)
        TextView ilqTvTimer;

        LectureQuestionViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Every view is first reset to the inactive state because holders are recycled. Without
         * the reset, a row reused from an active question would keep its gold text, its timer, its
         * Stop and its hidden Send.
         */
        void bind(Question question) {
            ilqTvQuestionText.setText(question.getText());
            ilqTvQuestionText.setTextColor(context.getResources().getColor(R.color.black));
            ilqTvSend.setVisibility(View.VISIBLE);
            ilqTvStop.setVisibility(View.GONE);
            ilqTvTimer.setVisibility(View.GONE);
            if (question.isActive()) {
                ilqTvTimer.setVisibility(View.VISIBLE);
                ilqTvSend.setVisibility(View.GONE);
                ilqTvStop.setVisibility(View.VISIBLE);
                ilqTvQuestionText.setTextColor(context.getResources().getColor(R.color.gold));
                // The counter shows the raw seconds with a suffix, so getCurrentSeconds() of 42 is
                // shown as "42 sec".
                ilqTvTimer.setText(question.getCurrentSeconds() + " sec");
            }
        }

        @OnClick(R.id.ilqTvSend)
        public void onClickSend() {
            // The position is NO_POSITION while the row is being removed or after a data change
            // that has not been laid out yet; returning early avoids questions.get(-1), which
            // would throw.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            if (listener != null) {
                // The list and position are read at click time, so a list swapped in by
                // setQuestions is the one used, provided the adapter was notified.
                listener.onQuestionStart(questions.get(getAdapterPosition()));
            }
        }

        @OnClick(R.id.ilqTvStop)
        public void onClickStop() {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            if (listener != null) {
                // This is the same lookup as in onClickSend, but it reports the end of the
                // question instead of its start.
                listener.onQuestionFinish(questions.get(getAdapterPosition()));
            }
        }
    }

    public interface QuestionInteractionListener {
        void onQuestionStart(Question question);

        void onQuestionFinish(Question question);
    }
}
