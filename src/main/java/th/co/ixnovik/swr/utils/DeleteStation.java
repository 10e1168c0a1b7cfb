/*
 * Deletes a station on the server and, once the server confirms, removes the same id from the
 * local station table. deleteStation builds the request from the ids and the device id, shows a
 * spinner, and subscribes to the API call. The progressDialog field is shared between that call
 * and its callbacks, which dismiss it on completion or failure. The reply word picks between a
 * success path, an error dialog and a failure toast.
 */
package th.co.ixnovik.swr.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import th.co.ixnovik.swr.DtcMobileApplication;
import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.api.ApiService;
import th.co.ixnovik.swr.model.addstation.AddStation;

public class DeleteStation {
    private ProgressDialog progressDialog;
    private ApiService apiService = new ApiService();
    private TaskController taskController = new TaskController();

    public void deleteStation(String ids, Context context) {
        String ssid = SecurityController.getDeviceId(DtcMobileApplication.getAppContext());

        final AddStation.DeleteStationRequest deleteStationRequest = new AddStation.DeleteStationRequest();
        deleteStationRequest.setId(ids);
        deleteStationRequest.setSsid(ssid);
        try {
            // The spinner can't be cancelled, so it stays until onCompleted or whenBug dismisses
            // it through hideLoading; an error dialog opened in onNext appears before onCompleted
            // removes the spinner.
            progressDialog = DialogController.displayLoading(context,
                    context.getString(R.string.progress_loading));
            // Network work runs on a fresh thread while every callback runs on the main thread,
            // which the toasts and dialogs need.
            apiService.getApi().delete_station(deleteStationRequest)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<List<AddStation.AddStationAreaResult>>() {
                        @Override
                        public void onCompleted() {
                            hideLoading();
                        }

                        @Override
                        public void onError(Throwable e) {
                            whenBug(context, e);
                            Log.d("ERROR", String.valueOf(e.getMessage()));
                        }

                        @Override
                        public void onNext(List<AddStation.AddStationAreaResult> response) {
                            // Only the first element is read, so the reply must hold at least one
                            // result with a non-null response string.
                            String check = response.get(0).getResponse();
                            String message = response.get(0).getMsg();
                            Log.e("OK", response.get(0).getMsg() + "  " + check);
                            if (check.equals("ok")) {
                                Log.d("OK", message);
                                Toast toast = Toast.makeText(context, context.getResources().getString(R.string.delete_station_s), Toast.LENGTH_LONG);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                                // The local row is removed only after the server answers "ok", so
                                // any other reply leaves the local table as it was.
                                delete(ids, taskController);
                            } else if (check.equals("error")) {
                                // Passing "error" as the condition routes displayErrorDialog to
                                // its ERROR branch, which maps the server message to a localized
                                // string.
                                whenError(context, check, message);
                            } else {
                                Toast toast = Toast.makeText(context, context.getResources().getString(R.string.delete_station_f), Toast.LENGTH_LONG);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                            }
                            switch (check) {
                                case "ok":
                                    Log.d("OK", message);
                                    break;
                                case "error":
                                    break;
                            }
                        }
                    });

        } catch (Exception e) {
            // Only failures while building the call land here; server and network errors arrive
            // through onError instead.
            e.printStackTrace();
        }
    }

    /**
     * Removes the row with the matching id from the local station table through the given
     * controller; deleteStation passes its own field.
     */
    public void delete(String stationIdNew, TaskController taskController) {
        taskController.deleteItemOnStationTableById(stationIdNew);
    }

    /**
     * The spinner is hidden before checkOnError opens its dialog.
     */
    private void whenBug(Context context, Throwable e) {
        hideLoading();
        DialogController.checkOnError(context, e);
        Log.e("error", String.valueOf(e.getMessage()));
    }

    private void whenError(Context context, String condition, String MESSAGE) {
        DialogController.displayErrorDialog(context, condition, MESSAGE);
    }

    /**
     * Null check needed because the field is only set once deleteStation has shown a dialog.
     */
    private void hideLoading() {
        if (progressDialog != null) progressDialog.dismiss();
    }
}
