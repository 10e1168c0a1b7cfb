/*
 * Shows the trip events stored locally for the vehicles picked in the report filter, and offers a
 * bottom sheet from which the same selection can be sent to other report types. All shared state
 * lives on MainActivity: the trip filter, the filter and detail vehicle lists, and the
 * select-vehicle item. onCreateView binds the views, then setupInstance copies that state into
 * fields, then setupView reads the local tables through TaskController to fill the count, the
 * labels and the list. The select icon opens the multiple-vehicle picker with request code 2, and
 * its result codes 4 and 5 update the activity state before the same setup runs again. A tap on a
 * report entry copies the trip filter's group, vehicles and time range into that report's filter
 * on the activity and hands it to ReportService.
 */
package th.co.ixnovik.swr.ui.report.summary.trip.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.Calendar;
import java.util.List;

import org.parceler.Parcels;

import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.model.displaysetting.DisplaySetting;
import th.co.ixnovik.swr.model.historyevent.HistoryEvent;
import th.co.ixnovik.swr.model.reportdailyevent.ReportDailyEvent;
import th.co.ixnovik.swr.model.reportfuelgraphevent.ReportFuelGraphEvent;
import th.co.ixnovik.swr.model.reportgpslostevent.ReportGpsLostEvent;
import th.co.ixnovik.swr.model.reportharshaccelerationevent.ReportHarshAccelerationEvent;
import th.co.ixnovik.swr.model.reportharshbreakevent.ReportHarshBreakEvent;
import th.co.ixnovik.swr.model.reportidleevent.ReportIdleEvent;
import th.co.ixnovik.swr.model.reportinstationevent.ReportInStationEvent;
import th.co.ixnovik.swr.model.reportoverspeedevent.ReportOverspeedEvent;
import th.co.ixnovik.swr.model.reportptoevent.ReportPtoEvent;
import th.co.ixnovik.swr.model.reportspeedgraphevent.ReportSpeedGraphEvent;
import th.co.ixnovik.swr.model.reportstationtostationevent.ReportStationToStationEvent;
import th.co.ixnovik.swr.model.reportstopevent.ReportStopEvent;
import th.co.ixnovik.swr.model.reporttripevent.ReportTripEvent;
import th.co.ixnovik.swr.model.select.SelectVehicleItem;
import th.co.ixnovik.swr.model.user.User;
import th.co.ixnovik.swr.model.vehicle.Vehicle;
import th.co.ixnovik.swr.ui.main.MainActivity;
import th.co.ixnovik.swr.ui.report.summary.trip.detail.adapter.ReportTripDetailAdapter;
import th.co.ixnovik.swr.ui.select.vehicle.multiple.SelectMultipleVehicleActivity;
import th.co.ixnovik.swr.utils.DialogController;
import th.co.ixnovik.swr.utils.ReportService;
import th.co.ixnovik.swr.utils.TaskController;
import th.co.ixnovik.swr.utils.TimeController;

/**
 * Implements View.OnClickListener so that one onClick handles every report entry in the bottom
 * sheet, dispatching on the tapped view's id.
 */
public class ReportTripDetailFragment extends Fragment implements View.OnClickListener {
    /**
     * Host activity, cast in onAttach; every getter and setter for filters and vehicle lists goes
     * through it, so this fragment keeps no state of its own that outlives a setup pass.
     */
    private MainActivity activity;
    /**
     * Reader for the local tables, recreated in each setupInstance call; onActivityResult for
     * result code 4 uses the instance left by the previous setup pass.
     */
    private TaskController taskController;

    // Views
    private RecyclerView recyclerView;
    /**
     * Header labels: the group name, the vehicle label chosen in updateTextView, and the event
     * count with its singular or plural word.
     */
    private TextView tvGroup, tvVehicle, tvNumberOfEvent;
    private LinearLayout layoutHead;
    /**
     * Entries in the report bottom sheet; each except tv_TripReport has a case in onClick that
     * forwards the current trip filter to its report.
     */
    private TextView tv_TripReport, tv_DailyReport, tv_stop_report, tv_idle_report, tv_overspeed_report, tv_gps_lost_report, tv_pto_report
            , tv_harsh_acceleration_report, tv_harsh_break_report, tv_station_to_station_report, tv_in_station_report, tv_speed_graph_report
            , tv_fuel_graph_report, tv_battery;
    /**
     * Rebuilt by setupAdapter on every refresh rather than updated in place.
     */
    private ReportTripDetailAdapter adapter;
    /**
     * ConstraintMain is given a bottom margin in bindView so its content ends above the collapsed
     * bottom sheet.
     */
    private ConstraintLayout ConstraintMain, con_battery;
    private TextView tv_MoreReport;
    /**
     * Drives the report sheet; bindView installs a callback that snaps it back to collapsed
     * whenever the user drags it.
     */
    private BottomSheetBehavior bottomSheetBehavior;
    /**
     * Mirrors the state last requested for the sheet, so setupStateBottomSheet can toggle between
     * expanded and collapsed; the drag callback resets it to false to keep it in step.
     */
    boolean bottomSheetExpand = false;
    /**
     * Opens the vehicle picker; updateImageViewSelect shows it only when the filter list holds two
     * or more vehicles.
     */
    private ImageView ivSelect;

    // Data
    private List<Vehicle.VehicleTable> vehicleFromFilterList;
    /**
     * Vehicles returned by the picker with result code 5; when this list is non-empty and its size
     * differs from the filter list's, the screen narrows to its first vehicle.
     */
    private List<Vehicle.VehicleTable> vehicleFromDetailList;
    /**
     * Its getActivity value, "filter" or "detail", decides which source updateTextView uses for
     * the vehicle label.
     */
    private SelectVehicleItem selectVehicleItem;
    /**
     * Same object the activity holds, fetched in setupInstance; changes made to it here are also
     * written back through activity.setReportTripEventFilter.
     */
    private ReportTripEvent.ReportTripEventFilter reportTripEventFilter;

    public ReportTripDetailFragment() {
        // Required empty public constructor
    }

    /**
     * Takes no arguments because everything the screen needs is read from MainActivity at setup
     * time.
     */
    public static ReportTripDetailFragment newInstance() {
        return new ReportTripDetailFragment();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is hosted by any other activity, so
        // this screen may only be added to MainActivity.
        activity = (MainActivity) getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The container is passed only for layout parameters; false leaves attaching the view to
        // the fragment manager.
        View view = inflater.inflate(R.layout.fragment_report_trip_detail, container, false);

        // Order matters: setupInstance sets listeners on views found by bindView, and setupView
        // needs the TaskController and the fields that setupInstance loads.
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 2 is the one toSelectMultipleVehicleActivity starts the picker with;
        // results for other request codes are ignored.
        if(requestCode == 2) {
            switch (resultCode) {
                // Result code 4 carries a new filter vehicle list; the filter and its labels are
                // rebuilt, then the fields are reloaded from the activity and the whole view is
                // refreshed.
                case 4:
                    setupVehicleListFromFilter(data);
                    setupInstance();
                    setupView();
                    break;
                // Result code 5 carries a detail selection; the black box strings are rebuilt from
                // it before the same reload and refresh as code 4. Any other result code changes
                // nothing.
                case 5:
                    setupVehicleListFromDetail(data);
                    setupInstance();
                    setupView();
                    break;
            }
        }
    }

    /**
     * A null intent, such as when the picker is closed without a result, leaves the activity state
     * and the screen data untouched, though the caller still refreshes the view.
     */
    private void setupVehicleListFromFilter(Intent data) {
        if(data != null) {
            // The "vehicle" extra holds a Parceler-wrapped list, unwrapped here into VehicleTable
            // items.
            List<Vehicle.VehicleTable> vehicleList = Parcels.unwrap(data.getParcelableExtra("vehicle"));

            activity.setVehicleFromFilterList(vehicleList);
            // Runs after the list is stored on the activity, because
            // updateVehicleOnReportTripEventFilter compares against
            // activity.getVehicleFromFilterList().
            updateVehicleOnReportTripEventFilter();
        }
    }

    /**
     * Builds the trip filter's vehicle fields straight from the returned list instead of from the
     * activity's helper methods used for the filter case.
     */
    private void setupVehicleListFromDetail(Intent data) {
        if(data != null) {
            List<Vehicle.VehicleTable> vehicleList = Parcels.unwrap(data.getParcelableExtra("vehicle"));
            ReportTripEvent.ReportTripEventFilter reportTripEventFilter;
            StringBuilder blackBoxIdForServiceRequest, blackBoxIdForRecord;

            activity.setVehicleFromDetailList(vehicleList);

            // The filter is fetched from the activity here rather than taken from the field, and
            // the local name hides the field for the rest of this method.
            reportTripEventFilter = activity.getReportTripEventFilter();
            blackBoxIdForServiceRequest = new StringBuilder();
            blackBoxIdForRecord = new StringBuilder();

            // Two strings are built in one pass: for ids A, B and C the service string becomes
            // A','B','C, quote-comma-quote between ids with none at the ends, while the record
            // string is the plain concatenation ABC.
            for(int i = 0;i<vehicleList.size();i++) {
                if(i == 0) {
                    blackBoxIdForServiceRequest.append(vehicleList.get(i).getBlackBoxId());
                } else {
                    blackBoxIdForServiceRequest.append("','").append(vehicleList.get(i).getBlackBoxId());
                }

                blackBoxIdForRecord.append(vehicleList.get(i).getBlackBoxId());
            }

            reportTripEventFilter.setBlackBoxIdForServiceRequest(blackBoxIdForServiceRequest.toString());
            reportTripEventFilter.setBlackBoxIdForRecord(blackBoxIdForRecord.toString());
            // With more than one vehicle the label is the fixed English text "All Vehicles"; with
            // exactly one it is that vehicle's name.
            if(vehicleList.size() > 1) {
                reportTripEventFilter.setTruckNameOnFilter("All Vehicles");
            } else {
                reportTripEventFilter.setTruckNameOnFilter(vehicleList.get(0).getVehicleName());
            }

            // Written back so that other screens and the onClick handlers read the updated black
            // box ids and label.
            activity.setReportTripEventFilter(reportTripEventFilter);
        }
    }

    private void updateVehicleOnReportTripEventFilter() {
        // When the filter list is as long as the whole vehicle table, the selection counts as all
        // vehicles and the table-wide id strings plus the localized all-vehicle label are used;
        // otherwise the strings and names are built from the selected list.
        if(taskController.getAllItemFromVehicleTable().size() == activity.getVehicleFromFilterList().size()) {
            // Uses the reportTripEventFilter field, so setupInstance must have run at least once
            // before this method is reached.
            reportTripEventFilter.setBlackBoxIdForServiceRequest(activity.getAllBlackBoxIdForServiceRequestFromTruckTable());
            reportTripEventFilter.setTruckNameOnFilter(getString(R.string.all_vehicle));
            reportTripEventFilter.setBlackBoxIdForRecord(activity.getBlackBoxIdForItemFromTruckTable());
        } else {
            reportTripEventFilter.setBlackBoxIdForServiceRequest(activity.getAllBlackBoxIdForServiceRequestFromTruckList());
            reportTripEventFilter.setTruckNameOnFilter(activity.getAllTruckNameFromTruckList());
            reportTripEventFilter.setBlackBoxIdForRecord(activity.getBlackBoxIdForRecordFromTruckList());
        }
        // The changes go to the object the activity already holds; storing it again keeps the
        // activity as the single source for the next setupInstance.
        activity.setReportTripEventFilter(reportTripEventFilter);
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

    /**
     * Looks up every view and wires the listeners that do not depend on activity state; runs once
     * per onCreateView.
     */
    private void bindView(View view) {
        ivSelect = view.findViewById(R.id.iv_select);
        recyclerView = view.findViewById(R.id.recycler_view);
        tvGroup = view.findViewById(R.id.tv_group);
        tvVehicle = view.findViewById(R.id.tv_vehicle);
        tvNumberOfEvent = view.findViewById(R.id.tv_number_of_event);
        ConstraintMain = view.findViewById(R.id.ConstraintMain);
        tv_MoreReport = view.findViewById(R.id.tv_MoreReport);
        // A new CoordinatorLayout.LayoutParams is copied from the existing params so the margin
        // can be set; the bottom margin equals the half bottom-sheet height, which keeps the list
        // clear of the collapsed sheet.
        CoordinatorLayout.LayoutParams paramss = new CoordinatorLayout.LayoutParams(ConstraintMain.getLayoutParams());
        paramss.bottomMargin = (int) getResources().getDimension(R.dimen.halfbottom_sheet_height);
        ConstraintMain.setLayoutParams(paramss);

        // The sheet_report view must be a child of a CoordinatorLayout with a BottomSheetBehavior,
        // or BottomSheetBehavior.from throws.
        bottomSheetBehavior = BottomSheetBehavior.from(view.findViewById(R.id.sheet_report));
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Dragging is cancelled at once by forcing the collapsed state, so the sheet opens
                // only by tapping layoutHead; the flag is cleared so the next tap expands it
                // again.
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    bottomSheetExpand = false;
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });

       layoutHead = view.findViewById(R.id.layout_head);
        tv_TripReport = view.findViewById(R.id.tv_TripReport);
        tv_DailyReport = view.findViewById(R.id.tv_DailyReport);
        tv_stop_report = view.findViewById(R.id.tv_stop_report);
        tv_idle_report = view.findViewById(R.id.tv_idle_report);
        tv_overspeed_report = view.findViewById(R.id.tv_overspeed_report);
        tv_gps_lost_report = view.findViewById(R.id.tv_gps_lost_report);
        tv_pto_report = view.findViewById(R.id.tv_pto_report);
        tv_harsh_acceleration_report = view.findViewById(R.id.tv_harsh_acceleration_report);
        tv_harsh_break_report = view.findViewById(R.id.tv_harsh_break_report);
        tv_station_to_station_report = view.findViewById(R.id.tv_station_to_station_report);
        tv_in_station_report = view.findViewById(R.id.tv_in_station_report);
        tv_speed_graph_report = view.findViewById(R.id.tv_speed_graph_report);
        tv_fuel_graph_report = view.findViewById(R.id.tv_fuel_graph_report);
        tv_battery = view.findViewById(R.id.tv_battery);

        tv_battery.setOnClickListener(this);
        tv_TripReport.setOnClickListener(this);
        tv_DailyReport.setOnClickListener(this);
        tv_stop_report.setOnClickListener(this);
        tv_idle_report.setOnClickListener(this);
        tv_overspeed_report.setOnClickListener(this);
        tv_gps_lost_report.setOnClickListener(this);
        tv_pto_report.setOnClickListener(this);
        tv_harsh_acceleration_report.setOnClickListener(this);
        tv_harsh_break_report.setOnClickListener(this);
        tv_station_to_station_report.setOnClickListener(this);
        tv_in_station_report.setOnClickListener(this);
        tv_speed_graph_report.setOnClickListener(this);
        tv_fuel_graph_report.setOnClickListener(this);

        // Marks the trip report entry as the current report in the sheet; the other entries keep
        // their layout background.
        tv_TripReport.setBackground(getResources().getDrawable(R.drawable.selected_state));
    }

    /**
     * Toggles the sheet: with the flag false a tap expands it and sets the flag, and the next tap
     * collapses it and clears the flag.
     */
    private void setupStateBottomSheet() {
        if (bottomSheetExpand) {
            bottomSheetExpand = false;
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else {
            bottomSheetExpand = true;
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    /**
     * Reloads every data field from the activity, so it must run again after the activity state
     * changes, as onActivityResult does.
     */
    private void setupInstance() {
        // A new TaskController on each pass; updateVehicleOnReportTripEventFilter reads from
        // whichever instance this leaves in the field.
        taskController = new TaskController();
        reportTripEventFilter = activity.getReportTripEventFilter();
        vehicleFromFilterList = activity.getVehicleFromFilterList();
        selectVehicleItem = activity.getSelectVehicleItem();
        vehicleFromDetailList = activity.getVehicleFromDetailList();

        // Listeners are set again on every pass; each call replaces the previous listener on the
        // same view.
        ivSelect.setOnClickListener(v -> toSelectMultipleVehicleActivity());

        layoutHead.setOnClickListener(v -> setupStateBottomSheet());
    }

    /**
     * Hides the battery entry unless the logged-in user's first display setting has the battery
     * flag on, then refreshes the toolbar, the list layout and the data.
     */
    private void setupView() {
        User.UserTable userTable = taskController.getItemFromUserTable();
        List<DisplaySetting.DisplayUserSetting>displayUserSetting =  taskController.tkDisplaySetting.getDisplayUserSetting(activity,userTable.getUserLogIn());
        // An empty settings list is handled as battery off; with several entries only the first is
        // read.
        if(displayUserSetting.size() > 0) {
            if(!displayUserSetting.get(0).getBattery()){
                // The visibility is only ever set to GONE here, never back to visible, so once
                // hidden the entry stays hidden for the lifetime of this view.
                tv_battery.setVisibility(View.GONE);
            }
        }else {
            tv_battery.setVisibility(View.GONE);
        }
        updateToolbar();
        setRecyclerView();
        updateView();

    }

    private void updateToolbar() {
        // The toolbar is owned by MainActivity, so each setup pass sets its title to the trip
        // report string.
        activity.setupTitleToolbar(getString(R.string.trip_report));
    }

    private void setRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());

        // setHasFixedSize tells RecyclerView that item changes do not alter its own size, letting
        // it skip a re-layout of itself when the adapter content changes.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(manager);
    }

    /**
     * Fills the labels, decides whether the picker icon shows, then binds the list; the labels and
     * the list use the same vehicle test, so they describe the same rows.
     */
    private void updateView() {
        updateTextView();
        updateImageViewSelect();

        setupAdapter();
    }

    private void updateTextView() {
        List<ReportTripEvent.ReportTripEventTable> reportTripEventTables;
        String events, numberOfEvent;


        // A non-empty detail list whose size differs from the filter list means one vehicle was
        // chosen from a larger selection, so only the first detail vehicle's rows are counted.
        if(!vehicleFromDetailList.isEmpty() && (vehicleFromDetailList.size() != vehicleFromFilterList.size())) {
            reportTripEventTables = taskController.getAllItemFromReportTripEventTableByBlackBoxId(vehicleFromDetailList.get(0).getBlackBoxId());
            // The plural word is picked from the raw row count before the adjustment below.
            events = reportTripEventTables.size() > 1 ? getString(R.string.events) : getString(R.string.event);

            if(reportTripEventTables.size() > 0) {
                // One row is left out of the displayed count for this query; for example 5 rows
                // show as 4 with the plural word.
                numberOfEvent = String.valueOf(reportTripEventTables.size() - 1);
                tvNumberOfEvent.setText(String.format("%s %s", numberOfEvent , events));
            } else {
                // With no rows the count shows 0.
                tvNumberOfEvent.setText(String.format("%s %s", "0", events));
            }
        } else {
            // Otherwise the count covers the whole table through the query that leaves out summary
            // rows, shown at its full size.
            reportTripEventTables = taskController.getAllItemFromReportTripEventTableNoSummary();
            events = reportTripEventTables.size() > 1 ? getString(R.string.events) : getString(R.string.event);
            numberOfEvent = String.valueOf(reportTripEventTables.size());

            // With zero rows the count label is not set here and keeps whatever text it had.
            if(reportTripEventTables.size() > 0) {
                tvNumberOfEvent.setText(String.format("%s %s", numberOfEvent, events));
            }
        }

        tvGroup.setText(reportTripEventFilter.getGroupName());

        // A select item from the filter screen shows the filter's vehicle label; from the picker
        // it shows the filter's label when every vehicle is still included, else the first detail
        // vehicle's name. Any other value leaves the label unchanged.
        if(selectVehicleItem.getActivity().equals("filter")) {
            tvVehicle.setText(reportTripEventFilter.getTruckNameOnFilter());
        } else if(selectVehicleItem.getActivity().equals("detail")) {
            if(vehicleFromDetailList.size() == vehicleFromFilterList.size()) {
                tvVehicle.setText(reportTripEventFilter.getTruckNameOnFilter());
            } else {
                tvVehicle.setText(vehicleFromDetailList.get(0).getVehicleName());
            }
        }
    }

    private void updateImageViewSelect() {
        // Choosing among vehicles only makes sense with several, so the icon hides with zero or
        // one filter vehicle; for example 1 hides it and 3 shows it.
        if(vehicleFromFilterList.size() < 2) {
            ivSelect.setVisibility(View.GONE);
        } else {
            ivSelect.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Selects the rows with the same test as updateTextView, so the list and the count refer to
     * the same vehicle selection.
     */
    private void setupAdapter() {
        List<ReportTripEvent.ReportTripEventTable> reportTripEventTables;

        if(!vehicleFromDetailList.isEmpty() && (vehicleFromDetailList.size() != vehicleFromFilterList.size())) {
            reportTripEventTables = taskController.getAllItemFromReportTripEventTableByBlackBoxId(vehicleFromDetailList.get(0).getBlackBoxId());
        } else {
            // Otherwise the rows come from the filter's record string, which
            // setupVehicleListFromDetail builds as all black box ids joined with no separator.
            reportTripEventTables = taskController.getAllItemFromReportTripEventTableByBlackBoxId(reportTripEventFilter.getBlackBoxIdForRecord());
        }

        // With no rows, an error dialog is shown and the recycler view's adapter is cleared.
        if(!reportTripEventTables.isEmpty()) {
            // The adapter receives this fragment as well as the rows.
            adapter = new ReportTripDetailAdapter(this , reportTripEventTables);
            adapter.notifyDataSetChanged();
            recyclerView.setAdapter(adapter);
        } else {
            // Clearing the adapter removes the previous vehicle's rows, so an empty result never
            // leaves stale data on screen.
            recyclerView.setAdapter(null);
            DialogController.displayErrorDialog(getContext(), "no_data_available", getString(R.string.no_data_available));
        }
    }


    /**
     * Opens the multiple-vehicle picker in detail mode; its answer comes back through
     * onActivityResult under request code 2.
     */
    private void toSelectMultipleVehicleActivity() {
        Intent intent;

        // Set select vehicle item
        selectVehicleItem = new SelectVehicleItem("detail", reportTripEventFilter.getGroupId(), reportTripEventFilter.getBlackBoxIdForRecord());
        // Storing the item and the current filter list on the activity first keeps the activity
        // state in step with what the picker receives.
        activity.setSelectVehicleItem(selectVehicleItem);
        activity.setVehicleFromFilterList(vehicleFromFilterList);

        // Transition
        intent = new Intent(getContext(), SelectMultipleVehicleActivity.class);
        // The picker gets two Parceler-wrapped extras: the select item under "filter" and the full
        // filter vehicle list under "detail".
        intent.putExtra("filter", Parcels.wrap(selectVehicleItem));
        intent.putExtra("detail", Parcels.wrap(activity.getVehicleFromFilterList()));
        // The request code 2 must match the check in onActivityResult, or the picker's result is
        // dropped.
        startActivityForResult(intent, 2);
    }

    /**
     * Each case fills the target report's filter held by the activity from the current trip
     * filter, stores it back, then asks ReportService to fetch that report; a view id with no
     * case, such as the trip report entry, does nothing.
     */
    @Override
    public void onClick(View v) {
        // Read fresh from the activity on each tap, so any change made by onActivityResult is
        // already included.
        ReportTripEvent.ReportTripEventFilter reportTripEventFilter = activity.getReportTripEventFilter() ;
        Calendar calendar = Calendar.getInstance();

        switch (v.getId()) {
            case R.id.tv_battery:
                // The battery report reuses the comma-quoted service id string and the filter's
                // vehicle label, so it covers the same vehicles as this trip list.
                HistoryEvent.BatteryReportFilter batteryReportFilter = activity.getBatteryReportFilter() ;

                batteryReportFilter.setGroupId(reportTripEventFilter.getGroupId());
                batteryReportFilter.setGroupName(reportTripEventFilter.getGroupName());
                batteryReportFilter.setBlackBoxId(reportTripEventFilter.getBlackBoxIdForServiceRequest());
                batteryReportFilter.setVehicleName(reportTripEventFilter.getTruckNameOnFilter());
                batteryReportFilter.setStartDateTimeUnixEpoch(reportTripEventFilter.getStartDateTimeUnixEpoch());
                batteryReportFilter.setEndDateTimeUnixEpoch(reportTripEventFilter.getEndDateTimeUnixEpoch());
                // The three date labels are all formatted from the start time only, one per
                // language id: default, th and en.
                batteryReportFilter.setSelectDateFormatDefault(TimeController.unixEpochToDateTimeByLanguageId("default" , reportTripEventFilter.getStartDateTimeUnixEpoch()));
                batteryReportFilter.setSelectDateFormatThai(TimeController.unixEpochToDateTimeByLanguageId("th" , reportTripEventFilter.getStartDateTimeUnixEpoch()));
                batteryReportFilter.setSelectDateFormatEnglish(TimeController.unixEpochToDateTimeByLanguageId("en" , reportTripEventFilter.getStartDateTimeUnixEpoch()));


                activity.setBatteryReportFilter(batteryReportFilter);

                // The request is handed off with both the activity and a context; its result is
                // handled by ReportService and the activity.
                ReportService.callServiceReportBattery(activity, getContext(), batteryReportFilter);
                break;
            case R.id.tv_DailyReport:
                // The daily report copies the same group, vehicles, time range and three date
                // labels as the battery report, with no extra condition.
                ReportDailyEvent.ReportDailyEventFilter reportDailyEventFilter = activity.getReportDailyEventFilter() ;

                reportDailyEventFilter.setGroupId(reportTripEventFilter.getGroupId());
                reportDailyEventFilter.setGroupName(reportTripEventFilter.getGroupName());
                reportDailyEventFilter.setBlackBoxId(reportTripEventFilter.getBlackBoxIdForServiceRequest());
                reportDailyEventFilter.setVehicleName(reportTripEventFilter.getTruckNameOnFilter());
                reportDailyEventFilter.setStartDateTimeUnixEpoch(reportTripEventFilter.getStartDateTimeUnixEpoch());
                reportDailyEventFilter.setEndDateTimeUnixEpoch(reportTripEventFilter.getEndDateTimeUnixEpoch());
                reportDailyEventFilter.setSelectDateFormatDefault(TimeController.unixEpochToDateTimeByLanguageId("default" , reportTripEventFilter.getStartDateTimeUnixEpoch()));
                reportDailyEventFilter.setSelectDateFormatThai(TimeController.unixEpochToDateTimeByLanguageId("th" , reportTripEventFilter.getStartDateTimeUnixEpoch()));
                reportDailyEventFilter.setSelectDateFormatEnglish(TimeController.unixEpochToDateTimeByLanguageId("en" , reportTripEventFilter.getStartDateTimeUnixEpoch()));

                activity.setReportDailyEventFilter(reportDailyEventFilter);

                ReportService.callServiceReportDaily(activity, getContext(), reportDailyEventFilter);
                break;
            case R.id.tv_stop_report:
                ReportStopEvent.ReportStopEventFilter reportStopEventFilter = activity.getReportStopEventFilter();

                reportStopEventFilter.setGroupId(reportTripEventFilter.getGroupId());
                reportStopEventFilter.setGroupName(reportTripEventFilter.getGroupName());
                reportStopEventFilter.setBlackBoxId(reportTripEventFilter.getBlackBoxIdForServiceRequest());
                reportStopEventFilter.setVehicleName(reportTripEventFilter.getTruckNameOnFilter());
                reportStopEventFilter.setStartDateTimeUnixEpoch(reportTripEventFilter.getStartDateTimeUnixEpoch());
                reportStopEventFilter.setEndDateTimeUnixEpoch(reportTripEventFilter.getEndDateTimeUnixEpoch());
                // The stop, idle and overspeed reports also set condition "0", which is not part
                // of the trip filter.
                reportStopEventFilter.setCondition("0");
                reportStopEventFilter.setSelectDateFormatDefault(TimeController.unixEpochToDateTimeByLanguageId("default" , reportTripEventFilter.getStartDateTimeUnixEpoch()));
                reportStopEventFilter.setSelectDateFormatThai(TimeController.unixEpochToDateTimeByLanguageId("th" , reportTripEventFilter.getStartDateTimeUnixEpoch()));
                reportStopEventFilter.setSelectDateFormatEnglish(TimeController.unixEpochToDateTimeByLanguageId("en" , reportTripEventFilter.getStartDateTimeUnixEpoch()));

                activity.setReportStopEventFilter(reportStopEventFilter);

                ReportService.callServiceReportStop(activity, getContext(), reportStopEventFilter);
                break;
            case R.id.tv_idle_report:
                // Idle follows the stop report exactly, including condition "0" and the three date
                // labels taken from the start time.
                ReportIdleEvent.ReportIdleEventFilter reportIdleEventFilter = activity.getReportIdleEventFilter();

                reportIdleEventFilter.setGroupId(reportTripEventFilter.getGroupId());
                reportIdleEventFilter.setGroupName(reportTripEventFilter.getGroupName());
                reportIdleEventFilter.setBlackBoxId(reportTripEventFilter.getBlackBoxIdForServiceRequest());
                reportIdleEventFilter.setVehicleName(reportTripEventFilter.getTruckNameOnFilter());
                reportIdleEventFilter.setStartDateTimeUnixEpoch(reportTripEventFilter.getStartDateTimeUnixEpoch());
                reportIdleEventFilter.setEndDateTimeUnixEpoch(reportTripEventFilter.getEndDateTimeUnixEpoch());
                reportIdleEventFilter.setCondition("0");
                reportIdleEventFilter.setSelectDateFormatDefault(TimeController.unixEpochToDateTimeByLanguageId("default" , reportTripEventFilter.getStartDateTimeUnixEpoch()));
                reportIdleEventFilter.setSelectDateFormatThai(TimeController.unixEpochToDateTimeByLanguageId("th" , reportTripEventFilter.getStartDateTimeUnixEpoch()));
                reportIdleEventFilter.setSelectDateFormatEnglish(TimeController.unixEpochToDateTimeByLanguageId("en" , reportTripEventFilter.getStartDateTimeUnixEpoch()));

                activity.setReportIdleEventFilter(reportIdleEventFilter);

                ReportService.callServiceReportIdle(activity, getContext(), reportIdleEventFilter);
                break;
            case R.id.tv_overspeed_report:
                // Overspeed follows the same pattern as stop and idle, with condition "0".
                ReportOverspeedEvent.ReportOverspeedEventFilter reportOverspeedEventFilter = activity.getReportOverspeedEventFilter();

                reportOverspeedEventFilter.setGroupId(reportTripEventFilter.getGroupId());
                reportOverspeedEventFilter.setGroupName(reportTripEventFilter.getGroupName());
                reportOverspeedEventFilter.setBlackBoxId(reportTripEventFilter.getBlackBoxIdForServiceRequest());
                reportOverspeedEventFilter.setVehicleName(reportTripEventFilter.getTruckNameOnFilter());
                reportOverspeedEventFilter.setStartDateTimeUnixEpoch(reportTripEventFilter.getStartDateTimeUnixEpoch());
                reportOverspeedEventFilter.setEndDateTimeUnixEpoch(reportTripEventFilter.getEndDateTimeUnixEpoch());
                reportOverspeedEventFilter.setCondition("0");
                reportOverspeedEventFilter.setSelectDateFormatDefault(TimeController.unixEpochToDateTimeByLanguageId("default" , reportTripEventFilter.getStartDateTimeUnixEpoch()));
                reportOverspeedEventFilter.setSelectDateFormatThai(TimeController.unixEpochToDateTimeByLanguageId("th" , reportTripEventFilter.getStartDateTimeUnixEpoch()));
                reportOverspeedEventFilter.setSelectDateFormatEnglish(TimeController.unixEpochToDateTimeByLanguageId("en" , reportTripEventFilter.getStartDateTimeUnixEpoch()));

                activity.setReportOverspeedEventFilter(reportOverspeedEventFilter);

                ReportService.callServiceReportOverspeed(activity, getContext(), reportOverspeedEventFilter);
                break;
            case R.id.tv_gps_lost_report:
                // GPS-lost copies group, vehicles, range and date labels, with no condition value.
                ReportGpsLostEvent.ReportGpsLostEventFilter reportGpsLostEventFilter = activity.getReportGpsLostEventFilter();

                reportGpsLostEventFilter.setGroupId(reportTripEventFilter.getGroupId());
                reportGpsLostEventFilter.setGroupName(reportTripEventFilter.getGroupName());
                reportGpsLostEventFilter.setBlackBoxId(reportTripEventFilter.getBlackBoxIdForServiceRequest());
                reportGpsLostEventFilter.setVehicleName(reportTripEventFilter.getTruckNameOnFilter());
                reportGpsLostEventFilter.setStartDateTimeUnixEpoch(reportTripEventFilter.getStartDateTimeUnixEpoch());
                reportGpsLostEventFilter.setEndDateTimeUnixEpoch(reportTripEventFilter.getEndDateTimeUnixEpoch());
                reportGpsLostEventFilter.setSelectDateFormatDefault(TimeController.unixEpochToDateTimeByLanguageId("default" , reportTripEventFilter.getStartDateTimeUnixEpoch()));
                reportGpsLostEventFilter.setSelectDateFormatThai(TimeController.unixEpochToDateTimeByLanguageId("th" , reportTripEventFilter.getStartDateTimeUnixEpoch()));
                reportGpsLostEventFilter.setSelectDateFormatEnglish(TimeController.unixEpochToDateTimeByLanguageId("en" , reportTripEventFilter.getStartDateTimeUnixEpoch()));

                activity.setReportGpsLostEventFilter(reportGpsLostEventFilter);

                ReportService.callServiceReportGpsLost(activity, getContext(), reportGpsLostEventFilter);
                break;
            case R.id.tv_pto_report:
                // PTO follows the GPS-lost pattern: the shared fields and the three date labels,
                // without a condition.
                ReportPtoEvent.ReportPtoEventFilter reportPtoEventFilter = activity.getReportPtoEventFilter();

                reportPtoEventFilter.setGroupId(reportTripEventFilter.getGroupId());
                reportPtoEventFilter.setGroupName(reportTripEventFilter.getGroupName());
                reportPtoEventFilter.setBlackBoxId(reportTripEventFilter.getBlackBoxIdForServiceRequest());
                reportPtoEventFilter.setVehicleName(reportTripEventFilter.getTruckNameOnFilter());
                reportPtoEventFilter.setStartDateTimeUnixEpoch(reportTripEventFilter.getStartDateTimeUnixEpoch());
                reportPtoEventFilter.setEndDateTimeUnixEpoch(reportTripEventFilter.getEndDateTimeUnixEpoch());
                reportPtoEventFilter.setSelectDateFormatDefault(TimeController.unixEpochToDateTimeByLanguageId("default" , reportTripEventFilter.getStartDateTimeUnixEpoch()));
                reportPtoEventFilter.setSelectDateFormatThai(TimeController.unixEpochToDateTimeByLanguageId("th" , reportTripEventFilter.getStartDateTimeUnixEpoch()));
                reportPtoEventFilter.setSelectDateFormatEnglish(TimeController.unixEpochToDateTimeByLanguageId("en" , reportTripEventFilter.getStartDateTimeUnixEpoch()));

                activity.setReportPtoEventFilter(reportPtoEventFilter);

                ReportService.callServiceReportPto(activity, getContext(), reportPtoEventFilter);
                break;
            case R.id.tv_harsh_acceleration_report:
                // The harsh acceleration report follows the same pattern; its service call uses
                // the short name callServiceReportHa.
                ReportHarshAccelerationEvent.ReportHarshAccelerationEventFilter reportHarshAccelerationEventFilter = activity.getReportHarshAccelerationEventFilter();

                reportHarshAccelerationEventFilter.setGroupId(reportTripEventFilter.getGroupId());
                reportHarshAccelerationEventFilter.setGroupName(reportTripEventFilter.getGroupName());
                reportHarshAccelerationEventFilter.setBlackBoxId(reportTripEventFilter.getBlackBoxIdForServiceRequest());
                reportHarshAccelerationEventFilter.setVehicleName(reportTripEventFilter.getTruckNameOnFilter());
                reportHarshAccelerationEventFilter.setStartDateTimeUnixEpoch(reportTripEventFilter.getStartDateTimeUnixEpoch());
                reportHarshAccelerationEventFilter.setEndDateTimeUnixEpoch(reportTripEventFilter.getEndDateTimeUnixEpoch());
                reportHarshAccelerationEventFilter.setSelectDateFormatDefault(TimeController.unixEpochToDateTimeByLanguageId("default" , reportTripEventFilter.getStartDateTimeUnixEpoch()));
                reportHarshAccelerationEventFilter.setSelectDateFormatThai(TimeController.unixEpochToDateTimeByLanguageId("th" , reportTripEventFilter.getStartDateTimeUnixEpoch()));
                reportHarshAccelerationEventFilter.setSelectDateFormatEnglish(TimeController.unixEpochToDateTimeByLanguageId("en" , reportTripEventFilter.getStartDateTimeUnixEpoch()));

                activity.setReportHarshAccelerationEventFilter(reportHarshAccelerationEventFilter);

                ReportService.callServiceReportHa(activity, getContext(), reportHarshAccelerationEventFilter);
                break;
            case R.id.tv_harsh_break_report:
                // The harsh brake report matches harsh acceleration and is sent through
                // callServiceReportHb.
                ReportHarshBreakEvent.ReportHarshBreakEventFilter reportHarshBreakEventFilter = activity.getReportHarshBreakEventFilter();

                reportHarshBreakEventFilter.setGroupId(reportTripEventFilter.getGroupId());
                reportHarshBreakEventFilter.setGroupName(reportTripEventFilter.getGroupName());
                reportHarshBreakEventFilter.setBlackBoxId(reportTripEventFilter.getBlackBoxIdForServiceRequest());
                reportHarshBreakEventFilter.setVehicleName(reportTripEventFilter.getTruckNameOnFilter());
                reportHarshBreakEventFilter.setStartDateTimeUnixEpoch(reportTripEventFilter.getStartDateTimeUnixEpoch());
                reportHarshBreakEventFilter.setEndDateTimeUnixEpoch(reportTripEventFilter.getEndDateTimeUnixEpoch());
                reportHarshBreakEventFilter.setSelectDateFormatDefault(TimeController.unixEpochToDateTimeByLanguageId("default" , reportTripEventFilter.getStartDateTimeUnixEpoch()));
                reportHarshBreakEventFilter.setSelectDateFormatThai(TimeController.unixEpochToDateTimeByLanguageId("th" , reportTripEventFilter.getStartDateTimeUnixEpoch()));
                reportHarshBreakEventFilter.setSelectDateFormatEnglish(TimeController.unixEpochToDateTimeByLanguageId("en" , reportTripEventFilter.getStartDateTimeUnixEpoch()));

                activity.setReportHarshBreakEventFilter(reportHarshBreakEventFilter);

                ReportService.callServiceReportHb(activity, getContext(), reportHarshBreakEventFilter);
                break;
            case R.id.tv_station_to_station_report:
                // The station-to-station filter gets only group, vehicles and time range; no date
                // labels or condition are set here, so it keeps whatever values it held before.
                ReportStationToStationEvent.ReportStationToStationEventFilter reportStationToStationEventFilter = activity.getReportStationToStationEventFilter();

                reportStationToStationEventFilter.setGroupId(reportTripEventFilter.getGroupId());
                reportStationToStationEventFilter.setGroupName(reportTripEventFilter.getGroupName());
                reportStationToStationEventFilter.setBlackBoxId(reportTripEventFilter.getBlackBoxIdForServiceRequest());
                reportStationToStationEventFilter.setVehicleName(reportTripEventFilter.getTruckNameOnFilter());
                reportStationToStationEventFilter.setStartDateTimeUnixEpoch(reportTripEventFilter.getStartDateTimeUnixEpoch());
                reportStationToStationEventFilter.setEndDateTimeUnixEpoch(reportTripEventFilter.getEndDateTimeUnixEpoch());

                activity.setReportStationToStationEventFilter(reportStationToStationEventFilter);

                ReportService.callServiceReportStationToStation(activity, getContext(), reportStationToStationEventFilter);
                break;
            case R.id.tv_in_station_report:
                // The in-station report is opened across every station: the type and station ids
                // are set to "all" and the matching localized labels are written alongside.
                ReportInStationEvent.ReportInStationEventFilter reportInStationEventFilter = activity.getReportInStationEventFilter();

                reportInStationEventFilter.setGroupId(reportTripEventFilter.getGroupId());
                reportInStationEventFilter.setGroupName(reportTripEventFilter.getGroupName());
                reportInStationEventFilter.setBlackBoxId(reportTripEventFilter.getBlackBoxIdForServiceRequest());
                reportInStationEventFilter.setVehicleName(reportTripEventFilter.getTruckNameOnFilter());
                reportInStationEventFilter.setStartDateTimeUnixEpoch(reportTripEventFilter.getStartDateTimeUnixEpoch());
                reportInStationEventFilter.setEndDateTimeUnixEpoch(reportTripEventFilter.getEndDateTimeUnixEpoch());
                reportInStationEventFilter.setStationTypeId("all");
                reportInStationEventFilter.setStationId("all");
                reportInStationEventFilter.setStationTypeName(getString(R.string.all_station_types));
                reportInStationEventFilter.setStationName(getString(R.string.all_stations));

                activity.setReportInStationEventFilter(reportInStationEventFilter);

                ReportService.callServiceReportInStation(activity, getContext(), reportInStationEventFilter);
                break;
            case R.id.tv_speed_graph_report:
                // The speed graph gets only group, vehicles and time range, the same fields as
                // station-to-station.
                ReportSpeedGraphEvent.ReportSpeedGraphEventFilter reportSpeedGraphEventFilter = activity.getReportSpeedGraphEventFilter();

                reportSpeedGraphEventFilter.setGroupId(reportTripEventFilter.getGroupId());
                reportSpeedGraphEventFilter.setGroupName(reportTripEventFilter.getGroupName());
                reportSpeedGraphEventFilter.setBlackBoxId(reportTripEventFilter.getBlackBoxIdForServiceRequest());
                reportSpeedGraphEventFilter.setVehicleName(reportTripEventFilter.getTruckNameOnFilter());
                reportSpeedGraphEventFilter.setStartDateTimeUnixEpoch(reportTripEventFilter.getStartDateTimeUnixEpoch());
                reportSpeedGraphEventFilter.setEndDateTimeUnixEpoch(reportTripEventFilter.getEndDateTimeUnixEpoch());

                activity.setReportSpeedGraphEventFilter(reportSpeedGraphEventFilter);

                ReportService.callServiceReportSpeedGraph(activity, getContext(), reportSpeedGraphEventFilter);
                break;
            case R.id.tv_fuel_graph_report:
                // The fuel graph follows the speed graph: group, vehicles and time range, then the
                // service call.
                ReportFuelGraphEvent.ReportFuelGraphEventFilter reportFuelGraphEventFilter = activity.getReportFuelGraphEventFilter();

                reportFuelGraphEventFilter.setGroupId(reportTripEventFilter.getGroupId());
                reportFuelGraphEventFilter.setGroupName(reportTripEventFilter.getGroupName());
                reportFuelGraphEventFilter.setBlackBoxId(reportTripEventFilter.getBlackBoxIdForServiceRequest());
                reportFuelGraphEventFilter.setVehicleName(reportTripEventFilter.getTruckNameOnFilter());
                reportFuelGraphEventFilter.setStartDateTimeUnixEpoch(reportTripEventFilter.getStartDateTimeUnixEpoch());
                reportFuelGraphEventFilter.setEndDateTimeUnixEpoch(reportTripEventFilter.getEndDateTimeUnixEpoch());

                activity.setReportFuelGraphEventFilter(reportFuelGraphEventFilter);

                ReportService.callServiceReportFuelGraph(activity, getContext(), reportFuelGraphEventFilter);
                break;
        }
    }
}
