/*
 * Lets the user pick one station and returns it to the calling screen as an activity result.
 * onCreate sets the language before super.onCreate, binds views, reads the SelectStationItem from
 * the "activity" extra and then builds the list; setupView depends on that item, so setupInstance
 * must run first. Stations come from TaskController, either all of them or one station type, and
 * go to a SelectStationAdapter. The toolbar search feeds the adapter's filter, which writes each
 * filtered list back through setStationFromFilterList so onClick resolves positions against the
 * rows shown. Tapping a row, or the all-stations row, wraps a station under "station", sets result
 * code 3 and finishes.
 */
package th.co.ixnovik.swr.ui.select.station;

import android.app.SearchManager;
import android.app.SearchableInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.akexorcist.localizationactivity.ui.LocalizationActivity;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.model.select.SelectStationItem;
import th.co.ixnovik.swr.model.station.Station;
import th.co.ixnovik.swr.ui.select.station.adapter.SelectStationAdapter;
import th.co.ixnovik.swr.utils.ItemClickListener;
import th.co.ixnovik.swr.utils.SimpleDividerItemDecoration;
import th.co.ixnovik.swr.utils.TaskController;

/**
 * Implements ItemClickListener so the adapter's row taps arrive in onClick below.
 */
public class SelectStationActivity extends LocalizationActivity implements ItemClickListener {

    private Toolbar toolbar;
    private RecyclerView recyclerView;
    private SearchView searchView;
    private SelectStationAdapter adapter;
    private ConstraintLayout listAllStation;
    private TextView tvAllStation;
    private TaskController taskController;
    /**
     * Assigned only when the "activity" extra is present; setupListAllStation and
     * updateListForAdapter both read it.
     */
    private SelectStationItem selectStationItem;
    /**
     * Mirrors the adapter's visible list; replaced each time a filter result is published.
     */
    private List<Station.StationTable> stationFromFilterList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The language is set before super.onCreate so the chosen locale is in place before the
        // layout and strings are loaded.
        setLanguage(new TaskController().getLanguageIdFromUserTable());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_station);
        // Views must be bound first because setupInstance attaches a listener to listAllStation
        // and setupView configures the toolbar and list.
        bindView();
        setupInstance();
        setupView();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void bindView() {
        listAllStation = findViewById(R.id.list_all_station);
        recyclerView = findViewById(R.id.recycler_view);
        tvAllStation = findViewById(R.id.tv_all_station);
        toolbar = findViewById(R.id.toolbar);
    }

    private void setupInstance() {
        setupIntent();
        taskController = new TaskController();
        // Empty placeholder; updateListForAdapter replaces it with the loaded stations.
        stationFromFilterList = new ArrayList<>();
        // The all-stations row returns a synthetic station instead of a row from the list.
        listAllStation.setOnClickListener(view -> toActivityFromStationAllId());
    }

    private void setupIntent() {
        // The extra is checked before it is unwrapped.
        if (getIntent().getParcelableExtra("activity") != null) {
            setupSelectStationItem();
        }
    }

    private void setupSelectStationItem() {
        selectStationItem = Parcels.unwrap(getIntent().getParcelableExtra("activity"));
    }

    private void setupView() {
        setupToolbar();
        setupRecyclerView();
        setupListAllStation();
        updateListForAdapter();
    }

    private void setupToolbar() {
        toolbar.setTitle(getString(R.string.select_station));
        setSupportActionBar(toolbar);
        toolbar.setTitleTextAppearance(this, R.style.TextViewTitle);
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.colorWhite));
        toolbar.setNavigationIcon(R.drawable.ic_back_white_24dp);
        toolbar.setNavigationOnClickListener(view -> finish());
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
    }

    private void setupListAllStation() {
        tvAllStation.setText(getString(R.string.all_stations));
        // INVISIBLE still reserves the row's space, so the height is also cut to one pixel to
        // collapse it.
        if (!selectStationItem.isShowAllStation()) {
            listAllStation.setVisibility(View.INVISIBLE);
            listAllStation.getLayoutParams().height = 1;
        }
    }

    private void updateListForAdapter() {
        String stationTypeId = selectStationItem.getStationTypeId();
        // The type id "all" loads every station; any other value loads only the stations of that
        // type.
        List<Station.StationTable> stationTables = stationTypeId.equals("all") ? taskController.getAllItemFromStationTable() : taskController.getItemFromStationTableByStationTypeId(stationTypeId);
        setStationFromFilterList(stationTables);
        setupAdapter();
    }

    private void setupAdapter() {
        // This local copy refers to the same list as the field set just before.
        List<Station.StationTable> stationFromFilterList = getStationFromFilterList();
        // With no stations, no adapter is created: the list stays blank and search typing has no
        // effect.
        if (!stationFromFilterList.isEmpty()) {
            adapter = new SelectStationAdapter(this, stationFromFilterList);
            adapter.notifyDataSetChanged();
            // The divider's margin comes from getMargin.
            recyclerView.addItemDecoration(new SimpleDividerItemDecoration(this, LinearLayoutManager.VERTICAL, getMargin()));
            recyclerView.setAdapter(adapter);
            // The listener is set after the adapter is attached; until then, taps have nowhere to
            // go.
            adapter.setItemClickListener(this);
        }
    }

    // Horizontal padding divided by the whole-number screen density
    private int getMargin() {
        int horizontalPadding = (int) getResources().getDimension(R.dimen.padding_horizontal);
        float displayMetricsDensity = getResources().getDisplayMetrics().density;
        // For example, 48 px of padding at density 3.0 gives 16; density 0.75 truncates to 0, and
        // the max makes the divisor 1.
        return horizontalPadding / Math.max(1, (int) displayMetricsDensity);
    }

    @Override
    public void onClick(View view, int position) {
        // The position comes from the adapter's visible list, which publishResults has copied into
        // this field, so the index selects the row that was tapped.
        toActivity(getStationFromFilterList().get(position));
    }

    private void toActivity(Station.StationTable stationTable) {
        toReportActivity(stationTable);
    }

    /**
     * Builds a station with id "all", the localized all-stations name and its lower-case form,
     * then returns it like any chosen row.
     */
    private void toActivityFromStationAllId() {
        String stationName = getString(R.string.all_stations);
        Station.StationTable stationTable = new Station.StationTable();
        stationTable.setStationId("all");
        stationTable.setStationName(stationName);
        stationTable.setStationNameLowerCase(stationName.toLowerCase());
        toActivity(stationTable);
    }

    private void toReportActivity(Station.StationTable stationTable) {
        Intent intent = new Intent();
        intent.putExtra("station", Parcels.wrap(stationTable));
        // The wrapped station travels under the "station" key with result code 3.
        setResult(3, intent);
        finish();
    }

    /**
     * Back does nothing here, so the screen closes only through the toolbar navigation icon or a
     * selection.
     */
    @Override
    public void onBackPressed() {
    }

    public List<Station.StationTable> getStationFromFilterList() {
        return stationFromFilterList;
    }

    public void setStationFromFilterList(List<Station.StationTable> stationFromFilterList) {
        this.stationFromFilterList = stationFromFilterList;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_select_station, menu);

        MenuItem searchItem = menu.findItem(R.id.action_search);
        // Used below to look up the searchable configuration registered for this activity.
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);

        if (searchItem != null) {
            searchView = (SearchView) searchItem.getActionView();
        }
        if (searchView != null) {
            // Without a maximum width, the expanded SearchView could stop short of the toolbar's
            // full width.
            searchView.setMaxWidth(Integer.MAX_VALUE);
            ComponentName componentName = getComponentName();
            SearchableInfo searchableInfo = searchManager.getSearchableInfo(componentName);
            searchView.setSearchableInfo(searchableInfo);

            SearchView.OnQueryTextListener queryTextListener = new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextChange(String newText) {
                    // No adapter exists when the station list is empty
                    if (adapter != null) {
                        adapter.getFilter().filter(newText);
                    }
                    // Returning true marks each text change as handled here.
                    return true;
                }

                @Override
                public boolean onQueryTextSubmit(String query) {
                    // Returning false leaves submit to the SearchView's default handling;
                    // filtering already happens on each keystroke.
                    return false;
                }
            };
            searchView.setOnQueryTextListener(queryTextListener);
        }
        return super.onCreateOptionsMenu(menu);
    }


}
