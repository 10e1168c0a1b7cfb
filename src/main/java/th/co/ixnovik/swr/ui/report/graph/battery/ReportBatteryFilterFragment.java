/*
 * Lets the user build a battery-graph report filter (group, then vehicle, then start and end
 * date-time) and sends it as a history-event request. The filter object and the selection items
 * live on the host MainActivity; this fragment reads them when its view is created and writes the
 * filter back after every change. Group and vehicle come back from separate selection screens
 * through onActivityResult, and each result re-runs setupView so the rows' enabled state follows
 * the filter. A date pick always opens the time picker next, and the time callback turns both into
 * an epoch. Search validates the filter and passes a request built from it to a new presenter.
 */
package th.co.ixnovik.swr.ui.report.graph.battery;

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

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.util.Calendar;

import org.parceler.Parcels;

import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.model.group.Group;
import th.co.ixnovik.swr.model.historyevent.HistoryEvent;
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

public class ReportBatteryFilterFragment extends Fragment implements
        DatePickerDialog.OnDateSetListener,
        TimePickerDialog.OnTimeSetListener {
    /**
     * Host activity, cast in onAttach; it owns the shared filter, group, vehicle and selection
     * items.
     */
    private MainActivity activity;
    private ReportBatteryFilterPresenter presenter;
    private DatePickerDialog datePickerDialog;
    private TimePickerDialog timePickerDialog;
    private ConstraintLayout listGroup;
    private ConstraintLayout listVehicle;
    private ConstraintLayout listStartDateTime;
    private ConstraintLayout listEndDateTime;
    private TextView tvGroup;
    private TextView tvVehicle;
    private TextView tvStartDate;
    private TextView tvStartTime;
    private TextView tvEndDate;
    private TextView tvEndTime;
    private Button btnSearch;
    private SelectGroupItem selectGroupItem;
    private SelectVehicleItem selectVehicleItem;
    /**
     * Same object the activity holds; every change here is pushed back with
     * activity.setBatteryReportFilter.
     */
    private HistoryEvent.BatteryReportFilter batteryReportFilter;
    private String languageId;
    /**
     * Either "start" or "end", set by the row that opened the date picker and read again by the
     * date and time callbacks to know which end to update.
     */
    private String conditionDateTime;
    /**
     * Date from the last date pick as "year-MM-dd", later joined with the picked time to form the
     * full date-time string.
     */
    private String dateTimeDefault;

    public static ReportBatteryFilterFragment newInstance() {
        return new ReportBatteryFilterFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is hosted by any activity other than
        // MainActivity.
        activity = (MainActivity) getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // bindView must run before setupInstance, which attaches listeners to the rows it looks
        // up, and both before setupView, which writes into those views.
        View view = inflater.inflate(R.layout.fragment_battery_report, container, false);
        bindView(view);
        setupInstance();
        setupView();
        return view;
    }

    private void bindView(View view) {
        listGroup = view.findViewById(R.id.list_group);
        tvGroup = view.findViewById(R.id.tv_group);
        tvStartDate = view.findViewById(R.id.tv_start_date);
        tvStartTime = view.findViewById(R.id.tv_start_time);
        tvEndDate = view.findViewById(R.id.tv_end_date);
        tvEndTime = view.findViewById(R.id.tv_end_time);
        listVehicle = view.findViewById(R.id.list_vehicle);
        listStartDateTime = view.findViewById(R.id.list_start_date_time);
        listEndDateTime = view.findViewById(R.id.list_end_date_time);
        tvVehicle = view.findViewById(R.id.tv_vehicle);
        btnSearch = view.findViewById(R.id.btn_search);
        btnSearch.setOnClickListener((view1) -> checkError());
    }

    private void setupInstance() {
        // Language id decides the date order in the pickers' text and the format used for the
        // default date-time labels.
        languageId = new TaskController().getLanguageIdFromUserTable();
        batteryReportFilter = activity.getBatteryReportFilter();
        selectGroupItem = activity.getSelectGroupItem();
        selectVehicleItem = activity.getSelectVehicleItem();
        listGroup.setOnClickListener((view) -> toSelectGroupActivity());
        listVehicle.setOnClickListener((view) -> toSelectVehicleActivity());
        listStartDateTime.setOnClickListener((view) ->
                displayDatePickerDate("start"));
        listEndDateTime.setOnClickListener((view) ->
                displayDatePickerDate("end"));
    }

    /**
     * Order matters: setupLayout first disables the vehicle and date rows, then updateTextView
     * enables only those the filter allows; setupDefaultDateTime then fills or keeps the date-time
     * range.
     */
    private void setupView() {
        updateToolbar();
        setupLayout();
        updateTextView();
        setupDefaultDateTime();
    }

    private void updateToolbar() {
        activity.setupTitleToolbar(getString(R.string.battery_graph_report));
    }

    private void toSelectGroupActivity() {
        // Each tap starts a fresh selection item and stores it on the activity before launching
        // the screen.
        selectGroupItem = new SelectGroupItem("report_battery_graph", "");
        activity.setSelectGroupItem(selectGroupItem);
        Intent intent = new Intent(getContext(), SelectGroupActivity.class);
        // Parceler wraps the item so it can travel as a Parcelable extra under the key "activity".
        intent.putExtra("activity", Parcels.wrap(selectGroupItem));
        startActivityForResult(intent, 18);
    }

    private void toSelectVehicleActivity() {
        // The current group id and black-box id are taken from the filter and passed to the
        // vehicle selection screen.
        selectVehicleItem = new SelectVehicleItem("report_daily",
                batteryReportFilter.getGroupId(), batteryReportFilter.getBlackBoxId());
        activity.setSelectVehicleItem(selectVehicleItem);
        Intent intent = new Intent(getContext(), SelectSingleVehicleActivity.class);
        intent.putExtra("activity", Parcels.wrap((selectVehicleItem)));
        startActivityForResult(intent, 18);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both selection screens share request code 18; the result code tells group (0) from vehicle (1)
        if (requestCode == 18) {
            switch (resultCode) {
                case 0:
                    setupGroup(data);
                    // Re-running setupView after either result refreshes labels and re-evaluates
                    // which rows are enabled.
                    setupView();
                    break;
                case 1:
                    setupVehicle(data);
                    setupView();
                    break;
            }
        }
    }

    private void setupGroup(Intent data) {
        if (data != null) {
            Parcelable groupParcel = data.getParcelableExtra("group");
            // A null data intent (for example, the screen closed without a choice) skips this and
            // leaves the filter unchanged.
            Group.GroupTable group = Parcels.unwrap(groupParcel);
            activity.setGroup(group);
            updateGroupOnReportBatteryEventFilter();
        }
    }

    private void updateGroupOnReportBatteryEventFilter() {
        // Group id and the name for the current language are read back from the activity after
        // setGroup stores the new group.
        batteryReportFilter.setGroupId(activity.getGroup().getGroupId());
        batteryReportFilter.setGroupName(activity.getGroupNameByLanguageId());
        // Clearing the vehicle means checkTruckName shows the Select text and the date rows stay
        // disabled until a vehicle from the new group is chosen.
        batteryReportFilter.setBlackBoxId(null);
        batteryReportFilter.setVehicleName(null);
        activity.setBatteryReportFilter(batteryReportFilter);
        // Keeps the activity's vehicle selection item in step with the newly chosen group.
        activity.updateGroupOnSelectVehicleItem("report_battery_graph");
    }

    private void setupVehicle(Intent data) {
        if (data != null) {
            Parcelable vehicleParcel = data.getParcelableExtra("vehicle");
            Vehicle.VehicleTable vehicle = Parcels.unwrap(vehicleParcel);
            activity.setVehicle(vehicle);
            updateVehicleOnReportDailyEventFilter();
        }
    }

    private void updateVehicleOnReportDailyEventFilter() {
        // Only the vehicle fields change; group and date range in the filter are kept.
        batteryReportFilter.setBlackBoxId(activity.getVehicle().getBlackBoxId());
        batteryReportFilter.setVehicleName(activity.getVehicle().getVehicleName());
        activity.setBatteryReportFilter(batteryReportFilter);
    }

    private void updateTextView() {
        checkGroupName();
    }

    /**
     * The vehicle row is enabled only when a group id is set; with no group the group text is left
     * as laid out and nothing further is checked.
     */
    private void checkGroupName() {
        String groupId = batteryReportFilter.getGroupId();
        String groupName = batteryReportFilter.getGroupName();
        if (groupId != null) {
            tvGroup.setText(groupName);
            enableLayoutVehicle(true);
            checkTruckName();
        }
    }

    private void checkTruckName() {
        String blackBoxId = batteryReportFilter.getBlackBoxId();
        String truckName = batteryReportFilter.getVehicleName();
        // The date rows are enabled only after a vehicle is set; otherwise the vehicle label falls
        // back to the Select string.
        if (blackBoxId != null) {
            tvVehicle.setText(truckName);
            enableLayoutStartDateTime(true);
            enableLayoutEndDateTime(true);
        } else {
            tvVehicle.setText(getResources().getString(R.string.select));
        }
    }

    private void setupLayout() {
        enableLayoutVehicle(false);
        enableLayoutStartDateTime(false);
        enableLayoutEndDateTime(false);
    }

    private void enableLayoutVehicle(boolean enable) {
        listVehicle.setEnabled(enable);
        listVehicle.setClickable(enable);
        // Disabled rows are both non-clickable and dimmed to 0.3 alpha, enabled ones shown at 0.9.
        listVehicle.setAlpha(enable ? 0.9F : 0.3F);
    }

    private void enableLayoutStartDateTime(boolean enable) {
        listStartDateTime.setEnabled(enable);
        listStartDateTime.setClickable(enable);
        listStartDateTime.setAlpha(enable ? 0.9F : 0.3F);
    }

    private void enableLayoutEndDateTime(boolean enable) {
        listEndDateTime.setEnabled(enable);
        listEndDateTime.setClickable(enable);
        listEndDateTime.setAlpha(enable ? 0.9F : 0.3F);
    }

    private void setupDefaultDateTime() {
        long startDateTimeEpoch;
        long endDateTimeEpoch;

        // A null filter is treated like an unset range, so both ends fall back to today's
        // defaults.
        if (batteryReportFilter == null) {
            startDateTimeEpoch = 0;
            endDateTimeEpoch = 0;
        } else {
            startDateTimeEpoch = batteryReportFilter.getStartDateTimeUnixEpoch();
            endDateTimeEpoch = batteryReportFilter.getEndDateTimeUnixEpoch();
        }

        // Zero in both fields means no range was chosen yet; a range already stored is kept and
        // only redrawn.
        if (startDateTimeEpoch == 0 && endDateTimeEpoch == 0) {
            // Today's start and end come from TimeController conditions and are parsed with the
            // "default" format into epochs.
            startDateTimeEpoch = TimeController.dateTimeToUnixEpochByLanguageId("default",
                    TimeController.getDate(GlobalValue.CONDITION_TODAY_START, 0));
            endDateTimeEpoch = TimeController.dateTimeToUnixEpochByLanguageId("default",
                    TimeController.getDate(GlobalValue.CONDITION_TODAY_END, 0));
        }

        // The range is written back even when unchanged, so the activity's filter always holds a
        // concrete start and end after the view is set up.
        updateDateTimeUnixEpochToReportBatteryEventFilter(
                "start", startDateTimeEpoch);
        updateDateTimeUnixEpochToReportBatteryEventFilter(
                "end", endDateTimeEpoch);

        // "th" uses Thai formatting; "en" and any other language id both use the English format.
        switch (languageId) {
            case "en":
                tvStartDate.setText(TimeController
                        .dateFormatFromLanguageId("en", startDateTimeEpoch));
                tvStartTime.setText(TimeController
                        .timeFormatFromLanguageId("en", startDateTimeEpoch));
                tvEndDate.setText(TimeController
                        .dateFormatFromLanguageId("en", endDateTimeEpoch));
                tvEndTime.setText(TimeController
                        .timeFormatFromLanguageId("en", endDateTimeEpoch));
                break;
            case "th":
                tvStartDate.setText(TimeController
                        .dateFormatFromLanguageId("th", startDateTimeEpoch));
                tvStartTime.setText(TimeController
                        .timeFormatFromLanguageId("th", startDateTimeEpoch));
                tvEndDate.setText(TimeController
                        .dateFormatFromLanguageId("th", endDateTimeEpoch));
                tvEndTime.setText(TimeController
                        .timeFormatFromLanguageId("th", endDateTimeEpoch));
                break;
            default:
                tvStartDate.setText(TimeController
                        .dateFormatFromLanguageId("en", startDateTimeEpoch));
                tvStartTime.setText(TimeController
                        .timeFormatFromLanguageId("en", startDateTimeEpoch));
                tvEndDate.setText(TimeController
                        .dateFormatFromLanguageId("en", endDateTimeEpoch));
                tvEndTime.setText(TimeController
                        .timeFormatFromLanguageId("en", endDateTimeEpoch));
                break;
        }
    }

    private void updateDateTimeUnixEpochToReportBatteryEventFilter(
            String conditionDateTime, long value) {
        // Maps the text key to 0 or 1; any other key leaves the filter untouched but it is still
        // pushed to the activity.
        int condition = -1;
        switch (conditionDateTime) {
            case "start":
                condition = 0;
                break;
            case "end":
                condition = 1;
                break;
        }
        switch (condition) {
            case 0:
                batteryReportFilter.setStartDateTimeUnixEpoch(value);
                break;
            case 1:
                batteryReportFilter.setEndDateTimeUnixEpoch(value);
                break;
        }
        activity.setBatteryReportFilter(batteryReportFilter);
    }

    private void displayDatePickerDate(String conditionDateTime) {
        // Stored in a field because the date and time callbacks arrive later with no other hint of
        // which end was tapped.
        this.conditionDateTime = conditionDateTime;
        Calendar calendar = Calendar.getInstance();
        // One dialog instance is reused; later calls re-initialise it with this fragment as
        // listener and today's date, not the date already in the filter.
        if (datePickerDialog == null) {
            datePickerDialog = DatePickerDialog.
                    newInstance(this, calendar.get(Calendar.YEAR),
                            calendar.get(Calendar.MONTH),
                            calendar.get(Calendar.DAY_OF_MONTH));
        } else {
            datePickerDialog.initialize(this, calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        }
        // Non-cancelable so the dialog cannot be dismissed by back press or an outside touch,
        // keeping the date-then-time sequence intact.
        datePickerDialog.setCancelable(false);
        datePickerDialog.show(requireFragmentManager(),
                "report_battery_graph");
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // The picker's month is zero-based like Calendar.MONTH, so it is shifted to 1..12 first;
        // month index 2 with day 5 becomes "03" and "05", giving dateTimeDefault "year-03-05".
        monthOfYear++;
        String month = (monthOfYear < 10) ? "0" + monthOfYear : "" + monthOfYear;
        String day = (dayOfMonth < 10) ? "0" + dayOfMonth : "" + dayOfMonth;
        dateTimeDefault = String.format("%s%s%s%s%s", year, "-", month, "-", day);
        String dateTimeFormat;

        // Only the label text depends on language: "th" shows day/month/year, others
        // year/month/day, while dateTimeDefault keeps year-month-day for parsing.
        switch (languageId) {
            case "en":
                dateTimeFormat = year + "/" + month + "/" + day;
                break;
            case "th":
                dateTimeFormat = day + "/" + month + "/" + year;
                break;
            default:
                dateTimeFormat = year + "/" + month + "/" + day;
                break;
        }
        checkDateCondition(dateTimeFormat);
    }

    private void checkDateCondition(String dateTime) {
        int condition = -1;
        switch (conditionDateTime) {
            case "start":
                condition = 0;
                break;
            case "end":
                condition = 1;
                break;
        }
        switch (condition) {
            case 0:
                tvStartDate.setText(dateTime);
                break;
            case 1:
                tvEndDate.setText(dateTime);
                break;
        }
        // The time picker is always opened after the date label is set, so the epoch is only
        // stored once both parts are chosen.
        displayTimePickerTime();
    }

    private void displayTimePickerTime() {
        Calendar calendar = Calendar.getInstance();
        if (timePickerDialog == null) {
            timePickerDialog = TimePickerDialog.
                    newInstance(this,
                            calendar.get(Calendar.HOUR_OF_DAY),
                            calendar.get(Calendar.MINUTE),
                            calendar.get(Calendar.SECOND),
                            true);
        } else {
            // Re-initialised with the current time in 24-hour mode each time it is reused.
            timePickerDialog.initialize(this,
                    calendar.get(Calendar.HOUR_OF_DAY),
                    calendar.get(Calendar.MINUTE),
                    calendar.get(Calendar.SECOND),
                    true);
        }
        timePickerDialog.setCancelable(false);
        timePickerDialog.show(requireFragmentManager(),
                "report_battery_graph");
    }

    @Override
    public void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second) {
        // Seconds from the picker are dropped; hour and minute are zero-padded, so 7 and 9 become
        // "07:09".
        String hour = (hourOfDay < 10) ? "0" + hourOfDay : "" + hourOfDay;
        String minuteText = (minute < 10) ? "0" + minute : "" + minute;
        String timeFormat = hour + ":" + minuteText;
        checkTimeCondition(timeFormat);
    }

    private void checkTimeCondition(String time) {
        int condition = -1;
        long unixEpoch;
        // Uses the same conditionDateTime set when the date picker was opened, so date and time
        // update the same end.
        switch (conditionDateTime) {
            case "start":
                condition = 0;
                break;
            case "end":
                condition = 1;
                break;
        }
        switch (condition) {
            case 0:
                // Joins the stored date and this time with ":00" seconds, e.g. "year-03-05" and
                // "07:09" give "year-03-05 07:09:00", then parses it with the "default" format.
                unixEpoch = TimeController.dateTimeToUnixEpochByLanguageId(
                        "default", String.format("%s %s%s",
                                dateTimeDefault, time, ":00"));
                // The filter gets the new epoch before the label changes, so a search right after
                // this sees the picked value.
                updateDateTimeUnixEpochToReportBatteryEventFilter(conditionDateTime, unixEpoch);
                tvStartTime.setText(time);
                break;
            case 1:
                unixEpoch = TimeController.dateTimeToUnixEpochByLanguageId(
                        "default", String.format("%s %s%s",
                                dateTimeDefault, time, ":00"));
                updateDateTimeUnixEpochToReportBatteryEventFilter(conditionDateTime, unixEpoch);
                tvEndTime.setText(time);
                break;
        }
    }

    private void checkError() {
        boolean isError = false;
        // Values are read from the filter, not from the labels, so they match what the request
        // will use.
        String groupId = batteryReportFilter.getGroupId();
        String vehicle = batteryReportFilter.getBlackBoxId();
        long startDateTime = batteryReportFilter.getStartDateTimeUnixEpoch();
        long endDateTime = batteryReportFilter.getEndDateTimeUnixEpoch();

        // Checks run in order and only the first failing one shows a dialog; a range of exactly
        // 3888000 seconds still passes because the test is strictly greater.
        if (groupId == null) {
            isError = true;
            DialogController.displayErrorDialog(getContext(),
                    "select_group",
                    getString(R.string.please_select_group));
        } else if (vehicle == null) {
            isError = true;
            DialogController.displayErrorDialog(getContext(),
                    "error_select_vehicle",
                    getString(R.string.please_select_vehicle));
        } else if ((endDateTime - startDateTime) > 3888000L) { // 45 days in seconds
            isError = true;
            DialogController.displayErrorDialog(getContext(),
                    "select_date_time",
                    getString(R.string.start_time_end_time_cannot_be_over_45_days));
        }
        if (!isError) {
            // The service is called only when every check passed.
            callService();
        }
    }

    private HistoryEvent.HistoryEventRequest getHistoryEventRequestToService() {
        // Request carries this device's id plus the vehicle's black-box id and the formatted
        // range.
        String deviceId = SecurityController.getDeviceId(activity.getApplicationContext());
        String blackBoxId = batteryReportFilter.getBlackBoxId();
        // Keeps the first 16 characters of the formatted start and forces its seconds to ":00";
        // the end gets ":59" the same way.
        String startDateTime = TimeController.unixEpochToDateTimeByLanguageId("default",
                batteryReportFilter.getStartDateTimeUnixEpoch()).substring(0, 16) + ":00";
        String endDateTime = TimeController.unixEpochToDateTimeByLanguageId("default",
                batteryReportFilter.getEndDateTimeUnixEpoch()).substring(0, 16) + ":59";
        return new HistoryEvent.HistoryEventRequest(deviceId, blackBoxId, startDateTime, endDateTime);
    }

    private void callService() {
        try {
            // A new presenter is built for each search with the activity, this fragment and the
            // request.
            presenter = new ReportBatteryFilterPresenter(activity,
                    this, getHistoryEventRequestToService());
            presenter.loadReportBattery();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
