/*
 * Turns each report filter into a request object and hands it to a matching filter presenter that
 * loads that report. Each public callServiceReport method pairs with a private builder; the
 * battery report builds its request inline instead. Each builder reads the Android ID through
 * SecurityController, copies the black box id and any extra filter fields, formats the start and
 * end epochs with TimeController using language id "default", and trims the results to a fixed
 * length. Every method is static and the class has no fields, so calls share no state.
 */
package th.co.ixnovik.swr.utils;

import android.content.Context;

import th.co.ixnovik.swr.DtcMobileApplication;
import th.co.ixnovik.swr.model.historyevent.HistoryEvent;
import th.co.ixnovik.swr.model.reportdailyevent.ReportDailyEvent;
import th.co.ixnovik.swr.model.reportfuelgraphevent.ReportFuelGraphEvent;
import th.co.ixnovik.swr.model.reportgpslostevent.ReportGpsLostEvent;
import th.co.ixnovik.swr.model.reportharshaccelerationevent.ReportHarshAccelerationEvent;
import th.co.ixnovik.swr.model.reportharshbreakevent.ReportHarshBreakEvent;
import th.co.ixnovik.swr.model.reportidleevent.ReportIdleEvent;
import th.co.ixnovik.swr.model.reportinstationevent.ReportInStationEvent;
import th.co.ixnovik.swr.model.reportoverspeedevent.ReportOverspeedEvent;
import th.co.ixnovik.swr.model.reportptoevent.ReportPtoEvent;
import th.co.ixnovik.swr.model.reportspeedgraphevent.ReportSpeedGraphEvent;
import th.co.ixnovik.swr.model.reportstationtostationevent.ReportStationToStationEvent;
import th.co.ixnovik.swr.model.reportstopevent.ReportStopEvent;
import th.co.ixnovik.swr.model.reporttripevent.ReportTripEvent;
import th.co.ixnovik.swr.ui.main.MainActivity;
import th.co.ixnovik.swr.ui.report.graph.battery.ReportBatteryFilterPresenter;
import th.co.ixnovik.swr.ui.report.graph.fuelgraph.filter.ReportFuelGraphFilterPresenter;
import th.co.ixnovik.swr.ui.report.graph.speedgraph.filter.ReportSpeedGraphFilterPresenter;
import th.co.ixnovik.swr.ui.report.intospace.instation.filter.ReportInStationFilterPresenter;
import th.co.ixnovik.swr.ui.report.intospace.stationtostation.filter.ReportStationToStationFilterPresenter;
import th.co.ixnovik.swr.ui.report.status.gpslost.filter.ReportGpsLostFilterPresenter;
import th.co.ixnovik.swr.ui.report.status.harshacceleration.filter.ReportHarshAccelerationFilterPresenter;
import th.co.ixnovik.swr.ui.report.status.harshbreak.filter.ReportHarshBreakFilterPresenter;
import th.co.ixnovik.swr.ui.report.status.idle.filter.ReportIdleFilterPresenter;
import th.co.ixnovik.swr.ui.report.status.overspeed.filter.ReportOverspeedFilterPresenter;
import th.co.ixnovik.swr.ui.report.status.pto.filter.ReportPtoFilterPresenter;
import th.co.ixnovik.swr.ui.report.status.stop.filter.ReportStopFilterPresenter;
import th.co.ixnovik.swr.ui.report.summary.daily.filter.ReportDailyFilterPresenter;
import th.co.ixnovik.swr.ui.report.summary.trip.filter.ReportTripFilterPresenter;

/**
 * Each call creates a new presenter and does not keep it, so nothing carries over from one report
 * request to the next.
 */
public class ReportService {

    /**
     * Has no try/catch, unlike the other entry points, so an exception from reading the filter,
     * trimming the dates or the presenter reaches the caller.
     */
    public static void callServiceReportBattery(MainActivity activity, Context context, HistoryEvent.BatteryReportFilter filter) {
        // Reads the device id through the activity's application context, while the private
        // builders use DtcMobileApplication.getAppContext().
        String deviceId = SecurityController.getDeviceId(activity.getApplicationContext());

        String blackBoxId = filter.getBlackBoxId();

        String startDateTime = TimeController.unixEpochToDateTimeByLanguageId("default", filter.getStartDateTimeUnixEpoch());
        // Keeps only the first 16 characters, so the formatted value must be at least that long or
        // substring throws StringIndexOutOfBoundsException.
        startDateTime = startDateTime.substring(0, 16);
        // Appending ":00" gives a 19-character start that begins at second zero of the trimmed
        // minute.
        startDateTime += ":00";

        String endDateTime = TimeController.unixEpochToDateTimeByLanguageId("default", filter.getEndDateTimeUnixEpoch());
        endDateTime = endDateTime.substring(0, 16);
        // Appending ":59" pushes the end to the last second of its minute, so a start and end
        // epoch inside the same minute still give a one-minute window from :00 to :59.
        endDateTime += ":59";

        HistoryEvent.HistoryEventRequest request = new HistoryEvent.HistoryEventRequest(deviceId, blackBoxId, startDateTime, endDateTime);
        // The presenter is built and told to load right away, and no reference to it is kept.
        new ReportBatteryFilterPresenter(activity, context, request).loadReportBatteryFromContext();
    }



    /**
     * Any exception from building the request or from the presenter is caught and only printed, so
     * the caller gets no error back.
     */
    public static void callServiceReportTrip(MainActivity activity, Context context, ReportTripEvent.ReportTripEventFilter filter) {
        try{
            // The request is built before the presenter is constructed, so a failure while
            // trimming the dates stops before any presenter exists.
            new ReportTripFilterPresenter(activity, context, getReportTripEventRequestToService(filter)).loadReportTripEventFromContext();
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Widens the filter's range to whole days instead of keeping minute precision as the other
     * builders do.
     */
    private static ReportTripEvent.ReportTripEventRequest getReportTripEventRequestToService(ReportTripEvent.ReportTripEventFilter filter) {
        String deviceId = SecurityController.getDeviceId(DtcMobileApplication.getAppContext());
        // Uses getBlackBoxIdForServiceRequest, where every other builder reads getBlackBoxId.
        String blackBoxId = filter.getBlackBoxIdForServiceRequest();

        String startDateTime = TimeController.unixEpochToDateTimeByLanguageId("default", filter.getStartDateTimeUnixEpoch());
        // Drops everything from index 11 on, so every start epoch that formats to the same first
        // 11 characters gives the same request start.
        startDateTime = startDateTime.substring(0, 11);
        // Appending five characters restores a 16-character value, the same length as the
        // minute-trimmed values sent for the other reports.
        startDateTime += "00:00";

        String endDateTime = TimeController.unixEpochToDateTimeByLanguageId("default", filter.getEndDateTimeUnixEpoch());
        endDateTime = endDateTime.substring(0, 11);
        // With "23:59" the end reaches the last minute of its day, so a filter that ends at midday
        // still asks for the rest of that day.
        endDateTime += "23:59";
        return new ReportTripEvent.ReportTripEventRequest(deviceId, blackBoxId, startDateTime, endDateTime);
    }

    /**
     * Uses the same catch-and-print handling as the trip report.
     */
    public static void callServiceReportDaily(MainActivity activity, Context context, ReportDailyEvent.ReportDailyEventFilter filter) {
        try{
            new ReportDailyFilterPresenter(activity, context, getReportDailyEventRequestToService(filter)).loadReportDailyEventFromContext();
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Trims both ends to 16 characters and appends no seconds, unlike the battery request, which
     * adds ":00" and ":59".
     */
    private static ReportDailyEvent.ReportDailyEventRequest getReportDailyEventRequestToService(ReportDailyEvent.ReportDailyEventFilter filter) {
        String deviceId = SecurityController.getDeviceId(DtcMobileApplication.getAppContext());
        String blackBoxId = filter.getBlackBoxId();

        String startDateTime = TimeController.unixEpochToDateTimeByLanguageId("default", filter.getStartDateTimeUnixEpoch());
        // A formatted value shorter than 16 characters throws here, and callServiceReportDaily
        // catches and prints the exception.
        startDateTime = startDateTime.substring(0, 16);

        String endDateTime = TimeController.unixEpochToDateTimeByLanguageId("default", filter.getEndDateTimeUnixEpoch());
        endDateTime = endDateTime.substring(0, 16);
        return new ReportDailyEvent.ReportDailyEventRequest(deviceId, blackBoxId, startDateTime, endDateTime);
    }


    /**
     * Catches and prints any exception from the builder or the presenter.
     */
    public static void callServiceReportStop(MainActivity activity, Context context, ReportStopEvent.ReportStopEventFilter filter) {
        try{
            new ReportStopFilterPresenter(activity, context, getReportStopEventRequestToService(filter)).loadReportStopEventFromContext();
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Besides the trimmed range, this request carries the filter's condition string.
     */
    private static ReportStopEvent.ReportStopEventRequest getReportStopEventRequestToService(ReportStopEvent.ReportStopEventFilter filter) {
        String deviceId = SecurityController.getDeviceId(DtcMobileApplication.getAppContext());
        String blackBoxId = filter.getBlackBoxId();

        String startDateTime = TimeController.unixEpochToDateTimeByLanguageId("default", filter.getStartDateTimeUnixEpoch());
        startDateTime = startDateTime.substring(0, 16);

        String endDateTime = TimeController.unixEpochToDateTimeByLanguageId("default", filter.getEndDateTimeUnixEpoch());
        endDateTime = endDateTime.substring(0, 16);

        // The condition is passed to the request unchanged as its fifth argument, after the two
        // date-times.
        String condition = filter.getCondition();
        return new ReportStopEvent.ReportStopEventRequest(deviceId, blackBoxId, startDateTime, endDateTime, condition);
    }


    /**
     * Catches and prints any exception from the builder or the presenter.
     */
    public static void callServiceReportIdle(MainActivity activity, Context context, ReportIdleEvent.ReportIdleEventFilter filter) {
        try{
            new ReportIdleFilterPresenter(activity, context, getReportIdleEventRequestToService(filter)).loadReportIdleEventFromContext();
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Built the same way as the stop request, including the trailing condition argument.
     */
    private static ReportIdleEvent.ReportIdleEventRequest getReportIdleEventRequestToService(ReportIdleEvent.ReportIdleEventFilter filter) {
        String deviceId = SecurityController.getDeviceId(DtcMobileApplication.getAppContext());
        String blackBoxId = filter.getBlackBoxId();

        String startDateTime = TimeController.unixEpochToDateTimeByLanguageId("default", filter.getStartDateTimeUnixEpoch());
        startDateTime = startDateTime.substring(0, 16);

        String endDateTime = TimeController.unixEpochToDateTimeByLanguageId("default", filter.getEndDateTimeUnixEpoch());
        endDateTime = endDateTime.substring(0, 16);

        // The condition is copied without checks, so whatever the filter holds, including null,
        // goes into the request.
        String condition = filter.getCondition();
        return new ReportIdleEvent.ReportIdleEventRequest(deviceId, blackBoxId, startDateTime, endDateTime, condition);
    }


    /**
     * Catches and prints any exception from the builder or the presenter.
     */
    public static void callServiceReportOverspeed(MainActivity activity, Context context, ReportOverspeedEvent.ReportOverspeedEventFilter filter) {
        try{
            new ReportOverspeedFilterPresenter(activity, context, getReportOverspeedEventRequestToService(filter)).loadReportOverspeedEventFromContext();
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Also carries the filter's condition after the trimmed start and end.
     */
    private static ReportOverspeedEvent.ReportOverspeedEventRequest getReportOverspeedEventRequestToService(ReportOverspeedEvent.ReportOverspeedEventFilter filter) {
        String deviceId = SecurityController.getDeviceId(DtcMobileApplication.getAppContext());
        String blackBoxId = filter.getBlackBoxId();

        String startDateTime = TimeController.unixEpochToDateTimeByLanguageId("default", filter.getStartDateTimeUnixEpoch());
        startDateTime = startDateTime.substring(0, 16);

        String endDateTime = TimeController.unixEpochToDateTimeByLanguageId("default", filter.getEndDateTimeUnixEpoch());
        endDateTime = endDateTime.substring(0, 16);

        // The condition is passed through as the last constructor argument.
        String condition = filter.getCondition();
        return new ReportOverspeedEvent.ReportOverspeedEventRequest(deviceId, blackBoxId, startDateTime, endDateTime, condition);
    }


    /**
     * Catches and prints any exception from the builder or the presenter.
     */
    public static void callServiceReportGpsLost(MainActivity activity, Context context, ReportGpsLostEvent.ReportGpsLostEventFilter filter) {
        try{
            new ReportGpsLostFilterPresenter(activity, context, getReportGpsLostEventRequestToService(filter)).loadReportGpsLostEventFromContext();
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Produces a four-field request: device id, black box id, start and end, with no condition.
     */
    private static ReportGpsLostEvent.ReportGpsLostEventRequest getReportGpsLostEventRequestToService(ReportGpsLostEvent.ReportGpsLostEventFilter filter) {
        String deviceId = SecurityController.getDeviceId(DtcMobileApplication.getAppContext());
        String blackBoxId = filter.getBlackBoxId();

        String startDateTime = TimeController.unixEpochToDateTimeByLanguageId("default", filter.getStartDateTimeUnixEpoch());
        startDateTime = startDateTime.substring(0, 16);

        String endDateTime = TimeController.unixEpochToDateTimeByLanguageId("default", filter.getEndDateTimeUnixEpoch());
        endDateTime = endDateTime.substring(0, 16);

        return new ReportGpsLostEvent.ReportGpsLostEventRequest(deviceId, blackBoxId, startDateTime, endDateTime);
    }


    /**
     * Catches and prints any exception from the builder or the presenter.
     */
    public static void callServiceReportPto(MainActivity activity, Context context, ReportPtoEvent.ReportPtoEventFilter filter) {
        try{
            new ReportPtoFilterPresenter(activity, context, getReportPtoEventRequestToService(filter)).loadReportPtoEventFromContext();
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Same four-field request as the GPS-lost builder, trimmed to 16 characters at both ends.
     */
    private static ReportPtoEvent.ReportPtoEventRequest getReportPtoEventRequestToService(ReportPtoEvent.ReportPtoEventFilter filter) {
        String deviceId = SecurityController.getDeviceId(DtcMobileApplication.getAppContext());
        String blackBoxId = filter.getBlackBoxId();

        String startDateTime = TimeController.unixEpochToDateTimeByLanguageId("default", filter.getStartDateTimeUnixEpoch());
        startDateTime = startDateTime.substring(0, 16);

        String endDateTime = TimeController.unixEpochToDateTimeByLanguageId("default", filter.getEndDateTimeUnixEpoch());
        endDateTime = endDateTime.substring(0, 16);

        return new ReportPtoEvent.ReportPtoEventRequest(deviceId, blackBoxId, startDateTime, endDateTime);
    }

    /**
     * Loads through ReportHarshAccelerationFilterPresenter and prints any exception instead of
     * throwing it.
     */
    public static void callServiceReportHa(MainActivity activity, Context context, ReportHarshAccelerationEvent.ReportHarshAccelerationEventFilter filter) {
        try{
            new ReportHarshAccelerationFilterPresenter(activity, context, getReportHarshAccelerationEventRequestToService(filter)).loadReportHarshAccelerationEventFromContext();
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Four-field request with both date-times cut to 16 characters.
     */
    private static ReportHarshAccelerationEvent.ReportHarshAccelerationEventRequest getReportHarshAccelerationEventRequestToService(ReportHarshAccelerationEvent.ReportHarshAccelerationEventFilter filter) {
        String deviceId = SecurityController.getDeviceId(DtcMobileApplication.getAppContext());
        String blackBoxId = filter.getBlackBoxId();

        String startDateTime = TimeController.unixEpochToDateTimeByLanguageId("default", filter.getStartDateTimeUnixEpoch());
        startDateTime = startDateTime.substring(0, 16);

        String endDateTime = TimeController.unixEpochToDateTimeByLanguageId("default", filter.getEndDateTimeUnixEpoch());
        endDateTime = endDateTime.substring(0, 16);

        return new ReportHarshAccelerationEvent.ReportHarshAccelerationEventRequest(deviceId, blackBoxId, startDateTime, endDateTime);
    }

    /**
     * Loads through ReportHarshBreakFilterPresenter and prints any exception instead of throwing
     * it.
     */
    public static void callServiceReportHb(MainActivity activity, Context context, ReportHarshBreakEvent.ReportHarshBreakEventFilter filter) {
        try{
            new ReportHarshBreakFilterPresenter(activity, context, getReportHarshBreakEventRequestToService(filter)).loadReportHarshBreakEventFromContext();
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Four-field request with both date-times cut to 16 characters.
     */
    private static ReportHarshBreakEvent.ReportHarshBreakEventRequest getReportHarshBreakEventRequestToService(ReportHarshBreakEvent.ReportHarshBreakEventFilter filter) {
        String deviceId = SecurityController.getDeviceId(DtcMobileApplication.getAppContext());
        String blackBoxId = filter.getBlackBoxId();

        String startDateTime = TimeController.unixEpochToDateTimeByLanguageId("default", filter.getStartDateTimeUnixEpoch());
        startDateTime = startDateTime.substring(0, 16);

        String endDateTime = TimeController.unixEpochToDateTimeByLanguageId("default", filter.getEndDateTimeUnixEpoch());
        endDateTime = endDateTime.substring(0, 16);

        return new ReportHarshBreakEvent.ReportHarshBreakEventRequest(deviceId, blackBoxId, startDateTime, endDateTime);
    }



    /**
     * Catches and prints any exception from the builder or the presenter.
     */
    public static void callServiceReportStationToStation(MainActivity activity, Context context, ReportStationToStationEvent.ReportStationToStationEventFilter filter) {
        try{
            new ReportStationToStationFilterPresenter(activity, context, getReportStationToStationEventRequestToService(filter)).loadReportStationToStationEventFromContext();
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The start and end are trimmed alike, with no extra filter fields.
     */
    private static ReportStationToStationEvent.ReportStationToStationEventRequest getReportStationToStationEventRequestToService(ReportStationToStationEvent.ReportStationToStationEventFilter filter) {
        String deviceId = SecurityController.getDeviceId(DtcMobileApplication.getAppContext());
        String blackBoxId = filter.getBlackBoxId();

        String startDateTime = TimeController.unixEpochToDateTimeByLanguageId("default", filter.getStartDateTimeUnixEpoch());
        startDateTime = startDateTime.substring(0, 16);

        String endDateTime = TimeController.unixEpochToDateTimeByLanguageId("default", filter.getEndDateTimeUnixEpoch());
        endDateTime = endDateTime.substring(0, 16);

        return new ReportStationToStationEvent.ReportStationToStationEventRequest(deviceId, blackBoxId, startDateTime, endDateTime);
    }


    /**
     * Catches and prints any exception from the builder or the presenter.
     */
    public static void callServiceReportInStation(MainActivity activity, Context context, ReportInStationEvent.ReportInStationEventFilter filter) {
        try{
            new ReportInStationFilterPresenter(activity, context, getReportInStationEventRequestToService(filter)).loadReportInStationEventFromContext();
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Adds the station type id and the station id to the usual device, black box and range fields.
     */
    private static ReportInStationEvent.ReportInStationEventRequest getReportInStationEventRequestToService(ReportInStationEvent.ReportInStationEventFilter filter) {
        String deviceId = SecurityController.getDeviceId(DtcMobileApplication.getAppContext());
        String blackBoxId = filter.getBlackBoxId();
        // Both station values are read as strings and copied without checks.
        String stationTypeId = filter.getStationTypeId();
        String stationId = filter.getStationId();

        String startDateTime = TimeController.unixEpochToDateTimeByLanguageId("default", filter.getStartDateTimeUnixEpoch());
        startDateTime = startDateTime.substring(0, 16);

        String endDateTime = TimeController.unixEpochToDateTimeByLanguageId("default", filter.getEndDateTimeUnixEpoch());
        endDateTime = endDateTime.substring(0, 16);

        // Here the constructor takes the two station ids before the date-times. All six arguments
        // are Strings, so a change to this order would still compile and would send the wrong
        // values.
        return new ReportInStationEvent.ReportInStationEventRequest(deviceId, blackBoxId, stationTypeId, stationId, startDateTime, endDateTime);
    }

    /**
     * Catches and prints any exception from the builder or the presenter.
     */
    public static void callServiceReportSpeedGraph(MainActivity activity, Context context, ReportSpeedGraphEvent.ReportSpeedGraphEventFilter filter) {
        try{
            new ReportSpeedGraphFilterPresenter(activity, context, getReportSpeedGraphEventRequestToService(filter)).loadReportSpeedGraphEventFromContext();
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Four-field request with both date-times cut to 16 characters.
     */
    private static ReportSpeedGraphEvent.ReportSpeedGraphEventRequest getReportSpeedGraphEventRequestToService(ReportSpeedGraphEvent.ReportSpeedGraphEventFilter filter) {
        String deviceId = SecurityController.getDeviceId(DtcMobileApplication.getAppContext());
        String blackBoxId = filter.getBlackBoxId();

        String startDateTime = TimeController.unixEpochToDateTimeByLanguageId("default", filter.getStartDateTimeUnixEpoch());
        startDateTime = startDateTime.substring(0, 16);

        String endDateTime = TimeController.unixEpochToDateTimeByLanguageId("default", filter.getEndDateTimeUnixEpoch());
        endDateTime = endDateTime.substring(0, 16);

        return new ReportSpeedGraphEvent.ReportSpeedGraphEventRequest(deviceId, blackBoxId, startDateTime, endDateTime);
    }

    /**
     * Catches and prints any exception from the builder or the presenter.
     */
    public static void callServiceReportFuelGraph(MainActivity activity, Context context, ReportFuelGraphEvent.ReportFuelGraphEventFilter filter) {
        try{
            new ReportFuelGraphFilterPresenter(activity, context, getReportFuelGraphEventRequestToService(filter)).loadReportFuelGraphEventFromContext();
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Four-field request with both date-times cut to 16 characters.
     */
    private static ReportFuelGraphEvent.ReportFuelGraphEventRequest getReportFuelGraphEventRequestToService(ReportFuelGraphEvent.ReportFuelGraphEventFilter filter) {
        String deviceId = SecurityController.getDeviceId(DtcMobileApplication.getAppContext());
        String blackBoxId = filter.getBlackBoxId();

        String startDateTime = TimeController.unixEpochToDateTimeByLanguageId("default", filter.getStartDateTimeUnixEpoch());
        startDateTime = startDateTime.substring(0, 16);

        String endDateTime = TimeController.unixEpochToDateTimeByLanguageId("default", filter.getEndDateTimeUnixEpoch());
        endDateTime = endDateTime.substring(0, 16);

        return new ReportFuelGraphEvent.ReportFuelGraphEventRequest(deviceId, blackBoxId, startDateTime, endDateTime);
    }

}
