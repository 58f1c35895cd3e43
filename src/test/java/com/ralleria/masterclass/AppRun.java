package com.ralleria.masterclass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ralleria.masterclass.api.rest.RestClient;
import com.ralleria.masterclass.pages.SplashActivity;
import com.ralleria.masterclass.stub.ApiStandIn;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Runs the app as Android would against the REST stand-in: launches activities the app starts,
 * lets the main looper run what the io threads post, and taps and types on its views. Each test
 * starts from the stand-in's seed and ends with the launched activities destroyed.
 */
public class AppRun extends ExternalResource {

    public ApiStandIn standIn;
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Override
    protected void before() throws Throwable {
        standIn = ApiStandIn.start();
        RestClient.INSTANCE.reset();
    }

    @Override
    protected void after() {
        close();
    }

    /** Launches SplashActivity, the manifest's launcher, and the activity it starts. */
    public FragmentActivity launch() {
        launch(SplashActivity.class, null);
        return next();
    }

    /** Logs the ticket in on the login screen and returns the logged-in screen it opens. */
    public FragmentActivity loginAttendee(String ticket) {
        FragmentActivity login = launch();
        type(login, R.id.flEtUserCode, ticket);
        tap(login, R.id.flEnter);
        await("login", () -> login.isFinishing());
        return next();
    }

    public <T extends Activity> T launch(Class<T> activity, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(activity, intent).setup();
        controllers.add(controller);
        idle();
        return controller.get();
    }

    /** The next activity the app starts, launched. */
    @SuppressWarnings("unchecked")
    public FragmentActivity next() {
        await("an activity start", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        try {
            return launch((Class<FragmentActivity>) Class.forName(intent.getComponent().getClassName()), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper until the condition holds, for up to 15 seconds. A condition that fails
     * an assertion, such as a row not laid out yet, does not hold yet.
     */
    public void await(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            idle();
            try {
                if (condition.getAsBoolean()) return;
            } catch (AssertionError notYet) {
                // checked again below
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    /** Waits for a new toast with the text. */
    public void awaitToast(String text) {
        await("toast " + text, () -> text.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        ShadowToast.reset();
    }

    /** Taps the confirm or the cancel text of the open ConfirmationDialog. */
    public void answerDialog(boolean confirm) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("a dialog is open", dialog != null && dialog.isShowing());
        tap(dialog.findViewById(confirm ? R.id.cdTvConfirm : R.id.cdTvCancel));
        assertFalse(dialog.isShowing());
    }

    /** Calls the stand-in as another client would; returns the status and the body. */
    public String call(String method, String path, String session, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(standIn.url() + path).openConnection();
        connection.setRequestMethod(method);
        if (session != null) connection.setRequestProperty("Authorization", "Bearer " + session);
        if (body != null) {
            connection.setDoOutput(true);
            connection.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        }
        int status = connection.getResponseCode();
        InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
        String text = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
        return status + " " + text;
    }

    /** Logs the ticket in on the stand-in and returns the session key. */
    public String attendeeSession(String ticket) throws Exception {
        String response = call("POST", "public/attendee/login", null, "{\"ticket_code\":\"" + ticket + "\"}");
        return response.replaceAll(".*\"session_key\":\"([^\"]+)\".*", "$1");
    }

    public String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** The fragment shown in the activity's container once its answer is in. */
    @SuppressWarnings("unchecked")
    public <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        await(type.getSimpleName(), () -> type.isInstance(activity.getSupportFragmentManager().findFragmentById(R.id.aloFlFragmentContainer)));
        return (T) activity.getSupportFragmentManager().findFragmentById(R.id.aloFlFragmentContainer);
    }

    public void tap(View view) {
        assertEquals("tapped view is shown", View.VISIBLE, view.getVisibility());
        view.performClick();
        idle();
    }

    public void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    public void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
        idle();
    }

    public String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    public int count(Activity activity, int listId) {
        return ((RecyclerView) activity.findViewById(listId)).getAdapter().getItemCount();
    }

    /** The row at the position of a list, laid out. */
    public View row(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    /** Destroys the launched activities, so their presenters stop polling. */
    public void close() {
        for (ActivityController<?> controller : controllers) {
            if (!controller.get().isDestroyed()) controller.pause().stop().destroy();
        }
        idle();
    }
}
