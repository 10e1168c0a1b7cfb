/*
 * Holds, as compile-time string constants, the server addresses and endpoint path names used for
 * the app's HTTP calls. Base addresses are full URLs with scheme, host and port. Most other
 * constants are bare path segments with no host and no leading slash. Because every field is a
 * static final String literal, Java inlines the values into any class that reads them, so changing
 * a value needs those callers recompiled too.
 */
package th.co.ixnovik.swr.api;

/**
 * Only static constants live here, so callers read the fields through the class name and never
 * create an instance.
 */
public class Url {

    //Deemap
    public static final String DEEMAP = "https://www.mapservice.example/";

    /**
     * BASE_URL and TEST_URL end with a slash, while the path constants such as "login_mb" start
     * without one.
     */
    public static final String BASE_URL = "http://center.tracking.example:8097/";
    public static final String TEST_URL = "http://203.0.113.10:8080/";
    public static final String POLICE_BASE_URL = "http://devsw.police.gpsvendor.example:7789";
    public static final String POLICE_GET_USER = "get_login";

    /**
     * The value "realtime_mb" is repeated in URL_GET_NO_GROUP and URL_GET_ALL_VEHICLE, so editing
     * this constant leaves those two still pointing at the old path.
     */
    public static final String URL_GET_REALTIME_EVENT = "realtime_mb";

    public static final String URL_GET_NOTIFICATION_EVENT = "notification_mb";

    public static final String URL_GET_STATION = "get_station_mb";

    public static final String URL_ADD_STATION_AREA = "add_station_area";

    public static final String URL_ADD_STATION_Polygon = "add_station_polygon";

    public static final String URL_DELETE_STATION = "delete_station";

    public static final String URL_GET_STATION_TYPE = "get_station_type_mb";

    public static final String URL_GET_MASTER_NOTIFY = "master_notify";

    public static final String URL_GET_NOTIFICATION_SETTING = "get_setting_notify";

    public static final String URL_SET_NOTIFICATION_SETTING = "setting_notify_mb";

    // Report
    public static final String URL_GET_REPORT_TRIP_EVENT = "report_trip";

    public static final String URL_GET_REPORT_STOP_EVENT = "report_stop";

    public static final String URL_GET_REPORT_GPS_LOST_EVENT = "report_gpslost";

    public static final String URL_GET_REPORT_DAILY_EVENT = "report_daily";

    public static final String URL_GET_REPORT_IN_STATION_EVENT = "report_instation";

    public static final String URL_GET_REPORT_STATION_TO_STATION_EVENT = "report_tostation";

    public static final String URL_GET_REPORT_OVERSPEED_EVENT = "report_over_speed";

    public static final String URL_GET_REPORT_HARSH_ACCELERATION_EVENT = "report_ha";

    public static final String URL_GET_REPORT_HARSH_BREAK_EVENT = "report_hd";

    public static final String URL_GET_REPORT_PTO_EVENT = "report_pto";

    public static final String URL_GET_HISTORY_EVENT = "history_mb";

    /**
     * This holds the same "history_mb" path as URL_GET_HISTORY_EVENT just above, so both reports
     * reach one endpoint.
     */
    public static final String URL_GET_REPORT_SPEED_GRAPH_EVENT = "history_mb";

    public static final String URL_GET_REPORT_IDLE_EVENT = "report_idle";

    // Report Dashboard
    public static final String URL_GET_REPORT_FUEL_GRAPH_EVENT = "report_grahp_fuel";

    // Authentication
    public static final String URL_GET_USER = "login_mb";

    public static final String URL_GET_DEFAULT_GROUP = "get_group_mb";

    public static final String URL_GET_NO_GROUP = "realtime_mb";

    public static final String URL_GET_ALL_VEHICLE = "realtime_mb";

    public static final String URL_GET_VEHICLE = "get_truck_mb";

    /**
     * Same value as URL_GET_VEHICLE, so a change to one path must be copied to the other by hand.
     */
    public static final String URL_GET_TRUCK_MB = "get_truck_mb";

    public static final String URL_GET_MEMBER = "get_member";

    public static final String URL_CONTRACT_ADMIN = "contact_admin";

    public static final String URL_POST_OPERATION_LOG = "saveLogOperation_mb";

    public static final String URL_POST_LOGIN_LOG = "saveLogLogin_mb";

    public static final String URL_GET_CAMERA_NB = "get_camera_nb";

    public static final String URL_EDIT_TRUCK = "edit_truck";

    public static final String URL_POST_UPDATE_PRIVACY = "update_privacy_mb";

    /**
     * Shares the "update_privacy_mb" path with URL_POST_UPDATE_PRIVACY.
     */
    public static final String URL_UPDATE_PRIVACY_DTC = "update_privacy_mb";

    public static final String URL_POST_REGIS_FCM_NOTIFICATION = "regis_fcm_notification";

    public static final String URL_POST_LANGUAGE_DEVICE = "send_language_device";

    public static final String URL_save_flag_privacy = "save_flag_privacy";

    public static final String URL_GET_EMPLOYEE = "get_employee_mb";

    public static final String URL_POST_REMOTE = "recordlist";

    // Customer-specific endpoints
    public static final String ToyotaTEST_URL = "http://devtcap.gpsvendor.example:8900/";
    /**
     * These customer-specific hosts are kept apart from BASE_URL and TEST_URL, and both use the
     * same port.
     */
    public static final String ToyotaBASE_URL = "http://fleetcustomer.example:8900/";

    /**
     * A login path name kept apart from URL_GET_USER ("login_mb"), with a different value.
     */
    public static final String URL_GET_USER_TOYOTA = "login_toyota_mb";
}
