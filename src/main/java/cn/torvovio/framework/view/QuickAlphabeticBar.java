/*
 * Draws the 27 labels in equal horizontal bands and maps a touch's y to one band. selected
 * remembers the band last reported in the current touch, so moving within a band fires nothing
 * new. The letter pop-up needs init() with an activity; the listener is optional.
 */
package cn.torvovio.framework.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import cn.torvovio.application.aqi.R;

/**
 * The letter bar: "#" and A to Z from top to bottom. Touching a letter hands it to the listener and
 * shows it in the activity's fast_position view, if it has one, until the finger lifts.
 */
public class QuickAlphabeticBar extends View {
    public static final String[] LETTERS = {"#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    public interface OnLetterSelectListener {
        void onLetterSelected(String letter);
    }

    private OnLetterSelectListener listener;
    private Activity activity;
    /**
     * -1 means no touch in progress, so the first DOWN always reports a letter.
     */
    private int selected = -1;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public QuickAlphabeticBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.DKGRAY);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void init(Activity activity) {
        this.activity = activity;
    }

    public void setOnLetterSelectListener(OnLetterSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each label gets an equal band: a 540-pixel-tall bar gives 540 / 27 = 20 pixels per
        // label.
        float cell = (float) getHeight() / LETTERS.length;
        // Text is 80 % of the band or of the width, whichever is smaller, so the labels also fit a
        // narrow bar.
        paint.setTextSize(Math.min(cell * 0.8f, getWidth() * 0.8f));
        for (int i = 0; i < LETTERS.length; i++) {
            // The baseline sits a fifth of a band above the band's bottom; with 20-pixel bands "A"
            // (i = 1) is drawn at y = 40 - 4 = 36.
            canvas.drawText(LETTERS[i], getWidth() / 2f, cell * (i + 1) - cell * 0.2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Scales y to a band: at y = 100 on a 540-pixel bar, 100 / 540 * 27 = 5, which is "E".
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        // Clamped because a pressed finger can move above or below the bar and give an index
        // outside the array.
        index = Math.max(0, Math.min(LETTERS.length - 1, index));
        // Looked up on every event, so a host without fast_position simply gets no pop-up.
        TextView positionText = activity != null ? (TextView) activity.findViewById(R.id.fast_position) : null;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Only a change of band reports, so a slow drag gives one callback per letter.
                if (index != selected) {
                    selected = index;
                    if (positionText != null) {
                        positionText.setText(LETTERS[index]);
                        positionText.setVisibility(VISIBLE);
                    }
                    if (listener != null) {
                        listener.onLetterSelected(LETTERS[index]);
                    }
                }
                // Consuming DOWN is what makes the view receive the following MOVE and UP events.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Reset so the next touch reports even when it lands on the same letter.
                selected = -1;
                if (positionText != null) {
                    positionText.setVisibility(GONE);
                }
                return true;
        }
        // Other actions, such as a second pointer, fall to the default handling.
        return super.onTouchEvent(event);
    }
}
