/*
 * Runs the app once inside Robolectric from a plain main method and records what its first main
 * screen shows. main hands the single test method to JUnit. The test starts a Backend, stores its
 * URL as the app's login URL, and walks from the launcher activity through each activity the
 * previous one starts, idling the main looper between steps, until a MainActivity is open. It then
 * waits for the Home list, prints the visible texts and draws the window into a PNG file. The
 * Backend is stopped in a finally block whether or not these steps succeed.
 */
package cn.cyrivo.ancientart_android;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.Backend;
import cn.cyrivo.ancientart_android.utils.AppHelper;

/**
 * The program's start (not a test): runs the app in its host, Robolectric. It starts the backend
 * stand-in, sets the app's own base-URL setting ("user_url") to it, builds the manifest's launcher
 * activity with the real Application, lets the splash move on (through the first-run guide when it
 * shows), follows the started MainActivity, prints the texts its Home tab shows and saves a PNG of
 * the screen to target/start/home.png (or the path given as -Dstart.png).
 * Run: see README "Commands".
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1280dp-hdpi")
public class Start {

    /**
     * Going through JUnitCore lets the Robolectric runner set up the sandbox and the real
     * Application that the test needs.
     */
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Start.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        // The process exit code is 0 only when the test passed and 1 otherwise, so a calling
        // script can tell the two apart.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        Backend backend = new Backend();
        String url = backend.start();
        System.out.println("backend stand-in: " + url);
        try {
            Application app = RuntimeEnvironment.getApplication();
            // Stored before any activity is built, so every screen created below already finds
            // this URL saved.
            AppHelper.saveLoginUrl(app, url);
            // the user allows storage when MainActivity asks
            shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

            // The package manager resolves the manifest's launcher activity; open then loads that
            // class by name from the intent's component.
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity screen = open(launch);
            // The loop ends only once a screen whose simple class name is MainActivity is open;
            // any other screen must start a next activity within 15 s or the run fails, except the
            // guide screen.
            while (!screen.getClass().getSimpleName().equals("MainActivity")) {
                Activity current = screen;
                // current is an effectively final copy because the lambda cannot capture the
                // reassigned screen; peek leaves the intent queued so getNextStartedActivity can
                // take it.
                Intent next = waitFor(() -> shadowOf(current).peekNextStartedActivity() != null, 15)
                        ? shadowOf(current).getNextStartedActivity() : null;
                if (next == null && current.getClass().getSimpleName().equals("GuideActivity")) {
                    System.out.println("first run: the guide shows; tapping its last page");
                    ViewPager pager = current.findViewById(R.id.viewPager);
                    // Index 2 is the third page, shown without animation; the idle lets the pager
                    // lay it out before its children are searched for click listeners.
                    pager.setCurrentItem(2, false);
                    idle();
                    for (int i = 0; i < pager.getChildCount(); i++) {
                        if (pager.getChildAt(i).hasOnClickListeners()) pager.getChildAt(i).performClick();
                    }
                    // Re-enters the wait with the same guide activity, now expecting the start its
                    // click caused.
                    continue;
                }
                if (next == null) throw new IllegalStateException(current.getClass().getSimpleName() + " started nothing");
                System.out.println(current.getClass().getSimpleName() + " -> " + next.getComponent().getShortClassName());
                screen = open(next);
            }
            Activity main = screen;
            // More than one adapter item counts as loaded; a missing list or adapter counts as 0,
            // so a timeout only prints a note and the run goes on.
            if (!waitFor(() -> homeItems(main) > 1, 15)) System.out.println("(the Home list did not load)");
            // The condition never holds, so this always spends the full 3 s idling the looper.
            waitFor(() -> false, 3);   // let the pictures arrive
            System.out.println("MainActivity, Home tab shows:");
            print(main.getWindow().getDecorView());

            View decor = main.getWindow().getDecorView();
            // The bitmap takes the decor view's laid-out size; NATIVE graphics mode is what makes
            // draw produce real pixels.
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            File png = new File(System.getProperty("start.png", "target/start/home.png"));
            // getAbsoluteFile first, so a bare name such as home.png still has a parent directory
            // to create.
            png.getAbsoluteFile().getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so the quality value 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screen saved to " + png.getAbsolutePath());
        } finally {
            backend.stop();
        }
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup drives the activity through create, start and resume and makes it visible; the
        // idle after it runs work the screen posted.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    private static int homeItems(Activity main) {
        RecyclerView list = main.findViewById(R.id.recycler_view);
        // Returns 0 rather than failing when the list or its adapter is not there yet, so waitFor
        // can keep polling.
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Idles the main looper, advancing its clock, while background work (Rx, HTTP) goes on. */
    private static boolean waitFor(BooleanSupplier done, int seconds) throws InterruptedException {
        // The sleep sits in the update clause, so the condition is checked before any pause; with
        // seconds 15 the deadline is 15000 ms of wall time, and each round advances the looper
        // clock 100 ms, then sleeps 100 ms of real time.
        for (long end = System.currentTimeMillis() + seconds * 1000L; System.currentTimeMillis() < end; Thread.sleep(100)) {
            idle();
            if (done.getAsBoolean()) return true;
        }
        return false;
    }

    private static void idle() {
        // idleFor also moves the looper's clock forward, so delayed posts such as a splash timer
        // come due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The texts on screen, in view-tree order. */
    private static void print(View view) {
        // Returning here skips the whole subtree, since no child of a hidden view is on screen
        // either.
        if (!view.isShown()) return;
        // Only non-empty texts that still have a part inside the window are printed; newlines are
        // flattened so each text takes one output line.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0 && view.getGlobalVisibleRect(new Rect())) {
            System.out.println("  " + ((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
