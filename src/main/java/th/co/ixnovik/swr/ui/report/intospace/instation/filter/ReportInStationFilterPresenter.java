/*
 * Fetches the in-station event report from the API, rebuilds the local event table from it, and
 * then moves MainActivity to the detail screen. Each constructor sets either a fragment or a plain
 * context, and each load method needs the matching one: loadReportInStationEvent uses the
 * fragment, loadReportInStationEventFromContext the context. Both methods show a loading dialog
 * and run the request on a new thread, with results observed on the main thread. onNext reads only
 * the first result: checkReportInStation rejects data lists shorter than two, and
 * createOrUpdateItemToReportInStationEventTable clears the table and writes one row per item. The
 * error flag, set by whenBug or whenError, stops onCompleted from navigating.
 */
package th.co.ixnovik.swr.ui.report.intospace.instation.filter;

import android.app.ProgressDialog;
import android.content.Context;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.api.ApiService;
import th.co.ixnovik.swr.model.reportinstationevent.ReportInStationEvent.ReportInStationEventRequest;
import th.co.ixnovik.swr.model.reportinstationevent.ReportInStationEvent.ReportInStationEventResult;
import th.co.ixnovik.swr.model.reportinstationevent.ReportInStationEvent.ReportInStationEventResult.ReportInStationEventResultData;
import th.co.ixnovik.swr.model.reportinstationevent.ReportInStationEvent.ReportInStationEventTable;
import th.co.ixnovik.swr.ui.main.MainActivity;
import th.co.ixnovik.swr.utils.DialogController;
import th.co.ixnovik.swr.utils.NetworkUtils;
import th.co.ixnovik.swr.utils.TaskController;
import th.co.ixnovik.swr.utils.TimeController;

public class ReportInStationFilterPresenter {

    private ApiService apiService;
    private MainActivity activity;
    private ReportInStationFilterFragment fragment;
    private Context fragmentContext;
    /**
     * Sent unchanged as the body of every request this presenter makes.
     */
    private ReportInStationEventRequest reportInStationEventRequest;
    private DialogController dialogController;
    private TaskController taskController;
    private ProgressDialog progressDialog;
    /**
     * Shared by both load methods and their callbacks. It is set in whenBug or whenError and read
     * in onCompleted to decide whether to navigate.
     */
    private boolean error;

    /**
     * Fragment-based constructor; only loadReportInStationEvent may be used with it, since
     * fragmentContext stays null.
     */
    public ReportInStationFilterPresenter(MainActivity activity, ReportInStationFilterFragment fragment, ReportInStationEventRequest reportInStationEventRequest) {
        this.activity = activity;
        this.fragment = fragment;
        this.reportInStationEventRequest = reportInStationEventRequest;
        apiService = new ApiService();
        dialogController = new DialogController();
        taskController = new TaskController();
    }

    /**
     * Context-based constructor; only loadReportInStationEventFromContext may be used with it,
     * since fragment stays null.
     */
    public ReportInStationFilterPresenter(MainActivity activity, Context fragmentContext, ReportInStationEventRequest reportInStationEventRequest) {
        this.activity = activity;
        this.fragmentContext = fragmentContext;
        this.reportInStationEventRequest = reportInStationEventRequest;
        apiService = new ApiService();
        dialogController = new DialogController();
        taskController = new TaskController();
    }

    public void loadReportInStationEvent() {
        try {
            // With no connection, no request is sent and only a dialog is shown, so the screen
            // does not change.
            if (NetworkUtils.isConnected(fragment.getContext())) {
                // Kept in a field so hideLoading can close it from either onCompleted or onError.
                progressDialog = DialogController.displayLoading(fragment.getContext(), fragment.getString(R.string.progress_loading));
                apiService.getApi().getReportInStationEvent(reportInStationEventRequest).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<ReportInStationEventResult>>() {

                    @Override
                    public void onCompleted() {
                        // onNext runs before this, so the table is already rewritten when the
                        // detail fragment opens. The dialog is closed first in all cases, and
                        // navigation happens only when no error was flagged.
                        hideLoading();
                        if (!error) {
                            activity.toReportInStationDetailFragment();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onCompleted does not follow onError in RxJava, so whenBug must close the
                        // loading dialog itself.
                        whenBug(fragment.getContext(), e);
                    }

                    @Override
                    public void onNext(List<ReportInStationEventResult> reportInStationEventResultList) {
                        String response = reportInStationEventResultList.get(0).getResponse();
                        String msg = reportInStationEventResultList.get(0).getMsg();
                        // A response other than "ok" or "error" does nothing here, so error stays
                        // false and onCompleted still navigates.
                        switch (response) {
                            case "ok":
                                checkReportInStation(fragment.getContext(), reportInStationEventResultList.get(0).getReportInStationEventResultDataList());
                                break;
                            case "error":
                                whenError(fragment.getContext(), response, msg);
                                break;
                        }
                    }

                });
            } else {
                DialogController.dialogNormal(fragment.getContext(), fragment.getString(R.string.error), fragment.getString(R.string.please_check_your_connection));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loadReportInStationEventFromContext() {
        try {
            if (NetworkUtils.isConnected(fragmentContext)) {
                progressDialog = DialogController.displayLoading(fragmentContext, fragmentContext.getString(R.string.progress_loading));
                apiService.getApi().getReportInStationEvent(reportInStationEventRequest).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<ReportInStationEventResult>>() {

                    @Override
                    public void onCompleted() {
                        hideLoading();
                        if (!error) {
                            // Selects the report module, then opens the filter fragment and then
                            // the detail fragment, in that order, so the detail screen is reached
                            // from outside the filter screen.
                            activity.FindModule(fragmentContext.getString(R.string.report));
                            activity.toReportInStationFilterFragment();
                            activity.toReportInStationDetailFragment();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        whenBug(fragmentContext, e);
                    }

                    @Override
                    public void onNext(List<ReportInStationEventResult> reportInStationEventResultList) {
                        // As in the fragment path, only the first result of the list is examined.
                        String response = reportInStationEventResultList.get(0).getResponse();
                        String msg = reportInStationEventResultList.get(0).getMsg();
                        switch (response) {
                            case "ok":
                                checkReportInStation(fragmentContext, reportInStationEventResultList.get(0).getReportInStationEventResultDataList());
                                break;
                            case "error":
                                whenError(fragmentContext, response, msg);
                                break;
                        }
                    }

                });
            } else {
                DialogController.dialogNormal(fragmentContext, fragmentContext.getString(R.string.error), fragmentContext.getString(R.string.please_check_your_connection));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void checkReportInStation(Context context, List<ReportInStationEventResultData> reportInStationEventResultDataList) {
        try {
            // A list of zero or one item is treated as no data: an error dialog is shown, error is
            // set and the table is left untouched. E.g. one item gives size 1 and takes this
            // branch.
            if (reportInStationEventResultDataList.isEmpty() || reportInStationEventResultDataList.size() == 1) {
                whenError(context, "no_data_available", context.getString(R.string.no_data_available));
            } else {
                createOrUpdateItemToReportInStationEventTable(reportInStationEventResultDataList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void createOrUpdateItemToReportInStationEventTable(List<ReportInStationEventResultData> reportInStationEventResultDataList) {
        try {
            // Every existing row is deleted before writing, so the table holds only this query's
            // results. If the delete reports false, nothing is written and the detail screen opens
            // with whatever the table holds.
            if (taskController.deleteAllItemOnReportInStationEventTable(taskController.getAllItemFromReportInStationEventTable())) {
                for (ReportInStationEventResultData reportInStationEventResultData : reportInStationEventResultDataList) {
                    // Each epoch is computed once, and the Thai and English display strings below
                    // reuse it. An empty time gives 0.
                    long startDateTimeUnixEpoch = getStartDateTimeUnixEpoch(reportInStationEventResultData.getStart_time());
                    long endDateTimeUnixEpoch = getEndDateTimeUnixEpoch(reportInStationEventResultData.getEnd_time());

                    ReportInStationEventTable reportInStationEventTable = new ReportInStationEventTable();
                    reportInStationEventTable.setEventId(createEventIdForReportInStationEventTable(reportInStationEventResultData));
                    reportInStationEventTable.setVehicleName(reportInStationEventResultData.getTruck_name());
                    reportInStationEventTable.setVehicleLicense(reportInStationEventResultData.getTruck_license());
                    reportInStationEventTable.setBlackBoxId(reportInStationEventResultData.getBlackbox_id());
                    reportInStationEventTable.setStationName(reportInStationEventResultData.getStation_name());
                    // get(Station_name) is lowercased here without a null check, so a missing
                    // station name throws and the catch below ends the loop.
                    reportInStationEventTable.setStationNameLowerCase(reportInStationEventResultData.getStation_name().toLowerCase());
                    // An empty start time is stored as empty strings and an epoch of 0, rather
                    // than formatted.
                    reportInStationEventTable.setStartDateTimeFormatDefault(reportInStationEventResultData.getStart_time().equals("") ? "" : reportInStationEventResultData.getStart_time());
                    reportInStationEventTable.setStartDateTimeFormatThai(reportInStationEventResultData.getStart_time().equals("") ? "" : TimeController.unixEpochToDateTimeByLanguageId("th", startDateTimeUnixEpoch));
                    reportInStationEventTable.setStartDateTimeFormatEnglish(reportInStationEventResultData.getStart_time().equals("") ? "" : TimeController.unixEpochToDateTimeByLanguageId("en", startDateTimeUnixEpoch));
                    // Takes characters 0–9 as the date and 11–18 as the time, so a non-empty start
                    // time must be at least 19 characters long.
                    reportInStationEventTable.setStartDate(reportInStationEventResultData.getStart_time().equals("") ? "" : reportInStationEventResultData.getStart_time().substring(0, 10));
                    reportInStationEventTable.setStartTime(reportInStationEventResultData.getStart_time().equals("") ? "" : reportInStationEventResultData.getStart_time().substring(11, 19));
                    reportInStationEventTable.setStartDateTimeUnixEpoch(reportInStationEventResultData.getStart_time().equals("") ? 0 : startDateTimeUnixEpoch);
                    reportInStationEventTable.setEndDateTimeFormatDefault(reportInStationEventResultData.getEnd_time().equals("") ? "" : reportInStationEventResultData.getEnd_time());
                    reportInStationEventTable.setEndDateTimeFormatThai(reportInStationEventResultData.getEnd_time().equals("") ? "" : TimeController.unixEpochToDateTimeByLanguageId("th", endDateTimeUnixEpoch));
                    reportInStationEventTable.setEndDateTimeFormatEnglish(reportInStationEventResultData.getEnd_time().equals("") ? "" : TimeController.unixEpochToDateTimeByLanguageId("en", endDateTimeUnixEpoch));
                    // The end time is cut the same way as the start time and must also be at least
                    // 19 characters when not empty.
                    reportInStationEventTable.setEndDate(reportInStationEventResultData.getEnd_time().equals("") ? "" : reportInStationEventResultData.getEnd_time().substring(0, 10));
                    reportInStationEventTable.setEndTime(reportInStationEventResultData.getEnd_time().equals("") ? "" : reportInStationEventResultData.getEnd_time().substring(11, 19));
                    reportInStationEventTable.setEndDateTimeUnixEpoch(reportInStationEventResultData.getEnd_time().equals("") ? 0 : endDateTimeUnixEpoch);
                    // Both language fields get the same location value from the result.
                    reportInStationEventTable.setLocationNameThai(reportInStationEventResultData.getLocation());
                    reportInStationEventTable.setLocationNameEnglish(reportInStationEventResultData.getLocation());
                    reportInStationEventTable.setStationRemark(reportInStationEventResultData.getStation_remark());
                    reportInStationEventTable.setTimeStopDefault(reportInStationEventResultData.getTime_stop());
                    // The duration string is split by position: characters 0–1 are the day, 3–4
                    // the hour and 6–7 the minute. E.g. "01:02:03" gives day "01", hour "02" and
                    // minute "03"; anything shorter than 8 characters throws.
                    reportInStationEventTable.setTimeStopMinute(reportInStationEventResultData.getTime_stop().substring(6, 8));
                    reportInStationEventTable.setTimeStopHour(reportInStationEventResultData.getTime_stop().substring(3, 5));
                    reportInStationEventTable.setTimeStopDay(reportInStationEventResultData.getTime_stop().substring(0, 2));
                    reportInStationEventTable.setTimeIdleDefault(reportInStationEventResultData.getTime_idle());
                    reportInStationEventTable.setTimeIdleMinute(reportInStationEventResultData.getTime_idle().substring(6, 8));
                    reportInStationEventTable.setTimeIdleHour(reportInStationEventResultData.getTime_idle().substring(3, 5));
                    reportInStationEventTable.setTimeIdleDay(reportInStationEventResultData.getTime_idle().substring(0, 2));
                    reportInStationEventTable.setTimeSwitchDefault(reportInStationEventResultData.getTime_switch());
                    reportInStationEventTable.setTimeSwitchMinute(reportInStationEventResultData.getTime_switch().substring(6, 8));
                    reportInStationEventTable.setTimeSwitchHour(reportInStationEventResultData.getTime_switch().substring(3, 5));
                    reportInStationEventTable.setTimeSwitchDay(reportInStationEventResultData.getTime_switch().substring(0, 2));
                    reportInStationEventTable.setTimeTotalDefault(reportInStationEventResultData.getTime_total());
                    reportInStationEventTable.setTimeTotalMinute(reportInStationEventResultData.getTime_total().substring(6, 8));
                    reportInStationEventTable.setTimeTotalHour(reportInStationEventResultData.getTime_total().substring(3, 5));
                    reportInStationEventTable.setTimeTotalDay(reportInStationEventResultData.getTime_total().substring(0, 2));
                    reportInStationEventTable.setStartDistance(reportInStationEventResultData.getStart_distance());
                    reportInStationEventTable.setEndDistance(reportInStationEventResultData.getEnd_distance());
                    // Uses the same summary test as the event id, so summary rows get priority 0
                    // and the adapter draws them as summary cards.
                    reportInStationEventTable.setPriority(createPriorityForReportInStationEventTable(reportInStationEventResultData));
                    // Rows are written one at a time. An exception on any item stops the loop, and
                    // the rows already written stay in the table.
                    taskController.createOrUpdateItemToReportInStationEventTable(reportInStationEventTable);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private long getStartDateTimeUnixEpoch(String startDateTime) {
        // Parsed with the "default" language id, the same one used for the event id.
        return startDateTime.equals("") ? 0 : TimeController.dateTimeToUnixEpochByLanguageId("default", startDateTime);
    }

    private long getEndDateTimeUnixEpoch(String endDateTime) {
        return endDateTime.equals("") ? 0 : TimeController.dateTimeToUnixEpochByLanguageId("default", endDateTime);
    }

    /**
     * Builds the id by joining a summary prefix, the black box id, the start epoch and the end
     * epoch. If either time is empty, both epochs are 0; e.g. black box "Total" with an empty
     * start time gives "#0Total00".
     */
    private String createEventIdForReportInStationEventTable(ReportInStationEventResultData reportInStationEventResultData) {
        String priority = reportInStationEventResultData.getBlackbox_id().equals("รวม") || reportInStationEventResultData.getBlackbox_id().equals("Total") ? "#0" : "#1"; // Summary row gets the "#0" prefix
        long startDateTimeUnixEpoch;
        long endDateTimeUnixEpoch;
        // Unlike getStartDateTimeUnixEpoch and getEndDateTimeUnixEpoch, one empty time zeroes both
        // epochs here.
        if (reportInStationEventResultData.getStart_time().equals("") || reportInStationEventResultData.getEnd_time().equals("")) {
            startDateTimeUnixEpoch = 0;
            endDateTimeUnixEpoch = 0;
        } else {
            startDateTimeUnixEpoch = TimeController.dateTimeToUnixEpochByLanguageId("default", reportInStationEventResultData.getStart_time());
            endDateTimeUnixEpoch = TimeController.dateTimeToUnixEpochByLanguageId("default", reportInStationEventResultData.getEnd_time());
        }
        return String.format("%s%s%s%s", priority, reportInStationEventResultData.getBlackbox_id(), startDateTimeUnixEpoch, endDateTimeUnixEpoch);
    }

    /**
     * Returns 0 for the same black box ids that get the "#0" event-id prefix, and 1 for every
     * other id.
     */
    private long createPriorityForReportInStationEventTable(ReportInStationEventResultData reportInStationEventResultData) {
        return reportInStationEventResultData.getBlackbox_id().equals("รวม") || reportInStationEventResultData.getBlackbox_id().equals("Total") ? 0 : 1; // Summary row gets priority 0
    }

    private void whenBug(Context context, Throwable e) {
        // Sets the flag before closing the dialog and showing the error, so no later onCompleted
        // can navigate.
        error = true;
        hideLoading();
        DialogController.checkOnError(context, e);
    }

    private void whenError(Context context, String response, String msg) {
        // Does not close the loading dialog; in the onNext path, onCompleted closes it afterwards.
        error = true;
        DialogController.displayErrorDialog(context, response, msg);
    }

    private void hideLoading() {
        // The dialog exists only once a load method has passed the connection check, so this
        // guards against calls before that.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

}
