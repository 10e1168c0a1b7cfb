/*
 * Fetches vehicle data from the remote API off the main thread, writes it into local tables, then
 * tells the activity what to do next. Each constructor fills one request field and leaves the
 * other two null, so callers must use the load method that matches: loadTruck or loadTruckPolice
 * for the two vehicle requests, loadTruckMb for the truck request. The vehicle loads replace the
 * vehicle table with rows that carry the time in default, Thai and English formats. The truck load
 * replaces the truck table with licence and camera details. The progress dialog and the error flag
 * are shared by all three loads, and the flag stays true for later calls on the same presenter.
 */
package th.co.ixnovik.swr.ui.select.vehicle.single;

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

public class SelectSingleVehiclePresenter {

    /**
     * Supplies strings, dialogs and the network check, and receives the callbacks callTruckMb and
     * updateListForAdapter when a load succeeds.
     */
    private SelectSingleVehicleActivity context;
    private ApiService apiService;
    private TaskController taskController;
    private DialogController dialogController;
    /**
     * Holds the dialog from the most recent load, and hideLoading dismisses only that one. A
     * second load started before the first finishes replaces the reference.
     */
    private ProgressDialog progressDialog;
    private Vehicle.VehicleRequest vehicleRequest;
    private Vehicle.VehicleRequestPolice vehicleRequestPolice;
    private Vehicle.GetTruckMb getTruckMb;
    /**
     * Set by whenBug and whenError. onCompleted of a vehicle load skips the activity callback when
     * it is true.
     */
    private boolean error;

    /**
     * Used with loadTruck; vehicleRequestPolice and getTruckMb stay null.
     */
    public SelectSingleVehiclePresenter(SelectSingleVehicleActivity context, Vehicle.VehicleRequest vehicleRequest) {
        this.context = context;
        this.vehicleRequest = vehicleRequest;
        apiService = new ApiService();
        dialogController = new DialogController();
        taskController = new TaskController();
    }

    /**
     * Used with loadTruckPolice; vehicleRequest and getTruckMb stay null.
     */
    public SelectSingleVehiclePresenter(SelectSingleVehicleActivity context, Vehicle.VehicleRequestPolice vehicleRequestPolice) {
        this.context = context;
        this.vehicleRequestPolice = vehicleRequestPolice;
        apiService = new ApiService();
        dialogController = new DialogController();
        taskController = new TaskController();
    }

    /**
     * Used with loadTruckMb; both vehicle request fields stay null.
     */
    public SelectSingleVehiclePresenter(SelectSingleVehicleActivity context, Vehicle.GetTruckMb getTruckMb) {
        this.context = context;
        this.getTruckMb = getTruckMb;
        apiService = new ApiService();
        dialogController = new DialogController();
        taskController = new TaskController();
    }

    /**
     * When offline it only shows a dialog, so no request is sent and no callback reaches the
     * activity. When online it replaces the vehicle table and, if nothing failed, asks the
     * activity to continue with callTruckMb.
     */
    public void loadTruck() {
        try {
            if (!NetworkUtils.isConnected(context)) {
                DialogController.dialogNormal(
                        context,
                        context.getString(R.string.error),
                        context.getString(R.string.please_check_your_connection)
                );
            } else {
                progressDialog = DialogController.displayLoading(
                        context,
                        context.getString(R.string.progress_loading)
                );
                // The request runs on a new thread and the observer runs on the main thread, which
                // is needed because the callbacks touch dialogs and the activity.
                apiService.getApi().getVehicle(vehicleRequest)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<List<Vehicle.VehicleResult>>() {
                            // Under the Rx contract this does not run after onError. Here the flag
                            // can only have been set by an "error" response in onNext.
                            @Override
                            public void onCompleted() {
                                hideLoading();
                                if (!error) {
                                    context.callTruckMb();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                whenBug(e);
                            }

                            @Override
                            public void onNext(List<Vehicle.VehicleResult> vehicleResultList) {
                                // Only the first element of the response list is read, so the list
                                // must hold at least one.
                                String response = vehicleResultList.get(0).getResponse();
                                String msg = vehicleResultList.get(0).getMsg();
                                // A response other than "ok" or "error" is ignored, and
                                // onCompleted then still calls callTruckMb.
                                switch (response) {
                                    case "ok":
                                        createItemToVehicleTable(
                                                vehicleResultList.get(0).getVehicleResultDataList()
                                        );
                                        break;
                                    case "error":
                                        // The literal response "error" becomes the dialog title
                                        // and the server message becomes its body.
                                        whenError(response, msg);
                                        break;
                                    default:
                                        break;
                                }
                            }
                        });
            }
        } catch (Exception e) {
            // Catches only failures while setting up the request; errors during the request arrive
            // in onError instead.
            e.printStackTrace();
        }
    }

    /**
     * Clears the table first and inserts rows only if the delete reports success, so a false
     * result keeps the old rows. An exception partway through the loop leaves the rows inserted up
     * to that point.
     */
    private void createItemToVehicleTable(List<Vehicle.VehicleResult.VehicleResultData> vehicleResultDataList) {
        try {
            if (taskController.deleteAllItemOnVehicleTable(taskController.getAllItemFromVehicleTable())) {
                for (Vehicle.VehicleResult.VehicleResultData vehicleResultData : vehicleResultDataList) {

                    // Parses r_time once with the "default" pattern into an epoch value. Both the
                    // Thai and English strings are then built from that same value.
                    long unixTime = TimeController.dateTimeToUnixEpochByLanguageId(
                            "default",
                            vehicleResultData.getR_time());

                    Vehicle.VehicleTable vehicleTable = new Vehicle.VehicleTable();
                    vehicleTable.setBlackBoxId(vehicleResultData.getBlackbox_id());
                    vehicleTable.setVehicleName(getVehicleNameFromBlackBoxId(vehicleResultData));
                    // Uses the same fallback as the name, so a row whose name came from
                    // blackbox_id gets a lower-case copy of the id.
                    vehicleTable.setVehicleNameLowerCase(getVehicleNameFromBlackBoxId(vehicleResultData).toLowerCase());
                    // The raw server string is kept unchanged next to the converted forms.
                    vehicleTable.setRealtimeFormatDefault(vehicleResultData.getR_time());
                    vehicleTable.setRealtimeFormatThai(
                            TimeController.unixEpochToDateTimeByLanguageId(
                                    "th",
                                    unixTime
                            )
                    );
                    vehicleTable.setRealtimeFormatEnglish(
                            TimeController.unixEpochToDateTimeByLanguageId(
                                    "en",
                                    unixTime
                            )
                    );
                    vehicleTable.setRealtimeUnixEpoch(unixTime);
                    vehicleTable.setDelete_time(vehicleResultData.getDelete_time());
                    vehicleTable.setFlag_delete(vehicleResultData.getFlag_delete());
                    taskController.createOrUpdateItemToVehicleTable(vehicleTable);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
    If truck_name is null or empty, blackbox_id is used as the vehicle name
     */
    private String getVehicleNameFromBlackBoxId(Vehicle.GetTruckResult.GetTruckResultData getTruckResultData) {
        // Only an exact empty string counts as missing. For example, truck_name "" with
        // blackbox_id "B1" gives "B1", while a name of " " is kept as is.
        if (getTruckResultData.getTruck_name() != null && !(getTruckResultData.getTruck_name().equals(""))) {
            return getTruckResultData.getTruck_name();
        } else {
            return getTruckResultData.getBlackbox_id();
        }
    }

    /**
     * Applies the same rule to vehicle rows; a separate overload is needed because the two result
     * types share no type here.
     */
    private String getVehicleNameFromBlackBoxId(Vehicle.VehicleResult.VehicleResultData getVehicleResultData) {
        if (getVehicleResultData.getTruck_name() != null && !(getVehicleResultData.getTruck_name().equals(""))) {
            return getVehicleResultData.getTruck_name();
        } else {
            return getVehicleResultData.getBlackbox_id();
        }
    }

    /**
     * Handles Rx onError for all three loads. It marks the failure, dismisses the loading dialog
     * and passes the throwable to DialogController.checkOnError.
     */
    private void whenBug(Throwable e) {
        error = true;
        hideLoading();
        DialogController.checkOnError(
                context,
                e
        );
    }

    /**
     * Does not dismiss the loading dialog; the onCompleted that follows onNext does that.
     */
    private void whenError(String title, String message) {
        error = true;
        DialogController.displayErrorDialog(
                context,
                title,
                message
        );
    }

    /**
     * The dialog is null until a load has run.
     */
    private void hideLoading() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Same flow as loadTruck but sends the police request. On success it asks the activity to
     * refresh its list directly instead of continuing to the truck load.
     */
    public void loadTruckPolice() {
        try {
            if (!NetworkUtils.isConnected(context)) {
                DialogController.dialogNormal(
                        context,
                        context.getString(R.string.error),
                        context.getString(R.string.please_check_your_connection)
                );
            } else {
                progressDialog = DialogController.displayLoading(
                        context,
                        context.getString(R.string.progress_loading)
                );
                apiService.getApi().getVehicle(vehicleRequestPolice)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<List<Vehicle.VehicleResult>>() {
                            @Override
                            public void onCompleted() {
                                hideLoading();
                                if (!error) {
                                    context.updateListForAdapter();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                whenBug(e);
                            }

                            @Override
                            public void onNext(List<Vehicle.VehicleResult> vehicleResultList) {
                                String response = vehicleResultList.get(0).getResponse();
                                String msg = vehicleResultList.get(0).getMsg();
                                switch (response) {
                                    case "ok":
                                        createItemToVehicleTable(
                                                vehicleResultList.get(0).getVehicleResultDataList()
                                        );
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

    /**
     * Unlike the vehicle loads, this one goes straight to the request without a connectivity
     * check.
     */
    public void loadTruckMb() {
        try {
            progressDialog = DialogController.displayLoading(
                    context,
                    context.getString(R.string.progress_loading)
            );
            apiService.getApi().get_truck_mb(getTruckMb)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<List<Vehicle.GetTruckResult>>() {
                        @Override
                        public void onCompleted() {
                            // Does not check the error flag, so the list is refreshed even after
                            // an "error" response.
                            hideLoading();
                            context.updateListForAdapter();
                        }

                        @Override
                        public void onError(Throwable e) {
                            hideLoading();
                            whenBug(e);
                        }

                        @Override
                        public void onNext(List<Vehicle.GetTruckResult> getTruckResultList) {
                            String response = getTruckResultList.get(0).getResponse();
                            String msg = getTruckResultList.get(0).getMsg();
                            switch (response) {
                                case "ok":
                                    checkTruckResult(
                                            getTruckResultList.get(0).getTruckResultData()
                                    );
                                    break;
                                case "error":
                                    whenError(response, msg);
                                    break;
                                default:
                                    break;
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The truck table is always cleared first. A non-empty result is then written.
     */
    private void checkTruckResult(List<Vehicle.GetTruckResult.GetTruckResultData> getTruckResultData) {
        try {
            // The result of the delete is not checked, so the inserts run whatever it returns.
            taskController.deleteAllITruck(
                    taskController.getAllTruck()
            );
            if (!getTruckResultData.isEmpty()) {
                createItemToGetTruckResult(getTruckResultData);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies each result row field by field into a new truck row. The name uses the blackbox_id
     * fallback, and each row is written with a plain create call into the table that
     * checkTruckResult just cleared.
     */
    private void createItemToGetTruckResult(List<Vehicle.GetTruckResult.GetTruckResultData> getTruckResultData) {
        try {
            for (Vehicle.GetTruckResult.GetTruckResultData getTruckResultData1 : getTruckResultData) {
                Vehicle.TruckTable truckTable = new Vehicle.TruckTable();
                truckTable.setTruckName(getVehicleNameFromBlackBoxId(getTruckResultData1));
                truckTable.setBlackBoxId(getTruckResultData1.getBlackbox_id());
                truckTable.setAdasData(getTruckResultData1.getAdas_data());
                truckTable.setDvrData(getTruckResultData1.getDvr_data());
                truckTable.setCameraPort(getTruckResultData1.getCamera_port());
                truckTable.setCameraPwd(getTruckResultData1.getCamera_pwd());
                truckTable.setCameraUser(getTruckResultData1.getCamera_user());
                truckTable.setCameraServer(getTruckResultData1.getCamera_server());
                truckTable.setDecodePwd(getTruckResultData1.getDecode_pwd());
                truckTable.setTruck_id(getTruckResultData1.getTruck_id());
                truckTable.setTruck_license(getTruckResultData1.getTruck_license());
                truckTable.setTruck_type(getTruckResultData1.getTruck_type());
                truckTable.setTruck_province(getTruckResultData1.getTruck_province());
                truckTable.setTruck_picture(getTruckResultData1.getTruck_picture());
                truckTable.setRemark(getTruckResultData1.getRemark());
                truckTable.setCamera_channel(getTruckResultData1.getCamera_channel());
                taskController.createItemToGetTruckResultTable(truckTable);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
