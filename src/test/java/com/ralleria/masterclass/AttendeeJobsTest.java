/*
 * Drives the attendee's screens through the AppRun rule: entering or scanning a ticket code,
 * logging out, joining a lecture by PIN, and answering or outlasting a question started through
 * app.standIn. Each test taps and types on real views, then waits with app.await or app.awaitToast
 * for the asynchronous reply before asserting. Tests also check the session state kept in
 * FWWSharedPreferences. joinedLecture chains login, PIN entry and join, so the question tests
 * start on QuestionFragment.
 */
package com.ralleria.masterclass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.ralleria.masterclass.fww.CaptureActivityAnyOrientation;
import com.ralleria.masterclass.fww.FWWSharedPreferences;
import com.ralleria.masterclass.models.UserType;
import com.ralleria.masterclass.pages.logged_in.LoggedInActivity;
import com.ralleria.masterclass.pages.logged_in.attendee.main.MainFragment;
import com.ralleria.masterclass.pages.logged_in.attendee.question.QuestionFragment;
import com.ralleria.masterclass.pages.logged_out.LoggedOutActivity;
import com.ralleria.masterclass.pages.logged_out.login.LoginFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The attendee's jobs, from the login screen on, against the REST stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AttendeeJobsTest {

    @Rule
    public final AppRun app = new AppRun();

    @Test
    public void typedTicketLogsIn() {
        FragmentActivity login = app.launch();
        app.fragment(login, LoginFragment.class);

        // An empty code field must yield the enter-ticket-code toast.
        app.tap(login, R.id.flEnter);
        app.awaitToast(app.string(R.string.please_enter_ticket_code));

        app.type(login, R.id.flEtUserCode, "MC-9999");
        app.tap(login, R.id.flEnter);
        // The unknown code only needs to produce some toast, whose text is not pinned. It must
        // leave the login screen open with no token stored.
        app.await("failure toast", () -> ShadowToast.getTextOfLatestToast() != null);
        assertFalse(login.isFinishing());
        assertNull(FWWSharedPreferences.getInstance().getApiToken());

        // Typing replaces the rejected code. A known code finishes the login activity, opens the
        // logged-in one, and saves a token with the attendee type.
        app.type(login, R.id.flEtUserCode, "MC-1001");
        app.tap(login, R.id.flEnter);
        app.await("login", login::isFinishing);
        FragmentActivity main = app.next();
        assertTrue(main instanceof LoggedInActivity);
        app.fragment(main, MainFragment.class);
        assertTrue(FWWSharedPreferences.getInstance().getApiToken() != null);
        assertEquals(UserType.ATTENDEE, FWWSharedPreferences.getInstance().getUserType());
    }

    @Test
    public void scannedTicketLogsIn() {
        FragmentActivity login = app.launch();
        app.fragment(login, LoginFragment.class);

        app.tap(login, R.id.flScan);
        // The scan button starts the capture activity for a result rather than reading the camera
        // itself. The test takes that intent to check its target and to answer it.
        Intent scan = shadowOf(login).getNextStartedActivityForResult().intent;
        assertEquals(CaptureActivityAnyOrientation.class.getName(), scan.getComponent().getClassName());

        // The camera is a device: its result comes back as Android hands it over.
        shadowOf(login).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "MC-1002"));
        app.await("login", login::isFinishing);
        app.fragment(app.next(), MainFragment.class);
    }

    @Test
    public void logOutAsksFirst() {
        FragmentActivity main = app.loginAttendee("MC-1001");
        app.fragment(main, MainFragment.class);

        app.tap(main, R.id.tnbIvLogout);
        // Declining the confirmation must leave the activity and the saved token untouched. Only
        // the second, accepted dialog logs out and opens the logged-out activity.
        app.answerDialog(false);
        assertFalse(main.isFinishing());
        assertTrue(FWWSharedPreferences.getInstance().getApiToken() != null);

        app.tap(main, R.id.tnbIvLogout);
        app.answerDialog(true);
        assertTrue(main.isFinishing());
        assertNull(FWWSharedPreferences.getInstance().getApiToken());
        assertTrue(app.next() instanceof LoggedOutActivity);
    }

    @Test
    public void joinLectureByPin() {
        FragmentActivity main = app.loginAttendee("MC-1001");
        app.fragment(main, MainFragment.class);

        app.tap(main, R.id.fmTvJoin);
        app.awaitToast(app.string(R.string.please_enter_pin));

        // A wrong PIN gives the incorrect-PIN toast. 4321 is the PIN that gets through, as
        // joinedLecture also relies on.
        app.type(main, R.id.fmEtPin, "0000");
        app.tap(main, R.id.fmTvJoin);
        app.awaitToast(app.string(R.string.incorrect_pin));

        app.type(main, R.id.fmEtPin, "4321");
        app.tap(main, R.id.fmTvJoin);
        app.fragment(main, QuestionFragment.class);
    }

    @Test
    public void answerTheRunningQuestion() throws Exception {
        FragmentActivity screen = joinedLecture();
        // Before any question runs, the screen shows the no-question text and the title bar action
        // reads leave.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.fqTvNoQuestion).getVisibility());
        assertEquals(app.string(R.string.leave), app.text(screen, R.id.tnbTvAction));

        // app.standIn.startQuestion makes a question available on the server side; the screen has
        // to pick it up by itself, with no tap.
        app.standIn.startQuestion(12, 1);
        app.await("question", () -> screen.findViewById(R.id.fqTvQuestion).getVisibility() == View.VISIBLE);
        assertEquals("Where does the rule of thirds place the subject?", app.text(screen, R.id.fqTvQuestion));
        String seconds = app.text(screen, R.id.tnbTvAction);
        // The title bar action turns into a countdown. The pattern accepts 25 to 30 seconds, so a
        // few seconds of delay before the first update still pass. The next await proves that the
        // text ticks.
        assertTrue(seconds, seconds.matches("(2[5-9]|30) sec"));
        app.await("count down", () -> !app.text(screen, R.id.tnbTvAction).equals(seconds));

        // Sending with nothing selected gives the select-answer toast.
        app.tap(screen, R.id.fqTvAnswer);
        app.awaitToast(app.string(R.string.please_select_answer));

        // Row index 1 is the second answer, labelled B) by its order view.
        View secondAnswer = app.row(screen, R.id.fqRvAnswers, 1);
        assertEquals("B)", ((TextView) secondAnswer.findViewById(R.id.iaTvAnswerOrder)).getText().toString());
        app.tap(secondAnswer);
        app.tap(screen, R.id.fqTvAnswer);
        app.awaitToast(app.string(R.string.answer_sent));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.fqTvNoQuestion).getVisibility());
        // Answered: polling finds no question for this attendee while it still runs.
        Thread.sleep(1500);
        // The real-time pause gives polling a chance to run, and idle then applies what reached
        // the main thread before the no-question text is checked again.
        app.idle();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.fqTvNoQuestion).getVisibility());
    }

    @Test
    public void questionEndsByItself() throws Exception {
        FragmentActivity screen = joinedLecture();

        app.standIn.startQuestion(11, 1);
        // Nothing is tapped here: the test waits for the question to appear and then for the
        // screen to fall back on its own to the no-question text and the leave action.
        app.await("question", () -> screen.findViewById(R.id.fqTvQuestion).getVisibility() == View.VISIBLE);
        app.await("end", () -> screen.findViewById(R.id.fqTvNoQuestion).getVisibility() == View.VISIBLE);
        assertEquals(app.string(R.string.leave), app.text(screen, R.id.tnbTvAction));
    }

    @Test
    public void leaveLecture() {
        FragmentActivity screen = joinedLecture();

        // While QuestionFragment shows, the title bar action is leave, and tapping it returns to
        // MainFragment.
        app.tap(screen, R.id.tnbTvAction);
        app.fragment(screen, MainFragment.class);

        // Closing and relaunching through SplashActivity checks what the server kept: after
        // leaving, the saved session reopens MainFragment, whereas a joined session opens
        // QuestionFragment.
        app.close();
        app.launch(com.ralleria.masterclass.pages.SplashActivity.class, null);
        app.fragment(app.next(), MainFragment.class);
    }

    /** Logs in, joins lecture 1 by its PIN and returns the screen showing QuestionFragment. */
    private FragmentActivity joinedLecture() {
        FragmentActivity main = app.loginAttendee("MC-1001");
        app.fragment(main, MainFragment.class);
        app.type(main, R.id.fmEtPin, "4321");
        app.tap(main, R.id.fmTvJoin);
        app.fragment(main, QuestionFragment.class);
        return main;
    }
}
