/*
 * A two-button confirm/cancel dialog with an optional title, subtitle and button labels.
 * createDialog builds it, stores the texts and listener, then shows it. The texts reach the views
 * only in onCreate, after ButterKnife binds them, so the setters must be called before the dialog
 * is first shown. Either button notifies the listener, if there is one, and then dismisses.
 */
package com.ralleria.masterclass.pages.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralleria.masterclass.R;

public class ConfirmationDialog extends Dialog {

    @BindView(R.id.cdTvTitle)
    TextView cdTvTitle;

    @BindView(R.id.cdTvSubTitle)
    TextView cdTvSubTitle;

    @BindView(R.id.cdTvConfirm)
    TextView cdTvConfirm;

    @BindView(R.id.cdTvCancel)
    TextView cdTvCancel;

    private Context context;
    private ConfirmationDialogListener listener;

    private String title;
    private String subTitle;
    private String btnConfirm;
    private String btnCancel;

    /**
     * Every argument except context may be null: a null text keeps the layout's own text, and a
     * null listener means a click only dismisses.
     */
    public static void createDialog(Context context, String title, String subTitle, String btnConfirm, String btnCancel, ConfirmationDialogListener listener) {
        ConfirmationDialog confirmationDialog = new ConfirmationDialog(context);
        confirmationDialog.setListener(listener);
        confirmationDialog.setTitle(title);
        confirmationDialog.setSubTitle(subTitle);
        confirmationDialog.setBtnConfirm(btnConfirm);
        confirmationDialog.setBtnCancel(btnCancel);
        confirmationDialog.show();
    }

    public ConfirmationDialog(@NonNull Context context) {
        super(context);
        init(context);
    }

    /**
     * Unlike the single-argument constructor, this one and the next do not call init, so context
     * stays null and the transparent background and animation are not applied.
     */
    public ConfirmationDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected ConfirmationDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    private void init(Context context) {
        this.context = context;

        // With no window there is nothing to style, so the background and animation are skipped;
        // context is still stored first.
        if (this.getWindow() == null) return;
        this.getWindow().setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.transparent)));
        this.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, because Android rejects feature
        // requests once content has been added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.confirmation_dialog);

        // Binding must follow setContentView so the TextViews exist; the null checks below keep
        // the layout defaults for any text that was not set.
        ButterKnife.bind(this);

        if (title != null) {
            cdTvTitle.setText(title);
        }
        if (subTitle != null) {
            cdTvSubTitle.setText(subTitle);
        }
        if (btnConfirm != null) {
            cdTvConfirm.setText(btnConfirm);
        }
        if (btnCancel != null) {
            cdTvCancel.setText(btnCancel);
        }

    }

    @OnClick(R.id.cdTvConfirm)
    public void onClickConfirm() {
        // The listener runs before dismiss, while the dialog is still showing.
        if (listener != null) {
            listener.onConfirm();
        }
        dismiss();
    }

    @OnClick(R.id.cdTvCancel)
    public void onClickCancel() {
        if (listener != null) {
            listener.onCancel();
        }
        dismiss();
    }

    public void setListener(ConfirmationDialogListener listener) {
        this.listener = listener;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setBtnConfirm(String btnConfirm) {
        this.btnConfirm = btnConfirm;
    }

    public void setBtnCancel(String btnCancel) {
        this.btnCancel = btnCancel;
    }

    public interface ConfirmationDialogListener {

        void onCancel();

        void onConfirm();
    }
}
