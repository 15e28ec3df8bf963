/*
 * A FrameLayout placed between the window's decor view and its content. track() serves both the
 * intercept and the touch path and keeps the gesture state in downX, tracking and dragging; once
 * it reports a drag, the layout takes the gesture from its children and onTouchEvent moves the
 * content by translation, never by layout. No swipe starts until setEdgeTrackingEnabled(EDGE_LEFT)
 * is called.
 */
package cn.torvovio.framework.view.swiptback;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Holds an activity's window content. A drag that starts at a tracked edge moves the content with
 * the finger; released past a third of the width it closes the activity, otherwise the content
 * springs back.
 */
public class SwipeBackLayout extends FrameLayout {
    public static final int EDGE_LEFT = 1;
    /**
     * Fraction of the width past which a release closes the activity; on a 1080-pixel-wide layout,
     * more than 324 pixels.
     */
    private static final float SCROLL_THRESHOLD = 0.3f;

    private Activity activity;
    private View contentView;
    private boolean enableGesture = true;
    /**
     * Zero by default, so no edge is tracked until setEdgeTrackingEnabled is called.
     */
    private int edgeFlags;
    private final int edgeSize;
    private final int touchSlop;
    private float downX;
    private boolean tracking;
    private boolean dragging;

    public SwipeBackLayout(Context context) {
        super(context);
        // A 20 dp edge strip in pixels, rounded: at density 3 it is (int) 60.5 = 60.
        edgeSize = (int) (20 * getResources().getDisplayMetrics().density + 0.5f);
        // The platform's minimum travel before a move counts as a drag, so taps near the edge
        // still reach the children.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setEdgeTrackingEnabled(int edgeFlags) {
        this.edgeFlags = edgeFlags;
    }

    public void setEnableGesture(boolean enable) {
        enableGesture = enable;
    }

    void attachToActivity(Activity activity) {
        this.activity = activity;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // The decor view's first child is the window's content; it is moved, not copied, so the
        // activity's views now live inside this layout.
        contentView = decor.getChildAt(0);
        // Removed first because a view that still has a parent can't be added to another.
        decor.removeView(contentView);
        addView(contentView);
        decor.addView(this);
    }

    /**
     * Follows a gesture; true once it has become a drag from the left edge.
     */
    private boolean track(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                dragging = false;
                // Only a down inside the left strip, with gestures enabled and the left edge
                // flagged, can lead to a drag.
                tracking = enableGesture && (edgeFlags & EDGE_LEFT) != 0 && downX <= edgeSize;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only rightward travel counts: the finger must be more than touchSlop to the
                // right of the down point.
                if (tracking && ev.getX() - downX > touchSlop) {
                    dragging = true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // dragging stays set here; onTouchEvent reads it and clears it when it handles the
                // release.
                tracking = false;
                break;
        }
        return dragging;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true once dragging starts sends ACTION_CANCEL to the child and the rest of the
        // gesture to onTouchEvent.
        return track(ev) || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Read before track() can change it; the drag branch below runs if either value is set, so
        // the move that starts a drag already shifts the content.
        boolean wasDragging = dragging;
        track(ev);
        if (!dragging && !wasDragging) {
            // Returning true while tracking keeps this layout receiving the gesture when no child
            // took the down, so a drag can still begin from the edge.
            return tracking || super.onTouchEvent(ev);
        }
        // Leftward travel is clamped to zero, so the content never slides left of its resting
        // place.
        float dx = Math.max(0, ev.getX() - downX);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                contentView.setTranslationX(dx);
                break;
            case MotionEvent.ACTION_UP:
                dragging = false;
                // On a 1080-pixel-wide layout a release at dx = 400 exceeds 324 and closes the
                // activity, while dx = 300 springs back.
                if (dx > getWidth() * SCROLL_THRESHOLD) {
                    // The content is placed fully off to the right before the activity is
                    // finished.
                    contentView.setTranslationX(getWidth());
                    activity.finish();
                } else {
                    contentView.setTranslationX(0);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                contentView.setTranslationX(0);
                break;
        }
        return true;
    }
}
