/*
 * Fetches stop-event report rows from the server for one request, stores them in a local report
 * table and, if the request ends without a flagged error, moves the host activity on to the report
 * screens. Two entry points share one pipeline: loadReportStopEvent takes its context from a
 * fragment and opens the calendar screen, while loadReportStopEventFromContext uses a plain
 * Context, selects the report module and steps through the filter, calendar and detail screens. In
 * each observer, onNext reads the first result's response code, checkReportStop turns an empty
 * list into an error, and createItemToReportStopEventTable empties the table before writing one
 * row per item. The shared error flag, set by whenBug or whenError, is what blocks navigation in
 * onCompleted. The progress dialog opened before the call is dismissed on both the completed and
 * the error path.
 */
package th.co.ixnovik.swr.ui.report.status.stop.filter;

import android.app.ProgressDialog;
import android.content.Context;

import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.api.ApiService;
import th.co.ixnovik.swr.model.reportstopevent.ReportStopEvent.ReportStopEventRequest;
import th.co.ixnovik.swr.model.reportstopevent.ReportStopEvent.ReportStopEventResult;
import th.co.ixnovik.swr.model.reportstopevent.ReportStopEvent.ReportStopEventResult.ReportStopEventResultData;
import th.co.ixnovik.swr.model.reportstopevent.ReportStopEvent.ReportStopEventTable;
import th.co.ixnovik.swr.ui.main.MainActivity;
import th.co.ixnovik.swr.utils.DialogController;
import th.co.ixnovik.swr.utils.NetworkUtils;
import th.co.ixnovik.swr.utils.TaskController;
import th.co.ixnovik.swr.utils.TimeController;

/**
 * Holds state for one load at a time: the progress dialog and the error flag are instance fields
 * that the observer callbacks read and write after the load method has returned.
 */
public class ReportStopFilterPresenter {

    /**
     * Target of the navigation calls made in onCompleted when no error was flagged.
     */
    private MainActivity activity;
    /**
     * Set only by the fragment constructor; loadReportStopEvent takes its context and strings from
     * it.
     */
    private ReportStopFilterFragment fragment;
    /**
     * Set only by the Context constructor; loadReportStopEventFromContext uses it for the
     * connectivity check, the dialogs and its strings.
     */
    private Context fragmentContext;
    private ApiService apiService;
    private TaskController taskController;
    private DialogController dialogController;
    /**
     * Assigned only after the connectivity check passes, so it stays null if the device was
     * offline or no load was started; hideLoading checks for this.
     */
    private ProgressDialog progressDialog;
    /**
     * Set to true by whenBug and whenError; onCompleted reads it to decide whether to navigate. No
     * code in this class sets it back to false.
     */
    private boolean error;
    /**
     * Passed unchanged to the API call by both load methods.
     */
    private ReportStopEventRequest reportStopEventRequest;

    /**
     * Leaves fragmentContext null, so this instance must be loaded with loadReportStopEvent.
     */
    public ReportStopFilterPresenter(MainActivity activity, ReportStopFilterFragment fragment, ReportStopEventRequest reportStopEventRequest) {
        this.activity = activity;
        this.fragment = fragment;
        this.reportStopEventRequest = reportStopEventRequest;
        this.apiService = new ApiService();
        this.dialogController = new DialogController();
        this.taskController = new TaskController();
    }

    /**
     * Leaves fragment null, so this instance must be loaded with loadReportStopEventFromContext.
     */
    public ReportStopFilterPresenter(MainActivity activity, Context fragmentContext, ReportStopEventRequest reportStopEventRequest) {
        this.activity = activity;
        this.fragmentContext = fragmentContext;
        this.reportStopEventRequest = reportStopEventRequest;
        this.apiService = new ApiService();
        this.dialogController = new DialogController();
        this.taskController = new TaskController();
    }

    public void loadReportStopEvent() {
        try {
            // When offline, only an error dialog is shown: no request is sent, no loading dialog
            // opens and no navigation happens.
            if (!NetworkUtils.isConnected(fragment.getContext())) {
                DialogController.dialogNormal(fragment.getContext(), fragment.getString(R.string.error), fragment.getString(R.string.please_check_your_connection));
            } else {
                progressDialog = DialogController.displayLoading(fragment.getContext(), fragment.getString(R.string.progress_loading));
                // subscribeOn runs the request on a new thread and observeOn delivers every
                // callback on the Android main thread, so the dialogs, database writes and
                // navigation below all run on the main thread.
                Observable<List<ReportStopEventResult>> observable = apiService.getApi()
                        .getReportStopEvent(reportStopEventRequest)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread());
                observable.subscribe(new Observer<List<ReportStopEventResult>>() {
                    @Override
                    public void onNext(List<ReportStopEventResult> reportStopEventResultList) {
                        // Only the first result in the list is examined; its response code decides
                        // how the data is handled and its message feeds the error dialog.
                        String response = reportStopEventResultList.get(0).getResponse();
                        String message = reportStopEventResultList.get(0).getMsg();

                        // Any response other than "ok" or "error" matches no case, so nothing is
                        // stored, error stays false and onCompleted still navigates. A null
                        // response makes the String switch throw a NullPointerException.
                        switch (response) {
                            case "ok": {
                                checkReportStop(fragment.getContext(), reportStopEventResultList.get(0).getReportStopEventResultDataList());
                                break;
                            }
                            case "error": {
                                whenError(fragment.getContext(), response, message);
                                break;
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // In RxJava onCompleted is not called after onError, so whenBug must
                        // dismiss the loading dialog itself.
                        whenBug(fragment.getContext(), e);
                    }

                    @Override
                    public void onCompleted() {
                        // Dismissing first means the dialog closes whether or not navigation
                        // follows; a server "error" response reaches this point with error already
                        // set, so it only closes the dialog.
                        hideLoading();
                        if (!error) {
                            activity.toReportStopCalendarFragment();
                        }
                    }
                });

            }
        } catch (Exception e) {
            // Catches only exceptions thrown while setting up the request; the callbacks run later
            // and are outside this try block.
            e.printStackTrace();
        }
    }

    /**
     * Same request and response handling as loadReportStopEvent, but uses fragmentContext and ends
     * with a different navigation sequence.
     */
    public void loadReportStopEventFromContext() {

        try {
            if (!NetworkUtils.isConnected(fragmentContext)) {
                DialogController.dialogNormal(fragmentContext, fragmentContext.getString(R.string.error), fragmentContext.getString(R.string.please_check_your_connection));
            } else {
                progressDialog = DialogController.displayLoading(fragmentContext, fragmentContext.getString(R.string.progress_loading));
                Observable<List<ReportStopEventResult>> observable = apiService.getApi()
                        .getReportStopEvent(reportStopEventRequest)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread());
                observable.subscribe(new Observer<List<ReportStopEventResult>>() {
                    @Override
                    public void onNext(List<ReportStopEventResult> reportStopEventResultList) {
                        String response = reportStopEventResultList.get(0).getResponse();
                        String message = reportStopEventResultList.get(0).getMsg();

                        switch (response) {
                            case "ok": {
                                checkReportStop(fragmentContext, reportStopEventResultList.get(0).getReportStopEventResultDataList());
                                break;
                            }
                            case "error": {
                                whenError(fragmentContext, response, message);
                                break;
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        whenBug(fragmentContext, e);
                    }

                    @Override
                    public void onCompleted() {
                        hideLoading();
                        if (!error) {
                            // The report module is selected before any report screen is opened,
                            // and the three screens are then opened in the order filter, calendar,
                            // detail.
                            activity.FindModule(fragmentContext.getString(R.string.report));
                            activity.toReportStopFilterFragment();
                            activity.toReportStopCalendarFragment();
                            activity.toReportStopDetailFragment();
                        }
                    }
                });

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * An empty list goes to whenError with the code "no_data_available", so error is set and
     * onCompleted does not navigate. A null list throws inside the try and is only printed,
     * leaving error false, so navigation still happens.
     */
    private void checkReportStop(Context context, List<ReportStopEventResultData> reportStopEventResultDataList) {
        try {
            if (reportStopEventResultDataList.isEmpty()) {
                whenError(context, "no_data_available", context.getString(R.string.no_data_available));
            } else { // load data
                // Stored rows are not returned; the next screens are expected to read them from
                // the local table through TaskController.
                createItemToReportStopEventTable(reportStopEventResultDataList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void createItemToReportStopEventTable(List<ReportStopEventResultData> reportStopEventResultDataList) {
        try {
            List<ReportStopEventTable> reportStopEventTableList;
            // The whole table is read so that its current rows can be handed to the delete call;
            // the table is fully replaced each time, never merged.
            reportStopEventTableList = taskController.getAllItemFromReportStopEventTable();
            boolean reportStopEventDeleteDatabaseResult = taskController.deleteAllItemOnReportStopEventTable(reportStopEventTableList);
            // If the delete reports failure, nothing is written and the old rows stay. The error
            // flag is not set in that case, so onCompleted still navigates.
            if (reportStopEventDeleteDatabaseResult) {
                for (ReportStopEventResultData item : reportStopEventResultDataList) {
                    ReportStopEventTable reportStopEventTable;
                    // Both times are parsed once with the "default" language id, and the resulting
                    // epoch values are reused for the Thai and English strings and for the stored
                    // epoch fields.
                    long START_DATE_TIME_DEFAULT_UNIX_EPOCH = TimeController.dateTimeToUnixEpochByLanguageId("default", item.getStart_time());
                    long END_DATE_TIME_DEFAULT_UNIX_EPOCH = TimeController.dateTimeToUnixEpochByLanguageId("default", item.getEnd_time());

                    reportStopEventTable = new ReportStopEventTable();
                    reportStopEventTable.setEventId(String.valueOf(item.getId()));
                    reportStopEventTable.setBlackBoxId(item.getBlackbox_id());
                    reportStopEventTable.setUserId(item.getUser_id());
                    reportStopEventTable.setStatusId(item.getStatus());
                    reportStopEventTable.setValue(item.getValue());
                    reportStopEventTable.setStartDateTimeFormatDefault(item.getStart_time());
                    reportStopEventTable.setStartDateTimeFormatThai(TimeController.unixEpochToDateTimeByLanguageId("th", START_DATE_TIME_DEFAULT_UNIX_EPOCH));
                    reportStopEventTable.setStartDateTimeFormatEnglish(TimeController.unixEpochToDateTimeByLanguageId("en", START_DATE_TIME_DEFAULT_UNIX_EPOCH));
                    // Assumes the server time string is laid out as "yyyy-MM-dd HH:mm:ss":
                    // characters 0 to 9 give the date part and 11 to 18 the time part. A string
                    // shorter than 19 characters throws StringIndexOutOfBoundsException, which
                    // ends the loop through the outer catch and keeps only the rows already
                    // written.
                    reportStopEventTable.setStartDate(item.getStart_time().substring(0, 10));
                    reportStopEventTable.setStartTime(item.getStart_time().substring(11, 19));
                    reportStopEventTable.setStartDateTimeUnixEpoch(START_DATE_TIME_DEFAULT_UNIX_EPOCH);
                    reportStopEventTable.setEndDateTimeFormatDefault(item.getEnd_time());
                    reportStopEventTable.setEndDateTimeFormatThai(TimeController.unixEpochToDateTimeByLanguageId("th", END_DATE_TIME_DEFAULT_UNIX_EPOCH));
                    reportStopEventTable.setEndDateTimeFormatEnglish(TimeController.unixEpochToDateTimeByLanguageId("en", END_DATE_TIME_DEFAULT_UNIX_EPOCH));
                    // Uses the same fixed positions as the start time, so the end time must follow
                    // the same layout.
                    reportStopEventTable.setEndDate(item.getEnd_time().substring(0, 10));
                    reportStopEventTable.setEndTime(item.getEnd_time().substring(11, 19));
                    reportStopEventTable.setEndDateTimeUnixEpoch(END_DATE_TIME_DEFAULT_UNIX_EPOCH);
                    reportStopEventTable.setTimeValue(item.getTime_value());
                    reportStopEventTable.setTextValue(item.getTextvalue());
                    reportStopEventTable.setStartLatitude(item.getStart_lat());
                    reportStopEventTable.setStartLongitude(item.getStart_lon());
                    reportStopEventTable.setEndLatitude(item.getEnd_lat());
                    reportStopEventTable.setEndLongitude(item.getEnd_lon());
                    reportStopEventTable.setMaxSpeed(item.getSpeedmax());
                    reportStopEventTable.setAverageSpeed(item.getSpeedavr());
                    reportStopEventTable.setOdoMaxSpeed(item.getOdospeedmax());
                    reportStopEventTable.setOdoAverageSpeed(item.getOdospeedavr());
                    reportStopEventTable.setStartDistance(item.getStart_distance());
                    reportStopEventTable.setEndDistance(item.getEnd_distance());
                    reportStopEventTable.setDriverIn(item.getDriver_in());
                    reportStopEventTable.setDriverOut(item.getDriver_out());
                    reportStopEventTable.setAdminId(item.getAdmin_id());
                    reportStopEventTable.setNewStartDateTime(item.getNew_starttime());
                    reportStopEventTable.setNewEndDateTime(item.getNew_endtime());
                    reportStopEventTable.setStatusNameThai(item.getStatus_name_th());
                    reportStopEventTable.setStatusNameEnglish(item.getStatus_name_en());
                    reportStopEventTable.setStatusColor(item.getStatus_color());
                    reportStopEventTable.setVehicleId(item.getTruck_id());
                    reportStopEventTable.setVehicleName(item.getTruck_name());
                    reportStopEventTable.setVehicleLicense(item.getTruck_license());
                    reportStopEventTable.setVehicleTypeId(item.getTrucktype_id());
                    reportStopEventTable.setVehicleTypeName(item.getTrucktype_name());
                    reportStopEventTable.setVehicleBrand(item.getTruck_brand());
                    reportStopEventTable.setVehicleModel(item.getTruck_model());
                    reportStopEventTable.setFuelConsumption(item.getFuel_consumption());
                    reportStopEventTable.setSubDistrictNameThai(item.getTam_tname());
                    reportStopEventTable.setSubDistrictNameEnglish(item.getTam_ename());
                    reportStopEventTable.setDistrictNameThai(item.getAmp_tname());
                    reportStopEventTable.setDistrictNameEnglish(item.getAmp_ename());
                    reportStopEventTable.setProvinceNameThai(item.getProv_tname());
                    reportStopEventTable.setProvinceNameEnglish(item.getProv_ename());
                    reportStopEventTable.setPostcode(item.getPostcode());
                    reportStopEventTable.setParking(item.getParking());
                    reportStopEventTable.setDistanceIn(item.getDistance_in());
                    reportStopEventTable.setDistanceOut(item.getDistance_out());
                    reportStopEventTable.setDistanceSummary(item.getSum_distance());
                    reportStopEventTable.setStartSubDistrictNameThai(item.getStam_tname());
                    reportStopEventTable.setStartSubDistrictNameEnglish(item.getStam_ename());
                    reportStopEventTable.setStartDistrictNameThai(item.getSamp_tname());
                    reportStopEventTable.setStartDistrictNameEnglish(item.getSamp_ename());
                    reportStopEventTable.setStartProvinceNameThai(item.getSprov_tname());
                    reportStopEventTable.setStartProvinceNameEnglish(item.getSprov_ename());
                    reportStopEventTable.setEndSubDistrictNameThai(item.getEtam_tname());
                    reportStopEventTable.setEndSubDistrictNameEnglish(item.getEtam_ename());
                    reportStopEventTable.setEndDistrictNameThai(item.getEamp_tname());
                    reportStopEventTable.setEndDistrictNameEnglish(item.getEamp_ename());
                    reportStopEventTable.setEndProvinceNameThai(item.getEprov_tname());
                    reportStopEventTable.setEndProvinceNameEnglish(item.getEprov_ename());
                    reportStopEventTable.setAnalog1Max(item.getAnalog_1max());
                    reportStopEventTable.setAnalog1Min(item.getAnalog_1min());
                    reportStopEventTable.setAnalog1Average(item.getAnalog_1avg());
                    reportStopEventTable.setAnalog2Max(item.getAnalog_2max());
                    reportStopEventTable.setAnalog2Min(item.getAnalog_2min());
                    reportStopEventTable.setAnalog2Average(item.getAnalog_2avg());
                    reportStopEventTable.setEcuFuelCollect(item.getEcu_fule_collect());
                    reportStopEventTable.setEcuFuelLiterMinute(item.getEcu_fule_litper_minuite());
                    reportStopEventTable.setEcuFuelConsumption(item.getEcu_fule_consumption());
                    reportStopEventTable.setFlagInsert(item.getFlag_insert());
                    reportStopEventTable.setDriverId(item.getDriver_id());
                    reportStopEventTable.setUseEcu(item.getUse_ecu());
                    reportStopEventTable.setVehicleDistance(item.getTruck_distance());
                    reportStopEventTable.setStationName(item.getStation_name());
                    reportStopEventTable.setTotalTime(item.getTotal_time());
                    reportStopEventTable.setMileage(item.getC_distance());
                    reportStopEventTable.setDriver_in_tname(item.getDriver_in_tname());
                    reportStopEventTable.setDriver_in_ename(item.getDriver_in_ename());
                    // Each row is written as soon as it is built, so a failure on a later item
                    // does not undo the rows written before it.
                    taskController.createOrUpdateItemToReportStopEventTable(reportStopEventTable);

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Handles transport or processing failures reported through onError. It sets the flag, closes
     * the loading dialog and leaves the choice of error message to DialogController.checkOnError.
     */
    private void whenBug(Context context, Throwable e) {
        error = true;
        hideLoading();
        DialogController.checkOnError(context, e);
    }

    /**
     * Used for server "error" responses and for empty data. It does not dismiss the loading
     * dialog, because for these cases onCompleted still runs and closes it.
     */
    private void whenError(Context context, String response, String message) {
        error = true;
        DialogController.displayErrorDialog(context, response, message);
    }

    /**
     * Safe to call when no load has started, because the dialog field is null until the
     * connectivity check passes.
     */
    private void hideLoading() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }


}
