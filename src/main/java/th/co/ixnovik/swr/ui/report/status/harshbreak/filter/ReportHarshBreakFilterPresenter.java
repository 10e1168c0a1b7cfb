/*
 * Fetches harsh-brake event reports from the API for a given request, stores each returned event
 * as a row in a local table, and then moves the main activity on to the report screens. A load
 * method checks connectivity, shows a loading dialog, and runs the request on a new thread with
 * callbacks on the Android main thread. onNext checks the first result's response code and hands
 * the data list to checkReportHarshBreak, which clears the local table and refills it. onCompleted
 * then navigates only if no error was flagged. The error flag and progress dialog are shared by
 * both load paths and the helper methods.
 */
package th.co.ixnovik.swr.ui.report.status.harshbreak.filter;

import android.app.ProgressDialog;
import android.content.Context;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.api.ApiService;
import th.co.ixnovik.swr.model.reportharshbreakevent.ReportHarshBreakEvent;
import th.co.ixnovik.swr.ui.main.MainActivity;
import th.co.ixnovik.swr.utils.DialogController;
import th.co.ixnovik.swr.utils.NetworkUtils;
import th.co.ixnovik.swr.utils.TaskController;
import th.co.ixnovik.swr.utils.TimeController;

/**
 * Each constructor sets only one of fragment and fragmentContext, so the load method used must
 * match the constructor: loadReportHarshBreakEvent reads fragment, and
 * loadReportHarshBreakEventFromContext reads fragmentContext.
 */
public class ReportHarshBreakFilterPresenter {

    /**
     * Set only by the second constructor and used only by loadReportHarshBreakEventFromContext; it
     * stays null when the fragment constructor is used.
     */
    private Context fragmentContext;
    /**
     * Receives every navigation call once a load completes without error.
     */
    private MainActivity activity;
    private ApiService apiService;
    /**
     * Set only by the first constructor; loadReportHarshBreakEvent gets its context and strings
     * through it.
     */
    private ReportHarshBreakFilterFragment fragment;
    private DialogController dialogController;
    /**
     * Stays null until a load passes the connectivity check, which is why hideLoading checks for
     * null before dismissing.
     */
    private ProgressDialog progressDialog;
    /**
     * Set to true by whenBug and whenError and read in onCompleted to skip navigation. Nothing in
     * this class sets it back to false, so once it is set, later loads on the same instance also
     * skip navigation.
     */
    private boolean error;
    private TaskController taskController;
    /**
     * The request body sent unchanged on every load, whichever constructor supplied it.
     */
    private ReportHarshBreakEvent.ReportHarshBreakEventRequest reportHarshBreakEventRequest;

    public ReportHarshBreakFilterPresenter(MainActivity activity, ReportHarshBreakFilterFragment fragment, ReportHarshBreakEvent.ReportHarshBreakEventRequest reportHarshBreakEventRequest) {
        this.activity = activity;
        this.fragment = fragment;
        this.reportHarshBreakEventRequest = reportHarshBreakEventRequest;
        this.apiService = new ApiService();
        this.dialogController = new DialogController();
        this.taskController = new TaskController();
    }

    public ReportHarshBreakFilterPresenter(MainActivity activity, Context fragmentContext, ReportHarshBreakEvent.ReportHarshBreakEventRequest reportHarshBreakEventRequest) {
        this.activity = activity;
        this.fragmentContext = fragmentContext;
        this.reportHarshBreakEventRequest = reportHarshBreakEventRequest;
        this.apiService = new ApiService();
        this.dialogController = new DialogController();
        this.taskController = new TaskController();
    }

    /**
     * Used with the fragment constructor. When offline it shows an error dialog and sends nothing.
     * Otherwise the request runs on a new thread and the callbacks run on the main thread, so
     * dialogs and table writes happen there.
     */
    public void loadReportHarshBreakEvent() {
        try {
            if (!NetworkUtils.isConnected(fragment.getContext())) {
                DialogController.dialogNormal(fragment.getContext(), fragment.getString(R.string.error), fragment.getString(R.string.please_check_your_connection));
            } else {
                // The dialog is kept in the field so that onCompleted, or whenBug on failure, can
                // dismiss it later.
                progressDialog = DialogController.displayLoading(fragment.getContext(), fragment.getString(R.string.progress_loading));
                apiService.getApi().getReportHarshBreakEvent(reportHarshBreakEventRequest).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<ReportHarshBreakEvent.ReportHarshBreakEventResult>>() {
                    // RxJava calls this after onNext and only if no error was signalled, so any
                    // error flag raised while handling the data is already set here. The dialog is
                    // hidden first, and navigation happens only if neither the response nor the
                    // data check failed.
                    @Override
                    public void onCompleted() {
                        hideLoading();
                        if (!error) {
                            activity.toReportHarshBreakCalendarFragment();
                        }
                    }

                    // On a stream failure onCompleted is not called, so whenBug must hide the
                    // loading dialog itself.
                    @Override
                    public void onError(Throwable e) {
                        whenBug(fragment.getContext(), e);
                    }

                    // Only the first element of the result list is read for the response code,
                    // message and data. A response of "error" shows the server message and sets
                    // the flag. "ok" stores the data. Any other value does nothing, so onCompleted
                    // still navigates.
                    @Override
                    public void onNext(List<ReportHarshBreakEvent.ReportHarshBreakEventResult> reportHarshBreakEventResult) {
                        String response = reportHarshBreakEventResult.get(0).getResponse();
                        String msg = reportHarshBreakEventResult.get(0).getMsg();
                        switch (response) {
                            case "error":
                                whenError(fragment.getContext(), response, msg);
                                break;
                            case "ok":
                                checkReportHarshBreak(fragment.getContext(), reportHarshBreakEventResult.get(0).getReportHarshBreakEventResultDataList());
                                break;
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Used with the context constructor. It follows the same check, request and callback order as
     * loadReportHarshBreakEvent, with fragmentContext supplying the context and strings.
     */
    public void loadReportHarshBreakEventFromContext() {
        try {
            if (!NetworkUtils.isConnected(fragmentContext)) {
                DialogController.dialogNormal(fragmentContext, fragmentContext.getString(R.string.error), fragmentContext.getString(R.string.please_check_your_connection));
            } else {
                progressDialog = DialogController.displayLoading(fragmentContext, fragmentContext.getString(R.string.progress_loading));
                apiService.getApi().getReportHarshBreakEvent(reportHarshBreakEventRequest).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<ReportHarshBreakEvent.ReportHarshBreakEventResult>>() {
                    // On success it selects the module named by the report string, then opens the
                    // filter, calendar and detail screens in that order.
                    @Override
                    public void onCompleted() {
                        hideLoading();
                        if (!error) {
                            activity.FindModule(fragmentContext.getString(R.string.report));
                            activity.toReportHarshBreakFilterFragment();
                            activity.toReportHarshBreakCalendarFragment();
                            activity.toReportHarshBreakDetailFragment();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        whenBug(fragmentContext, e);
                    }

                    @Override
                    public void onNext(List<ReportHarshBreakEvent.ReportHarshBreakEventResult> reportHarshBreakEventResult) {
                        String response = reportHarshBreakEventResult.get(0).getResponse();
                        String msg = reportHarshBreakEventResult.get(0).getMsg();
                        switch (response) {
                            case "error":
                                whenError(fragmentContext, response, msg);
                                break;
                            case "ok":
                                checkReportHarshBreak(fragmentContext, reportHarshBreakEventResult.get(0).getReportHarshBreakEventResultDataList());
                                break;
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An empty list counts as an error: it raises the "no_data_available" dialog and sets the
     * flag, so onCompleted does not navigate and the table is left as it was. A non-empty list
     * replaces the stored rows.
     */
    private void checkReportHarshBreak(Context context, List<ReportHarshBreakEvent.ReportHarshBreakEventResult.ReportHarshBreakEventResultData> reportHarshBreakEventResultDataList) {
        try {
            if (reportHarshBreakEventResultDataList.isEmpty()) {
                whenError(context, "no_data_available", context.getString(R.string.no_data_available));
            } else {
                createItemToReportHarshBreakEventTable(reportHarshBreakEventResultDataList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The table is refilled only if deleting all current rows reports success. If the delete
     * returns false, nothing new is stored but the error flag stays clear, so navigation still
     * happens.
     */
    private void createItemToReportHarshBreakEventTable(List<ReportHarshBreakEvent.ReportHarshBreakEventResult.ReportHarshBreakEventResultData> reportHarshBreakEventResultDataList) {
        try {
            if (taskController.deleteAllItemOnReportHarshBreakEventTable(taskController.getAllItemFromReportHarshBreakEventTable())) {
                // Each result becomes one table row. If any row throws, for example a time string
                // too short to cut, the catch below ends the loop. Rows already written stay, and
                // the rest are skipped without setting the error flag.
                for (ReportHarshBreakEvent.ReportHarshBreakEventResult.ReportHarshBreakEventResultData reportHarshBreakEventResultData : reportHarshBreakEventResultDataList) {
                    // The start and end times are each parsed to a Unix epoch once per row. That
                    // value is then reused for the stored epoch and for both the Thai and English
                    // display strings.
                    long startDateTimeUnixEpoch = TimeController.dateTimeToUnixEpochByLanguageId("default", reportHarshBreakEventResultData.getStart_time());
                    long endDateTimeUnixEpoch = TimeController.dateTimeToUnixEpochByLanguageId("default", reportHarshBreakEventResultData.getEnd_time());
                    ReportHarshBreakEvent.ReportHarshBreakEventTable reportHarshBreakEventTable = new ReportHarshBreakEvent.ReportHarshBreakEventTable();
                    // The numeric id is kept as its string form, so an id of 42 is stored as "42".
                    reportHarshBreakEventTable.setEventId(String.valueOf(reportHarshBreakEventResultData.getId()));
                    reportHarshBreakEventTable.setBlackBoxId(reportHarshBreakEventResultData.getBlackbox_id());
                    reportHarshBreakEventTable.setUserId(reportHarshBreakEventResultData.getUser_id());
                    reportHarshBreakEventTable.setStatusId(reportHarshBreakEventResultData.getStatus());
                    reportHarshBreakEventTable.setValue(reportHarshBreakEventResultData.getValue());
                    // The raw server string is stored as-is alongside the derived Thai and English
                    // formats.
                    reportHarshBreakEventTable.setStartDateTimeFormatDefault(reportHarshBreakEventResultData.getStart_time());
                    reportHarshBreakEventTable.setStartDateTimeFormatThai(TimeController.unixEpochToDateTimeByLanguageId("th", startDateTimeUnixEpoch));
                    reportHarshBreakEventTable.setStartDateTimeFormatEnglish(TimeController.unixEpochToDateTimeByLanguageId("en", startDateTimeUnixEpoch));
                    // This assumes the time string has the layout "YYYY-MM-DD hh:mm:ss".
                    // Characters 0–9 give the date part "YYYY-MM-DD", and characters 11–18 give
                    // "hh:mm:ss", skipping the separator at index 10. A string shorter than 19
                    // characters throws here.
                    reportHarshBreakEventTable.setStartDate(reportHarshBreakEventResultData.getStart_time().substring(0, 10));
                    reportHarshBreakEventTable.setStartTime(reportHarshBreakEventResultData.getStart_time().substring(11, 19));
                    reportHarshBreakEventTable.setStartDateTimeUnixEpoch(startDateTimeUnixEpoch);
                    reportHarshBreakEventTable.setEndDateTimeFormatDefault(reportHarshBreakEventResultData.getEnd_time());
                    reportHarshBreakEventTable.setEndDateTimeFormatThai(TimeController.unixEpochToDateTimeByLanguageId("th", endDateTimeUnixEpoch));
                    reportHarshBreakEventTable.setEndDateTimeFormatEnglish(TimeController.unixEpochToDateTimeByLanguageId("en", endDateTimeUnixEpoch));
                    // The end time is split with the same fixed offsets as the start time, so it
                    // must have the same 19-character layout.
                    reportHarshBreakEventTable.setEndDate(reportHarshBreakEventResultData.getEnd_time().substring(0, 10));
                    reportHarshBreakEventTable.setEndTime(reportHarshBreakEventResultData.getEnd_time().substring(11, 19));
                    reportHarshBreakEventTable.setEndDateTimeUnixEpoch(endDateTimeUnixEpoch);
                    reportHarshBreakEventTable.setTimeValue(reportHarshBreakEventResultData.getTime_value());
                    reportHarshBreakEventTable.setTextValue(reportHarshBreakEventResultData.getTextvalue());
                    reportHarshBreakEventTable.setStartLatitude(reportHarshBreakEventResultData.getStart_lat());
                    reportHarshBreakEventTable.setStartLongitude(reportHarshBreakEventResultData.getStart_lon());
                    reportHarshBreakEventTable.setEndLatitude(reportHarshBreakEventResultData.getEnd_lat());
                    reportHarshBreakEventTable.setEndLongitude(reportHarshBreakEventResultData.getEnd_lon());
                    reportHarshBreakEventTable.setMaxSpeed(reportHarshBreakEventResultData.getSpeedmax());
                    reportHarshBreakEventTable.setAverageSpeed(reportHarshBreakEventResultData.getSpeedavr());
                    reportHarshBreakEventTable.setOdoMaxSpeed(reportHarshBreakEventResultData.getOdospeedmax());
                    reportHarshBreakEventTable.setOdoAverageSpeed(reportHarshBreakEventResultData.getOdospeedavr());
                    reportHarshBreakEventTable.setStartDistance(reportHarshBreakEventResultData.getStart_distance());
                    reportHarshBreakEventTable.setEndDistance(reportHarshBreakEventResultData.getEnd_distance());
                    reportHarshBreakEventTable.setDriverIn(reportHarshBreakEventResultData.getDriver_in());
                    reportHarshBreakEventTable.setDriverOut(reportHarshBreakEventResultData.getDriver_out());
                    reportHarshBreakEventTable.setAdminId(reportHarshBreakEventResultData.getAdmin_id());
                    // These two values are copied through without parsing, unlike start_time and
                    // end_time.
                    reportHarshBreakEventTable.setNewStartDateTime(reportHarshBreakEventResultData.getNew_starttime());
                    reportHarshBreakEventTable.setNewEndDateTime(reportHarshBreakEventResultData.getNew_endtime());
                    reportHarshBreakEventTable.setStatusNameThai(reportHarshBreakEventResultData.getStatus_name_th());
                    reportHarshBreakEventTable.setStatusNameEnglish(reportHarshBreakEventResultData.getStatus_name_en());
                    reportHarshBreakEventTable.setStatusColor(reportHarshBreakEventResultData.getStatus_color());
                    reportHarshBreakEventTable.setVehicleId(reportHarshBreakEventResultData.getTruck_id());
                    reportHarshBreakEventTable.setVehicleName(reportHarshBreakEventResultData.getTruck_name());
                    reportHarshBreakEventTable.setVehicleLicense(reportHarshBreakEventResultData.getTruck_license());
                    reportHarshBreakEventTable.setVehicleTypeId(reportHarshBreakEventResultData.getTrucktype_id());
                    reportHarshBreakEventTable.setVehicleTypeName(reportHarshBreakEventResultData.getTrucktype_name());
                    reportHarshBreakEventTable.setVehicleBrand(reportHarshBreakEventResultData.getTruck_brand());
                    reportHarshBreakEventTable.setVehicleModel(reportHarshBreakEventResultData.getTruck_model());
                    reportHarshBreakEventTable.setFuelConsumption(reportHarshBreakEventResultData.getFuel_consumption());
                    // The location names are stored in three groups: those without a prefix, the
                    // start ones from fields prefixed with s, and the end ones from fields
                    // prefixed with e. Each group has Thai and English variants.
                    reportHarshBreakEventTable.setSubDistrictNameThai(reportHarshBreakEventResultData.getTam_tname());
                    reportHarshBreakEventTable.setSubDistrictNameEnglish(reportHarshBreakEventResultData.getTam_ename());
                    reportHarshBreakEventTable.setDistrictNameThai(reportHarshBreakEventResultData.getAmp_tname());
                    reportHarshBreakEventTable.setDistrictNameEnglish(reportHarshBreakEventResultData.getAmp_ename());
                    reportHarshBreakEventTable.setProvinceNameThai(reportHarshBreakEventResultData.getProv_tname());
                    reportHarshBreakEventTable.setProvinceNameEnglish(reportHarshBreakEventResultData.getProv_ename());
                    reportHarshBreakEventTable.setPostcode(reportHarshBreakEventResultData.getPostcode());
                    reportHarshBreakEventTable.setParking(reportHarshBreakEventResultData.getParking());
                    reportHarshBreakEventTable.setDistanceIn(reportHarshBreakEventResultData.getDistance_in());
                    reportHarshBreakEventTable.setDistanceOut(reportHarshBreakEventResultData.getDistance_out());
                    reportHarshBreakEventTable.setDistanceSummary(reportHarshBreakEventResultData.getSum_distance());
                    reportHarshBreakEventTable.setStartSubDistrictNameThai(reportHarshBreakEventResultData.getStam_tname());
                    reportHarshBreakEventTable.setStartSubDistrictNameEnglish(reportHarshBreakEventResultData.getStam_ename());
                    reportHarshBreakEventTable.setStartDistrictNameThai(reportHarshBreakEventResultData.getSamp_tname());
                    reportHarshBreakEventTable.setStartDistrictNameEnglish(reportHarshBreakEventResultData.getSamp_ename());
                    reportHarshBreakEventTable.setStartProvinceNameThai(reportHarshBreakEventResultData.getSprov_tname());
                    reportHarshBreakEventTable.setStartProvinceNameEnglish(reportHarshBreakEventResultData.getSprov_ename());
                    reportHarshBreakEventTable.setEndSubDistrictNameThai(reportHarshBreakEventResultData.getEtam_tname());
                    reportHarshBreakEventTable.setEndSubDistrictNameEnglish(reportHarshBreakEventResultData.getEtam_ename());
                    reportHarshBreakEventTable.setEndDistrictNameThai(reportHarshBreakEventResultData.getEamp_tname());
                    reportHarshBreakEventTable.setEndDistrictNameEnglish(reportHarshBreakEventResultData.getEamp_ename());
                    reportHarshBreakEventTable.setEndProvinceNameThai(reportHarshBreakEventResultData.getEprov_tname());
                    reportHarshBreakEventTable.setEndProvinceNameEnglish(reportHarshBreakEventResultData.getEprov_ename());
                    reportHarshBreakEventTable.setAnalog1Max(reportHarshBreakEventResultData.getAnalog_1max());
                    reportHarshBreakEventTable.setAnalog1Min(reportHarshBreakEventResultData.getAnalog_1min());
                    reportHarshBreakEventTable.setAnalog1Average(reportHarshBreakEventResultData.getAnalog_1avg());
                    reportHarshBreakEventTable.setAnalog2Max(reportHarshBreakEventResultData.getAnalog_2max());
                    reportHarshBreakEventTable.setAnalog2Min(reportHarshBreakEventResultData.getAnalog_2min());
                    reportHarshBreakEventTable.setAnalog2Average(reportHarshBreakEventResultData.getAnalog_2avg());
                    // The getter names are spelled this way in the result model and must match it
                    // exactly.
                    reportHarshBreakEventTable.setEcuFuelCollect(reportHarshBreakEventResultData.getEcu_fule_collect());
                    reportHarshBreakEventTable.setEcuFuelLiterMinute(reportHarshBreakEventResultData.getEcu_fule_litper_minuite());
                    reportHarshBreakEventTable.setEcuFuelConsumption(reportHarshBreakEventResultData.getEcu_fule_consumption());
                    reportHarshBreakEventTable.setFlagInsert(reportHarshBreakEventResultData.getFlag_insert());
                    reportHarshBreakEventTable.setDriverId(reportHarshBreakEventResultData.getDriver_id());
                    reportHarshBreakEventTable.setStartSpeed(reportHarshBreakEventResultData.getSpeed_start());
                    reportHarshBreakEventTable.setEndSpeed(reportHarshBreakEventResultData.getSpeed_end());
                    reportHarshBreakEventTable.setGravitation(reportHarshBreakEventResultData.getGravitation());
                    reportHarshBreakEventTable.setStationName(reportHarshBreakEventResultData.getStation_name());
                    reportHarshBreakEventTable.setTotalTime(reportHarshBreakEventResultData.getTotal_time());
                    reportHarshBreakEventTable.setDriver_in_tname(reportHarshBreakEventResultData.getDriver_in_tname());
                    reportHarshBreakEventTable.setDriver_in_ename(reportHarshBreakEventResultData.getDriver_in_ename());
                    // Called once per result row after every field has been copied. The table was
                    // emptied just before the loop.
                    taskController.createOrUpdateItemToReportHarshBreakEventTable(reportHarshBreakEventTable);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles stream failures. It flags the error and hides the dialog here, because onCompleted
     * will not run after onError, then lets DialogController pick the message for the throwable.
     */
    private void whenBug(Context context, Throwable e) {
        error = true;
        hideLoading();
        DialogController.checkOnError(context, e);
    }

    /**
     * Handles error responses and empty data. It sets the flag but leaves the loading dialog up,
     * since onCompleted still follows onNext and dismisses it there.
     */
    private void whenError(Context context, String response, String msg) {
        error = true;
        DialogController.displayErrorDialog(context, response, msg);
    }

    /**
     * The null check covers the error paths when no loading dialog was ever created. Calling it
     * twice only dismisses the same dialog again.
     */
    private void hideLoading() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
