/*
 * Lets the user pick a city for the air-quality display, either from an alphabetically grouped
 * list or by typing or dictating a query that filters cities by name or pinyin. fetchCities
 * downloads the city list and stores it in citiesByName. It then runs filterCities, which copies
 * every city into allCities and the current matches into searchResults, and buildGroups splits
 * allCities into cityGroups by alpha key. Both adapters hold the activity's lists, so the lists
 * are changed in place and the adapters notified. Choosing a city from either view saves it,
 * broadcasts the change and closes the screen.
 */
package cn.torvovio.application.aqi.ui.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.torvovio.application.aqi.App;
import cn.torvovio.application.aqi.R;
import cn.torvovio.application.aqi.http.FetchTask;
import cn.torvovio.application.aqi.model.bean.CityGroup;
import cn.torvovio.application.aqi.model.bean.CityInfo;
import cn.torvovio.application.aqi.model.result.RE_Cities;
import cn.torvovio.application.aqi.ui.adapter.CityGroupAdapter;
import cn.torvovio.application.aqi.ui.adapter.CityListAdapter;
import cn.torvovio.application.aqi.utils.PrefsHelper;
import cn.torvovio.framework.activity.BaseActivity;
import cn.torvovio.framework.pinyin.PinyinUtils;
import cn.torvovio.framework.speech.SpeechIntentHelper;
import cn.torvovio.framework.speech.SpeechRecognizerManager;
import cn.torvovio.framework.view.QuickAlphabeticBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public class CityListActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    /**
     * Handles voice input outside a Chinese locale; it is created in initListener, and
     * onActivityResult hands results to it.
     */
    private SpeechIntentHelper speechHelper;
    /**
     * The current city download, kept so a new fetch and onDestroy can cancel it.
     */
    private FetchTask cityFetchTask;

    private View titleBar;
    private Button backButton;
    private TextView titleText;
    private EditText searchInput;
    private ListView searchResultList;
    private CityListAdapter searchResultAdapter;
    private ExpandableListView cityListView;
    private CityGroupAdapter cityGroupAdapter;
    private QuickAlphabeticBar alphabeticBar;
    private FrameLayout searchContainer;
    private FrameLayout normalContainer;
    private ProgressBar loadingBar;
    private ImageView clearButton;
    private LinearLayout adContainer;
    private LinearLayout voiceButton;

    /**
     * Backing list of searchResultAdapter; it is only cleared and refilled, never reassigned,
     * because the adapter holds this instance.
     */
    private List<CityInfo> searchResults = new ArrayList<>();
    /**
     * Every known city, refilled by filterCities and used as the input of buildGroups.
     */
    private List<CityInfo> allCities = new ArrayList<>();
    /**
     * Backing list of cityGroupAdapter, one group per alpha key in sorted order, so a group's
     * index equals its key's index in groupLetters.
     */
    private List<CityGroup> cityGroups = new ArrayList<>();
    /**
     * Sorted alpha keys; the letter bar relies on a key's index here being its group position.
     */
    private List<String> groupLetters = new ArrayList<>();
    /**
     * Cities per alpha key, in download order, filled by buildGroups.
     */
    private HashMap<String, List<CityInfo>> citiesByLetter = new HashMap<>();
    /**
     * Keyed by city name, so a duplicate name in the download keeps only the last CityInfo; this
     * map is also the source for filtering.
     */
    private HashMap<String, CityInfo> citiesByName = new HashMap<>();

    private ViewMode viewMode = ViewMode.TYPE_NORMAL;

    /**
     * Shows exactly one of the two containers, and search mode swaps the voice button for the
     * clear button; all four views must already be found by initView.
     */
    private void switchMode(final ViewMode mode) {
        viewMode = mode;
        switch (mode) {
            case TYPE_NORMAL: {
                normalContainer.setVisibility(View.VISIBLE);
                searchContainer.setVisibility(View.GONE);
                clearButton.setVisibility(View.GONE);
                voiceButton.setVisibility(View.VISIBLE);
                break;
            }
            case TYPE_SEARCH: {
                normalContainer.setVisibility(View.GONE);
                searchContainer.setVisibility(View.VISIBLE);
                clearButton.setVisibility(View.VISIBLE);
                voiceButton.setVisibility(View.GONE);
                break;
            }
        }
    }

    // Groups the cities by their alpha key and sorts the groups case-insensitively.
    private void buildGroups(List<CityInfo> cityList) {
        groupLetters.clear();
        citiesByLetter.clear();
        // One pass over the list: the first city with a given key creates its list and records the
        // key in groupLetters, and later cities with that key append to it. Example: alphas B, S,
        // B give groupLetters [B, S] and two cities under B.
        for (int i = 0; i < cityList.size(); i++) {
            if (i == 0) {
                List<CityInfo> newCities = new ArrayList<>();
                newCities.add(cityList.get(i));
                citiesByLetter.put(cityList.get(i).getAlpha(), newCities);
                groupLetters.add(cityList.get(i).getAlpha());
            } else {
                List<CityInfo> cities = citiesByLetter.get(cityList.get(i).getAlpha());
                if (cities != null) {
                    cities.add(cityList.get(i));
                } else {
                    List<CityInfo> newCities = new ArrayList<>();
                    newCities.add(cityList.get(i));
                    citiesByLetter.put(cityList.get(i).getAlpha(), newCities);
                    groupLetters.add(cityList.get(i).getAlpha());
                }
            }
        }
        // Keys are sorted through an array and copied back, so groupLetters and cityGroups share
        // one order; for example [s, B, a] becomes [a, B, s] because case is ignored.
        final String[] groupLetterArr = new String[groupLetters.size()];
        groupLetters.toArray(groupLetterArr);
        Arrays.sort(groupLetterArr, String.CASE_INSENSITIVE_ORDER);
        groupLetters.clear();
        groupLetters.addAll(Arrays.asList(groupLetterArr));
        cityGroups.clear();
        // Builds one CityGroup per sorted key, pairing it with that key's city list from
        // citiesByLetter.
        for (int i = 0; i < groupLetterArr.length; i++) {
            CityGroup group = new CityGroup();
            group.setAlpha(groupLetters.get(i));
            group.setArrCityInfos(citiesByLetter.get(groupLetters.get(i)));
            cityGroups.add(group);
        }
        // The adapter must be notified before expandAllGroups, because expanding reads
        // getGroupCount() from the adapter.
        cityGroupAdapter.notifyDataSetChanged();
        expandAllGroups();
    }

    /**
     * Persists the name, then sends the action_current_city_changed broadcast that MainActivity's
     * receiver listens for, then closes this screen.
     */
    private void selectCity(String city) {
        PrefsHelper.getInstance().saveCurrentCity(city);
        sendBroadcast(new Intent("action_current_city_changed"));
        finish();
    }

    // Matches the query, spaces removed, against the city name or its pinyin form.
    private void filterCities(String query) {
        // Both lists are cleared first, so repeated calls don't pile up entries.
        searchResults.clear();
        allCities.clear();
        final Collection<CityInfo> cities = citiesByName.values();
        // An empty query returns every city. Otherwise a query like "Bei Jing" becomes "BeiJing";
        // the name test is case-sensitive, while the pinyin test compares both sides in lower
        // case.
        if (!TextUtils.isEmpty(query)) {
            query = query.replace(" ", "");
            for (CityInfo city : cities) {
                // Null cities and null names are skipped, so neither contains nor toPinyin
                // receives null.
                if (city == null) continue;
                String cityName = city.getCityName();
                if (cityName == null) continue;
                if (cityName.contains(query) ||
                        PinyinUtils.toPinyin(cityName).toLowerCase().contains(query.toLowerCase())) {
                    searchResults.add(city);
                }
            }
        } else {
            searchResults.addAll(cities);
        }
        // allCities receives all cities whatever the query, so grouping after a fetch covers every
        // city even while a search is typed.
        allCities.addAll(cities);
        searchResultAdapter.notifyDataSetChanged();
    }

    private void expandAllGroups() {
        // Counts groups from the adapter, so only groups it already reports are expanded.
        for (int i = 0; i < cityGroupAdapter.getGroupCount(); i++) {
            cityListView.expandGroup(i);
        }
    }

    /**
     * True when the configured language code ends with "zh"; onClick uses this to choose the
     * speech engine.
     */
    private boolean isChineseLocale() {
        Resources res = getResources();
        final String locale = res.getConfiguration().locale.getLanguage();
        return (locale != null) && (locale.endsWith("zh"));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_city_list;
    }

    /**
     * Only looks up views; initData, switchMode and initListener dereference these fields, so they
     * must be found first.
     */
    @Override
    protected void initView() {
        titleBar = findViewById(R.id.ll_titleBar);
        backButton = (Button) findViewById(R.id.btn_back);
        titleText = (TextView) findViewById(R.id.tv_title);
        searchInput = (EditText) findViewById(R.id.et_input);
        searchResultList = (ListView) findViewById(R.id.lv_search);
        cityListView = (ExpandableListView) findViewById(R.id.lv_all);
        searchContainer = (FrameLayout) findViewById(R.id.ll_search);
        normalContainer = (FrameLayout) findViewById(R.id.ll_normal);
        alphabeticBar = (QuickAlphabeticBar) findViewById(R.id.fast_scroller);
        loadingBar = (ProgressBar) findViewById(R.id.loading);
        clearButton = (ImageView) findViewById(R.id.iv_clear);
        adContainer = (LinearLayout) findViewById(R.id.ll_ad);
        voiceButton = (LinearLayout) findViewById(R.id.ll_voice);
    }

    @Override
    protected void initData() {
        // The activity is the click listener for back, clear and voice; onClick tells them apart
        // by view id.
        backButton.setOnClickListener(this);
        searchInput.addTextChangedListener(searchTextWatcher);
        clearButton.setOnClickListener(this);
        voiceButton.setOnClickListener(this);

        // Each adapter wraps the activity's own list, which is why those lists are only mutated in
        // place.
        searchResultAdapter = new CityListAdapter(this, searchResults);
        searchResultList.setAdapter(searchResultAdapter);
        searchResultList.setOnItemClickListener(this);
        cityGroupAdapter = new CityGroupAdapter(this, cityGroups);
        cityListView.setAdapter(cityGroupAdapter);
        cityListView.setOnChildClickListener(childClickListener);
        // Null removes the default expand and collapse indicator from group headers.
        cityListView.setGroupIndicator(null);
        // Returning true consumes group clicks, so groups opened by expandAllGroups can't be
        // collapsed.
        cityListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View view, int groupPosition, long id) {
                return true;
            }
        });
        // The letter bar is set up with this activity and reports letters to letterSelectListener,
        // which scrolls to groups.
        alphabeticBar.init(this);
        alphabeticBar.setOnLetterSelectListener(letterSelectListener);
        // Starts in grouped mode with the search list hidden.
        switchMode(ViewMode.TYPE_NORMAL);
    }

    @Override
    protected void initListener() {
        // Sets up the title bar and the voice callback, then starts the download last; the
        // callback fills the adapters created in initData.
        titleBar.setBackgroundColor(getResources().getColor(R.color.txt_blue));
        backButton.setVisibility(View.VISIBLE);
        titleText.setText(R.string.choose_city);
        initStatistics();

        speechHelper = new SpeechIntentHelper();
        // A recognized phrase is written into the search box, which fires searchTextWatcher and
        // filters the list just as typing would.
        speechHelper.setCallback(new SpeechIntentHelper.RecognizeCallback() {
            @Override
            public void onResult(String result) {
                searchInput.setText(result);
            }

            @Override
            public void onFailure() {
                App.showToast("Can't Reach Google at the Moment");
            }
        });
        fetchCities();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every activity result is handed to speechHelper before the default handling.
        speechHelper.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.iv_clear:
                // Emptying the text triggers onTextChanged with empty text, which returns to
                // grouped mode.
                searchInput.setText("");
                break;
            case R.id.ll_voice: {
                // A Chinese locale uses SpeechRecognizerManager, which is given the input field
                // directly; other locales use speechHelper, whose result comes back through
                // onActivityResult.
                if (isChineseLocale()) {
                    SpeechRecognizerManager.getInstance().init(this);
                    SpeechRecognizerManager.getInstance().startListening(searchInput);
                } else {
                    speechHelper.startRecognize(this);
                }
                break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any outstanding city download when the screen is destroyed.
        FetchTask.cancelTask(cityFetchTask);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Serves the search list; the city is read from the adapter at that position, and a null
        // item is ignored.
        final CityInfo city = (CityInfo) parent.getItemAtPosition(position);
        if (city != null) {
            selectCity(city.getCityName());
        }
    }

    /**
     * A child tap looks up the city through cityGroups, whose order matches the adapter's groups;
     * any lookup exception is logged instead of crashing.
     */
    private ExpandableListView.OnChildClickListener childClickListener = new ExpandableListView.OnChildClickListener() {
        @Override
        public boolean onChildClick(ExpandableListView parent, View view, int groupPosition, int childPosition, long id) {
            try {
                List<CityInfo> childs = cityGroups.get(groupPosition).getArrCityInfos();
                final CityInfo city = childs.get(childPosition);
                if (city != null) {
                    selectCity(city.getCityName());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }
    };

    private QuickAlphabeticBar.OnLetterSelectListener letterSelectListener = new QuickAlphabeticBar.OnLetterSelectListener() {
        @Override
        public void onLetterSelected(String letter) {
            // Matching is exact, so case must match the keys: with keys [a, B], selecting "B"
            // finds index 1 and selects group 1, while a letter with no cities does nothing.
            if (groupLetters.contains(letter)) {
                int position = groupLetters.indexOf(letter);
                cityListView.setSelectedGroup(position);
            }
        }
    };

    private TextWatcher searchTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Empty text returns to grouped mode without filtering; any other text switches to
            // search and filters with the raw string, whose spaces filterCities removes.
            if (TextUtils.isEmpty(s)) {
                switchMode(ViewMode.TYPE_NORMAL);
            } else {
                switchMode(ViewMode.TYPE_SEARCH);
                filterCities(s.toString());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    private void fetchCities() {
        // Any previous request is cancelled first, so one download's callback fills the lists.
        FetchTask.cancelTask(cityFetchTask);
        cityFetchTask = new FetchTask(null, "http://www.pm25.in/api/querys.json", new FetchTask.ResultCallback() {
            @Override
            public void onResult(String s) {
                // BaseActivity's loading indicator is hidden before parsing, so it goes away even
                // if parsing throws; loadingBar is hidden only after parsing succeeds.
                hideLoading();
                try {
                    List<CityInfo> tempCities = RE_Cities.getCityList(s);
                    // citiesByName is not cleared, so a later fetch merges with earlier results by
                    // name.
                    for (CityInfo city : tempCities) {
                        if (city != null) {
                            citiesByName.put(city.getCityName(), city);
                        }
                    }
                    loadingBar.setVisibility(View.GONE);
                    // Reapplies any query already typed, then groups the full set; filterCities
                    // must run first because it fills allCities.
                    filterCities(searchInput.getText().toString().trim());
                    buildGroups(allCities);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        cityFetchTask.execute();
    }

    /**
     * The two display states, chosen by whether the search text is empty.
     */
    private enum ViewMode {
        TYPE_SEARCH,
        TYPE_NORMAL,
    }

}
