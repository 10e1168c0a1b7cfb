/*
 * Fetches notification events from the API, stores each returned row in the local notification
 * event table and prunes old rows once the last batch arrives. loadNotificationEvent checks
 * connectivity, shows a loading dialog and runs the request on a new thread, with callbacks on the
 * main thread. onNext reads the first result: on "ok" checkListSize saves the rows and sets the
 * shared success flag, while an "error" response or a stream failure sets the error flag.
 * onCompleted hides the dialog and, when no error was flagged, either refreshes the fragment or
 * calls loadNotificationEvent again for another batch. The error and success fields are shared by
 * every one of these repeated calls.
 */
package th.co.ixnovik.swr.ui.main.mainsetting;

import android.app.ProgressDialog;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.api.ApiService;
import th.co.ixnovik.swr.model.notification.NotificationEvent;
import th.co.ixnovik.swr.utils.DialogController;
import th.co.ixnovik.swr.utils.NetworkUtils;
import th.co.ixnovik.swr.utils.TaskController;
import th.co.ixnovik.swr.utils.TimeController;

public class MainSettingPresenter {

    /**
     * Fragment that supplies the Context and strings for dialogs and receives updateView once
     * loading ends.
     */
    private MainSettingFragment context;
    private ApiService apiService;
    private DialogController dialogController;
    private TaskController taskController;
    private ProgressDialog progressDialog;
    /**
     * The same request object is sent unchanged on the first call and on every repeated call.
     */
    private NotificationEvent.NotificationEventRequest notificationEventRequest;
    /**
     * Set by whenBug or whenError; while true, onCompleted does nothing beyond hiding the loading
     * dialog.
     */
    private boolean error;
    /**
     * Written only by checkListSize; true only after a batch under 500 rows is saved and the
     * pruning of old rows reports success.
     */
    private boolean success;

    public MainSettingPresenter(MainSettingFragment context,
                                NotificationEvent.NotificationEventRequest notificationEventRequest) {
        this.context = context;
        this.notificationEventRequest = notificationEventRequest;
        apiService = new ApiService();
        dialogController = new DialogController();
        taskController = new TaskController();
    }

    public void loadNotificationEvent() {
        try {
            // When offline, only an error dialog is shown: no request is made and no loading
            // dialog appears.
            if (!NetworkUtils.isConnected(context.getContext())) {
                DialogController.dialogNormal(context.getContext(),
                        context.getString(R.string.error),
                        context.getString(R.string.please_check_your_connection));
            } else {
                // Kept in a field so hideLoading can dismiss it from the callbacks; each repeated
                // call replaces it with a new dialog.
                progressDialog = DialogController.displayLoading(context.getContext(),
                        context.getString(R.string.progress_loading));
                // The network call runs on a new thread, and results come back on the main thread
                // so dialogs and view updates happen there.
                apiService.getApi().getNotificationEvent(notificationEventRequest)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<List<NotificationEvent.NotificationEventResult>>() {
                            @Override
                            public void onCompleted() {
                                // RxJava calls onCompleted only after a stream that did not fail,
                                // so only the error flag set by an "error" response can stop the
                                // next step here.
                                hideLoading();
                                if (!error) {
                                    if (success) {
                                        context.updateView();
                                    } else {
                                        // For example, a batch of 500 rows leaves success false,
                                        // so the same request is sent again, and this repeats
                                        // until a batch has fewer than 500 rows.
                                        loadNotificationEvent();
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // onError ends the stream without onCompleted, so whenBug has to
                                // hide the loading dialog itself.
                                whenBug(e);
                            }

                            @Override
                            public void onNext(List<NotificationEvent.NotificationEventResult> notificationEventResultList) {
                                // Only the first element of the list is read, so the response must
                                // contain at least one result.
                                String response = notificationEventResultList.get(0).getResponse();
                                String msg = notificationEventResultList.get(0).getMsg();
                                // Any response other than "ok" or "error" leaves both flags as
                                // they are, and onCompleted then acts on their current values.
                                switch (response) {
                                    case "ok":
                                        checkListSize(notificationEventResultList.get(0).getNotificationEventResultDataList());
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
            // This catches only failures raised while the call is being set up; failures inside
            // the callbacks happen later and go to onError.
            e.printStackTrace();
        }
    }

    /**
     * Rows are saved in both branches; the branches differ only in how success is set.
     */
    private void checkListSize(List<NotificationEvent.NotificationEventResult.NotificationEventResultData> notificationEventResultDataList) {
        // A full batch leaves success false so the events are loaded again
        if (notificationEventResultDataList.size() >= 500) {
            createItemToNotificationEventTable(notificationEventResultDataList);
            success = false;
        } else {
            createItemToNotificationEventTable(notificationEventResultDataList);
            // Pruning runs only for the final, short batch, and if the delete reports failure,
            // success stays false and onCompleted loads again.
            success = deleteAllItemOnNotificationEventTableBeforeTwentyFourHours();
        }
    }

    /**
     * Each API row becomes one table row and is passed to
     * createOrUpdateItemToNotificationEventTable.
     */
    private void createItemToNotificationEventTable(List<NotificationEvent.NotificationEventResult.NotificationEventResultData> notificationEventResultDataList) {
        // An exception ends the loop early: rows saved before it stay saved, and checkListSize
        // goes on as if all rows were stored.
        try {
            for (NotificationEvent.NotificationEventResult.NotificationEventResultData notificationEventResultData : notificationEventResultDataList) {
                // Both timestamps are parsed once from the default format into epochs, which are
                // reused to build the Thai and English display strings, while the default strings
                // are stored as received.
                long realtimeUnixEpoch = TimeController.dateTimeToUnixEpochByLanguageId("default", notificationEventResultData.getR_time());
                long realtimeNowUnixEpoch = TimeController.dateTimeToUnixEpochByLanguageId("default", notificationEventResultData.getR_timenow());

                NotificationEvent.NotificationEventTable notificationEventTable = new NotificationEvent.NotificationEventTable();
                // The numeric id and status are stored as strings.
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
        // The current time is formatted and parsed back through the same converter, so the cutoff
        // uses the same units as the stored epochs.
        long currentTime = TimeController.dateTimeToUnixEpochByLanguageId("default", TimeController.getCurrentDateTime());
        // 24 hours in seconds
        long timeBeforeTwentyFourHours = currentTime - 86400L;
        // For example, a current time of 1,000,000 gives a cutoff of 913,600, and the rows the
        // query finds between 0 and 913,600 are deleted, with the delete result returned.
        return taskController.deleteAllItemOnNotificationEventTable(taskController.getAllItemFromNotificationEventTableBeforeTwentyFourHours(0L, timeBeforeTwentyFourHours));
    }

    /**
     * Handles stream failures; it hides the dialog because onCompleted will not follow.
     */
    private void whenBug(Throwable e) {
        error = true;
        hideLoading();
        DialogController.checkOnError(context.getContext(), e);
    }

    /**
     * The loading dialog is left open here; onCompleted hides it after onNext returns.
     */
    private void whenError(String response, String msg) {
        error = true;
        DialogController.displayErrorDialog(context.getContext(), response, msg);
    }

    /**
     * progressDialog is null until the first online call to loadNotificationEvent.
     */
    private void hideLoading() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
