/*
 * Shows the vehicles of the dashboard option chosen in MainActivity as a searchable, sortable
 * list, and opens the dashboard map for a tapped vehicle. On view creation it binds the
 * RecyclerView, reads the language and the activity's DashboardMapOptionItem, sets the toolbar
 * title, and fills the list from that item's realtime events, keeping the activity's filter list
 * in step. A tap on a row whose flag_delete is "0" writes that vehicle's black box id and name
 * into the option item, then replaces the main container with DashboardMapFragment on the back
 * stack. The menu adds a search box that filters the adapter and two sort actions that reload the
 * list through TaskController.
 */
package th.co.ixnovik.swr.ui.dashboard.vehicle;

import android.app.SearchManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import th.co.ixnovik.swr.DtcMobileApplication;
import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.model.dashboardmap.DashboardMapOptionItem;
import th.co.ixnovik.swr.model.realtimeevent.RealtimeEvent.RealtimeEventTable;
import th.co.ixnovik.swr.ui.dashboard.map.DashboardMapFragment;
import th.co.ixnovik.swr.ui.dashboard.vehicle.adapter.DashboardVehicleAdapter;
import th.co.ixnovik.swr.ui.main.MainActivity;
import th.co.ixnovik.swr.utils.ItemClickListener;
import th.co.ixnovik.swr.utils.SimpleDividerItemDecoration;
import th.co.ixnovik.swr.utils.TaskController;

public class DashboardVehicleFragment extends Fragment implements ItemClickListener {

    private MainActivity activity;
    private TaskController taskController;

    private RecyclerView recyclerView;
    private DashboardVehicleAdapter adapter;

    private String languageId;

    private DashboardMapOptionItem dashboardMapOptionItem;
    /**
     * The list the adapter shows; onClick reads rows through the activity's copy, which
     * updateAdapter and the sort set to this same list.
     */
    private List<RealtimeEventTable> realtimeEventFromFilterList = new ArrayList<>();

    public static DashboardVehicleFragment newInstance() {

        return new DashboardVehicleFragment();
    }

    public DashboardVehicleFragment() {

    }

    //region :: ALL LIFE CYCLE
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host must be MainActivity or this cast throws ClassCastException; every later setup
        // step uses this reference.
        this.activity = (MainActivity) getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are never invoked for
        // this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_dashboard_vehicle, container, false);

        // Order matters: setupView needs the RecyclerView from bindView, and the language and
        // option item from setupInstance.
        bindView(view);
        setupInstance();
        setupView();

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    //endregion

    //region :: SETUP INSTANCE
    private void bindView(View view) {

        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
    }

    private void setupInstance() {

        taskController = new TaskController();

        languageId = taskController.getLanguageIdFromUserTable();

        // May be null; the title then falls back to the generic vehicle string and updateAdapter
        // shows nothing.
        dashboardMapOptionItem = activity.getDashboardMapOptionItem();
    }
    //endregion

    //region :: SETUP VIEW
    private void setupView() {

        updateToolbar();
        setupRecyclerView();
        updateAdapter();
    }

    private void updateToolbar() {

        activity.setupTitleToolbar(getDashboardStatusNameByLanguageId());
    }

    private String getDashboardStatusNameByLanguageId() {

        // Picks the Thai name for "th" and the English name for "en" or any other language.
        // languageId must be non-null when an option item exists, since a switch on a null String
        // throws NullPointerException.
        String status = null;
        if (dashboardMapOptionItem != null) {
            switch (languageId) {
                case "en":
                    status = dashboardMapOptionItem.getDashboardStatusNameEnglish();
                    break;
                case "th":
                    status = dashboardMapOptionItem.getDashboardStatusNameThai();
                    break;
                default:
                    status = dashboardMapOptionItem.getDashboardStatusNameEnglish();
                    break;
            }
        } else {
            status = getString(R.string.vehicle);
        }

        return status;
    }

    private void setupRecyclerView() {

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        // Lets RecyclerView skip re-measuring itself when only the adapter contents change.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(mLayoutManager);
        // The divider is inset by the dp value from getMargin.
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(activity, DividerItemDecoration.VERTICAL, getMargin()));
    }

    /**
     * Returns the sum of horizontal padding, image size and default spacing in dp, each converted
     * and truncated on its own; for example, 48, 144 and 24 px at density 3 give 16 + 48 + 8 = 72.
     */
    private int getMargin() {

        int paddingHorizontal = (int) DtcMobileApplication.getAppContext().getResources().getDimension(R.dimen.padding_horizontal);
        int imageSize = (int) DtcMobileApplication.getAppContext().getResources().getDimension(R.dimen.image_view_size);
        int spaceDefault = (int) DtcMobileApplication.getAppContext().getResources().getDimension(R.dimen.space_default);

        // Each pixel size is divided by the density and the result is truncated to int, e.g. 48 px
        // at density 3 gives 16.
        int paddingHorizontalDp = (int) (paddingHorizontal / getResources().getDisplayMetrics().density);
        int imageSizeDp = (int) (imageSize / getResources().getDisplayMetrics().density);
        int spaceDefaultDp = (int) (spaceDefault / getResources().getDisplayMetrics().density);

        return paddingHorizontalDp + imageSizeDp + spaceDefaultDp;
    }

    private void updateAdapter() {

        // Reads the option item fresh from the activity instead of using the field set in
        // setupInstance; nothing is shown when the item or its event list is null.
        DashboardMapOptionItem dashboardMapOptionItem = activity.getDashboardMapOptionItem();
        if (dashboardMapOptionItem != null) {
            if (dashboardMapOptionItem.getRealtimeEventList() != null) {
                realtimeEventFromFilterList = activity.getDashboardMapOptionItem().getRealtimeEventList();
                // The activity holds the same list so onClick can map a row position back to its
                // event.
                activity.setRealtimeEventFromFilterList(realtimeEventFromFilterList);
                setupAdapter();
            }
        }
    }

    private void setupAdapter() {

        // No adapter is made for an empty list, so adapter can stay null, which the search
        // listener checks. Each call builds a new adapter over the current list and sets this
        // fragment as its click listener.
        if (!realtimeEventFromFilterList.isEmpty()) {
            adapter = new DashboardVehicleAdapter(activity, this, realtimeEventFromFilterList);
            adapter.notifyDataSetChanged();
            recyclerView.setAdapter(adapter);

            adapter.setItemClickListener(this);
        }
    }
    //endregion

    //region :: CLICK (ITEM)
    @Override
    public void onClick(View view, int position) {

        // The position indexes the activity's filter list. Rows whose flag_delete is not "0" are
        // ignored.
        RealtimeEventTable realtimeEventTable = activity.getRealtimeEventFromFilterList().get(position);
        if (realtimeEventTable.getFlag_delete().equals("0")) {
            updateBlackBoxIdAndVehicleNameToDashboardMapOptionItem(realtimeEventTable);

            // addToBackStack(null) lets Back return to this list. commitAllowingStateLoss lets the
            // replace run even after the activity's state is saved, at the cost of losing it if
            // that state is restored.
            activity.getSupportFragmentManager().beginTransaction().replace(R.id.container_main, new DashboardMapFragment()).addToBackStack(null).setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).commitAllowingStateLoss();
        }
    }

    /**
     * Writes the tapped vehicle into the shared option item and hands it back to the activity
     * before the map fragment is opened.
     */
    private void updateBlackBoxIdAndVehicleNameToDashboardMapOptionItem(RealtimeEventTable realtimeEventTable) {

        dashboardMapOptionItem.setBlackBoxId(realtimeEventTable.getBlackBoxId());
        dashboardMapOptionItem.setVehicleName(realtimeEventTable.getVehicleName());
        activity.setDashboardMapOptionItem(dashboardMapOptionItem);
    }
    //endregion

    //region :: APPBAR (CLICK)
    private SearchView searchView;

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        inflater.inflate(R.menu.menu_dashboard_vehicle, menu);
        MenuItem searchViewManu = menu.findItem(R.id.action_search);

        SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);

        // searchViewManu is null if the inflated menu has no action_search item; no search
        // listener is set then.
        if (searchViewManu != null) {
            searchView = (SearchView) searchViewManu.getActionView();
        }

        if (searchView != null) {
            // Integer.MAX_VALUE removes the SearchView's width cap so it can fill the toolbar.
            searchView.setMaxWidth(Integer.MAX_VALUE);

            // Links the view to the activity's searchable configuration; searchManager is used
            // only here.
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));

            SearchView.OnQueryTextListener queryTextListener = new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextChange(String newText) {
                    // no adapter exists while the vehicle list is empty
                    if (adapter != null) {
                        adapter.getFilter().filter(newText);
                    }
                    return true;
                }

                // Returning false leaves submit to SearchView's default handling; filtering
                // already happens on every text change.
                @Override
                public boolean onQueryTextSubmit(String query) {

                    return false;
                }
            };
            searchView.setOnQueryTextListener(queryTextListener);
        }

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only the two sort items are handled here; any other item goes to the superclass.
        int id = item.getItemId();
        switch (id) {
            case R.id.action_sort_by_realtime_ascending:
                sortRealtimeEventTableByRealtime(true);
                return true;
            case R.id.action_sort_by_realtime_descending:
                sortRealtimeEventTableByRealtime(false);
                return true;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void sortRealtimeEventTableByRealtime(boolean ascending) {

        // The activity's list is replaced even when the sorted result is empty, but the shown list
        // and adapter are replaced only when it has entries.
        List<RealtimeEventTable> realtimeEventTables = taskController.sortRealtimeEventTableByRealtime(ascending);
        activity.setRealtimeEventFromFilterList(realtimeEventTables);
        if (!realtimeEventTables.isEmpty()) {
            realtimeEventFromFilterList = realtimeEventTables;
            setupAdapter();
        }
    }
    //endregion
}
