/*
 * Lets the user pick a group, a vehicle and a day for the fuel graph report, then sends a request
 * for that report. The choices live in a filter object owned by the hosting MainActivity; every
 * change is written into it and pushed back with setReportFuelGraphEventFilter. onCreateView binds
 * the views, reads the shared state and wires the click listeners, then setupView draws the rows
 * from the filter. The selection screens return through onActivityResult, which applies the chosen
 * group or vehicle and redraws. Search checks that a group and a vehicle are set, then builds a
 * request from the filter and hands it to a new presenter.
 */
package th.co.ixnovik.swr.ui.report.graph.fuelgraph.filter;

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

import java.util.Calendar;

import org.parceler.Parcels;

import th.co.ixnovik.swr.DtcMobileApplication;
import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.model.group.Group;
import th.co.ixnovik.swr.model.reportfuelgraphevent.ReportFuelGraphEvent;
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
 * Implements OnDateSetListener so the date picker reports the chosen day back through onDateSet.
 */
public class ReportFuelGraphFilterFragment extends Fragment implements DatePickerDialog.OnDateSetListener {

    private Button btnSearch;
    private ConstraintLayout listGroup;
    private ConstraintLayout listVehicle;
    private ConstraintLayout listDate;
    private TextView tvGroup;
    private TextView tvVehicle;
    private TextView tvDate;

    /**
     * Copies of the activity's selection items; replaced by new ones each time a selection screen
     * is opened.
     */
    private SelectGroupItem selectGroupItem;
    private SelectVehicleItem selectVehicleItem;

    /**
     * Created the first time the date row is tapped and reused after that.
     */
    private DatePickerDialog datePickerDialog;

    private FirebaseAnalytics mFirebaseAnalytics;

    private MainActivity activity;

    private ReportFuelGraphFilterPresenter presenter;
    /**
     * Taken from the activity in setupInstance and changed in place; each setter call on it is
     * followed by setReportFuelGraphEventFilter, so the activity holds the latest choices.
     */
    private ReportFuelGraphEvent.ReportFuelGraphEventFilter reportFuelGraphEventFilter;

    /**
     * "th" selects Thai date formatting; any other value falls through to the English branch.
     */
    private String languageId;
    /**
     * The last picked day as year, two-digit month and two-digit day joined by hyphens.
     */
    private String dateTimeDefault;

    public static ReportFuelGraphFilterFragment newInstance() {
        return new ReportFuelGraphFilterFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host must be a MainActivity or this cast throws ClassCastException; nearly every
        // method reads or writes shared state through this reference.
        activity = (MainActivity) getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_report_fuel_graph_filter, container, false);

        // Order matters: the listeners in setupInstance need the bound views, and setupView needs
        // the filter and languageId that setupInstance loads.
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

        // Both selection screens are started with request code 13, so the result code tells them
        // apart: 0 applies a group, 1 applies a vehicle, and any other code is ignored.
        switch (requestCode) {
            case 13:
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
                break;
        }
    }

    private void setupGroup(Intent data) {
        if (data != null) {

            // The chosen group comes back under the "group" extra, wrapped with Parceler.
            Group.GroupTable group = Parcels.unwrap(data.getParcelableExtra("group"));
            activity.setGroup(group);
            updateGroupOnReportFuelGraphEventFilter();
        }
    }

    /**
     * A new group clears blackBoxId and vehicleName. On redraw the vehicle text shows "select"
     * again, the date row stays disabled, and search reports a missing vehicle until one is
     * chosen.
     */
    private void updateGroupOnReportFuelGraphEventFilter() {

        reportFuelGraphEventFilter.setGroupId(activity.getGroup().getGroupId());
        reportFuelGraphEventFilter.setGroupName(activity.getGroupNameByLanguageId());

        reportFuelGraphEventFilter.setBlackBoxId(null);
        reportFuelGraphEventFilter.setVehicleName(null);

        activity.setReportFuelGraphEventFilter(reportFuelGraphEventFilter);
        // Also tells the activity to update its vehicle selection item under this report's key.
        activity.updateGroupOnSelectVehicleItem("report_fuel_graph");
    }

    private void setupVehicle(Intent data) {
        if (data != null) {
            Vehicle.VehicleTable vehicle = Parcels.unwrap(data.getParcelableExtra("vehicle"));
            activity.setVehicle(vehicle);
            updateVehicleOnReportFuelGraphEventFilter();
        }
    }

    private void updateVehicleOnReportFuelGraphEventFilter() {

        // Reads the vehicle back from the activity, which setupVehicle has just set.
        reportFuelGraphEventFilter.setBlackBoxId(activity.getVehicle().getBlackBoxId());
        reportFuelGraphEventFilter.setVehicleName(activity.getVehicle().getVehicleName());
        activity.setReportFuelGraphEventFilter(reportFuelGraphEventFilter);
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

    private void bindView(View rootView) {

        btnSearch = rootView.findViewById(R.id.btn_search);
        listGroup = rootView.findViewById(R.id.list_group);
        listVehicle = rootView.findViewById(R.id.list_vehicle);
        listDate = rootView.findViewById(R.id.list_date);
        tvGroup = rootView.findViewById(R.id.tv_group);
        tvVehicle = rootView.findViewById(R.id.tv_vehicle);
        tvDate = rootView.findViewById(R.id.tv_date);
    }

    /**
     * Reads the language from the user table and loads the filter and selection items from the
     * activity.
     */
    private void setupInstance() {

        languageId = new TaskController().getLanguageIdFromUserTable();

        reportFuelGraphEventFilter = activity.getReportFuelGraphEventFilter();

        selectGroupItem = activity.getSelectGroupItem();
        selectVehicleItem = activity.getSelectVehicleItem();

        btnSearch.setOnClickListener(v -> checkError());

        listGroup.setOnClickListener(view -> toSelectGroupActivity());
        listVehicle.setOnClickListener(view -> toSelectVehicleActivity());
        listDate.setOnClickListener(view -> displayDatePickerDate());

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
    }

    /**
     * Runs again after each selection. setupLayout first disables the vehicle and date rows, then
     * updateTextView enables them again as far as the filter allows, so the rows always match the
     * current filter.
     */
    private void setupView() {

        updateToolbar();
        setupLayout();
        updateTextView();
        setupDefaultDateTime();
    }

    private void updateToolbar() {
        activity.setupTitleToolbar(getString(R.string.fuel_graph_report));
    }

    private void setupLayout() {
        enableLayoutVehicle(false);
        enableLayoutDate(false);
    }

    private void enableLayoutVehicle(boolean enabled) {
        listVehicle.setEnabled(enabled);
        listVehicle.setClickable(enabled);
        // Full opacity is not used; enabled rows are 0.9 and disabled rows 0.3.
        listVehicle.setAlpha(enabled ? 0.9f : 0.3f);
    }

    private void enableLayoutDate(boolean enabled) {
        listDate.setEnabled(enabled);
        listDate.setClickable(enabled);
        listDate.setAlpha(enabled ? 0.9f : 0.3f);
    }

    private void updateTextView() {
        checkGroup();
    }

    // Check Group data available on reportFuelGraphEventFilter
    private void checkGroup() {

        String groupId = reportFuelGraphEventFilter.getGroupId();
        String groupName = reportFuelGraphEventFilter.getGroupName();

        if (groupId != null) {
            tvGroup.setText(groupName);
            enableLayoutVehicle(true);
            checkVehicle();
        }
    }

    // Check Vehicle data available on reportFuelGraphEventFilter
    private void checkVehicle() {

        // The date row is enabled only once a vehicle is set; without one the vehicle text resets
        // to the "select" string.
        String blackBoxId = reportFuelGraphEventFilter.getBlackBoxId();
        String vehicleName = reportFuelGraphEventFilter.getVehicleName();

        if (blackBoxId != null) {
            tvVehicle.setText(vehicleName);
            enableLayoutDate(true);
        } else {
            tvVehicle.setText(getResources().getString(R.string.select));
        }
    }

    /**
     * A start or end of 0 means no range is set. Only when both are non-zero is the stored range
     * kept. Otherwise today's start and end times are written into the filter, so one zero value
     * replaces both. Only the start time is shown.
     */
    private void setupDefaultDateTime() {

        long startDateTimeUnixEpoch = reportFuelGraphEventFilter.getStartDateTimeUnixEpoch();
        long endDateTimeUnixEpoch = reportFuelGraphEventFilter.getEndDateTimeUnixEpoch();

        // The start and end of today are computed on every call, even when the stored range is
        // kept.
        long defaultStartDateTime = TimeController.dateTimeToUnixEpochByLanguageId("default", TimeController.getDate(GlobalValue.CONDITION_TODAY_START, 0));
        long defaultEndDateTime = TimeController.dateTimeToUnixEpochByLanguageId("default", TimeController.getDate(GlobalValue.CONDITION_TODAY_END, 0));

        boolean isExist = (startDateTimeUnixEpoch != 0) && (endDateTimeUnixEpoch != 0);

        if (isExist) {

            switch (languageId) {
                case "th":
                    tvDate.setText(TimeController.dateFormatFromLanguageId("th", startDateTimeUnixEpoch));
                    break;
                case "en":
                default:
                    tvDate.setText(TimeController.dateFormatFromLanguageId("en", startDateTimeUnixEpoch));
                    break;
            }

        } else {

            updateDateTimeUnixEpochToReportFuelGraphEventFilter(defaultStartDateTime, defaultEndDateTime);

            switch (languageId) {
                case "th":
                    tvDate.setText(TimeController.dateFormatFromLanguageId("th", defaultStartDateTime));
                    break;
                case "en":
                default:
                    tvDate.setText(TimeController.dateFormatFromLanguageId("en", defaultStartDateTime));
                    break;
            }
        }
    }

    private void updateDateTimeUnixEpochToReportFuelGraphEventFilter(long startUnixEpoch, long endUnixEpoch) {

        reportFuelGraphEventFilter.setStartDateTimeUnixEpoch(startUnixEpoch);
        reportFuelGraphEventFilter.setEndDateTimeUnixEpoch(endUnixEpoch);

        activity.setReportFuelGraphEventFilter(reportFuelGraphEventFilter);
    }

    private void displayDatePickerDate() {

        Calendar calendar = Calendar.getInstance();

        // initialize resets the reused dialog to today, so the picker always opens on the current
        // date, not on the last pick.
        if (datePickerDialog == null) {
            datePickerDialog = DatePickerDialog.newInstance(this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        } else {
            datePickerDialog.initialize(this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        }

        // The user cannot dismiss the picker by tapping outside it.
        datePickerDialog.setCancelable(false);
        datePickerDialog.show(requireFragmentManager(), "report_fuel_graph");
    }

    @Override
    public void onDateSet(DatePickerDialog datePickerDialog, int year, int monthOfYear, int dayOfMonth) {

        // The picker's month is zero-based. For example, monthOfYear 2 becomes 3, padded to "03";
        // day 7 becomes "07". Thai display is then 07/03/year, English is year/03/07, and
        // dateTimeDefault is year-03-07.
        monthOfYear = monthOfYear + 1;

        String formattedMonth = "" + monthOfYear;
        String formattedDayOfMonth = "" + dayOfMonth;

        if (monthOfYear < 10) {
            formattedMonth = "0" + monthOfYear;
        }

        if (dayOfMonth < 10) {
            formattedDayOfMonth = "0" + dayOfMonth;
        }

        dateTimeDefault = String.format("%s%s%s%s%s", year, "-", formattedMonth, "-", formattedDayOfMonth);

        String displayDate;
        String startTime = "00:00:00";
        // The picked day runs from 00:00:00 to 23:59:00, not to the last second.
        String endTime = "23:59:00";

        switch (languageId) {
            case "th":
                displayDate = formattedDayOfMonth + "/" + formattedMonth + "/" + year;
                break;
            case "en":
            default:
                displayDate = year + "/" + formattedMonth + "/" + formattedDayOfMonth;
                break;
        }

        // Both ends are turned into epoch values and stored before the label changes, so the next
        // search uses the new day.
        updateDateTimeUnixEpochToReportFuelGraphEventFilter(TimeController.dateTimeToUnixEpochByLanguageId("default", String.format("%s %s", dateTimeDefault, startTime)), TimeController.dateTimeToUnixEpochByLanguageId("default", String.format("%s %s", dateTimeDefault, endTime)));
        tvDate.setText(displayDate);
    }

    /**
     * The group is checked before the vehicle, so only the first missing choice is reported. The
     * date is not checked, because setupDefaultDateTime has already filled it.
     */
    private void checkError() {

        String groupId = reportFuelGraphEventFilter.getGroupId();
        String blackBoxId = reportFuelGraphEventFilter.getBlackBoxId();

        boolean isError = false;

        if (groupId == null) {
            DialogController.displayErrorDialog(getContext(), "select_group", getString(R.string.please_select_group));
            isError = true;
        } else if (blackBoxId == null) {
            DialogController.displayErrorDialog(getContext(), "error_select_vehicle", getString(R.string.please_select_vehicle));
            isError = true;
        }

        if (!isError) {
            callService();
        }
    }

    private void callService() {

        try {
            Bundle params = new Bundle();
            // The analytics screen event is logged before the request is built, so it is logged
            // even if building the request fails.
            params.putString("Name", "FuelGraph_Report");
            mFirebaseAnalytics.logEvent("DTCMobile_Screen", params);

            // A new presenter is made for each search, holding the activity, this fragment and the
            // request.
            presenter = new ReportFuelGraphFilterPresenter(activity, this, getReportFuelGraphEventRequestToService());
            presenter.loadReportFuelGraphEvent();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private ReportFuelGraphEvent.ReportFuelGraphEventRequest getReportFuelGraphEventRequestToService() {

        String deviceId = SecurityController.getDeviceId(DtcMobileApplication.getAppContext());
        String blackBoxId = reportFuelGraphEventFilter.getBlackBoxId();
        // Keeps the first 16 characters of each formatted time. A shorter string throws
        // StringIndexOutOfBoundsException, which the catch in callService takes.
        String startDateTime = TimeController.unixEpochToDateTimeByLanguageId("default", reportFuelGraphEventFilter.getStartDateTimeUnixEpoch()).substring(0, 16);
        String endDateTime = TimeController.unixEpochToDateTimeByLanguageId("default", reportFuelGraphEventFilter.getEndDateTimeUnixEpoch()).substring(0, 16);

        return new ReportFuelGraphEvent.ReportFuelGraphEventRequest(deviceId, blackBoxId, startDateTime, endDateTime);
    }

    private void toSelectGroupActivity() {

        // Records this report's key and the current group id, stores the item in the activity, and
        // passes it wrapped under the "activity" extra.
        selectGroupItem = new SelectGroupItem("report_fuel_graph", reportFuelGraphEventFilter.getGroupId());

        activity.setSelectGroupItem(selectGroupItem);

        Intent intent = new Intent(getContext(), SelectGroupActivity.class);
        intent.putExtra("activity", Parcels.wrap(selectGroupItem));

        startActivityForResult(intent, 13);
    }

    private void toSelectVehicleActivity() {

        // The vehicle screen gets the current group id and the current blackBoxId, which may be
        // null.
        selectVehicleItem = new SelectVehicleItem("report_fuel_graph", reportFuelGraphEventFilter.getGroupId(), reportFuelGraphEventFilter.getBlackBoxId());

        activity.setSelectVehicleItem(selectVehicleItem);

        Intent intent = new Intent(getContext(), SelectSingleVehicleActivity.class);
        intent.putExtra("activity", Parcels.wrap(selectVehicleItem));

        // Uses the same request code 13 as the group screen; onActivityResult separates them by
        // result code.
        startActivityForResult(intent, 13);
    }
}
