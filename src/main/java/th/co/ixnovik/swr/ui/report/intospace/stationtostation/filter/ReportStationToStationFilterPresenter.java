/*
 * Fetches station-to-station report events from the API for the request given at construction. On
 * an "ok" reply with data, it replaces every row of a local report table with one row per result,
 * then moves to the detail screen. Each load method checks connectivity, shows a loading dialog
 * and subscribes to the API call. The callbacks flow onNext into checkReportStationToStation, then
 * into createItemToReportStationToStationEventTable, then into onCompleted. The shared error flag,
 * set by whenBug or whenError, decides in onCompleted whether navigation happens. Each constructor
 * sets only one of fragment and fragmentContext, and that choice fixes which load method can be
 * used.
 */
package th.co.ixnovik.swr.ui.report.intospace.stationtostation.filter;

import android.app.ProgressDialog;
import android.content.Context;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.api.ApiService;
import th.co.ixnovik.swr.model.reportstationtostationevent.ReportStationToStationEvent;
import th.co.ixnovik.swr.ui.main.MainActivity;
import th.co.ixnovik.swr.utils.DialogController;
import th.co.ixnovik.swr.utils.NetworkUtils;
import th.co.ixnovik.swr.utils.TaskController;
import th.co.ixnovik.swr.utils.TimeController;

public class ReportStationToStationFilterPresenter {
    /**
     * Set only by the first constructor and read by loadReportStationToStationEvent for its
     * context and strings.
     */
    private ReportStationToStationFilterFragment fragment;
    /**
     * Set only by the second constructor and read by loadReportStationToStationEventFromContext
     * for its context and strings.
     */
    private Context fragmentContext;

    private ApiService apiService;
    private DialogController dialogController;
    private TaskController taskController;

    /**
     * Kept so that hideLoading, called from onCompleted or whenBug, can dismiss the dialog opened
     * by either load method.
     */
    private ProgressDialog progressDialog;

    private MainActivity activity;

    /**
     * Set to true by whenBug and whenError; onCompleted reads it to skip navigation after a
     * failure, an "error" reply or an empty result.
     */
    private boolean error;

    /**
     * Passed unchanged to the API by both load methods.
     */
    private ReportStationToStationEvent.ReportStationToStationEventRequest reportStationToStationEventRequest;

    /**
     * Pairs with loadReportStationToStationEvent; fragmentContext stays null here.
     */
    public ReportStationToStationFilterPresenter(MainActivity activity, ReportStationToStationFilterFragment fragment, ReportStationToStationEvent.ReportStationToStationEventRequest reportStationToStationEventRequest) {
        this.activity = activity;
        this.fragment = fragment;
        this.reportStationToStationEventRequest = reportStationToStationEventRequest;

        apiService = new ApiService();
        dialogController = new DialogController();
        taskController = new TaskController();
    }

    /**
     * Pairs with loadReportStationToStationEventFromContext; fragment stays null here, so the
     * fragment-based load method must not be used with this instance.
     */
    public ReportStationToStationFilterPresenter(MainActivity activity, Context context, ReportStationToStationEvent.ReportStationToStationEventRequest reportStationToStationEventRequest) {
        this.activity = activity;
        this.fragmentContext = context;
        this.reportStationToStationEventRequest = reportStationToStationEventRequest;

        apiService = new ApiService();
        dialogController = new DialogController();
        taskController = new TaskController();
    }

    public void loadReportStationToStationEvent() {
        try {
            // When offline, only a dialog is shown; no request is sent and no navigation follows.
            if (!NetworkUtils.isConnected(fragment.getContext())) {
                DialogController.dialogNormal(fragment.getContext(), fragment.getString(R.string.error), fragment.getString(R.string.please_check_your_connection));
            } else {
                // The dialog is opened before subscribing, so a callback never runs before
                // progressDialog is assigned.
                progressDialog = DialogController.displayLoading(fragment.getContext(), fragment.getString(R.string.progress_loading));

                // The request runs on a new thread, and its callbacks are delivered on the Android
                // main thread, so dialogs, table writes and navigation run on the UI thread.
                apiService.getApi().getReportStationToStationEvent(reportStationToStationEventRequest)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<List<ReportStationToStationEvent.ReportStationToStationEventResult>>() {
                            @Override
                            public void onCompleted() {
                                // In RxJava, onCompleted follows a successful onNext, while a
                                // failed call ends in onError instead, so both paths close the
                                // dialog.
                                hideLoading();

                                if (!error) {
                                    activity.toReportStationToStationDetailFragment();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                whenBug(fragment.getContext(), e);
                            }

                            @Override
                            public void onNext(List<ReportStationToStationEvent.ReportStationToStationEventResult> reportStationToStationEventResult) {
                                // Only the first element of the returned list is read; any further
                                // elements are ignored.
                                String response = reportStationToStationEventResult.get(0).getResponse();
                                String msg = reportStationToStationEventResult.get(0).getMsg();

                                // A response other than "ok" or "error" does nothing here, so
                                // onCompleted still navigates with the table left as it was.
                                switch (response) {
                                    case "ok":
                                        checkReportStationToStation(fragment.getContext(), reportStationToStationEventResult.get(0).getReportStationToStationEventResultDataList());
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

    public void loadReportStationToStationEventFromContext() {
        try {
            if (!NetworkUtils.isConnected(fragmentContext)) {
                DialogController.dialogNormal(fragmentContext, fragmentContext.getString(R.string.error), fragmentContext.getString(R.string.please_check_your_connection));
            } else {
                progressDialog = DialogController.displayLoading(fragmentContext, fragmentContext.getString(R.string.progress_loading));

                apiService.getApi().getReportStationToStationEvent(reportStationToStationEventRequest)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<List<ReportStationToStationEvent.ReportStationToStationEventResult>>() {
                            @Override
                            public void onCompleted() {
                                // Runs only after a successful call; a failed call goes through
                                // whenBug, which closes the dialog itself.
                                hideLoading();

                                if (!error) {
                                    // The report module is selected first, then the filter screen
                                    // and then the detail screen are opened in that order.
                                    activity.FindModule(fragmentContext.getString(R.string.report));
                                    activity.toReportStationToStationFilterFragment();
                                    activity.toReportStationToStationDetailFragment();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                whenBug(fragmentContext, e);
                            }

                            @Override
                            public void onNext(List<ReportStationToStationEvent.ReportStationToStationEventResult> reportStationToStationEventResultList) {
                                // Only the first result is used, as in the fragment-based method.
                                String response = reportStationToStationEventResultList.get(0).getResponse();
                                String msg = reportStationToStationEventResultList.get(0).getMsg();

                                switch (response) {
                                    case "ok":
                                        checkReportStationToStation(fragmentContext, reportStationToStationEventResultList.get(0).getReportStationToStationEventResultDataList());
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
     * The context parameter shadows the field, so this method works for both load paths.
     */
    private void checkReportStationToStation(Context fragmentContext, List<ReportStationToStationEvent.ReportStationToStationEventResult.ReportStationToStationEventResultData> reportStationToStationEventResultDataList) {
        try {
            // An empty list is reported with the code "no_data_available", which sets error and so
            // blocks the navigation in onCompleted.
            if (reportStationToStationEventResultDataList.isEmpty()) {
                whenError(fragmentContext, "no_data_available", fragmentContext.getString(R.string.no_data_available));
            } else {
                createItemToReportStationToStationEventTable(reportStationToStationEventResultDataList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void createItemToReportStationToStationEventTable(List<ReportStationToStationEvent.ReportStationToStationEventResult.ReportStationToStationEventResultData> reportStationToStationEventResultDataList) {
        try {
            // All existing rows are deleted first; new rows are written only when the delete
            // returns true, otherwise the old rows stay in the table.
            if (taskController.deleteAllItemOnReportStationToStationEventTable(taskController.getAllItemFromReportStationToStationEventTable())) {
                for (ReportStationToStationEvent.ReportStationToStationEventResult.ReportStationToStationEventResultData reportStationToStationEventResultData : reportStationToStationEventResultDataList) {
                    long start_unix_epoch_seconds;
                    long end_unix_epoch_seconds;
                    ReportStationToStationEvent.ReportStationToStationEventTable reportStationToStationEventTable;

                    // Both times are parsed with the "default" language id, and the resulting
                    // epoch seconds drive the Thai and English display strings below.
                    start_unix_epoch_seconds = TimeController.dateTimeToUnixEpochByLanguageId("default", reportStationToStationEventResultData.getStart_time());
                    end_unix_epoch_seconds = TimeController.dateTimeToUnixEpochByLanguageId("default", reportStationToStationEventResultData.getEnd_time());

                    reportStationToStationEventTable = new ReportStationToStationEvent.ReportStationToStationEventTable();

                    reportStationToStationEventTable
                            .setEventId(createEventIdForReportStationStationEventTable(reportStationToStationEventResultData));
                    reportStationToStationEventTable.setBlackBoxId(reportStationToStationEventResultData.getBlackbox_id());
                    reportStationToStationEventTable.setVehicleName(reportStationToStationEventResultData.getTruck_name());

                    // sum_distance arrives as a string; a non-numeric value throws
                    // NumberFormatException, which is caught below and stops the loop, so rows
                    // saved before that point remain.
                    reportStationToStationEventTable.setDistanceSummary(Double.parseDouble(reportStationToStationEventResultData.getSum_distance()));
                    reportStationToStationEventTable.setFirstStation(reportStationToStationEventResultData.getStation_f());
                    reportStationToStationEventTable
                            .setStartDateTimeFormatDefault(reportStationToStationEventResultData.getStart_time());
                    reportStationToStationEventTable
                            .setStartDateTimeFormatThai(TimeController.unixEpochToDateTimeByLanguageId("th", start_unix_epoch_seconds));
                    reportStationToStationEventTable
                            .setStartDateTimeFormatEnglish(TimeController.unixEpochToDateTimeByLanguageId("en", start_unix_epoch_seconds));
                    // These substrings expect a fixed layout: the date in characters 0 to 9 and
                    // the time in characters 11 to 18. A shorter string throws
                    // StringIndexOutOfBoundsException, which ends the loop.
                    reportStationToStationEventTable.setStartDate(reportStationToStationEventResultData.getStart_time().substring(0, 10));
                    reportStationToStationEventTable.setStartTime(reportStationToStationEventResultData.getStart_time().substring(11, 19));
                    reportStationToStationEventTable.setStartDateTimeUnixEpoch(start_unix_epoch_seconds);

                    reportStationToStationEventTable.setTimeDifference(reportStationToStationEventResultData.getDif());
                    reportStationToStationEventTable.setTimeValue(reportStationToStationEventResultData.getTime_value());

                    reportStationToStationEventTable.setLastStation(reportStationToStationEventResultData.getStation_n());
                    reportStationToStationEventTable
                            .setEndDateTimeFormatDefault(reportStationToStationEventResultData.getEnd_time());
                    reportStationToStationEventTable
                            .setEndDateTimeFormatThai(TimeController.unixEpochToDateTimeByLanguageId("th", end_unix_epoch_seconds));
                    reportStationToStationEventTable
                            .setEndDateTimeFormatEnglish(TimeController.unixEpochToDateTimeByLanguageId("en", end_unix_epoch_seconds));
                    reportStationToStationEventTable.setEndDate(reportStationToStationEventResultData.getEnd_time().substring(0, 10));
                    reportStationToStationEventTable.setEndTime(reportStationToStationEventResultData.getEnd_time().substring(11, 19));
                    reportStationToStationEventTable.setEndDateTimeUnixEpoch(end_unix_epoch_seconds);

                    // Whether a row is added or overwritten depends on the event id set above, so
                    // results with an equal id end up as a single row.
                    taskController.createOrUpdateItemToReportStationToStationEventTable(reportStationToStationEventTable);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses both times again with the same "default" language id that the caller uses, so the id
     * agrees with the stored epoch fields.
     */
    private String createEventIdForReportStationStationEventTable(ReportStationToStationEvent.ReportStationToStationEventResult.ReportStationToStationEventResultData reportStationToStationEventResultData) {
        long start_unix_epoch_seconds = TimeController.dateTimeToUnixEpochByLanguageId("default", reportStationToStationEventResultData.getStart_time());
        long end_unix_epoch_seconds = TimeController.dateTimeToUnixEpochByLanguageId("default", reportStationToStationEventResultData.getEnd_time());

        // Joins the three values with no separator. For example, blackbox "B7" with start 1000 and
        // end 2000 gives "B710002000". Different inputs can therefore produce the same id, such as
        // blackbox "B71" with start 000.
        return String.format("%s%s%s", reportStationToStationEventResultData.getBlackbox_id(),
                start_unix_epoch_seconds, end_unix_epoch_seconds);
    }


    //Throwable if bug
    private void whenBug(Context fragmentContext, Throwable e) {
        // onError is terminal, so no onCompleted follows; the flag and hideLoading are both
        // handled here.
        error = true;
        hideLoading();
        // The exception is passed to DialogController to show it to the user.
        DialogController.checkOnError(fragmentContext, e);
    }

    //display if error
    private void whenError(Context fragmentContext, String errorCode, String errorMsg) {
        // The loading dialog is not dismissed here, because onCompleted still runs after onNext
        // and closes it.
        error = true;
        DialogController.displayErrorDialog(fragmentContext, errorCode, errorMsg);
    }

    //hide loading dialog
    private void hideLoading() {
        // progressDialog is null when no load has shown a dialog yet, for example after the
        // offline branch.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
