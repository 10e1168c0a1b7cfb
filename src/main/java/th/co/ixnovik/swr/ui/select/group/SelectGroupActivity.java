/*
 * Lists every group from the group table so the user can pick one, with a toolbar search that
 * narrows the list through the adapter's filter. onCreate applies the user's language first, then
 * inflates the layout, binds views, creates state, and finally builds the toolbar and list. That
 * order matters because setupView uses the views and the TaskController that the earlier steps
 * create. Tapping a row sends the chosen group back to the caller in the result Intent and closes
 * the screen. The toolbar's back icon closes the screen without setting a result.
 */
package th.co.ixnovik.swr.ui.select.group;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.akexorcist.localizationactivity.ui.LocalizationActivity;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.model.group.Group;
import th.co.ixnovik.swr.model.select.SelectGroupItem;
import th.co.ixnovik.swr.ui.select.group.adapter.SelectGroupAdapter;
import th.co.ixnovik.swr.utils.ItemClickListener;
import th.co.ixnovik.swr.utils.SimpleDividerItemDecoration;
import th.co.ixnovik.swr.utils.TaskController;

public class SelectGroupActivity extends LocalizationActivity implements ItemClickListener {

    private RecyclerView recyclerView;
    private Toolbar toolbar;
    private SelectGroupAdapter adapter;
    private SearchView searchView;
    private SelectGroupItem selectGroupItem;
    private TaskController taskController;
    /**
     * Holds the groups whose positions the adapter's clicks refer to. It starts empty and is
     * filled from the group table in updateAdapter.
     */
    private List<Group.GroupTable> groupFromFilterList;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        String languageId = new TaskController().getLanguageIdFromUserTable();
        // Set before super.onCreate so the layout and strings that follow are resolved in the
        // user's language.
        setLanguage(languageId);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_group);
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

    @Override
    public void onBackPressed() {
    }

    private void bindView() {
        recyclerView = findViewById(R.id.recycler_view);
        toolbar = findViewById(R.id.toolbar);
    }

    private void setupInstance() {
        setupIntent();
        taskController = new TaskController();
        groupFromFilterList = new ArrayList<>();
    }

    private void setupIntent() {
        // selectGroupItem stays null when the starting Intent has no "activity" extra.
        if (getIntent().getParcelableExtra("activity") != null) {
            setupSelectGroupItem();
        }
    }

    private void setupSelectGroupItem() {
        selectGroupItem = Parcels.unwrap(getIntent().getParcelableExtra("activity"));
    }

    private void setupView() {
        setupToolbar();
        setupRecyclerView();
        updateAdapter();
    }

    private void setupToolbar() {
        toolbar.setTitle(getString(R.string.select_group));
        setSupportActionBar(toolbar);
        toolbar.setTitleTextAppearance(this, R.style.TextViewTitle);
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.colorWhite));
        toolbar.setNavigationIcon(R.drawable.ic_back_white_24dp);
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
    }

    private void updateAdapter() {
        // Loads all groups fresh from the table before the adapter is built, so the adapter and
        // click lookups share one list.
        setGroupFromFilterList(taskController.getAllItemFromGroupTable());
        setupAdapter();
    }

    private void setupAdapter() {
        List<Group.GroupTable> groupTableList = getGroupFromFilterList();
        // With no groups, no adapter or divider is attached and the list stays blank. That is why
        // the search listener checks adapter for null.
        if (!groupTableList.isEmpty()) {
            adapter = new SelectGroupAdapter(this, groupTableList);
            adapter.notifyDataSetChanged();
            // The divider inset is the horizontal padding converted to dp by getMargin.
            recyclerView.addItemDecoration(new SimpleDividerItemDecoration(this, DividerItemDecoration.VERTICAL, getMargin()));
            recyclerView.setAdapter(adapter);
            adapter.setItemClickListener(this);
        }
    }

    private int getMargin() {
        // Converts the pixel dimension back to dp by dividing by the density and truncating the
        // result. For example, 48px at density 3 gives 16.
        return (int) (getResources().getDimension(R.dimen.padding_horizontal) / getResources().getDisplayMetrics().density);
    }

    @Override
    public void onClick(View view, int position) {
        // Rows are looked up in groupFromFilterList by adapter position, so that list must hold
        // the same items, in the same order, that the adapter shows.
        Group.GroupTable groupTable = getGroupFromFilterList().get(position);
        toActivity(groupTable);
    }

    private void toActivity(Group.GroupTable groupTable) {
        toReportActivity(groupTable);
    }

    private void toReportActivity(Group.GroupTable groupTable) {
        Intent intent = new Intent();
        // The group is wrapped with Parceler and returned under the "group" key. The caller
        // receives it with result code RESULT_CANCELED.
        intent.putExtra("group", Parcels.wrap(groupTable));
        setResult(RESULT_CANCELED, intent);
        finish();
    }

    public List<Group.GroupTable> getGroupFromFilterList() {
        return groupFromFilterList;
    }

    public void setGroupFromFilterList(List<Group.GroupTable> groupFromFilterList) {
        this.groupFromFilterList = groupFromFilterList;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_select_group, menu);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        if (searchItem != null) {
            searchView = (SearchView) searchItem.getActionView();
        }
        if (searchView != null) {
            // Removes the width cap so the expanded search field can span the toolbar.
            searchView.setMaxWidth(Integer.MAX_VALUE);
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));

            SearchView.OnQueryTextListener queryTextListener = new SearchView.OnQueryTextListener() {
                public boolean onQueryTextSubmit(String query) {
                    // Returning false leaves submit handling to SearchView's default behaviour;
                    // filtering happens while typing instead.
                    return false;
                }

                public boolean onQueryTextChange(String newText) {
                    // The adapter only exists when there are groups to show
                    if (adapter != null) {
                        adapter.getFilter().filter(newText);
                    }
                    // Returning true marks each text change as handled here, including when no
                    // adapter exists.
                    return true;
                }
            };
            searchView.setOnQueryTextListener(queryTextListener);
        }

        return super.onCreateOptionsMenu(menu);
    }

}
