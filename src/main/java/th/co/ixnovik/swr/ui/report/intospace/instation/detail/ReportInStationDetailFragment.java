/*
 * Shows the in-station event report for one vehicle and time range, and lets the user jump from it
 * to another report type or to a map of one event. onCreateView runs setup in a fixed order:
 * bindView finds the views and wires the bottom sheet, setupInstance reads the language and the
 * in-station filter held by MainActivity, setupView fills the header and toolbar, and
 * updateAdapter loads the stored event rows into the list. Tapping an entry in the bottom sheet
 * copies the group, vehicle and time range from the in-station filter into that report's filter on
 * the activity, then asks ReportService to fetch it. Tapping a list row builds a map selection
 * from that row and hands it to the activity.
 */
package th.co.ixnovik.swr.ui.report.intospace.instation.detail;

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
import th.co.ixnovik.swr.model.station.Station;
import th.co.ixnovik.swr.model.user.User;
import th.co.ixnovik.swr.ui.main.MainActivity;
import th.co.ixnovik.swr.ui.report.intospace.instation.detail.adapter.ReportInStationDetailAdapter;
import th.co.ixnovik.swr.utils.ItemClickListener;
import th.co.ixnovik.swr.utils.ReportService;
import th.co.ixnovik.swr.utils.TaskController;
import th.co.ixnovik.swr.utils.TimeController;

/**
 * The fragment handles two kinds of tap. onClick(View) serves every report entry in the bottom
 * sheet. onClick(View, int) is the row listener handed to the adapter.
 */
public class ReportInStationDetailFragment extends Fragment implements
        ItemClickListener, View.OnClickListener {

    //--
    private MainActivity activity;
    /**
     * Created in setupInstance. Every read of the user, display setting, in-station event and
     * station tables in this class goes through it, so no code that reads data may run before
     * setupInstance.
     */
    private TaskController taskController;
    //check language
    private String languageId;
    //filter
    private ReportInStationEvent.ReportInStationEventFilter reportInStationEventFilter;
    //constraint
    private ConstraintLayout ConstraintMain;
    //layout
    private LinearLayout layoutHead;
    //text view
    private TextView tvGroup, tvVehicle, tvNumberOfEvent, tvStartDateTimeAndEndDateTime;
    /**
     * Entries in the bottom sheet. Each of these, and the ones below, has this fragment as its
     * click listener, and onClick tells them apart by view id.
     */
    private TextView tv_battery,tv_DailyReport,tv_TripReport, tv_MoreReport;
    /**
     * tv_in_station_report stands for the report already on screen and gets the selected
     * background in bindView. The stop, idle and overspeed entries are the ones whose filters also
     * get a condition value in onClick.
     */
    private TextView tv_stop_report,tv_idle_report,tv_overspeed_report,tv_gps_lost_report,tv_pto_report,tv_harsh_acceleration_report,tv_harsh_break_report,tv_station_to_station_report,tv_in_station_report;
    /**
     * The graph entries, like station-to-station, get only group, vehicle and range copied into
     * their filters, with no selected-date strings.
     */
    private TextView tv_speed_graph_report,tv_fuel_graph_report;

    //recycler view
    private RecyclerView recyclerView;
    //adapter
    private ReportInStationDetailAdapter adapter;
    /**
     * Found from the sheet_report view in bindView. It is read both by the drag callback and by
     * setupStateBottomSheet, which together keep bottomSheetExpand in step with it.
     */
    private BottomSheetBehavior bottomSheetBehavior;
    /**
     * Records the last state requested by a tap on the head layout. It changes in
     * setupStateBottomSheet, and the drag callback clears it when it forces the sheet collapsed.
     */
    boolean bottomSheetExpand = false;
    //--

    public ReportInStationDetailFragment() {
    }

    /**
     * Takes no arguments. Everything the fragment shows comes from MainActivity's in-station
     * filter and the locally stored event table, so those must be filled before this fragment is
     * shown.
     */
    public static ReportInStationDetailFragment newInstance() {
        return new ReportInStationDetailFragment();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Casts the host to MainActivity, so only MainActivity can host this fragment; any other
        // host throws ClassCastException here. The field is set before onCreateView, where
        // setupInstance, setupView and the click handlers rely on it.
        activity = (MainActivity) getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_report_in_station_detail, container, false);
        // bindView must run first because setupInstance puts a click listener on layoutHead, which
        // bindView assigns. setupView in turn needs taskController and the filter that
        // setupInstance sets.
        bindView(view);
        setupInstance();
        setupView();
        // Runs after setupView, whose setRecyclerView has already given the list its layout
        // manager.
        updateAdapter();
        return view;
    }

    /**
     * These lifecycle overrides, through onDetach, only call super. All setup runs in
     * onCreateView, so it repeats, including the table reads, each time the view is recreated.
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
     * Looks up every view and adds a bottom margin to the main content. It also installs the
     * sheet's drag callback and registers this fragment as click listener on each report entry.
     */
    private void bindView(View view) {
        // Every id looked up here must exist in fragment_report_in_station_detail, since the code
        // that follows uses the results without null checks.
        recyclerView = view.findViewById(R.id.recycler_view);
        tvGroup = view.findViewById(R.id.tv_group);
        tvVehicle = view.findViewById(R.id.tv_vehicle);
        tvNumberOfEvent = view.findViewById(R.id.tv_number_of_event);
        tvStartDateTimeAndEndDateTime = view.findViewById(
                R.id.tv_start_date_time_and_end_date_time);
        ConstraintMain = view.findViewById(R.id.ConstraintMain);
        tv_MoreReport = view.findViewById(R.id.tv_MoreReport);

        // Swaps the main content's layout params for CoordinatorLayout params built from the
        // current ones. Width and height carry over, and a bottom margin can then be set.
        ViewGroup.LayoutParams layoutParams = ConstraintMain.getLayoutParams();
        CoordinatorLayout.LayoutParams p = new CoordinatorLayout.LayoutParams(layoutParams);
        // getDimension gives the size in pixels as a float, and the int cast drops any fraction.
        // For example, 120.75 becomes a margin of 120.
        p.bottomMargin = (int) (getResources().getDimension(R.dimen.halfbottom_sheet_height));
        ConstraintMain.setLayoutParams(p);

        //BottomSheetBehavior
        View bsReport = view.findViewById(R.id.sheet_report);
        // BottomSheetBehavior.from throws IllegalArgumentException unless sheet_report sits in a
        // CoordinatorLayout with a BottomSheetBehavior on its layout params.
        bottomSheetBehavior = BottomSheetBehavior.from(bsReport);

        // A callback set this way replaces any callback set on this behavior before.
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Starting a drag snaps the sheet straight back to collapsed, so the user cannot
                // pull it open by hand. Opening goes only through a tap on the head layout.
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    bottomSheetExpand = false;
                }
            }

            // Slide progress is ignored; only the dragging state change above is acted on.
            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });

        //head_layout
        layoutHead = view.findViewById(R.id.layout_head);

        //TextView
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
        // tv_battery gets its listener here, but setupView may hide it afterwards, depending on
        // the user's display setting.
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
        // Marks the in-station entry as the current report with the selected_state background. No
        // other entry's background is changed here.
        tv_in_station_report.setBackground(getResources().getDrawable(R.drawable.selected_state));
    }

    /**
     * Flips between expanded and collapsed based only on the flag. A drag that forces the sheet
     * to collapse also clears the flag, so the next tap expands it.
     */
    private void setupStateBottomSheet() {
        // Example: the flag starts false, so the first tap expands the sheet and sets it true, and
        // the second tap collapses it. A drag between the two taps resets the flag, so the next
        // tap expands again.
        if (bottomSheetExpand) {
            bottomSheetExpand = false;
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else {
            bottomSheetExpand = true;
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }


    /**
     * Needs activity from onAttach and layoutHead from bindView, so it may only run after both.
     */
    private void setupInstance() {
        taskController = new TaskController();
        // The language id picks the form used for the header's date range; see
        // getStartDateTimeByLanguageId for how each value is handled.
        languageId = taskController.getLanguageIdFromUserTable();
        // The header and row taps read group, vehicle and range from this copy. onClick(View)
        // fetches the filter from the activity again at tap time.
        reportInStationEventFilter = activity.getReportInStationEventFilter();
        //head_layout
        layoutHead.setOnClickListener(view -> setupStateBottomSheet());
    }

    private void setupView() {
        User.UserTable userTable = taskController.getItemFromUserTable();
        List<DisplaySetting.DisplayUserSetting> displayUserSetting = taskController.tkDisplaySetting.getDisplayUserSetting(activity,userTable.getUserLogIn());
        // The battery entry stays visible only when the first display setting found for the
        // logged-in user has battery set to true. Only element 0 is consulted, and an empty list
        // hides the entry just as false does.
        if(displayUserSetting.size() > 0 ){
            if(displayUserSetting.get(0).getBattery() == false){
                tv_battery.setVisibility(View.GONE);
            }
        }else{
            tv_battery.setVisibility(View.GONE);
        }


        //--
        updateToolbar();
        setRecyclerView();
        setupTextView();
    }

    private void updateToolbar() {

        //title toolbar
        activity.setupTitleToolbar(getString(R.string.in_station_report));
    }

    private void setRecyclerView() {
        final LinearLayoutManager layoutManager =
                new LinearLayoutManager(getContext());
        //recycler
        recyclerView.setHasFixedSize(true);
        // The LinearLayoutManager built above lists rows vertically. setHasFixedSize tells
        // RecyclerView that content changes do not change the list's own size, so it can skip a
        // full relayout.
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * Fills the four header texts from the in-station filter and the stored event table. The table
     * is read here independently of updateAdapter's read.
     */
    private void setupTextView() {
        String event = "";
        List<ReportInStationEvent.ReportInStationEventTable> reportInStationEventTable =
                taskController.getAllItemFromReportInStationEventTable();
        // The word choice follows the shown count, which is one less than the table size. For
        // example, a table of 2 rows shows "1" with the singular string.
        if (reportInStationEventTable.size() > 2) {
            event = getString(R.string.events);
        } else {
            event = getString(R.string.event);
        }
        //set view
        tvGroup.setText(String.format("%s%s",
                reportInStationEventFilter.getGroupName(), ","));
        // The group text above gets a trailing comma, so a group named North shows "North,". The
        // vehicle name goes in its own view.
        tvVehicle.setText(
                reportInStationEventFilter.getVehicleName());
        // The shown count is the table size minus one, guarded so that an empty table shows 0
        // rather than -1. For example, 5 rows show "4" with the plural string, and 0 rows show "0"
        // with the singular.
        tvNumberOfEvent.setText(String.format("%s %s",
                (reportInStationEventTable.size() > 0 ? reportInStationEventTable.size() - 1 : 0), event));
        // Both ends are already cut to 16 characters by the helpers below and are joined with a
        // spaced dash.
        tvStartDateTimeAndEndDateTime.setText(
                String.format("%s %s %s",
                        getStartDateTimeByLanguageId(), "-", getEndDateTimeByLanguageId()));
    }

    /**
     * Formats the filter's start epoch for the user's language. "th" is passed through, while "en"
     * and every other id fall back to "en". languageId must not be null, because a switch on a
     * null String throws NullPointerException.
     */
    private String getStartDateTimeByLanguageId() {
        String startDateTime = "";
        switch (languageId) {
            case "th":
                startDateTime = TimeController.unixEpochToDateTimeByLanguageId(
                        "th",
                        reportInStationEventFilter.getStartDateTimeUnixEpoch());
                break;
            case "en":
                startDateTime = TimeController.unixEpochToDateTimeByLanguageId(
                        "en",
                        reportInStationEventFilter.getStartDateTimeUnixEpoch());
                break;
            default:
                startDateTime = TimeController.unixEpochToDateTimeByLanguageId(
                        "en",
                        reportInStationEventFilter.getStartDateTimeUnixEpoch());
                break;
        }
        // Keeps only the first 16 characters. The formatter's output must therefore be at least
        // that long, or substring throws StringIndexOutOfBoundsException.
        return startDateTime.substring(0, 16);
    }

    /**
     * Mirrors getStartDateTimeByLanguageId for the end epoch. Keep the language cases of the two
     * methods in step when changing either one.
     */
    private String getEndDateTimeByLanguageId() {
        String endDateTime = "";
        switch (languageId) {
            case "th":
                endDateTime = TimeController.unixEpochToDateTimeByLanguageId(
                        "th",
                        reportInStationEventFilter.getEndDateTimeUnixEpoch());
                break;
            case "en":
                endDateTime = TimeController.unixEpochToDateTimeByLanguageId(
                        "en",
                        reportInStationEventFilter.getEndDateTimeUnixEpoch());
                break;
            default:
                endDateTime = TimeController.unixEpochToDateTimeByLanguageId(
                        "en",
                        reportInStationEventFilter.getEndDateTimeUnixEpoch());
                break;
        }
        // Same 16-character cut as the start value, so both ends of the range shown in the header
        // have equal length.
        return endDateTime.substring(0, 16);
    }

    /**
     * Reads the stored in-station rows again rather than reusing the list read by setupTextView.
     */
    private void updateAdapter() {
        List<ReportInStationEvent.ReportInStationEventTable> reportInStationEventTables =
                taskController.getAllItemFromReportInStationEventTable();
        setupAdapter(reportInStationEventTables);
    }

    /**
     * An empty list leaves the RecyclerView with no adapter and the adapter field null, so the
     * list area stays blank and no row taps can arrive.
     */
    private void setupAdapter(List<ReportInStationEvent.ReportInStationEventTable> reportInStationEventTables) {
        if (!reportInStationEventTables.isEmpty()) {
            // The adapter receives this fragment and the list. setItemClickListener below routes
            // row taps to onClick(View, int), whose position is used as an index into the same
            // table.
            adapter = new ReportInStationDetailAdapter(this, reportInStationEventTables);
            adapter.notifyDataSetChanged();
            recyclerView.setAdapter(adapter);
            //EVENT ON CLICK ITEM LIST
            adapter.setItemClickListener(this);
        }
    }


    /**
     * Each case reads that report's filter from the activity and copies group id and name, black
     * box id, vehicle name, and start and end epochs from the in-station filter. It then stores
     * the filter back on the activity and calls the matching ReportService method. A view id with
     * no case leaves everything unchanged.
     */
    @Override
    public void onClick(View view) {
        ReportInStationEvent.ReportInStationEventFilter reportInStationEventFilter;
        // This local variable shadows the field and re-reads the filter from the activity, so each
        // tap copies whatever the activity holds at that moment.
        reportInStationEventFilter = activity.getReportInStationEventFilter();
        Calendar.getInstance();

        switch (view.getId()) {
            //main tab
            case R.id.tv_TripReport:
                // The trip filter takes the black box id twice, once for the service request and
                // once for the record. It also takes the vehicle name as the truck name on its
                // filter.
                ReportTripEvent.ReportTripEventFilter reportTripEventFilter = activity.getReportTripEventFilter();
                reportTripEventFilter.setGroupId(reportInStationEventFilter.getGroupId());
                reportTripEventFilter.setGroupName(reportInStationEventFilter.getGroupName());
                reportTripEventFilter.setBlackBoxIdForServiceRequest(reportInStationEventFilter.getBlackBoxId());
                reportTripEventFilter.setTruckNameOnFilter(reportInStationEventFilter.getVehicleName());
                reportTripEventFilter.setStartDateTimeUnixEpoch(reportInStationEventFilter.getStartDateTimeUnixEpoch());
                reportTripEventFilter.setEndDateTimeUnixEpoch(reportInStationEventFilter.getEndDateTimeUnixEpoch());
                reportTripEventFilter.setBlackBoxIdForRecord(reportInStationEventFilter.getBlackBoxId());
                // The filter is stored on the activity before the service call, so any code that
                // reads it back from the activity sees the copied values.
                activity.setReportTripEventFilter(reportTripEventFilter);
                // Only the trip case also stores a SelectVehicleItem. It is built from the group
                // id and black box id just copied, so those setters must run before this line.
                SelectVehicleItem selectVehicleItem = new SelectVehicleItem("filter",
                        reportTripEventFilter.getGroupId(),
                        reportTripEventFilter.getBlackBoxIdForServiceRequest());
                activity.setSelectVehicleItem(selectVehicleItem);
                ReportService.callServiceReportTrip(activity, getContext(), reportTripEventFilter);

                break;
            case R.id.tv_DailyReport:
                ReportDailyEvent.ReportDailyEventFilter reportDailyEventFilter = activity.getReportDailyEventFilter();
                reportDailyEventFilter.setGroupId(reportInStationEventFilter.getGroupId());
                reportDailyEventFilter.setGroupName(reportInStationEventFilter.getGroupName());
                reportDailyEventFilter.setBlackBoxId(reportInStationEventFilter.getBlackBoxId());
                reportDailyEventFilter.setVehicleName(reportInStationEventFilter.getVehicleName());
                reportDailyEventFilter.setStartDateTimeUnixEpoch(reportInStationEventFilter.getStartDateTimeUnixEpoch());
                reportDailyEventFilter.setEndDateTimeUnixEpoch(reportInStationEventFilter.getEndDateTimeUnixEpoch());
                // The three selected-date strings are all built from the start epoch, in the
                // "default", "th" and "en" forms; the end epoch is not used for them.
                reportDailyEventFilter.setSelectDateFormatDefault(TimeController.unixEpochToDateTimeByLanguageId(
                        "default", reportInStationEventFilter.getStartDateTimeUnixEpoch()));
                reportDailyEventFilter.setSelectDateFormatThai(TimeController.unixEpochToDateTimeByLanguageId(
                        "th", reportInStationEventFilter.getStartDateTimeUnixEpoch()));
                reportDailyEventFilter.setSelectDateFormatEnglish(TimeController.unixEpochToDateTimeByLanguageId(
                        "en", reportInStationEventFilter.getStartDateTimeUnixEpoch()));

                activity.setReportDailyEventFilter(reportDailyEventFilter);
                ReportService.callServiceReportDaily(activity,getContext(),reportDailyEventFilter);
                break;
            case R.id.tv_stop_report:
                ReportStopEvent.ReportStopEventFilter reportStopEventFilter = activity.getReportStopEventFilter();
                reportStopEventFilter.setGroupId(reportInStationEventFilter.getGroupId());
                reportStopEventFilter.setGroupName(reportInStationEventFilter.getGroupName());
                reportStopEventFilter.setBlackBoxId(reportInStationEventFilter.getBlackBoxId());
                reportStopEventFilter.setVehicleName(reportInStationEventFilter.getVehicleName());
                reportStopEventFilter.setStartDateTimeUnixEpoch(reportInStationEventFilter.getStartDateTimeUnixEpoch());
                reportStopEventFilter.setEndDateTimeUnixEpoch(reportInStationEventFilter.getEndDateTimeUnixEpoch());
                // Stop, idle and overspeed filters also get condition "0"; the other cases set no
                // condition.
                reportStopEventFilter.setCondition("0");
                reportStopEventFilter.setSelectDateFormatDefault(TimeController.unixEpochToDateTimeByLanguageId(
                        "default", reportInStationEventFilter.getStartDateTimeUnixEpoch()));
                reportStopEventFilter.setSelectDateFormatThai(TimeController.unixEpochToDateTimeByLanguageId(
                        "th", reportInStationEventFilter.getStartDateTimeUnixEpoch()));
                reportStopEventFilter.setSelectDateFormatEnglish(TimeController.unixEpochToDateTimeByLanguageId(
                        "en", reportInStationEventFilter.getStartDateTimeUnixEpoch()));

                activity.setReportStopEventFilter(reportStopEventFilter);
                ReportService.callServiceReportStop(activity, getContext(), reportStopEventFilter);
                break;
            case R.id.tv_idle_report:
                ReportIdleEvent.ReportIdleEventFilter reportIdleEventFilter = activity.getReportIdleEventFilter();
                reportIdleEventFilter.setGroupId(reportInStationEventFilter.getGroupId());
                reportIdleEventFilter.setGroupName(reportInStationEventFilter.getGroupName());
                reportIdleEventFilter.setBlackBoxId(reportInStationEventFilter.getBlackBoxId());
                reportIdleEventFilter.setVehicleName(reportInStationEventFilter.getVehicleName());
                reportIdleEventFilter.setStartDateTimeUnixEpoch(reportInStationEventFilter.getStartDateTimeUnixEpoch());
                reportIdleEventFilter.setEndDateTimeUnixEpoch(reportInStationEventFilter.getEndDateTimeUnixEpoch());
                // Same copy steps as the stop case, condition "0" included, but stored via
                // setReportIdleEventFilter and fetched by callServiceReportIdle.
                reportIdleEventFilter.setCondition("0");
                reportIdleEventFilter.setSelectDateFormatDefault(TimeController.unixEpochToDateTimeByLanguageId(
                        "default", reportInStationEventFilter.getStartDateTimeUnixEpoch()));
                reportIdleEventFilter.setSelectDateFormatThai(TimeController.unixEpochToDateTimeByLanguageId(
                        "th", reportInStationEventFilter.getStartDateTimeUnixEpoch()));
                reportIdleEventFilter.setSelectDateFormatEnglish(TimeController.unixEpochToDateTimeByLanguageId(
                        "en", reportInStationEventFilter.getStartDateTimeUnixEpoch()));

                activity.setReportIdleEventFilter(reportIdleEventFilter);
                ReportService.callServiceReportIdle(activity, getContext(), reportIdleEventFilter);
                break;
            case R.id.tv_overspeed_report:
                ReportOverspeedEvent.ReportOverspeedEventFilter reportOverspeedEventFilter = activity.getReportOverspeedEventFilter();
                reportOverspeedEventFilter.setGroupId(reportInStationEventFilter.getGroupId());
                reportOverspeedEventFilter.setGroupName(reportInStationEventFilter.getGroupName());
                reportOverspeedEventFilter.setBlackBoxId(reportInStationEventFilter.getBlackBoxId());
                reportOverspeedEventFilter.setVehicleName(reportInStationEventFilter.getVehicleName());
                reportOverspeedEventFilter.setStartDateTimeUnixEpoch(reportInStationEventFilter.getStartDateTimeUnixEpoch());
                reportOverspeedEventFilter.setEndDateTimeUnixEpoch(reportInStationEventFilter.getEndDateTimeUnixEpoch());
                // Overspeed follows the stop case too: condition "0" and the three selected-date
                // strings from the start epoch.
                reportOverspeedEventFilter.setCondition("0");
                reportOverspeedEventFilter.setSelectDateFormatDefault(TimeController.unixEpochToDateTimeByLanguageId(
                        "default", reportInStationEventFilter.getStartDateTimeUnixEpoch()));
                reportOverspeedEventFilter.setSelectDateFormatThai(TimeController.unixEpochToDateTimeByLanguageId(
                        "th", reportInStationEventFilter.getStartDateTimeUnixEpoch()));
                reportOverspeedEventFilter.setSelectDateFormatEnglish(TimeController.unixEpochToDateTimeByLanguageId(
                        "en", reportInStationEventFilter.getStartDateTimeUnixEpoch()));

                activity.setReportOverspeedEventFilter(reportOverspeedEventFilter);
                ReportService.callServiceReportOverspeed(activity, getContext(), reportOverspeedEventFilter);
                break;
            case R.id.tv_gps_lost_report:
                ReportGpsLostEvent.ReportGpsLostEventFilter reportGpsLostEventFilter = activity.getReportGpsLostEventFilter();
                reportGpsLostEventFilter.setGroupId(reportInStationEventFilter.getGroupId());
                reportGpsLostEventFilter.setGroupName(reportInStationEventFilter.getGroupName());
                reportGpsLostEventFilter.setBlackBoxId(reportInStationEventFilter.getBlackBoxId());
                reportGpsLostEventFilter.setVehicleName(reportInStationEventFilter.getVehicleName());
                reportGpsLostEventFilter.setStartDateTimeUnixEpoch(reportInStationEventFilter.getStartDateTimeUnixEpoch());
                // Unlike stop, idle and overspeed, the GPS lost filter gets no condition, only the
                // range and the selected-date strings.
                reportGpsLostEventFilter.setEndDateTimeUnixEpoch(reportInStationEventFilter.getEndDateTimeUnixEpoch());

                reportGpsLostEventFilter.setSelectDateFormatDefault(TimeController.unixEpochToDateTimeByLanguageId(
                        "default", reportInStationEventFilter.getStartDateTimeUnixEpoch()));
                reportGpsLostEventFilter.setSelectDateFormatThai(TimeController.unixEpochToDateTimeByLanguageId(
                        "th", reportInStationEventFilter.getStartDateTimeUnixEpoch()));
                reportGpsLostEventFilter.setSelectDateFormatEnglish(TimeController.unixEpochToDateTimeByLanguageId(
                        "en", reportInStationEventFilter.getStartDateTimeUnixEpoch()));

                activity.setReportGpsLostEventFilter(reportGpsLostEventFilter);
                ReportService.callServiceReportGpsLost(activity, getContext(), reportGpsLostEventFilter);
                break;
            case R.id.tv_pto_report:
                ReportPtoEvent.ReportPtoEventFilter reportPtoEventFilter = activity.getReportPtoEventFilter();
                reportPtoEventFilter.setGroupId(reportInStationEventFilter.getGroupId());
                reportPtoEventFilter.setGroupName(reportInStationEventFilter.getGroupName());
                reportPtoEventFilter.setBlackBoxId(reportInStationEventFilter.getBlackBoxId());
                reportPtoEventFilter.setVehicleName(reportInStationEventFilter.getVehicleName());
                reportPtoEventFilter.setStartDateTimeUnixEpoch(reportInStationEventFilter.getStartDateTimeUnixEpoch());
                // The PTO filter gets the same fields as GPS lost: no condition, plus the three
                // selected-date strings.
                reportPtoEventFilter.setEndDateTimeUnixEpoch(reportInStationEventFilter.getEndDateTimeUnixEpoch());
                reportPtoEventFilter.setSelectDateFormatDefault(TimeController.unixEpochToDateTimeByLanguageId(
                        "default", reportInStationEventFilter.getStartDateTimeUnixEpoch()));
                reportPtoEventFilter.setSelectDateFormatThai(TimeController.unixEpochToDateTimeByLanguageId(
                        "th", reportInStationEventFilter.getStartDateTimeUnixEpoch()));
                reportPtoEventFilter.setSelectDateFormatEnglish(TimeController.unixEpochToDateTimeByLanguageId(
                        "en", reportInStationEventFilter.getStartDateTimeUnixEpoch()));

                activity.setReportPtoEventFilter(reportPtoEventFilter);
                ReportService.callServiceReportPto(activity, getContext(), reportPtoEventFilter);
                break;
            case R.id.tv_harsh_acceleration_report:
                ReportHarshAccelerationEvent.ReportHarshAccelerationEventFilter reportHarshAccelerationEventFilter = activity.getReportHarshAccelerationEventFilter();
                reportHarshAccelerationEventFilter.setGroupId(reportInStationEventFilter.getGroupId());
                reportHarshAccelerationEventFilter.setGroupName(reportInStationEventFilter.getGroupName());
                reportHarshAccelerationEventFilter.setBlackBoxId(reportInStationEventFilter.getBlackBoxId());
                reportHarshAccelerationEventFilter.setVehicleName(reportInStationEventFilter.getVehicleName());
                reportHarshAccelerationEventFilter.setStartDateTimeUnixEpoch(reportInStationEventFilter.getStartDateTimeUnixEpoch());
                reportHarshAccelerationEventFilter.setEndDateTimeUnixEpoch(reportInStationEventFilter.getEndDateTimeUnixEpoch());
                reportHarshAccelerationEventFilter.setSelectDateFormatDefault(TimeController.unixEpochToDateTimeByLanguageId(
                        "default", reportInStationEventFilter.getStartDateTimeUnixEpoch()));
                reportHarshAccelerationEventFilter.setSelectDateFormatThai(TimeController.unixEpochToDateTimeByLanguageId(
                        "th", reportInStationEventFilter.getStartDateTimeUnixEpoch()));
                reportHarshAccelerationEventFilter.setSelectDateFormatEnglish(TimeController.unixEpochToDateTimeByLanguageId(
                        "en", reportInStationEventFilter.getStartDateTimeUnixEpoch()));

                activity.setReportHarshAccelerationEventFilter(reportHarshAccelerationEventFilter);
                // The harsh acceleration and harsh break cases fill identical fields and differ
                // only in filter type and in calling callServiceReportHa or callServiceReportHb.
                ReportService.callServiceReportHa(activity,getContext(),reportHarshAccelerationEventFilter);
                break;
            case R.id.tv_harsh_break_report:
                ReportHarshBreakEvent.ReportHarshBreakEventFilter reportHarshBreakEventFilter = activity.getReportHarshBreakEventFilter();
                reportHarshBreakEventFilter.setGroupId(reportInStationEventFilter.getGroupId());
                reportHarshBreakEventFilter.setGroupName(reportInStationEventFilter.getGroupName());
                reportHarshBreakEventFilter.setBlackBoxId(reportInStationEventFilter.getBlackBoxId());
                reportHarshBreakEventFilter.setVehicleName(reportInStationEventFilter.getVehicleName());
                reportHarshBreakEventFilter.setStartDateTimeUnixEpoch(reportInStationEventFilter.getStartDateTimeUnixEpoch());
                reportHarshBreakEventFilter.setEndDateTimeUnixEpoch(reportInStationEventFilter.getEndDateTimeUnixEpoch());
                reportHarshBreakEventFilter.setSelectDateFormatDefault(TimeController.unixEpochToDateTimeByLanguageId(
                        "default", reportInStationEventFilter.getStartDateTimeUnixEpoch()));
                reportHarshBreakEventFilter.setSelectDateFormatThai(TimeController.unixEpochToDateTimeByLanguageId(
                        "th", reportInStationEventFilter.getStartDateTimeUnixEpoch()));
                reportHarshBreakEventFilter.setSelectDateFormatEnglish(TimeController.unixEpochToDateTimeByLanguageId(
                        "en", reportInStationEventFilter.getStartDateTimeUnixEpoch()));

                activity.setReportHarshBreakEventFilter(reportHarshBreakEventFilter);
                ReportService.callServiceReportHb(activity,getContext(),reportHarshBreakEventFilter);
                break;
            case R.id.tv_station_to_station_report:
                ReportStationToStationEvent.ReportStationToStationEventFilter reportStationToStationEventFilter = activity.getReportStationToStationEventFilter();
                reportStationToStationEventFilter.setGroupId(reportInStationEventFilter.getGroupId());
                reportStationToStationEventFilter.setGroupName(reportInStationEventFilter.getGroupName());
                reportStationToStationEventFilter.setBlackBoxId(reportInStationEventFilter.getBlackBoxId());
                reportStationToStationEventFilter.setVehicleName(reportInStationEventFilter.getVehicleName());
                reportStationToStationEventFilter.setStartDateTimeUnixEpoch(reportInStationEventFilter.getStartDateTimeUnixEpoch());
                // Station-to-station, speed graph and fuel graph filters get only group, vehicle
                // and range, with no selected-date strings and no condition.
                reportStationToStationEventFilter.setEndDateTimeUnixEpoch(reportInStationEventFilter.getEndDateTimeUnixEpoch());

                activity.setReportStationToStationEventFilter(reportStationToStationEventFilter);
                ReportService.callServiceReportStationToStation(activity,getContext(),reportStationToStationEventFilter);
                break;
            case R.id.tv_speed_graph_report:
                ReportSpeedGraphEvent.ReportSpeedGraphEventFilter reportSpeedGraphEventFilter = activity.getReportSpeedGraphEventFilter();
                reportSpeedGraphEventFilter.setGroupId(reportInStationEventFilter.getGroupId());
                reportSpeedGraphEventFilter.setGroupName(reportInStationEventFilter.getGroupName());
                reportSpeedGraphEventFilter.setBlackBoxId(reportInStationEventFilter.getBlackBoxId());
                reportSpeedGraphEventFilter.setVehicleName(reportInStationEventFilter.getVehicleName());
                reportSpeedGraphEventFilter.setStartDateTimeUnixEpoch(reportInStationEventFilter.getStartDateTimeUnixEpoch());
                reportSpeedGraphEventFilter.setEndDateTimeUnixEpoch(reportInStationEventFilter.getEndDateTimeUnixEpoch());

                activity.setReportSpeedGraphEventFilter(reportSpeedGraphEventFilter);
                ReportService.callServiceReportSpeedGraph(activity,getContext(),reportSpeedGraphEventFilter);
                break;
            case R.id.tv_fuel_graph_report:
                ReportFuelGraphEvent.ReportFuelGraphEventFilter reportFuelGraphEventFilter = activity.getReportFuelGraphEventFilter();
                reportFuelGraphEventFilter.setGroupId(reportInStationEventFilter.getGroupId());
                reportFuelGraphEventFilter.setGroupName(reportInStationEventFilter.getGroupName());
                reportFuelGraphEventFilter.setBlackBoxId(reportInStationEventFilter.getBlackBoxId());
                reportFuelGraphEventFilter.setVehicleName(reportInStationEventFilter.getVehicleName());
                reportFuelGraphEventFilter.setStartDateTimeUnixEpoch(reportInStationEventFilter.getStartDateTimeUnixEpoch());
                reportFuelGraphEventFilter.setEndDateTimeUnixEpoch(reportInStationEventFilter.getEndDateTimeUnixEpoch());

                activity.setReportFuelGraphEventFilter(reportFuelGraphEventFilter);
                ReportService.callServiceReportFuelGraph(activity,getContext(),reportFuelGraphEventFilter);
                break;
            // Taps arrive here only when setupView left tv_battery visible. The battery filter
            // gets the same fields as the GPS lost case.
            case R.id.tv_battery:
                HistoryEvent.BatteryReportFilter batteryReportFilter = activity.getBatteryReportFilter();
                batteryReportFilter.setGroupId(reportInStationEventFilter.getGroupId());
                batteryReportFilter.setGroupName(reportInStationEventFilter.getGroupName());
                batteryReportFilter.setBlackBoxId(reportInStationEventFilter.getBlackBoxId());
                batteryReportFilter.setVehicleName(reportInStationEventFilter.getVehicleName());
                batteryReportFilter.setStartDateTimeUnixEpoch(reportInStationEventFilter.getStartDateTimeUnixEpoch());
                batteryReportFilter.setEndDateTimeUnixEpoch(reportInStationEventFilter.getEndDateTimeUnixEpoch());

                batteryReportFilter.setSelectDateFormatDefault(TimeController.unixEpochToDateTimeByLanguageId(
                        "default", reportInStationEventFilter.getStartDateTimeUnixEpoch()));
                batteryReportFilter.setSelectDateFormatThai(TimeController.unixEpochToDateTimeByLanguageId(
                        "th", reportInStationEventFilter.getStartDateTimeUnixEpoch()));
                batteryReportFilter.setSelectDateFormatEnglish(TimeController.unixEpochToDateTimeByLanguageId(
                        "en", reportInStationEventFilter.getStartDateTimeUnixEpoch()));

                activity.setBatteryReportFilter(batteryReportFilter);
                ReportService.callServiceReportBattery(activity,getContext(),batteryReportFilter);
                break;
        }
    }

    /**
     * Opens the map for one event row. Group and vehicle come from the in-station filter, while
     * black box id, event id, station name, and start and end times come from the tapped row. The
     * table is re-read at tap time, so the position stays a valid index only while the table
     * matches the list given to the adapter; otherwise get throws IndexOutOfBoundsException.
     */
    @Override
    public void onClick(View view, int position) {
        // position 0 is not an event row
        if (position > 0) {
        ReportMap.ReportMapSelect reportMapSelect = new ReportMap.ReportMapSelect();
        List<ReportInStationEvent.ReportInStationEventTable> reportInStationEventTable =
                taskController.getAllItemFromReportInStationEventTable();
        reportMapSelect.setGroupId(reportInStationEventFilter.getGroupId());
        reportMapSelect.setGroupName(reportInStationEventFilter.getGroupName());
        reportMapSelect.setVehicleName(reportInStationEventFilter.getVehicleName());
        // The black box id is taken from the row, not from the filter.
        reportMapSelect.setBlackBoxId(reportInStationEventTable.get(position).getBlackBoxId());
        reportMapSelect.setEventId(reportInStationEventTable.get(position).getEventId());
        reportMapSelect.setStatusId("");
        // Start coordinates and station type come from the station table, looked up by the row's
        // station name. With no match, these three are never set on reportMapSelect.
        Station.StationTable stationTable = taskController.getItemFromStationTableByStationName(
                reportInStationEventTable.get(position).getStationName());
        if (stationTable != null) {
            reportMapSelect.setStartLatitude(stationTable.getStationLatitude());
            reportMapSelect.setStartLongitude(stationTable.getStationLongitude());
            reportMapSelect.setStartStationTypeId(stationTable.getStationTypeId());
        }
        // Only a start point is filled. End coordinates are set to 0.0, and the end station name
        // and status id to empty strings.
        reportMapSelect.setEndLatitude(0.0);
        reportMapSelect.setEndLongitude(0.0);
        reportMapSelect.setStartDateTimeFormatDefault(
                reportInStationEventTable.get(position).getStartDateTimeFormatDefault());
        reportMapSelect.setEndDateTimeFormatDefault(
                reportInStationEventTable.get(position).getEndDateTimeFormatDefault());
        reportMapSelect.setStartStationName(
                reportInStationEventTable.get(position).getStationName());
        reportMapSelect.setEndStationName("");
        activity.toReportMapFragment(11, reportMapSelect);
            }
    }

}
