/*
 * Launches the app through the AppRun rule with no saved session, checks that the logged-out
 * activity opened with LoginFragment, and saves a PNG of its window. The test method does the
 * launch and the checks, then hands the activity to screenshot. screenshot lets the main looper
 * run briefly before drawing, so that queued layout work reaches the view first. The native
 * graphics mode set on the class lets the drawn bitmap carry real pixels.
 */
package com.ralleria.masterclass;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.ralleria.masterclass.pages.logged_out.LoggedOutActivity;
import com.ralleria.masterclass.pages.logged_out.login.LoginFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as its host does, prints the screen that opened and writes a screenshot of it to
 * target/screenshots/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Rule
    public final AppRun app = new AppRun();

    @Test
    public void withoutSessionTheLoginScreenOpens() throws Exception {
        FragmentActivity activity = app.launch();

        assertTrue(activity instanceof LoggedOutActivity);
        app.fragment(activity, LoginFragment.class);
        System.out.println("Screen: " + activity.getClass().getSimpleName() + " with LoginFragment");
        screenshot(activity, "start");
    }

    static void screenshot(FragmentActivity activity, String name) throws Exception {
        // Advances the main looper by 100 ms and runs what is due, so layout has run before the
        // decor view's width and height are read for the bitmap size.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View view = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File("target/screenshots/" + name + ".png");
        // The result of mkdirs is not checked; if the directory cannot be made, the
        // FileOutputStream below throws instead.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getPath());
    }
}
