/*
 * Collects a group, a vehicle and a start and end date-time for the GPS-lost report, and validates
 * them before handing a request to ReportGpsLostFilterPresenter. The selections live in one
 * ReportGpsLostEventFilter object taken from MainActivity, and each change is written back to the
 * activity with setReportGpsLostEventFilter. Group and vehicle arrive through onActivityResult
 * from the selection screens. Date and time arrive through chained picker callbacks: the date
 * dialog opens the time dialog, and only the time callback stores the epoch. setupView re-derives
 * the screen from the filter each time it runs, so the vehicle row is enabled once a group exists
 * and the date rows once a vehicle exists.
 */
package th.co.ixnovik.swr.ui.report.status.gpslost.filter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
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
import th.co.ixnovik.swr.model.reportgpslostevent.ReportGpsLostEvent;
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
 * The fragment is itself the listener for both picker dialogs, so onDateSet and onTimeSet serve
 * whichever date-time row opened them; conditionDateTime tells the two rows apart.
 */
public class ReportGpsLostFilterFragment extends Fragment implements DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener {

    private FirebaseAnalytics mFirebaseAnalytics;

    private DatePickerDialog datePickerDialog;
    private TimePickerDialog timePickerDialog;

    private ReportGpsLostFilterPresenter presenter;
    private MainActivity activity;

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

    /**
     * Same instance as the activity's filter, fetched in setupInstance; every setter call here is
     * followed by pushing it back to the activity so both sides see the edit.
     */
    private ReportGpsLostEvent.ReportGpsLostEventFilter reportGpsLostEventFilter;

    private SelectGroupItem selectGroupItem;
    private SelectVehicleItem selectVehicleItem;

    /**
     * Read once in setupInstance; the switches on it treat "th" specially and format every other
     * value the same as "en".
     */
    private String languageId;
    /**
     * Holds the chosen date as year-MM-dd between onDateSet and onTimeSet, since the epoch is only
     * computed once the time is known.
     */
    private String dateTimeDefault;
    /**
     * Either "start" or "end", set when a date row is tapped and read by both picker callbacks to
     * decide which field and label to update.
     */
    private String conditionDateTime;

    public static ReportGpsLostFilterFragment newInstance() {
        return new ReportGpsLostFilterFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be MainActivity; any other host throws ClassCastException
        // here, and every later use of activity depends on this assignment.
        activity = (MainActivity) getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_report_gps_lost_filter, container, false);
        // bindView must run before setupInstance, which attaches click listeners to the bound
        // views and reads the filter that setupView then renders.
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
        // Both selection screens are started with request code 6, so the result code alone decides
        // the route: 0 is handled as a group result and 1 as a vehicle result; any other code is
        // ignored.
        if (requestCode == 6) {
            switch (resultCode) {
                case 0:
                    setupGroup(data);
                    // Re-running setupView disables every dependent row and re-enables them from
                    // the updated filter, so the screen matches the new selection.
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
        // A null Intent leaves both the activity and the filter unchanged.
        if (data != null) {
            final Parcelable groupParcelable = data.getParcelableExtra("group");
            final Group.GroupTable group = Parcels.unwrap(groupParcelable);
            activity.setGroup(group);
            updateGroupOnReportGpsLostEventFilter();
        }
    }

    /**
     * Clearing blackBoxId and vehicleName after a group change makes checkVehicle show the select
     * prompt and keep both date rows disabled until a vehicle from the new group is picked.
     */
    private void updateGroupOnReportGpsLostEventFilter() {
        reportGpsLostEventFilter.setGroupId(activity.getGroup().getGroupId());
        reportGpsLostEventFilter.setGroupName(activity.getGroupNameByLanguageId());
        reportGpsLostEventFilter.setBlackBoxId(null);
        reportGpsLostEventFilter.setVehicleName(null);
        activity.setReportGpsLostEventFilter(reportGpsLostEventFilter);
        // Tells the activity to carry the new group into its vehicle-selection state under the
        // "report_gps_lost" key.
        activity.updateGroupOnSelectVehicleItem("report_gps_lost");
    }

    private void setupVehicle(Intent data) {
        if (data != null) {
            final Parcelable vehicleParcelable = data.getParcelableExtra("vehicle");
            final Vehicle.VehicleTable vehicle = Parcels.unwrap(vehicleParcelable);
            activity.setVehicle(vehicle);
            updateVehicleOnReportGpsLostEventFilter();
        }
    }

    /**
     * Reads the vehicle back from the activity, which setupVehicle has just set, so it must only
     * run after that call.
     */
    private void updateVehicleOnReportGpsLostEventFilter() {
        reportGpsLostEventFilter.setBlackBoxId(activity.getVehicle().getBlackBoxId());
        reportGpsLostEventFilter.setVehicleName(activity.getVehicle().getVehicleName());
        activity.setReportGpsLostEventFilter(reportGpsLostEventFilter);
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
        btnSearch = (Button) view.findViewById(R.id.btn_search);
        listGroup = (ConstraintLayout) view.findViewById(R.id.list_group);
        listVehicle = (ConstraintLayout) view.findViewById(R.id.list_vehicle);
        listStartDateTime = (ConstraintLayout) view.findViewById(R.id.list_start_date_time);
        listEndDateTime = (ConstraintLayout) view.findViewById(R.id.list_end_date_time);
        tvGroup = (TextView) view.findViewById(R.id.tv_group);
        tvVehicle = (TextView) view.findViewById(R.id.tv_vehicle);
        tvStartDate = (TextView) view.findViewById(R.id.tv_start_date);
        tvStartTime = (TextView) view.findViewById(R.id.tv_start_time);
        tvEndDate = (TextView) view.findViewById(R.id.tv_end_date);
        tvEndTime = (TextView) view.findViewById(R.id.tv_end_time);
    }

    private void setupInstance() {
        languageId = new TaskController().getLanguageIdFromUserTable();
        reportGpsLostEventFilter = activity.getReportGpsLostEventFilter();
        // These items are replaced with fresh objects in toSelectGroupActivity and
        // toSelectVehicleActivity before each selection screen opens.
        selectGroupItem = activity.getSelectGroupItem();
        selectVehicleItem = activity.getSelectVehicleItem();
        btnSearch.setOnClickListener(view -> checkError());
        listGroup.setOnClickListener(view -> toSelectGroupActivity());
        listVehicle.setOnClickListener(view -> toSelectVehicleActivity());
        // Both date rows share one handler; the string argument is what later routes the picked
        // date and time to the start or end field.
        listStartDateTime.setOnClickListener(view -> displayDatePickerDate("start"));
        listEndDateTime.setOnClickListener(view -> displayDatePickerDate("end"));
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
    }

    private void setupView() {
        // Order matters: setupLayout disables the rows first, and updateTextView re-enables only
        // those the filter allows. setupDefaultDateTime then fills and stores the epochs.
        updateToolbar();
        setupLayout();
        updateTextView();
        setupDefaultDateTime();
    }

    private void updateToolbar() {
        activity.setupTitleToolbar(getString(R.string.gps_lost_report));
    }

    private void setupLayout() {
        enableLayoutVehicle(false);
        enableLayoutStartDateTime(false);
        enableLayoutEndDateTime(false);
    }

    private void enableLayoutVehicle(boolean enable) {
        listVehicle.setEnabled(enable);
        listVehicle.setClickable(enable);
        // Disabled rows are dimmed to 0.3 alpha and enabled rows drawn at 0.9, besides no longer
        // taking clicks.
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
        checkGroup();
    }

    private void checkGroup() {
        final String groupId = reportGpsLostEventFilter.getGroupId();
        final String groupName = reportGpsLostEventFilter.getGroupName();
        // With no group chosen, the vehicle and date rows stay disabled from setupLayout and
        // tvGroup keeps its layout text.
        if (groupId != null) {
            tvGroup.setText(groupName);
            enableLayoutVehicle(true);
            checkVehicle();
        }
    }

    private void checkVehicle() {
        final String blackBoxId = reportGpsLostEventFilter.getBlackBoxId();
        final String vehicleName = reportGpsLostEventFilter.getVehicleName();
        // Dates can only be edited once a vehicle is set; without one the label falls back to the
        // select string and the date rows stay disabled.
        if (blackBoxId != null) {
            tvVehicle.setText(vehicleName);
            enableLayoutStartDateTime(true);
            enableLayoutEndDateTime(true);
        } else {
            tvVehicle.setText(getResources().getString(R.string.select));
        }
    }

    private void setupDefaultDateTime() {
        long startDateTime = reportGpsLostEventFilter.getStartDateTimeUnixEpoch();
        long endDateTime = reportGpsLostEventFilter.getEndDateTimeUnixEpoch();
        // Defaults are applied only when both epochs are zero. If just one is non-zero, both
        // stored values are kept as they are.
        if (startDateTime == 0 && endDateTime == 0) {
            final String startDate = TimeController.getDate(GlobalValue.CONDITION_TODAY_START, 0);
            startDateTime = TimeController.dateTimeToUnixEpochByLanguageId("default", startDate);
            final String endDate = TimeController.getDate(GlobalValue.CONDITION_TODAY_END, 0);
            endDateTime = TimeController.dateTimeToUnixEpochByLanguageId("default", endDate);
        }
        // Both values are written back even when unchanged, so the first display also stores the
        // computed defaults in the activity's filter.
        updateDateTimeUnixEpochToReportGpsLostEventFilter("start", startDateTime);
        updateDateTimeUnixEpochToReportGpsLostEventFilter("end", endDateTime);
        switch (languageId) {
            case "th":
                // date format th
                tvStartDate.setText(TimeController.dateFormatFromLanguageId("th", startDateTime));
                tvStartTime.setText(TimeController.timeFormatFromLanguageId("th", startDateTime));
                tvEndDate.setText(TimeController.dateFormatFromLanguageId("th", endDateTime));
                tvEndTime.setText(TimeController.timeFormatFromLanguageId("th", endDateTime));
                break;
            case "en":
                // date format en
                tvStartDate.setText(TimeController.dateFormatFromLanguageId("en", startDateTime));
                tvStartTime.setText(TimeController.timeFormatFromLanguageId("en", startDateTime));
                tvEndDate.setText(TimeController.dateFormatFromLanguageId("en", endDateTime));
                tvEndTime.setText(TimeController.timeFormatFromLanguageId("en", endDateTime));
                break;
            default:
                // date format default
                tvStartDate.setText(TimeController.dateFormatFromLanguageId("en", startDateTime));
                tvStartTime.setText(TimeController.timeFormatFromLanguageId("en", startDateTime));
                tvEndDate.setText(TimeController.dateFormatFromLanguageId("en", endDateTime));
                tvEndTime.setText(TimeController.timeFormatFromLanguageId("en", endDateTime));
                break;
        }
    }

    private void updateDateTimeUnixEpochToReportGpsLostEventFilter(String dateTime, long dateTimeUnixEpoch) {
        // An unknown key stores nothing, but the filter is still pushed to the activity.
        switch (dateTime) {
            case "start":
                reportGpsLostEventFilter.setStartDateTimeUnixEpoch(dateTimeUnixEpoch);
                break;
            case "end":
                reportGpsLostEventFilter.setEndDateTimeUnixEpoch(dateTimeUnixEpoch);
                break;
            default:
                break;
        }
        activity.setReportGpsLostEventFilter(reportGpsLostEventFilter);
    }

    private void displayDatePickerDate(String dateTime) {
        this.conditionDateTime = dateTime;
        final Calendar cal = Calendar.getInstance();
        // One dialog is created lazily and re-initialised on later taps. It always opens on
        // today's date from the current Calendar, not on the stored filter value.
        if (datePickerDialog == null) {
            datePickerDialog = DatePickerDialog.newInstance(
                    ReportGpsLostFilterFragment.this,
                    cal.get(Calendar.YEAR),
                    cal.get(Calendar.MONTH),
                    cal.get(Calendar.DAY_OF_MONTH)
            );
        } else {
            datePickerDialog.initialize(
                    ReportGpsLostFilterFragment.this,
                    cal.get(Calendar.YEAR),
                    cal.get(Calendar.MONTH),
                    cal.get(Calendar.DAY_OF_MONTH)
            );
        }
        // The dialog cannot be dismissed by cancelling, so a tap on a date row always runs on to
        // onDateSet.
        datePickerDialog.setCancelable(false);
        datePickerDialog.show(requireFragmentManager(), "report_gps_lost");
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // The picker supplies a zero-based month, so one is added before formatting. For example,
        // month index 2 and day 7 become "03" and "07", and dateTimeDefault becomes year-03-07.
        monthOfYear = monthOfYear + 1;
        final String mount = (monthOfYear < 10 ? "0" + monthOfYear : "" + monthOfYear);
        final String day = (dayOfMonth < 10 ? "0" + dayOfMonth : "" + dayOfMonth);
        dateTimeDefault = String.format("%s%s%s%s%s", year, "-", mount, "-", day);
        String dateCondition;
        // Only the on-screen label depends on language: "th" shows day/month/year and any other
        // language shows year/month/day, while dateTimeDefault keeps the fixed year-MM-dd form
        // used for parsing.
        switch (languageId) {
            case "th":
                dateCondition = day + "/" + mount + "/" + year;
                break;
            case "en":
                dateCondition = year + "/" + mount + "/" + day;
                break;
            default:
                dateCondition = year + "/" + mount + "/" + day;
                break;
        }
        // The date label changes now, but the stored epoch is not updated until a time is chosen.
        checkDateCondition(dateCondition);
    }

    private void checkDateCondition(String date) {
        switch (conditionDateTime) {
            case "start":
                tvStartDate.setText(date);
                break;
            case "end":
                tvEndDate.setText(date);
                break;
            default:
                break;
        }
        // Choosing a date always chains into the time picker, even when conditionDateTime matched
        // neither row.
        displayTimePickerTime();
    }

    private void displayTimePickerTime() {
        final Calendar cal = Calendar.getInstance();
        // Like the date dialog, this one is reused, opens on the current time in 24-hour mode and
        // cannot be cancelled.
        if (timePickerDialog == null) {
            timePickerDialog = TimePickerDialog.newInstance(
                    ReportGpsLostFilterFragment.this,
                    cal.get(Calendar.HOUR_OF_DAY),
                    cal.get(Calendar.MINUTE),
                    cal.get(Calendar.SECOND),
                    true
            );
        } else {
            timePickerDialog.initialize(
                    ReportGpsLostFilterFragment.this,
                    cal.get(Calendar.HOUR_OF_DAY),
                    cal.get(Calendar.MINUTE),
                    cal.get(Calendar.SECOND),
                    true);
        }
        timePickerDialog.setCancelable(false);
        timePickerDialog.show(requireFragmentManager(), "report_gps_lost");
    }

    @Override
    public void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second) {
        // Seconds from the picker are dropped; hour 9 and minute 5 become "09:05".
        final String hour = hourOfDay < 10 ? "0" + hourOfDay : "" + hourOfDay;
        final String minuteText = minute < 10 ? "0" + minute : "" + minute;
        checkTimeCondition(hour + ":" + minuteText);
    }

    private void checkTimeCondition(String time) {
        long dateTimeUnixEpoch;
        switch (conditionDateTime) {
            case "start":
                // Joins the saved date, the time and ":00", for example year-03-07 09:05:00, and
                // parses it with the "default" rule into the epoch stored for this row.
                dateTimeUnixEpoch = TimeController.dateTimeToUnixEpochByLanguageId("default", String.format("%s %s%s", dateTimeDefault, time, ":00"));
                updateDateTimeUnixEpochToReportGpsLostEventFilter(this.conditionDateTime, dateTimeUnixEpoch);
                tvStartTime.setText(time);
                break;
            case "end":
                dateTimeUnixEpoch = TimeController.dateTimeToUnixEpochByLanguageId("default", String.format("%s %s%s", dateTimeDefault, time, ":00"));
                updateDateTimeUnixEpochToReportGpsLostEventFilter(this.conditionDateTime, dateTimeUnixEpoch);
                tvEndTime.setText(time);
                break;
            default:
                break;
        }
    }

    /**
     * Checks run in a fixed order (group, then vehicle, then range), and only the first failure
     * shows a dialog. For example, a start of 0 and an end of 3888001 fail the range check, while
     * an end of exactly 3888000 passes.
     */
    private void checkError() {
        boolean hasError = false;
        final String groupId = reportGpsLostEventFilter.getGroupId();
        final String blackBoxId = reportGpsLostEventFilter.getBlackBoxId();
        final long startDateTimeUnixEpoch = reportGpsLostEventFilter.getStartDateTimeUnixEpoch();
        final long endDateTimeUnixEpoch = reportGpsLostEventFilter.getEndDateTimeUnixEpoch();
        if (groupId == null) {
            hasError = true;
            DialogController.displayErrorDialog(getContext(), "select_group", getString(R.string.please_select_group));
        } else if (blackBoxId == null) {
            hasError = true;
            DialogController.displayErrorDialog(getContext(), "error_select_vehicle", getString(R.string.please_select_vehicle));
        } else if ((endDateTimeUnixEpoch - startDateTimeUnixEpoch) > 3888000L) {
            // range may not exceed 45 days (in seconds)
            hasError = true;
            DialogController.displayErrorDialog(getContext(), "select_date_time", getString(R.string.start_time_end_time_cannot_be_over_45_days));
        }
        if (!hasError) {
            callService();
        }
    }

    /**
     * Any exception from the analytics call, request building or presenter is caught and only
     * printed, so a failed search leaves the screen as it was.
     */
    private void callService() {
        try {
            Bundle bundle = new Bundle();
            bundle.putString("Name", "GpsLost_Report");
            mFirebaseAnalytics.logEvent("DTCMobile_Screen", bundle);
            // A new presenter is built for every search from the filter values as they stand at
            // that moment.
            presenter = new ReportGpsLostFilterPresenter(activity, ReportGpsLostFilterFragment.this, getReportGpsLostEventRequestToService());
            presenter.loadReportGpsLostEvent();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private ReportGpsLostEvent.ReportGpsLostEventRequest getReportGpsLostEventRequestToService() {
        final String deviceId = SecurityController.getDeviceId(DtcMobileApplication.getAppContext());
        final String blackBoxId = reportGpsLostEventFilter.getBlackBoxId();
        // Both epochs are turned back into text with the "default" rule, and only the first 16
        // characters of each string are sent. A shorter string would throw, which the try in
        // callService catches.
        final String startDateTime = TimeController.unixEpochToDateTimeByLanguageId("default", reportGpsLostEventFilter.getStartDateTimeUnixEpoch());
        final String endDateTime = TimeController.unixEpochToDateTimeByLanguageId("default", reportGpsLostEventFilter.getEndDateTimeUnixEpoch());
        return new ReportGpsLostEvent.ReportGpsLostEventRequest(
                deviceId, blackBoxId,
                startDateTime.substring(0, 16),
                endDateTime.substring(0, 16)
        );
    }

    private void toSelectGroupActivity() {
        // The current group id is passed so the selection screen knows the existing choice; the
        // item is stored on the activity as well as sent as a Parcel extra.
        selectGroupItem = new SelectGroupItem("report_gps_lost", reportGpsLostEventFilter.getGroupId());
        activity.setSelectGroupItem(selectGroupItem);
        final Intent intent = new Intent(getContext(), SelectGroupActivity.class);
        intent.putExtra("activity", Parcels.wrap(selectGroupItem));
        startActivityForResult(intent, 6);
    }

    private void toSelectVehicleActivity() {
        // Passes both the group id and the current blackBoxId. The vehicle screen uses the same
        // request code 6 as the group screen, so its result code is what onActivityResult uses to
        // tell them apart.
        selectVehicleItem = new SelectVehicleItem("report_gps_lost", reportGpsLostEventFilter.getGroupId(), reportGpsLostEventFilter.getBlackBoxId());
        activity.setSelectVehicleItem(selectVehicleItem);
        final Intent intent = new Intent(getContext(), SelectSingleVehicleActivity.class);
        intent.putExtra("activity", Parcels.wrap(selectVehicleItem));
        startActivityForResult(intent, 6);
    }

}
