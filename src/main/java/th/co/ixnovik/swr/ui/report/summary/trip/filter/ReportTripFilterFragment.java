/*
 * Builds a trip report filter from a group, one or more vehicles and a start and end date, then
 * requests the report. The filter and the selection items live on the hosting MainActivity. Every
 * change is written back through its setters, and the screen is redrawn from that shared filter by
 * setupView. Groups and vehicles are picked in separate activities started for a result with
 * request code 2, and the result code decides which handler runs. Search checks the filter, builds
 * a request from the device id, black box ids and date range, and hands it to a new presenter.
 */
package th.co.ixnovik.swr.ui.report.summary.trip.filter;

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

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.parceler.Parcels;

import th.co.ixnovik.swr.DtcMobileApplication;
import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.model.group.Group;
import th.co.ixnovik.swr.model.reporttripevent.ReportTripEvent;
import th.co.ixnovik.swr.model.select.SelectGroupItem;
import th.co.ixnovik.swr.model.select.SelectVehicleItem;
import th.co.ixnovik.swr.model.vehicle.Vehicle;
import th.co.ixnovik.swr.ui.main.MainActivity;
import th.co.ixnovik.swr.ui.select.group.SelectGroupActivity;
import th.co.ixnovik.swr.ui.select.vehicle.multiple.SelectMultipleVehicleActivity;
import th.co.ixnovik.swr.utils.DialogController;
import th.co.ixnovik.swr.utils.GlobalValue;
import th.co.ixnovik.swr.utils.SecurityController;
import th.co.ixnovik.swr.utils.TaskController;
import th.co.ixnovik.swr.utils.TimeController;

/**
 * One listener serves both date rows; conditionDate records which row opened the picker, so
 * onDateSet knows whether to set the start or the end.
 */
public class ReportTripFilterFragment extends Fragment implements DatePickerDialog.OnDateSetListener {
    public static ReportTripFilterFragment newInstance() {
        return new ReportTripFilterFragment();
    }

    /**
     * Set in onAttach by casting the host, so hosting this fragment in any other activity throws a
     * ClassCastException there.
     */
    private MainActivity activity;
    private TaskController taskController;
    private FirebaseAnalytics mFirebaseAnalytics;
    private ReportTripFilterPresenter presenter;

    private ConstraintLayout listGroup, listVehicle, listStartDate, listEndDate;
    private TextView tvGroup, tvVehicle, tvStartDate, tvEndDate;
    private Button btnSearch;

    /**
     * Created on the first open and re-initialized on later opens rather than rebuilt.
     */
    private DatePickerDialog datePickerDialog;
    /**
     * conditionDate is "start" or "end" while a picker is open; dateTimeDefault holds the last
     * picked date as year-month-day joined by dashes, used to compute the epoch.
     */
    private String languageId, conditionDate, dateTimeDefault;
    private ReportTripEvent.ReportTripEventFilter reportTripEventFilter;
    private SelectGroupItem selectGroupItem;
    private SelectVehicleItem selectVehicleItem;

    @Override
    public void onAttach
            (@NonNull Context context) {
        super.onAttach(context);
        activity = (MainActivity) getActivity();
    }

    @Override
    public void onCreate
            (@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView
            (@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_report_trip_filter, container,false);

        // Order matters: setupInstance attaches listeners to the views bound here, and setupView
        // reads the filter that setupInstance fetches from the activity.
        bindView(view);

        setupInstance();

        setupView();

        return view;
    }

    @Override
    public void onActivityCreated
            (@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onActivityResult
            (int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both picker activities are started with request code 2, so only the result code tells
        // them apart: 0 is a group, 4 is vehicles picked from the filter, 5 is vehicles picked
        // from the detail view. Activity.RESULT_CANCELED is also 0, so a result with code 0 is
        // only taken as a group when it carries one.
        if(requestCode == 2){
            switch (resultCode){
                case 0:
                    if(data != null && data.hasExtra("group")){
                        setupGroup(data);
                    }
                    // Redrawn in every branch, so a cancelled group picker simply refreshes the
                    // screen from the unchanged filter.
                    setupView();
                    break;
                case 4:
                    setupVehicleListFromFilter(data);
                    setupView();
                    break;
                case 5:
                    // A result from the detail view moves straight on to the detail fragment
                    // instead of staying on the filter.
                    setupVehicleListFromDetail(data);
                    setupView();
                    break;
            }
        }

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

    private void bindView
            (View view) {
        btnSearch = view.findViewById(R.id.btn_search);

        listGroup = view.findViewById(R.id.list_group);
        listVehicle = view.findViewById(R.id.list_vehicle);
        listStartDate = view.findViewById(R.id.list_start_date);
        listEndDate = view.findViewById(R.id.list_end_date);

        tvGroup = view.findViewById(R.id.tv_group);
        tvVehicle = view.findViewById(R.id.tv_vehicle);
        tvStartDate  = view.findViewById(R.id.tv_start_date);
        tvEndDate = view.findViewById(R.id.tv_end_date);

    }

    private void setupInstance
            () {
        taskController = new TaskController();
        // languageId picks the display format in updateStartDateTextView, updateEndDateTextView
        // and onDateSet.
        languageId = new TaskController().getLanguageIdFromUserTable();
        // The filter and both selection items are taken from the activity; every later change here
        // is pushed back with the matching activity setter.
        reportTripEventFilter = activity.getReportTripEventFilter();
        selectGroupItem = activity.getSelectGroupItem();
        selectVehicleItem = activity.getSelectVehicleItem();

        btnSearch.setOnClickListener(v -> checkError());

        listGroup.setOnClickListener(v -> toSelectGroupActivity());
        listVehicle.setOnClickListener(v -> toSelectMultipleVehicleActivity());
        listStartDate.setOnClickListener(v -> displayDatePickerDate("start"));
        listEndDate.setOnClickListener(v -> displayDatePickerDate("end"));

        // Used only in callService, to log the screen event before each report request.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this.getContext());
    }

    private void setupView
            () {
        // Runs when the view is created and again after each picker result, rebuilding toolbar,
        // row states, labels and default dates from the filter.
        updateToolbar();

        setupLayout();

        updateTextView();

        setupDefaultDateTime();
    }

    private void updateToolbar
            () {
        activity.setupTitleToolbar(getString(R.string.trip_report));
    }

    private void setupLayout
            () {
        // All dependent rows start disabled; updateTextView then enables the vehicle row only when
        // a group is set, and the date rows only when vehicles are set, forcing a group, vehicle,
        // date order.
        enableLayoutVehicle(false);
        enableLayoutStartDate(false);
        enableLayoutEndDate(false);

    }

    private void enableLayoutVehicle
            (boolean enable) {
        listVehicle.setEnabled(enable);
        listVehicle.setClickable(enable);
        // Alpha 0.9 when enabled and 0.3 when disabled makes an unavailable row look greyed out.
        listVehicle.setAlpha(enable ? 0.9f : 0.3f);

    }

    private void enableLayoutStartDate
            (boolean enable) {
        listStartDate.setEnabled(enable);
        listStartDate.setClickable(enable);
        listStartDate.setAlpha(enable ? 0.9f : 0.3f);

    }

    private void enableLayoutEndDate
            (boolean enable) {
        listEndDate.setEnabled(enable);
        listEndDate.setClickable(enable);
        listEndDate.setAlpha(enable ? 0.9f : 0.3f);
    }

    private void updateTextView
            () {
        checkGroup();

    }

    private void checkGroup
            () {
        String groupId = reportTripEventFilter.getGroupId();
        String groupName = reportTripEventFilter.getGroupName();

        // With no group id, the group label keeps its layout text and the vehicle and date rows
        // stay disabled.
        if(groupId != null){
            tvGroup.setText(groupName);

            enableLayoutVehicle(true);

            checkVehicle();
        }
    }

    private void checkVehicle
            () {
        String blackBoxIdForService = reportTripEventFilter.getBlackBoxIdForServiceRequest();
        String truckName = reportTripEventFilter.getTruckNameOnFilter();

        // Vehicles count as chosen when the black box id string is non-null; otherwise the label
        // shows the select prompt and the date rows stay disabled.
        if(blackBoxIdForService != null){
            tvVehicle.setText(truckName);

            enableLayoutStartDate(true);
            enableLayoutEndDate(true);
        } else {
            tvVehicle.setText(getResources().getString(R.string.select));
        }
    }

    private void setupDefaultDateTime
            () {
        long startDate = reportTripEventFilter.getStartDateTimeUnixEpoch();
        long endDate = reportTripEventFilter.getEndDateTimeUnixEpoch();

        // If either end is 0 it is treated as unset, and both ends are replaced with the start and
        // end of today (offset 0), then stored back on the activity.
        if(startDate == 0 || endDate == 0){
            startDate = TimeController.dateTimeToUnixEpochByLanguageId("default", TimeController.getDate(GlobalValue.CONDITION_TODAY_START, 0));
            endDate = TimeController.dateTimeToUnixEpochByLanguageId("default", TimeController.getDate(GlobalValue.CONDITION_TODAY_END, 0));

            updateDateTimeUnixEpochToReportTripEventFilter("start", startDate);
            updateDateTimeUnixEpochToReportTripEventFilter("end", endDate);
        }

        updateStartDateTextView();
        updateEndDateTextView();
    }

    private void updateDateTimeUnixEpochToReportTripEventFilter
            (String condition, long value) {
        // Any condition other than "start" or "end" changes nothing, but the filter is still
        // pushed to the activity.
        switch (condition){
            case "start":
                reportTripEventFilter.setStartDateTimeUnixEpoch(value);
                break;
            case "end":
                reportTripEventFilter.setEndDateTimeUnixEpoch(value);
                break;
        }

        activity.setReportTripEventFilter(reportTripEventFilter);
    }

    private void updateStartDateTextView
            () {
        long startDateTimeUnixEpoch = reportTripEventFilter.getStartDateTimeUnixEpoch();
        String startDateTime = TimeController.unixEpochToDateTimeByLanguageId(languageId, startDateTimeUnixEpoch);

        // Only the first ten characters of the formatted date-time are shown; a string shorter
        // than ten characters would throw StringIndexOutOfBoundsException.
        tvStartDate.setText(startDateTime.substring(0, 10));
    }

    private void updateEndDateTextView
            () {
        long endDateTimeUnixEpoch = reportTripEventFilter.getEndDateTimeUnixEpoch();
        String endDateTime = TimeController.unixEpochToDateTimeByLanguageId(languageId, endDateTimeUnixEpoch);

        tvEndDate.setText(endDateTime.substring(0, 10));
    }

    private void displayDatePickerDate
            (String condition) {
        conditionDate = condition;

        // The picker always opens on today's date, not on the date already in the filter.
        Calendar calendar = Calendar.getInstance();

        if (datePickerDialog == null) {
            datePickerDialog = DatePickerDialog.newInstance(this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        } else {
            datePickerDialog.initialize(this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        }

        // The dialog cannot be dismissed by tapping outside or pressing back; the user must pick
        // or use the dialog's own buttons.
        datePickerDialog.setCancelable(false);

        datePickerDialog.show(requireFragmentManager(), "report_trip");
    }

    @Override
    public void onDateSet
            (DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // The picker reports zero-based months, so monthOfYear 2 becomes 3 and is padded to "03";
        // a dayOfMonth of 5 is padded to "05".
        monthOfYear = monthOfYear + 1;

        String valueNumberMonth = monthOfYear < 10 ? "0" + monthOfYear : "" + monthOfYear;
        String valueNumberDay = dayOfMonth < 10 ? "0" + dayOfMonth : "" + dayOfMonth;

        // This dash form is what checkDateCondition parses into an epoch, independent of the
        // display language.
        dateTimeDefault = String.format("%s%s%s%s%s", year, "-", valueNumberMonth, "-", valueNumberDay);

        String dateShow;
        // dateShow is only for the label: "th" puts day first, every other language puts year
        // first, both separated by slashes.
        switch (languageId){
            case "th":
                dateShow = valueNumberDay + "/" + valueNumberMonth + "/" + year;
                break;
            case "en":
                dateShow = year + "/" + valueNumberMonth + "/" + valueNumberDay;
                break;
            default:
                dateShow = year + "/" + valueNumberMonth + "/" + valueNumberDay;
                break;
        }

        checkDateCondition(dateShow);
    }

    /**
     * The parameter shadows the field: this.dateTimeDefault (the dash form) is parsed to an epoch,
     * while the parameter (the display form) goes to the label.
     */
    private void checkDateCondition
            (String dateTimeDefault) {
        long value = 0;
        switch (conditionDate){
            case "start":
                // The start date is taken from midnight, so the whole first day is included.
                value = TimeController.dateTimeToUnixEpochByLanguageId("default", String.format("%s %s", this.dateTimeDefault, "00:00:00"));
                updateDateTimeUnixEpochToReportTripEventFilter(conditionDate, value);
                tvStartDate.setText(dateTimeDefault);
                break;
            case "end":
                // The end date runs to 23:59:00 on the picked day.
                value = TimeController.dateTimeToUnixEpochByLanguageId("default", String.format("%s %s", this.dateTimeDefault, "23:59:00"));
                updateDateTimeUnixEpochToReportTripEventFilter(conditionDate, value);
                tvEndDate.setText(dateTimeDefault);
                break;
        }
    }

    /*
     * Event
     * */

    private void checkError
            () {
        String groupId = reportTripEventFilter.getGroupId();
        String blackBoxIdForService = reportTripEventFilter.getBlackBoxIdForServiceRequest();
        long startDateTimeUnixEpoch = reportTripEventFilter.getStartDateTimeUnixEpoch();
        long endDateTimeUnixEpoch = reportTripEventFilter.getEndDateTimeUnixEpoch();
        // 3888000 is 45 × 86400, so the epochs are in seconds and the range may span at most 45
        // days, matching the error text.
        long value = endDateTimeUnixEpoch - startDateTimeUnixEpoch;
        // Stays 0 unless a check fails; the checks run as group, vehicle, range, so only the first
        // failing one shows a dialog.
        int condition = 0;

        if(groupId == null){
            condition = 1;
            /*
             * Display Error Dialog
             * */

            DialogController.displayErrorDialog(getContext(), "select_group", getString(R.string.please_select_group));
        } else if(blackBoxIdForService == null){
            condition = 1;
            /*
             * Display Error Dialog
             * */

            DialogController.displayErrorDialog(getContext(), "error_select_vehicle", getString(R.string.please_select_vehicle));
        } else if(value > 3888000L){
            condition = 1;
             /*
             * Display Error Dialog
             * */

            DialogController.displayErrorDialog(getContext(), "select_date_time", getString(R.string.start_time_end_time_cannot_be_over_45_days));
        }

        if(condition == 0){
            // Before the request, the activity's filter vehicle list is replaced by its detail
            // vehicle list.
            activity.setVehicleFromFilterList(activity.getVehicleFromDetailList());

            callService();
        }
    }

    private void callService
            () {
        // Any exception from analytics, request building or the presenter is caught and printed,
        // so a failing search shows nothing further to the user.
        try {
            Bundle bundle = new Bundle();
            bundle.putString("Name", "Trip_Report");
            mFirebaseAnalytics.logEvent("DTCMobile_Screen", bundle);

            // A new presenter is created for each search with the request built from the current
            // filter.
            presenter = new ReportTripFilterPresenter(activity, this, getReportTripEventRequestToService());
            presenter.loadReportTripEvent();
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    private ReportTripEvent.ReportTripEventRequest getReportTripEventRequestToService
            () {
        ReportTripEvent.ReportTripEventRequest request = null;

        String deviceId = SecurityController.getDeviceId(DtcMobileApplication.getAppContext());
        String blackBoxId = reportTripEventFilter.getBlackBoxIdForServiceRequest();
        // Both dates use the "default" format, and only their first sixteen characters are sent to
        // the service.
        String startDate = TimeController.unixEpochToDateTimeByLanguageId("default", reportTripEventFilter.getStartDateTimeUnixEpoch());
        String endDate = TimeController.unixEpochToDateTimeByLanguageId("default", reportTripEventFilter.getEndDateTimeUnixEpoch());

        request = new ReportTripEvent.ReportTripEventRequest(deviceId, blackBoxId, startDate.substring(0, 16), endDate.substring(0, 16));
        return request;
    }

    private void toSelectGroupActivity
            () {
        // The selection item is tagged "report_trip" with the current group id, stored on the
        // activity and sent parceled as the "activity" extra.
        selectGroupItem = new SelectGroupItem("report_trip", reportTripEventFilter.getGroupId());
        activity.setSelectGroupItem(selectGroupItem);

        Intent intent = new Intent(getContext(), SelectGroupActivity.class);
        intent.putExtra("activity", Parcels.wrap(selectGroupItem));
        startActivityForResult(intent, 2);
    }

    private void toSelectMultipleVehicleActivity
            () {
        selectVehicleItem = new SelectVehicleItem("filter", reportTripEventFilter.getGroupId(), reportTripEventFilter.getBlackBoxIdForServiceRequest());
        activity.setSelectVehicleItem(selectVehicleItem);

        Intent intent = new Intent(getContext(), SelectMultipleVehicleActivity.class);
        intent.putExtra("filter", Parcels.wrap(selectVehicleItem));

        String[] blackBoxIdList;
        // The stored ids are comma-separated; when their count differs from the activity's filter
        // vehicle list, that list is emptied, so the picker only receives a prior selection that
        // matches the filter.
        if(selectVehicleItem.getBlackBoxId() != null){
             blackBoxIdList = selectVehicleItem.getBlackBoxId().split(",");

             if(blackBoxIdList.length != activity.getVehicleFromFilterList().size()){
                 activity.setVehicleFromFilterList(new ArrayList<>());
             }
        }

        intent.putExtra("detail", Parcels.wrap(activity.getVehicleFromFilterList()));
        startActivityForResult(intent, 2);
    }

    private void setupGroup
            (Intent intent) {
        // The caller only passes a non-null intent that has a "group" extra; unwrapping stores the
        // chosen group on the activity before the filter copies it.
        if(intent != null){
            Group.GroupTable groupTable = Parcels.unwrap(intent.getParcelableExtra("group"));
            activity.setGroup(groupTable);

            updateGroupOnReportTripEventFilter();
        }

        // Changing group always drops the vehicle selection and empties the filter vehicle list,
        // so vehicles must be picked again for the new group.
        reportTripEventFilter.setBlackBoxIdForServiceRequest(null);
        reportTripEventFilter.setTruckNameOnFilter(null);

        activity.setReportTripEventFilter(reportTripEventFilter);
        activity.setVehicleFromFilterList(new ArrayList<>());
    }

    private void updateGroupOnReportTripEventFilter
            () {
        // The id comes from the group just stored on the activity, and the name is the activity's
        // name for it in the current language.
        reportTripEventFilter.setGroupId(activity.getGroup().getGroupId());
        reportTripEventFilter.setGroupName(activity.getGroupNameByLanguageId());
        reportTripEventFilter.setBlackBoxIdForServiceRequest(null);
        reportTripEventFilter.setTruckNameOnFilter(null);

        activity.setReportTripEventFilter(reportTripEventFilter);
        activity.updateGroupOnSelectVehicleItem("report_trip");
    }

    private void setupVehicleListFromFilter
            (Intent intent) {
        if(intent != null){
            List<Vehicle.VehicleTable> vehicleList = Parcels.unwrap(intent.getParcelableExtra("vehicle"));

            // A result from the filter sets both the detail and filter lists to the same returned
            // list.
            activity.setVehicleFromDetailList(vehicleList);
            activity.setVehicleFromFilterList(vehicleList);

            updateVehicleOnReportTripEventFilter();
        }

    }

    private void setupVehicleListFromDetail
            (Intent intent) {
        if(intent != null){
            List<Vehicle.VehicleTable> vehicleList = Parcels.unwrap(intent.getParcelableExtra("vehicle"));
            // Only the detail list changes here; the filter itself keeps its previous vehicles.
            activity.setVehicleFromDetailList(vehicleList);

            activity.toReportTripDetailFragment();
        }
    }

    private void updateVehicleOnReportTripEventFilter
            () {
        // If the chosen list is as long as the whole vehicle table, it is treated as all vehicles:
        // ids come from the truck table and the label reads all vehicles; otherwise ids, names and
        // record ids come from the chosen list.
        if(taskController.getAllItemFromVehicleTable().size() == activity.getVehicleFromFilterList().size()){
            reportTripEventFilter.setBlackBoxIdForServiceRequest(activity.getAllBlackBoxIdForServiceRequestFromTruckTable());
            reportTripEventFilter.setTruckNameOnFilter(getString(R.string.all_vehicle));
            reportTripEventFilter.setBlackBoxIdForRecord(activity.getBlackBoxIdForItemFromTruckTable());
        } else {
            reportTripEventFilter.setBlackBoxIdForServiceRequest(activity.getAllBlackBoxIdForServiceRequestFromTruckList());
            reportTripEventFilter.setTruckNameOnFilter(activity.getAllTruckNameFromTruckList());
            reportTripEventFilter.setBlackBoxIdForRecord(activity.getBlackBoxIdForRecordFromTruckList());
        }

        activity.setReportTripEventFilter(reportTripEventFilter);
    }
}
