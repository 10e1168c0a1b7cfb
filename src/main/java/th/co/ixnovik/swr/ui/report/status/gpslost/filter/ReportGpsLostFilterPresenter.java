/*
 * Fetches the GPS-lost event report for one prepared request, caches it locally, and then moves
 * the app's screens on. Each load method checks connectivity, shows a loading dialog, and runs the
 * API call on a new thread with its callbacks delivered on the main thread. On an "ok" reply,
 * checkReportGpsLost replaces the rows in the local report table with rows built from the first
 * result's data list. An "error" reply or an empty list shows a dialog instead. The callbacks
 * share the error flag and progressDialog: onCompleted dismisses the dialog and navigates only
 * while error is still false.
 */
package th.co.ixnovik.swr.ui.report.status.gpslost.filter;

import android.app.ProgressDialog;
import android.content.Context;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.api.ApiService;
import th.co.ixnovik.swr.model.reportgpslostevent.ReportGpsLostEvent.ReportGpsLostEventRequest;
import th.co.ixnovik.swr.model.reportgpslostevent.ReportGpsLostEvent.ReportGpsLostEventResult;
import th.co.ixnovik.swr.model.reportgpslostevent.ReportGpsLostEvent.ReportGpsLostEventResult.ReportGpsLostEventResultData;
import th.co.ixnovik.swr.model.reportgpslostevent.ReportGpsLostEvent.ReportGpsLostEventTable;
import th.co.ixnovik.swr.ui.main.MainActivity;
import th.co.ixnovik.swr.utils.DialogController;
import th.co.ixnovik.swr.utils.NetworkUtils;
import th.co.ixnovik.swr.utils.TaskController;
import th.co.ixnovik.swr.utils.TimeController;

public class ReportGpsLostFilterPresenter {
    /**
     * Set only by the first constructor. loadReportGpsLostEvent reads its context and strings, so
     * with the second constructor this field stays null.
     */
    private ReportGpsLostFilterFragment fragment;
    /**
     * Set only by the second constructor and read only by loadReportGpsLostEventFromContext.
     */
    private Context fragmentContext;
    private MainActivity activity;
    /**
     * Assigned each time a load passes the connectivity check. hideLoading dismisses whichever
     * dialog was stored last.
     */
    private ProgressDialog progressDialog;
    
    private ApiService apiService;
    private DialogController dialogController;
    
    private TaskController taskController;
    
    /**
     * Sent as the body of every load; nothing in this class modifies it.
     */
    private ReportGpsLostEventRequest reportGpsLostEventRequest;
    /**
     * Set to true by whenBug and whenError. The onCompleted callback of either load reads it to
     * decide whether to navigate.
     */
    private boolean error;
    
    /**
     * Pairs with loadReportGpsLostEvent. fragmentContext is left null here, so
     * loadReportGpsLostEventFromContext has no context to work with on this instance.
     */
    public ReportGpsLostFilterPresenter(MainActivity activity, ReportGpsLostFilterFragment fragment,
                                        ReportGpsLostEventRequest reportGpsLostEventRequest) {
        this.activity = activity;
        this.fragment = fragment;
        this.reportGpsLostEventRequest = reportGpsLostEventRequest;
        this.apiService = new ApiService();
        this.dialogController = new DialogController();
        this.taskController = new TaskController();
    }
    
    /**
     * Pairs with loadReportGpsLostEventFromContext. fragment is left null here, so
     * loadReportGpsLostEvent would throw a NullPointerException at fragment.getContext(), which
     * its catch block only prints.
     */
    public ReportGpsLostFilterPresenter(MainActivity activity, Context fragmentContext,
                                        ReportGpsLostEventRequest reportGpsLostEventRequest) {
        this.activity = activity;
        this.fragmentContext = fragmentContext;
        this.reportGpsLostEventRequest = reportGpsLostEventRequest;
        this.apiService = new ApiService();
        this.dialogController = new DialogController();
        this.taskController = new TaskController();
    }
    
    /**
     * Entry point when a fragment is attached. Without a connection only the dialog is shown: no
     * request is made, no callback runs and no navigation happens.
     */
    public void loadReportGpsLostEvent() {
        try {
            if (!NetworkUtils.isConnected(fragment.getContext())) {
                DialogController.dialogNormal(fragment.getContext(),
                        fragment.getString(R.string.error),
                        fragment.getString(R.string.please_check_your_connection));
            } else {
                // Kept in progressDialog so whichever callback ends the request can dismiss it
                // later.
                progressDialog = DialogController.displayLoading(fragment.getContext(),
                        fragment.getString(R.string.progress_loading));
                
                // subscribeOn moves the HTTP call off the main thread. observeOn brings every
                // callback back to the main thread, which the dialogs and fragment navigation
                // inside them need.
                apiService.getApi().getReportGpsLostEvent(reportGpsLostEventRequest)
                          .subscribeOn(Schedulers.newThread())
                          .observeOn(AndroidSchedulers.mainThread())
                          .subscribe(
                                  new Observer<List<ReportGpsLostEventResult>>() {
                                      @Override
                                      public void onCompleted() {
                                          // Rx calls onCompleted only when the stream did not
                                          // fail, so this dismisses the dialog in the success and
                                          // reported-error cases. The failure path dismisses it in
                                          // whenBug.
                                          hideLoading();
                                          // error is true if onNext saw an "error" response or an
                                          // empty list. In those cases the dialog from whenError
                                          // stays on screen and the user is not moved on.
                                          if (!error) {
                                              // Reached when onNext stored data or the response
                                              // matched neither case of the switch.
                                              activity.toReportGpsLostCalendarFragment();
                                          }
                                      }
                                      
                                      @Override
                                      public void onError(Throwable e) {
                                          // Transport or parsing failures land here instead of in
                                          // onCompleted, so no navigation follows them.
                                          whenBug(fragment.getContext(), e);
                                      }
                                      
                                      @Override
                                      public void onNext(List<ReportGpsLostEventResult> reportGpsLostEventResults) {
                                          // Only the first element of the result list is read; any
                                          // further elements are ignored.
                                          String response = reportGpsLostEventResults.get(0).getResponse();
                                          String msg = reportGpsLostEventResults.get(0).getMsg();
                                          // A response other than "ok" or "error" matches neither
                                          // case and leaves error unchanged. onCompleted then
                                          // navigates, as long as error is still false, over
                                          // whatever the local table already holds.
                                          switch (response) {
                                              case "ok":
                                                  checkReportGpsLost(fragment.getContext(),
                                                          reportGpsLostEventResults.get(0).getReportGpsLostEventResultDataList());
                                                  break;
                                              case "error":
                                                  whenError(fragment.getContext(), response, msg);
                                                  break;
                                          }
                                      }
                                  });
            }
        } catch (Exception e) {
            // Catches only what is thrown while starting the request. Exceptions inside the
            // callbacks are not routed here, since those run later on the main thread.
            e.printStackTrace();
        }
    }
    
    /**
     * Follows the same flow as loadReportGpsLostEvent, but uses the stored fragmentContext for the
     * connectivity check, strings and dialogs, and runs a longer navigation sequence on success.
     */
    public void loadReportGpsLostEventFromContext() {
        try {
            if (!NetworkUtils.isConnected(fragmentContext)) {
                DialogController.dialogNormal(fragmentContext,
                        fragmentContext.getString(R.string.error),
                        fragmentContext.getString(R.string.please_check_your_connection));
            } else {
                progressDialog = DialogController.displayLoading(fragmentContext,
                        fragmentContext.getString(R.string.progress_loading));
                
                apiService.getApi().getReportGpsLostEvent(reportGpsLostEventRequest)
                          .subscribeOn(Schedulers.newThread())
                          .observeOn(AndroidSchedulers.mainThread())
                          .subscribe(
                                  new Observer<List<ReportGpsLostEventResult>>() {
                                      @Override
                                      public void onCompleted() {
                                          hideLoading();
                                          if (!error) {
                                              // On success this selects the module named by the
                                              // report string, then calls the filter, calendar and
                                              // detail navigation methods in that order.
                                              activity.FindModule(fragmentContext.getString(R.string.report));
                                              activity.toReportGpsLostFilterFragment();
                                              activity.toReportGpsLostCalendarFragment();
                                              activity.toReportGpsLostDetailFragment();
                                          }
                                      }
                                      
                                      @Override
                                      public void onError(Throwable e) {
                                          // As in the other load method, a failure skips
                                          // onCompleted, so whenBug hides the loading dialog
                                          // itself.
                                          whenBug(fragmentContext, e);
                                      }
                                      
                                      @Override
                                      public void onNext(List<ReportGpsLostEventResult> reportGpsLostEventResults) {
                                          String response = reportGpsLostEventResults.get(0).getResponse();
                                          String msg = reportGpsLostEventResults.get(0).getMsg();
                                          switch (response) {
                                              case "ok":
                                                  // Uses the stored context for both the empty-list
                                                  // message and any later dialog, because fragment is
                                                  // null for instances built with this constructor.
                                                  checkReportGpsLost(fragmentContext,
                                                          reportGpsLostEventResults.get(0).getReportGpsLostEventResultDataList());
                                                  break;
                                              case "error":
                                                  whenError(fragmentContext, response, msg);
                                                  break;
                                          }
                                      }
                                  });
            }
        } catch (Exception e) {
            // As above, this only covers errors raised while setting up the request, not those
            // raised in the callbacks.
            e.printStackTrace();
        }
    }
    
    /**
     * Chooses between reporting "no data" and rebuilding the local table. An empty list goes
     * through whenError with the code "no_data_available", which sets error and blocks navigation
     * without touching the table. If the list itself is null, the exception is only printed, error
     * stays false and onCompleted still navigates.
     */
    private void checkReportGpsLost(Context context, List<ReportGpsLostEventResultData> reportGpsLostEventResultDataList) {
        try {
            if (reportGpsLostEventResultDataList.isEmpty()) {
                whenError(context, "no_data_available", context.getString(R.string.no_data_available));
            } else {
                createItemToReportGpsLostEventTable(reportGpsLostEventResultDataList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Rebuilds the local table from scratch. Every stored row is deleted first, and new rows are
     * written only if that delete reports success. If the delete returns false, nothing is
     * inserted.
     */
    private void createItemToReportGpsLostEventTable(List<ReportGpsLostEventResultData> reportGpsLostEventResultDataList) {
        try {
            if (taskController.deleteAllItemOnReportGpsLostEventTable(
                    taskController.getAllItemFromReportGpsLostEventTable())) {
                // An exception on any item ends the loop at the catch below. Rows written before
                // it stay in the table and later ones are never written. Because error is not set
                // on this path, navigation still happens.
                for (ReportGpsLostEventResultData reportGpsLostEventResultData : reportGpsLostEventResultDataList) {
                    // The server's start_time string is parsed once under the "default" language
                    // id. The resulting epoch value feeds both the Thai and English formatted
                    // strings and the stored epoch field, so all three describe the same instant.
                    long startDateTimeUnixEpoch = TimeController
                            .dateTimeToUnixEpochByLanguageId("default", reportGpsLostEventResultData.getStart_time());
                    
                    long endDateTimeUnixEpoch = TimeController
                            .dateTimeToUnixEpochByLanguageId("default", reportGpsLostEventResultData.getEnd_time());
                    
                    ReportGpsLostEventTable reportGpsLostEventTable = new ReportGpsLostEventTable();
                    reportGpsLostEventTable.setEventId(String.valueOf(reportGpsLostEventResultData.getId()));
                    reportGpsLostEventTable.setBlackBoxId(reportGpsLostEventResultData.getBlackbox_id());
                    reportGpsLostEventTable.setUserId(reportGpsLostEventResultData.getUser_id());
                    reportGpsLostEventTable.setStatusId(reportGpsLostEventResultData.getStatus());
                    reportGpsLostEventTable.setValue(reportGpsLostEventResultData.getValue());
                    // The raw server string is kept alongside the forms derived from it.
                    reportGpsLostEventTable.setStartDateTimeFormatDefault(reportGpsLostEventResultData.getStart_time());
                    reportGpsLostEventTable.setStartDateTimeFormatThai(
                            TimeController.unixEpochToDateTimeByLanguageId(
                                    "th", startDateTimeUnixEpoch));
                    reportGpsLostEventTable.setStartDateTimeFormatEnglish(
                            TimeController.unixEpochToDateTimeByLanguageId(
                                    "en", startDateTimeUnixEpoch));
                    // Fixed positions assume the server layout: characters 0–9 hold the date and
                    // 11–18 the time, with one separator at index 10. For a 19-character value
                    // shaped like "YYYY-MM-DD HH:MM:SS", substring(0, 10) gives "YYYY-MM-DD" and
                    // substring(11, 19) gives "HH:MM:SS". A shorter string throws
                    // StringIndexOutOfBoundsException, which the catch below handles.
                    reportGpsLostEventTable.setStartDate(reportGpsLostEventResultData.getStart_time().substring(0, 10));
                    reportGpsLostEventTable.setStartTime(reportGpsLostEventResultData.getStart_time().substring(11, 19));
                    reportGpsLostEventTable.setStartDateTimeUnixEpoch(startDateTimeUnixEpoch);
                    reportGpsLostEventTable.setEndDateTimeFormatDefault(reportGpsLostEventResultData.getEnd_time());
                    // Same conversion as for the start: one parsed epoch, formatted once per
                    // language.
                    reportGpsLostEventTable.setEndDateTimeFormatThai(
                            TimeController.unixEpochToDateTimeByLanguageId(
                                    "th", endDateTimeUnixEpoch));
                    reportGpsLostEventTable.setEndDateTimeFormatEnglish(
                            TimeController.unixEpochToDateTimeByLanguageId(
                                    "en", endDateTimeUnixEpoch));
                    // The end time is split at the same positions as the start time and needs the
                    // same minimum length of 19 characters.
                    reportGpsLostEventTable.setEndDate(reportGpsLostEventResultData.getEnd_time().substring(0, 10));
                    reportGpsLostEventTable.setEndTime(reportGpsLostEventResultData.getEnd_time().substring(11, 19));
                    reportGpsLostEventTable.setEndDateTimeUnixEpoch(endDateTimeUnixEpoch);
                    reportGpsLostEventTable.setTimeValue(reportGpsLostEventResultData.getTime_value());
                    reportGpsLostEventTable.setTextValue(reportGpsLostEventResultData.getTextvalue());
                    reportGpsLostEventTable.setStartLatitude(reportGpsLostEventResultData.getStart_lat());
                    reportGpsLostEventTable.setStartLongitude(reportGpsLostEventResultData.getStart_lon());
                    reportGpsLostEventTable.setEndLatitude(reportGpsLostEventResultData.getEnd_lat());
                    reportGpsLostEventTable.setEndLongitude(reportGpsLostEventResultData.getEnd_lon());
                    reportGpsLostEventTable.setMaxSpeed(reportGpsLostEventResultData.getSpeedmax());
                    reportGpsLostEventTable.setAverageSpeed(reportGpsLostEventResultData.getSpeedavr());
                    reportGpsLostEventTable.setOdoMaxSpeed(reportGpsLostEventResultData.getOdospeedmax());
                    reportGpsLostEventTable.setOdoAverageSpeed(reportGpsLostEventResultData.getOdospeedavr());
                    reportGpsLostEventTable.setStartDistance(reportGpsLostEventResultData.getStart_distance());
                    reportGpsLostEventTable.setEndDistance(reportGpsLostEventResultData.getEnd_distance());
                    reportGpsLostEventTable.setDriverIn(reportGpsLostEventResultData.getDriver_in());
                    reportGpsLostEventTable.setDriverOut(reportGpsLostEventResultData.getDriver_out());
                    reportGpsLostEventTable.setAdminId(reportGpsLostEventResultData.getAdmin_id());
                    reportGpsLostEventTable.setNewStartDateTime(reportGpsLostEventResultData.getNew_starttime());
                    reportGpsLostEventTable.setNewEndDateTime(reportGpsLostEventResultData.getNew_endtime());
                    reportGpsLostEventTable.setStatusNameThai(reportGpsLostEventResultData.getStatus_name_th());
                    reportGpsLostEventTable.setStatusNameEnglish(reportGpsLostEventResultData.getStatus_name_en());
                    reportGpsLostEventTable.setStatusColor(reportGpsLostEventResultData.getStatus_color());
                    reportGpsLostEventTable.setVehicleId(reportGpsLostEventResultData.getTruck_id());
                    reportGpsLostEventTable.setVehicleName(reportGpsLostEventResultData.getTruck_name());
                    reportGpsLostEventTable.setVehicleLicense(reportGpsLostEventResultData.getTruck_license());
                    reportGpsLostEventTable.setVehicleTypeId(reportGpsLostEventResultData.getTrucktype_id());
                    reportGpsLostEventTable.setVehicleTypeName(reportGpsLostEventResultData.getTrucktype_name());
                    reportGpsLostEventTable.setVehicleBrand(reportGpsLostEventResultData.getTruck_brand());
                    reportGpsLostEventTable.setVehicleModel(reportGpsLostEventResultData.getTruck_model());
                    reportGpsLostEventTable.setFuelConsumption(reportGpsLostEventResultData.getFuel_consumption());
                    reportGpsLostEventTable.setSubDistrictNameThai(reportGpsLostEventResultData.getTam_tname());
                    reportGpsLostEventTable.setSubDistrictNameEnglish(reportGpsLostEventResultData.getTam_ename());
                    reportGpsLostEventTable.setDistrictNameThai(reportGpsLostEventResultData.getAmp_tname());
                    reportGpsLostEventTable.setDistrictNameEnglish(reportGpsLostEventResultData.getAmp_ename());
                    reportGpsLostEventTable.setProvinceNameThai(reportGpsLostEventResultData.getProv_tname());
                    reportGpsLostEventTable.setProvinceNameEnglish(reportGpsLostEventResultData.getProv_ename());
                    reportGpsLostEventTable.setPostcode(reportGpsLostEventResultData.getPostcode());
                    reportGpsLostEventTable.setParking(reportGpsLostEventResultData.getParking());
                    reportGpsLostEventTable.setDistanceIn(reportGpsLostEventResultData.getDistance_in());
                    reportGpsLostEventTable.setDistanceOut(reportGpsLostEventResultData.getDistance_out());
                    reportGpsLostEventTable.setDistanceSummary(reportGpsLostEventResultData.getSum_distance());
                    reportGpsLostEventTable
                            .setStartSubDistrictNameThai(reportGpsLostEventResultData.getStam_tname());
                    reportGpsLostEventTable
                            .setStartSubDistrictNameEnglish(reportGpsLostEventResultData.getStam_ename());
                    reportGpsLostEventTable
                            .setStartDistrictNameThai(reportGpsLostEventResultData.getSamp_tname());
                    reportGpsLostEventTable
                            .setStartDistrictNameEnglish(reportGpsLostEventResultData.getSamp_ename());
                    reportGpsLostEventTable
                            .setStartProvinceNameThai(reportGpsLostEventResultData.getSprov_tname());
                    reportGpsLostEventTable
                            .setStartProvinceNameEnglish(reportGpsLostEventResultData.getSprov_ename());
                    reportGpsLostEventTable
                            .setEndSubDistrictNameThai(reportGpsLostEventResultData.getEtam_tname());
                    reportGpsLostEventTable
                            .setEndSubDistrictNameEnglish(reportGpsLostEventResultData.getEtam_ename());
                    reportGpsLostEventTable
                            .setEndDistrictNameThai(reportGpsLostEventResultData.getEamp_tname());
                    reportGpsLostEventTable
                            .setEndDistrictNameEnglish(reportGpsLostEventResultData.getEamp_ename());
                    reportGpsLostEventTable
                            .setEndProvinceNameThai(reportGpsLostEventResultData.getEprov_tname());
                    reportGpsLostEventTable
                            .setEndProvinceNameEnglish(reportGpsLostEventResultData.getEprov_ename());
                    reportGpsLostEventTable.setAnalog1Max(reportGpsLostEventResultData.getAnalog_1max());
                    reportGpsLostEventTable.setAnalog1Min(reportGpsLostEventResultData.getAnalog_1min());
                    reportGpsLostEventTable.setAnalog1Average(reportGpsLostEventResultData.getAnalog_1avg());
                    reportGpsLostEventTable.setAnalog2Max(reportGpsLostEventResultData.getAnalog_2max());
                    reportGpsLostEventTable.setAnalog2Min(reportGpsLostEventResultData.getAnalog_2min());
                    reportGpsLostEventTable.setAnalog2Average(reportGpsLostEventResultData.getAnalog_2avg());
                    reportGpsLostEventTable.setEcuFuelCollect(reportGpsLostEventResultData.getEcu_fule_collect());
                    reportGpsLostEventTable
                            .setEcuFuelLiterMinute(reportGpsLostEventResultData.getEcu_fule_litper_minuite());
                    reportGpsLostEventTable
                            .setEcuFuelConsumption(reportGpsLostEventResultData.getEcu_fule_consumption());
                    reportGpsLostEventTable.setFlagInsert(reportGpsLostEventResultData.getFlag_insert());
                    reportGpsLostEventTable.setDriverId(reportGpsLostEventResultData.getDriver_id());
                    reportGpsLostEventTable.setUseEcu(reportGpsLostEventResultData.getUse_ecu());
                    reportGpsLostEventTable.setTruckDistance(reportGpsLostEventResultData.getTruck_distance());
                    reportGpsLostEventTable.setStationName(reportGpsLostEventResultData.getStation_name());
                    reportGpsLostEventTable.setTotalTime(reportGpsLostEventResultData.getTotal_time());
                    reportGpsLostEventTable.setMileage(reportGpsLostEventResultData.getC_distance());
                    reportGpsLostEventTable.setDriver_in_tname(reportGpsLostEventResultData.getDriver_in_tname());
                    reportGpsLostEventTable.setDriver_in_ename(reportGpsLostEventResultData.getDriver_in_ename());
                    
                    // Each row is written as soon as it is built rather than in a batch. This is
                    // why an exception partway through the list leaves a partly filled table.
                    taskController.createOrUpdateItemToReportGpsLostEventTable(reportGpsLostEventTable);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Handles failures delivered to onError. Hiding the dialog here is required because
     * onCompleted, which normally dismisses it, is not called after onError.
     */
    private void whenBug(Context context, Throwable e) {
        error = true;
        hideLoading();
        DialogController.checkOnError(context, e);
    }
    
    /**
     * Handles problems reported inside a reply that arrived normally. It does not hide the loading
     * dialog; onCompleted, which follows on the same stream, does that.
     */
    private void whenError(Context context, String errorCode, String errorMsg) {
        error = true;
        DialogController.displayErrorDialog(context, errorCode, errorMsg);
    }
    
    /**
     * The null check covers a call made before any load has stored a dialog.
     */
    private void hideLoading() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
