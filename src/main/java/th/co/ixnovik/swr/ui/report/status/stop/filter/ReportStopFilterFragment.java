/*
 * Lets the user build the stop-report filter step by step (group, then vehicle, then start and end
 * date-time and a numeric condition) and then starts the report request. All choices live in a
 * ReportStopEvent.ReportStopEventFilter read from the host MainActivity, and each change is handed
 * back with activity.setReportStopEventFilter so the state outlives this fragment's views. Group
 * and vehicle come back from picker activities through onActivityResult, after which setupView
 * redraws everything from the filter. Date and time are picked in two chained dialogs, date first,
 * with conditionDateTime remembering which end is being edited. Search validates the filter and
 * passes a request built from it to ReportStopFilterPresenter.
 */
package th.co.ixnovik.swr.ui.report.status.stop.filter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.InputType;
import android.util.Log;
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
import th.co.ixnovik.swr.model.reportstopevent.ReportStopEvent;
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
 * Acts as the listener for both pickers, so onDateSet and onTimeSet serve the start and the end
 * value alike and tell them apart only through conditionDateTime.
 */
public class ReportStopFilterFragment extends Fragment implements DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener {

    /* NEW INSTANCE */
    public static ReportStopFilterFragment newInstance() {
        return new ReportStopFilterFragment();
    }

    /* DECLARE VARIABLE */
    private MainActivity activity;
    /**
     * A new instance is created on each search that passes checkError; nothing else here reads it.
     */
    private ReportStopFilterPresenter presenter;
    /**
     * Both picker dialogs are created on first use, then reinitialized and reused for every later
     * pick.
     */
    private DatePickerDialog datePickerDialog;
    private TimePickerDialog timePickerDialog;
    private FirebaseAnalytics mFirebaseAnalytics;
    private SelectGroupItem selectGroupItem;
    private SelectVehicleItem selectVehicleItem;
    /**
     * Read from the activity in setupInstance; after each change it is handed back through
     * activity.setReportStopEventFilter.
     */
    private ReportStopEvent.ReportStopEventFilter reportStopEventFilter;

    /**
     * Language of the stored user; "th" selects Thai date formats and day/month/year order, and
     * any other value falls back to the "en" forms.
     */
    private String languageId;
    /**
     * Date part in "yyyy-MM-dd" form, set only in onDateSet and read by checkTimeCondition, so a
     * picked time is combined with the last picked date.
     */
    private String dateTimeDefault;
    /**
     * Holds "start" or "end", set when a date-time row is tapped; the date and time callbacks use
     * it to choose which text views and filter field to update.
     */
    private String conditionDateTime;

    /* DECLARE WIDGET */
    private Button btnSearch;

    /**
     * Tappable rows; all but listGroup are disabled by setupLayout and re-enabled by checkGroup
     * and checkVehicle as earlier choices exist.
     */
    private ConstraintLayout listGroup;
    private ConstraintLayout listVehicle;
    private ConstraintLayout listStartDateTime;
    private ConstraintLayout listEndDateTime;
    private ConstraintLayout listCondition;

    private TextView tvGroup;
    private TextView tvVehicle;
    private TextView tvStartDate;
    private TextView tvStartTime;
    private TextView tvEndDate;
    private TextView tvEndTime;
    private TextView tvCondition;

    /* OVERRIDE FUNCTION */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The cast throws ClassCastException unless the host is MainActivity, whose getters and
        // setters hold all the filter state used below.
        activity = (MainActivity) getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_report_stop_filter, container, false);
        // Order matters: setupInstance attaches listeners to the views bound here and reads the
        // filter that setupView then renders, so swapping these calls would dereference null
        // fields.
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
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Group and vehicle pickers are both launched with request code 3; the result code, 0 for
        // a group and 1 for a vehicle, tells them apart. Any other code is ignored and the view is
        // not redrawn.
        switch (requestCode) {
            case 3:
                switch (resultCode) {
                    // RESULT FROM GROUP SELECTION
                    case 0:
                        setupGroup(intent);
                        // Redraws from the updated filter, so the vehicle row becomes enabled and
                        // the vehicle text falls back to the select prompt.
                        setupView();
                        break;

                    // RESULT FROM VEHICLE SELECTION
                    case 1:
                        setupVehicle(intent);
                        setupView();
                        break;
                }
                break;
        }
    }

    private void setupGroup(Intent intent) {
        // A null intent leaves the activity and the filter unchanged, though setupView still runs
        // afterwards.
        if (intent != null) {
            Parcelable parcelable = intent.getParcelableExtra("group");
            Group.GroupTable group = Parcels.unwrap(parcelable);
            activity.setGroup(group);
            updateGroupOnReportStopEventFilter();
        }
    }

    private void updateGroupOnReportStopEventFilter() {
        reportStopEventFilter.setGroupId(activity.getGroup().getGroupId());
        reportStopEventFilter.setGroupName(activity.getGroupNameByLanguageId());
        // Clearing the vehicle forces a new vehicle choice for the new group; with blackBoxId
        // null, checkVehicle leaves the date and condition rows disabled and checkError rejects a
        // search.
        reportStopEventFilter.setBlackBoxId(null);
        reportStopEventFilter.setVehicleName(null);
        activity.setReportStopEventFilter(reportStopEventFilter);
        activity.updateGroupOnSelectVehicleItem("report_stop");
    }

    private void setupVehicle(Intent intent) {
        if (intent != null) {
            Parcelable parcelable = intent.getParcelableExtra("vehicle");
            Vehicle.VehicleTable vehicle = Parcels.unwrap(parcelable);
            activity.setVehicle(vehicle);
            updateVehicleOnReportStopEventFilter();
        }
    }

    private void updateVehicleOnReportStopEventFilter() {
        // Id and name come from the vehicle just stored on the activity; the group fields stay as
        // they were.
        reportStopEventFilter.setBlackBoxId(activity.getVehicle().getBlackBoxId());
        reportStopEventFilter.setVehicleName(activity.getVehicle().getVehicleName());
        activity.setReportStopEventFilter(reportStopEventFilter);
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

    /* CUSTOM FUNCTION */
    private void bindView(View view) {
        // BUTTON
        btnSearch = view.findViewById(R.id.btn_search);

        // LAYOUT
        listGroup = view.findViewById(R.id.list_group);
        listVehicle = view.findViewById(R.id.list_vehicle);
        listStartDateTime = view.findViewById(R.id.list_start_date_time);
        listEndDateTime = view.findViewById(R.id.list_end_date_time);
        listCondition = view.findViewById(R.id.list_condition);

        // TEXT VIEW
        tvGroup = view.findViewById(R.id.tv_group);
        tvVehicle = view.findViewById(R.id.tv_vehicle);
        tvStartDate = view.findViewById(R.id.tv_start_date);
        tvStartTime = view.findViewById(R.id.tv_start_time);
        tvEndDate = view.findViewById(R.id.tv_end_date);
        tvEndTime = view.findViewById(R.id.tv_end_time);
        tvCondition = view.findViewById(R.id.tv_condition);
    }

    private void setupInstance() {
        // VARIABLE
        TaskController taskController = new TaskController();
        languageId = taskController.getLanguageIdFromUserTable();
        // The filter and select items are read from the activity, so values chosen earlier in the
        // same activity reappear when this view is recreated.
        reportStopEventFilter = activity.getReportStopEventFilter();
        selectGroupItem = activity.getSelectGroupItem();
        selectVehicleItem = activity.getSelectVehicleItem();

        // ACTION LISTENER
        btnSearch.setOnClickListener(v -> checkError());
        // Search goes through checkError rather than straight to the service. setupLayout later
        // disables the other rows, which blocks these taps until the earlier choices exist.
        listGroup.setOnClickListener(v -> toSelectGroupActivity());
        listVehicle.setOnClickListener(v -> toSelectVehicleActivity());
        listStartDateTime.setOnClickListener(v -> displayDatePickerDate("start"));
        listEndDateTime.setOnClickListener(v -> displayDatePickerDate("end"));
        listCondition.setOnClickListener(v -> inputCondition());

        // ANALYTICS
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
    }

    private void setupView() {
        // Runs on creation and after every picker result; it rebuilds the view from the filter and
        // writes the date and condition fields back to it.
        updateToolbar();
        setupLayout();
        updateTextView();
        setupDefaultDateTime();
        // A stored condition is shown in tvCondition; otherwise the filter takes what tvCondition
        // currently shows. This keeps the text view and the filter equal on every setupView.
        setupCondition();
    }

    private void updateToolbar() {
        activity.setupTitleToolbar(getString(R.string.stop_report));
    }

    private void setupLayout() {
        // Every row after the group starts disabled; updateTextView then re-enables rows in order,
        // so a row ends up enabled only if each earlier choice is present.
        enableLayoutVehicle(false);
        enableLayoutStartDateTime(false);
        enableLayoutEndDateTime(false);
        enableLayoutCondition(false);
    }

    private void enableLayoutVehicle(boolean enable) {
        listVehicle.setEnabled(enable);
        listVehicle.setClickable(enable);
        // Enabled rows are drawn at 0.9 alpha and disabled ones at 0.3, on top of blocking clicks.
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

    private void checkGroup() {
        String groupId = reportStopEventFilter.getGroupId();
        String groupName = reportStopEventFilter.getGroupName();

        // Without a group id nothing is shown or enabled and checkVehicle is skipped, so the
        // vehicle text keeps whatever the layout gave it.
        if (groupId != null) {
            tvGroup.setText(groupName);
            enableLayoutVehicle(true);
            checkVehicle();
        }
    }

    private void checkVehicle() {
        String blackBoxId = reportStopEventFilter.getBlackBoxId();
        String vehicleName = reportStopEventFilter.getVehicleName();

        // A vehicle unlocks the start, end and condition rows together.
        if (blackBoxId != null) {
            Log.d("qqqq", blackBoxId);
            tvVehicle.setText(vehicleName);
            enableLayoutStartDateTime(true);
            enableLayoutEndDateTime(true);
            enableLayoutCondition(true);
        } else {
            // A group is set but no vehicle, either not yet chosen or cleared by a group change,
            // so the select prompt is shown.
            tvVehicle.setText(getResources().getString(R.string.select));
        }
    }

    private void setupDefaultDateTime() {
        long startDateTimeUnixEpoch = reportStopEventFilter.getStartDateTimeUnixEpoch();
        long endDateTimeUnixEpoch = reportStopEventFilter.getEndDateTimeUnixEpoch();

        // Defaults to the start and end of today from TimeController only when both ends are zero;
        // if just one is zero it stays zero. Example: a fresh filter with 0 and 0 gets today's
        // bounds, and once a start is picked both values are nonzero and survive the next
        // setupView.
        if ((startDateTimeUnixEpoch == 0) && (endDateTimeUnixEpoch == 0)) {
            String startDateTimeDefault = TimeController.getDate(GlobalValue.CONDITION_TODAY_START, 0);
            String endDateTimeDefault = TimeController.getDate(GlobalValue.CONDITION_TODAY_END, 0);
            startDateTimeUnixEpoch = TimeController.dateTimeToUnixEpochByLanguageId("default", startDateTimeDefault);
            endDateTimeUnixEpoch = TimeController.dateTimeToUnixEpochByLanguageId("default", endDateTimeDefault);
        }

        // Written back even when unchanged, so the defaults are stored in the filter that
        // checkError and the request read.
        updateDateTimeUnixEpochToReportStopEventFilter("start", startDateTimeUnixEpoch);
        updateDateTimeUnixEpochToReportStopEventFilter("end", endDateTimeUnixEpoch);

        // Only "th" gets Thai formatting; "en" and any other language use the English formats, so
        // the default branch matches "en".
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

    private void updateDateTimeUnixEpochToReportStopEventFilter(String condition, long dateTimeUnixEpoch) {
        // Any value other than "start" or "end" changes no field, but the filter is still handed
        // back to the activity.
        switch (condition) {
            case "start":
                reportStopEventFilter.setStartDateTimeUnixEpoch(dateTimeUnixEpoch);
                break;

            case "end":
                reportStopEventFilter.setEndDateTimeUnixEpoch(dateTimeUnixEpoch);
                break;
        }

        activity.setReportStopEventFilter(reportStopEventFilter);
    }

    private void setupCondition() {
        // A null condition leaves tvCondition's current text to become the condition, so after
        // this call getCondition is non-null.
        if (reportStopEventFilter.getCondition() != null) {
            tvCondition.setText(reportStopEventFilter.getCondition());
        }
        reportStopEventFilter.setCondition(tvCondition.getText().toString());
        activity.setReportStopEventFilter(reportStopEventFilter);
    }

    private void displayDatePickerDate(String condition) {
        // Stored before the dialog shows, because the callbacks that read it run later and get no
        // other sign of which row was tapped.
        this.conditionDateTime = condition;
        final Calendar calendar = Calendar.getInstance();

        // Opens on today's date each time, not on the value already in the filter, and is made
        // non-cancelable before being shown.
        if (datePickerDialog == null) {
            datePickerDialog = DatePickerDialog.newInstance(this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        } else {
            datePickerDialog.initialize(this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        }

        // DEFINE CONDITION
        datePickerDialog.setCancelable(false);

        // DISPLAY
        datePickerDialog.show(requireFragmentManager(), "report_stop");
    }

    @Override
    public void onDateSet(DatePickerDialog datePickerDialog, int year, int monthOfYear, int dayOfMonth) {
        // SETUP DATE AND MONTH
        monthOfYear += 1;
        // DatePickerDialog counts months from 0, so 1 is added before padding. Example:
        // monthOfYear 2 and dayOfMonth 7 give "03" and "07", and dateTimeDefault becomes the year
        // followed by "-03-07".
        String month = monthOfYear < 10 ? ("0" + monthOfYear) : ("" + monthOfYear);
        String day = dayOfMonth < 10 ? ("0" + dayOfMonth) : ("" + dayOfMonth);
        dateTimeDefault = String.format("%s%s%s%s%s", year, "-", month, "-", day);

        // DEFINE DATE TIME FOR CHECK CONDITION
        String date = null;

        // This string is only for display; the stored epoch does not change until a time is picked
        // and checkTimeCondition runs.
        switch (languageId) {
            case "th":
                date = day + "/" + month + "/" + year;
                break;

            case "en":
                date = year + "/" + month + "/" + day;
                break;

            default:
                date = year + "/" + month + "/" + day;
                break;
        }

        // CHECK DATE CONDITION
        checkDateCondition(date);
    }

    private void checkDateCondition(String date) {
        // An unknown value updates neither date text; in every case the time picker opens next, so
        // picking a date leads into picking a time for the same end.
        switch (conditionDateTime) {
            case "start":
                tvStartDate.setText(date);
                break;

            case "end":
                tvEndDate.setText(date);
                break;

        }

        // DISPLAY
        displayTimePickerTime();
    }

    private void displayTimePickerTime() {
        final Calendar calendar = Calendar.getInstance();

        if (timePickerDialog == null) {
            // Starts at the current hour, minute and second, with the last argument selecting
            // 24-hour mode.
            timePickerDialog = TimePickerDialog.newInstance(this, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND), true);
        } else {
            timePickerDialog.initialize(this, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND), true);
        }

        // DEFINE CONDITION
        timePickerDialog.setCancelable(false);

        // DISPLAY
        timePickerDialog.show(requireFragmentManager(), "report_stop");
    }

    @Override
    public void onTimeSet(TimePickerDialog timePickerDialog, int hourOfDay, int minute, int second) {
        // GET HOUR AND MINUTE
        String hour = hourOfDay < 10 ? ("0" + hourOfDay) : ("" + hourOfDay);
        // Seconds from the picker are dropped and both parts are padded to two digits; hourOfDay 9
        // and minute 5 give "09:05".
        String min = minute < 10 ? ("0" + minute) : ("" + minute);

        // DEFINE TIME FOR CHECK CONDITION
        String time = hour + ":" + min;

        // CHECK TIME CONDITION
        checkTimeCondition(time);
    }

    private void checkTimeCondition(String time) {
        switch (conditionDateTime) {
            case "start":
                // Joins the stored date with the time and fixed zero seconds, giving the date part
                // plus " 09:05:00" for the example above, and parses it with the "default" form
                // that setupDefaultDateTime also uses.
                String startDateTime = String.format("%s %s%s", dateTimeDefault, time, ":00");
                long startDateTimeUnixEpoch = TimeController.dateTimeToUnixEpochByLanguageId("default", startDateTime);
                updateDateTimeUnixEpochToReportStopEventFilter(conditionDateTime, startDateTimeUnixEpoch);
                tvStartTime.setText(time);
                break;

            case "end":
                String endDateTime = String.format("%s %s%s", dateTimeDefault, time, ":00");
                long endDateTimeUnixEpoch = TimeController.dateTimeToUnixEpochByLanguageId("default", endDateTime);
                updateDateTimeUnixEpochToReportStopEventFilter(conditionDateTime, endDateTimeUnixEpoch);
                tvEndTime.setText(time);
                break;

        }
    }

    private void checkError() {
        // Checks run in order and stop at the first failure, so only one dialog appears: group
        // first, then vehicle, then the range.
        boolean isError = false;
        String groupId = reportStopEventFilter.getGroupId();
        String blackBoxId = reportStopEventFilter.getBlackBoxId();
        long startDateTimeUnixepoch = reportStopEventFilter.getStartDateTimeUnixEpoch();
        long endDateTimeUnixepoch = reportStopEventFilter.getEndDateTimeUnixEpoch();
        // 45 days in seconds
        long cf45Day = 60L * 60 * 24 * 45;
        // The range uses the epochs stored in the filter, which setupDefaultDateTime fills
        // whenever both were zero.
        long diffTime = (endDateTimeUnixepoch - startDateTimeUnixepoch);

        if (groupId == null) {
            isError = true;
            DialogController.displayErrorDialog(getContext(), "select_group", getString(R.string.please_select_group));
        } else if (blackBoxId == null) {
            isError = true;
            DialogController.displayErrorDialog(getContext(), "error_select_vehicle", getString(R.string.please_select_vehicle));
        } else if (diffTime > cf45Day) {
            isError = true;
            DialogController.displayErrorDialog(getContext(), "select_date_time", getString(R.string.start_time_end_time_cannot_be_over_45_days));
        }

        if (!isError) {
            callService();
        }
    }

    private void callService() {
        // Any exception while logging, building the request or starting the load is printed and
        // swallowed, so a failure here shows no error dialog.
        try {
            // ANALYTICS
            Bundle bundle = new Bundle();
            // Each search that passes checkError logs one screen event before the request is
            // built.
            bundle.putString("Name", "Stop_Report");
            mFirebaseAnalytics.logEvent("DTCMobile_Screen", bundle);

            // CALL SERVICE
            presenter = new ReportStopFilterPresenter(activity, this, getReportStopEventRequestToService());
            presenter.loadReportStopEvent();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private ReportStopEvent.ReportStopEventRequest getReportStopEventRequestToService() {
        // The device id comes from the application context, not this fragment's context.
        String deviceId = SecurityController.getDeviceId(DtcMobileApplication.getAppContext());
        String blackBoxId = reportStopEventFilter.getBlackBoxId();
        // Keeps the first 16 characters; for a value shaped like the "yyyy-MM-dd HH:mm:ss" strings
        // parsed in checkTimeCondition this drops ":ss". A shorter string would throw, which
        // callService catches.
        String startDateTime = TimeController.unixEpochToDateTimeByLanguageId("default", reportStopEventFilter.getStartDateTimeUnixEpoch()).substring(0, 16);
        String endDateTime = TimeController.unixEpochToDateTimeByLanguageId("default", reportStopEventFilter.getEndDateTimeUnixEpoch()).substring(0, 16);
        String condition = reportStopEventFilter.getCondition();
        return new ReportStopEvent.ReportStopEventRequest(deviceId, blackBoxId, startDateTime, endDateTime, condition);
    }

    private void inputCondition() {
        // Accepts digits only, with a length range of 1 to 3 characters shown in red. The callback
        // writes the input to the filter, the activity and tvCondition, the same three places
        // setupCondition keeps equal.
        new MaterialDialog.Builder(getContext())
                .title(R.string.condition)
                .inputType(InputType.TYPE_CLASS_NUMBER)
                .inputRangeRes(1, 3, R.color.colorRed)
                .input(null, null, (dialog, input) -> {
                    reportStopEventFilter.setCondition(input.toString());
                    activity.setReportStopEventFilter(reportStopEventFilter);
                    tvCondition.setText(input.toString());
                }).show();
    }

    private void toSelectGroupActivity() {
        // Carries the current group id under the "report_stop" tag; the same item is stored on the
        // activity and sent as the Parceler-wrapped "activity" extra.
        selectGroupItem = new SelectGroupItem("report_stop", reportStopEventFilter.getGroupId());
        activity.setSelectGroupItem(selectGroupItem);
        Intent intent = new Intent(getContext(), SelectGroupActivity.class);
        intent.putExtra("activity", Parcels.wrap(selectGroupItem));
        // Request code 3 is shared with the vehicle picker; onActivityResult separates the two by
        // result code.
        startActivityForResult(intent, 3);
    }

    private void toSelectVehicleActivity() {
        // Carries both the current group id and the current black box id, so the picker receives
        // the existing selection.
        selectVehicleItem = new SelectVehicleItem("report_stop", reportStopEventFilter.getGroupId(), reportStopEventFilter.getBlackBoxId());
        activity.setSelectVehicleItem(selectVehicleItem);
        Intent intent = new Intent(getContext(), SelectSingleVehicleActivity.class);
        intent.putExtra("activity", Parcels.wrap(selectVehicleItem));
        startActivityForResult(intent, 3);
    }

}
