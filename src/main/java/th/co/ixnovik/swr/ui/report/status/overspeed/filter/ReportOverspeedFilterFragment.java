/*
 * Builds the filter screen for the overspeed report, where the user picks a group, then a vehicle,
 * then a start and end date-time and a numeric condition, and then runs a search. The filter
 * object is owned by the host MainActivity; each change is written back to it so the choices
 * outlast the fragment's views. Group and vehicle are picked in separate activities that both
 * return on request code 5. Date and time are picked in two chained dialogs whose state meets in
 * conditionDateTime and dateTimeDefault. The search validates the filter and hands a request built
 * from it to ReportOverspeedFilterPresenter.
 */
package th.co.ixnovik.swr.ui.report.status.overspeed.filter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.util.Calendar;
import java.util.Objects;

import org.parceler.Parcels;

import th.co.ixnovik.swr.DtcMobileApplication;
import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.model.group.Group;
import th.co.ixnovik.swr.model.reportoverspeedevent.ReportOverspeedEvent;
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
 * The fragment is its own listener for both picker dialogs, so onDateSet and onTimeSet receive
 * every date and time choice made from this screen.
 */
public class ReportOverspeedFilterFragment extends Fragment implements DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener {

    /**
     * Set in onAttach by a cast, so the host must be a MainActivity or the cast throws
     * ClassCastException.
     */
    private MainActivity activity;
    private ReportOverspeedFilterPresenter presenter;

    /**
     * Taken from the activity in setupInstance and handed back through
     * activity.setReportOverspeedEventFilter after each edit, so the activity's copy stays
     * current.
     */
    private ReportOverspeedEvent.ReportOverspeedEventFilter reportOverspeedEventFilter;
    private SelectGroupItem selectGroupItem;
    private SelectVehicleItem selectVehicleItem;

    /**
     * Created on first use and then re-initialised, so one instance of each dialog serves every
     * start and end pick.
     */
    private DatePickerDialog datePickerDialog;
    private TimePickerDialog timePickerDialog;

    private FirebaseAnalytics mFirebaseAnalytics;

    private Button btnSearch;
    private ConstraintLayout listGroup;
    private ConstraintLayout listVehicle;
    private ConstraintLayout listStartDateTime;
    private ConstraintLayout listEndDateTime;
    private ConstraintLayout listCondition;

    private TextView tvGroup;
    private TextView tvVehicle;
    private TextView tvStartDate;
    private TextView tvEndDate;
    private TextView tvStartTime;
    private TextView tvEndTime;
    private TextView tvCondition;

    /**
     * Date part, as "year-MM-dd", saved by onDateSet and joined to the time in checkTimeCondition.
     */
    private String dateTimeDefault;
    /**
     * Holds "start" or "end", set by the row that was tapped; it decides which TextView and which
     * filter field the date and time callbacks update.
     */
    private String conditionDateTime;
    private String languageId;

    public static ReportOverspeedFilterFragment newInstance() {
        return new ReportOverspeedFilterFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // getActivity() is cast here, before any view exists, so every later method can use the
        // activity without checking it.
        activity = (MainActivity) getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_report_overspeed_filter, container, false);
        // The order matters: bindView fills the view fields that setupInstance attaches listeners
        // to, and setupInstance loads the filter that setupView reads.
        bindView(rootView);
        setupInstance();
        setupView();
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both selection screens use request code 5 and differ only in result code.
        // Activity.RESULT_CANCELED is also 0, so a cancelled pick lands in case 0; the null check
        // in setupGroup then leaves the filter unchanged when no data comes back, and setupView
        // still redraws.
        if (requestCode == 5) {
            // result 0: group selected, result 1: vehicle selected
            switch (resultCode) {
                case 0:
                    setupGroup(data);
                    setupView();
                    break;
                case 1:
                    setupVehicle(data);
                    setupView();
                    break;
            }
        }
    }

    /**
     * The chosen group comes back as a Parceler-wrapped extra under "group" and is stored on the
     * activity before the filter is updated from it.
     */
    private void setupGroup(Intent data) {
        if (data != null) {
            Group.GroupTable group = Parcels.unwrap(data.getParcelableExtra("group"));
            activity.setGroup(group);
            updateGroupOnReportOverspeedEventFilter();
        }
    }

    private void setupVehicle(Intent data) {
        if (data != null) {
            Vehicle.VehicleTable vehicle = Parcels.unwrap(data.getParcelableExtra("vehicle"));
            activity.setVehicle(vehicle);
            updateVehicleOnReportOverspeedEventFilter();
        }
    }

    /**
     * Copies the black box id and name from the vehicle just stored on the activity; a non-null
     * black box id is what later unlocks the date and condition rows.
     */
    private void updateVehicleOnReportOverspeedEventFilter() {
        reportOverspeedEventFilter.setBlackBoxId(activity.getVehicle().getBlackBoxId());
        reportOverspeedEventFilter.setVehicleName(activity.getVehicle().getVehicleName());
        activity.setReportOverspeedEventFilter(reportOverspeedEventFilter);
    }

    private void updateGroupOnReportOverspeedEventFilter() {
        reportOverspeedEventFilter.setGroupId(activity.getGroup().getGroupId());
        reportOverspeedEventFilter.setGroupName(activity.getGroupNameByLanguageId());

        // A new group clears the vehicle, so a vehicle from the previous group is not kept. After
        // setupView the date and condition rows are disabled again until a vehicle is picked.
        reportOverspeedEventFilter.setBlackBoxId(null);
        reportOverspeedEventFilter.setVehicleName(null);

        activity.setReportOverspeedEventFilter(reportOverspeedEventFilter);
        activity.updateGroupOnSelectVehicleItem("report_overspeed");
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
     * Every view field is assigned here, and each later method depends on it having run first.
     */
    private void bindView(View rootView) {
        btnSearch = rootView.findViewById(R.id.btn_search);
        listGroup = rootView.findViewById(R.id.list_group);
        listVehicle = rootView.findViewById(R.id.list_vehicle);
        listStartDateTime = rootView.findViewById(R.id.list_start_date_time);
        listEndDateTime = rootView.findViewById(R.id.list_end_date_time);
        listCondition = rootView.findViewById(R.id.list_condition);

        tvGroup = rootView.findViewById(R.id.tv_group);
        tvVehicle = rootView.findViewById(R.id.tv_vehicle);
        tvStartDate = rootView.findViewById(R.id.tv_start_date);
        tvStartTime = rootView.findViewById(R.id.tv_start_time);
        tvEndDate = rootView.findViewById(R.id.tv_end_date);
        tvEndTime = rootView.findViewById(R.id.tv_end_time);
        tvCondition = rootView.findViewById(R.id.tv_condition);
    }

    private void setupInstance() {
        // Read once per view creation; setupDefaultDateTime and onDateSet use it to choose the
        // "th" or "en" display format.
        languageId = new TaskController().getLanguageIdFromUserTable();

        reportOverspeedEventFilter = activity.getReportOverspeedEventFilter();
        selectGroupItem = activity.getSelectGroupItem();
        selectVehicleItem = activity.getSelectVehicleItem();

        // Each row opens its own picker. The date-time rows share one handler and tell it apart by
        // the "start" or "end" key.
        btnSearch.setOnClickListener(v -> checkError());
        listGroup.setOnClickListener(v -> toSelectGroupActivity());
        listVehicle.setOnClickListener(v -> toSelectVehicleActivity());
        listStartDateTime.setOnClickListener(v -> displayDatePickerDate("start"));
        listEndDateTime.setOnClickListener(v -> displayDatePickerDate("end"));
        listCondition.setOnClickListener(v -> inputCondition());

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
    }

    /**
     * Runs on view creation and after every group or vehicle result, so rows are disabled first
     * and then re-enabled from the current filter.
     */
    private void setupView() {
        updateToolbar();
        setupLayout();
        updateTextView();
        setupDefaultDateTime();
        // A stored condition is shown in the TextView; with none stored, the TextView text is
        // taken as the condition.
        setupCondition();

    }

    private void updateToolbar() {
        activity.setupTitleToolbar(getString(R.string.overspeed_report));
    }

    /**
     * All dependent rows start disabled, and updateTextView re-enables them step by step, so the
     * group row is the only one always usable.
     */
    private void setupLayout() {
        enableLayoutVehicle(false);
        enableLayoutStartDateTime(false);
        enableLayoutEndDateTime(false);
        enableLayoutCondition(false);
    }

    /**
     * A disabled row is also made unclickable and dimmed to alpha 0.3; an enabled one is shown at
     * 0.9.
     */
    private void enableLayoutVehicle(boolean enable) {
        listVehicle.setEnabled(enable);
        listVehicle.setClickable(enable);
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

    private void enableLayoutCondition(boolean enable) {
        listCondition.setEnabled(enable);
        listCondition.setClickable(enable);
        listCondition.setAlpha(enable ? 0.9f : 0.3f);
    }


    private void updateTextView() {
        checkGroup();
    }

    /**
     * With no group id, the group text keeps its layout value and checkVehicle is skipped, so the
     * vehicle row stays disabled and its text is not reset.
     */
    private void checkGroup() {
        String groupId = reportOverspeedEventFilter.getGroupId();
        String groupName = reportOverspeedEventFilter.getGroupName();

        if (groupId != null) {
            tvGroup.setText(groupName);
            enableLayoutVehicle(true);
            checkVehicle();
        }
    }

    /**
     * A vehicle id enables the start, end and condition rows together. Without one, the vehicle
     * row shows the "select" string and those rows stay disabled.
     */
    private void checkVehicle() {
        String blackBoxId = reportOverspeedEventFilter.getBlackBoxId();
        String vehicleName = reportOverspeedEventFilter.getVehicleName();

        if (blackBoxId != null) {
            tvVehicle.setText(vehicleName);
            enableLayoutStartDateTime(true);
            enableLayoutEndDateTime(true);
            enableLayoutCondition(true);
        } else {
            tvVehicle.setText(getResources().getString(R.string.select));
        }
    }

    private void setupDefaultDateTime() {
        long startUnixEpoch = reportOverspeedEventFilter.getStartDateTimeUnixEpoch();
        long endUnixEpoch = reportOverspeedEventFilter.getEndDateTimeUnixEpoch();

        // Zero in both fields means no range has been chosen yet, so the range defaults to today's
        // start and end. If only one of them is zero, both stored values are kept as they are.
        if (startUnixEpoch == 0 && endUnixEpoch == 0) {
            startUnixEpoch = TimeController.dateTimeToUnixEpochByLanguageId("default", TimeController.getDate(GlobalValue.CONDITION_TODAY_START, 0));
            endUnixEpoch = TimeController.dateTimeToUnixEpochByLanguageId("default", TimeController.getDate(GlobalValue.CONDITION_TODAY_END, 0));
        }

        // Written back even when unchanged, so the defaults computed above are stored on the
        // activity and the search reads the same range that is shown.
        updateDateTimeUnixEpochToReportOverspeedEventFilter("start", startUnixEpoch);
        updateDateTimeUnixEpochToReportOverspeedEventFilter("end", endUnixEpoch);

        // Only "th" gets the Thai format; "en" and any other language id fall back to the English
        // format.
        switch (languageId) {
            case "th":
                tvStartDate.setText(TimeController.dateFormatFromLanguageId("th", startUnixEpoch));
                tvStartTime.setText(TimeController.timeFormatFromLanguageId("th", startUnixEpoch));
                tvEndDate.setText(TimeController.dateFormatFromLanguageId("th", endUnixEpoch));
                tvEndTime.setText(TimeController.timeFormatFromLanguageId("th", endUnixEpoch));
                break;
            case "en":
                tvStartDate.setText(TimeController.dateFormatFromLanguageId("en", startUnixEpoch));
                tvStartTime.setText(TimeController.timeFormatFromLanguageId("en", startUnixEpoch));
                tvEndDate.setText(TimeController.dateFormatFromLanguageId("en", endUnixEpoch));
                tvEndTime.setText(TimeController.timeFormatFromLanguageId("en", endUnixEpoch));
                break;
            default:
                tvStartDate.setText(TimeController.dateFormatFromLanguageId("en", startUnixEpoch));
                tvStartTime.setText(TimeController.timeFormatFromLanguageId("en", startUnixEpoch));
                tvEndDate.setText(TimeController.dateFormatFromLanguageId("en", endUnixEpoch));
                tvEndTime.setText(TimeController.timeFormatFromLanguageId("en", endUnixEpoch));
                break;
        }
    }

    /**
     * An unknown key changes no field but still passes the filter back to the activity.
     */
    private void updateDateTimeUnixEpochToReportOverspeedEventFilter(String startEnd, long dateTimeUnixEpoch) {
        switch (startEnd) {
            case "start":
                reportOverspeedEventFilter.setStartDateTimeUnixEpoch(dateTimeUnixEpoch);
                break;
            case "end":
                reportOverspeedEventFilter.setEndDateTimeUnixEpoch(dateTimeUnixEpoch);
                break;
        }

        activity.setReportOverspeedEventFilter(reportOverspeedEventFilter);
    }

    /**
     * The first time through, the condition is null, so the TextView's layout text becomes the
     * stored condition. After that, the stored value is copied into the TextView each time the
     * view is rebuilt.
     */
    private void setupCondition() {
        if (reportOverspeedEventFilter.getCondition() != null) {
            tvCondition.setText(reportOverspeedEventFilter.getCondition());
        } else {
            reportOverspeedEventFilter.setCondition(tvCondition.getText().toString());
        }
        activity.setReportOverspeedEventFilter(reportOverspeedEventFilter);
    }

    /**
     * The key is saved before the dialog opens, because onDateSet and onTimeSet read it later to
     * know which end of the range to update.
     */
    private void displayDatePickerDate(String startEnd) {
        conditionDateTime = startEnd;
        Calendar calendar = Calendar.getInstance();
        // The picker always opens on today's date, not on the stored start or end.
        if (datePickerDialog == null) {
            datePickerDialog = DatePickerDialog.newInstance(
                    ReportOverspeedFilterFragment.this,
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH)
            );
        } else {
            datePickerDialog.initialize(
                    ReportOverspeedFilterFragment.this,
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH)
            );
        }

        // The dialog cannot be dismissed by tapping outside it, so the user either picks a date or
        // leaves the flow on purpose.
        datePickerDialog.setCancelable(false);
        datePickerDialog.show(requireFragmentManager(), "report_overspeed");
    }

    @Override
    public void onDateSet(DatePickerDialog datePickerDialog, int year, int month, int day) {
        // The picker's month is zero-based like Calendar's, so one is added. For example, month 0
        // and day 5 become "01" and "05", which gives dateTimeDefault "year-01-05".
        month++;

        String monthFormat;
        if (month < 10) {
            monthFormat = "0" + month;
        } else {
            monthFormat = "" + month;
        }
        String dayFormat;
        if (day < 10) {
            dayFormat = "0" + day;
        } else {
            dayFormat = "" + day;
        }

        // This form is what TimeController parses with the "default" language id once a time is
        // added. The display string below is only for the TextView.
        dateTimeDefault = String.format("%s%s%s%s%s", year, "-", monthFormat, "-", dayFormat);
        String dateDisplay;
        // With the example above, "th" shows "05/01/year" (day first), and "en" or any other id
        // shows "year/01/05".
        switch (languageId) {
            case "th":
                dateDisplay = dayFormat + "/" + monthFormat + "/" + year;
                break;
            case "en":
                dateDisplay = year + "/" + monthFormat + "/" + dayFormat;
                break;
            default:
                dateDisplay = year + "/" + monthFormat + "/" + dayFormat;
                break;
        }

        checkDateCondition(dateDisplay);
    }

    /**
     * Only the date text changes here. The filter is not updated until a time is also chosen in
     * checkTimeCondition.
     */
    private void checkDateCondition(String dateDisplay) {
        switch (conditionDateTime) {
            case "start":
                tvStartDate.setText(dateDisplay);
                break;
            case "end":
                tvEndDate.setText(dateDisplay);
                break;
        }

        // Opening the time picker from the date callback is what ties the two steps together, so
        // dateTimeDefault and conditionDateTime are always set before onTimeSet runs.
        displayTimePickerTime();
    }

    /**
     * Opens on the current time in 24-hour mode. It reuses one dialog instance the same way
     * displayDatePickerDate does.
     */
    private void displayTimePickerTime() {
        Calendar calendar = Calendar.getInstance();
        if (timePickerDialog == null) {
            timePickerDialog = TimePickerDialog.newInstance(
                    ReportOverspeedFilterFragment.this,
                    calendar.get(Calendar.HOUR_OF_DAY),
                    calendar.get(Calendar.MINUTE),
                    calendar.get(Calendar.SECOND),
                    true
            );
        } else {
            timePickerDialog.initialize(
                    ReportOverspeedFilterFragment.this,
                    calendar.get(Calendar.HOUR_OF_DAY),
                    calendar.get(Calendar.MINUTE),
                    calendar.get(Calendar.SECOND),
                    true
            );
        }

        timePickerDialog.setCancelable(false);
        timePickerDialog.show(requireFragmentManager(), "report_overspeed");
    }

    @Override
    public void onTimeSet(TimePickerDialog timePickerDialog, int hour, int minute, int second) {
        // The seconds from the picker are dropped; the stored value always uses ":00" seconds.
        String hourFormat;
        if (hour < 10) {
            hourFormat = "0" + hour;
        } else {
            hourFormat = "" + hour;
        }
        String minuteFormat;
        if (minute < 10) {
            minuteFormat = "0" + minute;
        } else {
            minuteFormat = "" + minute;
        }

        // For example, hour 8 and minute 5 give "08:05".
        String timeDisplay = hourFormat + ":" + minuteFormat;

        checkTimeCondition(timeDisplay);
    }

    private void checkTimeCondition(String timeDisplay) {
        long dateTimeUnixEpoch;
        switch (conditionDateTime) {
            case "start":
                // With the examples, the parsed string is "year-01-05 08:05:00". The epoch value
                // is stored in the filter before the TextView changes, so what is shown matches
                // what is saved.
                dateTimeUnixEpoch = TimeController.dateTimeToUnixEpochByLanguageId("default", String.format("%s %s%s", dateTimeDefault, timeDisplay, ":00"));
                updateDateTimeUnixEpochToReportOverspeedEventFilter(conditionDateTime, dateTimeUnixEpoch);
                tvStartTime.setText(timeDisplay);
                break;
            case "end":
                dateTimeUnixEpoch = TimeController.dateTimeToUnixEpochByLanguageId("default", String.format("%s %s%s", dateTimeDefault, timeDisplay, ":00"));
                updateDateTimeUnixEpochToReportOverspeedEventFilter(conditionDateTime, dateTimeUnixEpoch);
                tvEndTime.setText(timeDisplay);
                break;
        }
    }

    /**
     * The checks run in order and at most one error dialog shows: missing group, then missing
     * vehicle, then range length. The service is called only when all of them pass.
     */
    private void checkError() {
        String groupId;
        String blackBoxId;
        long startUnix;
        long endUnix;

        boolean error = false;

        groupId = reportOverspeedEventFilter.getGroupId();
        blackBoxId = reportOverspeedEventFilter.getBlackBoxId();
        startUnix = reportOverspeedEventFilter.getStartDateTimeUnixEpoch();
        endUnix = reportOverspeedEventFilter.getEndDateTimeUnixEpoch();

        // check group
        if (groupId == null) {
            error = true;
            DialogController.displayErrorDialog(getContext(), "select_group", getString(R.string.please_select_group));
        } else if (blackBoxId == null) { // check vehicle
            error = true;
            DialogController.displayErrorDialog(getContext(), "error_select_vehicle", getString(R.string.please_select_vehicle));
        } else if ((endUnix - startUnix) > 3888000L) { // cannot be over 45 days
            error = true;
            DialogController.displayErrorDialog(getContext(), "select_date_time", getString(R.string.start_time_end_time_cannot_be_over_45_days));
        }

        if (!error) {
            callService();
        }
    }

    /**
     * Analytics logs the screen name before the request. A new presenter is built for each search,
     * and any exception thrown while building or loading is caught and printed, so the fragment
     * stays open.
     */
    private void callService() {
        try {
            Bundle bundle = new Bundle();
            bundle.putString("Name", "OverSpeed_Report");
            mFirebaseAnalytics.logEvent("DTCMobile_Screen", bundle);
            // The request is built from the filter at the moment Search is tapped, so later edits
            // need another search to take effect.
            presenter = new ReportOverspeedFilterPresenter(activity, ReportOverspeedFilterFragment.this, getReportOverspeedEventRequestToService());
            presenter.loadReportOverspeedEvent();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Gathers the device id from the application context and the selected black box, range and
     * condition from the filter.
     */
    private ReportOverspeedEvent.ReportOverspeedEventRequest getReportOverspeedEventRequestToService() {
        String deviceId = SecurityController.getDeviceId(DtcMobileApplication.getAppContext());
        String blackBoxId = reportOverspeedEventFilter.getBlackBoxId();
        // Only the first 16 characters are kept. For a string shaped like the one parsed in
        // checkTimeCondition, that drops the ":ss" seconds and leaves "year-MM-dd HH:mm".
        String startDateTime = TimeController.unixEpochToDateTimeByLanguageId("default", reportOverspeedEventFilter.getStartDateTimeUnixEpoch()).substring(0, 16);
        String endDateTime = TimeController.unixEpochToDateTimeByLanguageId("default", reportOverspeedEventFilter.getEndDateTimeUnixEpoch()).substring(0, 16);
        String condition = reportOverspeedEventFilter.getCondition();

        return new ReportOverspeedEvent.ReportOverspeedEventRequest(deviceId, blackBoxId, startDateTime, endDateTime, condition);
    }

    /**
     * Asks for digits only, 1 to 3 characters, with red as the error colour. requireNonNull throws
     * if the fragment is no longer attached to a context.
     */
    private void inputCondition() {
        new MaterialDialog.Builder(Objects.requireNonNull(getContext()))
                .title(R.string.condition)
                .inputType(InputType.TYPE_CLASS_NUMBER)
                .inputRangeRes(1, 3, R.color.colorRed)
                .input(null, null, (dialog, input) -> {
                    // The condition is stored both in the filter and in tvCondition.
                    // setupCondition later shows the stored value in the TextView again.
                    reportOverspeedEventFilter.setCondition(input.toString());
                    // The new value is saved to the activity at once, so it is not lost if the
                    // view is rebuilt before a search.
                    activity.setReportOverspeedEventFilter(reportOverspeedEventFilter);
                    tvCondition.setText(input.toString());
                }).show();
    }

    /**
     * Passes the current group id so the selection screen knows the existing choice. The item is
     * also stored on the activity under the "report_overspeed" key.
     */
    private void toSelectGroupActivity() {
        selectGroupItem = new SelectGroupItem("report_overspeed", reportOverspeedEventFilter.getGroupId());
        activity.setSelectGroupItem(selectGroupItem);

        Intent intent = new Intent(getContext(), SelectGroupActivity.class);
        intent.putExtra("activity", Parcels.wrap(selectGroupItem));
        startActivityForResult(intent, 5);
    }

    /**
     * Passes both the group id and the current black box id, which limits the vehicle list to the
     * chosen group. The result returns on request code 5 with result code 1.
     */
    private void toSelectVehicleActivity() {
        selectVehicleItem = new SelectVehicleItem("report_overspeed", reportOverspeedEventFilter.getGroupId(), reportOverspeedEventFilter.getBlackBoxId());
        activity.setSelectVehicleItem(selectVehicleItem);

        Intent intent = new Intent(getContext(), SelectSingleVehicleActivity.class);
        intent.putExtra("activity", Parcels.wrap(selectVehicleItem));
        startActivityForResult(intent, 5);
    }
}
