/*
 * Fetches idle-event report rows from the API for a stored request, caches them in a local table,
 * and then moves the main activity to the report screens. Each load method checks connectivity,
 * shows a loading dialog, runs the request off the main thread and handles the results on the main
 * thread. The handlers route a non-empty "ok" result into checkReportIdle and
 * createItemToReportIdleEventTable, which replace the table contents. An "error" response, an
 * empty list or a stream failure sets the shared error flag, and onCompleted reads that flag to
 * decide whether to navigate.
 */
package th.co.ixnovik.swr.ui.report.status.idle.filter;

import android.app.ProgressDialog;
import android.content.Context;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.api.ApiService;
import th.co.ixnovik.swr.model.reportidleevent.ReportIdleEvent;
import th.co.ixnovik.swr.ui.main.MainActivity;
import th.co.ixnovik.swr.utils.DialogController;
import th.co.ixnovik.swr.utils.NetworkUtils;
import th.co.ixnovik.swr.utils.TaskController;
import th.co.ixnovik.swr.utils.TimeController;

/**
 * Each constructor sets either fragment or fragmentContext. Call the load method that matches the
 * constructor used: loadReportIdleEvent reads only fragment, and loadReportIdleEventFromContext
 * reads only fragmentContext.
 */
public class ReportIdleFilterPresenter {

    private MainActivity activity;
    /**
     * Set only by the first constructor. It supplies the context and strings for
     * loadReportIdleEvent.
     */
    private ReportIdleFilterFragment fragment;
    /**
     * Set only by the second constructor. It is the context for loadReportIdleEventFromContext and
     * everything that method calls.
     */
    private Context fragmentContext;

    private ApiService apiService;
    private DialogController dialogController;
    private TaskController taskController;

    /**
     * Holds the dialog opened by the most recent load so that hideLoading can dismiss it from
     * either completion or failure.
     */
    private ProgressDialog progressDialog;

    /**
     * Set to true by whenBug and whenError and read in onCompleted to skip navigation. Nothing in
     * this class sets it back to false, so after one failure every later completion on the same
     * presenter skips navigation too.
     */
    private boolean error;

    /**
     * Passed unchanged to every getReportIdleEvent call, so each load sends the filter values
     * given at construction.
     */
    private ReportIdleEvent.ReportIdleEventRequest reportIdleEventRequest;

    /**
     * Used when a fragment is available; its getContext and getString feed the dialogs and the
     * database step.
     */
    public ReportIdleFilterPresenter(MainActivity activity, ReportIdleFilterFragment fragment, ReportIdleEvent.ReportIdleEventRequest reportIdleEventRequest) {
        this.activity = activity;
        this.fragment = fragment;

        this.reportIdleEventRequest = reportIdleEventRequest;

        apiService = new ApiService();
        dialogController = new DialogController();
        taskController = new TaskController();
    }

    /**
     * Used when only a Context is available, for example when the report is opened from outside
     * the filter fragment. The fragment field stays null here.
     */
    public ReportIdleFilterPresenter(MainActivity activity, Context fragmentContext, ReportIdleEvent.ReportIdleEventRequest reportIdleEventRequest) {
        this.activity = activity;
        this.fragmentContext = fragmentContext;

        this.reportIdleEventRequest = reportIdleEventRequest;

        apiService = new ApiService();
        dialogController = new DialogController();
        taskController = new TaskController();
    }

    public void loadReportIdleEvent() {
        try {
            // If there is no connection, the method shows one error dialog and returns without
            // opening the loading dialog or making any request.
            if(!NetworkUtils.isConnected(fragment.getContext())) {
                DialogController.dialogNormal(fragment.getContext(),
                        fragment.getString(R.string.error),
                        fragment.getString(R.string.please_check_your_connection));
            } else {
                // The dialog is opened before subscribing, so hideLoading finds it whichever
                // terminal callback fires.
                progressDialog = DialogController.displayLoading(fragment.getContext(), fragment.getString(R.string.progress_loading));

                // subscribeOn moves the network call to a new thread, and observeOn delivers
                // onNext, onError and onCompleted on the main thread. As a result, the dialogs,
                // the error flag and the table writes below all run on the UI thread.
                apiService.getApi()
                        .getReportIdleEvent(reportIdleEventRequest)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<List<ReportIdleEvent.ReportIdleEventResult>>() {
                            @Override
                            public void onCompleted() {
                                // In RxJava 1, onCompleted runs after onNext when the stream ends
                                // normally and is not called after onError. This is why whenBug
                                // dismisses the loading dialog itself.
                                hideLoading();

                                // The flag is true when onNext hit an "error" response or an empty
                                // data list. In that case the error dialog is already showing and
                                // navigation is skipped.
                                if(!error) {
                                    activity.toReportIdleCalendarFragment();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                whenBug(fragment.getContext(), e);
                            }

                            @Override
                            public void onNext(List<ReportIdleEvent.ReportIdleEventResult> reportIdleEventResultList) {
                                // Only the first element of the result list is read; it carries
                                // the response code, the message and the data rows.
                                String response = reportIdleEventResultList.get(0).getResponse();
                                String msg = reportIdleEventResultList.get(0).getMsg();

                                // Only "ok" and "error" are handled. Any other response value
                                // leaves the error flag unchanged, so onCompleted still navigates.
                                switch (response) {
                                    case "ok":
                                        checkReportIdle(fragment.getContext(), reportIdleEventResultList.get(0).getReportIdleEventResultDataList());
                                        break;
                                    case "error":
                                        whenError(fragment.getContext(), response, msg);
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
     * This mirrors loadReportIdleEvent but takes every context and string from fragmentContext. On
     * success it opens a longer chain of screens.
     */
    public void loadReportIdleEventFromContext() {
        try {
            if(!NetworkUtils.isConnected(fragmentContext)) {
                DialogController.dialogNormal(fragmentContext,
                        fragmentContext.getString(R.string.error),
                        fragmentContext.getString(R.string.please_check_your_connection));
            } else {
                progressDialog = DialogController.displayLoading(fragmentContext, fragmentContext.getString(R.string.progress_loading));

                apiService.getApi()
                        .getReportIdleEvent(reportIdleEventRequest)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<List<ReportIdleEvent.ReportIdleEventResult>>() {
                            @Override
                            public void onCompleted() {
                                hideLoading();

                                if(!error) {
                                    // The calls run in a fixed order: FindModule with the report
                                    // string, then the filter, calendar and detail screens, each
                                    // pushed one after another.
                                    activity.FindModule(fragmentContext.getString(R.string.report));
                                    activity.toReportIdleFilterFragment();
                                    activity.toReportIdleCalendarFragment();
                                    activity.toReportIdleDetailFragment();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Reports the failure through the stored context. Because
                                // onCompleted does not follow an error, no navigation happens.
                                whenBug(fragmentContext, e);
                            }

                            @Override
                            public void onNext(List<ReportIdleEvent.ReportIdleEventResult> reportIdleEventResultList) {
                                String response = reportIdleEventResultList.get(0).getResponse();
                                String msg = reportIdleEventResultList.get(0).getMsg();

                                switch (response) {
                                    case "ok":
                                        checkReportIdle(fragmentContext, reportIdleEventResultList.get(0).getReportIdleEventResultDataList());
                                        break;
                                    case "error":
                                        whenError(fragmentContext, response, msg);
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
     * On an empty list it raises the "no_data_available" error, which sets the flag and stops
     * navigation. Any other list goes to the table writer. Exceptions are only printed, so a
     * failure inside leaves the flag unchanged.
     */
    private void checkReportIdle(Context context, List<ReportIdleEvent.ReportIdleEventResult.ReportIdleEventResultData> reportIdleEventResultDataList) {
        try {
            if(reportIdleEventResultDataList.isEmpty()) {
                whenError(context,
                        "no_data_available",
                        context.getString(R.string.no_data_available));
            } else {
                createItemToReportIdleEventTable(reportIdleEventResultDataList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the local idle-event table with the new rows: it reads every existing row, deletes
     * them all, and only if the delete reports true inserts one row per result. If the delete
     * returns false, nothing is inserted and no error is flagged.
     */
    private void createItemToReportIdleEventTable(List<ReportIdleEvent.ReportIdleEventResult.ReportIdleEventResultData> reportIdleEventResultDataList) {
        try {
            // The current rows are read first because the delete method takes the list of rows to
            // remove rather than clearing the table by itself.
            List<ReportIdleEvent.ReportIdleEventTable> reportIdleEventTableList = taskController.getAllItemFromReportIdleEventTable();

            if(taskController.deleteAllItemOnReportIdleEventTable(reportIdleEventTableList)) {
                for (ReportIdleEvent.ReportIdleEventResult.ReportIdleEventResultData data : reportIdleEventResultDataList) {
                    // Each timestamp string is parsed once with the "default" language id into an
                    // epoch value. That value is then formatted again for Thai and English, so all
                    // three stored forms describe the same instant.
                    long startDateTimeUnixEpoch = TimeController.dateTimeToUnixEpochByLanguageId("default", data.getStart_time());
                    long endDateTimeUnixEpoch = TimeController.dateTimeToUnixEpochByLanguageId("default", data.getEnd_time());

                    ReportIdleEvent.ReportIdleEventTable reportIdleEventTable = new ReportIdleEvent.ReportIdleEventTable();

                    reportIdleEventTable.setEventId(String.valueOf(data.getId()));
                    reportIdleEventTable.setBlackBoxId(data.getBlackbox_id());
                    reportIdleEventTable.setUserId(data.getUser_id());
                    reportIdleEventTable.setStatusId(data.getStatus());
                    reportIdleEventTable.setValue(data.getValue());
                    // Stores the raw server string unchanged alongside the two localized strings
                    // below.
                    reportIdleEventTable.setStartDateTimeFormatDefault(data.getStart_time());
                    reportIdleEventTable.setStartDateTimeFormatThai(TimeController.unixEpochToDateTimeByLanguageId("th", startDateTimeUnixEpoch));
                    reportIdleEventTable.setStartDateTimeFormatEnglish(TimeController.unixEpochToDateTimeByLanguageId("en", startDateTimeUnixEpoch));
                    // This assumes the timestamp string has at least 19 characters. Characters 0
                    // to 9 become the date and characters 11 to 18 become the time, while the
                    // single character at index 10 is dropped. A shorter string throws here, and
                    // the catch below ends the whole loop.
                    reportIdleEventTable.setStartDate(data.getStart_time().substring(0, 10));
                    reportIdleEventTable.setStartTime(data.getStart_time().substring(11, 19));
                    // The epoch value is stored as well, so later queries can sort or compare by
                    // time without parsing the strings again.
                    reportIdleEventTable.setStartDateTimeUnixEpoch(startDateTimeUnixEpoch);

                    reportIdleEventTable.setEndDateTimeFormatDefault(data.getEnd_time());
                    reportIdleEventTable.setEndDateTimeFormatThai(TimeController.unixEpochToDateTimeByLanguageId("th", endDateTimeUnixEpoch));
                    reportIdleEventTable.setEndDateTimeFormatEnglish(TimeController.unixEpochToDateTimeByLanguageId("en", endDateTimeUnixEpoch));
                    // Same slicing as the start time: substring(0, 10) gives the date and
                    // substring(11, 19) gives the time.
                    reportIdleEventTable.setEndDate(data.getEnd_time().substring(0, 10));
                    reportIdleEventTable.setEndTime(data.getEnd_time().substring(11, 19));
                    reportIdleEventTable.setEndDateTimeUnixEpoch(endDateTimeUnixEpoch);

                    reportIdleEventTable.setTimeValue(data.getTime_value());
                    reportIdleEventTable.setTextValue(data.getTextvalue());
                    reportIdleEventTable.setStartLatitude(data.getStart_lat());
                    reportIdleEventTable.setStartLongitude(data.getStart_lon());
                    reportIdleEventTable.setEndLatitude(data.getEnd_lat());
                    reportIdleEventTable.setEndLongitude(data.getEnd_lon());
                    reportIdleEventTable.setMaxSpeed(data.getSpeedmax());
                    reportIdleEventTable.setAverageSpeed(data.getSpeedavr());
                    reportIdleEventTable.setOdoMaxSpeed(data.getOdospeedmax());
                    reportIdleEventTable.setOdoAverageSpeed(data.getOdospeedavr());
                    reportIdleEventTable.setStartDistance(data.getStart_distance());
                    reportIdleEventTable.setEndDistance(data.getEnd_distance());
                    reportIdleEventTable.setDriverIn(data.getDriver_in());
                    reportIdleEventTable.setDriverOut(data.getDriver_out());
                    reportIdleEventTable.setAdminId(data.getAdmin_id());
                    reportIdleEventTable.setNewStartDateTime(data.getNew_starttime());
                    reportIdleEventTable.setNewEndDateTime(data.getNew_endtime());
                    reportIdleEventTable.setStatusNameThai(data.getStatus_name_th());
                    reportIdleEventTable.setStatusNameEnglish(data.getStatus_name_en());
                    reportIdleEventTable.setStatusColor(data.getStatus_color());

                    // The server's truck fields are stored under vehicle names; the values are
                    // copied as they are.
                    reportIdleEventTable.setVehicleId(data.getTruck_id());
                    reportIdleEventTable.setVehicleName(data.getTruck_name());
                    reportIdleEventTable.setVehicleLicense(data.getTruck_license());
                    reportIdleEventTable.setVehicleTypeId(data.getTrucktype_id());
                    reportIdleEventTable.setVehicleTypeName(data.getTrucktype_name());
                    reportIdleEventTable.setVehicleBrand(data.getTruck_brand());
                    reportIdleEventTable.setVehicleModel(data.getTruck_model());
                    reportIdleEventTable.setFuelConsumption(data.getFuel_consumption());

                    reportIdleEventTable.setSubDistrictNameThai(data.getTam_tname());
                    reportIdleEventTable.setSubDistrictNameEnglish(data.getTam_ename());
                    reportIdleEventTable.setDistrictNameThai(data.getAmp_tname());
                    reportIdleEventTable.setDistrictNameEnglish(data.getAmp_ename());
                    reportIdleEventTable.setProvinceNameThai(data.getProv_tname());
                    reportIdleEventTable.setProvinceNameEnglish(data.getProv_ename());
                    reportIdleEventTable.setPostcode(data.getPostcode());
                    reportIdleEventTable.setParking(data.getParking());
                    reportIdleEventTable.setDistanceIn(data.getDistance_in());
                    reportIdleEventTable.setDistanceOut(data.getDistance_out());
                    reportIdleEventTable.setDistanceSummary(data.getSum_distance());

                    // The prefixed location fields are split into start and end places, each with
                    // a Thai and an English name, in contrast to the unprefixed place names above.
                    reportIdleEventTable.setStartSubDistrictNameThai(data.getStam_tname());
                    reportIdleEventTable.setStartSubDistrictNameEnglish(data.getStam_ename());
                    reportIdleEventTable.setStartDistrictNameThai(data.getSamp_tname());
                    reportIdleEventTable.setStartDistrictNameEnglish(data.getSamp_ename());
                    reportIdleEventTable.setStartProvinceNameThai(data.getSprov_tname());
                    reportIdleEventTable.setStartProvinceNameEnglish(data.getSprov_ename());
                    reportIdleEventTable.setEndSubDistrictNameThai(data.getEtam_tname());
                    reportIdleEventTable.setEndSubDistrictNameEnglish(data.getEtam_ename());
                    reportIdleEventTable.setEndDistrictNameThai(data.getEamp_tname());
                    reportIdleEventTable.setEndDistrictNameEnglish(data.getEamp_ename());
                    reportIdleEventTable.setEndProvinceNameThai(data.getEprov_tname());
                    reportIdleEventTable.setEndProvinceNameEnglish(data.getEprov_ename());

                    reportIdleEventTable.setAnalog1Max(data.getAnalog_1max());
                    reportIdleEventTable.setAnalog1Min(data.getAnalog_1min());
                    reportIdleEventTable.setAnalog1Average(data.getAnalog_1avg());
                    reportIdleEventTable.setAnalog2Max(data.getAnalog_2max());
                    reportIdleEventTable.setAnalog2Min(data.getAnalog_2min());
                    reportIdleEventTable.setAnalog2Average(data.getAnalog_2avg());
                    reportIdleEventTable.setEcuFuelCollect(data.getEcu_fule_collect());
                    reportIdleEventTable.setEcuFuelLiterMinute(data.getEcu_fule_litper_minuite());
                    reportIdleEventTable.setEcuFuelConsumption(data.getEcu_fule_consumption());
                    reportIdleEventTable.setFlagInsert(data.getFlag_insert());
                    reportIdleEventTable.setDriverId(data.getDriver_id());
                    reportIdleEventTable.setUseEcu(data.getUse_ecu());

                    reportIdleEventTable.setVehicleDistance(data.getTruck_distance());
                    reportIdleEventTable.setStationName(data.getStation_name());
                    reportIdleEventTable.setTotalTime(data.getTotal_time());
                    reportIdleEventTable.setMileage(data.getC_distance());

                    reportIdleEventTable.setDriver_in_tname(data.getDriver_in_tname());
                    reportIdleEventTable.setDriver_in_ename(data.getDriver_in_ename());

                    // Writes each row as soon as it is built. An exception partway through leaves
                    // the rows written so far in the table and drops the rest.
                    taskController.createOrUpdateItemToReportIdleEventTable(reportIdleEventTable);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles a failed stream. Since onCompleted will not run, this method both sets the flag and
     * dismisses the loading dialog before passing the throwable to the shared error dialog
     * handler.
     */
    private void whenBug(Context context, Throwable e) {
        error = true;
        hideLoading();

        DialogController.checkOnError(context, e);
    }

    /**
     * Sets the flag and shows the server's response and message. It does not dismiss the loading
     * dialog, because it runs inside onNext and onCompleted will do that next.
     */
    private void whenError(Context context, String response, String msg) {
        error = true;
        DialogController.displayErrorDialog(context, response, msg);
    }

    /**
     * The null check covers a call made before any dialog has been opened. Repeated calls dismiss
     * the same dialog again.
     */
    private void hideLoading() {
        if(progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
