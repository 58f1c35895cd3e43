/*
 * Base fragment for the MVP screens: it inflates the subclass layout, binds the optional title-bar
 * views, then creates and attaches a new presenter for each view and detaches it when the view is
 * destroyed. It records paused and stopped states from the lifecycle callbacks and fills or hides
 * title-bar parts on request. It asks for confirmation before logging out. Progress-bar calls are
 * forwarded to the host activity when that activity implements ProgressBarProvider. Subclasses
 * supply the layout id, the presenter and a hook that runs once binding and presenter are ready.
 */
package com.ralleria.masterclass.fww.mvp;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;
import butterknife.Unbinder;

import com.ralleria.masterclass.R;
import com.ralleria.masterclass.pages.dialog.ConfirmationDialog;
import com.ralleria.masterclass.pages.logged_out.LoggedOutActivity;

public abstract class BaseMvpFragment<T extends BasePresenter> extends Fragment implements BaseView, ProgressBarProvider {

    /**
     * Nullable because a layout may have no title bar; every helper below checks for null before
     * using them.
     */
    @BindView(R.id.tnbTvTitle) @Nullable TextView tnbTvTitle;
    @BindView(R.id.tnbTvAction) @Nullable TextView tnbTvAction;
    @BindView(R.id.tnbIvLogout) @Nullable ImageView tnbIvLogout;
    @BindView(R.id.tnbIvBack) @Nullable ImageView tnbIvBack;

    /**
     * True between onStop and the next onStart.
     */
    private boolean stopped;

    /**
     * True between onPause and the next onResume.
     */
    protected boolean paused;

    protected View rootView;

    /**
     * Non-null only between onCreateView and onDestroyView, so code running outside that window
     * must check it.
     */
    protected T presenter;

    private Unbinder unbinder;

    /**
     * Stays null when the host activity does not implement ProgressBarProvider, which makes the
     * progress calls do nothing.
     */
    protected ProgressBarProvider progressBarProvider;

    protected abstract int getLayoutId();

    protected abstract T createPresenter();

    protected abstract void onCreateView();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment object survives configuration changes, but its view is still destroyed and
        // recreated, and a new presenter is created with each new view.
        setRetainInstance(true);
    }

    @Nullable
    @Override
    public View onCreateView(@Nullable LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(getClass().getSimpleName(), " onCreateView");
        // With a null parent, the layout root's layout attributes are not resolved against
        // container.
        rootView = inflater.inflate(getLayoutId(), null);
        // Binding comes before presenter creation and the subclass hook, so the hook can use both
        // the bound views and an attached presenter.
        unbinder = ButterKnife.bind(this, rootView);
        presenter = createPresenter();
        presenter.attachView(this);
        onCreateView();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        Log.d(getClass().getSimpleName(), " onDestroyView");
        super.onDestroyView();
        // The views are unbound before the presenter detaches; the presenter is then nulled so
        // later callbacks, such as a logout confirmation, skip it.
        unbinder.unbind();
        presenter.detachView();
        presenter = null;
    }

    protected T getPresenter(){
        return presenter;
    }

    @Override
    public void onAttach(Context context) {
        Log.d(getClass().getSimpleName(), " onAttach");
        super.onAttach(context);
        if (getActivity() instanceof ProgressBarProvider)
            progressBarProvider = (ProgressBarProvider)getActivity();
    }

    @Override
    public void onDetach() {
        Log.d(getClass().getSimpleName(), " onDetach");
        super.onDetach();
    }

    @Override
    public void onResume() {
        Log.d(getClass().getSimpleName(), " onResume");
        super.onResume();
        paused = false;
    }

    @Override
    public void onPause() {
        Log.d(getClass().getSimpleName(), " onPause");
        super.onPause();
        paused = true;
    }


    @Override
    public void onStart() {
        Log.d(getClass().getSimpleName(), " onStart");
        super.onStart();
        stopped = false;
    }

    @Override
    public void onStop() {
        Log.d(getClass().getSimpleName(), " onStop");
        super.onStop();
        stopped = true;
    }

    @Override
    public void onDestroy() {
        Log.d(getClass().getSimpleName(), " onDestroy");
        super.onDestroy();
    }


    protected boolean isPaused() {
        return this.paused;
    }

    protected boolean isStopped() {
        return this.stopped;
    }

    protected View getRootView () {
        return rootView;
    }

    protected void setTitle (String title) {
        if (tnbTvTitle != null && title != null)
            tnbTvTitle.setText(title);
    }

    protected void setActionName (String action) {
        if (tnbTvAction != null && action != null)
            tnbTvAction.setText(action);
    }

    /**
     * resourceId must name a drawable; the label is replaced by a single space before the drawable
     * is set as the background.
     */
    protected void setActionBackGround (int resourceId) {
        if (tnbTvAction != null) {
            tnbTvAction.setText(" ");
            tnbTvAction.setBackground(getResources().getDrawable(resourceId));
        }
    }

    protected void showLogOut () {
        if (tnbTvAction != null)
            tnbTvAction.setVisibility(View.GONE);
        if (tnbIvLogout != null)
            tnbIvLogout.setVisibility(View.VISIBLE);
    }

    protected void hideBack () {
        if (tnbIvBack != null)
            tnbIvBack.setVisibility(View.GONE);
    }

    @OnClick(R.id.tnbIvLogout)
    @Optional
    public void onClickLogout() {
        // A click that arrives after the fragment is detached does nothing.
        if (getActivity() == null)
            return;

        ConfirmationDialog.createDialog(getActivity(),
                getString(R.string.logout),
                getString(R.string.are_you_sure_you_want_to_logout),
                getString(R.string.yes),
                getString(R.string.cancel),
                new ConfirmationDialog.ConfirmationDialogListener() {
                    @Override
                    public void onConfirm() {
                        // Checked again because the confirmation can come after the fragment has
                        // left its activity.
                        if (getActivity() == null)
                            return;

                        // The presenter is null if the view was destroyed while the dialog was
                        // open; in that case stored preferences and the token are not cleared
                        // here.
                        if (presenter != null)
                            presenter.logOut();
                        LoggedOutActivity.start(getActivity());
                        // Finishes this activity and the activities below it in the task that
                        // share its affinity, so Back cannot return to signed-in screens.
                        getActivity().finishAffinity();
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    @OnClick(R.id.tnbIvBack)
    @Optional
    public void onClickBack() {
        // Pops the top entry of the back stack, if there is one; the pop runs asynchronously.
        if (getFragmentManager() != null)
            getFragmentManager().popBackStack();
    }

    protected void hideSoftKeyboard() {
        // The window token comes from the focused view, so nothing is hidden when no view has
        // focus.
        if (getActivity() != null && getActivity().getCurrentFocus() != null) {
            InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
        }
    }

    protected void showSoftKeyboard(EditText etMessage) {
        if (getActivity() != null) {
            InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(etMessage, 0);
        }
    }

    @Override
    public void showProgressBar() {
        if (progressBarProvider != null)
            progressBarProvider.showProgressBar();
    }

    @Override
    public void hideProgressBar() {
        // Does nothing when no provider was found in onAttach.
        if (progressBarProvider != null)
            progressBarProvider.hideProgressBar();

    }
}
