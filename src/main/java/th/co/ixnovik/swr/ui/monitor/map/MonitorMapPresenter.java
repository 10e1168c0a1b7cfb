/*
 * Fetches realtime vehicle events and truck lists from the backend, stores them in local tables
 * through TaskController, and then tells the map fragment to redraw. Each constructor sets up one
 * workflow, and only the fields that workflow needs are filled in, so callers must pair a
 * constructor with its load method: the RealtimeEventRequest one with loadRealtimeEventModeUpdate,
 * the police request one with loadRealtimeEventModeUpdatePolice, GetTruckMb with loadTruckMb,
 * GetTruckMbPolice with loadTruckMbPolice, and OperationLog with sendLog. Requests run on a new
 * background thread, and every callback except sendLog's is delivered on the Android main thread.
 * The private error flag is shared by all callbacks of one instance and is only ever set to true,
 * so after one failure the same instance skips map refreshes on later completions.
 */
package th.co.ixnovik.swr.ui.monitor.map;

import android.app.ProgressDialog;
import android.util.Log;

import com.google.android.gms.maps.GoogleMap;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.api.ApiService;
import th.co.ixnovik.swr.model.log.KeepLog;
import th.co.ixnovik.swr.model.realtimeevent.RealtimeEvent;
import th.co.ixnovik.swr.model.vehicle.Vehicle;
import th.co.ixnovik.swr.ui.main.MainActivity;
import th.co.ixnovik.swr.utils.DialogController;
import th.co.ixnovik.swr.utils.NetworkUtils;
import th.co.ixnovik.swr.utils.StringUtils;
import th.co.ixnovik.swr.utils.TaskController;
import th.co.ixnovik.swr.utils.TimeController;

/**
 * Presenter for MonitorMapFragment; the fragment is held in the field named context and is used
 * both as the UI target and to get an Android Context and string resources.
 */
public class MonitorMapPresenter {
    private MonitorMapFragment context;
    private RealtimeEvent.RealtimeEventRequest realtimeEventRequest;
    private RealtimeEvent.RealtimeEventRequestPolice realtimeEventRequestPolice;
    private GoogleMap googleMap;
    private ProgressDialog progressDialog;
    private ApiService apiService;
    /**
     * Set by whenBug and whenError and read in onCompleted; nothing in this class clears it.
     */
    private boolean error;
    private KeepLog.OperationLog operationLog;
    private Vehicle.GetTruckMb truckMb;
    private Vehicle.GetTruckMbPolice getTruckMbPolice;
    private TaskController taskController;
    private MainActivity activity;
    private DialogController dialogController;

    /**
     * Only this constructor stores the activity, which loadRealtimeEventModeUpdate passes to
     * context.startTime; it also creates the TaskController that createItemToRealtimeEventTable
     * needs.
     */
    public MonitorMapPresenter(MainActivity activity,MonitorMapFragment context, RealtimeEvent.RealtimeEventRequest realtimeEventRequest, GoogleMap googleMap) {
        this.context = context;
        this.realtimeEventRequest = realtimeEventRequest;
        this.googleMap = googleMap;
        this.activity = activity;
        apiService = new ApiService();
        dialogController = new DialogController();
        taskController = new TaskController();
    }

    /**
     * Creates no TaskController, so an instance built this way supports only sendLog.
     */
    public MonitorMapPresenter(MonitorMapFragment context, KeepLog.OperationLog operationLog) {
        this.context = context;
        this.operationLog = operationLog;
        apiService = new ApiService();
    }

    /**
     * Sets truckMb and a TaskController for loadTruckMb; the realtime request fields stay null.
     */
    public MonitorMapPresenter(MonitorMapFragment context, Vehicle.GetTruckMb truckMb) {
        this.context = context;
        this.truckMb = truckMb;
        apiService = new ApiService();
        taskController = new TaskController();
    }

    /**
     * Same as the GetTruckMb constructor but stores the police request for loadTruckMbPolice.
     */
    public MonitorMapPresenter(MonitorMapFragment context, Vehicle.GetTruckMbPolice getTruckMbPolice){
        this.context = context;
        this.getTruckMbPolice = getTruckMbPolice;
        apiService = new ApiService();
        taskController = new TaskController();
    }

    /**
     * Police realtime setup; activity stays null because the police load method never restarts the
     * fragment timer.
     */
    public MonitorMapPresenter(MonitorMapFragment context, RealtimeEvent.RealtimeEventRequestPolice realtimeEventRequestPolice, GoogleMap googleMap) {
        this.context = context;
        this.realtimeEventRequestPolice = realtimeEventRequestPolice;
        this.googleMap = googleMap;
        apiService = new ApiService();
        dialogController = new DialogController();
        taskController = new TaskController();
    }

    /**
     * Polling refresh: the fragment timer is stopped before the request and restarted when it
     * ends, whether it succeeds or fails, so two refreshes never overlap. When offline, only a
     * dialog is shown and the timer is neither stopped nor restarted.
     */
    public void loadRealtimeEventModeUpdate() {
        try {
            if (NetworkUtils.isConnected(context.getContext())) {
                context.stopTime();

                context.showLoading();

                // subscribeOn moves the network call off the UI thread, and observeOn brings each
                // callback back to the main thread so the fragment's map and loading views can be
                // touched.
                apiService.getApi().getRealtimeEvent(realtimeEventRequest)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<List<RealtimeEvent.RealtimeEventResult>>() {
                            @Override
                            public void onCompleted() {
                                // Runs only after onNext has finished storing rows, so the map is
                                // redrawn from an already updated table.
                                context.stopLoading();

                                if (!error) {
                                    // The mode is read only when googleMap is non-null because of
                                    // the short-circuit. With no map yet, or in mode "all",
                                    // startMap is called; any other mode with a map present uses
                                    // clearMap.
                                    if (googleMap != null && !realtimeEventRequest.getMode().equals("all")) {
                                        context.clearMap();
                                    } else {
                                        context.startMap();
                                    }
                                    context.startTime(activity);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // onCompleted is not called after onError, so the timer restart
                                // has to be repeated here to keep polling alive after a failed
                                // request.
                                whenBug(e);
                                context.startTime(activity);
                            }

                            @Override
                            public void onNext(List<RealtimeEvent.RealtimeEventResult> realtimeEventResults) {

                                // Reads only the first element, so the server must return a
                                // non-empty list whose response is non-null, or the switch cannot
                                // run.
                                String response = realtimeEventResults.get(0).getResponse();
                                String msg = realtimeEventResults.get(0).getMsg();

                                // Responses other than "ok" and "error" fall through both cases:
                                // nothing is stored and no dialog appears, but onCompleted still
                                // refreshes the map.
                                switch (response) {
                                    case "ok":
                                        createItemToRealtimeEventTable(realtimeEventResults.get(0).getRealtimeEventResultData());
                                        break;
                                    case "error":
                                        whenError(response, msg);
                                        break;
                                }
                            }
                        });
            } else {
                // No request is made while offline; the user just sees the connection error
                // dialog.
                DialogController.dialogNormal(context.getContext(), context.getString(R.string.error), context.getString(R.string.please_check_your_connection));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow as loadRealtimeEventModeUpdate, but it uses a blocking ProgressDialog instead of
     * the fragment's loading view and never touches the fragment timer.
     */
    public void loadRealtimeEventModeUpdatePolice(){
        try {
            if (NetworkUtils.isConnected(context.getContext())) {

                // Stored in a field so hideLoading, called from either onCompleted or whenBug, can
                // dismiss it.
                progressDialog = DialogController.displayLoading(context.getContext(), context.getString(R.string.progress_loading));
                apiService.getApi().getRealtimeEvent(realtimeEventRequestPolice)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<List<RealtimeEvent.RealtimeEventResult>>() {
                            @Override
                            public void onCompleted() {
                                hideLoading();
                                if (!error) {
                                    // Same map choice as the non-police flow, keyed on the police
                                    // request's mode.
                                    if (googleMap != null && !realtimeEventRequestPolice.getMode().equals("all")) {
                                        context.clearMap();
                                    } else {
                                        context.startMap();
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                whenBug(e);
                            }

                            @Override
                            public void onNext(List<RealtimeEvent.RealtimeEventResult> realtimeEventResults) {

                                String response = realtimeEventResults.get(0).getResponse();
                                String msg = realtimeEventResults.get(0).getMsg();

                                switch (response) {
                                    case "ok":
                                        createItemToRealtimeEventTable(realtimeEventResults.get(0).getRealtimeEventResultData());
                                        break;
                                    case "error":
                                        whenError(response, msg);
                                        break;
                                }
                            }
                        });
            }
            else{
                DialogController.dialogNormal(context.getContext(), context.getString(R.string.error), context.getString(R.string.please_check_your_connection));
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * In mode "all" the table is emptied first, so it ends up holding exactly the rows in this
     * response; in any other mode rows are upserted on top of what is already stored.
     */
    private void createItemToRealtimeEventTable(List<RealtimeEvent.RealtimeEventResult.RealtimeEventResultData> data) {
        try {
            // Either the normal or the police request is set, depending on the constructor used
            String mode = realtimeEventRequest != null ? realtimeEventRequest.getMode() : realtimeEventRequestPolice.getMode();
            if (mode.equals("all")) {
                List<RealtimeEvent.RealtimeEventTable> join_table = taskController.getAllItemFromRealtimeEventTable();
                taskController.deleteAllItemOnRealtimeEventTable(join_table);
            }

            for (RealtimeEvent.RealtimeEventResult.RealtimeEventResultData realtimeEventResultData : data) {
                // Each of the four server timestamps is parsed once into a Unix epoch value, which
                // then feeds the Thai and English display strings and the stored epoch field, so
                // the three forms stay consistent.
                long rTimeUnixEpoch = TimeController.dateTimeToUnixEpochByLanguageId("default", realtimeEventResultData.getR_time());
                long rTimeTerminalUnixEpoch = TimeController.dateTimeToUnixEpochByLanguageId("default", realtimeEventResultData.getR_time_terminal());
                long LastUpdateUnixEpoch = TimeController.dateTimeToUnixEpochByLanguageId("default", realtimeEventResultData.getLastupdate());
                long timeStopUnixEpoch = TimeController.dateTimeToUnixEpochByLanguageId("default", realtimeEventResultData.getTime_stop());

                RealtimeEvent.RealtimeEventTable realtimeEventTable = new RealtimeEvent.RealtimeEventTable();
                realtimeEventTable.setBlackBoxId(realtimeEventResultData.getBlackbox_id());
                realtimeEventTable.setVehicleRadioId(realtimeEventResultData.getTruck_radio_id());
                realtimeEventTable.setEventLatitude(realtimeEventResultData.getR_lat());
                realtimeEventTable.setEventLongitude(realtimeEventResultData.getR_lon());
                realtimeEventTable.setSpeed(realtimeEventResultData.getSpeed());
                realtimeEventTable.setRotation(realtimeEventResultData.getHeadding());
                // The name helper is called twice, once for the display value and once for the
                // lowercased copy; both give the same result for the same row.
                realtimeEventTable.setVehicleName(getVehicleNameFromBlackBoxId(realtimeEventResultData));
                realtimeEventTable.setVehicleNameLowerCase(getVehicleNameFromBlackBoxId(realtimeEventResultData).toLowerCase());
                realtimeEventTable.setRealtimeFormatDefault(realtimeEventResultData.getR_time());
                realtimeEventTable.setRealtimeFormatThai(TimeController.unixEpochToDateTimeByLanguageId("th", rTimeUnixEpoch));
                realtimeEventTable.setRealtimeFormatEnglish(TimeController.unixEpochToDateTimeByLanguageId("en", rTimeUnixEpoch));
                realtimeEventTable.setRealtimeUnixEpoch(rTimeUnixEpoch);
                realtimeEventTable.setRealtimeTerminalFormatDefault(realtimeEventResultData.getR_time_terminal());
                realtimeEventTable.setRealtimeTerminalFormatThai(TimeController.unixEpochToDateTimeByLanguageId("th", rTimeTerminalUnixEpoch));
                realtimeEventTable.setRealtimeTerminalFormatEnglish(TimeController.unixEpochToDateTimeByLanguageId("en", rTimeTerminalUnixEpoch));
                realtimeEventTable.setRealtimeTerminalUnixEpoch(rTimeTerminalUnixEpoch);
                realtimeEventTable.setLastUpdateFormatDefault(realtimeEventResultData.getLastupdate());
                realtimeEventTable.setLastUpdateFormatThai(TimeController.unixEpochToDateTimeByLanguageId("th", LastUpdateUnixEpoch));
                realtimeEventTable.setLastUpdateFormatEnglish(TimeController.unixEpochToDateTimeByLanguageId("en", LastUpdateUnixEpoch));
                realtimeEventTable.setLastUpdateUnixEpoch(LastUpdateUnixEpoch);
                realtimeEventTable.setStationName(realtimeEventResultData.getStation_name());
                realtimeEventTable.setMticDriverId(realtimeEventResultData.getMticdriver_id());
                realtimeEventTable.setMticDriverName(realtimeEventResultData.getMticdriver_name());
                realtimeEventTable.setMticDriverSurname(realtimeEventResultData.getMticdriver_surname());
                realtimeEventTable.setMticdriver_personalcard(realtimeEventResultData.getMticdriver_personalcard());
                realtimeEventTable.setMticdriver_no(realtimeEventResultData.getMticdriver_no());
                realtimeEventTable.setMticdriver_branch(realtimeEventResultData.getMticdriver_branch());
                realtimeEventTable.setMticdriver_full_name(realtimeEventResultData.getMticdriver_full_name());
                realtimeEventTable.setOil(realtimeEventResultData.getOil());
                realtimeEventTable.setVoltBattery(realtimeEventResultData.getVolt_battery());
                realtimeEventTable.setDltDriverData(realtimeEventResultData.getDlt_driver_data());
                // The numeric status is stored as its string form.
                realtimeEventTable.setStatusId(String.valueOf(realtimeEventResultData.getStatus()));
                realtimeEventTable.setStatusNameThai(realtimeEventResultData.getStatus_name());
                // getStatus_name and getStatus_name_en must be non-null, because toLowerCase on
                // null throws. That exception ends the whole loop through the outer catch: rows
                // already written stay and later rows are skipped.
                realtimeEventTable.setStatusNameThaiLowerCase(realtimeEventResultData.getStatus_name().toLowerCase());
                realtimeEventTable.setStatusNameEnglish(realtimeEventResultData.getStatus_name_en());
                realtimeEventTable.setStatusNameEnglishLowerCase(realtimeEventResultData.getStatus_name_en().toLowerCase());
                realtimeEventTable.setBoxId(realtimeEventResultData.getBox_id());
                realtimeEventTable.setSimNumber(realtimeEventResultData.getSim_number());
                realtimeEventTable.setAnalog1(realtimeEventResultData.getAnalog1());
                realtimeEventTable.setTemperature(realtimeEventResultData.getTemp());
                realtimeEventTable.setAnalog2(realtimeEventResultData.getAnalog2());
                realtimeEventTable.setSubDistrictNameThai(realtimeEventResultData.getTambol_name_th());
                realtimeEventTable.setSubDistrictNameEnglish(realtimeEventResultData.getTambol_name_en());
                realtimeEventTable.setDistrictNameThai(realtimeEventResultData.getAmphur_name_th());
                realtimeEventTable.setDistrictNameEnglish(realtimeEventResultData.getAmphur_name_en());
                realtimeEventTable.setProvinceNameThai(realtimeEventResultData.getProvince_name_th());
                realtimeEventTable.setProvinceNameEnglish(realtimeEventResultData.getProvince_name_en());
                realtimeEventTable.setCountTimeStop(realtimeEventResultData.getCount_time_stop());
                realtimeEventTable.setTimeStopFormatDefault(realtimeEventResultData.getTime_stop());
                realtimeEventTable.setTimeStopFormatThai(TimeController.unixEpochToDateTimeByLanguageId("th", timeStopUnixEpoch));
                realtimeEventTable.setTimeStopFormatEnglish(TimeController.unixEpochToDateTimeByLanguageId("en", timeStopUnixEpoch));
                realtimeEventTable.setTimeStopUnixEpoch(timeStopUnixEpoch);
                realtimeEventTable.setMileage(StringUtils.getDoubleOrZero(realtimeEventResultData.getMileage()));
                realtimeEventTable.setMticdriver_full_name_en(realtimeEventResultData.getMticdriver_full_name_en());
                realtimeEventTable.setMticdriver_full_name_th(realtimeEventResultData.getMticdriver_full_name_th());
                realtimeEventTable.setBatt_percent(realtimeEventResultData.getBatt_percent());
                realtimeEventTable.setDelete_time(realtimeEventResultData.getDelete_time());
                realtimeEventTable.setFlag_delete(realtimeEventResultData.getFlag_delete());

                // Each row is written as soon as it is built rather than in one batch, which is
                // why a failure partway through leaves a partly updated table.
                taskController.createOrUpdateItemToRealtimeEventTable(realtimeEventTable);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Falls back to the black box id when the truck name is null or empty; for example, truck_name
     * "" with blackbox_id "B1" gives "B1", while truck_name "T-9" gives "T-9".
     */
    private String getVehicleNameFromBlackBoxId(RealtimeEvent.RealtimeEventResult.RealtimeEventResultData realtimeEventResultData) {
        if (realtimeEventResultData.getTruck_name() == null || realtimeEventResultData.getTruck_name().equals("")) {
            return realtimeEventResultData.getBlackbox_id();
        }
        return realtimeEventResultData.getTruck_name();
    }

    /**
     * Handles transport or parsing failures: it marks the error so onCompleted logic is skipped,
     * dismisses the police ProgressDialog if one exists, and lets DialogController.checkOnError
     * pick the message from the Throwable.
     */
    private void whenBug(Throwable e) {
        error = true;
        hideLoading();
        DialogController.checkOnError(context.getContext(), e);
    }

    /**
     * Handles a server-reported "error" response. Because it runs in onNext, the error flag is
     * already set when onCompleted runs, so the map refresh and timer restart in that callback are
     * skipped.
     */
    private void whenError(String response, String msg) {
        error = true;
        DialogController.displayErrorDialog(context.getContext(), response, msg);
    }

    /**
     * progressDialog is assigned only in the police realtime flow, so it is null for the other
     * flows and this becomes a no-op.
     */
    private void hideLoading() {
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    /**
     * Fire-and-forget logging: there is no observeOn, so the callbacks run on the background
     * thread and only write to Logcat. There is no network check, and the result list is ignored.
     */
    public void sendLog() {
        apiService.getApi().send_operation_log(operationLog)
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Observer<List<KeepLog.OperationLogResult>>() {
                    @Override
                    public void onCompleted() {
                        Log.d("aaa", operationLog.getScreen_code());
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("sss", e + "");
                    }

                    @Override
                    public void onNext(List<KeepLog.OperationLogResult> operationLogResults) {

                    }
                });


    }

    /**
     * Unlike the realtime loads, there is no connectivity check and no loading indicator; callers
     * only find out about failures through the server "error" response path.
     */
    public void loadTruckMb() {
        try {
            apiService.getApi().get_truck_mb(truckMb)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<List<Vehicle.GetTruckResult>>() {
                        @Override
                        public void onCompleted() {
                            // Runs after onNext has written the truck rows; the value returned by
                            // getJoinRealTimeEventTable is discarded.
                            taskController.getJoinRealTimeEventTable();
                        }

                        // A failed request is ignored: the error flag stays unchanged, no dialog
                        // is shown, and no table is modified.
                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onNext(List<Vehicle.GetTruckResult> getTruckResult) {
                            String response = getTruckResult.get(0).getResponse();
                            String msg = getTruckResult.get(0).getMsg();

                            // Responses other than "ok" and "error" are ignored, leaving the truck
                            // table as it was.
                            switch (response) {
                                case "ok":
                                    checkTruckResult(getTruckResult.get(0).getTruckResultData());
                                    break;
                                case "error":
                                    whenError(response, msg);
                                    break;
                            }

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An empty list clears every stored truck. A non-empty list only adds items and does not
     * delete existing rows first, so removing trucks in this method depends on an empty response.
     */
    private void checkTruckResult(List<Vehicle.GetTruckResult.GetTruckResultData> getTruckResultData) {
        try {
            if (getTruckResultData.isEmpty()) {
                taskController.deleteAllITruck(taskController.getAllTruck());
            } else {
                createItemToGetTruckResult(getTruckResultData);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies each server truck record field by field into a TruckTable and writes it immediately;
     * an exception stops the loop, keeping the earlier trucks.
     */
    private void createItemToGetTruckResult(List<Vehicle.GetTruckResult.GetTruckResultData> getTruckResultData) {
        try {
            for (Vehicle.GetTruckResult.GetTruckResultData data : getTruckResultData) {
                Vehicle.TruckTable truckTable = new Vehicle.TruckTable();
                truckTable.setTruckName(data.getTruck_name());
                truckTable.setCamera_channel(data.getCamera_channel());
                truckTable.setBlackBoxId(data.getBlackbox_id());
                truckTable.setAdasData(data.getAdas_data());
                truckTable.setDvrData(data.getDvr_data());
                truckTable.setCameraPort(data.getCamera_port());
                truckTable.setCameraPwd(data.getCamera_pwd());
                truckTable.setCameraServer(data.getCamera_server());
                truckTable.setCameraUser(data.getCamera_user());
                truckTable.setDecodePwd(data.getDecode_pwd());
                // Mileage goes through getMileage so a null or "NaN" value is stored as an empty
                // string.
                truckTable.setMileage(getMileage(data));
                truckTable.setCamera_channel(data.getCamera_channel());
                taskController.createItemToGetTruckResultTable(truckTable);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Normalises mileage text: null or the literal "NaN" becomes "", and any other value is
     * returned unchanged, for example "1234.5" stays "1234.5".
     */
    public String getMileage(Vehicle.GetTruckResult.GetTruckResultData vehicle){
        if (vehicle.getMileage() == null || vehicle.getMileage().equals("NaN")) {
            return "";
        }
        return vehicle.getMileage();
    }

    /**
     * Police counterpart of loadTruckMb: the same get_truck_mb call with the police request and
     * the same storage path, but failures are written to Logcat instead of being dropped silently.
     */
    public void loadTruckMbPolice() {
        try {
            apiService.getApi().get_truck_mb(getTruckMbPolice)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<List<Vehicle.GetTruckResult>>() {
                        @Override
                        public void onCompleted() {
                            // As in loadTruckMb, this runs after the truck rows from onNext are
                            // stored, and its result is not used.
                            taskController.getJoinRealTimeEventTable();
                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.d("rrrr", String.valueOf(e.getMessage()));
                        }

                        @Override
                        public void onNext(List<Vehicle.GetTruckResult> getTruckResults) {
                            // Like the other handlers, this reads only the first result element
                            // and needs a non-null response string.
                            String response = getTruckResults.get(0).getResponse();
                            String msg = getTruckResults.get(0).getMsg();

                            switch (response) {
                                case "ok":
                                    checkTruckResult(getTruckResults.get(0).getTruckResultData());
                                    break;
                                case "error":
                                    whenError(response, msg);
                                    break;
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
