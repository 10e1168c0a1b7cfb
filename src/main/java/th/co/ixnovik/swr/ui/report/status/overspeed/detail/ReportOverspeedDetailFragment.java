/*
 * Shows the overspeed events recorded for one vehicle on one selected day and lets the user jump
 * to another report for the same vehicle and time range. When the view is created it reads the
 * overspeed filter held by the hosting MainActivity and queries the local event table by the
 * filter's date. It then fills the header texts, including a summed total time, and lists the rows
 * in a RecyclerView. A bottom sheet of report links opens and closes only by tapping its head,
 * because any drag is forced straight back to collapsed. Tapping a link copies the filter's group,
 * vehicle and time range into that report's filter on the activity and calls the matching
 * ReportService method, while tapping a row hands that event to the activity's map screen.
 */
package th.co.ixnovik.swr.ui.report.status.overspeed.detail;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.Calendar;
import java.util.List;

import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.model.displaysetting.DisplaySetting;
import th.co.ixnovik.swr.model.historyevent.HistoryEvent;
import th.co.ixnovik.swr.model.report.ReportMap;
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
import th.co.ixnovik.swr.ui.main.MainActivity;
import th.co.ixnovik.swr.ui.report.status.overspeed.detail.adapter.ReportOverspeedDetailAdapter;
import th.co.ixnovik.swr.utils.ItemClickListener;
import th.co.ixnovik.swr.utils.ReportService;
import th.co.ixnovik.swr.utils.TaskController;
import th.co.ixnovik.swr.utils.TimeController;

/**
 * Acts both as the click listener for the report links, through onClick(View), and as the
 * adapter's row listener, through onClick(View, int), so both overloads route through this one
 * instance.
 */
public class ReportOverspeedDetailFragment extends Fragment implements View.OnClickListener, ItemClickListener {

    /**
     * Created in setupInstance; every event-table query, the user-table reads and the
     * display-setting lookup go through it.
     */
    private TaskController taskController;
    /**
     * Set in onAttach by casting the host; it holds the overspeed filter this screen reads and the
     * other reports' filters that onClick(View) writes back.
     */
    private MainActivity activity;
    /**
     * Read once in setupInstance from the user table; it decides whether the toolbar shows the
     * Thai or the English date string.
     */
    private String languageId;
    /**
     * Taken from the activity in setupInstance; its default-format date is the key for every
     * event-table query here. The header and list are filled only once, during onCreateView, so
     * later changes to the filter do not redraw them.
     */
    private ReportOverspeedEvent.ReportOverspeedEventFilter reportOverspeedEventFilter;

    private RecyclerView recyclerView;
    private ReportOverspeedDetailAdapter adapter;
    /**
     * Header texts, filled once by updateTextView.
     */
    private TextView tvGroup, tvVehicle, tvNumberOfEvent, tvTotalTimeSummary;
    private ConstraintLayout con_battery, ConstraintMain;
    /**
     * Drives the sheet_report view; its state is set by setupStateBottomSheet and by the drag
     * callback registered in bindView.
     */
    private BottomSheetBehavior bottomSheetBehavior;
    /**
     * The sheet's tap target, wired in setupInstance to toggle the sheet open and closed.
     */
    private LinearLayout layoutHead;
    /**
     * Report links inside the sheet; each click is told apart by view id in onClick(View).
     */
    private TextView tv_TripReport, tv_DailyReport, tv_stop_report, tv_idle_report, tv_overspeed_report,
            tv_gps_lost_report, tv_pto_report, tv_harsh_acceleration_report, tv_harsh_break_report;
    private TextView tv_station_to_station_report, tv_in_station_report, tv_speed_graph_report, tv_fuel_graph_report,tv_battery;
    private TextView tv_MoreReport;
    /**
     * Holds the state last requested through the head tap or forced by a drag. It starts false,
     * so the first tap expands the sheet.
     */
    boolean bottomSheetExpand = false;

    /**
     * Takes no arguments; everything the screen shows comes from the activity's filter at the time
     * the view is created.
     */
    public static ReportOverspeedDetailFragment newInstance() {
        return new ReportOverspeedDetailFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (MainActivity) getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_report_overspeed_detail, container, false);
        // The order matters: bindView finds layoutHead and tv_battery, which setupInstance and
        // setupView use; setupInstance creates taskController and reads the filter that setupView
        // and setupAdapter need; setupView installs the layout manager before setupAdapter
        // attaches the adapter.
        bindView(view);
        setupInstance();
        setupView();
        setupAdapter();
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

    /**
     * Finds the views, reserves space at the bottom of the main area, makes the sheet refuse
     * drags, and registers this fragment as the listener of the report links.
     */
    private void bindView(View view) {
        recyclerView = view.findViewById(R.id.recycler_view);
        tvGroup = view.findViewById(R.id.tv_group);
        tvVehicle = view.findViewById(R.id.tv_vehicle);
        tvNumberOfEvent = view.findViewById(R.id.tv_number_of_event);
        tvTotalTimeSummary = view.findViewById(R.id.tv_total_time_summary);


        ConstraintMain = view.findViewById(R.id.ConstraintMain);
        tv_MoreReport = view.findViewById(R.id.tv_MoreReport);
        // Only width and height are carried over, because getLayoutParams() is typed as
        // ViewGroup.LayoutParams and so that constructor overload is chosen; any margins from the
        // layout file start again at zero before the bottom margin is set.
        CoordinatorLayout.LayoutParams layoutParams = new CoordinatorLayout.LayoutParams(ConstraintMain.getLayoutParams());
        // getDimension returns pixels as a float and the int cast truncates it, so a value of
        // 120.75 becomes a margin of 120 pixels.
        layoutParams.bottomMargin = (int) getResources().getDimension(R.dimen.halfbottom_sheet_height);
        ConstraintMain.setLayoutParams(layoutParams);

        View sheetReport = view.findViewById(R.id.sheet_report);
        // BottomSheetBehavior.from throws IllegalArgumentException unless sheet_report is a direct
        // child of a CoordinatorLayout and carries a bottom-sheet behavior.
        bottomSheetBehavior = BottomSheetBehavior.from(sheetReport);
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    bottomSheetExpand = false;
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {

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
        tv_battery=view.findViewById(R.id.tv_battery);


        // All the links share this fragment as their listener; onClick(View) tells them apart by
        // view id.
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


        // Marks the overspeed link as the current report; its case in onClick(View) does nothing.
        tv_overspeed_report.setBackground(getResources().getDrawable(R.drawable.selected_state));
    }

    /**
     * Toggles the sheet by the flag alone, without reading the behavior's actual state: false
     * expands the sheet and sets the flag true, and true collapses it and sets the flag false.
     * Starting from false, tap one expands, tap two collapses and tap three expands again.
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

    private void setupInstance() {
        // Must run after bindView, because it sets the listener on layoutHead, and before
        // setupView and setupAdapter, which need taskController and the filter.
        taskController = new TaskController();
        languageId = taskController.getLanguageIdFromUserTable();
        reportOverspeedEventFilter = activity.getReportOverspeedEventFilter();
        layoutHead.setOnClickListener(v -> setupStateBottomSheet());

    }

    private void setupView() {
        // The user row must be non-null, because its login is passed straight to the
        // display-setting lookup.
        User.UserTable userTable = taskController.getItemFromUserTable();

        List<DisplaySetting.DisplayUserSetting> displaySettingList = taskController.tkDisplaySetting.getDisplayUserSetting(activity, userTable.getUserLogIn());
        // Only the first setting entry is consulted, and an empty list also hides the link, so the
        // battery link stays visible only when that entry's battery flag is true.
        if (displaySettingList.size() > 0){
            Boolean isViewBattery = displaySettingList.get(0).getBattery();
            if (!isViewBattery){
                tv_battery.setVisibility(View.GONE);
            }
        }else {
            tv_battery.setVisibility(View.GONE);
        }

        updateToolbar();
        setRecyclerView();
        updateTextView();
    }

    private void updateToolbar() {
        // Sets the selected date, in the user's language, as the toolbar title through the
        // activity.
        activity.setupTitleToolbar(getSelectDateByLanguageId());
    }

    /**
     * Picks the Thai string for "th", and the English one for "en" and for any other id, so an
     * unknown language still gets the English date. It reads the filter from the activity on each
     * call rather than from the field. languageId must be non-null, because a switch on a null
     * String throws NullPointerException.
     */
    private String getSelectDateByLanguageId() {
        String selectDate;

        switch (languageId) {
            case "th":
                selectDate = activity.getReportOverspeedEventFilter().getSelectDateFormatThai();
                break;
            case "en":
                selectDate = activity.getReportOverspeedEventFilter().getSelectDateFormatEnglish();
                break;
            default:
                selectDate = activity.getReportOverspeedEventFilter().getSelectDateFormatEnglish();
                break;
        }
        return selectDate;
    }

    private void setRecyclerView() {
        // The manager uses its default vertical orientation; setHasFixedSize tells RecyclerView
        // that changes in the adapter's content will not change the list's own size.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
    }

    private void updateTextView() {
        // Only the first ten characters of the default-format date form the query key, and a
        // shorter string throws StringIndexOutOfBoundsException. setupAdapter and the row click
        // build the key the same way, so all three read the same rows.
        String selectDate = reportOverspeedEventFilter.getSelectDateFormatDefault().substring(0, 10);

        List<ReportOverspeedEvent.ReportOverspeedEventTable> reportOverspeedEventTables = taskController.getAllItemFromReportOverspeedEventTableByDate(selectDate);
        // The plural label is used only when the count is above one: 3 rows give "3" plus events,
        // 1 row gives "1" plus event, and 0 rows also take the singular label.
        String eventText = getString((reportOverspeedEventTables.size() > 1) ? R.string.events : R.string.event);

        // Appends a comma after the group name, which is shown ahead of the vehicle name; a null
        // name would print as "null,", since %s formats null that way.
        String groupText = String.format("%s%s", reportOverspeedEventFilter.getGroupName(), ",");
        String vehicleText = reportOverspeedEventFilter.getVehicleName();
        String numberOfEventText = String.format("%s %s", reportOverspeedEventTables.size(), eventText);
        String totalTimeText = sumTotalTime(reportOverspeedEventTables);

        tvGroup.setText(groupText);
        tvVehicle.setText(vehicleText);
        tvNumberOfEvent.setText(numberOfEventText);
        tvTotalTimeSummary.setText(totalTimeText);
    }

    /**
     * Adds every row's time value into a double and passes that one total to TimeController three
     * times, with the keys "day", "hour" and "minute", taking one part from each call. An empty
     * list gives a total of 0. The result joins eight strings with single spaces: the summary and
     * time labels, then each part followed by its unit label, in day, hour, minute order.
     */
    private String sumTotalTime(List<ReportOverspeedEvent.ReportOverspeedEventTable> item) {
        double totalSum = 0;
        String totalTimeText;

        for (ReportOverspeedEvent.ReportOverspeedEventTable tempEvent : item) {
            totalSum += tempEvent.getTimeValue();
        }

        String day = TimeController.convertMinuteToDayHourMinute(totalSum, "day");
        String hour = TimeController.convertMinuteToDayHourMinute(totalSum, "hour");
        String minute = TimeController.convertMinuteToDayHourMinute(totalSum, "minute");

        totalTimeText = String.format("%s %s %s %s %s %s %s %s", getString(R.string.summary), getString(R.string.time)
                , day, getString(R.string.day), hour, getString(R.string.hour), minute, getString(R.string.min));
        return totalTimeText;
    }

    /**
     * Queries the same date's rows again and attaches an adapter only when there is at least one
     * row. With no rows the RecyclerView gets no adapter and shows nothing, and the adapter field
     * stays null. It relies on setRecyclerView having set the layout manager first.
     */
    private void setupAdapter() {
        String selectDate = reportOverspeedEventFilter.getSelectDateFormatDefault().substring(0, 10);
        List<ReportOverspeedEvent.ReportOverspeedEventTable> reportOverspeedEventTables = taskController.getAllItemFromReportOverspeedEventTableByDate(selectDate);

        if (!reportOverspeedEventTables.isEmpty()) {
            adapter = new ReportOverspeedDetailAdapter(this, reportOverspeedEventTables);
            adapter.notifyDataSetChanged();
            recyclerView.setAdapter(adapter);
            // Rows report taps to onClick(View, int) on this fragment, which finds the event again
            // by position.
            adapter.setItemClickListener(this);
        }
    }

    /**
     * For each report link, copies the overspeed filter's group id and name, black box id, vehicle
     * name and start and end epochs into that report's filter taken from the activity. It writes
     * the filter back with the matching setter and calls that report's ReportService method with
     * the activity and context. The extra fields differ by report, as noted per case, and an id
     * with no case does nothing.
     */
    @Override
    public void onClick(View v) {
        // Fetched fresh from the activity; this local shadows the field of the same name for the
        // whole method.
        ReportOverspeedEvent.ReportOverspeedEventFilter reportOverspeedEventFilter = activity.getReportOverspeedEventFilter();
        Calendar.getInstance();

        switch (v.getId()) {

            // The daily case copies the full set of fields, including the default, Thai and
            // English date strings.
            case R.id.tv_DailyReport: {
                ReportDailyEvent.ReportDailyEventFilter reportDailyEventFilter = activity.getReportDailyEventFilter();
                reportDailyEventFilter.setGroupId(reportOverspeedEventFilter.getGroupId());
                reportDailyEventFilter.setGroupName(reportOverspeedEventFilter.getGroupName());
                reportDailyEventFilter.setBlackBoxId(reportOverspeedEventFilter.getBlackBoxId());
                reportDailyEventFilter.setVehicleName(reportOverspeedEventFilter.getVehicleName());
                reportDailyEventFilter.setStartDateTimeUnixEpoch(reportOverspeedEventFilter.getStartDateTimeUnixEpoch());
                reportDailyEventFilter.setEndDateTimeUnixEpoch(reportOverspeedEventFilter.getEndDateTimeUnixEpoch());
                reportDailyEventFilter.setSelectDateFormatDefault(reportOverspeedEventFilter.getSelectDateFormatDefault());
                reportDailyEventFilter.setSelectDateFormatThai(reportOverspeedEventFilter.getSelectDateFormatThai());
                reportDailyEventFilter.setSelectDateFormatEnglish(reportOverspeedEventFilter.getSelectDateFormatEnglish());
                activity.setReportDailyEventFilter(reportDailyEventFilter);
                ReportService.callServiceReportDaily(activity, getContext(), reportDailyEventFilter);
                break;
            }
            // The trip filter uses its own setter names: the one black box id goes to both the
            // service-request and the record field, and the vehicle name goes to the truck name. A
            // SelectVehicleItem tagged "filter", holding the group and black box id, is also
            // stored on the activity before the service call.
            case R.id.tv_TripReport: {
                ReportTripEvent.ReportTripEventFilter reportTripEventFilter = activity.getReportTripEventFilter();
                reportTripEventFilter.setGroupId(reportOverspeedEventFilter.getGroupId());
                reportTripEventFilter.setGroupName(reportOverspeedEventFilter.getGroupName());
                reportTripEventFilter.setBlackBoxIdForServiceRequest(reportOverspeedEventFilter.getBlackBoxId());
                reportTripEventFilter.setTruckNameOnFilter(reportOverspeedEventFilter.getVehicleName());
                reportTripEventFilter.setStartDateTimeUnixEpoch(reportOverspeedEventFilter.getStartDateTimeUnixEpoch());
                reportTripEventFilter.setEndDateTimeUnixEpoch(reportOverspeedEventFilter.getEndDateTimeUnixEpoch());
                reportTripEventFilter.setBlackBoxIdForRecord(reportOverspeedEventFilter.getBlackBoxId());
                activity.setReportTripEventFilter(reportTripEventFilter);
                SelectVehicleItem selectVehicleItem = new SelectVehicleItem("filter", reportTripEventFilter.getGroupId(),
                        reportTripEventFilter.getBlackBoxIdForServiceRequest());
                activity.setSelectVehicleItem(selectVehicleItem);
                ReportService.callServiceReportTrip(activity, getContext(), reportTripEventFilter);
                break;
            }
            // Unlike the other cases, the three date strings are not copied but rebuilt from the
            // start epoch through TimeController, once for each language key: "default", "th" and
            // "en".
            case R.id.tv_battery:{
                HistoryEvent.BatteryReportFilter reportBatteryEventFilter = activity.getBatteryReportFilter();
                reportBatteryEventFilter.setGroupId(reportOverspeedEventFilter.getGroupId());
                reportBatteryEventFilter.setGroupName(reportOverspeedEventFilter.getGroupName());
                reportBatteryEventFilter.setBlackBoxId(reportOverspeedEventFilter.getBlackBoxId());
                reportBatteryEventFilter.setVehicleName(reportOverspeedEventFilter.getVehicleName());
                reportBatteryEventFilter.setStartDateTimeUnixEpoch(reportOverspeedEventFilter.getStartDateTimeUnixEpoch());
                reportBatteryEventFilter.setEndDateTimeUnixEpoch(reportOverspeedEventFilter.getEndDateTimeUnixEpoch());
                reportBatteryEventFilter.setSelectDateFormatDefault(TimeController.unixEpochToDateTimeByLanguageId("default", reportOverspeedEventFilter.getStartDateTimeUnixEpoch()));
                reportBatteryEventFilter.setSelectDateFormatThai(TimeController.unixEpochToDateTimeByLanguageId("th", reportOverspeedEventFilter.getStartDateTimeUnixEpoch()));
                reportBatteryEventFilter.setSelectDateFormatEnglish(TimeController.unixEpochToDateTimeByLanguageId("en", reportOverspeedEventFilter.getStartDateTimeUnixEpoch()));
                activity.setBatteryReportFilter(reportBatteryEventFilter);
                ReportService.callServiceReportBattery(activity,getContext(),reportBatteryEventFilter);
                break;
            }
            case R.id.tv_stop_report: {
                ReportStopEvent.ReportStopEventFilter reportStopEventFilter = activity.getReportStopEventFilter();
                reportStopEventFilter.setGroupId(reportOverspeedEventFilter.getGroupId());
                reportStopEventFilter.setGroupName(reportOverspeedEventFilter.getGroupName());
                reportStopEventFilter.setBlackBoxId(reportOverspeedEventFilter.getBlackBoxId());
                reportStopEventFilter.setVehicleName(reportOverspeedEventFilter.getVehicleName());
                reportStopEventFilter.setStartDateTimeUnixEpoch(reportOverspeedEventFilter.getStartDateTimeUnixEpoch());
                reportStopEventFilter.setEndDateTimeUnixEpoch(reportOverspeedEventFilter.getEndDateTimeUnixEpoch());
                // The stop filter's condition is set to "0" on top of the copied fields, and the
                // idle case below does the same.
                reportStopEventFilter.setCondition("0");
                reportStopEventFilter.setSelectDateFormatDefault(reportOverspeedEventFilter.getSelectDateFormatDefault());
                reportStopEventFilter.setSelectDateFormatThai(reportOverspeedEventFilter.getSelectDateFormatThai());
                reportStopEventFilter.setSelectDateFormatEnglish(reportOverspeedEventFilter.getSelectDateFormatEnglish());
                activity.setReportStopEventFilter(reportStopEventFilter);
                ReportService.callServiceReportStop(activity, getContext(), reportStopEventFilter);
                break;
            }
            case R.id.tv_idle_report: {
                ReportIdleEvent.ReportIdleEventFilter reportIdleEventFilter = activity.getReportIdleEventFilter();
                reportIdleEventFilter.setGroupId(reportOverspeedEventFilter.getGroupId());
                reportIdleEventFilter.setGroupName(reportOverspeedEventFilter.getGroupName());
                reportIdleEventFilter.setBlackBoxId(reportOverspeedEventFilter.getBlackBoxId());
                reportIdleEventFilter.setVehicleName(reportOverspeedEventFilter.getVehicleName());
                reportIdleEventFilter.setStartDateTimeUnixEpoch(reportOverspeedEventFilter.getStartDateTimeUnixEpoch());
                reportIdleEventFilter.setEndDateTimeUnixEpoch(reportOverspeedEventFilter.getEndDateTimeUnixEpoch());
                reportIdleEventFilter.setCondition("0");
                reportIdleEventFilter.setSelectDateFormatDefault(reportOverspeedEventFilter.getSelectDateFormatDefault());
                reportIdleEventFilter.setSelectDateFormatThai(reportOverspeedEventFilter.getSelectDateFormatThai());
                reportIdleEventFilter.setSelectDateFormatEnglish(reportOverspeedEventFilter.getSelectDateFormatEnglish());
                activity.setReportIdleEventFilter(reportIdleEventFilter);
                ReportService.callServiceReportIdle(activity, getContext(), reportIdleEventFilter);
                break;
            }
            // The harsh acceleration, PTO, GPS-lost and harsh-break cases copy the same full set
            // as the daily case, including the three date strings.
            case R.id.tv_harsh_acceleration_report: {
                ReportHarshAccelerationEvent.ReportHarshAccelerationEventFilter reportHaEventFilter = activity.getReportHarshAccelerationEventFilter();
                reportHaEventFilter.setGroupId(reportOverspeedEventFilter.getGroupId());
                reportHaEventFilter.setGroupName(reportOverspeedEventFilter.getGroupName());
                reportHaEventFilter.setBlackBoxId(reportOverspeedEventFilter.getBlackBoxId());
                reportHaEventFilter.setVehicleName(reportOverspeedEventFilter.getVehicleName());
                reportHaEventFilter.setStartDateTimeUnixEpoch(reportOverspeedEventFilter.getStartDateTimeUnixEpoch());
                reportHaEventFilter.setEndDateTimeUnixEpoch(reportOverspeedEventFilter.getEndDateTimeUnixEpoch());
                reportHaEventFilter.setSelectDateFormatDefault(reportOverspeedEventFilter.getSelectDateFormatDefault());
                reportHaEventFilter.setSelectDateFormatThai(reportOverspeedEventFilter.getSelectDateFormatThai());
                reportHaEventFilter.setSelectDateFormatEnglish(reportOverspeedEventFilter.getSelectDateFormatEnglish());
                activity.setReportHarshAccelerationEventFilter(reportHaEventFilter);
                ReportService.callServiceReportHa(activity, getContext(), reportHaEventFilter);
                break;
            }
            case R.id.tv_pto_report: {
                ReportPtoEvent.ReportPtoEventFilter reportPtoEventFilter = activity.getReportPtoEventFilter();
                reportPtoEventFilter.setGroupId(reportOverspeedEventFilter.getGroupId());
                reportPtoEventFilter.setGroupName(reportOverspeedEventFilter.getGroupName());
                reportPtoEventFilter.setBlackBoxId(reportOverspeedEventFilter.getBlackBoxId());
                reportPtoEventFilter.setVehicleName(reportOverspeedEventFilter.getVehicleName());
                reportPtoEventFilter.setStartDateTimeUnixEpoch(reportOverspeedEventFilter.getStartDateTimeUnixEpoch());
                reportPtoEventFilter.setEndDateTimeUnixEpoch(reportOverspeedEventFilter.getEndDateTimeUnixEpoch());
                reportPtoEventFilter.setSelectDateFormatDefault(reportOverspeedEventFilter.getSelectDateFormatDefault());
                reportPtoEventFilter.setSelectDateFormatThai(reportOverspeedEventFilter.getSelectDateFormatThai());
                reportPtoEventFilter.setSelectDateFormatEnglish(reportOverspeedEventFilter.getSelectDateFormatEnglish());
                activity.setReportPtoEventFilter(reportPtoEventFilter);
                ReportService.callServiceReportPto(activity, getContext(), reportPtoEventFilter);
                break;
            }
            case R.id.tv_gps_lost_report: {
                ReportGpsLostEvent.ReportGpsLostEventFilter reportGpsLostEventFilter = activity.getReportGpsLostEventFilter();
                reportGpsLostEventFilter.setGroupId(reportOverspeedEventFilter.getGroupId());
                reportGpsLostEventFilter.setGroupName(reportOverspeedEventFilter.getGroupName());
                reportGpsLostEventFilter.setBlackBoxId(reportOverspeedEventFilter.getBlackBoxId());
                reportGpsLostEventFilter.setVehicleName(reportOverspeedEventFilter.getVehicleName());
                reportGpsLostEventFilter.setStartDateTimeUnixEpoch(reportOverspeedEventFilter.getStartDateTimeUnixEpoch());
                reportGpsLostEventFilter.setEndDateTimeUnixEpoch(reportOverspeedEventFilter.getEndDateTimeUnixEpoch());
                reportGpsLostEventFilter.setSelectDateFormatDefault(reportOverspeedEventFilter.getSelectDateFormatDefault());
                reportGpsLostEventFilter.setSelectDateFormatThai(reportOverspeedEventFilter.getSelectDateFormatThai());
                reportGpsLostEventFilter.setSelectDateFormatEnglish(reportOverspeedEventFilter.getSelectDateFormatEnglish());
                activity.setReportGpsLostEventFilter(reportGpsLostEventFilter);
                ReportService.callServiceReportGpsLost(activity, getContext(), reportGpsLostEventFilter);
                break;
            }
            // This is already the overspeed report, so the click makes no service call and changes
            // nothing.
            case R.id.tv_overspeed_report: {//Stay Here

                break;
            }
            // The speed graph, fuel graph and station-to-station cases copy only the ids, names
            // and the two epochs, and leave those filters' date strings as they were.
            case R.id.tv_speed_graph_report: {

                ReportSpeedGraphEvent.ReportSpeedGraphEventFilter reportSpeedGraphEventFilter = activity.getReportSpeedGraphEventFilter();
                reportSpeedGraphEventFilter.setGroupId(reportOverspeedEventFilter.getGroupId());
                reportSpeedGraphEventFilter.setGroupName(reportOverspeedEventFilter.getGroupName());
                reportSpeedGraphEventFilter.setBlackBoxId(reportOverspeedEventFilter.getBlackBoxId());
                reportSpeedGraphEventFilter.setVehicleName(reportOverspeedEventFilter.getVehicleName());
                reportSpeedGraphEventFilter.setStartDateTimeUnixEpoch(reportOverspeedEventFilter.getStartDateTimeUnixEpoch());
                reportSpeedGraphEventFilter.setEndDateTimeUnixEpoch(reportOverspeedEventFilter.getEndDateTimeUnixEpoch());
                activity.setReportSpeedGraphEventFilter(reportSpeedGraphEventFilter);
                ReportService.callServiceReportSpeedGraph(activity, getContext(), reportSpeedGraphEventFilter);
                break;
            }
            case R.id.tv_fuel_graph_report: {
                ReportFuelGraphEvent.ReportFuelGraphEventFilter reportFuelGraphEventFilter = activity.getReportFuelGraphEventFilter();
                reportFuelGraphEventFilter.setGroupId(reportOverspeedEventFilter.getGroupId());
                reportFuelGraphEventFilter.setGroupName(reportOverspeedEventFilter.getGroupName());
                reportFuelGraphEventFilter.setBlackBoxId(reportOverspeedEventFilter.getBlackBoxId());
                reportFuelGraphEventFilter.setVehicleName(reportOverspeedEventFilter.getVehicleName());
                reportFuelGraphEventFilter.setStartDateTimeUnixEpoch(reportOverspeedEventFilter.getStartDateTimeUnixEpoch());
                reportFuelGraphEventFilter.setEndDateTimeUnixEpoch(reportOverspeedEventFilter.getEndDateTimeUnixEpoch());
                activity.setReportFuelGraphEventFilter(reportFuelGraphEventFilter);
                ReportService.callServiceReportFuelGraph(activity, getContext(), reportFuelGraphEventFilter);
                break;
            }
            case R.id.tv_station_to_station_report: {
                ReportStationToStationEvent.ReportStationToStationEventFilter reportStationToStationEventFilter = activity.getReportStationToStationEventFilter();
                reportStationToStationEventFilter.setGroupId(reportOverspeedEventFilter.getGroupId());
                reportStationToStationEventFilter.setGroupName(reportOverspeedEventFilter.getGroupName());
                reportStationToStationEventFilter.setBlackBoxId(reportOverspeedEventFilter.getBlackBoxId());
                reportStationToStationEventFilter.setVehicleName(reportOverspeedEventFilter.getVehicleName());
                reportStationToStationEventFilter.setStartDateTimeUnixEpoch(reportOverspeedEventFilter.getStartDateTimeUnixEpoch());
                reportStationToStationEventFilter.setEndDateTimeUnixEpoch(reportOverspeedEventFilter.getEndDateTimeUnixEpoch());
                activity.setReportStationToStationEventFilter(reportStationToStationEventFilter);
                ReportService.callServiceReportStationToStation(activity, getContext(), reportStationToStationEventFilter);
                break;
            }
            case R.id.tv_harsh_break_report: {
                ReportHarshBreakEvent.ReportHarshBreakEventFilter reportHbEventFilter = activity.getReportHarshBreakEventFilter();
                reportHbEventFilter.setGroupId(reportOverspeedEventFilter.getGroupId());
                reportHbEventFilter.setGroupName(reportOverspeedEventFilter.getGroupName());
                reportHbEventFilter.setBlackBoxId(reportOverspeedEventFilter.getBlackBoxId());
                reportHbEventFilter.setVehicleName(reportOverspeedEventFilter.getVehicleName());
                reportHbEventFilter.setStartDateTimeUnixEpoch(reportOverspeedEventFilter.getStartDateTimeUnixEpoch());
                reportHbEventFilter.setEndDateTimeUnixEpoch(reportOverspeedEventFilter.getEndDateTimeUnixEpoch());
                reportHbEventFilter.setSelectDateFormatDefault(reportOverspeedEventFilter.getSelectDateFormatDefault());
                reportHbEventFilter.setSelectDateFormatThai(reportOverspeedEventFilter.getSelectDateFormatThai());
                reportHbEventFilter.setSelectDateFormatEnglish(reportOverspeedEventFilter.getSelectDateFormatEnglish());
                activity.setReportHarshBreakEventFilter(reportHbEventFilter);
                ReportService.callServiceReportHb(activity, getContext(), reportHbEventFilter);
                break;
            }
            case R.id.tv_in_station_report: {
                ReportInStationEvent.ReportInStationEventFilter reportInStationEventFilter = activity.getReportInStationEventFilter();
                reportInStationEventFilter.setGroupId(reportOverspeedEventFilter.getGroupId());
                reportInStationEventFilter.setGroupName(reportOverspeedEventFilter.getGroupName());
                reportInStationEventFilter.setBlackBoxId(reportOverspeedEventFilter.getBlackBoxId());
                reportInStationEventFilter.setVehicleName(reportOverspeedEventFilter.getVehicleName());
                reportInStationEventFilter.setStartDateTimeUnixEpoch(reportOverspeedEventFilter.getStartDateTimeUnixEpoch());
                reportInStationEventFilter.setEndDateTimeUnixEpoch(reportOverspeedEventFilter.getEndDateTimeUnixEpoch());
                // The in-station case widens the station choice to all: both ids become "all", and
                // the names take the localized all-station-types and all-stations labels.
                reportInStationEventFilter.setStationTypeId("all");
                reportInStationEventFilter.setStationId("all");
                reportInStationEventFilter.setStationTypeName(getString(R.string.all_station_types));
                reportInStationEventFilter.setStationName(getString(R.string.all_stations));
                activity.setReportInStationEventFilter(reportInStationEventFilter);
                ReportService.callServiceReportInStation(activity, getContext(), reportInStationEventFilter);
                break;
            }

        }
    }

    /**
     * Finds the tapped event by running the date query again and indexing it by position. This
     * relies on the query returning the same rows in the same order as when setupAdapter built the
     * list, and a position past the last row throws IndexOutOfBoundsException.
     */
    @Override
    public void onClick(View view, int position) {
        String selectDate = reportOverspeedEventFilter.getSelectDateFormatDefault().substring(0, 10);
        List<ReportOverspeedEvent.ReportOverspeedEventTable> item = taskController.getAllItemFromReportOverspeedEventTableByDate(selectDate);
        // The group and vehicle come from the filter, while the black box id, event id, status id,
        // start and end coordinates and start and end times come from the tapped row.
        ReportMap.ReportMapSelect reportMapSelect = new ReportMap.ReportMapSelect();

        reportMapSelect.setGroupId(reportOverspeedEventFilter.getGroupId());
        reportMapSelect.setGroupName(reportOverspeedEventFilter.getGroupName());
        reportMapSelect.setVehicleName(reportOverspeedEventFilter.getVehicleName());
        reportMapSelect.setBlackBoxId(item.get(position).getBlackBoxId());
        reportMapSelect.setEventId(item.get(position).getEventId());
        reportMapSelect.setStatusId(item.get(position).getStatusId());
        reportMapSelect.setStartLatitude(item.get(position).getStartLatitude());
        reportMapSelect.setStartLongitude(item.get(position).getStartLongitude());
        reportMapSelect.setEndLatitude(item.get(position).getEndLatitude());
        reportMapSelect.setEndLongitude(item.get(position).getEndLongitude());
        reportMapSelect.setStartDateTimeFormatDefault(item.get(position).getStartDateTimeFormatDefault());
        reportMapSelect.setEndDateTimeFormatDefault(item.get(position).getEndDateTimeFormatDefault());

        // Passes the constant 5 and the filled selection to the activity's toReportMapFragment.
        activity.toReportMapFragment(5, reportMapSelect);
    }


}
