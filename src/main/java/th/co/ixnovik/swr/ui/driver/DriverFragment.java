/*
 * Screen listing drivers. onCreateView binds the list view, sets the toolbar title and layout
 * manager, then asks DriverPresenter to load drivers for this device's id. updateAdapter reads the
 * local driver table and installs a new DriverAdapter only when it has rows. A row tap opens a
 * profile dialog, the call icon opens the dialer with the driver's number, and the SMS icon stores
 * the driver on the activity and moves to the SMS screen. The search action feeds each query
 * change into the adapter's filter, and click handling reads the adapter's filtered list so
 * positions match the visible rows.
 */
package th.co.ixnovik.swr.ui.driver;

import android.app.Dialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import th.co.ixnovik.swr.DtcMobileApplication;
import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.model.DriverModel.DriverRequest;
import th.co.ixnovik.swr.model.DriverModel.DriverTable;
import th.co.ixnovik.swr.ui.main.MainActivity;
import th.co.ixnovik.swr.utils.ItemClickListener;
import th.co.ixnovik.swr.utils.SecurityController;
import th.co.ixnovik.swr.utils.TaskController;

public class DriverFragment extends Fragment implements ItemClickListener {
    /**
     * Set in onAttach; used for the toolbar title, as the adapter's activity and for navigation to
     * the SMS screen.
     */
    private MainActivity activity;
    private DriverPresenter presenter;
    private TaskController taskController;

    private RecyclerView recyclerView;
    private DriverAdapter adapter;

    private SearchView searchView;

    public static DriverFragment newInstance() {
        return new DriverFragment();
    }

    /*
    Lifecycle
    */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast assumes the host is MainActivity; any other host throws ClassCastException
        // here.
        activity = (MainActivity) getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is not called and the search action never appears.
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_driver, container, false);

        // Order matters: recyclerView must be bound before setupView configures it, taskController
        // must exist before updateAdapter reads the table, and the service is called last.
        bindView(rootView);
        setupInstance();
        setupView();
        callService();

        return rootView;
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

    /*
    Init View
    */
    private void bindView(View view) {
        recyclerView = view.findViewById(R.id.recycler_view);
    }

    private void setupInstance() {
        taskController = new TaskController();
    }

    private void setupView() {
        updateToolbar();
        setupRecyclerView();
    }


    /*
    SetupView
    */
    private void updateToolbar() {
        activity.setupTitleToolbar(getString(R.string.Employee_List));
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
    }

    /*
    Call Service
    */
    private void callService() {
        try {
            // Any exception while building the request or starting the load is printed and
            // dropped, leaving the list as it is.
            presenter = new DriverPresenter(this, getDriverRequestToService());
            presenter.loadEmployee_mb();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private DriverRequest getDriverRequestToService() {
        // The request carries only the device id.
        String deviceId = SecurityController.getDeviceId(DtcMobileApplication.getAppContext());
        return new DriverRequest(deviceId);
    }

    /*
    Setup Data
     */
    public void updateAdapter() {
        Long limit = 0L;
        setupAdapter(taskController.driverTable.SelectAll(limit));
    }

    private void setupAdapter(List<DriverTable> driverDetailList) {
        // With an empty table no adapter is made, so adapter keeps its previous value (null on
        // first load) and the search listener skips filtering.
        if (!driverDetailList.isEmpty()) {
            adapter = new DriverAdapter(activity, this, driverDetailList);
            adapter.notifyDataSetChanged();
            recyclerView.setAdapter(adapter);
            // The listener is set right after construction, because a click before that would find
            // no listener in the adapter.
            adapter.setItemClickListener(this);
        }
    }

    /*
    Methods
    */

    @Override
    public void onClick(View v, int position) {
        // Drops positions outside the shown list, including -1 from a pending update, before any
        // list lookup.
        if (position < 0 || position >= adapter.driverFromFilterList.size()) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_call:
                if (!adapter.driverFromFilterList.isEmpty() && adapter.driverFromFilterList.size() > position) {

                    String phoneNumber = adapter.driverFromFilterList.get(position).getDriver_mobile();
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    // ACTION_DIAL only opens the dialer with the number filled in; the user still
                    // places the call.
                    intent.setData(Uri.parse("tel:" + phoneNumber));
                    startActivity(intent);
                }
                break;
            case R.id.iv_sms:
                // The SMS screen reads the chosen driver from the activity, so it is stored before
                // navigating.
                activity.driverFromFilter = adapter.driverFromFilterList.get(position);
                activity.toDriverSmsFragment();
                break;
            // Any other view id, in practice a tap on the row itself, opens the profile dialog.
            default:
                ShowDialogDriverProfile(position);
                break;
        }

    }

    /**
     * Shows card info, mobile number and comment of the driver at this position in the filtered
     * list. Because setCancelable(false) is set, the back key does not dismiss it, so the close
     * button is the way out.
     */
    public void ShowDialogDriverProfile(int position) {
        final Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialogshow_driver);
        dialog.setCancelable(false);

        EditText cardInfo = (EditText) dialog.findViewById(R.id.et_cardInfo);
        EditText mobile = (EditText) dialog.findViewById(R.id.et_mobile);
        EditText profile = (EditText) dialog.findViewById(R.id.et_profile);
        Button closeButton = (Button) dialog.findViewById(R.id.btnClose);

        cardInfo.setText(adapter.driverFromFilterList.get(position).getPersonalcard());
        mobile.setText(adapter.driverFromFilterList.get(position).getDriver_mobile());
        profile.setText(adapter.driverFromFilterList.get(position).getDriver_comment());

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.show();

    }

    /*
    * SearchView
    * */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_driver_list, menu);
        MenuItem searchMenu = menu.findItem(R.id.action_search);
        // Used to attach the activity's searchable configuration to the search view below.
        final SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
        if (searchMenu != null) {
            searchView = (SearchView) searchMenu.getActionView();
        }
        if (searchView != null) {
            // Lets the expanded search field take the full toolbar width instead of the default
            // cap.
            searchView.setMaxWidth(Integer.MAX_VALUE);
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
            SearchView.OnQueryTextListener queryTextListener = new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String s) {
                    // Returning false leaves submit to SearchView's default handling; filtering
                    // already happens on every text change.
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String s) {
                    // the adapter exists only once a non-empty driver list has been loaded
                    if (adapter != null) {
                        // Each keystroke starts a new filter pass over the full driver list.
                        adapter.getFilter().filter(s);
                    }
                    // Returning true marks the text change as handled by this listener.
                    return true;
                }
            };

            searchView.setOnQueryTextListener(queryTextListener);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }


}
