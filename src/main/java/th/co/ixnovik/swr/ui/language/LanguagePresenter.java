/*
 * Loads the language list from a raw JSON resource for LanguageActivity, and sends a device's
 * chosen language to the server through ApiService. The single-argument constructor prepares the
 * text buffer and current language id that getLanguageFromJson needs. The two constructors that
 * take a request prepare ApiService and DialogController for send_language_device
 * (LanguageActivity) or Notificationsend_language_device (NotificationSettingActivity). Network
 * calls run on a new thread and report on the main thread, where the loading dialog is dismissed
 * and errors go to DialogController. Each method needs an instance built by its matching
 * constructor.
 */
package th.co.ixnovik.swr.ui.language;

import android.app.ProgressDialog;
import android.util.Log;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.api.ApiService;
import th.co.ixnovik.swr.model.fcm.LanguageDevice;
import th.co.ixnovik.swr.model.language.LanguageItem;
import th.co.ixnovik.swr.ui.notification.setting.NotificationSettingActivity;
import th.co.ixnovik.swr.utils.DialogController;
import th.co.ixnovik.swr.utils.NetworkUtils;
import th.co.ixnovik.swr.utils.TaskController;

public class LanguagePresenter {
    private ApiService apiService;
    private ProgressDialog progressDialog;
    private DialogController dialogController;


    private LanguageActivity context;
    private StringBuilder stringBuilder;
    private String languageId;

    private LanguageDevice.LanguageDeviceRequest languageDeviceRequest;
    private String response;
    /**
     * Set by whenBug and whenError; send_language_device's onCompleted opens the main screen only
     * while it is false.
     */
    private boolean error;


    /**
     * Set only by the third constructor; whenBug and whenError use it when context is null.
     */
    private NotificationSettingActivity Ncontext;
    public LanguagePresenter(LanguageActivity context) {
        this.context = context;
        stringBuilder = new StringBuilder();
        languageId = new TaskController().getLanguageIdFromUserTable();
    }


    public LanguagePresenter(LanguageActivity context, LanguageDevice.LanguageDeviceRequest request) {
        this.context = context;
        this.languageDeviceRequest = request;
        apiService = new ApiService();
        dialogController = new DialogController();
    }

    public LanguagePresenter(NotificationSettingActivity context, LanguageDevice.LanguageDeviceRequest request) {
        this.Ncontext = context;
        this.languageDeviceRequest = request;
        apiService = new ApiService();
        dialogController = new DialogController();
    }

    public void getLanguageFromJson() {
        // try-with-resources closes the reader; on a read failure the method logs and returns, so
        // the activity list is not updated.
        try (BufferedReader jsonReader = new BufferedReader(new InputStreamReader(context.getResources().openRawResource(R.raw.json_language)))) {
            String line;
            while ((line = jsonReader.readLine()) != null) {
                stringBuilder.append(line).append("\n");
            }
        } catch (FileNotFoundException e) {
            Log.e("language", "File not Found");
            return;
        } catch (IOException e) {
            Log.e("language", "IO Error");
            return;
        }

        try {
            JSONTokener tokener = new JSONTokener(stringBuilder.toString());
            JSONArray jsonArray = new JSONArray(tokener);
            List<LanguageItem> languageItemList = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                LanguageItem languageItem = new LanguageItem();
                languageItem.setLanguageId(jsonObject.getString("language_id"));
                languageItem.setLanguageName(jsonObject.getString("language_name"));
                languageItem.setLanguageFlag(jsonObject.getString("language_flag"));
                // Marks the entry whose id equals the stored language id. For example, a stored
                // "th" selects the entry with language_id "th".
                languageItem.setSelect(languageItem.getLanguageId().equals(languageId));
                languageItemList.add(languageItem);
            }
            // The list must be handed over before updateAdapter, because updateAdapter reads it
            // back from the activity.
            context.setLanguageItemList(languageItemList);
            context.updateAdapter();
        } catch (JSONException e) {
            Log.e("language", "Error While Parsing JSON");
        }
    }


    public void send_language_device() {
        try {
            // Without a connection the request is not sent and a dialog is shown, so the screen
            // stays open.
            if (!NetworkUtils.isConnected(context)) {
                DialogController.dialogNormal(
                        context,
                        context.getString(R.string.error),
                        context.getString(R.string.please_check_your_connection));
            } else {
                progressDialog = DialogController.displayLoading(context, context.getString(R.string.progress_loading));

                // subscribeOn a new thread keeps the request off the UI thread, and observeOn
                // mainThread lets the callbacks dismiss the dialog and start an activity.
                apiService
                        .getApi()
                        .send_language_device(languageDeviceRequest)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<List<LanguageDevice.LanguageDeviceResult>>() {

                            @Override
                            public void onCompleted() {
                                hideLoading();

                                if (!error) {
                                    context.toMainActivity();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                hideLoading();
                                // A failed send also dismisses the loading dialog and opens the
                                // main screen.
                                context.toMainActivity();
                            }

                            @Override
                            public void onNext(List<LanguageDevice.LanguageDeviceResult> languageDeviceResults) {
                                // Only the first result's response is kept, so the server reply
                                // needs at least one element.
                                response = languageDeviceResults.get(0).getResponse();
                            }
                        });


            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void Notificationsend_language_device() {
        try {
            // Same connection check as send_language_device, but the dialogs attach to the
            // notification settings screen.
            if (!NetworkUtils.isConnected(Ncontext)) {
                DialogController.dialogNormal(
                        Ncontext,
                        Ncontext.getString(R.string.error),
                        Ncontext.getString(R.string.please_check_your_connection));
            } else {
                progressDialog = DialogController.displayLoading(Ncontext, Ncontext.getString(R.string.progress_loading));

                apiService
                        .getApi()
                        .send_language_device(languageDeviceRequest)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<List<LanguageDevice.LanguageDeviceResult>>() {

                            @Override
                            public void onCompleted() {
                                // Completion only dismisses the loading dialog; this path does not
                                // change screens.
                                hideLoading();
                            }

                            @Override
                            public void onError(Throwable e) {
                                whenBug(e);
                            }

                            @Override
                            public void onNext(List<LanguageDevice.LanguageDeviceResult> languageDeviceResults) {
                                response = languageDeviceResults.get(0).getResponse();
                                // "ok" does nothing and "error" shows an error dialog; any other
                                // value is ignored.
                                switch (response) {
                                    case "ok":
                                        break;
                                    case "error":
                                        whenError(response, Ncontext.getString(R.string.error));
                                        break;
                                }
                            }
                        });


            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }






    private void whenBug(Throwable e) {
        error = true;
        hideLoading();
        // Prefers the language screen and falls back to the notification settings screen.
        DialogController.checkOnError(context != null ? context : Ncontext, e);
    }

    private void whenError(String res, String title) {
        error = true;
        DialogController.displayErrorDialog(context != null ? context : Ncontext, res, title);
    }

    private void hideLoading() {
        // The dialog exists only after a send has started, so the null check guards calls made
        // before that.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
