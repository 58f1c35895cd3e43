/*
 * Finds the shop fragment's views in the inflated layout and assigns them to its fields. It also
 * sends clicks on the buy view to onClickBuy and sends every text change in the search field to
 * onSearchChange. The constructor runs on the UI thread and must finish before the fragment reads
 * those fields. unbind reverses each step once; a second call finds target already null and
 * throws.
 */
package com.ralleria.masterclass.pages.logged_in.attendee.shop;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralleria.masterclass.R;
import com.ralleria.masterclass.fww.mvp.BaseMvpFragment_ViewBinding;

public class ShopFragment_ViewBinding extends BaseMvpFragment_ViewBinding {
  private ShopFragment target;

  /**
   * Held so unbind can still remove the click listener after the fragment's own field has been set
   * to null.
   */
  private View buyView;

  /**
   * The same watcher instance has to be passed to removeTextChangedListener, so it is stored here.
   */
  private TextWatcher searchTextWatcher;

  private View searchView;

  @UiThread
  public ShopFragment_ViewBinding(ShopFragment target, View source) {
    super(target, source);

    this.target = target;

    target.flRvLesson = Utils.findRequiredViewAsType(source, R.id.flRvLesson, "field 'flRvLesson'", RecyclerView.class);
    target.fsTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.fsTvTotalPrice, "field 'fsTvTotalPrice'", TextView.class);
    View view;
    // findRequiredView throws if the id is not in source; the text names the field and method for
    // that error message.
    view = Utils.findRequiredView(source, R.id.fsTvBuy, "field 'fsTvBuy' and method 'onClickBuy'");
    target.fsTvBuy = Utils.castView(view, R.id.fsTvBuy, "field 'fsTvBuy'", TextView.class);
    buyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBuy();
      }
    });
    view = Utils.findRequiredView(source, R.id.fsEtSearch, "field 'fsEtSearch' and method 'onSearchChange'");
    target.fsEtSearch = Utils.castView(view, R.id.fsEtSearch, "field 'fsEtSearch'", EditText.class);
    searchView = view;
    // Only onTextChanged forwards anything. It fires on each edit with the whole current text, so
    // every keystroke reaches onSearchChange.
    searchTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onSearchChange(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(searchTextWatcher);
  }

  @Override
  public void unbind() {
    ShopFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment holding views from a destroyed layout.
    target.flRvLesson = null;
    target.fsTvTotalPrice = null;
    target.fsTvBuy = null;
    target.fsEtSearch = null;

    buyView.setOnClickListener(null);
    buyView = null;
    ((TextView) searchView).removeTextChangedListener(searchTextWatcher);
    searchTextWatcher = null;
    searchView = null;

    // The base bindings are cleared after this class's own.
    super.unbind();
  }
}
