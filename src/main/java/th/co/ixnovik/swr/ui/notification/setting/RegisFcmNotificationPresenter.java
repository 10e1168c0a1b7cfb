/*
 * Sends one FCM notification registration request for NotificationSettingActivity and reports the
 * result through dialogs. RegisFcmNotification checks connectivity, shows a loading dialog and
 * subscribes to the API call. onNext reads the reply, onError shows the failure, and onCompleted
 * hides the loading dialog. The shared error flag, set by whenError or whenBug, decides whether
 * onCompleted moves on to the main screen when GotoMain is true.
 */
package th.co.ixnovik.swr.ui.notification.setting;

import android.app.ProgressDialog;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.api.ApiService;
import th.co.ixnovik.swr.model.fcm.RegisFcmNotification;
import th.co.ixnovik.swr.utils.DialogController;
import th.co.ixnovik.swr.utils.NetworkUtils;

public class RegisFcmNotificationPresenter {

    private NotificationSettingActivity context;
    private RegisFcmNotification.RegisFcmNotificationRequest regisFcmNotificationRequest;
    private ApiService apiService;
    private DialogController dialogController;
    private ProgressDialog progressDialog;
    private String response;
    private String display;
    /**
     * Set by whenError or whenBug and read in onCompleted to skip navigating to the main screen.
     */
    private boolean error;
    private boolean GotoMain;

    public RegisFcmNotificationPresenter(NotificationSettingActivity context, RegisFcmNotification.RegisFcmNotificationRequest regisFcmNotificationRequest,boolean GotoMain) {
        this.context = context;
        this.regisFcmNotificationRequest = regisFcmNotificationRequest;
        this.apiService = new ApiService();
        this.dialogController = new DialogController();
        this.GotoMain = GotoMain;
    }

    public void RegisFcmNotification() {
        try {
            if (!NetworkUtils.isConnected(context)) {
                DialogController.dialogNormal(context, context.getString(R.string.error), context.getString(R.string.please_check_your_connection));
            } else {
                // Kept in a field so hideLoading can dismiss it later from the subscriber
                // callbacks.
                progressDialog = DialogController.displayLoading(context, context.getString(R.string.progress_loading));
                // The request runs on a new thread, but the callbacks are observed on the main
                // thread so they can show dialogs and call the activity.
                apiService.getApi().regis_fcm_notification(regisFcmNotificationRequest).subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<List<RegisFcmNotification.RegisFcmNotificationResult>>() {
                            public void onCompleted() {
                                hideLoading();
                                // RxJava sends onCompleted only when there was no onError, so
                                // error can be true here only because onNext reported an "error"
                                // response.
                                if (!error && GotoMain) {
                                    context.toMainActivity();
                                }
                            }

                            public void onError(Throwable e) {
                                whenBug(e);
                            }

                            public void onNext(List<RegisFcmNotification.RegisFcmNotificationResult> registerResultList) {
                                // Only the first result's response string is read.
                                response = registerResultList.get(0).getResponse();

                                // A value other than "ok" or "error" does nothing here, so
                                // onCompleted treats it as success.
                                switch (response) {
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
            // Only failures while starting the request land here; failures of the request itself
            // arrive through onError.
            e.printStackTrace();
        }
    }

    private void whenBug(Throwable e) {
        error = true;
        // The loading dialog is hidden here because onCompleted does not follow onError.
        hideLoading();
        DialogController.checkOnError(context, e);
    }

    private void whenError(String response, String msg) {
        error = true;
        // The loading dialog stays up until onCompleted hides it.
        DialogController.displayErrorDialog(context, response, msg);
    }

    private void hideLoading() {
        // The field is null if the request never started.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
