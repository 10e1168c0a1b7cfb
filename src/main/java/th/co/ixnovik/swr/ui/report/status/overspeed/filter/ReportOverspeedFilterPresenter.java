/*
 * Fetches overspeed event report data from the remote API, writes each returned row into a local
 * table, then moves the main activity on to the next report screens. The two load methods share
 * one flow and differ only in where they get their Android context and which screens they open:
 * one reads the context from the fragment, the other from a context passed in. Each checks
 * connectivity, shows a loading dialog, runs the request on a new thread and handles results on
 * the main thread. onNext checks the response status and, on "ok", clears the table and writes the
 * rows. onCompleted dismisses the dialog and navigates only while the shared error flag is unset.
 */
package th.co.ixnovik.swr.ui.report.status.overspeed.filter;

import android.app.ProgressDialog;
import android.content.Context;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.api.ApiService;
import th.co.ixnovik.swr.model.reportoverspeedevent.ReportOverspeedEvent;
import th.co.ixnovik.swr.ui.main.MainActivity;
import th.co.ixnovik.swr.utils.DialogController;
import th.co.ixnovik.swr.utils.NetworkUtils;
import th.co.ixnovik.swr.utils.TaskController;
import th.co.ixnovik.swr.utils.TimeController;

/**
 * Which constructor was used decides which load method can work, because loadReportOverspeedEvent
 * reads only fragment and loadReportOverspeedEventFromContext reads only fragmentContext.
 */
public class ReportOverspeedFilterPresenter {

    /**
     * Used only for navigation once a request completes without an error.
     */
    private MainActivity activity;
    /**
     * Set only by the fragment constructor; it supplies both the context and the strings for
     * dialogs.
     */
    private ReportOverspeedFilterFragment fragment;
    /**
     * Set only by the context constructor, as the alternative to reading the context from a
     * fragment.
     */
    private Context fragmentContext;

    /**
     * Null until a load reaches the connected branch; hideLoading dismisses whichever dialog was
     * stored last.
     */
    private ProgressDialog progressDialog;
    private ApiService apiService;
    private DialogController dialogController;
    private TaskController taskController;
    /**
     * Sent to the API as given on every load; this class never changes it.
     */
    private ReportOverspeedEvent.ReportOverspeedEventRequest reportOverspeedEventRequest;

    /**
     * Set to true by whenBug and whenError and read in onCompleted to skip navigation. Nothing
     * here sets it back to false, so once set it stays true for the rest of this presenter's life.
     */
    private boolean error;

    /**
     * Each presenter gets its own ApiService, DialogController and TaskController rather than
     * shared ones.
     */
    public ReportOverspeedFilterPresenter(
            MainActivity activity,
            ReportOverspeedFilterFragment fragment,
            ReportOverspeedEvent.ReportOverspeedEventRequest reportOverspeedEventRequest
    ) {
        this.activity = activity;
        this.fragment = fragment;
        this.reportOverspeedEventRequest = reportOverspeedEventRequest;
        apiService = new ApiService();
        dialogController = new DialogController();
        taskController = new TaskController();
    }

    /**
     * Leaves fragment null, so only loadReportOverspeedEventFromContext can be used with a
     * presenter built this way.
     */
    public ReportOverspeedFilterPresenter(
            MainActivity activity,
            Context fragmentContext,
            ReportOverspeedEvent.ReportOverspeedEventRequest reportOverspeedEventRequest
    ) {
        this.activity = activity;
        this.fragmentContext = fragmentContext;
        this.reportOverspeedEventRequest = reportOverspeedEventRequest;
        apiService = new ApiService();
        dialogController = new DialogController();
        taskController = new TaskController();
    }

    public void loadReportOverspeedEvent() {
        try {
            // Without a connection only a dialog is shown: no request is made, no loading dialog
            // appears and the error flag is left unchanged.
            if (!NetworkUtils.isConnected(fragment.getContext())) {
                DialogController.dialogNormal(
                        fragment.getContext(),
                        fragment.getString(R.string.error),
                        fragment.getString(R.string.please_check_your_connection)
                );
            } else {
                // The dialog is stored before subscribing, so both completion and failure
                // callbacks have something to dismiss.
                progressDialog = DialogController.displayLoading(
                        fragment.getContext(),
                        fragment.getString(R.string.progress_loading)
                );
                // subscribeOn moves the network call off the main thread, and observeOn brings
                // every callback back to the main thread, where dialogs, fragment strings and
                // activity navigation can be touched.
                apiService.getApi()
                        .getReportOverspeedEvent(reportOverspeedEventRequest)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<List<ReportOverspeedEvent.ReportOverspeedEventResult>>() {
                            @Override
                            public void onCompleted() {
                                // The dialog is dismissed before navigating. Under the RxJava
                                // Observer contract onCompleted does not follow onError, which is
                                // why whenBug dismisses the dialog itself.
                                hideLoading();
                                if (!error) {
                                    activity.toReportOverspeedCalendarFragment();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                whenBug(fragment.getContext(), e);
                            }

                            @Override
                            public void onNext(List<ReportOverspeedEvent.ReportOverspeedEventResult> reportOverspeedEventResultList) {
                                // Only the first element of the result list is read, and its
                                // response string picks the branch. A response other than "ok" or
                                // "error" matches no case, so nothing is written, the flag stays
                                // as it was, and onCompleted still navigates.
                                String response = reportOverspeedEventResultList.get(0).getResponse();
                                String msg = reportOverspeedEventResultList.get(0).getMsg();

                                switch (response) {
                                    case "ok":
                                        // checkReportOverspeed runs synchronously here, so any
                                        // error it flags is already set by the time onCompleted
                                        // checks it.
                                        checkReportOverspeed(fragment.getContext(), reportOverspeedEventResultList.get(0).getReportOverspeedEventResultDataList());
                                        break;
                                    case "error":
                                        // The literal response "error" becomes the dialog title
                                        // and the server message becomes the body; this also sets
                                        // the flag that blocks navigation.
                                        whenError(fragment.getContext(), response, msg);
                                        break;
                                }
                            }
                        });
            }
        } catch (Exception e) {
            // Only failures while building the request or subscribing land here. The callbacks run
            // later, outside this try, and the exception is printed and swallowed without any
            // dialog.
            e.printStackTrace();
        }
    }

    /**
     * Same flow as loadReportOverspeedEvent, but every context and string comes from
     * fragmentContext, and success opens a longer chain of screens.
     */
    public void loadReportOverspeedEventFromContext() {
        try {
            if (!NetworkUtils.isConnected(fragmentContext)) {

                DialogController.dialogNormal(
                        fragmentContext,
                        fragmentContext.getString(R.string.error),
                        fragmentContext.getString(R.string.please_check_your_connection)
                );
            } else {
                progressDialog = DialogController.displayLoading(
                        fragmentContext,
                        fragmentContext.getString(R.string.progress_loading)
                );

                apiService.getApi()
                        .getReportOverspeedEvent(reportOverspeedEventRequest)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<List<ReportOverspeedEvent.ReportOverspeedEventResult>>() {
                            @Override
                            public void onCompleted() {
                                hideLoading();
                                if (!error) {
                                    // On success the report module is selected by its string
                                    // resource name, then the filter, calendar and detail
                                    // fragments are opened in that order, ending on the detail
                                    // screen.
                                    activity.FindModule(fragmentContext.getString(R.string.report));
                                    activity.toReportOverspeedFilterFragment();
                                    activity.toReportOverspeedCalendarFragment();
                                    activity.toReportOverspeedDetailFragment();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Failures are handled exactly as in the fragment variant, with
                                // fragmentContext for the dialog.
                                whenBug(fragmentContext, e);
                            }

                            @Override
                            public void onNext(List<ReportOverspeedEvent.ReportOverspeedEventResult> reportOverspeedEventResultList) {
                                String response = reportOverspeedEventResultList.get(0).getResponse();
                                String msg = reportOverspeedEventResultList.get(0).getMsg();

                                // The branching matches the fragment variant: "ok" stores the
                                // data, "error" shows the server message, and any other value does
                                // nothing.
                                switch (response) {
                                    case "ok":
                                        checkReportOverspeed(fragmentContext, reportOverspeedEventResultList.get(0).getReportOverspeedEventResultDataList());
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
     * An empty list counts as an error: the key "no_data_available" becomes the title and the
     * localized string becomes the message, and setting the flag stops navigation. An exception
     * caught here is only printed and does not set the flag, so onCompleted still navigates.
     */
    private void checkReportOverspeed(Context fragmentContext, List<ReportOverspeedEvent.ReportOverspeedEventResult.ReportOverspeedEventResultData> reportOverspeedEventList) {
        try {
            if (reportOverspeedEventList.isEmpty()) {
                whenError(fragmentContext, "no_data_available", fragmentContext.getString(R.string.no_data_available));
            } else {
                createItemToReportOverspeedEventTable(reportOverspeedEventList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the local overspeed table with the server rows, building one table record per
     * result item and saving it right away.
     */
    private void createItemToReportOverspeedEventTable(List<ReportOverspeedEvent.ReportOverspeedEventResult.ReportOverspeedEventResultData> reportOverspeedEventList) {
        try {
            // The current rows are fetched and passed back for deletion. New rows are written only
            // if deletion reports success. If it returns false the old rows stay, nothing new is
            // written and no error is flagged.
            boolean isDeletedItem = taskController.deleteAllItemOnReportOverspeedEventTable(taskController.getAllItemFromReportOverspeedEventTable());
            if (isDeletedItem) {
                for (ReportOverspeedEvent.ReportOverspeedEventResult.ReportOverspeedEventResultData reportOverspeedEventResultData : reportOverspeedEventList) {
                    // Each timestamp is parsed once with the "default" language id, and that epoch
                    // value feeds both the Thai and the English formatted strings, so both show
                    // the same instant.
                    long startUnixEpoch = TimeController.dateTimeToUnixEpochByLanguageId("default", reportOverspeedEventResultData.getStart_time());
                    long endUnixEpoch = TimeController.dateTimeToUnixEpochByLanguageId("default", reportOverspeedEventResultData.getEnd_time());

                    ReportOverspeedEvent.ReportOverspeedEventTable reportOverspeedEventTable = new ReportOverspeedEvent.ReportOverspeedEventTable();
                    // The numeric event id is stored as its String form.
                    reportOverspeedEventTable.setEventId(String.valueOf(reportOverspeedEventResultData.getId()));
                    reportOverspeedEventTable.setBlackBoxId(reportOverspeedEventResultData.getBlackbox_id());
                    reportOverspeedEventTable.setUserId(reportOverspeedEventResultData.getUser_id());
                    reportOverspeedEventTable.setStatusId(reportOverspeedEventResultData.getStatus());
                    reportOverspeedEventTable.setValue(reportOverspeedEventResultData.getValue());
                    reportOverspeedEventTable.setStartDateTimeFormatDefault(reportOverspeedEventResultData.getStart_time());
                    reportOverspeedEventTable.setStartDateTimeFormatThai(TimeController.unixEpochToDateTimeByLanguageId("th", startUnixEpoch));
                    reportOverspeedEventTable.setStartDateTimeFormatEnglish(TimeController.unixEpochToDateTimeByLanguageId("en", startUnixEpoch));
                    // These substrings assume a fixed "yyyy-MM-dd HH:mm:ss" layout: indexes 0 to
                    // 10 give "yyyy-MM-dd" and 11 to 19 give "HH:mm:ss". A shorter string throws
                    // StringIndexOutOfBoundsException, which is caught below and ends the loop,
                    // leaving rows already saved in place.
                    reportOverspeedEventTable.setStartDate(reportOverspeedEventResultData.getStart_time().substring(0, 10));
                    reportOverspeedEventTable.setStartTime(reportOverspeedEventResultData.getStart_time().substring(11, 19));
                    reportOverspeedEventTable.setStartDateTimeUnixEpoch(startUnixEpoch);
                    // End fields mirror the start fields: the raw string, the localized forms
                    // taken from endUnixEpoch, the date and time substrings, and the epoch value.
                    reportOverspeedEventTable.setEndDateTimeFormatDefault(reportOverspeedEventResultData.getEnd_time());
                    reportOverspeedEventTable.setEndDateTimeFormatThai(TimeController.unixEpochToDateTimeByLanguageId("th", endUnixEpoch));
                    reportOverspeedEventTable.setEndDateTimeFormatEnglish(TimeController.unixEpochToDateTimeByLanguageId("en", endUnixEpoch));
                    reportOverspeedEventTable.setEndDate(reportOverspeedEventResultData.getEnd_time().substring(0, 10));
                    reportOverspeedEventTable.setEndTime(reportOverspeedEventResultData.getEnd_time().substring(11, 19));
                    reportOverspeedEventTable.setEndDateTimeUnixEpoch(endUnixEpoch);
                    // From here on, response fields are copied one to one into table setters,
                    // often under different names: Truck getters feed Vehicle setters, tam, amp
                    // and prov feed sub-district, district and province, and a leading s or e
                    // marks the start or end location.
                    reportOverspeedEventTable.setTimeValue(reportOverspeedEventResultData.getTime_value());
                    reportOverspeedEventTable.setTextValue(reportOverspeedEventResultData.getTextvalue());
                    reportOverspeedEventTable.setStartLatitude(reportOverspeedEventResultData.getStart_lat());
                    reportOverspeedEventTable.setStartLongitude(reportOverspeedEventResultData.getStart_lon());
                    reportOverspeedEventTable.setEndLatitude(reportOverspeedEventResultData.getEnd_lat());
                    reportOverspeedEventTable.setEndLongitude(reportOverspeedEventResultData.getEnd_lon());
                    reportOverspeedEventTable.setMaxSpeed(reportOverspeedEventResultData.getSpeedmax());
                    reportOverspeedEventTable.setAverageSpeed(reportOverspeedEventResultData.getSpeedavr());
                    reportOverspeedEventTable.setOdoMaxSpeed(reportOverspeedEventResultData.getOdospeedmax());
                    reportOverspeedEventTable.setOdoAverageSpeed(reportOverspeedEventResultData.getOdospeedavr());
                    reportOverspeedEventTable.setStartDistance(reportOverspeedEventResultData.getStart_distance());
                    reportOverspeedEventTable.setEndDistance(reportOverspeedEventResultData.getEnd_distance());
                    reportOverspeedEventTable.setDriverIn(reportOverspeedEventResultData.getDriver_in());
                    reportOverspeedEventTable.setDriverOut(reportOverspeedEventResultData.getDriver_out());
                    reportOverspeedEventTable.setAdminId(reportOverspeedEventResultData.getAdmin_id());
                    reportOverspeedEventTable.setNewStartDateTime(reportOverspeedEventResultData.getNew_starttime());
                    reportOverspeedEventTable.setNewEndDateTime(reportOverspeedEventResultData.getNew_endtime());
                    reportOverspeedEventTable.setStatusNameThai(reportOverspeedEventResultData.getStatus_name_th());
                    reportOverspeedEventTable.setStatusNameEnglish(reportOverspeedEventResultData.getStatus_name_en());
                    reportOverspeedEventTable.setStatusColor(reportOverspeedEventResultData.getStatus_color());
                    // Vehicle id, name, license, type, brand and model are copied from the
                    // matching truck fields in the response.
                    reportOverspeedEventTable.setVehicleId(reportOverspeedEventResultData.getTruck_id());
                    reportOverspeedEventTable.setVehicleName(reportOverspeedEventResultData.getTruck_name());
                    reportOverspeedEventTable.setVehicleLicense(reportOverspeedEventResultData.getTruck_license());
                    reportOverspeedEventTable.setVehicleTypeId(reportOverspeedEventResultData.getTrucktype_id());
                    reportOverspeedEventTable.setVehicleTypeName(reportOverspeedEventResultData.getTrucktype_name());
                    reportOverspeedEventTable.setVehicleBrand(reportOverspeedEventResultData.getTruck_brand());
                    reportOverspeedEventTable.setVehicleModel(reportOverspeedEventResultData.getTruck_model());
                    reportOverspeedEventTable.setFuelConsumption(reportOverspeedEventResultData.getFuel_consumption());
                    reportOverspeedEventTable.setSubDistrictNameThai(reportOverspeedEventResultData.getTam_tname());
                    reportOverspeedEventTable.setSubDistrictNameEnglish(reportOverspeedEventResultData.getTam_ename());
                    reportOverspeedEventTable.setDistrictNameThai(reportOverspeedEventResultData.getAmp_tname());
                    reportOverspeedEventTable.setDistrictNameEnglish(reportOverspeedEventResultData.getAmp_ename());
                    reportOverspeedEventTable.setProvinceNameThai(reportOverspeedEventResultData.getProv_tname());
                    reportOverspeedEventTable.setProvinceNameEnglish(reportOverspeedEventResultData.getProv_ename());
                    reportOverspeedEventTable.setPostcode(reportOverspeedEventResultData.getPostcode());
                    reportOverspeedEventTable.setParking(reportOverspeedEventResultData.getParking());
                    reportOverspeedEventTable.setDistanceIn(reportOverspeedEventResultData.getDistance_in());
                    reportOverspeedEventTable.setDistanceOut(reportOverspeedEventResultData.getDistance_out());
                    reportOverspeedEventTable.setDistanceSummary(reportOverspeedEventResultData.getSum_distance());
                    reportOverspeedEventTable.setStartSubDistrictNameThai(reportOverspeedEventResultData.getStam_tname());
                    reportOverspeedEventTable.setStartSubDistrictNameEnglish(reportOverspeedEventResultData.getStam_ename());
                    reportOverspeedEventTable.setStartDistrictNameThai(reportOverspeedEventResultData.getSamp_tname());
                    reportOverspeedEventTable.setStartDistrictNameEnglish(reportOverspeedEventResultData.getSamp_ename());
                    reportOverspeedEventTable.setStartProvinceNameThai(reportOverspeedEventResultData.getSprov_tname());
                    reportOverspeedEventTable.setStartProvinceNameEnglish(reportOverspeedEventResultData.getSprov_ename());
                    reportOverspeedEventTable.setEndSubDistrictNameThai(reportOverspeedEventResultData.getEtam_tname());
                    reportOverspeedEventTable.setEndSubDistrictNameEnglish(reportOverspeedEventResultData.getEtam_ename());
                    reportOverspeedEventTable.setEndDistrictNameThai(reportOverspeedEventResultData.getEamp_tname());
                    reportOverspeedEventTable.setEndDistrictNameEnglish(reportOverspeedEventResultData.getEamp_ename());
                    reportOverspeedEventTable.setEndProvinceNameThai(reportOverspeedEventResultData.getEprov_tname());
                    reportOverspeedEventTable.setEndProvinceNameEnglish(reportOverspeedEventResultData.getEprov_ename());
                    // Each of the two analog channels stores its max, min and average as separate
                    // columns.
                    reportOverspeedEventTable.setAnalog1Max(reportOverspeedEventResultData.getAnalog_1max());
                    reportOverspeedEventTable.setAnalog1Min(reportOverspeedEventResultData.getAnalog_1min());
                    reportOverspeedEventTable.setAnalog1Average(reportOverspeedEventResultData.getAnalog_1avg());
                    reportOverspeedEventTable.setAnalog2Max(reportOverspeedEventResultData.getAnalog_2max());
                    reportOverspeedEventTable.setAnalog2Min(reportOverspeedEventResultData.getAnalog_2min());
                    reportOverspeedEventTable.setAnalog2Average(reportOverspeedEventResultData.getAnalog_2avg());
                    // The ECU getter names are used exactly as the response model spells them.
                    reportOverspeedEventTable.setEcuFuelCollect(reportOverspeedEventResultData.getEcu_fule_collect());
                    reportOverspeedEventTable.setEcuFuelLiterMinute(reportOverspeedEventResultData.getEcu_fule_litper_minuite());
                    reportOverspeedEventTable.setEcuFuelConsumption(reportOverspeedEventResultData.getEcu_fule_consumption());
                    reportOverspeedEventTable.setFlagInsert(reportOverspeedEventResultData.getFlag_insert());
                    reportOverspeedEventTable.setDriverId(reportOverspeedEventResultData.getDriver_id());
                    reportOverspeedEventTable.setUseEcu(reportOverspeedEventResultData.getUse_ecu());
                    reportOverspeedEventTable.setVehicleDistance(reportOverspeedEventResultData.getTruck_distance());
                    reportOverspeedEventTable.setStationName(reportOverspeedEventResultData.getStation_name());
                    reportOverspeedEventTable.setTotalTime(reportOverspeedEventResultData.getTotal_time());
                    // The response's c_distance value is stored as mileage.
                    reportOverspeedEventTable.setMileage(reportOverspeedEventResultData.getC_distance());
                    reportOverspeedEventTable.setDriver_in_tname(reportOverspeedEventResultData.getDriver_in_tname());
                    reportOverspeedEventTable.setDriver_in_ename(reportOverspeedEventResultData.getDriver_in_ename());
                    // Each record is saved as soon as it is built, so an exception partway through
                    // leaves the earlier records in the table.
                    taskController.createOrUpdateItemToReportOverspeedEventTable(reportOverspeedEventTable);
                }
            }
        } catch (Exception e) {
            // Exceptions from deleting, parsing or saving are printed and swallowed. The error
            // flag stays unset, so onCompleted still navigates even if the table is partly filled.
            e.printStackTrace();
        }
    }

    /**
     * Handles failures reported through onError. It sets the flag, dismisses the loading dialog
     * itself because onCompleted will not run afterwards, and lets DialogController.checkOnError
     * choose what to show for the throwable.
     */
    private void whenBug(Context fragmentContext, Throwable e) {
        error = true;
        hideLoading();
        DialogController.checkOnError(fragmentContext, e);
    }

    /**
     * Handles errors the server reports and empty results. It does not dismiss the loading dialog,
     * because it is called from onNext and onCompleted's hideLoading dismisses it afterwards.
     */
    private void whenError(Context fragmentContext, String title, String msg) {
        error = true;
        DialogController.displayErrorDialog(fragmentContext, title, msg);
    }

    /**
     * The null check covers a presenter whose dialog was never created. Otherwise the stored
     * dialog is dismissed.
     */
    private void hideLoading() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
