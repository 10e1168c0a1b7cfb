/*
 * Fetches a trip event report from the API for a ReportTripEventRequest, rebuilds the local report
 * table from the returned rows, adds summary rows, and then has MainActivity open the report
 * screens. Each constructor binds the presenter to one UI source: the filter fragment, the monitor
 * map fragment, or a plain Context. Only the matching load method should be called, because each
 * one reads only its own field. A load checks connectivity, shows a progress dialog, runs the
 * request on a new thread and handles the reply on the main thread. The shared error flag decides
 * whether onCompleted navigates, and the progressDialog field is shared by the callbacks, whenBug
 * and hideLoading.
 */
package th.co.ixnovik.swr.ui.report.summary.trip.filter;

import android.app.ProgressDialog;
import android.content.Context;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.api.ApiService;
import th.co.ixnovik.swr.model.reporttripevent.ReportTripEvent;
import th.co.ixnovik.swr.model.vehicle.Vehicle;
import th.co.ixnovik.swr.ui.main.MainActivity;
import th.co.ixnovik.swr.ui.monitor.map.MonitorMapFragment;
import th.co.ixnovik.swr.utils.DialogController;
import th.co.ixnovik.swr.utils.NetworkUtils;
import th.co.ixnovik.swr.utils.TaskController;
import th.co.ixnovik.swr.utils.TimeController;

/**
 * Presenter that turns one report request into table rows and screen navigation, reporting
 * failures through DialogController dialogs.
 */
public class ReportTripFilterPresenter {

    /**
     * Target of every navigation call in onCompleted, and the source of the vehicle filter and
     * record black-box id that the summary steps read.
     */
    private MainActivity activity;
    /**
     * Exactly one of these three UI references is set, by whichever constructor is used; the other
     * two stay null.
     */
    private ReportTripFilterFragment fragmentTrip;
    private MonitorMapFragment fragmentMonitorMap;
    private Context fragmentContext;

    private ApiService apiService;
    private DialogController dialogController;
    private TaskController taskController;
    /**
     * Sent as is by every load method; the presenter never changes it.
     */
    private ReportTripEvent.ReportTripEventRequest reportTripEventRequest;
    /**
     * Assigned only once a load passes the connectivity check, so it is null before that;
     * hideLoading checks for this.
     */
    private ProgressDialog progressDialog;
    /**
     * Set to true by whenBug and whenError and read by onCompleted to decide whether to navigate.
     */
    private boolean error;

    /**
     * Pairs with loadReportTripEvent, which reads fragmentTrip for context, strings and
     * connectivity. Each instance creates its own ApiService, DialogController and TaskController.
     */
    public ReportTripFilterPresenter(MainActivity activity, ReportTripFilterFragment fragmentTrip, ReportTripEvent.ReportTripEventRequest reportTripEventRequest){
        this.activity = activity;
        this.fragmentTrip = fragmentTrip;
        this.reportTripEventRequest = reportTripEventRequest;
        apiService = new ApiService();
        dialogController = new DialogController();
        taskController = new TaskController();
    }

    /**
     * Pairs with loadReportTripEventFromMointorMap, which reads only fragmentMonitorMap.
     */
    public ReportTripFilterPresenter(MainActivity activity, MonitorMapFragment fragmentMonitorMap, ReportTripEvent.ReportTripEventRequest reportTripEventRequest){
        this.activity = activity;
        this.fragmentMonitorMap = fragmentMonitorMap;
        this.reportTripEventRequest = reportTripEventRequest;
        apiService = new ApiService();
        dialogController = new DialogController();
        taskController = new TaskController();
    }

    /**
     * Pairs with loadReportTripEventFromContext, which reads only fragmentContext.
     */
    public ReportTripFilterPresenter(MainActivity activity, Context fragmentContext, ReportTripEvent.ReportTripEventRequest reportTripEventRequest){
        this.activity = activity;
        this.fragmentContext = fragmentContext;
        this.reportTripEventRequest = reportTripEventRequest;
        apiService = new ApiService();
        dialogController = new DialogController();
        taskController = new TaskController();
    }

    /**
     * Used from the filter screen; on success it opens only the detail screen, because the filter
     * screen is already the caller.
     */
    public void loadReportTripEvent() {
        try
        {
            // With no connection only a dialog is shown: no request is sent and progressDialog is
            // not assigned.
            if(!NetworkUtils.isConnected(fragmentTrip.getContext()))
            {
                dialogController.dialogNormal(fragmentTrip.getContext(), fragmentTrip.getString(R.string.error), fragmentTrip.getString(R.string.please_check_your_connection));
            } else {
                // Stored in the field so that onCompleted or whenBug can dismiss it later.
                progressDialog = dialogController.displayLoading(fragmentTrip.getContext(), fragmentTrip.getString(R.string.progress_loading));
                // The request is subscribed on a new thread for the network work and observed on
                // the main thread, so dialogs and navigation in the callbacks run on the UI
                // thread.
                apiService.getApi().getReportTripEvent(reportTripEventRequest)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<List<ReportTripEvent.ReportTripEventResult>>() {
                            @Override
                            public void onCompleted() {
                                // The dialog is hidden before navigating. On an error, onCompleted
                                // does not run after onError, which is why whenBug hides the
                                // dialog itself.
                                hideLoading();
                                // The flag is set when onNext took the "error" branch or when
                                // checkReportTrip found no rows. For example, a reply with
                                // response "error" shows its message, and this block then only
                                // hides the dialog.
                                if (!error) {
                                    activity.toReportTripDetailFragment();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                whenBug(fragmentTrip.getContext(), e);
                            }

                            @Override
                            public void onNext(List<ReportTripEvent.ReportTripEventResult> reportTripEventResults) {
                                // Only the first list element is read. Its response string picks
                                // the branch, and any value other than "ok" or "error" falls
                                // through without touching the table or the flag.
                                String response = reportTripEventResults.get(0).getResponse();
                                String msg = reportTripEventResults.get(0).getMsg();
                                switch (response) {
                                    case "ok":
                                        // Runs inside onNext on the main thread, before
                                        // onCompleted, so the table is filled before navigation.
                                        checkReportTrip(fragmentTrip.getContext(), reportTripEventResults.get(0).getReportTripEventResultDataList());
                                        break;
                                    case "error":
                                        whenError(fragmentTrip.getContext(), response, msg);
                                        break;
                                }
                            }
                        });
            }
        }
        catch (Exception e)
        {
            // Only failures raised while checking the network or building and subscribing are
            // caught here; the callbacks run later, outside this block.
            e.printStackTrace();
        }
    }

    /**
     * Same flow as loadReportTripEvent, driven by the monitor map fragment; on success it also
     * switches the activity into the report module.
     */
    public void loadReportTripEventFromMointorMap() {
        try
        {
            if(!NetworkUtils.isConnected(fragmentMonitorMap.getContext()))
            {
                dialogController.dialogNormal(fragmentMonitorMap.getContext(), fragmentMonitorMap.getString(R.string.error), fragmentMonitorMap.getString(R.string.please_check_your_connection));
            } else {
                progressDialog = dialogController.displayLoading(fragmentMonitorMap.getContext(), fragmentMonitorMap.getString(R.string.progress_loading));
                apiService.getApi().getReportTripEvent(reportTripEventRequest)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<List<ReportTripEvent.ReportTripEventResult>>() {
                            @Override
                            public void onCompleted() {
                                hideLoading();
                                if(!error) {
                                    // Selects the report module by its string name, then opens the
                                    // filter screen and after it the detail screen, in that order.
                                    activity.FindModule(fragmentMonitorMap.getString(R.string.report));
                                    activity.toReportTripFilterFragment();
                                    activity.toReportTripDetailFragment();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                whenBug(fragmentMonitorMap.getContext(), e);
                            }

                            @Override
                            public void onNext(List<ReportTripEvent.ReportTripEventResult> reportTripEventResults) {
                                String response = reportTripEventResults.get(0).getResponse();
                                String msg = reportTripEventResults.get(0).getMsg();
                                switch (response)
                                {
                                    case "ok":
                                        checkReportTrip(fragmentMonitorMap.getContext(), reportTripEventResults.get(0).getReportTripEventResultDataList());
                                        break;
                                    case "error":
                                        whenError(fragmentMonitorMap.getContext(), response, msg);
                                        break;
                                }

                            }
                        });
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Same flow driven by a plain Context, which supplies the strings, dialogs and connectivity
     * check.
     */
    public void loadReportTripEventFromContext() {
        try
        {
            if(!NetworkUtils.isConnected(fragmentContext))
            {
                dialogController.dialogNormal(fragmentContext, fragmentContext.getString(R.string.error), fragmentContext.getString(R.string.please_check_your_connection));
            } else {
                progressDialog = dialogController.displayLoading(fragmentContext, fragmentContext.getString(R.string.progress_loading));
                apiService.getApi().getReportTripEvent(reportTripEventRequest)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<List<ReportTripEvent.ReportTripEventResult>>() {
                            @Override
                            public void onCompleted() {
                                hideLoading();
                                if(!error) {
                                    // Navigates the same way as the monitor map flow: report
                                    // module first, then filter, then detail.
                                    activity.FindModule(fragmentContext.getString(R.string.report));
                                    activity.toReportTripFilterFragment();
                                    activity.toReportTripDetailFragment();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                whenBug(fragmentContext, e);
                            }

                            @Override
                            public void onNext(List<ReportTripEvent.ReportTripEventResult> reportTripEventResults) {
                                String response = reportTripEventResults.get(0).getResponse();
                                String msg = reportTripEventResults.get(0).getMsg();
                                switch (response)
                                {
                                    case "ok":
                                        checkReportTrip(fragmentContext, reportTripEventResults.get(0).getReportTripEventResultDataList());
                                        break;
                                    case "error":
                                        whenError(fragmentContext, response, msg);
                                        break;
                                }

                            }
                        });
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * An empty list is treated as an error with the code "no_data_available": the flag is set, a
     * dialog is shown, onCompleted skips navigation and the table keeps its previous rows.
     */
    private void checkReportTrip(Context context, List<ReportTripEvent.ReportTripEventResult.ReportTripEventResultData> data) {
        try
        {
            if(data.isEmpty()) {
                whenError(context, "no_data_available", context.getString(R.string.no_data_available));
            } else {
                createItemToReportTripEventTable(context, data);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the table contents with one row per result, then appends summary rows; any
     * exception stops the rebuild at that point and is only printed.
     */
    private void createItemToReportTripEventTable(Context context, List<ReportTripEvent.ReportTripEventResult.ReportTripEventResultData> data) {
        try {
            // Every existing row is passed to the delete call. New rows are written only when that
            // call returns true; otherwise the table is left as it was.
            if(taskController.deleteAllItemOnReportTripEventTable(taskController.getAllItemFromReportTripEventTable()))
            {
                for (ReportTripEvent.ReportTripEventResult.ReportTripEventResultData reportTripEventResultData : data) {
                    // The row's key is parsed once as a date-time in the "default" format. The
                    // resulting epoch then feeds the Thai and English display strings and the
                    // stored epoch.
                    long unixEpochDefaultFormat = TimeController.dateTimeToUnixEpochByLanguageId("default", reportTripEventResultData.getKey());
                    ReportTripEvent.ReportTripEventTable reportTripEventTable = new ReportTripEvent.ReportTripEventTable();
                    // The event id is the black-box id followed by the epoch of the key, for
                    // example "B7" and 1500000000 give "B71500000000".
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
                    // The raw key string is kept as the default-format date next to the two
                    // translated forms.
                    reportTripEventTable.setDateTimeFormatDefault(reportTripEventResultData.getKey());
                    reportTripEventTable.setDateTimeFormatThai(TimeController.unixEpochToDateTimeByLanguageId("th", unixEpochDefaultFormat));
                    reportTripEventTable.setDateTimeFormatEnglish(TimeController.unixEpochToDateTimeByLanguageId("en", unixEpochDefaultFormat));
                    reportTripEventTable.setDateTimeUnixEpoch(unixEpochDefaultFormat);
                    // Detail rows get priority 1 and summary rows get 0, which lets a reader tell
                    // them apart.
                    reportTripEventTable.setPriority(1);
                    taskController.createOrUpdateItemToReportTripEventTable(reportTripEventTable);
                }
                // Both summary steps read the table back, so they must run after the loop has
                // written every detail row; the all-vehicles row is written first.
                createSumOfMultipleBlackBoxIdItemToReportTripEventTable(context);
                createSumOfBlackBoxIdItemToReportTripEventTable();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Parses the key again in the same way as createItemToReportTripEventTable, so the id matches
     * that row's stored epoch.
     */
    private String createEventIdForReportTripEventTable(ReportTripEvent.ReportTripEventResult.ReportTripEventResultData eventResultData) {
        return String.format("%s%s", eventResultData.getBlackbox_id(), TimeController.dateTimeToUnixEpochByLanguageId("default", eventResultData.getKey()));
    }

    /**
     * Adds every row currently in the table into one all-vehicles row. The fuel value is stored as
     * a string and parsed per row, so a non-numeric value throws and no summary rows are written.
     * Example: two rows with distance 12.5 and 7.5 and fuel "3.2" and "1.8" give a distance of
     * 20.0 and a fuel of "5.0".
     */
    private void createSumOfMultipleBlackBoxIdItemToReportTripEventTable(Context context) {
        double sumOfDistance = 0;
        long sumOfOverSpeed = 0;
        long sumOfIdle = 0;
        long sumOfStop = 0;
        long sumOfHa = 0;
        long sumOfHd = 0;
        long sumOfIgnition = 0;
        long sumOfReset = 0;
        long sumOfGpsLost = 0;
        long sumOfPto1 = 0;
        double sumOfFuel = 0;
        double sumOfFuelCollect = 0;
        List<ReportTripEvent.ReportTripEventTable> reportTripEventTableList = taskController.getAllItemFromReportTripEventTable();
        for (ReportTripEvent.ReportTripEventTable reportTripEventTable : reportTripEventTableList) {
            sumOfDistance += reportTripEventTable.getDistance();
            sumOfOverSpeed += reportTripEventTable.getOverspeed();
            sumOfIdle += reportTripEventTable.getIdle();
            sumOfStop += reportTripEventTable.getStop();
            sumOfHa += reportTripEventTable.getHa();
            sumOfHd += reportTripEventTable.getHd();
            sumOfIgnition += reportTripEventTable.getIgnition();
            sumOfReset += reportTripEventTable.getReset();
            sumOfGpsLost += reportTripEventTable.getGpsLost();
            sumOfPto1 += reportTripEventTable.getPto1();
            sumOfFuel += Double.parseDouble(reportTripEventTable.getFuel());
            sumOfFuelCollect += reportTripEventTable.getFuelCollect();
        }

        ReportTripEvent.ReportTripEventTable reportTripEventTableSum = new ReportTripEvent.ReportTripEventTable();
        // The fixed id "all" gives the table a single all-vehicles row, written last with priority
        // 0.
        reportTripEventTableSum.setEventId("all");
        reportTripEventTableSum.setVehicleName(context.getString(R.string.all_vehicle));
        // Uses the concatenated black-box ids of the selected vehicles rather than a single device
        // id.
        reportTripEventTableSum.setBlackBoxId(getBlackBoxIdForSumOfMultipleBlackBoxIdItem());
        reportTripEventTableSum.setDistance(sumOfDistance);
        reportTripEventTableSum.setOverspeed(sumOfOverSpeed);
        reportTripEventTableSum.setIdle(sumOfIdle);
        reportTripEventTableSum.setStop(sumOfStop);
        reportTripEventTableSum.setHa(sumOfHa);
        reportTripEventTableSum.setHd(sumOfHd);
        reportTripEventTableSum.setFuel(String.valueOf(sumOfFuel));
        reportTripEventTableSum.setIgnition(sumOfIgnition);
        reportTripEventTableSum.setReset(sumOfReset);
        reportTripEventTableSum.setPto1(sumOfPto1);
        reportTripEventTableSum.setGpsLost(sumOfGpsLost);
        reportTripEventTableSum.setFuelCollect(sumOfFuelCollect);
        reportTripEventTableSum.setPriority(0);
        taskController.createOrUpdateItemToReportTripEventTable(reportTripEventTableSum);
    }

    /**
     * Joins the black-box ids with no separator, so "A1" and "B2" become "A1B2". Only the list
     * sizes are compared to decide that every vehicle is selected.
     */
    private String getBlackBoxIdForSumOfMultipleBlackBoxIdItem() {
        StringBuilder blackBoxId = new StringBuilder();
        // All vehicles selected: take them from the vehicle table, otherwise from the filter
        List<Vehicle.VehicleTable> vehicleTableList = activity.getVehicleFromFilterList().size() == taskController.getAllItemFromVehicleTable().size() ? taskController.getAllItemFromVehicleTable() : activity.getVehicleFromFilterList();
        for (Vehicle.VehicleTable vehicleTable : vehicleTableList) {
            blackBoxId.append(vehicleTable.getBlackBoxId());
        }
        return blackBoxId.toString();
    }

    /**
     * Adds one summary row per distinct black-box id, but only when the table holds more than one
     * id. With a single id no per-box rows are added, since the all-vehicles row already covers
     * it.
     */
    private void createSumOfBlackBoxIdItemToReportTripEventTable() {
        List<String> blackBoxIdList = taskController.getBlackBoxIdFromReportTripEventTable();
        if(blackBoxIdList.size() > 1)
        {
            //Sum of Data
            for (String blackBoxId : blackBoxIdList) {
                // Skips the id equal to the filter's record black-box id, so no per-box summary is
                // made for it.
                if(!blackBoxId.equals(activity.getReportTripEventFilter().getBlackBoxIdForRecord())) {
                    List<ReportTripEvent.ReportTripEventTable> reportTripEventTableList = taskController.getAllItemFromReportTripEventTableByBlackBoxId(blackBoxId);
                    double sumOfDistance = 0;
                    long sumOfOverSpeed = 0;
                    long sumOfIdle = 0;
                    long sumOfStop = 0;
                    long sumOfHa = 0;
                    long sumOfHd = 0;
                    long sumOfIgnition = 0;
                    long sumOfReset = 0;
                    long sumOfGpsLost = 0;
                    long sumOfPto1 = 0;
                    double sumOfFuel = 0;
                    double sumOfFuelCollect = 0;
                    for (ReportTripEvent.ReportTripEventTable reportTripEventTable : reportTripEventTableList) {
                        sumOfDistance += reportTripEventTable.getDistance();
                        sumOfOverSpeed += reportTripEventTable.getOverspeed();
                        sumOfIdle += reportTripEventTable.getIdle();
                        sumOfStop += reportTripEventTable.getStop();
                        sumOfHa += reportTripEventTable.getHa();
                        sumOfHd += reportTripEventTable.getHd();
                        sumOfIgnition += reportTripEventTable.getIgnition();
                        sumOfReset += reportTripEventTable.getReset();
                        sumOfGpsLost += reportTripEventTable.getGpsLost();
                        sumOfPto1 += reportTripEventTable.getPto1();
                        // Fuel is parsed from its string form, as in the all-vehicles sum; a bad
                        // value throws out of this loop and the remaining ids get no summary.
                        sumOfFuel += Double.parseDouble(reportTripEventTable.getFuel());
                        sumOfFuelCollect += reportTripEventTable.getFuelCollect();
                    }

                    ReportTripEvent.ReportTripEventTable reportTripEventTableSum = new ReportTripEvent.ReportTripEventTable();
                    // The id is the box id followed by the epochs of the first and last rows in
                    // the returned order, for example "B7", 100 and 200 give "B7100200".
                    String eventId = String.format("%s%s%s", blackBoxId, reportTripEventTableList.get(0).getDateTimeUnixEpoch()
                            , reportTripEventTableList.get(reportTripEventTableList.size()-1).getDateTimeUnixEpoch());
                    reportTripEventTableSum.setEventId(eventId);
                    // The name and black-box id are copied from the first row of the group; the
                    // other detail fields stay unset on summary rows.
                    reportTripEventTableSum.setVehicleName(reportTripEventTableList.get(0).getVehicleName());
                    reportTripEventTableSum.setBlackBoxId(reportTripEventTableList.get(0).getBlackBoxId());
                    reportTripEventTableSum.setDistance(sumOfDistance);
                    reportTripEventTableSum.setOverspeed(sumOfOverSpeed);
                    reportTripEventTableSum.setIdle(sumOfIdle);
                    reportTripEventTableSum.setStop(sumOfStop);
                    reportTripEventTableSum.setHa(sumOfHa);
                    reportTripEventTableSum.setHd(sumOfHd);
                    reportTripEventTableSum.setFuel(String.valueOf(sumOfFuel));
                    reportTripEventTableSum.setIgnition(sumOfIgnition);
                    reportTripEventTableSum.setReset(sumOfReset);
                    reportTripEventTableSum.setPto1(sumOfPto1);
                    reportTripEventTableSum.setGpsLost(sumOfGpsLost);
                    reportTripEventTableSum.setFuelCollect(sumOfFuelCollect);
                    reportTripEventTableSum.setPriority(0);
                    taskController.createOrUpdateItemToReportTripEventTable(reportTripEventTableSum);
                }
            }
        }
    }

    /**
     * Handles a failed request: it sets the flag, dismisses the dialog here because onCompleted
     * will not follow, and lets DialogController choose the message for the Throwable.
     */
    private void whenBug(Context context, Throwable e) {
        error = true;
        hideLoading();
        dialogController.checkOnError(context, e);
    }

    /**
     * Handles an error reply without hiding the dialog, because it is called from onNext or
     * checkReportTrip and onCompleted hides the dialog afterwards.
     */
    private void whenError(Context context, String response, String msg) {
        error = true;
        dialogController.displayErrorDialog(context, response, msg);
    }

    /**
     * The null check covers the case where no dialog was ever shown for this presenter.
     */
    private void hideLoading() {
        if(progressDialog != null)
        {
            progressDialog.dismiss();
        }
    }
}
