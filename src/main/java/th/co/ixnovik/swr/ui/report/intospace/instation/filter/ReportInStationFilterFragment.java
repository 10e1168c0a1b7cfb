/*
 * Filter screen for the in-station report. The user picks a group, then a vehicle, then a station
 * type, then a station, each in a selection activity started with request code 11, and then a
 * start and end date-time through a date picker followed by a time picker. Each choice is written
 * into a filter object taken from the hosting MainActivity and handed back to it after every
 * change, so the activity keeps the state. Picking a higher level clears the levels below it, and
 * setupView re-enables the rows step by step from what the filter holds. Search checks the chain
 * and a 45-day limit, then builds a request for a presenter.
 */
package th.co.ixnovik.swr.ui.report.intospace.instation.filter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.util.Calendar;

import org.parceler.Parcels;

import th.co.ixnovik.swr.DtcMobileApplication;
import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.model.group.Group;
import th.co.ixnovik.swr.model.reportinstationevent.ReportInStationEvent;
import th.co.ixnovik.swr.model.select.SelectGroupItem;
import th.co.ixnovik.swr.model.select.SelectStationItem;
import th.co.ixnovik.swr.model.select.SelectStationTypeItem;
import th.co.ixnovik.swr.model.select.SelectVehicleItem;
import th.co.ixnovik.swr.model.station.Station;
import th.co.ixnovik.swr.model.stationtype.StationType;
import th.co.ixnovik.swr.model.vehicle.Vehicle;
import th.co.ixnovik.swr.ui.main.MainActivity;
import th.co.ixnovik.swr.ui.select.group.SelectGroupActivity;
import th.co.ixnovik.swr.ui.select.station.SelectStationActivity;
import th.co.ixnovik.swr.ui.select.stationtype.SelectStationTypeActivity;
import th.co.ixnovik.swr.ui.select.vehicle.single.SelectSingleVehicleActivity;
import th.co.ixnovik.swr.utils.DialogController;
import th.co.ixnovik.swr.utils.GlobalValue;
import th.co.ixnovik.swr.utils.SecurityController;
import th.co.ixnovik.swr.utils.TaskController;
import th.co.ixnovik.swr.utils.TimeController;

/**
 * Acts as its own listener for both picker dialogs: onDateSet leads straight into the time picker,
 * and onTimeSet completes one end of the range.
 */
public class ReportInStationFilterFragment extends Fragment implements
    DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener {
  /**
   * Built again on every search in callService, so no presenter exists before the first search.
   */
  private ReportInStationFilterPresenter presenter;
  /**
   * Set in onAttach. It holds the shared filter and the selected group, vehicle, station type and
   * station, and it outlives this fragment.
   */
  private MainActivity activity;
  private SelectGroupItem selectGroupItem;
  private SelectVehicleItem selectVehicleItem;
  private SelectStationTypeItem selectStationTypeItem;
  private SelectStationItem selectStationItem;
  /**
   * The same object returned by activity.getReportInStationEventFilter(). It is changed in place
   * and then passed back through setReportInStationEventFilter after each change.
   */
  private ReportInStationEvent.ReportInStationEventFilter reportInStationEventFilter;
  /**
   * Read once in setupInstance. "th" gives day/month/year date labels; any other value gives
   * year/month/day.
   */
  private String languageId;

  private Button btnSearch;
  private ConstraintLayout listGroup, listVehicle, listStationType, listStation, listStartDateTime,
      listEndDateTime;
  private TextView tvGroup, tvVehicle, tvStationType, tvStation, tvStartDate, tvStartTime,
      tvEndDate, tvEndTime;
  private DatePickerDialog datePickerDialog;
  private TimePickerDialog timePickerDialog;
  /**
   * Either "start" or "end". It is set when the date picker opens and read by both picker
   * callbacks, so the chosen date and time go to the same end of the range.
   */
  private String conditionDateTime;
  /**
   * Date from the last date pick, always as year-month-day with zero padding. checkTimeCondition
   * joins the picked time to it.
   */
  private String dateTimeDefault;

  // This method executes new class's instance.
  public static ReportInStationFilterFragment newInstance() {
    return new ReportInStationFilterFragment();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Assumes the host is MainActivity; the cast throws if the fragment is placed in any other
    // activity.
    activity = (MainActivity) getActivity();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Order matters: bindView must run before setupInstance because listeners go on the bound
    // views, and setupInstance must run before setupView because setupView reads the filter.
    View view = inflater.inflate(R.layout.fragment_report_in_station_filter, container, false);
    // init
    bindView(view);
    setupInstance();
    setupView();
    return view;
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // All four selection screens return under request code 11, and the result code tells them
    // apart: 0 group, 1 vehicle, 2 station type, 3 station. Each branch redraws with setupView
    // even if its setup step skipped null data.
    if (requestCode == 11) {
      switch (resultCode) {
        case 0:
          setupGroup(data);
          setupView();
          break;
        case 1:
          setupVehicle(data);
          setupView();
          break;
        case 2:
          setupStationType(data);
          setupView();
          break;
        case 3:
          setupStation(data);
          setupView();
          break;
      }
    }
  }

  private void setupGroup(Intent data) {
    // With null data, nothing in the activity or the filter changes.
    if (data != null) {
      Group.GroupTable group = Parcels.unwrap(data.getParcelableExtra("group"));
      activity.setGroup(group);
      updateGroupOnReportInStationEventFilter();
    }
  }

  /**
   * A new group makes the vehicle, station type and station choices stale, so they are set to
   * null. checkVehicle then shows "select" for all three and keeps their rows disabled. The date
   * range is left as it was.
   */
  private void updateGroupOnReportInStationEventFilter() {
    reportInStationEventFilter.setGroupId(activity.getGroup().getGroupId());
    reportInStationEventFilter.setGroupName(activity.getGroupNameByLanguageId());
    reportInStationEventFilter.setBlackBoxId(null);
    reportInStationEventFilter.setVehicleName(null);
    reportInStationEventFilter.setStationTypeId(null);
    reportInStationEventFilter.setStationTypeName(null);
    reportInStationEventFilter.setStationId(null);
    reportInStationEventFilter.setStationName(null);
    activity.setReportInStationEventFilter(reportInStationEventFilter);
    activity.updateGroupOnSelectVehicleItem("report_in_station");
  }

  private void setupVehicle(Intent data) {
    if (data != null) {
      Vehicle.VehicleTable vehicle = Parcels.unwrap(data.getParcelableExtra("vehicle"));
      activity.setVehicle(vehicle);
      updateVehicleOnReportInStationEventFilter();
    }
  }

  /**
   * Same cascade one level down: the group stays, and the station type and station are cleared
   * because they depend on the vehicle.
   */
  private void updateVehicleOnReportInStationEventFilter() {
    reportInStationEventFilter.setBlackBoxId(activity.getVehicle().getBlackBoxId());
    reportInStationEventFilter.setVehicleName(activity.getVehicle().getVehicleName());
    reportInStationEventFilter.setStationTypeId(null);
    reportInStationEventFilter.setStationTypeName(null);
    reportInStationEventFilter.setStationId(null);
    reportInStationEventFilter.setStationName(null);
    activity.setReportInStationEventFilter(reportInStationEventFilter);
    activity.updateVehicleOnSelectStationTypeItem();
  }

  private void setupStationType(Intent data) {
    if (data != null) {
      StationType.StationTypeTable stationType =
          Parcels.unwrap(data.getParcelableExtra("station_type"));
      activity.setStationType(stationType);
      updateStationTypeOnReportInStationEventFilter();
    }
  }

  /**
   * Only the station depends on the station type, so it is the only value cleared here.
   */
  private void updateStationTypeOnReportInStationEventFilter() {
    reportInStationEventFilter.setStationTypeId(activity.getStationType().getStationTypeId());
    reportInStationEventFilter.setStationTypeName(activity.getStationTypeNameByLanguageId());
    reportInStationEventFilter.setStationId(null);
    reportInStationEventFilter.setStationName(null);
    activity.setReportInStationEventFilter(reportInStationEventFilter);
    activity.updateStationTypeOnSelectStationItem();
  }

  private void setupStation(Intent data) {
    if (data != null) {
      Station.StationTable station = Parcels.unwrap(data.getParcelableExtra("station"));
      activity.setStation(station);
      updateStationOnReportInStationEventFilter();
    }
  }

  /**
   * The station is the last level, so nothing below it needs clearing and no follow-up update is
   * sent to the activity.
   */
  private void updateStationOnReportInStationEventFilter() {
    reportInStationEventFilter.setStationId(activity.getStation().getStationId());
    reportInStationEventFilter.setStationName(activity.getStation().getStationName());
    activity.setReportInStationEventFilter(reportInStationEventFilter);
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

  /*
   * Bind view in xml
   */
  private void bindView(View view) {
    // button
    btnSearch = view.findViewById(R.id.btn_search);
    // list
    listGroup = view.findViewById(R.id.list_group);
    listVehicle = view.findViewById(R.id.list_vehicle);
    listStationType = view.findViewById(R.id.list_station_type);
    listStation = view.findViewById(R.id.list_station);
    listStartDateTime = view.findViewById(R.id.list_start_date_time);
    listEndDateTime = view.findViewById(R.id.list_end_date_time);
    // text view
    tvGroup = view.findViewById(R.id.tv_group);
    tvVehicle = view.findViewById(R.id.tv_vehicle);
    tvStationType = view.findViewById(R.id.tv_station_type);
    tvStation = view.findViewById(R.id.tv_station);
    tvStartDate = view.findViewById(R.id.tv_start_date);
    tvStartTime = view.findViewById(R.id.tv_start_time);
    tvEndDate = view.findViewById(R.id.tv_end_date);
    tvEndTime = view.findViewById(R.id.tv_end_time);
  }

  /*
   * Setup instance for all values that
   * bind in view
   */
  private void setupInstance() {
    languageId = new TaskController().getLanguageIdFromUserTable();
    reportInStationEventFilter = activity.getReportInStationEventFilter();
    btnSearch.setOnClickListener(v -> checkError());
    listGroup.setOnClickListener(v -> toSelectGroupActivity());
    listVehicle.setOnClickListener(v -> toSelectVehicleActivity());
    listStationType.setOnClickListener(v -> toSelectStationTypeActivity());
    listStation.setOnClickListener(v -> toSelectStationActivity());
    listStartDateTime.setOnClickListener(v -> displayDatePickerDate("start"));
    listEndDateTime.setOnClickListener(v -> displayDatePickerDate("end"));
  }

  /*
   * Setup all views in fragment
   */
  private void setupView() {
    updateToolbar();
    setupLayout();
    updateTextView();
    setupDefaultDateTime();
  }

  /*
   * Change toolbar title
   */
  private void updateToolbar() {
    activity.setupTitleToolbar(getString(R.string.in_station_report));
  }

  /**
   * Disables every dependent row first; updateTextView then turns on only the rows whose earlier
   * choices are set. The group row is never disabled, so the cascade always starts there.
   */
  private void setupLayout() {
    enableLayoutVehicle(false);
    enableLayoutStationType(false);
    enableLayoutStation(false);
    enableLayoutStartDateTime(false);
    enableLayoutEndDateTime(false);
  }

  private void enableLayoutVehicle(boolean enable) {
    listVehicle.setEnabled(enable);
    listVehicle.setClickable(enable);
    // Enabled rows are drawn at 0.9 alpha and disabled rows at 0.3. Setting clickable to false
    // stops the click listeners from setupInstance.
    listVehicle.setAlpha(enable ? 0.9f : 0.3f);
  }

  private void enableLayoutStationType(boolean enable) {
    listStationType.setEnabled(enable);
    listStationType.setClickable(enable);
    listStationType.setAlpha(enable ? 0.9f : 0.3f);
  }

  private void enableLayoutStation(boolean enable) {
    listStation.setEnabled(enable);
    listStation.setClickable(enable);
    listStation.setAlpha(enable ? 0.9f : 0.3f);
  }

  private void enableLayoutStartDateTime(boolean enable) {
    listStartDateTime.setEnabled(enable);
    listStartDateTime.setClickable(enable);
    listStartDateTime.setAlpha(enable ? 0.9f : 0.3f);
  }

  private void enableLayoutEndDateTime(boolean enable) {
    listEndDateTime.setEnabled(enable);
    listEndDateTime.setClickable(enable);
    listEndDateTime.setAlpha(enable ? 0.9f : 0.3f);
  }

  /*
   * Update text view in fragment
   */
  private void updateTextView() {
    checkGroup();
  }

  /*
   * Check group has been selected from previous menu.
   */
  private void checkGroup() {
    // With no group, nothing is shown or enabled below it. For example, if group and vehicle are
    // set but station type is null, the vehicle and station-type rows become enabled, the station
    // and date rows stay dimmed, and the station type and station show "select".
    String groupId = reportInStationEventFilter.getGroupId();
    String name = reportInStationEventFilter.getGroupName();
    if (groupId != null) {
      tvGroup.setText(name);
      enableLayoutVehicle(true);
      checkVehicle();
    }
  }

  /*
   * Check vehicle has been selected from previous menu.
   */
  private void checkVehicle() {
    String blackBoxId = reportInStationEventFilter.getBlackBoxId();
    String name = reportInStationEventFilter.getVehicleName();
    if (blackBoxId != null) {
      tvVehicle.setText(name);
      enableLayoutStationType(true);
      checkStationType();
    } else {
      // The vehicle row and every row below it fall back to the "select" text.
      tvVehicle.setText(getResources().getString(R.string.select));
      tvStationType.setText(getResources().getString(R.string.select));
      tvStation.setText(getResources().getString(R.string.select));
    }
  }

  /*
   * Check station type has been selected from previous menu.
   */
  private void checkStationType() {
    String stationTypeId = reportInStationEventFilter.getStationTypeId();
    String name = reportInStationEventFilter.getStationTypeName();
    if (stationTypeId != null) {
      tvStationType.setText(name);
      enableLayoutStation(true);
      checkStation();
    } else {
      tvStationType.setText(getResources().getString(R.string.select));
      tvStation.setText(getResources().getString(R.string.select));
    }
  }

  /*
   * Check station has been selected from previous menu.
   */
  private void checkStation() {
    // Both date-time rows become usable only once a station is chosen, so a range can be picked
    // only after the whole chain is complete.
    String stationId = reportInStationEventFilter.getStationId();
    String name = reportInStationEventFilter.getStationName();
    if (stationId != null) {
      tvStation.setText(name);
      enableLayoutStartDateTime(true);
      enableLayoutEndDateTime(true);
    } else {
      tvStation.setText(getResources().getString(R.string.select));
    }
  }

  /*
   * This method set date and time
   * that display to user when open page.
   * Note: a default date/time is used when none has been set
   */
  private void setupDefaultDateTime() {
    // Zero means not set. Only when both ends are zero are they replaced with the start and end of
    // today. If only one end is zero, it is kept and shown as is.
    long startDateTimeUnixEpoch = reportInStationEventFilter.getStartDateTimeUnixEpoch();
    long endDateTimeUnixEpoch = reportInStationEventFilter.getEndDateTimeUnixEpoch();
    if (startDateTimeUnixEpoch == 0 && endDateTimeUnixEpoch == 0) {
      startDateTimeUnixEpoch = TimeController.dateTimeToUnixEpochByLanguageId("default",
          TimeController.getDate(GlobalValue.CONDITION_TODAY_START, 0));
      endDateTimeUnixEpoch = TimeController.dateTimeToUnixEpochByLanguageId("default",
          TimeController.getDate(GlobalValue.CONDITION_TODAY_END, 0));
    }
    // Writes both values back even when they did not change, so the activity's filter always holds
    // what the labels show.
    updateDateTimeUnixEpochToReportInStationEventFilter("start", startDateTimeUnixEpoch);
    updateDateTimeUnixEpochToReportInStationEventFilter("end", endDateTimeUnixEpoch);
    switch (languageId) {
      case "th":
        tvStartDate.setText(TimeController.dateFormatFromLanguageId("th", startDateTimeUnixEpoch));
        tvStartTime.setText(TimeController.timeFormatFromLanguageId("th", startDateTimeUnixEpoch));
        tvEndDate.setText(TimeController.dateFormatFromLanguageId("th", endDateTimeUnixEpoch));
        tvEndTime.setText(TimeController.timeFormatFromLanguageId("th", endDateTimeUnixEpoch));
        break;
      case "en":
        tvStartDate.setText(TimeController.dateFormatFromLanguageId("en", startDateTimeUnixEpoch));
        tvStartTime.setText(TimeController.timeFormatFromLanguageId("en", startDateTimeUnixEpoch));
        tvEndDate.setText(TimeController.dateFormatFromLanguageId("en", endDateTimeUnixEpoch));
        tvEndTime.setText(TimeController.timeFormatFromLanguageId("en", endDateTimeUnixEpoch));
        break;
      default:
        tvStartDate.setText(TimeController.dateFormatFromLanguageId("en", startDateTimeUnixEpoch));
        tvStartTime.setText(TimeController.timeFormatFromLanguageId("en", startDateTimeUnixEpoch));
        tvEndDate.setText(TimeController.dateFormatFromLanguageId("en", endDateTimeUnixEpoch));
        tvEndTime.setText(TimeController.timeFormatFromLanguageId("en", endDateTimeUnixEpoch));
    }
  }

  /*
   * This method update date/time unix epoch
   * to report in station event filter.
   * Date/time that updated is
   * - start date/time (unix epoch)
   * - end date/time (unix epoch)
   */
  private void updateDateTimeUnixEpochToReportInStationEventFilter(
      String condition, long dateTimeUnixEpoch) {
    // Any condition other than "start" writes the end value.
    switch (condition) {
      case "start":
        reportInStationEventFilter.setStartDateTimeUnixEpoch(dateTimeUnixEpoch);
        break;
      case "end":
        reportInStationEventFilter.setEndDateTimeUnixEpoch(dateTimeUnixEpoch);
        break;
      default:
        reportInStationEventFilter.setEndDateTimeUnixEpoch(dateTimeUnixEpoch);
    }
    activity.setReportInStationEventFilter(reportInStationEventFilter);
  }

  /*
   * This method set condition for get date.
   * Condition that set is
   * - start
   * - end
   */
  private void displayDatePickerDate(String condition) {
    conditionDateTime = condition;
    // The picker always opens at today's date, not at the date already stored for that end of the
    // range.
    Calendar calendar = Calendar.getInstance();
    if (datePickerDialog == null) {
      // The dialog is created once and re-armed with initialize on later opens, which resets it to
      // this fragment as listener and today's date.
      datePickerDialog =
          DatePickerDialog.newInstance(
              this,
              calendar.get(Calendar.YEAR),
              calendar.get(Calendar.MONTH),
              calendar.get(Calendar.DAY_OF_MONTH));
    } else {
      datePickerDialog.initialize(
          this,
          calendar.get(Calendar.YEAR),
          calendar.get(Calendar.MONTH),
          calendar.get(Calendar.DAY_OF_MONTH));
    }
    // Back press and outside touch do not dismiss the dialog.
    datePickerDialog.setCancelable(false);
    datePickerDialog.show(requireFragmentManager(), "report_in_station");
  }

  /*
   * This method get value
   * from date picker that select
   */
  @Override
  public void onDateSet(DatePickerDialog picker, int year, int month, int day) {
    String tempMonth;
    // The picker's month is zero-based, as in Calendar, so one is added. Month index 2 with day 7
    // gives tempMonth "03" and tempDay "07".
    if ((month + 1) < 10) {
      tempMonth = "0" + (month + 1);
    } else {
      tempMonth = "" + (month + 1);
    }
    String tempDay;
    if (day < 10) {
      tempDay = "0" + day;
    } else {
      tempDay = "" + day;
    }
    // This stored form is the same for every language. Only the label text below changes order by
    // language.
    dateTimeDefault = String.format("%s%s%s%s%s", year, "-", tempMonth, "-", tempDay);
    switch (languageId) {
      case "th":
        checkDateCondition(tempDay + "/" + tempMonth + "/" + year);
        break;
      case "en":
        checkDateCondition(year + "/" + tempMonth + "/" + tempDay);
        break;
      default:
        checkDateCondition(year + "/" + tempMonth + "/" + tempDay);
    }
  }

  /*
   * This method set condition date for use
   * get start date and end date
   */
  private void checkDateCondition(String dateTime) {
    // Only the date label changes here. The epoch in the filter is not updated until a time is
    // picked, so closing out the time step leaves the stored value unchanged.
    switch (conditionDateTime) {
      case "start":
        tvStartDate.setText(dateTime);
        break;
      case "end":
        tvEndDate.setText(dateTime);
        break;
    }
    displayTimePickerTime();
  }

  /*
   * This method show time picker
   */
  private void displayTimePickerTime() {
    // Opens at the current time in 24-hour mode, because the last argument is true. The chosen
    // second is ignored in onTimeSet.
    Calendar calendar = Calendar.getInstance();
    if (timePickerDialog == null) {
      timePickerDialog =
          TimePickerDialog.newInstance(
              this,
              calendar.get(Calendar.HOUR_OF_DAY),
              calendar.get(Calendar.MINUTE),
              calendar.get(Calendar.SECOND),
              true);
    } else {
      timePickerDialog.initialize(
          this,
          calendar.get(Calendar.HOUR_OF_DAY),
          calendar.get(Calendar.MINUTE),
          calendar.get(Calendar.SECOND),
          true);
    }
    timePickerDialog.setCancelable(false);
    timePickerDialog.show(requireFragmentManager(), "report_in_station");
  }

  /*
   * This method get value
   * from time picker that select
   */
  @Override
  public void onTimeSet(TimePickerDialog timePickerDialog, int hour, int minute, int second) {
    // Hour 9 and minute 5 become "09:05". Seconds are always written as ":00" in
    // checkTimeCondition.
    String tempHour;
    if (hour < 10) {
      tempHour = "0" + hour;
    } else {
      tempHour = "" + hour;
    }
    String tempMinute;
    if (minute < 10) {
      tempMinute = "0" + minute;
    } else {
      tempMinute = "" + minute;
    }
    String time = tempHour + ":" + tempMinute;
    checkTimeCondition(time);
  }

  /*
   * This method set condition time for use
   * get start time and end time
   */
  private void checkTimeCondition(String time) {
    long tempDateTime;
    // Builds text such as dateTimeDefault + " 09:05:00" and turns it into an epoch with the
    // "default" language setting. Both branches then update the same end of the range that
    // conditionDateTime chose. Any other condition value changes nothing.
    switch (conditionDateTime) {
      case "start":
        tempDateTime = TimeController.dateTimeToUnixEpochByLanguageId("default",
            String.format("%s %s%s", dateTimeDefault, time, ":00"));
        updateDateTimeUnixEpochToReportInStationEventFilter(conditionDateTime,
            tempDateTime);
        tvStartTime.setText(time);
        break;
      case "end":
        tempDateTime = TimeController.dateTimeToUnixEpochByLanguageId("default",
            String.format("%s %s%s", dateTimeDefault, time, ":00"));
        updateDateTimeUnixEpochToReportInStationEventFilter(conditionDateTime,
            tempDateTime);
        tvEndTime.setText(time);
        break;
    }
  }

  /*
   * This method check error and value for call API
   * Error that check is
   * 1. Information not select
   * 2. Time range is over 45 days
   */
  private void checkError() {
    // Checks follow the order of the cascade, so only the first missing choice gets an error
    // dialog. The search goes ahead only when none of the checks fail.
    boolean error = false;
    String groupId = reportInStationEventFilter.getGroupId();
    String blackBoxId = reportInStationEventFilter.getBlackBoxId();
    String stationTypeId = reportInStationEventFilter.getStationTypeId();
    String stationId = reportInStationEventFilter.getStationId();
    long startDateTimeUnixEpoch = reportInStationEventFilter.getStartDateTimeUnixEpoch();
    long endDateTimeUnixEpoch = reportInStationEventFilter.getEndDateTimeUnixEpoch();
    if (groupId == null) {
      DialogController.displayErrorDialog(getContext(), "select_group",
          getString(R.string.please_select_group));
      error = true;
    } else if (blackBoxId == null) {
      DialogController.displayErrorDialog(getContext(), "error_select_vehicle",
          getString(R.string.please_select_vehicle));
      error = true;
    } else if (stationTypeId == null) {
      DialogController.displayErrorDialog(getContext(), "select_station_type",
          getString(R.string.please_select_station_type));
      error = true;
    } else if (stationId == null) {
      DialogController.displayErrorDialog(getContext(), "select_station",
          getString(R.string.please_select_station));
      error = true;
    } else if (endDateTimeUnixEpoch - startDateTimeUnixEpoch > 3888000L) {
      DialogController.displayErrorDialog(getContext(), "select_date_time",
          getString(R.string.start_time_end_time_cannot_be_over_45_days));
      error = true;
    }
    if (!error) {
      callService();
    }
  }

  /*
   * This method call service for get
   * in station report from service
   */
  private void callService() {
    // An exception while building the request or starting the load is only printed. The user sees
    // no dialog and the presenter field may stay as it was.
    try {
      presenter = new ReportInStationFilterPresenter(activity, this,
          getReportInStationEventRequestToService());
      presenter.loadReportInStationEvent();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /*
   * This method set information
   * that want to send to service
   */
  private ReportInStationEvent.ReportInStationEventRequest getReportInStationEventRequestToService() {
    // The request uses the device id as its session id. The group id is not part of the request;
    // only the vehicle, station type, station and time range are sent.
    String sessionId = SecurityController.getDeviceId(DtcMobileApplication.getAppContext());
    String blackBoxId = reportInStationEventFilter.getBlackBoxId();
    String stationTypeId = reportInStationEventFilter.getStationTypeId();
    String stationId = reportInStationEventFilter.getStationId();
    // Keeps the first 16 characters of the formatted epoch. A string shaped like the
    // year-month-day hour:minute:second text parsed in checkTimeCondition would be cut to
    // year-month-day hour:minute, dropping the seconds. A shorter string would throw, and
    // callService would catch it.
    String startDateTime = TimeController.unixEpochToDateTimeByLanguageId("default",
        reportInStationEventFilter.getStartDateTimeUnixEpoch()).substring(0, 16);
    String endDateTime = TimeController.unixEpochToDateTimeByLanguageId("default",
        reportInStationEventFilter.getEndDateTimeUnixEpoch()).substring(0, 16);
    return new ReportInStationEvent.ReportInStationEventRequest(sessionId, blackBoxId,
        stationTypeId, stationId, startDateTime, endDateTime);
  }

  /*
   * Action for navigate to select group
   */
  private void toSelectGroupActivity() {
    // Holds the screen key "report_in_station" and the current group id. It is stored on the
    // activity and also passed, wrapped with Parceler, under the "activity" extra.
    selectGroupItem = new SelectGroupItem("report_in_station",
        reportInStationEventFilter.getGroupId());
    activity.setSelectGroupItem(selectGroupItem);
    Intent intent = new Intent(getContext(), SelectGroupActivity.class);
    intent.putExtra("activity", Parcels.wrap(selectGroupItem));
    startActivityForResult(intent, 11);
  }

  /*
   * Action for navigate to select vehicle
   */
  private void toSelectVehicleActivity() {
    // Each screen further down the chain gets every id chosen above it plus its own current id, so
    // the vehicle screen gets the group and the current black box id.
    selectVehicleItem = new SelectVehicleItem("report_in_station",
        reportInStationEventFilter.getGroupId(), reportInStationEventFilter.getBlackBoxId());
    activity.setSelectVehicleItem(selectVehicleItem);
    Intent intent = new Intent(getContext(), SelectSingleVehicleActivity.class);
    intent.putExtra("activity", Parcels.wrap(selectVehicleItem));
    startActivityForResult(intent, 11);
  }

  /*
   * Action for navigate to select station type
   */
  private void toSelectStationTypeActivity() {
    // The station-type screen gets the group, the black box and the current station type.
    selectStationTypeItem = new SelectStationTypeItem("report_in_station",
        reportInStationEventFilter.getGroupId(), reportInStationEventFilter.getBlackBoxId(),
        reportInStationEventFilter.getStationTypeId());
    activity.setSelectStationTypeItem(selectStationTypeItem);
    Intent intent = new Intent(getContext(), SelectStationTypeActivity.class);
    intent.putExtra("activity", Parcels.wrap(selectStationTypeItem));
    startActivityForResult(intent, 11);
  }

  /*
   * Action for navigate to select station
   */
  private void toSelectStationActivity() {
    // The station screen gets the full chain: group, black box, station type and the current
    // station id.
    selectStationItem = new SelectStationItem("report_in_station",
        reportInStationEventFilter.getGroupId(), reportInStationEventFilter.getBlackBoxId(),
        reportInStationEventFilter.getStationTypeId(), reportInStationEventFilter.getStationId());
    activity.setSelectStationItem(selectStationItem);
    Intent intent = new Intent(getContext(), SelectStationActivity.class);
    intent.putExtra("activity", Parcels.wrap(selectStationItem));
    startActivityForResult(intent, 11);
  }
}
