/*
 * Shows a city picker: city names laid out in a four-column grid, grouped into sections by initial
 * letter, with a letter bar for jumping and a search box for filtering. init starts a
 * CityListTask, which reads and parses the city list in the background and then rebuilds the
 * sections on the main thread. Search text is passed to each section that implements SearchFilter.
 * When a section reports a chosen city, its name is saved, a change action is broadcast and the
 * activity closes. The view fields are filled in onCreateView and cleared in onDestroyView, so
 * they can be used only between those two calls.
 */
package cn.torvovio.application.aqi.ui.fragment;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.torvovio.application.aqi.App;
import cn.torvovio.application.aqi.R;
import cn.torvovio.application.aqi.http.UrlBuilder;
import cn.torvovio.application.aqi.model.bean.CityInfo;
import cn.torvovio.application.aqi.model.result.RE_Cities;
import cn.torvovio.application.aqi.ui.viewholder.CitySectionAdapter;
import cn.torvovio.application.aqi.ui.viewholder.SearchFilter;
import cn.torvovio.application.aqi.utils.AssetUtils;
import cn.torvovio.application.aqi.utils.PrefsHelper;
import cn.torvovio.framework.activity.BaseActivity;
import cn.torvovio.framework.fragment.BaseFragment;
import cn.torvovio.framework.view.QuickAlphabeticBar;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class CityListFragment extends BaseFragment implements SearchView.OnQueryTextListener, View.OnClickListener {
    Unbinder unbinder;
    @BindView(R.id.fast_scroller)
    QuickAlphabeticBar alphabeticBar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.fast_position)
    TextView fastPosition;
    @BindView(R.id.tv_no_result)
    TextView tvSearchNoResult;
    @BindView(R.id.ll_no_result)
    LinearLayout llNoResult;
    @BindView(R.id.ll_ad)
    LinearLayout llAd;

    /**
     * Holds the full parsed list of cities; showCities replaces its contents and
     * getCityListWithLetter scans it to build each section.
     */
    private List<CityInfo> arrCityInfos = new ArrayList<>();
    /**
     * Holds one section per letter, keyed by that letter, so the alphabet bar can find a section
     * by its key.
     */
    private SectionedRecyclerViewAdapter sectionAdapter;
    /**
     * Kept so that a load still running can be cancelled before a new one starts and when the
     * fragment is destroyed.
     */
    private CityListTask cityListTask;
    private GridLayoutManager glm;

    /**
     * Collects the cities whose getAlpha value matches letter, ignoring case; for example, "a"
     * matches an alpha of "A". Null entries are skipped, and a null or empty letter yields an
     * empty list. Each call scans the whole list, so building the 27 possible sections takes 27
     * passes.
     */
    private List<CityInfo> getCityListWithLetter(String letter) {
        List<CityInfo> arrData = new ArrayList<>();
        for (CityInfo info : arrCityInfos) {
            if (info != null && !TextUtils.isEmpty(letter) && letter.equalsIgnoreCase(info.getAlpha()))
                arrData.add(info);
        }
        return arrData;
    }

    @Override
    protected void bindViews() {
        sectionAdapter = new SectionedRecyclerViewAdapter();
        // A row has four spans and each city takes one, so four cities fit on a row.
        glm = new GridLayoutManager(getContext(), 4);
        glm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // headers take the whole row
                switch (sectionAdapter.getSectionItemViewType(position)) {
                    case SectionedRecyclerViewAdapter.VIEW_TYPE_HEADER:
                        return 4;
                    // City items, and any other view type that is not a header, take one of the
                    // four spans.
                    default:
                        return 1;
                }
            }
        });
        recyclerview.setLayoutManager(glm);
        // The adapter starts with no sections; showCities fills it when the load finishes.
        recyclerview.setAdapter(sectionAdapter);
    }

    @Override
    protected void findViews() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_city_list;
    }

    @Override
    protected void init() {
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        toolbar.setTitle(getString(R.string.choose_city));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) getActivity().finish();
            }
        });
        alphabeticBar.init(getActivity());
        alphabeticBar.setOnLetterSelectListener(onLetterSelectListener);

        // Cancels a load left running by an earlier init, so its result is never delivered to
        // onPostExecute and cannot rebuild the sections a second time.
        if (cityListTask != null && !cityListTask.isCancelled()) {
            cityListTask.cancel(true);
        }
        cityListTask = new CityListTask();
        // execute passes no arguments, so doInBackground receives an empty params array.
        cityListTask.execute();

        llAd = (LinearLayout) findViewById(R.id.ll_ad);
        // The toolbar becomes the action bar only when the host is a BaseActivity; with any other
        // host it stays a plain view.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).setSupportActionBar(toolbar);
        }
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        toolbar.setTitle(getString(R.string.choose_city));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) getActivity().finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getTag(R.id.tag_data) instanceof String) {
            String tag = (String) v.getTag(R.id.tag_data);
            if (!TextUtils.isEmpty(tag)) {
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call the framework would not call onCreateOptionsMenu, and the search
        // action would not appear.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_ex7, menu);
        final MenuItem item = menu.findItem(R.id.action_search);
        // The action view can be absent, so the query hint and text listener are set only when a
        // SearchView exists.
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(item);
        if (searchView != null) {
            searchView.setQueryHint(getString(R.string.search_tips));
            searchView.setOnQueryTextListener(this);
        }
        MenuItemCompat.setOnActionExpandListener(item, new MenuItemCompat.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                return true; // true为可以展开， false为不展开
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                return true; // true为可以折叠， false为不折叠
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens after the base class has built the view, so the id lookups can find the
        // layout's children. The unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling here stops a pending result from changing the sections after the fragment is
        // gone.
        if (cityListTask != null && !cityListTask.isCancelled())
            cityListTask.cancel(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, so the fields are released here and stay null until
        // the next onCreateView.
        if (unbinder != null)
            unbinder.unbind();
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Until bindViews creates the adapter, nothing is filtered, but the event is still
        // reported as handled.
        if (sectionAdapter != null) {
            for (Section section :
                    sectionAdapter.getSectionsMap().values()) {
                // Only sections that implement SearchFilter are filtered. One notifyDataSetChanged
                // call then redraws everything after all sections have been updated.
                if (section instanceof SearchFilter) {
                    ((SearchFilter) section).filter(newText);
                }
            }
            sectionAdapter.notifyDataSetChanged();
        }
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit handling to the SearchView default, because filtering
        // already runs on every text change.
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // On each resume the title becomes the app name, but only when the host is an
        // AppCompatActivity that has an action bar.
        if (getActivity() instanceof AppCompatActivity) {
            AppCompatActivity activity = (AppCompatActivity) getActivity();
            if (activity.getSupportActionBar() != null)
                activity.getSupportActionBar().setTitle(getString(R.string.app_name));
        }
    }

    public class CityListTask extends AsyncTask<String, Integer, List<CityInfo>> {
        /**
         * 加载城市
         */
        protected List<CityInfo> fetchCities(String... args) {
            String url = UrlBuilder.build("http://www.pm25.in/api/querys.json");
            // The built URL string and the application context go to AssetUtils.readAsset, and
            // RE_Cities.getCityList parses the returned text into the list that doInBackground
            // passes on.
            String json = AssetUtils.readAsset(App.getContext(), url);

            return RE_Cities.getCityList(json);
        }

		/*
         * UI线程更新界面
		 */

        protected void showCities(List<CityInfo> citys) {
            // This runs on the main thread from onPostExecute, which is why it can modify the
            // adapter.
            super.onPostExecute(citys);

            // A null result keeps the previous list, so the sections are rebuilt from the old data
            // instead of being emptied.
            if (citys != null) {
                arrCityInfos.clear();
                arrCityInfos.addAll(citys);
            }

            // Each rebuild starts from an empty adapter.
            sectionAdapter.removeAllSections();

            // Sections are added with "#" first and then A to Z, which matches the order of the
            // letter bar. For example, cities with alphas "#", "B" and "C" produce three sections
            // in that order. A letter with no cities gets no section.
            List<CityInfo> arrNumData = getCityListWithLetter("#");
            if (arrNumData.size() > 0) {
                CitySectionAdapter zeroSection = new CitySectionAdapter(getActivity(), "#", arrNumData);
                zeroSection.setListener(onCityChangeListener);
                sectionAdapter.addSection("#", zeroSection);
            }

            for (char c = 'A'; c <= 'Z'; c++) {
                List<CityInfo> arrAlphaData = getCityListWithLetter(String.valueOf(c));
                if (arrAlphaData.size() > 0) {
                    CitySectionAdapter alphaSection = new CitySectionAdapter(getActivity(), String.valueOf(c), arrAlphaData);
                    alphaSection.setListener(onCityChangeListener);
                    sectionAdapter.addSection(String.valueOf(c), alphaSection);
                }
            }

            // Filtering with empty text resets every SearchFilter section and tells the adapter to
            // redraw the new sections.
            onQueryTextChange("");
        }

        @Override
        protected List<CityInfo> doInBackground(String[] params) {
            // Runs off the main thread; the result is delivered to onPostExecute on the main
            // thread.
            return fetchCities(params);
        }

        @Override
        protected void onPostExecute(List<CityInfo> cityInfos) {
            showCities(cityInfos);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }

    private QuickAlphabeticBar.OnLetterSelectListener onLetterSelectListener = new QuickAlphabeticBar.OnLetterSelectListener() {
        @Override
        public void onLetterSelected(String letter) {
            // Returns early while the views are unbound or before the adapter exists.
            if (recyclerview == null || sectionAdapter == null)
                return;

            try {
                if (sectionAdapter.getSection(letter.toUpperCase()) != null) {
                    int section = sectionAdapter.getSectionPosition(sectionAdapter.getSection(letter));
                    // Scrolls to the adapter position where the section starts, which is the
                    // position of its header.
                    recyclerview.scrollToPosition(section);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Each section created in showCities receives this listener.
     */
    private CityInfoListener onCityChangeListener = new CityInfoListener() {
        @Override
        public void onCityInfo(CityInfo item) {
            // A null selection is ignored. Otherwise the name is saved and announced before the
            // activity finishes.
            if (item != null) {
                PrefsHelper.getInstance().saveCurrentCity(item.getCityName());
                if (getActivity() != null) {
                    // The broadcast carries only an action string with no extras, so the chosen
                    // name is passed on only through the saved preference.
                    getActivity().sendBroadcast(new Intent("action_current_city_changed"));
                    getActivity().finish();
                }
            }
        }
    };

}
