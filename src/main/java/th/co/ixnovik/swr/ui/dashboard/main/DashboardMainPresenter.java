/*
 * Loads realtime vehicle events, truck details and history events through ApiService, stores each
 * response in local tables through TaskController, and then tells the dashboard fragment or
 * MainActivity to refresh or navigate. Every request is subscribed on a new thread, and all but
 * the operation log deliver results on the Android main thread. Only element 0 of each realtime,
 * truck and history response list is read, and its response string picks the path. A realtime load
 * ends by calling the fragment's callTruckMb or callTruckMb2, and a truck load ends by asking the
 * fragment to update its list. The error flag and progressDialog carry state from the handlers
 * into onCompleted, and each constructor supplies only the request object that one load method
 * needs.
 */
package th.co.ixnovik.swr.ui.dashboard.main;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.api.ApiService;
import th.co.ixnovik.swr.model.historyevent.HistoryEvent;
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
 * The field named context holds the fragment, not an Android Context; its getContext() and
 * getString() supply the Context and strings, and it also receives the callTruckMb, callTruckMb2
 * and updateListForAdapter callbacks.
 */
public class DashboardMainPresenter {
    private DashboardMainFragment context;
    private MainActivity activity;
    /**
     * Set by each load that shows a spinner and cleared only by dismissal in hideLoading, which
     * acts on whichever dialog was stored most recently.
     */
    private ProgressDialog progressDialog;
    private ApiService apiService;
    private DialogController dialogController;
    private TaskController taskController;
    /**
     * Set true by whenBug, whenError and whenError2; each onCompleted handler reads it to decide
     * whether to go on to the next step.
     */
    private boolean error;
    /**
     * Request bodies: each of these four is assigned by exactly one constructor and stays null
     * under the other three.
     */
    private KeepLog.OperationLog operationLog;
    private RealtimeEvent.RealtimeEventRequest realtimeEventRequest;
    private HistoryEvent.HistoryEventRequest historyEventRequest;
    private Vehicle.GetTruckMb getTruckMb;

    /**
     * Used from onError for failures of the request itself. It dismisses the spinner here because
     * under the RxJava contract onCompleted is not called after onError, so the hideLoading in
     * onCompleted never runs on that path.
     */
    private void whenBug(Throwable e) {
        error = true;
        hideLoading();
        DialogController.checkOnError(context.getContext(), e);
    }

    /**
     * Used when the server answers but reports failure; the spinner is left for onCompleted to
     * dismiss, since onCompleted still follows onNext.
     */
    private void whenError(String response, String msg) {
        error = true;
        DialogController.displayErrorDialog(context.getContext(), response, msg);
    }

    /**
     * Same as whenError, but with the Context passed in, so checkHistoryEvent can use its own
     * Context parameter.
     */
    private void whenError2(Context context, String response, String msg) {
        error = true;
        DialogController.displayErrorDialog(context, response, msg);
    }

    /**
     * A null dialog is skipped, so this can be called even when no spinner was shown; any
     * exception from dismiss is caught and printed rather than passed to the Rx callback.
     */
    private void hideLoading() {
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pairs with the two realtime loads. Only this constructor creates a DialogController, and
     * activity stays null here, so the truck and history loads can't be used with this instance.
     */
    public DashboardMainPresenter(DashboardMainFragment context, RealtimeEvent.RealtimeEventRequest realtimeEventRequest) {
        this.context = context;
        this.realtimeEventRequest = realtimeEventRequest;
        apiService = new ApiService();
        dialogController = new DialogController();
        taskController = new TaskController();
    }

    /**
     * Pairs with sendLog; activity and the realtime, history and truck requests all stay null.
     */
    public DashboardMainPresenter(DashboardMainFragment context, KeepLog.OperationLog operationLog) {
        this.context = context;
        this.operationLog = operationLog;
        apiService = new ApiService();
        taskController = new TaskController();
    }

    /**
     * Pairs with loadHistoryEventFromMonitorMap, which needs activity for navigation as well as
     * historyEventRequest.
     */
    public DashboardMainPresenter(MainActivity activity, DashboardMainFragment context, HistoryEvent.HistoryEventRequest historyEventRequest) {
        this.context = context;
        this.activity = activity;
        this.historyEventRequest = historyEventRequest;
        apiService = new ApiService();
        taskController = new TaskController();
    }

    /**
     * Pairs with loadTruckMb and loadTruckMb2, which show the spinner on activity and pass it to
     * updateListForAdapter.
     */
    public DashboardMainPresenter(MainActivity activity, DashboardMainFragment context, Vehicle.GetTruckMb getTruckMb) {
        this.context = context;
        this.activity = activity;
        apiService = new ApiService();
        taskController = new TaskController();
        this.getTruckMb = getTruckMb;
    }

    /**
     * Foreground realtime load. With no connection it shows the connection dialog and sends
     * nothing. Otherwise it shows a spinner, replaces the stored realtime table with the response,
     * and, if nothing set error, asks the fragment for truck data through callTruckMb.
     */
    public void loadRealtimeEventModeAll() {
        try {
            if (!NetworkUtils.isConnected(context.getContext())) {
                DialogController.dialogNormal(context.getContext(), context.getString(R.string.error), context.getString(R.string.please_check_your_connection));
            } else {
                // The spinner must be stored before subscribing so that hideLoading in onCompleted
                // or whenBug can find it.
                progressDialog = DialogController.displayLoading(context.getContext(), context.getString(R.string.progress_loading));
                apiService.getApi()
                        .getRealtimeEvent(realtimeEventRequest)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<List<RealtimeEvent.RealtimeEventResult>>() {
                            // Runs after onNext has finished rewriting the realtime table, so
                            // callTruckMb sees the new rows; error is the only signal that onNext
                            // or checkRealtimeEvent reported a problem.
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
                            public void onNext(List<RealtimeEvent.RealtimeEventResult> realtimeEventResults) {
                                // Only the first element is read; an empty list makes get(0)
                                // throw.
                                String response = realtimeEventResults.get(0).getResponse();
                                String msg = realtimeEventResults.get(0).getMsg();

                                // A null response makes the String switch throw. Values other than
                                // ok and error fall through with no dialog and error unset, so
                                // onCompleted still calls callTruckMb with the old table.
                                switch (response) {
                                    case "ok": {
                                        checkRealtimeEvent(realtimeEventResults.get(0).getRealtimeEventResultData());
                                        break;
                                    }

                                    case "error": {
                                        whenError(response, msg);
                                        break;
                                    }
                                }
                            }
                        });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Silent variant of the realtime load: no spinner, nothing shown when offline, and onError
     * ignores failures. Only an ok response is stored, and onCompleted then calls callTruckMb2. An
     * ok response with an empty data list still reaches whenError through checkRealtimeEvent, so
     * this path can show that dialog.
     */
    public void loadRealtimeEventModeAllOnBackground() {
        try {
            if (NetworkUtils.isConnected(context.getContext())) {
                apiService.getApi()
                        .getRealtimeEvent(realtimeEventRequest)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<List<RealtimeEvent.RealtimeEventResult>>() {
                            @Override
                            public void onCompleted() {
                                if (!error) {
                                    context.callTruckMb2();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(List<RealtimeEvent.RealtimeEventResult> realtimeEventResults) {
                                String response = realtimeEventResults.get(0).getResponse();
                                String msg = realtimeEventResults.get(0).getMsg();

                                switch (response) {
                                    case "ok": {
                                        // onNext already runs on the main thread because of
                                        // observeOn, and Activity.runOnUiThread runs the Runnable
                                        // at once when called from that thread, so storing still
                                        // finishes before onCompleted.
                                        context.getActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                checkRealtimeEvent(realtimeEventResults.get(0).getRealtimeEventResultData());
                                            }
                                        });
                                        break;
                                    }
                                }
                            }
                        });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An empty data list is reported as no_data_available and leaves the stored table as it was;
     * any other list replaces the table.
     */
    private void checkRealtimeEvent(List<RealtimeEvent.RealtimeEventResult.RealtimeEventResultData> result) {
        try {
            if (result.isEmpty()) {
                whenError("no_data_available", context.getString(R.string.no_data_available));
            } else {
                createItemToRealtimeEventTable(result);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every stored realtime row is deleted first, and items are mapped and written only if that
     * delete reports success, so a failed delete writes nothing from this response.
     */
    private void createItemToRealtimeEventTable(List<RealtimeEvent.RealtimeEventResult.RealtimeEventResultData> result) {
        try {
            List<RealtimeEvent.RealtimeEventTable> realtimeEventTableList = taskController.getAllItemFromRealtimeEventTable();
            boolean deleteSuccess = taskController.deleteAllItemOnRealtimeEventTable(realtimeEventTableList);

            if (deleteSuccess) {
                for (RealtimeEvent.RealtimeEventResult.RealtimeEventResultData item : result) {
                    // Each of the four time strings is parsed once with the default pattern. The
                    // epoch is stored, reformatted for th and en, and the raw string is kept as
                    // the default format, so each time is held in four forms.
                    long realtimeUnixEpoch = TimeController.dateTimeToUnixEpochByLanguageId("default", item.getR_time());
                    long realtimeTerminalUnixEpoch = TimeController.dateTimeToUnixEpochByLanguageId("default", item.getR_time_terminal());
                    long lastUpdateUnixEpoch = TimeController.dateTimeToUnixEpochByLanguageId("default", item.getLastupdate());
                    long timeStopUnixEpoch = TimeController.dateTimeToUnixEpochByLanguageId("default", item.getTime_stop());

                    RealtimeEvent.RealtimeEventTable entity = new RealtimeEvent.RealtimeEventTable();
                    entity.setBlackBoxId(item.getBlackbox_id());
                    entity.setVehicleRadioId(item.getTruck_radio_id());
                    entity.setEventLatitude(item.getR_lat());
                    entity.setEventLongitude(item.getR_lon());
                    entity.setSpeed(item.getSpeed());
                    entity.setRotation(item.getHeadding());
                    // The name falls back to the black box id when truck_name is null or empty.
                    // The helper is called twice and returns the same value both times, so the
                    // lowercase copy always matches the stored name.
                    entity.setVehicleName(getVehicleNameNameFromBlackBoxId(item));
                    entity.setVehicleNameLowerCase(getVehicleNameNameFromBlackBoxId(item).toLowerCase());
                    entity.setRealtimeFormatDefault(item.getR_time());
                    entity.setRealtimeFormatThai(TimeController.unixEpochToDateTimeByLanguageId("th", realtimeUnixEpoch));
                    entity.setRealtimeFormatEnglish(TimeController.unixEpochToDateTimeByLanguageId("en", realtimeUnixEpoch));
                    entity.setRealtimeUnixEpoch(realtimeUnixEpoch);
                    entity.setRealtimeTerminalFormatDefault(item.getR_time_terminal());
                    entity.setRealtimeTerminalFormatThai(TimeController.unixEpochToDateTimeByLanguageId("th", realtimeTerminalUnixEpoch));
                    entity.setRealtimeTerminalFormatEnglish(TimeController.unixEpochToDateTimeByLanguageId("en", realtimeTerminalUnixEpoch));
                    entity.setRealtimeTerminalUnixEpoch(realtimeTerminalUnixEpoch);
                    entity.setLastUpdateFormatDefault(item.getLastupdate());
                    entity.setLastUpdateFormatThai(TimeController.unixEpochToDateTimeByLanguageId("th", lastUpdateUnixEpoch));
                    entity.setLastUpdateFormatEnglish(TimeController.unixEpochToDateTimeByLanguageId("en", lastUpdateUnixEpoch));
                    entity.setLastUpdateUnixEpoch(lastUpdateUnixEpoch);
                    entity.setStationName(item.getStation_name());
                    entity.setMticDriverId(item.getMticdriver_id());
                    entity.setMticDriverName(item.getMticdriver_name());
                    entity.setMticDriverSurname(item.getMticdriver_surname());
                    entity.setOil(item.getOil());
                    entity.setVoltBattery(item.getVolt_battery());
                    entity.setDltDriverData(item.getDlt_driver_data());
                    // The status goes through String.valueOf, so later code compares status ids as
                    // text, for example "31".
                    entity.setStatusId(String.valueOf(item.getStatus()));
                    entity.setStatusNameThai(item.getStatus_name());
                    // toLowerCase on a null status name throws. The outer catch then ends the
                    // loop, so that item and every item after it are not written.
                    entity.setStatusNameThaiLowerCase(item.getStatus_name().toLowerCase());
                    entity.setStatusNameEnglish(item.getStatus_name_en());
                    entity.setStatusNameEnglishLowerCase(item.getStatus_name_en().toLowerCase());
                    entity.setBoxId(item.getBox_id());
                    entity.setSimNumber(item.getSim_number());
                    entity.setAnalog1(item.getAnalog1());
                    entity.setTemperature(item.getTemp());
                    entity.setAnalog2(item.getAnalog2());
                    entity.setSubDistrictNameThai(item.getTambol_name_th());
                    entity.setSubDistrictNameEnglish(item.getTambol_name_en());
                    entity.setDistrictNameThai(item.getAmphur_name_th());
                    entity.setDistrictNameEnglish(item.getAmphur_name_en());
                    entity.setProvinceNameThai(item.getProvince_name_th());
                    entity.setProvinceNameEnglish(item.getProvince_name_en());
                    entity.setCountTimeStop(item.getCount_time_stop());
                    entity.setTimeStopFormatDefault(item.getTime_stop());
                    entity.setTimeStopFormatThai(TimeController.unixEpochToDateTimeByLanguageId("th", timeStopUnixEpoch));
                    entity.setTimeStopFormatEnglish(TimeController.unixEpochToDateTimeByLanguageId("en", timeStopUnixEpoch));
                    entity.setTimeStopUnixEpoch(timeStopUnixEpoch);
                    // Mileage is stored as a number converted through StringUtils.getDoubleOrZero,
                    // while the truck table keeps mileage as text.
                    entity.setMileage(StringUtils.getDoubleOrZero(item.getMileage()));
                    entity.setFlag_delete(item.getFlag_delete());
                    entity.setDelete_time(item.getDelete_time());

                    // Group names are joined with commas and no trailing comma: ["A","B","C"]
                    // gives "A,B,C" and ["A"] gives "A". A null or empty array stores "".
                    String groupname = "";

                    if (item.getGroup_name() != null) {
                        if (item.getGroup_name().length > 0) {
                            for (int k = 0; k < item.getGroup_name().length; k++) {
                                if (k < item.getGroup_name().length - 1) {
                                    groupname += item.getGroup_name()[k] + ",";

                                } else {
                                    groupname += item.getGroup_name()[k];
                                }
                            }

                            entity.setGroup_name(groupname);
                        } else {
                            entity.setGroup_name("");
                        }
                    } else {
                        entity.setGroup_name("");
                    }


                    // Each item is written on its own inside the loop, so an exception partway
                    // through leaves the earlier items stored.
                    taskController.createOrUpdateItemToRealtimeEventTable(entity);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns truck_name when it is non-null and not "", otherwise the black box id: truck_name
     * "T1" gives "T1", and truck_name "" with box id "B1" gives "B1".
     */
    private String getVehicleNameNameFromBlackBoxId(RealtimeEvent.RealtimeEventResult.RealtimeEventResultData data) {
        String result = data.getBlackbox_id();
        if (data.getTruck_name() != null && !data.getTruck_name().equals("")) {
            result = data.getTruck_name();
        }

        return result;
    }

    /**
     * Uploads operationLog and ignores the result. There is no connection check and no observeOn,
     * so onCompleted runs on the worker thread, and failures are dropped in onError. The instance
     * must come from the OperationLog constructor.
     */
    public void sendLog() {
        apiService.getApi()
                .send_operation_log(operationLog)

                .subscribeOn(Schedulers.newThread())
                .subscribe(new Observer<List<KeepLog.OperationLogResult>>() {
                    @Override
                    public void onCompleted() {
                        Log.d("aaa", operationLog.getScreen_code());
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<KeepLog.OperationLogResult> operationLogResults) {

                    }
                });
    }

    /**
     * Foreground truck load. The spinner is shown on activity, which must come from one of the
     * constructors that take MainActivity.
     */
    public void loadTruckMb() {
        try {
            progressDialog = DialogController.displayLoading(activity, activity.getResources().getString(R.string.progress_loading));
            apiService.getApi()
                    .get_truck_mb(getTruckMb)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<List<Vehicle.GetTruckResult>>() {
                        // Runs after checkTruckResult has rewritten the truck table. The value
                        // from getJoinRealTimeEventTable is discarded here, and the fragment is
                        // then asked to rebuild its list with activity.
                        @Override
                        public void onCompleted() {
                            hideLoading();
                            taskController.getJoinRealTimeEventTable();
                            context.updateListForAdapter(activity);
                        }

                        // A failure only dismisses the spinner; no dialog is shown and the
                        // fragment's list is not refreshed.
                        @Override
                        public void onError(Throwable e) {
                            hideLoading();
                        }

                        @Override
                        public void onNext(List<Vehicle.GetTruckResult> getTruckResults) {
                            String response = getTruckResults.get(0).getResponse();
                            String msg = getTruckResults.get(0).getMsg();

                            // Only ok is handled; any other response leaves the truck table
                            // unchanged, and onCompleted still refreshes the list from it.
                            switch (response) {
                                case "ok": {
                                    checkTruckResult(getTruckResults.get(0).getTruckResultData());
                                    break;
                                }
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as loadTruckMb without the spinner; a failure is ignored and the list is refreshed only
     * on completion.
     */
    public void loadTruckMb2() {
        try {
            apiService.getApi()
                    .get_truck_mb(getTruckMb)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<List<Vehicle.GetTruckResult>>() {
                        @Override
                        public void onCompleted() {

                            taskController.getJoinRealTimeEventTable();
                            context.updateListForAdapter(activity);
                        }

                        @Override
                        public void onNext(List<Vehicle.GetTruckResult> getTruckResults) {
                            String response = getTruckResults.get(0).getResponse();
                            String msg = getTruckResults.get(0).getMsg();

                            switch (response) {
                                case "ok": {

                                    checkTruckResult(getTruckResults.get(0).getTruckResultData());

                                    break;
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The truck table is always cleared first. A non-empty result is then written item by item.
     */
    private void checkTruckResult(List<Vehicle.GetTruckResult.GetTruckResultData> result) {
        try {
            // Unlike the realtime and history paths, the result of deleteAllITruck is not checked,
            // so writing goes ahead whatever the delete reports; an empty result leaves the truck
            // table empty.
            List<Vehicle.TruckTable> getTruckResultTableList = taskController.getAllTruck();
            taskController.deleteAllITruck(getTruckResultTableList);
            if (!result.isEmpty()) {
                createItemToGetTruckResult(result);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps each truck result to a TruckTable row field by field and writes it at once, so an
     * exception on one item stops the loop with the earlier rows already stored.
     */
    private void createItemToGetTruckResult(List<Vehicle.GetTruckResult.GetTruckResultData> result) {
        try {
            for (Vehicle.GetTruckResult.GetTruckResultData item : result) {
                Vehicle.TruckTable truckTable = new Vehicle.TruckTable();
                // Same fallback as the realtime path: truck_name if it is non-null and not "",
                // otherwise the black box id.
                truckTable.setTruckName(getVehicleNameFromBlackBoxId(item));
                truckTable.setBlackBoxId(item.getBlackbox_id());
                truckTable.setAdasData(item.getAdas_data());
                truckTable.setDvrData(item.getDvr_data());
                truckTable.setCameraPort(item.getCamera_port());
                truckTable.setCameraPwd(item.getCamera_pwd());
                truckTable.setCameraUser(item.getCamera_user());
                truckTable.setCameraServer(item.getCamera_server());
                truckTable.setDecodePwd(item.getDecode_pwd());
                truckTable.setTruck_id(item.getTruck_id());
                truckTable.setTruck_license(item.getTruck_license());
                truckTable.setTruck_type(item.getTruck_type());
                truckTable.setTruck_province(item.getTruck_province());
                // Mileage is stored as text after getMileage filters null and "NaN".
                truckTable.setMileage(getMileage(item));
                truckTable.setTruck_picture(item.getTruck_picture());
                truckTable.setRemark(item.getRemark());
                truckTable.setCamera_channel(item.getCamera_channel());
                taskController.createItemToGetTruckResultTable(truckTable);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Null or the literal "NaN" becomes ""; any other value passes through unchanged, so "12.5"
     * stays "12.5".
     */
    public String getMileage(Vehicle.GetTruckResult.GetTruckResultData item) {
        String result = "";
        if (item.getMileage() != null && !item.getMileage().equals("NaN")) {
            result = item.getMileage();
        }

        return result;
    }

    /**
     * Same rule as getVehicleNameNameFromBlackBoxId, written for the truck result type.
     */
    private String getVehicleNameFromBlackBoxId(Vehicle.GetTruckResult.GetTruckResultData data) {
        String result = data.getBlackbox_id();
        if (data.getTruck_name() != null && !data.getTruck_name().equals("")) {
            result = data.getTruck_name();
        }
        return result;
    }

    /**
     * Foreground history load. The instance must come from the constructor that takes MainActivity
     * and a HistoryEventRequest. On success it rewrites the history table, adjusts positions
     * through setTime, and moves MainActivity to the history map.
     */
    public void loadHistoryEventFromMonitorMap() {
        try {
            if (!NetworkUtils.isConnected(context.getContext())) {
                DialogController.dialogNormal(context.getContext(), context.getString(R.string.error), context.getString(R.string.please_check_your_connection));
            } else {
                progressDialog = DialogController.displayLoading(context.getContext(), context.getString(R.string.progress_loading));
                apiService.getApi()
                        .getHistoryEvent(historyEventRequest)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<List<HistoryEvent.HistoryEventResult>>() {
                            // Runs after checkHistoryEvent, setTime and the summary pass have
                            // finished on the main thread, so the table it reads is complete.
                            @Override
                            public void onCompleted() {
                                hideLoading();
                                if (!error) {
                                    // This reads the stored table, not the response. A non-ok
                                    // response neither rewrites the table nor sets error, so rows
                                    // from an earlier load lead to navigation, and an empty table
                                    // shows no_data_available.
                                    if (taskController.getAllItemFromHistoryEventTable().isEmpty()) {
                                        whenError2(context.getContext(), "no_data_available", context.getString(R.string.no_data_available));
                                    } else {
                                        // FindModule is given the history label before the switch
                                        // to the history map fragment.
                                        activity.FindModule(context.getString(R.string.history));
                                        activity.toHistoryMapFragment();
                                    }
                                } else {
                                    // Reached after an empty-data dialog or a failure; no second
                                    // dialog is shown.
                                    Log.d("Load History", "error");
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                whenBug(e);
                            }

                            @Override
                            public void onNext(List<HistoryEvent.HistoryEventResult> historyEventResults) {
                                String response = historyEventResults.get(0).getResponse();
                                String msg = historyEventResults.get(0).getMsg();
                                Log.e("error22", response);
                                // Only ok is handled; an error response gets no dialog from this
                                // method.
                                switch (response) {
                                    case "ok": {
                                        checkHistoryEvent(context.getContext(), historyEventResults.get(0).getHistoryEventResultDataList());
                                        break;
                                    }
                                }
                            }
                        });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The parameter context shadows the fragment field. setTime must run after
     * createItemToHistoryEventTable, because it reads back and adjusts the rows that method has
     * just written and summarised.
     */
    private void checkHistoryEvent(Context context, List<HistoryEvent.HistoryEventResult.HistoryEventResultData> result) {
        try {
            if (result.isEmpty()) {
                whenError2(context, "no_data_available", context.getString(R.string.no_data_available));
            } else {
                createItemToHistoryEventTable(result);
                setTime();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the history table in two passes: first every response item is written with its
     * previous point as last position, then stored rows of status 31, 32 and 33 get a
     * timeStopSummary. Nothing is written unless deleting the old rows succeeds.
     */
    private void createItemToHistoryEventTable(List<HistoryEvent.HistoryEventResult.HistoryEventResultData> historyEventResultDataList) {
        try {
            List<HistoryEvent.HistoryEventTable> historyEventTableList = taskController.getAllItemFromHistoryEventTable();
            boolean deleteSuccess = taskController.deleteAllItemOnHistoryEventTable(historyEventTableList);

            if (deleteSuccess) {
                for (int i = 0; i < historyEventResultDataList.size(); i++) {

                    // The event time and timenow are each parsed once with the default pattern and
                    // then stored as raw text, th text, en text and epoch.
                    long dateTimeUnixEpochDefault = TimeController.dateTimeToUnixEpochByLanguageId("default", historyEventResultDataList.get(i).getTime());
                    long dateTimeNowUnixEpochDefault = TimeController.dateTimeToUnixEpochByLanguageId("default", historyEventResultDataList.get(i).getTimenow());

                    HistoryEvent.HistoryEventTable bean = new HistoryEvent.HistoryEventTable();
                    // The id joins box id, event epoch and status; two items with the same three
                    // values get the same id.
                    bean.setEventId(createEventIdForHistoryTable(historyEventResultDataList.get(i)));
                    bean.setStatusId(String.valueOf(historyEventResultDataList.get(i).getStatus()));
                    bean.setStatusNameThai(historyEventResultDataList.get(i).getStatus_name());
                    bean.setStatusNameEnglish(historyEventResultDataList.get(i).getStatus_name_en());
                    bean.setStationName(historyEventResultDataList.get(i).getStation_name());
                    bean.setDateTimeFormatDefault(historyEventResultDataList.get(i).getTime());
                    bean.setDateTimeFormatThai(TimeController.unixEpochToDateTimeByLanguageId("th", dateTimeUnixEpochDefault));
                    bean.setDateTimeFormatEnglish(TimeController.unixEpochToDateTimeByLanguageId("en", dateTimeUnixEpochDefault));
                    bean.setDateTimeUnixEpoch(dateTimeUnixEpochDefault);
                    bean.setBlackBoxId(historyEventResultDataList.get(i).getBlackbox_id());
                    bean.setSimNumber(historyEventResultDataList.get(i).getSim_number());
                    bean.setEventLatitude(historyEventResultDataList.get(i).getLat());
                    bean.setEventLongitude(historyEventResultDataList.get(i).getLon());
                    bean.setSpeed(historyEventResultDataList.get(i).getSpeed());
                    bean.setDistance(historyEventResultDataList.get(i).getDistance());
                    bean.setDateTimeNowFormatDefault(historyEventResultDataList.get(i).getTimenow());
                    bean.setDateTimeNowFormatThai(TimeController.unixEpochToDateTimeByLanguageId("th", dateTimeNowUnixEpochDefault));
                    bean.setDateTimeNowFormatEnglish(TimeController.unixEpochToDateTimeByLanguageId("en", dateTimeNowUnixEpochDefault));
                    bean.setDateTimeNowUnixEpoch(dateTimeNowUnixEpochDefault);
                    bean.setOilPercent(historyEventResultDataList.get(i).getPercent());
                    bean.setOilRatio(historyEventResultDataList.get(i).getOil_percent());
                    bean.setOilStation(historyEventResultDataList.get(i).getOli_station());
                    bean.setOilConfig1(historyEventResultDataList.get(i).getOil_config1());
                    bean.setAnalog1Config(historyEventResultDataList.get(i).getAnalog1config());
                    bean.setAnalog2Config(historyEventResultDataList.get(i).getAnalog2config());
                    bean.setAnalog1(historyEventResultDataList.get(i).getAnalog1());
                    bean.setAnalog2(historyEventResultDataList.get(i).getAnalog2());
                    bean.setIo(historyEventResultDataList.get(i).getIo());
                    bean.setEventRotation(historyEventResultDataList.get(i).getHeadding());
                    bean.setSubDistrictNameThai(historyEventResultDataList.get(i).getThai_tambol());
                    bean.setSubDistrictNameEnglish(historyEventResultDataList.get(i).getEng_tambol());
                    bean.setDistrictNameThai(historyEventResultDataList.get(i).getThai_amphur());
                    bean.setDistrictNameEnglish(historyEventResultDataList.get(i).getEng_amphur());
                    bean.setProvinceNameThai(historyEventResultDataList.get(i).getThai_province());
                    bean.setProvinceNameEnglish(historyEventResultDataList.get(i).getEng_province());
                    bean.setCarVolt(historyEventResultDataList.get(i).getCar_volt());
                    bean.setBatteryVolt(historyEventResultDataList.get(i).getBattery_volt());
                    bean.setSimSerial(historyEventResultDataList.get(i).getSim_serial());
                    bean.setEcuFuelSystem(historyEventResultDataList.get(i).getFuel_system_ecu());
                    bean.setEcuEngineLoad(historyEventResultDataList.get(i).getEngine_load_ecu());
                    bean.setEcuCoolantTemp(historyEventResultDataList.get(i).getCoolent_temp_ecu());
                    bean.setEcuFuelPressure(historyEventResultDataList.get(i).getFuel_pressure_ecu());
                    bean.setEcuAirIntakeTemp(historyEventResultDataList.get(i).getAir_intake_temp_ecu());
                    bean.setEcuAirFlowRate(historyEventResultDataList.get(i).getAir_flow_rate_ecu());
                    bean.setEcuThrottlePosition(historyEventResultDataList.get(i).getThrottle_position_ecu());
                    bean.setEcuBatteryVolt(historyEventResultDataList.get(i).getBattery_volt_ecu());
                    bean.setEcuStatus(historyEventResultDataList.get(i).getStatus_ecu());
                    bean.setEcuDistanceMeter(historyEventResultDataList.get(i).getDistance_meter_ecu());
                    bean.setEcuSpeed(historyEventResultDataList.get(i).getSpeed_ecu());
                    bean.setEcuRpm(historyEventResultDataList.get(i).getRpm_ecu());
                    bean.setEcuHrpm(historyEventResultDataList.get(i).getHrpm_ecu());
                    bean.setEcuHahd(historyEventResultDataList.get(i).getHahd_ecu());
                    bean.setEcuChannelSuddenly(historyEventResultDataList.get(i).getChl_suddenly_ecu());
                    bean.setEcuFuelCollect(historyEventResultDataList.get(i).getFule_collect());
                    bean.setEcuFuelLiterMinute(historyEventResultDataList.get(i).getFuel_litper_minuite_ecu());
                    bean.setEcuFuelConsumption(historyEventResultDataList.get(i).getFuel_consumption_ecu());
                    bean.setEcuDistanceCount(historyEventResultDataList.get(i).getDistance_count_ecu());
                    bean.setVehicleName(historyEventResultDataList.get(i).getTruck_name());
                    bean.setCountDistance(historyEventResultDataList.get(i).getCount_distance());
                    bean.setMticdriver_full_name(historyEventResultDataList.get(i).getMticdriver_full_name());
                    bean.setMticdriver_no(historyEventResultDataList.get(i).getMticdriver_no());
                    bean.setDriver_in_tname(historyEventResultDataList.get(i).getDriver_in_tname());
                    bean.setDriver_in_ename(historyEventResultDataList.get(i).getDriver_in_ename());
                    bean.setBatt_percent(historyEventResultDataList.get(i).getBatt_percent());
                    bean.setBatt_percent_car(historyEventResultDataList.get(i).getBatt_percent_car());
                    // Mileage is copied as delivered, with no NaN filtering and no number
                    // conversion.
                    bean.setMileage(historyEventResultDataList.get(i).getMileage());

                    // the previous point (or the first point itself) becomes the last position
                    HistoryEvent.HistoryEventResult.HistoryEventResultData entity = i == 0  ? historyEventResultDataList.get(i) : historyEventResultDataList.get(i - 1);
                    bean.setLastLatitude(entity.getLat());
                    bean.setLastLongitude(entity.getLon());

                    taskController.createOrUpdateItemToHistoryEventTable(bean);
                }

                // The second pass reads the rows back in the order TaskController returns them,
                // and getTimeStopSummary looks at their neighbours in that order.
                List<HistoryEvent.HistoryEventTable> historyEventTables = taskController.getAllItemFromHistoryEventTable();
                for (int i = 0; i < historyEventTables.size(); i++) {
                    // Each row has its own try, so an exception on one row, such as a null status
                    // id, skips only that row.
                    try {
                        if(historyEventTables.get(i).getDateTimeFormatDefault().equals("2021-03-01 13:47:22")){
                            Log.d("sss",""+historyEventTables.get(i).getStatusId());
                        }
                        // The three branches differ only in the status they match. Each sets the
                        // summary on the in-memory row before writing it, and that matters: for a
                        // run of consecutive 31 rows, getTimeStopSummary reads the previous row's
                        // summary from this same list.
                        if (historyEventTables.get(i).getStatusId().equals("31")) {

                            long time = getTimeStopSummary(historyEventTables, i);
                            historyEventTables.get(i).setTimeStopSummary(time);
                            taskController.createOrUpdateItemToHistoryEventTable(historyEventTables.get(i));
                        } else if (historyEventTables.get(i).getStatusId().equals("32")) {

                            long time = getTimeStopSummary(historyEventTables, i);
                            historyEventTables.get(i).setTimeStopSummary(time);
                            taskController.createOrUpdateItemToHistoryEventTable(historyEventTables.get(i));
                        } else if (historyEventTables.get(i).getStatusId().equals("33")) {
                            long time = getTimeStopSummary(historyEventTables, i);

                            historyEventTables.get(i).setTimeStopSummary(time);
                            taskController.createOrUpdateItemToHistoryEventTable(historyEventTables.get(i));

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * For example box id "A7", epoch 1000 and status 31 give "A7100031"; the parts are
     * concatenated with no separator.
     */
    private String createEventIdForHistoryTable(HistoryEvent.HistoryEventResult.HistoryEventResultData data) {
        return String.format("%s%s%s", data.getBlackbox_id(), TimeController.dateTimeToUnixEpochByLanguageId("default", data.getTime()), data.getStatus());
    }

    /**
     * Copies positions between neighbouring stored rows. Rows are changed in place in one list, so
     * a row updated at step i is seen with its new values at step i+1, and every change is written
     * back at once.
     */
    public void setTime() {
        List<HistoryEvent.HistoryEventTable> historyEventResultDataList = taskController.getAllItemFromHistoryEventTable();

        for (int i = 0; i < historyEventResultDataList.size(); i++) {
            // Rows of status 30 and 31 do nothing in this first chain; a 30 row is handled by the
            // separate if that follows it.
            if (historyEventResultDataList.get(i).getStatusId().equals("30")) {

            } else if (historyEventResultDataList.get(i).getStatusId().equals("31")) {


            } else if (historyEventResultDataList.get(i).getStatusId().equals("32")) {
                // For a 32 row whose next row is 30 with the same Thai time text, an earlier 30/31
                // boundary is searched. Example rows [30,31,32,30] at i=2: the scan starts at j=2,
                // fails at j=2 and j=1, and matches at j=0 (30 then 31), so row 3 takes row 0's
                // last and event coordinates.
                if (i + 1 < historyEventResultDataList.size() && historyEventResultDataList.get(i + 1).getStatusId().equals("30") && historyEventResultDataList.get(i).getDateTimeFormatThai().equals(historyEventResultDataList.get(i + 1).getDateTimeFormatThai())) {
                    // The start is capped at size-2 so that j+1 is always a valid index: with size
                    // 5 and i=3, i+1 is 4 but j starts at 3.
                    for (int j = Math.min(i + 1, historyEventResultDataList.size() - 2); j >= 0; j--) {
                        {
                            // Either order of the pair matches (30 then 31, or 31 then 30), and
                            // break keeps only the nearest such pair below the start.
                            if ((historyEventResultDataList.get(j).getStatusId().equals("30") && historyEventResultDataList.get(j + 1).getStatusId().equals("31")) || (historyEventResultDataList.get(j).getStatusId().equals("31") && historyEventResultDataList.get(j + 1).getStatusId().equals("30"))) {

                                historyEventResultDataList.get(i + 1).setLastLatitude(historyEventResultDataList.get(j).getLastLatitude());
                                historyEventResultDataList.get(i + 1).setLastLongitude(historyEventResultDataList.get(j).getLastLongitude());
                                historyEventResultDataList.get(i + 1).setEventLatitude(historyEventResultDataList.get(j).getEventLatitude());
                                historyEventResultDataList.get(i + 1).setEventLongitude(historyEventResultDataList.get(j).getEventLongitude());
                                taskController.createOrUpdateItemToHistoryEventTable(historyEventResultDataList.get(i + 1));

                                break;
                            }
                        }
                    }
                    continue;
                }

            }if (historyEventResultDataList.get(i).getStatusId().equals("30") && i + 1 < historyEventResultDataList.size() && historyEventResultDataList.get(i + 1).getStatusId().equals("32")) {
                // For a 30 row followed by a 32 row, the scan walks down from i to the nearest 31
                // row whose predecessor is 30 and copies that predecessor's coordinates onto row
                // i. Example [30,31,31,30,32] at i=3: j=2 fails because row 1 is 31, j=1 matches,
                // so row 3 takes row 0's coordinates.
                for (int j = i; j >= 1; j--) {
                    {
                        if (historyEventResultDataList.get(j).getStatusId().equals("31") && historyEventResultDataList.get(j - 1).getStatusId().equals("30")) {

                            historyEventResultDataList.get(i).setLastLatitude(historyEventResultDataList.get(j - 1).getLastLatitude());
                            historyEventResultDataList.get(i).setLastLongitude(historyEventResultDataList.get(j - 1).getLastLongitude());
                            historyEventResultDataList.get(i).setEventLatitude(historyEventResultDataList.get(j - 1).getEventLatitude());
                            historyEventResultDataList.get(i).setEventLongitude(historyEventResultDataList.get(j - 1).getEventLongitude());
                            taskController.createOrUpdateItemToHistoryEventTable(historyEventResultDataList.get(i));

                            break;
                        }
                    }
                }

            } else if (historyEventResultDataList.get(i).getStatusId().equals("41")) {

                // A 41 row passes its own last and event coordinates to a directly following 30
                // row; with [41,30] row 1 takes row 0's values. A later 30-then-32 match at i+1
                // can still overwrite them.
                if (i + 1 < historyEventResultDataList.size() && historyEventResultDataList.get(i + 1).getStatusId().equals("30")) {


                    historyEventResultDataList.get(i + 1).setLastLatitude(historyEventResultDataList.get(i).getLastLatitude());
                    historyEventResultDataList.get(i + 1).setLastLongitude(historyEventResultDataList.get(i).getLastLongitude());
                    historyEventResultDataList.get(i + 1).setEventLatitude(historyEventResultDataList.get(i).getEventLatitude());
                    historyEventResultDataList.get(i + 1).setEventLongitude(historyEventResultDataList.get(i).getEventLongitude());
                    Log.d("dddd",historyEventResultDataList.get(i ).getDateTimeFormatThai());
                    taskController.createOrUpdateItemToHistoryEventTable(historyEventResultDataList.get(i + 1));
                }

            }
        }

    }

    /**
     * Returns a duration as the difference of two default-format epochs, or 0 when the needed
     * partner row is not found. Each status uses its own search, described at its branch.
     */
    private long getTimeStopSummary(List<HistoryEvent.HistoryEventTable> historyEventResultDataList, int index) {
        List<HistoryEvent.HistoryEventTable> historyEventTableList = new ArrayList<>();
        // For 31, the scan runs forward to the first row that isn't 31. If the row before index is
        // also 31, that row's summary is reused, so a whole run shares one value. Example epochs
        // 31@1000, 31@1300, 30@1900: index 0 gives 1900-1000=900, and index 1 returns the 900
        // stored on row 0. A run with nothing after it gives 0.
        if (historyEventResultDataList.get(index).getStatusId().equals("31")) {

            for (int i = index; i < historyEventResultDataList.size(); i++) {
                if (historyEventResultDataList.get(i).getStatusId().equals("31")) {
                    // still stopped, keep scanning
                } else {
                    if (index > 0 && historyEventResultDataList.get(index - 1).getStatusId().equals("31")) {
                        return historyEventResultDataList.get(index - 1).getTimeStopSummary();
                    } else {
                        long dateTimeStop = TimeController.dateTimeToUnixEpochByLanguageId("default", historyEventResultDataList.get(i).getDateTimeFormatDefault());
                        long dateTimeNow = TimeController.dateTimeToUnixEpochByLanguageId("default", historyEventResultDataList.get(index).getDateTimeFormatDefault());
                        long sum = dateTimeStop - dateTimeNow;

                        Log.d("test", "31 " + historyEventResultDataList.get(index).getDateTimeFormatThai());
                        return sum;
                    }

                }
            }

        } else if (historyEventResultDataList.get(index).getStatusId().equals("32")) {
            // For 32, the scan runs backward to the nearest 31 row that follows a 30 row, and the
            // result is this row's epoch minus that 31 row's epoch: 30@500, 31@1000, 32@1600 gives
            // 600.
            for (int i = index; i >= 1; i--) {

                if (historyEventResultDataList.get(i).getStatusId().equals("31") && historyEventResultDataList.get(i - 1).getStatusId().equals("30")) {


                    long dateTimeStop = TimeController.dateTimeToUnixEpochByLanguageId("default", historyEventResultDataList.get(index).getDateTimeFormatDefault());
                    long dateTimeNow = TimeController.dateTimeToUnixEpochByLanguageId("default", historyEventResultDataList.get(i).getDateTimeFormatDefault());
                    long sum = dateTimeStop - dateTimeNow;
                    Log.d("test", "32 " + historyEventResultDataList.get(index).getDateTimeFormatThai());

                    return sum;
                }

            }

        } else if (historyEventResultDataList.get(index).getStatusId().equals("33")) {
            // For 33, the result runs to the first later 34 row: 33@2000 and 34@2450 give 450.
            // With no 34 after it, the loop ends and 0 is returned.
            for (int i = index; i < historyEventResultDataList.size(); i++) {

                if (historyEventResultDataList.get(i).getStatusId().equals("34")) {


                    long dateTimeStop = TimeController.dateTimeToUnixEpochByLanguageId("default", historyEventResultDataList.get(i).getDateTimeFormatDefault());
                    long dateTimeNow = TimeController.dateTimeToUnixEpochByLanguageId("default", historyEventResultDataList.get(index).getDateTimeFormatDefault());
                    long sum = dateTimeStop - dateTimeNow;
                    Log.d("test", "333 " + historyEventResultDataList.get(index).getDateTimeFormatDefault() + " " + historyEventResultDataList.get(i).getDateTimeFormatDefault());


                    return sum;
                }

            }

        }
        // Also reached for any status other than 31, 32 and 33, although the caller passes only
        // those three.
        return 0;

    }


}
