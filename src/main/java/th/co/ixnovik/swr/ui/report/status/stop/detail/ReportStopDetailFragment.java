/*
 * Shows the stop events recorded for one vehicle on one selected day, and lets the user jump to
 * other report types or to a map of a single stop. The screen is built in onCreateView by calling
 * bindView, setupInstance, setupView and setupAdapter in that order, and each of them relies on
 * fields set by the ones before it. State is shared through the hosting MainActivity. It holds the
 * stop filter this screen reads, plus the filter of each other report, which the click handler
 * fills in before asking ReportService to load that report. Stop rows come from TaskController,
 * looked up by the first ten characters of the filter's default date string, and a fresh lookup is
 * made for the header, for the list and for each row tap.
 */
package th.co.ixnovik.swr.ui.report.status.stop.detail;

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
import th.co.ixnovik.swr.ui.report.status.stop.detail.adapter.ReportStopDetailAdapter;
import th.co.ixnovik.swr.utils.ItemClickListener;
import th.co.ixnovik.swr.utils.ReportService;
import th.co.ixnovik.swr.utils.TaskController;
import th.co.ixnovik.swr.utils.TimeController;

/**
 * Serves as the click listener for the report shortcut labels in the bottom sheet
 * (View.OnClickListener) and for rows of the stop list (ItemClickListener); the two onClick
 * overloads are told apart only by their parameter lists.
 */
public class ReportStopDetailFragment extends Fragment implements View.OnClickListener, ItemClickListener {

    /**
     * Host activity, set in onAttach. Every later step reads its filters, sets the toolbar title
     * and navigates through it, so no setup method may run before the fragment is attached.
     */
    private MainActivity activity;
    private RecyclerView recyclerView;
    /**
     * Created in setupInstance. It supplies the language id, the logged-in user row, the display
     * settings and the stop rows for a date.
     */
    private TaskController taskController;
    private ReportStopDetailAdapter adapter;
    /**
     * Language id read from the user table; getSelectDateByLanguageId uses it to pick the Thai or
     * English form of the selected date.
     */
    private String languageId;
    private TextView tvGroup;
    private TextView tvVehicle;
    private TextView tvNumberOfEvent;
    private TextView tvTotalTimeSummary;
    /**
     * Main content container; bindView gives it a bottom margin so the lower edge of the content
     * stays clear of the sheet.
     */
    private ConstraintLayout ConstraintMain;
    private TextView tv_MoreReport, tv_TripReport, tv_DailyReport,tv_stop_report,tv_idle_report,tv_overspeed_report,
            tv_gps_lost_report,tv_pto_report,tv_harsh_acceleration_report,tv_harsh_break_report,tv_station_to_station_report,
            tv_in_station_report,tv_speed_graph_report,tv_fuel_graph_report,tv_battery;
    private ConstraintLayout con_battery;
    /**
     * Behavior of the report shortcut sheet. It is opened and closed only through
     * setupStateBottomSheet, because the callback set in bindView undoes any drag.
     */
    private BottomSheetBehavior bottomSheetBehavior;
    private LinearLayout layoutHead;
    /**
     * Stop filter taken from the activity once, in setupInstance. The header, the list and row
     * taps read the group, vehicle and date from it, while the shortcut handler re-reads the
     * activity's current filter instead.
     */
    private ReportStopEvent.ReportStopEventFilter reportStopEventFilter;
    /**
     * Records whether the sheet was last set to expanded; setupStateBottomSheet flips it, and the
     * drag callback resets it to false when it forces a collapse.
     */
    boolean bottomSheetExpand = false;

    public ReportStopDetailFragment() {
    }

    /**
     * Takes no arguments and sets no bundle, because all input (filter, user, language) is read
     * from the activity and TaskController during onCreateView.
     */
    public static ReportStopDetailFragment newInstance() {
        ReportStopDetailFragment fragment = new ReportStopDetailFragment();
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast assumes the host is MainActivity; any other host throws ClassCastException
        // here, before any view is built.
        activity = (MainActivity) getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_report_stop_detail, container, false);

        // The order matters: setupInstance needs layoutHead from bindView, setupView needs
        // taskController and reportStopEventFilter from setupInstance, and setupAdapter needs the
        // layout manager that setupView installs on recyclerView.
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
        recyclerView = view.findViewById(R.id.recycler_view);
        tvGroup = view.findViewById(R.id.tv_group);
        tvVehicle = view.findViewById(R.id.tv_vehicle);
        tvNumberOfEvent = view.findViewById(R.id.tv_number_of_event);
        tvTotalTimeSummary = view.findViewById(R.id.tv_total_time_summary);
        ConstraintMain = view.findViewById(R.id.ConstraintMain);
        tv_MoreReport = view.findViewById(R.id.tv_MoreReport);

        // Copies the current layout params into CoordinatorLayout params and adds a bottom margin
        // equal to the halfbottom_sheet_height dimension, so the content ends above the area the
        // sheet occupies.
        CoordinatorLayout.LayoutParams mLayoutParams = new CoordinatorLayout.LayoutParams(ConstraintMain.getLayoutParams());
        mLayoutParams.bottomMargin = (int)getResources().getDimension(R.dimen.halfbottom_sheet_height);
        ConstraintMain.setLayoutParams(mLayoutParams);



        // The sheet view must sit inside a CoordinatorLayout with a BottomSheetBehavior, or
        // BottomSheetBehavior.from throws IllegalArgumentException.
        bottomSheetBehavior = BottomSheetBehavior.from(view.findViewById(R.id.sheet_report));
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // As soon as the user starts dragging, the sheet is sent back to collapsed and the
                // flag is cleared. The sheet therefore never follows a drag and can only be opened
                // by tapping layoutHead.
                if (newState == BottomSheetBehavior.STATE_DRAGGING){
                    bottomSheetExpand = false;
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) { }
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
        tv_fuel_graph_report= view.findViewById(R.id.tv_fuel_graph_report);
        tv_battery= view.findViewById(R.id.tv_battery);
        // All fourteen report labels share this fragment as listener, and onClick dispatches on
        // the view id. tv_stop_report is registered too, but no case in onClick matches its id, so
        // a tap on it runs no branch.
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
        // Highlights the stop label to show which report is currently on screen; no other label is
        // given this background here.
        tv_stop_report.setBackground(getResources().getDrawable(R.drawable.selected_state));


    }

    /**
     * Flips between collapsed and expanded based on the stored flag rather than the behavior's
     * live state. Example: flag false → set to true and STATE_EXPANDED; next tap → false and
     * STATE_COLLAPSED.
     */
    private void setupStateBottomSheet() {
        if (bottomSheetExpand){
            bottomSheetExpand = false;
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }else {
            bottomSheetExpand = true;
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }
    /**
     * Must run after bindView, because it attaches the toggle listener to layoutHead, which
     * bindView looks up.
     */
    private void setupInstance() {
        taskController = new TaskController();
        languageId = taskController.getLanguageIdFromUserTable();
        // Captures the activity's stop filter into the field; later changes that replace the
        // activity's filter object are not seen by the header, list or row taps.
        reportStopEventFilter = activity.getReportStopEventFilter();
        layoutHead.setOnClickListener(v-> setupStateBottomSheet());
    }

    private void setupView() {

        // Reads display settings for the logged-in user and looks only at the first entry. The
        // battery label stays visible only when that entry exists and its battery flag is true. An
        // empty list hides the label, just as a false flag does.
        User.UserTable userTable = taskController.getItemFromUserTable();
        List<DisplaySetting.DisplayUserSetting> displayUserSettingTableList = taskController.tkDisplaySetting.getDisplayUserSetting(activity,userTable.getUserLogIn());
        if (displayUserSettingTableList.size() >0) {
            if (!displayUserSettingTableList.get(0).getBattery()) {
                tv_battery.setVisibility(View.GONE);
            }
        }else {
            tv_battery.setVisibility(View.GONE);
        }
        // Sets the title, prepares the list's layout manager and fills the header texts, in that
        // order; setupAdapter runs after this and relies on the layout manager already being set.
        updateToolbar();
        setRecyclerView();
        updateTextView();
    }

    private void updateToolbar() {
        String selectDate = getSelectDateByLanguageId();
        activity.setupTitleToolbar(selectDate);
    }

    /**
     * Chooses the date text shown in the toolbar title. "th" gets the Thai format; "en" and any
     * other id fall through to the English format.
     */
    private String getSelectDateByLanguageId() {
        String selectDate;
        switch (languageId){
            case "th":
                selectDate = activity.getReportStopEventFilter().getSelectDateFormatThai();
                break;
            case "en":
                selectDate = activity.getReportStopEventFilter().getSelectDateFormatEnglish();
                break;
            // Any language other than the two listed gets the English date.
            default:
                selectDate = activity.getReportStopEventFilter().getSelectDateFormatEnglish();
        }
        return selectDate;
    }

    private void setRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // Declares that item changes do not alter the RecyclerView's own size, which lets layout
        // skip re-measuring the view when the data changes.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
    }

    private void updateTextView() {

        // Uses the first ten characters of the default date string as the lookup key. The string
        // must be at least ten characters long, or substring throws
        // StringIndexOutOfBoundsException.
        String selectDate = reportStopEventFilter.getSelectDateFormatDefault().substring(0,10);
        List<ReportStopEvent.ReportStopEventTable> stopEventTable = taskController.getAllItemFromReportStopEventTableByDate(selectDate);
        // Plural text only above one row: 0 rows → "0" plus the singular string, 1 → "1" plus the
        // singular, 3 → "3" plus the plural.
        String suffix = stopEventTable.size() > 1 ? getString(R.string.events) : getString(R.string.event);

        // Appends a comma to the group name so it reads as a prefix to the vehicle name in the
        // next label; a group "A" shows as "A,".
        tvGroup.setText(String.format("%s%s", reportStopEventFilter.getGroupName(), ","));
        tvVehicle.setText(reportStopEventFilter.getVehicleName());
        // The count is the number of rows stored for the date, not a value taken from the filter.
        tvNumberOfEvent.setText(String.format("%s %s", stopEventTable.size(), suffix));

        // The total shown is computed from the same row list that was counted above.
        tvTotalTimeSummary.setText(sumTotalTime(stopEventTable));
    }

    /**
     * Sums each row's time value as minutes, then builds one label from separate day, hour and
     * minute parts. An empty list gives totalMinute 0.0, which is still passed to the converter.
     */
    private String sumTotalTime(List<ReportStopEvent.ReportStopEventTable> events) {
        double totalMinute = 0.0;

        for (ReportStopEvent.ReportStopEventTable event : events) {
            // Adds in double precision with no rounding. Example: rows of 30 and 45 give
            // totalMinute 75.0, and that single value is passed unchanged to all three conversion
            // calls.
            totalMinute = totalMinute + event.getTimeValue();
        }

        // The converter is called once per unit, and the unit string selects which part of
        // totalMinute it returns.
        String day = TimeController.convertMinuteToDayHourMinute(totalMinute, "day");
        String hour = TimeController.convertMinuteToDayHourMinute(totalMinute, "hour");
        String minute = TimeController.convertMinuteToDayHourMinute(totalMinute, "minute");

        String summary = getString(R.string.summary);
        String txtTime = getString(R.string.time);
        String txtDay = getString(R.string.day);
        String txtHour = getString(R.string.hour);
        String txtMinute = getString(R.string.min);

        // Eight placeholders filled in a fixed order: summary, time, then each value followed by
        // its unit word, giving the pattern "summary time D day H hour M min".
        return String.format("%s %s %s %s %s %s %s %s",summary, txtTime, day, txtDay,hour,txtHour,minute,txtMinute);
    }

    /**
     * Queries the stop rows again with the same date key as updateTextView, so the list and the
     * header counts come from separate queries.
     */
    private void setupAdapter() {
        String selectDate = reportStopEventFilter.getSelectDateFormatDefault().substring(0,10);
        List<ReportStopEvent.ReportStopEventTable> stopEventTable = taskController.getAllItemFromReportStopEventTableByDate(selectDate);

        // With zero rows no adapter is created or attached, so the list stays blank and adapter
        // stays null.
        if (!stopEventTable.isEmpty()) {

            adapter = new ReportStopDetailAdapter(this, stopEventTable);
            // Called before the adapter is attached to the list, so it affects no displayed rows;
            // the list shows the data once setAdapter runs.
            adapter.notifyDataSetChanged();

            recyclerView.setAdapter(adapter);
            // The listener is set after setAdapter; row taps reach onClick(View, int) only through
            // this registration.
            adapter.setItemClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // This local variable shadows the field and is fetched fresh from the activity, so
        // shortcuts copy from whatever stop filter the activity holds at click time.
        ReportStopEvent.ReportStopEventFilter reportStopEventFilter = activity.getReportStopEventFilter();
        Calendar rightNow = Calendar.getInstance();
        // Each case follows the same steps: take the target report's filter from the activity,
        // copy group, black box, vehicle and the start and end epoch from the stop filter, store
        // the filter back on the activity, then ask ReportService to load that report.
        switch (v.getId()) {

            // Station-to-station copies only the identity and time range; no date-format strings
            // are carried over.
            case R.id.tv_station_to_station_report:
                ReportStationToStationEvent.ReportStationToStationEventFilter reportStationToStationEventFilter = activity.getReportStationToStationEventFilter();
                reportStationToStationEventFilter.setGroupId(reportStopEventFilter.getGroupId());
                reportStationToStationEventFilter.setGroupName(reportStopEventFilter.getGroupName());
                reportStationToStationEventFilter.setBlackBoxId(reportStopEventFilter.getBlackBoxId());
                reportStationToStationEventFilter.setVehicleName(reportStopEventFilter.getVehicleName());
                reportStationToStationEventFilter.setStartDateTimeUnixEpoch(reportStopEventFilter.getStartDateTimeUnixEpoch());
                reportStationToStationEventFilter.setEndDateTimeUnixEpoch(reportStopEventFilter.getEndDateTimeUnixEpoch());
                activity.setReportStationToStationEventFilter(reportStationToStationEventFilter);
                ReportService.callServiceReportStationToStation(activity,getContext(),reportStationToStationEventFilter);

                break;
            // Speed graph takes the same six fields as station-to-station and no date-format
            // strings.
            case R.id.tv_speed_graph_report:
                ReportSpeedGraphEvent.ReportSpeedGraphEventFilter reportSpeedGraphEventFilter =  activity.getReportSpeedGraphEventFilter();
                reportSpeedGraphEventFilter.setGroupId(reportStopEventFilter.getGroupId());
                reportSpeedGraphEventFilter.setGroupName(reportStopEventFilter.getGroupName());
                reportSpeedGraphEventFilter.setBlackBoxId(reportStopEventFilter.getBlackBoxId());
                reportSpeedGraphEventFilter.setVehicleName(reportStopEventFilter.getVehicleName());
                reportSpeedGraphEventFilter.setStartDateTimeUnixEpoch(reportStopEventFilter.getStartDateTimeUnixEpoch());
                reportSpeedGraphEventFilter.setEndDateTimeUnixEpoch(reportStopEventFilter.getEndDateTimeUnixEpoch());
                activity.setReportSpeedGraphEventFilter(reportSpeedGraphEventFilter);
                ReportService.callServiceReportSpeedGraph(activity,getContext(),reportSpeedGraphEventFilter);

                break;
            // Fuel graph also takes only identity and time range before the service call.
            case R.id.tv_fuel_graph_report:
                ReportFuelGraphEvent.ReportFuelGraphEventFilter reportFuelGraphEventFilter = activity.getReportFuelGraphEventFilter();
                reportFuelGraphEventFilter.setGroupId(reportStopEventFilter.getGroupId());
                reportFuelGraphEventFilter.setGroupName(reportStopEventFilter.getGroupName());
                reportFuelGraphEventFilter.setBlackBoxId(reportStopEventFilter.getBlackBoxId());
                reportFuelGraphEventFilter.setVehicleName(reportStopEventFilter.getVehicleName());

                reportFuelGraphEventFilter.setStartDateTimeUnixEpoch(reportStopEventFilter.getStartDateTimeUnixEpoch());
                reportFuelGraphEventFilter.setEndDateTimeUnixEpoch(reportStopEventFilter.getEndDateTimeUnixEpoch());
                activity.setReportFuelGraphEventFilter(reportFuelGraphEventFilter);

                ReportService.callServiceReportFuelGraph(activity,getContext(),reportFuelGraphEventFilter);

                break;
            case R.id.tv_in_station_report:
                ReportInStationEvent.ReportInStationEventFilter reportInStationEventFilter = activity.getReportInStationEventFilter();
                reportInStationEventFilter.setGroupId(reportStopEventFilter.getGroupId());
                reportInStationEventFilter.setGroupName(reportStopEventFilter.getGroupName());
                reportInStationEventFilter.setBlackBoxId(reportStopEventFilter.getBlackBoxId());
                reportInStationEventFilter.setVehicleName(reportStopEventFilter.getVehicleName());
                reportInStationEventFilter.setStartDateTimeUnixEpoch(reportStopEventFilter.getStartDateTimeUnixEpoch());
                reportInStationEventFilter.setEndDateTimeUnixEpoch(reportStopEventFilter.getEndDateTimeUnixEpoch());

                // In-station resets both station selectors to "all" and sets their display names
                // from string resources, so any earlier station choice on that filter is replaced.
                reportInStationEventFilter.setStationTypeId("all");
                reportInStationEventFilter.setStationId("all");
                reportInStationEventFilter.setStationTypeName(getString(R.string.all_station_types));
                reportInStationEventFilter.setStationName(getString(R.string.all_stations));

                activity.setReportInStationEventFilter(reportInStationEventFilter);
                ReportService.callServiceReportInStation(activity,getContext(),reportInStationEventFilter);
                break;
            case R.id.tv_pto_report:
                ReportPtoEvent.ReportPtoEventFilter reportPtoEventFilter = activity.getReportPtoEventFilter();
                reportPtoEventFilter.setGroupId(reportStopEventFilter.getGroupId());
                reportPtoEventFilter.setGroupName(reportStopEventFilter.getGroupName());
                reportPtoEventFilter.setBlackBoxId(reportStopEventFilter.getBlackBoxId());
                reportPtoEventFilter.setVehicleName(reportStopEventFilter.getVehicleName());
                reportPtoEventFilter.setStartDateTimeUnixEpoch(reportStopEventFilter.getStartDateTimeUnixEpoch());
                reportPtoEventFilter.setEndDateTimeUnixEpoch(reportStopEventFilter.getEndDateTimeUnixEpoch());
                // PTO also receives all three date-format strings, so the next screen can show the
                // same selected date in each language.
                reportPtoEventFilter.setSelectDateFormatDefault(reportStopEventFilter.getSelectDateFormatDefault());
                reportPtoEventFilter.setSelectDateFormatThai(reportStopEventFilter.getSelectDateFormatThai());
                reportPtoEventFilter.setSelectDateFormatEnglish(reportStopEventFilter.getSelectDateFormatEnglish());
                activity.setReportPtoEventFilter(reportPtoEventFilter);

                ReportService.callServiceReportPto(activity,getContext(),reportPtoEventFilter);
                break;
            case R.id.tv_gps_lost_report:
                ReportGpsLostEvent.ReportGpsLostEventFilter reportGpsLostEventFilter = activity.getReportGpsLostEventFilter();
                reportGpsLostEventFilter.setGroupId(reportStopEventFilter.getGroupId());
                reportGpsLostEventFilter.setGroupName(reportStopEventFilter.getGroupName());
                reportGpsLostEventFilter.setBlackBoxId(reportStopEventFilter.getBlackBoxId());
                reportGpsLostEventFilter.setVehicleName(reportStopEventFilter.getVehicleName());
                reportGpsLostEventFilter.setStartDateTimeUnixEpoch(reportStopEventFilter.getStartDateTimeUnixEpoch());
                reportGpsLostEventFilter.setEndDateTimeUnixEpoch(reportStopEventFilter.getEndDateTimeUnixEpoch());
                // GPS-lost copies the same date-format trio as PTO.
                reportGpsLostEventFilter.setSelectDateFormatDefault(reportStopEventFilter.getSelectDateFormatDefault());
                reportGpsLostEventFilter.setSelectDateFormatThai(reportStopEventFilter.getSelectDateFormatThai());
                reportGpsLostEventFilter.setSelectDateFormatEnglish(reportStopEventFilter.getSelectDateFormatEnglish());
                activity.setReportGpsLostEventFilter(reportGpsLostEventFilter);
                ReportService.callServiceReportGpsLost(activity,getContext(),reportGpsLostEventFilter);
                break;
            case R.id.tv_overspeed_report:
                ReportOverspeedEvent.ReportOverspeedEventFilter reportOverspeedEventFilter =  activity.getReportOverspeedEventFilter();
                reportOverspeedEventFilter.setGroupId(reportStopEventFilter.getGroupId());
                reportOverspeedEventFilter.setGroupName(reportStopEventFilter.getGroupName());
                reportOverspeedEventFilter.setBlackBoxId(reportStopEventFilter.getBlackBoxId());
                reportOverspeedEventFilter.setVehicleName(reportStopEventFilter.getVehicleName());
                reportOverspeedEventFilter.setStartDateTimeUnixEpoch(reportStopEventFilter.getStartDateTimeUnixEpoch());
                reportOverspeedEventFilter.setEndDateTimeUnixEpoch(reportStopEventFilter.getEndDateTimeUnixEpoch());
                // Overspeed sets condition to "0" on every jump from here, replacing any condition
                // the filter held before.
                reportOverspeedEventFilter.setCondition("0");
                reportOverspeedEventFilter.setSelectDateFormatDefault(reportStopEventFilter.getSelectDateFormatDefault());
                reportOverspeedEventFilter.setSelectDateFormatThai(reportStopEventFilter.getSelectDateFormatThai());
                reportOverspeedEventFilter.setSelectDateFormatEnglish(reportStopEventFilter.getSelectDateFormatEnglish());
                activity.setReportOverspeedEventFilter(reportOverspeedEventFilter);
                ReportService.callServiceReportOverspeed(activity,getContext(),reportOverspeedEventFilter);

                break;
            case R.id.tv_idle_report:
                ReportIdleEvent.ReportIdleEventFilter reportIdleEventFilter = activity.getReportIdleEventFilter();
                reportIdleEventFilter.setGroupId(reportStopEventFilter.getGroupId());
                reportIdleEventFilter.setGroupName(reportStopEventFilter.getGroupName());
                reportIdleEventFilter.setBlackBoxId(reportStopEventFilter.getBlackBoxId());
                reportIdleEventFilter.setVehicleName(reportStopEventFilter.getVehicleName());
                reportIdleEventFilter.setStartDateTimeUnixEpoch(reportStopEventFilter.getStartDateTimeUnixEpoch());
                reportIdleEventFilter.setEndDateTimeUnixEpoch(reportStopEventFilter.getEndDateTimeUnixEpoch());
                // Idle gets the same fixed condition "0" as overspeed, along with the three date
                // formats.
                reportIdleEventFilter.setCondition("0");
                reportIdleEventFilter.setSelectDateFormatDefault(reportStopEventFilter.getSelectDateFormatDefault());
                reportIdleEventFilter.setSelectDateFormatThai(reportStopEventFilter.getSelectDateFormatThai());
                reportIdleEventFilter.setSelectDateFormatEnglish(reportStopEventFilter.getSelectDateFormatEnglish());
                activity.setReportIdleEventFilter(reportIdleEventFilter);
                ReportService.callServiceReportIdle(activity,getContext(),reportIdleEventFilter);
                break;

            case R.id.tv_harsh_break_report:
                ReportHarshBreakEvent.ReportHarshBreakEventFilter reportHarshBreakEventFilter = activity.getReportHarshBreakEventFilter();

                reportHarshBreakEventFilter.setGroupId(reportStopEventFilter.getGroupId());
                reportHarshBreakEventFilter.setGroupName(reportStopEventFilter.getGroupName());
                reportHarshBreakEventFilter.setBlackBoxId(reportStopEventFilter.getBlackBoxId());
                reportHarshBreakEventFilter.setVehicleName(reportStopEventFilter.getVehicleName());
                reportHarshBreakEventFilter.setStartDateTimeUnixEpoch(reportStopEventFilter.getStartDateTimeUnixEpoch());
                reportHarshBreakEventFilter.setEndDateTimeUnixEpoch(reportStopEventFilter.getEndDateTimeUnixEpoch());
                // Harsh-brake copies the three date-format strings unchanged from the stop filter.
                reportHarshBreakEventFilter.setSelectDateFormatDefault(reportStopEventFilter.getSelectDateFormatDefault());
                reportHarshBreakEventFilter.setSelectDateFormatThai(reportStopEventFilter.getSelectDateFormatThai());
                reportHarshBreakEventFilter.setSelectDateFormatEnglish(reportStopEventFilter.getSelectDateFormatEnglish());
                activity.setReportHarshBreakEventFilter(reportHarshBreakEventFilter);
                ReportService.callServiceReportHb(activity, getContext(),reportHarshBreakEventFilter);
                break;
            case R.id.tv_harsh_acceleration_report:
                ReportHarshAccelerationEvent.ReportHarshAccelerationEventFilter reportHarshAccelerationEventFilter = activity.getReportHarshAccelerationEventFilter();
                reportHarshAccelerationEventFilter.setGroupId(reportStopEventFilter.getGroupId());
                reportHarshAccelerationEventFilter.setGroupName(reportStopEventFilter.getGroupName());
                reportHarshAccelerationEventFilter.setBlackBoxId(reportStopEventFilter.getBlackBoxId());
                reportHarshAccelerationEventFilter.setVehicleName(reportStopEventFilter.getVehicleName());
                reportHarshAccelerationEventFilter.setStartDateTimeUnixEpoch(reportStopEventFilter.getStartDateTimeUnixEpoch());
                reportHarshAccelerationEventFilter.setEndDateTimeUnixEpoch(reportStopEventFilter.getEndDateTimeUnixEpoch());
                // Harsh-acceleration copies the same trio before calling its service.
                reportHarshAccelerationEventFilter.setSelectDateFormatDefault(reportStopEventFilter.getSelectDateFormatDefault());
                reportHarshAccelerationEventFilter.setSelectDateFormatThai(reportStopEventFilter.getSelectDateFormatThai());
                reportHarshAccelerationEventFilter.setSelectDateFormatEnglish(reportStopEventFilter.getSelectDateFormatEnglish());
                activity.setReportHarshAccelerationEventFilter(reportHarshAccelerationEventFilter);
                ReportService.callServiceReportHa(activity,getContext(),reportHarshAccelerationEventFilter);
                break;
            case R.id.tv_battery:
                HistoryEvent.BatteryReportFilter batteryReportFilter = activity.getBatteryReportFilter();
                batteryReportFilter.setGroupId(reportStopEventFilter.getGroupId());
                batteryReportFilter.setGroupName(reportStopEventFilter.getGroupName());

                batteryReportFilter.setBlackBoxId(reportStopEventFilter.getBlackBoxId());
                batteryReportFilter.setVehicleName(reportStopEventFilter.getVehicleName());


                batteryReportFilter.setStartDateTimeUnixEpoch(reportStopEventFilter.getStartDateTimeUnixEpoch());
                batteryReportFilter.setEndDateTimeUnixEpoch(reportStopEventFilter.getEndDateTimeUnixEpoch());
                // Battery does not copy the stop filter's date strings. It rebuilds the default,
                // Thai and English forms from the start epoch through TimeController, so its title
                // follows the start time rather than the stored strings.
                batteryReportFilter.setSelectDateFormatDefault(TimeController.unixEpochToDateTimeByLanguageId("default",reportStopEventFilter.getStartDateTimeUnixEpoch()));
                batteryReportFilter.setSelectDateFormatThai(TimeController.unixEpochToDateTimeByLanguageId("th",reportStopEventFilter.getStartDateTimeUnixEpoch()));
                batteryReportFilter.setSelectDateFormatEnglish(TimeController.unixEpochToDateTimeByLanguageId("en",reportStopEventFilter.getStartDateTimeUnixEpoch()));
                activity.setBatteryReportFilter(batteryReportFilter);
                ReportService.callServiceReportBattery(activity,getContext(),batteryReportFilter);

                break;
            case R.id.tv_DailyReport:
                ReportDailyEvent.ReportDailyEventFilter reportDailyEventFilter = activity.getReportDailyEventFilter();
                reportDailyEventFilter.setGroupId(reportStopEventFilter.getGroupId());
                reportDailyEventFilter.setGroupName(reportStopEventFilter.getGroupName());
                reportDailyEventFilter.setBlackBoxId(reportStopEventFilter.getBlackBoxId());
                reportDailyEventFilter.setVehicleName(reportStopEventFilter.getVehicleName());
                reportDailyEventFilter.setStartDateTimeUnixEpoch(reportStopEventFilter.getStartDateTimeUnixEpoch());
                reportDailyEventFilter.setEndDateTimeUnixEpoch(reportStopEventFilter.getEndDateTimeUnixEpoch());

                // Daily copies the date-format strings as they stand, as PTO does.
                reportDailyEventFilter.setSelectDateFormatDefault(reportStopEventFilter.getSelectDateFormatDefault());
                reportDailyEventFilter.setSelectDateFormatThai(reportStopEventFilter.getSelectDateFormatThai());
                reportDailyEventFilter.setSelectDateFormatEnglish(reportStopEventFilter.getSelectDateFormatEnglish());
                activity.setReportDailyEventFilter(reportDailyEventFilter);

                ReportService.callServiceReportDaily(activity ,getContext(),reportDailyEventFilter);
                break;
            case R.id.tv_TripReport:
                ReportTripEvent.ReportTripEventFilter reportTripEventFilter = activity.getReportTripEventFilter();
                reportTripEventFilter.setGroupId(reportStopEventFilter.getGroupId());
                reportTripEventFilter.setGroupName(reportStopEventFilter.getGroupName());
                // The trip filter uses its own setter names: the black box id goes to the
                // service-request field and the vehicle name to the on-filter truck name, and the
                // black box id is copied a second time into the record field below.
                reportTripEventFilter.setBlackBoxIdForServiceRequest(reportStopEventFilter.getBlackBoxId());
                reportTripEventFilter.setTruckNameOnFilter(reportStopEventFilter.getVehicleName());
                reportTripEventFilter.setStartDateTimeUnixEpoch(reportStopEventFilter.getStartDateTimeUnixEpoch());
                reportTripEventFilter.setEndDateTimeUnixEpoch(reportStopEventFilter.getEndDateTimeUnixEpoch());

                reportTripEventFilter.setBlackBoxIdForRecord(reportStopEventFilter.getBlackBoxId());
                activity.setReportTripEventFilter(reportTripEventFilter);
                // Also records the vehicle selection on the activity as a "filter" item, built
                // from the trip filter's group id and request black box id after they were set
                // above.
                SelectVehicleItem selectVehicleItem = new SelectVehicleItem("filter",reportTripEventFilter.getGroupId(),reportTripEventFilter.getBlackBoxIdForServiceRequest());
                activity.setSelectVehicleItem(selectVehicleItem);
                ReportService.callServiceReportTrip(activity ,getContext(),reportTripEventFilter);
                break;

        }
    }

    @Override
    public void onClick(View view, int position) {
        // Re-queries the rows for the date instead of reading the adapter's list. The position is
        // only valid if this query returns the same rows in the same order as the one setupAdapter
        // used.
        String selectDate = reportStopEventFilter.getSelectDateFormatDefault().substring(0,10);
        List<ReportStopEvent.ReportStopEventTable> stopEventTable = taskController.getAllItemFromReportStopEventTableByDate(selectDate);

        // The map selection takes group and vehicle names from the filter, and the black box,
        // event, status, coordinates and times from the tapped row.
        ReportMap.ReportMapSelect reportMapSelect = new ReportMap.ReportMapSelect();
        reportMapSelect.setGroupId(reportStopEventFilter.getGroupId());
        reportMapSelect.setGroupName(reportStopEventFilter.getGroupName());
        reportMapSelect.setVehicleName(reportStopEventFilter.getVehicleName());

        // An out-of-range position, for example if the stored rows shrank since the list was
        // built, throws IndexOutOfBoundsException here.
        reportMapSelect.setBlackBoxId(stopEventTable.get(position).getBlackBoxId());
        reportMapSelect.setEventId(stopEventTable.get(position).getEventId());
        reportMapSelect.setStatusId(stopEventTable.get(position).getStatusId());

        // Start and end coordinates are both passed, so the map screen receives both ends of the
        // stop event.
        reportMapSelect.setStartLatitude(stopEventTable.get(position).getStartLatitude());
        reportMapSelect.setStartLongitude(stopEventTable.get(position).getStartLongitude());

        reportMapSelect.setEndLatitude(stopEventTable.get(position).getEndLatitude());
        reportMapSelect.setEndLongitude(stopEventTable.get(position).getEndLongitude());

        reportMapSelect.setStartDateTimeFormatDefault(stopEventTable.get(position).getStartDateTimeFormatDefault());
        reportMapSelect.setEndDateTimeFormatDefault(stopEventTable.get(position).getEndDateTimeFormatDefault());
        // Hands the selection to the activity with the fixed code 3 for the map screen.
        activity.toReportMapFragment(3, reportMapSelect);
    }
}
