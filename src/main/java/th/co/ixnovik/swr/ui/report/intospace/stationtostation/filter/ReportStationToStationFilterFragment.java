/*
 * Builds the filter for the station-to-station report and starts the search. The user picks a
 * group, then a vehicle, then a start and end date-time. The filter object comes from the hosting
 * MainActivity, and each change is written back to it, so choices survive when the view is
 * recreated. Group and vehicle screens are started with request code 10, and their results come
 * back through onActivityResult, which redraws the view with setupView. Date and time picking are
 * chained: the date callback stores the chosen day and opens the time picker, and the time
 * callback turns both into an epoch value.
 */
package th.co.ixnovik.swr.ui.report.intospace.stationtostation.filter;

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
import th.co.ixnovik.swr.model.reportstationtostationevent.ReportStationToStationEvent;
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
 * Implements both picker listener interfaces so that this fragment receives the onDateSet and
 * onTimeSet callbacks from the dialogs it shows.
 */
public class ReportStationToStationFilterFragment extends Fragment implements DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener {

    private DatePickerDialog datePickerDialog;
    private TimePickerDialog timePickerDialog;
    /**
     * Set in onAttach by casting the host, so the host must be a MainActivity or the cast throws
     * ClassCastException. All filter and selection state is read from and written to this object.
     */
    private MainActivity activity;

    private String languageId;
    /**
     * Holds "start" or "end", set when a date-time row is tapped; the date and time callbacks use
     * it to decide which text views and which epoch field to update.
     */
    private String conditionDateTime;
    /**
     * The picked date as year-MM-dd, for example month index 2 and day 5 give "-03-05". It is kept
     * between the date callback and the time callback so the time can be appended to it.
     */
    private String dateTimeDefault;
    private SelectGroupItem selectGroupItem;
    private SelectVehicleItem selectVehicleItem;
    /**
     * The same filter instance that the activity holds; every setter call here is followed by
     * handing it back to the activity.
     */
    private ReportStationToStationEvent.ReportStationToStationEventFilter reportStationToStationEventFilter;

    /**
     * Takes no arguments, because the fragment reads all of its starting state from the activity
     * in setupInstance.
     */
    public static ReportStationToStationFilterFragment newInstance() { return new ReportStationToStationFilterFragment(); }

    private Button btnSearch;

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

    private ReportStationToStationFilterPresenter presenter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Uses getActivity() rather than the context parameter, which gives the same host once the
        // fragment is attached.
        activity = (MainActivity) getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_report_station_to_station_filter, container, false);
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
        // Both selection screens share request code 10, so the result code tells them apart: 0
        // means a group came back and 1 means a vehicle. Any other result code is ignored.
        if (requestCode == 10) {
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

    private void setupGroup(Intent data) {
        if (data != null) {
            // Unwraps the Parceler-wrapped "group" extra and stores it on the activity before the
            // filter is updated from it.
            Group.GroupTable groupTable = Parcels.unwrap(data.getParcelableExtra("group"));
            activity.setGroup(groupTable);

            updateGroupOnReportStationToStationEventFilter();
        }
    }

    private void updateGroupOnReportStationToStationEventFilter() {
        reportStationToStationEventFilter.setGroupId(activity.getGroup().getGroupId());
        reportStationToStationEventFilter.setGroupName(activity.getGroupNameByLanguageId());
        // A new group makes the earlier vehicle invalid, so the vehicle is cleared. On the next
        // redraw, checkVehicle shows the "select" text and leaves the date rows disabled.
        reportStationToStationEventFilter.setBlackBoxId(null);
        reportStationToStationEventFilter.setVehicleName(null);
        activity.setReportStationToStationEventFilter(reportStationToStationEventFilter);

        // Passes this report's key to the activity once the new group has been stored.
        activity.updateGroupOnSelectVehicleItem("report_station_to_station");
    }

    private void setupVehicle(Intent data) {
        if (data != null) {
            Vehicle.VehicleTable vehicleTable = Parcels.unwrap(data.getParcelableExtra("vehicle"));
            activity.setVehicle(vehicleTable);

            updateVehicleOnReportStationToStationEventFilter();
        }
    }

    private void updateVehicleOnReportStationToStationEventFilter() {
        // Reads back the vehicle that setupVehicle has just stored on the activity, so it must run
        // after activity.setVehicle.
        reportStationToStationEventFilter.setBlackBoxId(activity.getVehicle().getBlackBoxId());
        reportStationToStationEventFilter.setVehicleName(activity.getVehicle().getVehicleName());
        activity.setReportStationToStationEventFilter(reportStationToStationEventFilter);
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
     * Must run before setupInstance, which attaches click listeners to these views.
     */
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
        // The language id loaded here controls the date and time display format in
        // setupDefaultDateTime and onDateSet.
        languageId = taskController.getLanguageIdFromUserTable();

        // Fetched from the activity rather than created, so choices made before the view was
        // recreated are shown again.
        reportStationToStationEventFilter = activity.getReportStationToStationEventFilter();
        selectGroupItem = activity.getSelectGroupItem();
        selectVehicleItem = activity.getSelectVehicleItem();

        btnSearch.setOnClickListener(v -> checkError());
        listGroup.setOnClickListener(v -> toSelectGroupActivity());
        listVehicle.setOnClickListener(v -> toSelectVehicleActivity());

        // Both rows use one picker flow; the string tells the later callbacks which end of the
        // range is being edited.
        listStartDateTime.setOnClickListener(v -> displayDatePickerDate("start"));
        listEndDateTime.setOnClickListener(v -> displayDatePickerDate("end"));
    }

    /**
     * Order matters here. setupLayout first disables every dependent row, then updateTextView
     * enables rows again based on the filter. Swapping the two would leave every row disabled.
     */
    private void setupView() {
        updateToolbar();
        setupLayout();
        updateTextView();
        setupDefaultDateTime();
    }

    private void updateToolbar() {
        activity.setupTitleToolbar(getString(R.string.station_to_station_report));
    }

    private void setupLayout() {
        // Disabling means not enabled, not clickable, and faded, so a tap on a locked row does
        // nothing.
        enableLayoutTruck(false);
        enableLayoutStartDateTime(false);
        enableLayoutEndDateTime(false);
    }

    private void enableLayoutTruck(boolean enable) {
        listVehicle.setEnabled(enable);
        listVehicle.setClickable(enable);
        // Alpha 0.9 marks an active row and 0.3 marks a locked one.
        listVehicle.setAlpha(enable ? (float) 0.9 : (float) 0.3);
    }

    private void enableLayoutStartDateTime(boolean enable) {
        listStartDateTime.setEnabled(enable);
        listStartDateTime.setClickable(enable);
        listStartDateTime.setAlpha(enable ? (float) 0.9 : (float) 0.3);
    }

    private void enableLayoutEndDateTime(boolean enable) {
        listEndDateTime.setEnabled(enable);
        listEndDateTime.setClickable(enable);
        listEndDateTime.setAlpha(enable ? (float) 0.9 : (float) 0.3);
    }

    private void updateTextView() {
        checkGroup();
    }

    private void checkGroup() {
        String groupId = reportStationToStationEventFilter.getGroupId();
        String groupName = reportStationToStationEventFilter.getGroupName();

        // With no group chosen, nothing is set: tvGroup keeps its layout text, the vehicle row
        // stays disabled, and checkVehicle is not reached.
        if (groupId != null) {
            tvGroup.setText(groupName);

            enableLayoutTruck(true);
            checkVehicle();
        }
    }

    private void checkVehicle() {
        String blackBoxId = reportStationToStationEventFilter.getBlackBoxId();
        String vehicleName = reportStationToStationEventFilter.getVehicleName();

        // The date rows open only after a vehicle is present, so by the time a date is picked both
        // group and vehicle are set.
        if (blackBoxId != null) {
            tvVehicle.setText(vehicleName);

            enableLayoutStartDateTime(true);
            enableLayoutEndDateTime(true);
        } else {
            tvVehicle.setText(getResources().getString(R.string.select));
        }
    }

    private void setupDefaultDateTime() {
        long startDateTimeUnixEpoch = reportStationToStationEventFilter.getStartDateTimeUnixEpoch();
        long endDateTimeUnixEpoch = reportStationToStationEventFilter.getEndDateTimeUnixEpoch();

        // Defaults apply only when both epochs are 0, meaning nothing has been chosen yet. Then
        // today's start and end from TimeController are used. If only one is 0, both stored values
        // are kept as they are.
        if (startDateTimeUnixEpoch == 0 && endDateTimeUnixEpoch == 0) {
            startDateTimeUnixEpoch = TimeController.dateTimeToUnixEpochByLanguageId("default", TimeController.getDate(GlobalValue.CONDITION_TODAY_START, 0));
            endDateTimeUnixEpoch = TimeController.dateTimeToUnixEpochByLanguageId("default", TimeController.getDate(GlobalValue.CONDITION_TODAY_END, 0));
        }

        // Writes the values back even when they are unchanged, so the activity's filter always
        // holds the epochs being displayed.
        updateDateTimeUnixEpochToReportStationToStationEventFilter("start", startDateTimeUnixEpoch);
        updateDateTimeUnixEpochToReportStationToStationEventFilter("end", endDateTimeUnixEpoch);

        // "th" gets Thai formatting; any other id, including "en", falls through to English
        // formatting.
        switch (languageId) {
            case "th":
                tvStartDate.setText(TimeController.dateFormatFromLanguageId("th", startDateTimeUnixEpoch));
                tvStartTime.setText(TimeController.timeFormatFromLanguageId("th", startDateTimeUnixEpoch));

                tvEndDate.setText(TimeController.dateFormatFromLanguageId("th", endDateTimeUnixEpoch));
                tvEndTime.setText(TimeController.timeFormatFromLanguageId("th", endDateTimeUnixEpoch));
                break;
            case "en":
            default:
                tvStartDate.setText(TimeController.dateFormatFromLanguageId("en", startDateTimeUnixEpoch));
                tvStartTime.setText(TimeController.timeFormatFromLanguageId("en", startDateTimeUnixEpoch));

                tvEndDate.setText(TimeController.dateFormatFromLanguageId("en", endDateTimeUnixEpoch));
                tvEndTime.setText(TimeController.timeFormatFromLanguageId("en", endDateTimeUnixEpoch));
                break;
        }
    }

    private void updateDateTimeUnixEpochToReportStationToStationEventFilter(String timeType, long unixEpoch) {
        switch (timeType) {
            case "start":
                reportStationToStationEventFilter.setStartDateTimeUnixEpoch(unixEpoch);
                break;
            case "end":
                reportStationToStationEventFilter.setEndDateTimeUnixEpoch(unixEpoch);
                break;
        }

        activity.setReportStationToStationEventFilter(reportStationToStationEventFilter);
    }

    private void displayDatePickerDate(String conditionDateTime) {
        this.conditionDateTime = conditionDateTime;

        // The picker always opens on today's date, not on the value already stored. The dialog is
        // created once and re-initialised on later taps.
        Calendar now = Calendar.getInstance();
        if (datePickerDialog == null) {
            datePickerDialog = DatePickerDialog.newInstance(ReportStationToStationFilterFragment.this, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DATE));
        } else
            datePickerDialog.initialize(ReportStationToStationFilterFragment.this, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DATE));
        // A non-cancelable dialog fragment cannot be dismissed with back or an outside touch.
        datePickerDialog.setCancelable(false);
        datePickerDialog.show(requireFragmentManager(), "report_station_to_station");
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // Calendar months are zero-based, so 1 is added before padding. For example, monthOfYear 2
        // becomes "03", and day 5 becomes "05".
        String monthOfYearText = ((monthOfYear + 1) < 10) ? "0" + (monthOfYear + 1) : "" + (monthOfYear + 1);
        String dayOfMonthText = (dayOfMonth < 10) ? "0" + dayOfMonth : "" + dayOfMonth;

        dateTimeDefault = String.format("%s%s%s%s%s", year, "-", monthOfYearText, "-", dayOfMonthText);

        String date;

        // Builds display text only, as day/month/year for "th" and year/month/day otherwise. The
        // epoch is not computed until the time has been picked.
        switch (languageId) {
            case "th":
                date = dayOfMonthText + "/" + monthOfYearText + "/" + year;
            break;
            case "en":
            default:
                date = year + "/" + monthOfYearText + "/" + dayOfMonthText;
            break;
        }

        checkDateCondition(date);
    }

    /**
     * Puts the date on the row that was tapped, then always opens the time picker, so picking a
     * date leads straight into picking a time.
     */
    private void checkDateCondition(String date) {
        switch (conditionDateTime) {
            case "start":
                tvStartDate.setText(date);
            break;
            case "end":
                tvEndDate.setText(date);
            break;
        }

        displayTimePickerTime();
    }

    private void displayTimePickerTime() {
        Calendar now = Calendar.getInstance();
        // The picker starts at the current hour, minute and second, and the final true selects
        // 24-hour mode.
        if (timePickerDialog == null)
            timePickerDialog = TimePickerDialog.newInstance(ReportStationToStationFilterFragment.this, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), now.get(Calendar.SECOND), true);
        else
            timePickerDialog.initialize(ReportStationToStationFilterFragment.this, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), now.get(Calendar.SECOND), true);
        timePickerDialog.setCancelable(false);
        timePickerDialog.show(requireFragmentManager(), "report_station_to_station");
    }

    @Override
    public void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second) {
        // The picked seconds are dropped and the time becomes zero-padded "HH:mm". For example, 9
        // and 5 become "09:05".
        String hourOfDayText = (hourOfDay < 10) ? "0" + hourOfDay : "" + hourOfDay;
        String minuteText = (minute < 10) ? "0" + minute : "" + minute;

        checkTimeCondition(hourOfDayText + ":" + minuteText);
    }

    private void checkTimeCondition(String time) {
        long dateTimeToUnixEpoch;
        switch (conditionDateTime) {
            case "start":
                // Joins the stored date with the time and a fixed ":00", for example
                // dateTimeDefault followed by " 09:05:00". The "default" format converts it to an
                // epoch that is stored in the filter. The "end" branch does the same but updates
                // tvEndTime.
                dateTimeToUnixEpoch = TimeController.dateTimeToUnixEpochByLanguageId("default", String.format("%s %s%s", dateTimeDefault, time, ":00"));
                updateDateTimeUnixEpochToReportStationToStationEventFilter(conditionDateTime, dateTimeToUnixEpoch);

                tvStartTime.setText(time);
                break;
            case "end":
                dateTimeToUnixEpoch = TimeController.dateTimeToUnixEpochByLanguageId("default", String.format("%s %s%s", dateTimeDefault, time, ":00"));
                updateDateTimeUnixEpochToReportStationToStationEventFilter(conditionDateTime, dateTimeToUnixEpoch);

                tvEndTime.setText(time);
                break;
        }
    }

    /**
     * Checks run in order: group, then vehicle, then range length. Only the first failure shows a
     * dialog, and the service is called only when all checks pass.
     */
    private void checkError() {
        boolean isError = false;

        String groupId = reportStationToStationEventFilter.getGroupId();
        String blackBoxId = reportStationToStationEventFilter.getBlackBoxId();
        long startDateTimeUnixEpoch = reportStationToStationEventFilter.getStartDateTimeUnixEpoch();
        long endDateTimeUnixEpoch = reportStationToStationEventFilter.getEndDateTimeUnixEpoch();
        // With epochs in seconds, a range of exactly 3,888,000 passes, while one second more,
        // 3,888,001, shows the 45-day error.
        long differentDateTime = endDateTimeUnixEpoch - startDateTimeUnixEpoch;

        if (groupId == null) {
            isError = true;
            DialogController.displayErrorDialog(getContext(), "select_group", getString(R.string.please_select_group));
        } else if (blackBoxId == null) {
            isError = true;
            DialogController.displayErrorDialog(getContext(), "error_select_vehicle", getString(R.string.please_select_vehicle));
        } else if(differentDateTime > 3888000L) {
            // 45 days in seconds
            isError = true;
            DialogController.displayErrorDialog(getContext(), "select_date_time", getString(R.string.start_time_end_time_cannot_be_over_45_days));
        }

        if (!isError)
            callService();
    }

    /**
     * A new presenter is built on each search, with a request made from the current filter. Any
     * exception is printed to the stack trace and otherwise ignored.
     */
    private void callService() {
        try {
            presenter = new ReportStationToStationFilterPresenter(activity, ReportStationToStationFilterFragment.this ,getReportStationToStationEventRequestToService());
            presenter.loadReportStationToStationEvent();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private ReportStationToStationEvent.ReportStationToStationEventRequest getReportStationToStationEventRequestToService() {
        // Uses the application context for the device id, so the id does not depend on this
        // fragment's attached context.
        Context context = DtcMobileApplication.getAppContext();

        String deviceId = SecurityController.getDeviceId(context);
        String blackBoxId = reportStationToStationEventFilter.getBlackBoxId();
        // Keeps the first 16 characters. For text laid out like the "year-MM-dd HH:mm:ss" string
        // that checkTimeCondition builds, this cuts off the seconds. A shorter string would throw
        // StringIndexOutOfBoundsException.
        String startDateTime = TimeController.unixEpochToDateTimeByLanguageId("default", reportStationToStationEventFilter.getStartDateTimeUnixEpoch()).substring(0, 16);
        String endDateTime = TimeController.unixEpochToDateTimeByLanguageId("default", reportStationToStationEventFilter.getEndDateTimeUnixEpoch()).substring(0, 16);

        return new ReportStationToStationEvent.ReportStationToStationEventRequest(deviceId, blackBoxId, startDateTime, endDateTime);
    }

    private void toSelectGroupActivity() {
        // Carries this report's key and the current group id to the selection screen. It is also
        // stored on the activity so the selection survives recreation.
        selectGroupItem = new SelectGroupItem("report_station_to_station", reportStationToStationEventFilter.getGroupId());
        activity.setSelectGroupItem(selectGroupItem);

        Intent intent = new Intent(getContext(), SelectGroupActivity.class);
        intent.putExtra("activity", Parcels.wrap(selectGroupItem));
        // Shares request code 10 with the vehicle screen; the result code, 0 for a group, lets
        // onActivityResult tell the two apart.
        startActivityForResult(intent, 10);
    }

    private void toSelectVehicleActivity() {
        // Carries the chosen group id and the current black box id, so the vehicle list can be
        // built for the chosen group with the present vehicle known.
        selectVehicleItem = new SelectVehicleItem("report_station_to_station", reportStationToStationEventFilter.getGroupId(), reportStationToStationEventFilter.getBlackBoxId());
        activity.setSelectVehicleItem(selectVehicleItem);

        Intent intent = new Intent(getContext(), SelectSingleVehicleActivity.class);
        intent.putExtra("activity", Parcels.wrap(selectVehicleItem));
        // Result code 1 from this screen sends the returned "vehicle" extra to setupVehicle.
        startActivityForResult(intent, 10);
    }
}
