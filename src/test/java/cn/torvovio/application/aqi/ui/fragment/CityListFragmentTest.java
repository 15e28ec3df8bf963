/*
 * Follows the grid-style city picker opened from the home page's right button. The picker is a
 * sectioned RecyclerView whose headers span the whole row, with a letter bar that shows the
 * touched letter and scrolls to its section on release. A toolbar search accepts Latin or Chinese
 * spelling, and a tap saves the city and makes the home page reload.
 */
package cn.torvovio.application.aqi.ui.fragment;

import static cn.torvovio.application.aqi.Ui.text;
import static cn.torvovio.application.aqi.Ui.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;

import cn.torvovio.application.aqi.DataServerRule;
import cn.torvovio.application.aqi.R;
import cn.torvovio.application.aqi.ui.activity.DetailActivity;
import cn.torvovio.application.aqi.ui.activity.MainActivity;
import cn.torvovio.application.aqi.utils.PrefsHelper;
import cn.torvovio.framework.view.QuickAlphabeticBar;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CityListFragmentTest {
    @Rule
    public DataServerRule dataServer = new DataServerRule();

    @Test
    public void gridPickerSearchesJumpsAndChoosesTheHomePagesCity() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        until("the home page", () -> "北京".equals(text(main, R.id.tv_city)));
        // The right button opens DetailActivity, which hosts this picker.
        main.findViewById(R.id.btn_right).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), intent.getComponent().getClassName());

        DetailActivity picker = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        RecyclerView grid = (RecyclerView) picker.findViewById(R.id.recyclerview);
        until("the city list", () -> grid.getChildCount() > 0);
        SectionedRecyclerViewAdapter adapter = (SectionedRecyclerViewAdapter) grid.getAdapter();
        int all = adapter.getItemCount();
        assertEquals("A", text(grid.getChildAt(0), R.id.tv_alpha));
        assertEquals("阿坝藏族羌族自治州", text(grid.getChildAt(1), R.id.tv_name));
        // The header at position 0 takes all 4 spans of its row.
        assertEquals(4, ((GridLayoutManager) grid.getLayoutManager()).getSpanSizeLookup().getSpanSize(0));

        QuickAlphabeticBar bar = (QuickAlphabeticBar) picker.findViewById(R.id.fast_scroller);
        // Aims at the middle of the ninth letter slot, index 8; with a 540 px bar and 27 letters
        // that is 540 × 8.5 / 27 = 170 px, which is expected to be H.
        float y = bar.getHeight() * (8.5f / QuickAlphabeticBar.LETTERS.length);
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, y, 0));
        // While the finger is down, the bubble shows the touched letter.
        assertEquals("H", text(picker, R.id.fast_position));
        assertEquals(View.VISIBLE, picker.findViewById(R.id.fast_position).getVisibility());
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, bar.getWidth() / 2f, y, 0));
        GridLayoutManager layout = (GridLayoutManager) grid.getLayoutManager();
        int hSection = adapter.getSectionPosition(adapter.getSection("H"));
        // The H section starts below the visible rows, so seeing it later proves that the release
        // scrolled the grid.
        assertTrue(hSection > layout.findLastVisibleItemPosition());
        until("the H section", () -> layout.findFirstVisibleItemPosition() <= hSection
                && hSection <= layout.findLastVisibleItemPosition());
        assertEquals("H", text(layout.findViewByPosition(hSection), R.id.tv_alpha));

        Toolbar toolbar = (Toolbar) picker.findViewById(R.id.toolbar);
        // The toolbar menu is inflated after setup, so the search item has to be awaited.
        until("the search item", () -> toolbar.getMenu().findItem(R.id.action_search) != null);
        SearchView search = (SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView();
        search.setQuery("ShangHai", false);
        // A match leaves one section: its header plus one city, two items in all.
        until("the search", () -> adapter.getItemCount() == 2 && grid.getChildCount() == 2);
        assertEquals("S", text(grid.getChildAt(0), R.id.tv_alpha));
        assertEquals("上海", text(grid.getChildAt(1), R.id.tv_name));
        // An empty query restores every section, equal to the count taken before searching.
        search.setQuery("", false);
        assertEquals(all, adapter.getItemCount());
        search.setQuery("上海", false);
        until("the search", () -> grid.getChildCount() == 2);

        // Row 1 is the matched city, and its container view takes the tap.
        grid.getChildAt(1).findViewById(R.id.container).performClick();
        assertTrue(picker.isFinishing());
        assertEquals("上海", PrefsHelper.getInstance().getCurrentCity(""));
        // The home page reloads with the chosen city and the AQI the server has for it.
        until("the home page's new city", () -> "上海".equals(text(main, R.id.tv_city)));
        assertEquals("68", text(main, R.id.tv_aqi));
    }
}
