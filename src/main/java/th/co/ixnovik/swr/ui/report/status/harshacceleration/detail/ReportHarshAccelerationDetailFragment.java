/*
 * Shows the harsh-acceleration events recorded for one vehicle on one selected date and lets the
 * user jump to the other reports for that vehicle. Everything depends on the harsh-acceleration
 * filter held by MainActivity. Its default date string, cut to ten characters, selects the rows
 * read through TaskController, and its group, vehicle, black box id and time range seed every
 * other report. onCreateView runs bindView, setupInstance, setupView and setupAdapter in that
 * order, because each step uses views or fields set by the one before. Taps on the bottom-sheet
 * links go to onClick(View), which rewrites the chosen report's filter and calls ReportService.
 * Taps on list rows go to onClick(View, int), which opens the map for that event.
 */
package th.co.ixnovik.swr.ui.report.status.harshacceleration.detail;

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
import th.co.ixnovik.swr.ui.report.status.harshacceleration.detail.adapter.ReportHarshAccelerationDetailAdapter;
import th.co.ixnovik.swr.utils.ItemClickListener;
import th.co.ixnovik.swr.utils.ReportService;
import th.co.ixnovik.swr.utils.TaskController;
import th.co.ixnovik.swr.utils.TimeController;

/**
 * Serves as its own listener twice: View.OnClickListener handles the report links in the bottom
 * sheet, and ItemClickListener receives row taps forwarded by the list adapter.
 */
public class ReportHarshAccelerationDetailFragment extends Fragment implements View.OnClickListener, ItemClickListener {

    /**
     * Host activity, set in onAttach. Every setup step and click handler reads or writes report
     * filters through it, so it must be set before onCreateView runs.
     */
    private MainActivity activity;
    /**
     * Created in setupInstance. It supplies the language id, the logged-in user, the display
     * settings and the event rows for the selected date.
     */
    private TaskController taskController;

    private RecyclerView recyclerView;

    private TextView tvGroup;
    private TextView tvVehicle;
    private TextView tvNumberOfEvent;

    /**
     * Its layout params are replaced in bindView so the content ends above the collapsed bottom
     * sheet.
     */
    private ConstraintLayout ConstraintMain;

    private LinearLayout layoutHead;
    private ConstraintLayout con_battery;
    private TextView tv_MoreReport,tv_TripReport,tv_DailyReport, tv_battery;
    private TextView tv_stop_report, tv_idle_report, tv_overspeed_report, tv_gps_lost_report, tv_pto_report;
    private TextView tv_harsh_acceleration_report, tv_harsh_break_report, tv_station_to_station_report;
    private TextView tv_in_station_report, tv_speed_graph_report, tv_fuel_graph_report;

    /**
     * Decides which localized date string becomes the toolbar title; read once from the user table
     * in setupInstance.
     */
    private String languageId;

    private BottomSheetBehavior bottomSheetBehavior;

    /**
     * Snapshot of the activity's filter taken in setupInstance. updateTextView, setupAdapter and
     * row taps use this reference, while onClick(View) and the toolbar title fetch the filter from
     * the activity again.
     */
    private ReportHarshAccelerationEvent.ReportHarshAccelerationEventFilter reportHarshAccelerationEventFilter;
    /**
     * Stays null when the selected date has no rows, because setupAdapter only builds it for a
     * non-empty list.
     */
    private ReportHarshAccelerationDetailAdapter adapter;

    /**
     * Tracks the sheet state last requested by the header toggle or forced by the drag handler. It
     * starts false, so the sheet begins collapsed in this bookkeeping.
     */
    boolean bottomSheetExpand = false;

    /**
     * Takes no arguments bundle; all input reaches the fragment through MainActivity's stored
     * filters.
     */
    public static ReportHarshAccelerationDetailFragment newInstance() {

        return new ReportHarshAccelerationDetailFragment();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast requires the host to be a MainActivity, otherwise it throws ClassCastException
        // when the fragment attaches.
        activity = (MainActivity) getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated with attachToRoot false, so the fragment manager attaches the returned view
        // itself.
        View view = inflater.inflate(R.layout.fragment_report_harsh_acceleration_detail, container, false);

        // Must run first: setupInstance attaches a listener to layoutHead, and the later steps
        // write into the text views and the RecyclerView found here.
        bindView(view);

        // Sets taskController, languageId and the filter snapshot, which setupView and
        // setupAdapter both depend on.
        setupInstance();

        setupView();

        // Runs after setupView so the RecyclerView already has its layout manager when the adapter
        // is attached.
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

    /**
     * Looks up every view, reserves room for the bottom sheet, wires the sheet callback and the
     * report links, and highlights the link for the report currently shown.
     */
    private void bindView(View view) {

        recyclerView = view.findViewById(R.id.recycler_view);
        tvGroup = view.findViewById(R.id.tv_group);
        tvVehicle = view.findViewById(R.id.tv_vehicle);
        tvNumberOfEvent = view.findViewById(R.id.tv_number_of_event);

        ConstraintMain = view.findViewById(R.id.ConstraintMain);
        tv_MoreReport = view.findViewById(R.id.tv_MoreReport);
        // Copies the existing params into CoordinatorLayout params so the width, height and other
        // margins are kept, and only the bottom margin changes.
        CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(ConstraintMain.getLayoutParams());
        // getDimension returns pixels as a float; the int cast drops any fraction. The margin
        // equals the sheet's half height, so the main content stops above the collapsed sheet.
        params.bottomMargin = (int) getResources().getDimension(R.dimen.halfbottom_sheet_height);
        ConstraintMain.setLayoutParams(params);

        View bottomSheet = view.findViewById(R.id.sheet_report);

        // BottomSheetBehavior.from throws IllegalArgumentException unless the sheet view is a
        // child of a CoordinatorLayout and has a BottomSheetBehavior set, so the layout must keep
        // that structure.
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Dragging is blocked; the sheet is toggled through the header instead
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    // Clearing the flag together with the forced collapse keeps the header toggle
                    // in step, so the next header tap expands the sheet.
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

        // The battery link is registered like the others even when setupView hides it; a hidden
        // view receives no taps.
        tv_battery.setOnClickListener(this);

        // Every link below dispatches to onClick(View) by its view id, so any new link also needs
        // a matching case there.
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

        // Marks the harsh-acceleration link as the active report; its case in onClick(View) does
        // nothing, so tapping it keeps the user on this screen.
        tv_harsh_acceleration_report.setBackground(getResources().getDrawable(R.drawable.selected_state));
    }

    /**
     * Toggles the sheet between collapsed and expanded from the header tap. The flag records the
     * state last requested here or forced by a drag, not the state the behavior reports. So the
     * first tap always expands.
     */
    private void setupStateBottomSheet(){

        if (bottomSheetExpand) {
            bottomSheetExpand = false;
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else {
            bottomSheetExpand = true;
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    /**
     * Needs activity from onAttach and layoutHead from bindView. It must run before setupView,
     * which reads taskController and languageId.
     */
    private void setupInstance() {

        taskController = new TaskController();
        languageId = taskController.getLanguageIdFromUserTable();

        reportHarshAccelerationEventFilter = activity.getReportHarshAccelerationEventFilter();

        // Header taps are the only way the sheet changes size, since drags are turned back to
        // collapsed in the callback.
        layoutHead.setOnClickListener(v ->
            setupStateBottomSheet()
        );

    }

    private void setupView() {

        // The user row supplies the login used to look up that user's display settings.
        User.UserTable userTable = taskController.getItemFromUserTable();

        List<DisplaySetting.DisplayUserSetting> displayUserSetting = taskController.tkDisplaySetting.getDisplayUserSetting(activity,userTable.getUserLogIn());

        // Only the first settings row is consulted. With no rows at all the battery link is
        // hidden. Otherwise it is hidden when that row's battery flag is false and keeps its
        // layout visibility when the flag is true.
        if(displayUserSetting.size()>0){
            if(!displayUserSetting.get(0).getBattery()){
                tv_battery.setVisibility(View.GONE);
            }
        }else{
            tv_battery.setVisibility(View.GONE);
        }

        // The title, the list setup and the header texts all come from the same filter and the
        // same date, so they describe one selection.
        updateToolbar();

        setRecyclerView();

        updateTextView();
    }

    private void updateToolbar() {
        String selectDateByLanguageId = getSelectDateByLanguageId();
        activity.setupTitleToolbar(selectDateByLanguageId);
    }

    /**
     * "th" selects the Thai date string; "en" and every other id fall back to the English one. The
     * switch throws NullPointerException if languageId is null, so the user table must return a
     * value.
     */
    private String getSelectDateByLanguageId() {

        String result;

        switch (languageId) {
            case "th":
                result = activity.getReportHarshAccelerationEventFilter().getSelectDateFormatThai();
                break;
            case "en":
                result = activity.getReportHarshAccelerationEventFilter().getSelectDateFormatEnglish();
                break;
            default:
                result = activity.getReportHarshAccelerationEventFilter().getSelectDateFormatEnglish();
                break;
        }

        return result;
    }

    private void setRecyclerView() {

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());

        // Fixed size tells the RecyclerView that adapter changes do not alter its own dimensions,
        // so it skips relaying itself out on each update.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(mLayoutManager);

    }


    private void updateTextView() {

        // Keeps only the first ten characters of the default date string as the lookup key. The
        // string must be at least ten characters long, or substring throws
        // StringIndexOutOfBoundsException. setupAdapter and row taps use the same cut, so all
        // three queries ask for the same date.
        String selectDate = reportHarshAccelerationEventFilter.getSelectDateFormatDefault().substring(0, 10);
        List<ReportHarshAccelerationEvent.ReportHarshAccelerationEventTable> allItemFromReportHarshAccelerationEventTableByDate = taskController.getAllItemFromReportHarshAccelerationEventTableByDate(selectDate);

        // Only counts above one take the plural string. A count of 2 gives the plural form, while
        // a count of 1 or 0 gives the singular form.
        String event = allItemFromReportHarshAccelerationEventTableByDate.size() > 1 ? getString(R.string.events) : getString(R.string.event);

        // Appends a comma to the group name; for example, a group named A is shown as "A," so it
        // reads as a prefix to the vehicle text beside it.
        tvGroup.setText(String.format("%s%s", reportHarshAccelerationEventFilter.getGroupName(), ","));
        tvVehicle.setText(reportHarshAccelerationEventFilter.getVehicleName());
        // Shows the row count followed by the chosen word, for example "3" and the plural string
        // separated by one space.
        tvNumberOfEvent.setText(String.format("%s %s", allItemFromReportHarshAccelerationEventTableByDate.size(), event));
    }

    /**
     * Builds the list from the rows for the selected date and routes row taps back to this
     * fragment through the item click listener.
     */
    private void setupAdapter() {

        String selectDateFormatDefault = reportHarshAccelerationEventFilter.getSelectDateFormatDefault().substring(0, 10);

        List<ReportHarshAccelerationEvent.ReportHarshAccelerationEventTable> itemFromReportHarshAccelerationEventTableList = taskController.getAllItemFromReportHarshAccelerationEventTableByDate(selectDateFormatDefault);

        // When the date has no rows, no adapter is attached and the list stays empty; the header
        // count still shows 0.
        if (!itemFromReportHarshAccelerationEventTableList.isEmpty()) {
            adapter = new ReportHarshAccelerationDetailAdapter(this, itemFromReportHarshAccelerationEventTableList);
            adapter.notifyDataSetChanged();
            recyclerView.setAdapter(adapter);
            // Routes row taps to onClick(View, int), which re-queries the same date and indexes
            // that result by the tapped position.
            adapter.setItemClickListener(this);

        }
    }

    /**
     * Each handled link reads the current harsh-acceleration filter from the activity and writes
     * its group, vehicle, black box id and time range into the target report's own filter. It
     * stores that filter back on the activity and then asks ReportService to load the report.
     * Which extra fields are carried over depends on the report, as noted per case.
     */
    @Override
    public void onClick(View view) {


        ReportHarshAccelerationEvent.ReportHarshAccelerationEventFilter reportFilter = activity.getReportHarshAccelerationEventFilter();

        Calendar dateTime = Calendar.getInstance();

        int viewID = view.getId();

        switch (viewID) {
            case R.id.tv_TripReport:

                // The trip filter uses its own setter names. The one black box id goes into both
                // the service-request field and the record field, and the vehicle name becomes the
                // truck name.
                ReportTripEvent.ReportTripEventFilter reportTripEventFilter = activity.getReportTripEventFilter();
                reportTripEventFilter.setGroupId(reportFilter.getGroupId());
                reportTripEventFilter.setGroupName(reportFilter.getGroupName());
                reportTripEventFilter.setBlackBoxIdForServiceRequest(reportFilter.getBlackBoxId());
                reportTripEventFilter.setTruckNameOnFilter(reportFilter.getVehicleName());
                reportTripEventFilter.setStartDateTimeUnixEpoch(reportFilter.getStartDateTimeUnixEpoch());
                reportTripEventFilter.setEndDateTimeUnixEpoch(reportFilter.getEndDateTimeUnixEpoch());
                reportTripEventFilter.setBlackBoxIdForRecord(reportFilter.getBlackBoxId());

                activity.setReportTripEventFilter(reportTripEventFilter);

                // Unlike the other cases, the trip link also replaces the activity's selected
                // vehicle with one built from the group and black box id just copied.
                SelectVehicleItem newSelectVehicleItem = new SelectVehicleItem("filter", reportTripEventFilter.getGroupId(), reportTripEventFilter.getBlackBoxIdForServiceRequest());

                activity.setSelectVehicleItem(newSelectVehicleItem);

                ReportService.callServiceReportTrip(activity, getContext(), reportTripEventFilter);

                break;
            case R.id.tv_DailyReport:

                ReportDailyEvent.ReportDailyEventFilter reportDailyEventFilter = activity.getReportDailyEventFilter();
                reportDailyEventFilter.setGroupId(reportFilter.getGroupId());
                reportDailyEventFilter.setGroupName(reportFilter.getGroupName());
                reportDailyEventFilter.setBlackBoxId(reportFilter.getBlackBoxId());
                reportDailyEventFilter.setVehicleName(reportFilter.getVehicleName());
                reportDailyEventFilter.setStartDateTimeUnixEpoch(reportFilter.getStartDateTimeUnixEpoch());
                reportDailyEventFilter.setEndDateTimeUnixEpoch(reportFilter.getEndDateTimeUnixEpoch());
                // Daily, stop, idle, overspeed, GPS-lost, PTO and harsh-break reports copy the
                // three ready-made date strings as they are. Station-to-station, in-station,
                // speed-graph and fuel-graph reports copy none of them.
                reportDailyEventFilter.setSelectDateFormatDefault(reportFilter.getSelectDateFormatDefault());
                reportDailyEventFilter.setSelectDateFormatThai(reportFilter.getSelectDateFormatThai());
                reportDailyEventFilter.setSelectDateFormatEnglish(reportFilter.getSelectDateFormatEnglish());

                activity.setReportDailyEventFilter(reportDailyEventFilter);

                ReportService.callServiceReportDaily(activity, getContext(), reportDailyEventFilter);

                break;
            case R.id.tv_stop_report:

                ReportStopEvent.ReportStopEventFilter reportStopEventFilter = activity.getReportStopEventFilter();
                reportStopEventFilter.setGroupId(reportFilter.getGroupId());
                reportStopEventFilter.setGroupName(reportFilter.getGroupName());
                reportStopEventFilter.setBlackBoxId(reportFilter.getBlackBoxId());
                reportStopEventFilter.setVehicleName(reportFilter.getVehicleName());
                reportStopEventFilter.setStartDateTimeUnixEpoch(reportFilter.getStartDateTimeUnixEpoch());
                reportStopEventFilter.setEndDateTimeUnixEpoch(reportFilter.getEndDateTimeUnixEpoch());
                // Stop, idle and overspeed filters also reset their condition to the same fixed
                // value, replacing whatever condition that filter held from an earlier visit.
                reportStopEventFilter.setCondition("0");
                reportStopEventFilter.setSelectDateFormatDefault(reportFilter.getSelectDateFormatDefault());
                reportStopEventFilter.setSelectDateFormatThai(reportFilter.getSelectDateFormatThai());
                reportStopEventFilter.setSelectDateFormatEnglish(reportFilter.getSelectDateFormatEnglish());

                activity.setReportStopEventFilter(reportStopEventFilter);

                ReportService.callServiceReportStop(activity, getContext(), reportStopEventFilter);

                break;
            case R.id.tv_idle_report:

                ReportIdleEvent.ReportIdleEventFilter reportIdleEventFilter = activity.getReportIdleEventFilter();
                reportIdleEventFilter.setGroupId(reportFilter.getGroupId());
                reportIdleEventFilter.setGroupName(reportFilter.getGroupName());
                reportIdleEventFilter.setBlackBoxId(reportFilter.getBlackBoxId());
                reportIdleEventFilter.setVehicleName(reportFilter.getVehicleName());
                reportIdleEventFilter.setStartDateTimeUnixEpoch(reportFilter.getStartDateTimeUnixEpoch());
                reportIdleEventFilter.setEndDateTimeUnixEpoch(reportFilter.getEndDateTimeUnixEpoch());
                reportIdleEventFilter.setCondition("0");
                reportIdleEventFilter.setSelectDateFormatDefault(reportFilter.getSelectDateFormatDefault());
                reportIdleEventFilter.setSelectDateFormatThai(reportFilter.getSelectDateFormatThai());
                reportIdleEventFilter.setSelectDateFormatEnglish(reportFilter.getSelectDateFormatEnglish());

                activity.setReportIdleEventFilter(reportIdleEventFilter);

                ReportService.callServiceReportIdle(activity, getContext(), reportIdleEventFilter);

                break;
            case R.id.tv_overspeed_report:

                ReportOverspeedEvent.ReportOverspeedEventFilter reportOverspeedEventFilter = activity.getReportOverspeedEventFilter();
                reportOverspeedEventFilter.setGroupId(reportFilter.getGroupId());
                reportOverspeedEventFilter.setGroupName(reportFilter.getGroupName());
                reportOverspeedEventFilter.setBlackBoxId(reportFilter.getBlackBoxId());
                reportOverspeedEventFilter.setVehicleName(reportFilter.getVehicleName());
                reportOverspeedEventFilter.setStartDateTimeUnixEpoch(reportFilter.getStartDateTimeUnixEpoch());
                reportOverspeedEventFilter.setEndDateTimeUnixEpoch(reportFilter.getEndDateTimeUnixEpoch());
                reportOverspeedEventFilter.setCondition("0");
                reportOverspeedEventFilter.setSelectDateFormatDefault(reportFilter.getSelectDateFormatDefault());
                reportOverspeedEventFilter.setSelectDateFormatThai(reportFilter.getSelectDateFormatThai());
                reportOverspeedEventFilter.setSelectDateFormatEnglish(reportFilter.getSelectDateFormatEnglish());

                activity.setReportOverspeedEventFilter(reportOverspeedEventFilter);

                ReportService.callServiceReportOverspeed(activity, getContext(), reportOverspeedEventFilter);

                break;
            case R.id.tv_gps_lost_report:

                ReportGpsLostEvent.ReportGpsLostEventFilter reportGpsLostEventFilter = activity.getReportGpsLostEventFilter();
                reportGpsLostEventFilter.setGroupId(reportFilter.getGroupId());
                reportGpsLostEventFilter.setGroupName(reportFilter.getGroupName());
                reportGpsLostEventFilter.setBlackBoxId(reportFilter.getBlackBoxId());
                reportGpsLostEventFilter.setVehicleName(reportFilter.getVehicleName());
                reportGpsLostEventFilter.setStartDateTimeUnixEpoch(reportFilter.getStartDateTimeUnixEpoch());
                reportGpsLostEventFilter.setEndDateTimeUnixEpoch(reportFilter.getEndDateTimeUnixEpoch());
                reportGpsLostEventFilter.setSelectDateFormatDefault(reportFilter.getSelectDateFormatDefault());
                reportGpsLostEventFilter.setSelectDateFormatThai(reportFilter.getSelectDateFormatThai());
                reportGpsLostEventFilter.setSelectDateFormatEnglish(reportFilter.getSelectDateFormatEnglish());

                activity.setReportGpsLostEventFilter(reportGpsLostEventFilter);

                ReportService.callServiceReportGpsLost(activity, getContext(), reportGpsLostEventFilter);

                break;
            case R.id.tv_pto_report:

                ReportPtoEvent.ReportPtoEventFilter reportPtoEventFilter = activity.getReportPtoEventFilter();
                reportPtoEventFilter.setGroupId(reportFilter.getGroupId());
                reportPtoEventFilter.setGroupName(reportFilter.getGroupName());
                reportPtoEventFilter.setBlackBoxId(reportFilter.getBlackBoxId());
                reportPtoEventFilter.setVehicleName(reportFilter.getVehicleName());
                reportPtoEventFilter.setStartDateTimeUnixEpoch(reportFilter.getStartDateTimeUnixEpoch());
                reportPtoEventFilter.setEndDateTimeUnixEpoch(reportFilter.getEndDateTimeUnixEpoch());
                reportPtoEventFilter.setSelectDateFormatDefault(reportFilter.getSelectDateFormatDefault());
                reportPtoEventFilter.setSelectDateFormatThai(reportFilter.getSelectDateFormatThai());
                reportPtoEventFilter.setSelectDateFormatEnglish(reportFilter.getSelectDateFormatEnglish());

                activity.setReportPtoEventFilter(reportPtoEventFilter);

                ReportService.callServiceReportPto(activity, getContext(), reportPtoEventFilter);

                break;
            case R.id.tv_harsh_acceleration_report:

                // This is the report already on screen, so the tap is ignored and no service call
                // is made.
                break;
            case R.id.tv_harsh_break_report:

                ReportHarshBreakEvent.ReportHarshBreakEventFilter reportHarshBreakEventFilter = activity.getReportHarshBreakEventFilter();
                reportHarshBreakEventFilter.setGroupId(reportFilter.getGroupId());
                reportHarshBreakEventFilter.setGroupName(reportFilter.getGroupName());
                reportHarshBreakEventFilter.setBlackBoxId(reportFilter.getBlackBoxId());
                reportHarshBreakEventFilter.setVehicleName(reportFilter.getVehicleName());
                reportHarshBreakEventFilter.setStartDateTimeUnixEpoch(reportFilter.getStartDateTimeUnixEpoch());
                reportHarshBreakEventFilter.setEndDateTimeUnixEpoch(reportFilter.getEndDateTimeUnixEpoch());
                reportHarshBreakEventFilter.setSelectDateFormatDefault(reportFilter.getSelectDateFormatDefault());
                reportHarshBreakEventFilter.setSelectDateFormatThai(reportFilter.getSelectDateFormatThai());
                reportHarshBreakEventFilter.setSelectDateFormatEnglish(reportFilter.getSelectDateFormatEnglish());

                activity.setReportHarshBreakEventFilter(reportHarshBreakEventFilter);

                ReportService.callServiceReportHb(activity, getContext(), reportHarshBreakEventFilter);

                break;
            case R.id.tv_station_to_station_report:

                ReportStationToStationEvent.ReportStationToStationEventFilter reportStationToStationEventFilter = activity.getReportStationToStationEventFilter();
                reportStationToStationEventFilter.setGroupId(reportFilter.getGroupId());
                reportStationToStationEventFilter.setGroupName(reportFilter.getGroupName());
                reportStationToStationEventFilter.setBlackBoxId(reportFilter.getBlackBoxId());
                reportStationToStationEventFilter.setVehicleName(reportFilter.getVehicleName());
                reportStationToStationEventFilter.setStartDateTimeUnixEpoch(reportFilter.getStartDateTimeUnixEpoch());
                reportStationToStationEventFilter.setEndDateTimeUnixEpoch(reportFilter.getEndDateTimeUnixEpoch());

                activity.setReportStationToStationEventFilter(reportStationToStationEventFilter);

                ReportService.callServiceReportStationToStation(activity, getContext(), reportStationToStationEventFilter);

                break;
            case R.id.tv_in_station_report:

                ReportInStationEvent.ReportInStationEventFilter reportInStationEventFilter = activity.getReportInStationEventFilter();
                reportInStationEventFilter.setGroupId(reportFilter.getGroupId());
                reportInStationEventFilter.setGroupName(reportFilter.getGroupName());
                reportInStationEventFilter.setBlackBoxId(reportFilter.getBlackBoxId());
                reportInStationEventFilter.setVehicleName(reportFilter.getVehicleName());
                reportInStationEventFilter.setStartDateTimeUnixEpoch(reportFilter.getStartDateTimeUnixEpoch());
                reportInStationEventFilter.setEndDateTimeUnixEpoch(reportFilter.getEndDateTimeUnixEpoch());
                // Both station selections reset to "all", with the localized labels for all
                // station types and all stations, replacing any station choice left on this
                // filter.
                reportInStationEventFilter.setStationTypeId("all");
                reportInStationEventFilter.setStationId("all");
                reportInStationEventFilter.setStationTypeName(getString(R.string.all_station_types));
                reportInStationEventFilter.setStationName(getString(R.string.all_stations));

                activity.setReportInStationEventFilter(reportInStationEventFilter);

                ReportService.callServiceReportInStation(activity, getContext(), reportInStationEventFilter);

                break;
            case R.id.tv_speed_graph_report:

                ReportSpeedGraphEvent.ReportSpeedGraphEventFilter reportSpeedGraphEventFilter = activity.getReportSpeedGraphEventFilter();
                reportSpeedGraphEventFilter.setGroupId(reportFilter.getGroupId());
                reportSpeedGraphEventFilter.setGroupName(reportFilter.getGroupName());
                reportSpeedGraphEventFilter.setBlackBoxId(reportFilter.getBlackBoxId());
                reportSpeedGraphEventFilter.setVehicleName(reportFilter.getVehicleName());
                reportSpeedGraphEventFilter.setStartDateTimeUnixEpoch(reportFilter.getStartDateTimeUnixEpoch());
                reportSpeedGraphEventFilter.setEndDateTimeUnixEpoch(reportFilter.getEndDateTimeUnixEpoch());

                activity.setReportSpeedGraphEventFilter(reportSpeedGraphEventFilter);

                ReportService.callServiceReportSpeedGraph(activity, getContext(), reportSpeedGraphEventFilter);

                break;
            case R.id.tv_fuel_graph_report:

                ReportFuelGraphEvent.ReportFuelGraphEventFilter reportFuelGraphEventFilter = activity.getReportFuelGraphEventFilter();
                reportFuelGraphEventFilter.setGroupId(reportFilter.getGroupId());
                reportFuelGraphEventFilter.setGroupName(reportFilter.getGroupName());
                reportFuelGraphEventFilter.setBlackBoxId(reportFilter.getBlackBoxId());
                reportFuelGraphEventFilter.setVehicleName(reportFilter.getVehicleName());
                reportFuelGraphEventFilter.setStartDateTimeUnixEpoch(reportFilter.getStartDateTimeUnixEpoch());
                reportFuelGraphEventFilter.setEndDateTimeUnixEpoch(reportFilter.getEndDateTimeUnixEpoch());

                activity.setReportFuelGraphEventFilter(reportFuelGraphEventFilter);

                ReportService.callServiceReportFuelGraph(activity, getContext(), reportFuelGraphEventFilter);

                break;

            case R.id.tv_battery:

                HistoryEvent.BatteryReportFilter batteryReportFilter = activity.getBatteryReportFilter();
                batteryReportFilter.setGroupId(reportFilter.getGroupId());
                batteryReportFilter.setGroupName(reportFilter.getGroupName());
                batteryReportFilter.setBlackBoxId(reportFilter.getBlackBoxId());
                batteryReportFilter.setVehicleName(reportFilter.getVehicleName());
                batteryReportFilter.setStartDateTimeUnixEpoch(reportFilter.getStartDateTimeUnixEpoch());
                batteryReportFilter.setEndDateTimeUnixEpoch(reportFilter.getEndDateTimeUnixEpoch());

                // The battery report rebuilds its three date strings from the start epoch through
                // TimeController for the "default", "th" and "en" forms, instead of copying the
                // stored strings.
                batteryReportFilter.setSelectDateFormatDefault(TimeController.unixEpochToDateTimeByLanguageId("default", reportFilter.getStartDateTimeUnixEpoch()));
                batteryReportFilter.setSelectDateFormatThai(TimeController.unixEpochToDateTimeByLanguageId("th", reportFilter.getStartDateTimeUnixEpoch()));
                batteryReportFilter.setSelectDateFormatEnglish(TimeController.unixEpochToDateTimeByLanguageId("en", reportFilter.getStartDateTimeUnixEpoch()));

                activity.setBatteryReportFilter(batteryReportFilter);

                ReportService.callServiceReportBattery(activity, getContext(), batteryReportFilter);

                break;

            // Ids without a case are ignored.
            default:
                break;
        }
    }

    /**
     * Row taps: group, group name and vehicle name come from the filter snapshot, while black box
     * id, event id, status, start and end coordinates, and start and end times come from the
     * tapped row.
     */
    @Override
    public void onClick(View view, int position) {

        String selectDate = reportHarshAccelerationEventFilter.getSelectDateFormatDefault().substring(0, 10);

        // The rows are queried again rather than taken from the adapter. The position only matches
        // if this query returns the same rows in the same order as when the adapter was built; a
        // shorter result makes get throw IndexOutOfBoundsException.
        List<ReportHarshAccelerationEvent.ReportHarshAccelerationEventTable> itemFromReportHarshAccelerationEventTableList = taskController.getAllItemFromReportHarshAccelerationEventTableByDate(selectDate);

        ReportMap.ReportMapSelect reportMapSelect = new ReportMap.ReportMapSelect();
        reportMapSelect.setGroupId(reportHarshAccelerationEventFilter.getGroupId());
        reportMapSelect.setGroupName(reportHarshAccelerationEventFilter.getGroupName());
        reportMapSelect.setVehicleName(reportHarshAccelerationEventFilter.getVehicleName());
        reportMapSelect.setBlackBoxId(itemFromReportHarshAccelerationEventTableList.get(position).getBlackBoxId());
        reportMapSelect.setEventId(itemFromReportHarshAccelerationEventTableList.get(position).getEventId());
        reportMapSelect.setStatusId(itemFromReportHarshAccelerationEventTableList.get(position).getStatusId());
        reportMapSelect.setStartLatitude(itemFromReportHarshAccelerationEventTableList.get(position).getStartLatitude());
        reportMapSelect.setStartLongitude(itemFromReportHarshAccelerationEventTableList.get(position).getStartLongitude());
        reportMapSelect.setEndLatitude(itemFromReportHarshAccelerationEventTableList.get(position).getEndLatitude());
        reportMapSelect.setEndLongitude(itemFromReportHarshAccelerationEventTableList.get(position).getEndLongitude());
        reportMapSelect.setStartDateTimeFormatDefault(itemFromReportHarshAccelerationEventTableList.get(position).getStartDateTimeFormatDefault());
        reportMapSelect.setEndDateTimeFormatDefault(itemFromReportHarshAccelerationEventTableList.get(position).getEndDateTimeFormatDefault());

        // Hands the assembled selection to the activity, which switches to the map fragment for
        // this single event.
        activity.toReportMapFragment(8, reportMapSelect);
    }
}
