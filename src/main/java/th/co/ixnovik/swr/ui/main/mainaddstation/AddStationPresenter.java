/*
 * Deletes one station on the server and, when the server answers "ok", removes the same station
 * from the local table. deleteStation sends the stored id with the device id and shows a loading
 * dialog. It runs the call on a new thread and handles the result on the main thread. The first
 * result's response field picks a success toast, an error dialog or a toast of the server message.
 * Completion hides the loading dialog and clears the fragment's map, while a failure hides it and
 * shows the error handler instead.
 */
package th.co.ixnovik.swr.ui.main.mainaddstation;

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
import th.co.ixnovik.swr.utils.DialogController;
import th.co.ixnovik.swr.utils.SecurityController;
import th.co.ixnovik.swr.utils.TaskController;

public class AddStationPresenter {
    //add Station Presenter class
    private ApiService apiService;
    private AddStationFragment fragment;
    private TaskController taskController;
    private ProgressDialog progressDialog;
    /**
     * Id of the station to delete, fixed at construction and used for both the request and the
     * local delete.
     */
    private String id;

    public AddStationPresenter(AddStationFragment fragment, String id) {
        this.fragment = fragment;
        this.id = id;
        apiService = new ApiService();
        taskController = new TaskController();
    }

    public void deleteStation() {
        String deviceId = SecurityController.getDeviceId(DtcMobileApplication.getAppContext());
        AddStation.DeleteStationRequest data = new AddStation.DeleteStationRequest();
        data.setId(id);
        data.setSsid(deviceId);
        try {
            // The dialog is kept in a field so that hideLoading can close it from the callbacks.
            progressDialog = DialogController.displayLoading(fragment.getContext(), fragment.getContext().getString(R.string.progress_loading));
            apiService.getApi()
                    .delete_station(data)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<List<AddStation.AddStationAreaResult>>() {
                        @Override
                        public void onCompleted() {
                            // In RxJava, onCompleted and onError never both run, so the map is
                            // cleared only after a call that did not fail, whatever response it
                            // carried.
                            hideLoading();
                            fragment.clearMap();
                        }

                        @Override
                        public void onError(Throwable e) {
                            whenBug(fragment.getContext(), e);
                            Log.d("ERROR", String.valueOf(e.getMessage()));
                        }

                        @Override
                        public void onNext(List<AddStation.AddStationAreaResult> addStationAreaResults) {
                            // Only the first result is read, so the list must hold at least one
                            // result.
                            String response = addStationAreaResults.get(0).getResponse();
                            String msg = addStationAreaResults.get(0).getMsg();
                            Log.e("OK", addStationAreaResults.get(0).getMsg() +"  " + response);
                            if (response.equals("ok")){
                                Log.d("OK", msg);
                                Toast toast = Toast.makeText(fragment.getContext(), fragment.getContext().getResources().getString(R.string.delete_station_s), Toast.LENGTH_LONG);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                                // The local row is removed only on "ok", so a refused or failed
                                // delete leaves it in place.
                                taskController.deleteItemOnStationTableById(id);
                            } else if (response.equals("error")){
                                whenError(fragment.getContext(), response, msg);
                            }else {
                                Toast toast = Toast.makeText(fragment.getContext(), addStationAreaResults.get(0).getMsg(), Toast.LENGTH_LONG);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                            }

                            // Only logs; the toasts and dialogs above do the handling.
                            switch (response) {
                                case "ok":
                                    Log.d("OK", msg);
                                    break;
                                case "error":
                                    break;
                            }

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Removes the local row directly with the given controller, without calling the server.
     */
    public void delete(String id, TaskController taskController) {
        taskController.deleteItemOnStationTableById(id);
    }

    private void whenBug(Context context, Throwable throwable) {
        // Closes the loading dialog before the error dialog, so the two are not shown together.
        hideLoading();

        DialogController.checkOnError(context, throwable);

        Log.e("error", String.valueOf(throwable.getMessage()));
    }

    private void whenError(Context context, String title, String message) {
        // Does not close the loading dialog; for an "error" response, onCompleted closes it after
        // onNext returns.
        DialogController.displayErrorDialog(context, title, message);
    }

    private void hideLoading() {
        if (progressDialog != null)
            progressDialog.dismiss();
    }

}
