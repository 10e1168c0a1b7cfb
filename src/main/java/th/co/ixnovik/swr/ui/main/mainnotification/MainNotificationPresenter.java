/*
 * Fetches notification events for this device from ApiService, saves each event into the local
 * notification event table through TaskController, then deletes stored events older than
 * twenty-four hours; it can also send an operation log. Each constructor fits one use: the request
 * constructor for loadNotificationEvent, and the log constructor for sendLog only. A load checks
 * the network, shows a loading dialog, calls the API on a new thread and handles results on the
 * main thread. onNext stores the data and sets the error and success fields, and onCompleted reads
 * them to either update the fragment or fetch again. These flags live on the presenter, so they
 * carry over between repeated loads.
 */
package th.co.ixnovik.swr.ui.main.mainnotification;

import android.app.ProgressDialog;
import android.util.Log;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.api.ApiService;
import th.co.ixnovik.swr.model.log.KeepLog;
import th.co.ixnovik.swr.model.notification.NotificationEvent;
import th.co.ixnovik.swr.utils.DialogController;
import th.co.ixnovik.swr.utils.NetworkUtils;
import th.co.ixnovik.swr.utils.TaskController;
import th.co.ixnovik.swr.utils.TimeController;

public class MainNotificationPresenter {

    private ApiService apiService;

    private MainNotificationFragment context;
    private NotificationEvent.NotificationEventRequest notificationEventRequest;
    private KeepLog.OperationLog operationLog;

    private ProgressDialog progressDialog;

    /**
     * Set by whenBug and whenError and never reset, so once it is true no later onCompleted
     * updates the view or reloads.
     */
    private boolean error;
    /**
     * Set only in checkListSize. It stays false both at first and after a batch of 500 or more
     * items, and false makes onCompleted fetch again.
     */
    private boolean success;

    private DialogController dialogController;
    private TaskController taskController;

    public MainNotificationPresenter(MainNotificationFragment context, NotificationEvent.NotificationEventRequest notificationEventRequest) {
        this.context = context;
        this.notificationEventRequest = notificationEventRequest;
        this.apiService = new ApiService();

        this.dialogController = new DialogController();
        this.taskController = new TaskController();
    }
    // For Log
    public MainNotificationPresenter(MainNotificationFragment context,KeepLog.OperationLog operationLog) {
        this.context = context;
        this.operationLog = operationLog;
        this.apiService = new ApiService();
    }

    public void loadNotificationEvent() {
        try {
            /*
             * Check Network
             * */
            if (!NetworkUtils.isConnected(context.getContext())) {
                DialogController.dialogNormal(context.getContext(),
                        context.getString(R.string.error),
                        context.getString(R.string.please_check_your_connection));
            } else {
                /*
                 * Call API
                 * */
                progressDialog = DialogController.displayLoading(context.getContext(), context.getString(R.string.progress_loading));
                apiService.getApi().getNotificationEvent(notificationEventRequest)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<List<NotificationEvent.NotificationEventResult>>() {
                            @Override
                            public void onCompleted() {
                                hideLoading();
                                // Example: "ok" with 120 items runs the cleanup, which sets
                                // success, so updateView runs. With 500 items success is false, so
                                // the same request is sent again with a new loading dialog. An
                                // "error" response sets error, so neither happens.
                                if (!error) {
                                    if (success) {
                                        context.updateView();
                                    } else {
                                        loadNotificationEvent();
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                whenBug(e);
                            }

                            @Override
                            public void onNext(List<NotificationEvent.NotificationEventResult> notificationEventResults) {
                                // Only the first element of the result list is read. A response
                                // other than "ok" or "error" changes no flag, so onCompleted acts
                                // on the flags as they already stand.
                                String responseResult = notificationEventResults.get(0).getResponse();
                                String messageResult = notificationEventResults.get(0).getMsg();
                                switch (responseResult) {
                                    case "ok":
                                        checkListSize(notificationEventResults.get(0).getNotificationEventResultDataList());
                                        break;
                                    case "error":
                                        whenError(responseResult, messageResult);
                                        break;
                                }
                            }
                        });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void checkListSize(List<NotificationEvent.NotificationEventResult.NotificationEventResultData> notificationEventResultDataList) {
        int listSize = notificationEventResultDataList.size();
        // Both branches store the items. Only a batch under 500 runs the cleanup, so success then
        // reflects the delete result.
        if (listSize >= 500) {
            createItemToNotificationEventTable(notificationEventResultDataList);
            success = false;
        } else {
            createItemToNotificationEventTable(notificationEventResultDataList);
            success = deleteAllItemOnNotificationEventTableBeforeTwentyFourHours();
        }
    }

    private void createItemToNotificationEventTable(List<NotificationEvent.NotificationEventResult.NotificationEventResultData> notificationEventResultDataList) {
        try {
            for (NotificationEvent.NotificationEventResult.NotificationEventResultData mItem : notificationEventResultDataList) {

                // Each time string is parsed in the default format into an epoch value, then
                // formatted back for "th" and "en". The table therefore keeps three text forms and
                // the epoch for each time.
                long realtimeUnixEpoch = TimeController.dateTimeToUnixEpochByLanguageId("default", mItem.getR_time());
                long realtimeNowUnixEpoch = TimeController.dateTimeToUnixEpochByLanguageId("default", mItem.getR_timenow());

                NotificationEvent.NotificationEventTable notificationEventTable = new NotificationEvent.NotificationEventTable();
                notificationEventTable.setEventId(String.valueOf(mItem.getId()));
                notificationEventTable.setBlackBoxId(mItem.getBlackbox_id());
                notificationEventTable.setEventLatitude(mItem.getR_lat());
                notificationEventTable.setEventLongitude(mItem.getR_lon());
                notificationEventTable.setSpeed(mItem.getR_speed());
                notificationEventTable.setRotation(mItem.getHeadding());
                notificationEventTable.setStatusId(String.valueOf(mItem.getStatus()));
                notificationEventTable.setStatusNameThai(mItem.getStatus_name());
                notificationEventTable.setStatusNameEnglish(mItem.getStatus_name_en());
                notificationEventTable.setStationName(mItem.getStation_name());
                notificationEventTable.setSubDistrictNameThai(mItem.getTambol_name());
                notificationEventTable.setSubDistrictNameEnglish(mItem.getTambol_name_en());
                notificationEventTable.setDistrictNameThai(mItem.getAmphur_name());
                notificationEventTable.setDistrictNameEnglish(mItem.getAmphur_name_en());
                notificationEventTable.setProvinceNameThai(mItem.getProvince_name());
                notificationEventTable.setProvinceNameEnglish(mItem.getProvince_name_en());
                notificationEventTable.setRealtimeFormatDefault(mItem.getR_time());
                notificationEventTable.setRealtimeFormatThai(TimeController.unixEpochToDateTimeByLanguageId("th", realtimeUnixEpoch));
                notificationEventTable.setRealtimeFormatEnglish(TimeController.unixEpochToDateTimeByLanguageId("en", realtimeUnixEpoch));
                notificationEventTable.setRealtimeUnixEpoch(realtimeUnixEpoch);
                notificationEventTable.setRealtimeNowFormatDefault(mItem.getR_timenow());
                notificationEventTable.setRealtimeNowFormatThai(TimeController.unixEpochToDateTimeByLanguageId("th", realtimeNowUnixEpoch));
                notificationEventTable.setRealtimeNowFormatEnglish(TimeController.unixEpochToDateTimeByLanguageId("en", realtimeNowUnixEpoch));
                notificationEventTable.setRealtimeNowUnixEpoch(realtimeNowUnixEpoch);
                notificationEventTable.setVehicleName(mItem.getTruck_name());

                // Items are written one at a time. An exception on one item ends the loop, so
                // later items are skipped and the exception is only printed.
                taskController.createOrUpdateItemToNotificationEventTable(notificationEventTable);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean deleteAllItemOnNotificationEventTableBeforeTwentyFourHours() {
        // Get current time
        long currentTimeInUnixEpoch = TimeController.dateTimeToUnixEpochByLanguageId("default", TimeController.getCurrentDateTime());
        // 86400 is the number of seconds in 24 hours. For example, with now at 1,000,000 the upper
        // bound is 913,600.
        long unixEpochLessTwentyFourHours = currentTimeInUnixEpoch - (0 + 86400L);
        // A lower bound of 0 makes the range cover every stored event up to the cutoff.
        long unixEpochToZeroHoursZeroMinutesZeroSeconds = 0;

        // Delete items older than twenty-four hours
        return taskController.deleteAllItemOnNotificationEventTable(
                taskController.getAllItemFromNotificationEventTableBeforeTwentyFourHours(unixEpochToZeroHoursZeroMinutesZeroSeconds, unixEpochLessTwentyFourHours)
        );
    }

    /*
     * Result
     * */
    private void whenBug(Throwable e) {
        // Under the RxJava contract onError and onCompleted never both run, so this path must
        // dismiss the loading dialog itself.
        error = true;
        hideLoading();
        DialogController.checkOnError(context.getContext(), e);
    }

    private void whenError(String responseResult, String messageResult) {
        // The dialog is left open here because onCompleted still follows onNext and hides it.
        error = true;
        DialogController.displayErrorDialog(context.getContext(), responseResult, messageResult);
    }

    private void hideLoading() {
        // progressDialog is null when the load never reached the API call, for example when
        // offline.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
    // For Log
    public void sendLog(){
        // No observeOn is set, so these callbacks run off the main thread and must not touch
        // views. Failures and results are not handled.
        apiService.getApi()
                .send_operation_log(operationLog)
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Observer<List<KeepLog.OperationLogResult>>() {
                    @Override
                    public void onCompleted() {
                        // Logs the screen code when the send completes.
                        Log.d("aaa", operationLog.getScreen_code());
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<KeepLog.OperationLogResult> resultLogs) {

                    }
                });
    }

}
