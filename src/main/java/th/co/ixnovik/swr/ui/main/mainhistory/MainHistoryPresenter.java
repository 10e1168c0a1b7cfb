/*
 * Loads history, notification, vehicle, truck and remote-recording data from the backend, stores
 * it in local tables through TaskController, and tells MainActivity or the calling fragment which
 * screen to show next. Rx requests go through ApiService on a new thread, and most of them deliver
 * their results on the Android main thread; the camera-server record lookups use OkHttp instead.
 * Each constructor fills only the fields that one load method needs, so an instance should only
 * call the method that matches the request object it was built with. History rows are rebuilt in a
 * fixed order: the table is cleared, rows are inserted with neighbour-based positions and
 * distances, stop durations are added, and then setTime patches coordinates around certain status
 * sequences. The progress dialog and the success and error flags are shared through fields that
 * the callbacks read and write.
 */
package th.co.ixnovik.swr.ui.main.mainhistory;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.api.ApiService;
import th.co.ixnovik.swr.model.gms.gms;
import th.co.ixnovik.swr.model.historyevent.HistoryEvent;
import th.co.ixnovik.swr.model.log.KeepLog;
import th.co.ixnovik.swr.model.notification.NotificationEvent;
import th.co.ixnovik.swr.model.vehicle.Vehicle;
import th.co.ixnovik.swr.ui.history.event.HistoryEventFragment;
import th.co.ixnovik.swr.ui.history.map.HistoryMapFragment;
import th.co.ixnovik.swr.ui.main.MainActivity;
import th.co.ixnovik.swr.ui.monitor.map.MonitorMapFragment;
import th.co.ixnovik.swr.utils.DialogController;
import th.co.ixnovik.swr.utils.NetworkUtils;
import th.co.ixnovik.swr.utils.StringUtils;
import th.co.ixnovik.swr.utils.TaskController;
import th.co.ixnovik.swr.utils.TimeController;

public class MainHistoryPresenter {
    /**
     * Host activity used for navigation and for the history filter. The constructors at 120, 126,
     * 149 and 167 leave it null, so any method that navigates must run on an instance built with
     * an activity.
     */
    private MainActivity activity;
    private MainHistoryFragment fragment;
    private HistoryMapFragment historyMapFragment;
    private HistoryEventFragment historyEventFragment;
    /**
     * Screen that most load methods use for context, strings and callbacks such as updateView,
     * callTruckMb, updateListForAdapter and getDetailForPlayBlack.
     */
    private MainHistoryFragment historyFragment;
    /**
     * Source of context and strings for loadHistoryEventFromMonitorMap. The monitor constructor
     * stores the caller's fragment, while some other constructors create a new MonitorMapFragment
     * instead.
     */
    private MonitorMapFragment monitorFragment;
    private ApiService apiService;
    /**
     * Only the most recent loading dialog is kept. Each load overwrites this field, and
     * hideLoading dismisses just the dialog stored here.
     */
    private ProgressDialog progressDialog;
    /**
     * Written by checkListSize. It is false after a notification batch of 500 or more rows;
     * otherwise it holds the result of the old-row cleanup. loadNotificationEvent reloads whenever
     * it is false at completion.
     */
    private boolean success;
    /**
     * Set to true by whenBug and whenError. The onCompleted handlers check it to skip navigation
     * after a request has failed or the backend has replied with an error.
     */
    private boolean error;
    private DialogController dialogController;
    private TaskController taskController;

    private HistoryEvent.HistoryEventFilter historyEventFilter;

    private HistoryEvent.HistoryEventRequestPolice historyEventRequestPolice;
    private HistoryEvent.HistoryEventRequest historyEventRequest;
    private NotificationEvent.NotificationEventRequest notificationEventRequest;
    private KeepLog.OperationLog operationLog;

    private Vehicle.VehicleRequest truckRequestToService;
    private Vehicle.GetTruckMbPolice getTruckMbPolice;
    private Vehicle.GetTruckMb truckMb;

    /**
     * Raw body of the first camera-server record reply, handed to taskController.getTimeUnix
     * together with the requested date.
     */
    private String myResponse;
    /**
     * Raw body of the follow-up record reply, handed to taskController.getTimeUnixDay2.
     */
    private String myResponseDay2;
    private String projectCode;

    private gms.postGms gms;

    String url;


    /**
     * ApiService built with historyEventFragment.getBlackBox(). Only the remote constructor sets
     * it, and only loadRemote uses it; the plain apiService stays null on that instance.
     */
    private ApiService apiServiceURL;

    /**
     * Request sent by loadRemote. Its username, password and device id are also copied into every
     * stored remote row.
     */
    private gms.Remote remote;


    /**
     * Sets up everything loadHistoryEvent needs: the history fragment for context, the request,
     * and the dialog and table helpers.
     */
    public MainHistoryPresenter(MainActivity activity, MainHistoryFragment historyFragment, HistoryEvent.HistoryEventRequest historyEventRequest) {
        this.activity = activity;
        this.historyFragment = historyFragment;
        this.historyEventRequest = historyEventRequest;
        this.apiService = new ApiService();
        this.dialogController = new DialogController();
        this.taskController = new TaskController();
        this.monitorFragment = new MonitorMapFragment();
    }

    /**
     * Prepares loadNotificationEvent. No monitor fragment is created here, because the
     * notification flow only talks to historyFragment.
     */
    public MainHistoryPresenter(MainActivity activity, MainHistoryFragment historyFragment, NotificationEvent.NotificationEventRequest notificationEventRequest) {
        this.activity = activity;
        this.historyFragment = historyFragment;
        this.notificationEventRequest = notificationEventRequest;
        this.apiService = new ApiService();
        this.dialogController = new DialogController();
        this.taskController = new TaskController();
    }

    /**
     * Prepares loadHistoryEventFromMonitorMap. historyFragment stays null, so the history-fragment
     * loads would throw on this instance.
     */
    public MainHistoryPresenter(MainActivity activity, MonitorMapFragment monitorFragment, HistoryEvent.HistoryEventRequest historyEventRequest) {
        this.activity = activity;
        this.monitorFragment = monitorFragment;
        this.historyEventRequest = historyEventRequest;
        this.apiService = new ApiService();
        this.dialogController = new DialogController();
        this.taskController = new TaskController();
    }

    /**
     * Built only for sendLog. No TaskController or DialogController is created, so no table or
     * dialog work is possible on this instance.
     */
    public MainHistoryPresenter(MainActivity activity, MainHistoryFragment fragment, KeepLog.OperationLog operationLog) {
        this.activity = activity;
        this.fragment = fragment;
        this.operationLog = operationLog;
        this.apiService = new ApiService();
    }

    /**
     * Prepares sendLog from the history map screen. It has no activity or fragment for dialogs,
     * which sendLog does not need.
     */
    public MainHistoryPresenter(HistoryMapFragment historyMapFragment, KeepLog.OperationLog operationLog) {
        this.historyMapFragment = historyMapFragment;
        this.operationLog = operationLog;
        this.apiService = new ApiService();
    }

    /**
     * Prepares loadTruckMb. There is no activity, so the flow ends in
     * historyFragment.updateListForAdapter rather than in navigation.
     */
    public MainHistoryPresenter(MainHistoryFragment historyFragment, Vehicle.GetTruckMb truckMb) {
        this.historyFragment = historyFragment;
        this.truckMb = truckMb;
        this.apiService = new ApiService();
        this.taskController = new TaskController();
    }

    /**
     * Stores the given request. postGMS, however, builds its form from
     * historyFragment.getDetailForPlayBlack() and not from this field.
     */
    public MainHistoryPresenter(MainActivity activity, MainHistoryFragment historyFragment, gms.postGms gms) {
        this.activity = activity;
        this.historyFragment = historyFragment;
        this.gms = gms;
        this.apiService = new ApiService();
        this.taskController = new TaskController();
    }

    /**
     * Prepares loadRemote, which calls the API built from the event fragment's black box value and
     * shows its dialog on historyEventFragment.
     */
    public MainHistoryPresenter(MainActivity activity, HistoryEventFragment historyEventFragment, gms.Remote remote) {
        this.activity = activity;
        this.historyEventFragment = historyEventFragment;
        this.remote = remote;
        this.apiServiceURL = new ApiService(historyEventFragment.getBlackBox());
        this.taskController = new TaskController();
    }

    /**
     * Prepares loadTruckMbPolice, which sends the police variant of the truck request.
     */
    public MainHistoryPresenter(MainHistoryFragment historyFragment, Vehicle.GetTruckMbPolice getTruckMbPolice) {
        this.historyFragment = historyFragment;
        this.getTruckMbPolice = getTruckMbPolice;
        this.apiService = new ApiService();
        this.taskController = new TaskController();
    }

    /**
     * Prepares loadHistoryEventPolice. This flow may end in postGMS, which also needs
     * historyFragment and activity, and both are set here.
     */
    public MainHistoryPresenter(MainActivity activity, MainHistoryFragment historyFragment, HistoryEvent.HistoryEventRequestPolice historyEventRequestPolice) {
        this.activity = activity;
        this.historyFragment = historyFragment;
        this.historyEventRequestPolice = historyEventRequestPolice;
        this.apiService = new ApiService();
        this.dialogController = new DialogController();
        this.taskController = new TaskController();
        this.monitorFragment = new MonitorMapFragment();
    }


    /**
     * Prepares loadTruck. No activity parameter is taken, so activity remains null on this
     * instance.
     */
    public MainHistoryPresenter(MainHistoryFragment historyFragment, Vehicle.VehicleRequest truckRequestToService) {
        this.activity = activity;
        this.historyFragment = historyFragment;
        this.truckRequestToService = truckRequestToService;
        this.apiService = new ApiService();
        this.dialogController = new DialogController();
        this.taskController = new TaskController();
        this.monitorFragment = new MonitorMapFragment();
    }


    //load data when click menu history from main module
    public void loadHistoryEvent() {

        // Any exception thrown while the request is being built is printed and swallowed here;
        // errors raised later by the request itself arrive through onError instead.
        try {
            // The connection check comes first. When offline, only an error dialog is shown: no
            // loading dialog is created and no request is sent.
            if (!NetworkUtils.isConnected(historyFragment.getContext())) {
                DialogController.dialogNormal(historyFragment.getContext(), historyFragment.getString(R.string.error), historyFragment.getString(R.string.please_check_your_connection));
            } else {

                // The dialog stays visible until onCompleted or whenBug calls hideLoading.
                progressDialog = DialogController.displayLoading(historyFragment.getContext(), historyFragment.getString(R.string.progress_loading));
                // subscribeOn puts the network call on a new thread, and observeOn brings the
                // callbacks back to the main thread so they can touch dialogs and navigation.
                apiService.getApi().getHistoryEvent(historyEventRequest)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<List<HistoryEvent.HistoryEventResult>>() {
                            @Override
                            public void onCompleted() {

                                // The dialog is hidden before the result is judged, so any error
                                // dialog shown next is not covered by the spinner.
                                hideLoading();


                                if (!error) {

                                    // Emptiness is judged from the local table rather than from
                                    // the response, because onNext has already written the rows
                                    // through checkHistoryEvent.
                                    if (taskController.getAllItemFromHistoryEventTable().isEmpty()) {
                                        whenError(historyFragment.getContext(), "no_data_available", historyFragment.getString(R.string.no_data_available));
                                    } else {
                                        activity.toHistoryMapFragment();


                                    }


                                }


                            }

                            @Override
                            public void onError(Throwable e) {

                                // Rx calls either onError or onCompleted, never both, so whenBug
                                // has to dismiss the dialog itself.
                                whenBug(historyFragment.getContext(), e);

                            }

                            @Override
                            public void onNext(List<HistoryEvent.HistoryEventResult> historyEventResult) {

                                // Only the first element of the result list is read. An empty list
                                // throws here, and the Rx subscriber wrapper then routes that
                                // exception to onError.
                                String response = historyEventResult.get(0).getResponse();
                                String msg = historyEventResult.get(0).getMsg();

                                // Responses other than "ok" or "error" match no case. onCompleted
                                // then decides from whatever the history table already holds.
                                switch (response) {

                                    case "ok":
                                        checkHistoryEvent(historyFragment.getContext(), historyEventResult.get(0).getHistoryEventResultDataList());
                                        break;

                                    case "error":
                                        whenError(historyFragment.getContext(), response, msg);
                                        break;

                                }
                            }
                        });
            }


        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    //load data when click menu history from police module
    public void loadHistoryEventPolice() {

        try {
            // The same offline guard as loadHistoryEvent: without a connection, only an error
            // dialog is shown.
            if (!NetworkUtils.isConnected(historyFragment.getContext())) {
                DialogController.dialogNormal(historyFragment.getContext(), historyFragment.getString(R.string.error), historyFragment.getString(R.string.please_check_your_connection));
            } else {

                progressDialog = DialogController.displayLoading(historyFragment.getContext(), historyFragment.getString(R.string.progress_loading));
                // The police request goes through the same getHistoryEvent call and shares the
                // same result handling below.
                apiService.getApi().getHistoryEvent(historyEventRequestPolice)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<List<HistoryEvent.HistoryEventResult>>() {
                            @Override
                            public void onCompleted() {

                                hideLoading();


                                if (!error) {


                                    // Rows come from checkHistoryEvent in onNext. An empty table
                                    // triggers the no-data dialog and stops the flow.
                                    if (taskController.getAllItemFromHistoryEventTable().isEmpty()) {
                                        whenError(historyFragment.getContext(), "no_data_available", historyFragment.getString(R.string.no_data_available));
                                    } else {
                                        // Truck rows are looked up by the black box of the first
                                        // stored event. Whether a camera user is present decides
                                        // the next step.
                                        List<Vehicle.TruckTable> truckTables = taskController.getAllItemFromHistory(taskController.getAllItemFromHistoryEventTable().get(0).getBlackBoxId());
                                        // isEmpty is tested before get(0), so a missing truck row
                                        // falls through to the map instead of throwing.
                                        if (!truckTables.isEmpty() && truckTables.get(0).getCameraUser() != null && !truckTables.get(0).getCameraUser().equals("")) {

                                            // postGMS shows its own loading dialog and navigates
                                            // once the camera server answers, so no navigation
                                            // happens on this path.
                                            postGMS();
                                            Log.wtf("data", "not null");

                                        } else {
                                            // With no camera user, the flow goes straight to the
                                            // history map, as in the main-module load.
                                            activity.toHistoryMapFragment();
                                            Log.wtf("data", "is null");

                                        }


                                    }


                                }


                            }

                            @Override
                            public void onError(Throwable e) {

                                whenBug(historyFragment.getContext(), e);

                            }

                            @Override
                            public void onNext(List<HistoryEvent.HistoryEventResult> historyEventResult) {

                                String response = historyEventResult.get(0).getResponse();
                                String msg = historyEventResult.get(0).getMsg();

                                switch (response) {

                                    case "ok":
                                        checkHistoryEvent(historyFragment.getContext(), historyEventResult.get(0).getHistoryEventResultDataList());
                                        break;

                                    case "error":
                                        whenError(historyFragment.getContext(), response, msg);
                                        break;

                                }
                            }
                        });
            }


        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    //load data when click menu history from monitor map
    public void loadHistoryEventFromMonitorMap() {

        try {
            // Context and strings come from monitorFragment, which must be attached; the monitor
            // constructor supplies the caller's instance.
            if (!NetworkUtils.isConnected(monitorFragment.getContext())) {
                DialogController.dialogNormal(monitorFragment.getContext(), monitorFragment.getString(R.string.error), monitorFragment.getString(R.string.please_check_your_connection));
            } else {

                progressDialog = DialogController.displayLoading(monitorFragment.getContext(), monitorFragment.getString(R.string.progress_loading));
                apiService.getApi().getHistoryEvent(historyEventRequest)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<List<HistoryEvent.HistoryEventResult>>() {
                            @Override
                            public void onCompleted() {

                                hideLoading();


                                if (!error) {

                                    if (taskController.getAllItemFromHistoryEventTable().isEmpty()) {
                                        whenError(monitorFragment.getContext(), "no_data_available", monitorFragment.getString(R.string.no_data_available));
                                    } else {
                                        // The history label is passed to activity.FindModule
                                        // before switching to the map fragment.
                                        activity.FindModule(monitorFragment.getString(R.string.history));
                                        activity.toHistoryMapFragment();

                                    }


                                } else {
                                    Log.d("Load History", "error");

                                }


                            }

                            @Override
                            public void onError(Throwable e) {

                                whenBug(monitorFragment.getContext(), e);

                            }

                            @Override
                            public void onNext(List<HistoryEvent.HistoryEventResult> historyEventResult) {

                                String response = historyEventResult.get(0).getResponse();
                                String msg = historyEventResult.get(0).getMsg();
                                Log.e("error22", response);

                                switch (response) {

                                    case "ok":
                                        // Stores the rows exactly as the other two history loads
                                        // do, so all three flows leave the table in the same
                                        // shape.
                                        checkHistoryEvent(monitorFragment.getContext(), historyEventResult.get(0).getHistoryEventResultDataList());
                                        break;

                                    case "error":
                                        whenError(monitorFragment.getContext(), response, msg);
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
     * Stores the rows and then post-processes them. setTime must run after
     * createItemToHistoryEventTable because it reads the table that was just rebuilt, including
     * the stop summaries.
     */
    private void checkHistoryEvent(Context context, List<HistoryEvent.HistoryEventResult.HistoryEventResultData> historyEventResultDataList) {

        try {

            // This needs a non-null activity. If it is null, the exception is caught below and no
            // rows are stored.
            historyEventFilter = activity.getHistoryEventFilter();

            // An empty list sets the error flag through whenError, so onCompleted skips both the
            // no-data check and navigation.
            if (historyEventResultDataList.isEmpty()) {
                whenError(context, "no_data_available", context.getString(R.string.no_data_available));
            } else {
                createItemToHistoryEventTable(historyEventResultDataList);
                setTime();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the history table with the response rows, then adds stop durations for statuses 31,
     * 32 and 33. Row order in dataList drives the previous-point and distance fields.
     */
    private void createItemToHistoryEventTable(List<HistoryEvent.HistoryEventResult.HistoryEventResultData> dataList) {
        try {

            // New rows are written only if clearing the old rows reports success; a false result
            // leaves the table untouched.
            if (taskController.deleteAllItemOnHistoryEventTable(taskController.getAllItemFromHistoryEventTable())) {

                for (int i = 0; i < dataList.size(); i++) {


                    // Both the event time and the server's now-time are parsed once, then reused
                    // for the epoch fields and the Thai and English display strings.
                    long dateTimeUnixEpoch = TimeController.dateTimeToUnixEpochByLanguageId("default", dataList.get(i).getTime());
                    long dateTimeNowUnixEpoch = TimeController.dateTimeToUnixEpochByLanguageId("default", dataList.get(i).getTimenow());
                    HistoryEvent.HistoryEventTable historyEventTable = new HistoryEvent.HistoryEventTable();
                    // The id combines black box, time and status, so rows repeating all three get
                    // the same id in createOrUpdate.
                    historyEventTable.setEventId(createEventIdForHistoryTable(dataList.get(i))); // format blackBoxId+unixEpoch+statusId
                    historyEventTable.setStatusId(String.valueOf(dataList.get(i).getStatus()));
                    historyEventTable.setStatusNameThai(dataList.get(i).getStatus_name());
                    historyEventTable.setStatusNameEnglish(dataList.get(i).getStatus_name_en());
                    historyEventTable.setStationName(dataList.get(i).getStation_name());
                    historyEventTable.setDateTimeFormatDefault(dataList.get(i).getTime());
                    historyEventTable.setDateTimeFormatThai(TimeController.unixEpochToDateTimeByLanguageId("th", dateTimeUnixEpoch));
                    historyEventTable.setDateTimeFormatEnglish(TimeController.unixEpochToDateTimeByLanguageId("en", dateTimeUnixEpoch));
                    historyEventTable.setDateTimeUnixEpoch(dateTimeUnixEpoch);
                    historyEventTable.setBlackBoxId(dataList.get(i).getBlackbox_id());
                    historyEventTable.setSimNumber(dataList.get(i).getSim_number());
                    historyEventTable.setEventLatitude(dataList.get(i).getLat());
                    historyEventTable.setEventLongitude(dataList.get(i).getLon());
                    historyEventTable.setSpeed(dataList.get(i).getSpeed());
                    historyEventTable.setDistance(dataList.get(i).getDistance());
                    historyEventTable.setDateTimeNowFormatDefault(dataList.get(i).getTimenow());
                    historyEventTable.setDateTimeNowFormatThai(TimeController.unixEpochToDateTimeByLanguageId("th", dateTimeNowUnixEpoch));
                    historyEventTable.setDateTimeNowFormatEnglish(TimeController.unixEpochToDateTimeByLanguageId("en", dateTimeNowUnixEpoch));
                    historyEventTable.setDateTimeNowUnixEpoch(dateTimeNowUnixEpoch);
                    historyEventTable.setOilPercent(dataList.get(i).getPercent());
                    historyEventTable.setOilRatio(dataList.get(i).getOil_percent());
                    historyEventTable.setOilStation(dataList.get(i).getOli_station());
                    historyEventTable.setOilConfig1(dataList.get(i).getOil_config1());
                    historyEventTable.setAnalog1Config(dataList.get(i).getAnalog1config());
                    historyEventTable.setAnalog2Config(dataList.get(i).getAnalog2config());
                    historyEventTable.setAnalog1(dataList.get(i).getAnalog1());
                    historyEventTable.setAnalog2(dataList.get(i).getAnalog2());
                    historyEventTable.setIo(dataList.get(i).getIo());
                    historyEventTable.setEventRotation(dataList.get(i).getHeadding());
                    historyEventTable.setSubDistrictNameThai(dataList.get(i).getThai_tambol());
                    historyEventTable.setSubDistrictNameEnglish(dataList.get(i).getEng_tambol());
                    historyEventTable.setDistrictNameThai(dataList.get(i).getThai_amphur());
                    historyEventTable.setDistrictNameEnglish(dataList.get(i).getEng_amphur());
                    historyEventTable.setProvinceNameThai(dataList.get(i).getThai_province());
                    historyEventTable.setProvinceNameEnglish(dataList.get(i).getEng_province());
                    historyEventTable.setCarVolt(dataList.get(i).getCar_volt());
                    historyEventTable.setBatteryVolt(dataList.get(i).getBattery_volt());
                    historyEventTable.setSimSerial(dataList.get(i).getSim_serial());
                    historyEventTable.setEcuFuelSystem(dataList.get(i).getFuel_system_ecu());
                    historyEventTable.setEcuEngineLoad(dataList.get(i).getEngine_load_ecu());
                    historyEventTable.setEcuCoolantTemp(dataList.get(i).getCoolent_temp_ecu());
                    historyEventTable.setEcuFuelPressure(dataList.get(i).getFuel_pressure_ecu());
                    historyEventTable.setEcuAirIntakeTemp(dataList.get(i).getAir_intake_temp_ecu());
                    historyEventTable.setEcuAirFlowRate(dataList.get(i).getAir_flow_rate_ecu());
                    historyEventTable.setEcuThrottlePosition(dataList.get(i).getThrottle_position_ecu());
                    historyEventTable.setEcuBatteryVolt(dataList.get(i).getBattery_volt_ecu());
                    historyEventTable.setEcuStatus(dataList.get(i).getStatus_ecu());
                    historyEventTable.setEcuDistanceMeter(dataList.get(i).getDistance_meter_ecu());
                    historyEventTable.setEcuSpeed(dataList.get(i).getSpeed_ecu());
                    historyEventTable.setEcuRpm(dataList.get(i).getRpm_ecu());
                    historyEventTable.setEcuHrpm(dataList.get(i).getHrpm_ecu());
                    historyEventTable.setEcuHahd(dataList.get(i).getHahd_ecu());
                    historyEventTable.setEcuChannelSuddenly(dataList.get(i).getChl_suddenly_ecu());
                    historyEventTable.setEcuFuelCollect(dataList.get(i).getFule_collect());
                    historyEventTable.setEcuFuelLiterMinute(dataList.get(i).getFuel_litper_minuite_ecu());
                    historyEventTable.setEcuFuelConsumption(dataList.get(i).getFuel_consumption_ecu());
                    historyEventTable.setEcuDistanceCount(dataList.get(i).getDistance_count_ecu());
                    historyEventTable.setVehicleName(dataList.get(i).getTruck_name());
                    historyEventTable.setCountDistance(dataList.get(i).getCount_distance());
                    historyEventTable.setMticdriver_full_name(dataList.get(i).getMticdriver_full_name());
                    historyEventTable.setMticdriver_no(dataList.get(i).getMticdriver_no());
                    historyEventTable.setDriver_in_tname(dataList.get(i).getDriver_in_tname());
                    historyEventTable.setDriver_in_ename(dataList.get(i).getDriver_in_ename());
                    historyEventTable.setBatt_percent(dataList.get(i).getBatt_percent());
                    historyEventTable.setBatt_percent_car(dataList.get(i).getBatt_percent_car());
                    historyEventTable.setMileage(dataList.get(i).getMileage());


                    // The "last" point is the previous row's position. The first row has no
                    // predecessor, so it uses its own point.
                    if (i == 0) {
                        historyEventTable.setLastLatitude(dataList.get(i).getLat());
                        historyEventTable.setLastLongitude(dataList.get(i).getLon());
                    } else {
                        historyEventTable.setLastLatitude(dataList.get(i - 1).getLat());
                        historyEventTable.setLastLongitude(dataList.get(i - 1).getLon());
                    }

                    // Middle rows get the distance to the next row, the final row gets the
                    // distance from the previous one, and the first row gets none. With three
                    // rows, rows 1 and 2 both hold distance(1→2); with two rows, only row 1 holds
                    // distance(0→1).
                    if (i > 0 && i < dataList.size() - 1) {
                        historyEventTable.setDistance_between_old(String.valueOf(calculationByDistance(new LatLng(dataList.get(i).getLat(), dataList.get(i).getLon()), new LatLng(dataList.get(i + 1).getLat(), dataList.get(i + 1).getLon()))));

                    } else if (i > 0 && i >= dataList.size() - 1) {
                        historyEventTable.setDistance_between_old(String.valueOf(calculationByDistance(new LatLng(dataList.get(i - 1).getLat(), dataList.get(i - 1).getLon()), new LatLng(dataList.get(i).getLat(), dataList.get(i).getLon()))));

                    }


                    taskController.createOrUpdateItemToHistoryEventTable(historyEventTable);


                }
                // The rows are read back from the table for the stop pass. getTimeStopSummary
                // depends on the order in which TaskController returns them.
                List<HistoryEvent.HistoryEventTable> historyEventTables = taskController.getAllItemFromHistoryEventTable();

                for (int i = 0; i < historyEventTables.size(); i++) {

                    // The catch is per row, so one malformed row does not stop the summaries for
                    // the rest.
                    try {
                        if (historyEventTables.get(i).getDateTimeFormatDefault().equals("2021-03-01 13:47:22"))
                            Log.d("sss", historyEventTables.get(i).getStatusId() + "");

                        // Only statuses 31, 32 and 33 get a stop summary; every other row keeps
                        // its stored value.
                        if (historyEventTables.get(i).getStatusId().equals("31")) {
                            long timeStopUnix = getTimeStopSummary(historyEventTables, i);

                            // The summary is set on the in-memory object before saving. Later 31
                            // rows read it back through getTimeStopSummary's previous-row
                            // shortcut.
                            historyEventTables.get(i).setTimeStopSummary(timeStopUnix);
                            taskController.createOrUpdateItemToHistoryEventTable(historyEventTables.get(i));

                        } else if (historyEventTables.get(i).getStatusId().equals("32")) {


                            long timeStopUnix = getTimeStopSummary(historyEventTables, i);
                            historyEventTables.get(i).setTimeStopSummary(timeStopUnix);
                            taskController.createOrUpdateItemToHistoryEventTable(historyEventTables.get(i));


                        } else if (historyEventTables.get(i).getStatusId().equals("33")) {

                            long timeStopUnix = getTimeStopSummary(historyEventTables, i);
                            historyEventTables.get(i).setTimeStopSummary(timeStopUnix);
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
     * Computes the haversine great-circle distance and returns whole metres. The kilometre value
     * is first rounded to one decimal, so results come in steps of 100; for example, 0.1234 km
     * formats to ".1", parses to 0.1, and becomes 100.
     */
    public int calculationByDistance(LatLng StartP, LatLng EndP) {
        int Radius = 6371;// radius of earth in Km
        double lat1 = StartP.latitude;
        double lat2 = EndP.latitude;
        double lon1 = StartP.longitude;
        double lon2 = EndP.longitude;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2))
                * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        // c is the central angle in radians; multiplying it by the radius gives the arc length in
        // kilometres.
        double c = 2 * Math.asin(Math.sqrt(a));
        double valueResult = Radius * c;
        double km = valueResult / 1;
        // Locale.US forces "." as the decimal separator, so parseDouble can read the formatted
        // text whatever the device locale is. The pattern has no grouping, so larger values stay
        // parseable.
        DecimalFormat newFormat = new DecimalFormat("##.#", DecimalFormatSymbols.getInstance(Locale.US));
        double kmInDec = Double.parseDouble(newFormat.format(km));

        // The cast truncates toward zero after scaling kilometres to metres.
        return (int) (kmInDec * 1000);
    }

    /**
     * Concatenates the black box id, the epoch value of the event time and the status with no
     * separator. For example, "A", 1000 and 31 give "A100031".
     */
    private String createEventIdForHistoryTable(HistoryEvent.HistoryEventResult.HistoryEventResultData dataList) {
        return String.format("%s%s%s", dataList.getBlackbox_id(), TimeController.dateTimeToUnixEpochByLanguageId("default", dataList.getTime()), dataList.getStatus());
    }

    /**
     * Returns a duration as the difference of two epoch values from TimeController, or 0 when no
     * matching row is found.
     */
    private long getTimeStopSummary(List<HistoryEvent.HistoryEventTable> historyEventTable, int position) {
        long time = 0;

        List<String> stringList = new ArrayList<>();
        // For a 31 row, scan forward to the first row that is not 31. If this row starts its run
        // (index 0, or the previous row is not 31), return that row's time minus this row's time.
        // Example: 30@100, 31@110, 31@130, 30@170 gives row 1 the value 60.
        if (historyEventTable.get(position).getStatusId().equals("31")) {
            for (int i = position; i < historyEventTable.size(); i++) {
                if (!historyEventTable.get(i).getStatusId().equals("31")) {
                    if (position == 0 || !historyEventTable.get(position - 1).getStatusId().equals("31")) {

                        time = TimeController.dateTimeToUnixEpochByLanguageId("default", historyEventTable.get(i).getDateTimeFormatDefault()) - TimeController.dateTimeToUnixEpochByLanguageId("default", historyEventTable.get(position).getDateTimeFormatDefault());

                        Log.d("test", "31 " + historyEventTable.get(position).getDateTimeFormatThai());

                        return time;
                    }
                    // A 31 row that is not first in its run reuses the previous row's summary. The
                    // caller walks upward and sets each summary before reaching the next row, so
                    // the whole run carries the run start's duration; in the example, row 2 also
                    // gets 60.
                    return historyEventTable.get(position - 1).getTimeStopSummary();
                }
            }
        } else if (historyEventTable.get(position).getStatusId().equals("32")) {
            // For a 32 row, scan backward for a 31 directly preceded by a 30 and return this row's
            // time minus that 31's time. Example: 30@100, 31@110, 32@150 gives 40. The loop stops
            // at index 1 so that i - 1 stays valid.
            for (int i = position; i >= 1; i--) {
                if (historyEventTable.get(i).getStatusId().equals("31") && historyEventTable.get(i - 1).getStatusId().equals("30")) {

                    time = TimeController.dateTimeToUnixEpochByLanguageId("default", historyEventTable.get(position).getDateTimeFormatDefault()) - TimeController.dateTimeToUnixEpochByLanguageId("default", historyEventTable.get(i).getDateTimeFormatDefault());

                    Log.d("test", "32 " + historyEventTable.get(position).getDateTimeFormatThai());
                    return time;

                }

            }

        } else if (historyEventTable.get(position).getStatusId().equals("33")) {
            // For a 33 row, scan forward to the first 34 and return its time minus this row's
            // time. Example: 33@200, 34@260 gives 60.
            for (int i = position; i < historyEventTable.size(); i++) {
                if (historyEventTable.get(i).getStatusId().equals("34")) {
                    time = TimeController.dateTimeToUnixEpochByLanguageId("default", historyEventTable.get(i).getDateTimeFormatDefault()) - TimeController.dateTimeToUnixEpochByLanguageId("default", historyEventTable.get(position).getDateTimeFormatDefault());
                    Log.d("test", "333 " + historyEventTable.get(position).getDateTimeFormatDefault() + " " + historyEventTable.get(i).getDateTimeFormatDefault());
                    return time;

                }
            }

        }

        // Reached when a scan finds no match, such as a 31 run that lasts to the end of the list.
        return 0;
    }


    public void loadNotificationEvent() {

        try {
            // The offline guard shows a dialog and skips the request, just as in the history
            // loads.
            if (!NetworkUtils.isConnected(historyFragment.getContext())) {
                DialogController.dialogNormal(historyFragment.getContext(), historyFragment.getString(R.string.error), historyFragment.getString(R.string.please_check_your_connection));
            } else {

                progressDialog = DialogController.displayLoading(historyFragment.getContext(), historyFragment.getString(R.string.progress_loading));
                apiService.getApi().getNotificationEvent(notificationEventRequest)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<List<NotificationEvent.NotificationEventResult>>() {
                            @Override
                            public void onCompleted() {

                                hideLoading();

                                if (!error) {

                                    // success is false when the batch had 500 or more rows or the
                                    // cleanup failed, so the same request is sent again. The loop
                                    // ends once a smaller batch is stored and the old rows are
                                    // deleted.
                                    if (success) {
                                        historyFragment.updateView();
                                    } else {
                                        // Each reload shows a new loading dialog and subscribes
                                        // again with the same notificationEventRequest object.
                                        loadNotificationEvent();
                                    }


                                }


                            }

                            @Override
                            public void onError(Throwable e) {

                                whenBug(historyFragment.getContext(), e);

                            }

                            @Override
                            public void onNext(List<NotificationEvent.NotificationEventResult> notificationEventResultList) {

                                String response = notificationEventResultList.get(0).getResponse();
                                String msg = notificationEventResultList.get(0).getMsg();

                                switch (response) {

                                    case "ok":
                                        // Storing and the success decision both happen in
                                        // checkListSize before onCompleted runs.
                                        checkListSize(notificationEventResultList.get(0).getNotificationEventResultDataList());
                                        break;

                                    case "error":
                                        whenError(historyFragment.getContext(), response, msg);
                                        break;

                                }
                            }
                        });
            }


        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    private void checkListSize(List<NotificationEvent.NotificationEventResult.NotificationEventResultData> dataList) {

        // Both branches store the rows. Only a batch under 500 also runs the 24-hour cleanup and
        // takes its result as the success flag.
        if (dataList.size() >= 500) {
            createItemToNotificationEventTable(dataList);
            success = false;
        } else {
            createItemToNotificationEventTable(dataList);
            success = deleteAllItemOnNotificationEventTableBeforeTwentyFourHours();
        }

    }


    /**
     * Writes one row per notification, keyed by the server id. A single catch wraps the whole
     * loop, so an exception stops any remaining rows.
     */
    private void createItemToNotificationEventTable(List<NotificationEvent.NotificationEventResult.NotificationEventResultData> dataList) {
        try {
            for (NotificationEvent.NotificationEventResult.NotificationEventResultData data : dataList) {
                // Both times are parsed to epoch values, which feed the stored numbers and the
                // Thai and English display strings.
                long realtimeUnixEpoch = TimeController.dateTimeToUnixEpochByLanguageId("default", data.getR_time());
                long realtimeNowUnixEpoch = TimeController.dateTimeToUnixEpochByLanguageId("default", data.getR_timenow());

                NotificationEvent.NotificationEventTable notificationEvent = new NotificationEvent.NotificationEventTable();
                notificationEvent.setEventId(String.valueOf(data.getId()));
                notificationEvent.setBlackBoxId(data.getBlackbox_id());
                notificationEvent.setEventLatitude(data.getR_lat());
                notificationEvent.setEventLongitude(data.getR_lon());
                notificationEvent.setSpeed(data.getR_speed());
                notificationEvent.setRotation(data.getHeadding());
                notificationEvent.setStatusId(String.valueOf(data.getStatus()));
                notificationEvent.setStatusNameThai(data.getStatus_name());
                notificationEvent.setStatusNameEnglish(data.getStatus_name_en());
                notificationEvent.setStationName(data.getStation_name());
                notificationEvent.setSubDistrictNameThai(data.getTambol_name());
                notificationEvent.setSubDistrictNameEnglish(data.getTambol_name_en());
                notificationEvent.setDistrictNameThai(data.getAmphur_name());
                notificationEvent.setDistrictNameEnglish(data.getAmphur_name_en());
                notificationEvent.setProvinceNameThai(data.getProvince_name());
                notificationEvent.setProvinceNameEnglish(data.getProvince_name_en());
                notificationEvent.setRealtimeFormatDefault(data.getR_time());
                notificationEvent.setRealtimeFormatThai(TimeController.unixEpochToDateTimeByLanguageId("th", realtimeUnixEpoch));
                notificationEvent.setRealtimeFormatEnglish(TimeController.unixEpochToDateTimeByLanguageId("en", realtimeUnixEpoch));
                notificationEvent.setRealtimeUnixEpoch(realtimeUnixEpoch);
                notificationEvent.setRealtimeNowFormatDefault(data.getR_timenow());
                notificationEvent.setRealtimeNowFormatThai(TimeController.unixEpochToDateTimeByLanguageId("th", realtimeNowUnixEpoch));
                notificationEvent.setRealtimeNowFormatEnglish(TimeController.unixEpochToDateTimeByLanguageId("en", realtimeNowUnixEpoch));
                notificationEvent.setRealtimeNowUnixEpoch(realtimeNowUnixEpoch);
                notificationEvent.setVehicleName(data.getTruck_name());

                taskController.createOrUpdateItemToNotificationEventTable(notificationEvent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //only delete item before +- 24 hours
    private boolean deleteAllItemOnNotificationEventTableBeforeTwentyFourHours() {
        // The cutoff is the current time's epoch value minus 86400, which is 24 × 60 × 60. Rows
        // whose time falls between 0 and that cutoff are deleted.
        long dateTimeNowUnixEpoch = TimeController.dateTimeToUnixEpochByLanguageId("default", TimeController.getCurrentDateTime());
        long twentyFourHoursBefore = dateTimeNowUnixEpoch - 86400;

        long startTimeMillis = 0;
        long endTimeMills = twentyFourHoursBefore;

        List<NotificationEvent.NotificationEventTable> notificationEventTables = taskController.getAllItemFromNotificationEventTableBeforeTwentyFourHours(startTimeMillis, endTimeMills);

        // Returns the delete result, and checkListSize uses it as the success flag, so a failed
        // delete makes loadNotificationEvent send its request again.
        return taskController.deleteAllItemOnNotificationEventTable(notificationEventTables);
    }

    /**
     * when bug in app.
     */
    private void whenBug(Context context, Throwable e) {
        // The error flag is set first so that any later check sees the failure. The dialog is then
        // hidden before the error dialog appears, because onCompleted will not run after onError.
        this.error = true;
        hideLoading();
        DialogController.checkOnError(context, e);
        // String.valueOf turns a null message into "null", so the log call still gets a string.
        Log.e("error", String.valueOf(e.getMessage()));
    }

    /**
     * When have error, show the error message from backend to user.
     */
    private void whenError(Context context, String response, String msg) {
        // This does not hide the loading dialog. Callers either run it from onNext, before
        // onCompleted hides the dialog, or call hideLoading themselves.
        this.error = true;
        DialogController.displayErrorDialog(context, response, msg);

    }

    /**
     * hide dialog after the process is complete.
     */
    private void hideLoading() {
        // The field is null when no load has shown a dialog on this instance, for example in the
        // truck-list loads.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }


    /**
     * Sends the operation log without observeOn, so the callbacks run on the worker thread.
     * Failures produce no dialog or log; only onCompleted logs the screen code.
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

                    }

                    @Override
                    public void onNext(List<KeepLog.OperationLogResult> val) {

                    }
                });
    }

    /**
     * Walks the stored history rows in order and copies coordinates into status-30 rows in three
     * patterns: a 32 followed by a 30 with the same Thai time, a 30 followed by a 32, and a 41
     * followed by a 30. Each changed row is saved immediately.
     */
    public void setTime() {
        List<HistoryEvent.HistoryEventTable> historyEventTable = taskController.getAllItemFromHistoryEventTable();

        for (int i = 0; i < historyEventTable.size(); i++) {
            if (historyEventTable.get(i).getStatusId().equals("31")) {

            } else if (historyEventTable.get(i).getStatusId().equals("32")) {
                // The next row must exist, be status 30 and share this row's Thai-formatted time
                // before any coordinates are copied.
                if (i + 1 < historyEventTable.size() && historyEventTable.get(i + 1).getStatusId().equals("30") && historyEventTable.get(i).getDateTimeFormatThai().equals(historyEventTable.get(i + 1).getDateTimeFormatThai())) {
                    // Starting at min(i + 1, size - 2) keeps j + 1 within the list. With 5 rows
                    // and i = 3, j starts at 3, so j + 1 = 4 is the last valid index.
                    for (int j = Math.min(i + 1, historyEventTable.size() - 2); j >= 0; j--) {

                        // The first 30→31 or 31→30 boundary found while walking backward supplies
                        // row j's last and event coordinates to the 30 row at i + 1.
                        if ((historyEventTable.get(j).getStatusId().equals("30") && historyEventTable.get(j + 1).getStatusId().equals("31"))) {
                            historyEventTable.get(i + 1).setLastLatitude(historyEventTable.get(j).getLastLatitude());
                            historyEventTable.get(i + 1).setLastLongitude(historyEventTable.get(j).getLastLongitude());
                            historyEventTable.get(i + 1).setEventLatitude(historyEventTable.get(j).getEventLatitude());
                            historyEventTable.get(i + 1).setEventLongitude(historyEventTable.get(j).getEventLongitude());
                            taskController.createOrUpdateItemToHistoryEventTable(historyEventTable.get(i + 1));
                            break;
                        } else if ((historyEventTable.get(j).getStatusId().equals("31") && historyEventTable.get(j + 1).getStatusId().equals("30"))) {
                            historyEventTable.get(i + 1).setLastLatitude(historyEventTable.get(j).getLastLatitude());
                            historyEventTable.get(i + 1).setLastLongitude(historyEventTable.get(j).getLastLongitude());
                            historyEventTable.get(i + 1).setEventLatitude(historyEventTable.get(j).getEventLatitude());
                            historyEventTable.get(i + 1).setEventLongitude(historyEventTable.get(j).getEventLongitude());
                            taskController.createOrUpdateItemToHistoryEventTable(historyEventTable.get(i + 1));
                            break;
                        }


                    }
                }
            }


            // This is a separate if, so it runs for every row after the 31/32 check. Here row i is
            // the 30 row and the following row is 32.
            if (historyEventTable.get(i).getStatusId().equals("30") && i + 1 < historyEventTable.size() && historyEventTable.get(i + 1).getStatusId().equals("32")) {
                // Walks back from i to the nearest 31 directly preceded by a 30, and copies that
                // 30's coordinates into row i. A 31 without a 30 before it does not stop the
                // search.
                for (int j = i; j >= 1; j--) {
                    if (historyEventTable.get(j).getStatusId().equals("31")) {

                        if (historyEventTable.get(j - 1).getStatusId().equals("30")) {

                            historyEventTable.get(i).setLastLatitude(historyEventTable.get(j - 1).getLastLatitude());
                            historyEventTable.get(i).setLastLongitude(historyEventTable.get(j - 1).getLastLongitude());
                            historyEventTable.get(i).setEventLatitude(historyEventTable.get(j - 1).getEventLatitude());
                            historyEventTable.get(i).setEventLongitude(historyEventTable.get(j - 1).getEventLongitude());
                            taskController.createOrUpdateItemToHistoryEventTable(historyEventTable.get(i));
                            break;
                        }
                    }

                }
            } else if (historyEventTable.get(i).getStatusId().equals("41")) {
                // A 41 directly followed by a 30 passes its own coordinates to that 30 row.
                if (i + 1 < historyEventTable.size() && historyEventTable.get(i + 1).getStatusId().equals("30")) {
                    historyEventTable.get(i + 1).setLastLatitude(historyEventTable.get(i).getLastLatitude());
                    historyEventTable.get(i + 1).setLastLongitude(historyEventTable.get(i).getLastLongitude());
                    historyEventTable.get(i + 1).setEventLatitude(historyEventTable.get(i).getEventLatitude());
                    historyEventTable.get(i + 1).setEventLongitude(historyEventTable.get(i).getEventLongitude());
                    Log.d("dddd", historyEventTable.get(i).getDateTimeFormatThai());
                    taskController.createOrUpdateItemToHistoryEventTable(historyEventTable.get(i + 1));

                }
            }


        }
    }


    /**
     * Runs without a connection check or loading dialog. updateListForAdapter is reached only when
     * the stream completes without onError, and an "error" response leaves the truck table as it
     * was.
     */
    public void loadTruckMb() {

        try {

            apiService.getApi().get_truck_mb(truckMb)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<List<Vehicle.GetTruckResult>>() {
                        @Override
                        public void onCompleted() {

                            historyFragment.updateListForAdapter();

                        }

                        @Override
                        public void onError(Throwable e) {

                            Log.e("ERROR GET", String.valueOf(e.getMessage()));

                        }

                        @Override
                        public void onNext(List<Vehicle.GetTruckResult> getTruckResult) {

                            String response = getTruckResult.get(0).getResponse();
                            Log.e("ERROR", getTruckResult.get(0).getMsg());
                            switch (response) {
                                case "ok":
                                    // The first result's data replaces the stored truck list
                                    // through checkTruckResult.
                                    checkTruckResult(getTruckResult.get(0).getTruckResultData());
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
     * Uses the same handling as loadTruckMb for the police request, but nothing is notified when
     * it completes.
     */
    public void loadTruckMbPolice() {

        try {

            apiService.getApi().get_truck_mb(getTruckMbPolice)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<List<Vehicle.GetTruckResult>>() {
                        @Override
                        public void onCompleted() {


                        }

                        @Override
                        public void onError(Throwable e) {


                            Log.d("rrrr", String.valueOf(e.getMessage()));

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
                                    break;
                            }

                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Clears the truck table before checking the list, so an empty result leaves no trucks. Unlike
     * the history and vehicle tables, insertion does not depend on the delete result.
     */
    private void checkTruckResult(List<Vehicle.GetTruckResult.GetTruckResultData> truckResultDataList) {
        try {

            taskController.deleteAllITruck(taskController.getAllTruck());
            if (!truckResultDataList.isEmpty()) {
                createItemToGetTruckResult(truckResultDataList);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Writes one truck row per result. A single catch covers the loop, so an exception stops any
     * remaining rows.
     */
    private void createItemToGetTruckResult(List<Vehicle.GetTruckResult.GetTruckResultData> truckResultDataList) {

        Log.e("TRUCK MB", "SIZE=" + truckResultDataList.size());

        try {

            for (Vehicle.GetTruckResult.GetTruckResultData getTruckResultData : truckResultDataList) {
                Vehicle.TruckTable truckTable = new Vehicle.TruckTable();
                truckTable.setTruckName(getTruckResultData.getTruck_name());
                truckTable.setBlackBoxId(getTruckResultData.getBlackbox_id());
                truckTable.setAdasData(getTruckResultData.getAdas_data());
                truckTable.setDvrData(getTruckResultData.getDvr_data());
                truckTable.setCameraPort(getTruckResultData.getCamera_port());
                truckTable.setCameraPwd(getTruckResultData.getCamera_pwd());
                truckTable.setCameraUser(getTruckResultData.getCamera_user());
                truckTable.setCamera_channel(getTruckResultData.getCamera_channel());
                truckTable.setCameraServer(getTruckResultData.getCamera_server());
                truckTable.setDecodePwd(getTruckResultData.getDecode_pwd());
                truckTable.setTruck_id(getTruckResultData.getTruck_id());
                truckTable.setTruck_license(getTruckResultData.getTruck_license());
                truckTable.setTruck_type(getTruckResultData.getTruck_type());
                truckTable.setTruck_province(getTruckResultData.getTruck_province());
                // Mileage is normalised through getMileage before it is stored.
                truckTable.setMileage(getMileage(getTruckResultData));
                truckTable.setTruck_picture(getTruckResultData.getTruck_picture());
                truckTable.setRemark(getTruckResultData.getRemark());
                taskController.createItemToGetTruckResultTable(truckTable);


            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Returns the mileage text, or "" when it is null or the literal "NaN"; for example, "NaN"
     * gives "" and "1200" stays "1200".
     */
    public String getMileage(Vehicle.GetTruckResult.GetTruckResultData getTruckResultData) {
        return getTruckResultData.getMileage() != null && !getTruckResultData.getMileage().equals("NaN") ? getTruckResultData.getMileage() : "";
    }


    /**
     * Posts the selected range to the truck's camera server, records the reply through
     * taskController, and then either shows the map or starts a second lookup. It needs at least
     * one stored history row; loadHistoryEventPolice only calls it after checking this.
     */
    public void postGMS() {
        progressDialog = DialogController.displayLoading(historyFragment.getContext(), historyFragment.getString(R.string.progress_loading));
        // The form fields come from historyFragment.getDetailForPlayBlack(), and the date is sent
        // as its string value.
        gms.postGms gmsRequest = historyFragment.getDetailForPlayBlack();

        FormBody formBody = new FormBody.Builder()
                .add("username", gmsRequest.getUsername())
                .add("password", gmsRequest.getPassword())
                .add("deviceid", gmsRequest.getDeviceid())
                .add("date", String.valueOf(gmsRequest.getDate()))

                .build();

        OkHttpClient client = new OkHttpClient();


        List<HistoryEvent.HistoryEventTable> historyEventTable = taskController.getAllItemFromHistoryEventTable();

        List<Vehicle.TruckTable> truckTable = taskController.getAllItemFromHistory(historyEventTable.get(0).getBlackBoxId());
        // With no truck row for the first event's black box, the server call is skipped and the
        // map is shown straight away.
        if (truckTable.size() > 0) {

            Request request = new Request.Builder()

                    .url("http://" + truckTable.get(0).getCameraServer() + "/api/record")
                    .post(formBody)
                    .build();

            // FirebasePerfOkHttpClient.enqueue runs the call asynchronously through Firebase
            // Performance; OkHttp delivers the callbacks on a background thread, not the main
            // thread.
            FirebasePerfOkHttpClient.enqueue(client.newCall(request), new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {

                    hideLoading();
                    // The history map option's play index is set to 0 before the map is shown.
                    activity.getHistoryMapOptionItem().setPlayIndex(0);
                    activity.toHistoryMapFragment();

                    Log.d("jjjjjj", String.valueOf(e.getMessage()));
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {


                    if (response.isSuccessful()) {
                        // A response body can be read only once, so the text is kept in myResponse
                        // before it is used.
                        myResponse = response.body().string();


                        taskController.getTimeUnix(myResponse, gmsRequest.getDate());


                        // 86400000 is 24 × 60 × 60 × 1000. When
                        // historyFragment.checkTimeForCallService() exceeds it, the second lookup
                        // runs instead of showing the map.
                        if (historyFragment.checkTimeForCallService() > 86400000) {


                            hideLoading();
                            // The dialog is hidden first because postGMSAgain shows none of its
                            // own.
                            postGMSAgain();

                        } else {

                            hideLoading();
                            activity.getHistoryMapOptionItem().setPlayIndex(0);
                            activity.toHistoryMapFragment();


                        }


                    } else {
                        // Closing the body of an unsuccessful response frees its connection, as
                        // OkHttp requires.
                        response.body().close();
                        hideLoading();
                        activity.getHistoryMapOptionItem().setPlayIndex(0);
                        activity.toHistoryMapFragment();
                    }


                }
            });
        } else {
            hideLoading();
            activity.getHistoryMapOptionItem().setPlayIndex(0);
            activity.toHistoryMapFragment();
        }


    }


    /**
     * Second camera-server lookup, built from historyFragment.getDetailForPlayBlackAgain(). A
     * successful reply is stored through getTimeUnixDay2, and then the history activity opens.
     */
    public void postGMSAgain() {

        try {
            gms.postGms gmsRequest = historyFragment.getDetailForPlayBlackAgain();
            FormBody formBodyAgain = new FormBody.Builder()
                    .add("username", gmsRequest.getUsername())
                    .add("password", gmsRequest.getPassword())
                    .add("deviceid", gmsRequest.getDeviceid())
                    .add("date", String.valueOf(gmsRequest.getDate()))
                    .build();

            Log.d("222222", gmsRequest.getDate() + "");

            OkHttpClient clientAgain = new OkHttpClient();
            List<HistoryEvent.HistoryEventTable> historyEventTable = taskController.getAllItemFromHistoryEventTable();
            // There is no size check before get(0). A missing truck row throws, and the catch at
            // the bottom of the method ends the call without a request.
            List<Vehicle.TruckTable> truckTables = taskController.getAllItemFromHistory(historyEventTable.get(0).getBlackBoxId());

            Request requestAgain = new Request.Builder()

                    .url("http://" + truckTables.get(0).getCameraServer() + "/api/record")
                    .post(formBodyAgain)

                    .build();


            FirebasePerfOkHttpClient.enqueue(clientAgain.newCall(requestAgain), new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {

                    // whenBug touches dialogs, so it is posted to the UI thread from OkHttp's
                    // background thread.
                    activity.runOnUiThread(() -> whenBug(historyFragment.getContext(), e));
                    Log.d("jjjjjj", String.valueOf(e.getMessage()));

                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {

                    if (response.isSuccessful()) {

                        myResponseDay2 = response.body().string();

                        taskController.getTimeUnixDay2(myResponseDay2, gmsRequest.getDate());

                        activity.toHistoryActivity();
                    } else {
                        // On an unsuccessful reply, the body is closed and nothing else happens;
                        // the loading dialog was already hidden by postGMS.
                        response.body().close();
                    }


                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches remote-recording entries through apiServiceURL and stores them. onCompleted always
     * opens the remote fragment, whatever was stored.
     */
    public void loadRemote() {

        try {
            progressDialog = DialogController.displayLoading(historyEventFragment.getContext(), historyEventFragment.getString(R.string.progress_loading));

            apiServiceURL.getApi().get_remote(remote)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<List<gms.RemoteResult>>() {
                        @Override
                        public void onCompleted() {


                            hideLoading();
                            activity.toHistoryRemoteFragment();


                        }

                        @Override
                        public void onError(Throwable e) {

                            // The dialog is hidden here because Rx does not call onCompleted after
                            // onError.
                            hideLoading();
                            whenError(historyEventFragment.getContext(), "error", historyEventFragment.getString(R.string.error));

                        }

                        @Override
                        public void onNext(List<gms.RemoteResult> remoteResults) {

                            checkRemoteResult(remoteResults);

                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An empty reply clears the remote table. A non-empty one is handed to
     * createItemToRemoteResult, which also clears the table first, so the table holds only the
     * latest reply.
     */
    private void checkRemoteResult(List<gms.RemoteResult> remoteResults) {
        try {

            if (remoteResults.isEmpty()) {
                taskController.deleteAllRemoteTable(taskController.getAllItemRemoteTable());
            } else {
                createItemToRemoteResult(remoteResults);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void createItemToRemoteResult(List<gms.RemoteResult> remoteResults) {

        try {

            // Old rows are deleted before the truck lookup. If no truck is found for the first
            // event's black box, the table stays empty.
            taskController.deleteAllRemoteTable(taskController.getAllItemRemoteTable());

            List<HistoryEvent.HistoryEventTable> historyEventTable = taskController.getAllItemFromHistoryEventTable();
            // get(0) needs at least one stored history row; without one, the exception is caught
            // below and nothing is stored.
            List<Vehicle.TruckTable> truckTable = taskController.getAllItemFromHistory(historyEventTable.get(0).getBlackBoxId());


            if (truckTable.size() > 0) {
                for (gms.RemoteResult remoteResult : remoteResults) {
                    gms.remoteResultTable remoteResultTable = new gms.remoteResultTable();
                    remoteResultTable.setStart(remoteResult.getStart());
                    remoteResultTable.setEnt(remoteResult.getEnd());
                    remoteResultTable.setType(remoteResult.getType());
                    remoteResultTable.setPassword(remote.getPassword());
                    remoteResultTable.setUser(remote.getUsername());
                    remoteResultTable.setDvr_id(remote.getDeviceid());
                    // The truck's camera server value is stored in the cameraPort field of each
                    // remote row.
                    remoteResultTable.setCameraPort(truckTable.get(0).getCameraServer());
                    // Each start and end epoch is formatted in the default style, and only its
                    // first 16 characters are kept. A shorter string would throw and end the loop
                    // through the catch.
                    remoteResultTable.setDateStrat(TimeController.unixEpochToDateTimeByLanguageId("default", remoteResult.getStart()).substring(0, 16));
                    remoteResultTable.setDateEnd(TimeController.unixEpochToDateTimeByLanguageId("default", remoteResult.getEnd()).substring(0, 16));
                    taskController.createItemToRemoteTable(remoteResultTable);

                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * load data Trucks in vehicle module
     */
    public void loadTruck() {
        // Uses the same offline guard as the other loads, taking its strings through the
        // fragment's context.
        try {
            if (!NetworkUtils.isConnected(historyFragment.getContext())) {
                DialogController.dialogNormal(historyFragment.getContext(), historyFragment.getContext().getString(R.string.error), historyFragment.getContext().getString(R.string.please_check_your_connection));
            } else {

                progressDialog = DialogController.displayLoading(historyFragment.getContext(), historyFragment.getContext().getString(R.string.progress_loading));

                apiService.getApi().getVehicle(truckRequestToService)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<List<Vehicle.VehicleResult>>() {
                            @Override
                            public void onCompleted() {
                                hideLoading();
                                if (!error) {
                                    // On success, the flow continues with
                                    // historyFragment.callTruckMb, which chains the vehicle list
                                    // into the truck-detail load.
                                    historyFragment.callTruckMb();
                                }

                            }

                            @Override
                            public void onError(Throwable e) {

                                whenBug(historyFragment.getContext(), e);

                            }

                            @Override
                            public void onNext(List<Vehicle.VehicleResult> vehicleResults) {

                                String response = vehicleResults.get(0).getResponse();
                                String msg = vehicleResults.get(0).getMsg();

                                switch (response) {

                                    case "ok":
                                        // Only the first result's data list is stored; an "error"
                                        // response shows the backend message and skips
                                        // callTruckMb.
                                        createItemToVehicleTable(vehicleResults.get(0).getVehicleResultDataList());
                                        break;

                                    case "error":
                                        whenError(historyFragment.getContext(), response, msg);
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
     * Replaces the vehicle table with the response rows, but only when clearing the old rows
     * succeeds. Each row's timestamps are stored as their default text, their Thai and English
     * forms, and their epoch values.
     */
    private void createItemToVehicleTable(List<Vehicle.VehicleResult.VehicleResultData> vehicleResultDataList) {
        try {
            boolean deleted = taskController.deleteAllItemOnVehicleTable(taskController.getAllItemFromVehicleTable());

            if (deleted) {
                for (Vehicle.VehicleResult.VehicleResultData data : vehicleResultDataList) {

                    long realtimeUnixEpoch = TimeController.dateTimeToUnixEpochByLanguageId("default", data.getR_time());
                    Vehicle.VehicleTable vehicleTable = new Vehicle.VehicleTable();
                    long timeDefault = TimeController.dateTimeToUnixEpochByLanguageId("default", data.getR_time());
                    long realtimeTerminalUnixEpoch = TimeController.dateTimeToUnixEpochByLanguageId("default", data.getR_time_terminal());
                    long lastUpdateUnixEpoch = TimeController.dateTimeToUnixEpochByLanguageId("default", data.getLastupdate());
                    long time = TimeController.dateTimeToUnixEpochByLanguageId("default", data.getTime_stop());
                    vehicleTable.setBlackBoxId(data.getBlackbox_id());
                    vehicleTable.setVehicleRadioId(data.getTruck_radio_id());
                    vehicleTable.setEventLatitude(data.getR_lat());
                    vehicleTable.setEventLongitude(data.getR_lon());
                    vehicleTable.setSpeed(data.getSpeed());
                    vehicleTable.setRotation(data.getHeadding());
                    // Falls back to the black box id when the truck name is missing or empty, and
                    // stores the same value in lower case as well.
                    vehicleTable.setVehicleName(getVehicleNameFromBlackBoxId(data));
                    vehicleTable.setVehicleNameLowerCase(getVehicleNameFromBlackBoxId(data).toLowerCase());
                    vehicleTable.setRealtimeFormatDefault(data.getR_time());
                    vehicleTable.setRealtimeFormatThai(TimeController.unixEpochToDateTimeByLanguageId("th", timeDefault));
                    vehicleTable.setRealtimeFormatEnglish(TimeController.unixEpochToDateTimeByLanguageId("en", timeDefault));
                    vehicleTable.setRealtimeUnixEpoch(timeDefault);
                    vehicleTable.setRealtimeTerminalFormatDefault(data.getR_time_terminal());
                    vehicleTable.setRealtimeTerminalFormatThai(TimeController.unixEpochToDateTimeByLanguageId("th", realtimeTerminalUnixEpoch));
                    vehicleTable.setRealtimeTerminalFormatEnglish(TimeController.unixEpochToDateTimeByLanguageId("en", realtimeTerminalUnixEpoch));
                    vehicleTable.setRealtimeTerminalUnixEpoch(realtimeTerminalUnixEpoch);
                    vehicleTable.setLastUpdateFormatDefault(data.getLastupdate());
                    vehicleTable.setLastUpdateFormatThai(TimeController.unixEpochToDateTimeByLanguageId("th", lastUpdateUnixEpoch));
                    vehicleTable.setLastUpdateFormatEnglish(TimeController.unixEpochToDateTimeByLanguageId("en", lastUpdateUnixEpoch));
                    vehicleTable.setLastUpdateUnixEpoch(lastUpdateUnixEpoch);
                    vehicleTable.setStationName(data.getStation_name());
                    vehicleTable.setMticDriverId(data.getMticdriver_id());
                    vehicleTable.setMticDriverName(data.getMticdriver_name());
                    vehicleTable.setMticDriverSurname(data.getMticdriver_surname());
                    vehicleTable.setOil(data.getOil());
                    vehicleTable.setVoltBattery(data.getVolt_battery());
                    vehicleTable.setDltDriverData(data.getDlt_driver_data());
                    vehicleTable.setStatusId(String.valueOf(data.getStatus()));
                    vehicleTable.setStatusNameThai(data.getStatus_name());

                    // A null status name throws here, and the outer catch then stops the remaining
                    // rows.
                    vehicleTable.setStatusNameThaiLowerCase(data.getStatus_name().toLowerCase());
                    vehicleTable.setStatusNameEnglish(data.getStatus_name_en());
                    vehicleTable.setStatusNameEnglishLowerCase(data.getStatus_name_en().toLowerCase());
                    vehicleTable.setBoxId(data.getBox_id());
                    vehicleTable.setSimNumber(data.getSim_number());
                    vehicleTable.setAnalog1(data.getAnalog1());
                    vehicleTable.setTemperature(data.getTemp());

                    vehicleTable.setAnalog2(data.getAnalog2());
                    vehicleTable.setSubDistrictNameThai(data.getTambol_name_th());
                    vehicleTable.setSubDistrictNameEnglish(data.getTambol_name_en());
                    vehicleTable.setDistrictNameThai(data.getAmphur_name_th());
                    vehicleTable.setDistrictNameEnglish(data.getAmphur_name_en());
                    vehicleTable.setProvinceNameThai(data.getProvince_name_th());
                    vehicleTable.setProvinceNameEnglish(data.getProvince_name_en());
                    vehicleTable.setCountTimeStop(data.getCount_time_stop());


                    vehicleTable.setTimeStopFormatDefault(data.getTime_stop());
                    vehicleTable.setTimeStopFormatThai(TimeController.unixEpochToDateTimeByLanguageId("th", time));
                    vehicleTable.setTimeStopFormatEnglish(TimeController.unixEpochToDateTimeByLanguageId("en", time));
                    vehicleTable.setTimeStopUnixEpoch(time);
                    // Mileage text is converted with StringUtils.getDoubleOrZero before it is
                    // stored.
                    vehicleTable.setMileage(StringUtils.getDoubleOrZero(data.getMileage()));
                    vehicleTable.setFlag_delete(data.getFlag_delete());
                    vehicleTable.setDelete_time(data.getDelete_time());

                    String name = "";

                    // Joins the group names with commas and no trailing comma; for example, ["A",
                    // "B", "C"] gives "A,B,C". A null or empty array stores "".
                    if (data.getGroup_name() != null) {
                        if (data.getGroup_name().length > 0) {


                            for (int i = 0; i < data.getGroup_name().length; i++) {
                                if (i < data.getGroup_name().length - 1) {
                                    name += data.getGroup_name()[i] + ",";
                                } else {
                                    name += data.getGroup_name()[i];
                                }

                            }
                            vehicleTable.setGroup_name(name);

                        } else {
                            vehicleTable.setGroup_name("");
                        }

                    } else {
                        vehicleTable.setGroup_name("");
                    }

                    taskController.createOrUpdateItemToVehicleTable(vehicleTable);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the truck name, or the black box id when the name is null or empty; for example, a
     * null name with box "X1" gives "X1".
     */
    private String getVehicleNameFromBlackBoxId(Vehicle.VehicleResult.VehicleResultData data) {
        if (data.getTruck_name() == null || data.getTruck_name().equals("")) {
            return data.getBlackbox_id();
        }
        return data.getTruck_name();
    }


}
