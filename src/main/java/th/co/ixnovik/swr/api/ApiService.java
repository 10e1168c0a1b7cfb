/*
 * Builds a Retrofit client for the fleet-tracking backend and exposes the ForumApi interface. Each
 * ForumApi method posts a request model (JSON, or query parameters in one case) and returns an
 * RxJava Observable of the parsed reply. Construction assembles the parts in order: a base URL
 * (from a system property with a fixed default, or given by the caller), a Gson converter, the
 * RxJava call adapter and an OkHttp client with 100-second timeouts. Callers get the generated
 * proxy through getApi and subscribe to its Observables; nothing is sent until something
 * subscribes. Each instance builds its own client and proxy and shares no state with other
 * instances.
 */
package th.co.ixnovik.swr.api;

import android.util.Log;

import com.google.gson.GsonBuilder;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

import th.co.ixnovik.swr.model.DriverModel;
import th.co.ixnovik.swr.model.addstation.AddStation;
import th.co.ixnovik.swr.model.contract.ContractAdmin;
import th.co.ixnovik.swr.model.fcm.LanguageDevice;
import th.co.ixnovik.swr.model.fcm.RegisFcmNotification;
import th.co.ixnovik.swr.model.gms.gms;
import th.co.ixnovik.swr.model.group.Group;
import th.co.ixnovik.swr.model.historyevent.HistoryEvent;
import th.co.ixnovik.swr.model.landmark.LandMark;
import th.co.ixnovik.swr.model.log.KeepLog;
import th.co.ixnovik.swr.model.notification.NotificationEvent;
import th.co.ixnovik.swr.model.notification.NotificationSetting;
import th.co.ixnovik.swr.model.police.GetCameraNb;
import th.co.ixnovik.swr.model.police.GetMember;
import th.co.ixnovik.swr.model.realtimeevent.RealtimeEvent;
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
import th.co.ixnovik.swr.model.station.Station;
import th.co.ixnovik.swr.model.stationtype.StationType;
import th.co.ixnovik.swr.model.user.UpdatePrivacy;
import th.co.ixnovik.swr.model.user.User;
import th.co.ixnovik.swr.model.vehicle.Vehicle;

public class ApiService {

    /**
     * Milliseconds, applied separately to connect, read and write, so each phase may take up to
     * 100 seconds.
     */
    private static final int TIMEOUT = 100000;

    /**
     * Retrofit-generated implementation of ForumApi, created once per instance in the constructor
     * and never replaced.
     */
    private ForumApi forumApi;

    public ApiService() {
        Retrofit retrofit = getBaseRetrofitBuilder().build();
        forumApi = retrofit.create(ForumApi.class);
    }

    /**
     * The url must be a full base address ending in "/". Retrofit rejects base URLs whose path
     * lacks the trailing slash, and it resolves every endpoint path such as "login_mb" relative to
     * this base.
     */
    public ApiService(String url) {
        Retrofit retrofit = getBaseRetrofitBuilderUrl(url).build();
        forumApi = retrofit.create(ForumApi.class);
    }

    private Retrofit.Builder getBaseRetrofitBuilderUrl(String url) {
        // Logged at error level, so the chosen server shows up in logcat even when lower levels
        // are filtered.
        Log.e("URL",url);
        return new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(addConverter())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(getClient());
    }

    public ForumApi getApi() {
        return forumApi;
    }

    /**
     * The default base address applies only when the property is unset; apart from the URL, both
     * builders share the same converter, adapter and client setup.
     */
    private Retrofit.Builder getBaseRetrofitBuilder() {
        // the system property swr.api.url points the app at another server (the backend stand-in in stubs/)
        String url = System.getProperty("swr.api.url", "http://center.fleet.example:8097/");
        Log.e("MAIN_URL",url);
        return new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(addConverter())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(getClient());
    }

    /**
     * Pretty printing only changes the whitespace of serialized request bodies; parsing of
     * responses is unaffected.
     */
    private Converter.Factory addConverter() {
        return GsonConverterFactory.create(new GsonBuilder()
                .setPrettyPrinting()
                .create());
    }

    /**
     * A fresh client is built on every call, so each ApiService gets its own connection pool and
     * dispatcher.
     */
    private OkHttpClient getClient() {
        return new OkHttpClient.Builder()
                .certificatePinner(getDefaultCertificatePinner())
                .readTimeout(TIMEOUT, TimeUnit.MILLISECONDS)
                .writeTimeout(TIMEOUT, TimeUnit.MILLISECONDS)
                .connectTimeout(TIMEOUT, TimeUnit.MILLISECONDS)
                .build();
    }

    private CertificatePinner getDefaultCertificatePinner() {
        return new CertificatePinner.Builder()
                .build();
    }

    /**
     * Returns a fixed base address string; it does not reflect the URL this instance was built
     * with.
     */
    public String checkUrl(){
        return  "http://203.0.113.10:8080/";
    }

    /**
     * Each method returns a cold Observable. With RxJavaCallAdapterFactory.create() the request
     * runs synchronously on whichever thread subscribes, so callers must choose the schedulers,
     * and subscribing twice sends the request twice. Many methods are overloaded on the request
     * type: Java picks the overload from the argument's static type, and Gson writes that type's
     * fields as the body.
     */
    public interface ForumApi {
        /**
         * The login calls return one result object rather than a list. A non-2xx status reaches
         * the subscriber as an error, not as an emitted value.
         */
        @POST("login_mb")
        Observable<User.UserResult> getUser(@Body User.UserRequest user);

        @POST("login_toyota_mb")
        Observable<User.UserResult> getUserToyota(@Body User.UserRequest user);

        @POST("recordlist")
        Observable<List<gms.RemoteResult>> get_remote(@Body gms.Remote behavior);

        @POST("get_employee_mb")
        Observable<List<DriverModel.DriverResult>> get_employee_mb(@Body DriverModel.DriverRequest token);

        @POST("get_group_mb")
        Observable<List<Group.DefaultGroup.DefaultGroupResult>> getDefaultGroup(@Body Group.DefaultGroup.DefaultGroupRequest getdefaultgroup);

        /**
         * The police variant posts to the same "get_group_mb" path. Only the JSON body's shape
         * differs, so the server has to tell the two apart by its fields.
         */
        @POST("get_group_mb")
        Observable<List<Group.DefaultGroup.DefaultGroupResult>> getDefaultGroup(@Body Group.DefaultGroup.DefaultGroupRequestPolice getdefaultgroup);

        /**
         * "realtime_mb" backs the all-vehicle, no-group, single-vehicle and realtime-event calls.
         * Each declares its own result type, and Gson maps the reply onto whichever one the caller
         * used.
         */
        @POST("realtime_mb")
        Observable<List<Group.AllVehicle.AllVehicleResult>> getAllVehicle(@Body Group.AllVehicle.AllVehicleRequest allVehicle);

        @POST("realtime_mb")
        Observable<List<Group.AllVehicle.AllVehicleResult>> getAllVehicle(@Body Group.AllVehicle.AllVehicleRequestPolice allVehicle);

        @POST("realtime_mb")
        Observable<List<Group.NoGroup.NoGroupResult>> getNoGroup(@Body Group.NoGroup.NoGroupRequest noGroup);

        @POST("realtime_mb")
        Observable<List<Group.NoGroup.NoGroupResult>> getNoGroup(@Body Group.NoGroup.NoGroupRequestPolice noGroup);

        @POST("realtime_mb")
        Observable<List<Vehicle.VehicleResult>> getVehicle(@Body Vehicle.VehicleRequest vehicle);

        @POST("realtime_mb")
        Observable<List<Vehicle.VehicleResult>> getVehicle(@Body Vehicle.VehicleRequestPolice vehicle);

        /**
         * The two getUpdatePrivacyDTC overloads reach different paths. An UpdatePrivacyDTC
         * argument posts to "save_flag_privacy", while an UpdatePrivacyRequest posts to
         * "update_privacy_mb", the same call postUpdatePrivacy makes.
         */
        @POST("save_flag_privacy")
        Observable<List<UpdatePrivacy.UpdatePrivacyResult>> getUpdatePrivacyDTC(@Body UpdatePrivacy.UpdatePrivacyDTC updatePrivacy);

        @POST("update_privacy_mb")
        Observable<List<UpdatePrivacy.UpdatePrivacyResult>> getUpdatePrivacyDTC(@Body UpdatePrivacy.UpdatePrivacyRequest updatePrivacy);

        @POST("realtime_mb")
        Observable<List<RealtimeEvent.RealtimeEventResult>> getRealtimeEvent(@Body RealtimeEvent.RealtimeEventRequest realtimeEvent);

        @POST("realtime_mb")
        Observable<List<RealtimeEvent.RealtimeEventResult>> getRealtimeEvent(@Body RealtimeEvent.RealtimeEventRequestPolice realtimeEvent);

        /**
         * Unlike the other calls, this one sends no JSON body; the four arguments are appended to
         * the URL as query parameters. Retrofit leaves any null argument out of the URL. The reply
         * is parsed as a single Row object rather than a list.
         */
        @POST("jsonSearch.jsp?")
        Observable<LandMark.Row> getLandMark(@Query("start") String start,
                                             @Query("query") String query,
                                             @Query("mode") String mode,
                                             @Query("customer_key") String customer_key);

        @POST("get_station_type_mb")
        Observable<List<StationType.StationTypeResult>> getStationType(@Body StationType.StationTypeRequest landMark);

        @POST("get_station_mb")
        Observable<List<Station.StationResult>> getStation(@Body Station.StationRequest landMark);

        /**
         * Area and polygon stations are added through separate paths with their own result types,
         * while delete_station reuses the area result type.
         */
        @POST("add_station_area")
        Observable<List<AddStation.AddStationAreaResult>> add_station(@Body AddStation.AddStationArea landMark);

        @POST("add_station_polygon")
        Observable<List<AddStation.AddStationPolyResult>> add_station_poly(@Body AddStation.AddStationPolyRequest landMark);

        @POST("delete_station")
        Observable<List<AddStation.AddStationAreaResult>> delete_station(@Body AddStation.DeleteStationRequest landMark);

        @POST("regis_fcm_notification")
        Observable<List<RegisFcmNotification.RegisFcmNotificationResult>> regis_fcm_notification(@Body RegisFcmNotification.RegisFcmNotificationRequest landMark);

        @POST("notification_mb")
        Observable<List<NotificationEvent.NotificationEventResult>> getNotificationEvent(@Body NotificationEvent.NotificationEventRequest history);

        @POST("master_notify")
        Observable<List<NotificationSetting.Master_notify.Master_notifyResult>> getMasterNotify(@Body NotificationSetting.Master_notify.Master_notifyRequest history);

        @POST("get_setting_notify")
        Observable<List<NotificationSetting.NotificationSettingGet.NotificationSettingGetResult>> getNotificationSetting(@Body NotificationSetting.NotificationSettingGet.NotificationSettingGetRequest request);

        @POST("setting_notify_mb")
        Observable<List<NotificationSetting.NotificationSettingSet.NotificationSettingSetResult>> setNotificationSetting(@Body NotificationSetting.NotificationSettingSet.NotificationSettingSetRequest request);

        @POST("contact_admin")
        Observable<List<ContractAdmin.ProblemResult>> send_contract(@Body ContractAdmin.ProblemRequest contractAdmin);

        /**
         * Both log uploads send a single record but expect the reply to be a JSON list.
         */
        @POST("saveLogOperation_mb")
        Observable<List<KeepLog.OperationLogResult>> send_operation_log(@Body KeepLog.OperationLog keeplog);

        @POST("saveLogLogin_mb")
        Observable<List<KeepLog.LoginLogResult>> send_login_log(@Body KeepLog.LoginLog keeplog);

        @POST("update_privacy_mb")
        Observable<List<UpdatePrivacy.UpdatePrivacyResult>> postUpdatePrivacy(@Body UpdatePrivacy.UpdatePrivacyRequest updatePrivacy);

        @POST("history_mb")
        Observable<List<HistoryEvent.HistoryEventResult>> getHistoryEvent(@Body HistoryEvent.HistoryEventRequest history);

        @POST("history_mb")
        Observable<List<HistoryEvent.HistoryEventResult>> getHistoryEvent(@Body HistoryEvent.HistoryEventRequestPolice history);

        @POST("get_truck_mb")
        Observable<List<Vehicle.GetTruckResult>> get_truck_mb(@Body Vehicle.GetTruckMb truck);

        @POST("get_truck_mb")
        Observable<List<Vehicle.GetTruckResult>> get_truck_mb(@Body Vehicle.GetTruckMbPolice trucks);

        @POST("edit_truck")
        Observable<List<Vehicle.EditTruckResult>> editTruck(@Body Vehicle.EditTruckRequest add_truck);

        @POST("send_language_device")
        Observable<List<LanguageDevice.LanguageDeviceResult>> send_language_device(@Body LanguageDevice.LanguageDeviceRequest state);

        @POST("report_daily")
        Observable<List<ReportDailyEvent.ReportDailyEventResult>> getReportDailyEvent(@Body ReportDailyEvent.ReportDailyEventRequest reportDailyEvent);

        @POST("report_stop")
        Observable<List<ReportStopEvent.ReportStopEventResult>> getReportStopEvent(@Body ReportStopEvent.ReportStopEventRequest reportStopEvent);

        @POST("report_gpslost")
        Observable<List<ReportGpsLostEvent.ReportGpsLostEventResult>> getReportGpsLostEvent(@Body ReportGpsLostEvent.ReportGpsLostEventRequest reportGpsLostEvent);

        @POST("report_idle")
        Observable<List<ReportIdleEvent.ReportIdleEventResult>> getReportIdleEvent(@Body ReportIdleEvent.ReportIdleEventRequest reportIdleEvent);

        @POST("report_instation")
        Observable<List<ReportInStationEvent.ReportInStationEventResult>> getReportInStationEvent(@Body ReportInStationEvent.ReportInStationEventRequest reportInStationEvent);

        @POST("report_tostation")
        Observable<List<ReportStationToStationEvent.ReportStationToStationEventResult>> getReportStationToStationEvent(@Body ReportStationToStationEvent.ReportStationToStationEventRequest reportStationToStationEvent);

        /**
         * Shares the "history_mb" endpoint with getHistoryEvent, so the speed graph comes from the
         * same history reply, parsed into a different result type.
         */
        @POST("history_mb")
        Observable<List<ReportSpeedGraphEvent.ReportSpeedGraphEventResult>> getReportSpeedGraphEvent(@Body ReportSpeedGraphEvent.ReportSpeedGraphEventRequest reportSpeedGraphEvent);

        @POST("report_grahp_fuel")
        Observable<List<ReportFuelGraphEvent.ReportFuelGraphEventResult>> getReportFuelGraphEvent(@Body ReportFuelGraphEvent.ReportFuelGraphEventRequest reportFuelGraphEvent);

        @POST("report_trip")
        Observable<List<ReportTripEvent.ReportTripEventResult>> getReportTripEvent(@Body ReportTripEvent.ReportTripEventRequest reportTripEvent);

        @POST("report_over_speed")
        Observable<List<ReportOverspeedEvent.ReportOverspeedEventResult>> getReportOverspeedEvent(@Body ReportOverspeedEvent.ReportOverspeedEventRequest reportOverspeedEvent);

        @POST("report_pto")
        Observable<List<ReportPtoEvent.ReportPtoEventResult>> getReportPtoEvent(@Body ReportPtoEvent.ReportPtoEventRequest reportPtoEvent);

        @POST("report_ha")
        Observable<List<ReportHarshAccelerationEvent.ReportHarshAccelerationEventResult>> getReportHarshAccelerationEvent(@Body ReportHarshAccelerationEvent.ReportHarshAccelerationEventRequest reportHarshAccelerationEvent);

        @POST("report_hd")
        Observable<List<ReportHarshBreakEvent.ReportHarshBreakEventResult>> getReportHarshBreakEvent(@Body ReportHarshBreakEvent.ReportHarshBreakEventRequest reportHarshBreakEvent);

        /**
         * Like the login calls, this returns a single result object rather than a list.
         */
        @POST("get_member")
        Observable<GetMember.GetMemberResult> getMember(@Body GetMember.GetMemberRequest getMember);

        @POST("get_camera_nb")
        Observable<List<GetCameraNb.CameraResult>> getCamera(@Body GetCameraNb.CameraRequest getMember);

        /**
         * Police login posts to its own "get_login" path and parses a result type separate from
         * the two login calls above.
         */
        @POST("get_login")
        Observable<User.UserPoliceResult> getUserPolice(@Body User.UserPoloceRequest userPoloceRequest);
    }
}
