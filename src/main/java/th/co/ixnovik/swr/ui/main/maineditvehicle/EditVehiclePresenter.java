/*
 * Loads a user's trucks from the server into the local truck table and saves edits to a single
 * truck for the edit-vehicle screen. Each instance serves one operation: the first constructor
 * supplies the request for loadTruckMb and the second supplies the request for editTruck. Both
 * calls show a loading dialog, run the API call on a new background thread and handle the result
 * on the main thread. A load replaces every stored truck row with the server's list and then tells
 * the fragment to refresh its list. A successful edit re-enables the fragment and asks it, through
 * callTruckMb, to fetch the list again.
 */
package th.co.ixnovik.swr.ui.main.maineditvehicle;

import android.app.ProgressDialog;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.api.ApiService;
import th.co.ixnovik.swr.model.vehicle.Vehicle;
import th.co.ixnovik.swr.ui.main.MainActivity;
import th.co.ixnovik.swr.utils.DialogController;
import th.co.ixnovik.swr.utils.TaskController;

public class EditVehiclePresenter {

    /**
     * Set to true by whenBug, diaLog and whenError, so any dialog shown through those helpers
     * marks the presenter as having hit an error.
     */
    private boolean error;
    private EditVehicleFragment context;
    private ApiService apiService;
    /**
     * Shared by both requests; each call replaces it, and hideLoading dismisses whichever dialog
     * was shown last.
     */
    private ProgressDialog progressDialog;
    private DialogController dialogController;
    private Vehicle.VehicleRequest vehicleRequest;
    private MainActivity activity;
    private TaskController taskController;



    private Vehicle.GetTruckMb getTruckMb;

    private Vehicle.EditTruckRequest editTruckRequest;

    /**
     * Load-mode constructor: activity and editTruckRequest stay null, so only loadTruckMb has the
     * request it needs.
     */
    public EditVehiclePresenter(EditVehicleFragment context, Vehicle.GetTruckMb getTruckMb) {
        this.context = context;
        this.getTruckMb = getTruckMb;
        apiService = new ApiService();
        dialogController = new DialogController();
        taskController = new TaskController();
    }

    /**
     * Edit-mode constructor: getTruckMb stays null, so only editTruck has the request it needs.
     */
    public EditVehiclePresenter(MainActivity activity, EditVehicleFragment context, Vehicle.EditTruckRequest editTruckRequest) {
        this.activity = activity;
        this.context = context;
        this.editTruckRequest = editTruckRequest;
        apiService = new ApiService();
        dialogController = new DialogController();
        taskController = new TaskController();

    }

    /**
     * Falls back to the black box id when the truck has no usable name, e.g. a null or "" name
     * with id "BX1" displays as "BX1".
     */
    private String getVehicleNameFromBlackBoxId(Vehicle.GetTruckResult.GetTruckResultData d){
        if (d.getTruck_name() ==null || d.getTruck_name().equals("")){
            return d.getBlackbox_id();
        }else {
            return d.getTruck_name();
        }
    }


    /**
     * The local table is rewritten inside onNext, before onCompleted asks the fragment to refresh,
     * so the refreshed list reads the new rows.
     */
    public void loadTruckMb(){
        try {
            progressDialog = DialogController.displayLoading(context.getContext(), context.getString(R.string.progress_loading));
            apiService.getApi().get_truck_mb(getTruckMb)
                    .subscribeOn(Schedulers.newThread()) /*Thread Background*/
                    .observeOn(AndroidSchedulers.mainThread()) /*Results are handled on the main thread*/
                    .subscribe(new Observer<List<Vehicle.GetTruckResult>>() {
                        @Override
                        public void onCompleted() {
                            // In RxJava onCompleted follows a successful stream only, so the
                            // adapter is refreshed only when the call did not fail.
                            hideLoading();
                            context.updateListForAdapter();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // whenBug also calls hideLoading; dismissing through the helper twice
                            // is harmless because it only calls dismiss on the stored dialog.
                            hideLoading();
                            whenBug(e);
                        }

                        @Override
                        public void onNext(List<Vehicle.GetTruckResult> statuses) {
                            // Only the first element of the response list is read, so the server
                            // must return at least one element.
                            String response = statuses.get(0).getResponse();
                            String msg = statuses.get(0).getMsg();
                            // A response other than "ok" or "error" falls through the switch, and
                            // nothing is shown or stored.
                            switch (response) {
                                case "ok":


                                    checkTruckResult(statuses.get(0).getTruckResultData());

                                    break;

                                case "error":
                                    whenError(response, msg);
                                    break;
                            }

                        }
                    });
        }catch (Exception e){
            // Only exceptions thrown while starting the request land here; failures of the request
            // itself arrive in onError.
            e.printStackTrace();
        }

    }


    private void checkTruckResult(List<Vehicle.GetTruckResult.GetTruckResultData> data){
        try {
            // Every stored truck is deleted first. A non-empty result then creates one row per
            // entry.
            taskController.deleteAllITruck(taskController.getAllTruck());
            // If data is null, isEmpty throws after the delete has already run; the catch prints
            // it and leaves the table empty.
            if (!data.isEmpty()){
                createItemToGetTruckResult(data);

            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Rows are stored one at a time, so an exception partway through stops the loop and keeps the
     * rows already created.
     */
    private void createItemToGetTruckResult(List<Vehicle.GetTruckResult.GetTruckResultData> data){
        try {
            for (Vehicle.GetTruckResult.GetTruckResultData d : data){
                Vehicle.TruckTable truckTable = new Vehicle.TruckTable();
                truckTable.setTruckName(getVehicleNameFromBlackBoxId(d));

                truckTable.setBlackBoxId(d.getBlackbox_id());
                truckTable.setAdasData(d.getAdas_data());
                truckTable.setDvrData(d.getDvr_data());

                truckTable.setCameraPort(d.getCamera_port());
                truckTable.setCameraPwd(d.getCamera_pwd());
                truckTable.setCameraUser(d.getCamera_user());

                truckTable.setCameraServer(d.getCamera_server());
                truckTable.setDecodePwd(d.getDecode_pwd());
                truckTable.setTruck_id(d.getTruck_id());
                truckTable.setTruck_license(d.getTruck_license());
                truckTable.setTruck_type(d.getTruck_type());

                truckTable.setTruck_province(d.getTruck_province());
                truckTable.setMileage(getMileage(d));
                truckTable.setTruck_picture(d.getTruck_picture());
                truckTable.setRemark(d.getRemark());
                truckTable.setCamera_channel(d.getCamera_channel());


                taskController.createItemToGetTruckResultTable(truckTable);
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Normalises mileage for storage: null or the literal "NaN" become "", and any other value
     * such as "1234" is kept unchanged.
     */
    public String getMileage(Vehicle.GetTruckResult.GetTruckResultData data){
        if ( data.getMileage() == null || data.getMileage().equals("NaN")){
            return "";
        }else {
            return data.getMileage();
        }
    }


    /**
     * Needs the instance built with the edit-mode constructor, which supplies editTruckRequest.
     */
    public void editTruck(){

        progressDialog = DialogController.displayLoading(context.getContext(), context.getString(R.string.progress_loading));
            apiService.getApi().editTruck(editTruckRequest)
                    .subscribeOn(Schedulers.newThread()) /*Thread Background*/
                    .observeOn(AndroidSchedulers.mainThread()) /*Results are handled on the main thread*/
                    .subscribe(new Observer<List<Vehicle.EditTruckResult>>() {
                        @Override
                        public void onCompleted() {
                            /*
                            * เมื่อเสร็จแล้วปิด loady
                            * */
                            hideLoading();
                            context.enable();
                            // The truck list is fetched again only after a completed edit, so the
                            // stored table picks up the saved change.
                            context.callTruckMb();


                        }
                        @Override
                        public void onError(Throwable e) {
                            /*
                            * ถ้า error
                            * */
                            whenBug(e);
                            // The fragment is re-enabled on both completion and error, so a failed
                            // save does not leave the screen locked.
                            context.enable();
                        }

                        @Override
                        public void onNext(List<Vehicle.EditTruckResult> statuses) {
                            String response = statuses.get(0).getResponse();
                            String msg = statuses.get(0).getMsg();
                            switch (response) {
                                case "ok":
                                    // "ok" only shows the saved message; the refresh waits for
                                    // onCompleted.
                                    diaLog(context.getString(R.string.save_data_successfully));
                                    break;
                                case "error":
                                    whenError(response, msg);
                                    break;
                            }
                        }
                    });

    }

    /**
     * Handles transport or parsing failures: it closes the loading dialog and lets
     * DialogController show a message for the throwable.
     */
    private void whenBug(Throwable e) {
        error = true;
        hideLoading();
        DialogController.checkOnError(context.getContext(), e);
    }

    private void diaLog(String msg) {
        error = true;
        DialogController.dialogForError(context.getContext(), msg);
    }



    private void whenError(String response, String msg) {
        error = true;
        DialogController.displayErrorDialog(context.getContext(), response, msg);
    }


    /**
     * The null check covers a call made before any loading dialog has been shown.
     */
    private void hideLoading() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

}
