/*
 * Talks to the API for the report screen in two independent ways. For a notification-event request
 * it checks the network, shows a loading dialog, fetches on a new thread and handles the reply on
 * the main thread: an "ok" reply is saved row by row to the local notification table, a batch of
 * 500 or more rows leads to another fetch, and a smaller batch ends by deleting rows older than
 * one day and then calling the fragment's updateView. For an operation log it posts the log on a
 * new thread and ignores the reply.
 */
package th.co.ixnovik.swr.ui.main.mainreport;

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

public class MainReportPresenter {

    /**
     * The fragment supplies the Context for dialogs and network checks, the string resources, and
     * the updateView callback.
     */
    private MainReportFragment context;
    private NotificationEvent.NotificationEventRequest notificationEventRequest;
    private ProgressDialog progressDialog;
    /**
     * Set by whenBug or whenError and never cleared, so once set, later completions on this
     * instance neither refresh the view nor fetch again.
     */
    private boolean error;
    /**
     * False either when a batch held 500 or more rows or when the old-row cleanup returned false;
     * onCompleted re-runs the request in both cases.
     */
    private boolean success;
    private ApiService apiService;
    private DialogController dialogController;
    private TaskController taskController;
    private KeepLog.OperationLog operationLog;

    public MainReportPresenter(MainReportFragment context, NotificationEvent.NotificationEventRequest notificationEventRequest) {
        this.context = context;
        this.notificationEventRequest = notificationEventRequest;
        apiService = new ApiService();
        dialogController = new DialogController();
        taskController = new TaskController();
    }

    /**
     * Sets only the fragment, the log and the API service, so sendLog is the only method whose
     * fields are all in place on instances built this way.
     */
    public MainReportPresenter(MainReportFragment context, KeepLog.OperationLog data) {
        this.context = context;
        this.operationLog = data;
        apiService = new ApiService();
    }

    public void loadNotificationEvent() {

        try {

            // With no connection it only shows an error dialog; no loading dialog is created and
            // no request is made.
            if (!NetworkUtils.isConnected(context.getContext())) {
                DialogController.dialogNormal(context.getContext(), context.getString(R.string.error), context.getString(R.string.please_check_your_connection));
            } else {

                progressDialog = DialogController.displayLoading(context.getContext(), context.getString(R.string.progress_loading));

                apiService.getApi()
                        .getNotificationEvent(notificationEventRequest)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<List<NotificationEvent.NotificationEventResult>>() {
                            @Override
                            public void onCompleted() {
                                // Runs after onNext, including after an "error" reply, so the
                                // loading dialog is also dismissed in that case.
                                hideLoading();

                                if (!error) {

                                    if (success) {
                                        context.updateView();
                                    } else {
                                        // Re-fetch for the next batch; it repeats while each reply
                                        // brings 500 or more rows or the cleanup keeps returning
                                        // false.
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

                                // Only the first result element is read.
                                String status = notificationEventResults.get(0).getResponse();
                                String message = notificationEventResults.get(0).getMsg();

                                // A status other than "ok" or "error" is ignored, leaving success
                                // and error as they were.
                                switch (status) {
                                    case "ok":
                                        checkListSize(notificationEventResults.get(0).getNotificationEventResultDataList());
                                        break;
                                    case "error":
                                        whenError(status, message);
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
        // 500 or more rows means more may be waiting: e.g. 500 rows are saved and success becomes
        // false, so onCompleted fetches again; 120 rows are saved, old rows are pruned, and the
        // prune result becomes success.
        if (notificationEventResultDataList.size() >= 500) {
            createItemToNotificationEventTable(notificationEventResultDataList);
            success = false;
        } else {
            createItemToNotificationEventTable(notificationEventResultDataList);
            success = deleteAllItemOnNotificationEventTableBeforeTwentyFourHours();
        }
    }

    private void createItemToNotificationEventTable(List<NotificationEvent.NotificationEventResult.NotificationEventResultData> notificationEventResultDataList) {

        // The try wraps the whole loop, so an exception on one row skips that row and all later
        // ones, while rows already passed to the task controller stay.
        try {

            for (NotificationEvent.NotificationEventResult.NotificationEventResultData notificationEventResultData : notificationEventResultDataList) {
                // Each raw time string is parsed once to an epoch value, which is then stored
                // along with Thai and English formatted copies and the raw string.
                long realtimeUnixEpoch = TimeController.dateTimeToUnixEpochByLanguageId("default", notificationEventResultData.getR_time());
                long realtimeNowUnixEpoch = TimeController.dateTimeToUnixEpochByLanguageId("default", notificationEventResultData.getR_timenow());

                NotificationEvent.NotificationEventTable notificationEventTable = new NotificationEvent.NotificationEventTable();
                notificationEventTable.setEventId(String.valueOf(notificationEventResultData.getId()));
                notificationEventTable.setBlackBoxId(notificationEventResultData.getBlackbox_id());
                notificationEventTable.setEventLatitude(notificationEventResultData.getR_lat());
                notificationEventTable.setEventLongitude(notificationEventResultData.getR_lon());
                notificationEventTable.setSpeed(notificationEventResultData.getR_speed());
                notificationEventTable.setRotation(notificationEventResultData.getHeadding());
                notificationEventTable.setStatusId(String.valueOf(notificationEventResultData.getStatus()));
                notificationEventTable.setStatusNameThai(notificationEventResultData.getStatus_name());
                notificationEventTable.setStatusNameEnglish(notificationEventResultData.getStatus_name_en());
                notificationEventTable.setStationName(notificationEventResultData.getStation_name());
                notificationEventTable.setSubDistrictNameThai(notificationEventResultData.getTambol_name());
                notificationEventTable.setSubDistrictNameEnglish(notificationEventResultData.getTambol_name_en());
                notificationEventTable.setDistrictNameThai(notificationEventResultData.getAmphur_name());
                notificationEventTable.setDistrictNameEnglish(notificationEventResultData.getAmphur_name_en());
                notificationEventTable.setProvinceNameThai(notificationEventResultData.getProvince_name());
                notificationEventTable.setProvinceNameEnglish(notificationEventResultData.getProvince_name_en());
                notificationEventTable.setRealtimeFormatDefault(notificationEventResultData.getR_time());
                notificationEventTable.setRealtimeFormatThai(TimeController.unixEpochToDateTimeByLanguageId("th", realtimeUnixEpoch));
                notificationEventTable.setRealtimeFormatEnglish(TimeController.unixEpochToDateTimeByLanguageId("en", realtimeUnixEpoch));
                notificationEventTable.setRealtimeUnixEpoch(realtimeUnixEpoch);
                notificationEventTable.setRealtimeNowFormatDefault(notificationEventResultData.getR_timenow());
                notificationEventTable.setRealtimeNowFormatThai(TimeController.unixEpochToDateTimeByLanguageId("th", realtimeNowUnixEpoch));
                notificationEventTable.setRealtimeNowFormatEnglish(TimeController.unixEpochToDateTimeByLanguageId("en", realtimeNowUnixEpoch));
                notificationEventTable.setRealtimeNowUnixEpoch(realtimeNowUnixEpoch);
                notificationEventTable.setVehicleName(notificationEventResultData.getTruck_name());
                taskController.createOrUpdateItemToNotificationEventTable(notificationEventTable);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean deleteAllItemOnNotificationEventTableBeforeTwentyFourHours() {
        long currentTime = TimeController.dateTimeToUnixEpochByLanguageId("default", TimeController.getCurrentDateTime());
        long oneDay = 86400L;
        // Rows are selected from 0 up to current time minus 86400; e.g. a current value of
        // 1,000,000 gives a cutoff of 913,600. The boolean from the delete becomes the caller's
        // success flag.
        long previousTimeDefault = currentTime - oneDay;
        return taskController.deleteAllItemOnNotificationEventTable(taskController.getAllItemFromNotificationEventTableBeforeTwentyFourHours(0L, previousTimeDefault));
    }

    /**
     * Used for transport failures from onError; unlike whenError it must dismiss the dialog itself
     * because onCompleted does not follow onError.
     */
    private void whenBug(Throwable e) {
        error = true;
        hideLoading();
        DialogController.checkOnError(context.getContext(), e);
    }

    /**
     * Used for an "error" reply; the dialog is dismissed later by onCompleted.
     */
    private void whenError(String status, String message) {
        error = true;
        DialogController.displayErrorDialog(context.getContext(), status, message);
    }

    private void hideLoading() {
        // progressDialog is null on instances that never reached the loading step.
        if (progressDialog != null) progressDialog.dismiss();
    }

    public void sendLog() {

        // No observeOn is set, so the callbacks run on the background thread; the reply and any
        // error are not acted on.
        apiService.getApi()
                .send_operation_log(operationLog)
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Observer<List<KeepLog.OperationLogResult>>() {
                    @Override
                    public void onCompleted() {
                        // Only a debug trace of the screen code that was sent.
                        Log.d("aaa", operationLog.getScreen_code());
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<KeepLog.OperationLogResult> operationLogResults) {

                    }
                });
    }
}
