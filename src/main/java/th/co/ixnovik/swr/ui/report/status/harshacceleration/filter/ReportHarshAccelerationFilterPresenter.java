/*
 * Fetches harsh acceleration events from the server for a fixed request, rebuilds the local event
 * table from the result, and then moves the main activity on to the report screens. Each of the
 * two load methods checks connectivity, shows a loading dialog, runs the API call on a new thread
 * and handles the result on the Android main thread. onNext reads only the first result: "ok"
 * leads to checkReportHarshAcceleration and then to createItemToReportHarshAccelerationEventTable,
 * and "error" leads to whenError. The shared error flag, set by whenBug or whenError, decides in
 * onCompleted whether navigation happens, and progressDialog is dismissed through hideLoading on
 * both the completion path and the failure path.
 */
package th.co.ixnovik.swr.ui.report.status.harshacceleration.filter;

import android.app.ProgressDialog;
import android.content.Context;

import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.api.ApiService;
import th.co.ixnovik.swr.model.reportharshaccelerationevent.ReportHarshAccelerationEvent;
import th.co.ixnovik.swr.ui.main.MainActivity;
import th.co.ixnovik.swr.utils.DialogController;
import th.co.ixnovik.swr.utils.NetworkUtils;
import th.co.ixnovik.swr.utils.TaskController;
import th.co.ixnovik.swr.utils.TimeController;

/**
 * Presenter whose two constructors decide which load method can work: the first sets fragment and
 * leaves fragmentContext null, and the second does the reverse.
 */
public class ReportHarshAccelerationFilterPresenter {

    /**
     * Navigation target used in onCompleted once a load finishes without the error flag set.
     */
    private MainActivity activity;

    /**
     * Source of context and strings for loadReportHarshAccelerationEvent; it is null when the
     * Context constructor was used.
     */
    private ReportHarshAccelerationFilterFragment fragment;

    /**
     * Request object passed unchanged to the API on every load.
     */
    private ReportHarshAccelerationEvent.ReportHarshAccelerationEventRequest reportHarshAccelerationEventRequest;

    /**
     * Loading dialog from the most recent load; it stays null until a load gets past the
     * connectivity check.
     */
    private ProgressDialog progressDialog;

    private ApiService apiService;

    /**
     * Context used by loadReportHarshAccelerationEventFromContext; it is null when the fragment
     * constructor was used.
     */
    private Context fragmentContext;

    private DialogController dialogController;

    /**
     * Set to true by whenBug and whenError and read in onCompleted to block navigation; the shown
     * code never sets it back to false.
     */
    private boolean error;

    /**
     * Access to the local harsh acceleration event table that
     * createItemToReportHarshAccelerationEventTable clears and refills.
     */
    private TaskController taskController;

    /**
     * Use with loadReportHarshAccelerationEvent; calling
     * loadReportHarshAccelerationEventFromContext on this instance reads a null fragmentContext.
     */
    public ReportHarshAccelerationFilterPresenter(MainActivity activity,
                                                  ReportHarshAccelerationFilterFragment fragment,
                                                  ReportHarshAccelerationEvent.ReportHarshAccelerationEventRequest reportHarshAccelerationEventRequest) {
        this.activity = activity;
        this.fragment = fragment;
        this.reportHarshAccelerationEventRequest = reportHarshAccelerationEventRequest;
        this.apiService = new ApiService();
        this.dialogController = new DialogController();
        this.taskController = new TaskController();
    }

    /**
     * Use with loadReportHarshAccelerationEventFromContext; fragment stays null here, so
     * loadReportHarshAccelerationEvent would throw a NullPointerException, which its own catch
     * prints, and then nothing happens.
     */
    public ReportHarshAccelerationFilterPresenter(MainActivity activity,
                                                  Context fragmentContext,
                                                  ReportHarshAccelerationEvent.ReportHarshAccelerationEventRequest reportHarshAccelerationEventRequest) {
        this.activity = activity;
        this.fragmentContext = fragmentContext;
        this.reportHarshAccelerationEventRequest = reportHarshAccelerationEventRequest;
        this.apiService = new ApiService();
        this.dialogController = new DialogController();
        this.taskController = new TaskController();
    }

    /**
     * Loads the events for the fragment screen and, on success, goes to the calendar screen;
     * without a network connection it only shows a dialog and returns before any dialog or request
     * is created.
     */
    public void loadReportHarshAccelerationEvent() {
        try {
            if (!NetworkUtils.isConnected(fragment.getContext())) {
                DialogController.dialogNormal(fragment.getContext(),
                        fragment.getString(R.string.error),
                        fragment.getString(R.string.please_check_your_connection));
                return;
            }

            // Assigned only after the connectivity check, so hideLoading has a dialog to dismiss
            // on every path that follows.
            progressDialog =
                    DialogController.displayLoading(fragment.getContext(),
                            fragment.getString(R.string.progress_loading));

            Observable<List<ReportHarshAccelerationEvent.ReportHarshAccelerationEventResult>> observable =
                    apiService.getApi().getReportHarshAccelerationEvent(reportHarshAccelerationEventRequest);

            // subscribeOn moves the network call off the main thread, and observeOn brings the
            // callbacks back to it, which the dialogs and fragment navigation below depend on.
            observable
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<List<ReportHarshAccelerationEvent.ReportHarshAccelerationEventResult>>() {
                        @Override
                        public void onCompleted() {
                            // The error flag matters here because an "error" response or an empty
                            // data list still lets the stream complete normally; with RxJava 1,
                            // onCompleted does not run after onError.
                            hideLoading();

                            if (!error) {
                                activity.toReportHarshAccelerationCalendarFragment();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Covers network and parsing failures, plus any exception thrown
                            // inside onNext, since RxJava's subscribe wraps the Observer and sends
                            // such exceptions to onError.
                            whenBug(fragment.getContext(), e);
                        }

                        @Override
                        public void onNext(List<ReportHarshAccelerationEvent.ReportHarshAccelerationEventResult> reportHarshAccelerationEventResultList) {
                            // Only the first element is examined. An empty list makes get(0)
                            // throw, and a null response makes the switch throw a
                            // NullPointerException; either case ends in onError.
                            String response = reportHarshAccelerationEventResultList.get(0).getResponse();
                            String msg = reportHarshAccelerationEventResultList.get(0).getMsg();
                            switch (response) {
                                case "ok":
                                    checkReportHarshAcceleration(
                                            fragment.getContext(),
                                            reportHarshAccelerationEventResultList
                                                    .get(0)
                                                    .getReportHarshAccelerationEventResultDataList());
                                    break;
                                case "error":
                                    whenError(fragment.getContext(), response, msg);
                                    break;
                                // Any other response value is ignored, so onCompleted still
                                // navigates and the table keeps its earlier rows.
                                default:
                                    break;
                            }
                        }
                    });
        } catch (Exception e) {
            // Catches synchronous failures during setup, such as a null fragment or context; the
            // asynchronous callbacks are not covered by this catch.
            e.printStackTrace();
        }
    }

    /**
     * Same flow as loadReportHarshAccelerationEvent, but strings and dialogs come from
     * fragmentContext, and on success it goes through a longer chain of screens.
     */
    public void loadReportHarshAccelerationEventFromContext() {
        try {
            // Without a network connection, this returns before creating the loading dialog or the
            // request.
            if (!NetworkUtils.isConnected(fragmentContext)) {
                DialogController.dialogNormal(fragmentContext,
                        fragmentContext.getString(R.string.error),
                        fragmentContext.getString(R.string.please_check_your_connection));
                return;
            }

            progressDialog =
                    DialogController.displayLoading(fragmentContext,
                            fragmentContext.getString(R.string.progress_loading));

            Observable<List<ReportHarshAccelerationEvent.ReportHarshAccelerationEventResult>> observable =
                    apiService.getApi().getReportHarshAccelerationEvent(reportHarshAccelerationEventRequest);

            observable
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<List<ReportHarshAccelerationEvent.ReportHarshAccelerationEventResult>>() {
                        @Override
                        public void onCompleted() {
                            hideLoading();

                            if (!error) {
                                // Calls FindModule with the report string, then moves to the
                                // filter, calendar and detail fragments in this order;
                                // loadReportHarshAccelerationEvent goes only to the calendar.
                                activity.FindModule(fragmentContext.getString(R.string.report));
                                activity.toReportHarshAccelerationFilterFragment();
                                activity.toReportHarshAccelerationCalendarFragment();
                                activity.toReportHarshAccelerationDetailFragment();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Sets the error flag and dismisses the dialog here, because
                            // onCompleted will not follow an error.
                            whenBug(fragmentContext, e);
                        }

                        @Override
                        public void onNext(List<ReportHarshAccelerationEvent.ReportHarshAccelerationEventResult> reportHarshAccelerationEventResultList) {
                            // As in the fragment path, only the first result is read, and an empty
                            // list or a null response is sent to onError.
                            String response = reportHarshAccelerationEventResultList.get(0).getResponse();
                            String msg = reportHarshAccelerationEventResultList.get(0).getMsg();
                            switch (response) {
                                case "ok":
                                    checkReportHarshAcceleration(
                                            fragmentContext,
                                            reportHarshAccelerationEventResultList
                                                    .get(0)
                                                    .getReportHarshAccelerationEventResultDataList());
                                    break;
                                case "error":
                                    whenError(fragmentContext, response, msg);
                                    break;
                                default:
                                    break;
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks the "ok" payload. An empty list raises a "no_data_available" error, which sets the
     * error flag and stops navigation, and leaves the old table rows in place. A non-empty list
     * rebuilds the table.
     */
    private void checkReportHarshAcceleration(Context context,
                                              List<ReportHarshAccelerationEvent.ReportHarshAccelerationEventResult.ReportHarshAccelerationEventResultData>
                                                      reportHarshAccelerationEventResultDataList) {
        try {
            if (reportHarshAccelerationEventResultDataList.isEmpty()) {
                whenError(context, "no_data_available", context.getString(R.string.no_data_available));
            } else {
                createItemToReportHarshAccelerationEventTable(reportHarshAccelerationEventResultDataList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the whole local table with the server rows, one table object per result row,
     * written through taskController.
     */
    private void createItemToReportHarshAccelerationEventTable(
            List<ReportHarshAccelerationEvent.ReportHarshAccelerationEventResult.ReportHarshAccelerationEventResultData>
                    reportHarshAccelerationEventResultDataList) {
        try {
            List<ReportHarshAccelerationEvent.ReportHarshAccelerationEventTable> reportHarshAccelerationEventTableList =
                    taskController.getAllItemFromReportHarshAccelerationEventTable();

            // Every existing row is read and deleted before any new row is inserted, so rows from
            // an earlier load cannot mix with this result.
            boolean isDeleted = taskController.deleteAllItemOnReportHarshAccelerationEventTable(reportHarshAccelerationEventTableList);

            // When the delete reports failure, nothing is inserted and the old rows stay; this
            // method sets no error, so navigation still happens.
            if (isDeleted == true) {
                for (ReportHarshAccelerationEvent.ReportHarshAccelerationEventResult.ReportHarshAccelerationEventResultData reportHarshAccelerationEventResultData
                        : reportHarshAccelerationEventResultDataList) {

                    // Each time string is parsed once with the "default" id, and the epoch value
                    // is then reused for both the Thai and English formatted strings and for the
                    // stored epoch field.
                    long startDateTime = TimeController
                            .dateTimeToUnixEpochByLanguageId("default", reportHarshAccelerationEventResultData.getStart_time());

                    long endDateTime = TimeController
                            .dateTimeToUnixEpochByLanguageId("default", reportHarshAccelerationEventResultData.getEnd_time());

                    ReportHarshAccelerationEvent.ReportHarshAccelerationEventTable reportHarshAccelerationEventTable =
                            new ReportHarshAccelerationEvent.ReportHarshAccelerationEventTable();

                    // The numeric id from the server is stored as its String.valueOf text.
                    reportHarshAccelerationEventTable.setEventId(String.valueOf(reportHarshAccelerationEventResultData.getId()));
                    reportHarshAccelerationEventTable.setBlackBoxId(reportHarshAccelerationEventResultData.getBlackbox_id());
                    reportHarshAccelerationEventTable.setUserId(reportHarshAccelerationEventResultData.getUser_id());
                    reportHarshAccelerationEventTable.setStatusId(reportHarshAccelerationEventResultData.getStatus());
                    reportHarshAccelerationEventTable.setValue(reportHarshAccelerationEventResultData.getValue());
                    reportHarshAccelerationEventTable.setStartDateTimeFormatDefault(reportHarshAccelerationEventResultData.getStart_time());
                    reportHarshAccelerationEventTable.setStartDateTimeFormatThai(TimeController.unixEpochToDateTimeByLanguageId("th", startDateTime));
                    reportHarshAccelerationEventTable.setStartDateTimeFormatEnglish(TimeController.unixEpochToDateTimeByLanguageId("en", startDateTime));
                    // Assumes a layout such as yyyy-MM-dd HH:mm:ss, where the space is at index
                    // 10. substring(0, 10) keeps the 10-character date part, and substring(11, 19)
                    // keeps the 8-character time part after the space.
                    reportHarshAccelerationEventTable.setStartDate(reportHarshAccelerationEventResultData.getStart_time().substring(0, 10));
                    // A time string shorter than 19 characters throws a
                    // StringIndexOutOfBoundsException here. The outer catch stops the loop, so
                    // rows written before it stay in the table and later rows are skipped.
                    reportHarshAccelerationEventTable.setStartTime(reportHarshAccelerationEventResultData.getStart_time().substring(11, 19));
                    reportHarshAccelerationEventTable.setStartDateTimeUnixEpoch(startDateTime);
                    reportHarshAccelerationEventTable.setEndDateTimeFormatDefault(reportHarshAccelerationEventResultData.getEnd_time());
                    reportHarshAccelerationEventTable.setEndDateTimeFormatThai(TimeController.unixEpochToDateTimeByLanguageId("th", endDateTime));
                    reportHarshAccelerationEventTable.setEndDateTimeFormatEnglish(TimeController.unixEpochToDateTimeByLanguageId("en", endDateTime));
                    reportHarshAccelerationEventTable.setEndDate(reportHarshAccelerationEventResultData.getEnd_time().substring(0, 10));
                    reportHarshAccelerationEventTable.setEndTime(reportHarshAccelerationEventResultData.getEnd_time().substring(11, 19));
                    reportHarshAccelerationEventTable.setEndDateTimeUnixEpoch(endDateTime);
                    reportHarshAccelerationEventTable.setTimeValue(reportHarshAccelerationEventResultData.getTime_value());
                    reportHarshAccelerationEventTable.setTextValue(reportHarshAccelerationEventResultData.getTextvalue());
                    reportHarshAccelerationEventTable.setStartLatitude(reportHarshAccelerationEventResultData.getStart_lat());
                    reportHarshAccelerationEventTable.setStartLongitude(reportHarshAccelerationEventResultData.getStart_lon());
                    reportHarshAccelerationEventTable.setEndLatitude(reportHarshAccelerationEventResultData.getEnd_lat());
                    reportHarshAccelerationEventTable.setEndLongitude(reportHarshAccelerationEventResultData.getEnd_lon());
                    reportHarshAccelerationEventTable.setMaxSpeed(reportHarshAccelerationEventResultData.getSpeedmax());
                    reportHarshAccelerationEventTable.setAverageSpeed(reportHarshAccelerationEventResultData.getSpeedavr());
                    reportHarshAccelerationEventTable.setOdoMaxSpeed(reportHarshAccelerationEventResultData.getOdospeedmax());
                    reportHarshAccelerationEventTable.setOdoAverageSpeed(reportHarshAccelerationEventResultData.getOdospeedavr());
                    reportHarshAccelerationEventTable.setStartDistance(reportHarshAccelerationEventResultData.getStart_distance());
                    reportHarshAccelerationEventTable.setEndDistance(reportHarshAccelerationEventResultData.getEnd_distance());
                    reportHarshAccelerationEventTable.setDriverIn(reportHarshAccelerationEventResultData.getDriver_in());
                    reportHarshAccelerationEventTable.setDriverOut(reportHarshAccelerationEventResultData.getDriver_out());
                    reportHarshAccelerationEventTable.setAdminId(reportHarshAccelerationEventResultData.getAdmin_id());
                    reportHarshAccelerationEventTable.setNewStartDateTime(reportHarshAccelerationEventResultData.getNew_starttime());
                    reportHarshAccelerationEventTable.setNewEndDateTime(reportHarshAccelerationEventResultData.getNew_endtime());
                    reportHarshAccelerationEventTable.setStatusNameThai(reportHarshAccelerationEventResultData.getStatus_name_th());
                    reportHarshAccelerationEventTable.setStatusNameEnglish(reportHarshAccelerationEventResultData.getStatus_name_en());
                    reportHarshAccelerationEventTable.setStatusColor(reportHarshAccelerationEventResultData.getStatus_color());
                    reportHarshAccelerationEventTable.setVehicleId(reportHarshAccelerationEventResultData.getTruck_id());
                    reportHarshAccelerationEventTable.setVehicleName(reportHarshAccelerationEventResultData.getTruck_name());
                    reportHarshAccelerationEventTable.setVehicleLicense(reportHarshAccelerationEventResultData.getTruck_license());
                    reportHarshAccelerationEventTable.setVehicleTypeId(reportHarshAccelerationEventResultData.getTrucktype_id());
                    reportHarshAccelerationEventTable.setVehicleTypeName(reportHarshAccelerationEventResultData.getTrucktype_name());
                    reportHarshAccelerationEventTable.setVehicleBrand(reportHarshAccelerationEventResultData.getTruck_brand());
                    reportHarshAccelerationEventTable.setVehicleModel(reportHarshAccelerationEventResultData.getTruck_model());
                    reportHarshAccelerationEventTable.setFuelConsumption(reportHarshAccelerationEventResultData.getFuel_consumption());
                    reportHarshAccelerationEventTable.setSubDistrictNameThai(reportHarshAccelerationEventResultData.getTam_tname());
                    reportHarshAccelerationEventTable.setSubDistrictNameEnglish(reportHarshAccelerationEventResultData.getTam_ename());
                    reportHarshAccelerationEventTable.setDistrictNameThai(reportHarshAccelerationEventResultData.getAmp_tname());
                    reportHarshAccelerationEventTable.setDistrictNameEnglish(reportHarshAccelerationEventResultData.getAmp_ename());
                    reportHarshAccelerationEventTable.setProvinceNameThai(reportHarshAccelerationEventResultData.getProv_tname());
                    reportHarshAccelerationEventTable.setProvinceNameEnglish(reportHarshAccelerationEventResultData.getProv_ename());
                    reportHarshAccelerationEventTable.setPostcode(reportHarshAccelerationEventResultData.getPostcode());
                    reportHarshAccelerationEventTable.setParking(reportHarshAccelerationEventResultData.getParking());
                    reportHarshAccelerationEventTable.setDistanceIn(reportHarshAccelerationEventResultData.getDistance_in());
                    reportHarshAccelerationEventTable.setDistanceOut(reportHarshAccelerationEventResultData.getDistance_out());
                    reportHarshAccelerationEventTable.setDistanceSummary(reportHarshAccelerationEventResultData.getSum_distance());
                    reportHarshAccelerationEventTable.setStartSubDistrictNameThai(reportHarshAccelerationEventResultData.getStam_tname());
                    reportHarshAccelerationEventTable.setStartSubDistrictNameEnglish(reportHarshAccelerationEventResultData.getStam_ename());
                    reportHarshAccelerationEventTable.setStartDistrictNameThai(reportHarshAccelerationEventResultData.getSamp_tname());
                    reportHarshAccelerationEventTable.setStartDistrictNameEnglish(reportHarshAccelerationEventResultData.getSamp_ename());
                    reportHarshAccelerationEventTable.setStartProvinceNameThai(reportHarshAccelerationEventResultData.getSprov_tname());
                    reportHarshAccelerationEventTable.setStartProvinceNameEnglish(reportHarshAccelerationEventResultData.getSprov_ename());
                    reportHarshAccelerationEventTable.setEndSubDistrictNameThai(reportHarshAccelerationEventResultData.getEtam_tname());
                    reportHarshAccelerationEventTable.setEndSubDistrictNameEnglish(reportHarshAccelerationEventResultData.getEtam_ename());
                    reportHarshAccelerationEventTable.setEndDistrictNameThai(reportHarshAccelerationEventResultData.getEamp_tname());
                    reportHarshAccelerationEventTable.setEndDistrictNameEnglish(reportHarshAccelerationEventResultData.getEamp_ename());
                    reportHarshAccelerationEventTable.setEndProvinceNameThai(reportHarshAccelerationEventResultData.getEprov_tname());
                    reportHarshAccelerationEventTable.setEndProvinceNameEnglish(reportHarshAccelerationEventResultData.getEprov_ename());
                    reportHarshAccelerationEventTable.setAnalog1Max(reportHarshAccelerationEventResultData.getAnalog_1max());
                    reportHarshAccelerationEventTable.setAnalog1Min(reportHarshAccelerationEventResultData.getAnalog_1min());
                    reportHarshAccelerationEventTable.setAnalog1Average(reportHarshAccelerationEventResultData.getAnalog_1avg());
                    reportHarshAccelerationEventTable.setAnalog2Max(reportHarshAccelerationEventResultData.getAnalog_2max());
                    reportHarshAccelerationEventTable.setAnalog2Min(reportHarshAccelerationEventResultData.getAnalog_2min());
                    reportHarshAccelerationEventTable.setAnalog2Average(reportHarshAccelerationEventResultData.getAnalog_2avg());
                    reportHarshAccelerationEventTable.setEcuFuelCollect(reportHarshAccelerationEventResultData.getEcu_fule_collect());
                    reportHarshAccelerationEventTable.setEcuFuelLiterMinute(reportHarshAccelerationEventResultData.getEcu_fule_litper_minuite());
                    reportHarshAccelerationEventTable.setEcuFuelConsumption(reportHarshAccelerationEventResultData.getEcu_fule_consumption());
                    reportHarshAccelerationEventTable.setFlagInsert(reportHarshAccelerationEventResultData.getFlag_insert());
                    reportHarshAccelerationEventTable.setDriverId(reportHarshAccelerationEventResultData.getDriver_id());
                    reportHarshAccelerationEventTable.setStartSpeed(reportHarshAccelerationEventResultData.getSpeed_start());
                    reportHarshAccelerationEventTable.setEndSpeed(reportHarshAccelerationEventResultData.getSpeed_end());
                    reportHarshAccelerationEventTable.setGravitation(reportHarshAccelerationEventResultData.getGravitation());
                    reportHarshAccelerationEventTable.setStationName(reportHarshAccelerationEventResultData.getStation_name());
                    reportHarshAccelerationEventTable.setTotalTime(reportHarshAccelerationEventResultData.getTotal_time());
                    reportHarshAccelerationEventTable.setDriver_in_tname(reportHarshAccelerationEventResultData.getDriver_in_tname());
                    reportHarshAccelerationEventTable.setDriver_in_ename(reportHarshAccelerationEventResultData.getDriver_in_ename());

                    // Writes each row as soon as it is built, through
                    // createOrUpdateItemToReportHarshAccelerationEventTable.
                    taskController.createOrUpdateItemToReportHarshAccelerationEventTable(reportHarshAccelerationEventTable);
                }
            }
        } catch (Exception e) {
            // Any failure in the loop, including a parse or substring error, is only printed; the
            // error flag is not set, so onCompleted still navigates.
            e.printStackTrace();
        }
    }

    /**
     * Handles stream failures: it sets the error flag, dismisses the loading dialog itself because
     * onCompleted will not run, and passes the throwable to DialogController.checkOnError.
     */
    private void whenBug(Context context, Throwable e) {
        error = true;
        hideLoading();
        DialogController.checkOnError(context, e);
    }

    /**
     * Handles server or data errors reported inside onNext. It sets the error flag and shows the
     * dialog, but leaves the loading dialog alone, because onCompleted still runs and dismisses
     * it.
     */
    private void whenError(Context context, String response, String msg) {
        error = true;
        DialogController.displayErrorDialog(context, response, msg);
    }

    /**
     * Safe to call more than once and before any load; the null check covers the case where no
     * load has created a dialog yet.
     */
    private void hideLoading() {
        if (progressDialog != null) progressDialog.dismiss();
    }
}
