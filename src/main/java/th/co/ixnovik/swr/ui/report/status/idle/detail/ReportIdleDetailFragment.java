/*
 * Shows the idle events recorded for one vehicle on one selected date, together with a bottom
 * sheet for switching to other report types. The idle filter held by MainActivity supplies the
 * group, vehicle, time range and date strings. TaskController rows are looked up by the first ten
 * characters of the filter's default date string. onCreateView runs bindView, setupInstance,
 * setupView and setupAdapter in that order, because each step uses fields set by the one before
 * it. Tapping a report entry copies the idle filter's shared fields into that report's filter on
 * the activity and calls ReportService. Tapping a list row builds a map selection from that row
 * and hands it to the activity.
 */
package th.co.ixnovik.swr.ui.report.status.idle.detail;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import th.co.ixnovik.swr.ui.report.status.idle.detail.adapter.ReportIdleDetailAdapter;
import th.co.ixnovik.swr.utils.ItemClickListener;
import th.co.ixnovik.swr.utils.ReportService;
import th.co.ixnovik.swr.utils.TaskController;
import th.co.ixnovik.swr.utils.TimeController;

/**
 * Handles two kinds of taps through two onClick overloads. onClick(View) serves the report entries
 * in the bottom sheet, and onClick(View, int) serves the rows of the idle event list through
 * ItemClickListener.
 */
public class ReportIdleDetailFragment extends Fragment implements View.OnClickListener, ItemClickListener {

    /**
     * Set in onAttach and used by every later step for filters, the toolbar and navigation. The
     * host must be a MainActivity, or the cast in onAttach throws ClassCastException.
     */
    private MainActivity activity;
    /**
     * Taken from the activity in setupInstance and read by the summary, the adapter query and row
     * taps. onClick and getSelectDateByLanguageId read the activity's getter again instead of this
     * field.
     */
    private ReportIdleEvent.ReportIdleEventFilter reportIdleEventFilter;
    /**
     * Created in setupInstance. It supplies the language, the logged-in user, the display settings
     * and the idle event rows for the chosen date.
     */
    private TaskController taskController;
    /**
     * Read once in setupInstance. It only decides which date string becomes the toolbar title.
     */
    private String languageId;
    private LinearLayout layoutHead;
    private TextView tvGroup, tvVehicle, tvNumberOfEvent, tvTotalTimeSummary;
    private RecyclerView recyclerView;
    private ReportIdleDetailAdapter adapter;
    /**
     * Controls the report sheet found in bindView. Both setupStateBottomSheet and the drag
     * callback set its state.
     */
    private BottomSheetBehavior bottomSheetBehavior;
    /**
     * Entries of the report sheet. bindView registers this fragment as click listener on all of
     * them except tv_MoreReport.
     */
    private TextView tv_TripReport, tv_DailyReport, tv_stop_report, tv_idle_report, tv_overspeed_report,
            tv_gps_lost_report, tv_pto_report, tv_harsh_acceleration_report, tv_harsh_break_report,
            tv_station_to_station_report, tv_in_station_report, tv_speed_graph_report, tv_fuel_graph_report, tv_battery, tv_MoreReport;
    /**
     * ConstraintMain is the main content. bindView gives it a bottom margin so that space is kept
     * below it for the sheet.
     */
    private ConstraintLayout ConstraintMain, con_battery;
    /**
     * Records the state last asked for by a header tap. The drag callback collapses the sheet and
     * sets it back to false.
     */
    boolean bottomSheetExpand = false;

    /**
     * Fragments need a public no-argument constructor so the framework can re-create them. All
     * data comes from the activity, not from constructor arguments.
     */
    public ReportIdleDetailFragment() {
        // Required empty public constructor
    }

    /**
     * Takes no arguments and sets no arguments bundle. The screen gets its data from the
     * activity's idle filter once it is attached.
     */
    public static ReportIdleDetailFragment newInstance() {
        return new ReportIdleDetailFragment();
    }

    /**
     * The activity cast happens here, so it is in place before onCreateView reads it in
     * setupInstance.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = (MainActivity) getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_report_idle_detail, container, false);
        bindView(rootView);
        setupInstance();
        setupView();
        setupAdapter();
        return rootView;
    }

    /**
     * This and the lifecycle callbacks below, down to onDetach, only delegate to super and add no
     * behaviour of their own.
     */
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

    /**
     * Finds every view and installs the sheet callback and the click listeners. It must run before
     * setupInstance, which adds a listener to layoutHead. The fragment's own Resources are read
     * here.
     */
    private void bindView(View rootView) {
        recyclerView = rootView.findViewById(R.id.recycler_view);
        tvGroup = rootView.findViewById(R.id.tv_group);
        tvVehicle = rootView.findViewById(R.id.tv_vehicle);
        tvNumberOfEvent = rootView.findViewById(R.id.tv_number_of_event);
        tvTotalTimeSummary = rootView.findViewById(R.id.tv_total_time_summary);

        ConstraintMain = rootView.findViewById(R.id.ConstraintMain);
        tv_MoreReport = rootView.findViewById(R.id.tv_MoreReport);

        // getLayoutParams is declared as ViewGroup.LayoutParams, so the copy constructor chosen
        // carries over width and height. The bottom margin is then set on the new params before
        // they replace the old ones.
        CoordinatorLayout.LayoutParams params;
        params = new CoordinatorLayout.LayoutParams(ConstraintMain.getLayoutParams());
        params.bottomMargin = (int) getResources().getDimension(R.dimen.halfbottom_sheet_height);
        ConstraintMain.setLayoutParams(params);

        View bottomSheet = rootView.findViewById(R.id.sheet_report);
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        // Any drag on the sheet is turned straight back into a collapse, so the sheet can be
        // opened only by tapping its header through setupStateBottomSheet.
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Resetting the flag keeps the header toggle in step with the sheet. For example,
                // the sheet is expanded by a tap, so the flag is true; a drag collapses it and
                // sets false; the next header tap then expands again instead of collapsing a sheet
                // that is already closed.
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    bottomSheetExpand = false;
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });

        layoutHead = rootView.findViewById(R.id.layout_head);
        tv_TripReport = rootView.findViewById(R.id.tv_TripReport);
        tv_DailyReport = rootView.findViewById(R.id.tv_DailyReport);
        tv_stop_report = rootView.findViewById(R.id.tv_stop_report);
        tv_idle_report = rootView.findViewById(R.id.tv_idle_report);
        tv_overspeed_report = rootView.findViewById(R.id.tv_overspeed_report);
        tv_gps_lost_report = rootView.findViewById(R.id.tv_gps_lost_report);
        tv_pto_report = rootView.findViewById(R.id.tv_pto_report);
        tv_harsh_acceleration_report = rootView.findViewById(R.id.tv_harsh_acceleration_report);
        tv_harsh_break_report = rootView.findViewById(R.id.tv_harsh_break_report);
        tv_station_to_station_report = rootView.findViewById(R.id.tv_station_to_station_report);
        tv_in_station_report = rootView.findViewById(R.id.tv_in_station_report);
        tv_speed_graph_report = rootView.findViewById(R.id.tv_speed_graph_report);
        tv_fuel_graph_report = rootView.findViewById(R.id.tv_fuel_graph_report);
        tv_battery = rootView.findViewById(R.id.tv_battery);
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
        // Marks the idle entry as the current report. onClick has no case for tv_idle_report, so
        // tapping this entry leads to no action.
        tv_idle_report.setBackground(getResources().getDrawable(R.drawable.selected_state));

    }

    /**
     * Toggles on the remembered flag, not on the sheet's actual state. true means the last tap
     * expanded it, so this tap collapses it and clears the flag; false expands it and sets the
     * flag.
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
     * Needs the activity from onAttach and layoutHead from bindView. Its fields are used by
     * setupView and setupAdapter, so it must run before them.
     */
    private void setupInstance() {
        taskController = new TaskController();
        languageId = taskController.getLanguageIdFromUserTable();
        reportIdleEventFilter = activity.getReportIdleEventFilter();

        // Tapping the sheet header is the only way the sheet opens, since the drag callback
        // collapses on every drag.
        layoutHead.setOnClickListener(view -> setupStateBottomSheet());
    }

    private void setupView() {


        // The logged-in user's name selects which display settings apply.
        User.UserTable itemUser = taskController.getItemFromUserTable();

        List<DisplaySetting.DisplayUserSetting> displayUserSetting = taskController.tkDisplaySetting.getDisplayUserSetting(activity, itemUser.getUserLogIn());
        // Only the first settings row is checked. The battery entry stays visible only if that row
        // exists and its battery flag is true; an empty list hides the entry as well.
        if (displayUserSetting.size() > 0) {
            if (!displayUserSetting.get(0).getBattery()) {
                tv_battery.setVisibility(View.GONE);
            }
        } else {
            tv_battery.setVisibility(View.GONE);
        }
        // The toolbar title, the list's layout manager and the header texts are set here. The
        // adapter itself is attached later by setupAdapter.
        updateToolbar();
        setRecyclerView();
        updateTextView();
    }

    /**
     * The title is the selected date string chosen for the current language.
     */
    private void updateToolbar() {
        activity.setupTitleToolbar(getSelectDateByLanguageId());
    }

    /**
     * Chooses between the two date strings stored on the activity's idle filter. "th" picks the
     * Thai form; "en" and any other value pick the English form. A null languageId would make the
     * string switch throw NullPointerException.
     */
    private String getSelectDateByLanguageId() {
        switch (languageId) {
            case "th":
                return activity.getReportIdleEventFilter().getSelectDateFormatThai();
            case "en":
                return activity.getReportIdleEventFilter().getSelectDateFormatEnglish();
            default:
                return activity.getReportIdleEventFilter().getSelectDateFormatEnglish();
        }
    }

    /**
     * A vertical LinearLayoutManager is used. setHasFixedSize(true) tells RecyclerView that
     * adapter changes do not alter its own size.
     */
    private void setRecyclerView() {
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(mLayoutManager);
    }

    private void updateTextView() {
        // The first ten characters of the default date string are the lookup key. The same key is
        // built again in setupAdapter and in the row-tap handler. A string shorter than ten
        // characters throws StringIndexOutOfBoundsException.
        String dateReportSelect = reportIdleEventFilter.getSelectDateFormatDefault().substring(0, 10);

        List<ReportIdleEvent.ReportIdleEventTable> list = taskController.getAllItemFromReportIdleEventTableByDate(dateReportSelect);
        String strEvents;
        // Only more than one row takes the plural label. For example, 0 rows give "0" followed by
        // the singular event string, 1 row gives the same singular string, and 3 rows give "3"
        // with the plural string.
        if (list.size() > 1) {
            strEvents = getString(R.string.events);
        } else {
            strEvents = getString(R.string.event);
        }
        // A comma is appended to the group name, and the vehicle name goes in its own view beside
        // it.
        tvGroup.setText(String.format("%s%s", reportIdleEventFilter.getGroupName(), ","));
        tvVehicle.setText(reportIdleEventFilter.getVehicleName());
        tvNumberOfEvent.setText(String.format("%s %s", list.size(), strEvents));
        // The total time line is computed from the same rows that were counted above.
        tvTotalTimeSummary.setText(sumTotalTime(list));
    }

    /**
     * Adds every row's getTimeValue into one double, passed on as minutes. TimeController then
     * splits that total three times, once for each unit key. For example, rows of 30, 45 and 1500
     * give 1575, and 1575 is passed with "day", "hour" and "minute" in turn. An empty list passes
     * 0.
     */
    private String sumTotalTime(List<ReportIdleEvent.ReportIdleEventTable> list) {
        double totalMinute = 0;
        double timeValue;

        for (ReportIdleEvent.ReportIdleEventTable item : list) {
            timeValue = item.getTimeValue();
            totalMinute = totalMinute + timeValue;
        }

        String day, hour, minute;
        day = TimeController.convertMinuteToDayHourMinute(totalMinute, "day");
        hour = TimeController.convertMinuteToDayHourMinute(totalMinute, "hour");
        minute = TimeController.convertMinuteToDayHourMinute(totalMinute, "minute");

        // Joins eight parts with single spaces: the summary and time labels, then the day value
        // and day label, the hour value and hour label, and the minute value and min label.
        return String.format("%s %s %s %s %s %s %s %s",
                getString(R.string.summary),
                getString(R.string.time),
                day,
                getString(R.string.day),
                hour,
                getString(R.string.hour),
                minute,
                getString(R.string.min));
    }

    /**
     * Queries the table with the same date key as updateTextView. When no rows match, no adapter
     * is attached, so the list shows nothing and row taps cannot occur. The listener set
     * afterwards routes row taps to onClick(View, int).
     */
    private void setupAdapter() {
        String dateReportSelect = reportIdleEventFilter.getSelectDateFormatDefault().substring(0, 10);

        List<ReportIdleEvent.ReportIdleEventTable> tables = taskController.getAllItemFromReportIdleEventTableByDate(dateReportSelect);
        if (!tables.isEmpty()) {
            adapter = new ReportIdleDetailAdapter(this, tables);
            adapter.notifyDataSetChanged();
            recyclerView.setAdapter(adapter);
            adapter.setItemClickListener(this);
        }
    }

    /**
     * Every case follows one pattern. It takes the target report's existing filter from the
     * activity, overwrites group, vehicle and time range from the idle filter, stores the filter
     * back on the activity, and calls the matching ReportService method. Fields a case does not
     * set keep whatever the target filter already held.
     */
    @Override
    public void onClick(View view) {
        ReportTripEvent.ReportTripEventFilter reportTripEventFilter;
        ReportDailyEvent.ReportDailyEventFilter reportDailyEventFilter;
        ReportStopEvent.ReportStopEventFilter reportStopEventFilter;
        ReportOverspeedEvent.ReportOverspeedEventFilter reportOverspeedEventFilter;
        ReportGpsLostEvent.ReportGpsLostEventFilter reportGpsLostEventFilter;
        ReportPtoEvent.ReportPtoEventFilter reportPtoEventFilter;
        ReportHarshAccelerationEvent.ReportHarshAccelerationEventFilter reportHarshAccelerationEventFilter;
        ReportHarshBreakEvent.ReportHarshBreakEventFilter reportHarshBreakEventFilter;
        ReportStationToStationEvent.ReportStationToStationEventFilter reportStationToStationEventFilter;
        ReportInStationEvent.ReportInStationEventFilter reportInStationEventFilter;
        ReportSpeedGraphEvent.ReportSpeedGraphEventFilter reportSpeedGraphEventFilter;
        ReportFuelGraphEvent.ReportFuelGraphEventFilter reportFuelGraphEventFilter;
        HistoryEvent.BatteryReportFilter batteryReportFilter;
        // Read from the activity at click time. Every case copies its values from this object, not
        // from the field set in setupInstance.
        ReportIdleEvent.ReportIdleEventFilter reportIdleEventFilterOriginal = activity.getReportIdleEventFilter();
        Calendar calendar = Calendar.getInstance();
        SelectVehicleItem modelSelectVehicleItem;


        switch (view.getId()) {
            case R.id.tv_DailyReport:
                reportDailyEventFilter = activity.getReportDailyEventFilter();

                reportDailyEventFilter.setGroupId(reportIdleEventFilterOriginal.getGroupId());
                reportDailyEventFilter.setGroupName(reportIdleEventFilterOriginal.getGroupName());
                reportDailyEventFilter.setBlackBoxId(reportIdleEventFilterOriginal.getBlackBoxId());
                reportDailyEventFilter.setVehicleName(reportIdleEventFilterOriginal.getVehicleName());
                reportDailyEventFilter.setStartDateTimeUnixEpoch(reportIdleEventFilterOriginal.getStartDateTimeUnixEpoch());
                reportDailyEventFilter.setEndDateTimeUnixEpoch(reportIdleEventFilterOriginal.getEndDateTimeUnixEpoch());
                reportDailyEventFilter.setSelectDateFormatDefault(reportIdleEventFilterOriginal.getSelectDateFormatDefault());
                reportDailyEventFilter.setSelectDateFormatThai(reportIdleEventFilterOriginal.getSelectDateFormatThai());
                reportDailyEventFilter.setSelectDateFormatEnglish(reportIdleEventFilterOriginal.getSelectDateFormatEnglish());

                activity.setReportDailyEventFilter(reportDailyEventFilter);
                ReportService.callServiceReportDaily(activity, getContext(), reportDailyEventFilter);
                break;
            // The trip filter has its own setters. The black box id goes both to the
            // service-request field and to the record field, and the vehicle name goes to the
            // truck-name field. No date strings are copied. The activity also gets a
            // SelectVehicleItem built with "filter", the group id and the black box id.
            case R.id.tv_TripReport:
                reportTripEventFilter = activity.getReportTripEventFilter();

                reportTripEventFilter.setGroupId(reportIdleEventFilterOriginal.getGroupId());
                reportTripEventFilter.setGroupName(reportIdleEventFilterOriginal.getGroupName());
                reportTripEventFilter.setBlackBoxIdForServiceRequest(reportIdleEventFilterOriginal.getBlackBoxId());
                reportTripEventFilter.setTruckNameOnFilter(reportIdleEventFilterOriginal.getVehicleName());
                reportTripEventFilter.setStartDateTimeUnixEpoch(reportIdleEventFilterOriginal.getStartDateTimeUnixEpoch());
                reportTripEventFilter.setEndDateTimeUnixEpoch(reportIdleEventFilterOriginal.getEndDateTimeUnixEpoch());
                reportTripEventFilter.setBlackBoxIdForRecord(reportIdleEventFilterOriginal.getBlackBoxId());

                activity.setReportTripEventFilter(reportTripEventFilter);

                modelSelectVehicleItem = new SelectVehicleItem("filter", reportTripEventFilter.getGroupId(), reportTripEventFilter.getBlackBoxIdForServiceRequest());
                activity.setSelectVehicleItem(modelSelectVehicleItem);

                ReportService.callServiceReportTrip(activity, getContext(), reportTripEventFilter);
                break;
            // Unlike the other cases, the three date strings are not copied. They are rebuilt from
            // the start epoch by TimeController, once for each of "default", "th" and "en".
            case R.id.tv_battery:
                batteryReportFilter = activity.getBatteryReportFilter();

                batteryReportFilter.setGroupId(reportIdleEventFilterOriginal.getGroupId());
                batteryReportFilter.setGroupName(reportIdleEventFilterOriginal.getGroupName());
                batteryReportFilter.setBlackBoxId(reportIdleEventFilterOriginal.getBlackBoxId());
                batteryReportFilter.setVehicleName(reportIdleEventFilterOriginal.getVehicleName());
                batteryReportFilter.setStartDateTimeUnixEpoch(reportIdleEventFilterOriginal.getStartDateTimeUnixEpoch());
                batteryReportFilter.setEndDateTimeUnixEpoch(reportIdleEventFilterOriginal.getEndDateTimeUnixEpoch());
                batteryReportFilter.setSelectDateFormatDefault(TimeController.unixEpochToDateTimeByLanguageId("default", reportIdleEventFilterOriginal.getStartDateTimeUnixEpoch()));
                batteryReportFilter.setSelectDateFormatThai(TimeController.unixEpochToDateTimeByLanguageId("th", reportIdleEventFilterOriginal.getStartDateTimeUnixEpoch()));
                batteryReportFilter.setSelectDateFormatEnglish(TimeController.unixEpochToDateTimeByLanguageId("en", reportIdleEventFilterOriginal.getStartDateTimeUnixEpoch()));

                activity.setBatteryReportFilter(batteryReportFilter);
                ReportService.callServiceReportBattery(activity, getContext(), batteryReportFilter);
                break;
            case R.id.tv_stop_report:
                reportStopEventFilter = activity.getReportStopEventFilter();

                reportStopEventFilter.setGroupId(reportIdleEventFilterOriginal.getGroupId());
                reportStopEventFilter.setGroupName(reportIdleEventFilterOriginal.getGroupName());
                reportStopEventFilter.setBlackBoxId(reportIdleEventFilterOriginal.getBlackBoxId());
                reportStopEventFilter.setVehicleName(reportIdleEventFilterOriginal.getVehicleName());
                reportStopEventFilter.setStartDateTimeUnixEpoch(reportIdleEventFilterOriginal.getStartDateTimeUnixEpoch());
                reportStopEventFilter.setEndDateTimeUnixEpoch(reportIdleEventFilterOriginal.getEndDateTimeUnixEpoch());
                // The stop filter's condition is reset to "0". The overspeed case does the same
                // for its own filter.
                reportStopEventFilter.setCondition("0");
                reportStopEventFilter.setSelectDateFormatDefault(reportIdleEventFilterOriginal.getSelectDateFormatDefault());
                reportStopEventFilter.setSelectDateFormatThai(reportIdleEventFilterOriginal.getSelectDateFormatThai());
                reportStopEventFilter.setSelectDateFormatEnglish(reportIdleEventFilterOriginal.getSelectDateFormatEnglish());

                activity.setReportStopEventFilter(reportStopEventFilter);
                ReportService.callServiceReportStop(activity, getContext(), reportStopEventFilter);
                break;

            case R.id.tv_overspeed_report:
                reportOverspeedEventFilter = activity.getReportOverspeedEventFilter();

                reportOverspeedEventFilter.setGroupId(reportIdleEventFilterOriginal.getGroupId());
                reportOverspeedEventFilter.setGroupName(reportIdleEventFilterOriginal.getGroupName());
                reportOverspeedEventFilter.setBlackBoxId(reportIdleEventFilterOriginal.getBlackBoxId());
                reportOverspeedEventFilter.setVehicleName(reportIdleEventFilterOriginal.getVehicleName());
                reportOverspeedEventFilter.setStartDateTimeUnixEpoch(reportIdleEventFilterOriginal.getStartDateTimeUnixEpoch());
                reportOverspeedEventFilter.setEndDateTimeUnixEpoch(reportIdleEventFilterOriginal.getEndDateTimeUnixEpoch());
                reportOverspeedEventFilter.setCondition("0");
                reportOverspeedEventFilter.setSelectDateFormatDefault(reportIdleEventFilterOriginal.getSelectDateFormatDefault());
                reportOverspeedEventFilter.setSelectDateFormatThai(reportIdleEventFilterOriginal.getSelectDateFormatThai());
                reportOverspeedEventFilter.setSelectDateFormatEnglish(reportIdleEventFilterOriginal.getSelectDateFormatEnglish());

                activity.setReportOverspeedEventFilter(reportOverspeedEventFilter);
                ReportService.callServiceReportOverspeed(activity, getContext(), reportOverspeedEventFilter);
                break;
            // GPS lost, PTO, harsh acceleration and harsh break all copy the same nine values:
            // ids, names, the epoch range and the three date strings.
            case R.id.tv_gps_lost_report:
                reportGpsLostEventFilter = activity.getReportGpsLostEventFilter();

                reportGpsLostEventFilter.setGroupId(reportIdleEventFilterOriginal.getGroupId());
                reportGpsLostEventFilter.setGroupName(reportIdleEventFilterOriginal.getGroupName());
                reportGpsLostEventFilter.setBlackBoxId(reportIdleEventFilterOriginal.getBlackBoxId());
                reportGpsLostEventFilter.setVehicleName(reportIdleEventFilterOriginal.getVehicleName());
                reportGpsLostEventFilter.setStartDateTimeUnixEpoch(reportIdleEventFilterOriginal.getStartDateTimeUnixEpoch());
                reportGpsLostEventFilter.setEndDateTimeUnixEpoch(reportIdleEventFilterOriginal.getEndDateTimeUnixEpoch());
                reportGpsLostEventFilter.setSelectDateFormatDefault(reportIdleEventFilterOriginal.getSelectDateFormatDefault());
                reportGpsLostEventFilter.setSelectDateFormatThai(reportIdleEventFilterOriginal.getSelectDateFormatThai());
                reportGpsLostEventFilter.setSelectDateFormatEnglish(reportIdleEventFilterOriginal.getSelectDateFormatEnglish());

                activity.setReportGpsLostEventFilter(reportGpsLostEventFilter);
                ReportService.callServiceReportGpsLost(activity, getContext(), reportGpsLostEventFilter);
                break;
            case R.id.tv_pto_report:
                reportPtoEventFilter = activity.getReportPtoEventFilter();

                reportPtoEventFilter.setGroupId(reportIdleEventFilterOriginal.getGroupId());
                reportPtoEventFilter.setGroupName(reportIdleEventFilterOriginal.getGroupName());
                reportPtoEventFilter.setBlackBoxId(reportIdleEventFilterOriginal.getBlackBoxId());
                reportPtoEventFilter.setVehicleName(reportIdleEventFilterOriginal.getVehicleName());
                reportPtoEventFilter.setStartDateTimeUnixEpoch(reportIdleEventFilterOriginal.getStartDateTimeUnixEpoch());
                reportPtoEventFilter.setEndDateTimeUnixEpoch(reportIdleEventFilterOriginal.getEndDateTimeUnixEpoch());
                reportPtoEventFilter.setSelectDateFormatDefault(reportIdleEventFilterOriginal.getSelectDateFormatDefault());
                reportPtoEventFilter.setSelectDateFormatThai(reportIdleEventFilterOriginal.getSelectDateFormatThai());
                reportPtoEventFilter.setSelectDateFormatEnglish(reportIdleEventFilterOriginal.getSelectDateFormatEnglish());

                activity.setReportPtoEventFilter(reportPtoEventFilter);
                ReportService.callServiceReportPto(activity, getContext(), reportPtoEventFilter);
                break;
            case R.id.tv_harsh_acceleration_report:
                reportHarshAccelerationEventFilter = activity.getReportHarshAccelerationEventFilter();

                reportHarshAccelerationEventFilter.setGroupId(reportIdleEventFilterOriginal.getGroupId());
                reportHarshAccelerationEventFilter.setGroupName(reportIdleEventFilterOriginal.getGroupName());
                reportHarshAccelerationEventFilter.setBlackBoxId(reportIdleEventFilterOriginal.getBlackBoxId());
                reportHarshAccelerationEventFilter.setVehicleName(reportIdleEventFilterOriginal.getVehicleName());
                reportHarshAccelerationEventFilter.setStartDateTimeUnixEpoch(reportIdleEventFilterOriginal.getStartDateTimeUnixEpoch());
                reportHarshAccelerationEventFilter.setEndDateTimeUnixEpoch(reportIdleEventFilterOriginal.getEndDateTimeUnixEpoch());
                reportHarshAccelerationEventFilter.setSelectDateFormatDefault(reportIdleEventFilterOriginal.getSelectDateFormatDefault());
                reportHarshAccelerationEventFilter.setSelectDateFormatThai(reportIdleEventFilterOriginal.getSelectDateFormatThai());
                reportHarshAccelerationEventFilter.setSelectDateFormatEnglish(reportIdleEventFilterOriginal.getSelectDateFormatEnglish());

                activity.setReportHarshAccelerationEventFilter(reportHarshAccelerationEventFilter);
                ReportService.callServiceReportHa(activity, getContext(), reportHarshAccelerationEventFilter);
                break;
            case R.id.tv_harsh_break_report:
                reportHarshBreakEventFilter = activity.getReportHarshBreakEventFilter();

                reportHarshBreakEventFilter.setGroupId(reportIdleEventFilterOriginal.getGroupId());
                reportHarshBreakEventFilter.setGroupName(reportIdleEventFilterOriginal.getGroupName());
                reportHarshBreakEventFilter.setBlackBoxId(reportIdleEventFilterOriginal.getBlackBoxId());
                reportHarshBreakEventFilter.setVehicleName(reportIdleEventFilterOriginal.getVehicleName());
                reportHarshBreakEventFilter.setStartDateTimeUnixEpoch(reportIdleEventFilterOriginal.getStartDateTimeUnixEpoch());
                reportHarshBreakEventFilter.setEndDateTimeUnixEpoch(reportIdleEventFilterOriginal.getEndDateTimeUnixEpoch());
                reportHarshBreakEventFilter.setSelectDateFormatDefault(reportIdleEventFilterOriginal.getSelectDateFormatDefault());
                reportHarshBreakEventFilter.setSelectDateFormatThai(reportIdleEventFilterOriginal.getSelectDateFormatThai());
                reportHarshBreakEventFilter.setSelectDateFormatEnglish(reportIdleEventFilterOriginal.getSelectDateFormatEnglish());

                activity.setReportHarshBreakEventFilter(reportHarshBreakEventFilter);
                ReportService.callServiceReportHb(activity, getContext(), reportHarshBreakEventFilter);
                break;
            // Station-to-station, speed graph and fuel graph copy only ids, names and the epoch
            // range. Their date strings are left as they were.
            case R.id.tv_station_to_station_report:
                reportStationToStationEventFilter = activity.getReportStationToStationEventFilter();

                reportStationToStationEventFilter.setGroupId(reportIdleEventFilterOriginal.getGroupId());
                reportStationToStationEventFilter.setGroupName(reportIdleEventFilterOriginal.getGroupName());
                reportStationToStationEventFilter.setBlackBoxId(reportIdleEventFilterOriginal.getBlackBoxId());
                reportStationToStationEventFilter.setVehicleName(reportIdleEventFilterOriginal.getVehicleName());
                reportStationToStationEventFilter.setStartDateTimeUnixEpoch(reportIdleEventFilterOriginal.getStartDateTimeUnixEpoch());
                reportStationToStationEventFilter.setEndDateTimeUnixEpoch(reportIdleEventFilterOriginal.getEndDateTimeUnixEpoch());

                activity.setReportStationToStationEventFilter(reportStationToStationEventFilter);
                ReportService.callServiceReportStationToStation(activity, getContext(), reportStationToStationEventFilter);
                break;
            case R.id.tv_in_station_report:
                reportInStationEventFilter = activity.getReportInStationEventFilter();

                reportInStationEventFilter.setGroupId(reportIdleEventFilterOriginal.getGroupId());
                reportInStationEventFilter.setGroupName(reportIdleEventFilterOriginal.getGroupName());
                reportInStationEventFilter.setBlackBoxId(reportIdleEventFilterOriginal.getBlackBoxId());
                reportInStationEventFilter.setVehicleName(reportIdleEventFilterOriginal.getVehicleName());
                reportInStationEventFilter.setStartDateTimeUnixEpoch(reportIdleEventFilterOriginal.getStartDateTimeUnixEpoch());
                reportInStationEventFilter.setEndDateTimeUnixEpoch(reportIdleEventFilterOriginal.getEndDateTimeUnixEpoch());
                // The in-station report is reset to cover all station types and stations. Both ids
                // are set to "all", and the display names come from string resources.
                reportInStationEventFilter.setStationTypeId("all");
                reportInStationEventFilter.setStationId("all");
                reportInStationEventFilter.setStationTypeName(getString(R.string.all_station_types));
                reportInStationEventFilter.setStationName(getString(R.string.all_stations));

                activity.setReportInStationEventFilter(reportInStationEventFilter);
                ReportService.callServiceReportInStation(activity, getContext(), reportInStationEventFilter);
                break;
            case R.id.tv_speed_graph_report:
                reportSpeedGraphEventFilter = activity.getReportSpeedGraphEventFilter();

                reportSpeedGraphEventFilter.setGroupId(reportIdleEventFilterOriginal.getGroupId());
                reportSpeedGraphEventFilter.setGroupName(reportIdleEventFilterOriginal.getGroupName());
                reportSpeedGraphEventFilter.setBlackBoxId(reportIdleEventFilterOriginal.getBlackBoxId());
                reportSpeedGraphEventFilter.setVehicleName(reportIdleEventFilterOriginal.getVehicleName());
                reportSpeedGraphEventFilter.setStartDateTimeUnixEpoch(reportIdleEventFilterOriginal.getStartDateTimeUnixEpoch());
                reportSpeedGraphEventFilter.setEndDateTimeUnixEpoch(reportIdleEventFilterOriginal.getEndDateTimeUnixEpoch());

                activity.setReportSpeedGraphEventFilter(reportSpeedGraphEventFilter);
                ReportService.callServiceReportSpeedGraph(activity, getContext(), reportSpeedGraphEventFilter);
                break;
            case R.id.tv_fuel_graph_report:
                reportFuelGraphEventFilter = activity.getReportFuelGraphEventFilter();

                reportFuelGraphEventFilter.setGroupId(reportIdleEventFilterOriginal.getGroupId());
                reportFuelGraphEventFilter.setGroupName(reportIdleEventFilterOriginal.getGroupName());
                reportFuelGraphEventFilter.setBlackBoxId(reportIdleEventFilterOriginal.getBlackBoxId());
                reportFuelGraphEventFilter.setVehicleName(reportIdleEventFilterOriginal.getVehicleName());
                reportFuelGraphEventFilter.setStartDateTimeUnixEpoch(reportIdleEventFilterOriginal.getStartDateTimeUnixEpoch());
                reportFuelGraphEventFilter.setEndDateTimeUnixEpoch(reportIdleEventFilterOriginal.getEndDateTimeUnixEpoch());

                activity.setReportFuelGraphEventFilter(reportFuelGraphEventFilter);
                ReportService.callServiceReportFuelGraph(activity, getContext(), reportFuelGraphEventFilter);
                break;
        }
    }

    /**
     * Runs a fresh query with the same date key and uses position as an index into it. The index
     * matches the tapped row only while the query returns the same rows in the same order as when
     * setupAdapter built the adapter.
     */
    @Override
    public void onClick(View view, int position) {
        String dateReportSelect = reportIdleEventFilter.getSelectDateFormatDefault().substring(0, 10);
        List<ReportIdleEvent.ReportIdleEventTable> list = taskController.getAllItemFromReportIdleEventTableByDate(dateReportSelect);
        ReportMap.ReportMapSelect reportMapSelect = new ReportMap.ReportMapSelect();
        // Group and vehicle names come from the idle filter. The black box id, event, status, both
        // coordinate pairs and the start and end times all come from the tapped row.
        reportMapSelect.setGroupId(reportIdleEventFilter.getGroupId());
        reportMapSelect.setGroupName(reportIdleEventFilter.getGroupName());
        reportMapSelect.setVehicleName(reportIdleEventFilter.getVehicleName());
        reportMapSelect.setBlackBoxId(list.get(position).getBlackBoxId());
        reportMapSelect.setEventId(list.get(position).getEventId());
        reportMapSelect.setStatusId(list.get(position).getStatusId());
        reportMapSelect.setStartLatitude(list.get(position).getStartLatitude());
        reportMapSelect.setStartLongitude(list.get(position).getStartLongitude());
        reportMapSelect.setEndLatitude(list.get(position).getEndLatitude());
        reportMapSelect.setEndLongitude(list.get(position).getEndLongitude());
        reportMapSelect.setStartDateTimeFormatDefault(list.get(position).getStartDateTimeFormatDefault());
        reportMapSelect.setEndDateTimeFormatDefault(list.get(position).getEndDateTimeFormatDefault());

        // Hands the selection to the activity for the map screen. The first argument is passed as
        // the fixed value 4.
        activity.toReportMapFragment(4, reportMapSelect);


    }
}
