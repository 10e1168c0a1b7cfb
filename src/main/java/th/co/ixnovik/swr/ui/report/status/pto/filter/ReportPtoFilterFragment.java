/*
 * Runs the filter screen for the PTO report. The user picks a group, then a vehicle in that group,
 * then a start and an end date-time, and the search button checks these choices and passes a
 * request to ReportPtoFilterPresenter. The filter object is held by MainActivity, and every change
 * is written into it and handed back through setReportPtoEventFilter. Group and vehicle choices
 * come back through onActivityResult from two selection activities, both started with request code
 * 7 and told apart by result code. Dates and times are chosen as a chain: the date picker callback
 * opens the time picker, and only the time callback stores the new epoch value.
 */
package th.co.ixnovik.swr.ui.report.status.pto.filter;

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
import th.co.ixnovik.swr.model.reportptoevent.ReportPtoEvent;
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
 * Implements both picker listeners so the date and time dialogs report their choices straight back
 * to this fragment.
 */
public class ReportPtoFilterFragment extends Fragment implements DatePickerDialog.OnDateSetListener,
        TimePickerDialog.OnTimeSetListener
{

    /**
     * Host activity, cast in onAttach; all filter reads and writes go through it, so this fragment
     * only works when attached to a MainActivity.
     */
    private MainActivity activity;
    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Replaced by a new presenter on each successful search in callService.
     */
    private ReportPtoFilterPresenter presenter;

    /**
     * Holds "start" or "end", set when a date-time row is tapped and read by both picker callbacks
     * to choose which pair of text views and which epoch field to update.
     */
    private String conditionDateTime;

    /**
     * Read from the user table in setupInstance; "th" selects Thai formatting and any other value
     * falls back to the English formats.
     */
    private String languageId;

    /**
     * The last picked date as year-MM-dd, kept between onDateSet and onTimeSet so the time
     * callback can build a full date-time string.
     */
    private String dateTimeDefault;

    /**
     * The filter object taken from the activity; it is changed in place and then set back on the
     * activity after each change.
     */
    private ReportPtoEvent.ReportPtoEventFilter reportPtoEventFilter;

    private SelectGroupItem selectGroupItem;

    private SelectVehicleItem selectVehicleItem;

    private DatePickerDialog datePickerDialog;

    private TimePickerDialog timePickerDialog;

    private Button btnSearch;

    private ConstraintLayout listGroup, listVehicle, listStartDateTime, listEndDateTime;

    private TextView tvGroup;

    private TextView tvVehicle;

    private TextView tvStartDate;
    private TextView tvStartTime;
    private TextView tvEndDate;
    private TextView tvEndTime;

    public static ReportPtoFilterFragment newInstance()
    {
        return new ReportPtoFilterFragment();
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);

        activity = (MainActivity) getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // bindView must run before setupInstance, which attaches listeners to the bound views, and
        // setupInstance must run before setupView, which reads the filter it loads.
        View view = inflater.inflate(R.layout.fragment_report_pto_filter, container, false);
        bindView(view);
        setupInstance();
        setupView();

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Both selection activities use request code 7; result code 0 carries a group and 1
        // carries a vehicle. Any other result code, including RESULT_OK (-1), is ignored.
        switch (requestCode)
        {
            case 7:
                switch (resultCode)
                {
                    case 0:
                        setupGroup(data);
                        // Re-running setupView refreshes the toolbar, the enabled rows and all the
                        // texts from the updated filter.
                        setupView();
                        break;
                    case 1:
                        setupVehicle(data);
                        setupView();
                        break;
                    default:
                        break;
                }
                break;

            default:
                break;
        }
    }

    private void setupGroup(Intent data)
    {
        if(data != null)
        {
            // The chosen group arrives as a Parceler-wrapped extra under the key "group".
            Group.GroupTable group = Parcels.unwrap(data.getParcelableExtra("group"));
            activity.setGroup(group);
            updateGroupOnReportPtoEventFilter();
        }
    }

    /**
     * Choosing a group clears the vehicle fields, so checkVehicle then shows the select prompt and
     * the date rows stay disabled until a vehicle from the new group is picked.
     */
    private void updateGroupOnReportPtoEventFilter()
    {
        reportPtoEventFilter.setGroupId(activity.getGroup().getGroupId());
        reportPtoEventFilter.setGroupName(activity.getGroupNameByLanguageId());
        reportPtoEventFilter.setBlackBoxId(null);
        reportPtoEventFilter.setVehicleName(null);

        activity.setReportPtoEventFilter(reportPtoEventFilter);
        // Asks the activity to update its vehicle selection state for the "report_pto" screen so
        // it matches the new group.
        activity.updateGroupOnSelectVehicleItem("report_pto");
    }

    private void setupVehicle(Intent data)
    {
        if(data != null)
        {
            Vehicle.VehicleTable vehicle = Parcels.unwrap(data.getParcelableExtra("vehicle"));
            activity.setVehicle(vehicle);
            updateVehicleOnReportPtoEventFilter();
        }
    }

    /**
     * Only the vehicle fields change here; the group and the date range stay as they were.
     */
    private void updateVehicleOnReportPtoEventFilter()
    {
        reportPtoEventFilter.setBlackBoxId(activity.getVehicle().getBlackBoxId());
        reportPtoEventFilter.setVehicleName(activity.getVehicle().getVehicleName());

        activity.setReportPtoEventFilter(reportPtoEventFilter);
    }

    @Override
    public void onStart()
    {
        super.onStart();
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }

    @Override
    public void onPause()
    {
        super.onPause();
    }

    @Override
    public void onStop()
    {
        super.onStop();
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
    }

    private void bindView(View view)
    {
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
     * Loads the language and the shared filter and selection items from the activity, then wires
     * each row to its action.
     */
    private void setupInstance()
    {
        languageId = new TaskController().getLanguageIdFromUserTable();

        reportPtoEventFilter = activity.getReportPtoEventFilter();
        selectGroupItem = activity.getSelectGroupItem();
        selectVehicleItem = activity.getSelectVehicleItem();

        btnSearch.setOnClickListener(v -> checkError());
        listGroup.setOnClickListener(v -> toSelectGroupActivity());
        listVehicle.setOnClickListener(v -> toSelectVehicleActivity());
        listStartDateTime.setOnClickListener(v -> displayDatePickerDate("start"));
        listEndDateTime.setOnClickListener(v -> displayDatePickerDate("end"));

        // Used only in callService to log the screen event before a search.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
    }

    /**
     * setupLayout first disables the vehicle and date rows, then updateTextView re-enables those
     * whose prerequisites are set; running them in the other order would leave every row disabled.
     */
    private void setupView()
    {
        updateToolbar();
        setupLayout();
        updateTextView();
        setupDefaultDateTime();
    }

    private void updateToolbar()
    {
        activity.setupTitleToolbar(getString(R.string.pto_report));
    }

    private void setupLayout()
    {
        enableLayoutVehicle(false);
        enableLayoutStartDateTime(false);
        enableLayoutEndDateTime(false);
    }

    private void enableLayoutVehicle(boolean enable)
    {
        listVehicle.setEnabled(enable);
        listVehicle.setClickable(enable);
        // Disabled rows are dimmed to 0.3 alpha and enabled rows are shown at 0.9.
        listVehicle.setAlpha((enable)? 0.9f : 0.3f);
    }

    private void enableLayoutStartDateTime(boolean enable)
    {
        listStartDateTime.setEnabled(enable);
        listStartDateTime.setClickable(enable);
        listStartDateTime.setAlpha((enable)? 0.9f : 0.3f);
    }

    private void enableLayoutEndDateTime(boolean enable)
    {
        listEndDateTime.setEnabled(enable);
        listEndDateTime.setClickable(enable);
        listEndDateTime.setAlpha((enable)? 0.9f : 0.3f);
    }

    private void updateTextView()
    {
        checkGroup();
    }

    /**
     * With no group id nothing changes: the group text keeps its layout value and the vehicle and
     * date rows stay disabled, because checkVehicle is only reached once a group exists.
     */
    private void checkGroup()
    {
        String groupId = reportPtoEventFilter.getGroupId();
        String groupName = reportPtoEventFilter.getGroupName();

        if(groupId != null)
        {
            tvGroup.setText(groupName);

            enableLayoutVehicle(true);

            checkVehicle();
        }
    }

    private void checkVehicle()
    {
        String blackBoxId = reportPtoEventFilter.getBlackBoxId();
        String vehicleName = reportPtoEventFilter.getVehicleName();

        // A vehicle counts as chosen by its blackBoxId; only then are both date-time rows enabled.
        if(blackBoxId != null)
        {
            tvVehicle.setText(vehicleName);

            enableLayoutStartDateTime(true);
            enableLayoutEndDateTime(true);
        }
        else
        {
            tvVehicle.setText(getResources().getString(R.string.select));
        }
    }

    /**
     * Uses the stored range unless both ends are zero, as in a fresh filter; then it falls back to
     * the start and end of today. Either way the values are written back to the filter before they
     * are shown.
     */
    private void setupDefaultDateTime()
    {
        long startDefaultDateTime = reportPtoEventFilter.getStartDateTimeUnixEpoch();
        long endDefaultDateTime = reportPtoEventFilter.getEndDateTimeUnixEpoch();

        if(startDefaultDateTime == 0 && endDefaultDateTime == 0)
        {
            startDefaultDateTime = TimeController.dateTimeToUnixEpochByLanguageId("default", TimeController.getDate(GlobalValue.CONDITION_TODAY_START, 0));
            endDefaultDateTime = TimeController.dateTimeToUnixEpochByLanguageId("default", TimeController.getDate(GlobalValue.CONDITION_TODAY_END, 0));
        }

        updateDateTimeUnixEpochToReportPtoEventFilter("start", startDefaultDateTime);
        updateDateTimeUnixEpochToReportPtoEventFilter("end", endDefaultDateTime);

        // Each case only picks the language passed to the formatters; "th" uses Thai formatting
        // and every other language uses English.
        switch (languageId)
        {
            case "en":
                tvStartDate.setText(TimeController.dateFormatFromLanguageId("en", startDefaultDateTime));
                tvStartTime.setText(TimeController.timeFormatFromLanguageId("en", startDefaultDateTime));
                tvEndDate.setText(TimeController.dateFormatFromLanguageId("en", endDefaultDateTime));
                tvEndTime.setText(TimeController.timeFormatFromLanguageId("en", endDefaultDateTime));
                break;
            case "th":
                tvStartDate.setText(TimeController.dateFormatFromLanguageId("th", startDefaultDateTime));
                tvStartTime.setText(TimeController.timeFormatFromLanguageId("th", startDefaultDateTime));
                tvEndDate.setText(TimeController.dateFormatFromLanguageId("th", endDefaultDateTime));
                tvEndTime.setText(TimeController.timeFormatFromLanguageId("th", endDefaultDateTime));
                break;
            default:
                tvStartDate.setText(TimeController.dateFormatFromLanguageId("en", startDefaultDateTime));
                tvStartTime.setText(TimeController.timeFormatFromLanguageId("en", startDefaultDateTime));
                tvEndDate.setText(TimeController.dateFormatFromLanguageId("en", endDefaultDateTime));
                tvEndTime.setText(TimeController.timeFormatFromLanguageId("en", endDefaultDateTime));
                break;
        }
    }

    /**
     * An unknown type changes neither field, but the filter is still set back on the activity.
     */
    private void updateDateTimeUnixEpochToReportPtoEventFilter(String dateTimeType, long dateTimeUnixEpoch)
    {
        switch (dateTimeType)
        {
            case "start":
                reportPtoEventFilter.setStartDateTimeUnixEpoch(dateTimeUnixEpoch);
                break;
            case "end":
                reportPtoEventFilter.setEndDateTimeUnixEpoch(dateTimeUnixEpoch);
                break;
        }

        activity.setReportPtoEventFilter(reportPtoEventFilter);
    }

    /**
     * Records which end of the range is being edited, then opens the date picker preset to today
     * rather than to the stored value. An existing dialog is reused through initialize.
     */
    private void displayDatePickerDate(String condition)
    {
        conditionDateTime = condition;

        Calendar c = Calendar.getInstance();

        if(datePickerDialog == null)
        {
            datePickerDialog = DatePickerDialog.newInstance(ReportPtoFilterFragment.this,
                    c.get(Calendar.YEAR),
                    c.get(Calendar.MONTH),
                    c.get(Calendar.DAY_OF_MONTH)
                    );
        }
        else
        {
            datePickerDialog.initialize(ReportPtoFilterFragment.this,
                    c.get(Calendar.YEAR),
                    c.get(Calendar.MONTH),
                    c.get(Calendar.DAY_OF_MONTH)
            );
        }

        // Not cancelable, so the user must finish the date step, which then leads into the time
        // step.
        datePickerDialog.setCancelable(false);
        datePickerDialog.show(requireFragmentManager(), "report_pto");
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth)
    {
        // The picker's month is zero-based; for example an index of 2 becomes 3 and is padded to
        // "03", and a day of 7 is padded to "07".
        monthOfYear = monthOfYear + 1;

        String monthOfYearStr = ((monthOfYear < 10)? "0" : "") + monthOfYear;
        String dayOfMonthStr = ((dayOfMonth < 10)? "0" : "") + dayOfMonth;

        // Gives a string such as year-03-07, which checkTimeCondition later joins with the picked
        // time.
        dateTimeDefault = String.format("%s%s%s%s%s", year, "-", monthOfYearStr, "-", dayOfMonthStr);

        String date;

        // Display form only: Thai shows day/month/year, while other languages show year/month/day.
        switch (languageId)
        {
            case "en":
                date = year + "/" + monthOfYearStr + "/" + dayOfMonthStr;
                break;
            case "th":
                date = dayOfMonthStr + "/" + monthOfYearStr + "/" + year;
                break;
            default:
                date = year + "/" + monthOfYearStr + "/" + dayOfMonthStr;
                break;
        }

        checkDateCondition(date);
    }

    /**
     * Sets the date text at once, but the filter epoch is only updated after the time is chosen in
     * onTimeSet.
     */
    private void checkDateCondition(String date)
    {
        switch (conditionDateTime)
        {
            case "start":
                tvStartDate.setText(date);
                break;
            case "end":
                tvEndDate.setText(date);
                break;
        }

        displayTimePickerTime();
    }

    /**
     * Opens the time picker preset to the current time in 24-hour mode, reusing the dialog when it
     * already exists.
     */
    private void displayTimePickerTime()
    {
        Calendar c = Calendar.getInstance();

        if(timePickerDialog == null)
        {
            timePickerDialog = TimePickerDialog.newInstance(ReportPtoFilterFragment.this,
                    c.get(Calendar.HOUR_OF_DAY),
                    c.get(Calendar.MINUTE),
                    c.get(Calendar.SECOND),
                    true
                    );
        }
        else
        {
            timePickerDialog.initialize(ReportPtoFilterFragment.this,
                    c.get(Calendar.HOUR_OF_DAY),
                    c.get(Calendar.MINUTE),
                    c.get(Calendar.SECOND),
                    true
            );
        }

        timePickerDialog.setCancelable(false);
        timePickerDialog.show(requireFragmentManager(), "report_pto");
    }

    /**
     * Seconds from the picker are dropped; for example 9 and 5 become "09:05".
     */
    @Override
    public void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second)
    {
        String hourOfDayStr = ((hourOfDay < 10)? "0" : "") + hourOfDay;
        String minuteStr = ((minute < 10)? "0" : "") + minute;

        checkTimeCondition(hourOfDayStr + ":" + minuteStr);
    }

    private void checkTimeCondition(String time)
    {
        long dateTimeUnixEpochByLanguageId;

        switch (conditionDateTime)
        {
            case "start":
                // Builds a string such as year-03-07 09:05:00, converts it to an epoch with the
                // "default" language id, stores it in the filter and only then shows the time.
                dateTimeUnixEpochByLanguageId = TimeController.dateTimeToUnixEpochByLanguageId("default", String.format("%s %s%s", dateTimeDefault, time, ":00"));
                updateDateTimeUnixEpochToReportPtoEventFilter(conditionDateTime, dateTimeUnixEpochByLanguageId);
                tvStartTime.setText(time);
                break;
            case "end":
                dateTimeUnixEpochByLanguageId = TimeController.dateTimeToUnixEpochByLanguageId("default", String.format("%s %s%s", dateTimeDefault, time, ":00"));
                updateDateTimeUnixEpochToReportPtoEventFilter(conditionDateTime, dateTimeUnixEpochByLanguageId);
                tvEndTime.setText(time);
                break;
        }
    }

    /**
     * The rules are checked in order and only the first failing one shows a dialog: missing group,
     * then missing vehicle, then a range that is too long.
     */
    private void checkError()
    {
        boolean isError = false;

        String groupId = reportPtoEventFilter.getGroupId();
        String blackBoxId = reportPtoEventFilter.getBlackBoxId();
        long startDateTimeUnixEpoch = reportPtoEventFilter.getStartDateTimeUnixEpoch();
        long endDateTimeUnixEpoch = reportPtoEventFilter.getEndDateTimeUnixEpoch();

        if(groupId == null)
        {
            isError = true;

            DialogController.displayErrorDialog(getContext(), "select_group", getString(R.string.please_select_group));
        }
        else if(blackBoxId == null)
        {
            isError = true;

            DialogController.displayErrorDialog(getContext(), "error_select_vehicle", getString(R.string.please_select_vehicle));
        }
        // 45 days in seconds
        else if((endDateTimeUnixEpoch - startDateTimeUnixEpoch) > 3888000)
        {
            isError = true;

            DialogController.displayErrorDialog(getContext(), "select_date_time", getString(R.string.start_time_end_time_cannot_be_over_45_days));
        }

        if(!isError)
        {
            callService();
        }
    }

    /**
     * Logs the PTO report screen event, then builds a new presenter with the request and starts
     * loading. Any exception is only printed, so the user gets no dialog.
     */
    private void callService()
    {
        try
        {
            Bundle bundle = new Bundle();
            bundle.putString("Name", "PTO_Report");
            mFirebaseAnalytics.logEvent("DTCMobile_Screen", bundle);

            presenter = new ReportPtoFilterPresenter(activity, ReportPtoFilterFragment.this, getReportPtoEventRequestToService());
            presenter.loadReportPtoEvent();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Converts the stored epochs back to text with the "default" language id and keeps the first
     * 16 characters, which for a yyyy-MM-dd HH:mm:ss string is the date, hour and minute.
     */
    private ReportPtoEvent.ReportPtoEventRequest getReportPtoEventRequestToService()
    {
        // The device id comes from the application context, not from the fragment, so it is built
        // the same way wherever it is used.
        String deviceId = SecurityController.getDeviceId(DtcMobileApplication.getAppContext());
        String blackBoxId = reportPtoEventFilter.getBlackBoxId();
        String startDateTime = TimeController.unixEpochToDateTimeByLanguageId("default", reportPtoEventFilter.getStartDateTimeUnixEpoch()).substring(0, 16);
        String endDateTime = TimeController.unixEpochToDateTimeByLanguageId("default", reportPtoEventFilter.getEndDateTimeUnixEpoch()).substring(0, 16);

        return new ReportPtoEvent.ReportPtoEventRequest(deviceId, blackBoxId, startDateTime, endDateTime);
    }

    /**
     * Passes the current group id to the selection screen and also stores the selection item on
     * the activity.
     */
    private void toSelectGroupActivity()
    {
        selectGroupItem = new SelectGroupItem("report_pto", reportPtoEventFilter.getGroupId());
        activity.setSelectGroupItem(selectGroupItem);

        Intent intent = new Intent(getContext(), SelectGroupActivity.class);
        intent.putExtra("activity", Parcels.wrap(selectGroupItem));

        // Request code 7 is shared with vehicle selection; onActivityResult tells the two apart by
        // result code.
        startActivityForResult(intent, 7);
    }

    private void toSelectVehicleActivity()
    {
        // The vehicle list is scoped to the chosen group and gets the current blackBoxId as the
        // existing selection.
        selectVehicleItem = new SelectVehicleItem("report_pto", reportPtoEventFilter.getGroupId(), reportPtoEventFilter.getBlackBoxId());
        activity.setSelectVehicleItem(selectVehicleItem);

        Intent intent = new Intent(getContext(), SelectSingleVehicleActivity.class);
        intent.putExtra("activity", Parcels.wrap(selectVehicleItem));

        startActivityForResult(intent, 7);
    }
}
