/*
 * Shows orders in a RecyclerView, one item_order row per order, with its id and a status text
 * coloured by the order's status. The adapter holds the current list and an optional listener.
 * Each view holder is an inner class, so its click handlers read both at tap time. They look up
 * the order at the holder's current adapter position and pass it to onClickView or onClickCancel.
 * A tap on the whole row and a tap on the view text both lead to onClickView.
 */
package com.ralleria.masterclass.pages.logged_in.attendee.orders;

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
import com.ralleria.masterclass.models.Order;

import java.util.ArrayList;

public class OrdersAdapter extends RecyclerView.Adapter<OrdersAdapter.OrderViewHolder> {

    private Context context;
    private ArrayList<Order> orders;
    private OrderInteractionListener listener;

    /**
     * The listener is not set here; until setListener is called, every tap is dropped by the null
     * checks in the holder.
     */
    public OrdersAdapter(Context context,ArrayList<Order> orders) {
        this.orders = orders;
        this.context = context;
    }

    @NonNull
    @Override
    public OrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false lets the row take its layout params
        // from the RecyclerView, while the RecyclerView itself attaches the row.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order, parent, false);
        return new OrderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderViewHolder holder, int position) {
        holder.bind(orders.get(position));
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    /**
     * Only the reference is swapped and nothing is redrawn here; OrdersFragment calls
     * notifyDataSetChanged right after this.
     */
    public void setOrders(ArrayList<Order> orders) {
        this.orders = orders;
    }

    public void setListener(OrderInteractionListener listener) {
        this.listener = listener;
    }

    public interface OrderInteractionListener {

        void onClickView(Order order);
        void onClickCancel(Order order);
    }

    /**
     * Not static, so each holder reaches the adapter's current orders, listener and context
     * instead of copies taken at creation.
     */
    class OrderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ioTvOrderId)
        TextView ioTvOrderId;
        @BindView(R.id.ioTvStatus)
        TextView ioTvStatus;
        @BindView(R.id.ioTvCancel)
        TextView ioTvCancel;

        OrderViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(v -> {
                // Clicks are ignored while no listener is set, or before the next layout after a
                // data change.
                if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                if (listener != null)
                    listener.onClickView(orders.get(getAdapterPosition()));
            });
        }

        void bind (Order order){
            // Concatenating with an empty string turns the id into text; setText given a bare int
            // would read it as a string resource id.
            ioTvOrderId.setText("" + order.getId());
            // A null status empties the status text, as the layout leaves it, so a reused row
            // shows no earlier order's status.
            ioTvStatus.setText("");
            if (order.getOrderStatus() != null) {
                // The status supplies both a string resource and a colour resource, which are
                // resolved through the adapter's context.
                ioTvStatus.setText(context.getResources().getString(order.getOrderStatus().getTextResource()));
                ioTvStatus.setTextColor(context.getResources().getColor(order.getOrderStatus().getTextColor()));
            }
        }

        @OnClick(R.id.ioTvCancel)
        public void onClickCancel() {
            // The position is read again at tap time, so a holder reused for another row reports
            // the order it shows now.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            if (listener != null)
                listener.onClickCancel(orders.get(getAdapterPosition()));
        }

        @OnClick(R.id.ioTvView)
        public void onClickView() {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            if (listener != null)
                listener.onClickView(orders.get(getAdapterPosition()));
        }
    }
}
