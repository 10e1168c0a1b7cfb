/*
 * Shows the speed graph report screen: a three-tab pager of speed, analog 1 and analog 2 graph
 * pages, with a bottom sheet listing the other reports the user can jump to. onCreateView binds
 * the views, creates the page adapter and wires the sheet header, then applies the user's battery
 * display setting and attaches the pager and tabs. That order matters because each step uses
 * fields the step before it set. Tapping a report entry copies the group, vehicle and time range
 * from the speed graph filter held by MainActivity into that report's filter on the activity, then
 * hands it to ReportService. Whether the sheet is open is tracked in bottomSheetExpand, which the
 * header toggles and a snapped-back drag resets.
 */
package th.co.ixnovik.swr.ui.report.graph.speedgraph.event;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;

import java.util.Calendar;
import java.util.List;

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
import th.co.ixnovik.swr.ui.main.MainActivity;
import th.co.ixnovik.swr.ui.report.graph.speedgraph.event.type.Analog1GraphFragment;
import th.co.ixnovik.swr.ui.report.graph.speedgraph.event.type.Analog2GraphFragment;
import th.co.ixnovik.swr.ui.report.graph.speedgraph.event.type.SpeedGraphFragment;
import th.co.ixnovik.swr.utils.ReportService;
import th.co.ixnovik.swr.utils.TaskController;
import th.co.ixnovik.swr.utils.TimeController;

/**
 * Serves as the click listener for every report entry in the sheet, and onClick tells them apart
 * by view id.
 */
public class ReportSpeedGraphTypeFragment extends Fragment implements View.OnClickListener{
    /**
     * Number of graph pages. getCount returns it and setupViewPager derives the off-screen limit
     * from it, so adding a page also needs a matching case in getItem and in getPageTitle.
     */
    private static final int PAGE_NUMBER = 3;
    /**
     * Taken from the sheet view in bindView, and set to collapsed or expanded both by the drag
     * callback and by setupStateBottomSheet.
     */
    private BottomSheetBehavior bottomSheetBehavior;
    /**
     * Cast from the host in onAttach, so hosting this fragment in any other activity type throws
     * ClassCastException there. Every report filter read or written by onClick lives on this
     * object.
     */
    private MainActivity activity;
    /**
     * Header row of the sheet. setupInstance attaches the open/close toggle to it, so it must
     * already be bound by bindView.
     */
    private LinearLayout layoutHead;
    /**
     * Report entries in the sheet. bindView binds each one and points its clicks at onClick.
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
    /**
     * Entry for this same report. bindView gives it the selected background, and onClick has no
     * case for it, so tapping it does nothing.
     */
    private TextView tv_speed_graph_report;
    private TextView tv_fuel_graph_report;
    /**
     * Hidden by setupView unless the logged-in user's first display setting enables the battery.
     */
    private TextView tv_battery;
    private TextView tv_MoreReport;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Main content above the sheet. bindView replaces its layout params to add a bottom margin.
     */
    private ConstraintLayout ConstraintMain;
    /**
     * Created in setupInstance and handed to the pager in setupViewPager, so it must exist before
     * setupView runs.
     */
    private FragmentPageAdapter adapter;

    /**
     * Starts false, which assumes the sheet first appears collapsed. setupStateBottomSheet flips
     * it, and a drag clears it.
     */
    boolean bottomSheetExpand = false;

    /**
     * Takes no arguments, because everything the screen shows is read from MainActivity and the
     * stored user settings.
     */
    public static ReportSpeedGraphTypeFragment newInstance() {
        return new ReportSpeedGraphTypeFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the whole attachment, because onCreateView and every click handler call into
        // the activity through this field.
        activity = (MainActivity) getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // The view is returned without being attached (false), so the fragment manager adds it to
        // the container.
        View view = inflater.inflate(R.layout.fragment_report_speed_graph_type, container, false);
        // Must run first, because setupInstance and setupView both use the views it binds.
        bindView(view);
        // Runs before setupView because setupViewPager needs the adapter created here.
        setupInstance();
        setupView();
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

    private void bindView(View view) {
        tabLayout = view.findViewById(R.id.tabs);
        viewPager = view.findViewById(R.id.view_pager);
        ConstraintMain = view.findViewById(R.id.ConstraintMain);
        tv_MoreReport = view.findViewById(R.id.tv_MoreReport);

        // The new params take the width and height of the current ones, then get a bottom margin
        // equal to the halfbottom_sheet_height dimension, so the main content stops that far above
        // the coordinator's bottom edge.
        CoordinatorLayout.LayoutParams layoutParams = new CoordinatorLayout.LayoutParams(ConstraintMain.getLayoutParams());
        layoutParams.bottomMargin = (int) getResources().getDimension(R.dimen.halfbottom_sheet_height);
        ConstraintMain.setLayoutParams(layoutParams);
        View bottomSheet = view.findViewById(R.id.sheet_report);
        // BottomSheetBehavior.from throws IllegalArgumentException unless sheet_report is a
        // CoordinatorLayout child whose params carry a BottomSheetBehavior.
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            // Left empty because the callback type requires it; slide progress is not used.
            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }

            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Dragging is not allowed; the sheet is only toggled through the header.
                switch (newState) {
                    // Any drag is sent straight back to collapsed, and bottomSheetExpand is
                    // cleared to match.
                    case BottomSheetBehavior.STATE_DRAGGING:
                        bottomSheetExpand = false;
                        // Setting the state from inside the callback brings the callback back with
                        // a non-dragging state, which the switch ignores, so this does not loop.
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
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

        // Every entry is wired here, including the battery one that setupView may hide afterwards.
        // A hidden view receives no taps, so its case in onClick simply goes unused.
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
        // Marks the speed graph entry as the report currently on screen. The other entries keep
        // whatever background the layout gives them.
        tv_speed_graph_report.setBackground(getResources().getDrawable(R.drawable.selected_state));
    }

    /**
     * Chooses the new state from bottomSheetExpand alone, not from the behavior's own state.
     * Starting from false, the first header tap expands the sheet and the second collapses it
     * again.
     */
    private void setupStateBottomSheet() {
        if (this.bottomSheetExpand) {
            this.bottomSheetExpand = false;
            this.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else {
            this.bottomSheetExpand = true;
            this.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    private void setupInstance() {
        // hideBar is called with false every time the view is created.
        activity.hideBar(false);
        // Uses the child fragment manager, so the graph pages belong to this fragment and are
        // removed along with it.
        this.adapter = new FragmentPageAdapter(getChildFragmentManager());
        // The lambda captures this fragment, so each header tap runs setupStateBottomSheet against
        // the current flag and behavior.
        this.layoutHead.setOnClickListener(v -> setupStateBottomSheet());
    }

    private void setupView() {
        // Reads the logged-in user from the user table, then loads that user's display settings
        // through the controller's tkDisplaySetting.
        TaskController taskController = new TaskController();
        User.UserTable userTable = taskController.getItemFromUserTable();
        List<DisplaySetting.DisplayUserSetting> settingList = taskController.tkDisplaySetting.getDisplayUserSetting(activity, userTable.getUserLogIn());
        // Only the first setting in the list is checked. An empty list also hides the battery
        // entry, so the entry shows only when a setting exists and its battery flag is true.
        if (settingList.size() > 0) {
            if (!settingList.get(0).getBattery()) {
                tv_battery.setVisibility(View.GONE);
            }
        }else{
            tv_battery.setVisibility(View.GONE);
        }

        // The pager must get its adapter before the tabs are set up, because setupWithViewPager
        // builds the tabs from the adapter's count and page titles.
        updateToolbar();
        setupViewPager();
        setupTabLayout();
    }

    private void updateToolbar() {
        activity.setupTitleToolbar(this.getString(R.string.speed_graph_report));
    }


    private void setupViewPager() {
        viewPager.setAdapter(adapter);
        // With 3 pages the limit is 3 - 1 = 2, so once created, every page stays alive while
        // switching tabs rather than being destroyed and rebuilt.
        viewPager.setOffscreenPageLimit(adapter.getCount() - 1);
    }

    private void setupTabLayout() {
        // Links tab selection and page swipes both ways, and creates one tab per adapter page
        // using getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void onClick(View view) {
        // Fetched once before the switch; it is the single source every branch copies from.
        ReportSpeedGraphEvent.ReportSpeedGraphEventFilter reportSpeedGraphEventFilter = activity.getReportSpeedGraphEventFilter();
        Calendar calendar = Calendar.getInstance();
        switch (view.getId()){
            case R.id.tv_DailyReport:
                ReportDailyEvent.ReportDailyEventFilter reportDailyEventFilter = activity.getReportDailyEventFilter();
                reportDailyEventFilter.setGroupId(reportSpeedGraphEventFilter.getGroupId());
                reportDailyEventFilter.setGroupName(reportSpeedGraphEventFilter.getGroupName());
                reportDailyEventFilter.setBlackBoxId(reportSpeedGraphEventFilter.getBlackBoxId());
                reportDailyEventFilter.setVehicleName(reportSpeedGraphEventFilter.getVehicleName());
                reportDailyEventFilter.setStartDateTimeUnixEpoch(reportSpeedGraphEventFilter.getStartDateTimeUnixEpoch());
                reportDailyEventFilter.setEndDateTimeUnixEpoch(reportSpeedGraphEventFilter.getEndDateTimeUnixEpoch());
                // The three display strings are all built from the start epoch only, formatted for
                // the "default", "th" and "en" language ids, and the end epoch is never formatted.
                reportDailyEventFilter.setSelectDateFormatDefault(TimeController.unixEpochToDateTimeByLanguageId("default",reportSpeedGraphEventFilter.getStartDateTimeUnixEpoch()));
                reportDailyEventFilter.setSelectDateFormatThai(TimeController.unixEpochToDateTimeByLanguageId("th",reportSpeedGraphEventFilter.getStartDateTimeUnixEpoch()));
                reportDailyEventFilter.setSelectDateFormatEnglish(TimeController.unixEpochToDateTimeByLanguageId("en",reportSpeedGraphEventFilter.getStartDateTimeUnixEpoch()));
                activity.setReportDailyEventFilter(reportDailyEventFilter);
                ReportService.callServiceReportDaily(activity, getContext(), reportDailyEventFilter);
                break;
            case R.id.tv_TripReport:
                ReportTripEvent.ReportTripEventFilter reportTripEventFilter = activity.getReportTripEventFilter();
                reportTripEventFilter.setGroupId(reportSpeedGraphEventFilter.getGroupId());
                reportTripEventFilter.setGroupName(reportSpeedGraphEventFilter.getGroupName());
                // The trip filter stores the black box id twice: once here for the service request
                // and once below for the record.
                reportTripEventFilter.setBlackBoxIdForServiceRequest(reportSpeedGraphEventFilter.getBlackBoxId());
                reportTripEventFilter.setTruckNameOnFilter(reportSpeedGraphEventFilter.getVehicleName());
                reportTripEventFilter.setStartDateTimeUnixEpoch(reportSpeedGraphEventFilter.getStartDateTimeUnixEpoch());
                reportTripEventFilter.setEndDateTimeUnixEpoch(reportSpeedGraphEventFilter.getEndDateTimeUnixEpoch());
                reportTripEventFilter.setBlackBoxIdForRecord(reportSpeedGraphEventFilter.getBlackBoxId());
                activity.setReportTripEventFilter(reportTripEventFilter);
                // Also stores the group and black box on the activity as its selected vehicle
                // item, a step only the trip branch performs.
                SelectVehicleItem selectVehicleItem = new SelectVehicleItem("filter", reportTripEventFilter.getGroupId(), reportTripEventFilter.getBlackBoxIdForServiceRequest());
                activity.setSelectVehicleItem(selectVehicleItem);
                ReportService.callServiceReportTrip(activity, getContext(), reportTripEventFilter);
                break;
            case R.id.tv_battery:
                // The battery filter comes from HistoryEvent rather than its own report model, but
                // it is filled the same way as the daily filter.
                HistoryEvent.BatteryReportFilter batteryReportFilter = activity.getBatteryReportFilter();
                batteryReportFilter.setGroupId(reportSpeedGraphEventFilter.getGroupId());
                batteryReportFilter.setGroupName(reportSpeedGraphEventFilter.getGroupName());
                batteryReportFilter.setBlackBoxId(reportSpeedGraphEventFilter.getBlackBoxId());
                batteryReportFilter.setVehicleName(reportSpeedGraphEventFilter.getVehicleName());
                batteryReportFilter.setStartDateTimeUnixEpoch(reportSpeedGraphEventFilter.getStartDateTimeUnixEpoch());
                batteryReportFilter.setEndDateTimeUnixEpoch(reportSpeedGraphEventFilter.getEndDateTimeUnixEpoch());
                batteryReportFilter.setSelectDateFormatDefault(TimeController.unixEpochToDateTimeByLanguageId("default",reportSpeedGraphEventFilter.getStartDateTimeUnixEpoch()));
                batteryReportFilter.setSelectDateFormatThai(TimeController.unixEpochToDateTimeByLanguageId("th",reportSpeedGraphEventFilter.getStartDateTimeUnixEpoch()));
                batteryReportFilter.setSelectDateFormatEnglish(TimeController.unixEpochToDateTimeByLanguageId("en",reportSpeedGraphEventFilter.getStartDateTimeUnixEpoch()));
                activity.setBatteryReportFilter(batteryReportFilter);
                ReportService.callServiceReportBattery(activity, getContext(), batteryReportFilter);
                break;
            case R.id.tv_station_to_station_report:
                // Copies only group, vehicle and time range, and sets none of the formatted date
                // strings.
                ReportStationToStationEvent.ReportStationToStationEventFilter reportStationToStationEventFilter = activity.getReportStationToStationEventFilter();
                reportStationToStationEventFilter.setGroupId(reportSpeedGraphEventFilter.getGroupId());
                reportStationToStationEventFilter.setGroupName(reportSpeedGraphEventFilter.getGroupName());
                reportStationToStationEventFilter.setBlackBoxId(reportSpeedGraphEventFilter.getBlackBoxId());
                reportStationToStationEventFilter.setVehicleName(reportSpeedGraphEventFilter.getVehicleName());
                reportStationToStationEventFilter.setStartDateTimeUnixEpoch(reportSpeedGraphEventFilter.getStartDateTimeUnixEpoch());
                reportStationToStationEventFilter.setEndDateTimeUnixEpoch(reportSpeedGraphEventFilter.getEndDateTimeUnixEpoch());
                activity.setReportStationToStationEventFilter(reportStationToStationEventFilter);
                ReportService.callServiceReportStationToStation(activity, getContext(), reportStationToStationEventFilter);
                break;
            case R.id.tv_in_station_report:
                ReportInStationEvent.ReportInStationEventFilter reportInStationEventFilter = activity.getReportInStationEventFilter();
                reportInStationEventFilter.setGroupId(reportSpeedGraphEventFilter.getGroupId());
                reportInStationEventFilter.setGroupName(reportSpeedGraphEventFilter.getGroupName());
                reportInStationEventFilter.setBlackBoxId(reportSpeedGraphEventFilter.getBlackBoxId());
                reportInStationEventFilter.setVehicleName(reportSpeedGraphEventFilter.getVehicleName());
                reportInStationEventFilter.setStartDateTimeUnixEpoch(reportSpeedGraphEventFilter.getStartDateTimeUnixEpoch());
                reportInStationEventFilter.setEndDateTimeUnixEpoch(reportSpeedGraphEventFilter.getEndDateTimeUnixEpoch());
                // Resets station type and station to "all", with localized labels. The in-station
                // report therefore always opens across every station, whatever was chosen on that
                // report before.
                reportInStationEventFilter.setStationTypeId("all");
                reportInStationEventFilter.setStationId("all");
                reportInStationEventFilter.setStationTypeName(getString(R.string.all_station_types));
                reportInStationEventFilter.setStationName(getString(R.string.all_stations));
                activity.setReportInStationEventFilter(reportInStationEventFilter);
                ReportService.callServiceReportInStation(activity, getContext(), reportInStationEventFilter);
                break;
            case R.id.tv_stop_report:
                ReportStopEvent.ReportStopEventFilter reportStopEventFilter = activity.getReportStopEventFilter();
                reportStopEventFilter.setGroupId(reportSpeedGraphEventFilter.getGroupId());
                reportStopEventFilter.setGroupName(reportSpeedGraphEventFilter.getGroupName());
                reportStopEventFilter.setBlackBoxId(reportSpeedGraphEventFilter.getBlackBoxId());
                reportStopEventFilter.setVehicleName(reportSpeedGraphEventFilter.getVehicleName());
                reportStopEventFilter.setStartDateTimeUnixEpoch(reportSpeedGraphEventFilter.getStartDateTimeUnixEpoch());
                reportStopEventFilter.setEndDateTimeUnixEpoch(reportSpeedGraphEventFilter.getEndDateTimeUnixEpoch());
                // The condition is forced to "0" on each jump, replacing any value left in this
                // filter from an earlier visit. The idle and overspeed branches do the same.
                reportStopEventFilter.setCondition("0");
                reportStopEventFilter.setSelectDateFormatDefault(TimeController.unixEpochToDateTimeByLanguageId("default",reportSpeedGraphEventFilter.getStartDateTimeUnixEpoch()));
                reportStopEventFilter.setSelectDateFormatThai(TimeController.unixEpochToDateTimeByLanguageId("th",reportSpeedGraphEventFilter.getStartDateTimeUnixEpoch()));
                reportStopEventFilter.setSelectDateFormatEnglish(TimeController.unixEpochToDateTimeByLanguageId("en",reportSpeedGraphEventFilter.getStartDateTimeUnixEpoch()));
                activity.setReportStopEventFilter(reportStopEventFilter);
                ReportService.callServiceReportStop(activity, getContext(), reportStopEventFilter);
                break;
            case R.id.tv_idle_report:
                ReportIdleEvent.ReportIdleEventFilter reportIdleEventFilter = activity.getReportIdleEventFilter();
                reportIdleEventFilter.setGroupId(reportSpeedGraphEventFilter.getGroupId());
                reportIdleEventFilter.setGroupName(reportSpeedGraphEventFilter.getGroupName());
                reportIdleEventFilter.setBlackBoxId(reportSpeedGraphEventFilter.getBlackBoxId());
                reportIdleEventFilter.setVehicleName(reportSpeedGraphEventFilter.getVehicleName());
                reportIdleEventFilter.setStartDateTimeUnixEpoch(reportSpeedGraphEventFilter.getStartDateTimeUnixEpoch());
                reportIdleEventFilter.setEndDateTimeUnixEpoch(reportSpeedGraphEventFilter.getEndDateTimeUnixEpoch());
                reportIdleEventFilter.setCondition("0");
                reportIdleEventFilter.setSelectDateFormatDefault(TimeController.unixEpochToDateTimeByLanguageId("default",reportSpeedGraphEventFilter.getStartDateTimeUnixEpoch()));
                reportIdleEventFilter.setSelectDateFormatThai(TimeController.unixEpochToDateTimeByLanguageId("th",reportSpeedGraphEventFilter.getStartDateTimeUnixEpoch()));
                reportIdleEventFilter.setSelectDateFormatEnglish(TimeController.unixEpochToDateTimeByLanguageId("en",reportSpeedGraphEventFilter.getStartDateTimeUnixEpoch()));
                activity.setReportIdleEventFilter(reportIdleEventFilter);
                ReportService.callServiceReportIdle(activity, getContext(), reportIdleEventFilter);
                break;
            case R.id.tv_overspeed_report:
                ReportOverspeedEvent.ReportOverspeedEventFilter reportOverspeedEventFilter = activity.getReportOverspeedEventFilter();
                reportOverspeedEventFilter.setGroupId(reportSpeedGraphEventFilter.getGroupId());
                reportOverspeedEventFilter.setGroupName(reportSpeedGraphEventFilter.getGroupName());
                reportOverspeedEventFilter.setBlackBoxId(reportSpeedGraphEventFilter.getBlackBoxId());
                reportOverspeedEventFilter.setVehicleName(reportSpeedGraphEventFilter.getVehicleName());
                reportOverspeedEventFilter.setStartDateTimeUnixEpoch(reportSpeedGraphEventFilter.getStartDateTimeUnixEpoch());
                reportOverspeedEventFilter.setEndDateTimeUnixEpoch(reportSpeedGraphEventFilter.getEndDateTimeUnixEpoch());
                reportOverspeedEventFilter.setCondition("0");
                reportOverspeedEventFilter.setSelectDateFormatDefault(TimeController.unixEpochToDateTimeByLanguageId("default",reportSpeedGraphEventFilter.getStartDateTimeUnixEpoch()));
                reportOverspeedEventFilter.setSelectDateFormatThai(TimeController.unixEpochToDateTimeByLanguageId("th",reportSpeedGraphEventFilter.getStartDateTimeUnixEpoch()));
                reportOverspeedEventFilter.setSelectDateFormatEnglish(TimeController.unixEpochToDateTimeByLanguageId("en",reportSpeedGraphEventFilter.getStartDateTimeUnixEpoch()));
                activity.setReportOverspeedEventFilter(reportOverspeedEventFilter);
                ReportService.callServiceReportOverspeed(activity, getContext(), reportOverspeedEventFilter);
                break;
            case R.id.tv_gps_lost_report:
                ReportGpsLostEvent.ReportGpsLostEventFilter reportGpsLostEventFilter = activity.getReportGpsLostEventFilter();
                reportGpsLostEventFilter.setGroupId(reportSpeedGraphEventFilter.getGroupId());
                reportGpsLostEventFilter.setGroupName(reportSpeedGraphEventFilter.getGroupName());
                reportGpsLostEventFilter.setBlackBoxId(reportSpeedGraphEventFilter.getBlackBoxId());
                reportGpsLostEventFilter.setVehicleName(reportSpeedGraphEventFilter.getVehicleName());
                reportGpsLostEventFilter.setStartDateTimeUnixEpoch(reportSpeedGraphEventFilter.getStartDateTimeUnixEpoch());
                reportGpsLostEventFilter.setEndDateTimeUnixEpoch(reportSpeedGraphEventFilter.getEndDateTimeUnixEpoch());
                reportGpsLostEventFilter.setSelectDateFormatDefault(TimeController.unixEpochToDateTimeByLanguageId("default",reportSpeedGraphEventFilter.getStartDateTimeUnixEpoch()));
                reportGpsLostEventFilter.setSelectDateFormatThai(TimeController.unixEpochToDateTimeByLanguageId("th",reportSpeedGraphEventFilter.getStartDateTimeUnixEpoch()));
                reportGpsLostEventFilter.setSelectDateFormatEnglish(TimeController.unixEpochToDateTimeByLanguageId("en",reportSpeedGraphEventFilter.getStartDateTimeUnixEpoch()));
                activity.setReportGpsLostEventFilter(reportGpsLostEventFilter);
                ReportService.callServiceReportGpsLost(activity, getContext(), reportGpsLostEventFilter);
                break;
            case R.id.tv_pto_report:
                ReportPtoEvent.ReportPtoEventFilter reportPtoEventFilter = activity.getReportPtoEventFilter();
                reportPtoEventFilter.setGroupId(reportSpeedGraphEventFilter.getGroupId());
                reportPtoEventFilter.setGroupName(reportSpeedGraphEventFilter.getGroupName());
                reportPtoEventFilter.setBlackBoxId(reportSpeedGraphEventFilter.getBlackBoxId());
                reportPtoEventFilter.setVehicleName(reportSpeedGraphEventFilter.getVehicleName());
                reportPtoEventFilter.setStartDateTimeUnixEpoch(reportSpeedGraphEventFilter.getStartDateTimeUnixEpoch());
                reportPtoEventFilter.setEndDateTimeUnixEpoch(reportSpeedGraphEventFilter.getEndDateTimeUnixEpoch());
                reportPtoEventFilter.setSelectDateFormatDefault(TimeController.unixEpochToDateTimeByLanguageId("default",reportSpeedGraphEventFilter.getStartDateTimeUnixEpoch()));
                reportPtoEventFilter.setSelectDateFormatThai(TimeController.unixEpochToDateTimeByLanguageId("th",reportSpeedGraphEventFilter.getStartDateTimeUnixEpoch()));
                reportPtoEventFilter.setSelectDateFormatEnglish(TimeController.unixEpochToDateTimeByLanguageId("en",reportSpeedGraphEventFilter.getStartDateTimeUnixEpoch()));
                activity.setReportPtoEventFilter(reportPtoEventFilter);
                ReportService.callServiceReportPto(activity, getContext(), reportPtoEventFilter);
                break;
            case R.id.tv_harsh_acceleration_report:
                ReportHarshAccelerationEvent.ReportHarshAccelerationEventFilter reportHarshAccelerationEventFilter = activity.getReportHarshAccelerationEventFilter();
                reportHarshAccelerationEventFilter.setGroupId(reportSpeedGraphEventFilter.getGroupId());
                reportHarshAccelerationEventFilter.setGroupName(reportSpeedGraphEventFilter.getGroupName());
                reportHarshAccelerationEventFilter.setBlackBoxId(reportSpeedGraphEventFilter.getBlackBoxId());
                reportHarshAccelerationEventFilter.setVehicleName(reportSpeedGraphEventFilter.getVehicleName());
                reportHarshAccelerationEventFilter.setStartDateTimeUnixEpoch(reportSpeedGraphEventFilter.getStartDateTimeUnixEpoch());
                reportHarshAccelerationEventFilter.setEndDateTimeUnixEpoch(reportSpeedGraphEventFilter.getEndDateTimeUnixEpoch());
                reportHarshAccelerationEventFilter.setSelectDateFormatDefault(TimeController.unixEpochToDateTimeByLanguageId("default",reportSpeedGraphEventFilter.getStartDateTimeUnixEpoch()));
                reportHarshAccelerationEventFilter.setSelectDateFormatThai(TimeController.unixEpochToDateTimeByLanguageId("th",reportSpeedGraphEventFilter.getStartDateTimeUnixEpoch()));
                reportHarshAccelerationEventFilter.setSelectDateFormatEnglish(TimeController.unixEpochToDateTimeByLanguageId("en",reportSpeedGraphEventFilter.getStartDateTimeUnixEpoch()));
                activity.setReportHarshAccelerationEventFilter(reportHarshAccelerationEventFilter);
                // The harsh acceleration filter goes to callServiceReportHa; the harsh brake
                // branch below uses callServiceReportHb.
                ReportService.callServiceReportHa(activity, getContext(), reportHarshAccelerationEventFilter);
                break;
            case R.id.tv_harsh_break_report:
                ReportHarshBreakEvent.ReportHarshBreakEventFilter reportHarshBreakEventFilter = activity.getReportHarshBreakEventFilter();
                reportHarshBreakEventFilter.setGroupId(reportSpeedGraphEventFilter.getGroupId());
                reportHarshBreakEventFilter.setGroupName(reportSpeedGraphEventFilter.getGroupName());
                reportHarshBreakEventFilter.setBlackBoxId(reportSpeedGraphEventFilter.getBlackBoxId());
                reportHarshBreakEventFilter.setVehicleName(reportSpeedGraphEventFilter.getVehicleName());
                reportHarshBreakEventFilter.setStartDateTimeUnixEpoch(reportSpeedGraphEventFilter.getStartDateTimeUnixEpoch());
                reportHarshBreakEventFilter.setEndDateTimeUnixEpoch(reportSpeedGraphEventFilter.getEndDateTimeUnixEpoch());
                reportHarshBreakEventFilter.setSelectDateFormatDefault(TimeController.unixEpochToDateTimeByLanguageId("default",reportSpeedGraphEventFilter.getStartDateTimeUnixEpoch()));
                reportHarshBreakEventFilter.setSelectDateFormatThai(TimeController.unixEpochToDateTimeByLanguageId("th",reportSpeedGraphEventFilter.getStartDateTimeUnixEpoch()));
                reportHarshBreakEventFilter.setSelectDateFormatEnglish(TimeController.unixEpochToDateTimeByLanguageId("en",reportSpeedGraphEventFilter.getStartDateTimeUnixEpoch()));
                activity.setReportHarshBreakEventFilter(reportHarshBreakEventFilter);
                ReportService.callServiceReportHb(activity, getContext(), reportHarshBreakEventFilter);
                break;
            case R.id.tv_fuel_graph_report:
                // Like the station-to-station branch, this one copies identity and time range
                // only, with no formatted date strings.
                ReportFuelGraphEvent.ReportFuelGraphEventFilter reportFuelGraphEventFilter = activity.getReportFuelGraphEventFilter();
                reportFuelGraphEventFilter.setGroupId(reportSpeedGraphEventFilter.getGroupId());
                reportFuelGraphEventFilter.setGroupName(reportSpeedGraphEventFilter.getGroupName());
                reportFuelGraphEventFilter.setBlackBoxId(reportSpeedGraphEventFilter.getBlackBoxId());
                reportFuelGraphEventFilter.setVehicleName(reportSpeedGraphEventFilter.getVehicleName());
                reportFuelGraphEventFilter.setStartDateTimeUnixEpoch(reportSpeedGraphEventFilter.getStartDateTimeUnixEpoch());
                reportFuelGraphEventFilter.setEndDateTimeUnixEpoch(reportSpeedGraphEventFilter.getEndDateTimeUnixEpoch());
                activity.setReportFuelGraphEventFilter(reportFuelGraphEventFilter);
                ReportService.callServiceReportFuelGraph(activity, getContext(), reportFuelGraphEventFilter);
                break;
            // Reached by the speed graph entry, which has no case of its own, and by any other
            // view id; nothing happens.
            default: break;
        }
    }

    /**
     * Supplies the three graph pages and their tab titles. It is built with the child fragment
     * manager in setupInstance.
     */
    private class FragmentPageAdapter extends FragmentPagerAdapter {

        public FragmentPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // A new page is created on each call. FragmentPagerAdapter calls this only when its
            // manager holds no fragment for that position yet.
            Fragment fragment = null;
            // Positions outside 0 to 2 would return null, but getCount limits the pager to 0, 1
            // and 2.
            switch (position){
                case 0: fragment = new SpeedGraphFragment(); break;
                case 1: fragment = new Analog1GraphFragment(); break;
                case 2: fragment = new Analog2GraphFragment(); break;
            }
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles are resolved through the outer fragment, so they follow the app's current
            // locale. setupWithViewPager uses them as tab labels.
            String title = null;
            switch (position){
                case 0: title = ReportSpeedGraphTypeFragment.this.getString(R.string.speed_graph); break;
                case 1: title = ReportSpeedGraphTypeFragment.this.getString(R.string.analog_1_graph); break;
                case 2: title = ReportSpeedGraphTypeFragment.this.getString(R.string.analog_2_graph); break;
            }
            return title;
        }

        @Override
        public int getCount() {
            // Fixed at PAGE_NUMBER, so the adapter never reports more positions than getItem and
            // getPageTitle handle.
            return PAGE_NUMBER;
        }
    }

    /**
     * A ViewPager that consumes every touch without paging, so pages can change only through calls
     * such as setCurrentItem.
     */
    public class NonSwipeableViewPager extends ViewPager {

        public NonSwipeableViewPager(Context context) {
            super(context);
        }

        public NonSwipeableViewPager(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        /**
         * Returning true claims every gesture from the start, so none of the pager's child views
         * receive touch events.
         */
        @Override
        public boolean onInterceptTouchEvent(MotionEvent event) {
            return true;
        }

        /**
         * Does not call through to ViewPager, so no swipe or drag can move the pages, yet the
         * touch is still reported as handled.
         */
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            return true;
        }
    }
}
