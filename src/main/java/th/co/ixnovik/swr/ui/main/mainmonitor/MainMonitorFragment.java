/*
 * Shows the monitor screen: a list of vehicle groups read from the local group table, with search,
 * sort by vehicle count, and group selection. onCreateView runs the setup steps in a fixed order:
 * views are bound, helpers created, the toolbar and list configured, then the adapter filled. The
 * group list is kept on MainActivity rather than here, so the adapter, the sort action and the
 * click handler all read and replace the same shared list. Tapping a group writes it into the
 * activity's shared GroupItem, then opens either the map or the monitor activity depending on a
 * system setting.
 */
package th.co.ixnovik.swr.ui.main.mainmonitor;

import android.app.SearchManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;

import th.co.ixnovik.swr.DtcMobileApplication;
import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.model.group.Group;
import th.co.ixnovik.swr.model.log.GetIp;
import th.co.ixnovik.swr.model.monitormap.MonitorMapOptionItem;
import th.co.ixnovik.swr.model.notification.NotificationEvent;
import th.co.ixnovik.swr.ui.main.MainActivity;
import th.co.ixnovik.swr.ui.main.mainmonitor.adapter.MainMonitorAdapter;
import th.co.ixnovik.swr.utils.ItemClickListener;
import th.co.ixnovik.swr.utils.SecurityController;
import th.co.ixnovik.swr.utils.SimpleDividerItemDecoration;
import th.co.ixnovik.swr.utils.TaskController;

public class MainMonitorFragment extends Fragment implements ItemClickListener {
    /**
     * Set in onAttach by casting the host, so the fragment can only live inside MainActivity; any
     * other host throws ClassCastException there.
     */
    private MainActivity activity;
    private TaskController taskController;
    private Group.GroupItem groupItem;
    private RecyclerView recyclerView;
    private TextView welcome;
    private SearchView searchView;
    /**
     * Stays null while the group table is empty, which is why the search listener checks it before
     * filtering.
     */
    private MainMonitorAdapter adapter;
    private FirebaseAnalytics mFirebaseAnalytics;
    private GetIp getIp;
    private MainMonitorPresenter presenter;
    public MainMonitorFragment() {}

    public static MainMonitorFragment newInstance() {
        return new MainMonitorFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (MainActivity) getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this the fragment's onCreateOptionsMenu is not called, and neither the search
        // view nor the sort actions appear.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order matters: bindView must run before setupView, which needs recyclerView, and
        // setupInstance must run before updateAdapter, which needs taskController.
        View view = inflater.inflate(R.layout.fragment_main_monitor, container, false);
        bindView(view);
        setupInstance();
        setupView();
        updateAdapter();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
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

    @Override
    public void onDetach() {
        super.onDetach();
    }

    private void bindView(View view) {
        recyclerView = view.findViewById(R.id.recycler_view);
        welcome = view.findViewById(R.id.customTextView12);
    }

    private void setupInstance() {
        activity.hideBar(false);
        taskController = new TaskController();
        // This is the activity's own GroupItem object; updateGroupItem mutates it in place and
        // hands it back to the activity.
        groupItem = activity.getGroupItem();
        taskController.getUserLogInFromUserTable();
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
        getIp = new GetIp();
    }

    private void setupView() {
        updateToolbar();
        setupRecyclerView();
    }

    private void updateToolbar() {
        final int title = R.string.monitor;
        activity.setupTitleToolbar(getString(title));
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // Tells RecyclerView that adapter content changes never resize the list itself, so it can
        // skip re-measuring on updates.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(activity, DividerItemDecoration.VERTICAL, getMargin()));
    }

    // Sum of the dimensions in dp, each dividing by the display density
    private int getMargin() {
        // Each term is cast to int before the sum, so fractions are dropped per term; for example
        // 50px at density 3.0 gives 16.67, which becomes 16.
        int padding = (int) (DtcMobileApplication.getAppContext().getResources().getDimension(R.dimen.padding_horizontal) / DtcMobileApplication.getAppContext().getResources().getDisplayMetrics().density);
        int icon = (int) (DtcMobileApplication.getAppContext().getResources().getDimension(R.dimen.image_view_size) / DtcMobileApplication.getAppContext().getResources().getDisplayMetrics().density);
        int space = (int) (DtcMobileApplication.getAppContext().getResources().getDimension(R.dimen.space_default) / DtcMobileApplication.getAppContext().getResources().getDisplayMetrics().density);
        return padding + icon + space;
    }

    private NotificationEvent.NotificationEventRequest getNotificationEventRequestToService() {
        // The request carries only the device id taken from SecurityController.
        final String deviceId = SecurityController.getDeviceId(DtcMobileApplication.getAppContext());
        return new NotificationEvent.NotificationEventRequest(deviceId);
    }

    public void updateNotificationBadge() {
    }

    private void updateAdapter() {
        // Reloads every group from the table and makes it the activity's current list;
        // setupAdapter then reads that list back from the activity.
        List<Group.GroupTable> groupTableList = taskController.getAllItemFromGroupTable();
        activity.setGroupFromFilterList(groupTableList);
        setupAdapter();
    }

    private void setupAdapter() {
        List<Group.GroupTable> groupTableList = activity.getGroupFromFilterList();
        // On an empty list no adapter is built, and any adapter already attached stays on the
        // RecyclerView unchanged.
        if (!groupTableList.isEmpty()) {
            adapter = new MainMonitorAdapter(activity, this, groupTableList);
            adapter.notifyDataSetChanged();
            recyclerView.setAdapter(adapter);
            adapter.setItemClickListener(this);
        }
    }

    @Override
    public void onClick(View view, int position) {
        // The tapped group is stored on the activity before navigating, so the next screen reads
        // the new selection.
        updateGroupItem(activity.getGroupFromFilterList().get(position));
        // When the map is the first page, any black box id left in the shared map options is
        // cleared before opening the map.
        if (taskController.systemSettingTable.getSetting().getDisplayMapFirstPage()) {
            MonitorMapOptionItem monitorMapOptionItem = activity.getMonitorMapOptionItem();
            monitorMapOptionItem.setBlackBoxId(null);
            activity.setMonitorMapOptionItem(monitorMapOptionItem);
            activity.toMonitorMapFragment();
        } else {
            activity.toMonitorActivity();
        }
        // The analytics event is logged after navigation starts, with the same fixed parameters
        // for every group.
        Bundle params = new Bundle();
        params.putString("Name", "Monitor");
        params.putString("Monitor", "select group");
        mFirebaseAnalytics.logEvent("DTCMobile_Screen", params);

    }

    private void updateGroupItem(Group.GroupTable groupTable) {
        groupItem.setGroupId(groupTable.getGroupId());
        // Always stores the English group name, whatever the display language.
        groupItem.setGroupName(groupTable.getGroupNameEnglish());
        activity.setGroupItem(groupItem);
    }

    private void sortGroupTableByNumberOfVehicle(boolean isAscending) {
        // The sorted list from TaskController replaces the activity's list, and the adapter is
        // rebuilt from it.
        List<Group.GroupTable> groupTableList = taskController.sortGroupTableByNumberOfVehicle(isAscending);
        activity.setGroupFromFilterList(groupTableList);
        setupAdapter();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_main_monitor, menu);
        MenuItem itemSearch = menu.findItem(R.id.action_search);
        SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);

        if (itemSearch != null) {
            // searchView is a field, so when the search item is missing it keeps whatever an
            // earlier menu creation set.
            searchView = (SearchView) itemSearch.getActionView();
        }
        if (searchView != null) {
            // Removes the default width cap so the expanded search field can span the toolbar.
            searchView.setMaxWidth(Integer.MAX_VALUE);
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
            SearchView.OnQueryTextListener queryTextListener = new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextChange(String newText) {
                    // The adapter only exists when there are groups to show
                    if (adapter != null) {
                        adapter.getFilter().filter(newText);
                    }
                    // Returning true marks each text change as handled by the adapter filter.
                    return true;
                }

                @Override
                public boolean onQueryTextSubmit(String query) {
                    // Returning false leaves submit to SearchView's default handling, which uses
                    // the searchable info set above.
                    return false;
                }
            };
            searchView.setOnQueryTextListener(queryTextListener);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Sort items return true to consume the selection; every other item goes to the
        // superclass.
        switch (item.getItemId()) {
            case R.id.action_sort_by_number_of_vehicle_ascending:
                sortGroupTableByNumberOfVehicle(true);
                return true;
            case R.id.action_sort_by_number_of_vehicle_descending:
                sortGroupTableByNumberOfVehicle(false);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
