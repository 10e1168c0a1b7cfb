/*
 * Downloads notification events for a device, stores each one in the local notification event
 * table, then removes rows older than one day. Results arrive through an RxJava Observer; onNext
 * and onError set the error and success flags, and onCompleted reads them to update the fragment's
 * badge, request again, or stop. A batch of 500 or more rows skips pruning and leaves success
 * false, so onCompleted starts another request. Only the first constructor creates taskController,
 * which loadNotificationEvent needs; sendLog uses just apiService and operationLog and posts the
 * log without showing any result.
 */
package th.co.ixnovik.swr.ui.main.mainmonitor;

import android.app.ProgressDialog;
import android.util.Log;

import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.api.ApiService;
import th.co.ixnovik.swr.model.log.KeepLog;
import th.co.ixnovik.swr.model.notification.NotificationEvent;
import th.co.ixnovik.swr.ui.main.MainActivity;
import th.co.ixnovik.swr.utils.DialogController;
import th.co.ixnovik.swr.utils.NetworkUtils;
import th.co.ixnovik.swr.utils.TaskController;
import th.co.ixnovik.swr.utils.TimeController;

public class MainMonitorPresenter {
    /**
     * Supplies the Context, strings and badge callback; it stays null when the MainActivity
     * constructor is used.
     */
    private MainMonitorFragment context;
    private NotificationEvent.NotificationEventRequest notificationEventRequest;
    private ApiService apiService;
    private ProgressDialog progressDialog;
    private DialogController dialogController;
    private TaskController taskController;
    /**
     * Once set it is never cleared, so later completions on the same presenter neither refresh the
     * badge nor request again.
     */
    private boolean error;
    /**
     * Starts false, so a first response that is neither "ok" nor "error" also leads to another
     * request.
     */
    private boolean success;
    private MainActivity mainActivity;
    private KeepLog.OperationLog operationLog;

    public MainMonitorPresenter(MainMonitorFragment context, NotificationEvent.NotificationEventRequest notificationEventRequest) {
        this.context = context;
        this.notificationEventRequest = notificationEventRequest;
        apiService = new ApiService();
        dialogController = new DialogController();
        taskController = new TaskController();
    }

    public MainMonitorPresenter(MainMonitorFragment context, KeepLog.OperationLog operationLog) {
        this.context = context;
        this.operationLog = operationLog;
        apiService = new ApiService();
    }

    public MainMonitorPresenter(MainActivity mainActivity, KeepLog.OperationLog operationLog) {
        this.mainActivity = mainActivity;
        this.operationLog = operationLog;
        apiService = new ApiService();
    }

    public void loadNotificationEvent() {
        try {
            // When offline only a dialog is shown and no request is made.
            if (!NetworkUtils.isConnected(context.getContext())) {
                DialogController.dialogNormal(context.getContext(), context.getString(R.string.error), context.getString(R.string.please_check_your_connection));
            } else {
                progressDialog = DialogController.displayLoading(context.getContext(), context.getString(R.string.progress_loading));
                Observable<List<NotificationEvent.NotificationEventResult>> resultObservable = apiService.getApi().getNotificationEvent(notificationEventRequest);
                // The request runs on a new thread while callbacks run on the main thread, so
                // dialogs, table writes and fragment calls all happen on the UI thread.
                resultObservable.subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<List<NotificationEvent.NotificationEventResult>>() {
                            @Override
                            public void onCompleted() {
                                hideLoading();
                                // With 520 rows, success is false and loadNotificationEvent runs
                                // again with the same request; with 120 rows and a successful
                                // prune, the badge updates instead.
                                if (!error) {
                                    if (success) {
                                        context.updateNotificationBadge();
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
                            public void onNext(List<NotificationEvent.NotificationEventResult> list) {
                                // Only the first element is read; an empty list or a null response
                                // throws here, and RxJava routes that exception to onError and so
                                // to whenBug.
                                String response = list.get(0).getResponse();
                                String msg = list.get(0).getMsg();
                                switch (response) {
                                    case "ok":
                                        checkListSize(list.get(0).getNotificationEventResultDataList());
                                        break;
                                    case "error":
                                        whenError(response, msg);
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

    private void checkListSize(List<NotificationEvent.NotificationEventResult.NotificationEventResultData> list) {
        // At 500 rows or more the batch is stored but not pruned; below that, the prune result
        // decides success, so 499 rows are stored and then pruned.
        if (list.size() >= 500) {
            createItemToNotificationEventTable(list);
            success = false;
        } else {
            createItemToNotificationEventTable(list);
            success = deleteAllItemOnNotificationEventTableBeforeTwentyFourHours();
        }
    }

    private void createItemToNotificationEventTable(List<NotificationEvent.NotificationEventResult.NotificationEventResultData> list) {
        try {
            for (NotificationEvent.NotificationEventResult.NotificationEventResultData result : list) {
                // Both times are parsed with the "default" format into epoch values, which are
                // then reformatted as Thai and English strings.
                long rTimeDefaultToUnixEpoch = TimeController.dateTimeToUnixEpochByLanguageId("default", result.getR_time());
                long rTimeNowDefaultToUnixEpoch = TimeController.dateTimeToUnixEpochByLanguageId("default", result.getR_timenow());
                NotificationEvent.NotificationEventTable notificationEventTable = new NotificationEvent.NotificationEventTable();
                notificationEventTable.setEventId(String.valueOf(result.getId()));
                notificationEventTable.setBlackBoxId(result.getBlackbox_id());
                notificationEventTable.setEventLatitude(result.getR_lat());
                notificationEventTable.setEventLongitude(result.getR_lon());
                notificationEventTable.setSpeed(result.getR_speed());
                notificationEventTable.setRotation(result.getHeadding());
                notificationEventTable.setStatusId(String.valueOf(result.getStatus()));
                notificationEventTable.setStatusNameThai(result.getStatus_name());
                notificationEventTable.setStatusNameEnglish(result.getStatus_name_en());
                notificationEventTable.setStationName(result.getStation_name());
                notificationEventTable.setSubDistrictNameThai(result.getTambol_name());
                notificationEventTable.setSubDistrictNameEnglish(result.getTambol_name_en());
                notificationEventTable.setDistrictNameThai(result.getAmphur_name());
                notificationEventTable.setDistrictNameEnglish(result.getAmphur_name_en());
                notificationEventTable.setProvinceNameThai(result.getProvince_name());
                notificationEventTable.setProvinceNameEnglish(result.getProvince_name_en());
                notificationEventTable.setRealtimeFormatDefault(result.getR_time());
                notificationEventTable.setRealtimeFormatThai(TimeController.unixEpochToDateTimeByLanguageId("th", rTimeDefaultToUnixEpoch));
                notificationEventTable.setRealtimeFormatEnglish(TimeController.unixEpochToDateTimeByLanguageId("en", rTimeDefaultToUnixEpoch));
                notificationEventTable.setRealtimeUnixEpoch(rTimeDefaultToUnixEpoch);
                notificationEventTable.setRealtimeNowFormatDefault(result.getR_timenow());
                notificationEventTable.setRealtimeNowFormatThai(TimeController.unixEpochToDateTimeByLanguageId("th", rTimeNowDefaultToUnixEpoch));
                notificationEventTable.setRealtimeNowFormatEnglish(TimeController.unixEpochToDateTimeByLanguageId("en", rTimeNowDefaultToUnixEpoch));
                notificationEventTable.setRealtimeNowUnixEpoch(rTimeNowDefaultToUnixEpoch);
                notificationEventTable.setVehicleName(result.getTruck_name());
                taskController.createOrUpdateItemToNotificationEventTable(notificationEventTable);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean deleteAllItemOnNotificationEventTableBeforeTwentyFourHours() {
        // Subtracts 86,400 (60*60*24), one day in seconds; a current value of 1,700,086,400 gives
        // a cutoff of 1,700,000,000.
        final long beforeTwentyFourHoursToUnixEpoch = TimeController.dateTimeToUnixEpochByLanguageId("default", TimeController.getCurrentDateTime()) - (60 * 60 * 24);
        // Selects rows whose time falls between 0 and the cutoff, deletes them, and returns the
        // delete result as the success flag.
        return taskController.deleteAllItemOnNotificationEventTable(taskController.getAllItemFromNotificationEventTableBeforeTwentyFourHours(0L, beforeTwentyFourHoursToUnixEpoch));
    }

    private void whenBug(Throwable e) {
            // RxJava does not call onCompleted after onError, so the loading dialog must be
            // dismissed here and the request chain ends.
            error = true;
            hideLoading();
            DialogController.checkOnError(context.getContext(), e);
    }

    private void whenError(String title, String detail) {
        // The loading dialog is left open here; onCompleted dismisses it after onNext returns.
        error = true;
        DialogController.displayErrorDialog(context.getContext(), title, detail);
    }

    private void hideLoading() {
        try {
            // The dialog is null when the load stopped at the connection check.
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void sendLog() {
        // There is no observeOn, so callbacks run on the background thread; errors and results are
        // ignored, and only completion writes the screen code to the debug log.
        Observable<List<KeepLog.OperationLogResult>> resultObservable = apiService.getApi().send_operation_log(operationLog);
        resultObservable.subscribeOn(Schedulers.newThread())
                .subscribe(new Observer<List<KeepLog.OperationLogResult>>() {
                    @Override
                    public void onCompleted() {
                        Log.d("aaa", operationLog.getScreen_code());
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<KeepLog.OperationLogResult> operationLogResultList) {

                    }
                });
    }
}
