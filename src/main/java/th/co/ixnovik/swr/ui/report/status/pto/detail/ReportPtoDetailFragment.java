/*
 * Shows the stored PTO event rows for one selected date, with a header of group, vehicle, event
 * count and summed time, and a bottom sheet of buttons that open other report types for the same
 * vehicle and time range. The hosting MainActivity holds the shared state: this fragment reads its
 * PTO filter, and for each other report it fetches that report's filter from the activity,
 * overwrites it and stores it back before calling ReportService. onCreateView runs bindView,
 * setupInstance, setupView and setupAdapter in that order, because each step relies on views or
 * fields set by the step before it. Tapping a list row rebuilds a map selection from the same date
 * query and passes it to the activity for the map screen.
 */
package th.co.ixnovik.swr.ui.report.status.pto.detail;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import th.co.ixnovik.swr.ui.report.status.pto.detail.adapter.ReportPtoDetailAdapter;
import th.co.ixnovik.swr.utils.ItemClickListener;
import th.co.ixnovik.swr.utils.ReportService;
import th.co.ixnovik.swr.utils.TaskController;
import th.co.ixnovik.swr.utils.TimeController;

/**
 * Implements both click interfaces: View.OnClickListener receives the report buttons and the
 * battery button, and ItemClickListener receives list row taps from the adapter, so the two
 * onClick overloads are told apart by their parameters.
 */
public class ReportPtoDetailFragment extends Fragment implements View.OnClickListener, ItemClickListener {


    /**
     * Gets its layout manager in setRecyclerView and its adapter in setupAdapter, which runs later
     * in onCreateView.
     */
    private RecyclerView recyclerView;
    /**
     * Stays null when the selected date has no rows, because setupAdapter only builds it for a
     * non-empty list.
     */
    private ReportPtoDetailAdapter adapter;

    /**
     * Header labels filled once by updateTextView from the filter and from the row list queried
     * for the selected date.
     */
    private TextView tvGroup, tvVehicle, tvNumberOfEvent, tvTotalTimeSummary;
    /**
     * Taken from the activity in setupInstance; its default-format date string, group and vehicle
     * fields drive every query and label in this fragment.
     */
    private ReportPtoEvent.ReportPtoEventFilter reportPtoEventFilter;

    /**
     * Assigned in onAttach, so it is already set when onCreateView calls setupInstance and
     * setupView.
     */
    private MainActivity activity;
    private TaskController taskController;

    /**
     * ConstraintMain has its layout params replaced in bindView to add a bottom margin.
     */
    private ConstraintLayout con_battery,ConstraintMain;
    private TextView tv_battery, tv_MoreReport;

    /**
     * Buttons in the bottom sheet, one per report type; all share this fragment as their click
     * listener and are told apart by view id in onClick.
     */
    private TextView tv_TripReport, tv_DailyReport, tv_stop_report, tv_idle_report, tv_overspeed_report,
                     tv_gps_lost_report, tv_pto_report, tv_harsh_acceleration_report, tv_harsh_break_report,
                     tv_station_to_station_report, tv_in_station_report, tv_speed_graph_report,
                     tv_fuel_graph_report;

    /**
     * Controls the sheet found by id sheet_report; its state is changed by the head tap and by the
     * drag callback set in bindView.
     */
    private BottomSheetBehavior bottomSheetBehavior;
    private LinearLayout layoutHead;
    /**
     * Starts false, matching a collapsed sheet, and is set back to false whenever a drag is
     * intercepted, so the next head tap always expands.
     */
    boolean bottomSheetExpand = false;

    /**
     * Read from the user table in setupInstance; only the value "th" changes the toolbar date
     * format.
     */
    private String languageId;

    public ReportPtoDetailFragment() {
        // Required empty public constructor
    }

    public static ReportPtoDetailFragment newInstance() {
        return new ReportPtoDetailFragment();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast requires the host activity to be a MainActivity; any other host makes this line
        // throw ClassCastException.
        activity = (MainActivity) getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        final View view = inflater.inflate(R.layout.fragment_report_pto_detail, container, false);
        // bindView must run first: setupInstance attaches a listener to layoutHead and setupView
        // may hide tv_battery, and both views are looked up here.
        bindView(view);
        // setupInstance must precede setupView and setupAdapter, because they use taskController,
        // languageId and reportPtoEventFilter, which it assigns.
        setupInstance();
        setupView();
        setupAdapter();
        return view;
    }

    /**
     * This and the following lifecycle overrides only call through to Fragment and add no
     * behaviour.
     */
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
        tvGroup = view.findViewById(R.id.tv_group);
        tvVehicle = view.findViewById(R.id.tv_vehicle);
        tvNumberOfEvent = view.findViewById(R.id.tv_number_of_event);
        tvTotalTimeSummary = view.findViewById(R.id.tv_total_time_summary);
        // Must be found before the layout params below are read from it.
        ConstraintMain = view.findViewById(R.id.ConstraintMain);


        final View bottomSheet =  view.findViewById(R.id.sheet_report);

        tv_MoreReport = view.findViewById(R.id.tv_MoreReport);
        // New CoordinatorLayout params are built from the current ones and given a bottom margin
        // equal to the halfbottom_sheet_height dimension, so the main content stops that distance
        // above the bottom edge.
        CoordinatorLayout.LayoutParams layoutParams = new CoordinatorLayout.LayoutParams(ConstraintMain.getLayoutParams());
        layoutParams.bottomMargin = (int) getResources().getDimension(R.dimen.halfbottom_sheet_height);
        ConstraintMain.setLayoutParams(layoutParams);

        // BottomSheetBehavior.from throws IllegalArgumentException unless the sheet_report view is
        // a CoordinatorLayout child whose params carry a BottomSheetBehavior.
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);

        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {

                // A user drag is answered by forcing the sheet back to collapsed and clearing the
                // flag, so dragging never opens it; only a tap on layoutHead through
                // setupStateBottomSheet expands it.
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

        // May be hidden later by setupView depending on the user's display settings; its listener
        // is set either way.
        tv_battery =  view.findViewById(R.id.tv_battery);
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

        // Marks the PTO button as the report already on screen; it has no case in onClick, so
        // tapping it does nothing.
        tv_pto_report.setBackground(getResources().getDrawable(R.drawable.selected_state));

    }

    /**
     * Toggles the sheet between collapsed and expanded. bottomSheetExpand holds the state last
     * requested for the sheet.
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
        // A new TaskController is made for each view creation; its user-table, display-setting and
        // PTO-table reads supply everything this fragment shows.
        taskController = new TaskController();
        languageId = taskController.getLanguageIdFromUserTable();
        // Read once per view creation; updateTextView, setupAdapter and the row click all use this
        // stored reference.
        reportPtoEventFilter = activity.getReportPtoEventFilter();
        // Tapping the sheet head toggles it through setupStateBottomSheet; layoutHead was already
        // looked up by bindView.
        layoutHead.setOnClickListener(view -> setupStateBottomSheet());
    }

    private void setupView() {

        User.UserTable userTable = taskController.getItemFromUserTable();
        // Display settings are looked up by the logged-in user name taken from the user table row.
        List<DisplaySetting.DisplayUserSetting> displayUserSetting = taskController.tkDisplaySetting.getDisplayUserSetting(activity,userTable.getUserLogIn());

        // The battery button stays visible only when at least one display setting exists and the
        // first one's getBattery is true; an empty list hides it, and entries after the first are
        // never consulted.
        if (displayUserSetting.size() > 0){

            if (!displayUserSetting.get(0).getBattery()){

                tv_battery.setVisibility(View.GONE);

            }


        }else {

            tv_battery.setVisibility(View.GONE);


        }


        // setRecyclerView gives the list its layout manager here, before setupAdapter attaches the
        // adapter in onCreateView.
        updateToolbar();
        setRecyclerView();
        updateTextView();
    }

    private void updateToolbar() {
        // The toolbar title is the selected date in the format chosen by the user's language.
        activity.setupTitleToolbar(getSelectDateByLanguageId());
    }

    private String getSelectDateByLanguageId() {
        // Only "th" selects the Thai format; "en" and every other id fall back to English. A null
        // languageId throws NullPointerException at this string switch. Each branch reads the
        // activity's current filter rather than the stored field.
        switch (languageId) {
            case "th":
                return activity.getReportPtoEventFilter().getSelectDateFormatThai();
            case "en":
                return activity.getReportPtoEventFilter().getSelectDateFormatEnglish();
            default:
                return activity.getReportPtoEventFilter().getSelectDateFormatEnglish();
        }
    }

    private void setRecyclerView() {
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        // Tells RecyclerView that adapter changes never alter its own size, so it can skip
        // relaying itself out on item updates.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    private void updateTextView() {
        // The first ten characters of the default-format date are the key for the table query; a
        // shorter string throws StringIndexOutOfBoundsException. setupAdapter and the row click
        // take the same slice, so all three query the same rows.
        final String date = reportPtoEventFilter.getSelectDateFormatDefault().substring(0, 10);
        final List<ReportPtoEvent.ReportPtoEventTable> reportPtoEventTableList = taskController.getAllItemFromReportPtoEventTableByDate(date);
        // The plural label is used only above one: 0 or 1 rows use R.string.event and 2 or more
        // use R.string.events, so an empty day reads as a zero count with the singular label.
        final String event = getString(reportPtoEventTableList.size() > 1 ? R.string.events : R.string.event);
        // A comma is appended directly after the group name, with no space.
        tvGroup.setText(String.format("%s%s", reportPtoEventFilter.getGroupName(), ","));
        tvVehicle.setText(reportPtoEventFilter.getVehicleName());
        // The count is the number of rows returned for the date, shown before the chosen label.
        tvNumberOfEvent.setText(String.format("%s %s", reportPtoEventTableList.size(), event));
        tvTotalTimeSummary.setText(sumTotalTime(reportPtoEventTableList));
    }

    private String sumTotalTime(List<ReportPtoEvent.ReportPtoEventTable> reportPtoEventTableList) {
        // The total starts at 0, so an empty list yields a zero total rather than failing.
        double sumMinute = 0;
        for (ReportPtoEvent.ReportPtoEventTable reportPtoEvent: reportPtoEventTableList) {
            // Each row's getTimeValue is added as minutes into a double; for rows of 30, 45 and 20
            // the sum is 95.
            sumMinute += reportPtoEvent.getTimeValue();
        }
        // The same total goes to TimeController three times, once per unit key "day", "hour" and
        // "minute", and each call gives back that unit's part as a string.
        final String day = TimeController.convertMinuteToDayHourMinute(sumMinute, "day");
        final String hour = TimeController.convertMinuteToDayHourMinute(sumMinute, "hour");
        final String minute = TimeController.convertMinuteToDayHourMinute(sumMinute, "minute");
        // Eight placeholders: the two heading words summary and time, then value and label pairs
        // for days, hours and minutes.
        return String.format("%s %s %s %s %s %s %s %s", getString(R.string.summary), getString(R.string.time), day, getString(R.string.day), hour, getString(R.string.hour), minute, getString(R.string.min));
    }

    private void setupAdapter() {
        final String date = reportPtoEventFilter.getSelectDateFormatDefault().substring(0, 10);
        // The table is queried again instead of reusing updateTextView's list; both use the same
        // date slice, so they see the same rows.
        final List<ReportPtoEvent.ReportPtoEventTable> reportPtoEventTableList = taskController.getAllItemFromReportPtoEventTableByDate(date);
        // With no rows, no adapter is created or attached, which leaves the list blank and the row
        // click listener unregistered.
        if (!reportPtoEventTableList.isEmpty()) {
            adapter = new ReportPtoDetailAdapter(this, reportPtoEventTableList);
            adapter.notifyDataSetChanged();
            // Attaching the adapter makes the RecyclerView bind rows from the list given to the
            // constructor.
            recyclerView.setAdapter(adapter);
            // Registers this fragment so row taps arrive at onClick(View, int).
            adapter.setItemClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // This local filter hides the field and is fetched from the activity on every click; its
        // group, vehicle, black box id and time range are copied into the chosen report's filter.
        ReportPtoEvent.ReportPtoEventFilter reportPtoEventFilter = activity.getReportPtoEventFilter();
        Calendar calendar = Calendar.getInstance();

        // Each case follows one pattern: get the target filter from the activity, copy the shared
        // fields, store it back with the matching setter, then call the matching ReportService
        // method. An id with no case, such as tv_pto_report, does nothing.
        switch (v.getId()){

            case R.id.tv_battery:

                // Unlike the daily-style cases, the battery case does not copy the PTO filter's
                // formatted date strings; it rebuilds all three from the start epoch.
                HistoryEvent.BatteryReportFilter batteryReportFilter = activity.getBatteryReportFilter();

                batteryReportFilter.setGroupId(reportPtoEventFilter.getGroupId());
                batteryReportFilter.setGroupName(reportPtoEventFilter.getGroupName());
                batteryReportFilter.setBlackBoxId(reportPtoEventFilter.getBlackBoxId());
                batteryReportFilter.setVehicleName(reportPtoEventFilter.getVehicleName());
                batteryReportFilter.setStartDateTimeUnixEpoch(reportPtoEventFilter.getStartDateTimeUnixEpoch());
                batteryReportFilter.setEndDateTimeUnixEpoch(reportPtoEventFilter.getEndDateTimeUnixEpoch());

                // The "default", "th" and "en" strings all come from the start epoch only; the end
                // epoch feeds the range but none of the date strings.
                final String currentBatteryDefaultDateTime = TimeController.unixEpochToDateTimeByLanguageId("default", reportPtoEventFilter.getStartDateTimeUnixEpoch());
                batteryReportFilter.setSelectDateFormatDefault(currentBatteryDefaultDateTime);
                final String currentBatteryThaiDateTime = TimeController.unixEpochToDateTimeByLanguageId("th", reportPtoEventFilter.getStartDateTimeUnixEpoch());
                batteryReportFilter.setSelectDateFormatThai(currentBatteryThaiDateTime);
                final String currentBatteryEnglishDateTime = TimeController.unixEpochToDateTimeByLanguageId("en", reportPtoEventFilter.getStartDateTimeUnixEpoch());
                batteryReportFilter.setSelectDateFormatEnglish(currentBatteryEnglishDateTime);

                // The filter is stored back on the activity before the service call, so the call
                // and the activity hold the same updated values.
                activity.setBatteryReportFilter(batteryReportFilter);

                ReportService.callServiceReportBattery(activity, getContext(), batteryReportFilter);

                break;



            case R.id.tv_TripReport:

                // The trip filter uses its own setters: the black box id goes into both the
                // service-request and record fields, the vehicle name into the truck name field,
                // and no date strings are copied.
                ReportTripEvent.ReportTripEventFilter reportTripEventFilter = activity.getReportTripEventFilter();
                reportTripEventFilter.setGroupId(reportPtoEventFilter.getGroupId());
                reportTripEventFilter.setGroupName(reportPtoEventFilter.getGroupName());
                reportTripEventFilter.setBlackBoxIdForServiceRequest(reportPtoEventFilter.getBlackBoxId());
                reportTripEventFilter.setTruckNameOnFilter(reportPtoEventFilter.getVehicleName());
                reportTripEventFilter.setStartDateTimeUnixEpoch(reportPtoEventFilter.getStartDateTimeUnixEpoch());
                reportTripEventFilter.setEndDateTimeUnixEpoch(reportPtoEventFilter.getEndDateTimeUnixEpoch());
                reportTripEventFilter.setBlackBoxIdForRecord(reportPtoEventFilter.getBlackBoxId());
                activity.setReportTripEventFilter(reportTripEventFilter);

                // The trip case also stores a SelectVehicleItem tagged "filter" with the group id
                // and black box id on the activity, before the service call.
                final SelectVehicleItem selectVehicleItem = new SelectVehicleItem("filter", reportTripEventFilter.getGroupId(), reportTripEventFilter.getBlackBoxIdForServiceRequest());
                activity.setSelectVehicleItem(selectVehicleItem);

                ReportService.callServiceReportTrip(activity, getContext(), reportTripEventFilter);
                break;


            case R.id.tv_DailyReport:
                // Daily copies the three formatted date strings unchanged along with the ids,
                // names and epoch range.
                ReportDailyEvent.ReportDailyEventFilter reportDailyEventFilter = activity.getReportDailyEventFilter();
                reportDailyEventFilter.setGroupId(reportPtoEventFilter.getGroupId());
                reportDailyEventFilter.setGroupName(reportPtoEventFilter.getGroupName());
                reportDailyEventFilter.setBlackBoxId(reportPtoEventFilter.getBlackBoxId());
                reportDailyEventFilter.setVehicleName(reportPtoEventFilter.getVehicleName());
                reportDailyEventFilter.setStartDateTimeUnixEpoch(reportPtoEventFilter.getStartDateTimeUnixEpoch());
                reportDailyEventFilter.setEndDateTimeUnixEpoch(reportPtoEventFilter.getEndDateTimeUnixEpoch());
                reportDailyEventFilter.setSelectDateFormatDefault(reportPtoEventFilter.getSelectDateFormatDefault());
                reportDailyEventFilter.setSelectDateFormatThai(reportPtoEventFilter.getSelectDateFormatThai());
                reportDailyEventFilter.setSelectDateFormatEnglish(reportPtoEventFilter.getSelectDateFormatEnglish());
                activity.setReportDailyEventFilter(reportDailyEventFilter);

                ReportService.callServiceReportDaily(activity, getContext(), reportDailyEventFilter);
                break;


            case R.id.tv_stop_report:

                ReportStopEvent.ReportStopEventFilter reportStopEventFilter = activity.getReportStopEventFilter();
                reportStopEventFilter.setGroupId(reportPtoEventFilter.getGroupId());
                reportStopEventFilter.setGroupName(reportPtoEventFilter.getGroupName());
                reportStopEventFilter.setBlackBoxId(reportPtoEventFilter.getBlackBoxId());
                reportStopEventFilter.setVehicleName(reportPtoEventFilter.getVehicleName());
                reportStopEventFilter.setStartDateTimeUnixEpoch(reportPtoEventFilter.getStartDateTimeUnixEpoch());
                reportStopEventFilter.setEndDateTimeUnixEpoch(reportPtoEventFilter.getEndDateTimeUnixEpoch());
                // Stop, idle and overspeed also set their condition to "0" before storing the
                // filter.
                reportStopEventFilter.setCondition("0");
                reportStopEventFilter.setSelectDateFormatDefault(reportPtoEventFilter.getSelectDateFormatDefault());
                reportStopEventFilter.setSelectDateFormatThai(reportPtoEventFilter.getSelectDateFormatThai());
                reportStopEventFilter.setSelectDateFormatEnglish(reportPtoEventFilter.getSelectDateFormatEnglish());
                activity.setReportStopEventFilter(reportStopEventFilter);
                ReportService.callServiceReportStop(activity, getContext(), reportStopEventFilter);

                break;

            case R.id.tv_idle_report:

                ReportIdleEvent.ReportIdleEventFilter reportIdleEventFilter = activity.getReportIdleEventFilter();
                reportIdleEventFilter.setGroupId(reportPtoEventFilter.getGroupId());
                reportIdleEventFilter.setGroupName(reportPtoEventFilter.getGroupName());
                reportIdleEventFilter.setBlackBoxId(reportPtoEventFilter.getBlackBoxId());
                reportIdleEventFilter.setVehicleName(reportPtoEventFilter.getVehicleName());
                reportIdleEventFilter.setStartDateTimeUnixEpoch(reportPtoEventFilter.getStartDateTimeUnixEpoch());
                reportIdleEventFilter.setEndDateTimeUnixEpoch(reportPtoEventFilter.getEndDateTimeUnixEpoch());
                reportIdleEventFilter.setCondition("0");
                reportIdleEventFilter.setSelectDateFormatDefault(reportPtoEventFilter.getSelectDateFormatDefault());
                reportIdleEventFilter.setSelectDateFormatThai(reportPtoEventFilter.getSelectDateFormatThai());
                reportIdleEventFilter.setSelectDateFormatEnglish(reportPtoEventFilter.getSelectDateFormatEnglish());
                activity.setReportIdleEventFilter(reportIdleEventFilter);
                ReportService.callServiceReportIdle(activity, getContext(), reportIdleEventFilter);
                break;

            case R.id.tv_overspeed_report:

                ReportOverspeedEvent.ReportOverspeedEventFilter reportOverspeedEventFilter = activity.getReportOverspeedEventFilter();
                reportOverspeedEventFilter.setGroupId(reportPtoEventFilter.getGroupId());
                reportOverspeedEventFilter.setGroupName(reportPtoEventFilter.getGroupName());
                reportOverspeedEventFilter.setBlackBoxId(reportPtoEventFilter.getBlackBoxId());
                reportOverspeedEventFilter.setVehicleName(reportPtoEventFilter.getVehicleName());
                reportOverspeedEventFilter.setStartDateTimeUnixEpoch(reportPtoEventFilter.getStartDateTimeUnixEpoch());
                reportOverspeedEventFilter.setEndDateTimeUnixEpoch(reportPtoEventFilter.getEndDateTimeUnixEpoch());
                reportOverspeedEventFilter.setCondition("0");
                reportOverspeedEventFilter.setSelectDateFormatDefault(reportPtoEventFilter.getSelectDateFormatDefault());
                reportOverspeedEventFilter.setSelectDateFormatThai(reportPtoEventFilter.getSelectDateFormatThai());
                reportOverspeedEventFilter.setSelectDateFormatEnglish(reportPtoEventFilter.getSelectDateFormatEnglish());
                activity.setReportOverspeedEventFilter(reportOverspeedEventFilter);

                ReportService.callServiceReportOverspeed(activity, getContext(), reportOverspeedEventFilter);


                break;


            case R.id.tv_gps_lost_report:

                // GPS lost, harsh acceleration and harsh brake copy the same fields as daily, with
                // no condition value.
                ReportGpsLostEvent.ReportGpsLostEventFilter reportGpsLostEventFilter = activity.getReportGpsLostEventFilter();
                reportGpsLostEventFilter.setGroupId(reportPtoEventFilter.getGroupId());
                reportGpsLostEventFilter.setGroupName(reportPtoEventFilter.getGroupName());
                reportGpsLostEventFilter.setBlackBoxId(reportPtoEventFilter.getBlackBoxId());
                reportGpsLostEventFilter.setVehicleName(reportPtoEventFilter.getVehicleName());
                reportGpsLostEventFilter.setStartDateTimeUnixEpoch(reportPtoEventFilter.getStartDateTimeUnixEpoch());
                reportGpsLostEventFilter.setEndDateTimeUnixEpoch(reportPtoEventFilter.getEndDateTimeUnixEpoch());
                reportGpsLostEventFilter.setSelectDateFormatDefault(reportPtoEventFilter.getSelectDateFormatDefault());
                reportGpsLostEventFilter.setSelectDateFormatThai(reportPtoEventFilter.getSelectDateFormatThai());
                reportGpsLostEventFilter.setSelectDateFormatEnglish(reportPtoEventFilter.getSelectDateFormatEnglish());
                activity.setReportGpsLostEventFilter(reportGpsLostEventFilter);

                ReportService.callServiceReportGpsLost(activity, getContext(), reportGpsLostEventFilter);


                break;


            case R.id.tv_harsh_acceleration_report:

                ReportHarshAccelerationEvent.ReportHarshAccelerationEventFilter reportHarshAccelerationEventFilter = activity.getReportHarshAccelerationEventFilter();
                reportHarshAccelerationEventFilter.setGroupId(reportPtoEventFilter.getGroupId());
                reportHarshAccelerationEventFilter.setGroupName(reportPtoEventFilter.getGroupName());
                reportHarshAccelerationEventFilter.setBlackBoxId(reportPtoEventFilter.getBlackBoxId());
                reportHarshAccelerationEventFilter.setVehicleName(reportPtoEventFilter.getVehicleName());
                reportHarshAccelerationEventFilter.setStartDateTimeUnixEpoch(reportPtoEventFilter.getStartDateTimeUnixEpoch());
                reportHarshAccelerationEventFilter.setEndDateTimeUnixEpoch(reportPtoEventFilter.getEndDateTimeUnixEpoch());
                reportHarshAccelerationEventFilter.setSelectDateFormatDefault(reportPtoEventFilter.getSelectDateFormatDefault());
                reportHarshAccelerationEventFilter.setSelectDateFormatThai(reportPtoEventFilter.getSelectDateFormatThai());
                reportHarshAccelerationEventFilter.setSelectDateFormatEnglish(reportPtoEventFilter.getSelectDateFormatEnglish());
                activity.setReportHarshAccelerationEventFilter(reportHarshAccelerationEventFilter);

                ReportService.callServiceReportHa(activity, getContext(), reportHarshAccelerationEventFilter);

                break;


            case R.id.tv_harsh_break_report:
                ReportHarshBreakEvent.ReportHarshBreakEventFilter reportHarshBreakEventFilter = activity.getReportHarshBreakEventFilter();
                reportHarshBreakEventFilter.setGroupId(reportPtoEventFilter.getGroupId());
                reportHarshBreakEventFilter.setGroupName(reportPtoEventFilter.getGroupName());
                reportHarshBreakEventFilter.setBlackBoxId(reportPtoEventFilter.getBlackBoxId());
                reportHarshBreakEventFilter.setVehicleName(reportPtoEventFilter.getVehicleName());
                reportHarshBreakEventFilter.setStartDateTimeUnixEpoch(reportPtoEventFilter.getStartDateTimeUnixEpoch());
                reportHarshBreakEventFilter.setEndDateTimeUnixEpoch(reportPtoEventFilter.getEndDateTimeUnixEpoch());
                reportHarshBreakEventFilter.setSelectDateFormatDefault(reportPtoEventFilter.getSelectDateFormatDefault());
                reportHarshBreakEventFilter.setSelectDateFormatThai(reportPtoEventFilter.getSelectDateFormatThai());
                reportHarshBreakEventFilter.setSelectDateFormatEnglish(reportPtoEventFilter.getSelectDateFormatEnglish());

                activity.setReportHarshBreakEventFilter(reportHarshBreakEventFilter);
                ReportService.callServiceReportHb(activity, getContext(), reportHarshBreakEventFilter);
                break;



            case R.id.tv_station_to_station_report:


                // Station-to-station, speed graph and fuel graph copy only ids, names and the
                // epoch range; their date strings keep whatever the activity already held.
                ReportStationToStationEvent.ReportStationToStationEventFilter reportStationToStationEventFilter = activity.getReportStationToStationEventFilter();
                reportStationToStationEventFilter.setGroupId(reportPtoEventFilter.getGroupId());
                reportStationToStationEventFilter.setGroupName(reportPtoEventFilter.getGroupName());
                reportStationToStationEventFilter.setBlackBoxId(reportPtoEventFilter.getBlackBoxId());
                reportStationToStationEventFilter.setVehicleName(reportPtoEventFilter.getVehicleName());
                reportStationToStationEventFilter.setStartDateTimeUnixEpoch(reportPtoEventFilter.getStartDateTimeUnixEpoch());
                reportStationToStationEventFilter.setEndDateTimeUnixEpoch(reportPtoEventFilter.getEndDateTimeUnixEpoch());
                activity.setReportStationToStationEventFilter(reportStationToStationEventFilter);

                ReportService.callServiceReportStationToStation(activity, getContext(), reportStationToStationEventFilter);
                break;


            case R.id.tv_in_station_report:
                ReportInStationEvent.ReportInStationEventFilter reportInStationEventFilter = activity.getReportInStationEventFilter();
                reportInStationEventFilter.setGroupId(reportPtoEventFilter.getGroupId());
                reportInStationEventFilter.setGroupName(reportPtoEventFilter.getGroupName());
                reportInStationEventFilter.setBlackBoxId(reportPtoEventFilter.getBlackBoxId());
                reportInStationEventFilter.setVehicleName(reportPtoEventFilter.getVehicleName());
                reportInStationEventFilter.setStartDateTimeUnixEpoch(reportPtoEventFilter.getStartDateTimeUnixEpoch());
                reportInStationEventFilter.setEndDateTimeUnixEpoch(reportPtoEventFilter.getEndDateTimeUnixEpoch());
                // Both station type and station are reset to "all" with localised labels, so any
                // earlier station choice in this filter is cleared.
                reportInStationEventFilter.setStationTypeId("all");
                reportInStationEventFilter.setStationId("all");
                reportInStationEventFilter.setStationTypeName(getString(R.string.all_station_types));
                reportInStationEventFilter.setStationName(getString(R.string.all_stations));
                activity.setReportInStationEventFilter(reportInStationEventFilter);
                ReportService.callServiceReportInStation(activity, getContext(), reportInStationEventFilter);
                break;


            case R.id.tv_speed_graph_report:


                // Same field copy as the station-to-station case: ids, names and epoch range only.
                ReportSpeedGraphEvent.ReportSpeedGraphEventFilter reportSpeedGraphEventFilter = activity.getReportSpeedGraphEventFilter();
                reportSpeedGraphEventFilter.setGroupId(reportPtoEventFilter.getGroupId());
                reportSpeedGraphEventFilter.setGroupName(reportPtoEventFilter.getGroupName());
                reportSpeedGraphEventFilter.setBlackBoxId(reportPtoEventFilter.getBlackBoxId());
                reportSpeedGraphEventFilter.setVehicleName(reportPtoEventFilter.getVehicleName());
                reportSpeedGraphEventFilter.setStartDateTimeUnixEpoch(reportPtoEventFilter.getStartDateTimeUnixEpoch());
                reportSpeedGraphEventFilter.setEndDateTimeUnixEpoch(reportPtoEventFilter.getEndDateTimeUnixEpoch());
                activity.setReportSpeedGraphEventFilter(reportSpeedGraphEventFilter);

                ReportService.callServiceReportSpeedGraph(activity, getContext(), reportSpeedGraphEventFilter);
                break;


            case R.id.tv_fuel_graph_report:

                ReportFuelGraphEvent.ReportFuelGraphEventFilter reportFuelGraphEventFilter = activity.getReportFuelGraphEventFilter();
                reportFuelGraphEventFilter.setGroupId(reportPtoEventFilter.getGroupId());
                reportFuelGraphEventFilter.setGroupName(reportPtoEventFilter.getGroupName());
                reportFuelGraphEventFilter.setBlackBoxId(reportPtoEventFilter.getBlackBoxId());
                reportFuelGraphEventFilter.setVehicleName(reportPtoEventFilter.getVehicleName());
                reportFuelGraphEventFilter.setStartDateTimeUnixEpoch(reportPtoEventFilter.getStartDateTimeUnixEpoch());
                reportFuelGraphEventFilter.setEndDateTimeUnixEpoch(reportPtoEventFilter.getEndDateTimeUnixEpoch());
                activity.setReportFuelGraphEventFilter(reportFuelGraphEventFilter);

                ReportService.callServiceReportFuelGraph(activity, getContext(), reportFuelGraphEventFilter);
                break;

        }
    }

    @Override
    public void onClick(View view, int position) {
        // The date query is run again and indexed by the adapter position, so the row found here
        // matches the tapped one only while the table returns the same rows in the same order as
        // when setupAdapter built the list.
        final String date = reportPtoEventFilter.getSelectDateFormatDefault().substring(0, 10);
        final List<ReportPtoEvent.ReportPtoEventTable> reportPtoEventTableList = taskController.getAllItemFromReportPtoEventTableByDate(date);
        final ReportMap.ReportMapSelect reportMapSelect = new ReportMap.ReportMapSelect();
        // Group and vehicle come from the filter; the black box id, event, status, coordinates and
        // start and end times come from the tapped row.
        reportMapSelect.setGroupId(reportPtoEventFilter.getGroupId());
        reportMapSelect.setGroupName(reportPtoEventFilter.getGroupName());
        reportMapSelect.setVehicleName(reportPtoEventFilter.getVehicleName());
        reportMapSelect.setBlackBoxId(reportPtoEventTableList.get(position).getBlackBoxId());
        reportMapSelect.setEventId(reportPtoEventTableList.get(position).getEventId());
        reportMapSelect.setStatusId(reportPtoEventTableList.get(position).getStatusId());
        reportMapSelect.setStartLatitude(reportPtoEventTableList.get(position).getStartLatitude());
        reportMapSelect.setStartLongitude(reportPtoEventTableList.get(position).getStartLongitude());
        reportMapSelect.setEndLatitude(reportPtoEventTableList.get(position).getEndLatitude());
        reportMapSelect.setEndLongitude(reportPtoEventTableList.get(position).getEndLongitude());
        reportMapSelect.setStartDateTimeFormatDefault(reportPtoEventTableList.get(position).getStartDateTimeFormatDefault());
        reportMapSelect.setEndDateTimeFormatDefault(reportPtoEventTableList.get(position).getEndDateTimeFormatDefault());
        // Passes the selection to the activity together with the code 7 to open the map screen.
        activity.toReportMapFragment(7, reportMapSelect);
    }
}
