/*
 * Shows one list row per vehicle that has notification events, and lets the user open a vehicle,
 * filter the rows from a search box, mark every event read or delete them all. onCreateView binds
 * the list, prepares it and then creates a presenter. The presenter prunes old events, builds the
 * vehicle summaries and calls back into updateListForAdapter. The vehicle lists live on the
 * hosting MainActivity, not in this fragment, and the adapter setup and the click handler both
 * read the filtered list from there. The menu actions change the event table through
 * TaskController and then go back to the main notification screen.
 */
package th.co.ixnovik.swr.ui.main.mainnotification.vehicle;

import android.app.SearchManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import th.co.ixnovik.swr.DtcMobileApplication;
import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.model.notification.NotificationEvent;
import th.co.ixnovik.swr.model.notification.NotificationGroup;
import th.co.ixnovik.swr.ui.main.MainActivity;
import th.co.ixnovik.swr.ui.main.mainnotification.vehicle.adapter.NotificationVehicleAdapter;
import th.co.ixnovik.swr.utils.ItemClickListener;
import th.co.ixnovik.swr.utils.SimpleDividerItemDecoration;
import th.co.ixnovik.swr.utils.TaskController;

public class NotificationVehicleFragment extends Fragment implements ItemClickListener
{
    /**
     * Set in onAttach and used as the context for the divider, the presenter, the adapter and all
     * navigation, so it must be assigned before onCreateView runs.
     */
    private MainActivity activity;
    private TaskController taskController;
    private NotificationVehiclePresenter presenter;

    private RecyclerView recyclerView;
    private NotificationVehicleAdapter adapter;
    private SearchView searchView;

    public NotificationVehicleFragment() { }

    public static NotificationVehicleFragment newInstance() {
        return new NotificationVehicleFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host is cast to MainActivity, so attaching this fragment to any other activity
        // throws ClassCastException here.
        activity = (MainActivity) getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without this, onCreateOptionsMenu and onOptionsItemSelected are never called for this
        // fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_notification_vehicle, container, false);
        // The order matters because callService reaches updateListForAdapter through the
        // presenter. That method needs both recyclerView, from bindView, and taskController, from
        // setupInstance, to be set already.
        bindView(view);
        this.setupInstance();
        this.setupView();
        this.callService();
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

    @Override
    public void onDetach() {
        super.onDetach();
    }

    private void bindView(View view) {
        recyclerView = view.findViewById(R.id.recycler_view);
    }

    private void setupInstance()
    {
        taskController = new TaskController();
    }

    private void setupView() {
        setupRecyclerView();
    }

    private void setupRecyclerView()
    {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // Tells RecyclerView that changes to its items do not change its own size.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        // Uses activity as the context, so onAttach must already have set it.
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(activity, LinearLayoutManager.VERTICAL, getMargin()));
    }

    private int getMargin() {
        // Each dimension is converted from pixels back to dp by dividing by the density and
        // truncating the result to int. For example, 48px at density 3 gives 16. The sum is the
        // divider's start margin.
        int paddingHorizontal = (int) (DtcMobileApplication.getAppContext().getResources().getDimension(R.dimen.padding_horizontal) / getResources().getDisplayMetrics().density);
        int sizeImage = (int) (DtcMobileApplication.getAppContext().getResources().getDimension(R.dimen.image_view_size) / getResources().getDisplayMetrics().density);
        int space = (int) (DtcMobileApplication.getAppContext().getResources().getDimension(R.dimen.space_default) / getResources().getDisplayMetrics().density);
        return paddingHorizontal + sizeImage + space;
    }

    private void callService()
    {
        try {
            // A new presenter is created every time the view is created. Any exception while
            // loading is only printed, which leaves the list without an adapter.
            presenter = new NotificationVehiclePresenter(activity, this);
            presenter.getNotificationGroupTruckByNotificationEventTable();
        }catch (Exception ex) { ex.printStackTrace(); }
    }

    /**
     * Called by the presenter after it rebuilds the vehicle summaries. It checks the event table
     * itself rather than the stored vehicle list, because the presenter leaves the stored list
     * untouched when the table is empty. An empty table detaches the adapter so no stale rows
     * remain.
     */
    public void updateListForAdapter()
    {
        List<NotificationEvent.NotificationEventTable> modelList = taskController.getAllItemFromNotificationEventTable();
        if (!modelList.isEmpty()) {
            List<NotificationGroup.Vehicle> vehicleList = activity.getNotifyVehicleList();
            // Copies the full list into the filtered list, so any earlier search filter is dropped
            // before the adapter is rebuilt.
            activity.setNotifyVehicleFromFilterList(vehicleList);
            setupAdapter();
        } else {
            recyclerView.setAdapter(null);
        }
    }

    /**
     * When the filtered list is empty nothing changes, and whatever adapter was attached before
     * stays in place.
     */
    private void setupAdapter()
    {
        List<NotificationGroup.Vehicle> vehicleList = activity.getNotifyVehicleFromFilterList();
        if (!vehicleList.isEmpty()) {
            adapter = new NotificationVehicleAdapter(activity, this, vehicleList);
            adapter.notifyDataSetChanged();
            recyclerView.setAdapter(adapter);
            // Routes row taps to onClick below.
            adapter.setItemClickListener(this);
        }
    }

    @Override
    public void onClick(View view, int position)
    {
        // The position indexes the activity's filtered list, so it must match the order of the
        // rows the adapter shows.
        List<NotificationGroup.Vehicle> vehicleList = activity.getNotifyVehicleFromFilterList();
        NotificationGroup.Vehicle vehicle = vehicleList.get(position);
        activity.toNotificationEventActivityAndSendNotificationGroupTruck(vehicle);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater)
    {
        inflater.inflate(R.menu.menu_notification_group, menu);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);

        // The menu may lack the search item, and then searchView is not assigned here.
        if (searchItem != null) {
            searchView = (SearchView) searchItem.getActionView();
        }

        if (searchView != null)
        {
            // Lets the expanded search box take the full toolbar width instead of the default
            // maximum.
            searchView.setMaxWidth(Integer.MAX_VALUE);
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));

            SearchView.OnQueryTextListener queryTextListener = new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) { return false; }

                @Override
                public boolean onQueryTextChange(String newText)
                {
                    // The list is filtered on every keystroke. adapter stays null until a
                    // non-empty vehicle list has been shown, so typing before then throws, and the
                    // catch only prints that exception.
                    try {
                        adapter.getFilter().filter(newText);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    return true;
                }
            };
            searchView.setOnQueryTextListener(queryTextListener);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item)
    {
        // Any other id falls through to the superclass, which returns false by default.
        switch (item.getItemId()) {
            case R.id.action_setting:
                activity.toNotificationSettingActivity();
                return true;
            case R.id.action_read_all:
                dialogReadAll();
                return true;
            case R.id.action_delete_all:
                dialogDeleteAll();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void dialogReadAll()
    {
        // OK marks every event read, and Cancel only closes the dialog.
        new AlertDialog.Builder(getContext())
                .setTitle(getString(R.string.confirm))
                .setMessage(getString(R.string.do_you_want_to_read_all))
                .setCancelable(true)
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    updateReadAllRecordOnNotificationEventTable();
                })
                .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss())
                .create().show();
    }

    private void updateReadAllRecordOnNotificationEventTable()
    {
        // The badge refresh and the navigation happen only when the update reports success.
        // Otherwise the screen stays as it is.
        if (taskController.updateReadAllItemOnNotificationEventTable()) {
            activity.setupNotificationBadge(true);
            activity.toMainNotificationFragment();
        }
    }

    private void dialogDeleteAll()
    {
        new AlertDialog.Builder(getContext())
                .setTitle(getString(R.string.confirm))
                .setMessage(getString(R.string.do_you_want_to_delete_all))
                .setCancelable(true)
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    deleteAllNotificationEvent();
                })
                .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss())
                .create().show();
    }

    private void deleteAllNotificationEvent()
    {
        // Deletes every row by passing the whole table contents. The delete result is not checked,
        // so the navigation back always happens.
        taskController.deleteAllItemOnNotificationEventTable(taskController.getAllItemFromNotificationEventTable());
        activity.toMainNotificationFragment();
    }
}
