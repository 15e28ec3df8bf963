/*
 * Static helpers for Robolectric tests. until() alternates between advancing the main looper and
 * sleeping in real time, so answers from background network threads get posted and then run; the
 * text, page and color helpers read views once the wait is over.
 */
package cn.torvovio.application.aqi;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Waiting for the app and reading what it shows. */
public final class Ui {
    private Ui() {
    }

    /** Runs the main looper, while network threads answer, until the condition holds. */
    public static void until(String what, BooleanSupplier condition) {
        // The wait ends with a failure after 15 seconds of wall time.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // Advances the main looper's simulated clock by 20 ms, running posted callbacks and
            // delayed tasks that are now due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // Checked after each advance, so a condition that already holds returns after one
            // step.
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                // fail throws an AssertionError, so the loop doesn't go on.
                fail("timed out waiting for " + what);
            }
            try {
                // A real sleep gives io threads time to work, since the looper's simulated clock
                // doesn't advance real time.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    public static String text(View root, int id) {
        // Throws if the id is absent or the view isn't a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The view of the activity's fragment of that class, or null while it has none. */
    public static View page(FragmentActivity activity, Class<? extends Fragment> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // A fragment without a view yet is skipped, so callers can poll until this returns
            // non-null.
            if (type.isInstance(fragment) && fragment.getView() != null) {
                return fragment.getView();
            }
        }
        return null;
    }

    public static int color(View view) {
        // Works only for a plain colour background; any other drawable throws ClassCastException.
        return ((ColorDrawable) view.getBackground()).getColor();
    }
}
