/*
 * Shows the station types from the local station-type table in a searchable list and returns the
 * one the user picks to the calling screen. onCreate binds views, reads an optional "activity"
 * extra, then loads the table and attaches a SelectStationTypeAdapter only when the table has
 * rows. The activity and adapter share the current filtered list: the adapter's filter writes it
 * back through setStationTypeFromFilterList, and onClick indexes it by row position. Tapping a row
 * or the "all station types" header sets result code 2 with the chosen type wrapped under
 * "station_type" and finishes.
 */
package th.co.ixnovik.swr.ui.select.stationtype;

import android.app.SearchManager;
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
import th.co.ixnovik.swr.model.select.SelectStationTypeItem;
import th.co.ixnovik.swr.model.stationtype.StationType;
import th.co.ixnovik.swr.ui.select.stationtype.adapter.SelectStationTypeAdapter;
import th.co.ixnovik.swr.utils.ItemClickListener;
import th.co.ixnovik.swr.utils.SimpleDividerItemDecoration;
import th.co.ixnovik.swr.utils.TaskController;

public class SelectStationTypeActivity extends LocalizationActivity implements ItemClickListener {
    private ConstraintLayout listAllStationType;
    private RecyclerView recyclerView;
    private TextView tvAllStationType;
    private Toolbar toolbar;

    private TaskController taskController;
    /**
     * Rows currently shown, and the list onClick indexes by position. It starts as the full table
     * and is replaced by the adapter each time a search filter publishes.
     */
    private List<StationType.StationTypeTable> stationTypeFromFilterList;
    /**
     * Only set when the launching intent carries an "activity" extra; otherwise it stays null.
     */
    private SelectStationTypeItem selectStationTypeItem;
    private SelectStationTypeAdapter adapter;
    private SearchView searchView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The language stored in the user table is set before super.onCreate and before the layout
        // is inflated, so the screen's strings come from that language.
        setLanguage(new TaskController().getLanguageIdFromUserTable());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_station_type);

        // Order matters: setupInstance attaches a listener to a view that bindView looks up, and
        // setupView uses the controller that setupInstance creates.
        bindView();
        setupInstance();
        setupView();
    }

    /**
     * The lifecycle overrides below only call super and add no behaviour.
     */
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

    /////// Bind view ///////
    private void bindView() {
        listAllStationType = findViewById(R.id.list_all_station_type);
        recyclerView = findViewById(R.id.recycler_view);
        tvAllStationType = findViewById(R.id.tv_all_station_type);
        toolbar = findViewById(R.id.toolbar);
    }

    private void setupInstance() {
        setupIntent();
        taskController = new TaskController();
        stationTypeFromFilterList = new ArrayList<>();

        // The header row stands for every station type and goes through the same result path as a
        // tapped list row.
        listAllStationType.setOnClickListener(view -> toActivityFromStationTypeAllId());
    }

    private void setupIntent() {
        // The extra is unwrapped with Parceler only when it is present, so an intent without it
        // leaves selectStationTypeItem null.
        if (getIntent().getParcelableExtra("activity") != null) {
            setupSelectStationTypeItem();
        }
    }

    private void setupSelectStationTypeItem() {
        selectStationTypeItem = Parcels.unwrap(getIntent().getParcelableExtra("activity"));
    }

    //////////////// Setup View ////////////////
    private void setupView() {
        setupToolbar();
        setupRecyclerView();
        setupListAllStationType();
        updateListForAdapter();
    }

    /////// Setup toolbar ///////
    private void setupToolbar() {
        toolbar.setTitle(getString(R.string.select_station_type));
        setSupportActionBar(toolbar);
        toolbar.setTitleTextAppearance(this, R.style.TextViewTitle);
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.colorWhite));
        toolbar.setNavigationIcon(R.drawable.ic_back_white_24dp);
        // Closing through the navigation icon sets no result, unlike a selection.
        toolbar.setNavigationOnClickListener((v) -> finish());
    }

    /////// Setup recycler view ///////
    private void setupRecyclerView() {
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
    }

    /////// Setup list all stations ///////
    private void setupListAllStationType() {
        tvAllStationType.setText(getString(R.string.all_station_types));
    }

    /////// Adapter ///////
    private void updateListForAdapter() {
        // Loads the whole station-type table. The list becomes both the activity's click list and
        // the adapter's source.
        setStationTypeFromFilterList(taskController.getAllItemFromStationTypeTable());
        setupAdapter();
    }

    private void setupAdapter() {
        List<StationType.StationTypeTable> list = getStationTypeFromFilterList();
        // With an empty table no adapter is created and adapter stays null. The search listener
        // checks for that before filtering.
        if (!list.isEmpty()) {
            adapter = new SelectStationTypeAdapter(this, list);
            adapter.notifyDataSetChanged();
            // The divider inset comes from getMargin, so it follows the padding_horizontal
            // dimension converted to dp.
            recyclerView.addItemDecoration(new SimpleDividerItemDecoration(this, LinearLayoutManager.VERTICAL, getMargin()));
            recyclerView.setAdapter(adapter);
            adapter.setItemClickListener(this);
        }
    }

    /**
     * Converts the pixel dimension back to dp. For example, 48px at density 3.0 gives 16. The
     * division is done in floating point and only the result is cast to int.
     */
    private int getMargin() {
        return (int) (getResources().getDimension(R.dimen.padding_horizontal)
                / getResources().getDisplayMetrics().density);
    }

    @Override
    public void onClick(View view, int position) {
        // The position is taken from the filtered list the adapter last published, not from the
        // full table. With the query narrowing the list to two rows, position 1 is the second
        // visible row.
        toActivity(getStationTypeFromFilterList().get(position));
    }

    ////////////// Station type selection ///////////////
    private void toActivity(StationType.StationTypeTable stationType) {
        toReportActivity(stationType);
    }

    private void toActivityFromStationTypeAllId() {
        // Builds a pseudo station type with id "all". Its lower-case name fields are derived the
        // same way as for real rows, so the caller can treat it like any other type.
        StationType.StationTypeTable stationType = new StationType.StationTypeTable();
        stationType.setStationTypeId("all");
        stationType.setStationTypeNameThai("ประเภทสถานีทั้งหมด");
        stationType.setStationTypeNameThaiLowerCase(stationType.getStationTypeNameThai().toLowerCase());
        stationType.setStationTypeNameEnglish("All Station Types");
        stationType.setStationTypeNameEnglishLowerCase(stationType.getStationTypeNameEnglish().toLowerCase());
        toActivity(stationType);
    }

    private void toReportActivity(StationType.StationTypeTable stationType) {
        Intent resultIntent = new Intent();
        resultIntent.putExtra("station_type", Parcels.wrap(stationType));
        // The caller receives result code 2 with the selected type wrapped by Parceler under the
        // key "station_type".
        setResult(2, resultIntent);
        finish();
    }

    ////////////// Getter & Setter ///////////////
    public List<StationType.StationTypeTable> getStationTypeFromFilterList() {
        return stationTypeFromFilterList;
    }

    public void setStationTypeFromFilterList(List<StationType.StationTypeTable> stationTypeFromFilterList) {
        this.stationTypeFromFilterList = stationTypeFromFilterList;
    }

    ////////////// Option menu //////////////

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_select_station_type, menu);

        MenuItem item = menu.findItem(R.id.action_search);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);

        if (item != null) {
            // searchView is only assigned when the menu has the search item. If the item is
            // missing, the block below is skipped.
            searchView = (SearchView) item.getActionView();
        }

        if (searchView != null) {
            // Integer.MAX_VALUE removes the width cap, so the expanded search field can span the
            // whole toolbar.
            searchView.setMaxWidth(Integer.MAX_VALUE);
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));

            SearchView.OnQueryTextListener queryTextListener = new SearchView.OnQueryTextListener() {

                @Override
                public boolean onQueryTextChange(String newText) {
                    // No adapter exists when there are no station types
                    if (adapter != null) {
                        adapter.getFilter().filter(newText);
                    }
                    // Returning true marks each text change as handled here. Filtering runs on
                    // every keystroke rather than on submit.
                    return true;
                }

                @Override
                public boolean onQueryTextSubmit(String query) {
                    // Returning false leaves submit to the SearchView's default handling. Results
                    // are already applied as the text changes.
                    return false;
                }
            };
            searchView.setOnQueryTextListener(queryTextListener);
        }

        return super.onCreateOptionsMenu(menu);
    }

    ////////////// Intercept action /////////////
    // Back button is disabled; the toolbar navigation closes the screen
    @Override
    public void onBackPressed() {

    }
}
