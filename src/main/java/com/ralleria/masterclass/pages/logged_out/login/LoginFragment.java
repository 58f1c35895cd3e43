/*
 * Takes a login code either typed into a text field or read from a QR scan, passes it to
 * LoginPresenter, and reacts to the presenter's answers. Each edit of the field replaces the
 * presenter's stored code, and the enter button then calls login. A successful scan stores the
 * scanned text and calls login at once. The presenter reports back through the LoginView methods:
 * success opens LoggedInActivity and closes the current activities, while failure or an empty code
 * shows a long toast. A third button swaps in LecturerFragment on the back stack.
 */
package com.ralleria.masterclass.pages.logged_out.login;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.ralleria.masterclass.R;
import com.ralleria.masterclass.fww.CaptureActivityAnyOrientation;
import com.ralleria.masterclass.fww.FragmentIntentIntegrator;
import com.ralleria.masterclass.fww.mvp.BaseMvpFragment;
import com.ralleria.masterclass.pages.logged_in.LoggedInActivity;
import com.ralleria.masterclass.pages.logged_out.lecturer.LecturerFragment;

import timber.log.Timber;

public class LoginFragment extends BaseMvpFragment<LoginPresenter>implements
        LoginPresenter.LoginView
{
    /**
     * The arguments bundle is empty, but setting it means getArguments() returns this bundle
     * rather than null.
     */
    public static LoginFragment newInstance() {
        final Bundle args = new Bundle();
        LoginFragment fragment = new LoginFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    protected void onCreateView() {
        setActionName("");
    }

    @OnClick(R.id.flEnter)
    void onClickEnter() {
        presenter.login();
    }

    @OnClick(R.id.flScan)
    void onClickScan() {
        startScanning();
    }

    @OnClick(R.id.flLectureLogin)
    void onClickLectureLogin() {
        // getFragmentManager() can be null when the fragment is not attached, and then the tap
        // does nothing.
        if (getFragmentManager() != null) {
            // addToBackStack(null) lets the back button return from LecturerFragment to this
            // screen.
            getFragmentManager().beginTransaction().replace(R.id.aloFlFragmentContainer,
                    LecturerFragment.newInstance(), LecturerFragment.class.getSimpleName()).addToBackStack(null).commit();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // parseActivityResult gives null for results that did not come from the scanner's request
        // code, so those results are ignored here.
        IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
        if (scanResult != null) {
            // A result with null contents, such as a cancelled scan, is only logged and does not
            // start a login.
            if (scanResult.getContents() == null) {
                Timber.d("error scanning qr code");
            } else {
                // The code must be stored before login() runs, because login reads the stored
                // field and not an argument.
                presenter.setTicketCode(scanResult.getContents());
                presenter.login();
            }
        }
    }

    @OnTextChanged(R.id.flEtUserCode)
    public void onUserCodeChange(CharSequence s) {
        // A cleared field stores an empty string, and login then treats it as empty and calls
        // onTicketCodeEmpty.
        presenter.setTicketCode(s.toString());
    }

    @Override
    public void loginSuccess() {
        LoggedInActivity.start(getActivity());
        // finishAffinity closes this activity and the ones below it that share its affinity, so
        // back does not return to the logged-out screens.
        getActivity().finishAffinity();
    }

    @Override
    public void onLoginFailed(String errorMessage) {
        Toast.makeText(getActivity(), errorMessage, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onTicketCodeEmpty() {
        Toast.makeText(getActivity(), getResources().getString(R.string.please_enter_ticket_code),
                Toast.LENGTH_LONG).show();
    }

    /**
     * Sets up the scanner to read only QR codes in any orientation, with no beep and an empty
     * prompt. The scanned text comes back through onActivityResult.
     */
    private void startScanning(){
        FragmentIntentIntegrator integrator = new FragmentIntentIntegrator(this);
        integrator.setCaptureActivity(CaptureActivityAnyOrientation.class);
        integrator.setDesiredBarcodeFormats("QR_CODE");
        integrator.setPrompt("");
        integrator.setBeepEnabled(false);
        integrator.setOrientationLocked(false);
        integrator.initiateScan();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login;
    }
}
