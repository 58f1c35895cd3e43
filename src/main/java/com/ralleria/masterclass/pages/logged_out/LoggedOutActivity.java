/*
 * Screen for a logged-out user. BaseActivity sets its layout and binds its views, then this class
 * puts LoginFragment into the fragment container.
 */
package com.ralleria.masterclass.pages.logged_out;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ralleria.masterclass.R;
import com.ralleria.masterclass.fww.mvp.BaseActivity;
import com.ralleria.masterclass.pages.logged_out.login.LoginFragment;

/**
 * Hosts the login screens.
 */
public class LoggedOutActivity extends BaseActivity {

    /**
     * Adds no intent flags, so the screen opens on top of the caller's task.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, LoggedOutActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on a fresh start. After recreation the fragment manager restores the fragment that
        // was shown, and replacing it would send the user back to LoginFragment.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.aloFlFragmentContainer, LoginFragment.newInstance(), LoginFragment.class.getSimpleName())
                    .commit();
        }
    }

    @Override
    protected int getLayoutId() {
        // BaseActivity.onCreate passes this layout to setContentView. It must contain
        // aloFlFragmentContainer, or the transaction above has nowhere to put the fragment.
        return R.layout.activity_logged_in;
    }
}
