/*
 * Owns one activity's SwipeBackLayout. init() must run before onPostCreate(), which uses the
 * layout, and onPostCreate belongs after the activity has set its content, since attaching moves
 * the window's current content into the layout.
 */
package cn.torvovio.framework.view.swiptback;

import android.app.Activity;
import android.view.View;

/**
 * Gives an activity a SwipeBackLayout: init() creates it, onPostCreate() puts the activity's
 * window content into it.
 */
public class SwipeBackHelper {
    private final Activity activity;
    private SwipeBackLayout swipeBackLayout;

    public SwipeBackHelper(Activity activity) {
        this.activity = activity;
    }

    public void init() {
        swipeBackLayout = new SwipeBackLayout(activity);
    }

    public void onPostCreate() {
        swipeBackLayout.attachToActivity(activity);
    }

    public View findViewById(int id) {
        // Null until init() has run.
        return swipeBackLayout != null ? swipeBackLayout.findViewById(id) : null;
    }

    public SwipeBackLayout getSwipeBackLayout() {
        return swipeBackLayout;
    }
}
