/*
 * Builds the filter for an idle report: a group, one vehicle in that group, a start and end
 * date-time, and a numeric condition, then sends it through ReportIdleFilterPresenter. The filter
 * object comes from the hosting MainActivity, and every edit is written back to it, so the
 * activity and this fragment share one filter state. Group and vehicle are chosen in separate
 * activities started for result with request code 4 and told apart by result code. Date-times come
 * from a date picker followed by a time picker. setupView disables every field below the group and
 * re-enables each one only once the field above it is set, and the search button validates the
 * filter before any request is built.
 */
package th.co.ixnovik.swr.ui.report.status.idle.filter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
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

import org.parceler.Parcels;

import th.co.ixnovik.swr.DtcMobileApplication;
import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.model.group.Group;
import th.co.ixnovik.swr.model.reportidleevent.ReportIdleEvent;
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
 * Implements both picker listeners itself, so the date and time dialogs opened here call back into
 * onDateSet and onTimeSet on this instance.
 */
public class ReportIdleFilterFragment extends Fragment implements DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener {

    /**
     * Set by the cast in onAttach and used throughout as the holder of the shared filter, the
     * chosen group and vehicle, and the selection items.
     */
    private MainActivity activity;
    private ReportIdleFilterPresenter presenter;
    /**
     * Read from the activity in setupInstance; setupView, checkError and the request builder all
     * read it, and each change is pushed back with activity.setReportIdleEventFilter.
     */
    private ReportIdleEvent.ReportIdleEventFilter reportIdleEventFilter;

    /**
     * Both pickers are created on first use and re-initialized on later opens, so one dialog of
     * each kind is reused for both start and end.
     */
    private DatePickerDialog datePickerDialog;
    private TimePickerDialog timePickerDialog;

    private FirebaseAnalytics mFirebaseAnalytics;

    private ConstraintLayout listGroup;
    private TextView tvGroup;
    private ConstraintLayout listVehicle;
    private TextView tvVehicle;
    private ConstraintLayout listStartDateTime;
    private TextView tvStartDate;
    private TextView tvStartTime;
    private ConstraintLayout listEndDateTime;
    private TextView tvEndDate;
    private TextView tvEndTime;
    private ConstraintLayout listCondition;
    private TextView tvCondition;
    private Button btnSearch;

    private SelectGroupItem selectGroupItem;
    private SelectVehicleItem selectVehicleItem;

    /**
     * Holds "start" or "end", set when the date picker opens; checkDateCondition and
     * checkTimeCondition use it to decide which side the picked values belong to.
     */
    private String conditionDateTime;
    /**
     * Date part as zero-padded year-month-day, written by onDateSet and read by the following
     * checkTimeCondition to build the full date-time string.
     */
    private String dateTimeDefault;
    private String languageId;

    public static ReportIdleFilterFragment newInstance() {
        return new ReportIdleFilterFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if this fragment is attached to any activity other
        // than MainActivity.
        activity = (MainActivity) getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // bindView must run before setupInstance, which attaches listeners to the bound views;
        // setupInstance must run before setupView, which reads the filter and languageId it loads.
        View view = inflater.inflate(R.layout.fragment_report_idle_filter, container, false);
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
        // Both selection screens are started with request code 4, so only the result code tells a
        // group result (0) from a vehicle result (1); setupView then redraws the enabled state and
        // texts.
        if (requestCode == 4) {
            switch (resultCode) {
                case 0:
                    setupGroup(data);
                    setupView();
                    break;
                case 1:
                    setupVehicle(data);
                    setupView();
                    break;
                default:
                    break;
            }
        }
    }

    private void setupGroup(Intent data) {
        if (data != null) {
            // A null intent skips the update entirely, leaving the previous group and filter as
            // they were.
            Parcelable parcelableGroup = data.getParcelableExtra("group");
            Group.GroupTable group = Parcels.unwrap(parcelableGroup);
            activity.setGroup(group);
            updateGroupOnReportIdleEventFilter();
        }
    }

    private void updateGroupOnReportIdleEventFilter() {
        // Picking a group clears the vehicle fields, so the next setupView shows the select prompt
        // for the vehicle and keeps the date-time and condition rows disabled until a vehicle in
        // the new group is chosen.
        reportIdleEventFilter.setGroupId(activity.getGroup().getGroupId());
        reportIdleEventFilter.setGroupName(activity.getGroupNameByLanguageId());
        reportIdleEventFilter.setBlackBoxId(null);
        reportIdleEventFilter.setVehicleName(null);
        activity.setReportIdleEventFilter(reportIdleEventFilter);
        // Tells the activity to refresh the vehicle selection item for this report under the new
        // group.
        activity.updateGroupOnSelectVehicleItem("report_idle");
    }

    private void setupVehicle(Intent data) {
        if (data != null) {
            Parcelable parcelableVehicle = data.getParcelableExtra("vehicle");
            Vehicle.VehicleTable vehicle = Parcels.unwrap(parcelableVehicle);
            activity.setVehicle(vehicle);
            updateVehicleOnReportIdleEventFilter();
        }
    }

    private void updateVehicleOnReportIdleEventFilter() {
        // Only the vehicle fields change; the group and date-time values already in the filter are
        // kept.
        reportIdleEventFilter.setBlackBoxId(activity.getVehicle().getBlackBoxId());
        reportIdleEventFilter.setVehicleName(activity.getVehicle().getVehicleName());
        activity.setReportIdleEventFilter(reportIdleEventFilter);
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
        listCondition = view.findViewById(R.id.list_condition);
        tvGroup = view.findViewById(R.id.tv_group);
        tvVehicle = view.findViewById(R.id.tv_vehicle);
        tvStartDate = view.findViewById(R.id.tv_start_date);
        tvStartTime = view.findViewById(R.id.tv_start_time);
        tvEndDate = view.findViewById(R.id.tv_end_date);
        tvEndTime = view.findViewById(R.id.tv_end_time);
        tvCondition = view.findViewById(R.id.tv_condition);
    }

    private void setupInstance() {
        // languageId drives the date and time display formats in setupDefaultDateTime and
        // onDateSet.
        TaskController taskController = new TaskController();
        languageId = taskController.getLanguageIdFromUserTable();
        reportIdleEventFilter = activity.getReportIdleEventFilter();
        selectGroupItem = activity.getSelectGroupItem();
        selectVehicleItem = activity.getSelectVehicleItem();
        // Clicks only reach rows left enabled by setupLayout and checkGroup, since disabled rows
        // are also set non-clickable.
        btnSearch.setOnClickListener(v -> {
            checkError();
        });
        listGroup.setOnClickListener(v -> {
            toSelectGroupActivity();
        });
        listVehicle.setOnClickListener(v -> {
            toSelectVehicleActivity();
        });
        listStartDateTime.setOnClickListener(v -> {
            displayDatePickerDate("start");
        });
        listEndDateTime.setOnClickListener(v -> {
            displayDatePickerDate("end");
        });
        listCondition.setOnClickListener(v -> {
            inputCondition();
        });
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
    }

    private void setupView() {
        // setupLayout first disables every dependent row, then updateTextView re-enables the ones
        // whose preceding value is present, so the final state always follows the current filter.
        updateToolbar();
        setupLayout();
        updateTextView();
        setupDefaultDateTime();
        setupCondition();
    }

    private void updateToolbar() {
        activity.setupTitleToolbar(getString(R.string.idle_report));
    }

    private void setupLayout() {
        enableLayoutVehicle(false);
        enableLayoutStartDateTime(false);
        enableLayoutEndDateTime(false);
        enableLayoutCondition(false);
    }

    private void enableLayoutVehicle(boolean enable) {
        listVehicle.setEnabled(enable);
        listVehicle.setClickable(enable);
        // Enabled rows are drawn at alpha 0.9 and disabled rows at 0.3; the same rule is repeated
        // for the other three rows.
        listVehicle.setAlpha((enable) ? 0.9f : 0.3f);
    }

    private void enableLayoutStartDateTime(boolean enable) {
        listStartDateTime.setEnabled(enable);
        listStartDateTime.setClickable(enable);
        listStartDateTime.setAlpha((enable) ? 0.9f : 0.3f);
    }

    private void enableLayoutEndDateTime(boolean enable) {
        listEndDateTime.setEnabled(enable);
        listEndDateTime.setClickable(enable);
        listEndDateTime.setAlpha((enable) ? 0.9f : 0.3f);
    }

    private void enableLayoutCondition(boolean enable) {
        listCondition.setEnabled(enable);
        listCondition.setClickable(enable);
        listCondition.setAlpha((enable) ? 0.9f : 0.3f);
    }

    private void updateTextView() {
        checkGroup();
    }

    private void checkGroup() {
        // With no group id nothing below is enabled and tvGroup keeps its layout text;
        // checkVehicle runs only once a group exists.
        String groupId = reportIdleEventFilter.getGroupId();
        String groupName = reportIdleEventFilter.getGroupName();
        if (groupId != null) {
            tvGroup.setText(groupName);
            enableLayoutVehicle(true);
            checkVehicle();
        }
    }

    private void checkVehicle() {
        String blackBoxId = reportIdleEventFilter.getBlackBoxId();
        String vehicleName = reportIdleEventFilter.getVehicleName();
        if (blackBoxId != null) {
            tvVehicle.setText(vehicleName);
            enableLayoutStartDateTime(true);
            enableLayoutEndDateTime(true);
            enableLayoutCondition(true);
        } else {
            // With a group but no vehicle, the vehicle row shows the select prompt and the
            // date-time and condition rows stay disabled.
            tvVehicle.setText(getResources().getString(R.string.select));
        }
    }

    private void setupDefaultDateTime() {
        long startDateTimeUnixEpoch = reportIdleEventFilter.getStartDateTimeUnixEpoch();
        long endDateTimeUnixEpoch = reportIdleEventFilter.getEndDateTimeUnixEpoch();
        // Defaults apply only when both values are zero; if either side was already set, both
        // stored values are kept as they are.
        if (startDateTimeUnixEpoch == 0 && endDateTimeUnixEpoch == 0) {
            startDateTimeUnixEpoch = TimeController.dateTimeToUnixEpochByLanguageId("default", TimeController.getDate(GlobalValue.CONDITION_TODAY_START, 0));
            endDateTimeUnixEpoch = TimeController.dateTimeToUnixEpochByLanguageId("default", TimeController.getDate(GlobalValue.CONDITION_TODAY_END, 0));
        }
        // Writing both values back, even when unchanged, stores the defaults in the filter and the
        // activity on first display.
        updateDateTimeUnixEpochToReportIdleEventFilter("start", startDateTimeUnixEpoch);
        updateDateTimeUnixEpochToReportIdleEventFilter("end", endDateTimeUnixEpoch);
        // The "en" and default branches format the same way; a null languageId makes this String
        // switch throw NullPointerException.
        switch (languageId) {
            case "en":
                tvStartDate.setText(TimeController.dateFormatFromLanguageId("en", startDateTimeUnixEpoch));
                tvStartTime.setText(TimeController.timeFormatFromLanguageId("en", startDateTimeUnixEpoch));
                tvEndDate.setText(TimeController.dateFormatFromLanguageId("en", endDateTimeUnixEpoch));
                tvEndTime.setText(TimeController.timeFormatFromLanguageId("en", endDateTimeUnixEpoch));
                break;
            case "th":
                tvStartDate.setText(TimeController.dateFormatFromLanguageId("th", startDateTimeUnixEpoch));
                tvStartTime.setText(TimeController.timeFormatFromLanguageId("th", startDateTimeUnixEpoch));
                tvEndDate.setText(TimeController.dateFormatFromLanguageId("th", endDateTimeUnixEpoch));
                tvEndTime.setText(TimeController.timeFormatFromLanguageId("th", endDateTimeUnixEpoch));
                break;
            default:
                tvStartDate.setText(TimeController.dateFormatFromLanguageId("en", startDateTimeUnixEpoch));
                tvStartTime.setText(TimeController.timeFormatFromLanguageId("en", startDateTimeUnixEpoch));
                tvEndDate.setText(TimeController.dateFormatFromLanguageId("en", endDateTimeUnixEpoch));
                tvEndTime.setText(TimeController.timeFormatFromLanguageId("en", endDateTimeUnixEpoch));
                break;
        }
    }

    private void updateDateTimeUnixEpochToReportIdleEventFilter(String dateTime, long dateTimeUnixEpoch) {
        // Any key other than "start" or "end" changes nothing, but the filter is still pushed to
        // the activity.
        switch (dateTime) {
            case "start":
                reportIdleEventFilter.setStartDateTimeUnixEpoch(dateTimeUnixEpoch);
                break;
            case "end":
                reportIdleEventFilter.setEndDateTimeUnixEpoch(dateTimeUnixEpoch);
                break;
        }
        activity.setReportIdleEventFilter(reportIdleEventFilter);
    }

    /**
     * A stored condition is shown in tvCondition on each setupView. Before any input, the filter
     * takes the text from the layout.
     */
    private void setupCondition() {
        if (reportIdleEventFilter.getCondition() != null) {
            tvCondition.setText(reportIdleEventFilter.getCondition());
        } else {
            reportIdleEventFilter.setCondition(tvCondition.getText().toString());
        }
        activity.setReportIdleEventFilter(reportIdleEventFilter);
    }

    private void displayDatePickerDate(String dateTime) {
        conditionDateTime = dateTime;
        // The picker opens on the current device date, not on the date already stored in the
        // filter.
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
        // Not cancelable, so the user must pick a date, which then opens the time picker.
        datePickerDialog.setCancelable(false);
        datePickerDialog.show(requireFragmentManager(), "report_idle");
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // The picker gives a zero-based month; for example monthOfYear 2 and dayOfMonth 7 become
        // month "03" and day "07", so dateTimeDefault is the year followed by "-03-07".
        monthOfYear += 1;
        String month = (monthOfYear < 10) ? "0" + monthOfYear : monthOfYear + "";
        String day = (dayOfMonth < 10) ? "0" + dayOfMonth : dayOfMonth + "";
        dateTimeDefault = String.format("%s%s%s%s%s", year, "-", month, "-", day);
        String date;
        // The display form is year/month/day for "en" and the default, and day/month/year for
        // "th"; this text is only shown, while the stored value comes from dateTimeDefault.
        switch (languageId) {
            case "en":
                date = year + "/" + month + "/" + day;
                break;
            case "th":
                date = day + "/" + month + "/" + year;
                break;
            default:
                date = year + "/" + month + "/" + day;
                break;
        }
        // Only the date label changes here; the epoch in the filter is updated after the time is
        // picked.
        checkDateCondition(date);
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
        // Chains straight into the time picker so each date choice is completed with a time before
        // the filter changes.
        displayTimePickerTime();
    }

    private void displayTimePickerTime() {
        // Opens on the current device time, in 24-hour mode from the final true argument.
        Calendar calendar = Calendar.getInstance();
        if (timePickerDialog == null) {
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
    public void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second) {
        // Seconds from the picker are dropped; hour 9 and minute 5 give "09:05".
        String hour = (hourOfDay < 10) ? "0" + hourOfDay : hourOfDay + "";
        String minuteText = (minute < 10) ? "0" + minute : minute + "";
        checkTimeCondition(hour + ":" + minuteText);
    }

    private void checkTimeCondition(String time) {
        switch (conditionDateTime) {
            case "start":
                // For dateTimeDefault ending "-03-07" and time "09:05" this parses the year
                // followed by "-03-07 09:05:00" with the "default" setting and stores the result
                // as the start epoch.
                long startUnixEpoch = TimeController.dateTimeToUnixEpochByLanguageId("default", String.format("%s %s%s", dateTimeDefault, time, ":00"));
                updateDateTimeUnixEpochToReportIdleEventFilter(conditionDateTime, startUnixEpoch);
                tvStartTime.setText(time);
                break;
            case "end":
                // Same as the start branch, but stores the end epoch and updates the end time
                // label.
                long endUnixEpoch = TimeController.dateTimeToUnixEpochByLanguageId("default", String.format("%s %s%s", dateTimeDefault, time, ":00"));
                updateDateTimeUnixEpochToReportIdleEventFilter(conditionDateTime, endUnixEpoch);
                tvEndTime.setText(time);
                break;
        }
    }

    private void checkError() {
        boolean error = false;
        String groupId = reportIdleEventFilter.getGroupId();
        String blackBoxId = reportIdleEventFilter.getBlackBoxId();
        long startDateTimeUnixEpoch = reportIdleEventFilter.getStartDateTimeUnixEpoch();
        long endDateTimeUnixEpoch = reportIdleEventFilter.getEndDateTimeUnixEpoch();
        // Checks run in order group, vehicle, span, and only the first failure shows a dialog.
        if (groupId == null) {
            DialogController.displayErrorDialog(getContext(), "select_group", getString(R.string.please_select_group));
            error = true;
        } else if (blackBoxId == null) {
            DialogController.displayErrorDialog(getContext(), "error_select_vehicle", getString(R.string.please_select_vehicle));
            error = true;
        } else if ((endDateTimeUnixEpoch - startDateTimeUnixEpoch) > 3888000) {
            DialogController.displayErrorDialog(getContext(), "select_date_time", getString(R.string.start_time_end_time_cannot_be_over_45_days));
            error = true;
        }
        if (!error) {
            // The request is sent only when all three checks pass.
            callService();
        }
    }

    private void callService() {
        try {
            Bundle bundle = new Bundle();
            // Logs a screen event with name Idle_Report before each request.
            bundle.putString("Name", "Idle_Report");
            mFirebaseAnalytics.logEvent("DTCMobile_Screen", bundle);
            // A new presenter is made per search, holding the request built from the current
            // filter.
            presenter = new ReportIdleFilterPresenter(activity, this, getReportIdleEventRequestToService());
            presenter.loadReportIdleEvent();
        } catch (Exception e) {
            // Any exception while building or sending the request, including from the substring
            // calls, is printed and no request is made.
            e.printStackTrace();
        }
    }

    private ReportIdleEvent.ReportIdleEventRequest getReportIdleEventRequestToService() {
        String deviceCode = SecurityController.getDeviceId(DtcMobileApplication.getAppContext());
        String blackBoxId = reportIdleEventFilter.getBlackBoxId();
        // Keeps the first 16 characters; for text shaped year-month-day hour:minute:second, as
        // checkTimeCondition builds, this drops the seconds. A shorter string throws, and
        // callService catches it.
        String startDateTime = TimeController.unixEpochToDateTimeByLanguageId("default", reportIdleEventFilter.getStartDateTimeUnixEpoch()).substring(0, 16);
        String endDateTime = TimeController.unixEpochToDateTimeByLanguageId("default", reportIdleEventFilter.getEndDateTimeUnixEpoch()).substring(0, 16);
        // The condition is sent as the string stored by setupCondition or inputCondition.
        String condition = reportIdleEventFilter.getCondition();
        return new ReportIdleEvent.ReportIdleEventRequest(deviceCode, blackBoxId, startDateTime, endDateTime, condition);
    }

    private void inputCondition() {
        new MaterialDialog.Builder(activity)
                .title(R.string.condition)
                .inputType(InputType.TYPE_CLASS_NUMBER)
                .inputRangeRes(1, 3, R.color.colorRed)
                .input(null, null, (dialog, input) -> {
                    // The entered text replaces the condition in the filter, in the activity and
                    // on screen together.
                    reportIdleEventFilter.setCondition(input.toString());
                    activity.setReportIdleEventFilter(reportIdleEventFilter);
                    tvCondition.setText(input.toString());
                })
                .show();
    }

    private void toSelectGroupActivity() {
        // Passes the current group id so the selection screen knows what is already chosen for
        // this report.
        selectGroupItem = new SelectGroupItem("report_idle", reportIdleEventFilter.getGroupId());
        activity.setSelectGroupItem(selectGroupItem);
        Intent intent = new Intent(getContext(), SelectGroupActivity.class);
        intent.putExtra("activity", Parcels.wrap(selectGroupItem));
        // Shares request code 4 with vehicle selection; onActivityResult separates them by result
        // code.
        startActivityForResult(intent, 4);
    }

    private void toSelectVehicleActivity() {
        // Carries both the group id, to scope the list, and the current black box id.
        selectVehicleItem = new SelectVehicleItem("report_idle", reportIdleEventFilter.getGroupId(), reportIdleEventFilter.getBlackBoxId());
        activity.setSelectVehicleItem(selectVehicleItem);
        Intent intent = new Intent(getContext(), SelectSingleVehicleActivity.class);
        intent.putExtra("activity", Parcels.wrap(selectVehicleItem));
        startActivityForResult(intent, 4);
    }

}
