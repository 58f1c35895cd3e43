/*
 * Checks how SplashActivity routes each kind of saved session, and that the language list is read
 * from the server. launchWith closes any running screen, resets RestClient, stores a session key
 * and user type in FWWSharedPreferences, then launches, so each case starts from the stored state
 * alone. Sessions come from app.attendeeSession or from a direct lecturer login call. An unknown
 * key must clear the stored session and land on the login screen.
 */
package com.ralleria.masterclass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.FragmentActivity;

import com.ralleria.masterclass.api.manager.RequestManager;
import com.ralleria.masterclass.api.rest.RestClient;
import com.ralleria.masterclass.fww.FWWSharedPreferences;
import com.ralleria.masterclass.fww.FWWUtility;
import com.ralleria.masterclass.models.Language;
import com.ralleria.masterclass.models.UserType;
import com.ralleria.masterclass.pages.SplashActivity;
import com.ralleria.masterclass.pages.logged_in.LoggedInActivity;
import com.ralleria.masterclass.pages.logged_in.attendee.main.MainFragment;
import com.ralleria.masterclass.pages.logged_in.attendee.question.QuestionFragment;
import com.ralleria.masterclass.pages.logged_in.lecturer.lecture_list.LectureListFragment;
import com.ralleria.masterclass.pages.logged_out.LoggedOutActivity;
import com.ralleria.masterclass.pages.logged_out.login.LoginFragment;

import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * SplashActivity routes a saved session by what the REST stand-in says of it.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchRoutingTest {

    @Rule
    public final AppRun app = new AppRun();

    @Test
    public void savedSessionOpensItsScreen() throws Exception {
        String attendee = app.attendeeSession("MC-1001");
        FragmentActivity screen = launchWith(attendee, UserType.ATTENDEE);
        assertTrue(screen instanceof LoggedInActivity);
        app.fragment(screen, MainFragment.class);

        // Joining lecture 1 by a direct API call changes what the attendee's next launch opens:
        // QuestionFragment instead of MainFragment.
        app.call("POST", "join/lecture_instance/4321", attendee, null);
        app.fragment(launchWith(attendee, UserType.ATTENDEE), QuestionFragment.class);

        // Both login fields are sent as SHA-512 hex digests, as the app sends them. The regular
        // expression then extracts the session_key value from the response text.
        String lecturer = app.call("POST", "public/lecturer/login", null, "{\"username\":\"" + FWWUtility.hashToSHA512("ben")
                + "\",\"password\":\"" + FWWUtility.hashToSHA512("lecture-2027") + "\"}")
                .replaceAll(".*\"session_key\":\"([^\"]+)\".*", "$1");
        app.fragment(launchWith(lecturer, UserType.LECTURER), LectureListFragment.class);

        // A key the server does not know must be dropped: both the token and the user type are
        // cleared.
        screen = launchWith("unknown-session", UserType.ATTENDEE);
        assertTrue(screen instanceof LoggedOutActivity);
        app.fragment(screen, LoginFragment.class);
        assertNull(FWWSharedPreferences.getInstance().getApiToken());
        assertNull(FWWSharedPreferences.getInstance().getUserType());

        // A splash left before the user data loads opens nothing afterwards.
        app.close();
        FWWSharedPreferences.getInstance().setApiToken(attendee);
        FWWSharedPreferences.getInstance().setUserType(UserType.ATTENDEE.getId());
        // The splash is created and destroyed at once. The real-time pause lets its user-data
        // reply arrive, and idle runs the main-thread callbacks, so a start caused by that late
        // reply would show in the check below.
        Robolectric.buildActivity(SplashActivity.class).create().destroy();
        Thread.sleep(1500);
        app.idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void languagesComeFromTheServer() {
        // blockingGet waits on the test thread for the request's single result.
        ArrayList<Language> languages = RequestManager.getLanguages().blockingGet();
        assertEquals(2, languages.size());
        // Index 1 is the second language in the server's order.
        assertEquals("Deutsch", languages.get(1).getName());
        assertEquals("de", languages.get(1).getCode());
        assertEquals("2", languages.get(1).getId());
    }

    private FragmentActivity launchWith(String session, UserType userType) {
        app.close();
        RestClient.INSTANCE.reset();
        FWWSharedPreferences.getInstance().setApiToken(session);
        FWWSharedPreferences.getInstance().setUserType(userType.getId());
        return app.launch();
    }
}
