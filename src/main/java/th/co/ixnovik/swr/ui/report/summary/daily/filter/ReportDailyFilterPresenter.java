/*
 * Fetches the daily event report from the server, stores its records in a local table, and then
 * moves the main activity to the report screens. Each constructor ties the presenter to one UI
 * source: a filter fragment, a monitor map fragment or a plain context. The caller must then use
 * the matching load method, because each load method reads only its own source field. A load
 * checks the network, shows a progress dialog, runs the request off the main thread and handles
 * the result on the main thread. onNext checks and stores the data, an error sets the shared error
 * flag, and onCompleted closes the dialog and navigates only if that flag is still false.
 */
package th.co.ixnovik.swr.ui.report.summary.daily.filter;

import android.app.ProgressDialog;
import android.content.Context;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.api.ApiService;
import th.co.ixnovik.swr.model.reportdailyevent.ReportDailyEvent;
import th.co.ixnovik.swr.ui.main.MainActivity;
import th.co.ixnovik.swr.ui.monitor.map.MonitorMapFragment;
import th.co.ixnovik.swr.utils.DialogController;
import th.co.ixnovik.swr.utils.NetworkUtils;
import th.co.ixnovik.swr.utils.TaskController;
import th.co.ixnovik.swr.utils.TimeController;

public class ReportDailyFilterPresenter {

    /**
     * Activity that performs the navigation once a load finishes without error; all three
     * constructors set it.
     */
    private MainActivity activity;

    /**
     * Set only by the first constructor and read only by loadReportDailyEvent. It is null for
     * presenters built any other way.
     */
    private ReportDailyFilterFragment fragment;

    /**
     * Set only by the second constructor and read only by loadReportDailyEventFromMonitorMap.
     */
    private MonitorMapFragment fragmentMonitorMap;

    /**
     * Set only by the third constructor and read only by loadReportDailyEventFromContext.
     */
    private Context fragmentContext;

    /**
     * Request sent unchanged by whichever load method is called. It is fixed at construction, so a
     * different filter needs a new presenter.
     */
    private ReportDailyEvent.ReportDailyEventRequest reportDailyEventRequest;

    private ApiService apiService;

    private DialogController dialogController;

    /**
     * Gives access to the local report daily event table, which createItemToReportDailyEventTable
     * clears and refills.
     */
    private TaskController taskController;

    /**
     * Set to true by whenBug and whenError and checked in onCompleted to skip navigation. Nothing
     * in this class sets it back to false, so after one failure, later loads on the same instance
     * will not navigate either.
     */
    private boolean error;

    /**
     * Dialog from the most recent load. A second load overwrites it, and only the newest one is
     * dismissed.
     */
    private ProgressDialog progressDialog;

    /**
     * Leaves fragmentMonitorMap and fragmentContext null, so only loadReportDailyEvent can be used
     * with this instance.
     */
    public ReportDailyFilterPresenter(MainActivity activity, ReportDailyFilterFragment fragment, ReportDailyEvent.ReportDailyEventRequest reportDailyEventRequest) {
        this.activity = activity;
        this.fragment = fragment;
        this.reportDailyEventRequest = reportDailyEventRequest;
        this.apiService = new ApiService();
        this.dialogController = new DialogController();
        this.taskController = new TaskController();
    }

    /**
     * Leaves fragment and fragmentContext null, so only loadReportDailyEventFromMonitorMap can be
     * used with this instance.
     */
    public ReportDailyFilterPresenter(MainActivity activity, MonitorMapFragment fragment, ReportDailyEvent.ReportDailyEventRequest reportDailyEventRequest) {
        this.activity = activity;
        this.fragmentMonitorMap = fragment;
        this.reportDailyEventRequest = reportDailyEventRequest;
        this.apiService = new ApiService();
        this.dialogController = new DialogController();
        this.taskController = new TaskController();
    }

    /**
     * Leaves both fragment fields null, so only loadReportDailyEventFromContext can be used with
     * this instance.
     */
    public ReportDailyFilterPresenter(MainActivity activity, Context context, ReportDailyEvent.ReportDailyEventRequest reportDailyEventRequest) {
        this.activity = activity;
        this.fragmentContext = context;
        this.reportDailyEventRequest = reportDailyEventRequest;
        this.apiService = new ApiService();
        this.dialogController = new DialogController();
        this.taskController = new TaskController();
    }

    /**
     * Loads the report from the filter fragment and, on success, opens only the calendar screen.
     * If fragment is null, the NullPointerException is caught below, only a stack trace is
     * printed, and no request is made.
     */
    public void loadReportDailyEvent() {
        try {
            // With no connection it only shows a dialog. No progress dialog is created and no
            // request is sent, so nothing else happens.
            if (!NetworkUtils.isConnected(fragment.getContext())) {
                DialogController.dialogNormal(fragment.getContext(), fragment.getString(R.string.error), fragment.getString(R.string.please_check_your_connection));
            } else {
                progressDialog = DialogController.displayLoading(fragment.getContext(), fragment.getString(R.string.progress_loading));
                apiService.getApi().getReportDailyEvent(reportDailyEventRequest)

                        .subscribeOn(Schedulers.newThread())    //          call process on thread            //
                        .observeOn(AndroidSchedulers.mainThread())           //            result on main thread           //
                        .subscribe(new Observer<List<ReportDailyEvent.ReportDailyEventResult>>() {

                            // Runs once after onNext has finished normally. It does not run after
                            // onError, so closing the dialog here covers only the success and
                            // status-error paths.
                            @Override
                            public void onCompleted() {
                                hideLoading();
                                // The flag is false only if onNext did not report an error. A
                                // response whose status is neither "ok" nor "error" also leaves it
                                // false and still navigates.
                                if (!error) {
                                    activity.toReportDailyCalendarFragment();
                                }
                            }

                            // Called instead of onCompleted, so whenBug must close the progress
                            // dialog itself.
                            @Override
                            public void onError(final Throwable e) {
                                whenBug(fragment.getContext(), e);
                            }

                            // Only the first element of the response list is examined. Its
                            // response field picks the branch, and its message is shown only on
                            // the error path.
                            @Override
                            public void onNext(List<ReportDailyEvent.ReportDailyEventResult> response) {
                                String status = response.get(0).getResponse();
                                String message = response.get(0).getMsg();
                                // Switching on a String throws if status is null. Comparison is
                                // case-sensitive, so "OK" falls through to default.
                                switch (status) {
                                    case "ok":
                                        checkReportDaily(fragment.getContext(), response.get(0).getReportDailyEventResultDataList());
                                        break;
                                    // whenError sets the flag, so the onCompleted that follows
                                    // closes the dialog but does not navigate.
                                    case "error":
                                        whenError(fragment.getContext(), status, message);
                                        break;
                                    // Unknown statuses store nothing and flag no error. The
                                    // following onCompleted still navigates, using whatever the
                                    // table already held.
                                    default:
                                        break;
                                }
                            }

                        });
            }
        } catch (Exception e) {
            // Catches only failures while setting up the request, such as a null fragment. Errors
            // from the request itself arrive through onError.
            e.printStackTrace();
        }
    }

    /**
     * Same flow as loadReportDailyEvent, but driven by the monitor map fragment. On success it
     * selects the report module and then opens the filter, calendar and detail screens in turn.
     */
    public void loadReportDailyEventFromMonitorMap() {
        try {
            if (!NetworkUtils.isConnected(fragmentMonitorMap.getContext())) {
                DialogController.dialogNormal(fragmentMonitorMap.getContext(), fragmentMonitorMap.getString(R.string.error), fragmentMonitorMap.getString(R.string.please_check_your_connection));
            } else {
                progressDialog = DialogController.displayLoading(fragmentMonitorMap.getContext(), fragmentMonitorMap.getString(R.string.progress_loading));
                apiService.getApi().getReportDailyEvent(reportDailyEventRequest)

                        .subscribeOn(Schedulers.newThread())    //          call process on thread            //
                        .observeOn(AndroidSchedulers.mainThread())           //            result on main thread           //
                        .subscribe(new Observer<List<ReportDailyEvent.ReportDailyEventResult>>() {

                            @Override
                            public void onCompleted() {
                                hideLoading();
                                if (!error) {
                                    // Selects the report module before the three transitions, so
                                    // those screens open inside that module. The order filter,
                                    // calendar, detail leaves the detail screen last.
                                    activity.FindModule(fragmentMonitorMap.getString(R.string.report));
                                    activity.toReportDailyFilterFragment();
                                    activity.toReportDailyCalendarFragment();
                                    activity.toReportDailyDetailFragment();
                                }
                            }

                            @Override
                            public void onError(final Throwable e) {
                                whenBug(fragmentMonitorMap.getContext(), e);
                            }

                            @Override
                            public void onNext(List<ReportDailyEvent.ReportDailyEventResult> response) {
                                String status = response.get(0).getResponse();
                                String message = response.get(0).getMsg();
                                switch (status) {
                                    case "ok":
                                        checkReportDaily(fragmentMonitorMap.getContext(), response.get(0).getReportDailyEventResultDataList());
                                        break;
                                    case "error":
                                        whenError(fragmentMonitorMap.getContext(), status, message);
                                        break;
                                    default:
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
     * Same flow as loadReportDailyEventFromMonitorMap, with a bare Context supplying strings and
     * dialogs in place of a fragment.
     */
    public void loadReportDailyEventFromContext() {
        try {
            // Strings are read straight from the context here, so a null context throws before any
            // dialog is shown. The exception is caught and only printed.
            if (!NetworkUtils.isConnected(fragmentContext)) {
                DialogController.dialogNormal(fragmentContext, fragmentContext.getString(R.string.error), fragmentContext.getString(R.string.please_check_your_connection));
            } else {
                progressDialog = DialogController.displayLoading(fragmentContext, fragmentContext.getString(R.string.progress_loading));
                apiService.getApi().getReportDailyEvent(reportDailyEventRequest)

                        .subscribeOn(Schedulers.newThread())    //          call process on thread            //
                        .observeOn(AndroidSchedulers.mainThread())           //            result on main thread           //
                        .subscribe(new Observer<List<ReportDailyEvent.ReportDailyEventResult>>() {

                            @Override
                            public void onCompleted() {
                                hideLoading();
                                if (!error) {
                                    activity.FindModule(fragmentContext.getString(R.string.report));
                                    activity.toReportDailyFilterFragment();
                                    activity.toReportDailyCalendarFragment();
                                    activity.toReportDailyDetailFragment();
                                }
                            }

                            @Override
                            public void onError(final Throwable e) {
                                whenBug(fragmentContext, e);
                            }

                            @Override
                            public void onNext(List<ReportDailyEvent.ReportDailyEventResult> response) {
                                String status = response.get(0).getResponse();
                                String message = response.get(0).getMsg();
                                switch (status) {
                                    case "ok":
                                        checkReportDaily(fragmentContext, response.get(0).getReportDailyEventResultDataList());
                                        break;
                                    case "error":
                                        whenError(fragmentContext, status, message);
                                        break;
                                    default:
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
     * Runs inside onNext on the main thread, so the table writes below also run on the main
     * thread.
     */
    private void checkReportDaily(Context context, List<ReportDailyEvent.ReportDailyEventResult.ReportDailyEventResultData> reportDailyEventResultDataList) {
        try {
            // An empty list becomes a "no_data_available" error, which also stops onCompleted from
            // navigating. A null list throws, is caught and printed, and leaves the error flag
            // false.
            if (reportDailyEventResultDataList.isEmpty()) {
                whenError(context, "no_data_available", context.getString(R.string.no_data_available));
            } else {
                createItemToReportDailyEventTable(reportDailyEventResultDataList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the whole cache with this response: all rows are deleted first, then one row is
     * written per record. Without the delete, rows from an earlier filter would stay mixed in.
     */
    private void createItemToReportDailyEventTable(List<ReportDailyEvent.ReportDailyEventResult.ReportDailyEventResultData> reportDailyEventResultDataList) {
        try {
            // DELETE ALL ITEM ON REPORT DAILY EVENT TABLE
            if (taskController.deleteAllItemOnReportDailyEventTable(taskController.getAllItemFromReportDailyEventTable())) {
                for (ReportDailyEvent.ReportDailyEventResult.ReportDailyEventResultData reportDailyEventResultData : reportDailyEventResultDataList) {
                    // The server string is parsed once into an epoch value. That value then feeds
                    // both the Thai and English formats below, so both describe the same instant.
                    long unixEpochStart = TimeController.dateTimeToUnixEpochByLanguageId("default", reportDailyEventResultData.getStart_date_time());
                    long unixEpochEnd = TimeController.dateTimeToUnixEpochByLanguageId("default", reportDailyEventResultData.getEnd_date_time());
                    ReportDailyEvent.ReportDailyEventTable reportDailyEventTable = new ReportDailyEvent.ReportDailyEventTable();
                    reportDailyEventTable.setEventId(String.valueOf(reportDailyEventResultData.getId()));
                    reportDailyEventTable.setBlackBoxId(reportDailyEventResultData.getBlackbox_id());
                    reportDailyEventTable.setDistanceSummary(reportDailyEventResultData.getSum_distance());
                    reportDailyEventTable.setStatusId(String.valueOf(reportDailyEventResultData.getStatus()));
                    reportDailyEventTable.setStartDateTimeFormatDefault(reportDailyEventResultData.getStart_date_time());
                    reportDailyEventTable.setStartDateTimeFormatThai(TimeController.unixEpochToDateTimeByLanguageId("th", unixEpochStart));
                    reportDailyEventTable.setStartDateTimeFormatEnglish(TimeController.unixEpochToDateTimeByLanguageId("en", unixEpochStart));
                    // Assumes a string of at least 19 characters with the date in positions 0 to 9
                    // and the time in positions 11 to 18. For example, a yyyy-MM-dd HH:mm:ss
                    // layout gives yyyy-MM-dd and HH:mm:ss. A shorter value throws inside the
                    // loop.
                    reportDailyEventTable.setStartDate(reportDailyEventResultData.getStart_date_time().substring(0, 10));
                    reportDailyEventTable.setStartTime(reportDailyEventResultData.getStart_date_time().substring(11, 19));
                    reportDailyEventTable.setStartDateTimeUnixEpoch(unixEpochStart);
                    reportDailyEventTable.setEndDateTimeFormatDefault(reportDailyEventResultData.getEnd_date_time());
                    reportDailyEventTable.setEndDateTimeFormatThai(TimeController.unixEpochToDateTimeByLanguageId("th", unixEpochEnd));
                    reportDailyEventTable.setEndDateTimeFormatEnglish(TimeController.unixEpochToDateTimeByLanguageId("en", unixEpochEnd));
                    reportDailyEventTable.setEndDate(reportDailyEventResultData.getEnd_date_time().substring(0, 10));
                    reportDailyEventTable.setEndTime(reportDailyEventResultData.getEnd_date_time().substring(11, 19));
                    reportDailyEventTable.setEndDateTimeUnixEpoch(unixEpochEnd);
                    reportDailyEventTable.setTimeValue(reportDailyEventResultData.getTime_value());
                    reportDailyEventTable.setFuelConsumption(reportDailyEventResultData.getFuel_consumption());
                    reportDailyEventTable.setEcuFuelCollect(reportDailyEventResultData.getEcu_fule_collect());
                    reportDailyEventTable.setStartDistance(reportDailyEventResultData.getStart_distance());
                    reportDailyEventTable.setStartLatitude(reportDailyEventResultData.getStart_lat());
                    reportDailyEventTable.setStartLongitude(reportDailyEventResultData.getStart_lon());
                    reportDailyEventTable.setEndLatitude(reportDailyEventResultData.getEnd_lat());
                    reportDailyEventTable.setEndLongitude(reportDailyEventResultData.getEnd_lon());
                    reportDailyEventTable.setStartLocationName(reportDailyEventResultData.getStart_place());
                    reportDailyEventTable.setEndLocationName(reportDailyEventResultData.getEnd_place());
                    reportDailyEventTable.setMap(reportDailyEventResultData.getMap());
                    reportDailyEventTable.setAverageSpeed(reportDailyEventResultData.getSpeedavr());
                    reportDailyEventTable.setMaxSpeed(reportDailyEventResultData.getSpeedmax());
                    reportDailyEventTable.setStartSubDistrictNameThai(reportDailyEventResultData.getStam_th());
                    reportDailyEventTable.setStartSubDistrictNameEnglish(reportDailyEventResultData.getStam_en());
                    reportDailyEventTable.setStartDistrictNameThai(reportDailyEventResultData.getSamp_th());
                    reportDailyEventTable.setStartDistrictNameEnglish(reportDailyEventResultData.getSamp_en());
                    reportDailyEventTable.setStartProvinceNameThai(reportDailyEventResultData.getAprov_th());
                    reportDailyEventTable.setStartProvinceNameEnglish(reportDailyEventResultData.getSprov_en());
                    reportDailyEventTable.setEndSubDistrictNameThai(reportDailyEventResultData.getEtam_th());
                    reportDailyEventTable.setEndSubDistrictNameEnglish(reportDailyEventResultData.getEtam_en());
                    reportDailyEventTable.setEndDistrictNameThai(reportDailyEventResultData.getEamp_th());
                    reportDailyEventTable.setEndDistrictNameEnglish(reportDailyEventResultData.getEamp_en());
                    reportDailyEventTable.setEndProvinceNameThai(reportDailyEventResultData.getEprov_th());
                    reportDailyEventTable.setEndProvinceNameEnglish(reportDailyEventResultData.getEprov_en());
                    reportDailyEventTable.setStatusNameThai(reportDailyEventResultData.getStatus_name_th());
                    reportDailyEventTable.setStatusNameEnglish(reportDailyEventResultData.getStatus_name_en());
                    reportDailyEventTable.setStartStationName(reportDailyEventResultData.getStation_start());
                    reportDailyEventTable.setEndStationName(reportDailyEventResultData.getStation_end());
                    reportDailyEventTable.setFuelCollect(reportDailyEventResultData.getFuel_collect());
                    reportDailyEventTable.setTotalTime(reportDailyEventResultData.getTotal_time());
                    reportDailyEventTable.setMileage(reportDailyEventResultData.getC_distance());
                    // Writes each row as soon as it is built. If a later record throws, the rows
                    // already written stay, the rest are skipped, and the exception is only
                    // printed, without setting the error flag.
                    taskController.createOrUpdateItemToReportDailyEventTable(reportDailyEventTable);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Handles failures of the request itself. Because onCompleted will not follow, this method
     * must close the progress dialog as well as set the flag.
     */
    private void whenBug(Context context, Throwable throwable) {
        error = true;
        hideLoading();
        // Passes the raw Throwable to DialogController, which chooses how to show it.
        DialogController.checkOnError(context, throwable);
    }

    /**
     * Used for errors returned by the server and for empty data. It leaves the progress dialog to
     * onCompleted, which still runs after onNext.
     */
    private void whenError(Context context, String status, String message) {
        error = true;
        DialogController.displayErrorDialog(context, status, message);
    }

    /**
     * The null check covers a call made before any load has shown a dialog.
     */
    private void hideLoading() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
