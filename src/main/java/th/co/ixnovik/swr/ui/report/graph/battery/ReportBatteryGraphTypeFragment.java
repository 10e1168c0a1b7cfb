/*
 * Shows the battery graph report inside a bottom-sheet screen that also offers a menu of other
 * report types. Creating the view caches the host MainActivity, sets the toolbar title and embeds
 * a BatteryGraphFragment in the child container. Tapping the sheet's header expands or collapses
 * the sheet, and a drag always collapses it. Tapping a report entry copies the group, vehicle and
 * date range from the activity's battery report filter into that report's filter on the activity,
 * stores the filter back and hands it to ReportService. The fragment holds no report data of its
 * own: the filters live on MainActivity, and bottomSheetExpand is the only state shared between
 * the header tap and the sheet callback.
 */
package th.co.ixnovik.swr.ui.report.graph.battery;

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
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import th.co.ixnovik.swr.R;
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
import th.co.ixnovik.swr.ui.main.MainActivity;
import th.co.ixnovik.swr.utils.ReportService;
import th.co.ixnovik.swr.utils.TimeController;

/**
 * Screen fragment for the battery graph report. It implements View.OnClickListener so one onClick
 * method can serve every report entry in the sheet, telling them apart by view id.
 */
public class ReportBatteryGraphTypeFragment extends Fragment implements View.OnClickListener {
    /**
     * Set in onAttach and used by every later step: the toolbar title, each filter read and write,
     * and each ReportService call. It stays null until the fragment is attached, and the cast
     * throws ClassCastException if the host activity is not a MainActivity.
     */
    private MainActivity activity;
    private LinearLayout layoutHead;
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
    private TextView tv_MoreReport;
    /**
     * Main content container. bindView gives it a bottom margin once, when the view is created.
     */
    private ConstraintLayout ConstraintMain;
    /**
     * Controls the report sheet. It is created in bindView, so the header toggle and the drag
     * callback only work after onCreateView has run.
     */
    private BottomSheetBehavior bottomSheetBehavior;

    /**
     * Starts false, so the first tap on the header asks for the expanded state.
     */
    boolean bottomSheetExpand = false;

    /**
     * Takes no arguments and sets no argument bundle. Every input this screen needs is read from
     * MainActivity at the time of a click.
     */
    public static ReportBatteryGraphTypeFragment newInstance() {
        return new ReportBatteryGraphTypeFragment();
    }

    @Override
    public void onAttach(Context cxt) {
        super.onAttach(cxt);
        // getActivity() returns the hosting activity once onAttach has begun, so this field is set
        // before onCreateView runs.
        activity = (MainActivity) getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_report_battery_graph_type, container, false);
        // The order matters. bindView assigns layoutHead and bottomSheetBehavior, which
        // setupInstance and the sheet toggle rely on. setupView needs the activity field that
        // onAttach set earlier.
        bindView(view);
        setupInstance();
        setupView();
        return view;
    }

    private void bindView(View view) {
        tv_MoreReport = view.findViewById(R.id.tv_MoreReport);
        ConstraintMain = view.findViewById(R.id.ConstraintMain);
        // The new CoordinatorLayout params are built from the container's current params, so they
        // keep its width and height. Only the bottom margin changes.
        CoordinatorLayout.LayoutParams p =
                new CoordinatorLayout.LayoutParams(ConstraintMain.getLayoutParams());
        // getDimension returns pixels as a float, and the cast drops any fraction. For example,
        // 120.7 becomes a margin of 120.
        p.bottomMargin = (int) getResources().getDimension(R.dimen.halfbottom_sheet_height);
        ConstraintMain.setLayoutParams(p);
        // BottomSheetBehavior.from throws IllegalArgumentException if sheet_report is not a direct
        // child of a CoordinatorLayout with a BottomSheetBehavior attached. This line therefore
        // depends on how the layout is built.
        bottomSheetBehavior = BottomSheetBehavior.from(view.findViewById(R.id.sheet_report));
        // setBottomSheetCallback keeps a single callback and replaces any earlier one. Only this
        // handler reacts to state changes.
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // The sheet is opened only through the header; dragging snaps it back
                if (newState == bottomSheetBehavior.STATE_DRAGGING) {
                    // Clearing the flag keeps it in step with the forced collapse, so the next
                    // header tap expands the sheet instead of collapsing it again.
                    bottomSheetExpand = false;
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });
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
        layoutHead = view.findViewById(R.id.layout_head);
        // All fourteen report entries share this fragment as their listener, and onClick tells
        // them apart by view id. The header uses its own lambda, set in setupInstance.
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
        tv_battery.setOnClickListener(this);
        // Marks the battery entry as the current report with the selected_state drawable. No other
        // entry gets that background here.
        tv_battery.setBackground(getResources().getDrawable(R.drawable.selected_state));
    }

    private void setupInstance() {
        // The header tap is the only place in this fragment that opens the sheet.
        layoutHead.setOnClickListener(view -> setupStateBottomSheet());
    }

    private void setupView() {
        // The toolbar title is set on the activity every time the view is created, including when
        // the fragment returns from the back stack and its view is rebuilt.
        updateToolbar();
        // The transaction goes through the child fragment manager, so R.id.graph is looked up
        // in this fragment's view hierarchy. commit() is queued, so it runs after this view has
        // been returned and attached.
        getChildFragmentManager().
                beginTransaction().
                replace(R.id.graph, new BatteryGraphFragment()).
                setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).
                commit();
    }

    private void updateToolbar() {
        // The title text comes from a string resource, so it follows the app's locale.
        activity.setupTitleToolbar(getString(R.string.battery_graph_report));
    }

    /**
     * Toggles between collapsed and expanded. bottomSheetExpand holds the last state requested
     * here, and a drag, which collapses the sheet, clears it.
     */
    private void setupStateBottomSheet() {
        // The flag decides the direction, not the behavior's actual state. After a drag has
        // collapsed the sheet and cleared the flag, one tap is enough to expand it.
        if (bottomSheetExpand) {
            bottomSheetExpand = false;
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else {
            bottomSheetExpand = true;
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    @Override
    public void onClick(View v) {
        // Read once per click. It is the source of the group, vehicle and date range for every
        // branch below, including the battery branch.
        HistoryEvent.BatteryReportFilter reportFilter = activity.getBatteryReportFilter();
        // A view id that matches no case falls through the switch, and the click does nothing.
        switch (v.getId()) {
            case R.id.tv_TripReport:
                // Each branch follows the same pattern. It reads that report's filter from the
                // activity, overwrites its fields with values from reportFilter, passes it back
                // through the setter and then calls the matching ReportService method.
                ReportTripEvent.ReportTripEventFilter reportTripEventFilter = activity.getReportTripEventFilter();
                reportTripEventFilter.setGroupId(reportFilter.getGroupId());
                reportTripEventFilter.setGroupName(reportFilter.getGroupName());
                // The same black box id goes into both the service-request field and the record
                // field of the trip filter.
                reportTripEventFilter.setBlackBoxIdForServiceRequest(reportFilter.getBlackBoxId());
                reportTripEventFilter.setTruckNameOnFilter(reportFilter.getVehicleName());
                reportTripEventFilter.setStartDateTimeUnixEpoch(reportFilter.getStartDateTimeUnixEpoch());
                reportTripEventFilter.setEndDateTimeUnixEpoch(reportFilter.getEndDateTimeUnixEpoch());
                reportTripEventFilter.setBlackBoxIdForRecord(reportFilter.getBlackBoxId());
                activity.setReportTripEventFilter(reportTripEventFilter);
                // Only the trip branch also updates the activity's selected vehicle. It builds the
                // item from the literal "filter" plus the group id and the black box id that were
                // just copied into the trip filter.
                SelectVehicleItem selectVehicleItem = new SelectVehicleItem("filter",
                        reportTripEventFilter.getGroupId(),
                        reportTripEventFilter.getBlackBoxIdForServiceRequest());
                activity.setSelectVehicleItem(selectVehicleItem);
                // getContext() is passed along with the activity. It can be null only if the
                // fragment is detached, which cannot happen while its own views are receiving
                // clicks.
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
                // The three display strings are all formatted from the start epoch only, one for
                // each language id: "default", "th" and "en". The end of the range is not
                // formatted.
                reportDailyEventFilter.setSelectDateFormatDefault(TimeController.unixEpochToDateTimeByLanguageId("default", reportFilter.getStartDateTimeUnixEpoch()));
                reportDailyEventFilter.setSelectDateFormatThai(TimeController.unixEpochToDateTimeByLanguageId("th", reportFilter.getStartDateTimeUnixEpoch()));
                reportDailyEventFilter.setSelectDateFormatEnglish(TimeController.unixEpochToDateTimeByLanguageId("en", reportFilter.getStartDateTimeUnixEpoch()));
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
                // The stop, idle and overspeed filters also have their condition reset to "0" on
                // every entry. Any value set earlier on that filter is replaced.
                reportStopEventFilter.setCondition("0");
                reportStopEventFilter.setSelectDateFormatDefault(TimeController.unixEpochToDateTimeByLanguageId("default", reportFilter.getStartDateTimeUnixEpoch()));
                reportStopEventFilter.setSelectDateFormatThai(TimeController.unixEpochToDateTimeByLanguageId("th", reportFilter.getStartDateTimeUnixEpoch()));
                reportStopEventFilter.setSelectDateFormatEnglish(TimeController.unixEpochToDateTimeByLanguageId("en", reportFilter.getStartDateTimeUnixEpoch()));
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
                // Same condition reset as in the stop branch.
                reportIdleEventFilter.setCondition("0");
                reportIdleEventFilter.setSelectDateFormatDefault(TimeController.unixEpochToDateTimeByLanguageId("default", reportFilter.getStartDateTimeUnixEpoch()));
                reportIdleEventFilter.setSelectDateFormatThai(TimeController.unixEpochToDateTimeByLanguageId("th", reportFilter.getStartDateTimeUnixEpoch()));
                reportIdleEventFilter.setSelectDateFormatEnglish(TimeController.unixEpochToDateTimeByLanguageId("en", reportFilter.getStartDateTimeUnixEpoch()));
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
                // Same condition reset as in the stop branch.
                reportOverspeedEventFilter.setCondition("0");
                reportOverspeedEventFilter.setSelectDateFormatDefault(TimeController.unixEpochToDateTimeByLanguageId("default", reportFilter.getStartDateTimeUnixEpoch()));
                reportOverspeedEventFilter.setSelectDateFormatThai(TimeController.unixEpochToDateTimeByLanguageId("th", reportFilter.getStartDateTimeUnixEpoch()));
                reportOverspeedEventFilter.setSelectDateFormatEnglish(TimeController.unixEpochToDateTimeByLanguageId("en", reportFilter.getStartDateTimeUnixEpoch()));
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
                // The GPS-lost, PTO, harsh acceleration and harsh break branches copy the same
                // fields as the daily branch and set no condition.
                reportGpsLostEventFilter.setSelectDateFormatDefault(TimeController.unixEpochToDateTimeByLanguageId("default", reportFilter.getStartDateTimeUnixEpoch()));
                reportGpsLostEventFilter.setSelectDateFormatThai(TimeController.unixEpochToDateTimeByLanguageId("th", reportFilter.getStartDateTimeUnixEpoch()));
                reportGpsLostEventFilter.setSelectDateFormatEnglish(TimeController.unixEpochToDateTimeByLanguageId("en", reportFilter.getStartDateTimeUnixEpoch()));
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
                reportPtoEventFilter.setSelectDateFormatDefault(TimeController.unixEpochToDateTimeByLanguageId("default", reportFilter.getStartDateTimeUnixEpoch()));
                reportPtoEventFilter.setSelectDateFormatThai(TimeController.unixEpochToDateTimeByLanguageId("th", reportFilter.getStartDateTimeUnixEpoch()));
                reportPtoEventFilter.setSelectDateFormatEnglish(TimeController.unixEpochToDateTimeByLanguageId("en", reportFilter.getStartDateTimeUnixEpoch()));
                activity.setReportPtoEventFilter(reportPtoEventFilter);
                ReportService.callServiceReportPto(activity, getContext(), reportPtoEventFilter);
                break;
            case R.id.tv_harsh_acceleration_report:
                ReportHarshAccelerationEvent.ReportHarshAccelerationEventFilter reportHarshAccelerationEventFilter = activity.getReportHarshAccelerationEventFilter();
                reportHarshAccelerationEventFilter.setGroupId(reportFilter.getGroupId());
                reportHarshAccelerationEventFilter.setGroupName(reportFilter.getGroupName());
                reportHarshAccelerationEventFilter.setBlackBoxId(reportFilter.getBlackBoxId());
                reportHarshAccelerationEventFilter.setVehicleName(reportFilter.getVehicleName());
                reportHarshAccelerationEventFilter.setStartDateTimeUnixEpoch(reportFilter.getStartDateTimeUnixEpoch());
                reportHarshAccelerationEventFilter.setEndDateTimeUnixEpoch(reportFilter.getEndDateTimeUnixEpoch());
                reportHarshAccelerationEventFilter.setSelectDateFormatDefault(TimeController.unixEpochToDateTimeByLanguageId("default", reportFilter.getStartDateTimeUnixEpoch()));
                reportHarshAccelerationEventFilter.setSelectDateFormatThai(TimeController.unixEpochToDateTimeByLanguageId("th", reportFilter.getStartDateTimeUnixEpoch()));
                reportHarshAccelerationEventFilter.setSelectDateFormatEnglish(TimeController.unixEpochToDateTimeByLanguageId("en", reportFilter.getStartDateTimeUnixEpoch()));
                activity.setReportHarshAccelerationEventFilter(reportHarshAccelerationEventFilter);
                // The service method names are shortened for the two harsh-event reports: Ha here
                // and Hb in the next branch.
                ReportService.callServiceReportHa(activity, getContext(), reportHarshAccelerationEventFilter);
                break;
            case R.id.tv_harsh_break_report:
                ReportHarshBreakEvent.ReportHarshBreakEventFilter reportHarshBreakEventFilter = activity.getReportHarshBreakEventFilter();
                reportHarshBreakEventFilter.setGroupId(reportFilter.getGroupId());
                reportHarshBreakEventFilter.setGroupName(reportFilter.getGroupName());
                reportHarshBreakEventFilter.setBlackBoxId(reportFilter.getBlackBoxId());
                reportHarshBreakEventFilter.setVehicleName(reportFilter.getVehicleName());
                reportHarshBreakEventFilter.setStartDateTimeUnixEpoch(reportFilter.getStartDateTimeUnixEpoch());
                reportHarshBreakEventFilter.setEndDateTimeUnixEpoch(reportFilter.getEndDateTimeUnixEpoch());
                reportHarshBreakEventFilter.setSelectDateFormatDefault(TimeController.unixEpochToDateTimeByLanguageId("default", reportFilter.getStartDateTimeUnixEpoch()));
                reportHarshBreakEventFilter.setSelectDateFormatThai(TimeController.unixEpochToDateTimeByLanguageId("th", reportFilter.getStartDateTimeUnixEpoch()));
                reportHarshBreakEventFilter.setSelectDateFormatEnglish(TimeController.unixEpochToDateTimeByLanguageId("en", reportFilter.getStartDateTimeUnixEpoch()));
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
                // The station-to-station filter gets only the ids, names and epoch range. It gets
                // no formatted date strings.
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
                // Both the station type and the station are reset to "all", with localized display
                // names from resources. Any station chosen earlier is dropped when the report is
                // opened from here.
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
                // Like station-to-station, the speed graph filter gets only the ids, names and
                // epoch range.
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
                // The fuel graph branch copies the same six fields as the speed graph branch.
                activity.setReportFuelGraphEventFilter(reportFuelGraphEventFilter);
                ReportService.callServiceReportFuelGraph(activity, getContext(), reportFuelGraphEventFilter);
                break;
            case R.id.tv_battery:
                // Comes from the same getter as reportFilter. If that getter returns the same
                // object each time, the next six setters write its own values back, and only the
                // three date strings are recomputed.
                HistoryEvent.BatteryReportFilter batteryReportFilter = activity.getBatteryReportFilter();
                batteryReportFilter.setGroupId(reportFilter.getGroupId());
                batteryReportFilter.setGroupName(reportFilter.getGroupName());
                batteryReportFilter.setBlackBoxId(reportFilter.getBlackBoxId());
                batteryReportFilter.setVehicleName(reportFilter.getVehicleName());
                batteryReportFilter.setStartDateTimeUnixEpoch(reportFilter.getStartDateTimeUnixEpoch());
                batteryReportFilter.setEndDateTimeUnixEpoch(reportFilter.getEndDateTimeUnixEpoch());
                batteryReportFilter.setSelectDateFormatDefault(TimeController.unixEpochToDateTimeByLanguageId("default", reportFilter.getStartDateTimeUnixEpoch()));
                batteryReportFilter.setSelectDateFormatThai(TimeController.unixEpochToDateTimeByLanguageId("th", reportFilter.getStartDateTimeUnixEpoch()));
                batteryReportFilter.setSelectDateFormatEnglish(TimeController.unixEpochToDateTimeByLanguageId("en", reportFilter.getStartDateTimeUnixEpoch()));
                activity.setBatteryReportFilter(batteryReportFilter);
                // Tapping the battery entry runs the battery report request again with the
                // refreshed filter, even though this screen already shows the battery graph.
                ReportService.callServiceReportBattery(activity, getContext(), batteryReportFilter);
                break;
        }
    }
}
