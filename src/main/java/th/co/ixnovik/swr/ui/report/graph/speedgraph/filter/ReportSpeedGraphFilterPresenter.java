/*
 * Fetches speed-graph event data for a report request, stores it in a local event table, and then
 * moves the main activity to the speed-graph type screen. Each of three constructors records a
 * different UI holder (a filter fragment, a history-map fragment or a bare context), and each
 * pairs with one load method. That load method reads only its own holder for the connectivity
 * check, loading dialog, strings and error dialogs. A load shows a progress dialog, calls the API
 * on a new thread and handles the results on the Android main thread. An "ok" reply with rows is
 * written to the table through TaskController, while an "error" reply, an empty row list or a
 * failed call sets the shared error flag and shows a dialog; on completion the dialog is hidden
 * and navigation happens only if that flag is still false.
 */
package th.co.ixnovik.swr.ui.report.graph.speedgraph.filter;

import android.app.ProgressDialog;
import android.content.Context;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.api.ApiService;
import th.co.ixnovik.swr.model.reportspeedgraphevent.ReportSpeedGraphEvent;
import th.co.ixnovik.swr.ui.history.map.HistoryMapFragment;
import th.co.ixnovik.swr.ui.main.MainActivity;
import th.co.ixnovik.swr.utils.DialogController;
import th.co.ixnovik.swr.utils.NetworkUtils;
import th.co.ixnovik.swr.utils.TaskController;
import th.co.ixnovik.swr.utils.TimeController;

/**
 * Holds one request and one UI holder per instance. The load method called must match the
 * constructor used, because the other holders stay null. A load method whose holder is null fails
 * on its first line, and that exception is caught and printed, so nothing is shown.
 */
public class ReportSpeedGraphFilterPresenter {

    /**
     * Target of every navigation call made after a successful load.
     */
    private MainActivity activity;
    private ReportSpeedGraphFilterFragment fragment;
    private HistoryMapFragment fragmentHistoryMap;
    private Context fragmentContext;
    /**
     * Set to true by whenBug and whenError and read in onCompleted to decide whether to navigate.
     * It is one field shared by every load run on this instance.
     */
    private boolean error;
    /**
     * Dialog from the latest load. hideLoading dismisses it and skips the call while it is still
     * null.
     */
    private ProgressDialog progressDialog;

    private ApiService apiService;
    private DialogController dialogController;
    private TaskController taskController;

    /**
     * Sent as is by all three load methods; nothing in this class changes it.
     */
    private ReportSpeedGraphEvent.ReportSpeedGraphEventRequest reportSpeedGraphEventRequest;

    /**
     * Used for the filter-fragment path; pair with loadReportSpeedGraphEvent, since
     * fragmentHistoryMap and fragmentContext stay null.
     */
    public ReportSpeedGraphFilterPresenter(MainActivity activity, ReportSpeedGraphFilterFragment fragment, ReportSpeedGraphEvent.ReportSpeedGraphEventRequest reportSpeedGraphEventRequest) {
        this.activity = activity;
        this.fragment = fragment;
        this.reportSpeedGraphEventRequest = reportSpeedGraphEventRequest;

        // Each presenter builds its own helpers: apiService sends the request and taskController
        // reads and writes the local event table.
        this.apiService = new ApiService();
        this.dialogController = new DialogController();
        this.taskController = new TaskController();
    }

    /**
     * Pairs with loadReportSpeedGraphEventFromHistoryMap; fragment and fragmentContext stay null.
     */
    public ReportSpeedGraphFilterPresenter(MainActivity activity, HistoryMapFragment fragmentHistoryMap, ReportSpeedGraphEvent.ReportSpeedGraphEventRequest reportSpeedGraphEventRequest) {
        this.activity = activity;
        this.fragmentHistoryMap = fragmentHistoryMap;
        this.reportSpeedGraphEventRequest = reportSpeedGraphEventRequest;

        this.apiService = new ApiService();
        this.dialogController = new DialogController();
        this.taskController = new TaskController();
    }

    /**
     * Pairs with loadReportSpeedGraphEventFromContext; only the given Context is used for the
     * connectivity check, strings and dialogs.
     */
    public ReportSpeedGraphFilterPresenter(MainActivity activity, Context fragmentContext, ReportSpeedGraphEvent.ReportSpeedGraphEventRequest reportSpeedGraphEventRequest) {
        this.activity = activity;
        this.fragmentContext = fragmentContext;
        this.reportSpeedGraphEventRequest = reportSpeedGraphEventRequest;

        this.apiService = new ApiService();
        this.dialogController = new DialogController();
        this.taskController = new TaskController();
    }

    /**
     * Runs the request for the filter fragment. Without a connection it only shows the
     * check-your-connection dialog and sends nothing, so no callback runs and no navigation
     * happens.
     */
    public void loadReportSpeedGraphEvent() {
        try {
            if (!NetworkUtils.isConnected(fragment.getContext())) {
                DialogController.dialogNormal(fragment.getContext(), fragment.getString(R.string.error), fragment.getString(R.string.please_check_your_connection));
            } else {
                // Kept in a field so that both onCompleted and whenBug can dismiss it later.
                progressDialog = DialogController.displayLoading(fragment.getContext(), fragment.getString(R.string.progress_loading));
                apiService.getApi()
                        .getReportSpeedGraphEvent(reportSpeedGraphEventRequest)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<List<ReportSpeedGraphEvent.ReportSpeedGraphEventResult>>() {
                            // RxJava calls onCompleted or onError, not both. This callback
                            // therefore hides the dialog on the success and reply-error paths;
                            // whenError leaves hiding to it.
                            @Override
                            public void onCompleted() {
                                hideLoading();
                                if (!error) {
                                    // Goes straight to the type screen, unlike the other two load
                                    // methods, which first select the report module and open the
                                    // filter screen.
                                    activity.toReportSpeedGraphTypeFragment();
                                }
                            }

                            // A failed request goes to whenBug, which hides the dialog itself
                            // because onCompleted will not follow.
                            @Override
                            public void onError(Throwable e) {
                                whenBug(fragment.getContext(), e);
                            }

                            @Override
                            public void onNext(List<ReportSpeedGraphEvent.ReportSpeedGraphEventResult> reportSpeedGraphEventResultList) {
                                // Only the first result in the list is read; an empty list throws
                                // here.
                                String response = reportSpeedGraphEventResultList.get(0).getResponse();
                                String msg = reportSpeedGraphEventResultList.get(0).getMsg();

                                // A reply other than "ok" or "error" matches no case and leaves
                                // the error flag untouched, so onCompleted still navigates.
                                switch (response) {
                                    case "ok":
                                        // Rows are stored only for "ok"; checkReportSpeedGraph
                                        // turns an empty row list into an error.
                                        checkReportSpeedGraph(fragment.getContext(), reportSpeedGraphEventResultList.get(0).getReportSpeedGraphEventResultDataList());
                                        break;
                                    case "error":
                                        whenError(fragment.getContext(), response, msg);
                                        break;
                                }
                            }
                        });
            }
        } catch (Exception e) {
            // Only exceptions thrown while building and subscribing the call reach here. They are
            // printed; no dialog is shown and the error flag is not set.
            e.printStackTrace();
        }
    }

    /**
     * Same flow as loadReportSpeedGraphEvent, but the history-map fragment supplies the context,
     * strings and error dialogs.
     */
    public void loadReportSpeedGraphEventFromHistoryMap() {
        try {
            if (!NetworkUtils.isConnected(fragmentHistoryMap.getContext())) {
                DialogController.dialogNormal(fragmentHistoryMap.getContext(), fragmentHistoryMap.getString(R.string.error), fragmentHistoryMap.getString(R.string.please_check_your_connection));
            } else {
                progressDialog = DialogController.displayLoading(fragmentHistoryMap.getContext(), fragmentHistoryMap.getString(R.string.progress_loading));
                apiService.getApi()
                        .getReportSpeedGraphEvent(reportSpeedGraphEventRequest)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<List<ReportSpeedGraphEvent.ReportSpeedGraphEventResult>>() {
                            @Override
                            public void onCompleted() {
                                hideLoading();
                                if (!error) {
                                    // After a successful load it selects the module named by the
                                    // report string, then opens the filter screen, then the type
                                    // screen, in that order.
                                    activity.FindModule(fragmentHistoryMap.getString(R.string.report));
                                    activity.toReportSpeedGraphFilterFragment();
                                    activity.toReportSpeedGraphTypeFragment();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                whenBug(fragmentHistoryMap.getContext(), e);
                            }

                            @Override
                            public void onNext(List<ReportSpeedGraphEvent.ReportSpeedGraphEventResult> reportSpeedGraphEventResultList) {
                                String response = reportSpeedGraphEventResultList.get(0).getResponse();
                                String msg = reportSpeedGraphEventResultList.get(0).getMsg();

                                switch (response) {
                                    case "ok":
                                        checkReportSpeedGraph(fragmentHistoryMap.getContext(), reportSpeedGraphEventResultList.get(0).getReportSpeedGraphEventResultDataList());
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
     * Same flow using the stored Context, with strings taken from that Context instead of a
     * fragment.
     */
    public void loadReportSpeedGraphEventFromContext() {
        try {
            if (!NetworkUtils.isConnected(fragmentContext)) {
                DialogController.dialogNormal(fragmentContext, fragmentContext.getString(R.string.error), fragmentContext.getString(R.string.please_check_your_connection));
            } else {
                progressDialog = DialogController.displayLoading(fragmentContext, fragmentContext.getString(R.string.progress_loading));
                apiService.getApi()
                        .getReportSpeedGraphEvent(reportSpeedGraphEventRequest)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<List<ReportSpeedGraphEvent.ReportSpeedGraphEventResult>>() {
                            @Override
                            public void onCompleted() {
                                hideLoading();
                                if (!error) {
                                    // Same three-step navigation as the history-map path, with the
                                    // report string read from the stored Context.
                                    activity.FindModule(fragmentContext.getString(R.string.report));
                                    activity.toReportSpeedGraphFilterFragment();
                                    activity.toReportSpeedGraphTypeFragment();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                whenBug(fragmentContext, e);
                            }

                            @Override
                            public void onNext(List<ReportSpeedGraphEvent.ReportSpeedGraphEventResult> reportSpeedGraphEventResultList) {
                                String response = reportSpeedGraphEventResultList.get(0).getResponse();
                                String msg = reportSpeedGraphEventResultList.get(0).getMsg();

                                switch (response) {
                                    case "ok":
                                        checkReportSpeedGraph(fragmentContext, reportSpeedGraphEventResultList.get(0).getReportSpeedGraphEventResultDataList());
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
     * Guards the table write. An empty list is reported through whenError with the fixed response
     * "no_data_available" and a localized message, which sets the error flag and blocks
     * navigation. A non-empty list replaces the table contents.
     */
    private void checkReportSpeedGraph(Context context, List<ReportSpeedGraphEvent.ReportSpeedGraphEventResult.ReportSpeedGraphEventResultData> reportSpeedGraphEventResultDataList) {
        try {
            if (reportSpeedGraphEventResultDataList.isEmpty()) {
                whenError(context, "no_data_available", context.getString(R.string.no_data_available));
            } else {
                createItemToReportSpeedGraphEventTable(reportSpeedGraphEventResultDataList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the whole event table with the given rows, in list order. Existing items are
     * fetched and deleted first. New rows are written only if that delete returns true; if it
     * returns false the loop is skipped and no row is written.
     */
    private void createItemToReportSpeedGraphEventTable(List<ReportSpeedGraphEvent.ReportSpeedGraphEventResult.ReportSpeedGraphEventResultData> reportSpeedGraphEventResultDataList) {
        try {
            boolean deleteAllReportSpeedGraphEventStatus = taskController.deleteAllItemOnReportSpeedGraphEventTable(taskController.getAllItemFromReportSpeedGraphEventTable());
            if (deleteAllReportSpeedGraphEventStatus) {
                // Each row also stores the previous row's status, position, fuel percent and
                // heading in its Last fields, and the first row copies its own values. For
                // statuses 1, 3, 2 the stored last status ids are "1", "1", "3".
                for (int i = 0; i < reportSpeedGraphEventResultDataList.size(); i++) {
                    // Both timestamps are parsed with the "default" pattern. The epoch values are
                    // reused to build the Thai and English display strings, so each row keeps the
                    // raw text, two formatted forms and the epoch number for both time and
                    // timenow.
                    long unixEpochDateTime = TimeController.dateTimeToUnixEpochByLanguageId("default", reportSpeedGraphEventResultDataList.get(i).getTime());
                    long unixEpochDateTimeNow = TimeController.dateTimeToUnixEpochByLanguageId("default", reportSpeedGraphEventResultDataList.get(i).getTimenow());

                    ReportSpeedGraphEvent.ReportSpeedGraphEventTable reportSpeedGraphEventTable = new ReportSpeedGraphEvent.ReportSpeedGraphEventTable();

                    // The id joins black-box id, parsed time and status; see
                    // createEventIdForReportSpeedGraphEventTable.
                    reportSpeedGraphEventTable.setEventId(createEventIdForReportSpeedGraphEventTable(reportSpeedGraphEventResultDataList.get(i)));
                    // Status is stored as text, and so is the previous status on the next line.
                    reportSpeedGraphEventTable.setStatusId(String.valueOf(reportSpeedGraphEventResultDataList.get(i).getStatus()));
                    reportSpeedGraphEventTable.setLastStatusId(String.valueOf(i == 0 ? reportSpeedGraphEventResultDataList.get(i).getStatus() : reportSpeedGraphEventResultDataList.get(i - 1).getStatus()));
                    reportSpeedGraphEventTable.setStatusNameThai(reportSpeedGraphEventResultDataList.get(i).getStatus_name());
                    reportSpeedGraphEventTable.setStatusNameEnglish(reportSpeedGraphEventResultDataList.get(i).getStatus_name_en());
                    reportSpeedGraphEventTable.setStationName(reportSpeedGraphEventResultDataList.get(i).getStation_name());
                    reportSpeedGraphEventTable.setDateTimeFormatDefault(reportSpeedGraphEventResultDataList.get(i).getTime());
                    reportSpeedGraphEventTable.setDateTimeFormatThai(TimeController.unixEpochToDateTimeByLanguageId("th", unixEpochDateTime));
                    reportSpeedGraphEventTable.setDateTimeFormatEnglish(TimeController.unixEpochToDateTimeByLanguageId("en", unixEpochDateTime));
                    reportSpeedGraphEventTable.setDateTimeUnixEpoch(unixEpochDateTime);
                    reportSpeedGraphEventTable.setBlackBoxId(reportSpeedGraphEventResultDataList.get(i).getBlackbox_id());
                    reportSpeedGraphEventTable.setSimNumber(reportSpeedGraphEventResultDataList.get(i).getSim_number());
                    reportSpeedGraphEventTable.setLatitude(reportSpeedGraphEventResultDataList.get(i).getLat());
                    reportSpeedGraphEventTable.setLongitude(reportSpeedGraphEventResultDataList.get(i).getLon());
                    reportSpeedGraphEventTable.setLastLatitude(i == 0 ? reportSpeedGraphEventResultDataList.get(i).getLat() : reportSpeedGraphEventResultDataList.get(i - 1).getLat());
                    reportSpeedGraphEventTable.setLastLongitude(i == 0 ? reportSpeedGraphEventResultDataList.get(i).getLon() : reportSpeedGraphEventResultDataList.get(i - 1).getLon());
                    reportSpeedGraphEventTable.setSpeed(reportSpeedGraphEventResultDataList.get(i).getSpeed());
                    reportSpeedGraphEventTable.setDistance(reportSpeedGraphEventResultDataList.get(i).getDistance());
                    reportSpeedGraphEventTable.setDateTimeNowFormatDefault(reportSpeedGraphEventResultDataList.get(i).getTimenow());
                    reportSpeedGraphEventTable.setDateTimeNowFormatThai(TimeController.unixEpochToDateTimeByLanguageId("th", unixEpochDateTimeNow));
                    reportSpeedGraphEventTable.setDateTimeNowFormatEnglish(TimeController.unixEpochToDateTimeByLanguageId("en", unixEpochDateTimeNow));
                    reportSpeedGraphEventTable.setDateTimeNowUnixEpoch(unixEpochDateTimeNow);
                    reportSpeedGraphEventTable.setOilPercent(reportSpeedGraphEventResultDataList.get(i).getPercent());
                    reportSpeedGraphEventTable.setLastOilPercent(i == 0 ? reportSpeedGraphEventResultDataList.get(i).getPercent() : reportSpeedGraphEventResultDataList.get(i - 1).getPercent());
                    reportSpeedGraphEventTable.setOilStation(reportSpeedGraphEventResultDataList.get(i).getOli_station());
                    reportSpeedGraphEventTable.setOilConfig1(reportSpeedGraphEventResultDataList.get(i).getOil_config1());
                    reportSpeedGraphEventTable.setAnalog1Config(reportSpeedGraphEventResultDataList.get(i).getAnalog1config());
                    reportSpeedGraphEventTable.setAnalog2Config(reportSpeedGraphEventResultDataList.get(i).getAnalog2config());
                    reportSpeedGraphEventTable.setAnalog1(reportSpeedGraphEventResultDataList.get(i).getAnalog1());
                    reportSpeedGraphEventTable.setAnalog2(reportSpeedGraphEventResultDataList.get(i).getAnalog2());
                    reportSpeedGraphEventTable.setIo(reportSpeedGraphEventResultDataList.get(i).getIo());
                    reportSpeedGraphEventTable.setRotation(reportSpeedGraphEventResultDataList.get(i).getHeadding());
                    reportSpeedGraphEventTable.setLastRotation(i == 0 ? reportSpeedGraphEventResultDataList.get(i).getHeadding() : reportSpeedGraphEventResultDataList.get(i - 1).getHeadding());
                    reportSpeedGraphEventTable.setSubDistrictNameThai(reportSpeedGraphEventResultDataList.get(i).getThai_tambol());
                    reportSpeedGraphEventTable.setSubDistrictNameEnglish(reportSpeedGraphEventResultDataList.get(i).getEng_tambol());
                    reportSpeedGraphEventTable.setDistrictNameThai(reportSpeedGraphEventResultDataList.get(i).getThai_amphur());
                    reportSpeedGraphEventTable.setDistrictNameEnglish(reportSpeedGraphEventResultDataList.get(i).getEng_amphur());
                    reportSpeedGraphEventTable.setProvinceNameThai(reportSpeedGraphEventResultDataList.get(i).getThai_province());
                    reportSpeedGraphEventTable.setProvinceNameEnglish(reportSpeedGraphEventResultDataList.get(i).getEng_province());
                    reportSpeedGraphEventTable.setCarVolt(reportSpeedGraphEventResultDataList.get(i).getCar_volt());
                    reportSpeedGraphEventTable.setBatteryVolt(reportSpeedGraphEventResultDataList.get(i).getBattery_volt());
                    reportSpeedGraphEventTable.setSimSerial(reportSpeedGraphEventResultDataList.get(i).getSim_serial());
                    reportSpeedGraphEventTable.setEcuFuelSystem(reportSpeedGraphEventResultDataList.get(i).getFuel_system_ecu());
                    reportSpeedGraphEventTable.setEcuEngineLoad(reportSpeedGraphEventResultDataList.get(i).getEngine_load_ecu());
                    reportSpeedGraphEventTable.setEcuCoolantTemp(reportSpeedGraphEventResultDataList.get(i).getCoolent_temp_ecu());
                    reportSpeedGraphEventTable.setEcuFuelPressure(reportSpeedGraphEventResultDataList.get(i).getFuel_pressure_ecu());
                    reportSpeedGraphEventTable.setEcuAirIntakeTemp(reportSpeedGraphEventResultDataList.get(i).getAir_intake_temp_ecu());
                    reportSpeedGraphEventTable.setEcuAirFlowRate(reportSpeedGraphEventResultDataList.get(i).getAir_flow_rate_ecu());
                    reportSpeedGraphEventTable.setEcuThrottlePosition(reportSpeedGraphEventResultDataList.get(i).getThrottle_position_ecu());
                    reportSpeedGraphEventTable.setEcuStatus(reportSpeedGraphEventResultDataList.get(i).getStatus_ecu());
                    reportSpeedGraphEventTable.setEcuDistanceMeter(reportSpeedGraphEventResultDataList.get(i).getDistance_meter_ecu());
                    reportSpeedGraphEventTable.setEcuSpeed(reportSpeedGraphEventResultDataList.get(i).getSpeed_ecu());
                    reportSpeedGraphEventTable.setEcuRpm(reportSpeedGraphEventResultDataList.get(i).getRpm_ecu());
                    reportSpeedGraphEventTable.setEcuHrpm(reportSpeedGraphEventResultDataList.get(i).getHrpm_ecu());
                    reportSpeedGraphEventTable.setEcuHahd(reportSpeedGraphEventResultDataList.get(i).getHahd_ecu());
                    reportSpeedGraphEventTable.setEcuChannelSuddenly(reportSpeedGraphEventResultDataList.get(i).getChl_suddenly_ecu());
                    reportSpeedGraphEventTable.setEcuFuelCollect(reportSpeedGraphEventResultDataList.get(i).getFule_collect());
                    reportSpeedGraphEventTable.setEcuFuelLiterMinute(reportSpeedGraphEventResultDataList.get(i).getFuel_litper_minuite_ecu());
                    reportSpeedGraphEventTable.setEcuFuelConsumption(reportSpeedGraphEventResultDataList.get(i).getFuel_consumption_ecu());
                    reportSpeedGraphEventTable.setEcuDistanceCount(reportSpeedGraphEventResultDataList.get(i).getDistance_count_ecu());
                    reportSpeedGraphEventTable.setVehicleName(reportSpeedGraphEventResultDataList.get(i).getTruck_name());
                    reportSpeedGraphEventTable.setCountDistance(reportSpeedGraphEventResultDataList.get(i).getCount_distance());

                    // Each row is written as soon as it is built. An exception part way through
                    // keeps the rows already written and is only printed. It does not set the
                    // error flag, so onCompleted still navigates.
                    taskController.createOrUpdateItemToReportSpeedGraphEventTable(reportSpeedGraphEventTable);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a row id by joining the black-box id, the epoch of the item's time text and the
     * status, with no separator. For id "B1", epoch 1000 and status 2 it returns "B110002". The
     * time text is parsed again here, apart from the caller's own parse.
     */
    private String createEventIdForReportSpeedGraphEventTable(ReportSpeedGraphEvent.ReportSpeedGraphEventResult.ReportSpeedGraphEventResultData item) {
        String blackBoxId = item.getBlackbox_id();
        String unixEpochDateTime = String.valueOf(TimeController.dateTimeToUnixEpochByLanguageId("default", item.getTime()));
        String statusId = String.valueOf(item.getStatus());

        String eventId = String.format("%s%s%s", blackBoxId, unixEpochDateTime, statusId);

        return eventId;
    }

    /**
     * Handles a failed request: it marks the error, hides the loading dialog and lets
     * DialogController choose the message from the throwable.
     */
    private void whenBug(Context context, Throwable e) {
        error = true;
        hideLoading();
        DialogController.checkOnError(context, e);
    }

    /**
     * Handles a rejected or empty reply: it marks the error and shows the response code with its
     * message. The loading dialog stays open until onCompleted hides it.
     */
    private void whenError(Context context, String response, String msg) {
        error = true;
        DialogController.displayErrorDialog(context, response, msg);
    }

    /**
     * Skips the dismiss when progressDialog is still null, which is the case before any load has
     * shown a dialog.
     */
    private void hideLoading() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

}
