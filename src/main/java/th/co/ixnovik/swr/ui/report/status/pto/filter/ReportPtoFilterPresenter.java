/*
 * Fetches PTO report events from the server for the stored request, saves them to the local PTO
 * event table, and then sends the user on to the report screens. One of two load methods runs the
 * call, depending on which constructor built the presenter: the first uses the fragment, the
 * second a bare context. Both check the network and show a loading dialog. They subscribe on a new
 * thread and handle the results on the main thread. Results go through checkReportPto and
 * createItemToReportPtoEventTable, and failures go through whenBug or whenError, which set the
 * shared error flag. onCompleted reads that flag to decide whether to navigate.
 */
package th.co.ixnovik.swr.ui.report.status.pto.filter;

import android.app.ProgressDialog;
import android.content.Context;

import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.api.ApiService;
import th.co.ixnovik.swr.model.reportptoevent.ReportPtoEvent;
import th.co.ixnovik.swr.ui.main.MainActivity;
import th.co.ixnovik.swr.utils.DialogController;
import th.co.ixnovik.swr.utils.NetworkUtils;
import th.co.ixnovik.swr.utils.TaskController;
import th.co.ixnovik.swr.utils.TimeController;

public class ReportPtoFilterPresenter {

    private MainActivity activity;
    /**
     * Set only by the first constructor and read only by loadReportPtoEvent, for its context and
     * strings.
     */
    private ReportPtoFilterFragment fragment;
    /**
     * Set only by the second constructor and read only by loadReportPtoEventFromContext.
     */
    private Context fragmentContext;
    private ApiService apiService;
    /**
     * Sent unchanged to the server by both load methods. This class never modifies it.
     */
    private ReportPtoEvent.ReportPtoEventRequest reportPtoEventRequest;
    /**
     * Set to true by whenBug and whenError and read in onCompleted to skip navigation. Nothing in
     * this class sets it back to false, so a failure stays recorded for the life of the presenter.
     */
    private boolean error;
    /**
     * Assigned each time a load starts with a connection, and dismissed through hideLoading on
     * completion or on a thrown error.
     */
    private ProgressDialog progressDialog;
    private DialogController dialogController;
    private TaskController taskController;

    /**
     * Leaves fragmentContext null, so a presenter built this way must use loadReportPtoEvent.
     */
    public ReportPtoFilterPresenter(MainActivity activity, ReportPtoFilterFragment fragment, ReportPtoEvent.ReportPtoEventRequest reportPtoEventRequest) {
        this.activity = activity;
        this.fragment = fragment;
        this.reportPtoEventRequest = reportPtoEventRequest;
        apiService = new ApiService();
        dialogController = new DialogController();
        taskController = new TaskController();
    }

    /**
     * Leaves fragment null, so a presenter built this way must use loadReportPtoEventFromContext.
     */
    public ReportPtoFilterPresenter(MainActivity activity, Context fragmentContext, ReportPtoEvent.ReportPtoEventRequest reportPtoEventRequest) {
        this.activity = activity;
        this.fragmentContext = fragmentContext;
        this.reportPtoEventRequest = reportPtoEventRequest;
        apiService = new ApiService();
        dialogController = new DialogController();
        taskController = new TaskController();
    }

    /**
     * Loads events using the fragment's context and strings, and on success opens only the
     * calendar screen.
     */
    public void loadReportPtoEvent() {
        try {
            // Without a connection, the method shows an error dialog and starts no request, so no
            // loading dialog appears and no navigation happens.
            if (!NetworkUtils.isConnected(fragment.getContext())) {
                DialogController.dialogNormal(fragment.getContext(), fragment.getString(R.string.error), fragment.getString(R.string.please_check_your_connection));
            } else {
                progressDialog = DialogController.displayLoading(fragment.getContext(), fragment.getString(R.string.progress_loading));
                final Observable<List<ReportPtoEvent.ReportPtoEventResult>> call = apiService.getApi().getReportPtoEvent(reportPtoEventRequest);
                // The request runs on a new background thread. observeOn moves every callback to
                // the main thread, because they show dialogs and call activity navigation.
                call.subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<List<ReportPtoEvent.ReportPtoEventResult>>() {
                            @Override
                            public void onCompleted() {
                                // Under the Rx contract, onCompleted follows onNext and is not
                                // called after onError. This is why whenBug hides the loading
                                // dialog itself.
                                hideLoading();
                                // The flag is true if onNext received an "error" response or an
                                // empty data list. In that case the user stays on the filter
                                // screen with the error dialog.
                                if (!error)
                                    activity.toReportPtoCalendarFragment();
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Routes stream failures, such as network or parsing errors, to
                                // whenBug, which marks the error and dismisses the loading dialog.
                                whenBug(fragment.getContext(), e);
                            }

                            @Override
                            public void onNext(List<ReportPtoEvent.ReportPtoEventResult> list) {
                                // Only the first element of the result list is read. Any further
                                // elements are ignored.
                                final String response = list.get(0).getResponse();
                                final String msg = list.get(0).getMsg();
                                // Any response other than "ok" or "error" matches no case. The
                                // error flag then stays as it was, so onCompleted still navigates
                                // without saving new data.
                                switch (response) {
                                    case "ok":
                                        // Saves the event rows locally before onCompleted
                                        // navigates, so the calendar screen can read them from the
                                        // table.
                                        checkReportPto(fragment.getContext(), list.get(0).getReportPtoEventResultDataList());
                                        break;
                                    case "error":
                                        // Passes the raw response string and the server's message
                                        // to the error dialog and sets the error flag.
                                        whenError(fragment.getContext(), response, msg);
                                        break;
                                }
                            }
                        });
            }
        } catch (Exception e) {
            // A failure while building or subscribing is only printed, and the user sees no
            // message.
            e.printStackTrace();
        }
    }

    /**
     * Works like loadReportPtoEvent but draws every context and string from fragmentContext. On
     * success it also selects the report module and opens the detail screen.
     */
    public void loadReportPtoEventFromContext() {
        try {
            if (!NetworkUtils.isConnected(fragmentContext)) {
                DialogController.dialogNormal(fragmentContext, fragmentContext.getString(R.string.error), fragmentContext.getString(R.string.please_check_your_connection));
            } else {
                progressDialog = DialogController.displayLoading(fragmentContext, fragmentContext.getString(R.string.progress_loading));
                final Observable<List<ReportPtoEvent.ReportPtoEventResult>> call = apiService.getApi().getReportPtoEvent(reportPtoEventRequest);
                call.subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<List<ReportPtoEvent.ReportPtoEventResult>>() {
                            @Override
                            public void onCompleted() {
                                hideLoading();
                                if (!error) {
                                    // Selects the module named by the report string. It then calls
                                    // the filter, calendar and detail navigations in that order,
                                    // ending on the detail screen.
                                    activity.FindModule(fragmentContext.getString(R.string.report));
                                    activity.toReportPtoFilterFragment();
                                    activity.toReportPtoCalendarFragment();
                                    activity.toReportPtoDetailFragment();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Uses fragmentContext for the error dialog, because fragment is
                                // null for presenters built with the second constructor.
                                whenBug(fragmentContext, e);
                            }

                            @Override
                            public void onNext(List<ReportPtoEvent.ReportPtoEventResult> list) {
                                final String response = list.get(0).getResponse();
                                final String msg = list.get(0).getMsg();
                                switch (response) {
                                    case "ok":
                                        // Same storage path as the fragment-based load, with
                                        // fragmentContext supplying the no-data message.
                                        checkReportPto(fragmentContext, list.get(0).getReportPtoEventResultDataList());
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
     * An empty list is treated as an error: the call reports "no_data_available" and sets the
     * error flag, so onCompleted does not navigate.
     */
    private void checkReportPto(Context context, List<ReportPtoEvent.ReportPtoEventResult.ReportPtoEventResultData> list) {
        try {
            if (list.isEmpty()) {
                whenError(context, "no_data_available", context.getString(R.string.no_data_available));
            } else {
                createItemToReportPtoEventTable(list);
            }
        } catch (Exception e) {
            // An exception here, for example from a null list, is printed without setting the
            // error flag, so navigation still follows.
            e.printStackTrace();
        }
    }

    /**
     * Replaces the whole table with the new rows. Old rows are deleted first, and inserts happen
     * only if that delete reports success. If the delete returns false, the old rows stay and
     * nothing new is written.
     */
    private void createItemToReportPtoEventTable(List<ReportPtoEvent.ReportPtoEventResult.ReportPtoEventResultData> list) {
        try {
            final List<ReportPtoEvent.ReportPtoEventTable> reportPtoEventTableList = taskController.getAllItemFromReportPtoEventTable();
            if (taskController.deleteAllItemOnReportPtoEventTable(reportPtoEventTableList)) {
                // Each server record becomes one table row. These writes run on the main thread,
                // because they are reached from onNext after observeOn.
                for (ReportPtoEvent.ReportPtoEventResult.ReportPtoEventResultData data : list) {
                    // Joins the date and time with a single space. For example, a date D and a
                    // start time T give "D T", which is stored as the default-format string and
                    // parsed below.
                    final String startDateTime = String.format("%s %s", data.getDate(), data.getStart_time());
                    final String endDateTime = String.format("%s %s", data.getDate(), data.getEnd_time());
                    // Both timestamps are parsed with the "default" format. The resulting epoch
                    // values are then reformatted into Thai and English strings, so all three
                    // forms describe the same instant.
                    final long startUnixEpoch = TimeController.dateTimeToUnixEpochByLanguageId("default", startDateTime);
                    final long endUnixEpoch = TimeController.dateTimeToUnixEpochByLanguageId("default", endDateTime);
                    final ReportPtoEvent.ReportPtoEventTable reportPtoEventTable = new ReportPtoEvent.ReportPtoEventTable();
                    reportPtoEventTable.setEventId(String.valueOf(data.getId()));
                    reportPtoEventTable.setBlackBoxId(data.getBlackbox_id());
                    reportPtoEventTable.setUserId(data.getUser_id());
                    reportPtoEventTable.setStatusId(data.getStatus());
                    reportPtoEventTable.setValue(data.getValue());
                    reportPtoEventTable.setStartDateTimeFormatDefault(startDateTime);
                    reportPtoEventTable.setStartDateTimeFormatThai(TimeController.unixEpochToDateTimeByLanguageId("th", startUnixEpoch));
                    reportPtoEventTable.setStartDateTimeFormatEnglish(TimeController.unixEpochToDateTimeByLanguageId("en", startUnixEpoch));
                    reportPtoEventTable.setStartDate(data.getDate());
                    reportPtoEventTable.setStartTime(data.getStart_time());
                    reportPtoEventTable.setStartDateTimeUnixEpoch(startUnixEpoch);
                    reportPtoEventTable.setEndDateTimeFormatDefault(endDateTime);
                    reportPtoEventTable.setEndDateTimeFormatThai(TimeController.unixEpochToDateTimeByLanguageId("th", endUnixEpoch));
                    reportPtoEventTable.setEndDateTimeFormatEnglish(TimeController.unixEpochToDateTimeByLanguageId("en", endUnixEpoch));
                    // The end date is copied from the same date field as the start, since each
                    // record carries only one date.
                    reportPtoEventTable.setEndDate(data.getDate());
                    reportPtoEventTable.setEndTime(data.getEnd_time());
                    reportPtoEventTable.setEndDateTimeUnixEpoch(endUnixEpoch);
                    reportPtoEventTable.setTimeValue(data.getTime_value());
                    reportPtoEventTable.setTextValue(data.getTextvalue());
                    reportPtoEventTable.setStartLatitude(data.getStart_lat());
                    reportPtoEventTable.setStartLongitude(data.getStart_lon());
                    reportPtoEventTable.setEndLatitude(data.getEnd_lat());
                    reportPtoEventTable.setEndLongitude(data.getEnd_lon());
                    reportPtoEventTable.setMaxSpeed(data.getSpeedmax());
                    reportPtoEventTable.setAverageSpeed(data.getSpeedavr());
                    reportPtoEventTable.setOdoMaxSpeed(data.getOdospeedmax());
                    reportPtoEventTable.setOdoAverageSpeed(data.getOdospeedavr());
                    reportPtoEventTable.setStartDistance(data.getStart_distance());
                    reportPtoEventTable.setEndDistance(data.getEnd_distance());
                    reportPtoEventTable.setDriverIn(data.getDriver_in());
                    reportPtoEventTable.setDriverOut(data.getDriver_out());
                    reportPtoEventTable.setAdminId(data.getAdmin_id());
                    reportPtoEventTable.setNewStartDateTime(data.getNew_starttime());
                    reportPtoEventTable.setNewEndDateTime(data.getNew_endtime());
                    reportPtoEventTable.setStatusNameThai(data.getStatus_name_th());
                    reportPtoEventTable.setStatusNameEnglish(data.getStatus_name_en());
                    reportPtoEventTable.setStatusColor(data.getStatus_color());
                    reportPtoEventTable.setVehicleId(data.getTruck_id());
                    reportPtoEventTable.setVehicleName(data.getTruck_name());
                    reportPtoEventTable.setVehicleLicense(data.getTruck_license());
                    reportPtoEventTable.setVehicleTypeId(data.getTrucktype_id());
                    reportPtoEventTable.setVehicleTypeName(data.getTrucktype_name());
                    reportPtoEventTable.setVehicleBrand(data.getTruck_brand());
                    reportPtoEventTable.setVehicleModel(data.getTruck_model());
                    reportPtoEventTable.setFuelConsumption(data.getFuel_consumption());
                    reportPtoEventTable.setSubDistrictNameThai(data.getTam_tname());
                    reportPtoEventTable.setSubDistrictNameEnglish(data.getTam_ename());
                    reportPtoEventTable.setDistrictNameThai(data.getAmp_tname());
                    reportPtoEventTable.setDistrictNameEnglish(data.getAmp_ename());
                    reportPtoEventTable.setProvinceNameThai(data.getProv_tname());
                    reportPtoEventTable.setProvinceNameEnglish(data.getProv_ename());
                    reportPtoEventTable.setPostcode(data.getPostcode());
                    reportPtoEventTable.setParking(data.getParking());
                    reportPtoEventTable.setDistanceIn(data.getDistance_in());
                    reportPtoEventTable.setDistanceOut(data.getDistance_out());
                    reportPtoEventTable.setDistanceSummary(data.getSum_distance());
                    reportPtoEventTable.setStartSubDistrictNameThai(data.getStam_tname());
                    reportPtoEventTable.setStartSubDistrictNameEnglish(data.getStam_ename());
                    reportPtoEventTable.setStartDistrictNameThai(data.getSamp_tname());
                    reportPtoEventTable.setStartDistrictNameEnglish(data.getSamp_ename());
                    reportPtoEventTable.setStartProvinceNameThai(data.getSprov_tname());
                    reportPtoEventTable.setStartProvinceNameEnglish(data.getSprov_ename());
                    reportPtoEventTable.setEndSubDistrictNameThai(data.getEtam_tname());
                    reportPtoEventTable.setEndSubDistrictNameEnglish(data.getEtam_ename());
                    reportPtoEventTable.setEndDistrictNameThai(data.getEamp_tname());
                    reportPtoEventTable.setEndDistrictNameEnglish(data.getEamp_ename());
                    reportPtoEventTable.setEndProvinceNameThai(data.getEprov_tname());
                    reportPtoEventTable.setEndProvinceNameEnglish(data.getEprov_ename());
                    reportPtoEventTable.setAnalog1Max(data.getAnalog_1max());
                    reportPtoEventTable.setAnalog1Min(data.getAnalog_1min());
                    reportPtoEventTable.setAnalog1Average(data.getAnalog_1avg());
                    reportPtoEventTable.setAnalog2Max(data.getAnalog_2max());
                    reportPtoEventTable.setAnalog2Min(data.getAnalog_2min());
                    reportPtoEventTable.setAnalog2Average(data.getAnalog_2avg());
                    reportPtoEventTable.setEcuFuelCollect(data.getEcu_fule_collect());
                    reportPtoEventTable.setEcuFuelLiterMinute(data.getEcu_fule_litper_minuite());
                    reportPtoEventTable.setEcuFuelConsumption(data.getEcu_fule_consumption());
                    reportPtoEventTable.setFlagInsert(data.getFlag_insert());
                    reportPtoEventTable.setDriverId(data.getDriver_id());
                    reportPtoEventTable.setStationName(data.getStation_name());
                    reportPtoEventTable.setTotalTime(data.getTotal_time());
                    // A thrown exception inside the loop jumps to the catch below. Rows already
                    // written stay, later rows are skipped, and the error flag is not set.
                    taskController.createOrUpdateItemToReportPtoEventTable(reportPtoEventTable);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Used for stream failures. It marks the error, dismisses the loading dialog, and lets
     * DialogController choose the message from the throwable.
     */
    private void whenBug(Context context, Throwable e) {
        error = true;
        hideLoading();
        DialogController.checkOnError(context, e);
    }

    /**
     * Sets the flag before showing the dialog, so that the onCompleted that follows skips
     * navigation. It does not hide the loading dialog, because onCompleted will do that.
     */
    private void whenError(Context context, String response, String msg) {
        error = true;
        DialogController.displayErrorDialog(context, response, msg);
    }

    /**
     * The null check covers a call made before any load has started with a connection, when no
     * dialog has been created yet.
     */
    private void hideLoading() {
        if (progressDialog != null)
            progressDialog.dismiss();
    }

}
