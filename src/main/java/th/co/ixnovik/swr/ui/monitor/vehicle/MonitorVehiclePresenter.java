/*
 * Fetches realtime vehicle events, truck details and camera data from the API for the vehicle
 * monitor screen, stores the first two in local tables through TaskController, and tells the
 * fragment to refresh. Each constructor supplies one request object, so an instance serves one
 * kind of call: the realtime loaders need a realtime request, loadTruckMb and loadTruckMbPolice
 * need the matching truck request, and getCamera needs a camera request. A realtime load that
 * finishes without error chains to the fragment's truck call, and the truck call's completion
 * updates the adapter. Network work runs on a new thread, and every callback returns to the
 * Android main thread.
 */
package th.co.ixnovik.swr.ui.monitor.vehicle;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.api.ApiService;
import th.co.ixnovik.swr.model.police.GetCameraNb;
import th.co.ixnovik.swr.model.realtimeevent.RealtimeEvent;
import th.co.ixnovik.swr.model.vehicle.Vehicle;
import th.co.ixnovik.swr.ui.main.MainActivity;
import th.co.ixnovik.swr.utils.DialogController;
import th.co.ixnovik.swr.utils.NetworkUtils;
import th.co.ixnovik.swr.utils.StringUtils;
import th.co.ixnovik.swr.utils.TaskController;
import th.co.ixnovik.swr.utils.TimeController;

/**
 * One presenter per request kind; the request it was built with decides which public load method
 * can be used on it.
 */
public class MonitorVehiclePresenter {

    private List<GetCameraNb.CameraData> cameraData = new ArrayList<>();
    /**
     * The fragment being driven; its Android context is used for dialogs, strings, the network
     * check and Firebase.
     */
    private MonitorVehicleFragment context;
    private MainActivity activity;
    private ApiService apiService;
    private DialogController dialogController;
    private TaskController taskController;
    /**
     * Set by whenBug and whenError; the realtime onCompleted handlers read it to decide whether to
     * go on to the truck call.
     */
    private boolean error;
    /**
     * Only created by the police realtime load, loadTruckMbPolice and getCamera; the normal
     * loaders use the fragment's own loading view, so hideLoading does nothing for them.
     */
    private ProgressDialog progressDialog;
    /**
     * Only one of the two realtime requests is set per instance; checkRealtimeEvent and
     * createItemToRealtimeEventTable read the mode from the normal one when it is not null,
     * otherwise from the police one.
     */
    private RealtimeEvent.RealtimeEventRequest realtimeEventRequest;
    private RealtimeEvent.RealtimeEventRequestPolice realtimeEventRequestPolice;
    private Vehicle.GetTruckMbPolice getTruckMbPolice;
    private GetCameraNb.CameraRequest cameraRequest;
    private FirebaseAnalytics mFirebaseAnalytics;


    private Vehicle.GetTruckMb getTruckMb;

    /**
     * Police realtime constructor; it creates no DialogController or Firebase instance, and
     * loadRealtimeEventModeAllPolice uses neither.
     */
    public MonitorVehiclePresenter(MonitorVehicleFragment context, RealtimeEvent.RealtimeEventRequestPolice realtimeEventRequestPolice) {
        this.context = context;
        this.realtimeEventRequestPolice = realtimeEventRequestPolice;
        apiService = new ApiService();
        taskController = new TaskController();
    }


    /**
     * Normal truck constructor, paired with loadTruckMb.
     */
    public MonitorVehiclePresenter(MonitorVehicleFragment context, Vehicle.GetTruckMb getTruckMb) {
        this.context = context;
        this.getTruckMb = getTruckMb;
        apiService = new ApiService();
        taskController = new TaskController();
    }

    /**
     * Camera constructor; it creates no TaskController, so of the load methods only getCamera,
     * which never touches the tables, works on this instance.
     */
    public MonitorVehiclePresenter(MonitorVehicleFragment context, GetCameraNb.CameraRequest cameraRequest) {
        this.context = context;
        this.cameraRequest = cameraRequest;
        activity = new MainActivity();
        apiService = new ApiService();
    }

    /**
     * Police truck constructor, paired with loadTruckMbPolice.
     */
    public MonitorVehiclePresenter(MonitorVehicleFragment context, Vehicle.GetTruckMbPolice getTruckMbPolice) {
        this.context = context;
        this.getTruckMbPolice = getTruckMbPolice;
        apiService = new ApiService();
        taskController = new TaskController();
    }


    /**
     * Only this constructor sets mFirebaseAnalytics and activity, both of which
     * loadRealtimeEventModeAll uses, so that method needs an instance built here.
     */
    public MonitorVehiclePresenter(MainActivity activity, MonitorVehicleFragment context, RealtimeEvent.RealtimeEventRequest realtimeEventRequest) {
        this.context = context;
        this.activity = activity;
        this.realtimeEventRequest = realtimeEventRequest;
        apiService = new ApiService();
        dialogController = new DialogController();
        taskController = new TaskController();
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context.getContext());
    }


    /**
     * Loads realtime events with the police request and, when nothing failed, asks the fragment to
     * load police truck data next.
     */
    public void loadRealtimeEventModeAllPolice() {
        try {
            // When offline, an error dialog is shown and no request is made.
            if (NetworkUtils.isConnected(context.getContext())) {
                progressDialog = DialogController.displayLoading(context.getContext(), context.getString(R.string.progress_loading));
                Log.d("check7", "loadRealtimeEventModeAll");
                // In RxJava 1 a successful call delivers onNext then onCompleted; a failed call
                // delivers only onError, so callTruckMbPolice is not reached then.
                apiService.getApi().getRealtimeEvent(realtimeEventRequestPolice)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<List<RealtimeEvent.RealtimeEventResult>>() {
                            @Override
                            public void onCompleted() {
                                hideLoading();
                                Log.d("check7", "loadRealtimeEventModeAllPolice--ok");
                                if (!error) {
                                    context.callTruckMbPolice();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                whenBug(e);
                            }

                            @Override
                            public void onNext(List<RealtimeEvent.RealtimeEventResult> realtimeEventResults) {
                                // Only the first element of the result list is read; it carries
                                // the response code, message, row count and event rows.
                                String response = realtimeEventResults.get(0).getResponse();
                                String message = realtimeEventResults.get(0).getMsg();
                                String rows = String.valueOf(realtimeEventResults.get(0).getRows());
                                // A response other than ok or error does nothing here, and since
                                // this path does not set the error flag, onCompleted still chains
                                // to the truck call.
                                switch (response) {
                                    case "ok":
                                        // The row count is compared as text, so a count of 0
                                        // becomes "0" and clears every stored event before
                                        // checkRealtimeEvent runs.
                                        if (rows.equals("0")) {
                                            taskController.deleteAllItemOnRealtimeEventTable(taskController.getAllItemFromRealtimeEventTable());
                                        }
                                        checkRealtimeEvent(realtimeEventResults.get(0).getRealtimeEventResultData());
                                        break;
                                    case "error":
                                        // whenError sets the error flag, so the onCompleted that
                                        // still follows hides the dialog but skips the truck call.
                                        whenError(response, message);
                                        break;
                                }
                            }
                        });
            } else {
                DialogController.dialogNormal(context.getContext(), context.getString(R.string.error), context.getString(R.string.please_check_your_connection));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Normal-mode version: it pauses the fragment's timer, uses the fragment's loading view, and
     * logs each response to Firebase before storing events.
     */
    public void loadRealtimeEventModeAll() {
        try {
            if (NetworkUtils.isConnected(context.getContext())) {
                // The fragment's timer is paused for the request; in this method only the onError
                // path below restarts it.
                context.stopTime();
                context.showLoading();
                Log.d("check7", "loadRealtimeEventModeAll");
                apiService.getApi().getRealtimeEvent(realtimeEventRequest)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<List<RealtimeEvent.RealtimeEventResult>>() {
                            @Override
                            public void onCompleted() {
                                context.stopLoading();
                                Log.d("check7", "loadRealtimeEventModeAll--ok");
                                // Normal mode chains to callTruckMb only when neither whenBug nor
                                // whenError has set the flag.
                                if (!error) {
                                    context.callTruckMb();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                whenBug(e);
                                // The timer paused before the request is restarted here after a
                                // failure; the success path does not restart it in this method.
                                context.startTime(activity);
                            }

                            @Override
                            public void onNext(List<RealtimeEvent.RealtimeEventResult> realtimeEventResults) {
                                String response = realtimeEventResults.get(0).getResponse();
                                String message = realtimeEventResults.get(0).getMsg();
                                Bundle bundle = new Bundle();
                                // The group id is bucketed for analytics: "all" gives All_Group,
                                // "no" gives No_Group, and any other id, such as "12", gives
                                // AnyGroup.
                                if (realtimeEventRequest.getGroup_id().equals("all")) {
                                    bundle.putString("Select_Group", "All_Group");
                                } else if (realtimeEventRequest.getGroup_id().equals("no")) {
                                    bundle.putString("Select_Group", "No_Group");
                                } else {
                                    bundle.putString("Select_Group", "AnyGroup");
                                }
                                bundle.putString("response", response);
                                bundle.putString("message", message);
                                // The event is logged for every response, error included, before
                                // the switch acts on it.
                                mFirebaseAnalytics.logEvent("Monitor_Realtime", bundle);
                                switch (response) {
                                    case "ok":
                                        checkRealtimeEvent(realtimeEventResults.get(0).getRealtimeEventResultData());
                                        break;
                                    case "error":
                                        whenError(response, message);
                                        break;
                                }
                            }
                        });
            } else {
                DialogController.dialogNormal(context.getContext(), context.getString(R.string.error), context.getString(R.string.please_check_your_connection));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The result is applied according to the mode of the request this presenter was built with,
     * normal or police. In mode "all" an empty result clears the table. In other
     * modes an empty result leaves the table unchanged, since the call below then writes nothing.
     */
    private void checkRealtimeEvent(List<RealtimeEvent.RealtimeEventResult.RealtimeEventResultData> realtimeEventResultData) {
        try {
            if (realtimeEventResultData.isEmpty()) {
                if ((realtimeEventRequest != null ? realtimeEventRequest.getMode() : realtimeEventRequestPolice.getMode()).equals("all")) {
                    taskController.deleteAllItemOnRealtimeEventTable();
                } else {
                    createItemToRealtimeEventTable(realtimeEventResultData);
                }
            } else {
                createItemToRealtimeEventTable(realtimeEventResultData);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Turns each event row into a RealtimeEventTable record and writes it with createOrUpdate;
     * with mode "all" the table ends up holding just this response, while other modes write into
     * the rows already stored.
     */
    private void createItemToRealtimeEventTable(List<RealtimeEvent.RealtimeEventResult.RealtimeEventResultData> realtimeEventResultData) {
        try {
            long realtimeUnixEpoch;
            long realtimeTerminalUnixEpoch;
            long lastUpdateUnixEpoch;
            String vehicleName;
            String stopTime;
            long stopTimeUnixEpoch;
            if ((realtimeEventRequest != null ? realtimeEventRequest.getMode() : realtimeEventRequestPolice.getMode()).equals("all")) {
                // Clearing first in mode all drops events missing from the response; a response of
                // three events leaves at most three rows.
                taskController.deleteAllItemOnRealtimeEventTable();
            }
            // The whole loop sits in one try, so an exception on one row stops the rest, while
            // rows written before it stay in the table.
            for (RealtimeEvent.RealtimeEventResult.RealtimeEventResultData realtimeEventResultDataa : realtimeEventResultData) {
                // Each server timestamp is parsed once with the default pattern into epoch time
                // and then formatted again for Thai and English, so every time field is stored in
                // four forms: raw text, Thai, English and epoch.
                realtimeUnixEpoch = TimeController.dateTimeToUnixEpochByLanguageId("default", realtimeEventResultDataa.getR_time());
                realtimeTerminalUnixEpoch = TimeController.dateTimeToUnixEpochByLanguageId("default", realtimeEventResultDataa.getR_time_terminal());
                lastUpdateUnixEpoch = TimeController.dateTimeToUnixEpochByLanguageId("default", realtimeEventResultDataa.getLastupdate());
                vehicleName = getVehicleNameNameFromBlackBoxId(realtimeEventResultDataa);
                stopTime = realtimeEventResultDataa.getTime_stop();
                stopTimeUnixEpoch = TimeController.dateTimeToUnixEpochByLanguageId("default", stopTime);
                RealtimeEvent.RealtimeEventTable realtimeEventTable = new RealtimeEvent.RealtimeEventTable();
                realtimeEventTable.setBlackBoxId(realtimeEventResultDataa.getBlackbox_id());
                realtimeEventTable.setVehicleRadioId(realtimeEventResultDataa.getTruck_radio_id());
                realtimeEventTable.setEventLatitude(realtimeEventResultDataa.getR_lat());
                realtimeEventTable.setEventLongitude(realtimeEventResultDataa.getR_lon());
                realtimeEventTable.setSpeed(realtimeEventResultDataa.getSpeed());
                realtimeEventTable.setRotation(realtimeEventResultDataa.getHeadding());
                realtimeEventTable.setVehicleName(vehicleName);
                // Lowercase copies of the vehicle name and both status names are stored next to
                // the originals.
                realtimeEventTable.setVehicleNameLowerCase(vehicleName.toLowerCase());
                realtimeEventTable.setRealtimeFormatDefault(realtimeEventResultDataa.getR_time());
                realtimeEventTable.setRealtimeFormatThai(TimeController.unixEpochToDateTimeByLanguageId("th", realtimeUnixEpoch));
                realtimeEventTable.setRealtimeFormatEnglish(TimeController.unixEpochToDateTimeByLanguageId("en", realtimeUnixEpoch));
                realtimeEventTable.setRealtimeUnixEpoch(realtimeUnixEpoch);
                realtimeEventTable.setRealtimeTerminalFormatDefault(realtimeEventResultDataa.getR_time_terminal());
                realtimeEventTable.setRealtimeTerminalFormatThai(TimeController.unixEpochToDateTimeByLanguageId("th", realtimeTerminalUnixEpoch));
                realtimeEventTable.setRealtimeTerminalFormatEnglish(TimeController.unixEpochToDateTimeByLanguageId("en", realtimeTerminalUnixEpoch));
                realtimeEventTable.setRealtimeTerminalUnixEpoch(realtimeTerminalUnixEpoch);
                realtimeEventTable.setLastUpdateFormatDefault(realtimeEventResultDataa.getLastupdate());
                realtimeEventTable.setLastUpdateFormatThai(TimeController.unixEpochToDateTimeByLanguageId("th", lastUpdateUnixEpoch));
                realtimeEventTable.setLastUpdateFormatEnglish(TimeController.unixEpochToDateTimeByLanguageId("en", lastUpdateUnixEpoch));
                realtimeEventTable.setLastUpdateUnixEpoch(lastUpdateUnixEpoch);
                realtimeEventTable.setStationName(realtimeEventResultDataa.getStation_name());
                realtimeEventTable.setMticdriver_prefix(realtimeEventResultDataa.getMticdriver_prefix());
                realtimeEventTable.setMticDriverId(realtimeEventResultDataa.getMticdriver_id());
                realtimeEventTable.setMticDriverName(realtimeEventResultDataa.getMticdriver_name());
                realtimeEventTable.setMticDriverSurname(realtimeEventResultDataa.getMticdriver_surname());
                realtimeEventTable.setMticdriver_personalcard(realtimeEventResultDataa.getMticdriver_personalcard());
                realtimeEventTable.setMticdriver_no(realtimeEventResultDataa.getMticdriver_no());
                realtimeEventTable.setMticdriver_branch(realtimeEventResultDataa.getMticdriver_branch());
                realtimeEventTable.setMticdriver_full_name(realtimeEventResultDataa.getMticdriver_full_name());
                realtimeEventTable.setOil(realtimeEventResultDataa.getOil());
                realtimeEventTable.setVoltBattery(realtimeEventResultDataa.getVolt_battery());
                realtimeEventTable.setDltDriverData(realtimeEventResultDataa.getDlt_driver_data());
                realtimeEventTable.setStatusId(String.valueOf(realtimeEventResultDataa.getStatus()));
                realtimeEventTable.setStatusNameThai(realtimeEventResultDataa.getStatus_name());
                realtimeEventTable.setStatusNameThaiLowerCase(realtimeEventResultDataa.getStatus_name().toLowerCase());
                realtimeEventTable.setStatusNameEnglish(realtimeEventResultDataa.getStatus_name_en());
                realtimeEventTable.setStatusNameEnglishLowerCase(realtimeEventResultDataa.getStatus_name_en().toLowerCase());
                realtimeEventTable.setBoxId(realtimeEventResultDataa.getBox_id());
                realtimeEventTable.setSimNumber(realtimeEventResultDataa.getSim_number());
                realtimeEventTable.setAnalog1(realtimeEventResultDataa.getAnalog1());
                realtimeEventTable.setTemperature(realtimeEventResultDataa.getTemp());
                realtimeEventTable.setAnalog2(realtimeEventResultDataa.getAnalog2());
                realtimeEventTable.setSubDistrictNameThai(realtimeEventResultDataa.getTambol_name_th());
                realtimeEventTable.setSubDistrictNameEnglish(realtimeEventResultDataa.getTambol_name_en());
                realtimeEventTable.setDistrictNameThai(realtimeEventResultDataa.getAmphur_name_th());
                realtimeEventTable.setDistrictNameEnglish(realtimeEventResultDataa.getAmphur_name_en());
                realtimeEventTable.setProvinceNameThai(realtimeEventResultDataa.getProvince_name_th());
                realtimeEventTable.setProvinceNameEnglish(realtimeEventResultDataa.getProvince_name_en());
                realtimeEventTable.setCountTimeStop(realtimeEventResultDataa.getCount_time_stop());
                realtimeEventTable.setTimeStopFormatDefault(realtimeEventResultDataa.getTime_stop());
                realtimeEventTable.setTimeStopFormatThai(TimeController.unixEpochToDateTimeByLanguageId("th", stopTimeUnixEpoch));
                realtimeEventTable.setTimeStopFormatEnglish(TimeController.unixEpochToDateTimeByLanguageId("en", stopTimeUnixEpoch));
                realtimeEventTable.setTimeStopUnixEpoch(stopTimeUnixEpoch);
                // Mileage text is converted to a number through StringUtils.getDoubleOrZero before
                // storage.
                realtimeEventTable.setMileage(StringUtils.getDoubleOrZero(realtimeEventResultDataa.getMileage()));
                realtimeEventTable.setMticdriver_full_name_th(realtimeEventResultDataa.getMticdriver_full_name_th());
                realtimeEventTable.setMticdriver_full_name_en(realtimeEventResultDataa.getMticdriver_full_name_en());
                realtimeEventTable.setBatt_percent(realtimeEventResultDataa.getBatt_percent());
                realtimeEventTable.setFlag_delete(realtimeEventResultDataa.getFlag_delete());
                realtimeEventTable.setDelete_time(realtimeEventResultDataa.getDelete_time());
                taskController.createOrUpdateItemToRealtimeEventTable(realtimeEventTable);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns the truck name when it is non-null and not empty, otherwise the black box id; a
     * truck name of "" with black box id "B1" gives "B1".
     */
    private String getVehicleNameNameFromBlackBoxId(RealtimeEvent.RealtimeEventResult.RealtimeEventResultData realtimeEventResultData) {
        return (realtimeEventResultData.getTruck_name() != null) && !realtimeEventResultData.getTruck_name().equals("") ? realtimeEventResultData.getTruck_name() : realtimeEventResultData.getBlackbox_id();
    }


    /**
     * Handles failures delivered to onError: it marks the error, dismisses any progress dialog and
     * lets DialogController report the throwable.
     */
    private void whenBug(Throwable error) {
        this.error = true;
        hideLoading();
        DialogController.checkOnError(context.getContext(), error);
    }

    /**
     * Handles a server-reported error: it marks the error and shows the server's response and
     * message, but leaves dismissing the dialog to the onCompleted that follows.
     */
    private void whenError(String response, String message) {
        this.error = true;
        DialogController.displayErrorDialog(context.getContext(), response, message);
    }

    private void hideLoading() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }


    /**
     * Loads normal-mode truck data with no network check; onNext stores the trucks, then
     * onCompleted calls getJoinRealTimeEventTable and refreshes the adapter, so the adapter runs
     * after the new rows are written.
     */
    public void loadTruckMb() {
        try {
            context.showLoading();

            apiService.getApi().get_truck_mb(getTruckMb)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<List<Vehicle.GetTruckResult>>() {
                        @Override
                        public void onCompleted() {
                            context.stopLoading();
                            // Runs even after a server error response, since only onError takes
                            // the place of onCompleted.
                            taskController.getJoinRealTimeEventTable();
                            context.updateAdapter();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // whenBug only hides the progress dialog, which this path never
                            // creates, so the fragment's loading view is stopped here as well.
                            whenBug(e);
                            context.stopLoading();
                        }

                        @Override
                        public void onNext(List<Vehicle.GetTruckResult> getTruckResult) {
                            String response = getTruckResult.get(0).getResponse();
                            String message = getTruckResult.get(0).getMsg();
                            switch (response) {
                                case "ok":
                                    checkTruckResult(getTruckResult.get(0).getTruckResultData());
                                    break;
                                case "error":
                                    whenError(response, message);
                                    break;
                            }
                        }
                    });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Police version of loadTruckMb: the same storage and refresh steps, but with its own progress
     * dialog instead of the fragment's loading view, and no network check.
     */
    public void loadTruckMbPolice() {
        try {
            progressDialog = DialogController.displayLoading(context.getContext(), context.getString(R.string.progress_loading));
            // The same get_truck_mb endpoint as loadTruckMb, called with the police request
            // object.
            apiService.getApi().get_truck_mb(getTruckMbPolice)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<List<Vehicle.GetTruckResult>>() {
                        @Override
                        public void onCompleted() {
                            Log.d("checkTp", "loadTruckMbPolice");
                            hideLoading();
                            taskController.getJoinRealTimeEventTable();
                            context.updateAdapter();
                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.d("rrrr", String.valueOf(e.getMessage()));
                            whenBug(e);
                        }

                        @Override
                        public void onNext(List<Vehicle.GetTruckResult> getTruckResult) {
                            String response = getTruckResult.get(0).getResponse();
                            String message = getTruckResult.get(0).getMsg();
                            switch (response) {
                                case "ok":
                                    checkTruckResult(getTruckResult.get(0).getTruckResultData());
                                    break;
                                case "error":
                                    whenError(response, message);
                                    break;
                            }
                        }
                    });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * An empty result empties the truck table; a non-empty one replaces its contents.
     */
    private void checkTruckResult(List<Vehicle.GetTruckResult.GetTruckResultData> getTruckResultData) {
        try {
            if (getTruckResultData.isEmpty()) {
                // The current rows are fetched and passed in for deletion, unlike the no-argument
                // delete used in createItemToGetTruckResult.
                taskController.deleteAllITruck(taskController.getAllTruck());
            } else {
                createItemToGetTruckResult(getTruckResultData);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void createItemToGetTruckResult(List<Vehicle.GetTruckResult.GetTruckResultData> getTruckResultData) {
        // The table is cleared outside the try, so a failure while clearing reaches
        // checkTruckResult's catch and no rows are written; a failure inside the loop keeps the
        // rows written so far.
        taskController.deleteAllITruck();
        try {
            for (Vehicle.GetTruckResult.GetTruckResultData result : getTruckResultData) {
                Vehicle.TruckTable truckTable = new Vehicle.TruckTable();
                truckTable.setTruckName(result.getTruck_name());
                truckTable.setBlackBoxId(result.getBlackbox_id());
                truckTable.setAdasData(result.getAdas_data());
                truckTable.setDvrData(result.getDvr_data());
                truckTable.setCameraPort(result.getCamera_port());
                truckTable.setCameraPwd(result.getCamera_pwd());
                truckTable.setCamera_channel(result.getCamera_channel());
                truckTable.setCameraServer(result.getCamera_server());
                truckTable.setDecodePwd(result.getDecode_pwd());
                truckTable.setCameraUser(result.getCamera_user());
                truckTable.setTruck_id(result.getTruck_id());
                truckTable.setTruck_license(result.getTruck_license());
                truckTable.setTruck_type(result.getTruck_type());
                truckTable.setTruck_province(result.getTruck_province());
                // Mileage goes through getMileage, so a missing or NaN value is stored as an empty
                // string.
                truckTable.setMileage(getMileage(result));
                truckTable.setTruck_picture(result.getTruck_picture());
                truckTable.setRemark(result.getRemark());
                taskController.createItemToGetTruckResultTable(truckTable);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes the server mileage through unless it is null or the literal text "NaN"; "1520.5"
     * stays "1520.5" and "NaN" becomes "".
     */
    public String getMileage(Vehicle.GetTruckResult.GetTruckResultData getTruckResultData) {
        if (getTruckResultData.getMileage() != null && !getTruckResultData.getMileage().equals("NaN")) {
            return getTruckResultData.getMileage();
        }
        return "";
    }

    /**
     * Fetches camera data behind its own progress dialog and hands the first data entry to the
     * fragment; it writes nothing to the local tables.
     */
    public void getCamera() {
        try {
            progressDialog = DialogController.displayLoading(context.getContext(), context.getString(R.string.progress_loading));
            apiService.getApi().getCamera(cameraRequest)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<List<GetCameraNb.CameraResult>>() {
                        @Override
                        public void onCompleted() {
                            // The dialog is dismissed only here or in whenBug, so a successful
                            // reply with null data still closes it.
                            hideLoading();
                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.d("camera", "error");
                            whenBug(e);
                        }

                        @Override
                        public void onNext(List<GetCameraNb.CameraResult> cameraResults) {
                            // Only the data list is checked for null; when present, its first
                            // entry goes to the fragment's Data method.
                            if (cameraResults.get(0).getData() != null) {
                                context.Data(cameraResults.get(0).getData().get(0));
                            }
                        }
                    });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
