/*
 * Lists a question's answers with letter labels and keeps at most one of them selected. Tapping a
 * row clears every answer's selected flag, marks the tapped answer and reports it to the listener.
 * It then redraws all rows, so the chosen one turns gold and the rest turn black. The selection
 * lives on the Answer objects themselves, not in the adapter.
 */
package com.ralleria.masterclass.pages.logged_in.attendee.question;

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
import com.ralleria.masterclass.models.Answer;

import java.util.ArrayList;

public class AnswersAdapter extends RecyclerView.Adapter<AnswersAdapter.AnswerViewHolder> {

    /**
     * Labels are picked by adapter position: position 0 shows A) and position 2 shows C).
     */
    private static final String[] orders = {"A)", "B)", "C)", "D)", "E)", "F)", "G)", "H)", "I)", "J)", "K)", "L)", "M)", "N)", "O)", "P)", "Q)", "R)", "S)", "T)", "U)", "V)", "W)", "X)", "Y)", "Z)"};
    /**
     * Starts empty, so the list shows no rows until setAnswers is followed by a notify.
     */
    private ArrayList<Answer> answers = new ArrayList<>();
    private Context context;
    private AnswerInteractionListener listener;

    public AnswersAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public AnswerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_answer, parent, false);
        return new AnswerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AnswerViewHolder holder, int position) {
        holder.bind(answers.get(position));
    }

    @Override
    public int getItemCount() {
        return answers.size();
    }

    public void setAnswers(ArrayList<Answer> answers) {
        this.answers = answers;
    }

    public void setListener(AnswerInteractionListener listener) {
        this.listener = listener;
    }

    public interface AnswerInteractionListener {

        void onAnswerSelect(Answer answer);
    }

    class AnswerViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iaTvAnswerOrder)
        TextView iaTvAnswerOrder;
        @BindView(R.id.iaTvAnswerText)
        TextView iaTvAnswerText;

        AnswerViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The tap is handled inside the holder, which reaches the adapter's list and listener
            // because the holder class is inner.
            itemView.setOnClickListener(v -> {
                // A tap before the next layout after a data change has no position and is dropped.
                if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                // Clearing every answer first keeps the selection single; without it, earlier
                // picks would stay gold.
                for (Answer answer : answers) {
                    answer.setSelected(false);
                }
                Answer answer = answers.get(getAdapterPosition());
                answer.setSelected(true);

                // The listener is called without a null check, so setListener must be called
                // before any row can be tapped.
                listener.onAnswerSelect(answer);
                // The whole list is redrawn because the row that was selected before can be any
                // other row.
                notifyDataSetChanged();
            });

        }

        void bind(Answer answer) {


            // The label comes from the adapter position, so a holder without a position is left as
            // it was.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;

            iaTvAnswerText.setText(answer.getAnswer());
            // The label follows the row's position rather than any value on the answer.
            iaTvAnswerOrder.setText(orders[getAdapterPosition()]);

            // Both texts are recoloured on every bind, so a reused row never keeps the gold from
            // an earlier answer.
            if (answer.isSelected()) {
                iaTvAnswerOrder.setTextColor(context.getResources().getColor(R.color.gold));
                iaTvAnswerText.setTextColor(context.getResources().getColor(R.color.gold));
            } else {
                iaTvAnswerOrder.setTextColor(context.getResources().getColor(R.color.black));
                iaTvAnswerText.setTextColor(context.getResources().getColor(R.color.black));
            }

        }
    }
}
