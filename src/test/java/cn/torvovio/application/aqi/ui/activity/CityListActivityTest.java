/*
 * Drives the list-style city picker against the test data server: its grouped list, text search,
 * letter bar and tap-to-choose path, which must write the city to PrefsHelper and make an already
 * open home page reload. The voice button takes two routes by locale: under zh it uses
 * RecognizerDialog, whose static utterance the test preloads, and elsewhere it asks the system
 * speech recognizer for an activity result.
 */
package cn.torvovio.application.aqi.ui.activity;

import static cn.torvovio.application.aqi.Ui.text;
import static cn.torvovio.application.aqi.Ui.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.speech.RecognizerIntent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;

import cn.torvovio.application.aqi.DataServerRule;
import cn.torvovio.application.aqi.R;
import cn.torvovio.application.aqi.model.bean.CityGroup;
import cn.torvovio.application.aqi.model.bean.CityInfo;
import cn.torvovio.application.aqi.utils.PrefsHelper;
import cn.torvovio.framework.view.QuickAlphabeticBar;

import com.iflytek.cloud.ui.RecognizerDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CityListActivityTest {
    @Rule
    public DataServerRule dataServer = new DataServerRule();

    /**
     * Waits for the loading view to go, since the city list arrives from the server after setup
     * and the grouped list is empty until then.
     */
    private static CityListActivity openPicker() {
        CityListActivity picker = Robolectric.buildActivity(CityListActivity.class).setup().get();
        until("the city list", () -> picker.findViewById(R.id.loading).getVisibility() == View.GONE);
        return picker;
    }

    @Test
    public void listPickerFiltersJumpsAndChoosesTheHomePagesCity() {
        // The home page is opened first, so the later choice can be seen reaching a screen that is
        // already showing a city.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        until("the home page", () -> "北京".equals(text(main, R.id.tv_city)));
        CityListActivity picker = openPicker();
        ExpandableListView groups = (ExpandableListView) picker.findViewById(R.id.lv_all);
        String[] letters = {"B", "C", "G", "H", "S", "X"};
        assertEquals(letters.length, groups.getExpandableListAdapter().getGroupCount());
        for (int i = 0; i < letters.length; i++) {
            assertEquals(letters[i], ((CityGroup) groups.getExpandableListAdapter().getGroup(i)).getAlpha());
            assertTrue(groups.isGroupExpanded(i));
        }
        // Row 0 is the B group header and row 1 is its first child, because every group starts
        // expanded.
        assertEquals("B", text(groups.getChildAt(0), R.id.tv_alpha));
        assertEquals("北京", text(groups.getChildAt(1), R.id.tv_name));

        EditText input = (EditText) picker.findViewById(R.id.et_input);
        ListView results = (ListView) picker.findViewById(R.id.lv_search);
        // A mixed-case Latin spelling still matches exactly one city, and typing swaps the normal
        // panel for the search panel.
        input.setText("XiAn");
        assertEquals(View.VISIBLE, picker.findViewById(R.id.ll_search).getVisibility());
        assertEquals(1, results.getAdapter().getCount());
        picker.findViewById(R.id.iv_clear).performClick();
        assertEquals("", input.getText().toString());
        assertEquals(View.VISIBLE, picker.findViewById(R.id.ll_normal).getVisibility());
        assertEquals(View.GONE, picker.findViewById(R.id.ll_search).getVisibility());

        QuickAlphabeticBar bar = (QuickAlphabeticBar) picker.findViewById(R.id.fast_scroller);
        // Aims at the middle of the bar's fourth letter slot, index 3; with a 560 px bar and 28
        // letters that is 560 × 3.5 / 28 = 70 px. The list should then jump to group 1, C.
        float y = bar.getHeight() * (3.5f / QuickAlphabeticBar.LETTERS.length);
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, y, 0));
        // The jump is polled rather than asserted at once, because the list scrolls after the
        // touch has been handled.
        until("the C group", () -> groups.getFirstVisiblePosition()
                == groups.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(1)));
        assertEquals("C", text(groups.getChildAt(0), R.id.tv_alpha));

        groups.performItemClick(groups.getChildAt(1), groups.getFirstVisiblePosition() + 1, 0);
        assertTrue(picker.isFinishing());
        assertEquals("成都", PrefsHelper.getInstance().getCurrentCity(""));
        // The home page reloads on its own and shows the AQI the server holds for the new city.
        until("the home page's new city", () -> "成都".equals(text(main, R.id.tv_city)));
        assertEquals("163", text(main, R.id.tv_aqi));
    }

    @Test
    @Config(qualifiers = "zh")
    public void voiceInputFillsTheSearch() {
        CityListActivity picker = openPicker();
        // The utterance is set before the click and cleared in finally, so this static value
        // cannot leak into later tests even if the click throws.
        RecognizerDialog.utterance = "成都";
        try {
            picker.findViewById(R.id.ll_voice).performClick();
        } finally {
            RecognizerDialog.utterance = null;
        }
        assertEquals("成都", text(picker, R.id.et_input));
        ListView results = (ListView) picker.findViewById(R.id.lv_search);
        assertEquals(1, results.getAdapter().getCount());
        assertEquals("成都", ((CityInfo) results.getAdapter().getItem(0)).getCityName());
    }

    @Test
    public void voiceInputElsewhereUsesTheSystemRecognizerAndReportsItsFailure() {
        CityListActivity picker = openPicker();
        picker.findViewById(R.id.ll_voice).performClick();
        // Without the zh qualifier, the click starts the platform speech recognizer for a result
        // instead of opening the dialog.
        Intent asked = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, asked.getAction());

        Intent heard = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
                new ArrayList<>(Arrays.asList("广州", "光州")));
        // Of several hypotheses, only the first one fills the search box.
        shadowOf(picker).receiveResult(asked, Activity.RESULT_OK, heard);
        assertEquals("广州", text(picker, R.id.et_input));

        // An empty result list counts as a failure and is reported with a toast.
        Intent nothing = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>());
        shadowOf(picker).receiveResult(asked, Activity.RESULT_OK, nothing);
        assertEquals("Can't Reach Google at the Moment", ShadowToast.getTextOfLatestToast());
    }
}
