/*
 * Fetches fuel graph event records for one request, stores them in a local event table, then moves
 * the main activity on to the fuel graph type screen. Four constructors bind the presenter to a
 * filter fragment, a monitor map fragment, a history map fragment or a plain Context, and each of
 * the four load methods reads only the host that its matching constructor set. Each load method
 * checks connectivity, shows a loading dialog, runs the API call on a new thread and handles the
 * reply on the main thread. An "ok" first result goes through checkReportFuelGraph into
 * createItemToReportFuelGraphEventTable. Failures go through whenBug or whenError, which set the
 * shared error flag that stops navigation in onCompleted.
 */
package th.co.ixnovik.swr.ui.report.graph.fuelgraph.filter;

import android.app.ProgressDialog;
import android.content.Context;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.api.ApiService;
import th.co.ixnovik.swr.model.reportfuelgraphevent.ReportFuelGraphEvent;
import th.co.ixnovik.swr.ui.history.map.HistoryMapFragment;
import th.co.ixnovik.swr.ui.main.MainActivity;
import th.co.ixnovik.swr.ui.monitor.map.MonitorMapFragment;
import th.co.ixnovik.swr.utils.DialogController;
import th.co.ixnovik.swr.utils.NetworkUtils;
import th.co.ixnovik.swr.utils.TaskController;
import th.co.ixnovik.swr.utils.TimeController;

/**
 * Each instance holds one request and one host, so a new presenter is built for each host kind;
 * the callbacks reach back into this instance's fields.
 */
public class ReportFuelGraphFilterPresenter {

    /**
     * Every navigation call made from onCompleted goes through this activity; all four
     * constructors set it.
     */
    private MainActivity activity;

    /**
     * Host for loadReportFuelGraphEvent, supplying its context and strings; only the first
     * constructor sets it, so it stays null for the other three.
     */
    private ReportFuelGraphFilterFragment fragment;

    /**
     * Host for loadReportFuelGraphEventFromMointorMap; only the second constructor sets it.
     */
    private MonitorMapFragment monitorMapFragment;

    /**
     * Host for loadReportFuelGraphEventFromHistoryMap; only the third constructor sets it.
     */
    private HistoryMapFragment fragmentHistoryMap;

    /**
     * Used directly as the Context by loadReportFuelGraphEventFromContext; only the fourth
     * constructor sets it.
     */
    private Context fragmentContext;

    /**
     * Sent as it is by every load method; nothing in this class changes it, so calling a load
     * method again sends the same filter again.
     */
    private ReportFuelGraphEvent.ReportFuelGraphEventRequest reportFuelGraphEventRequest;

    /**
     * Written by whenBug and whenError during a request and read in onCompleted to decide whether
     * to navigate. Nothing in this class sets it back to false, so once it is true, later
     * completions on the same instance do not navigate.
     */
    private boolean error;

    /**
     * Assigned only in the connected branch of a load method and dismissed by hideLoading; a
     * second load replaces the reference to the previous dialog.
     */
    private ProgressDialog progressDialog;

    private DialogController dialogController;

    /**
     * getApi supplies the observable endpoint that all four load methods subscribe to.
     */
    private ApiService apiService;

    /**
     * Reads, clears and writes the local report fuel graph event table that
     * createItemToReportFuelGraphEventTable refills.
     */
    private TaskController taskController;

    /**
     * Pairs with loadReportFuelGraphEvent; the map fields and fragmentContext stay null.
     */
    public ReportFuelGraphFilterPresenter(MainActivity activity, ReportFuelGraphFilterFragment fragment, ReportFuelGraphEvent.ReportFuelGraphEventRequest reportFuelGraphEventRequest) {
        this.activity = activity;
        this.fragment = fragment;
        this.reportFuelGraphEventRequest = reportFuelGraphEventRequest;
        apiService = new ApiService();
        dialogController = new DialogController();
        taskController = new TaskController();
    }

    /**
     * Pairs with loadReportFuelGraphEventFromMointorMap; fragment, fragmentHistoryMap and
     * fragmentContext stay null.
     */
    public ReportFuelGraphFilterPresenter(MainActivity activity, MonitorMapFragment monitorMapFragment, ReportFuelGraphEvent.ReportFuelGraphEventRequest reportFuelGraphEventRequest) {
        this.activity = activity;
        this.monitorMapFragment = monitorMapFragment;
        this.reportFuelGraphEventRequest = reportFuelGraphEventRequest;
        apiService = new ApiService();
        dialogController = new DialogController();
        taskController = new TaskController();
    }

    /**
     * Pairs with loadReportFuelGraphEventFromHistoryMap; the other host fields stay null.
     */
    public ReportFuelGraphFilterPresenter(MainActivity activity, HistoryMapFragment fragmentHistoryMap, ReportFuelGraphEvent.ReportFuelGraphEventRequest reportFuelGraphEventRequest) {
        this.activity = activity;
        this.fragmentHistoryMap = fragmentHistoryMap;
        this.reportFuelGraphEventRequest = reportFuelGraphEventRequest;
        apiService = new ApiService();
        dialogController = new DialogController();
        taskController = new TaskController();
    }

    /**
     * Pairs with loadReportFuelGraphEventFromContext; the three fragment fields stay null.
     */
    public ReportFuelGraphFilterPresenter(MainActivity activity, Context fragmentContext, ReportFuelGraphEvent.ReportFuelGraphEventRequest reportFuelGraphEventRequest) {
        this.activity = activity;
        this.fragmentContext = fragmentContext;
        this.reportFuelGraphEventRequest = reportFuelGraphEventRequest;
        apiService = new ApiService();
        dialogController = new DialogController();
        taskController = new TaskController();
    }

    /**
     * Filter-fragment variant: it reads its context and strings from fragment, and after a clean
     * completion it goes straight to the type fragment. Callbacks run in the order onNext then
     * onCompleted, or onError alone.
     */
    public void loadReportFuelGraphEvent() {
        try {
            // When offline, only a dialog is shown and no request or loading dialog is started, so
            // hideLoading has nothing to dismiss.
            if (!NetworkUtils.isConnected(fragment.getContext())) {
                DialogController.dialogNormal(fragment.getContext(), fragment.getString(R.string.error), fragment.getString(R.string.please_check_your_connection));
            } else {
                // The reference is kept so that hideLoading can dismiss this dialog from whichever
                // callback ends the request.
                progressDialog = DialogController.displayLoading(fragment.getContext(), fragment.getString(R.string.progress_loading));
                // The request runs on a fresh thread, and observeOn moves every callback to the
                // main thread. Dialogs and activity navigation need the main thread, and the error
                // flag is only touched there.
                apiService.getApi().getReportFuelGraphEvent(reportFuelGraphEventRequest).subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<List<ReportFuelGraphEvent.ReportFuelGraphEventResult>>() {
                            @Override
                            public void onCompleted() {
                                // Runs only after onNext has returned, so by now error shows any
                                // failure that onNext reported. onError ends the stream without
                                // calling this, which is why whenBug hides the dialog itself.
                                hideLoading();
                                if (!error) {
                                    // This host is already the filter screen, so unlike the other
                                    // variants it needs no module lookup or filter fragment step.
                                    activity.toReportFuelGraphTypeFragment();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Transport or parsing failures arrive here instead of
                                // onCompleted; whenBug sets error and hides the loading dialog.
                                whenBug(fragment.getContext(), e);
                            }

                            @Override
                            public void onNext(List<ReportFuelGraphEvent.ReportFuelGraphEventResult> reportFuelGraphEventResults) {
                                // Only the first element of the result list is read; any further
                                // elements are ignored.
                                String response = reportFuelGraphEventResults.get(0).getResponse();
                                String msg = reportFuelGraphEventResults.get(0).getMsg();
                                // Only "ok" and "error" are handled. Any other response value
                                // matches no case, leaves error false, and onCompleted still
                                // navigates.
                                switch (response) {
                                    case "ok":
                                        // The data list is checked for emptiness and written to
                                        // the local table before onCompleted navigates.
                                        checkReportFuelGraph(fragment.getContext(), reportFuelGraphEventResults.get(0).getReportFuelGraphEventResultDataList());
                                        break;
                                    case "error":
                                        // Sets error, so onCompleted dismisses the loading dialog
                                        // but skips navigation; the server's message is shown.
                                        whenError(fragment.getContext(), response, msg);
                                        break;
                                }
                            }
                        });
            }
        } catch (Exception e) {
            // Catches only exceptions thrown while checking connectivity or setting up the
            // subscription; failures during the request arrive through onError.
            e.printStackTrace();
        }
    }

    /**
     * Monitor map variant with the same request and reply handling as loadReportFuelGraphEvent.
     * The differences are its host, monitorMapFragment, and a longer navigation sequence on
     * success.
     */
    public void loadReportFuelGraphEventFromMointorMap() {
        try {
            if (!NetworkUtils.isConnected(monitorMapFragment.getContext())) {
                DialogController.dialogNormal(monitorMapFragment.getContext(), monitorMapFragment.getString(R.string.error), monitorMapFragment.getString(R.string.please_check_your_connection));
            } else {
                progressDialog = DialogController.displayLoading(monitorMapFragment.getContext(), monitorMapFragment.getString(R.string.progress_loading));
                apiService.getApi().getReportFuelGraphEvent(reportFuelGraphEventRequest).subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<List<ReportFuelGraphEvent.ReportFuelGraphEventResult>>() {
                            @Override
                            public void onCompleted() {
                                hideLoading();
                                if (!error) {
                                    // The map host is outside the report section, so the report
                                    // module is selected first, then the filter fragment is
                                    // pushed, then the type fragment, in that order.
                                    activity.FindModule(monitorMapFragment.getString(R.string.report));
                                    activity.toReportFuelGraphFilterFragment();
                                    activity.toReportFuelGraphTypeFragment();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                whenBug(monitorMapFragment.getContext(), e);
                            }

                            @Override
                            public void onNext(List<ReportFuelGraphEvent.ReportFuelGraphEventResult> reportFuelGraphEventResults) {
                                String response = reportFuelGraphEventResults.get(0).getResponse();
                                String msg = reportFuelGraphEventResults.get(0).getMsg();
                                switch (response) {
                                    case "ok":
                                        checkReportFuelGraph(monitorMapFragment.getContext(), reportFuelGraphEventResults.get(0).getReportFuelGraphEventResultDataList());
                                        break;
                                    case "error":
                                        whenError(monitorMapFragment.getContext(), response, msg);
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
     * History map variant: the same flow as the monitor map one, with fragmentHistoryMap as host
     * for context, strings and dialogs.
     */
    public void loadReportFuelGraphEventFromHistoryMap() {
        try {
            if (!NetworkUtils.isConnected(fragmentHistoryMap.getContext())) {
                DialogController.dialogNormal(fragmentHistoryMap.getContext(), fragmentHistoryMap.getString(R.string.error), fragmentHistoryMap.getString(R.string.please_check_your_connection));
            } else {
                progressDialog = DialogController.displayLoading(fragmentHistoryMap.getContext(), fragmentHistoryMap.getString(R.string.progress_loading));
                apiService.getApi().getReportFuelGraphEvent(reportFuelGraphEventRequest).subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<List<ReportFuelGraphEvent.ReportFuelGraphEventResult>>() {
                            @Override
                            public void onCompleted() {
                                hideLoading();
                                if (!error) {
                                    // Same three-step navigation as the monitor map variant:
                                    // report module, then filter fragment, then type fragment.
                                    activity.FindModule(fragmentHistoryMap.getString(R.string.report));
                                    activity.toReportFuelGraphFilterFragment();
                                    activity.toReportFuelGraphTypeFragment();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                whenBug(fragmentHistoryMap.getContext(), e);
                            }

                            @Override
                            public void onNext(List<ReportFuelGraphEvent.ReportFuelGraphEventResult> reportFuelGraphEventResults) {
                                String response = reportFuelGraphEventResults.get(0).getResponse();
                                String msg = reportFuelGraphEventResults.get(0).getMsg();
                                switch (response) {
                                    case "ok":
                                        checkReportFuelGraph(fragmentHistoryMap.getContext(), reportFuelGraphEventResults.get(0).getReportFuelGraphEventResultDataList());
                                        break;
                                    case "error":
                                        whenError(fragmentHistoryMap.getContext(), response, msg);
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
     * Context variant: fragmentContext is used directly for connectivity, strings and dialogs,
     * with no fragment involved.
     */
    public void loadReportFuelGraphEventFromContext() {
        try {
            if (!NetworkUtils.isConnected(fragmentContext)) {
                DialogController.dialogNormal(fragmentContext, fragmentContext.getString(R.string.error), fragmentContext.getString(R.string.please_check_your_connection));
            } else {
                progressDialog = DialogController.displayLoading(fragmentContext, fragmentContext.getString(R.string.progress_loading));
                apiService.getApi().getReportFuelGraphEvent(reportFuelGraphEventRequest).subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<List<ReportFuelGraphEvent.ReportFuelGraphEventResult>>() {
                            @Override
                            public void onCompleted() {
                                hideLoading();
                                if (!error) {
                                    // Same report module, filter, then type sequence as the map
                                    // variants, with the report label read from the plain Context.
                                    activity.FindModule(fragmentContext.getString(R.string.report));
                                    activity.toReportFuelGraphFilterFragment();
                                    activity.toReportFuelGraphTypeFragment();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                whenBug(fragmentContext, e);
                            }

                            @Override
                            public void onNext(List<ReportFuelGraphEvent.ReportFuelGraphEventResult> reportFuelGraphEventResults) {
                                String response = reportFuelGraphEventResults.get(0).getResponse();
                                String msg = reportFuelGraphEventResults.get(0).getMsg();
                                switch (response) {
                                    case "ok":
                                        checkReportFuelGraph(fragmentContext, reportFuelGraphEventResults.get(0).getReportFuelGraphEventResultDataList());
                                        break;
                                    case "error":
                                        whenError(fragmentContext, response, msg);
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
     * Routes an "ok" payload: an empty list is reported as a no-data error, and anything else is
     * stored. The context is used only to build the no-data message.
     */
    private void checkReportFuelGraph(Context context, List<ReportFuelGraphEvent.ReportFuelGraphEventResult.ReportFuelGraphEventResultData> reportFuelGraphEventResultDataList) {
        try {
            if (reportFuelGraphEventResultDataList.isEmpty()) {
                // The fixed code "no_data_available" and a localized message go to whenError,
                // which sets error; onCompleted then shows no graph screen for an empty result.
                whenError(context, "no_data_available", context.getString(R.string.no_data_available));
            } else {
                // Errors raised while storing are caught inside the callee, so this call never
                // sets error.
                createItemToReportFuelGraphEventTable(reportFuelGraphEventResultDataList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the table contents with the new rows. Each row also copies status, position, oil
     * percent and heading from the previous row into the "Last" fields.
     */
    private void createItemToReportFuelGraphEventTable(List<ReportFuelGraphEvent.ReportFuelGraphEventResult.ReportFuelGraphEventResultData> reportFuelGraphEventResultDataList) {
        try {
            // Check And Delete Report Fuel Graph Event Table
            List<ReportFuelGraphEvent.ReportFuelGraphEventTable> reportFuelGraphEventTableList = taskController.getAllItemFromReportFuelGraphEventTable();
            // Storing is skipped entirely if the delete reports false, leaving the old rows in
            // place and no new ones.
            if (taskController.deleteAllItemOnReportFuelGraphEventTable(reportFuelGraphEventTableList)) {

                // Create Or Update Report Fuel Graph Event
                int rowLast = 0;
                // Rows are written in list order; the "Last" fields depend on that order, so
                // sorting or filtering must happen before this loop.
                for (int row = 0; row < reportFuelGraphEventResultDataList.size(); row++) {
                    // The raw time string is parsed once with the "default" language id into epoch
                    // form, and that value feeds both localized strings and the stored epoch.
                    long dateTimeToUnixEpoch = TimeController.dateTimeToUnixEpochByLanguageId("default", reportFuelGraphEventResultDataList.get(row).getTime());
                    long dateTimeNowToUnixEpoch = TimeController.dateTimeToUnixEpochByLanguageId("default", reportFuelGraphEventResultDataList.get(row).getTimenow());
                    ReportFuelGraphEvent.ReportFuelGraphEventTable reportFuelGraphEventTable = new ReportFuelGraphEvent.ReportFuelGraphEventTable();

                    // The id combines black box id, event time and status, so the create-or-update
                    // call below treats rows that share all three as the same entry.
                    reportFuelGraphEventTable.setEventId(createEventIdForReportFuelGraphEventTable(reportFuelGraphEventResultDataList.get(row)));
                    reportFuelGraphEventTable.setStatusId(String.valueOf(reportFuelGraphEventResultDataList.get(row).getStatus()));
                    // rowLast is updated at the end of every pass, so for row n > 0 it equals n -
                    // 1; row 0 uses its own value. Statuses 4, 7, 9 give last statuses 4, 4, 7.
                    reportFuelGraphEventTable.setLastStatusId(String.valueOf(row == 0 ? reportFuelGraphEventResultDataList.get(row).getStatus() : reportFuelGraphEventResultDataList.get(rowLast).getStatus()));
                    reportFuelGraphEventTable.setStatusNameThai(reportFuelGraphEventResultDataList.get(row).getStatus_name());
                    reportFuelGraphEventTable.setStatusNameEnglish(reportFuelGraphEventResultDataList.get(row).getStatus_name_en());
                    reportFuelGraphEventTable.setStationName(reportFuelGraphEventResultDataList.get(row).getStation_name());
                    // The server's original time text is stored unchanged next to the Thai and
                    // English renderings derived from the epoch.
                    reportFuelGraphEventTable.setDateTimeFormatDefault(reportFuelGraphEventResultDataList.get(row).getTime());
                    // The Thai and English strings are both rendered from the same epoch value, so
                    // the two always describe the same instant.
                    reportFuelGraphEventTable.setDateTimeFormatThai(TimeController.unixEpochToDateTimeByLanguageId("th", dateTimeToUnixEpoch));
                    reportFuelGraphEventTable.setDateTimeFormatEnglish(TimeController.unixEpochToDateTimeByLanguageId("en", dateTimeToUnixEpoch));
                    reportFuelGraphEventTable.setDateTimeUnixEpoch(dateTimeToUnixEpoch);
                    reportFuelGraphEventTable.setBlackBoxId(reportFuelGraphEventResultDataList.get(row).getBlackbox_id());
                    reportFuelGraphEventTable.setSimNumber(reportFuelGraphEventResultDataList.get(row).getSim_number());
                    reportFuelGraphEventTable.setLatitude(reportFuelGraphEventResultDataList.get(row).getLat());
                    reportFuelGraphEventTable.setLongitude(reportFuelGraphEventResultDataList.get(row).getLon());
                    // Like the last status, the first row's previous position is its own, so a
                    // line from previous to current position has zero length for row 0.
                    reportFuelGraphEventTable.setLastLatitude((row == 0 ? reportFuelGraphEventResultDataList.get(row).getLat() : reportFuelGraphEventResultDataList.get(rowLast).getLat()));
                    reportFuelGraphEventTable.setLastLongitude((row == 0 ? reportFuelGraphEventResultDataList.get(row).getLon() : reportFuelGraphEventResultDataList.get(rowLast).getLon()));
                    reportFuelGraphEventTable.setSpeed(reportFuelGraphEventResultDataList.get(row).getSpeed());
                    reportFuelGraphEventTable.setDistance(reportFuelGraphEventResultDataList.get(row).getDistance());
                    // The timenow field gets the same treatment as time: raw text, Thai and
                    // English renderings, and epoch, all from one parse.
                    reportFuelGraphEventTable.setDateTimeNowFormatDefault(reportFuelGraphEventResultDataList.get(row).getTimenow());
                    reportFuelGraphEventTable.setDateTimeNowFormatThai(TimeController.unixEpochToDateTimeByLanguageId("th", dateTimeNowToUnixEpoch));
                    reportFuelGraphEventTable.setDateTimeNowFormatEnglish(TimeController.unixEpochToDateTimeByLanguageId("en", dateTimeNowToUnixEpoch));
                    reportFuelGraphEventTable.setDateTimeNowUnixEpoch(dateTimeNowToUnixEpoch);
                    reportFuelGraphEventTable.setOilPercent(reportFuelGraphEventResultDataList.get(row).getPercent());
                    // Previous oil percent follows the same rule; with percents 50, 48, 45 the
                    // stored last values are 50, 50, 48.
                    reportFuelGraphEventTable.setLastOilPercent((row == 0 ? reportFuelGraphEventResultDataList.get(row).getPercent() : reportFuelGraphEventResultDataList.get(rowLast).getPercent()));
                    reportFuelGraphEventTable.setOilStation(reportFuelGraphEventResultDataList.get(row).getOli_station());
                    reportFuelGraphEventTable.setOilConfig1(reportFuelGraphEventResultDataList.get(row).getOil_config1());
                    reportFuelGraphEventTable.setAnalog1Config(reportFuelGraphEventResultDataList.get(row).getAnalog1config());
                    reportFuelGraphEventTable.setAnalog2Config(reportFuelGraphEventResultDataList.get(row).getAnalog2config());
                    reportFuelGraphEventTable.setAnalog1(reportFuelGraphEventResultDataList.get(row).getAnalog1());
                    reportFuelGraphEventTable.setAnalog2(reportFuelGraphEventResultDataList.get(row).getAnalog2());
                    reportFuelGraphEventTable.setIo(reportFuelGraphEventResultDataList.get(row).getIo());
                    reportFuelGraphEventTable.setRotation(reportFuelGraphEventResultDataList.get(row).getHeadding());
                    // Heading is stored as rotation, and its previous value follows the same
                    // row-0-uses-itself rule as the other "Last" fields.
                    reportFuelGraphEventTable.setLastRotation((row == 0 ? reportFuelGraphEventResultDataList.get(row).getHeadding() : reportFuelGraphEventResultDataList.get(rowLast).getHeadding()));
                    reportFuelGraphEventTable.setSubDistrictNameThai(reportFuelGraphEventResultDataList.get(row).getThai_tambol());
                    reportFuelGraphEventTable.setSubDistrictNameEnglish(reportFuelGraphEventResultDataList.get(row).getEng_tambol());
                    reportFuelGraphEventTable.setDistrictNameThai(reportFuelGraphEventResultDataList.get(row).getThai_amphur());
                    reportFuelGraphEventTable.setDistrictNameEnglish(reportFuelGraphEventResultDataList.get(row).getEng_amphur());
                    reportFuelGraphEventTable.setProvinceNameThai(reportFuelGraphEventResultDataList.get(row).getThai_province());
                    reportFuelGraphEventTable.setProvinceNameEnglish(reportFuelGraphEventResultDataList.get(row).getEng_province());
                    reportFuelGraphEventTable.setCarVolt(reportFuelGraphEventResultDataList.get(row).getCar_volt());
                    reportFuelGraphEventTable.setBatteryVolt(reportFuelGraphEventResultDataList.get(row).getBattery_volt());
                    reportFuelGraphEventTable.setSimSerial(reportFuelGraphEventResultDataList.get(row).getSim_serial());
                    reportFuelGraphEventTable.setEcuFuelSystem(reportFuelGraphEventResultDataList.get(row).getFuel_system_ecu());
                    reportFuelGraphEventTable.setEcuEngineLoad(reportFuelGraphEventResultDataList.get(row).getEngine_load_ecu());
                    reportFuelGraphEventTable.setEcuCoolantTemp(reportFuelGraphEventResultDataList.get(row).getCoolent_temp_ecu());
                    reportFuelGraphEventTable.setEcuFuelPressure(reportFuelGraphEventResultDataList.get(row).getFuel_pressure_ecu());
                    reportFuelGraphEventTable.setEcuAirIntakeTemp(reportFuelGraphEventResultDataList.get(row).getAir_intake_temp_ecu());
                    reportFuelGraphEventTable.setEcuAirFlowRate(reportFuelGraphEventResultDataList.get(row).getAir_flow_rate_ecu());
                    reportFuelGraphEventTable.setEcuThrottlePosition(reportFuelGraphEventResultDataList.get(row).getThrottle_position_ecu());
                    reportFuelGraphEventTable.setEcuStatus(reportFuelGraphEventResultDataList.get(row).getStatus_ecu());
                    reportFuelGraphEventTable.setEcuDistanceMeter(reportFuelGraphEventResultDataList.get(row).getDistance_meter_ecu());
                    reportFuelGraphEventTable.setEcuSpeed(reportFuelGraphEventResultDataList.get(row).getSpeed_ecu());
                    reportFuelGraphEventTable.setEcuRpm(reportFuelGraphEventResultDataList.get(row).getRpm_ecu());
                    reportFuelGraphEventTable.setEcuHrpm(reportFuelGraphEventResultDataList.get(row).getHrpm_ecu());
                    reportFuelGraphEventTable.setEcuHahd(reportFuelGraphEventResultDataList.get(row).getHahd_ecu());
                    reportFuelGraphEventTable.setEcuChannelSuddenly(reportFuelGraphEventResultDataList.get(row).getChl_suddenly_ecu());
                    reportFuelGraphEventTable.setEcuFuelCollect(reportFuelGraphEventResultDataList.get(row).getFule_collect_ecu());
                    reportFuelGraphEventTable.setEcuFuelLiterMinute(reportFuelGraphEventResultDataList.get(row).getFuel_litper_minuite_ecu());
                    reportFuelGraphEventTable.setEcuFuelConsumption(reportFuelGraphEventResultDataList.get(row).getFuel_consumption_ecu());
                    reportFuelGraphEventTable.setEcuDistanceCount(reportFuelGraphEventResultDataList.get(row).getDistance_count_ecu());
                    reportFuelGraphEventTable.setVehicleName(reportFuelGraphEventResultDataList.get(row).getTruck_name());
                    reportFuelGraphEventTable.setCountDistance(reportFuelGraphEventResultDataList.get(row).getCount_distance());

                    // Create or Update Report Fuel Graph Event Table
                    taskController.createOrUpdateItemToReportFuelGraphEventTable(reportFuelGraphEventTable);
                    // Updated only after the write, so that during the next pass rowLast still
                    // points at the row just stored.
                    rowLast = row;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the table key by joining three values with no separator. For black box "A1", an epoch
     * of 1000 and status 2, the result is "A110002".
     */
    private String createEventIdForReportFuelGraphEventTable(ReportFuelGraphEvent.ReportFuelGraphEventResult.ReportFuelGraphEventResultData reportFuelGraphEventResultData) {
        // The time is parsed again here with the same "default" language id used in the loop, so
        // the epoch in the id matches the stored epoch.
        return String.format("%s%s%s", reportFuelGraphEventResultData.getBlackbox_id(), TimeController.dateTimeToUnixEpochByLanguageId("default", reportFuelGraphEventResultData.getTime()), reportFuelGraphEventResultData.getStatus());
    }

    /**
     * Handles onError: it must hide the loading dialog itself because onCompleted never follows an
     * error.
     */
    private void whenBug(Context context, Throwable e) {
        error = true;
        hideLoading();
        // DialogController decides, from the throwable, what the user sees.
        DialogController.checkOnError(context, e);
    }

    /**
     * Used for server "error" replies and for empty data; it does not hide the dialog because
     * onCompleted, which follows onNext, does that.
     */
    private void whenError(Context context, String code, String msg) {
        error = true;
        // The code is passed to the dialog along with the message, either the server's response
        // value or "no_data_available".
        DialogController.displayErrorDialog(context, code, msg);
    }

    /**
     * Called from onCompleted and from whenBug; dismiss is guarded because progressDialog is null
     * until a connected load has shown one.
     */
    private void hideLoading() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

}
