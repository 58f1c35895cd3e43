/*
 * Drives the lecturer's screens through the AppRun rule: login, the lecture list, a lecture's
 * questions, sending and stopping questions, showing statistics and resetting a lecture. The
 * screen field holds the activity that loginLecturer sets. isShown and count read rows of the
 * flRvLesson list on it, so they may only run after loginLecturer or openLecture. Attendee
 * sessions and direct app.call requests act as a second device, letting tests check what the
 * server serves while the lecturer's screen changes.
 */
package com.ralleria.masterclass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.ralleria.masterclass.fww.FWWSharedPreferences;
import com.ralleria.masterclass.models.UserType;
import com.ralleria.masterclass.pages.logged_in.lecturer.lecture.LectureFragment;
import com.ralleria.masterclass.pages.logged_in.lecturer.lecture_list.LectureListFragment;
import com.ralleria.masterclass.pages.logged_out.lecturer.LecturerFragment;
import com.ralleria.masterclass.pages.logged_out.login.LoginFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The lecturer's jobs, from the login screen on, against the REST stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LecturerJobsTest {

    @Rule
    public final AppRun app = new AppRun();
    /**
     * Set by loginLecturer; null until then.
     */
    private FragmentActivity screen;

    @Test
    public void lecturerLogin() {
        FragmentActivity login = app.launch();
        app.tap(login, R.id.flLectureLogin);
        // Submitting the lecturer form with empty fields must give the wrong-credentials error and
        // keep the form open.
        app.tap(login, R.id.fltTvLogin);
        app.awaitToast("ERR WRONG CREDENTIALS");
        app.fragment(login, LecturerFragment.class);

        // The back arrow returns to the login fragment inside the same activity.
        app.tap(login, R.id.tnbIvBack);
        app.fragment(login, LoginFragment.class);

        // submitLecturerLogin reopens the form from the login screen and sends the password that
        // succeeds.
        submitLecturerLogin(login, "lecture-2026");
        app.await("login", login::isFinishing);
        app.fragment(app.next(), LectureListFragment.class);
        assertEquals(UserType.LECTURER, FWWSharedPreferences.getInstance().getUserType());
    }

    @Test
    public void lectureListOpensLecture() throws Exception {
        loginLecturer();
        // Two lectures are listed; row 1 is the second one.
        assertEquals(2, count());
        assertEquals("Colour grading", app.text(app.row(screen, R.id.flRvLesson, 1), R.id.ilTvLessonName));

        app.tap(app.row(screen, R.id.flRvLesson, 0));
        app.fragment(screen, LectureFragment.class);
        assertEquals("Light and composition", app.text(screen, R.id.tnbTvTitle));
        // The lecture screen reuses the flRvLesson list for its questions, so count() now counts
        // questions, two of them.
        app.await("questions", () -> count() == 2);
        assertEquals("Which hour gives the softest light?", app.text(app.row(screen, R.id.flRvLesson, 0), R.id.ilqTvQuestionText));

        // The server forgot the session: back on the list, its refusal is shown.
        app.standIn.reset();
        // Going back loads the list again, and that is the request that is refused.
        app.tap(screen, R.id.tnbIvBack);
        app.fragment(screen, LectureListFragment.class);
        app.awaitToast("ERR UNAUTHORIZED");
    }

    @Test
    public void sentQuestionRunsAndEndsByItself() throws Exception {
        String attendee = joinedAttendee();
        openLecture();

        // A double tap starts the 4-second question twice; it still runs for 4 seconds.
        long sent = System.currentTimeMillis();
        View send = app.row(screen, R.id.flRvLesson, 0).findViewById(R.id.ilqTvSend);
        app.tap(send);
        app.tap(send);
        // While running, the row shows a timer. A direct call with the attendee session confirms
        // the server now serves this question to attendees.
        app.await("running", () -> isShown(0, R.id.ilqTvTimer));
        assertTrue(app.call("GET", "single_question_attendee", attendee, null).contains("Which hour gives the softest light?"));
        String first = app.text(app.row(screen, R.id.flRvLesson, 0), R.id.ilqTvTimer);
        // The timer text must change, which proves it counts down.
        app.await("count down", () -> !app.text(app.row(screen, R.id.flRvLesson, 0), R.id.ilqTvTimer).equals(first));

        // The send control coming back marks the end. Only the first of the two questions has been
        // asked, so the statistics button stays hidden.
        app.await("end", () -> isShown(0, R.id.ilqTvSend));
        assertTrue("ran its length", System.currentTimeMillis() - sent >= 3500);
        assertEquals(View.GONE, app.row(screen, R.id.flRvLesson, 0).findViewById(R.id.ilqTvTimer).getVisibility());
        assertEquals("one of two asked", View.GONE, screen.findViewById(R.id.flTvShowStatistic).getVisibility());
    }

    @Test
    public void stopRunningQuestion() throws Exception {
        String attendee = joinedAttendee();
        openLecture();

        // Row 1 is sent and then stopped by hand; while it runs, the row shows stop in place of
        // send.
        app.tap(app.row(screen, R.id.flRvLesson, 1).findViewById(R.id.ilqTvSend));
        app.await("running", () -> isShown(1, R.id.ilqTvStop));
        assertEquals(View.GONE, app.row(screen, R.id.flRvLesson, 1).findViewById(R.id.ilqTvSend).getVisibility());

        app.tap(app.row(screen, R.id.flRvLesson, 1).findViewById(R.id.ilqTvStop));
        app.await("stopped", () -> isShown(1, R.id.ilqTvSend));
        assertEquals(View.GONE, app.row(screen, R.id.flRvLesson, 1).findViewById(R.id.ilqTvStop).getVisibility());
        // After the stop, the attendee's question request must answer with status 410, read from
        // the start of app.call's result.
        assertTrue(app.call("GET", "single_question_attendee", attendee, null).startsWith("410"));
    }

    @Test
    public void statisticsShowOnceEveryQuestionWasAsked() throws Exception {
        // Question 12 is started before the lecture opens. Once row 0 is sent and ends, every
        // question has been asked and the statistics button appears.
        app.standIn.startQuestion(12, 1);
        openLecture();
        assertEquals(View.GONE, screen.findViewById(R.id.flTvShowStatistic).getVisibility());

        app.tap(app.row(screen, R.id.flRvLesson, 0).findViewById(R.id.ilqTvSend));
        app.await("last question ended", () -> screen.findViewById(R.id.flTvShowStatistic).getVisibility() == View.VISIBLE);
        app.tap(screen, R.id.flTvShowStatistic);
        app.awaitToast(app.string(R.string.show_statistic_success));
    }

    @Test
    public void resetLecture() throws Exception {
        // Starting both questions beforehand leaves every question asked, so the statistics button
        // shows as soon as the lecture loads.
        app.standIn.startQuestion(11, 1);
        app.standIn.startQuestion(12, 1);
        openLecture();
        app.await("statistics shown", () -> screen.findViewById(R.id.flTvShowStatistic).getVisibility() == View.VISIBLE);

        // The title bar action resets the lecture. Afterwards the statistics button hides, and the
        // server's lecture lists no asked questions.
        app.tap(screen, R.id.tnbTvAction);
        app.awaitToast(app.string(R.string.success));
        app.await("statistics hidden", () -> screen.findViewById(R.id.flTvShowStatistic).getVisibility() == View.GONE);
        assertTrue(app.call("GET", "lecture_instance/1", FWWSharedPreferences.getInstance().getApiToken(), null)
                .contains("\"single_asked_questions\":[]"));
    }

    /** Opens the lecturer login from the login screen and sends anna's name with the password. */
    private void submitLecturerLogin(FragmentActivity login, String password) {
        app.tap(login, R.id.flLectureLogin);
        app.fragment(login, LecturerFragment.class);
        app.type(login, R.id.fltEtUsername, "anna");
        app.type(login, R.id.fltEtPassword, password);
        app.tap(login, R.id.fltTvLogin);
    }

    /**
     * Waits for both lectures, so callers can read rows at once.
     */
    private void loginLecturer() {
        FragmentActivity login = app.launch();
        submitLecturerLogin(login, "lecture-2026");
        app.await("login", login::isFinishing);
        screen = app.next();
        app.fragment(screen, LectureListFragment.class);
        app.await("lectures", () -> count() == 2);
    }

    /**
     * Row 0 is the lecture whose questions the send tests use; the method returns once both
     * questions are listed.
     */
    private void openLecture() {
        loginLecturer();
        app.tap(app.row(screen, R.id.flRvLesson, 0));
        app.fragment(screen, LectureFragment.class);
        app.await("questions", () -> count() == 2);
    }

    /** An attendee who joined lecture 1, as another device would; returns its session key. */
    private String joinedAttendee() throws Exception {
        // app.call's result begins with the HTTP status, so a leading 200 means the join by PIN
        // 4321 was accepted.
        String session = app.attendeeSession("MC-1003");
        assertTrue(app.call("POST", "join/lecture_instance/4321", session, null).startsWith("200"));
        return session;
    }

    private boolean isShown(int row, int id) {
        // Looks the row up afresh on each call rather than holding a view, as the tests also do
        // around taps.
        return app.row(screen, R.id.flRvLesson, row).findViewById(id).getVisibility() == View.VISIBLE;
    }

    private int count() {
        return app.count(screen, R.id.flRvLesson);
    }
}
