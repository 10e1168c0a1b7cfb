/*
 * Shows the detail screen of a station-to-station report: a summary header (group, vehicle, event
 * count, date range and total distance) above a list of stored report rows, with a bottom sheet of
 * links to other report types. onCreateView runs bindView, setupInstance, setupView and
 * setupAdapter in that order, and each step depends on the ones before it. The report filter comes
 * from the hosting MainActivity, which keeps one filter object per report type. Tapping a link
 * copies group, vehicle and period from the station-to-station filter into the target report's
 * filter, stores it back on the activity and hands it to ReportService. Tapping a list row builds
 * a ReportMapSelect from that row and its first and last stations, and passes it to the activity's
 * map call.
 */
package th.co.ixnovik.swr.ui.report.intospace.stationtostation.detail;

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
import th.co.ixnovik.swr.model.station.Station;
import th.co.ixnovik.swr.model.user.User;
import th.co.ixnovik.swr.ui.main.MainActivity;
import th.co.ixnovik.swr.ui.report.intospace.stationtostation.detail.adapter.ReportStationToStationDetailAdapter;
import th.co.ixnovik.swr.utils.ItemClickListener;
import th.co.ixnovik.swr.utils.ReportService;
import th.co.ixnovik.swr.utils.TaskController;
import th.co.ixnovik.swr.utils.TimeController;

/**
 * Serves as the click listener in two roles: View.OnClickListener for the report links in the
 * bottom sheet, and ItemClickListener for list rows, which the adapter reports back through
 * onClick(View, int).
 */
public class ReportStationToStationDetailFragment extends Fragment implements View.OnClickListener, ItemClickListener  {

    /**
     * Set in onAttach by casting the host activity. Every setup step and click handler reads or
     * writes report filters through it, so the fragment only works when hosted by MainActivity.
     */
    private MainActivity activity;

    /**
     * Created in setupInstance and used afterwards for the language id, the user row, display
     * settings, the stored report rows and station lookups. It is null until setupInstance runs.
     */
    private TaskController taskController;
    /**
     * Read once in setupInstance. It chooses the date formatting in getStartDateTimeByLanguageId
     * and getEndDateTimeByLanguageId, where only "th" selects Thai and any other value falls back
     * to English.
     */
    private String languageId;

    /**
     * Captured from the activity in setupInstance and used for the header text and for row taps.
     * onClick(View) reads a fresh filter from the activity into a local variable of the same name
     * instead.
     */
    private ReportStationToStationEvent.ReportStationToStationEventFilter reportStationToStationEventFilter;

    private RecyclerView recyclerView;
    /**
     * Created only when setupAdapter finds at least one stored row. With no rows it stays null and
     * the list has no adapter.
     */
    private ReportStationToStationDetailAdapter adapter;

    private TextView tvGroup;
    private TextView tvVehicle;
    private TextView tvNumberOfEvent;
    private TextView tvStartDateTimeAndEndDateTime;

    private TextView tvDistanceSummary;

    /**
     * Main content area. bindView gives it a bottom margin equal to the half-height sheet
     * dimension.
     */
    private ConstraintLayout ConstraintMain;

    private TextView tv_MoreReport;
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
    private TextView tv_battery;

    private ConstraintLayout con_battery;

    /**
     * Controls the sheet_report view. The drag callback in bindView and setupStateBottomSheet both
     * drive its state.
     */
    private BottomSheetBehavior bottomSheetBehavior;
    private LinearLayout layoutHead;
    /**
     * Tracks whether this fragment last asked the sheet to expand. It starts false, so the first
     * header tap expands. The drag callback resets it to false so it stays in step with the forced
     * collapse.
     */
    boolean bottomSheetExpand = false;

    public ReportStationToStationDetailFragment() {}

    /**
     * Takes no arguments. The screen's data comes from the activity's filter and the stored report
     * table, not from a Bundle.
     */
    public static ReportStationToStationDetailFragment newInstance() {
        return new ReportStationToStationDetailFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host is not a MainActivity. Every later use of
        // activity assumes it succeeded.
        activity = (MainActivity) getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_report_station_to_station_detail, container, false);

        // The order matters. setupInstance sets a listener on layoutHead, which bindView must look
        // up first. setupView reads the taskController, languageId and filter that setupInstance
        // sets. setupAdapter needs the layout manager that setupView installs.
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
    public void onStart() { super.onStart(); }

    @Override
    public void onResume() { super.onResume(); }

    @Override
    public void onPause() { super.onPause(); }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() { super.onDestroyView(); }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Looks up every view from the inflated layout, reserves bottom space for the sheet, hooks the
     * sheet's state callback and routes all report links to onClick(View).
     */
    private void bindView(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);

        tvGroup = (TextView) view.findViewById(R.id.tv_group);
        tvVehicle = (TextView) view.findViewById(R.id.tv_vehicle);
        tvNumberOfEvent = (TextView) view.findViewById(R.id.tv_number_of_event);
        tvStartDateTimeAndEndDateTime = (TextView) view.findViewById(R.id.tv_start_date_time_and_end_date_time);

        tvDistanceSummary = (TextView) view.findViewById(R.id.tv_distance_summary);
        ConstraintMain = (ConstraintLayout) view.findViewById(R.id.ConstraintMain);
        tv_MoreReport = (TextView) view.findViewById(R.id.tv_MoreReport);

        // Builds CoordinatorLayout params from the content's current params and sets the bottom
        // margin to the halfbottom_sheet_height dimension. This keeps that much space clear below
        // the main content.
        CoordinatorLayout.LayoutParams layoutParams_map = new CoordinatorLayout.LayoutParams(ConstraintMain.getLayoutParams());
        layoutParams_map.bottomMargin = (int) getResources().getDimension(R.dimen.halfbottom_sheet_height);
        ConstraintMain.setLayoutParams(layoutParams_map);
        // BottomSheetBehavior.from throws IllegalArgumentException if sheet_report does not carry
        // a BottomSheetBehavior in its CoordinatorLayout params.
        bottomSheetBehavior = BottomSheetBehavior.from(view.findViewById(R.id.sheet_report));
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                // dragging snaps the sheet back to collapsed
                switch (newState) {
                    // Resetting the flag along with the forced collapse means the next header tap
                    // in setupStateBottomSheet expands the sheet rather than collapsing it again.
                    // As a result, only header taps can open the sheet.
                    case BottomSheetBehavior.STATE_DRAGGING:
                        bottomSheetExpand = false;
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                        break;
                }
            }
            @Override
            public void onSlide(View bottomSheet, float slideOffset) { }

        });

        // Header strip of the sheet. setupInstance attaches the tap handler that toggles the
        // sheet.
        layoutHead = (LinearLayout) view.findViewById(R.id.layout_head);
        tv_TripReport = (TextView) view.findViewById(R.id.tv_TripReport);
        tv_DailyReport = (TextView) view.findViewById(R.id.tv_DailyReport);
        tv_stop_report = (TextView) view.findViewById(R.id.tv_stop_report);
        tv_idle_report = (TextView) view.findViewById(R.id.tv_idle_report);
        tv_overspeed_report = (TextView) view.findViewById(R.id.tv_overspeed_report);
        tv_gps_lost_report = (TextView) view.findViewById(R.id.tv_gps_lost_report);
        tv_pto_report = (TextView) view.findViewById(R.id.tv_pto_report);
        tv_harsh_acceleration_report = (TextView) view.findViewById(R.id.tv_harsh_acceleration_report);
        tv_harsh_break_report = (TextView) view.findViewById(R.id.tv_harsh_break_report);
        tv_station_to_station_report = (TextView) view.findViewById(R.id.tv_station_to_station_report);
        tv_in_station_report = (TextView) view.findViewById(R.id.tv_in_station_report);
        tv_speed_graph_report = (TextView) view.findViewById(R.id.tv_speed_graph_report);
        tv_fuel_graph_report = (TextView) view.findViewById(R.id.tv_fuel_graph_report);
        tv_battery = (TextView) view.findViewById(R.id.tv_battery);

        // Every report link, including battery, shares one listener. onClick(View) tells them
        // apart by view id.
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

        // Highlights the station-to-station link with the selected_state drawable, since that is
        // the report this screen shows. No other link is given a background here.
        tv_station_to_station_report.setBackground(getResources().getDrawable(R.drawable.selected_state));
    }

    /**
     * Each header tap switches the sheet between collapsed and expanded and flips the flag
     * to match.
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
     * Must run after bindView, because it uses layoutHead, and before setupView, because the
     * header text needs languageId and the filter.
     */
    private void setupInstance() {
        taskController = new TaskController();

        // Read once here. A later language change is not seen until the view is created again.
        languageId = taskController.getLanguageIdFromUserTable();

        // The filter is read from the activity rather than from arguments, so it reflects whatever
        // report the activity last requested.
        reportStationToStationEventFilter = activity.getReportStationToStationEventFilter();

        // A header tap toggles the sheet through setupStateBottomSheet, which keeps
        // bottomSheetExpand in step with the requested state.
        layoutHead.setOnClickListener(view -> {
            setupStateBottomSheet();
        });
    }

    private void setupView() {
        // Display settings are looked up with the logged-in user's login taken from the user table
        // row.
        User.UserTable userTable = taskController.getItemFromUserTable();
        List<DisplaySetting.DisplayUserSetting> listDisplayUserSetting = taskController.tkDisplaySetting.getDisplayUserSetting(activity,userTable.getUserLogIn() );
        // The battery link stays visible only when at least one setting row exists and its battery
        // flag is true. For example, no rows hides it, a first row with false hides it, and a
        // first row with true leaves it visible.
        if (listDisplayUserSetting.size() > 0)
        {
            // Only the first setting row is consulted, and any later rows are ignored.
            if (listDisplayUserSetting.get(0).getBattery() == false) {
                tv_battery.setVisibility(View.GONE);
            }
        } else {
            tv_battery.setVisibility(View.GONE);
        }
        // Sets the toolbar title, installs the list's layout manager, then fills the header texts
        // from the stored rows and the filter.
        updateToolbar();
        setRecyclerView();
        updateTextView();
    }

    private void updateToolbar() {
        activity.setupTitleToolbar(getString(R.string.station_to_station_report));
    }

    private void setRecyclerView() {
        RecyclerView.LayoutManager recyclerViewLayoutManager = new LinearLayoutManager(getContext());
        // setHasFixedSize(true) tells RecyclerView that adapter content changes do not change its
        // own size, so it can skip relayout when items change.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(recyclerViewLayoutManager);
    }

    private void updateTextView() {
        // Reads all stored rows. setupAdapter and onClick(View, int) run the same query, so
        // counts, totals and positions agree only while the table is unchanged between them.
        List<ReportStationToStationEvent.ReportStationToStationEventTable> itemList = taskController.getAllItemFromReportStationToStationEventTable();

        // Chooses the plural word only above one row. For example, 0 or 1 rows use R.string.event
        // and 3 rows use R.string.events.
        String eventWord = itemList.size() > 1 ? getString(R.string.events) : getString(R.string.event);

        // Adds a trailing comma after the group name, because the vehicle name is shown in a
        // separate TextView.
        tvGroup.setText(String.format("%s%s", reportStationToStationEventFilter.getGroupName(), ","));

        tvVehicle.setText(reportStationToStationEventFilter.getVehicleName());

        // Formats as count, a space, then the word. For example, 3 rows give "3 " followed by the
        // events string.
        tvNumberOfEvent.setText(String.format("%s %s", String.valueOf(itemList.size()), eventWord));

        // Joins the formatted start and end times with " - " between them.
        tvStartDateTimeAndEndDateTime.setText(String.format("%s %s %s", getStartDateTimeByLanguageId(), "-", getEndDateTimeByLanguageId()));

        tvDistanceSummary.setText(sumDistance(itemList));
    }

    /**
     * Formats the filter's start epoch with the "th" formatter when languageId is "th", and with
     * "en" for "en" or any other value. languageId must not be null, since a switch on a null
     * String throws NullPointerException.
     */
    private String getStartDateTimeByLanguageId() {
        final String languageIdEn = "en";
        final String languageIdTh = "th";

        switch (languageId) {
            case languageIdTh:
                // substring(0,16) keeps only the first 16 characters, so the formatter's output
                // must be at least 16 characters long or StringIndexOutOfBoundsException is
                // thrown.
                return TimeController.unixEpochToDateTimeByLanguageId(languageIdTh, reportStationToStationEventFilter.getStartDateTimeUnixEpoch()).substring(0,16);
            case languageIdEn:
                return TimeController.unixEpochToDateTimeByLanguageId(languageIdEn, reportStationToStationEventFilter.getStartDateTimeUnixEpoch()).substring(0,16);
            default:
                return TimeController.unixEpochToDateTimeByLanguageId(languageIdEn, reportStationToStationEventFilter.getStartDateTimeUnixEpoch()).substring(0,16);
        }
    }

    /**
     * Mirrors getStartDateTimeByLanguageId using the filter's end epoch, with the same language
     * fallback and the same 16-character cut.
     */
    private String getEndDateTimeByLanguageId() {
        final String languageIdEn = "en";
        final String languageIdTh = "th";

        switch (languageId) {
            case languageIdTh:
                return TimeController.unixEpochToDateTimeByLanguageId(languageIdTh, reportStationToStationEventFilter.getEndDateTimeUnixEpoch()).substring(0,16);
            case languageIdEn:
                return TimeController.unixEpochToDateTimeByLanguageId(languageIdEn, reportStationToStationEventFilter.getEndDateTimeUnixEpoch()).substring(0,16);
            default:
                return TimeController.unixEpochToDateTimeByLanguageId(languageIdEn, reportStationToStationEventFilter.getEndDateTimeUnixEpoch()).substring(0,16);
        }
    }

    /**
     * Adds each row's getDistanceSummary into a double. An empty list gives 0.0, which prints as
     * "0.00". For example, rows of 12.3 and 7.456 sum to 19.756 and print as "19.76".
     */
    private String sumDistance(List<ReportStationToStationEvent.ReportStationToStationEventTable> itemList) {
        double distanceOfStationToStationSummary = 0.0;
        for (ReportStationToStationEvent.ReportStationToStationEventTable aReportStationToStationEventTable : itemList) {
            distanceOfStationToStationSummary += aReportStationToStationEventTable.getDistanceSummary();
        }

        // Builds summary, distance, the value and km separated by spaces. %.2f rounds to two
        // decimals, and String.format uses the default locale, so the decimal separator follows
        // the device locale.
        return String.format("%s %s %.2f %s", getString(R.string.summary),
                getString(R.string.distance), distanceOfStationToStationSummary, getString(R.string.km));
    }

    /**
     * Attaches the adapter and the row-click listener only when rows exist. With an empty table
     * the list shows nothing and row taps cannot occur.
     */
    private void setupAdapter() {
        List<ReportStationToStationEvent.ReportStationToStationEventTable> itemList = taskController.getAllItemFromReportStationToStationEventTable();

        if (!itemList.isEmpty()) {
            adapter = new ReportStationToStationDetailAdapter(this, itemList);
            adapter.notifyDataSetChanged();
            recyclerView.setAdapter(adapter);
            // Registers this fragment so a row tap reaches onClick(View, int) with that row's
            // position.
            adapter.setItemClickListener(this);
        }
    }

    /**
     * Handles the report links. Each case takes the target report's filter from the activity,
     * copies group id and name, black box id, vehicle name and start and end epochs from the
     * station-to-station filter, stores it back on the activity, then calls the matching
     * ReportService method. Ids without a case are ignored.
     */
    @Override
    public void onClick(View view) {
        final Calendar calendar = Calendar.getInstance();

        // Reads the filter afresh from the activity instead of the field set in setupInstance, and
        // shadows that field inside this method.
        ReportStationToStationEvent.ReportStationToStationEventFilter reportStationToStationEventFilter = activity.getReportStationToStationEventFilter();

        switch (view.getId()) {
            // Besides the shared fields, fills three formatted versions of the start time, keyed
            // "default", "th" and "en", before storing the filter and calling the battery service.
            case R.id.tv_battery: {
                HistoryEvent.BatteryReportFilter batteryReportFilter = activity.getBatteryReportFilter();
                batteryReportFilter.setGroupId(reportStationToStationEventFilter.getGroupId());
                batteryReportFilter.setGroupName(reportStationToStationEventFilter.getGroupName());
                batteryReportFilter.setBlackBoxId(reportStationToStationEventFilter.getBlackBoxId());
                batteryReportFilter.setVehicleName(reportStationToStationEventFilter.getVehicleName());
                batteryReportFilter.setStartDateTimeUnixEpoch(reportStationToStationEventFilter.getStartDateTimeUnixEpoch());
                batteryReportFilter.setEndDateTimeUnixEpoch(reportStationToStationEventFilter.getEndDateTimeUnixEpoch());
                batteryReportFilter.setSelectDateFormatDefault(TimeController.unixEpochToDateTimeByLanguageId("default", reportStationToStationEventFilter.getStartDateTimeUnixEpoch()));
                batteryReportFilter.setSelectDateFormatThai(TimeController.unixEpochToDateTimeByLanguageId("th", reportStationToStationEventFilter.getStartDateTimeUnixEpoch()));
                batteryReportFilter.setSelectDateFormatEnglish(TimeController.unixEpochToDateTimeByLanguageId("en", reportStationToStationEventFilter.getStartDateTimeUnixEpoch()));
                activity.setBatteryReportFilter(batteryReportFilter);
                ReportService.callServiceReportBattery(activity, getContext(), batteryReportFilter);
            }
            break;
            // The trip filter uses different setter names. The black box id goes into both the
            // service-request and record fields, and the vehicle name goes into the truck-name
            // field.
            case R.id.tv_TripReport: {
                ReportTripEvent.ReportTripEventFilter reportTripEventFilter = activity.getReportTripEventFilter();
                reportTripEventFilter.setGroupId(reportStationToStationEventFilter.getGroupId());
                reportTripEventFilter.setGroupName(reportStationToStationEventFilter.getGroupName());
                reportTripEventFilter.setBlackBoxIdForServiceRequest(reportStationToStationEventFilter.getBlackBoxId());
                reportTripEventFilter.setTruckNameOnFilter(reportStationToStationEventFilter.getVehicleName());
                reportTripEventFilter.setStartDateTimeUnixEpoch(reportStationToStationEventFilter.getStartDateTimeUnixEpoch());
                reportTripEventFilter.setEndDateTimeUnixEpoch(reportStationToStationEventFilter.getEndDateTimeUnixEpoch());
                reportTripEventFilter.setBlackBoxIdForRecord(reportStationToStationEventFilter.getBlackBoxId());
                activity.setReportTripEventFilter(reportTripEventFilter);
                // Before the service call, also records a SelectVehicleItem tagged "filter" with
                // the trip filter's group id and service-request black box id on the activity.
                SelectVehicleItem selectVehicleItem = new SelectVehicleItem("filter", reportTripEventFilter.getGroupId(), reportTripEventFilter.getBlackBoxIdForServiceRequest());
                activity.setSelectVehicleItem(selectVehicleItem);
                ReportService.callServiceReportTrip(activity, getContext(), reportTripEventFilter);
            }
            break;
            // Same copy as the battery case, with three start-time formats, applied to the daily
            // filter.
            case R.id.tv_DailyReport: {
                ReportDailyEvent.ReportDailyEventFilter reportDailyEventFilter = activity.getReportDailyEventFilter();
                reportDailyEventFilter.setGroupId(reportStationToStationEventFilter.getGroupId());
                reportDailyEventFilter.setGroupName(reportStationToStationEventFilter.getGroupName());
                reportDailyEventFilter.setBlackBoxId(reportStationToStationEventFilter.getBlackBoxId());
                reportDailyEventFilter.setVehicleName(reportStationToStationEventFilter.getVehicleName());
                reportDailyEventFilter.setStartDateTimeUnixEpoch(reportStationToStationEventFilter.getStartDateTimeUnixEpoch());
                reportDailyEventFilter.setEndDateTimeUnixEpoch(reportStationToStationEventFilter.getEndDateTimeUnixEpoch());
                reportDailyEventFilter.setSelectDateFormatDefault(TimeController.unixEpochToDateTimeByLanguageId("default", reportStationToStationEventFilter.getStartDateTimeUnixEpoch()));
                reportDailyEventFilter.setSelectDateFormatThai(TimeController.unixEpochToDateTimeByLanguageId("th", reportStationToStationEventFilter.getStartDateTimeUnixEpoch()));
                reportDailyEventFilter.setSelectDateFormatEnglish(TimeController.unixEpochToDateTimeByLanguageId("en", reportStationToStationEventFilter.getStartDateTimeUnixEpoch()));
                activity.setReportDailyEventFilter(reportDailyEventFilter);
                ReportService.callServiceReportDaily(activity, getContext(), reportDailyEventFilter);
            }
            break;
            // Like the daily case, and also sets the condition to "0" before storing the filter.
            // The idle and overspeed cases do the same.
            case R.id.tv_stop_report: {
                ReportStopEvent.ReportStopEventFilter reportStopEventFilter = activity.getReportStopEventFilter();
                reportStopEventFilter.setGroupId(reportStationToStationEventFilter.getGroupId());
                reportStopEventFilter.setGroupName(reportStationToStationEventFilter.getGroupName());
                reportStopEventFilter.setBlackBoxId(reportStationToStationEventFilter.getBlackBoxId());
                reportStopEventFilter.setVehicleName(reportStationToStationEventFilter.getVehicleName());
                reportStopEventFilter.setStartDateTimeUnixEpoch(reportStationToStationEventFilter.getStartDateTimeUnixEpoch());
                reportStopEventFilter.setEndDateTimeUnixEpoch(reportStationToStationEventFilter.getEndDateTimeUnixEpoch());
                reportStopEventFilter.setCondition("0");
                reportStopEventFilter.setSelectDateFormatDefault(TimeController.unixEpochToDateTimeByLanguageId("default", reportStationToStationEventFilter.getStartDateTimeUnixEpoch()));
                reportStopEventFilter.setSelectDateFormatThai(TimeController.unixEpochToDateTimeByLanguageId("th", reportStationToStationEventFilter.getStartDateTimeUnixEpoch()));
                reportStopEventFilter.setSelectDateFormatEnglish(TimeController.unixEpochToDateTimeByLanguageId("en", reportStationToStationEventFilter.getStartDateTimeUnixEpoch()));
                activity.setReportStopEventFilter(reportStopEventFilter);
                ReportService.callServiceReportStop(activity, getContext(), reportStopEventFilter);
            }
            break;
            // Same steps as the stop case, including condition "0", applied to the idle filter.
            case R.id.tv_idle_report: {
                ReportIdleEvent.ReportIdleEventFilter reportIdleEventFilter = activity.getReportIdleEventFilter();
                reportIdleEventFilter.setGroupId(reportStationToStationEventFilter.getGroupId());
                reportIdleEventFilter.setGroupName(reportStationToStationEventFilter.getGroupName());
                reportIdleEventFilter.setBlackBoxId(reportStationToStationEventFilter.getBlackBoxId());
                reportIdleEventFilter.setVehicleName(reportStationToStationEventFilter.getVehicleName());
                reportIdleEventFilter.setStartDateTimeUnixEpoch(reportStationToStationEventFilter.getStartDateTimeUnixEpoch());
                reportIdleEventFilter.setEndDateTimeUnixEpoch(reportStationToStationEventFilter.getEndDateTimeUnixEpoch());
                reportIdleEventFilter.setCondition("0");
                reportIdleEventFilter.setSelectDateFormatDefault(TimeController.unixEpochToDateTimeByLanguageId("default", reportStationToStationEventFilter.getStartDateTimeUnixEpoch()));
                reportIdleEventFilter.setSelectDateFormatThai(TimeController.unixEpochToDateTimeByLanguageId("th", reportStationToStationEventFilter.getStartDateTimeUnixEpoch()));
                reportIdleEventFilter.setSelectDateFormatEnglish(TimeController.unixEpochToDateTimeByLanguageId("en", reportStationToStationEventFilter.getStartDateTimeUnixEpoch()));
                activity.setReportIdleEventFilter(reportIdleEventFilter);
                ReportService.callServiceReportIdle(activity, getContext(), reportIdleEventFilter);
            }

            break;
            // Same steps as the stop case, including condition "0", applied to the overspeed
            // filter.
            case R.id.tv_overspeed_report: {
                ReportOverspeedEvent.ReportOverspeedEventFilter reportOverspeedEventFilter = activity.getReportOverspeedEventFilter();
                reportOverspeedEventFilter.setGroupId(reportStationToStationEventFilter.getGroupId());
                reportOverspeedEventFilter.setGroupName(reportStationToStationEventFilter.getGroupName());
                reportOverspeedEventFilter.setBlackBoxId(reportStationToStationEventFilter.getBlackBoxId());
                reportOverspeedEventFilter.setVehicleName(reportStationToStationEventFilter.getVehicleName());
                reportOverspeedEventFilter.setStartDateTimeUnixEpoch(reportStationToStationEventFilter.getStartDateTimeUnixEpoch());
                reportOverspeedEventFilter.setEndDateTimeUnixEpoch(reportStationToStationEventFilter.getEndDateTimeUnixEpoch());
                reportOverspeedEventFilter.setCondition("0");
                reportOverspeedEventFilter.setSelectDateFormatDefault(TimeController.unixEpochToDateTimeByLanguageId("default", reportStationToStationEventFilter.getStartDateTimeUnixEpoch()));
                reportOverspeedEventFilter.setSelectDateFormatThai(TimeController.unixEpochToDateTimeByLanguageId("th", reportStationToStationEventFilter.getStartDateTimeUnixEpoch()));
                reportOverspeedEventFilter.setSelectDateFormatEnglish(TimeController.unixEpochToDateTimeByLanguageId("en", reportStationToStationEventFilter.getStartDateTimeUnixEpoch()));
                activity.setReportOverspeedEventFilter(reportOverspeedEventFilter);
                ReportService.callServiceReportOverspeed(activity, getContext(), reportOverspeedEventFilter);
            }
            break;
            // Shared fields plus three start-time formats, with no condition, for the GPS-lost
            // filter. The PTO and both harsh-driving cases follow this same pattern.
            case R.id.tv_gps_lost_report: {
                ReportGpsLostEvent.ReportGpsLostEventFilter reportGpsLostEventFilter = activity.getReportGpsLostEventFilter();
                reportGpsLostEventFilter.setGroupId(reportStationToStationEventFilter.getGroupId());
                reportGpsLostEventFilter.setGroupName(reportStationToStationEventFilter.getGroupName());
                reportGpsLostEventFilter.setBlackBoxId(reportStationToStationEventFilter.getBlackBoxId());
                reportGpsLostEventFilter.setVehicleName(reportStationToStationEventFilter.getVehicleName());
                reportGpsLostEventFilter.setStartDateTimeUnixEpoch(reportStationToStationEventFilter.getStartDateTimeUnixEpoch());
                reportGpsLostEventFilter.setEndDateTimeUnixEpoch(reportStationToStationEventFilter.getEndDateTimeUnixEpoch());
                reportGpsLostEventFilter.setSelectDateFormatDefault(TimeController.unixEpochToDateTimeByLanguageId("default", reportStationToStationEventFilter.getStartDateTimeUnixEpoch()));
                reportGpsLostEventFilter.setSelectDateFormatThai(TimeController.unixEpochToDateTimeByLanguageId("th", reportStationToStationEventFilter.getStartDateTimeUnixEpoch()));
                reportGpsLostEventFilter.setSelectDateFormatEnglish(TimeController.unixEpochToDateTimeByLanguageId("en", reportStationToStationEventFilter.getStartDateTimeUnixEpoch()));
                activity.setReportGpsLostEventFilter(reportGpsLostEventFilter);
                ReportService.callServiceReportGpsLost(activity, getContext(), reportGpsLostEventFilter);
            }
            break;
            // Same pattern as the GPS-lost case, applied to the PTO filter.
            case R.id.tv_pto_report: {
                ReportPtoEvent.ReportPtoEventFilter reportPtoEventFilter = activity.getReportPtoEventFilter();
                reportPtoEventFilter.setGroupId(reportStationToStationEventFilter.getGroupId());
                reportPtoEventFilter.setGroupName(reportStationToStationEventFilter.getGroupName());
                reportPtoEventFilter.setBlackBoxId(reportStationToStationEventFilter.getBlackBoxId());
                reportPtoEventFilter.setVehicleName(reportStationToStationEventFilter.getVehicleName());
                reportPtoEventFilter.setStartDateTimeUnixEpoch(reportStationToStationEventFilter.getStartDateTimeUnixEpoch());
                reportPtoEventFilter.setEndDateTimeUnixEpoch(reportStationToStationEventFilter.getEndDateTimeUnixEpoch());
                reportPtoEventFilter.setSelectDateFormatDefault(TimeController.unixEpochToDateTimeByLanguageId("default", reportStationToStationEventFilter.getStartDateTimeUnixEpoch()));
                reportPtoEventFilter.setSelectDateFormatThai(TimeController.unixEpochToDateTimeByLanguageId("th", reportStationToStationEventFilter.getStartDateTimeUnixEpoch()));
                reportPtoEventFilter.setSelectDateFormatEnglish(TimeController.unixEpochToDateTimeByLanguageId("en", reportStationToStationEventFilter.getStartDateTimeUnixEpoch()));
                activity.setReportPtoEventFilter(reportPtoEventFilter);
                ReportService.callServiceReportPto(activity, getContext(), reportPtoEventFilter);
            }
            break;
            // Same pattern as the GPS-lost case, applied to the harsh acceleration filter and sent
            // through callServiceReportHa.
            case R.id.tv_harsh_acceleration_report: {
                ReportHarshAccelerationEvent.ReportHarshAccelerationEventFilter reportHarshAccelerationEventFilter = activity.getReportHarshAccelerationEventFilter();
                reportHarshAccelerationEventFilter.setGroupId(reportStationToStationEventFilter.getGroupId());
                reportHarshAccelerationEventFilter.setGroupName(reportStationToStationEventFilter.getGroupName());
                reportHarshAccelerationEventFilter.setBlackBoxId(reportStationToStationEventFilter.getBlackBoxId());
                reportHarshAccelerationEventFilter.setVehicleName(reportStationToStationEventFilter.getVehicleName());
                reportHarshAccelerationEventFilter.setStartDateTimeUnixEpoch(reportStationToStationEventFilter.getStartDateTimeUnixEpoch());
                reportHarshAccelerationEventFilter.setEndDateTimeUnixEpoch(reportStationToStationEventFilter.getEndDateTimeUnixEpoch());
                reportHarshAccelerationEventFilter.setSelectDateFormatDefault(TimeController.unixEpochToDateTimeByLanguageId("default", reportStationToStationEventFilter.getStartDateTimeUnixEpoch()));
                reportHarshAccelerationEventFilter.setSelectDateFormatThai(TimeController.unixEpochToDateTimeByLanguageId("th", reportStationToStationEventFilter.getStartDateTimeUnixEpoch()));
                reportHarshAccelerationEventFilter.setSelectDateFormatEnglish(TimeController.unixEpochToDateTimeByLanguageId("en", reportStationToStationEventFilter.getStartDateTimeUnixEpoch()));
                activity.setReportHarshAccelerationEventFilter(reportHarshAccelerationEventFilter);
                ReportService.callServiceReportHa(activity, getContext(), reportHarshAccelerationEventFilter);
            }
            break;
            // Same pattern as the GPS-lost case, applied to the harsh break filter and sent
            // through callServiceReportHb.
            case R.id.tv_harsh_break_report: {
                ReportHarshBreakEvent.ReportHarshBreakEventFilter reportHarshBreakEventFilter = activity.getReportHarshBreakEventFilter();
                reportHarshBreakEventFilter.setGroupId(reportStationToStationEventFilter.getGroupId());
                reportHarshBreakEventFilter.setGroupName(reportStationToStationEventFilter.getGroupName());
                reportHarshBreakEventFilter.setBlackBoxId(reportStationToStationEventFilter.getBlackBoxId());
                reportHarshBreakEventFilter.setVehicleName(reportStationToStationEventFilter.getVehicleName());
                reportHarshBreakEventFilter.setStartDateTimeUnixEpoch(reportStationToStationEventFilter.getStartDateTimeUnixEpoch());
                reportHarshBreakEventFilter.setEndDateTimeUnixEpoch(reportStationToStationEventFilter.getEndDateTimeUnixEpoch());
                reportHarshBreakEventFilter.setSelectDateFormatDefault(TimeController.unixEpochToDateTimeByLanguageId("default", reportStationToStationEventFilter.getStartDateTimeUnixEpoch()));
                reportHarshBreakEventFilter.setSelectDateFormatThai(TimeController.unixEpochToDateTimeByLanguageId("th", reportStationToStationEventFilter.getStartDateTimeUnixEpoch()));
                reportHarshBreakEventFilter.setSelectDateFormatEnglish(TimeController.unixEpochToDateTimeByLanguageId("en", reportStationToStationEventFilter.getStartDateTimeUnixEpoch()));
                activity.setReportHarshBreakEventFilter(reportHarshBreakEventFilter);
                ReportService.callServiceReportHb(activity, getContext(), reportHarshBreakEventFilter);
            }
            break;
            // Sets no formatted dates. Instead, station type and station ids are both set to
            // "all", with the localized all-station labels as their display names.
            case R.id.tv_in_station_report: {
                ReportInStationEvent.ReportInStationEventFilter reportInStationEventFilter = activity.getReportInStationEventFilter();
                reportInStationEventFilter.setGroupId(reportStationToStationEventFilter.getGroupId());
                reportInStationEventFilter.setGroupName(reportStationToStationEventFilter.getGroupName());
                reportInStationEventFilter.setBlackBoxId(reportStationToStationEventFilter.getBlackBoxId());
                reportInStationEventFilter.setVehicleName(reportStationToStationEventFilter.getVehicleName());
                reportInStationEventFilter.setStartDateTimeUnixEpoch(reportStationToStationEventFilter.getStartDateTimeUnixEpoch());
                reportInStationEventFilter.setEndDateTimeUnixEpoch(reportStationToStationEventFilter.getEndDateTimeUnixEpoch());
                reportInStationEventFilter.setStationTypeId("all");
                reportInStationEventFilter.setStationId("all");
                reportInStationEventFilter.setStationTypeName(getString(R.string.all_station_types));
                reportInStationEventFilter.setStationName(getString(R.string.all_stations));
                activity.setReportInStationEventFilter(reportInStationEventFilter);
                ReportService.callServiceReportInStation(activity, getContext(), reportInStationEventFilter);
            }
            break;
            // The local is named reportIdleEventFilter but holds the speed-graph filter. Only the
            // shared fields are copied, with no formatted dates.
            case R.id.tv_speed_graph_report: {
                ReportSpeedGraphEvent.ReportSpeedGraphEventFilter reportIdleEventFilter = activity.getReportSpeedGraphEventFilter();
                reportIdleEventFilter.setGroupId(reportStationToStationEventFilter.getGroupId());
                reportIdleEventFilter.setGroupName(reportStationToStationEventFilter.getGroupName());
                reportIdleEventFilter.setBlackBoxId(reportStationToStationEventFilter.getBlackBoxId());
                reportIdleEventFilter.setVehicleName(reportStationToStationEventFilter.getVehicleName());
                reportIdleEventFilter.setStartDateTimeUnixEpoch(reportStationToStationEventFilter.getStartDateTimeUnixEpoch());
                reportIdleEventFilter.setEndDateTimeUnixEpoch(reportStationToStationEventFilter.getEndDateTimeUnixEpoch());
                activity.setReportSpeedGraphEventFilter(reportIdleEventFilter);
                ReportService.callServiceReportSpeedGraph(activity, getContext(), reportIdleEventFilter);
            }
            break;
            // Only the shared fields are copied into the fuel-graph filter, with no formatted
            // dates.
            case R.id.tv_fuel_graph_report: {
                ReportFuelGraphEvent.ReportFuelGraphEventFilter reportFuelGraphEventFilter = activity.getReportFuelGraphEventFilter();
                reportFuelGraphEventFilter.setGroupId(reportStationToStationEventFilter.getGroupId());
                reportFuelGraphEventFilter.setGroupName(reportStationToStationEventFilter.getGroupName());
                reportFuelGraphEventFilter.setBlackBoxId(reportStationToStationEventFilter.getBlackBoxId());
                reportFuelGraphEventFilter.setVehicleName(reportStationToStationEventFilter.getVehicleName());
                reportFuelGraphEventFilter.setStartDateTimeUnixEpoch(reportStationToStationEventFilter.getStartDateTimeUnixEpoch());
                reportFuelGraphEventFilter.setEndDateTimeUnixEpoch(reportStationToStationEventFilter.getEndDateTimeUnixEpoch());
                activity.setReportFuelGraphEventFilter(reportFuelGraphEventFilter);
                ReportService.callServiceReportFuelGraph(activity, getContext(), reportFuelGraphEventFilter);
            }
            break;
            default:
                break;
        }
    }

    /**
     * Row tap handler. The position is used as an index into a fresh query of the same table, so
     * it matches the adapter's list only while the table has not changed since setupAdapter.
     */
    @Override
    public void onClick(View view, int position) {
        List<ReportStationToStationEvent.ReportStationToStationEventTable> itemList = taskController.getAllItemFromReportStationToStationEventTable();

        // Group id, group name and vehicle name come from the screen's filter, while black box id
        // and event id come from the tapped row.
        ReportMap.ReportMapSelect reportMapSelect = new ReportMap.ReportMapSelect();
        reportMapSelect.setGroupId(reportStationToStationEventFilter.getGroupId());
        reportMapSelect.setGroupName(reportStationToStationEventFilter.getGroupName());
        reportMapSelect.setVehicleName(reportStationToStationEventFilter.getVehicleName());
        reportMapSelect.setBlackBoxId(itemList.get(position).getBlackBoxId());
        reportMapSelect.setEventId(itemList.get(position).getEventId());
        reportMapSelect.setStatusId("");

        // Looks up the first station by its name. When no station matches, the start coordinates
        // and station type stay unset on the selection.
        Station.StationTable firstStation = taskController.getItemFromStationTableByStationName(itemList.get(position).getFirstStation());
        if (firstStation != null) {
            reportMapSelect.setStartLatitude(firstStation.getStationLatitude());
            reportMapSelect.setStartLongitude(firstStation.getStationLongitude());
            reportMapSelect.setStartStationTypeId(firstStation.getStationTypeId());
        }

        // Same lookup for the last station. A miss leaves the end coordinates and station type
        // unset.
        Station.StationTable lastStation = taskController.getItemFromStationTableByStationName(itemList.get(position).getLastStation());
        if (lastStation != null) {
            reportMapSelect.setEndLatitude(lastStation.getStationLatitude());
            reportMapSelect.setEndLongitude(lastStation.getStationLongitude());
            reportMapSelect.setEndStationTypeId(lastStation.getStationTypeId());
        }

        // Dates and station names are taken from the row whatever the station lookups returned, so
        // names are filled even when coordinates are missing.
        reportMapSelect.setStartDateTimeFormatDefault(itemList.get(position).getStartDateTimeFormatDefault());
        reportMapSelect.setEndDateTimeFormatDefault(itemList.get(position).getEndDateTimeFormatDefault());
        reportMapSelect.setStartStationName(itemList.get(position).getFirstStation());
        reportMapSelect.setEndStationName(itemList.get(position).getLastStation());
        // Hands the filled selection to the activity together with the fixed value 10.
        activity.toReportMapFragment(10, reportMapSelect);
    }
}
