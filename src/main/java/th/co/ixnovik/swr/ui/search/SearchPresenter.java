/*
 * Fetches vehicle, realtime, history and trip-report data from the remote API with RxJava, stores
 * it in local tables through TaskController, and then refreshes the search fragment or moves the
 * main activity to another screen. Each public load method shows a loading dialog, sends its
 * request on a new thread and handles the reply on the main thread. onNext reads the first element
 * of the reply and either writes its rows or shows an error dialog. onCompleted then hides the
 * dialog and, if the shared error flag is still false, moves on to the next screen. Each
 * constructor sets only one request field, so a load method works only on an instance built with
 * the matching request. History rows get derived stop durations and copied coordinates after they
 * are written. Trip-report rows are followed by summary rows with priority 0.
 */
package th.co.ixnovik.swr.ui.search;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.api.ApiService;
import th.co.ixnovik.swr.model.historyevent.HistoryEvent;
import th.co.ixnovik.swr.model.realtimeevent.RealtimeEvent;
import th.co.ixnovik.swr.model.reporttripevent.ReportTripEvent;
import th.co.ixnovik.swr.model.vehicle.Vehicle;
import th.co.ixnovik.swr.ui.main.MainActivity;
import th.co.ixnovik.swr.utils.DialogController;
import th.co.ixnovik.swr.utils.NetworkUtils;
import th.co.ixnovik.swr.utils.StringUtils;
import th.co.ixnovik.swr.utils.TaskController;
import th.co.ixnovik.swr.utils.TimeController;

/**
 * Each instance is built for one kind of request and keeps the Rx callbacks, the loading dialog
 * and the error flag for it, so the presenter is meant to be used once per request.
 */
public class SearchPresenter {

    /**
     * The fragment is both the source of the Android Context and strings and the target of list
     * refreshes. Several helpers take a Context parameter also named context, which shadows this
     * field inside them.
     */
    private SearchFragment context;
    /**
     * Only the constructor taking this request type sets it. The other request fields stay null,
     * so calling a load method that does not match the constructor dereferences null.
     */
    private RealtimeEvent.RealtimeEventRequest realtimeEventRequest;
    private ReportTripEvent.ReportTripEventRequest reportTripEventRequest;
    private HistoryEvent.HistoryEventRequest historyEventRequest;
    private ApiService apiService;
    /**
     * Created by each load method just before its request is sent, and dismissed by hideLoading.
     * It stays null when the network check fails or when the constructor alone has run.
     */
    private ProgressDialog progressDialog;
    private DialogController dialogController;
    private TaskController taskController;
    private MainActivity activity;
    /**
     * Set to true by whenBug, diaLog, whenError and whenError2, and read in the history and
     * trip-report onCompleted callbacks to decide whether to navigate. Nothing in this class sets
     * it back to false, so one failure on an instance blocks navigation from any later load on
     * that instance.
     */
    private boolean error;

    /**
     * Request body for get_truck_mb. Only the first constructor sets it.
     */
    private Vehicle.GetTruckMb getTruckMb;


    /**
     * Truck constructor: leaves activity and all three event request fields null, so among the
     * load methods only the truck loads have their request here.
     */
    public SearchPresenter(SearchFragment context, Vehicle.GetTruckMb getTruckMb) {
        this.context = context;
        this.getTruckMb = getTruckMb;
        this.apiService = new ApiService();
        this.dialogController = new DialogController();
        this.taskController = new TaskController();
    }


    /**
     * Realtime constructor: keeps the activity and the realtime request used by
     * loadRealtimeEventModeAll. getTruckMb stays null.
     */
    public SearchPresenter(MainActivity activity, SearchFragment context, RealtimeEvent.RealtimeEventRequest realtimeEventRequest) {
        this.context = context;
        this.activity = activity;
        this.realtimeEventRequest = realtimeEventRequest;
        this.apiService = new ApiService();
        this.dialogController = new DialogController();
        this.taskController = new TaskController();
    }

    /**
     * History constructor: the activity is needed for the navigation in
     * loadHistoryEventFromMonitorMap's onCompleted.
     */
    public SearchPresenter(MainActivity activity, SearchFragment context, HistoryEvent.HistoryEventRequest historyEventRequest) {
        this.historyEventRequest = historyEventRequest;
        this.context = context;
        this.activity = activity;
        this.apiService = new ApiService();
        this.dialogController = new DialogController();
        this.taskController = new TaskController();
    }


    /**
     * Trip-report constructor: the activity supplies the vehicle filter list and the report filter
     * used when the summary rows are built.
     */
    public SearchPresenter(MainActivity activity, SearchFragment context, ReportTripEvent.ReportTripEventRequest reportTripEventRequest) {
        this.context = context;
        this.activity = activity;
        this.apiService = new ApiService();
        this.dialogController = new DialogController();
        this.taskController = new TaskController();
        this.reportTripEventRequest = reportTripEventRequest;
    }


    /**
     * Replaces the local truck table with the server's list and then asks the fragment to redraw
     * its list. Writes happen in onNext, and the join and redraw happen in onCompleted, which
     * follows a successful stream.
     */
    public void loadTruckMb() {
        try {

            // The dialog is shown before subscribing so that every callback path can dismiss it
            // through hideLoading.
            progressDialog = DialogController.displayLoading(context.getContext(), context.getString(R.string.progress_loading));

            // subscribeOn moves the network call off the UI thread, and observeOn brings every
            // callback back to the main thread. This is what lets the callbacks touch the dialog,
            // the fragment and the database helpers directly.
            apiService.getApi().get_truck_mb(getTruckMb)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<List<Vehicle.GetTruckResult>>() {
                        // onCompleted also runs after an "error" reply, because that reply comes
                        // through onNext as a normal item. The fragment is then redrawn from
                        // whatever the table holds. It does not run after onError.
                        @Override
                        public void onCompleted() {
                            hideLoading();
                            taskController.getJoinRealTimeEventTable();
                            context.updateListForAdapter();
                        }

                        @Override
                        public void onError(Throwable e) {
                            hideLoading();
                            whenBug(e);
                        }

                        // Only element 0 of the reply is read. RxJava's subscribe wraps the
                        // Observer so that an exception thrown here, such as an empty list or a
                        // null response hitting the switch, is routed to onError instead of
                        // crashing.
                        @Override
                        public void onNext(List<Vehicle.GetTruckResult> getTruckResults) {

                            String response = getTruckResults.get(0).getResponse();
                            String msg = getTruckResults.get(0).getMsg();
                            // A response other than "ok" or "error" matches no case. Nothing is
                            // written, no dialog appears, and onCompleted still redraws from the
                            // existing table.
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
            // This only catches failures raised synchronously while the dialog is shown and the
            // request is built. Failures of the request itself arrive later in onError.
            e.printStackTrace();
        }

    }

    /**
     * Same request and storage as loadTruckMb. The difference is that on completion it opens the
     * history module and the history map screen through the activity instead of redrawing the
     * fragment list.
     */
    public void loadTruckMb2() {
        try {

            progressDialog = DialogController.displayLoading(context.getContext(), context.getString(R.string.progress_loading));

            apiService.getApi().get_truck_mb(getTruckMb)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<List<Vehicle.GetTruckResult>>() {
                        // The join and the navigation run even when onNext reported an "error"
                        // reply, since error is not checked here.
                        @Override
                        public void onCompleted() {
                            hideLoading();
                            taskController.getJoinRealTimeEventTable();
                            activity.FindModule(context.getString(R.string.history));
                            activity.toHistoryMapFragment();
                        }

                        @Override
                        public void onError(Throwable e) {
                            hideLoading();
                            whenBug(e);
                        }

                        @Override
                        public void onNext(List<Vehicle.GetTruckResult> getTruckResults) {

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

    /**
     * Every stored truck is removed first. A non-empty list is then written row by row.
     */
    private void checkTruckResult(List<Vehicle.GetTruckResult.GetTruckResultData> getTruckResultDataList) {
        try {

            // Because deletion comes before the emptiness check, an "ok" reply with an empty list
            // leaves the truck table empty. A null list throws at isEmpty after the table has
            // already been cleared.
            taskController.deleteAllITruck(taskController.getAllTruck());

            if (!getTruckResultDataList.isEmpty()) {

                createItemToGetTruckResult(getTruckResultDataList);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * One TruckTable row is written per result, in list order. The single try around the loop
     * means an exception on one element stops the loop, and the rows written before it stay in the
     * table.
     */
    private void createItemToGetTruckResult(List<Vehicle.GetTruckResult.GetTruckResultData> getTruckResultDataList) {
        try {
            for (Vehicle.GetTruckResult.GetTruckResultData getTruckResultData : getTruckResultDataList) {

                Vehicle.TruckTable truckTable = new Vehicle.TruckTable();
                // The display name falls back to the black box id when the truck name is missing,
                // so every row gets a non-empty name as long as the id is set.
                String truckName = getVehicleNameFromBlackBoxId(getTruckResultData);
                String mileage = getMileage(getTruckResultData);

                truckTable.setTruckName(truckName);
                truckTable.setBlackBoxId(getTruckResultData.getBlackbox_id());
                truckTable.setAdasData(getTruckResultData.getAdas_data());
                truckTable.setDvrData(getTruckResultData.getDvr_data());
                truckTable.setCameraPort(getTruckResultData.getCamera_port());
                truckTable.setCameraPwd(getTruckResultData.getCamera_pwd());
                truckTable.setCameraUser(getTruckResultData.getCamera_user());
                truckTable.setCameraServer(getTruckResultData.getCamera_server());
                truckTable.setDecodePwd(getTruckResultData.getDecode_pwd());
                truckTable.setTruck_id(getTruckResultData.getTruck_id());
                truckTable.setTruck_license(getTruckResultData.getTruck_license());
                truckTable.setTruck_type(getTruckResultData.getTruck_type());
                truckTable.setTruck_province(getTruckResultData.getTruck_province());
                truckTable.setMileage(mileage);
                truckTable.setTruck_picture(getTruckResultData.getTruck_picture());
                truckTable.setRemark(getTruckResultData.getRemark());
                truckTable.setCamera_channel(getTruckResultData.getCamera_channel());
                // Each row is written as soon as it is filled, not batched, so a partial table is
                // possible if a later element fails.
                taskController.createItemToGetTruckResultTable(truckTable);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Normalises the mileage text: null and the exact text "NaN" both become "". Any other text,
     * including "nan" or "abc", is returned unchanged, because equals is case-sensitive and no
     * parsing happens. For example, "1520.5" stays "1520.5".
     */
    public String getMileage(Vehicle.GetTruckResult.GetTruckResultData getTruckResultData) {

        if (getTruckResultData.getMileage() != null) {

            if (!getTruckResultData.getMileage().equals("NaN")) {
                return getTruckResultData.getMileage();
            }else {
                return "";
            }

        } else {
            return "";
        }
    }

    /**
     * Refreshes the local realtime event table from the server. When the stream completes, it
     * hands off to the fragment's callTruckMb. If the device is offline, only a dialog is shown
     * and no request or loading dialog is created.
     */
    public void loadRealtimeEventModeAll() {
        try {

            // The connectivity check runs before displayLoading, so on this path progressDialog
            // keeps its previous value.
            if (!NetworkUtils.isConnected(context.getContext())) {
                DialogController.dialogNormal(context.getContext(), context.getString(R.string.error), context.getString(R.string.please_check_your_connection));
            } else {
                progressDialog = DialogController.displayLoading(context.getContext(), context.getString(R.string.progress_loading));
                apiService.getApi().getRealtimeEvent(realtimeEventRequest)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<List<RealtimeEvent.RealtimeEventResult>>() {
                            // The truck load is started only from onCompleted. It therefore runs
                            // after the realtime rows are stored, and does not run when the
                            // request fails through onError.
                            @Override
                            public void onCompleted() {
                                hideLoading();
                                context.callTruckMb();
                            }

                            // No separate hideLoading is needed because whenBug dismisses the
                            // dialog itself.
                            @Override
                            public void onError(Throwable e) {
                                whenBug(e);
                            }

                            // Only element 0 of the reply is used. Its response string drives the
                            // switch below, and its data list is passed to checkRealtimeEvent.
                            @Override
                            public void onNext(List<RealtimeEvent.RealtimeEventResult> realtimeEventResult) {

                                String response = realtimeEventResult.get(0).getResponse();
                                String msg = realtimeEventResult.get(0).getMsg();
                                Bundle bundle = new Bundle();

                                if (realtimeEventRequest.getGroup_id().equals("all")) {
                                    bundle.putString("Select_Group", "All_Group");
                                }

                                if (realtimeEventRequest.getGroup_id().equals("no")) {
                                    bundle.putString("Select_Group", "No_Group");
                                } else {
                                    bundle.putString("Select_Group", "AnyGroup");
                                }

                                bundle.putString("response", response);
                                bundle.putString("message", msg);

                                // An "ok" reply stores the rows and an "error" reply shows the
                                // server message. Any other response leaves the table as it was.
                                switch (response) {
                                    case "ok":

                                        checkRealtimeEvent(realtimeEventResult.get(0).getRealtimeEventResultData());
                                        break;

                                    case "error":

                                        whenError(response, msg);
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
     * With an empty list, either branch ends with an empty table, because
     * createItemToRealtimeEventTable clears the table before its loop, which then adds nothing. A
     * null mode on the request throws at equals, and the catch below swallows it.
     */
    private void checkRealtimeEvent(List<RealtimeEvent.RealtimeEventResult.RealtimeEventResultData> realtimeEventResultDataList) {
        try {
            // A null list throws here and leaves the table untouched.
            if (realtimeEventResultDataList.isEmpty()) {
                if (realtimeEventRequest.getMode().equals("all")) {
                    taskController.deleteAllItemOnRealtimeEventTable();
                } else {
                    createItemToRealtimeEventTable(realtimeEventResultDataList);
                }
            } else {
                createItemToRealtimeEventTable(realtimeEventResultDataList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Replaces the whole realtime table with the given events. Each event is converted once into a
     * row that carries its times in three display forms plus an epoch value, names in lower case
     * for matching, and region names in Thai and English.
     */
    private void createItemToRealtimeEventTable(List<RealtimeEvent.RealtimeEventResult.RealtimeEventResultData> realtimeEventResultDataList) {
        try {

            // Clearing first means the table reflects only the latest reply. If an element fails
            // part-way, the rows already written stay, and the remaining elements are not stored.
            taskController.deleteAllItemOnRealtimeEventTable();

            for (RealtimeEvent.RealtimeEventResult.RealtimeEventResultData realtimeEventResultData : realtimeEventResultDataList) {

                // Each of the four server times is parsed once with the "default" format into an
                // epoch value. That epoch value is then formatted for "th" and "en", so all three
                // stored forms describe the same instant.
                long realtimeUnixEpoch = TimeController.dateTimeToUnixEpochByLanguageId("default", realtimeEventResultData.getR_time());
                long realtimeTerminalUnixEpoch = TimeController.dateTimeToUnixEpochByLanguageId("default", realtimeEventResultData.getR_time_terminal());
                long lastUpdateUnixEpoch = TimeController.dateTimeToUnixEpochByLanguageId("default", realtimeEventResultData.getLastupdate());
                long timeStopUnixEpoch = TimeController.dateTimeToUnixEpochByLanguageId("default", realtimeEventResultData.getTime_stop());

                RealtimeEvent.RealtimeEventTable realtimeEventTable = new RealtimeEvent.RealtimeEventTable();
                realtimeEventTable.setBlackBoxId(realtimeEventResultData.getBlackbox_id());
                realtimeEventTable.setVehicleRadioId(realtimeEventResultData.getTruck_radio_id());
                realtimeEventTable.setEventLatitude(realtimeEventResultData.getR_lat());
                realtimeEventTable.setEventLongitude(realtimeEventResultData.getR_lon());
                realtimeEventTable.setSpeed(realtimeEventResultData.getSpeed());
                realtimeEventTable.setRotation(realtimeEventResultData.getHeadding());
                realtimeEventTable.setVehicleName(getVehicleNameNameFromBlackBoxId(realtimeEventResultData));
                // The lower-case copy lets searches compare names without case. The name helper is
                // called twice and gives the same result both times.
                realtimeEventTable.setVehicleNameLowerCase(getVehicleNameNameFromBlackBoxId(realtimeEventResultData).toLowerCase());
                realtimeEventTable.setRealtimeFormatDefault(realtimeEventResultData.getR_time());
                realtimeEventTable.setRealtimeFormatThai(TimeController.unixEpochToDateTimeByLanguageId("th", realtimeUnixEpoch));
                realtimeEventTable.setRealtimeFormatEnglish(TimeController.unixEpochToDateTimeByLanguageId("en", realtimeUnixEpoch));
                realtimeEventTable.setRealtimeUnixEpoch(realtimeUnixEpoch);
                realtimeEventTable.setRealtimeTerminalFormatDefault(realtimeEventResultData.getR_time_terminal());
                realtimeEventTable.setRealtimeTerminalFormatThai(TimeController.unixEpochToDateTimeByLanguageId("th", realtimeTerminalUnixEpoch));
                realtimeEventTable.setRealtimeTerminalFormatEnglish(TimeController.unixEpochToDateTimeByLanguageId("en", realtimeTerminalUnixEpoch));
                realtimeEventTable.setRealtimeTerminalUnixEpoch(realtimeTerminalUnixEpoch);
                realtimeEventTable.setLastUpdateFormatDefault(realtimeEventResultData.getLastupdate());
                realtimeEventTable.setLastUpdateFormatThai(TimeController.unixEpochToDateTimeByLanguageId("th", lastUpdateUnixEpoch));
                realtimeEventTable.setLastUpdateFormatEnglish(TimeController.unixEpochToDateTimeByLanguageId("en", lastUpdateUnixEpoch));
                realtimeEventTable.setLastUpdateUnixEpoch(lastUpdateUnixEpoch);
                realtimeEventTable.setStationName(realtimeEventResultData.getStation_name());
                realtimeEventTable.setMticdriver_prefix(realtimeEventResultData.getMticdriver_prefix());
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

                realtimeEventTable.setStatusId(String.valueOf(realtimeEventResultData.getStatus()));
                realtimeEventTable.setStatusNameThai(realtimeEventResultData.getStatus_name());
                // A null status name throws at toLowerCase. This ends the loop through the outer
                // catch, so later events are not stored.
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

                // A null or empty mileage is stored as 0. Other non-numeric text still throws in
                // Double.valueOf, which also ends the loop. The text "NaN" parses to Double.NaN
                // here, unlike the truck mileage, which becomes "".
                realtimeEventTable.setMileage(StringUtils.getDoubleOrZero(realtimeEventResultData.getMileage()));

                realtimeEventTable.setMticdriver_full_name_th(realtimeEventResultData.getMticdriver_full_name_th());
                realtimeEventTable.setMticdriver_full_name_en(realtimeEventResultData.getMticdriver_full_name_en());

                realtimeEventTable.setBatt_percent(realtimeEventResultData.getBatt_percent());

                realtimeEventTable.setFlag_delete(realtimeEventResultData.getFlag_delete());
                realtimeEventTable.setDelete_time(realtimeEventResultData.getDelete_time());

                // Each row is written as soon as it is filled. Whether this call inserts or
                // replaces an existing row is decided by TaskController.
                taskController.createOrUpdateItemToRealtimeEventTable(realtimeEventTable);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns the truck name unless it is null or empty. In that case it returns the black box id.
     * For example, a name of "" with id "BX01" gives "BX01".
     */
    private String getVehicleNameFromBlackBoxId(Vehicle.GetTruckResult.GetTruckResultData getTruckResultData) {
        if (getTruckResultData.getTruck_name() != null && !getTruckResultData.getTruck_name().equals("")) {
            return getTruckResultData.getTruck_name();
        } else {
            return getTruckResultData.getBlackbox_id();
        }
    }

    /**
     * Same fallback as getVehicleNameFromBlackBoxId, applied to realtime results. If both values
     * are null, the result is null, and the toLowerCase call in the caller then throws.
     */
    private String getVehicleNameNameFromBlackBoxId(RealtimeEvent.RealtimeEventResult.RealtimeEventResultData realtimeEventResultData) {
        if (realtimeEventResultData.getTruck_name() != null && !realtimeEventResultData.getTruck_name().equals("")) {
            return realtimeEventResultData.getTruck_name();
        } else {
            return realtimeEventResultData.getBlackbox_id();
        }
    }

    /**
     * Handles failures delivered to onError. It marks the presenter as failed, so later
     * onCompleted checks skip navigation, and dismisses the dialog before DialogController chooses
     * a message for the Throwable.
     */
    private void whenBug(Throwable e) {
        error = true;
        hideLoading();
        DialogController.checkOnError(context.getContext(), e);
    }

    /**
     * Marks the presenter as failed and shows the given message through
     * DialogController.dialogForError.
     */
    private void diaLog(String message) {
        error = true;
        DialogController.dialogForError(context.getContext(), message);
    }

    /**
     * Takes the Context explicitly because its callers have a Context parameter named context that
     * hides the fragment field. They pass an Android Context, not the fragment.
     */
    private void whenError2(Context context, String response, String msg) {
        error = true;
        DialogController.displayErrorDialog(context, response, msg);
    }

    /**
     * Uses the fragment field to reach its Context. Like the other error helpers, it sets error
     * first, so onCompleted callbacks that check the flag will not navigate.
     */
    private void whenError(String response, String msg) {
        error = true;
        DialogController.displayErrorDialog(context.getContext(), response, msg);
    }

    /**
     * The null check covers instances whose load method returned before creating the dialog. On
     * some failure paths, such as onError in loadTruckMb, this runs twice in a row.
     */
    private void hideLoading() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    // History
    public void loadHistoryEventFromMonitorMap() {
        // Loads history events for the request, stores them with derived stop durations and
        // adjusted coordinates, and opens the history map only if rows were stored and nothing
        // failed on this instance.
        try {

            if (!NetworkUtils.isConnected(context.getContext())) {
                DialogController.dialogNormal(context.getContext(), context.getString(R.string.error), context.getString(R.string.please_check_your_connection));
            } else {
                progressDialog = DialogController.displayLoading(context.getContext(), context.getString(R.string.progress_loading));

                apiService.getApi().getHistoryEvent(historyEventRequest)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<List<HistoryEvent.HistoryEventResult>>() {
                            // The decision to navigate comes from the stored table, not from the
                            // reply itself.
                            @Override
                            public void onCompleted() {

                                hideLoading();

                                // An "ok" reply with an empty list reaches this point with error
                                // already set by checkHistoryEvent. That no-data dialog was shown,
                                // and this branch only logs, so the dialog is not shown twice.
                                if (!error) {

                                    List<HistoryEvent.HistoryEventTable> historyEventTableList = taskController.getAllItemFromHistoryEventTable();

                                    // An empty table here means no rows were stored, even though
                                    // no error was recorded. The no-data dialog is shown in that
                                    // case, and whenError2 also sets error.
                                    if (historyEventTableList.isEmpty()) {
                                        whenError2(context.getContext(), "no_data_available", context.getString(R.string.no_data_available));
                                    } else {

                                        activity.FindModule(context.getString(R.string.history));
                                        activity.toHistoryMapFragment();
                                    }

                                } else {
                                    Log.d("Load History", "error");
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                whenBug(e);
                            }

                            // Only the first result object is read. An exception here, such as an
                            // empty outer list or a null response, is routed to onError by
                            // RxJava's wrapping of the Observer.
                            @Override
                            public void onNext(List<HistoryEvent.HistoryEventResult> historyEventResultList) {

                                String response = historyEventResultList.get(0).getResponse();
                                String msg = historyEventResultList.get(0).getMsg();

                                Log.e("error22", response);

                                // For "ok", all table writes, including the duration summaries and
                                // the coordinate fixes in setTime, finish inside this callback
                                // before onCompleted reads the table.
                                switch (response) {
                                    case "ok":
                                        List<HistoryEvent.HistoryEventResult.HistoryEventResultData> historyEventResultDataList = historyEventResultList.get(0).getHistoryEventResultDataList();
                                        checkHistoryEvent(context.getContext(), historyEventResultDataList);
                                        break;

                                    case "error":

                                        whenError2(context.getContext(), response, msg);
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
     * An empty list becomes a no-data error. Otherwise the rows are written and then adjusted by
     * setTime. setTime must run after createItemToHistoryEventTable because it reads the rows,
     * status ids and last positions that the writing step stores.
     */
    private void checkHistoryEvent(Context context, List<HistoryEvent.HistoryEventResult.HistoryEventResultData> historyEventResultDataList) {

        try {

            // A null list throws here, and the catch swallows it without setting error.
            if (historyEventResultDataList.isEmpty()) {
                whenError2(context, "no_data_available", context.getString(R.string.no_data_available));
            } else {

                createItemToHistoryEventTable(historyEventResultDataList);
                // This runs even if createItemToHistoryEventTable skipped its work because the
                // delete returned false. In that case setTime works on whatever rows remain in the
                // table.
                setTime();

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Works in two passes. The first replaces the table with one row per event in reply order. The
     * second reads the rows back and fills in stop durations for status 31, 32 and 33 rows.
     * Nothing is written unless the delete of the existing rows reports success.
     */
    private void createItemToHistoryEventTable(List<HistoryEvent.HistoryEventResult.HistoryEventResultData> historyEventResultDataList) {
        try {

            List<HistoryEvent.HistoryEventTable> historyEventTableListFromDb = taskController.getAllItemFromHistoryEventTable();

            // Rows are written only when the delete returns true. Otherwise the old rows are left
            // as they were.
            if (taskController.deleteAllItemOnHistoryEventTable(historyEventTableListFromDb)) {

                for (int i = 0; i < historyEventResultDataList.size(); i++) {

                    // Both times use the "default" format. The epoch values also feed the Thai and
                    // English display strings of the same row.
                    long dateTimeUnixEpoch = TimeController.dateTimeToUnixEpochByLanguageId("default", historyEventResultDataList.get(i).getTime());
                    long dateTimeNowUnixEpoch = TimeController.dateTimeToUnixEpochByLanguageId("default", historyEventResultDataList.get(i).getTimenow());

                    HistoryEvent.HistoryEventTable historyEventTable = new HistoryEvent.HistoryEventTable();
                    // The id joins the black box id, event epoch and status, so it depends on the
                    // same time string parsed just above.
                    historyEventTable.setEventId(createEventIdForHistoryTable(historyEventResultDataList.get(i)));
                    historyEventTable.setStatusId(String.valueOf(historyEventResultDataList.get(i).getStatus()));
                    historyEventTable.setStatusNameThai(historyEventResultDataList.get(i).getStatus_name());
                    historyEventTable.setStatusNameEnglish(historyEventResultDataList.get(i).getStatus_name_en());
                    historyEventTable.setStationName(historyEventResultDataList.get(i).getStation_name());
                    historyEventTable.setDateTimeFormatDefault(historyEventResultDataList.get(i).getTime());
                    historyEventTable.setDateTimeFormatThai(TimeController.unixEpochToDateTimeByLanguageId("th", dateTimeUnixEpoch));
                    historyEventTable.setDateTimeFormatEnglish(TimeController.unixEpochToDateTimeByLanguageId("en", dateTimeUnixEpoch));
                    historyEventTable.setDateTimeUnixEpoch(dateTimeUnixEpoch);
                    historyEventTable.setBlackBoxId(historyEventResultDataList.get(i).getBlackbox_id());
                    historyEventTable.setSimNumber(historyEventResultDataList.get(i).getSim_number());
                    historyEventTable.setEventLatitude(historyEventResultDataList.get(i).getLat());
                    historyEventTable.setEventLongitude(historyEventResultDataList.get(i).getLon());
                    historyEventTable.setSpeed(historyEventResultDataList.get(i).getSpeed());
                    historyEventTable.setDistance(historyEventResultDataList.get(i).getDistance());
                    historyEventTable.setDateTimeNowFormatDefault(historyEventResultDataList.get(i).getTimenow());
                    historyEventTable.setDateTimeNowFormatThai(TimeController.unixEpochToDateTimeByLanguageId("th", dateTimeNowUnixEpoch));
                    historyEventTable.setDateTimeNowFormatEnglish(TimeController.unixEpochToDateTimeByLanguageId("en", dateTimeNowUnixEpoch));
                    historyEventTable.setDateTimeNowUnixEpoch(dateTimeNowUnixEpoch);
                    historyEventTable.setOilPercent(historyEventResultDataList.get(i).getPercent());
                    historyEventTable.setOilRatio(historyEventResultDataList.get(i).getOil_percent());
                    historyEventTable.setOilStation(historyEventResultDataList.get(i).getOli_station());
                    historyEventTable.setOilConfig1(historyEventResultDataList.get(i).getOil_config1());
                    historyEventTable.setAnalog1Config(historyEventResultDataList.get(i).getAnalog1config());
                    historyEventTable.setAnalog2Config(historyEventResultDataList.get(i).getAnalog2config());
                    historyEventTable.setAnalog1(historyEventResultDataList.get(i).getAnalog1());
                    historyEventTable.setAnalog2(historyEventResultDataList.get(i).getAnalog2());
                    historyEventTable.setIo(historyEventResultDataList.get(i).getIo());
                    historyEventTable.setEventRotation(historyEventResultDataList.get(i).getHeadding());
                    historyEventTable.setSubDistrictNameThai(historyEventResultDataList.get(i).getThai_tambol());
                    historyEventTable.setSubDistrictNameEnglish(historyEventResultDataList.get(i).getEng_tambol());
                    historyEventTable.setDistrictNameThai(historyEventResultDataList.get(i).getThai_amphur());
                    historyEventTable.setDistrictNameEnglish(historyEventResultDataList.get(i).getEng_amphur());
                    historyEventTable.setProvinceNameThai(historyEventResultDataList.get(i).getThai_province());
                    historyEventTable.setProvinceNameEnglish(historyEventResultDataList.get(i).getEng_province());

                    historyEventTable.setCarVolt(historyEventResultDataList.get(i).getCar_volt());
                    historyEventTable.setBatteryVolt(historyEventResultDataList.get(i).getBattery_volt());

                    historyEventTable.setSimSerial(historyEventResultDataList.get(i).getSim_serial());

                    historyEventTable.setEcuFuelSystem(historyEventResultDataList.get(i).getFuel_system_ecu());
                    historyEventTable.setEcuEngineLoad(historyEventResultDataList.get(i).getEngine_load_ecu());
                    historyEventTable.setEcuCoolantTemp(historyEventResultDataList.get(i).getCoolent_temp_ecu());
                    historyEventTable.setEcuFuelPressure(historyEventResultDataList.get(i).getFuel_pressure_ecu());
                    historyEventTable.setEcuAirIntakeTemp(historyEventResultDataList.get(i).getAir_intake_temp_ecu());
                    historyEventTable.setEcuAirFlowRate(historyEventResultDataList.get(i).getAir_flow_rate_ecu());
                    historyEventTable.setEcuThrottlePosition(historyEventResultDataList.get(i).getThrottle_position_ecu());
                    historyEventTable.setEcuBatteryVolt(historyEventResultDataList.get(i).getBattery_volt_ecu());
                    historyEventTable.setEcuStatus(historyEventResultDataList.get(i).getStatus_ecu());
                    historyEventTable.setEcuDistanceMeter(historyEventResultDataList.get(i).getDistance_meter_ecu());
                    historyEventTable.setEcuSpeed(historyEventResultDataList.get(i).getSpeed_ecu());
                    historyEventTable.setEcuRpm(historyEventResultDataList.get(i).getRpm_ecu());
                    historyEventTable.setEcuHrpm(historyEventResultDataList.get(i).getHrpm_ecu());
                    historyEventTable.setEcuHahd(historyEventResultDataList.get(i).getHahd_ecu());
                    historyEventTable.setEcuChannelSuddenly(historyEventResultDataList.get(i).getChl_suddenly_ecu());

                    historyEventTable.setEcuFuelCollect(historyEventResultDataList.get(i).getFule_collect());
                    historyEventTable.setEcuFuelLiterMinute(historyEventResultDataList.get(i).getFuel_litper_minuite_ecu());
                    historyEventTable.setEcuFuelConsumption(historyEventResultDataList.get(i).getFuel_consumption_ecu());
                    historyEventTable.setEcuDistanceCount(historyEventResultDataList.get(i).getDistance_count_ecu());

                    historyEventTable.setVehicleName(historyEventResultDataList.get(i).getTruck_name());
                    historyEventTable.setCountDistance(historyEventResultDataList.get(i).getCount_distance());

                    historyEventTable.setMticdriver_full_name(historyEventResultDataList.get(i).getMticdriver_full_name());
                    historyEventTable.setMticdriver_no(historyEventResultDataList.get(i).getMticdriver_no());

                    historyEventTable.setDriver_in_tname(historyEventResultDataList.get(i).getDriver_in_tname());
                    historyEventTable.setDriver_in_ename(historyEventResultDataList.get(i).getDriver_in_ename());

                    historyEventTable.setBatt_percent(historyEventResultDataList.get(i).getBatt_percent());

                    historyEventTable.setBatt_percent_car(historyEventResultDataList.get(i).getBatt_percent_car());

                    historyEventTable.setMileage(historyEventResultDataList.get(i).getMileage());

                    // Each row remembers the position of the event before it, so a map can draw a
                    // segment from the previous point. The first row has no predecessor and uses
                    // its own position. Example: positions (1,1), (2,2), (3,3) get last positions
                    // (1,1), (1,1), (2,2).
                    if (i == 0) {
                        historyEventTable.setLastLatitude(historyEventResultDataList.get(i).getLat());
                        historyEventTable.setLastLongitude(historyEventResultDataList.get(i).getLon());
                    } else {
                        historyEventTable.setLastLatitude(historyEventResultDataList.get(i - 1).getLat());
                        historyEventTable.setLastLongitude(historyEventResultDataList.get(i - 1).getLon());
                    }

                    taskController.createOrUpdateItemToHistoryEventTable(historyEventTable);

                }

                // The rows are read back because the duration pass looks at neighbouring rows. Its
                // results depend on the order in which getAllItemFromHistoryEventTable returns
                // them.
                List<HistoryEvent.HistoryEventTable> historyEventTableList = taskController.getAllItemFromHistoryEventTable();

                for (int j = 0; j < historyEventTableList.size(); j++) {

                    // Each row has its own try, so a row with, say, a null status id is skipped
                    // and the rest are still processed.
                    try {

                        if (historyEventTableList.get(j).getDateTimeFormatDefault().equals("2021-03-01 13:47:22")) {
                            Log.d("sss", "" + historyEventTableList.get(j).getStatusId());
                        }

                        // The loop runs forward, and the same list objects are updated and saved.
                        // When a 31 row follows another 31, getTimeStopSummary copies the previous
                        // row's summary, which this loop set one iteration earlier. Running this
                        // loop backwards would copy a value that is not yet set.
                        if (historyEventTableList.get(j).getStatusId().equals("31")) {

                            long sum = getTimeStopSummary(historyEventTableList, j);
                            historyEventTableList.get(j).setTimeStopSummary(sum);

                            taskController.createOrUpdateItemToHistoryEventTable(historyEventTableList.get(j));

                        } else if (historyEventTableList.get(j).getStatusId().equals("32")) {

                            long sum = getTimeStopSummary(historyEventTableList, j);
                            historyEventTableList.get(j).setTimeStopSummary(sum);

                            taskController.createOrUpdateItemToHistoryEventTable(historyEventTableList.get(j));

                        } else if (historyEventTableList.get(j).getStatusId().equals("33")) {

                            long sum = getTimeStopSummary(historyEventTableList, j);
                            historyEventTableList.get(j).setTimeStopSummary(sum);

                            taskController.createOrUpdateItemToHistoryEventTable(historyEventTableList.get(j));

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
     * Runs after the history rows and summaries are stored. It copies positions between
     * neighbouring rows, so that some status 30 rows take the coordinates of an earlier matching
     * 30 or 31 row. Every change is made on the in-memory list and saved at once, so later
     * iterations see the copied values.
     */
    public void setTime() {
        List<HistoryEvent.HistoryEventTable> historyEventTableList = taskController.getAllItemFromHistoryEventTable();

        // Stopping at size - 1 keeps i + 1 in range. An empty or one-row table runs no iterations.
        for (int i = 0; i < historyEventTableList.size() - 1; i++) {

            // Status 31 rows are never the anchor of an adjustment here. They are only searched
            // for as reference rows.
            if (!historyEventTableList.get(i).getStatusId().equals("31")) {

                // A 32 followed by a 30 at the same Thai-formatted time. The 30 row takes the
                // position of the nearest earlier row, searching back from i + 1, that is either a
                // 30 directly followed by a 31, or a 31 directly followed by a 30.
                if (historyEventTableList.get(i).getStatusId().equals("32") && historyEventTableList.get(i + 1).getStatusId().equals("30")
                        && historyEventTableList.get(i).getDateTimeFormatThai().equals(historyEventTableList.get(i + 1).getDateTimeFormatThai())) {

                    // search backwards for the boundary between a 30 and a 31 event
                    for (int j = i + 1; j >= 0; j--) {

                        if (historyEventTableList.get(j).getStatusId().equals("30")) {
                            // The bound check matters because j starts at i + 1, where j + 1 can
                            // be past the end of the list.
                            if (j + 1 < historyEventTableList.size() && historyEventTableList.get(j + 1).getStatusId().equals("31")) {
                                historyEventTableList.get(i + 1).setLastLatitude(historyEventTableList.get(j).getLastLatitude());
                                historyEventTableList.get(i + 1).setLastLongitude(historyEventTableList.get(j).getLastLongitude());
                                historyEventTableList.get(i + 1).setEventLatitude(historyEventTableList.get(j).getEventLatitude());
                                historyEventTableList.get(i + 1).setEventLongitude(historyEventTableList.get(j).getEventLongitude());
                                taskController.createOrUpdateItemToHistoryEventTable(historyEventTableList.get(i + 1));
                                break;
                            }
                        } else if (historyEventTableList.get(j).getStatusId().equals("31")) {
                            // No bound check is needed here. Row i + 1 is a 30, so this branch is
                            // reached only with j <= i, which keeps j + 1 <= i + 1.
                            if (historyEventTableList.get(j + 1).getStatusId().equals("30")) {
                                historyEventTableList.get(i + 1).setLastLatitude(historyEventTableList.get(j).getLastLatitude());
                                historyEventTableList.get(i + 1).setLastLongitude(historyEventTableList.get(j).getLastLongitude());
                                historyEventTableList.get(i + 1).setEventLatitude(historyEventTableList.get(j).getEventLatitude());
                                historyEventTableList.get(i + 1).setEventLongitude(historyEventTableList.get(j).getEventLongitude());
                                taskController.createOrUpdateItemToHistoryEventTable(historyEventTableList.get(i + 1));
                                break;
                            }
                        }
                    }

                } else if (historyEventTableList.get(i).getStatusId().equals("30") && historyEventTableList.get(i + 1).getStatusId().equals("32")) {

                    // search backwards for a 31 event directly preceded by a 30 event
                    for (int j = i; j > 0; j--) {

                        // Starting at j = i and stopping at j = 1 keeps j - 1 valid. Row i takes
                        // the coordinates of the 30 row just before the nearest earlier 31, which
                        // makes the 30 before a 32 point back to where the stop began. Example:
                        // statuses 30, 31, 30, 32 with i = 2 copy row 0 onto row 2.
                        if (historyEventTableList.get(j).getStatusId().equals("31")) {

                            if (historyEventTableList.get(j - 1).getStatusId().equals("30")) {

                                historyEventTableList.get(i).setLastLatitude(historyEventTableList.get(j - 1).getLastLatitude());
                                historyEventTableList.get(i).setLastLongitude(historyEventTableList.get(j - 1).getLastLongitude());
                                historyEventTableList.get(i).setEventLatitude(historyEventTableList.get(j - 1).getEventLatitude());
                                historyEventTableList.get(i).setEventLongitude(historyEventTableList.get(j - 1).getEventLongitude());
                                taskController.createOrUpdateItemToHistoryEventTable(historyEventTableList.get(i));
                                break;

                            }

                        }
                    }

                } else if (historyEventTableList.get(i).getStatusId().equals("41")) {

                    // A 41 directly followed by a 30 hands its own last and current position to
                    // that 30 row. Other rows after a 41 are left as they are.
                    if (historyEventTableList.get(i + 1).getStatusId().equals("30")) {

                        historyEventTableList.get(i + 1).setLastLatitude(historyEventTableList.get(i).getLastLatitude());
                        historyEventTableList.get(i + 1).setLastLongitude(historyEventTableList.get(i).getLastLongitude());
                        historyEventTableList.get(i + 1).setEventLatitude(historyEventTableList.get(i).getEventLatitude());
                        historyEventTableList.get(i + 1).setEventLongitude(historyEventTableList.get(i).getEventLongitude());

                        Log.d("dddd", historyEventTableList.get(i).getDateTimeFormatThai());

                        taskController.createOrUpdateItemToHistoryEventTable(historyEventTableList.get(i + 1));

                    }
                }
            }
        }

    }

    /**
     * The three parts are joined without separators. For example, box "BX01", epoch 1614581242 and
     * status 31 give "BX01161458124231". Two events with the same box, time and status get the
     * same id.
     */
    private String createEventIdForHistoryTable(HistoryEvent.HistoryEventResult.HistoryEventResultData historyEventResultData) {
        return String.format("%s%s%s", historyEventResultData.getBlackbox_id(), TimeController.dateTimeToUnixEpochByLanguageId("default", historyEventResultData.getTime()), historyEventResultData.getStatus());
    }

    /**
     * Computes a duration, as the difference of two epoch values from TimeController, for the row
     * at j, based on its status. 31 measures forward to the end of its run of 31 rows, 32 measures
     * back to the 31 that opened the stop, and 33 measures forward to the next 34. When no
     * matching partner row exists, it returns 0.
     */
    private long getTimeStopSummary(List<HistoryEvent.HistoryEventTable> historyEventTableList, int j) {

        long sum = 0L;
        List<String> strings = new ArrayList<>();

        // 31 case. The scan starts at j itself, which is a 31, so the first row that can match is
        // the first non-31 after the run. Example: statuses 30, 31, 31, 30 at times 100, 110, 120,
        // 150 give row 1 a value of 150 - 110 = 40, and row 2 copies 40 from row 1.
        if (historyEventTableList.get(j).getStatusId().equals("31")) {

            for (int k = j; k < historyEventTableList.size(); k++) {
                if (!historyEventTableList.get(k).getStatusId().equals("31")) {
                    // This test depends only on j, not on k. It decides between measuring the run
                    // from its first row and copying the summary of the previous 31. A run that
                    // reaches the end of the list finds no non-31 row and falls through to return
                    // 0.
                    if (j == 0 || !historyEventTableList.get(j - 1).getStatusId().equals("31")) {

                        long startTime = TimeController.dateTimeToUnixEpochByLanguageId("default", historyEventTableList.get(j).getDateTimeFormatDefault());
                        long stopTime = TimeController.dateTimeToUnixEpochByLanguageId("default", historyEventTableList.get(k).getDateTimeFormatDefault());
                        sum = stopTime - startTime;
                        Log.d("test", "31 " + historyEventTableList.get(j).getDateTimeFormatThai());
                        return sum;
                    } else {
                        // a 31 event following another 31 event reuses its summary
                        return historyEventTableList.get(j - 1).getTimeStopSummary();
                    }
                }
            }

        } else if (historyEventTableList.get(j).getStatusId().equals("32")) {

            // 32 case. It searches backwards, stopping at k = 1 so that k - 1 stays valid, for a
            // 31 directly preceded by a 30. A 31 that is not preceded by a 30 is passed over.
            // Example: statuses 30, 31, 32 at times 100, 110, 130 give 130 - 110 = 20.
            for (int k = j; k > 0; k--) {
                if (historyEventTableList.get(k).getStatusId().equals("31")) {
                    if (historyEventTableList.get(k - 1).getStatusId().equals("30")) {

                        long stopTime = TimeController.dateTimeToUnixEpochByLanguageId("default", historyEventTableList.get(j).getDateTimeFormatDefault());
                        long startTime = TimeController.dateTimeToUnixEpochByLanguageId("default", historyEventTableList.get(k).getDateTimeFormatDefault());
                        sum = stopTime - startTime;
                        Log.d("test", "32 " + historyEventTableList.get(j).getDateTimeFormatThai());
                        return sum;

                    }
                }

            }

        } else if (historyEventTableList.get(j).getStatusId().equals("33")) {
            // 33 case. It searches forward for the first 34. Example: a 33 at time 200 and the
            // next 34 at time 260 give 60. With no later 34, the method returns 0.
            for (int k = j; k < historyEventTableList.size(); k++) {
                if (historyEventTableList.get(k).getStatusId().equals("34")) {
                    long startTime = TimeController.dateTimeToUnixEpochByLanguageId("default", historyEventTableList.get(j).getDateTimeFormatDefault());
                    long stopTime = TimeController.dateTimeToUnixEpochByLanguageId("default", historyEventTableList.get(k).getDateTimeFormatDefault());
                    sum = stopTime - startTime;
                    Log.d("test", "333 " + historyEventTableList.get(j).getDateTimeFormatDefault() + " " + historyEventTableList.get(k).getDateTimeFormatDefault());
                    return sum;
                }
            }

        }

        // Also reached for any status other than 31, 32 or 33. The caller does not call this
        // method for those statuses.
        return 0;
    }

    // Report Trip
    public void loadReportTripEventFromMointorMap() {
        // Loads trip-report rows, writes them together with the summary rows, and opens the report
        // filter and detail screens only if no error was recorded on this instance. Offline, it
        // shows a connection dialog and sends nothing.
        try {

            if (!NetworkUtils.isConnected(context.getContext())) {
                DialogController.dialogNormal(context.getContext(), context.getString(R.string.error), context.getString(R.string.please_check_your_connection));
            } else {
                progressDialog = DialogController.displayLoading(context.getContext(), context.getString(R.string.progress_loading));

                apiService.getApi().getReportTripEvent(reportTripEventRequest)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<List<ReportTripEvent.ReportTripEventResult>>() {
                            @Override
                            public void onCompleted() {
                                hideLoading();
                                // An "ok" reply with an empty list sets error through
                                // checkReportTrip, so the screens open only when data was stored
                                // or the reply matched neither case.
                                if (!error) {
                                    activity.FindModule(context.getString(R.string.report));
                                    activity.toReportTripFilterFragment();
                                    activity.toReportTripDetailFragment();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                whenBug(e);
                            }

                            // Only the first result object is read. Its data list is null-checked
                            // only implicitly, through the isEmpty call in checkReportTrip.
                            @Override
                            public void onNext(List<ReportTripEvent.ReportTripEventResult> reportTripEventResultList) {

                                String response = reportTripEventResultList.get(0).getResponse();
                                String msg = reportTripEventResultList.get(0).getMsg();

                                switch (response) {
                                    case "ok":
                                        List<ReportTripEvent.ReportTripEventResult.ReportTripEventResultData> reportTripEventResultDataList = reportTripEventResultList.get(0).getReportTripEventResultDataList();
                                        checkReportTrip(context.getContext(), reportTripEventResultDataList);
                                        break;

                                    case "error":
                                        whenError(response, msg);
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
     * An empty list is reported as no data and sets error, which stops the navigation in
     * onCompleted. A non-empty list replaces the table.
     */
    private void checkReportTrip(Context context, List<ReportTripEvent.ReportTripEventResult.ReportTripEventResultData> reportTripEventResultDataList) {

        try {

            if (reportTripEventResultDataList.isEmpty()) {
                whenError2(context, "no_data_available", context.getString(R.string.no_data_available));
            } else {
                createItemToReportTripEventTable(context, reportTripEventResultDataList);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the trip-report table in three steps: detail rows with priority 1, then one "all"
     * row summing every detail row, then one row per black box. The summaries read the table back,
     * so they must run after the detail loop and in this order.
     */
    private void createItemToReportTripEventTable(Context context, List<ReportTripEvent.ReportTripEventResult.ReportTripEventResultData> reportTripEventResultDataList) {
        try {

            List<ReportTripEvent.ReportTripEventTable> reportTripEventTableListFromDb = taskController.getAllItemFromReportTripEventTable();

            // Nothing, summaries included, is written unless the delete of the old rows reports
            // success.
            if (taskController.deleteAllItemOnReportTripEventTable(reportTripEventTableListFromDb)) {
                for (ReportTripEvent.ReportTripEventResult.ReportTripEventResultData reportTripEventResultData : reportTripEventResultDataList) {

                    // The key field is both the row's date-time string and the source of its epoch
                    // value, which also goes into the event id.
                    long dateTimeUnixEpoch = TimeController.dateTimeToUnixEpochByLanguageId("default", reportTripEventResultData.getKey());

                    ReportTripEvent.ReportTripEventTable reportTripEventTable = new ReportTripEvent.ReportTripEventTable();
                    reportTripEventTable.setEventId(createEventIdForReportTripEventTable(reportTripEventResultData));
                    reportTripEventTable.setVehicleName(reportTripEventResultData.getTruck_name());
                    reportTripEventTable.setVehicleNameLowerCase(reportTripEventResultData.getTruck_name().toLowerCase());
                    reportTripEventTable.setBlackBoxId(reportTripEventResultData.getBlackbox_id());
                    reportTripEventTable.setBoxId(reportTripEventResultData.getBox_id());
                    reportTripEventTable.setVehicleNo(reportTripEventResultData.getVehicle_no());
                    reportTripEventTable.setDistance(reportTripEventResultData.getDistance());
                    reportTripEventTable.setRegistering(reportTripEventResultData.getRegistering());
                    reportTripEventTable.setTemperature(reportTripEventResultData.getTemperature());
                    reportTripEventTable.setOverRpm(reportTripEventResultData.getOver_rpm());
                    reportTripEventTable.setOverRpmTotalTime(reportTripEventResultData.getOver_rpm_total_time());
                    reportTripEventTable.setOverspeed(reportTripEventResultData.getOver_speed());
                    reportTripEventTable.setOverspeedTotalTime(reportTripEventResultData.getOver_speed_total_time());
                    reportTripEventTable.setIdle(reportTripEventResultData.getIdel());
                    reportTripEventTable.setIdleOverTime(reportTripEventResultData.getIdel_over_times());
                    reportTripEventTable.setIdleOverTotalTime(reportTripEventResultData.getIdel_over_total_time());
                    reportTripEventTable.setDriverOverTime(reportTripEventResultData.getDriver_over_times());
                    reportTripEventTable.setDriverOverTotalTime(reportTripEventResultData.getDriver_over_total_time());
                    reportTripEventTable.setStop(reportTripEventResultData.getStop());
                    reportTripEventTable.setHd(reportTripEventResultData.getHd());
                    reportTripEventTable.setHa(reportTripEventResultData.getHa());
                    reportTripEventTable.setStation(reportTripEventResultData.getStation());
                    reportTripEventTable.setNoParkZone(reportTripEventResultData.getNopark_zone());
                    reportTripEventTable.setFuel(reportTripEventResultData.getFuel());
                    reportTripEventTable.setEcuFuelCollect(reportTripEventResultData.getEcu_fuel_collect());
                    reportTripEventTable.setIgnition(reportTripEventResultData.getIgnition());
                    reportTripEventTable.setReset(reportTripEventResultData.getReset());
                    reportTripEventTable.setLimitSwitch1(reportTripEventResultData.getLimit_switch1());
                    reportTripEventTable.setLimitSwitch2(reportTripEventResultData.getLimit_switch2());
                    reportTripEventTable.setPto1(reportTripEventResultData.getPto1());
                    reportTripEventTable.setPto2(reportTripEventResultData.getPto2());
                    reportTripEventTable.setPto3(reportTripEventResultData.getPto3());
                    reportTripEventTable.setParking(reportTripEventResultData.getParking());
                    reportTripEventTable.setUseBattery(reportTripEventResultData.getUse_batt());
                    reportTripEventTable.setGpsLost(reportTripEventResultData.getGps_lost());
                    reportTripEventTable.setLbs(reportTripEventResultData.getLbs());
                    reportTripEventTable.setPto100(reportTripEventResultData.getPto100());
                    reportTripEventTable.setPto102(reportTripEventResultData.getPto102());
                    reportTripEventTable.setPto104(reportTripEventResultData.getPto104());
                    reportTripEventTable.setPto106(reportTripEventResultData.getPto106());
                    reportTripEventTable.setLastStatus(reportTripEventResultData.getLast_status());
                    reportTripEventTable.setUpdateStatus(reportTripEventResultData.getUpdate_status());
                    reportTripEventTable.setRealtime(reportTripEventResultData.getR_time());
                    reportTripEventTable.setKey(reportTripEventResultData.getKey());
                    reportTripEventTable.setLastUpdate(reportTripEventResultData.getLast_update());
                    reportTripEventTable.setTempKey(reportTripEventResultData.getTemp_key());
                    reportTripEventTable.setFuelCollect(reportTripEventResultData.getFuel_collect());
                    reportTripEventTable.setDateTimeFormatDefault(reportTripEventResultData.getKey());
                    reportTripEventTable.setDateTimeFormatThai(TimeController.unixEpochToDateTimeByLanguageId("th", dateTimeUnixEpoch));
                    reportTripEventTable.setDateTimeFormatEnglish(TimeController.unixEpochToDateTimeByLanguageId("en", dateTimeUnixEpoch));
                    reportTripEventTable.setDateTimeUnixEpoch(dateTimeUnixEpoch);
                    // Priority 1 marks detail rows. The summary rows written below use 0, which
                    // lets the two kinds be told apart when the table is read.
                    reportTripEventTable.setPriority(1);

                    taskController.createOrUpdateItemToReportTripEventTable(reportTripEventTable);
                }

                // The "all" row must be written before the per-box summaries. Otherwise its loop
                // would also add those summaries into the total. An exception in either summary
                // ends this try, and the detail rows stay.
                createSumOfMultipleBlackBoxIdItemToReportTripEventTable(context);
                createSumOfBlackBoxIdItemToReportTripEventTable();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Black box id and epoch of the key, joined without a separator. For example, "BX01" and
     * 1614581242 give "BX011614581242". Rows for the same box and key share an id.
     */
    private String createEventIdForReportTripEventTable(ReportTripEvent.ReportTripEventResult.ReportTripEventResultData reportTripEventResultData) {
        return String.format("%s%s", reportTripEventResultData.getBlackbox_id(), TimeController.dateTimeToUnixEpochByLanguageId("default", reportTripEventResultData.getKey()));
    }

    /**
     * Sums twelve fields over every row currently in the table, which at this point holds only the
     * detail rows just written. The result is stored as one row with event id "all" and priority
     * 0. Fields not summed keep the default values of a new ReportTripEvent.ReportTripEventTable.
     */
    private void createSumOfMultipleBlackBoxIdItemToReportTripEventTable(Context context) {

        double distanceSum = 0.0;
        long overspeedSum = 0L;
        long idleSum = 0L;
        long stopSum = 0L;
        long haSum = 0L;
        long hdSum = 0L;
        double fuelSum = 0.0;
        long ignitionSum = 0L;
        long resetSum = 0L;
        long pto1Sum = 0L;
        long gpsLostSum = 0L;
        double fuelCollectSum = 0.0;

        // The whole table is read, with no filter by black box, so every detail row from the reply
        // counts toward the total.
        List<ReportTripEvent.ReportTripEventTable> reportTripEventTableList = taskController.getAllItemFromReportTripEventTable();

        for (ReportTripEvent.ReportTripEventTable reportTripEventTable : reportTripEventTableList) {
            distanceSum += reportTripEventTable.getDistance();
            overspeedSum += reportTripEventTable.getOverspeed();
            idleSum += reportTripEventTable.getIdle();
            stopSum += reportTripEventTable.getStop();
            haSum += reportTripEventTable.getHa();
            hdSum += reportTripEventTable.getHd();
            ignitionSum += reportTripEventTable.getIgnition();
            resetSum += reportTripEventTable.getReset();
            gpsLostSum += reportTripEventTable.getGpsLost();
            pto1Sum += reportTripEventTable.getPto1();
            // Fuel is stored as text and parsed on each row. A null or non-numeric value throws,
            // and the exception reaches the catch in createItemToReportTripEventTable, so neither
            // summary is written.
            fuelSum = fuelSum + Double.parseDouble(reportTripEventTable.getFuel());
            fuelCollectSum += reportTripEventTable.getFuelCollect();
        }

        ReportTripEvent.ReportTripEventTable reportTripEventTable = new ReportTripEvent.ReportTripEventTable();
        // A fixed event id, so each load gives a single "all" row.
        reportTripEventTable.setEventId("all");
        reportTripEventTable.setVehicleName(context.getString(R.string.all_vehicle));
        reportTripEventTable.setBlackBoxId(getBlackBoxIdForSumOfMultipleBlackBoxIdItem());
        reportTripEventTable.setDistance(distanceSum);
        reportTripEventTable.setOverspeed(overspeedSum);
        reportTripEventTable.setIdle(idleSum);
        reportTripEventTable.setStop(stopSum);
        reportTripEventTable.setHa(haSum);
        reportTripEventTable.setHd(hdSum);
        reportTripEventTable.setFuel(String.valueOf(fuelSum));
        reportTripEventTable.setIgnition(ignitionSum);
        reportTripEventTable.setReset(resetSum);
        reportTripEventTable.setPto1(pto1Sum);
        reportTripEventTable.setGpsLost(gpsLostSum);
        reportTripEventTable.setFuelCollect(fuelCollectSum);
        // Priority 0 marks this as a summary row, unlike the detail rows with 1.
        reportTripEventTable.setPriority(0);
        taskController.createOrUpdateItemToReportTripEventTable(reportTripEventTable);

    }

    /**
     * Builds the black box id of the "all" row by joining the ids of the chosen vehicles without
     * separators. For example, vehicles "A1" and "B2" give "A1B2".
     */
    private String getBlackBoxIdForSumOfMultipleBlackBoxIdItem() {
        StringBuilder stringBuilder = new StringBuilder();
        List<Vehicle.VehicleTable> vehicleTableList;

        // Only the sizes are compared. When the filter list has as many entries as the vehicle
        // table, the table's own list and order are used. Otherwise the filter list is used as
        // given.
        if (activity.getVehicleFromFilterList().size() == taskController.getAllItemFromVehicleTable().size()) {
            vehicleTableList = taskController.getAllItemFromVehicleTable();
        } else {
            vehicleTableList = activity.getVehicleFromFilterList();
        }

        for (Vehicle.VehicleTable vehicleTable : vehicleTableList) {
            stringBuilder.append(vehicleTable.getBlackBoxId());
        }

        return stringBuilder.toString();

    }

    /**
     * Writes one summary row per black box returned by getBlackBoxIdFromReportTripEventTable. It
     * runs only when more than one id is returned, and skips the id that equals the report
     * filter's getBlackBoxIdForRecord. When a single id is returned, no per-box row is written.
     */
    private void createSumOfBlackBoxIdItemToReportTripEventTable() {

        List<String> blackBoxIdList = taskController.getBlackBoxIdFromReportTripEventTable();

        // This runs after the "all" row is saved, so whatever the id query returns is taken from a
        // table that already contains that row.
        if (blackBoxIdList.size() > 1) {

            for (String blackBoxId : blackBoxIdList) {

                // The report filter is read from the activity on every iteration.
                if (!blackBoxId.equals(activity.getReportTripEventFilter().getBlackBoxIdForRecord())) {

                    List<ReportTripEvent.ReportTripEventTable> reportTripEventTableList = taskController.getAllItemFromReportTripEventTableByBlackBoxId(blackBoxId);

                    // The id joins the box id with the epochs of the first and last rows returned
                    // for that box, so it depends on the order of the query. For example, box
                    // "BX01" with epochs 1000 and 2000 gives "BX0110002000".
                    String eventId = String.format("%s%s%s", blackBoxId, reportTripEventTableList.get(0).getDateTimeUnixEpoch(), reportTripEventTableList.get(reportTripEventTableList.size() - 1).getDateTimeUnixEpoch());

                    double distanceSum = 0.0;
                    long overspeedSum = 0L;
                    long idleSum = 0L;
                    long stopSum = 0L;
                    long haSum = 0L;
                    long hdSum = 0L;
                    double fuelSum = 0.0;
                    long ignitionSum = 0L;
                    long resetSum = 0L;
                    long pto1Sum = 0L;
                    long gpsLostSum = 0L;
                    double fuelCollectSum = 0.0;

                    // Totals the same twelve fields as the "all" row, but over this box's rows
                    // only. Fuel text is parsed here too, and a bad value throws and ends all
                    // remaining summaries.
                    for (ReportTripEvent.ReportTripEventTable reportTripEventTable : reportTripEventTableList) {
                        distanceSum += reportTripEventTable.getDistance();
                        overspeedSum += reportTripEventTable.getOverspeed();
                        idleSum += reportTripEventTable.getIdle();
                        stopSum += reportTripEventTable.getStop();
                        haSum += reportTripEventTable.getHa();
                        hdSum += reportTripEventTable.getHd();
                        ignitionSum += reportTripEventTable.getIgnition();
                        resetSum += reportTripEventTable.getReset();
                        gpsLostSum += reportTripEventTable.getGpsLost();
                        pto1Sum += reportTripEventTable.getPto1();
                        fuelSum = fuelSum + Double.parseDouble(reportTripEventTable.getFuel());
                        fuelCollectSum += reportTripEventTable.getFuelCollect();
                    }

                    ReportTripEvent.ReportTripEventTable reportTripEventTable = new ReportTripEvent.ReportTripEventTable();
                    reportTripEventTable.setEventId(eventId);
                    reportTripEventTable.setVehicleName(reportTripEventTableList.get(0).getVehicleName());
                    reportTripEventTable.setBlackBoxId(reportTripEventTableList.get(0).getBlackBoxId());
                    reportTripEventTable.setDistance(distanceSum);
                    reportTripEventTable.setOverspeed(overspeedSum);
                    reportTripEventTable.setIdle(idleSum);
                    reportTripEventTable.setStop(stopSum);
                    reportTripEventTable.setHa(haSum);
                    reportTripEventTable.setHd(hdSum);
                    reportTripEventTable.setFuel(String.valueOf(fuelSum));
                    reportTripEventTable.setIgnition(ignitionSum);
                    reportTripEventTable.setReset(resetSum);
                    reportTripEventTable.setPto1(pto1Sum);
                    reportTripEventTable.setGpsLost(gpsLostSum);
                    reportTripEventTable.setFuelCollect(fuelCollectSum);
                    // Marked as a summary row. The name and black box id are taken from the first
                    // row of this box.
                    reportTripEventTable.setPriority(0);
                    taskController.createOrUpdateItemToReportTripEventTable(reportTripEventTable);
                }
            }
        }
    }
}
