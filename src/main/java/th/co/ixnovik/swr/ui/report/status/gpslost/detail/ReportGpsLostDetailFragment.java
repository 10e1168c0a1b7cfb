/*
 * Shows the GPS-lost events stored for one vehicle and date, and lets the user jump from them to
 * other reports or to a map. onCreateView runs bindView, setupInstance, setupView and setupAdapter
 * in that order: views and the bottom sheet are wired first, then the TaskController, language and
 * filter, then the header texts and toolbar, then the list. The GPS-lost filter held by
 * MainActivity is the shared state. The header, list and map selection use the reference taken in
 * setupInstance, while each report button reads the filter again, copies its values into that
 * report's filter on MainActivity and calls the matching ReportService method. Event rows are
 * queried again by the same date key wherever they are needed.
 */
package th.co.ixnovik.swr.ui.report.status.gpslost.detail;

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
import th.co.ixnovik.swr.ui.report.status.gpslost.detail.adapter.ReportGpsLostDetailAdapter;
import th.co.ixnovik.swr.utils.ItemClickListener;
import th.co.ixnovik.swr.utils.ReportService;
import th.co.ixnovik.swr.utils.TaskController;
import th.co.ixnovik.swr.utils.TimeController;

/**
 * Serves as the click listener for both the bottom-sheet report buttons, through onClick(View),
 * and the adapter's rows, through onClick(View, int).
 */
public class ReportGpsLostDetailFragment extends Fragment implements View.OnClickListener, ItemClickListener {

    /** member variable **/
    private TaskController taskController;
    /**
     * Host activity, cast in onAttach. It holds every report filter this fragment reads and
     * writes, and setupInstance needs it before the later onCreateView steps run.
     */
    private MainActivity activity;

    /** member variable (AndroidX) **/
    private BottomSheetBehavior bottomSheetBehavior;

    /** member variable (data) **/
    private String languageId;
    /**
     * Taken once from MainActivity in setupInstance. The header texts, the list query and the map
     * selection all use this reference, while onClick fetches the filter from the activity again
     * on every tap.
     */
    private ReportGpsLostEvent.ReportGpsLostEventFilter reportGpsLostEventFilter;

    /** member variable (view) (AndroidX) **/
    private ConstraintLayout ConstraintMain;

    /** member variable (view) **/
    private RecyclerView recyclerView;
    private TextView tvGroup;
    private TextView tvVehicle;
    private TextView tvNumberOfEvent;
    private TextView tvTotalTimeSummary;
    /**
     * Stays null when no events exist for the date, because setupAdapter only builds it for a
     * non-empty list.
     */
    private ReportGpsLostDetailAdapter adapter;
    private LinearLayout layoutHead;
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

    private ConstraintLayout con_battery;
    private TextView tv_battery;


    /** member variable (boolean) **/
    boolean bottomSheetExpand = false;

    /**
     * Takes no arguments. Everything the screen shows comes from MainActivity's GPS-lost filter
     * and the locally stored events, so those must be in place before this fragment is shown.
     */
    public static ReportGpsLostDetailFragment newInstance() {
        return new ReportGpsLostDetailFragment();
    }


    /** life cycle **/

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Uses getActivity() rather than the context parameter; the cast throws ClassCastException
        // if the host is not MainActivity.
        activity = (MainActivity) getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_report_gps_lost_detail, container, false);
        // The order matters. setupInstance attaches a listener to layoutHead, which bindView
        // finds. setupView and setupAdapter need the taskController, languageId and filter that
        // setupInstance sets.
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

    /**
     * This and the other remaining lifecycle callbacks only call super. Nothing is reloaded on
     * resume, so the header and list keep the data read when the view was created.
     */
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

    /** custom method **/

    private void bindView(View view) {
        recyclerView = view.findViewById(R.id.recycler_view);
        tvGroup = view.findViewById(R.id.tv_group);
        tvVehicle = view.findViewById(R.id.tv_vehicle);
        tvNumberOfEvent = view.findViewById(R.id.tv_number_of_event);
        tvTotalTimeSummary = view.findViewById(R.id.tv_total_time_summary);

        ConstraintMain = view.findViewById(R.id.ConstraintMain);
        tv_MoreReport = view.findViewById(R.id.tv_MoreReport);

        // Builds CoordinatorLayout params from the main layout's current params and changes only
        // the bottom margin, setting it to the halfbottom_sheet_height dimension. The main content
        // therefore stops that far above the bottom edge.
        CoordinatorLayout.LayoutParams params =
                new CoordinatorLayout.LayoutParams(ConstraintMain.getLayoutParams());

        params.bottomMargin = (int) getResources().getDimension(R.dimen.halfbottom_sheet_height);
        ConstraintMain.setLayoutParams(params);


        View bottomSheetView = view.findViewById(R.id.sheet_report);
        // BottomSheetBehavior.from throws if sheet_report's layout params do not carry a
        // BottomSheetBehavior inside a CoordinatorLayout.
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetView);
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {

            // dragging is not allowed; the sheet snaps back to collapsed
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                // Clearing the flag here keeps it in step with the forced collapse, so the next
                // header tap expands the sheet instead of trying to collapse it again.
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    bottomSheetExpand = false;
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {

            }
        });


        // Looked up here so that setupInstance can attach the expand and collapse toggle to it.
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
        // The battery button gets its listener even when setupView hides it afterwards.
        tv_battery.setOnClickListener(this);


        // All these buttons route to onClick(View), which switches on the view id.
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


        // Marks the GPS-lost button as the current report; its case in onClick does nothing.
        tv_gps_lost_report.setBackground(getResources().getDrawable(R.drawable.selected_state));

    }

    /**
     * bottomSheetExpand records what this toggle last requested. The collapse forced by the drag
     * callback clears it too.
     */
    private void setupStateBottomSheet() {
        // Example: starting from false, the first tap sets true and expands the sheet, and the
        // second tap sets false and collapses it.
        if (bottomSheetExpand == false) {
            bottomSheetExpand = true;
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else {
            bottomSheetExpand = false;
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }


    private void setupInstance() {
        // Each view creation makes a new TaskController. languageId is read once here and later
        // chooses the toolbar date format.
        taskController = new TaskController();
        languageId = taskController.getLanguageIdFromUserTable();
        reportGpsLostEventFilter = activity.getReportGpsLostEventFilter();

        // Tapping the sheet's header row toggles the sheet. This is the only way to open it,
        // because the callback cancels drags.
        layoutHead.setOnClickListener(v -> {
            setupStateBottomSheet();
        });
    }

    private void setupView() {
        // The battery button stays visible only when the first display-setting row for the
        // logged-in user has battery turned on. With no rows for that user, it is hidden as well.
        User.UserTable userTable = taskController.getItemFromUserTable();
        String userName = userTable.getUserLogIn();
        List<DisplaySetting.DisplayUserSetting> displayUserSettingTables = taskController.tkDisplaySetting.getDisplayUserSetting(activity, userName);
        if (displayUserSettingTables.size() > 0) {
            DisplaySetting.DisplayUserSetting displayUserSetting = displayUserSettingTables.get(0);
            if (!displayUserSetting.getBattery()) {
                tv_battery.setVisibility(View.GONE);
            }
        } else {
            tv_battery.setVisibility(View.GONE);
        }


        // These run after the battery check. updateTextView queries the stored events itself,
        // separately from the query in setupAdapter.
        updateToolbar();
        setRecyclerView();
        updateTextView();
    }

    private void updateToolbar() {
        String selectDate = getSelectDateByLanguageId();
        // The toolbar title is the selected date, formatted for the user's language.
        activity.setupTitleToolbar(selectDate);
    }


    private String getSelectDateByLanguageId() {
        String selectDateTime = "";


        // Thai format for "th", and English for "en" and for any other id, so a new language falls
        // back to English. A null languageId throws NullPointerException in the string switch.
        switch (languageId) {
            case "th":
                selectDateTime = activity.getReportGpsLostEventFilter().getSelectDateFormatThai();
                break;
            case "en":
                selectDateTime = activity.getReportGpsLostEventFilter().getSelectDateFormatEnglish();
                break;
            default:
                selectDateTime = activity.getReportGpsLostEventFilter().getSelectDateFormatEnglish();
                break;
        }

        return selectDateTime;
    }

    private void setRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        // setHasFixedSize(true) tells RecyclerView that adapter changes do not alter its own size,
        // so it can skip re-measuring itself.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    private void updateTextView() {
        // The first ten characters of the default-format date serve as the key for the
        // stored-event query, and a shorter string throws StringIndexOutOfBoundsException.
        // setupAdapter and the row click build the same key.
        String selectDate = reportGpsLostEventFilter.getSelectDateFormatDefault().substring(0, 10);
        List<ReportGpsLostEvent.ReportGpsLostEventTable> reportGpsLostEventTables = taskController
                .getAllItemFromReportGpsLostEventTableByDate(selectDate);

        // Uses the singular label for zero or one event and the plural only above one. For
        // example, 0 and 1 use R.string.event, while 2 uses R.string.events.
        String events = reportGpsLostEventTables.size() > 1 ? getString(R.string.events) : getString(R.string.event);

        // Appends a comma directly after the group name.
        tvGroup.setText(String.format("%s%s", reportGpsLostEventFilter.getGroupName(), ","));
        tvVehicle.setText(reportGpsLostEventFilter.getVehicleName());
        tvNumberOfEvent.setText(String.format("%s %s", reportGpsLostEventTables.size(), events));
        tvTotalTimeSummary.setText(sumTotalTime(reportGpsLostEventTables));
    }

    private String sumTotalTime(List<ReportGpsLostEvent.ReportGpsLostEventTable> reportGpsLostEventTables) {
        // Adds every row's time value as a double. An empty list gives 0, which still produces a
        // full summary line.
        double sumTotalTime = 0;
        for (ReportGpsLostEvent.ReportGpsLostEventTable table : reportGpsLostEventTables)
            sumTotalTime += table.getTimeValue();

        // The same total goes to TimeController three times with a different unit key, and each
        // call returns one part. The parts are joined with their localized labels into eight
        // space-separated pieces: summary, time, day value, day label, hour value, hour label,
        // minute value, minute label.
        String day = TimeController.convertMinuteToDayHourMinute(sumTotalTime, "day");
        String hour = TimeController.convertMinuteToDayHourMinute(sumTotalTime, "hour");
        String minute = TimeController.convertMinuteToDayHourMinute(sumTotalTime, "minute");

        return String.format("%s %s %s %s %s %s %s %s",
                (getString(R.string.summary)),
                (getString(R.string.time)),
                day,
                (getString(R.string.day)),
                hour,
                (getString(R.string.hour)),
                minute,
                (getString(R.string.minute)));
    }

    private void setupAdapter() {
        // Uses the same date key as updateTextView, so the event count in the header matches the
        // number of list rows.
        String selectDate = reportGpsLostEventFilter.getSelectDateFormatDefault().substring(0, 10);
        List<ReportGpsLostEvent.ReportGpsLostEventTable> reportGpsLostEventTables = taskController
                .getAllItemFromReportGpsLostEventTableByDate(selectDate);

        // assign data
        if (!reportGpsLostEventTables.isEmpty()) {
            // The adapter receives this fragment and reports row taps to onClick(View, int). With
            // no events, nothing is attached, the list stays empty and adapter remains null.
            adapter = new ReportGpsLostDetailAdapter(this, reportGpsLostEventTables);
            adapter.notifyDataSetChanged();
            recyclerView.setAdapter(adapter);
            adapter.setItemClickListener(this);
        }
    }


    @Override
    public void onClick(View v) {
        // Each case takes another report's filter object from MainActivity and copies in group,
        // black box, vehicle and time range from this filter. It then stores the filter back on
        // the activity before calling ReportService, so that report works with the same vehicle
        // and period.
        ReportGpsLostEvent.ReportGpsLostEventFilter filter = activity.getReportGpsLostEventFilter();
        Calendar calendar = Calendar.getInstance();

        switch (v.getId()) {
            case R.id.tv_battery:

                // Unlike the other cases that set date strings, this one rebuilds the three of
                // them from the start epoch instead of copying them from the GPS-lost filter.
                HistoryEvent.BatteryReportFilter battery = activity.getBatteryReportFilter();
                battery.setGroupId(filter.getGroupId());
                battery.setGroupName(filter.getGroupName());
                battery.setBlackBoxId(filter.getBlackBoxId());
                battery.setVehicleName(filter.getVehicleName());
                battery.setStartDateTimeUnixEpoch(filter.getStartDateTimeUnixEpoch());
                battery.setEndDateTimeUnixEpoch(filter.getEndDateTimeUnixEpoch());


                // Three calls with the language keys "default", "th" and "en" fill the same date
                // fields that other cases copy directly.
                battery.setSelectDateFormatDefault(TimeController.unixEpochToDateTimeByLanguageId("default",
                        filter.getStartDateTimeUnixEpoch()));
                battery.setSelectDateFormatThai(TimeController.unixEpochToDateTimeByLanguageId("th",
                        filter.getStartDateTimeUnixEpoch()));
                battery.setSelectDateFormatEnglish(TimeController.unixEpochToDateTimeByLanguageId("en",
                        filter.getStartDateTimeUnixEpoch()));

                activity.setBatteryReportFilter(battery);
                ReportService.callServiceReportBattery(activity, getContext(), battery);

                break;


            case R.id.tv_TripReport:

                // The black box id goes into both the service-request field and the record field,
                // and the vehicle name goes into setTruckNameOnFilter. No date strings are copied
                // in this case.
                ReportTripEvent.ReportTripEventFilter reportTripEventFilter = activity.getReportTripEventFilter();
                reportTripEventFilter.setGroupId(filter.getGroupId());
                reportTripEventFilter.setGroupName(filter.getGroupName());
                reportTripEventFilter.setBlackBoxIdForServiceRequest(filter.getBlackBoxId());
                reportTripEventFilter.setTruckNameOnFilter(filter.getVehicleName());
                reportTripEventFilter.setStartDateTimeUnixEpoch(filter.getStartDateTimeUnixEpoch());
                reportTripEventFilter.setEndDateTimeUnixEpoch(filter.getEndDateTimeUnixEpoch());
                reportTripEventFilter.setBlackBoxIdForRecord(filter.getBlackBoxId());

                activity.setReportTripEventFilter(reportTripEventFilter);

                // A SelectVehicleItem tagged "filter", holding the group and black box id, is also
                // stored on the activity before the trip service is called.
                SelectVehicleItem vehicleItem = new SelectVehicleItem("filter",
                        reportTripEventFilter.getGroupId(), reportTripEventFilter.getBlackBoxIdForServiceRequest());
                activity.setSelectVehicleItem(vehicleItem);

                ReportService.callServiceReportTrip(activity, getContext(), reportTripEventFilter);

                break;

            case R.id.tv_DailyReport:

                ReportDailyEvent.ReportDailyEventFilter reportDailyEventFilter = activity.getReportDailyEventFilter();

                reportDailyEventFilter.setGroupId(filter.getGroupId());
                reportDailyEventFilter.setGroupName(filter.getGroupName());
                reportDailyEventFilter.setBlackBoxId(filter.getBlackBoxId());
                reportDailyEventFilter.setVehicleName(filter.getVehicleName());
                reportDailyEventFilter.setStartDateTimeUnixEpoch(filter.getStartDateTimeUnixEpoch());
                reportDailyEventFilter.setEndDateTimeUnixEpoch(filter.getEndDateTimeUnixEpoch());


                // Copies the three date strings as they are, so the daily report uses the same
                // date text as this screen.
                reportDailyEventFilter.setSelectDateFormatDefault(filter.getSelectDateFormatDefault());
                reportDailyEventFilter.setSelectDateFormatThai(filter.getSelectDateFormatThai());
                reportDailyEventFilter.setSelectDateFormatEnglish(filter.getSelectDateFormatEnglish());

                activity.setReportDailyEventFilter(reportDailyEventFilter);

                ReportService.callServiceReportDaily(activity, getContext(), reportDailyEventFilter);
                break;

            case R.id.tv_stop_report:

                ReportStopEvent.ReportStopEventFilter reportStopEventFilter = activity.getReportStopEventFilter();

                reportStopEventFilter.setGroupId(filter.getGroupId());
                reportStopEventFilter.setGroupName(filter.getGroupName());
                reportStopEventFilter.setBlackBoxId(filter.getBlackBoxId());
                reportStopEventFilter.setVehicleName(filter.getVehicleName());
                reportStopEventFilter.setStartDateTimeUnixEpoch(filter.getStartDateTimeUnixEpoch());
                reportStopEventFilter.setEndDateTimeUnixEpoch(filter.getEndDateTimeUnixEpoch());

                // Sets condition to "0", as the idle and overspeed cases also do.
                reportStopEventFilter.setCondition("0");

                reportStopEventFilter.setSelectDateFormatDefault(filter.getSelectDateFormatDefault());
                reportStopEventFilter.setSelectDateFormatThai(filter.getSelectDateFormatThai());
                reportStopEventFilter.setSelectDateFormatEnglish(filter.getSelectDateFormatEnglish());

                activity.setReportStopEventFilter(reportStopEventFilter);

                ReportService.callServiceReportStop(activity, getContext(), reportStopEventFilter);
                break;

            case R.id.tv_idle_report:


                ReportIdleEvent.ReportIdleEventFilter reportIdleEventFilter = activity.getReportIdleEventFilter();

                reportIdleEventFilter.setGroupId(filter.getGroupId());
                reportIdleEventFilter.setGroupName(filter.getGroupName());
                reportIdleEventFilter.setBlackBoxId(filter.getBlackBoxId());
                reportIdleEventFilter.setVehicleName(filter.getVehicleName());
                reportIdleEventFilter.setStartDateTimeUnixEpoch(filter.getStartDateTimeUnixEpoch());
                reportIdleEventFilter.setEndDateTimeUnixEpoch(filter.getEndDateTimeUnixEpoch());
                reportIdleEventFilter.setCondition("0");


                reportIdleEventFilter.setSelectDateFormatDefault(filter.getSelectDateFormatDefault());
                reportIdleEventFilter.setSelectDateFormatThai(filter.getSelectDateFormatThai());
                reportIdleEventFilter.setSelectDateFormatEnglish(filter.getSelectDateFormatEnglish());

                activity.setReportIdleEventFilter(reportIdleEventFilter);

                ReportService.callServiceReportIdle(activity, getContext(), reportIdleEventFilter);

                break;
            case R.id.tv_overspeed_report:


                ReportOverspeedEvent.ReportOverspeedEventFilter reportOverspeedEventFilter = activity.getReportOverspeedEventFilter();

                reportOverspeedEventFilter.setGroupId(filter.getGroupId());
                reportOverspeedEventFilter.setGroupName(filter.getGroupName());
                reportOverspeedEventFilter.setBlackBoxId(filter.getBlackBoxId());
                reportOverspeedEventFilter.setVehicleName(filter.getVehicleName());
                reportOverspeedEventFilter.setStartDateTimeUnixEpoch(filter.getStartDateTimeUnixEpoch());
                reportOverspeedEventFilter.setEndDateTimeUnixEpoch(filter.getEndDateTimeUnixEpoch());
                reportOverspeedEventFilter.setCondition("0");

                reportOverspeedEventFilter.setSelectDateFormatDefault(filter.getSelectDateFormatDefault());
                reportOverspeedEventFilter.setSelectDateFormatThai(filter.getSelectDateFormatThai());
                reportOverspeedEventFilter.setSelectDateFormatEnglish(filter.getSelectDateFormatEnglish());

                activity.setReportOverspeedEventFilter(reportOverspeedEventFilter);

                ReportService.callServiceReportOverspeed(activity, getContext(), reportOverspeedEventFilter);
                break;
            // The user is already on the GPS-lost report, so its own button does nothing.
            case R.id.tv_gps_lost_report:
                break;
            case R.id.tv_pto_report:


                // Same copy as the daily case: ids, names, time range and the three date strings,
                // with no condition set.
                ReportPtoEvent.ReportPtoEventFilter reportPtoEventFilter = activity.getReportPtoEventFilter();

                reportPtoEventFilter.setGroupId(filter.getGroupId());
                reportPtoEventFilter.setGroupName(filter.getGroupName());
                reportPtoEventFilter.setBlackBoxId(filter.getBlackBoxId());
                reportPtoEventFilter.setVehicleName(filter.getVehicleName());
                reportPtoEventFilter.setStartDateTimeUnixEpoch(filter.getStartDateTimeUnixEpoch());
                reportPtoEventFilter.setEndDateTimeUnixEpoch(filter.getEndDateTimeUnixEpoch());


                reportPtoEventFilter.setSelectDateFormatDefault(filter.getSelectDateFormatDefault());
                reportPtoEventFilter.setSelectDateFormatThai(filter.getSelectDateFormatThai());
                reportPtoEventFilter.setSelectDateFormatEnglish(filter.getSelectDateFormatEnglish());

                activity.setReportPtoEventFilter(reportPtoEventFilter);

                ReportService.callServiceReportPto(activity, getContext(), reportPtoEventFilter);

                break;
            case R.id.tv_harsh_acceleration_report:


                ReportHarshAccelerationEvent.ReportHarshAccelerationEventFilter reportHarshAccelerationEventFilter = activity.getReportHarshAccelerationEventFilter();

                reportHarshAccelerationEventFilter.setGroupId(filter.getGroupId());
                reportHarshAccelerationEventFilter.setGroupName(filter.getGroupName());
                reportHarshAccelerationEventFilter.setBlackBoxId(filter.getBlackBoxId());
                reportHarshAccelerationEventFilter.setVehicleName(filter.getVehicleName());
                reportHarshAccelerationEventFilter.setStartDateTimeUnixEpoch(filter.getStartDateTimeUnixEpoch());
                reportHarshAccelerationEventFilter.setEndDateTimeUnixEpoch(filter.getEndDateTimeUnixEpoch());


                reportHarshAccelerationEventFilter.setSelectDateFormatDefault(filter.getSelectDateFormatDefault());
                reportHarshAccelerationEventFilter.setSelectDateFormatThai(filter.getSelectDateFormatThai());
                reportHarshAccelerationEventFilter.setSelectDateFormatEnglish(filter.getSelectDateFormatEnglish());

                activity.setReportHarshAccelerationEventFilter(reportHarshAccelerationEventFilter);

                ReportService.callServiceReportHa(activity, getContext(), reportHarshAccelerationEventFilter);
                break;
            case R.id.tv_harsh_break_report:


                ReportHarshBreakEvent.ReportHarshBreakEventFilter reportHarshBreakEventFilter = activity.getReportHarshBreakEventFilter();

                reportHarshBreakEventFilter.setGroupId(filter.getGroupId());
                reportHarshBreakEventFilter.setGroupName(filter.getGroupName());
                reportHarshBreakEventFilter.setBlackBoxId(filter.getBlackBoxId());
                reportHarshBreakEventFilter.setVehicleName(filter.getVehicleName());
                reportHarshBreakEventFilter.setStartDateTimeUnixEpoch(filter.getStartDateTimeUnixEpoch());
                reportHarshBreakEventFilter.setEndDateTimeUnixEpoch(filter.getEndDateTimeUnixEpoch());


                reportHarshBreakEventFilter.setSelectDateFormatDefault(filter.getSelectDateFormatDefault());
                reportHarshBreakEventFilter.setSelectDateFormatThai(filter.getSelectDateFormatThai());
                reportHarshBreakEventFilter.setSelectDateFormatEnglish(filter.getSelectDateFormatEnglish());

                activity.setReportHarshBreakEventFilter(reportHarshBreakEventFilter);

                ReportService.callServiceReportHb(activity, getContext(), reportHarshBreakEventFilter);
                break;
            case R.id.tv_station_to_station_report:

                // The station-to-station, speed-graph and fuel-graph cases copy only ids, names
                // and the time range, with no date strings.
                ReportStationToStationEvent.ReportStationToStationEventFilter reportStationToStationEventFilter = activity.getReportStationToStationEventFilter();

                reportStationToStationEventFilter.setGroupId(filter.getGroupId());
                reportStationToStationEventFilter.setGroupName(filter.getGroupName());
                reportStationToStationEventFilter.setBlackBoxId(filter.getBlackBoxId());
                reportStationToStationEventFilter.setVehicleName(filter.getVehicleName());

                reportStationToStationEventFilter.setStartDateTimeUnixEpoch(filter.getStartDateTimeUnixEpoch());
                reportStationToStationEventFilter.setEndDateTimeUnixEpoch(filter.getEndDateTimeUnixEpoch());


                activity.setReportStationToStationEventFilter(reportStationToStationEventFilter);

                ReportService.callServiceReportStationToStation(activity, getContext(), reportStationToStationEventFilter);
                break;
            case R.id.tv_in_station_report:


                ReportInStationEvent.ReportInStationEventFilter reportInStationEventFilter = activity.getReportInStationEventFilter();
                reportInStationEventFilter.setGroupId(filter.getGroupId());
                reportInStationEventFilter.setGroupName(filter.getGroupName());
                reportInStationEventFilter.setBlackBoxId(filter.getBlackBoxId());
                reportInStationEventFilter.setVehicleName(filter.getVehicleName());

                reportInStationEventFilter.setStartDateTimeUnixEpoch(filter.getStartDateTimeUnixEpoch());
                reportInStationEventFilter.setEndDateTimeUnixEpoch(filter.getEndDateTimeUnixEpoch());


                // Also resets station type and station to "all", with localized labels for both,
                // so the report covers every station rather than a selection stored earlier in
                // that filter.
                reportInStationEventFilter.setStationTypeId("all");
                reportInStationEventFilter.setStationId("all");
                reportInStationEventFilter.setStationTypeName(getString(R.string.all_station_types));
                reportInStationEventFilter.setStationName(getString(R.string.all_stations));

                activity.setReportInStationEventFilter(reportInStationEventFilter);

                ReportService.callServiceReportInStation(activity, getContext(), reportInStationEventFilter);
                break;
            case R.id.tv_speed_graph_report:


                ReportSpeedGraphEvent.ReportSpeedGraphEventFilter reportSpeedGraphEventFilter = activity.getReportSpeedGraphEventFilter();

                reportSpeedGraphEventFilter.setGroupId(filter.getGroupId());
                reportSpeedGraphEventFilter.setGroupName(filter.getGroupName());
                reportSpeedGraphEventFilter.setBlackBoxId(filter.getBlackBoxId());
                reportSpeedGraphEventFilter.setVehicleName(filter.getVehicleName());

                reportSpeedGraphEventFilter.setStartDateTimeUnixEpoch(filter.getStartDateTimeUnixEpoch());
                reportSpeedGraphEventFilter.setEndDateTimeUnixEpoch(filter.getEndDateTimeUnixEpoch());

                activity.setReportSpeedGraphEventFilter(reportSpeedGraphEventFilter);

                ReportService.callServiceReportSpeedGraph(activity, getContext(), reportSpeedGraphEventFilter);
                break;
            case R.id.tv_fuel_graph_report:

                ReportFuelGraphEvent.ReportFuelGraphEventFilter reportFuelGraphEventFilter = activity.getReportFuelGraphEventFilter();

                reportFuelGraphEventFilter.setGroupId(filter.getGroupId());
                reportFuelGraphEventFilter.setGroupName(filter.getGroupName());
                reportFuelGraphEventFilter.setBlackBoxId(filter.getBlackBoxId());
                reportFuelGraphEventFilter.setVehicleName(filter.getVehicleName());

                reportFuelGraphEventFilter.setStartDateTimeUnixEpoch(filter.getStartDateTimeUnixEpoch());
                reportFuelGraphEventFilter.setEndDateTimeUnixEpoch(filter.getEndDateTimeUnixEpoch());

                activity.setReportFuelGraphEventFilter(reportFuelGraphEventFilter);

                ReportService.callServiceReportFuelGraph(activity, getContext(), reportFuelGraphEventFilter);
                break;
        }
    }

    @Override
    public void onClick(View view, int position) {
        // Runs the same date query as setupAdapter again and indexes it by the tapped position.
        // The position matches the adapter's row only while the stored rows for that date are
        // unchanged since the adapter was built.
        String selectDate = reportGpsLostEventFilter.getSelectDateFormatDefault().substring(0, 10);
        List<ReportGpsLostEvent.ReportGpsLostEventTable> reportGpsLostEventTables = taskController
                .getAllItemFromReportGpsLostEventTableByDate(selectDate);

        // Group and vehicle come from the filter. Black box id, event and status ids, start and
        // end coordinates, and start and end times come from the tapped row.
        ReportMap.ReportMapSelect reportMapSelect = new ReportMap.ReportMapSelect();

        reportMapSelect.setGroupId(reportGpsLostEventFilter.getGroupId());
        reportMapSelect.setGroupName(reportGpsLostEventFilter.getGroupName());
        reportMapSelect.setVehicleName(reportGpsLostEventFilter.getVehicleName());
        reportMapSelect.setBlackBoxId(reportGpsLostEventTables.get(position).getBlackBoxId());
        reportMapSelect.setEventId(reportGpsLostEventTables.get(position).getEventId());
        reportMapSelect.setStatusId(reportGpsLostEventTables.get(position).getStatusId());
        reportMapSelect.setStartLatitude(reportGpsLostEventTables.get(position).getStartLatitude());
        reportMapSelect.setStartLongitude(reportGpsLostEventTables.get(position).getStartLongitude());
        reportMapSelect.setEndLatitude(reportGpsLostEventTables.get(position).getEndLatitude());
        reportMapSelect.setEndLongitude(reportGpsLostEventTables.get(position).getEndLongitude());
        reportMapSelect.setStartDateTimeFormatDefault(reportGpsLostEventTables.get(position).getStartDateTimeFormatDefault());
        reportMapSelect.setEndDateTimeFormatDefault(reportGpsLostEventTables.get(position).getEndDateTimeFormatDefault());

        // Hands the selection to MainActivity together with the fixed first argument 6.
        activity.toReportMapFragment(6, reportMapSelect);
    }

}
