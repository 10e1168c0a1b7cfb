/*
 * Android fragment where the user builds the filter for a speed-graph report: first a group, then
 * a vehicle in that group, then a start and end date-time, and then Search checks the filter and
 * passes a request to a presenter. All choices live in a filter object held by MainActivity; each
 * change writes it back, so the choices survive when this fragment's view is rebuilt. The group
 * and vehicle screens are both opened with request code 12, and onActivityResult tells them apart
 * by result code. A date-time is picked in two steps, a date picker and then a time picker, with
 * fields carrying the target end and the chosen date between the two callbacks.
 */
package th.co.ixnovik.swr.ui.report.graph.speedgraph.filter;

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
import th.co.ixnovik.swr.model.reportspeedgraphevent.ReportSpeedGraphEvent;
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
 * The fragment itself is the listener passed to both picker dialogs, so onDateSet and onTimeSet
 * receive every pick for both the start and end values.
 */
public class ReportSpeedGraphFilterFragment extends Fragment implements DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener {

    /**
     * Set in onAttach by a cast; hosting this fragment in any activity other than MainActivity
     * throws ClassCastException there.
     */
    private MainActivity activity;

    private Button btnSearch;

    private ConstraintLayout listGroup, listVehicle, listStartDateTime, listEndDateTime;
    private TextView tvGroup, tvVehicle, tvStartDate, tvStartTime, tvEndDate, tvEndTime;

    private ReportSpeedGraphFilterPresenter presenter;

    /**
     * Same object the activity returns in setupInstance; every mutation here is followed by
     * setReportSpeedGraphEventFilter so the activity keeps the latest state.
     */
    private ReportSpeedGraphEvent.ReportSpeedGraphEventFilter reportSpeedGraphEventFilter;

    private SelectGroupItem selectGroupItem;
    private SelectVehicleItem selectVehicleItem;

    /**
     * conditionDateTime is "start" or "end", set when a date row is tapped and read by both picker
     * callbacks; dateTimeDefault holds the picked date as "yyyy-MM-dd" until the time is picked;
     * languageId picks the display format.
     */
    private String languageId, conditionDateTime, dateTimeDefault;

    private DatePickerDialog datePickerDialog;
    private TimePickerDialog timePickerDialog;

    private FirebaseAnalytics mFirebaseAnalytics;

    public ReportSpeedGraphFilterFragment() {
    }

    public static ReportSpeedGraphFilterFragment newInstance() {
        return new ReportSpeedGraphFilterFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (MainActivity) getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Order matters: bindView must run before setupInstance attaches listeners to the views,
        // and setupInstance must run before setupView, which reads the filter and languageId.
        View view = inflater.inflate(R.layout.fragment_report_speed_graph_filter, container, false);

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
        // Both selection screens use request code 12; result code 0 is read as a group choice and
        // 1 as a vehicle choice, and any other code is ignored.
        if (requestCode == 12) {
            switch (resultCode) {
                case 0:
                    setupGroup(data);
                    // Re-renders from the updated filter, which re-enables the rows that the new
                    // selection unlocks.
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
            // The selection screen returns the chosen group as a Parceler-wrapped extra under
            // "group"; a null intent leaves the filter untouched.
            Group.GroupTable group = Parcels.unwrap(data.getParcelableExtra("group"));
            activity.setGroup(group);
            updateGroupOnReportSpeedGraphEventFilter();
        }
    }

    private void updateGroupOnReportSpeedGraphEventFilter() {
        // Reads back from the activity, so it depends on setGroup having just stored the unwrapped
        // group.
        reportSpeedGraphEventFilter.setGroupId(activity.getGroup().getGroupId());
        reportSpeedGraphEventFilter.setGroupName(activity.getGroupNameByLanguageId());

        // A new group clears the vehicle, so a vehicle from the previous group is not kept; on the
        // next setupView the date rows stay disabled until a vehicle is chosen again.
        reportSpeedGraphEventFilter.setBlackBoxId(null);
        reportSpeedGraphEventFilter.setVehicleName(null);
        activity.setReportSpeedGraphEventFilter(reportSpeedGraphEventFilter);
        // Tells the activity that the group changed for the vehicle selection of the
        // "report_speed_graph" screen.
        activity.updateGroupOnSelectVehicleItem("report_speed_graph");
    }

    private void setupVehicle(Intent data) {
        if (data != null) {
            Vehicle.VehicleTable vehicle = Parcels.unwrap(data.getParcelableExtra("vehicle"));
            activity.setVehicle(vehicle);
            updateVehicleOnReportSpeedGraphEventFilter();
        }
    }

    /**
     * Only the vehicle fields change; the start and end times already in the filter are kept.
     */
    private void updateVehicleOnReportSpeedGraphEventFilter() {
        reportSpeedGraphEventFilter.setBlackBoxId(activity.getVehicle().getBlackBoxId());
        reportSpeedGraphEventFilter.setVehicleName(activity.getVehicle().getVehicleName());
        activity.setReportSpeedGraphEventFilter(reportSpeedGraphEventFilter);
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
     * Looks up every view from the inflated layout; the other setup methods use these fields
     * without null checks.
     */
    private void bindView(View v) {
        btnSearch = v.findViewById(R.id.btn_search);
        listGroup = v.findViewById(R.id.list_group);
        listVehicle = v.findViewById(R.id.list_vehicle);
        listStartDateTime = v.findViewById(R.id.list_start_date_time);
        listEndDateTime = v.findViewById(R.id.list_end_date_time);

        tvGroup = v.findViewById(R.id.tv_group);
        tvVehicle = v.findViewById(R.id.tv_vehicle);
        tvStartDate = v.findViewById(R.id.tv_start_date);
        tvStartTime = v.findViewById(R.id.tv_start_time);
        tvEndDate = v.findViewById(R.id.tv_end_date);
        tvEndTime = v.findViewById(R.id.tv_end_time);
    }

    private void setupInstance() {
        languageId = new TaskController().getLanguageIdFromUserTable();

        reportSpeedGraphEventFilter = activity.getReportSpeedGraphEventFilter();
        selectGroupItem = activity.getSelectGroupItem();
        selectVehicleItem = activity.getSelectVehicleItem();

        // Search validates first; each date row opens the date picker tagged with the end it
        // edits.
        btnSearch.setOnClickListener(v -> checkError());
        listGroup.setOnClickListener(v -> toSelectGroupActivity());
        listVehicle.setOnClickListener(v -> toSelectVehicleActivity());
        listStartDateTime.setOnClickListener(v -> displayDatePickerDate("start"));
        listEndDateTime.setOnClickListener(v -> displayDatePickerDate("end"));

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
    }

    private void setupView() {
        updateToolbar();
        setupLayout();
        updateTextView();
        setupDefaultDateTime();
    }

    private void updateToolbar() {
        activity.setupTitleToolbar(getString(R.string.speed_graph_report));
    }

    /**
     * Disables the vehicle and both date rows first; checkGroup and checkVehicle then re-enable
     * only what the filter allows. The group row is never disabled.
     */
    private void setupLayout() {
        enableLayoutVehicle(false);
        enableLayoutStartDateTime(false);
        enableLayoutEndDateTime(false);
    }

    private void enableLayoutVehicle(boolean enable) {
        listVehicle.setEnabled(enable);
        listVehicle.setClickable(enable);
        // Disabled rows are drawn at 0.3 alpha and enabled ones at 0.9.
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
     * With no group, the group text keeps whatever it already shows and the vehicle row stays
     * disabled.
     */
    private void checkGroup() {
        String groupId = reportSpeedGraphEventFilter.getGroupId();
        String groupName = reportSpeedGraphEventFilter.getGroupName();

        if (groupId != null) {
            tvGroup.setText(groupName);
            enableLayoutVehicle(true);
            checkVehicle();
        }
    }

    private void checkVehicle() {
        String blackBoxId = reportSpeedGraphEventFilter.getBlackBoxId();
        String vehicleName = reportSpeedGraphEventFilter.getVehicleName();

        // A vehicle unlocks both date rows; without one the vehicle row shows the "select" prompt.
        if (blackBoxId != null) {
            tvVehicle.setText(vehicleName);
            enableLayoutStartDateTime(true);
            enableLayoutEndDateTime(true);
        } else {
            tvVehicle.setText(getResources().getString(R.string.select));
        }
    }

    private void setupDefaultDateTime() {
        long startDateTimeUnixEpoch = reportSpeedGraphEventFilter.getStartDateTimeUnixEpoch();
        long endDateTimeUnixEpoch = reportSpeedGraphEventFilter.getEndDateTimeUnixEpoch();

        // Only when both values are zero are they replaced with today's start and end from
        // TimeController; if just one is zero, both are kept as they are.
        if (startDateTimeUnixEpoch == 0 && endDateTimeUnixEpoch == 0) {
            startDateTimeUnixEpoch = TimeController.dateTimeToUnixEpochByLanguageId("default", TimeController.getDate(GlobalValue.CONDITION_TODAY_START, 0));
            endDateTimeUnixEpoch = TimeController.dateTimeToUnixEpochByLanguageId("default", TimeController.getDate(GlobalValue.CONDITION_TODAY_END, 0));
        }

        // Writing the values back stores the defaults in the shared filter, so later calls see
        // nonzero values and keep the user's choices instead of resetting them.
        updateDateTimeUnixEpochToReportSpeedGraphEventFilter("start", startDateTimeUnixEpoch);
        updateDateTimeUnixEpochToReportSpeedGraphEventFilter("end", endDateTimeUnixEpoch);

        // Thai gets Thai-formatted date and time text; every other language id uses the English
        // format.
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

    private void updateDateTimeUnixEpochToReportSpeedGraphEventFilter(String conditionDateTime, long dateTimeUnixEpoch) {
        // Any condition other than "start" is written to the end time.
        switch (conditionDateTime) {
            case "start":
                reportSpeedGraphEventFilter.setStartDateTimeUnixEpoch(dateTimeUnixEpoch);
                break;
            case "end":
                reportSpeedGraphEventFilter.setEndDateTimeUnixEpoch(dateTimeUnixEpoch);
                break;
            default:
                reportSpeedGraphEventFilter.setEndDateTimeUnixEpoch(dateTimeUnixEpoch);
                break;
        }

        activity.setReportSpeedGraphEventFilter(reportSpeedGraphEventFilter);
    }

    /**
     * Remembers which end is being edited; onDateSet and onTimeSet read it later.
     */
    private void displayDatePickerDate(String conditionDateTime) {
        this.conditionDateTime = conditionDateTime;

        Calendar calendar = Calendar.getInstance();

        // The dialog is created once and reused through initialize; it always opens on the current
        // date, not on the date stored in the filter.
        if (datePickerDialog == null) {
            datePickerDialog = DatePickerDialog.newInstance(this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        } else {
            datePickerDialog.initialize(this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        }

        // Not cancelable, so a back press or an outside touch does not dismiss it.
        datePickerDialog.setCancelable(false);
        datePickerDialog.show(requireFragmentManager(), "report_speed_graph");
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int month, int day) {
        // The picker gives a zero-based month (Calendar convention), so 1 is added before
        // formatting.
        month++;

        // Pads to two digits: month 2 and day 5 become "02" and "05".
        String monthText = (month < 10 ? "0" + month : "" + month);
        String dayText = (day < 10 ? "0" + day : "" + day);
        // Kept as "yyyy-MM-dd" whatever the language, because checkTimeCondition adds the time to
        // it and parses it with the "default" format.
        dateTimeDefault = String.format("%s%s%s%s%s", year, "-", monthText, "-", dayText);

        String dateTime;
        // Only for display: Thai shows day/month/year, and all other languages show
        // year/month/day.
        switch (languageId) {
            case "th":
                dateTime = dayText + "/" + monthText + "/" + year;
                break;
            case "en":
                dateTime = year + "/" + monthText + "/" + dayText;
                break;
            default:
                dateTime = year + "/" + monthText + "/" + dayText;
                break;
        }

        // Updates the date text only; the filter is not changed until a time is also picked.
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

        // Opening the time picker straight after the date turns one tap on a row into a
        // date-then-time sequence.
        displayTimePickerTime();
    }

    private void displayTimePickerTime() {
        Calendar calendar = Calendar.getInstance();

        if (timePickerDialog == null) {
            // Preset to the current hour, minute and second, in 24-hour mode (the final true).
            timePickerDialog = TimePickerDialog.newInstance(this, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND), true);
        } else {
            timePickerDialog.initialize(this, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND), true);
        }

        timePickerDialog.setCancelable(false);
        timePickerDialog.show(requireFragmentManager(), "report_speed_graph");
    }

    @Override
    public void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int seconds) {
        // Seconds from the picker are dropped; hour 9 and minute 5 give "09:05".
        String hour = (hourOfDay < 10 ? "0" + hourOfDay : "" + hourOfDay);
        String min = (minute < 10 ? "0" + minute : "" + minute);
        String time = hour + ":" + min;

        checkTimeCondition(time);
    }

    private void checkTimeCondition(String time) {
        switch (conditionDateTime) {
            case "start":
                // Builds text such as "yyyy-MM-dd 09:05:00" from the stored date and the picked
                // time, converts it to an epoch value and stores it for the matching end.
                String startDateTime = String.format("%s %s%s", dateTimeDefault, time, ":00");
                long startDateTimeUnixEpoch = TimeController.dateTimeToUnixEpochByLanguageId("default", startDateTime);
                updateDateTimeUnixEpochToReportSpeedGraphEventFilter(conditionDateTime, startDateTimeUnixEpoch);
                tvStartTime.setText(time);
                break;
            case "end":
                String endDateTime = String.format("%s %s%s", dateTimeDefault, time, ":00");
                long endDateTimeUnixEpoch = TimeController.dateTimeToUnixEpochByLanguageId("default", endDateTime);
                updateDateTimeUnixEpochToReportSpeedGraphEventFilter(conditionDateTime, endDateTimeUnixEpoch);
                tvEndTime.setText(time);
                break;
        }
    }

    /**
     * Checks in order and shows a dialog only for the first failure: no group, then no vehicle,
     * then a range longer than 7 days.
     */
    private void checkError() {
        String groupId = reportSpeedGraphEventFilter.getGroupId();
        String blackBoxId = reportSpeedGraphEventFilter.getBlackBoxId();
        long startDateTimeUnixEpoch = reportSpeedGraphEventFilter.getStartDateTimeUnixEpoch();
        long endDateTimeUnixEpoch = reportSpeedGraphEventFilter.getEndDateTimeUnixEpoch();

        boolean isError = false;

        if (groupId == null) {
            isError = true;
            DialogController.displayErrorDialog(getContext(), "select_group", getString(R.string.please_select_group));
        } else if (blackBoxId == null) {
            isError = true;
            DialogController.displayErrorDialog(getContext(), "error_select_vehicle", getString(R.string.please_select_vehicle));
        } else if (endDateTimeUnixEpoch - startDateTimeUnixEpoch > 604800) {
            // 604800 seconds = 7 days
            isError = true;
            DialogController.displayErrorDialog(getContext(), "select_date_time", getString(R.string.start_time_end_time_cannot_be_over_7_days));
        }

        if (!isError) {
            callService();
        }
    }

    /**
     * Logs a screen event to Firebase Analytics before the request is built.
     */
    private void callService() {
        try {
            Bundle bundle = new Bundle();
            bundle.putString("Name", "SpeedGraph_Report");
            mFirebaseAnalytics.logEvent("DTCMobile_Screen", bundle);

            // A new presenter is built on each search with the activity, this fragment and a fresh
            // request; any exception while building or loading is caught and only printed, so the
            // screen does not change.
            presenter = new ReportSpeedGraphFilterPresenter(activity, this, getReportSpeedGraphEventRequestToService());
            presenter.loadReportSpeedGraphEvent();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private ReportSpeedGraphEvent.ReportSpeedGraphEventRequest getReportSpeedGraphEventRequestToService() {
        String deviceId = SecurityController.getDeviceId(DtcMobileApplication.getAppContext());
        String blackBoxId = reportSpeedGraphEventFilter.getBlackBoxId();
        // The "default" format is cut to its first 16 characters before sending; a shorter string
        // would throw, which callService catches.
        String startDateTime = TimeController.unixEpochToDateTimeByLanguageId("default", reportSpeedGraphEventFilter.getStartDateTimeUnixEpoch()).substring(0, 16);
        String endDateTime = TimeController.unixEpochToDateTimeByLanguageId("default", reportSpeedGraphEventFilter.getEndDateTimeUnixEpoch()).substring(0, 16);

        return new ReportSpeedGraphEvent.ReportSpeedGraphEventRequest(deviceId, blackBoxId, startDateTime, endDateTime);
    }

    private void toSelectGroupActivity() {
        // Carries the screen key and the current group id; it is stored on the activity and also
        // passed to the selection screen as a Parceler extra.
        selectGroupItem = new SelectGroupItem("report_speed_graph", reportSpeedGraphEventFilter.getGroupId());
        activity.setSelectGroupItem(selectGroupItem);

        Intent intent = new Intent(getContext(), SelectGroupActivity.class);
        intent.putExtra("activity", Parcels.wrap(selectGroupItem));
        startActivityForResult(intent, 12);
    }

    private void toSelectVehicleActivity() {
        // Passes both the current group and the current vehicle, so the selection screen can show
        // vehicles of that group.
        selectVehicleItem = new SelectVehicleItem("report_speed_graph", reportSpeedGraphEventFilter.getGroupId(), reportSpeedGraphEventFilter.getBlackBoxId());
        activity.setSelectVehicleItem(selectVehicleItem);

        Intent intent = new Intent(getContext(), SelectSingleVehicleActivity.class);
        intent.putExtra("activity", Parcels.wrap(selectVehicleItem));
        // Shares request code 12 with the group screen; onActivityResult relies on the result code
        // to tell the two apart.
        startActivityForResult(intent, 12);
    }
}
