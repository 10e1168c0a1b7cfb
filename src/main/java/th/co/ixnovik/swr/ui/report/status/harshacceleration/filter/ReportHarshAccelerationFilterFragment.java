/*
 * Drives the filter screen for the harsh acceleration report, where the user picks a group, then a
 * vehicle, then a start and end date-time before searching. Every choice is written into a filter
 * object owned by MainActivity and written back after each change, and row enabling is recomputed
 * from that object whenever setupView runs. Group and vehicle choices come back through
 * onActivityResult from separate picker activities, while date-time choices chain a date picker
 * into a time picker. conditionDateTime and dateTimeDefault carry state between those two
 * callbacks. Search validates the filter and hands a request built from it to
 * ReportHarshAccelerationFilterPresenter.
 */
package th.co.ixnovik.swr.ui.report.status.harshacceleration.filter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import th.co.ixnovik.swr.model.reportharshaccelerationevent.ReportHarshAccelerationEvent;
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
 * Implements both picker listener interfaces so the dialogs report back to this fragment, which is
 * passed as the listener when each dialog is created or re-initialized.
 */
public class ReportHarshAccelerationFilterFragment extends Fragment implements DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener {

    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Set in onAttach by casting the host, so this fragment works only inside MainActivity;
     * another host makes the cast throw ClassCastException.
     */
    private MainActivity activity;

    /**
     * Taken from the activity in setupInstance and mutated in place; each change is followed by
     * setReportHarshAccelerationEventFilter so the host holds the current filter.
     */
    private ReportHarshAccelerationEvent.ReportHarshAccelerationEventFilter reportHarshAccelerationEventFilter;
    private SelectGroupItem selectGroupItem;
    private SelectVehicleItem selectVehicleItem;

    private DatePickerDialog datePickerDialog;
    private TimePickerDialog timePickerDialog;

    private String languageId;
    /**
     * Either "start" or "end", set when the date picker opens and read by both onDateSet and
     * onTimeSet to decide which row and which epoch to update.
     */
    private String conditionDateTime;
    /**
     * Date of the last date pick in year-month-day form with dashes, joined with the picked time
     * in checkTimeCondition; the time picker opens only after a date pick, so it is set before
     * use.
     */
    private String dateTimeDefault;

    private ReportHarshAccelerationFilterPresenter presenter;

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
    private Button btnSearch;

    public static ReportHarshAccelerationFilterFragment newInstance() {
        return new ReportHarshAccelerationFilterFragment();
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

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The order matters: bindView fills the view fields that setupInstance attaches listeners
        // to, and setupView reads the filter that setupInstance fetches.
        View view = inflater.inflate(R.layout.fragment_report_harsh_acceleration_filter, container, false);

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

        // Result code 0: group selected, 1: vehicle selected
        if (requestCode == 8) {
            if (resultCode == 0) {
                setupGroup(data);
                setupView();
            } else if (resultCode == 1) {
                setupVehicle(data);
                setupView();
            }
        }
    }

    private void setupGroup(Intent data) {
        if (data != null) {
            // The picker returns the group as a Parceler-wrapped extra under "group".
            Group.GroupTable groupTable = Parcels.unwrap(data.getParcelableExtra("group"));
            activity.setGroup(groupTable);
            updateGroupOnReportHarshAccelerationEventFilter();
        }
    }

    /**
     * Choosing a group clears blackBoxId and vehicleName, so no vehicle from an earlier group
     * stays selected; checkVehicle then shows the "select" text and the date rows stay disabled.
     */
    private void updateGroupOnReportHarshAccelerationEventFilter() {

        reportHarshAccelerationEventFilter.setGroupId(activity.getGroup().getGroupId());
        reportHarshAccelerationEventFilter.setGroupName(activity.getGroupNameByLanguageId());
        reportHarshAccelerationEventFilter.setBlackBoxId(null);
        reportHarshAccelerationEventFilter.setVehicleName(null);

        activity.setReportHarshAccelerationEventFilter(reportHarshAccelerationEventFilter);
        // Also updates the activity's select-vehicle item for this screen's key so it follows the
        // newly chosen group.
        activity.updateGroupOnSelectVehicleItem("report_harsh_acceleration");
    }

    private void setupVehicle(Intent data) {
        if (data != null) {
            Vehicle.VehicleTable vehicleTable = Parcels.unwrap(data.getParcelableExtra("vehicle"));
            activity.setVehicle(vehicleTable);
            updateVehicleOnReportHarshAccelerationEventFilter();
        }
    }

    private void updateVehicleOnReportHarshAccelerationEventFilter() {

        // Reads the vehicle the activity was just given in setupVehicle, so this must run after
        // activity.setVehicle.
        reportHarshAccelerationEventFilter.setBlackBoxId(activity.getVehicle().getBlackBoxId());
        reportHarshAccelerationEventFilter.setVehicleName(activity.getVehicle().getVehicleName());

        activity.setReportHarshAccelerationEventFilter(reportHarshAccelerationEventFilter);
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

        // languageId is later used in String switches, which throw NullPointerException on null,
        // so it must be non-null for setupView and onDateSet to work.
        languageId = new TaskController().getLanguageIdFromUserTable();

        reportHarshAccelerationEventFilter = activity.getReportHarshAccelerationEventFilter();
        selectGroupItem = activity.getSelectGroupItem();
        selectVehicleItem = activity.getSelectVehicleItem();

        // The date rows pass "start" or "end", which becomes conditionDateTime for the picker
        // callbacks that follow.
        btnSearch.setOnClickListener(v -> checkError());
        listGroup.setOnClickListener(v -> toSelectGroupActivity());
        listVehicle.setOnClickListener(v -> toSelectVehicleActivity());
        listStartDateTime.setOnClickListener(v -> displayDatePickerDate("start"));
        listEndDateTime.setOnClickListener(v -> displayDatePickerDate("end"));

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getContext());

    }

    /**
     * setupLayout first disables the vehicle row and both date rows, then updateTextView
     * re-enables them step by step from the filter, so enabling always matches the current group
     * and vehicle.
     */
    private void setupView() {
        updateToolbar();
        setupLayout();
        updateTextView();
        setupDefaultDateTime();
    }

    private void updateToolbar() {
        activity.setupTitleToolbar(getString(R.string.harsh_acceleration_report));
    }

    private void setupLayout() {
        enableLayoutVehicle(false);
        enableLayoutStartDateTime(false);
        enableLayoutEndDateTime(false);
    }

    private void enableLayoutVehicle(boolean enable) {
        listVehicle.setEnabled(enable);
        listVehicle.setClickable(enable);
        // Enabled rows use alpha 0.9 and disabled rows 0.3; the start and end date-time rows use
        // the same values.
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

    private void updateTextView() {
        checkGroup();
    }

    /**
     * With no group id, the group text is left as it is, the vehicle row stays disabled and
     * checkVehicle is not reached.
     */
    private void checkGroup() {
        String groupId;
        String groupName;

        groupId = reportHarshAccelerationEventFilter.getGroupId();
        groupName = reportHarshAccelerationEventFilter.getGroupName();

        if (groupId != null) {
            tvGroup.setText(groupName);
            enableLayoutVehicle(true);
            checkVehicle();
        }
    }

    private void checkVehicle() {
        String blackBoxId;
        String vehicleName;

        blackBoxId = reportHarshAccelerationEventFilter.getBlackBoxId();
        vehicleName = reportHarshAccelerationEventFilter.getVehicleName();

        // A chosen vehicle enables both date-time rows; without one they keep the disabled state
        // set in setupLayout.
        if (blackBoxId != null) {
            tvVehicle.setText(vehicleName);
            enableLayoutStartDateTime(true);
            enableLayoutEndDateTime(true);
        } else {
            tvVehicle.setText(getResources().getString(R.string.select));
        }
    }

    private void setupDefaultDateTime() {

        long startDateTimeUnixEpoch = reportHarshAccelerationEventFilter.getStartDateTimeUnixEpoch();
        long endDateTimeUnixEpoch = reportHarshAccelerationEventFilter.getEndDateTimeUnixEpoch();

        // Zero in both epochs means no range has been set, so today's start and today's end are
        // used; if only one is zero, both values are kept as they are.
        if (startDateTimeUnixEpoch == 0 && endDateTimeUnixEpoch == 0) {
            startDateTimeUnixEpoch = TimeController.dateTimeToUnixEpochByLanguageId("default", TimeController.getDate(GlobalValue.CONDITION_TODAY_START, 0));
            endDateTimeUnixEpoch = TimeController.dateTimeToUnixEpochByLanguageId("default", TimeController.getDate(GlobalValue.CONDITION_TODAY_END, 0));
        }

        // Written back even when unchanged, so the filter holds the shown range before any search.
        updateDateTimeUnixEpochToReportHarshAccelerationEventFilter("start", startDateTimeUnixEpoch);
        updateDateTimeUnixEpochToReportHarshAccelerationEventFilter("end", endDateTimeUnixEpoch);

        // Thai users get Thai formatting; "en" and every other language id fall back to English
        // formatting.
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
     * An unknown condition changes neither epoch, but the filter is still written back to the
     * activity.
     */
    private void updateDateTimeUnixEpochToReportHarshAccelerationEventFilter(String condition, long unixEpoch) {
        switch (condition) {
            case "start":
                reportHarshAccelerationEventFilter.setStartDateTimeUnixEpoch(unixEpoch);
                break;
            case "end":
                reportHarshAccelerationEventFilter.setEndDateTimeUnixEpoch(unixEpoch);
                break;
        }
        activity.setReportHarshAccelerationEventFilter(reportHarshAccelerationEventFilter);
    }

    /**
     * The picker opens at today's date each time, not at the date already stored in the filter.
     */
    private void displayDatePickerDate(String conditionDateTime) {
        this.conditionDateTime = conditionDateTime;

        final Calendar c = Calendar.getInstance();

        // One dialog instance is kept and re-initialized on later openings instead of being
        // recreated.
        if (datePickerDialog == null) {
            datePickerDialog = DatePickerDialog.newInstance(
                    this,
                    c.get(Calendar.YEAR),
                    c.get(Calendar.MONTH),
                    c.get(Calendar.DAY_OF_MONTH)
            );
        } else {
            datePickerDialog.initialize(
                    this,
                    c.get(Calendar.YEAR),
                    c.get(Calendar.MONTH),
                    c.get(Calendar.DAY_OF_MONTH)
            );
        }

        // Back presses and outside touches do not dismiss the dialog.
        datePickerDialog.setCancelable(false);
        datePickerDialog.show(requireFragmentManager(), "report_harsh_acceleration");
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {

        // The picker's month is zero-based, so one is added; month index 2 becomes 3 and is padded
        // to "03", and a day of 5 becomes "05".
        monthOfYear = monthOfYear + 1;

        String month = (monthOfYear < 10) ? "0" + monthOfYear : "" + monthOfYear;
        String day = (dayOfMonth < 10) ? "0" + dayOfMonth : "" + dayOfMonth;
        // Kept in a fixed dash-separated form for epoch conversion, independent of the display
        // form built below.
        dateTimeDefault = String.format("%s%s%s%s%s", year, "-", month, "-", day);
        String dateTime = year + "/" + month + "/" + day;
        String dateTimeTh = day + "/" + month + "/" + year;

        // Thai shows day/month/year; English and other languages show year/month/day.
        switch (languageId) {
            case "th":
                dateTime = dateTimeTh;
                break;
            case "en":
                break;
            default:
                break;
        }

        // Only the date text changes here; the filter epoch is updated once the time is chosen in
        // onTimeSet, so the new date does not reach the filter if no time is set.
        checkDateCondition(dateTime);
    }

    private void checkDateCondition(String dateTime) {

        switch (conditionDateTime) {
            case "start":
                tvStartDate.setText(dateTime);
                break;
            case "end":
                tvEndDate.setText(dateTime);
                break;
        }

        // Each date pick leads straight into a time pick for the same row.
        displayTimePickerTime();
    }

    private void displayTimePickerTime() {

        final Calendar c = Calendar.getInstance();

        // The time picker starts at the current hour, minute and second, in 24-hour mode because
        // of the final true argument.
        if (timePickerDialog == null) {
            timePickerDialog = TimePickerDialog.newInstance(
                    this,
                    c.get(Calendar.HOUR_OF_DAY),
                    c.get(Calendar.MINUTE),
                    c.get(Calendar.SECOND),
                    true
            );
        } else {
            timePickerDialog.initialize(
                    this,
                    c.get(Calendar.HOUR_OF_DAY),
                    c.get(Calendar.MINUTE),
                    c.get(Calendar.SECOND),
                    true
            );
        }

        timePickerDialog.setCancelable(false);
        timePickerDialog.show(requireFragmentManager(), "report_daily");
    }

    @Override
    public void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second) {

        // Seconds from the picker are dropped; for 9:05 this yields "09:05", and
        // checkTimeCondition later appends ":00".
        String hour = (hourOfDay < 10) ? "0" + hourOfDay : "" + hourOfDay;
        String minuteResult = (minute < 10) ? "0" + minute : "" + minute;
        String timeResult = hour + ":" + minuteResult;

        checkTimeCondition(timeResult);
    }

    private void checkTimeCondition(String timeResult) {

        long dateTimeUnixEpoch;

        switch (conditionDateTime) {
            case "start":
                // The string is dateTimeDefault, a space, the padded time and ":00", so a 09:05
                // pick ends in " 09:05:00"; it is converted with the "default" language id.
                dateTimeUnixEpoch = TimeController.dateTimeToUnixEpochByLanguageId("default", String.format("%s %s%s", dateTimeDefault, timeResult, ":00"));
                updateDateTimeUnixEpochToReportHarshAccelerationEventFilter(conditionDateTime, dateTimeUnixEpoch);
                tvStartTime.setText(timeResult);
                break;
            case "end":
                dateTimeUnixEpoch = TimeController.dateTimeToUnixEpochByLanguageId("default", String.format("%s %s%s", dateTimeDefault, timeResult, ":00"));
                updateDateTimeUnixEpochToReportHarshAccelerationEventFilter(conditionDateTime, dateTimeUnixEpoch);
                tvEndTime.setText(timeResult);
                break;
        }
    }

    /**
     * Checks run in order (group, then vehicle, then span), and only the first failure shows a
     * dialog; the service is called only when all pass.
     */
    private void checkError() {
        String group_id = reportHarshAccelerationEventFilter.getGroupId();
        String black_box_id = reportHarshAccelerationEventFilter.getBlackBoxId();
        long start_unix_time_epoch = reportHarshAccelerationEventFilter.getStartDateTimeUnixEpoch();
        long end_unix_time_epoch = reportHarshAccelerationEventFilter.getEndDateTimeUnixEpoch();

        boolean error = false;

        if (group_id == null) {
            error = true;
            DialogController.displayErrorDialog(getContext(), "select_group", getString(R.string.please_select_group));
        } else if (black_box_id == null) {
            error = true;
            DialogController.displayErrorDialog(getContext(), "error_select_vehicle", getString(R.string.please_select_vehicle));
        } else if (end_unix_time_epoch - start_unix_time_epoch > 3888000L) {
            // 3888000 seconds = 45 days
            error = true;
            DialogController.displayErrorDialog(getContext(), "select_date_time", getString(R.string.start_time_end_time_cannot_be_over_45_days));
        }

        if (!error) {
            callService();
        }
    }

    private void callService() {
        try {

            Bundle bundle = new Bundle();
            // An analytics screen event is logged on each accepted search, before the request is
            // sent.
            bundle.putString("Name", "SuddenAccel_Report");
            mFirebaseAnalytics.logEvent("DTCMobile_Screen", bundle);

            // A new presenter is built for every search with a request made from the current
            // filter.
            presenter = new ReportHarshAccelerationFilterPresenter(activity, this, getReportHarshAccelerationEventRequestToService());
            presenter.loadReportHarshAccelerationEvent();

        } catch (Exception e) {
            // Any exception, including one from building the request, is printed and ignored,
            // leaving the screen unchanged.
            e.printStackTrace();
        }
    }

    private ReportHarshAccelerationEvent.ReportHarshAccelerationEventRequest getReportHarshAccelerationEventRequestToService() {

        String deviceId = SecurityController.getDeviceId(DtcMobileApplication.getAppContext());
        String blackBoxId = reportHarshAccelerationEventFilter.getBlackBoxId();
        // Only the first 16 characters of each converted date-time are sent; a shorter string
        // would throw StringIndexOutOfBoundsException, which callService catches.
        String startDateTime = TimeController.unixEpochToDateTimeByLanguageId("default", reportHarshAccelerationEventFilter.getStartDateTimeUnixEpoch()).substring(0, 16);
        String endDateTime = TimeController.unixEpochToDateTimeByLanguageId("default", reportHarshAccelerationEventFilter.getEndDateTimeUnixEpoch()).substring(0, 16);


        return new ReportHarshAccelerationEvent.ReportHarshAccelerationEventRequest(
                deviceId,
                blackBoxId,
                startDateTime,
                endDateTime
        );
    }

    private void toSelectGroupActivity() {
        // The item carries this screen's key and the current group id; it is stored on the
        // activity and sent to the picker as a Parceler-wrapped extra.
        selectGroupItem = new SelectGroupItem("report_harsh_acceleration", reportHarshAccelerationEventFilter.getGroupId());
        activity.setSelectGroupItem(selectGroupItem);
        Intent intent = new Intent(getContext(), SelectGroupActivity.class);
        intent.putExtra("activity", Parcels.wrap(selectGroupItem));
        startActivityForResult(intent, 8);
    }

    private void toSelectVehicleActivity() {
        // The vehicle picker gets the current group and vehicle ids; its result returns through
        // onActivityResult with request code 8 and result code 1.
        selectVehicleItem = new SelectVehicleItem("report_harsh_acceleration", reportHarshAccelerationEventFilter.getGroupId(), reportHarshAccelerationEventFilter.getBlackBoxId());
        activity.setSelectVehicleItem(selectVehicleItem);

        Intent intent = new Intent(getContext(), SelectSingleVehicleActivity.class);
        intent.putExtra("activity", Parcels.wrap(selectVehicleItem));
        startActivityForResult(intent, 8);
    }

}
