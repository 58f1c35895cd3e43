/*
 * Shows shop products in a RecyclerView, one row per entry of the list given to setProducts. Each
 * row shows the name, price, a collapsible description and the photo. In view mode it shows the
 * stored quantity read-only; otherwise it shows the plus and minus controls, the quantity and the
 * row total. Plus and minus taps pass the row's product to the listener, which changes the
 * quantities. The more/less tap toggles the product's expanded flag here and redraws the list.
 */
package com.ralleria.masterclass.pages.logged_in.attendee.shop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.ralleria.masterclass.R;
import com.ralleria.masterclass.fww.FWWUtility;
import com.ralleria.masterclass.models.Product;

import java.util.ArrayList;

public class ShopAdapter extends RecyclerView.Adapter<ShopAdapter.ProductViewHolder> {

    /**
     * Starts empty, so getItemCount returns 0 before any products are set.
     */
    private ArrayList<Product> products = new ArrayList<>();
    private ShopInteractionListener listener;
    private Context context;
    /**
     * True for a read-only listing of quantities; false for the editable shop with plus and minus
     * controls.
     */
    private boolean viewMode;

    public ShopAdapter(Context context, boolean viewMode) {
        this.context = context;
        this.viewMode = viewMode;
    }

    @NonNull
    @Override
    public ProductViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Inflating against the parent without attaching lets the row take its layout params from
        // the RecyclerView.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_shop, viewGroup, false);

        return new ProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ProductViewHolder productViewHolder, int position) {
        productViewHolder.bind(products.get(position));
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    public void setProducts(ArrayList<Product> products) {
        // Replaces the list reference without notifying, so the caller must notify afterwards; the
        // click handlers read products from this same list by position.
        this.products = products;
    }

    public void setListener(ShopInteractionListener listener) {
        this.listener = listener;
    }

    class ProductViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.isTvName)
        TextView isTvName;

        @BindView(R.id.isTvPrice)
        TextView isTvPrice;

        @BindView(R.id.isTvQuantity)
        TextView isTvQuantity;

        @BindView(R.id.isTvDescription)
        TextView isTvDescription;

        @BindView(R.id.isTvTotal)
        TextView isTvTotal;

        @BindView(R.id.isTvTotalLabel)
        TextView isTvTotalLabel;

        @BindView(R.id.isTvMoreLess)
        TextView isTvMoreLess;

        @BindView(R.id.isIvProductImage)
        ImageView isIvProductImage;

        @BindView(R.id.isIvPlus)
        ImageView isIvPlus;

        @BindView(R.id.isIvMinus)
        ImageView isIvMinus;

        ProductViewHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            // A tap on the row body changes no data and only reports the tap; it is ignored when
            // no listener is set.
            itemView.setOnClickListener(v -> {
                        if (listener != null) listener.onClickProduct();
                    });
        }

        void bind(Product product) {

            isTvName.setText(product.getName());
            // The price is appended with a euro sign as it is, so 12.5 shows as "12.5€".
            isTvPrice.setText(product.getPrice() + "€");
            isTvDescription.setText(product.getDescription());

            if (product.isExpanded()) {
                // A limit of 1000 lines works as no practical limit; collapsed rows show two
                // lines.
                isTvDescription.setMaxLines(1000);
                isTvMoreLess.setText(context.getResources().getString(R.string.hide_more));
            }
            else {
                isTvDescription.setMaxLines(2);
                isTvMoreLess.setText(context.getResources().getString(R.string.show_more));
            }

            // The placeholder shows while the photo loads and again if loading fails;
            // DiskCacheStrategy.ALL caches both the source and the resized image.
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.drawable.product_placeholder)
                    .error(R.drawable.product_placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .priority(Priority.HIGH);

            Glide.with(context)
                    .load(product.getPhotoUrl())
                    .apply(requestOptions)
                    .into(isIvProductImage);

            if (viewMode) {

                isTvTotalLabel.setText(context.getResources().getString(R.string.quantity));
                isTvTotal.setText(product.getQuantity() + "");
                // GONE removes the plus and minus controls and the quantity field from the layout
                // entirely.
                changeQuantityVisibility(View.GONE);
            }
            else {

                changeQuantityVisibility(View.VISIBLE);
                isTvTotalLabel.setText(context.getResources().getString(R.string.total_price));
                isTvQuantity.setText(product.getQuantity() + "");

                // With a zero total, the total and its label become INVISIBLE rather than GONE, so
                // the row keeps the same layout whether or not a total is shown.
                if (product.getTotalPrice() > 0) {

                    // The total goes through FWWUtility.roundToCents before the euro sign is
                    // appended.
                    isTvTotal.setText(FWWUtility.roundToCents(product.getTotalPrice()) + "€");
                    isTvTotal.setVisibility(View.VISIBLE);
                    isTvTotalLabel.setVisibility(View.VISIBLE);
                }
                else {

                    isTvTotalLabel.setVisibility(View.INVISIBLE);
                    isTvTotal.setVisibility(View.INVISIBLE);
                }
            }
        }

        private void changeQuantityVisibility(int visibility) {
            isIvMinus.setVisibility(visibility);
            isIvPlus.setVisibility(visibility);
            isTvQuantity.setVisibility(visibility);
        }

        @OnClick(R.id.isIvMinus)
        public void onClickMinus() {
            // The position is read at click time because the holder may now show a different row
            // than when it was created. It is NO_POSITION after a data change until the next
            // layout, and the tap is then dropped.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            Product product = products.get(getAdapterPosition());
            if (listener != null) listener.onClickMinus(product);
        }

        @OnClick(R.id.isIvPlus)
        public void onClickPlus() {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            Product product = products.get(getAdapterPosition());
            if (listener != null) listener.onClickPlus(product);
        }

        @OnClick(R.id.isTvMoreLess)
        public void onClickMoreLess() {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            Product product = products.get(getAdapterPosition());
            // The expanded state lives on the Product itself, so it survives row recycling and
            // rebinding.
            product.setExpanded(!product.isExpanded());

            // Redraws every row; bind reads the flag back to set the line limit and the link text.
            notifyDataSetChanged();
        }
    }

    /**
     * Callbacks for row taps: plus and minus receive the tapped product, while the row tap carries
     * no data.
     */
    public interface ShopInteractionListener  {

        void onClickMinus(Product product);

        void onClickPlus(Product product);

        void onClickProduct();
    }
}
