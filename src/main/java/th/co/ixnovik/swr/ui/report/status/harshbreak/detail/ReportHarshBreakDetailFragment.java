/*
 * Shows the harsh-break events stored locally for the date chosen in the activity's harsh-break
 * filter: a header with group, vehicle and event count above a list, plus a bottom sheet of links
 * to other report kinds. onCreateView runs bindView, setupInstance, setupView and setupAdapter in
 * that order, so views exist before the controller and filter are fetched, and both exist before
 * the header, toolbar and list are filled. The state shared with the rest of the app lives on
 * MainActivity. This fragment reads the harsh-break filter there, and each report link copies that
 * filter's group, vehicle and time range into the target report's own filter on the activity
 * before handing it to ReportService. The list, the count and each item click run their own query
 * of the harsh-break table, using the first ten characters of the filter's default date string.
 */
package th.co.ixnovik.swr.ui.report.status.harshbreak.detail;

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
import th.co.ixnovik.swr.ui.report.status.harshbreak.detail.adapter.ReportHarshBreakDetailAdapter;
import th.co.ixnovik.swr.utils.ItemClickListener;
import th.co.ixnovik.swr.utils.ReportService;
import th.co.ixnovik.swr.utils.TaskController;
import th.co.ixnovik.swr.utils.TimeController;

public class ReportHarshBreakDetailFragment extends Fragment implements View.OnClickListener, ItemClickListener {

    /**
     * Host activity, set in onAttach. It owns every report filter and the navigation methods
     * called here, so nearly every method below depends on it being set first.
     */
    private MainActivity activity;

    /**
     * Created in setupInstance. It supplies the language id, the logged-in user, the display
     * settings and the stored harsh-break rows for a given date.
     */
    private TaskController taskController;
    /**
     * True when the last header tap asked for the expanded sheet. setupStateBottomSheet flips it,
     * and the sheet callback clears it when a drag starts, so the next tap always expands.
     */
    boolean bottomSheetExpand = false;
    /**
     * Behavior attached to the sheet_report view in bindView. Both the header toggle and the drag
     * callback drive its state.
     */
    private BottomSheetBehavior bottomSheetBehavior;
    /**
     * Main content area. bindView gives it a bottom margin equal to halfbottom_sheet_height so the
     * collapsed sheet does not cover the end of the list.
     */
    private ConstraintLayout ConstraintMain;
    private LinearLayout layoutHead;

    private TextView tvGroup;
    private TextView tvVehicle;
    private TextView tvNumberOfEvent;
    private RecyclerView recyclerView;
    /**
     * Assigned only when the chosen day has at least one stored row. Otherwise the RecyclerView
     * keeps no adapter and stays empty.
     */
    private ReportHarshBreakDetailAdapter adapter;
    /**
     * Captured once in setupInstance and used for the header, the list query and item clicks.
     * onClick(View) and getSelectDateByLanguageId instead read the activity's current filter on
     * each call.
     */
    private ReportHarshBreakEvent.ReportHarshBreakEventFilter reportHarshBreakEventFilter;

    /**
     * Language code read from the user table. "th" selects the Thai date text for the toolbar, and
     * any other value selects English.
     */
    private String languageId;

    /**
     * Links in the bottom sheet. Each one is routed through onClick(View), which switches on the
     * clicked view's id.
     */
    private TextView tv_TripReport;
    private TextView tv_DailyReport;
    private TextView tv_stop_report;
    private TextView tv_idle_report;
    private TextView tv_overspeed_report;
    private TextView tv_gps_lost_report;
    private TextView tv_pto_report;
    private TextView tv_harsh_acceleration_report;
    private TextView tv_harsh_break_report;
    private TextView tv_station_to_station_report;
    private TextView tv_in_station_report;
    private TextView tv_speed_graph_report;
    private TextView tv_fuel_graph_report;
    private TextView tv_MoreReport;
    private TextView tv_battery;

    public ReportHarshBreakDetailFragment() {
    }

    /**
     * Takes no arguments because everything shown comes from MainActivity's harsh-break filter and
     * the local tables.
     */
    public static ReportHarshBreakDetailFragment newInstance() {
        return new ReportHarshBreakDetailFragment();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast requires the host to be MainActivity; any other host throws ClassCastException
        // here. onAttach runs before onCreateView, so activity is set by the time setupInstance
        // uses it.
        activity = (MainActivity) getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_report_harsh_break_detail, container, false);
        // The order matters. setupInstance attaches a listener to layoutHead found in bindView,
        // setupView needs taskController and languageId from setupInstance, and setupAdapter needs
        // recyclerView and the filter.
        bindView(view);
        setupInstance();
        setupView();
        setupAdapter();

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

        // Finds every view the fragment uses, shifts the main content above the collapsed sheet,
        // locks the sheet against dragging, and registers this fragment as click handler for the
        // report links.
        recyclerView = view.findViewById(R.id.recycler_view);
        tvGroup = view.findViewById(R.id.tv_group);
        tvVehicle = view.findViewById(R.id.tv_vehicle);
        tvNumberOfEvent = view.findViewById(R.id.tv_number_of_event);
        ConstraintMain = view.findViewById(R.id.ConstraintMain);
        tv_MoreReport = view.findViewById(R.id.tv_MoreReport);

        CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(ConstraintMain.getLayoutParams());
        // getDimension returns pixels as a float, and the cast truncates any fraction. The new
        // params replace the old ones on ConstraintMain.
        params.bottomMargin = (int) getResources().getDimension(R.dimen.halfbottom_sheet_height);
        ConstraintMain.setLayoutParams(params);

        View persistentbtmSheet = view.findViewById(R.id.sheet_report);
        // from() requires sheet_report to be a direct child of a CoordinatorLayout that uses a
        // BottomSheetBehavior; otherwise it throws IllegalArgumentException.
        bottomSheetBehavior = BottomSheetBehavior.from(persistentbtmSheet);
        // Dragging is immediately reset to collapsed, so the user cannot drag the sheet open. The
        // drag also clears bottomSheetExpand, which keeps it in step with what is shown.
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View view, int newState) {
                // Only STATE_DRAGGING does anything. The other listed states, and any state not
                // listed, fall through without effect.
                switch (newState) {
                    case BottomSheetBehavior.STATE_COLLAPSED:
                        break;
                    case BottomSheetBehavior.STATE_DRAGGING:
                        bottomSheetExpand = false;
                        // Forcing STATE_COLLAPSED at the start of a drag means the sheet can only
                        // be opened through the header tap handled by setupStateBottomSheet.
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                        break;
                    case BottomSheetBehavior.STATE_EXPANDED:
                        break;
                    case BottomSheetBehavior.STATE_SETTLING:
                        break;
                    case BottomSheetBehavior.STATE_HIDDEN:
                        break;
                }
            }

            @Override
            public void onSlide(@NonNull View view, float v) {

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

        // Each of these fourteen links shares one handler, so a new link needs both a listener
        // here and a matching case in onClick(View).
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
        // Highlights the harsh-break link as the report currently shown. Its case in onClick(View)
        // does nothing.
        tv_harsh_break_report.setBackground(getResources().getDrawable(R.drawable.selected_state));

    }

    /**
     * Toggles the sheet on each header tap by flipping the flag and setting the matching state.
     * Starting from false, the first tap expands and the second collapses. If a drag happens after
     * an expand, the flag is already false, so the next tap expands again.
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
        // A new controller is built per view creation rather than shared. languageId is read once
        // here, so a language change takes effect only when the view is created again.
        taskController = new TaskController();
        languageId = taskController.getLanguageIdFromUserTable();
        // Captures the activity's current filter object. Later changes are seen only if the
        // activity changes this same object rather than replacing it.
        reportHarshBreakEventFilter = activity.getReportHarshBreakEventFilter();
        // The header row is the sheet's only opener, because dragging is cancelled in bindView.
        layoutHead.setOnClickListener(view -> setupStateBottomSheet());
    }

    private void setupView() {
        // Hides the battery link unless the logged-in user's display settings enable it, then
        // fills the toolbar, list layout and header text.
        User.UserTable userTable = taskController.getItemFromUserTable();
        List<DisplaySetting.DisplayUserSetting> userSetting = taskController.tkDisplaySetting.getDisplayUserSetting(activity, userTable.getUserLogIn());

        // Only the first settings row is consulted. If there are no rows at all, the battery link
        // is hidden as well.
        if (userSetting.size() > 0) {
            if (!userSetting.get(0).getBattery()) {
                //Battery
                tv_battery.setVisibility(View.GONE);
            }
        } else {
            tv_battery.setVisibility(View.GONE);
        }

        // updateToolbar and updateTextView only read data. setRecyclerView must run before
        // setupAdapter attaches an adapter.
        updateToolbar();
        setRecyclerView();
        updateTextView();
    }

    private void updateToolbar() {
        String selectDate = getSelectDateByLanguageId();
        // The toolbar title is the selected date in the user's language, set on MainActivity's
        // shared toolbar.
        activity.setupTitleToolbar(selectDate);
    }

    /**
     * Picks the filter's Thai or English date text by languageId. "en" and the default branch
     * return the same value, so any code other than "th" shows English.
     */
    private String getSelectDateByLanguageId() {
        String selectDate;
        switch (languageId) {
            case "th":
                selectDate = activity.getReportHarshBreakEventFilter().getSelectDateFormatThai();
                break;
            case "en":
                selectDate = activity.getReportHarshBreakEventFilter().getSelectDateFormatEnglish();
                break;
            default:
                selectDate = activity.getReportHarshBreakEventFilter().getSelectDateFormatEnglish();
                break;
        }
        return selectDate;
    }

    private void setRecyclerView() {
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        // Tells the RecyclerView that item changes never change its own size, so it can skip
        // re-measuring itself on adapter updates.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
    }

    private void updateTextView() {
        // Keeps the first ten characters of the default date string, so a date-time string loses
        // its time part and the query matches on the day alone. A string shorter than ten
        // characters makes substring throw StringIndexOutOfBoundsException.
        String searchDateDefault = ((reportHarshBreakEventFilter.getSelectDateFormatDefault()).substring(0, 10));
        List<ReportHarshBreakEvent.ReportHarshBreakEventTable> eventTable = taskController.getAllItemFromReportHarshBreakEventTableByDate(searchDateDefault);
        // Plural text is used only for more than one row. For example, 0 rows and 1 row both show
        // the singular word, while 3 rows show "3" followed by the plural.
        String event = eventTable.size() > 1 ? getString(R.string.events) : getString(R.string.event);
        // A comma is appended to the group name, so the group and vehicle views read as one
        // phrase.
        tvGroup.setText(String.format("%s%s", reportHarshBreakEventFilter.getGroupName(), ","));
        tvVehicle.setText(reportHarshBreakEventFilter.getVehicleName());
        tvNumberOfEvent.setText(String.format("%s %s", eventTable.size(), event));
    }

    private void setupAdapter() {
        // Runs the same date query as updateTextView, so the count in the header and the rows in
        // the list come from identical arguments.
        String searchDateDefault = ((reportHarshBreakEventFilter.getSelectDateFormatDefault()).substring(0, 10));
        List<ReportHarshBreakEvent.ReportHarshBreakEventTable> eventTable = taskController.getAllItemFromReportHarshBreakEventTableByDate(searchDateDefault);
        // With no rows, no adapter is created and the list stays empty. The header still shows the
        // count of 0.
        if (!eventTable.isEmpty()) {
            adapter = new ReportHarshBreakDetailAdapter(this, eventTable);
            adapter.notifyDataSetChanged();
            recyclerView.setAdapter(adapter);
            // The adapter receives this fragment twice: as its constructor argument and as the
            // item click listener that opens the map.
            adapter.setItemClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // Read fresh from the activity on each click. It is the source of the group, vehicle and
        // time range copied into the target report's filter.
        ReportHarshBreakEvent.ReportHarshBreakEventFilter reportHarshBreak = activity.getReportHarshBreakEventFilter();
        Calendar calendar = Calendar.getInstance();

        switch (v.getId()) {
            case R.id.tv_battery:
                // Battery report: besides the shared fields, the three date strings are rebuilt
                // from the start epoch with TimeController for the "default", "th" and "en" ids,
                // rather than copied from this filter.
                HistoryEvent.BatteryReportFilter batteryReportFilter = activity.getBatteryReportFilter();
                batteryReportFilter.setGroupId(reportHarshBreak.getGroupId());
                batteryReportFilter.setGroupName(reportHarshBreak.getGroupName());
                batteryReportFilter.setBlackBoxId(reportHarshBreak.getBlackBoxId());
                batteryReportFilter.setVehicleName(reportHarshBreak.getVehicleName());
                batteryReportFilter.setStartDateTimeUnixEpoch(reportHarshBreak.getStartDateTimeUnixEpoch());
                batteryReportFilter.setEndDateTimeUnixEpoch(reportHarshBreak.getEndDateTimeUnixEpoch());
                // Built from the start epoch alone, so the battery report's displayed day is the
                // day the range starts.
                batteryReportFilter.setSelectDateFormatDefault(TimeController.unixEpochToDateTimeByLanguageId("default", reportHarshBreak.getStartDateTimeUnixEpoch()));
                batteryReportFilter.setSelectDateFormatThai(TimeController.unixEpochToDateTimeByLanguageId("th", reportHarshBreak.getStartDateTimeUnixEpoch()));
                batteryReportFilter.setSelectDateFormatEnglish(TimeController.unixEpochToDateTimeByLanguageId("en", reportHarshBreak.getStartDateTimeUnixEpoch()));

                activity.setBatteryReportFilter(batteryReportFilter);
                ReportService.callServiceReportBattery(activity, getContext(), batteryReportFilter);
                break;
            case R.id.tv_TripReport:
                // Trip report: its filter uses its own field names. The black box id is stored
                // both for the service request and for the record, and the vehicle name is stored
                // as the filter's truck name.
                ReportTripEvent.ReportTripEventFilter reportTrip = activity.getReportTripEventFilter();
                reportTrip.setGroupId(reportHarshBreak.getGroupId());
                reportTrip.setGroupName(reportHarshBreak.getGroupName());
                reportTrip.setBlackBoxIdForServiceRequest(reportHarshBreak.getBlackBoxId());
                reportTrip.setTruckNameOnFilter(reportHarshBreak.getVehicleName());
                reportTrip.setStartDateTimeUnixEpoch(reportHarshBreak.getStartDateTimeUnixEpoch());
                reportTrip.setEndDateTimeUnixEpoch(reportHarshBreak.getEndDateTimeUnixEpoch());
                reportTrip.setBlackBoxIdForRecord(reportHarshBreak.getBlackBoxId());
                activity.setReportTripEventFilter(reportTrip);

                // Also replaces the activity's selected vehicle with a "filter" item, built from
                // the group id and black box id just copied.
                SelectVehicleItem selectVehicleItem = new SelectVehicleItem("filter", reportTrip.getGroupId(), reportTrip.getBlackBoxIdForServiceRequest());
                activity.setSelectVehicleItem(selectVehicleItem);

                ReportService.callServiceReportTrip(activity, getContext(), reportTrip);
                break;
            case R.id.tv_DailyReport:
                // Daily report: copies the shared fields and the three ready-made date strings
                // unchanged from the harsh-break filter.
                ReportDailyEvent.ReportDailyEventFilter reportDaily = activity.getReportDailyEventFilter();
                reportDaily.setGroupId(reportHarshBreak.getGroupId());
                reportDaily.setGroupName(reportHarshBreak.getGroupName());
                reportDaily.setBlackBoxId(reportHarshBreak.getBlackBoxId());
                reportDaily.setVehicleName(reportHarshBreak.getVehicleName());
                reportDaily.setStartDateTimeUnixEpoch(reportHarshBreak.getStartDateTimeUnixEpoch());
                reportDaily.setEndDateTimeUnixEpoch(reportHarshBreak.getEndDateTimeUnixEpoch());
                reportDaily.setSelectDateFormatDefault(reportHarshBreak.getSelectDateFormatDefault());
                reportDaily.setSelectDateFormatThai(reportHarshBreak.getSelectDateFormatThai());
                reportDaily.setSelectDateFormatEnglish(reportHarshBreak.getSelectDateFormatEnglish());
                activity.setReportDailyEventFilter(reportDaily);
                ReportService.callServiceReportDaily(activity, getContext(), reportDaily);
                break;
            case R.id.tv_stop_report:
                ReportStopEvent.ReportStopEventFilter reportStop = activity.getReportStopEventFilter();
                reportStop.setGroupId(reportHarshBreak.getGroupId());
                reportStop.setGroupName(reportHarshBreak.getGroupName());
                reportStop.setBlackBoxId(reportHarshBreak.getBlackBoxId());
                reportStop.setVehicleName(reportHarshBreak.getVehicleName());
                reportStop.setStartDateTimeUnixEpoch(reportHarshBreak.getStartDateTimeUnixEpoch());
                reportStop.setEndDateTimeUnixEpoch(reportHarshBreak.getEndDateTimeUnixEpoch());
                // Stop, idle and overspeed reports also have their condition reset to "0" on every
                // jump, so any condition chosen earlier is overwritten.
                reportStop.setCondition("0");
                reportStop.setSelectDateFormatDefault(reportHarshBreak.getSelectDateFormatDefault());
                reportStop.setSelectDateFormatThai(reportHarshBreak.getSelectDateFormatThai());
                reportStop.setSelectDateFormatEnglish(reportHarshBreak.getSelectDateFormatEnglish());
                activity.setReportStopEventFilter(reportStop);
                ReportService.callServiceReportStop(activity, getContext(), reportStop);
                break;
            case R.id.tv_idle_report:
                ReportIdleEvent.ReportIdleEventFilter reportIdle = activity.getReportIdleEventFilter();
                reportIdle.setGroupId(reportHarshBreak.getGroupId());
                reportIdle.setGroupName(reportHarshBreak.getGroupName());
                reportIdle.setBlackBoxId(reportHarshBreak.getBlackBoxId());
                reportIdle.setVehicleName(reportHarshBreak.getVehicleName());
                reportIdle.setStartDateTimeUnixEpoch(reportHarshBreak.getStartDateTimeUnixEpoch());
                reportIdle.setEndDateTimeUnixEpoch(reportHarshBreak.getEndDateTimeUnixEpoch());
                reportIdle.setCondition("0");
                reportIdle.setSelectDateFormatDefault(reportHarshBreak.getSelectDateFormatDefault());
                reportIdle.setSelectDateFormatThai(reportHarshBreak.getSelectDateFormatThai());
                reportIdle.setSelectDateFormatEnglish(reportHarshBreak.getSelectDateFormatEnglish());
                activity.setReportIdleEventFilter(reportIdle);
                ReportService.callServiceReportIdle(activity, getContext(), reportIdle);
                break;
            case R.id.tv_overspeed_report:
                ReportOverspeedEvent.ReportOverspeedEventFilter reportOverspeed = activity.getReportOverspeedEventFilter();
                reportOverspeed.setGroupId(reportHarshBreak.getGroupId());
                reportOverspeed.setGroupName(reportHarshBreak.getGroupName());
                reportOverspeed.setBlackBoxId(reportHarshBreak.getBlackBoxId());
                reportOverspeed.setVehicleName(reportHarshBreak.getVehicleName());
                reportOverspeed.setStartDateTimeUnixEpoch(reportHarshBreak.getStartDateTimeUnixEpoch());
                reportOverspeed.setEndDateTimeUnixEpoch(reportHarshBreak.getEndDateTimeUnixEpoch());
                reportOverspeed.setCondition("0");
                reportOverspeed.setSelectDateFormatDefault(reportHarshBreak.getSelectDateFormatDefault());
                reportOverspeed.setSelectDateFormatThai(reportHarshBreak.getSelectDateFormatThai());
                reportOverspeed.setSelectDateFormatEnglish(reportHarshBreak.getSelectDateFormatEnglish());
                activity.setReportOverspeedEventFilter(reportOverspeed);
                ReportService.callServiceReportOverspeed(activity, getContext(), reportOverspeed);
                break;
            case R.id.tv_gps_lost_report:
                // GPS-lost, PTO and harsh-acceleration reports copy the same fields as the daily
                // report and set nothing else.
                ReportGpsLostEvent.ReportGpsLostEventFilter reportGpsLost = activity.getReportGpsLostEventFilter();
                reportGpsLost.setGroupId(reportHarshBreak.getGroupId());
                reportGpsLost.setGroupName(reportHarshBreak.getGroupName());
                reportGpsLost.setBlackBoxId(reportHarshBreak.getBlackBoxId());
                reportGpsLost.setVehicleName(reportHarshBreak.getVehicleName());
                reportGpsLost.setStartDateTimeUnixEpoch(reportHarshBreak.getStartDateTimeUnixEpoch());
                reportGpsLost.setEndDateTimeUnixEpoch(reportHarshBreak.getEndDateTimeUnixEpoch());
                reportGpsLost.setSelectDateFormatDefault(reportHarshBreak.getSelectDateFormatDefault());
                reportGpsLost.setSelectDateFormatThai(reportHarshBreak.getSelectDateFormatThai());
                reportGpsLost.setSelectDateFormatEnglish(reportHarshBreak.getSelectDateFormatEnglish());
                activity.setReportGpsLostEventFilter(reportGpsLost);
                ReportService.callServiceReportGpsLost(activity, getContext(), reportGpsLost);
                break;
            case R.id.tv_pto_report:
                ReportPtoEvent.ReportPtoEventFilter reportPto = activity.getReportPtoEventFilter();
                reportPto.setGroupId(reportHarshBreak.getGroupId());
                reportPto.setGroupName(reportHarshBreak.getGroupName());
                reportPto.setBlackBoxId(reportHarshBreak.getBlackBoxId());
                reportPto.setVehicleName(reportHarshBreak.getVehicleName());
                reportPto.setStartDateTimeUnixEpoch(reportHarshBreak.getStartDateTimeUnixEpoch());
                reportPto.setEndDateTimeUnixEpoch(reportHarshBreak.getEndDateTimeUnixEpoch());
                reportPto.setSelectDateFormatDefault(reportHarshBreak.getSelectDateFormatDefault());
                reportPto.setSelectDateFormatThai(reportHarshBreak.getSelectDateFormatThai());
                reportPto.setSelectDateFormatEnglish(reportHarshBreak.getSelectDateFormatEnglish());
                activity.setReportPtoEventFilter(reportPto);
                ReportService.callServiceReportPto(activity, getContext(), reportPto);
                break;
            case R.id.tv_harsh_acceleration_report:
                ReportHarshAccelerationEvent.ReportHarshAccelerationEventFilter reportHa = activity.getReportHarshAccelerationEventFilter();
                reportHa.setGroupId(reportHarshBreak.getGroupId());
                reportHa.setGroupName(reportHarshBreak.getGroupName());
                reportHa.setBlackBoxId(reportHarshBreak.getBlackBoxId());
                reportHa.setVehicleName(reportHarshBreak.getVehicleName());
                reportHa.setStartDateTimeUnixEpoch(reportHarshBreak.getStartDateTimeUnixEpoch());
                reportHa.setEndDateTimeUnixEpoch(reportHarshBreak.getEndDateTimeUnixEpoch());
                reportHa.setSelectDateFormatDefault(reportHarshBreak.getSelectDateFormatDefault());
                reportHa.setSelectDateFormatThai(reportHarshBreak.getSelectDateFormatThai());
                reportHa.setSelectDateFormatEnglish(reportHarshBreak.getSelectDateFormatEnglish());
                activity.setReportHarshAccelerationEventFilter(reportHa);
                ReportService.callServiceReportHa(activity, getContext(), reportHa);
                break;
            case R.id.tv_harsh_break_report:
                // Already on this report, so clicking its own link neither re-queries nor
                // navigates.
                break;
            case R.id.tv_station_to_station_report:
                // Station-to-station, speed-graph and fuel-graph filters get only ids, names and
                // the epoch range; their date strings are left as they were.
                ReportStationToStationEvent.ReportStationToStationEventFilter reportStationToStation = activity.getReportStationToStationEventFilter();
                reportStationToStation.setGroupId(reportHarshBreak.getGroupId());
                reportStationToStation.setGroupName(reportHarshBreak.getGroupName());
                reportStationToStation.setBlackBoxId(reportHarshBreak.getBlackBoxId());
                reportStationToStation.setVehicleName(reportHarshBreak.getVehicleName());
                reportStationToStation.setStartDateTimeUnixEpoch(reportHarshBreak.getStartDateTimeUnixEpoch());
                reportStationToStation.setEndDateTimeUnixEpoch(reportHarshBreak.getEndDateTimeUnixEpoch());
                activity.setReportStationToStationEventFilter(reportStationToStation);
                ReportService.callServiceReportStationToStation(activity, getContext(), reportStationToStation);
                break;
            case R.id.tv_in_station_report:
                ReportInStationEvent.ReportInStationEventFilter reportInStation = activity.getReportInStationEventFilter();
                reportInStation.setGroupId(reportHarshBreak.getGroupId());
                reportInStation.setGroupName(reportHarshBreak.getGroupName());
                reportInStation.setBlackBoxId(reportHarshBreak.getBlackBoxId());
                reportInStation.setVehicleName(reportHarshBreak.getVehicleName());
                reportInStation.setStartDateTimeUnixEpoch(reportHarshBreak.getStartDateTimeUnixEpoch());
                reportInStation.setEndDateTimeUnixEpoch(reportHarshBreak.getEndDateTimeUnixEpoch());
                // In-station report: station type and station are both reset to "all", with
                // localized "all" labels, so an earlier station choice is discarded.
                reportInStation.setStationTypeId("all");
                reportInStation.setStationId("all");
                reportInStation.setStationTypeName(getString(R.string.all_station_types));
                reportInStation.setStationName(getString(R.string.all_stations));
                activity.setReportInStationEventFilter(reportInStation);
                ReportService.callServiceReportInStation(activity, getContext(), reportInStation);
                break;
            case R.id.tv_speed_graph_report:
                ReportSpeedGraphEvent.ReportSpeedGraphEventFilter reportSpeedGraph = activity.getReportSpeedGraphEventFilter();
                reportSpeedGraph.setGroupId(reportHarshBreak.getGroupId());
                reportSpeedGraph.setGroupName(reportHarshBreak.getGroupName());
                reportSpeedGraph.setBlackBoxId(reportHarshBreak.getBlackBoxId());
                reportSpeedGraph.setVehicleName(reportHarshBreak.getVehicleName());
                reportSpeedGraph.setStartDateTimeUnixEpoch(reportHarshBreak.getStartDateTimeUnixEpoch());
                reportSpeedGraph.setEndDateTimeUnixEpoch(reportHarshBreak.getEndDateTimeUnixEpoch());
                activity.setReportSpeedGraphEventFilter(reportSpeedGraph);
                ReportService.callServiceReportSpeedGraph(activity, getContext(), reportSpeedGraph);
                break;
            case R.id.tv_fuel_graph_report:
                ReportFuelGraphEvent.ReportFuelGraphEventFilter reportFuelGraph = activity.getReportFuelGraphEventFilter();
                reportFuelGraph.setGroupId(reportHarshBreak.getGroupId());
                reportFuelGraph.setGroupName(reportHarshBreak.getGroupName());
                reportFuelGraph.setBlackBoxId(reportHarshBreak.getBlackBoxId());
                reportFuelGraph.setVehicleName(reportHarshBreak.getVehicleName());
                reportFuelGraph.setStartDateTimeUnixEpoch(reportHarshBreak.getStartDateTimeUnixEpoch());
                reportFuelGraph.setEndDateTimeUnixEpoch(reportHarshBreak.getEndDateTimeUnixEpoch());
                activity.setReportFuelGraphEventFilter(reportFuelGraph);
                ReportService.callServiceReportFuelGraph(activity, getContext(), reportFuelGraph);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View view, int position) {
        // Reruns the date query instead of reading the adapter's list. position indexes these
        // rows, so this only lines up with the list on screen while the stored rows for that date
        // are unchanged.
        String searchDateDefault = ((reportHarshBreakEventFilter.getSelectDateFormatDefault()).substring(0, 10));
        List<ReportHarshBreakEvent.ReportHarshBreakEventTable> eventTable = taskController.getAllItemFromReportHarshBreakEventTableByDate(searchDateDefault);
        ReportMap.ReportMapSelect mapSelect = new ReportMap.ReportMapSelect();
        // Group and vehicle come from the captured filter. Event id, status, both coordinates and
        // both formatted times come from the clicked row.
        mapSelect.setGroupId(reportHarshBreakEventFilter.getGroupId());
        mapSelect.setGroupName(reportHarshBreakEventFilter.getGroupName());
        mapSelect.setVehicleName(reportHarshBreakEventFilter.getVehicleName());
        mapSelect.setBlackBoxId(eventTable.get(position).getBlackBoxId());
        mapSelect.setEventId(eventTable.get(position).getEventId());
        mapSelect.setStatusId(eventTable.get(position).getStatusId());
        mapSelect.setStartLatitude(eventTable.get(position).getStartLatitude());
        mapSelect.setStartLongitude(eventTable.get(position).getStartLongitude());
        mapSelect.setEndLatitude(eventTable.get(position).getEndLatitude());
        mapSelect.setEndLongitude(eventTable.get(position).getEndLongitude());
        mapSelect.setStartDateTimeFormatDefault(eventTable.get(position).getStartDateTimeFormatDefault());
        mapSelect.setEndDateTimeFormatDefault(eventTable.get(position).getEndDateTimeFormatDefault());
        // Opens the map view for the clicked event. 9 is passed to the activity along with the
        // selection.
        activity.toReportMapFragment(9, mapSelect);
    }
}
