/*
 * Holds app-wide constants: shared date formats, integer request and result codes, and string keys
 * and condition values. Several names share one value, such as the "all" and "no" constants, so
 * they compare equal and can't be told apart once passed along. The error condition strings are
 * the case labels displayErrorDialog switches on, and OK and ERROR match the reply words
 * DeleteStation checks.
 */
package th.co.ixnovik.swr.utils;

import java.text.SimpleDateFormat;

public class GlobalValue {
    //Selector
    public static final SimpleDateFormat CALENDAR_FORMAT_DEFAULT = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * SimpleDateFormat keeps mutable state, so these shared instances must not be used by several
     * threads at once; all three use the device's default locale.
     */
    public static final SimpleDateFormat CALENDAR_FORMAT_THAI = new SimpleDateFormat("dd/MM/yyyy");
    public static final SimpleDateFormat CALENDAR_FORMAT_ENGLISH = new SimpleDateFormat("yyyy/MM/dd");

    //Condition Days
    public static final int CONDITION_TODAY_NOW = 0;
    public static final int CONDITION_TODAY_START = 1;
    public static final int CONDITION_TODAY_END = 2;

    //Request && Result Code
    public static final int REQUEST_HISTORY = 0;
    /**
     * Request codes run from 0 to 18 without repeats; 17 is taken by the private REQUEST_UPDATE,
     * so a new code would start at 19.
     */
    public static final int REQUEST_REPORT_DAILY = 1;
    public static final int REQUEST_REPORT_TRIP = 2;
    public static final int REQUEST_REPORT_STOP = 3;
    public static final int REQUEST_REPORT_IDLE = 4;
    public static final int REQUEST_REPORT_OVERSPEED = 5;
    public static final int REQUEST_REPORT_GPS_LOST = 6;
    public static final int REQUEST_REPORT_PTO = 7;
    public static final int REQUEST_REPORT_HARSH_ACCELERATION = 8;
    public static final int REQUEST_REPORT_HARSH_BREAK = 9;
    public static final int REQUEST_REPORT_STATION_TO_STATION = 10;
    public static final int REQUEST_REPORT_IN_STATION = 11;
    public static final int REQUEST_REPORT_SPEED_GRAPH = 12;
    public static final int REQUEST_REPORT_FUEL_GRAPH = 13;

    public static final int REQUEST_DRIVER_SMS1 = 14;
    public static final int REQUEST_DRIVER_SMS2 = 15;
    public static final int REQUEST_DRIVER_SMS3 = 16;
    private static final int REQUEST_UPDATE = 17;
    public static final int REQUEST_REPORT_BATTERY_GRAPH = 18;

    /**
     * Result codes 0 to 5 reuse the numbers of the request codes, so the two kinds can only be
     * told apart by which parameter carries them.
     */
    public static final int RESULTCODE_GROUP = 0;
    public static final int RESULTCODE_VEHICLE = 1;
    public static final int RESULTCODE_STATION_TYPE = 2;
    public static final int RESULTCODE_STATION = 3;
    public static final int RESULTCODE_FILTER = 4;
    public static final int RESULTCODE_DETAIL = 5;

    //Condition
    public static final String CONDITION_SET = "set";

    public static final String CONDITION_GET = "get";
    public static final String CONDITION_UPDATE = "update";

    /**
     * These four share the value "all" with KEY_ALL_VEHICLE and CONDITION_DASHBOARD_ALL_VEHICLE,
     * so each equals the others and no two of them can be case labels in one switch.
     */
    public static final String CONDITION_ALL = "all";
    public static final String CONDITION_ALL_VEHICLE = "all";
    public static final String CONDITION_ALL_STATION_TYPE = "all";
    public static final String CONDITION_ALL_STATION = "all";
    public static final String CONDITION_NO_GROUP = "no";

    public static final String CONDITION_ADD = "add";

    public static final String CONDITION_REPLACE = "replace";

    public static final String CONDITION_DEFAULT = "default";

    public static final String CONDITION_START = "start";
    public static final String CONDITION_END = "end";
    public static final String CONDITION_STATUS = "status";
    public static final String CONDITION_VEHICLE = "vehicle";

    /**
     * Two-letter ISO 639-1 language codes.
     */
    public static final String CONDITION_LANGUAGE_THAI = "th";
    public static final String CONDITION_LANGUAGE_ENGLISH = "en";


    /**
     * CHECK_ADD is null, so test it with == or Objects.equals; calling equals on it throws
     * NullPointerException, and a switch can't use it as a label.
     */
    public static final String CHECK_ADD = null;
    public static final String CHECK_REMOVE = "remove";

    /**
     * Shares "update" with CONDITION_UPDATE.
     */
    public static final String CONDITION_DASHBOARD_UPDATE = "update";
    public static final String CONDITION_DASHBOARD_NOT_UPDATE = "not_update";
    /**
     * Dashboard status codes are kept as strings, so leading zeros as in "02" and "00" matter and
     * they must be compared as text, not parsed to numbers.
     */
    public static final String CONDITION_DASHBOARD_PTO = "10";
    public static final String CONDITION_DASHBOARD_SUSPEND = "02";
    public static final String CONDITION_DASHBOARD_OVERSPEED = "41";
    public static final String CONDITION_DASHBOARD_IDLE = "3132";
    public static final String CONDITION_DASHBOARD_RUNNING = "30";
    public static final String CONDITION_DASHBOARD_STOP = "3334";
    public static final String CONDITION_DASHBOARD_GPS_LOST = "8081828384";
    public static final String CONDITION_DASHBOARD_OTHER = "00";
    public static final String CONDITION_DASHBOARD_ALL_VEHICLE = "all";

    //Result
    public static final String OK = "ok";
    /**
     * ERROR is also the condition displayErrorDialog maps through its server-message table.
     */
    public static final String ERROR = "error";

    //Error
    public static final String LOG_IN_FAIL = "log_in_fail";
    /**
     * BUG's value is "alert", the same literal checkOnError passes, so both reach the masking
     * branch; SELECT_VEHICLE's value doesn't follow its name, so callers must pass the constant
     * itself.
     */
    public static final String BUG = "alert";
    public static final String SELECT_GROUP = "select_group";
    public static final String SELECT_VEHICLE = "error_select_vehicle";
    public static final String SELECT_STATION_TYPE = "select_station_type";
    public static final String SELECT_STATION = "select_station";
    public static final String SELECT_DATE_TIME = "select_date_time";
    public static final String NO_DATA_AVAILABLE = "no_data_available";


    //Index
    public static final int FIRST_INDEX = 0 ;

    //Key
    public static final String KEY_DAY = "day";
    /**
     * KEY_NO_GROUP, KEY_ALL_VEHICLE and KEY_DEFAULT hold the same values as CONDITION_NO_GROUP,
     * CONDITION_ALL and CONDITION_DEFAULT.
     */
    public static final String KEY_NO_GROUP = "no";
    public static final String KEY_ALL_VEHICLE = "all";
    public static final String KEY_DEFAULT = "default";
    public static final String KEY_STATION_TYPE = "station_type";
    public static final String KEY_STATION= "station";
    public static final String KEY_FOCUS = "focus";
    public static final String KEY_GROUP = "group";
    public static final String KEY_GROUP_ITEM = "group_item";
    public static final String KEY_VEHICLE = "vehicle";
    public static final String KEY_SELECT = "select";
    public static final String KEY_DUMMY = "dummy";

    //Key Report
    public static final String KEY_EVENT = "event";
    /**
     * KEY_STATUS shares "status" with CONDITION_STATUS, as KEY_VEHICLE shares "vehicle" with
     * CONDITION_VEHICLE.
     */
    public static final String KEY_STATUS = "status";
    public static final String KEY_ACTIVITY = "activity";
    public static final String KEY_HOUR = "hour";
    public static final String KEY_MINUTE = "minute";
    public static final String KEY_SECOND = "second";

    public static final String KEY_HISTORY_EVENT_FILTER = "history_event_filter";

    //Report Detail
    public static final String REPORT_HARSH_BREAK = "report_harsh_break";
    public static final String REPORT_HARSH_ACCELERATION = "report_harsh_acceleration";
    public static final String REPORT_PTO = "report_pto";
    public static final String REPORT_GPS_LOST = "report_gps_lost";
    public static final String REPORT_OVERSPEED = "report_overspeed";
    public static final String REPORT_DAILY = "report_daily";
    public static final String REPORT_IDLE = "report_idle";
    public static final String REPORT_STOP = "report_stop";
    public static final String REPORT_TRIP = "report_trip";
    public static final String REPORT_STATION_TO_STATION = "report_station_to_station";
    public static final String REPORT_IN_STATION = "report_in_station";
    public static final String REPORT_SPEED_GRAPH = "report_speed_graph";
    public static final String REPORT_FUEL_GRAPH = "report_fuel_graph";
    public static final String REPORT_BATTERY_GRAPH = "report_battery_graph";

    //Activity
    public static final String LANGUAGE = "language";
    public static final String KEY_REPORT = "report";
    public static final String NOTIFICATION_SETTING = "notification_setting";
    public static final String FILTER = "filter";
    public static final String HISTORY = "history";
    public static final String DETAIL = "detail";
    public static final String DASHBOARD = "dashboard";
}
