/*
 * Runs the notification setting web calls for NotificationSettingActivity and feeds the results
 * back into it. Each instance is built with one request and used with the matching method: master
 * list, get settings or set settings. Every call checks connectivity, shows a loading dialog,
 * sends the request on a new thread and delivers results on the main thread. onNext reads the
 * first result into shared fields, and onCompleted hides the dialog and, unless an error was
 * flagged, starts the next step: master leads to the get call, get sets the main switch, and set
 * sends the device language. Items are built from the master list and then flagged from the saved
 * status ids.
 */
package th.co.ixnovik.swr.ui.notification.setting;

import android.app.ProgressDialog;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.api.ApiService;
import th.co.ixnovik.swr.model.notification.NotificationSetting;
import th.co.ixnovik.swr.utils.DialogController;
import th.co.ixnovik.swr.utils.NetworkUtils;

public class NotificationSettingPresenter {
    /**
     * Filled in onNext and read in onCompleted of the same call; response and display come only
     * from the first list element.
     */
    private String response;
    private List<String> statusIdList;
    private String display;
    /**
     * Starts false for each new instance and is set by whenBug or whenError; onCompleted checks it
     * to stop the chain. The activity creates a new presenter per call, so a failure does not
     * carry over to later calls.
     */
    private boolean error;

    private NotificationSettingActivity context;
    private ApiService apiService;
    private DialogController dialogController;
    private ProgressDialog progressDialog;
    private StringBuilder stringBuilder;

    private NotificationSetting.Master_notify.Master_notifyRequest master_notifyRequest;
    private NotificationSetting.NotificationSettingGet.NotificationSettingGetRequest notificationSettingGetRequest;
    private NotificationSetting.NotificationSettingSet.NotificationSettingSetRequest notificationSettingSetRequest;

    /**
     * Each constructor stores only its own request and leaves the other two null, so the instance
     * must be used with the matching method, e.g. this one with getMaster_notify.
     */
    public NotificationSettingPresenter(NotificationSettingActivity context, NotificationSetting.Master_notify.Master_notifyRequest master_notifyRequest) {
        this.context = context;
        this.master_notifyRequest = master_notifyRequest;
        apiService = new ApiService();
        dialogController = new DialogController();
        stringBuilder = new StringBuilder();
    }

    public NotificationSettingPresenter(NotificationSettingActivity context, NotificationSetting.NotificationSettingGet.NotificationSettingGetRequest notificationSettingGetRequest) {
        this.context = context;
        this.notificationSettingGetRequest = notificationSettingGetRequest;
        apiService = new ApiService();
        dialogController = new DialogController();
        stringBuilder = new StringBuilder();
    }

    public NotificationSettingPresenter(NotificationSettingActivity context, NotificationSetting.NotificationSettingSet.NotificationSettingSetRequest notificationSettingSetRequest) {
        this.context = context;
        this.notificationSettingSetRequest = notificationSettingSetRequest;
        apiService = new ApiService();
        dialogController = new DialogController();
        stringBuilder = new StringBuilder();
    }

    public void getMaster_notify() {
        try {
            // When offline, only a dialog is shown: no request is sent and the rest of the chain
            // (get settings, switch setup) never starts.
            if (!NetworkUtils.isConnected(context)) {
                DialogController.dialogNormal(context, context.getString(R.string.error), context.getString(R.string.please_check_your_connection));
            } else {
                progressDialog = DialogController.displayLoading(context, context.getString(R.string.progress_loading));
                // subscribeOn sends the request on a new thread; observeOn brings the callbacks
                // back to the main thread, where they touch the activity's views.
                apiService.getApi().getMasterNotify(master_notifyRequest).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<NotificationSetting.Master_notify.Master_notifyResult>>() {
                    @Override
                    public void onCompleted() {
                        // On success onCompleted follows onNext, so the item list is built before
                        // the get call starts. It does not run after onError, which is why whenBug
                        // hides the dialog itself.
                        hideLoading();
                        if (!error) {
                            context.callService("get");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        whenBug(e);
                    }

                    @Override
                    public void onNext(List<NotificationSetting.Master_notify.Master_notifyResult> master_notifyResultList) {
                        // Only the first element of the result list is read, so at least one is
                        // expected. A response other than "ok" or "error" does nothing and leaves
                        // error false, so onCompleted still goes on with the chain.
                        response = master_notifyResultList.get(0).getResponse();
                        switch (response) {
                            case "ok":
                                getStatusFromMasterService(master_notifyResultList.get(0).getData());
                                break;
                            case "error":
                                whenError(response, context.getString(R.string.error));
                                break;
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getNotificationSetting() {
        try {
            if (!NetworkUtils.isConnected(context)) {
                DialogController.dialogNormal(context, context.getString(R.string.error), context.getString(R.string.please_check_your_connection));
            } else {
                progressDialog = DialogController.displayLoading(context, context.getString(R.string.progress_loading));
                apiService.getApi().getNotificationSetting(notificationSettingGetRequest).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<NotificationSetting.NotificationSettingGet.NotificationSettingGetResult>>() {
                    @Override
                    public void onCompleted() {
                        hideLoading();
                        if (!error) {
                            context.setupSwitchCompactEnable(display);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        whenBug(e);
                    }

                    @Override
                    public void onNext(List<NotificationSetting.NotificationSettingGet.NotificationSettingGetResult> notificationSettingGetResultList) {
                        response = notificationSettingGetResultList.get(0).getResponse();
                        // An empty or null show_alert becomes "0", so setupSwitchCompactEnable
                        // gets a non-null value and treats it as off.
                        display = notificationSettingGetResultList.get(0).getShow_alert();
                        if(TextUtils.isEmpty(display)){
                            display = "0";
                        }
                        statusIdList = notificationSettingGetResultList.get(0).getStatusIdList();
                        switch (response) {
                            case "ok":
                                // Selections are applied only on "ok"; on "error" the flag keeps
                                // onCompleted from setting the switch.
                                UpdateSetSelect(statusIdList);
                                break;
                            case "error":
                                whenError(response, context.getString(R.string.error));
                                break;
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setNotificationSetting() {
        try {
            if (!NetworkUtils.isConnected(context)) {
                DialogController.dialogNormal(context, context.getString(R.string.error), context.getString(R.string.please_check_your_connection));
            } else {
                progressDialog = DialogController.displayLoading(context, context.getString(R.string.progress_loading));
                apiService.getApi().setNotificationSetting(notificationSettingSetRequest).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<NotificationSetting.NotificationSettingSet.NotificationSettingSetResult>>() {
                    @Override
                    public void onCompleted() {
                        hideLoading();
                        if (!error) {
                            // The device language is sent only after a save without error.
                            context.callServiceSendLanguageDevice();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        whenBug(e);
                    }

                    @Override
                    public void onNext(List<NotificationSetting.NotificationSettingSet.NotificationSettingSetResult> notificationSettingSetResultList) {
                        response = notificationSettingSetResultList.get(0).getResponse();
                        display = notificationSettingSetResultList.get(0).getShow_alert();
                        statusIdList = notificationSettingSetResultList.get(0).getStatusIdList();
                        switch (response) {
                            // Nothing else happens here on success; the next step runs from
                            // onCompleted.
                            case "ok":

                                break;
                            case "error":
                                whenError(response, context.getString(R.string.error));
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
     * Builds a new item for each master entry, keeping the status id and both names with selection
     * cleared, then hands the list to the activity. An empty result leaves the activity's existing
     * list as it was; an exception (e.g. from a null list) is only logged.
     */
    public void getStatusFromMasterService(List<NotificationSetting.Master_notify.Master_notifyResult.DataMaster_notify> updateStatusResultList) {
        try {
            if (!updateStatusResultList.isEmpty() && updateStatusResultList.size() > 0) {
                List<NotificationSetting.NotificationSettingItem> notificationSettingItemList = new ArrayList<>();
                for (NotificationSetting.Master_notify.Master_notifyResult.DataMaster_notify notificationSettingItemResult : updateStatusResultList) {
                    NotificationSetting.NotificationSettingItem item = new NotificationSetting.NotificationSettingItem();
                    item.setStatusId(notificationSettingItemResult.getStatus());
                    item.setStatusNameThai(notificationSettingItemResult.getStatus_name());
                    item.setStatusNameEnglish(notificationSettingItemResult.getStatus_name_en());
                    item.setSelect(false);
                    notificationSettingItemList.add(item);
                }
                updateNotificationSettingList(notificationSettingItemList);
            }
        } catch (Exception e) {
            Log.e("Exception error",String.valueOf(e.getMessage()));
        }
    }

    /**
     * Works on the activity's own list in place and only ever sets select to true, e.g. items "1",
     * "2", "3" with saved ids ["2", "3"] end with 2 and 3 selected. An item whose id is not saved
     * keeps its value, which is false when it is fresh from the master call. If an exception is
     * thrown, e.g. from null saved ids with a non-empty item list, it is logged and the loop
     * stops, leaving later items unchanged.
     */
    public void UpdateSetSelect(List<String> statusIdList) {
        try{
            List<NotificationSetting.NotificationSettingItem> notificationSettingItemList = context.getNotificationSettingItemList();
            for(int i = 0; i<notificationSettingItemList.size() ; i++){
                if(containStringWithListString(statusIdList, notificationSettingItemList.get(i).getStatusId())){
                    notificationSettingItemList.get(i).setSelect(true);
                }
            }
            updateNotificationSettingList(notificationSettingItemList);

        }catch (Exception e){
            Log.e("Exception error",String.valueOf(e.getMessage()));
        }
    }

    /**
     * Scans the whole list without stopping at the first match and returns true if any element
     * equals text; text must be non-null when the list is non-empty.
     */
    private boolean containStringWithListString(List<String> list, String text){
        boolean isContain = false;
        for(String item: list){
            if(text.equals(item)){
                isContain = true;
            }
        }
        return isContain;
    }

    private void updateNotificationSettingList(List<NotificationSetting.NotificationSettingItem> notificationSettingItemList) {
        context.setNotificationSettingItemList(notificationSettingItemList);
    }

    /**
     * Handles transport failures from onError: it sets the flag, hides the dialog because
     * onCompleted will not follow, and lets DialogController report the throwable.
     */
    private void whenBug(Throwable e) {
        error = true;
        hideLoading();
        DialogController.checkOnError(context, e);
    }

    /**
     * Handles an "error" response from the server; the dialog is hidden later, in onCompleted.
     */
    private void whenError(String result, String title) {
        error = true;
        DialogController.displayErrorDialog(context, result, title);
    }

    private void hideLoading() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
