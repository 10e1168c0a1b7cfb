/*
 * Lets the user build the filter for the daily report in four steps: a group, then a vehicle in
 * that group, then a start and an end date-time, and finally a search. The filter object is taken
 * from the host MainActivity and written back after every change, so the activity keeps the
 * choices. Group and vehicle choices come back through onActivityResult from separate picker
 * activities. Date and time are taken in a chain: a date dialog, then a time dialog. The search
 * button checks the filter and hands a request built from it to ReportDailyFilterPresenter.
 */
package th.co.ixnovik.swr.ui.report.summary.daily.filter;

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

import com.google.firebase.analytics.FirebaseAnalytics;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.util.Calendar;

import org.parceler.Parcels;

import th.co.ixnovik.swr.DtcMobileApplication;
import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.model.group.Group;
import th.co.ixnovik.swr.model.reportdailyevent.ReportDailyEvent;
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
 * Serves as the listener for both picker dialogs, so the date chosen in onDateSet waits in fields
 * until onTimeSet completes the timestamp.
 */
public class ReportDailyFilterFragment extends Fragment implements DatePickerDialog.OnDateSetListener,
        TimePickerDialog.OnTimeSetListener {
    private FirebaseAnalytics mFirebaseAnalytics;
    private MainActivity activity;
    private ReportDailyFilterPresenter presenter;
    private String languageId;

    private SelectGroupItem selectGroupItem;
    private SelectVehicleItem selectVehicleItem;
    /**
     * Fetched from the activity in setupInstance; each setter call on it is followed by
     * activity.setReportDailyEventFilter so the activity's copy stays current.
     */
    private ReportDailyEvent.ReportDailyEventFilter reportDailyEventFilter;

    private Button btnSearch;
    private TextView tvGroup;
    private TextView tvVehicle;
    private TextView tvStartDate;
    private TextView tvStartTime;
    private TextView tvEndDate;
    private TextView tvEndTime;

    private ConstraintLayout listGroup;
    private ConstraintLayout listVehicle;
    private ConstraintLayout listStartDateTime;
    private ConstraintLayout listEndDateTime;

    /**
     * Built on first use and re-initialized on later uses instead of being rebuilt.
     */
    private DatePickerDialog datePickerDialog;
    private TimePickerDialog timePickerDialog;
    /**
     * Date part of the last pick, as year-MM-dd with zero-padded month and day, kept until the
     * time pick turns it into an epoch value.
     */
    private String dateTimeDefault;
    /**
     * Holds "start" or "end", set when a date row is tapped, and routes both the date and the time
     * result to the right labels and filter field.
     */
    private String conditionDateTime;

    public static ReportDailyFilterFragment newInstance() {
        ReportDailyFilterFragment fragment = new ReportDailyFilterFragment();
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Assumes the host is a MainActivity; any other host fails with a ClassCastException here.
        activity = (MainActivity) getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_report_daily_filter, container, false);
        // Views must be bound before setupInstance attaches listeners, and the filter must be
        // loaded before setupView reads it.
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
        // Both picker activities are started with request code 1, so only the result code tells
        // group from vehicle; any other code is ignored.
        switch (requestCode) {
            case 1:
                // result code 0: group selected, 1: vehicle selected
                switch (resultCode) {
                    case 0:
                        setupGroup(data);
                        // Re-runs the whole view setup so labels and the enabled rows match the
                        // new filter.
                        setupView();
                        break;
                    case 1:
                        setupVehicle(data);
                        setupView();
                        break;
                }
                break;
        }
    }

    private void setupGroup(Intent data) {
        if (data != null) {
            // Reads the "group" extra; when data is null nothing changes and the old choice stays.
            Group.GroupTable group = Parcels.unwrap(data.getParcelableExtra("group"));
            activity.setGroup(group);
            updateGroupOnReportDailyEventFilter();
        }
    }

    private void updateGroupOnReportDailyEventFilter() {
        // Reads the group back from the activity right after setGroup, so the filter takes the
        // value just stored there.
        reportDailyEventFilter.setGroupId(activity.getGroup().getGroupId());
        reportDailyEventFilter.setGroupName(activity.getGroupNameByLanguageId());
        // A new group clears the vehicle, so the next setupView shows the "select" label and
        // leaves the date rows disabled until a vehicle is picked.
        reportDailyEventFilter.setBlackBoxId(null);
        reportDailyEventFilter.setVehicleName(null);
        activity.setReportDailyEventFilter(reportDailyEventFilter);
        // Tells the activity to move the group into its vehicle selection state under the
        // "report_daily" tag.
        activity.updateGroupOnSelectVehicleItem("report_daily");
    }

    private void setupVehicle(Intent data) {
        if (data != null) {
            // Reads the "vehicle" extra; a null intent leaves the current vehicle unchanged.
            Vehicle.VehicleTable vehicle = Parcels.unwrap(data.getParcelableExtra("vehicle"));
            activity.setVehicle(vehicle);
            updateVehicleOnReportDailyEventFilter();
        }
    }

    private void updateVehicleOnReportDailyEventFilter() {
        // Only the vehicle fields are set; the group and the date range stay as they were.
        reportDailyEventFilter.setBlackBoxId(activity.getVehicle().getBlackBoxId());
        reportDailyEventFilter.setVehicleName(activity.getVehicle().getVehicleName());
        activity.setReportDailyEventFilter(reportDailyEventFilter);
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

    private void setupInstance() {
        TaskController taskController = new TaskController();
        languageId = taskController.getLanguageIdFromUserTable();

        reportDailyEventFilter = activity.getReportDailyEventFilter();

        selectGroupItem = activity.getSelectGroupItem();
        selectVehicleItem = activity.getSelectVehicleItem();

        // The start and end rows open the same date picker and differ only by the tag that picks
        // which end of the range is edited.
        btnSearch.setOnClickListener(view -> checkError());
        listGroup.setOnClickListener(view -> toSelectGroupActivity());
        listVehicle.setOnClickListener(view -> toSelectVehicleActivity());
        listStartDateTime.setOnClickListener(view -> displayDatePickerDate("start"));
        listEndDateTime.setOnClickListener(view -> displayDatePickerDate("end"));

        // Analytics is used only in callService, when a search is logged.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
    }

    private void setupView() {
        // Order matters: setupLayout disables the vehicle and date rows first, then updateTextView
        // enables them again as far as the filter allows.
        updateToolbar();
        setupLayout();
        updateTextView();
        setupDefaultDateTime();
    }

    private void updateToolbar() {
        activity.setupTitleToolbar(getString(R.string.daily_report));
    }

    private void setupLayout() {
        enableLayoutVehicle(false);
        enableLayoutStartDateTime(false);
        enableLayoutEndDateTime(false);
    }

    private void enableLayoutVehicle(boolean enable) {
        listVehicle.setEnabled(enable);
        listVehicle.setClickable(enable);
        // Enabled rows show at alpha 0.9 and disabled ones are dimmed to 0.3, alongside turning
        // off clicks.
        listVehicle.setAlpha(enable ? 0.9f : 0.3f);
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

    private void updateTextView() {
        checkGroupName();
    }

    /**
     * Enabling cascades: a group id enables the vehicle row, and only then is the vehicle checked.
     * With no group, both labels keep their layout text and every row after the group stays
     * disabled.
     */
    private void checkGroupName() {
        String groupId = reportDailyEventFilter.getGroupId();
        String groupName = reportDailyEventFilter.getGroupName();
        if (groupId != null) {
            tvGroup.setText(groupName);
            enableLayoutVehicle(true);
            checkTruckName();
        }
    }

    private void checkTruckName() {
        String blackBoxId = reportDailyEventFilter.getBlackBoxId();
        String vehicleName = reportDailyEventFilter.getVehicleName();
        // A black-box id is the sign that a vehicle is chosen. Only then can the start and end
        // rows be tapped.
        if (blackBoxId != null) {
            tvVehicle.setText(vehicleName);
            enableLayoutStartDateTime(true);
            enableLayoutEndDateTime(true);
        } else {
            tvVehicle.setText(getResources().getString(R.string.select));
        }
    }

    /**
     * Zero for both values means no range has been set yet, so it defaults to today's start and
     * end. If only one is zero, both stored values are kept. Both are written back to the filter
     * on every call.
     */
    private void setupDefaultDateTime() {
        long startDate = reportDailyEventFilter.getStartDateTimeUnixEpoch();
        long endDate = reportDailyEventFilter.getEndDateTimeUnixEpoch();
        if (startDate == 0 && endDate == 0) {
            startDate = TimeController.dateTimeToUnixEpochByLanguageId("default", TimeController.getDate(GlobalValue.CONDITION_TODAY_START, 0));
            endDate = TimeController.dateTimeToUnixEpochByLanguageId("default", TimeController.getDate(GlobalValue.CONDITION_TODAY_END, 0));
        }
        updateDateTimeUnixEpochToReportDailyEventFilter("start", startDate);
        updateDateTimeUnixEpochToReportDailyEventFilter("end", endDate);

        // Only "th" gets Thai formatting; "en" and any other language id use the English formats.
        switch (languageId) {
            case "th":
                tvStartDate.setText(TimeController.dateFormatFromLanguageId("th", startDate));
                tvStartTime.setText(TimeController.timeFormatFromLanguageId("th", startDate));
                tvEndDate.setText(TimeController.dateFormatFromLanguageId("th", endDate));
                tvEndTime.setText(TimeController.timeFormatFromLanguageId("th", endDate));
                break;
            case "en":
                tvStartDate.setText(TimeController.dateFormatFromLanguageId("en", startDate));
                tvStartTime.setText(TimeController.timeFormatFromLanguageId("en", startDate));
                tvEndDate.setText(TimeController.dateFormatFromLanguageId("en", endDate));
                tvEndTime.setText(TimeController.timeFormatFromLanguageId("en", endDate));
                break;
            default:
                tvStartDate.setText(TimeController.dateFormatFromLanguageId("en", startDate));
                tvStartTime.setText(TimeController.timeFormatFromLanguageId("en", startDate));
                tvEndDate.setText(TimeController.dateFormatFromLanguageId("en", endDate));
                tvEndTime.setText(TimeController.timeFormatFromLanguageId("en", endDate));
                break;
        }
    }

    /**
     * An unknown key changes no field, but the filter is still pushed to the activity.
     */
    private void updateDateTimeUnixEpochToReportDailyEventFilter(String dateTime, long date) {
        switch (dateTime) {
            case "start":
                reportDailyEventFilter.setStartDateTimeUnixEpoch(date);
                break;
            case "end":
                reportDailyEventFilter.setEndDateTimeUnixEpoch(date);
                break;
        }
        activity.setReportDailyEventFilter(reportDailyEventFilter);
    }

    /**
     * The dialog always opens on today's date, not on the value stored in the filter.
     */
    private void displayDatePickerDate(String dateTime) {
        conditionDateTime = dateTime;
        Calendar calendar = Calendar.getInstance();

        if (datePickerDialog == null) {
            datePickerDialog = DatePickerDialog.newInstance(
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

        // Not cancelable, so back or a tap outside cannot close it between the date and time
        // steps.
        datePickerDialog.setCancelable(false);
        datePickerDialog.show(requireFragmentManager(), "report_daily");
    }

    @Override
    public void onDateSet(DatePickerDialog datePickerDialog, int year, int month, int dayOfMonth) {
        String monthFormat;
        String dayFormat;

        // The picker's month starts at zero, so index 2 becomes 3 and is padded to "03"; day 5
        // likewise becomes "05".
        month = month + 1;
        if (month < 10) {
            monthFormat = "0" + month;
        } else {
            monthFormat = "" + month;
        }
        if (dayOfMonth < 10) {
            dayFormat = "0" + dayOfMonth;
        } else {
            dayFormat = "" + dayOfMonth;
        }

        // Kept in year-month-day order no matter the language, because checkTimeCondition parses
        // it with the "default" format.
        dateTimeDefault = String.format("%s%s%s%s%s", year, "-", monthFormat, "-", dayFormat);
        String dateTime = "";

        // Thai shows day/month/year; every other language shows year/month/day. Only the label
        // changes here; the filter is updated after the time is chosen.
        switch (languageId) {
            case "th":
                dateTime = dayFormat + "/" + monthFormat + "/" + year;
                break;
            case "en":
                dateTime = year + "/" + monthFormat + "/" + dayFormat;
                break;
            default:
                dateTime = year + "/" + monthFormat + "/" + dayFormat;
                break;
        }
        checkDateCondition(dateTime);
    }

    private void checkDateCondition(String date) {
        switch (conditionDateTime) {
            case "start":
                tvStartDate.setText(date);
                break;
            case "end":
                tvEndDate.setText(date);
                break;
        }
        // A chosen date always opens the time picker, so a date cannot be saved without a time.
        displayTimePickerTime();
    }

    private void displayTimePickerTime() {
        Calendar calendar = Calendar.getInstance();

        if (timePickerDialog == null) {
            // Opens on the current time in 24-hour mode. Seconds are passed in, but onTimeSet
            // drops them.
            timePickerDialog = TimePickerDialog.newInstance(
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
        timePickerDialog.show(requireFragmentManager(), "report_daily");
    }

    @Override
    public void onTimeSet(TimePickerDialog timePickerDialog, int hour, int minute, int second) {
        String hourFormat;
        String minuteFormat;

        // Hours and minutes are zero-padded, so 7 and 5 give "07:05"; the seconds argument is not
        // used.
        if (hour < 10) {
            hourFormat = "0" + hour;
        } else {
            hourFormat = "" + hour;
        }
        if (minute < 10) {
            minuteFormat = "0" + minute;
        } else {
            minuteFormat = "" + minute;
        }

        String time = hourFormat + ":" + minuteFormat;
        checkTimeCondition(time);
    }

    private void checkTimeCondition(String time) {
        long timeUnixEpoch;

        switch (conditionDateTime) {
            case "start":
                // Joins the stored date, the chosen time and ":00" into one "year-MM-dd HH:mm:00"
                // string, which is parsed into the epoch value saved for this end of the range.
                timeUnixEpoch = TimeController.dateTimeToUnixEpochByLanguageId("default", String.format("%s %s%s", dateTimeDefault, time, ":00"));
                updateDateTimeUnixEpochToReportDailyEventFilter(conditionDateTime, timeUnixEpoch);
                tvStartTime.setText(time);
                break;
            case "end":
                timeUnixEpoch = TimeController.dateTimeToUnixEpochByLanguageId("default", String.format("%s %s%s", dateTimeDefault, time, ":00"));
                updateDateTimeUnixEpochToReportDailyEventFilter(conditionDateTime, timeUnixEpoch);
                tvEndTime.setText(time);
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure: group, then vehicle, then the length of
     * the range. Each failure shows its own error dialog, and the service is called only if none
     * fails.
     */
    private void checkError() {
        boolean isError = false;
        String groupId = reportDailyEventFilter.getGroupId();
        String blackBoxId = reportDailyEventFilter.getBlackBoxId();
        long startDateTimeUnixEpoch = reportDailyEventFilter.getStartDateTimeUnixEpoch();
        long endDateTimeUnixEpoch = reportDailyEventFilter.getEndDateTimeUnixEpoch();

        if (groupId == null) {
            isError = true;
            DialogController.displayErrorDialog(getContext(), "select_group", getString(R.string.please_select_group));
        } else if (blackBoxId == null) {
            isError = true;
            DialogController.displayErrorDialog(getContext(), "error_select_vehicle", getString(R.string.please_select_vehicle));
        } else if (endDateTimeUnixEpoch - startDateTimeUnixEpoch > 3888000L) {
            // range may not exceed 45 days (in seconds)
            isError = true;
            DialogController.displayErrorDialog(getContext(), "select_date_time", getString(R.string.start_time_end_time_cannot_be_over_45_days));
        }

        if (!isError) {
            callService();
        }
    }

    /**
     * Logs a "DTCMobile_Screen" event named "Daily_Report", then starts the load. Any exception
     * from building or running the presenter is printed and the screen stays as it is.
     */
    private void callService() {
        try {
            Bundle bundle = new Bundle();
            bundle.putString("Name", "Daily_Report");
            mFirebaseAnalytics.logEvent("DTCMobile_Screen", bundle);

            // A new presenter is built on every search from the request as it stands at that
            // moment.
            presenter = new ReportDailyFilterPresenter(activity, this, getReportDailyEventRequestToService());
            presenter.loadReportDailyEvent();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private ReportDailyEvent.ReportDailyEventRequest getReportDailyEventRequestToService() {
        String deviceId = SecurityController.getDeviceId(DtcMobileApplication.getAppContext());
        String blackBoxId = reportDailyEventFilter.getBlackBoxId();
        // Keeps the first 16 characters of the formatted time. For strings shaped like those built
        // in checkTimeCondition, that is the date plus hours and minutes without seconds. A
        // shorter string would throw here, and the catch in callService would report it.
        String startDate = TimeController.unixEpochToDateTimeByLanguageId("default", reportDailyEventFilter.getStartDateTimeUnixEpoch()).substring(0, 16);
        String endDate = TimeController.unixEpochToDateTimeByLanguageId("default", reportDailyEventFilter.getEndDateTimeUnixEpoch()).substring(0, 16);
        return new ReportDailyEvent.ReportDailyEventRequest(deviceId, blackBoxId, startDate, endDate);
    }

    private void toSelectGroupActivity() {
        // Carries the current group id so the picker can mark it. It is also stored on the
        // activity and sent under the "activity" extra.
        selectGroupItem = new SelectGroupItem("report_daily", reportDailyEventFilter.getGroupId());
        activity.setSelectGroupItem(selectGroupItem);
        Intent intent = new Intent(getContext(), SelectGroupActivity.class);
        intent.putExtra("activity", Parcels.wrap(selectGroupItem));
        startActivityForResult(intent, 1);
    }

    private void toSelectVehicleActivity() {
        // Sends the current group and black-box id so the vehicle picker can limit its list and
        // mark the current choice; it uses request code 1, the same as the group picker.
        selectVehicleItem = new SelectVehicleItem("report_daily", reportDailyEventFilter.getGroupId(), reportDailyEventFilter.getBlackBoxId());
        activity.setSelectVehicleItem(selectVehicleItem);
        Intent intent = new Intent(getContext(), SelectSingleVehicleActivity.class);
        intent.putExtra("activity", Parcels.wrap(selectVehicleItem));
        startActivityForResult(intent, 1);
    }
}
