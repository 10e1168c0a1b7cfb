/*
 * Shows one vehicle's daily report events for a selected date. The events come from a local table
 * through TaskController, and the screen shows a summary header (event count, total time,
 * distance), a list of events, and a bottom-sheet menu of other report types. onCreateView runs
 * bindView, setupInstance, setupView and setupAdapter in that order, because each step uses views
 * or fields set by the one before it. The daily filter held by MainActivity is the shared state.
 * The header, the list query and row taps read it, and each menu entry copies its group, vehicle
 * and time range into the activity's filter for another report before calling ReportService.
 * Tapping a row queries the same date again and hands that event's ids, coordinates and times to
 * the activity's map screen.
 */
package th.co.ixnovik.swr.ui.report.summary.daily.detail;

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
import th.co.ixnovik.swr.ui.report.summary.daily.detail.adapter.ReportDailyDetailAdapter;
import th.co.ixnovik.swr.utils.ItemClickListener;
import th.co.ixnovik.swr.utils.ReportService;
import th.co.ixnovik.swr.utils.TaskController;
import th.co.ixnovik.swr.utils.TimeController;

/**
 * Handles two kinds of click through two onClick overloads: the View.OnClickListener one receives
 * taps on the menu entries, and the ItemClickListener one receives a list position from the
 * adapter.
 */
public class ReportDailyDetailFragment extends Fragment
        implements View.OnClickListener, ItemClickListener {
  private RecyclerView recyclerView;
  /**
   * Header views filled once by updateTextView from the daily filter and the summed event rows.
   */
  private TextView tvGroup, tvVehicle, tvNumberOfEvent, tvTotalTimeSummary, tvDistanceSummary;
  /**
   * ConstraintMain is the main content area; bindView replaces its layout params so that a bottom
   * margin leaves room for the collapsed sheet.
   */
  private ConstraintLayout ConstraintMain, con_battery;
  private TextView tv_MoreReport, tv_TripReport, tv_DailyReport, tv_battery;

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

  /**
   * Drives the view sheet_report. Only a tap on layoutHead opens or closes it, because the
   * callback set in bindView snaps any drag back to collapsed.
   */
  private BottomSheetBehavior bottomSheetBehavior;

  private LinearLayout layoutHead;

  private ReportDailyDetailAdapter adapter;

  private MainActivity activity;
  private TaskController taskController;
  /**
   * Taken from MainActivity in setupInstance and read again from this field for the header, the
   * list query and row taps; the menu handler instead asks the activity for its daily filter at
   * click time.
   */
  private ReportDailyEvent.ReportDailyEventFilter reportDailyEventFilter;

  /**
   * Tracks the state last requested for the sheet, not the state the behavior reports, so
   * setupStateBottomSheet can toggle without querying the behavior.
   */
  boolean bottomSheetExpand = false;
  /**
   * Read from the user table in setupInstance; getSelectDateByLanguageId switches on it, so it
   * must be non-null before setupView runs.
   */
  private String languageId;

  /**
   * Takes no arguments; every input the screen needs comes from the hosting MainActivity and from
   * TaskController.
   */
  public static ReportDailyDetailFragment newInstance() {
    return new ReportDailyDetailFragment();
  }

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);

    // The host must be a MainActivity, or this cast throws ClassCastException; setupInstance,
    // setupView and both click handlers use this field without a null check.
    this.activity = (MainActivity) getActivity();
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(
          @NonNull LayoutInflater inflater,
          ViewGroup container,
          @Nullable Bundle savedInstanceState) {
    // attachToRoot is false because the fragment manager adds the returned view to the container
    // itself.
    View view = inflater.inflate(R.layout.fragment_report_daily_detail, container, false);

    // Order matters: setupInstance attaches a listener to layoutHead and setupView uses
    // taskController and the filter, so views must be bound first and the instance set up before
    // the view.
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

  /**
   * Finds every view, gives the content area its bottom margin, wires the bottom sheet, and routes
   * each menu entry to onClick(View).
   */
  private void bindView(View view) {
    recyclerView = view.findViewById(R.id.recycler_view);
    tvGroup = view.findViewById(R.id.tv_group);
    tvVehicle = view.findViewById(R.id.tv_vehicle);
    tvNumberOfEvent = view.findViewById(R.id.tv_number_of_event);
    tvTotalTimeSummary = view.findViewById(R.id.tv_total_time_summary);
    tvDistanceSummary = view.findViewById(R.id.tv_distance_summary);

    ConstraintMain = view.findViewById(R.id.ConstraintMain);
    tv_MoreReport = view.findViewById(R.id.tv_MoreReport);

    // leave room below ConstraintMain for the collapsed bottom sheet
    CoordinatorLayout.LayoutParams params =
            new CoordinatorLayout.LayoutParams(ConstraintMain.getLayoutParams());

    // getDimension returns pixels as a float, and the cast drops the fraction. The new params keep
    // the width and height of the existing ones.
    params.bottomMargin = (int) getResources().getDimension(R.dimen.halfbottom_sheet_height);
    ConstraintMain.setLayoutParams(params);

    // menu bottomSheetBehavior
    bottomSheetBehavior = BottomSheetBehavior.from(view.findViewById(R.id.sheet_report));
    // When the user starts dragging, the flag is reset and the sheet is forced back to collapsed,
    // so the next header tap expands it again.
    bottomSheetBehavior.setBottomSheetCallback(
            new BottomSheetBehavior.BottomSheetCallback() {
              @Override
              public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                  bottomSheetExpand = false;
                  bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
              }

              @Override
              public void onSlide(@NonNull View bottomSheet, float slideOffset) {}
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

    // Every entry registered here reaches onClick(View) and is told apart there by its view id; an
    // id with no matching case does nothing.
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

    // Marks the Daily entry as the selected one, since this menu is shown on the daily report
    // screen.
    tv_DailyReport.setBackground(getResources().getDrawable(R.drawable.selected_state));
  }

  /**
   * The direction comes from bottomSheetExpand, not from the behavior's actual state. The flag
   * starts false, so the first tap expands. It changes here and when a drag forces a collapse.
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
   * Must run after bindView, because it sets the click listener on layoutHead, and before
   * setupView, which needs taskController, languageId and the filter.
   */
  private void setupInstance() {
    this.taskController = new TaskController();
    this.languageId = taskController.getLanguageIdFromUserTable();
    // Keeps the activity's daily filter in a field so later reads share whatever the activity
    // handed over at this point.
    reportDailyEventFilter = activity.getReportDailyEventFilter();
    layoutHead.setOnClickListener(virw -> setupStateBottomSheet());
  }

  private void setupView() {
    // Decides whether the battery entry is shown, then sets up the toolbar title, the list layout
    // and the header texts.
    User.UserTable userTable = taskController.getItemFromUserTable();

    List<DisplaySetting.DisplayUserSetting> displayUserSettingList =
            taskController.tkDisplaySetting.getDisplayUserSetting(
                    activity, userTable.getUserLogIn());

    // Only the first display setting is checked. An empty list hides the battery entry, and so
    // does a first entry whose battery flag is false; otherwise the entry keeps the visibility it
    // has in the layout.
    if (displayUserSettingList.size() > 0) {
      if (!displayUserSettingList.get(0).getBattery())
        tv_battery.setVisibility(View.GONE);
    } else {
      tv_battery.setVisibility(View.GONE);
    }
    // updateToolbar reads languageId, so setupInstance must already have run.
    updateToolbar();
    setRecyclerView();
    updateTextView();
  }

  private void updateToolbar() {
    activity.setupTitleToolbar(getSelectDateByLanguageId());
  }

  /**
   * Picks which preformatted date string from the daily filter becomes the toolbar title: "th"
   * picks the Thai format, and "en" or any other id falls back to English. A null languageId would
   * throw NullPointerException in the string switch.
   */
  private String getSelectDateByLanguageId() {
    String selectDate = "";
    switch (languageId) {
      case "th":
        selectDate = activity.getReportDailyEventFilter().getSelectDateFormatThai();
        break;
      case "en":
        selectDate = activity.getReportDailyEventFilter().getSelectDateFormatEnglish();
        break;
      default:
        selectDate = activity.getReportDailyEventFilter().getSelectDateFormatEnglish();
        break;
    }

    return selectDate;
  }

  private void setRecyclerView() {
    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());

    // Tells RecyclerView that changes to the adapter's contents do not change the RecyclerView's
    // own size, so it can skip a relayout when items change.
    recyclerView.setHasFixedSize(true);
    recyclerView.setLayoutManager(layoutManager);
  }

  /**
   * Queries the events for the selected date and fills the group, vehicle, count, total time and
   * distance header texts from them.
   */
  private void updateTextView() {
    // Only the first ten characters of the default-format date are used as the query key; a string
    // shorter than ten throws StringIndexOutOfBoundsException.
    String dateForQuery =
            reportDailyEventFilter.getSelectDateFormatDefault().substring(0, 10);
    List<ReportDailyEvent.ReportDailyEventTable> reportDailyEventTableList =
            taskController.getAllItemFromReportDailyEventTableByDate(dateForQuery);
    // The plural string is used only when there are more than one event, so 0 and 1 both take the
    // singular: 0 rows give "0 event", and 3 rows give "3 events".
    String event =
            reportDailyEventTableList.size() > 1
                    ? getString(R.string.events)
                    : getString(R.string.event);

    // The group name ends with a comma so it reads as a prefix to the vehicle name beside it.
    tvGroup.setText(String.format("%s%s", reportDailyEventFilter.getGroupName(), ","));
    tvVehicle.setText(reportDailyEventFilter.getVehicleName());
    tvNumberOfEvent.setText(String.format("%s %s", reportDailyEventTableList.size(), event));
    tvTotalTimeSummary.setText(sumTotalTime(reportDailyEventTableList));
    // The distance is rounded to two decimals, so rows of 12.3 and 4.56 show as 16.86.
    // String.format uses the default locale, so the decimal separator follows the device locale.
    tvDistanceSummary.setText(
            String.format(
                    "%s %.2f %s",
                    getString(R.string.distance),
                    sumDistance(reportDailyEventTableList),
                    getString(R.string.km)));
  }

  /**
   * Adds up getTimeValue over all rows, starting from 0.0 so an empty list gives a zero total,
   * then asks TimeController for the day, hour and minute parts of the same total with three
   * separate calls.
   */
  private String sumTotalTime(List<ReportDailyEvent.ReportDailyEventTable> reportDailyEventTableList) {
    double timeValueTotal = 0.0;

    for (ReportDailyEvent.ReportDailyEventTable reportDailyEventTable : reportDailyEventTableList)
      timeValueTotal += reportDailyEventTable.getTimeValue();

    String day = TimeController.convertMinuteToDayHourMinute(timeValueTotal, "day");
    String hour = TimeController.convertMinuteToDayHourMinute(timeValueTotal, "hour");
    String minute = TimeController.convertMinuteToDayHourMinute(timeValueTotal, "minute");

    // Nine placeholders: summary label, time label, then each number followed by its unit label,
    // with the trailing comma placed directly after the minute unit with no space.
    return String.format(
            "%s %s %s %s %s %s %s %s%s",
            getString(R.string.summary),
            getString(R.string.time),
            day,
            getString(R.string.day),
            hour,
            getString(R.string.hour),
            minute,
            getString(R.string.min),
            ",");
  }

  /**
   * Plain sum of getDistanceSummary over the rows; an empty list returns 0.0, which the header
   * shows as 0.00.
   */
  private double sumDistance(
          List<ReportDailyEvent.ReportDailyEventTable> reportDailyEventTableList) {
    double distanceTotal = 0.0;

    for (ReportDailyEvent.ReportDailyEventTable reportDailyEventTable : reportDailyEventTableList)
      distanceTotal += reportDailyEventTable.getDistanceSummary();

    return distanceTotal;
  }

  /**
   * Runs the same date query as updateTextView. When it returns no rows, no adapter is set, so the
   * list stays blank and the row-click handler is never reached.
   */
  private void setupAdapter() {
    String dateForQuery =
            reportDailyEventFilter.getSelectDateFormatDefault().substring(0, 10);
    List<ReportDailyEvent.ReportDailyEventTable> reportDailyEventTableList =
            taskController.getAllItemFromReportDailyEventTableByDate(dateForQuery);

    if (!reportDailyEventTableList.isEmpty()) {
      adapter = new ReportDailyDetailAdapter(this, reportDailyEventTableList);
      adapter.notifyDataSetChanged();

      recyclerView.setAdapter(adapter);
      // Row taps from the adapter arrive in onClick(View, int) with the tapped position.
      adapter.setItemClickListener(this);
    }
  }

  /**
   * Reads the activity's daily filter fresh on each tap. Every branch fetches the activity's
   * filter for that report type, copies group, vehicle, black box id and the start and end epoch
   * into it, stores it back on the activity, and then calls the matching ReportService method.
   */
  @Override
  public void onClick(View view) {
    ReportDailyEvent.ReportDailyEventFilter basicFilter =
            activity.getReportDailyEventFilter();
    Calendar calendar = Calendar.getInstance();

    switch (view.getId()) {
      case R.id.tv_stop_report:
        ReportStopEvent.ReportStopEventFilter reportStopEventFilter =
                activity.getReportStopEventFilter();

        reportStopEventFilter.setGroupId(basicFilter.getGroupId());
        reportStopEventFilter.setGroupName(basicFilter.getGroupName());
        reportStopEventFilter.setBlackBoxId(basicFilter.getBlackBoxId());
        reportStopEventFilter.setVehicleName(basicFilter.getVehicleName());
        reportStopEventFilter.setStartDateTimeUnixEpoch(
                basicFilter.getStartDateTimeUnixEpoch());
        reportStopEventFilter.setEndDateTimeUnixEpoch(basicFilter.getEndDateTimeUnixEpoch());
        // Only the stop, idle and overspeed branches set a condition, and each sets it to the
        // string "0".
        reportStopEventFilter.setCondition("0");
        reportStopEventFilter.setSelectDateFormatDefault(
                basicFilter.getSelectDateFormatDefault());
        reportStopEventFilter.setSelectDateFormatThai(basicFilter.getSelectDateFormatThai());
        reportStopEventFilter.setSelectDateFormatEnglish(
                basicFilter.getSelectDateFormatEnglish());

        activity.setReportStopEventFilter(reportStopEventFilter);
        ReportService.callServiceReportStop(activity, getContext(), reportStopEventFilter);
        break;

      case R.id.tv_idle_report:
        ReportIdleEvent.ReportIdleEventFilter reportIdleEventFilter =
                activity.getReportIdleEventFilter();

        reportIdleEventFilter.setGroupId(basicFilter.getGroupId());
        reportIdleEventFilter.setGroupName(basicFilter.getGroupName());
        reportIdleEventFilter.setBlackBoxId(basicFilter.getBlackBoxId());
        reportIdleEventFilter.setVehicleName(basicFilter.getVehicleName());
        reportIdleEventFilter.setStartDateTimeUnixEpoch(
                basicFilter.getStartDateTimeUnixEpoch());
        reportIdleEventFilter.setEndDateTimeUnixEpoch(basicFilter.getEndDateTimeUnixEpoch());
        reportIdleEventFilter.setCondition("0");
        reportIdleEventFilter.setSelectDateFormatDefault(
                basicFilter.getSelectDateFormatDefault());
        reportIdleEventFilter.setSelectDateFormatThai(basicFilter.getSelectDateFormatThai());
        reportIdleEventFilter.setSelectDateFormatEnglish(
                basicFilter.getSelectDateFormatEnglish());

        activity.setReportIdleEventFilter(reportIdleEventFilter);
        ReportService.callServiceReportIdle(activity, getContext(), reportIdleEventFilter);
        break;

      case R.id.tv_overspeed_report:
        ReportOverspeedEvent.ReportOverspeedEventFilter reportOverspeedEventFilter =
                activity.getReportOverspeedEventFilter();

        reportOverspeedEventFilter.setGroupId(basicFilter.getGroupId());
        reportOverspeedEventFilter.setGroupName(basicFilter.getGroupName());
        reportOverspeedEventFilter.setBlackBoxId(basicFilter.getBlackBoxId());
        reportOverspeedEventFilter.setVehicleName(basicFilter.getVehicleName());
        reportOverspeedEventFilter.setStartDateTimeUnixEpoch(
                basicFilter.getStartDateTimeUnixEpoch());
        reportOverspeedEventFilter.setEndDateTimeUnixEpoch(
                basicFilter.getEndDateTimeUnixEpoch());
        reportOverspeedEventFilter.setCondition("0");
        reportOverspeedEventFilter.setSelectDateFormatDefault(
                basicFilter.getSelectDateFormatDefault());
        reportOverspeedEventFilter.setSelectDateFormatThai(
                basicFilter.getSelectDateFormatThai());
        reportOverspeedEventFilter.setSelectDateFormatEnglish(
                basicFilter.getSelectDateFormatEnglish());

        activity.setReportOverspeedEventFilter(reportOverspeedEventFilter);
        ReportService.callServiceReportOverspeed(
                activity, getContext(), reportOverspeedEventFilter);
        break;

      case R.id.tv_gps_lost_report:
        ReportGpsLostEvent.ReportGpsLostEventFilter reportGpsLostEventFilter =
                activity.getReportGpsLostEventFilter();

        reportGpsLostEventFilter.setGroupId(basicFilter.getGroupId());
        reportGpsLostEventFilter.setGroupName(basicFilter.getGroupName());
        reportGpsLostEventFilter.setBlackBoxId(basicFilter.getBlackBoxId());
        reportGpsLostEventFilter.setVehicleName(basicFilter.getVehicleName());
        reportGpsLostEventFilter.setStartDateTimeUnixEpoch(
                basicFilter.getStartDateTimeUnixEpoch());
        reportGpsLostEventFilter.setEndDateTimeUnixEpoch(
                basicFilter.getEndDateTimeUnixEpoch());
        // GPS lost, PTO and both harsh-driving branches copy the three formatted date strings but
        // set no condition.
        reportGpsLostEventFilter.setSelectDateFormatDefault(
                basicFilter.getSelectDateFormatDefault());
        reportGpsLostEventFilter.setSelectDateFormatThai(
                basicFilter.getSelectDateFormatThai());
        reportGpsLostEventFilter.setSelectDateFormatEnglish(
                basicFilter.getSelectDateFormatEnglish());

        activity.setReportGpsLostEventFilter(reportGpsLostEventFilter);
        ReportService.callServiceReportGpsLost(activity, getContext(), reportGpsLostEventFilter);
        break;

      case R.id.tv_pto_report:
        ReportPtoEvent.ReportPtoEventFilter reportPtoEventFilter =
                activity.getReportPtoEventFilter();

        reportPtoEventFilter.setGroupId(basicFilter.getGroupId());
        reportPtoEventFilter.setGroupName(basicFilter.getGroupName());
        reportPtoEventFilter.setBlackBoxId(basicFilter.getBlackBoxId());
        reportPtoEventFilter.setVehicleName(basicFilter.getVehicleName());
        reportPtoEventFilter.setStartDateTimeUnixEpoch(
                basicFilter.getStartDateTimeUnixEpoch());
        reportPtoEventFilter.setEndDateTimeUnixEpoch(basicFilter.getEndDateTimeUnixEpoch());
        reportPtoEventFilter.setSelectDateFormatDefault(
                basicFilter.getSelectDateFormatDefault());
        reportPtoEventFilter.setSelectDateFormatThai(basicFilter.getSelectDateFormatThai());
        reportPtoEventFilter.setSelectDateFormatEnglish(
                basicFilter.getSelectDateFormatEnglish());

        activity.setReportPtoEventFilter(reportPtoEventFilter);
        ReportService.callServiceReportPto(activity, getContext(), reportPtoEventFilter);
        break;

      case R.id.tv_harsh_acceleration_report:
        ReportHarshAccelerationEvent.ReportHarshAccelerationEventFilter
                reportHarshAccelerationEventFilter =
                activity.getReportHarshAccelerationEventFilter();

        reportHarshAccelerationEventFilter.setGroupId(basicFilter.getGroupId());
        reportHarshAccelerationEventFilter.setGroupName(basicFilter.getGroupName());
        reportHarshAccelerationEventFilter.setBlackBoxId(basicFilter.getBlackBoxId());
        reportHarshAccelerationEventFilter.setVehicleName(basicFilter.getVehicleName());
        reportHarshAccelerationEventFilter.setStartDateTimeUnixEpoch(
                basicFilter.getStartDateTimeUnixEpoch());
        reportHarshAccelerationEventFilter.setEndDateTimeUnixEpoch(
                basicFilter.getEndDateTimeUnixEpoch());
        reportHarshAccelerationEventFilter.setSelectDateFormatDefault(
                basicFilter.getSelectDateFormatDefault());
        reportHarshAccelerationEventFilter.setSelectDateFormatThai(
                basicFilter.getSelectDateFormatThai());
        reportHarshAccelerationEventFilter.setSelectDateFormatEnglish(
                basicFilter.getSelectDateFormatEnglish());

        activity.setReportHarshAccelerationEventFilter(reportHarshAccelerationEventFilter);
        ReportService.callServiceReportHa(activity, getContext(), reportHarshAccelerationEventFilter);
        break;

      case R.id.tv_harsh_break_report:
        ReportHarshBreakEvent.ReportHarshBreakEventFilter reportHarshBreakEventFilter =
                activity.getReportHarshBreakEventFilter();

        reportHarshBreakEventFilter.setGroupId(basicFilter.getGroupId());
        reportHarshBreakEventFilter.setGroupName(basicFilter.getGroupName());
        reportHarshBreakEventFilter.setBlackBoxId(basicFilter.getBlackBoxId());
        reportHarshBreakEventFilter.setVehicleName(basicFilter.getVehicleName());
        reportHarshBreakEventFilter.setStartDateTimeUnixEpoch(
                basicFilter.getStartDateTimeUnixEpoch());
        reportHarshBreakEventFilter.setEndDateTimeUnixEpoch(
                basicFilter.getEndDateTimeUnixEpoch());
        reportHarshBreakEventFilter.setSelectDateFormatDefault(
                basicFilter.getSelectDateFormatDefault());
        reportHarshBreakEventFilter.setSelectDateFormatThai(
                basicFilter.getSelectDateFormatThai());
        reportHarshBreakEventFilter.setSelectDateFormatEnglish(
                basicFilter.getSelectDateFormatEnglish());

        activity.setReportHarshBreakEventFilter(reportHarshBreakEventFilter);
        ReportService.callServiceReportHb(activity, getContext(), reportHarshBreakEventFilter);
        break;

      case R.id.tv_station_to_station_report:
        ReportStationToStationEvent.ReportStationToStationEventFilter
                reportStationToStationEventFilter =
                activity.getReportStationToStationEventFilter();

        // Station-to-station, in-station, speed graph and fuel graph copy only the ids, names and
        // time range, with no formatted date strings.
        reportStationToStationEventFilter.setGroupId(basicFilter.getGroupId());
        reportStationToStationEventFilter.setGroupName(basicFilter.getGroupName());
        reportStationToStationEventFilter.setBlackBoxId(basicFilter.getBlackBoxId());
        reportStationToStationEventFilter.setVehicleName(basicFilter.getVehicleName());
        reportStationToStationEventFilter.setStartDateTimeUnixEpoch(
                basicFilter.getStartDateTimeUnixEpoch());
        reportStationToStationEventFilter.setEndDateTimeUnixEpoch(
                basicFilter.getEndDateTimeUnixEpoch());

        activity.setReportStationToStationEventFilter(reportStationToStationEventFilter);
        ReportService.callServiceReportStationToStation(
                activity, getContext(), reportStationToStationEventFilter);
        break;

      case R.id.tv_in_station_report:
        ReportInStationEvent.ReportInStationEventFilter reportInStationEventFilter =
                activity.getReportInStationEventFilter();

        reportInStationEventFilter.setGroupId(basicFilter.getGroupId());
        reportInStationEventFilter.setGroupName(basicFilter.getGroupName());
        reportInStationEventFilter.setBlackBoxId(basicFilter.getBlackBoxId());
        reportInStationEventFilter.setVehicleName(basicFilter.getVehicleName());
        reportInStationEventFilter.setStartDateTimeUnixEpoch(
                basicFilter.getStartDateTimeUnixEpoch());
        reportInStationEventFilter.setEndDateTimeUnixEpoch(
                basicFilter.getEndDateTimeUnixEpoch());
        // Resets the station type and station to "all" with localized labels, replacing any
        // station choice left in the activity's filter by an earlier use.
        reportInStationEventFilter.setStationTypeId("all");
        reportInStationEventFilter.setStationId("all");
        reportInStationEventFilter.setStationTypeName(getString(R.string.all_station_types));
        reportInStationEventFilter.setStationName(getString(R.string.all_stations));

        activity.setReportInStationEventFilter(reportInStationEventFilter);
        ReportService.callServiceReportInStation(activity, getContext(), reportInStationEventFilter);
        break;

      case R.id.tv_speed_graph_report:
        ReportSpeedGraphEvent.ReportSpeedGraphEventFilter reportSpeedGraphEventFilter =
                activity.getReportSpeedGraphEventFilter();

        reportSpeedGraphEventFilter.setGroupId(basicFilter.getGroupId());
        reportSpeedGraphEventFilter.setGroupName(basicFilter.getGroupName());
        reportSpeedGraphEventFilter.setBlackBoxId(basicFilter.getBlackBoxId());
        reportSpeedGraphEventFilter.setVehicleName(basicFilter.getVehicleName());
        reportSpeedGraphEventFilter.setStartDateTimeUnixEpoch(
                basicFilter.getStartDateTimeUnixEpoch());
        reportSpeedGraphEventFilter.setEndDateTimeUnixEpoch(
                basicFilter.getEndDateTimeUnixEpoch());

        activity.setReportSpeedGraphEventFilter(reportSpeedGraphEventFilter);
        ReportService.callServiceReportSpeedGraph(activity, getContext(), reportSpeedGraphEventFilter);
        break;

      case R.id.tv_fuel_graph_report:
        ReportFuelGraphEvent.ReportFuelGraphEventFilter reportFuelGraphEventFilter =
                activity.getReportFuelGraphEventFilter();

        reportFuelGraphEventFilter.setGroupId(basicFilter.getGroupId());
        reportFuelGraphEventFilter.setGroupName(basicFilter.getGroupName());
        reportFuelGraphEventFilter.setBlackBoxId(basicFilter.getBlackBoxId());
        reportFuelGraphEventFilter.setVehicleName(basicFilter.getVehicleName());
        reportFuelGraphEventFilter.setStartDateTimeUnixEpoch(
                basicFilter.getStartDateTimeUnixEpoch());
        reportFuelGraphEventFilter.setEndDateTimeUnixEpoch(
                basicFilter.getEndDateTimeUnixEpoch());

        activity.setReportFuelGraphEventFilter(reportFuelGraphEventFilter);
        ReportService.callServiceReportFuelGraph(
                activity, getContext(), reportFuelGraphEventFilter);
        break;

      case R.id.tv_battery:
        HistoryEvent.BatteryReportFilter batteryReportFilter =
                activity.getBatteryReportFilter();

        batteryReportFilter.setGroupId(basicFilter.getGroupId());
        batteryReportFilter.setGroupName(basicFilter.getGroupName());
        batteryReportFilter.setBlackBoxId(basicFilter.getBlackBoxId());
        batteryReportFilter.setVehicleName(basicFilter.getVehicleName());
        batteryReportFilter.setStartDateTimeUnixEpoch(basicFilter.getStartDateTimeUnixEpoch());
        batteryReportFilter.setEndDateTimeUnixEpoch(basicFilter.getEndDateTimeUnixEpoch());
        // Unlike the other branches, the battery filter's three date strings are rebuilt from the
        // start epoch through TimeController, once per language key, instead of being copied from
        // the daily filter.
        batteryReportFilter.setSelectDateFormatDefault(
                TimeController.unixEpochToDateTimeByLanguageId(
                        "default", basicFilter.getStartDateTimeUnixEpoch()));
        batteryReportFilter.setSelectDateFormatThai(
                TimeController.unixEpochToDateTimeByLanguageId(
                        "th", basicFilter.getStartDateTimeUnixEpoch()));
        batteryReportFilter.setSelectDateFormatEnglish(
                TimeController.unixEpochToDateTimeByLanguageId(
                        "en", basicFilter.getStartDateTimeUnixEpoch()));

        activity.setBatteryReportFilter(batteryReportFilter);
        ReportService.callServiceReportBattery(activity, getContext(), batteryReportFilter);
        break;

      case R.id.tv_TripReport:
        ReportTripEvent.ReportTripEventFilter reportTripEventFilter =
                activity.getReportTripEventFilter();

        reportTripEventFilter.setGroupId(basicFilter.getGroupId());
        reportTripEventFilter.setGroupName(basicFilter.getGroupName());
        // The trip filter stores the black box id twice, once through
        // setBlackBoxIdForServiceRequest and once through setBlackBoxIdForRecord, and keeps the
        // vehicle name through setTruckNameOnFilter.
        reportTripEventFilter.setBlackBoxIdForServiceRequest(basicFilter.getBlackBoxId());
        reportTripEventFilter.setTruckNameOnFilter(basicFilter.getVehicleName());
        reportTripEventFilter.setStartDateTimeUnixEpoch(
                basicFilter.getStartDateTimeUnixEpoch());
        reportTripEventFilter.setEndDateTimeUnixEpoch(basicFilter.getEndDateTimeUnixEpoch());
        reportTripEventFilter.setBlackBoxIdForRecord(basicFilter.getBlackBoxId());

        activity.setReportTripEventFilter(reportTripEventFilter);

        // The vehicle selection is set on the activity before the trip service is called, built
        // from the "filter" tag plus the group id and black box id just copied into the trip
        // filter.
        SelectVehicleItem selectVehicleItem =
                new SelectVehicleItem(
                        "filter",
                        reportTripEventFilter.getGroupId(),
                        reportTripEventFilter.getBlackBoxIdForServiceRequest());
        activity.setSelectVehicleItem(selectVehicleItem);

        ReportService.callServiceReportTrip(activity, getContext(), reportTripEventFilter);
        break;
    }
  }

  /**
   * Queries the table again for the same date and indexes it by the adapter position. This only
   * picks the tapped event if the query returns the same rows in the same order as the list given
   * to the adapter; a shorter result throws IndexOutOfBoundsException.
   */
  @Override
  public void onClick(View view, int position) {
    String dateForQuery =
            reportDailyEventFilter.getSelectDateFormatDefault().substring(0, 10);
    List<ReportDailyEvent.ReportDailyEventTable> reportDailyEventTableList =
            taskController.getAllItemFromReportDailyEventTableByDate(dateForQuery);
    ReportMap.ReportMapSelect reportMapSelect = new ReportMap.ReportMapSelect();

    // Group and vehicle names come from the daily filter; the black box id, event, status, both
    // coordinate pairs and both times come from the tapped row.
    reportMapSelect.setGroupId(reportDailyEventFilter.getGroupId());
    reportMapSelect.setGroupName(reportDailyEventFilter.getGroupName());
    reportMapSelect.setVehicleName(reportDailyEventFilter.getVehicleName());
    reportMapSelect.setBlackBoxId(reportDailyEventTableList.get(position).getBlackBoxId());
    reportMapSelect.setEventId(reportDailyEventTableList.get(position).getEventId());
    reportMapSelect.setStatusId(reportDailyEventTableList.get(position).getStatusId());
    reportMapSelect.setStartLatitude(reportDailyEventTableList.get(position).getStartLatitude());
    reportMapSelect.setStartLongitude(reportDailyEventTableList.get(position).getStartLongitude());
    reportMapSelect.setEndLatitude(reportDailyEventTableList.get(position).getEndLatitude());
    reportMapSelect.setEndLongitude(reportDailyEventTableList.get(position).getEndLongitude());
    reportMapSelect.setStartDateTimeFormatDefault(reportDailyEventTableList.get(position).getStartDateTimeFormatDefault());
    reportMapSelect.setEndDateTimeFormatDefault(reportDailyEventTableList.get(position).getEndDateTimeFormatDefault());

    // Hands the selection to the activity, which opens its map screen with it.
    activity.toReportMapFragment(1, reportMapSelect);

  }
}
