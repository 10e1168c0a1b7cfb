/*
 * Loads battery-report history for the filter screen and hands it to the battery graph screen. One
 * of two load methods, chosen by which constructor built the presenter, checks the network, shows
 * a loading dialog and requests history events on a new thread, receiving the reply on the main
 * thread. On an "ok" reply, createItemToHistoryEventTable clears the local history-event table and
 * writes the rows into it. onCompleted then hides the loading dialog and asks the activity to open
 * the battery graph unless the shared error flag was set. Failures go through whenBug or
 * whenError, which show dialogs.
 */
package th.co.ixnovik.swr.ui.report.graph.battery;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.api.ApiService;
import th.co.ixnovik.swr.model.historyevent.HistoryEvent;
import th.co.ixnovik.swr.ui.main.MainActivity;
import th.co.ixnovik.swr.utils.DialogController;
import th.co.ixnovik.swr.utils.NetworkUtils;
import th.co.ixnovik.swr.utils.TaskController;
import th.co.ixnovik.swr.utils.TimeController;

public class ReportBatteryFilterPresenter {

    /**
     * Used only to open the battery graph screen and, in the context-based path, to hand over the
     * received rows.
     */
    private MainActivity activity;
    /**
     * Set only by the second constructor; loadReportBatteryFromContext reads it for the network
     * check, the strings and the dialogs.
     */
    private Context context;

    /**
     * Set only by the first constructor; loadReportBattery takes its context and strings from it,
     * so it is null when the other constructor was used.
     */
    private ReportBatteryFilterFragment fragment;

    /**
     * Sent unchanged with every request, so the filter values must be filled in before a load
     * method is called.
     */
    private HistoryEvent.HistoryEventRequest historyEventRequest;
    private ApiService apiService;
    /**
     * Null until a load reaches its connected branch; hideLoading checks for that.
     */
    private ProgressDialog progressDialog;
    private DialogController dialogController;
    private TaskController taskController;
    /**
     * Set to true only by whenError, and nothing in this class sets it back to false; onCompleted
     * reads it to decide whether to open the graph screen.
     */
    private boolean error;

    /**
     * Builds a presenter for loadReportBattery, which reads its context and strings from the
     * fragment, so context stays null. Each instance gets its own API service and task controller.
     */
    public ReportBatteryFilterPresenter(MainActivity activity, ReportBatteryFilterFragment fragment,
                                        HistoryEvent.HistoryEventRequest historyEventRequest) {

        this.activity = activity;
        this.fragment = fragment;
        this.historyEventRequest = historyEventRequest;
        apiService = new ApiService();
        dialogController = new DialogController();
        taskController = new TaskController();
    }

    /**
     * Sets the context but not the fragment, so only loadReportBatteryFromContext works with an
     * instance built here.
     */
    public ReportBatteryFilterPresenter(MainActivity activity, Context context,
                                        HistoryEvent.HistoryEventRequest historyEventRequest) {

        this.activity = activity;
        this.context = context;
        this.historyEventRequest = historyEventRequest;
        apiService = new ApiService();
        dialogController = new DialogController();
        taskController = new TaskController();
    }

    /**
     * Fetches history events for historyEventRequest and, if an "ok" reply carries rows, stores
     * them and opens the battery graph. With no connection it only shows a connection-error dialog
     * and sends nothing.
     */
    public void loadReportBattery() {

        try {
            if (!NetworkUtils.isConnected(fragment.getContext())) {

                DialogController.dialogNormal(fragment.getContext(), fragment.getString(R.string.error),
                        fragment.getString(R.string.please_check_your_connection));

            } else {

                progressDialog = DialogController.displayLoading(fragment.getContext(),
                        fragment.getString(R.string.progress_loading));

                // subscribeOn runs the network call on a fresh thread; observeOn brings the
                // callbacks back to the main thread, where dialogs and fragment navigation are
                // allowed.
                apiService.getApi().getHistoryEvent(historyEventRequest)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<List<HistoryEvent.HistoryEventResult>>() {
                            // This runs after onNext, and the graph screen opens only when no
                            // error dialog has been shown.
                            @Override
                            public void onCompleted() {

                                hideLoading();
                                if (!error) {
                                    activity.toBatteryGraphFragment();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Under RxJava's contract onCompleted does not follow onError, so
                                // a failed request hides the loading dialog here and never opens
                                // the graph screen.
                                whenBug(fragment.getContext(), e);
                            }

                            @Override
                            public void onNext(List<HistoryEvent.HistoryEventResult> historyEventResultList) {

                                // Only the first element of the reply is read; its response field
                                // picks the branch and its msg is logged.
                                String response = historyEventResultList.get(0).getResponse();
                                String msg = historyEventResultList.get(0).getMsg();
                                Log.e("MESSAGE", msg);
                                // Responses other than "ok" or "error" match no case, so the error
                                // flag stays as it was and onCompleted can still open the graph
                                // screen.
                                switch (response) {
                                    case "ok":
                                        //processing data
                                        if (historyEventResultList.get(0).getHistoryEventResultDataList().size() > 0) {
                                            // Only an "ok" response with at least one row replaces
                                            // the stored table; an empty "ok" shows "no data
                                            // available" and the graph screen does not open.
                                            createItemToHistoryEventTable(historyEventResultList.get(0).getHistoryEventResultDataList());
                                        } else {
                                            // Passes the key string as the dialog title and sets
                                            // the error flag, which keeps onCompleted from opening
                                            // the graph.
                                            whenError(fragment.getContext(), "no_data_available", fragment.getString(R.string.no_data_available));
                                        }

                                        break;
                                    case "error":

                                        // The server's response text becomes the dialog title and
                                        // its msg the body.
                                        whenError(fragment.getContext(), response, msg);
                                        break;
                                }
                            }
                        });
            }
        } catch (Exception e) {
            // Catches only what fails while this method itself runs, such as the network check or
            // the dialog setup; the observer callbacks run later on the main thread, outside this
            // try.
            e.printStackTrace();
        }
    }

    /**
     * Same request flow as loadReportBattery but driven by the context field. Unlike it, an "ok"
     * reply is stored even when it has no rows, and the rows are also handed to the activity's
     * report-battery instance. The error flag is not set for an empty result, so the graph screen
     * opens even then.
     */
    public void loadReportBatteryFromContext() {

        try {
            if (!NetworkUtils.isConnected(context)) {

                DialogController.dialogNormal(context, context.getString(R.string.error),
                        context.getString(R.string.please_check_your_connection));

            } else {

                progressDialog = DialogController.displayLoading(context,
                        context.getString(R.string.progress_loading));

                apiService.getApi().getHistoryEvent(historyEventRequest)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<List<HistoryEvent.HistoryEventResult>>() {
                            @Override
                            public void onCompleted() {

                                hideLoading();
                                if (!error) {
                                    activity.toBatteryGraphFragment();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                whenBug(context, e);
                            }

                            @Override
                            public void onNext(List<HistoryEvent.HistoryEventResult> historyEventResultList) {

                                String response = historyEventResultList.get(0).getResponse();
                                String msg = historyEventResultList.get(0).getMsg();
                                Log.e("MESSAGE", msg);
                                switch (response) {
                                    case "ok":
                                        //processing data
                                        createItemToHistoryEventTable(historyEventResultList.get(0).getHistoryEventResultDataList());
                                        // Gives the activity's report-battery instance the same
                                        // list that was just written to the table.
                                        activity.getReportBatteryInstance().setHistoryEventResultDataList(historyEventResultList.get(0).getHistoryEventResultDataList());

                                        break;
                                    case "error":

                                        whenError(context, response, msg);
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
     * Replaces the whole history-event table with the given rows. It deletes every stored row
     * first and inserts only if that delete reports success, so an empty list just clears the
     * table. Any exception stops the loop and is only printed.
     */
    private void createItemToHistoryEventTable(List<HistoryEvent.HistoryEventResult.HistoryEventResultData> historyEventResultDataList) {

        try {

            if (taskController.deleteAllItemOnHistoryEventTable(taskController.getAllItemFromHistoryEventTable())) {

                for (int i = 0; i < historyEventResultDataList.size(); i++) {

                    // Each time string is parsed once with the "default" language into a Unix
                    // epoch value, which then feeds the Thai and English display strings and the
                    // stored epoch field.
                    final long getDateTimeToUnixEpochByDefaultLanguage = TimeController.dateTimeToUnixEpochByLanguageId("default",
                            historyEventResultDataList.get(i).getTime());
                    final long getDateTimeNowToUnixEpochByDefaultLanguage = TimeController.dateTimeToUnixEpochByLanguageId("default",
                            historyEventResultDataList.get(i).getTimenow());
                    final HistoryEvent.HistoryEventTable historyEventTable = new HistoryEvent.HistoryEventTable();
                    // The id joins black-box id, event-time epoch and status, so two rows that
                    // share all three get the same id.
                    historyEventTable.setEventId(createEventIdForHistoryTable(historyEventResultDataList.get(i)));
                    historyEventTable.setStatusId(String.valueOf(historyEventResultDataList.get(i).getStatus()));
                    historyEventTable.setStatusNameThai(historyEventResultDataList.get(i).getStatus_name());
                    historyEventTable.setStatusNameEnglish(historyEventResultDataList.get(i).getStatus_name_en());
                    historyEventTable.setStationName(historyEventResultDataList.get(i).getStation_name());
                    historyEventTable.setDateTimeFormatDefault(historyEventResultDataList.get(i).getTime());
                    historyEventTable.setDateTimeFormatThai(TimeController.unixEpochToDateTimeByLanguageId("th",
                            getDateTimeToUnixEpochByDefaultLanguage));
                    historyEventTable.setDateTimeFormatEnglish(TimeController.unixEpochToDateTimeByLanguageId("en",
                            getDateTimeToUnixEpochByDefaultLanguage));
                    historyEventTable.setDateTimeUnixEpoch(getDateTimeToUnixEpochByDefaultLanguage);
                    historyEventTable.setBlackBoxId(historyEventResultDataList.get(i).getBlackbox_id());
                    historyEventTable.setSimNumber(historyEventResultDataList.get(i).getSim_number());
                    historyEventTable.setEventLatitude(historyEventResultDataList.get(i).getLat());
                    historyEventTable.setEventLongitude(historyEventResultDataList.get(i).getLon());
                    historyEventTable.setSpeed(historyEventResultDataList.get(i).getSpeed());
                    historyEventTable.setDistance(historyEventResultDataList.get(i).getDistance());
                    historyEventTable.setDateTimeNowFormatDefault(historyEventResultDataList.get(i).getTimenow());
                    historyEventTable.setDateTimeNowFormatThai(TimeController.unixEpochToDateTimeByLanguageId("th",
                            getDateTimeNowToUnixEpochByDefaultLanguage));
                    historyEventTable.setDateTimeNowFormatEnglish(TimeController.unixEpochToDateTimeByLanguageId("en",
                            getDateTimeNowToUnixEpochByDefaultLanguage));
                    historyEventTable.setDateTimeNowUnixEpoch(getDateTimeNowToUnixEpochByDefaultLanguage);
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
                    // Each row also records the previous row's coordinates, while the first row
                    // has no predecessor and repeats its own. For rows at latitude 13.1 and then
                    // 13.2, both get a last latitude of 13.1.
                    historyEventTable.setLastLatitude(i == 0 ? historyEventResultDataList.get(i).getLat() :
                            historyEventResultDataList.get(i - 1).getLat());
                    historyEventTable.setLastLongitude(i == 0 ? historyEventResultDataList.get(i).getLon() :
                            historyEventResultDataList.get(i - 1).getLon());

                    // Each row is handed to the task controller as soon as it is built, one call
                    // per row.
                    taskController.createOrUpdateItemToHistoryEventTable(historyEventTable);
                }
            }
        } catch (Exception ex) {

            ex.printStackTrace();
        }
    }

    /**
     * Concatenates the parts with no separator. For black-box id "X9", event-time epoch 1000 and
     * status 2, the id is "X910002".
     */
    private String createEventIdForHistoryTable(HistoryEvent.HistoryEventResult.HistoryEventResultData data) {

        String eventId = String.format("%s%s%s", data.getBlackbox_id(),
                TimeController.dateTimeToUnixEpochByLanguageId("default", data.getTime()), data.getStatus());

        return eventId;
    }

    //Get data request error
    private void whenBug(Context context, Throwable e) {

        // Handles a failed request by hiding the loading dialog, letting DialogController show a
        // dialog for the throwable, and logging its message. String.valueOf turns a null message
        // into the text "null" rather than passing null to the log.
        hideLoading();
        DialogController.checkOnError(context, e);
        Log.e("error", String.valueOf(e.getMessage()));
    }

    /**
     * Sets the flag before showing the dialog, so the onCompleted that follows the same reply
     * already sees it. The loading dialog stays up until onCompleted hides it.
     */
    private void whenError(Context context, String title, String msg) {

        error = true;
        DialogController.displayErrorDialog(context, title, msg);
    }

    //Hide loading dialog
    private void hideLoading() {

        // progressDialog is still null if no load has reached its connected branch, and dismissing
        // is skipped then.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

}
