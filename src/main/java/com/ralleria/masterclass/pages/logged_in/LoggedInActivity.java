/*
 * Hosts the signed-in screens and picks the first fragment from stored preferences: attendees see
 * the question screen when a lecture is active and the main screen otherwise, and every other user
 * type sees the lecture list.
 */
package com.ralleria.masterclass.pages.logged_in;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ralleria.masterclass.R;
import com.ralleria.masterclass.fww.FWWSharedPreferences;
import com.ralleria.masterclass.fww.mvp.BaseActivity;
import com.ralleria.masterclass.models.UserType;
import com.ralleria.masterclass.pages.logged_in.attendee.main.MainFragment;
import com.ralleria.masterclass.pages.logged_in.attendee.question.QuestionFragment;
import com.ralleria.masterclass.pages.logged_in.lecturer.lecture_list.LectureListFragment;

public class LoggedInActivity extends BaseActivity {

    /**
     * Launches with a plain intent carrying no extras or flags, so the caller decides whether to
     * finish itself.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, LoggedInActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Any user type other than ATTENDEE, null included, takes the lecture-list branch.
        boolean isAttendee = FWWSharedPreferences.getInstance().getUserType() == UserType.ATTENDEE;

        // Runs only on a fresh start; after recreation the fragment manager restores the previous
        // fragment, and replacing it again would discard its state.
        if (savedInstanceState == null) {
            if (isAttendee) {
                if (FWWSharedPreferences.getInstance().hasActiveLecture()) {
                    // Each fragment is tagged with its simple class name so findFragmentByTag can
                    // locate it by that name.
                    getSupportFragmentManager()
                            .beginTransaction()
                            .replace(R.id.aloFlFragmentContainer, QuestionFragment.newInstance(), QuestionFragment.class.getSimpleName())
                            .commit();
                } else {
                    getSupportFragmentManager()
                            .beginTransaction()
                            .replace(R.id.aloFlFragmentContainer, MainFragment.newInstance(), MainFragment.class.getSimpleName())
                            .commit();
                }
            } else {
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.aloFlFragmentContainer, LectureListFragment.newInstance(), LectureListFragment.class.getSimpleName())
                        .commit();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_logged_in;
    }
}
