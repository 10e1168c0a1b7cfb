/*
 * Shows the fuel graph report screen: a two-page ViewPager with tabs for the fuel graph and the
 * usage fuel graph, plus a bottom sheet that lists the other report types. The host MainActivity
 * is captured in onAttach, and onCreateView then runs bindView, setupInstance and setupView in
 * that order. setupInstance needs layoutHead from bindView, and setupViewPager needs the adapter
 * from setupInstance. Tapping a report entry copies the group, vehicle and time range from the
 * activity's fuel graph filter into that report's filter, stores it back on the activity and asks
 * ReportService to load the report. The bottomSheetExpand flag is shared between header taps and
 * the drag callback.
 */
package th.co.ixnovik.swr.ui.report.graph.fuelgraph.event;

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
import th.co.ixnovik.swr.ui.report.graph.fuelgraph.event.type.FuelGraphFragment;
import th.co.ixnovik.swr.ui.report.graph.fuelgraph.event.type.UsageFuelGraphFragment;
import th.co.ixnovik.swr.utils.ReportService;
import th.co.ixnovik.swr.utils.TaskController;
import th.co.ixnovik.swr.utils.TimeController;

public class ReportFuelGraphTypeFragment extends Fragment implements View.OnClickListener {

    /**
     * Returned by getCount, so it must match the positions handled in getItem and getPageTitle (0
     * and 1); any position past those cases gets null from both methods. It also sets the
     * off-screen page limit in setupViewPager.
     */
    private static final int PAGE_NUMBER = 2;

    /**
     * Root content view; bindView replaces its layout params with CoordinatorLayout params that
     * carry a bottom margin.
     */
    private ConstraintLayout ConstraintMain;
    /**
     * Header of the bottom sheet; setupInstance makes each tap on it toggle the sheet between
     * expanded and collapsed.
     */
    private LinearLayout layoutHead;

    /**
     * tv_battery opens the battery report, and setupView hides it unless the user's display
     * setting allows the battery report.
     */
    private TextView tv_MoreReport,tv_battery;
    /**
     * Bottom sheet entries, one per report type, each routed through onClick by its view id;
     * tv_fuel_graph_report is this screen's own entry and is drawn as selected.
     */
    private TextView tv_TripReport,tv_DailyReport,tv_stop_report,tv_idle_report,tv_overspeed_report,
            tv_gps_lost_report,tv_pto_report, tv_harsh_acceleration_report,tv_harsh_break_report,
            tv_station_to_station_report, tv_in_station_report,tv_speed_graph_report,tv_fuel_graph_report;

    /**
     * Holds the two graph pages from FragmentPageAdapter, and tabLayout mirrors its pages as tabs.
     */
    private ViewPager viewPager;
    private FragmentPageAdapter adapter;
    private TabLayout tabLayout;

    /**
     * Set in onAttach by casting getActivity(), so this fragment only works inside MainActivity;
     * any other host throws ClassCastException. Every report filter read or written in onClick
     * lives on this activity.
     */
    private MainActivity activity;

    /**
     * Controls the sheet_report view; its state is changed both by setupStateBottomSheet and by
     * the callback registered in bindView.
     */
    private BottomSheetBehavior bottomSheetBehavior;
    /**
     * Tracks the state last requested by a tap on layoutHead. It is changed in
     * setupStateBottomSheet, and set back to false when the drag callback collapses the sheet.
     */
    boolean bottomSheetExpand = false;

    /**
     * Takes no arguments and puts nothing in a Bundle, so every input this fragment uses comes
     * from the activity at runtime.
     */
    public static ReportFuelGraphTypeFragment newInstance() {
        ReportFuelGraphTypeFragment fragment = new ReportFuelGraphTypeFragment();
        return fragment;
    }

    /**
     * The public no-argument constructor lets the framework recreate the fragment after
     * configuration changes or process death.
     */
    public ReportFuelGraphTypeFragment() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The activity is cached here, before onCreateView runs, because setupInstance and
        // setupView call it right away.
        activity = (MainActivity) getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_report_fuel_graph_type, container, false);
        // bindView must run first: setupInstance sets a listener on layoutHead and setupView fills
        // views that bindView finds.
        bindView(view);
        setupInstance();
        setupView();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * The lifecycle overrides from here to onDetach only call the superclass and add no behaviour.
     */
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
     * Finds every view, adjusts the main layout's bottom margin, installs the bottom sheet
     * callback, and points each report entry's click listener at this fragment.
     */
    private void bindView(View view) {
        tabLayout = view.findViewById(R.id.tabs);
        viewPager = view.findViewById(R.id.view_pager);
        ConstraintMain = view.findViewById(R.id.ConstraintMain);
        tv_MoreReport = view.findViewById(R.id.tv_MoreReport);

        // Copies the current layout params into CoordinatorLayout params so a bottom margin can be
        // set. The margin equals the halfbottom_sheet_height dimension, converted from the
        // resource's pixel value to int.
        CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(ConstraintMain.getLayoutParams());
        int bottomMargin = (int) getResources().getDimension(R.dimen.halfbottom_sheet_height);
        params.bottomMargin = bottomMargin;
        ConstraintMain.setLayoutParams(params);

        View bottomSheet = view.findViewById(R.id.sheet_report);
        // BottomSheetBehavior.from throws IllegalArgumentException if sheet_report is not a child
        // of a CoordinatorLayout that has a BottomSheetBehavior attached.
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Any drag is answered by forcing the sheet collapsed, so the user cannot drag it
                // open; header taps are the only way to expand it. The flag is cleared so the next
                // header tap expands the sheet instead of collapsing it again.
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
        tv_battery = view.findViewById(R.id.tv_battery);

        // The battery entry shares the same onClick dispatcher as the other report entries.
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
        // Marks the fuel graph entry as the report currently on screen; the other entries keep
        // their layout-defined background.
        tv_fuel_graph_report.setBackground(getResources().getDrawable(R.drawable.selected_state));
    }

    /**
     * Flips bottomSheetExpand and applies the matching state. Starting from false, the first tap
     * sets true and expands the sheet, and the second tap sets false and collapses it. A drag in
     * between resets the flag to false, so the next tap expands again.
     */
    private void setupStateBottomSheet(){
        if(bottomSheetExpand){
            bottomSheetExpand = false;
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }else {
            bottomSheetExpand = true;
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    private void setupInstance() {

        // Calls hideBar on the host activity with false each time the view is created.
        activity.hideBar(false);
        // Uses the child fragment manager so the two graph pages belong to this fragment and are
        // removed along with it.
        adapter = new FragmentPageAdapter(getChildFragmentManager());
        // Header taps toggle the sheet through setupStateBottomSheet; the drag callback handles
        // the other direction.
        layoutHead.setOnClickListener(view -> setupStateBottomSheet());
    }

    /**
     * Sets the toolbar title, connects the pager and tabs, then decides whether the battery entry
     * is shown.
     */
    private void setupView() {
        updateToolbar();
        setupViewPager();
        setupTabLayout();

        TaskController tkController = new TaskController();
        // The current user row comes from TaskController; its login value selects which display
        // settings are read below.
        User.UserTable userTable = tkController.getItemFromUserTable();

        List<DisplaySetting.DisplayUserSetting> displayUserSetting = tkController.tkDisplaySetting.getDisplayUserSetting(activity, userTable.getUserLogIn());
        // Only the first setting in the list is consulted. The battery entry stays visible only if
        // that setting's getBattery() is true. A false value, or an empty list, hides it with GONE
        // so it takes no space in the list.
        if(displayUserSetting.size() > 0){
            if(!displayUserSetting.get(0).getBattery()){
                tv_battery.setVisibility(View.GONE);
            }
        }else {
            tv_battery.setVisibility(View.GONE);
        }
    }

    private void updateToolbar() {
        // Replaces the activity toolbar title with the fuel graph report string while this screen
        // is shown.
        activity.setupTitleToolbar(getString(R.string.fuel_graph_report));
    }

    private void setupViewPager() {
        viewPager.setAdapter(adapter);
        // With PAGE_NUMBER 2 the limit is 1, so the page next to the visible one is kept alive and
        // both graph pages stay created when the user switches tabs.
        viewPager.setOffscreenPageLimit(adapter.getCount() - 1);
    }

    private void setupTabLayout() {
        // setupWithViewPager builds one tab per adapter page, with the text taken from
        // getPageTitle, and keeps the tab selection in step with swipes.
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Every branch follows the same pattern: fetch the target report's filter object from the
     * activity, overwrite its fields from the fuel graph filter, store it back with the matching
     * setter, then call the ReportService method for that report.
     */
    @Override
    public void onClick(View view) {
        // Read once per click; it is the source of group, vehicle and time range for whichever
        // report the user picks.
        ReportFuelGraphEvent.ReportFuelGraphEventFilter reportFuelGraphEventFilter = activity.getReportFuelGraphEventFilter();
        Calendar calendar = Calendar.getInstance();

        switch (view.getId()){

            // Besides ids and range, the battery filter receives three display strings of the
            // start time, formatted by TimeController for the "default", "th" and "en" language
            // ids.
            case R.id.tv_battery:{
                HistoryEvent.BatteryReportFilter batteryReportFilter = activity.getBatteryReportFilter();
                batteryReportFilter.setGroupId(reportFuelGraphEventFilter.getGroupId());
                batteryReportFilter.setGroupName(reportFuelGraphEventFilter.getGroupName());
                batteryReportFilter.setBlackBoxId(reportFuelGraphEventFilter.getBlackBoxId());
                batteryReportFilter.setVehicleName(reportFuelGraphEventFilter.getVehicleName());
                batteryReportFilter.setStartDateTimeUnixEpoch(reportFuelGraphEventFilter.getStartDateTimeUnixEpoch());
                batteryReportFilter.setEndDateTimeUnixEpoch(reportFuelGraphEventFilter.getEndDateTimeUnixEpoch());
                batteryReportFilter.setSelectDateFormatDefault(TimeController.unixEpochToDateTimeByLanguageId("default",reportFuelGraphEventFilter.getStartDateTimeUnixEpoch()));
                batteryReportFilter.setSelectDateFormatThai(TimeController.unixEpochToDateTimeByLanguageId("th",reportFuelGraphEventFilter.getStartDateTimeUnixEpoch()));
                batteryReportFilter.setSelectDateFormatEnglish(TimeController.unixEpochToDateTimeByLanguageId("en",reportFuelGraphEventFilter.getStartDateTimeUnixEpoch()));
                activity.setBatteryReportFilter(batteryReportFilter);
                ReportService.callServiceReportBattery(activity, getContext(),batteryReportFilter);
                break;
            }
            case R.id.tv_TripReport:{
                // The trip filter stores the black box id in two fields, one for the service
                // request and one for the record, and the vehicle name goes into the truck name
                // field.
                ReportTripEvent.ReportTripEventFilter reportTripEventFilter = activity.getReportTripEventFilter();
                reportTripEventFilter.setGroupId(reportFuelGraphEventFilter.getGroupId());
                reportTripEventFilter.setGroupName(reportFuelGraphEventFilter.getGroupName());
                reportTripEventFilter.setBlackBoxIdForServiceRequest(reportFuelGraphEventFilter.getBlackBoxId());
                reportTripEventFilter.setTruckNameOnFilter(reportFuelGraphEventFilter.getVehicleName());
                reportTripEventFilter.setStartDateTimeUnixEpoch(reportFuelGraphEventFilter.getStartDateTimeUnixEpoch());
                reportTripEventFilter.setEndDateTimeUnixEpoch(reportFuelGraphEventFilter.getEndDateTimeUnixEpoch());
                reportTripEventFilter.setBlackBoxIdForRecord(reportFuelGraphEventFilter.getBlackBoxId());
                activity.setReportTripEventFilter(reportTripEventFilter);

                // The trip report also needs a SelectVehicleItem built from the group id and the
                // service-request black box id, tagged with the "filter" string and stored on the
                // activity before the service call.
                SelectVehicleItem selectVehicleItem = new SelectVehicleItem("filter", reportTripEventFilter.getGroupId(), reportTripEventFilter.getBlackBoxIdForServiceRequest());
                activity.setSelectVehicleItem(selectVehicleItem);
                ReportService.callServiceReportTrip(activity, getContext(),reportTripEventFilter);
                break;
            }
            case R.id.tv_DailyReport:{
                // Same copy as the battery branch: ids, names, start and end epoch, and the start
                // time formatted in three language variants.
                ReportDailyEvent.ReportDailyEventFilter reportDailyEventFilter = activity.getReportDailyEventFilter();
                reportDailyEventFilter.setGroupId(reportFuelGraphEventFilter.getGroupId());
                reportDailyEventFilter.setGroupName(reportFuelGraphEventFilter.getGroupName());
                reportDailyEventFilter.setBlackBoxId(reportFuelGraphEventFilter.getBlackBoxId());
                reportDailyEventFilter.setVehicleName(reportFuelGraphEventFilter.getVehicleName());
                reportDailyEventFilter.setStartDateTimeUnixEpoch(reportFuelGraphEventFilter.getStartDateTimeUnixEpoch());
                reportDailyEventFilter.setEndDateTimeUnixEpoch(reportFuelGraphEventFilter.getEndDateTimeUnixEpoch());
                reportDailyEventFilter.setSelectDateFormatDefault(TimeController.unixEpochToDateTimeByLanguageId("default",reportFuelGraphEventFilter.getStartDateTimeUnixEpoch()));
                reportDailyEventFilter.setSelectDateFormatThai(TimeController.unixEpochToDateTimeByLanguageId("th",reportFuelGraphEventFilter.getStartDateTimeUnixEpoch()));
                reportDailyEventFilter.setSelectDateFormatEnglish(TimeController.unixEpochToDateTimeByLanguageId("en",reportFuelGraphEventFilter.getStartDateTimeUnixEpoch()));
                activity.setReportDailyEventFilter(reportDailyEventFilter);
                ReportService.callServiceReportDaily(activity, getContext(),reportDailyEventFilter);
                break;
            }
            case R.id.tv_stop_report:{
                ReportStopEvent.ReportStopEventFilter reportStopEventFilter = activity.getReportStopEventFilter();
                reportStopEventFilter.setGroupId(reportFuelGraphEventFilter.getGroupId());
                reportStopEventFilter.setGroupName(reportFuelGraphEventFilter.getGroupName());
                reportStopEventFilter.setBlackBoxId(reportFuelGraphEventFilter.getBlackBoxId());
                reportStopEventFilter.setVehicleName(reportFuelGraphEventFilter.getVehicleName());
                reportStopEventFilter.setStartDateTimeUnixEpoch(reportFuelGraphEventFilter.getStartDateTimeUnixEpoch());
                reportStopEventFilter.setEndDateTimeUnixEpoch(reportFuelGraphEventFilter.getEndDateTimeUnixEpoch());
                // The stop, idle and overspeed filters also get the condition "0"; the other
                // report filters have no condition set here.
                reportStopEventFilter.setCondition("0");
                reportStopEventFilter.setSelectDateFormatDefault(TimeController.unixEpochToDateTimeByLanguageId("default",reportFuelGraphEventFilter.getStartDateTimeUnixEpoch()));
                reportStopEventFilter.setSelectDateFormatThai(TimeController.unixEpochToDateTimeByLanguageId("th",reportFuelGraphEventFilter.getStartDateTimeUnixEpoch()));
                reportStopEventFilter.setSelectDateFormatEnglish(TimeController.unixEpochToDateTimeByLanguageId("en",reportFuelGraphEventFilter.getStartDateTimeUnixEpoch()));
                activity.setReportStopEventFilter(reportStopEventFilter);
                ReportService.callServiceReportStop(activity, getContext(),reportStopEventFilter);
                break;
            }
            case R.id.tv_idle_report:{
                // Same field copy as the stop branch, including condition "0" and the three date
                // strings.
                ReportIdleEvent.ReportIdleEventFilter reportIdleEventFilter = activity.getReportIdleEventFilter();
                reportIdleEventFilter.setGroupId(reportFuelGraphEventFilter.getGroupId());
                reportIdleEventFilter.setGroupName(reportFuelGraphEventFilter.getGroupName());
                reportIdleEventFilter.setBlackBoxId(reportFuelGraphEventFilter.getBlackBoxId());
                reportIdleEventFilter.setVehicleName(reportFuelGraphEventFilter.getVehicleName());
                reportIdleEventFilter.setStartDateTimeUnixEpoch(reportFuelGraphEventFilter.getStartDateTimeUnixEpoch());
                reportIdleEventFilter.setEndDateTimeUnixEpoch(reportFuelGraphEventFilter.getEndDateTimeUnixEpoch());
                reportIdleEventFilter.setCondition("0");
                reportIdleEventFilter.setSelectDateFormatDefault(TimeController.unixEpochToDateTimeByLanguageId("default",reportFuelGraphEventFilter.getStartDateTimeUnixEpoch()));
                reportIdleEventFilter.setSelectDateFormatThai(TimeController.unixEpochToDateTimeByLanguageId("th",reportFuelGraphEventFilter.getStartDateTimeUnixEpoch()));
                reportIdleEventFilter.setSelectDateFormatEnglish(TimeController.unixEpochToDateTimeByLanguageId("en",reportFuelGraphEventFilter.getStartDateTimeUnixEpoch()));
                activity.setReportIdleEventFilter(reportIdleEventFilter);
                ReportService.callServiceReportIdle(activity, getContext(),reportIdleEventFilter);
                break;
            }
            case R.id.tv_overspeed_report:{
                // Same field copy as the stop branch, including condition "0" and the three date
                // strings.
                ReportOverspeedEvent.ReportOverspeedEventFilter reportOverspeedEventFilter = activity.getReportOverspeedEventFilter();
                reportOverspeedEventFilter.setGroupId(reportFuelGraphEventFilter.getGroupId());
                reportOverspeedEventFilter.setGroupName(reportFuelGraphEventFilter.getGroupName());
                reportOverspeedEventFilter.setBlackBoxId(reportFuelGraphEventFilter.getBlackBoxId());
                reportOverspeedEventFilter.setVehicleName(reportFuelGraphEventFilter.getVehicleName());
                reportOverspeedEventFilter.setStartDateTimeUnixEpoch(reportFuelGraphEventFilter.getStartDateTimeUnixEpoch());
                reportOverspeedEventFilter.setEndDateTimeUnixEpoch(reportFuelGraphEventFilter.getEndDateTimeUnixEpoch());
                reportOverspeedEventFilter.setCondition("0");
                reportOverspeedEventFilter.setSelectDateFormatDefault(TimeController.unixEpochToDateTimeByLanguageId("default",reportFuelGraphEventFilter.getStartDateTimeUnixEpoch()));
                reportOverspeedEventFilter.setSelectDateFormatThai(TimeController.unixEpochToDateTimeByLanguageId("th",reportFuelGraphEventFilter.getStartDateTimeUnixEpoch()));
                reportOverspeedEventFilter.setSelectDateFormatEnglish(TimeController.unixEpochToDateTimeByLanguageId("en",reportFuelGraphEventFilter.getStartDateTimeUnixEpoch()));
                activity.setReportOverspeedEventFilter(reportOverspeedEventFilter);
                ReportService.callServiceReportOverspeed(activity, getContext(),reportOverspeedEventFilter);
                break;
            }
            case R.id.tv_gps_lost_report:{
                // Copies ids, range and the three date strings; no condition is set for this
                // report.
                ReportGpsLostEvent.ReportGpsLostEventFilter reportGpsLostEventFilter = activity.getReportGpsLostEventFilter();
                reportGpsLostEventFilter.setGroupId(reportFuelGraphEventFilter.getGroupId());
                reportGpsLostEventFilter.setGroupName(reportFuelGraphEventFilter.getGroupName());
                reportGpsLostEventFilter.setBlackBoxId(reportFuelGraphEventFilter.getBlackBoxId());
                reportGpsLostEventFilter.setVehicleName(reportFuelGraphEventFilter.getVehicleName());
                reportGpsLostEventFilter.setStartDateTimeUnixEpoch(reportFuelGraphEventFilter.getStartDateTimeUnixEpoch());
                reportGpsLostEventFilter.setEndDateTimeUnixEpoch(reportFuelGraphEventFilter.getEndDateTimeUnixEpoch());
                reportGpsLostEventFilter.setSelectDateFormatDefault(TimeController.unixEpochToDateTimeByLanguageId("default",reportFuelGraphEventFilter.getStartDateTimeUnixEpoch()));
                reportGpsLostEventFilter.setSelectDateFormatThai(TimeController.unixEpochToDateTimeByLanguageId("th",reportFuelGraphEventFilter.getStartDateTimeUnixEpoch()));
                reportGpsLostEventFilter.setSelectDateFormatEnglish(TimeController.unixEpochToDateTimeByLanguageId("en",reportFuelGraphEventFilter.getStartDateTimeUnixEpoch()));
                activity.setReportGpsLostEventFilter(reportGpsLostEventFilter);
                ReportService.callServiceReportGpsLost(activity, getContext(),reportGpsLostEventFilter);
                break;
            }
            case R.id.tv_pto_report:{
                // Same copy as the GPS lost branch: ids, range and the three date strings, with no
                // condition.
                ReportPtoEvent.ReportPtoEventFilter reportPtoEventFilter = activity.getReportPtoEventFilter();
                reportPtoEventFilter.setGroupId(reportFuelGraphEventFilter.getGroupId());
                reportPtoEventFilter.setGroupName(reportFuelGraphEventFilter.getGroupName());
                reportPtoEventFilter.setBlackBoxId(reportFuelGraphEventFilter.getBlackBoxId());
                reportPtoEventFilter.setVehicleName(reportFuelGraphEventFilter.getVehicleName());
                reportPtoEventFilter.setStartDateTimeUnixEpoch(reportFuelGraphEventFilter.getStartDateTimeUnixEpoch());
                reportPtoEventFilter.setEndDateTimeUnixEpoch(reportFuelGraphEventFilter.getEndDateTimeUnixEpoch());
                reportPtoEventFilter.setSelectDateFormatDefault(TimeController.unixEpochToDateTimeByLanguageId("default",reportFuelGraphEventFilter.getStartDateTimeUnixEpoch()));
                reportPtoEventFilter.setSelectDateFormatThai(TimeController.unixEpochToDateTimeByLanguageId("th",reportFuelGraphEventFilter.getStartDateTimeUnixEpoch()));
                reportPtoEventFilter.setSelectDateFormatEnglish(TimeController.unixEpochToDateTimeByLanguageId("en",reportFuelGraphEventFilter.getStartDateTimeUnixEpoch()));
                activity.setReportPtoEventFilter(reportPtoEventFilter);
                ReportService.callServiceReportPto(activity, getContext(),reportPtoEventFilter);
                break;
            }
            case R.id.tv_harsh_acceleration_report:{
                // Same copy as the GPS lost branch; the report is loaded with
                // ReportService.callServiceReportHa.
                ReportHarshAccelerationEvent.ReportHarshAccelerationEventFilter reportHarshAccelerationEventFilter = activity.getReportHarshAccelerationEventFilter();
                reportHarshAccelerationEventFilter.setGroupId(reportFuelGraphEventFilter.getGroupId());
                reportHarshAccelerationEventFilter.setGroupName(reportFuelGraphEventFilter.getGroupName());
                reportHarshAccelerationEventFilter.setBlackBoxId(reportFuelGraphEventFilter.getBlackBoxId());
                reportHarshAccelerationEventFilter.setVehicleName(reportFuelGraphEventFilter.getVehicleName());
                reportHarshAccelerationEventFilter.setStartDateTimeUnixEpoch(reportFuelGraphEventFilter.getStartDateTimeUnixEpoch());
                reportHarshAccelerationEventFilter.setEndDateTimeUnixEpoch(reportFuelGraphEventFilter.getEndDateTimeUnixEpoch());
                reportHarshAccelerationEventFilter.setSelectDateFormatDefault(TimeController.unixEpochToDateTimeByLanguageId("default",reportFuelGraphEventFilter.getStartDateTimeUnixEpoch()));
                reportHarshAccelerationEventFilter.setSelectDateFormatThai(TimeController.unixEpochToDateTimeByLanguageId("th",reportFuelGraphEventFilter.getStartDateTimeUnixEpoch()));
                reportHarshAccelerationEventFilter.setSelectDateFormatEnglish(TimeController.unixEpochToDateTimeByLanguageId("en",reportFuelGraphEventFilter.getStartDateTimeUnixEpoch()));
                activity.setReportHarshAccelerationEventFilter(reportHarshAccelerationEventFilter);
                ReportService.callServiceReportHa(activity, getContext(),reportHarshAccelerationEventFilter);
                break;
            }
            case R.id.tv_harsh_break_report:{
                // Same copy as the GPS lost branch; the report is loaded with
                // ReportService.callServiceReportHb.
                ReportHarshBreakEvent.ReportHarshBreakEventFilter reportHarshBreakEventFilter = activity.getReportHarshBreakEventFilter();
                reportHarshBreakEventFilter.setGroupId(reportFuelGraphEventFilter.getGroupId());
                reportHarshBreakEventFilter.setGroupName(reportFuelGraphEventFilter.getGroupName());
                reportHarshBreakEventFilter.setBlackBoxId(reportFuelGraphEventFilter.getBlackBoxId());
                reportHarshBreakEventFilter.setVehicleName(reportFuelGraphEventFilter.getVehicleName());
                reportHarshBreakEventFilter.setStartDateTimeUnixEpoch(reportFuelGraphEventFilter.getStartDateTimeUnixEpoch());
                reportHarshBreakEventFilter.setEndDateTimeUnixEpoch(reportFuelGraphEventFilter.getEndDateTimeUnixEpoch());
                reportHarshBreakEventFilter.setSelectDateFormatDefault(TimeController.unixEpochToDateTimeByLanguageId("default",reportFuelGraphEventFilter.getStartDateTimeUnixEpoch()));
                reportHarshBreakEventFilter.setSelectDateFormatThai(TimeController.unixEpochToDateTimeByLanguageId("th",reportFuelGraphEventFilter.getStartDateTimeUnixEpoch()));
                reportHarshBreakEventFilter.setSelectDateFormatEnglish(TimeController.unixEpochToDateTimeByLanguageId("en",reportFuelGraphEventFilter.getStartDateTimeUnixEpoch()));
                activity.setReportHarshBreakEventFilter(reportHarshBreakEventFilter);
                ReportService.callServiceReportHb(activity, getContext(),reportHarshBreakEventFilter);
                break;
            }
            case R.id.tv_station_to_station_report:{
                // Only ids, names and the epoch range are copied; no formatted date strings are
                // set for this report.
                ReportStationToStationEvent.ReportStationToStationEventFilter reportStationToStationEventFilter = activity.getReportStationToStationEventFilter();
                reportStationToStationEventFilter.setGroupId(reportFuelGraphEventFilter.getGroupId());
                reportStationToStationEventFilter.setGroupName(reportFuelGraphEventFilter.getGroupName());
                reportStationToStationEventFilter.setBlackBoxId(reportFuelGraphEventFilter.getBlackBoxId());
                reportStationToStationEventFilter.setVehicleName(reportFuelGraphEventFilter.getVehicleName());
                reportStationToStationEventFilter.setStartDateTimeUnixEpoch(reportFuelGraphEventFilter.getStartDateTimeUnixEpoch());
                reportStationToStationEventFilter.setEndDateTimeUnixEpoch(reportFuelGraphEventFilter.getEndDateTimeUnixEpoch());
                activity.setReportStationToStationEventFilter(reportStationToStationEventFilter);
                ReportService.callServiceReportStationToStation(activity, getContext(),reportStationToStationEventFilter);
                break;
            }
            case R.id.tv_in_station_report:{
                ReportInStationEvent.ReportInStationEventFilter reportInStationEventFilter = activity.getReportInStationEventFilter();
                reportInStationEventFilter.setGroupId(reportFuelGraphEventFilter.getGroupId());
                reportInStationEventFilter.setGroupName(reportFuelGraphEventFilter.getGroupName());
                reportInStationEventFilter.setBlackBoxId(reportFuelGraphEventFilter.getBlackBoxId());
                reportInStationEventFilter.setVehicleName(reportFuelGraphEventFilter.getVehicleName());
                reportInStationEventFilter.setStartDateTimeUnixEpoch(reportFuelGraphEventFilter.getStartDateTimeUnixEpoch());
                reportInStationEventFilter.setEndDateTimeUnixEpoch(reportFuelGraphEventFilter.getEndDateTimeUnixEpoch());
                // The station selection is reset to "all" for both type and station, and localized
                // "all" labels are shown; any earlier station choice on this filter is
                // overwritten.
                reportInStationEventFilter.setStationTypeId("all");
                reportInStationEventFilter.setStationId("all");
                reportInStationEventFilter.setStationTypeName(getString(R.string.all_station_types));
                reportInStationEventFilter.setStationName(getString(R.string.all_stations));
                activity.setReportInStationEventFilter(reportInStationEventFilter);
                ReportService.callServiceReportInStation(activity, getContext(),reportInStationEventFilter);
                break;
            }
            case R.id.tv_speed_graph_report:{
                // Like station-to-station, only ids, names and the epoch range are copied before
                // the service call.
                ReportSpeedGraphEvent.ReportSpeedGraphEventFilter reportSpeedGraphEventFilter = activity.getReportSpeedGraphEventFilter();
                reportSpeedGraphEventFilter.setGroupId(reportFuelGraphEventFilter.getGroupId());
                reportSpeedGraphEventFilter.setGroupName(reportFuelGraphEventFilter.getGroupName());
                reportSpeedGraphEventFilter.setBlackBoxId(reportFuelGraphEventFilter.getBlackBoxId());
                reportSpeedGraphEventFilter.setVehicleName(reportFuelGraphEventFilter.getVehicleName());
                reportSpeedGraphEventFilter.setStartDateTimeUnixEpoch(reportFuelGraphEventFilter.getStartDateTimeUnixEpoch());
                reportSpeedGraphEventFilter.setEndDateTimeUnixEpoch(reportFuelGraphEventFilter.getEndDateTimeUnixEpoch());
                activity.setReportSpeedGraphEventFilter(reportSpeedGraphEventFilter);
                ReportService.callServiceReportSpeedGraph(activity, getContext(),reportSpeedGraphEventFilter);
                break;
            }
            // This is the screen already shown, so the tap does nothing.
            case R.id.tv_fuel_graph_report:{

                break;
            }
        }
    }

    /**
     * Supplies the two graph pages. FragmentPagerAdapter calls getItem only when no fragment is
     * already stored for a position, so a new instance is created just once per position while the
     * adapter's fragments live.
     */
    private class FragmentPageAdapter extends FragmentPagerAdapter {

        public FragmentPageAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 is the fuel graph and position 1 is the usage fuel graph; any other
            // position returns null.
            switch (position) {

                case 0:
                    return new FuelGraphFragment();

                case 1:
                    return new UsageFuelGraphFragment();

            }
            return null;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles follow the same position order as getItem, so each tab label matches its
            // page; positions past 1 get null.
            switch (position) {

                case 0:
                    return getString(R.string.fuel_graph);

                case 1:
                    return getString(R.string.usage_fuel_graph);
            }
            return null;
        }

        @Override
        public int getCount() {
            // Also drives the off-screen limit in setupViewPager, where count minus one gives 1.
            return PAGE_NUMBER;
        }
    }
}
