/*
 * Loads the vehicle list for one request from the service, replaces the local vehicle table with
 * it, and asks the activity to redraw. With no network, loadTruck shows a dialog and stops.
 * Otherwise it shows a progress dialog and runs the call on a new thread, with callbacks on the
 * main thread. onNext either stores the data or reports a service error, which sets the shared
 * error flag. onCompleted dismisses the progress dialog and refreshes the activity list only when
 * no error was flagged. A failed call goes to onError instead, which dismisses the dialog and
 * shows the error.
 */
package th.co.ixnovik.swr.ui.select.vehicle.multiple;

import android.app.ProgressDialog;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.api.ApiService;
import th.co.ixnovik.swr.model.vehicle.Vehicle;
import th.co.ixnovik.swr.utils.DialogController;
import th.co.ixnovik.swr.utils.NetworkUtils;
import th.co.ixnovik.swr.utils.TaskController;
import th.co.ixnovik.swr.utils.TimeController;

public class SelectMultipleVehiclePresenter {

    private SelectMultipleVehicleActivity context;
    /**
     * Set by either failure path; onCompleted reads it to skip the refresh. It is never reset, so
     * each presenter serves one load, and the activity creates a new one on each call.
     */
    private boolean error;
    private ApiService apiService;
    private DialogController dialogController;
    /**
     * Stays null unless a load starts with a network connection.
     */
    private ProgressDialog progressDialog;
    private TaskController taskController;
    private Vehicle.VehicleRequest vehicleRequest;

    public SelectMultipleVehiclePresenter(SelectMultipleVehicleActivity context, Vehicle.VehicleRequest vehicleRequest) {
        this.context = context;
        this.vehicleRequest = vehicleRequest;
        apiService = new ApiService();
        dialogController = new DialogController();
        taskController = new TaskController();
    }

    public void loadTruck() {
        try {
            //noinspection ConstantConditions
            if(!NetworkUtils.isConnected(context)) {
                DialogController.dialogNormal(context, context.getString(R.string.error),
                        context.getString(R.string.please_check_your_connection));
            } else {
                //noinspection ConstantConditions
                progressDialog = DialogController.displayLoading(context, context.getString(R.string.progress_loading));
                // Subscribing on Schedulers.newThread keeps the request off the main thread, and
                // observeOn(mainThread) makes every callback run where dialogs and the adapter can
                // be touched.
                apiService.getApi().getVehicle(vehicleRequest).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<List<Vehicle.VehicleResult>>() {

                            @Override
                            public void onCompleted() {
                                hideLoading();
                                if(!error) {
                                    context.updateListForFilterAdapter();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                whenBug(e);
                            }
                            @Override
                            public void onNext(List<Vehicle.VehicleResult> vehicleResultList) {
                                // Only the first result is read, and its response string picks the
                                // branch. Any value other than "ok" or "error" is ignored, so
                                // onCompleted then redraws from the unchanged table.
                                String response = vehicleResultList.get(0).getResponse();
                                String msg = vehicleResultList.get(0).getMsg();
                                switch (response) {
                                    case "ok":
                                        createItemToVehicleTable(vehicleResultList.get(0).getVehicleResultDataList());
                                        break;
                                    case "error":
                                        whenError(response, msg);
                                        break;
                                }
                            }
                        });
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The whole table is cleared first, and rows are written only if the delete reports success;
     * otherwise the old rows stay. Exceptions are printed rather than rethrown, so onCompleted
     * still refreshes from whatever the table holds.
     */
    private void createItemToVehicleTable(List<Vehicle.VehicleResult.VehicleResultData> vehicleResultDataList) {
        try {
            if(taskController.deleteAllItemOnVehicleTable(taskController.getAllItemFromVehicleTable())) {

                for(Vehicle.VehicleResult.VehicleResultData vehicleResultData : vehicleResultDataList) {

                    // r_time is parsed once in the default format into an epoch value, which is
                    // then formatted for Thai and English; the raw string is stored as the default
                    // format.
                    long realtimeUnixEpoch = TimeController.dateTimeToUnixEpochByLanguageId("default", vehicleResultData.getR_time());

                    Vehicle.VehicleTable vehicle = new Vehicle.VehicleTable();
                    vehicle.setBlackBoxId(vehicleResultData.getBlackbox_id());
                    // The display name is stored in upper and lower case; for example, a truck
                    // named "Truck7" becomes "TRUCK7" and "truck7".
                    vehicle.setVehicleName(getVehicleNameFromBlackBoxId(vehicleResultData).toUpperCase());
                    vehicle.setVehicleNameLowerCase(getVehicleNameFromBlackBoxId(vehicleResultData).toLowerCase());
                    vehicle.setRealtimeFormatDefault(vehicleResultData.getR_time());
                    vehicle.setRealtimeFormatThai(TimeController.unixEpochToDateTimeByLanguageId("th", realtimeUnixEpoch));
                    vehicle.setRealtimeFormatEnglish(TimeController.unixEpochToDateTimeByLanguageId("en", realtimeUnixEpoch));
                    vehicle.setRealtimeUnixEpoch(realtimeUnixEpoch);
                    vehicle.setFlag_delete(vehicleResultData.getFlag_delete());
                    vehicle.setDelete_time(vehicleResultData.getDelete_time());

                    taskController.createOrUpdateItemToVehicleTable(vehicle);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * onError ends the stream without onCompleted, so the progress dialog has to be dismissed
     * here.
     */
    private void whenBug(Throwable e) {
        error = true;
        hideLoading();
        DialogController.checkOnError(context, e);
    }

    /**
     * The progress dialog stays until onCompleted, which then skips the refresh because error is
     * now true.
     */
    private void whenError(String response, String msg) {
        error = true;
        DialogController.displayErrorDialog(context, response, msg);
    }

    private void hideLoading() {
        // Guards against a progress dialog that was never created.
        if(progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Falls back to the black box id when the truck name is null or empty; for example, truck_name
     * "" with blackbox_id "BB01" yields "BB01".
     */
    private String getVehicleNameFromBlackBoxId(Vehicle.VehicleResult.VehicleResultData vehicleResultData) {
        if(vehicleResultData.getTruck_name() == null || vehicleResultData.getTruck_name().equals("")) {
            return vehicleResultData.getBlackbox_id();
        } else {
            return vehicleResultData.getTruck_name();
        }
    }
}
