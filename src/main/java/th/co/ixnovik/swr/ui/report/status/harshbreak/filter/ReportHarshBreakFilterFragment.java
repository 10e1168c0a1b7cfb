/*
 * Lets the user build a harsh-brake report query: pick a group, then a vehicle in that group, then
 * a start and end date-time, and press search to validate and hand a request to
 * ReportHarshBreakFilterPresenter. The filter object is read from MainActivity when the view is
 * created and written back to it after every change, so the activity holds the current selection
 * across screens. Rows unlock in order: the vehicle row only once a group is set, and the date
 * rows only once a vehicle is set. Group and vehicle choices come back through onActivityResult. A
 * date pick always chains into a time pick, and fields carry which end is being edited and the
 * chosen date between those two callbacks.
 */
package th.co.ixnovik.swr.ui.report.status.harshbreak.filter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.util.Calendar;

import org.parceler.Parcels;

import th.co.ixnovik.swr.DtcMobileApplication;
import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.model.group.Group;
import th.co.ixnovik.swr.model.reportharshbreakevent.ReportHarshBreakEvent;
import th.co.ixnovik.swr.model.select.SelectGroupItem;
import th.co.ixnovik.swr.model.select.SelectVehicleItem;
import th.co.ixnovik.swr.model.vehicle.Vehicle;
import th.co.ixnovik.swr.ui.main.MainActivity;
import th.co.ixnovik.swr.ui.select.group.SelectGroupActivity;
import th.co.ixnovik.swr.ui.select.vehicle.single.SelectSingleVehicleActivity;
import th.co.ixnovik.swr.utils.DialogController;
import th.co.ixnovik.swr.utils.GlobalValue;
import th.co.ixnovik.swr.utils.SecurityController;
import th.co.ixnovik.swr.utils.TaskController;
import th.co.ixnovik.swr.utils.TimeController;

/**
 * Implements both picker listeners so the date and time dialogs call back into this fragment.
 */
public class ReportHarshBreakFilterFragment extends Fragment implements com.wdullaer.materialdatetimepicker.date.DatePickerDialog.OnDateSetListener, com.wdullaer.materialdatetimepicker.time.TimePickerDialog.OnTimeSetListener {

    /**
     * Set in onAttach by casting the host; a host that is not MainActivity throws
     * ClassCastException there, and every later method relies on this reference.
     */
    private MainActivity activity;
    private String languageId;
    /**
     * Either "start" or "end", set when a date row is tapped and read by both the date and time
     * callbacks to know which end they update.
     */
    private String conditionDateTime;
    /**
     * The date from onDateSet as year-MM-dd; checkTimeCondition appends the chosen time to it
     * before parsing.
     */
    private String dateTimeDefault;

    /**
     * Working copy of the filter taken from the activity; each setter below is followed by
     * setReportHarshBreakEventFilter so the activity sees the change.
     */
    private ReportHarshBreakEvent.ReportHarshBreakEventFilter reportHarshBreakEventFilter;
    private SelectGroupItem selectGroupItem;
    private SelectVehicleItem selectVehicleItem;

    /**
     * Both dialogs are created once and then re-initialized on later opens instead of being
     * rebuilt.
     */
    private com.wdullaer.materialdatetimepicker.date.DatePickerDialog datePickerDialog;
    private com.wdullaer.materialdatetimepicker.time.TimePickerDialog timePickerDialog;

    //--- Start : Presenter ---//
    private ReportHarshBreakFilterPresenter presenter;
    //--- End : Presenter ---//

    //--- Start : Firebase Analytics ---//
    private FirebaseAnalytics mFirebaseAnalytics;
    //--- End : Firebase Analytics ---//

    //--- Start : View xml ---//
    private Button btnSearch;

    private ConstraintLayout listGroup, listVehicle, listStartDateTime, listEndDateTime;

    private TextView tvGroup, tvVehicle, tvStartDate, tvStartTime, tvEndDate, tvEndTime;
    //--- End : View xml ---//

    public static ReportHarshBreakFilterFragment newInstance() {
        ReportHarshBreakFilterFragment fragment = new ReportHarshBreakFilterFragment();
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = (MainActivity) getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_report_harsh_break_filter, container, false);
        // bindView must run first because setupInstance attaches listeners to the bound views, and
        // setupInstance must load the filter before setupView reads it.
        bindView(view);
        setupInstance();
        setupView();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both selection screens use request code 9, so the result code tells them apart: 0 for a
        // group, 1 for a vehicle. Any other result code is ignored. 0 is also
        // Activity.RESULT_CANCELED, so a cancelled screen lands in setupGroup, where the null
        // check on data skips the update and setupView just redraws.
        if (requestCode == 9) {
            switch (resultCode) {
                case 0: {
                    setupGroup(data);
                    // Redraw so labels and enabled rows match the filter that was just changed.
                    setupView();
                }
                break;
                case 1: {
                    setupVehicle(data);
                    setupView();
                }
                break;
                default:
                    break;
            }
        }
    }

    /**
     * Unwraps the "group" extra with Parceler, stores it on the activity, then copies it into the
     * filter from the activity's copy.
     */
    private void setupGroup(Intent data) {
        if (data != null) {
            Parcelable parcelableGroup = data.getParcelableExtra("group");
            Group.GroupTable group = Parcels.unwrap(parcelableGroup);
            activity.setGroup(group);
            updateGroupOnReportHarshBreakEventFilter();
        }
    }

    /**
     * Changing the group clears blackBoxId and vehicleName, so the old vehicle cannot stay
     * selected under a new group. On the next redraw checkTruckName shows the "select" text and
     * the date rows stay disabled until a vehicle is picked again.
     */
    private void updateGroupOnReportHarshBreakEventFilter() {
        reportHarshBreakEventFilter.setGroupId(activity.getGroup().getGroupId());
        reportHarshBreakEventFilter.setGroupName(activity.getGroupNameByLanguageId());
        reportHarshBreakEventFilter.setBlackBoxId(null);
        reportHarshBreakEventFilter.setVehicleName(null);
        activity.setReportHarshBreakEventFilter(reportHarshBreakEventFilter);
        activity.updateGroupOnSelectVehicleItem("report_harsh_break");
    }

    /**
     * Same pattern as setupGroup, for the "vehicle" extra.
     */
    private void setupVehicle(Intent data) {
        if (data != null) {
            Parcelable parcelableVehicle = data.getParcelableExtra("vehicle");
            Vehicle.VehicleTable vehicle = Parcels.unwrap(parcelableVehicle);
            activity.setVehicle(vehicle);
            updateVehicleOnReportHarshBreakEventFilter();
        }
    }

    /**
     * Only the vehicle fields change; the group already in the filter is kept.
     */
    private void updateVehicleOnReportHarshBreakEventFilter() {
        reportHarshBreakEventFilter.setBlackBoxId(activity.getVehicle().getBlackBoxId());
        reportHarshBreakEventFilter.setVehicleName(activity.getVehicle().getVehicleName());
        activity.setReportHarshBreakEventFilter(reportHarshBreakEventFilter);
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
        btnSearch = view.findViewById(R.id.btn_search);

        listGroup = view.findViewById(R.id.list_group);
        listVehicle = view.findViewById(R.id.list_vehicle);
        listStartDateTime = view.findViewById(R.id.list_start_date_time);
        listEndDateTime = view.findViewById(R.id.list_end_date_time);

        tvGroup = view.findViewById(R.id.tv_group);
        tvVehicle = view.findViewById(R.id.tv_vehicle);
        tvStartDate = view.findViewById(R.id.tv_start_date);
        tvStartTime = view.findViewById(R.id.tv_start_time);
        tvEndDate = view.findViewById(R.id.tv_end_date);
        tvEndTime = view.findViewById(R.id.tv_end_time);
    }

    /**
     * languageId drives the date format in setupDefaultDateTime and onDateSet. The search button
     * runs validation, and each date row opens the picker tagged "start" or "end".
     */
    private void setupInstance() {
        languageId = new TaskController().getLanguageIdFromUserTable();
        reportHarshBreakEventFilter = activity.getReportHarshBreakEventFilter();
        selectGroupItem = activity.getSelectGroupItem();
        selectVehicleItem = activity.getSelectVehicleItem();
        btnSearch.setOnClickListener((view) -> checkError());
        listGroup.setOnClickListener((view -> toSelectGroupActivity()));
        listVehicle.setOnClickListener(view -> toSelectVehicleActivity());
        listStartDateTime.setOnClickListener(view -> displayDatePickerDate("start"));
        listEndDateTime.setOnClickListener(view -> displayDatePickerDate("end"));
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
    }

    /**
     * setupLayout first disables every dependent row, then updateTextView re-enables only the rows
     * the filter justifies, so enabled state is rebuilt from the filter on every redraw rather
     * than accumulating.
     */
    private void setupView() {
        updateToolbar();
        setupLayout();
        updateTextView();
        setupDefaultDateTime();
    }

    private void updateToolbar() {
        activity.setupTitleToolbar(getString(R.string.harsh_break_report));
    }

    private void setupLayout() {
        enableLayoutVehicle(false);
        enableLayoutStartDateTime(false);
        enableLayoutEndDateTime(false);
    }

    /**
     * A disabled row is also made non-clickable so its listener cannot fire, and it is dimmed to
     * 0.3 alpha against 0.9 when enabled.
     */
    private void enableLayoutVehicle(boolean enabled) {
        listVehicle.setEnabled(enabled);
        listVehicle.setClickable(enabled);
        listVehicle.setAlpha(enabled ? 0.9F : 0.3F);
    }

    private void enableLayoutStartDateTime(boolean enabled) {
        listStartDateTime.setEnabled(enabled);
        listStartDateTime.setClickable(enabled);
        listStartDateTime.setAlpha(enabled ? 0.9F : 0.3F);
    }

    private void enableLayoutEndDateTime(boolean enabled) {
        listEndDateTime.setEnabled(enabled);
        listEndDateTime.setClickable(enabled);
        listEndDateTime.setAlpha(enabled ? 0.9F : 0.3F);
    }

    private void updateTextView() {
        checkGroup();
    }

    /**
     * With no groupId nothing here changes: tvGroup keeps its layout text and the vehicle row
     * stays disabled from setupLayout. The vehicle check runs only once a group is set.
     */
    private void checkGroup() {
        final String groupId = reportHarshBreakEventFilter.getGroupId();
        final String groupName = reportHarshBreakEventFilter.getGroupName();
        if (groupId != null) {
            tvGroup.setText(groupName);
            enableLayoutVehicle(true);
            checkTruckName();
        }
    }

    /**
     * A non-null blackBoxId shows the vehicle name and unlocks both date rows. Otherwise the label
     * resets to the "select" string, which matters after a group change has just cleared the
     * vehicle.
     */
    private void checkTruckName() {
        final String blackBoxId = reportHarshBreakEventFilter.getBlackBoxId();
        final String truckName = reportHarshBreakEventFilter.getVehicleName();
        if (blackBoxId != null) {
            tvVehicle.setText(truckName);
            enableLayoutStartDateTime(true);
            enableLayoutEndDateTime(true);
        } else {
            tvVehicle.setText(getResources().getString(R.string.select));
        }
    }

    /**
     * Both epochs being 0 means no range was chosen yet, so today's start and end are used
     * instead. If only one is 0, both are kept as they are. Since setupView runs after each
     * selection, a range set through the pickers is non-zero and survives the redraw.
     */
    private void setupDefaultDateTime() {
        long startDateTimeUnixEpoch = reportHarshBreakEventFilter.getStartDateTimeUnixEpoch();
        long endDateTimeUnixEpoch = reportHarshBreakEventFilter.getEndDateTimeUnixEpoch();
        if (startDateTimeUnixEpoch == 0 && endDateTimeUnixEpoch == 0) {
            startDateTimeUnixEpoch = TimeController.dateTimeToUnixEpochByLanguageId("default", TimeController.getDate(GlobalValue.CONDITION_TODAY_START, 0));
            endDateTimeUnixEpoch = TimeController.dateTimeToUnixEpochByLanguageId("default", TimeController.getDate(GlobalValue.CONDITION_TODAY_END, 0));
        }
        // Writing the values back makes the filter, and so the search request, use the same range
        // that is displayed.
        updateDateTimeUnixEpochToReportHarshBreakEventFilter("start", startDateTimeUnixEpoch);
        updateDateTimeUnixEpochToReportHarshBreakEventFilter("end", endDateTimeUnixEpoch);
        // Only "th" gets Thai formatting; "en" and every other language id use the English
        // formatters.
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
                break;
        }
    }

    /**
     * An unknown condition leaves the filter unchanged, but it is still pushed to the activity.
     */
    private void updateDateTimeUnixEpochToReportHarshBreakEventFilter(String condition, long unixEpoch) {
        switch (condition) {
            case "start":
                reportHarshBreakEventFilter.setStartDateTimeUnixEpoch(unixEpoch);
                break;
            case "end":
                reportHarshBreakEventFilter.setEndDateTimeUnixEpoch(unixEpoch);
                break;
            default:
                break;
        }
        activity.setReportHarshBreakEventFilter(reportHarshBreakEventFilter);
    }

    /**
     * Records which end is being edited, then opens the date picker at today's date.
     */
    private void displayDatePickerDate(String condition) {
        conditionDateTime = condition;
        Calendar calendar = Calendar.getInstance();
        if (datePickerDialog == null) {
            datePickerDialog = com.wdullaer.materialdatetimepicker.date.DatePickerDialog.newInstance(
                    this,
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH)
            );
        } else {
            datePickerDialog.initialize(
                    this,
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH)
            );
        }
        // Back presses and outside touches do not dismiss the dialog.
        datePickerDialog.setCancelable(false);
        datePickerDialog.show(requireFragmentManager(), "report_harsh_break");
    }

    @Override
    public void onDateSet(com.wdullaer.materialdatetimepicker.date.DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // Calendar months are zero-based. For example, monthOfYear 2 and dayOfMonth 5 become month
        // "03" and day "05".
        monthOfYear = monthOfYear + 1;
        String month = monthOfYear < 10 ? "0" + monthOfYear : "" + monthOfYear;
        String day = dayOfMonth < 10 ? "0" + dayOfMonth : "" + dayOfMonth;
        // Stored for checkTimeCondition, which joins it with the time. The text shown differs by
        // language: Thai shows day/month/year, other languages show year/month/day.
        dateTimeDefault = String.format("%s%s%s%s%s", year, "-", month, "-", day);
        String selectDate = "";
        switch (languageId) {
            case "th":
                selectDate = day + "/" + month + "/" + year;
                break;
            case "en":
                selectDate = year + "/" + month + "/" + day;
                break;
            default:
                selectDate = year + "/" + month + "/" + day;
                break;
        }
        // Only the label changes here; the filter gets the new epoch after the time is picked,
        // because the epoch needs both parts.
        checkDateCondition(selectDate);
    }

    private void checkDateCondition(String value) {
        switch (conditionDateTime) {
            case "start":
                tvStartDate.setText(value);
                break;
            case "end":
                tvEndDate.setText(value);
                break;
            default:
                break;
        }
        // Every date pick leads straight into a time pick for the same end.
        displayTimePickerTime();
    }

    /**
     * Opens at the current time in 24-hour mode (the final true).
     */
    private void displayTimePickerTime() {
        Calendar calendar = Calendar.getInstance();
        if (timePickerDialog == null) {
            timePickerDialog = com.wdullaer.materialdatetimepicker.time.TimePickerDialog.newInstance(
                    this,
                    calendar.get(Calendar.HOUR_OF_DAY),
                    calendar.get(Calendar.MINUTE),
                    calendar.get(Calendar.SECOND),
                    true
            );
        } else {
            timePickerDialog.initialize(
                    this,
                    calendar.get(Calendar.HOUR_OF_DAY),
                    calendar.get(Calendar.MINUTE),
                    calendar.get(Calendar.SECOND),
                    true
            );
        }
        timePickerDialog.setCancelable(false);
        timePickerDialog.show(requireFragmentManager(), "report_harsh_break");
    }

    @Override
    public void onTimeSet(com.wdullaer.materialdatetimepicker.time.TimePickerDialog view, int hourOfDay, int minute, int second) {
        // Hours and minutes are zero-padded and seconds are dropped. For example, hour 9 and
        // minute 5 give "09:05".
        String selectHour = hourOfDay < 10 ? "0" + hourOfDay : "" + hourOfDay;
        String selectMinute = minute < 10 ? "0" + minute : "" + minute;
        String selectTime = selectHour + ":" + selectMinute;
        checkTimeCondition(selectTime);
    }

    private void checkTimeCondition(String time) {
        long unixEpoch = 0L;
        switch (conditionDateTime) {
            case "start":
                // The parsed string is dateTimeDefault, a space, the time and ":00", e.g. "…-03-05
                // 09:05:00", so seconds are always zero.
                unixEpoch = TimeController.dateTimeToUnixEpochByLanguageId("default", String.format("%s %s%s", dateTimeDefault, time, ":00"));
                updateDateTimeUnixEpochToReportHarshBreakEventFilter(conditionDateTime, unixEpoch);
                tvStartTime.setText(time);
                break;
            case "end":
                unixEpoch = TimeController.dateTimeToUnixEpochByLanguageId("default", String.format("%s %s%s", dateTimeDefault, time, ":00"));
                updateDateTimeUnixEpochToReportHarshBreakEventFilter(conditionDateTime, unixEpoch);
                tvEndTime.setText(time);
                break;
            default:
                break;
        }
    }

    /**
     * Checks run in order and only the first failure shows a dialog. 3888000 equals 45 × 86400,
     * matching the 45-day message, so the epochs are compared as seconds, and a span of exactly 45
     * days passes.
     */
    private void checkError() {
        final String groupId = reportHarshBreakEventFilter.getGroupId();
        final String truckId = reportHarshBreakEventFilter.getBlackBoxId();
        final long startDateTimeUnixEpoch = reportHarshBreakEventFilter.getStartDateTimeUnixEpoch();
        final long endDateTimeUnixEpoch = reportHarshBreakEventFilter.getEndDateTimeUnixEpoch();
        boolean isError = false;
        if (groupId == null) {
            DialogController.displayErrorDialog(getContext(), "select_group", getString(R.string.please_select_group));
            isError = true;
        } else if (truckId == null) {
            DialogController.displayErrorDialog(getContext(), "error_select_vehicle", getString(R.string.please_select_vehicle));
            isError = true;
        } else if ((endDateTimeUnixEpoch - startDateTimeUnixEpoch) > 3888000L) {
            DialogController.displayErrorDialog(getContext(), "select_date_time", getString(R.string.end_date_more_time_start_date_45_days));
            isError = true;
        }
        if (!isError) {
            callService();
        }
    }

    /**
     * Logs an analytics event, then builds a new presenter with a fresh request on each search.
     * Any exception, including one from building the request, is only printed and the user sees
     * nothing.
     */
    private void callService() {
        try {
            Bundle params = new Bundle();
            params.putString("Name", "HardBreak_Report");
            mFirebaseAnalytics.logEvent("DTCMobile_Screen", params);
            presenter = new ReportHarshBreakFilterPresenter(activity, this, getReportHarshBreakEventRequestToService());
            presenter.loadReportHarshBreakEvent();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Each epoch is formatted and cut to its first 16 characters. A formatted string shorter than
     * that throws, which callService catches.
     */
    private ReportHarshBreakEvent.ReportHarshBreakEventRequest getReportHarshBreakEventRequestToService() {
        final String deviceId = SecurityController.getDeviceId(DtcMobileApplication.getAppContext());
        final String blackBoxId = reportHarshBreakEventFilter.getBlackBoxId();
        final String startDateTime = TimeController.unixEpochToDateTimeByLanguageId("default", reportHarshBreakEventFilter.getStartDateTimeUnixEpoch()).substring(0, 16);
        final String endDateTime = TimeController.unixEpochToDateTimeByLanguageId("default", reportHarshBreakEventFilter.getEndDateTimeUnixEpoch()).substring(0, 16);
        return new ReportHarshBreakEvent.ReportHarshBreakEventRequest(deviceId, blackBoxId, startDateTime, endDateTime);
    }

    /**
     * Passes the current group id so the selection screen knows the existing choice. The item is
     * stored on the activity and also sent as the Parceler-wrapped "activity" extra.
     */
    private void toSelectGroupActivity() {
        selectGroupItem = new SelectGroupItem("report_harsh_break", reportHarshBreakEventFilter.getGroupId());
        activity.setSelectGroupItem(selectGroupItem);
        Intent intent = new Intent(getContext(), SelectGroupActivity.class);
        intent.putExtra("activity", Parcels.wrap(selectGroupItem));
        startActivityForResult(intent, 9);
    }

    /**
     * The vehicle selector gets both the group, to limit its list, and the current blackBoxId. It
     * returns through the same request code 9.
     */
    private void toSelectVehicleActivity() {
        selectVehicleItem = new SelectVehicleItem("report_harsh_break", reportHarshBreakEventFilter.getGroupId(), reportHarshBreakEventFilter.getBlackBoxId());
        activity.setSelectVehicleItem(selectVehicleItem);
        Intent intent = new Intent(getContext(), SelectSingleVehicleActivity.class);
        intent.putExtra("activity", Parcels.wrap(selectVehicleItem));
        startActivityForResult(intent, 9);
    }

}
