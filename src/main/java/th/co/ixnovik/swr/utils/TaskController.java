/*
 * A local SQLite access layer built on ORMLite. It reads and writes users, priorities, stations,
 * station types, groups, vehicles, history, notification and realtime events, a set of report
 * tables, trucks, gms rows, remote rows, drivers, system settings, members and display settings.
 * Most methods first pass a table code to getConnectDatabaseHelper, which loads the matching
 * RuntimeExceptionDao field from DatabaseHelper, and then run a query or update builder on that
 * field. Methods that take a Context fetch their DAO straight from that context's helper instead.
 * Most failures are printed and swallowed, so reads fall back to an empty list, zero, null or a
 * default, and deletes return false. The inner classes DriverTable, SystemSettingTable and
 * tkDisplaySetting are reached through public fields and share the outer object's DAO fields.
 */
package th.co.ixnovik.swr.utils;

import android.content.Context;
import android.database.SQLException;
import android.util.Log;

import com.j256.ormlite.dao.GenericRawResults;
import com.j256.ormlite.dao.RawRowMapper;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.SelectArg;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.stmt.Where;

import java.util.ArrayList;
import java.util.List;

import th.co.ixnovik.swr.DtcMobileApplication;
import th.co.ixnovik.swr.helper.DatabaseHelper;
import th.co.ixnovik.swr.model.DriverModel;
import th.co.ixnovik.swr.model.SystemSettingModel;
import th.co.ixnovik.swr.model.displaysetting.DisplaySetting;
import th.co.ixnovik.swr.model.gms.gms;
import th.co.ixnovik.swr.model.group.Group;
import th.co.ixnovik.swr.model.historyevent.HistoryEvent;
import th.co.ixnovik.swr.model.notification.NotificationEvent;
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
import th.co.ixnovik.swr.model.user.User;
import th.co.ixnovik.swr.model.vehicle.Vehicle;

public class TaskController {

    //-----------------------------------------------------------------------------------------------
    //Name Table  Couloum
    //-----------------------------------------------------------------------------------------------
    //User Table
    private static final String COLUMN_LANGUAGE_ID = "language_id";
    /**
     * These monitor-map column names are used by two tables: the user-table updates below and the
     * SystemSettingTable updates further down both pass them to UpdateBuilder.updateColumnValue.
     */
    private static final String COLUMN_DISPLAY_VEHICLE_NAME_ON_MONITOR_MAP = "display_vehicle_name_on_monitor_map";
    /**
     * updateColumnValue looks a name up in the entity's field mapping. A name that the mapped
     * class does not declare fails at run time, and the calling method's catch only prints the
     * failure.
     */
    private static final String COLUMN_DISPLAY_STATION_NAME_ON_MONITOR_MAP = "display_station_name_on_monitor_map";
    private static final String COLUMN_DISPLAY_STATION_NAME_ON_HISTORY_MAP = "display_station_name_on_history_map";
    private static final String COLUMN_DISPLAY_TIME_ON_HISTORY_MAP_MAP = "display_time_on_history_map";
    /**
     * This column name is in camel case, unlike the snake_case names around it. It has to match
     * the User.UserTable column mapping character for character, because UpdateBuilder takes raw
     * column names.
     */
    private static final String COLUMN_DISPLAY_NOTIFICATION_ON_MOBILE = "displayNotificationMobile";
    private static final String COLUMN_AuthenTouchidFaceId = "AuthenTouchidFaceId";

    //Priority Table
    private static final String COLUMN_PRIORITY_ID = "priority_id";

    //Station Table
    private static final String COLUMN_STATION_NAME_LOWER_CASE = "station_name_lower_case";
    /**
     * station_type_id serves three purposes: it filters and sorts rows of the station table, it
     * counts stations per type, and it looks up a row in the station type table.
     */
    private static final String COLUMN_STATION_TYPE_ID = "station_type_id";
    /**
     * Compared with = in the by-name lookups. SQLite's default BINARY collation makes that
     * comparison case-sensitive, so callers must pass the stored spelling exactly.
     */
    private static final String COLUMN_STATION_NAME = "station_name";
    private static final String COLUMN_STATION_ID = "station_id";


    //Language
    private static final String CONDITION_LANGUAGE_ENGLISH = "en";
    /**
     * "th" is also the value getLanguageIdFromUserTable returns when no user row or no language is
     * stored. That makes the Thai name columns the sort key by default.
     */
    private static final String CONDITION_LANGUAGE_THAI = "th";

    //Station Type Table
    private static final String COLUMN_STATION_TYPE_NAME_ENGLISH_LOWER_CASE = "station_type_name_en_lower_case";
    /**
     * getColumnStationTypeNameByLanguageId picks one of these two names as the ORDER BY column
     * when station types are listed.
     */
    private static final String COLUMN_STATION_TYPE_NAME_THAI_LOWER_CASE = "station_type_name_th_lower_case";

    //Group Table
    private static final String COLUMN_GROUP_ID = "group_id";
    /**
     * getColumnGroupNameByLanguageId picks one of these two group-name columns. The fixed-language
     * sorts further down use the plain group_name_th and group_name_en columns instead.
     */
    private static final String COLUMN_GROUP_NAME_ENGLISH_LOWER_CASE = "group_name_en_lower_case";
    private static final String COLUMN_GROUP_NAME_THAI_LOWER_CASE = "group_name_th_lower_case";
    /**
     * "priority" has three roles: the first sort key for groups and in-station reports, the first
     * key of the trip report by black box, and the filter value 1 for the trip list without
     * summary rows.
     */
    private static final String COLUMN_PRIORITY = "priority";

    //Vehicle Table
    private static final String COLUMN_VEHICLE_NAME_LOWER_CASE = "vehicle_name_lower_case";
    /**
     * Grouping key for getVehicleNameFromReportTripEventTable, which collects one vehicle name per
     * group.
     */
    private static final String COLUMN_VEHICLE_NAME = "vehicle_name";
    /**
     * Every table that uses this name spells it black_box_id, except the truck table, whose
     * queries use "blackbox_id".
     */
    private static final String COLUMN_BLACK_BOX_ID = "black_box_id";
    /**
     * Orders vehicles, notifications and realtime events, and bounds the inclusive between()
     * ranges on the notification and realtime tables.
     */
    private static final String COLUMN_REALTIME_UNIX_EPOCH = "realtime_unix_epoch";

    //History Event Table
    private static final String COLUMN_DATE_TIME_UNIX_EPOCH = "date_time_unix_epoch";
    /**
     * Looks up single history, notification, speed graph and fuel graph rows. Several of those
     * lookups call get(0) on the result.
     */
    private static final String COLUMN_EVENT_ID = "event_id";

    //Notification Event Table
    private static final String COLUMN_READ = "read";

    //Report Daily Event Table
    private static final String COLUMN_START_DATE = "start_date";
    /**
     * The start time orders the daily, stop, idle, overspeed, GPS-lost, PTO, harsh-event,
     * station-to-station and in-station report lists. start_date is the text key their date lists
     * group and sort by.
     */
    private static final String COLUMN_START_DATE_TIME_UNIX_EPOCH = "start_date_time_unix_epoch";

    /**
     * Written for every row of the user table at once by updateStayLogInOfItemOnUserTable, which
     * has no WHERE clause.
     */
    private static final String COLUMN_STAY_LOG_IN = "stay_log_in";

    private static final String COLUMN_STATUS_NAME_ENGLISH_LOWER_CASE = "status_name_en_lower_case";
    /**
     * getColumnStatusNameByLanguageId picks one of these two columns when realtime events are
     * sorted by status name.
     */
    private static final String COLUMN_STATUS_NAME_THAI_LOWER_CASE = "status_name_th_lower_case";

    /**
     * status_id is compared as a string everywhere, for example "50" in the deletes and "30" or
     * "41" in the realtime filters. Passing an int would bind a different SQL value.
     */
    private static final String COLUMN_STATUS_ID = "status_id";

    //-----------------------------------------------------------------------------------------------
    //Name table
    //-----------------------------------------------------------------------------------------------
    private static final int TABLE_USER = 0;
    /**
     * Table codes for getConnectDatabaseHelper. The switch matches only by value, so each code
     * just has to be distinct and have its own case.
     */
    private static final int TABLE_PRIORITY = 1;
    private static final int TABLE_STATION = 2;
    private static final int TABLE_STATION_TYPE = 3;
    private static final int TABLE_GROUP = 4;
    private static final int TABLE_VEHICLE = 5;
    private static final int TABLE_NOTIFICATION_EVENT = 6;
    private static final int TABLE_REALTIME_EVENT = 7;
    private static final int TABLE_HISTORY_EVENT = 8;
    private static final int TABLE_REPORT_DAILY_EVENT = 9;
    private static final int TABLE_REPORT_TRIP_EVENT = 10;
    private static final int TABLE_REPORT_STOP_EVENT = 11;
    private static final int TABLE_REPORT_IDLE_EVENT = 12;
    private static final int TABLE_REPORT_OVERSPEED_EVENT = 13;
    private static final int TABLE_REPORT_GPS_LOST_EVENT = 14;
    private static final int TABLE_REPORT_PTO_EVENT = 15;
    private static final int TABLE_REPORT_HARSH_ACCELERATION_EVENT = 16;
    private static final int TABLE_REPORT_HARSH_BREAK_EVENT = 17;
    private static final int TABLE_REPORT_STATION_TO_STATION_EVENT = 18;
    private static final int TABLE_REPORT_IN_STATION_EVENT = 19;
    private static final int TABLE_REPORT_SPEED_GRAPH_EVENT = 20;
    private static final int TABLE_REPORT_FUEL_GRAPH_EVENT = 21;
    private static final int TABLE_SYSTEM_SETTING = 22;
    private static final int TABLE_DRIVER = 23;
    /**
     * To add a table, add a code here, a DAO field and a case in getConnectDatabaseHelper. Without
     * the case, the field stays null and the first query throws inside the caller's try, so the
     * caller silently returns its default.
     */
    private static final int TABLE_TRUCK_TABLE =24;
    private static final int TABLE_GMS_RESULT = 25;
    private static final int TABLE_REMOTE_TABLE = 26;
    private static final int TABLE_GMS_RESULT_DAY2 = 27;

    /**
     * Sort key for sortGroupTableByNumberOfVehicle. Both directions are available through its
     * ascending argument.
     */
    private static final String COLUMN_NUMBER_OF_VEHICLE = "number_of_vehicle";

    /**
     * All DAO fields start as null and are shared by every method of this object and of its inner
     * classes. getConnectDatabaseHelper overwrites a field each time its code is passed. Every DAO
     * is keyed by String.
     */
    private RuntimeExceptionDao<User.UserTable, String> userTableRuntimeExceptionDao;
    private RuntimeExceptionDao<User.PriorityTable, String> priorityTableRuntimeExceptionDao;
    private RuntimeExceptionDao<Station.StationTable, String> stationTableRuntimeExceptionDao;
    private RuntimeExceptionDao<StationType.StationTypeTable, String> stationTypeTableRuntimeExceptionDao;
    private RuntimeExceptionDao<Group.GroupTable, String> groupTableRuntimeExceptionDao;
    private RuntimeExceptionDao<Vehicle.VehicleTable, String> vehicleTableRuntimeExceptionDao;
    private RuntimeExceptionDao<NotificationEvent.NotificationEventTable, String> notificationEventTableRuntimeExceptionDao;
    private RuntimeExceptionDao<RealtimeEvent.RealtimeEventTable, String> realtimeEventTableRuntimeExceptionDao;
    private RuntimeExceptionDao<HistoryEvent.HistoryEventTable, String> historyEventTableRuntimeExceptionDao;
    private RuntimeExceptionDao<ReportDailyEvent.ReportDailyEventTable, String> reportDailyEventTableRuntimeExceptionDao;
    private RuntimeExceptionDao<ReportTripEvent.ReportTripEventTable, String> reportTripEventTableRuntimeExceptionDao;
    private RuntimeExceptionDao<ReportStopEvent.ReportStopEventTable, String> reportStopEventTableRuntimeExceptionDao;
    private RuntimeExceptionDao<ReportIdleEvent.ReportIdleEventTable, String> reportIdleEventTableRuntimeExceptionDao;
    private RuntimeExceptionDao<ReportOverspeedEvent.ReportOverspeedEventTable, String> reportOverspeedEventTableRuntimeExceptionDao;
    private RuntimeExceptionDao<ReportGpsLostEvent.ReportGpsLostEventTable, String> reportGpsLostEventTableRuntimeExceptionDao;
    private RuntimeExceptionDao<ReportPtoEvent.ReportPtoEventTable, String> reportPtoEventTableRuntimeExceptionDao;
    private RuntimeExceptionDao<ReportHarshAccelerationEvent.ReportHarshAccelerationEventTable, String> reportHarshAccelerationEventTableRuntimeExceptionDao;
    private RuntimeExceptionDao<ReportHarshBreakEvent.ReportHarshBreakEventTable, String> reportHarshBreakEventTableRuntimeExceptionDao;
    private RuntimeExceptionDao<ReportStationToStationEvent.ReportStationToStationEventTable, String> reportStationToStationEventTableRuntimeExceptionDao;
    private RuntimeExceptionDao<ReportInStationEvent.ReportInStationEventTable, String> reportInStationEventTableRuntimeExceptionDao;
    private RuntimeExceptionDao<ReportSpeedGraphEvent.ReportSpeedGraphEventTable, String> reportSpeedGraphEventTableRuntimeExceptionDao;
    private RuntimeExceptionDao<ReportFuelGraphEvent.ReportFuelGraphEventTable, String> reportFuelGraphEventTableRuntimeExceptionDao;
    private RuntimeExceptionDao<SystemSettingModel.SystemSettingTable, String> systemSettingTableRuntimeExceptionDao;
    private RuntimeExceptionDao<DriverModel.DriverTable, String> driverTableRuntimeExceptionDao;
    private RuntimeExceptionDao<Vehicle.TruckTable, String>truckTableStringRuntimeExceptionDao;
    /**
     * The gms result, gms day-2 and remote DAOs are loaded with TABLE_GMS_RESULT,
     * TABLE_GMS_RESULT_DAY2 and TABLE_REMOTE_TABLE. gmsResultsDao and remoteResultTablesDao are
     * also queried directly inside their chunked deletes.
     */
    private RuntimeExceptionDao<gms.gmsResult,String> gmsResultsDao;
    private RuntimeExceptionDao<gms.gmsResultDay2,String> gmsResultDay2Dao;
    private RuntimeExceptionDao<gms.remoteResultTable,String> remoteResultTablesDao;
    /**
     * getConnectDatabaseHelper never loads these last three DAOs. Every method that uses one
     * fetches it from DatabaseHelper.getHelper(context) on each call and stores it here.
     */
    private RuntimeExceptionDao<GetMember.GetMemberTable, String> getMemberTableStringRuntimeExceptionDao;
    private RuntimeExceptionDao<DisplaySetting.DisplayUserSetting, String> displayUserSettingStringRuntimeExceptionDao;
    private RuntimeExceptionDao<User.UserSetting, String>  userSettingStringRuntimeExceptionDao;

    /**
     * These inner-class instances are non-static, so they read and write this object's DAO fields.
     * getItemFromRealtimeEventTableByBlackBoxId also reads settings through systemSettingTable.
     */
    public TaskController.tkDisplaySetting tkDisplaySetting =new tkDisplaySetting();
    public TaskController.SystemSettingTable  systemSettingTable=new TaskController.SystemSettingTable();
    public TaskController.DriverTable driverTable=new TaskController.DriverTable();
    //===============================================================================================
    //Connect database
    //===============================================================================================
    private void getConnectDatabaseHelper(int typeTable){
        // Nothing is cached beyond the field assignment. Each public method calls this first, so
        // the DAO is fetched again on every query.
        try{
            // The helper comes from the application context held by DtcMobileApplication, not from
            // a caller's Context. Results therefore do not depend on which screen calls.
            DatabaseHelper databaseHelper = DatabaseHelper.getHelper(DtcMobileApplication.getAppContext());
            switch (typeTable){
                case TABLE_USER:
                    userTableRuntimeExceptionDao = databaseHelper.getDaoUserTable();
                    break;
                case TABLE_PRIORITY:
                    priorityTableRuntimeExceptionDao = databaseHelper.getDaoPriorityTable();
                    break;
                case TABLE_STATION:
                    stationTableRuntimeExceptionDao = databaseHelper.getDaoStationTable();
                    break;
                case TABLE_STATION_TYPE:
                    stationTypeTableRuntimeExceptionDao = databaseHelper.getDaoStationTypeTable();
                    break;
                case TABLE_GROUP:
                    groupTableRuntimeExceptionDao = databaseHelper.getDaoGroupTable();
                    break;
                case TABLE_VEHICLE:
                    vehicleTableRuntimeExceptionDao = databaseHelper.getDaoVehicleTable();
                    break;
                case TABLE_NOTIFICATION_EVENT:
                    notificationEventTableRuntimeExceptionDao = databaseHelper.getDaoNotificationEventTable();
                    break;
                case TABLE_REALTIME_EVENT:
                    realtimeEventTableRuntimeExceptionDao = databaseHelper.getDaoRealtimeEventTable();
                    break;
                case TABLE_HISTORY_EVENT:
                    historyEventTableRuntimeExceptionDao = databaseHelper.getDaoHistoryEventTable();
                    break;
                case TABLE_REPORT_DAILY_EVENT:
                    reportDailyEventTableRuntimeExceptionDao = databaseHelper.getDaoReportDailyEventTable();
                    break;
                case TABLE_REPORT_TRIP_EVENT:
                    reportTripEventTableRuntimeExceptionDao = databaseHelper.getDaoReportTripEventTable();
                    break;
                case TABLE_REPORT_STOP_EVENT:
                    reportStopEventTableRuntimeExceptionDao = databaseHelper.getDaoReportStopEventTable();
                    break;
                case TABLE_REPORT_IDLE_EVENT:
                    reportIdleEventTableRuntimeExceptionDao = databaseHelper.getDaoReportIdleEventTable();
                    break;
                case TABLE_REPORT_OVERSPEED_EVENT:
                    reportOverspeedEventTableRuntimeExceptionDao = databaseHelper.getDaoReportOverspeedEventTable();
                    break;
                case TABLE_REPORT_GPS_LOST_EVENT:
                    reportGpsLostEventTableRuntimeExceptionDao = databaseHelper.getDaoReportGpsLostEventTable();
                    break;
                case TABLE_REPORT_PTO_EVENT:
                    reportPtoEventTableRuntimeExceptionDao = databaseHelper.getDaoReportPtoEventTable();
                    break;
                case TABLE_REPORT_HARSH_ACCELERATION_EVENT:
                    reportHarshAccelerationEventTableRuntimeExceptionDao = databaseHelper.getDaoReportHarshAccelerationEventTable();
                    break;
                case TABLE_REPORT_HARSH_BREAK_EVENT:
                    reportHarshBreakEventTableRuntimeExceptionDao = databaseHelper.getDaoReportHarshBreakEventTable();
                    break;
                case TABLE_REPORT_STATION_TO_STATION_EVENT:
                    reportStationToStationEventTableRuntimeExceptionDao = databaseHelper.getDaoReportStationToStationEventTable();
                    break;
                case TABLE_REPORT_IN_STATION_EVENT:
                    reportInStationEventTableRuntimeExceptionDao = databaseHelper.getDaoReportInStationEventTable();
                    break;
                case TABLE_REPORT_SPEED_GRAPH_EVENT:
                    reportSpeedGraphEventTableRuntimeExceptionDao = databaseHelper.getDaoReportSpeedGraphEventTable();
                    break;
                case TABLE_REPORT_FUEL_GRAPH_EVENT:
                    reportFuelGraphEventTableRuntimeExceptionDao = databaseHelper.getDaoReportFuelGraphEventTable();
                    break;
                case TABLE_SYSTEM_SETTING:
                    systemSettingTableRuntimeExceptionDao = databaseHelper.getDaoSystemSettingTable();
                    break;
                case TABLE_DRIVER:
                    driverTableRuntimeExceptionDao = databaseHelper.getDaoDriverTable();
                    break;
                case TABLE_TRUCK_TABLE:
                    truckTableStringRuntimeExceptionDao=databaseHelper.getDaoTruckTable();
                    break;
                case TABLE_GMS_RESULT:
                    gmsResultsDao=databaseHelper.getDaoGmsResult();
                    break;
                case TABLE_REMOTE_TABLE:
                  remoteResultTablesDao=databaseHelper.getDAORemoteTable();
                    break;
                case TABLE_GMS_RESULT_DAY2:
                    gmsResultDay2Dao=databaseHelper.getDaoGMSResultDay2();
                    break;
                // An unknown code changes nothing, and every DAO field keeps its current value.
                default:
                    break;
            }
        }
        catch (Exception e){
            // If the helper or DAO lookup throws, the field keeps its previous value, which may be
            // null. The caller's next DAO call then throws, and the caller's own catch absorbs it.
            e.printStackTrace();
        }
    }

    //===============================================================================================
    //Create Or Update Item
    //===============================================================================================
    public void createOrUpdateItemToUserStetting(Context context,User.UserSetting userSetting){
        try {
            // Uses the given context's helper rather than getConnectDatabaseHelper. The fetched
            // DAO is kept in the shared field that getUserStetting and the other user-setting
            // methods also overwrite.
            userSettingStringRuntimeExceptionDao = DatabaseHelper.getHelper(context).getDaoUserSetting();
            // createOrUpdate checks whether a row with the entity's id exists. A new id inserts a
            // row, and an existing id overwrites that row's columns.
            userSettingStringRuntimeExceptionDao.createOrUpdate(userSetting);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    public void createItemToDisplaySetting(Context context,DisplaySetting.DisplayUserSetting displayUserSetting){
        // Does the same work as tkDisplaySetting.createItemToDisplaySetting. Both write through
        // the one displayUserSetting DAO field.
        try {
            displayUserSettingStringRuntimeExceptionDao = DatabaseHelper.getHelper(context).getDisplaySetting();
            displayUserSettingStringRuntimeExceptionDao.createOrUpdate(displayUserSetting);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    public List<User.UserSetting>getUserStetting(Context context){
        // Starts as an empty list, so a failed lookup or query returns an empty list rather than
        // null.
        List<User.UserSetting> userSettingList = new ArrayList<>();
        try {
            userSettingStringRuntimeExceptionDao = DatabaseHelper.getHelper(context).getDaoUserSetting();
            // No WHERE and no ORDER BY, so every stored setting row comes back in whatever order
            // SQLite returns.
            userSettingList=userSettingStringRuntimeExceptionDao.queryBuilder().query();
        }catch (Exception e){
            e.printStackTrace();
        }
        return userSettingList;
    }

    public List<User.UserSetting>getUserStettingByID(Context context,String id){
        List<User.UserSetting> userSettingList = new ArrayList<>();
        try {
            userSettingStringRuntimeExceptionDao = DatabaseHelper.getHelper(context).getDaoUserSetting();
            // "id" is a raw column name. The result is a list because the query can match zero
            // rows or several.
            userSettingList=userSettingStringRuntimeExceptionDao.queryBuilder().where().eq("id",id).query();
        }catch (Exception e){
            e.printStackTrace();
        }
        return userSettingList;
    }
    public boolean deleteUserStetting(Context context) {
        boolean correct = false;
        try {
            // The DAO is fetched here, and then getUserStetting fetches it again through the same
            // context before the delete runs.
            userSettingStringRuntimeExceptionDao = DatabaseHelper.getHelper(context).getDaoUserSetting();
            // Deletes exactly the rows getUserStetting just read. If that read failed, it returned
            // an empty list and nothing is removed.
            userSettingStringRuntimeExceptionDao.delete(getUserStetting(context));
            // true means only that no exception was thrown. It does not report how many rows were
            // deleted.
            correct = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return correct;
    }

    //User Table

    //===============================================================================================
    //Create Or Update Item to User Table
    //===============================================================================================

    public void createOrUpdateItemToUserTable(User.UserTable user){
        try {
            // Loads userTableRuntimeExceptionDao first, because the field stays null until
            // TABLE_USER has been passed at least once.
            getConnectDatabaseHelper(TABLE_USER);
            // The getters below read only the first row of this table, so writing a second user
            // with a different id does not change what they return.
            userTableRuntimeExceptionDao.createOrUpdate(user);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    //===============================================================================================
    //Select Item user table
    //===============================================================================================

    public User.UserTable getItemFromUserTable(){
        // The empty default makes the isEmpty check below return null when the query fails.
        List<User.UserTable> listUserTable = new ArrayList<>();
        try {
            getConnectDatabaseHelper(TABLE_USER);
            // All rows, in no stated order. Only index 0 is used.
            listUserTable = userTableRuntimeExceptionDao.queryBuilder().query();
        }catch (Exception e){
            e.printStackTrace();
        }
        // null when the table is empty or the query failed. The language, project, name and login
        // getters turn that null into their defaults.
        return listUserTable.isEmpty() ? null : listUserTable.get(0);
    }
    //===============================================================================================
    //Delete item in user table
    //===============================================================================================

    public boolean deleteAllItemOnUserTable(List<User.UserTable> userTableList) {
        boolean correct = false;
        try {
            // Unlike the report tables, the user table is deleted in a single call with no 999-row
            // chunking.
            getConnectDatabaseHelper(TABLE_USER);
            // Only rows whose ids match the passed objects are removed. An empty list removes
            // nothing but still returns true.
            userTableRuntimeExceptionDao.delete(userTableList);
            correct = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return correct;
    }

    //===============================================================================================
    //Update Item on user table
    //===============================================================================================

    public void updateStayLogInOfItemOnUserTable(boolean status) {
        try {
            getConnectDatabaseHelper(TABLE_USER);
            // The UpdateBuilder gets no WHERE clause, so the UPDATE sets stay_log_in on every row
            // of the user table.
            UpdateBuilder updateBuilder = userTableRuntimeExceptionDao.updateBuilder();
            updateBuilder.updateColumnValue(COLUMN_STAY_LOG_IN, status);
            // update() runs the UPDATE statement. Its row count is not checked, so an empty table
            // finishes quietly.
            updateBuilder.update();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void updateLanguageIdOfItemOnUserTable(User.UserTable user) {
        try {
            getConnectDatabaseHelper(TABLE_USER);
            // Although the name mentions the language id, this writes the whole user object with
            // createOrUpdate. Every mapped field of the passed row is stored, not only the
            // language.
            userTableRuntimeExceptionDao.createOrUpdate(user);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void updateDisplayVehicleNameOnMonitorMapOfItemOnUserTable(boolean status) {
        try {
            getConnectDatabaseHelper(TABLE_USER);
            UpdateBuilder updateBuilder = userTableRuntimeExceptionDao.updateBuilder();
            // As with stay_log_in, there is no WHERE clause, so every user row gets the new flag.
            updateBuilder.updateColumnValue(COLUMN_DISPLAY_VEHICLE_NAME_ON_MONITOR_MAP, status);
            updateBuilder.update();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void updateDisplayStationNameOnMonitorMapOfItemOnUserTable(boolean status) {
        try {
            getConnectDatabaseHelper(TABLE_USER);
            UpdateBuilder updateBuilder = userTableRuntimeExceptionDao.updateBuilder();
            // Updates every user row, using the same column name that SystemSettingTable sets in
            // the system setting table.
            updateBuilder.updateColumnValue(COLUMN_DISPLAY_STATION_NAME_ON_MONITOR_MAP, status);
            updateBuilder.update();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void updateDisplay_notificationMobileOnUserTable(boolean status) {
        try {
            getConnectDatabaseHelper(TABLE_USER);
            UpdateBuilder updateBuilder = userTableRuntimeExceptionDao.updateBuilder();
            // Writes the camel-case notification column for all user rows.
            // getdisplayNotificationMobileFromUserTable reads it back from the first row.
            updateBuilder.updateColumnValue(COLUMN_DISPLAY_NOTIFICATION_ON_MOBILE, status);
            updateBuilder.update();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void updateAuthenTouchidFaceIdOnUserTable(boolean status) {
        // Logs the requested value under the tag "asd" before the update.
        Log.d("asd",status+"");
        try {
            getConnectDatabaseHelper(TABLE_USER);
            UpdateBuilder updateBuilder = userTableRuntimeExceptionDao.updateBuilder();
            // Sets the flag on every user row, with no WHERE clause.
            updateBuilder.updateColumnValue(COLUMN_AuthenTouchidFaceId, status);
            updateBuilder.update();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public String getLanguageIdFromUserTable() {
        String languageId = null;
        // getItemFromUserTable returns null for an empty table or a failed query, and both cases
        // lead to the default below.
        User.UserTable userTable = getItemFromUserTable();
        if (userTable != null) {
            languageId = userTable.getLanguageId();
        }

        // Never returns null, which the string switches in the getColumn...ByLanguageId helpers
        // rely on. Example: no row gives "th", a row holding "en" gives "en", and any other stored
        // code is returned as is.
        return languageId == null ? CONDITION_LANGUAGE_THAI : languageId;
    }

    public Boolean getdisplayNotificationMobileFromUserTable() {
        // Only the first user row is consulted.
        User.UserTable userTable = getItemFromUserTable();
        if (userTable != null) {
            return userTable.getDisplayNotificationMobile();
        }

        // false when there is no user row or the query failed.
        return false;
    }



    public String getProjectCodeFromUserTable() {
        String projectCode = null;
        // Reads the project code from the first user row, if there is one.
        User.UserTable userTable = getItemFromUserTable();
        if (userTable != null) {
            projectCode = userTable.getProjectCode();
        }

        // Maps both "no row" and "null code" to the empty string, so callers can concatenate the
        // result without a null check.
        return projectCode == null ? "" : projectCode;
    }

    public String getNotificationBadgeFromNotificationEventTable() {
        String badge = null;
        // Counts rows whose read column is false, meaning unread ones, by running a COUNT query.
        long countOf = getNumberOfUnreadFromNotificationEventTable();
        // Zero unread gives an empty badge rather than "0".
        if (countOf == 0) {
            badge = "";
        } else if (countOf > 0) {
            // The test is strictly less than 999. Examples: 5 gives "5", 998 gives "998", 999
            // gives "999+" and 1500 gives "999+".
            if (countOf < 999) {
                badge = String.valueOf(countOf);
            } else {
                badge = "999+";
            }
        }

        // COUNT cannot be negative, so badge is null only for an input the query never yields. The
        // guard still maps that case to "".
        return badge == null ? "" : badge;
    }

    public String getUserNameFromUserTable() {
        String userName = null;
        // Uses the first user row, the same one as the other getters.
        User.UserTable userTable = getItemFromUserTable();
        if (userTable != null) {
            userName = userTable.getUserName();
        }

        // The empty string stands in for both a missing row and a missing name.
        return userName == null ? "" : userName;
    }

    public String getUserLogInFromUserTable() {
        String userLogIn = null;
        User.UserTable userTable = getItemFromUserTable();
        if (userTable != null) {
            // Reads the login string from the first user row.
            userLogIn = userTable.getUserLogIn();
        }

        // Returns "" rather than null when there is no row or no login value.
        return userLogIn == null ? "" : userLogIn;
    }

    //Priority Table
    //===============================================================================================
    //Create Or Update Item to Priority Table
    //===============================================================================================

    public void createOrUpdateItemToPriorityTable(User.PriorityTable priority) {
        try {
            // Loads the priority DAO before use, so this works as the first call on a fresh
            // instance.
            getConnectDatabaseHelper(TABLE_PRIORITY);
            // Keyed by the entity's id: an existing id is overwritten and a new one is inserted.
            priorityTableRuntimeExceptionDao.createOrUpdate(priority);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //===============================================================================================
    //Select Item priority table
    //===============================================================================================

    public List<User.PriorityTable> getAllItemFromPriorityTable() {
        List<User.PriorityTable> listPriorityTable = new ArrayList<>();
        try {
            getConnectDatabaseHelper(TABLE_PRIORITY);
            // Ascending by priority_id. How "10" sorts against "9" depends on the SQLite type
            // stored in that column.
            listPriorityTable = priorityTableRuntimeExceptionDao.queryBuilder().orderBy(COLUMN_PRIORITY_ID, true).query();//Ascending Order
        } catch (Exception e) {
            e.printStackTrace();
        }
        return listPriorityTable;
    }

    public String getPriorityCanReadWithId(String priority){
        List<User.PriorityTable> listPriorityTable = new ArrayList<>();
        String canRead="";
        try {
            getConnectDatabaseHelper(TABLE_PRIORITY);
            // QueryBuilder places clauses in SQL order whatever order they are called in, so
            // orderBy before where still yields SELECT ... WHERE ... ORDER BY.
            listPriorityTable =priorityTableRuntimeExceptionDao.queryBuilder().orderBy(COLUMN_PRIORITY_ID, true)
                    .where()
                    .eq(COLUMN_PRIORITY_ID, priority).query();

            // get(0) sits inside the try. An empty result throws IndexOutOfBoundsException, which
            // is caught, so canRead stays "".
            canRead=listPriorityTable.get(0).getCanRead();
        }catch (Exception e){
            e.printStackTrace();
        }
        // Returns "" both when no row matches and when the row is found but the query failed
        // earlier.
        return canRead;
    }
    public List<User.PriorityTable> getPriorityidFromPriorityTable(String priority){
        List<User.PriorityTable> listPriorityTable = new ArrayList<>();
        try {
            getConnectDatabaseHelper(TABLE_PRIORITY);
            // The same query as getPriorityCanReadWithId, but it returns the whole list, so
            // callers can tell "no match" (empty) from a match.
            listPriorityTable =priorityTableRuntimeExceptionDao.queryBuilder().orderBy(COLUMN_PRIORITY_ID, true)
                    .where()
                    .eq(COLUMN_PRIORITY_ID, priority).query();
        }catch (Exception e){
            e.printStackTrace();
        }
        // An empty list means no row has this priority_id, or the query failed.
        return listPriorityTable;
    }
    //===============================================================================================
    //Delete item in priority table
    //===============================================================================================

    public boolean deleteAllItemOnPriorityTable(List<User.PriorityTable> priorityTableList) {
        boolean correct = false;
        try {
            // Loads the priority DAO so the delete works even if nothing else has touched this
            // table yet.
            getConnectDatabaseHelper(TABLE_PRIORITY);
            // One delete call with no chunking, removing rows whose ids match the given objects.
            priorityTableRuntimeExceptionDao.delete(priorityTableList);
            correct = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return correct;
    }

    //Station Table
    //===============================================================================================
    //Create Or Update Item to station Table
    //===============================================================================================

    public void createOrUpdateItemToStationTable(Station.StationTable station) {
        try {
            // Loads the station DAO before the write.
            getConnectDatabaseHelper(TABLE_STATION);
            // Rows are matched by the station entity's id. A second station with the same id
            // replaces the first.
            stationTableRuntimeExceptionDao.createOrUpdate(station);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //===============================================================================================
    //Select Item station table
    //===============================================================================================

    public List<Station.StationTable> getAllItemFromStationTable() {
        List<Station.StationTable> listStationTable = new ArrayList<>();
        try {
            getConnectDatabaseHelper(TABLE_STATION);
            // Ascending by lower-case name. Besides its callers, the chunked station deletes below
            // call this to count rows.
            listStationTable = stationTableRuntimeExceptionDao.queryBuilder().orderBy(COLUMN_STATION_NAME_LOWER_CASE, true).query();//Ascending Order
        } catch (Exception e) {
            e.printStackTrace();
        }
        return listStationTable;
    }
    public List<Station.StationTable> getAllItemFromStationTableType() {
        List<Station.StationTable> listStationTable = new ArrayList<>();
        try {
            getConnectDatabaseHelper(TABLE_STATION);
            // Sorting by type id keeps stations of one type next to each other, which suits
            // grouped lists.
            listStationTable = stationTableRuntimeExceptionDao.queryBuilder().orderBy(COLUMN_STATION_TYPE_ID, true).query();//Ascending Order
        } catch (Exception e) {
            e.printStackTrace();
        }
        return listStationTable;
    }
public List<Station.StationTable> getAllItemFromStationTableGroupByType() {
        List<Station.StationTable> listStationTable = new ArrayList<>();
        try {
            getConnectDatabaseHelper(TABLE_STATION);
            // GROUP BY station_type_id returns one row per type. SQLite fills the other columns
            // from one row of each group, so each element is a sample station, not a summary.
            listStationTable = stationTableRuntimeExceptionDao.queryBuilder().orderBy(COLUMN_STATION_TYPE_ID, true)
                    .groupBy(COLUMN_STATION_TYPE_ID).query();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return listStationTable;
    }
    public List<Station.StationTable> getAllItemFromStationTableByType(String typeId) {
        List<Station.StationTable> listStationTable = new ArrayList<>();
        try {
            getConnectDatabaseHelper(TABLE_STATION);
            // typeId is compared with the polygon_type column, not with station_type_id.
            // getFromStationByPolygon and getFromStationByPoint are the same query with the fixed
            // values "P" and "C".
            listStationTable = stationTableRuntimeExceptionDao.queryBuilder().orderBy(COLUMN_STATION_NAME_LOWER_CASE, true)
                    .where().eq("polygon_type", typeId).query();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return listStationTable;
    }
    public List<Station.StationTable> getFromStation(String stationName) {
        List<Station.StationTable> listStationTable = new ArrayList<>();
        try {
            getConnectDatabaseHelper(TABLE_STATION);
            // Exact, case-sensitive match on station_name. The result is a list because several
            // stations may share a name.
            listStationTable = stationTableRuntimeExceptionDao.queryBuilder().where().eq(COLUMN_STATION_NAME, stationName).query();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return listStationTable;
    }

    public List<Station.StationTable> getFromStationById(String stationId) {
        List<Station.StationTable> listStationTable = new ArrayList<>();
        try {
            getConnectDatabaseHelper(TABLE_STATION);
            // Returns a list. getItemFromStationTableByStationId below runs the same filter but
            // returns just the first element.
            listStationTable = stationTableRuntimeExceptionDao.queryBuilder().where().eq(COLUMN_STATION_ID, stationId).query();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return listStationTable;
    }
    public List<Station.StationTable> getFromStationByPolygon() {
        List<Station.StationTable> listStationTable = new ArrayList<>();
        try {
            getConnectDatabaseHelper(TABLE_STATION);
            // Only rows whose polygon_type is "P", sorted by lower-case name.
            listStationTable = stationTableRuntimeExceptionDao.queryBuilder().orderBy(COLUMN_STATION_NAME_LOWER_CASE, true)
                    .where().eq("polygon_type", "P").query();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return listStationTable;
    }
    public List<Station.StationTable> getFromStationByPoint() {
        List<Station.StationTable> listStationTable = new ArrayList<>();
        try {
            getConnectDatabaseHelper(TABLE_STATION);
            // Only rows whose polygon_type is "C", sorted by lower-case name.
            listStationTable = stationTableRuntimeExceptionDao.queryBuilder().orderBy(COLUMN_STATION_NAME_LOWER_CASE, true)
                    .where().eq("polygon_type", "C").query();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return listStationTable;
    }

    private List<Station.StationTable> getLimitItemFromStationTable() {
        List<Station.StationTable> listStationTable = new ArrayList<>();
        try {
            getConnectDatabaseHelper(TABLE_STATION);
            // LIMIT 999 with no ORDER BY. Each call runs after the previous pass's delete, so it
            // returns rows that are still left.
            listStationTable = stationTableRuntimeExceptionDao.queryBuilder().limit(999L).query();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return listStationTable;
    }

    //===============================================================================================
    //Delete item in station table
    //===============================================================================================

    public boolean deleteAllItemOnStationTable(List<Station.StationTable> stationTableList) {
        // Starts false, so any exception before the end leaves the result false.
        boolean correct = false;
        try {
            getConnectDatabaseHelper(TABLE_STATION);
            // The row count comes from reading the whole station table, not from the size of the
            // argument.
            List<Station.StationTable> stationTableList1 = getAllItemFromStationTable();
            // The argument is used only when 999 or fewer rows are stored. Above that, the passed
            // list is not consulted and the table is emptied in chunks.
            if(stationTableList1.size()>999) {
                // Large tables are deleted in chunks of at most 999 rows
                int round = stationTableList1.size() / 999;
                // Passes run size/999 + 1 times. For example, 2500 rows give 3 passes of up to
                // 999 rows each.
                for (int i = 0; i <= round; i++) {
                    List<Station.StationTable> stationTableList2 = getLimitItemFromStationTable();
                    stationTableRuntimeExceptionDao.delete(stationTableList2);
                }
            }else{
                // With 999 or fewer stored rows, only the rows in the argument are removed. Rows
                // not in the argument stay.
                stationTableRuntimeExceptionDao.delete(stationTableList);
            }
            correct = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return correct;
    }
    public boolean deleteAllItemOnStationTable() {
        // This variant takes no argument, so it clears the whole table in both branches.
        boolean correct = false;
        try {
            getConnectDatabaseHelper(TABLE_STATION);
            List<Station.StationTable> stationTableList2 = getAllItemFromStationTable();
            if(stationTableList2.size()>999) {
                // Example: 1000 rows give round 1 and two passes. The first removes 999 rows and
                // the second removes the last one.
                int round = stationTableList2.size() / 999;
                for (int i = 0; i <= round; i++) {
                    List<Station.StationTable> stationTableList = getLimitItemFromStationTable();
                    stationTableRuntimeExceptionDao.delete(stationTableList);
                }
            }else{
                // For a small table, the list just read is passed back for deletion, so every
                // current row goes.
                stationTableRuntimeExceptionDao.delete(stationTableList2);
            }
            correct = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return correct;
    }

    public boolean deleteItemOnStationTableById(String id) {
        boolean correct = false;
        try {
            getConnectDatabaseHelper(TABLE_STATION);
            // The id is matched against station_id, not the entity key, and every matching row is
            // removed.
            List<Station.StationTable> list = stationTableRuntimeExceptionDao.queryBuilder().where().eq(COLUMN_STATION_ID, id).query();
            // An empty match deletes nothing, and the method still returns true.
            stationTableRuntimeExceptionDao.delete(list);
            correct = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return correct;
    }

    public List<Station.StationTable> getAllItemFromStationTableByStationId() {

        List<Station.StationTable> listStationTable = new ArrayList<>();
        try {
            getConnectDatabaseHelper(TABLE_STATION);
            listStationTable = stationTableRuntimeExceptionDao.queryBuilder().where().query();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return listStationTable;

    }

    public Station.StationTable getItemFromStationTableByStationId(String stationId) {

        List<Station.StationTable> listStationTable = new ArrayList<>();
        try {
            getConnectDatabaseHelper(TABLE_STATION);
            // The caller must pass a station_id that exists. get(0) below sits outside the try, so
            // an empty result throws IndexOutOfBoundsException to the caller.
            listStationTable = stationTableRuntimeExceptionDao.queryBuilder().where().eq(COLUMN_STATION_ID, stationId).query();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return listStationTable.get(0);
    }

    public Station.StationTable getItemFromStationTableByStationName(String stationName) {

        List<Station.StationTable> listStationTable = new ArrayList<>();
        try {
            getConnectDatabaseHelper(TABLE_STATION);
            // Exact match on station_name. Several matches are possible, and only the first is
            // returned.
            listStationTable = stationTableRuntimeExceptionDao.queryBuilder().where().eq(COLUMN_STATION_NAME, stationName).query();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // null when no station has this name or the query failed, unlike the by-id lookup above.
        return listStationTable.isEmpty() ? null : listStationTable.get(0);
    }
    public List<Station.StationTable> getItemFromStationTableByStationTypeId(String stationTypeId) {
        List<Station.StationTable> list = new ArrayList<>();
        try {
            getConnectDatabaseHelper(TABLE_STATION);
            // Stations of one type, ordered by lower-case name.
            list =  stationTableRuntimeExceptionDao.queryBuilder().orderBy(COLUMN_STATION_NAME_LOWER_CASE, true)
                    .where()
                    .eq(COLUMN_STATION_TYPE_ID, stationTypeId).query();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;

    }

    //Station Type Table
    //===============================================================================================
    //Create Or Update Item to station type Table
    //===============================================================================================

    public void createOrUpdateItemToStationTypeTable(StationType.StationTypeTable stationType) {
        try {
            // Loads the station type DAO before the write.
            getConnectDatabaseHelper(TABLE_STATION_TYPE);
            // createOrUpdate works by entity id, so sending the same type again updates it rather
            // than adding a copy.
            stationTypeTableRuntimeExceptionDao.createOrUpdate(stationType);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //===============================================================================================
    //Select Item station type table
    //===============================================================================================

    public List<StationType.StationTypeTable> getAllItemFromStationTypeTable() {
        List<StationType.StationTypeTable> listStationTypeTable = new ArrayList<>();
        try {
            getConnectDatabaseHelper(TABLE_STATION_TYPE);
            // The sort column depends on the user's current language. Each call reads the user
            // table through getLanguageIdFromUserTable before building the query.
            listStationTypeTable = stationTypeTableRuntimeExceptionDao.queryBuilder()
                    .orderBy(getColumnStationTypeNameByLanguageId(), true).query();//Ascending Order
        } catch (Exception e) {
            e.printStackTrace();
        }
        return listStationTypeTable;
    }

    public List<StationType.StationTypeTable> getAllItemFromStationTypeTableFormName(String formName) {
        List<StationType.StationTypeTable> listStationTypeTable = new ArrayList<>();
        try {
            getConnectDatabaseHelper(TABLE_STATION_TYPE);
            // Exact match on either the English or the Thai type name. A type matches if either
            // column equals formName.
            listStationTypeTable = stationTypeTableRuntimeExceptionDao.queryBuilder().where().eq("station_type_name_en",formName).or().eq("station_type_name_th",formName).query();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return listStationTypeTable;
    }
    private String getColumnStationTypeNameByLanguageId() {
        String columnStationTypeNameLanguageId;
        // getLanguageIdFromUserTable never returns null, so this string switch cannot throw
        // NullPointerException.
        switch (getLanguageIdFromUserTable()) {
            case CONDITION_LANGUAGE_THAI:
                columnStationTypeNameLanguageId = COLUMN_STATION_TYPE_NAME_THAI_LOWER_CASE;
                break;
            case CONDITION_LANGUAGE_ENGLISH:
            // "en" and every other code that is not "th" fall through to the English column.
            default:
                columnStationTypeNameLanguageId = COLUMN_STATION_TYPE_NAME_ENGLISH_LOWER_CASE;
        }
        return columnStationTypeNameLanguageId;
    }

    public List<StationType.StationTypeTable> getLimitItemFromStationTypeTable() {
        List<StationType.StationTypeTable> listStationTypeTable = new ArrayList<>();
        try {
            getConnectDatabaseHelper(TABLE_STATION_TYPE);
            // Returns any 999 rows, in no stated order. Unlike the other limit helpers, this one
            // is public.
            listStationTypeTable = stationTypeTableRuntimeExceptionDao.queryBuilder().limit(999L).query();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return listStationTypeTable;
    }
    //===============================================================================================
    //Delete item in station type table
    //===============================================================================================

    public boolean deleteAllItemOnStationTypeTable(List<StationType.StationTypeTable> stationTypeTableList) {
        boolean correct = false;
        try {
            // Loads the station type DAO before the delete.
            getConnectDatabaseHelper(TABLE_STATION_TYPE);
            // One delete of the given rows with no chunking, unlike the station table.
            stationTypeTableRuntimeExceptionDao.delete(stationTypeTableList);
            correct = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return correct;
    }

    public long getNumberOfStationByStationTypeIdFromStationTable(String stationTypeId) {
        long countOf = 0;
        try {
            // Loads the station table, not the station type table, because it counts stations that
            // point at a type.
            getConnectDatabaseHelper(TABLE_STATION);
            // COUNT(*) of stations with this type id, or 0 when none match or the query fails.
            countOf = stationTableRuntimeExceptionDao.queryBuilder().where()
                    .eq(COLUMN_STATION_TYPE_ID, stationTypeId).countOf();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return countOf;
    }

    public StationType.StationTypeTable getItemFromStationTypeTableByStationTypeId(String stationTypeId) {
        List<StationType.StationTypeTable> listStationTypeTable = new ArrayList<>();
        try {
            getConnectDatabaseHelper(TABLE_STATION_TYPE);
            // Looks the type up in the station type table by station_type_id.
            listStationTypeTable = stationTypeTableRuntimeExceptionDao.queryBuilder().where()
                    .eq(COLUMN_STATION_TYPE_ID, stationTypeId).query();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // null for an unknown id or a failed query. Callers must check before using the result.
        return listStationTypeTable.isEmpty() ? null : listStationTypeTable.get(0);
    }

    //Group Table
    //===============================================================================================
    //Create Or Update Item to group Table
    //===============================================================================================

    public void createOrUpdateItemToGroupTable(Group.GroupTable group) {
        try {
            // Loads the group DAO before the write.
            getConnectDatabaseHelper(TABLE_GROUP);
            // Keyed by the group entity's id, so repeated syncs overwrite rather than duplicate.
            groupTableRuntimeExceptionDao.createOrUpdate(group);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //===============================================================================================
    //Select Item Group table
    //===============================================================================================

    public List<Group.GroupTable> getAllItemFromGroupTable() {
        List<Group.GroupTable> listGroupTable = new ArrayList<>();
        try {
            getConnectDatabaseHelper(TABLE_GROUP);
            // Two sort keys: priority ascending first, then the group name in the user's language.
            // Example: priorities 2 and 1 put the priority-1 group first, and groups with equal
            // priority are ordered by name.
            listGroupTable = groupTableRuntimeExceptionDao.queryBuilder().orderBy(COLUMN_PRIORITY, true)
                    .orderBy(getColumnGroupNameByLanguageId(), true).query();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return listGroupTable;
    }

    public List<Group.GroupTable> getAllItemFromGroupTableByFavorite(String groupId) {
        List<Group.GroupTable> listGroupTable = new ArrayList<>();
        try {
            getConnectDatabaseHelper(TABLE_GROUP);
            // Every group row whose group_id equals the argument, with no favourite column
            // involved.
            listGroupTable = groupTableRuntimeExceptionDao.queryBuilder()
                    .where()
                    .eq(COLUMN_GROUP_ID, groupId).query();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return listGroupTable;
    }

    private String getColumnGroupNameByLanguageId() {
        String columnGroupNameByLanguageId;
        // Same pattern as the station type helper: "th" gives the Thai group-name column, and
        // everything else gives the English one.
        switch (getLanguageIdFromUserTable()) {
            case CONDITION_LANGUAGE_THAI:
                columnGroupNameByLanguageId = COLUMN_GROUP_NAME_THAI_LOWER_CASE;
                break;
            case CONDITION_LANGUAGE_ENGLISH:
            default:
                columnGroupNameByLanguageId = COLUMN_GROUP_NAME_ENGLISH_LOWER_CASE;
        }
        return columnGroupNameByLanguageId;
    }

    public List<Group.GroupTable> getLimitItemFromGroupTable() {
        List<Group.GroupTable> listGroupTable = new ArrayList<>();
        try {
            getConnectDatabaseHelper(TABLE_GROUP);
            // Any 999 group rows. The group deletes here do not use it.
            listGroupTable = groupTableRuntimeExceptionDao.queryBuilder().limit(999L).query();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return listGroupTable;
    }

    //===============================================================================================
    //Delete Item in Group table
    //===============================================================================================

    public boolean deleteAllItemOnGroupTable(List<Group.GroupTable> groupTableList) {
        boolean correct = false;
        try {
            // Loads the group DAO before the delete.
            getConnectDatabaseHelper(TABLE_GROUP);
            // Removes only the given groups, in one call.
            groupTableRuntimeExceptionDao.delete(groupTableList);
            correct = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return correct;
    }
    public boolean deleteAllItemOnGroupTable() {
        boolean correct = false;
        try {
            getConnectDatabaseHelper(TABLE_GROUP);
            // Deletes everything getAllItemFromGroupTable returns, in one call with no 999-row
            // chunking.
            groupTableRuntimeExceptionDao.delete(getAllItemFromGroupTable());
            correct = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return correct;
    }
    //===============================================================================================
    //Sort Item
    //===============================================================================================

    public List<Group.GroupTable> sortGroupTableByGroupName(boolean ascending) {
        List<Group.GroupTable> listGroupTable = new ArrayList<>();
        try {
            getConnectDatabaseHelper(TABLE_GROUP);
                // The column comes from the user language and the direction from the argument.
                // ascending false gives Z to A.
                listGroupTable = groupTableRuntimeExceptionDao.queryBuilder()
                        .orderBy(getColumnGroupNameByLanguageId(), ascending).query();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return listGroupTable;
    }

    public List<Group.GroupTable> sortGroupTableByNumberOfVehicle(boolean ascending) {
        List<Group.GroupTable> listGroupTable = new ArrayList<>();
        try {
            getConnectDatabaseHelper(TABLE_GROUP);
            // Orders by the stored vehicle count. Equal counts come back in no stated order.
            listGroupTable = groupTableRuntimeExceptionDao.queryBuilder()
                    .orderBy(COLUMN_NUMBER_OF_VEHICLE, ascending).query();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return listGroupTable;
    }

    public List<Group.GroupTable> sortGroupTableByASCTH() {
        List<Group.GroupTable> listGroupTable = new ArrayList<>();
        try {
            getConnectDatabaseHelper(TABLE_GROUP);
            // Sorts by the plain group_name_th column whatever language the user has chosen.
            listGroupTable = groupTableRuntimeExceptionDao.queryBuilder()
                    .orderBy("group_name_th", true).query();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return listGroupTable;
    }

    public List<Group.GroupTable> sortGroupTableByDESCTH() {
        List<Group.GroupTable> listGroupTable = new ArrayList<>();
        try {
            getConnectDatabaseHelper(TABLE_GROUP);
            // Descending on group_name_th.
            listGroupTable = groupTableRuntimeExceptionDao.queryBuilder()
                    .orderBy("group_name_th", false).query();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return listGroupTable;
    }

    public List<Group.GroupTable> sortGroupTableByASCEN() {
        List<Group.GroupTable> listGroupTable = new ArrayList<>();
        try {
            getConnectDatabaseHelper(TABLE_GROUP);
            // Ascending on the plain group_name_en column, not the lower-case copy.
            listGroupTable = groupTableRuntimeExceptionDao.queryBuilder()
                    .orderBy("group_name_en", true).query();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return listGroupTable;
    }

    public List<Group.GroupTable> sortGroupTableByDESCEN() {
        List<Group.GroupTable> listGroupTable = new ArrayList<>();
        try {
            getConnectDatabaseHelper(TABLE_GROUP);
            // Descending on group_name_en.
            listGroupTable = groupTableRuntimeExceptionDao.queryBuilder()
                    .orderBy("group_name_en", false).query();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return listGroupTable;
    }

    public Group.GroupTable getItemFromGroupTableByGroupId(String groupId) {
        List<Group.GroupTable> listGroupTable = new ArrayList<>();
        try {
            getConnectDatabaseHelper(TABLE_GROUP);
            listGroupTable = groupTableRuntimeExceptionDao.queryBuilder()
                    .where()
                    .eq(COLUMN_GROUP_ID, groupId).query();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The first group with this id, or null when none matches.
        return listGroupTable.isEmpty() ? null : listGroupTable.get(0);
    }

    //Vehicle Table
    //===============================================================================================
    //Create Or Update Item to vehicle Table
    //===============================================================================================

    public void createOrUpdateItemToVehicleTable(Vehicle.VehicleTable vehicle) {
        try {
            // Loads the vehicle DAO before the write.
            getConnectDatabaseHelper(TABLE_VEHICLE);
            // Keyed by the vehicle entity's id, so repeated syncs overwrite rather than duplicate.
            vehicleTableRuntimeExceptionDao.createOrUpdate(vehicle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //===============================================================================================
    //Select Item Vehicle table
    //===============================================================================================

    public List<Vehicle.VehicleTable> getAllItemFromVehicleTable() {
        List<Vehicle.VehicleTable> listVehicleTable = new ArrayList<>();
        try {
            getConnectDatabaseHelper(TABLE_VEHICLE);
            // NOT IN ("3") drops rows whose flag_delete is "3". In SQL, a NULL flag_delete makes
            // NOT IN yield NULL, so such rows are left out too.
            listVehicleTable = vehicleTableRuntimeExceptionDao.queryBuilder().orderBy(COLUMN_VEHICLE_NAME_LOWER_CASE, true)
                    .where()
                    .notIn("flag_delete","3").query();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return listVehicleTable;
    }
    public List<Vehicle.VehicleTable> getAllItemFromVehicleTableASC() {
        List<Vehicle.VehicleTable> listVehicleTable = new ArrayList<>();
        try {
            getConnectDatabaseHelper(TABLE_VEHICLE);
            // The same query as getAllItemFromVehicleTable: ascending by lower-case name, skipping
            // flag_delete "3".
            listVehicleTable = vehicleTableRuntimeExceptionDao.queryBuilder().orderBy(COLUMN_VEHICLE_NAME_LOWER_CASE, true)
                    .where()
                    .notIn("flag_delete","3").query();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return listVehicleTable;
    }
    public List<Vehicle.VehicleTable> getAllItemFromVehicleTableDESC() {
        List<Vehicle.VehicleTable> listVehicleTable = new ArrayList<>();
        try {
            getConnectDatabaseHelper(TABLE_VEHICLE);
            // Descending by lower-case name, with the same flag_delete filter.
            listVehicleTable = vehicleTableRuntimeExceptionDao.queryBuilder().orderBy(COLUMN_VEHICLE_NAME_LOWER_CASE, false)
                    .where()
                    .notIn("flag_delete","3").query();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return listVehicleTable;
    }
    public List<Vehicle.VehicleTable> getAllItemFromVehicleTableStatus() {
        List<Vehicle.VehicleTable> listVehicleTable = new ArrayList<>();
        try {
            getConnectDatabaseHelper(TABLE_VEHICLE);
            // Ordered by status_id, with the same flag_delete filter as the name sorts.
            listVehicleTable = vehicleTableRuntimeExceptionDao.queryBuilder().orderBy(COLUMN_STATUS_ID, true)
                    .where()
                    .notIn("flag_delete","3").query();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return listVehicleTable;
    }
    private List<Vehicle.VehicleTable> getLimitItemFromVehicleTable() {
        List<Vehicle.VehicleTable> listVehicleTable = new ArrayList<>();
        try {
            getConnectDatabaseHelper(TABLE_VEHICLE);
            // Any 999 vehicle rows, including those with flag_delete "3".
            listVehicleTable = vehicleTableRuntimeExceptionDao.queryBuilder().limit(999L).query();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return listVehicleTable;
    }
    //===============================================================================================
    //Delete item in Vehicle table
    //===============================================================================================

    public boolean deleteAllItemOnVehicleTable(List<Vehicle.VehicleTable> vehicleTableList) {
        boolean correct = false;
        try {
            getConnectDatabaseHelper(TABLE_VEHICLE);
            // The count comes from getAllItemFromVehicleTable, which leaves out flag_delete "3"
            // rows. The chunk query inside the loop has no such filter.
            List<Vehicle.VehicleTable> list = getAllItemFromVehicleTable();
            if(list.size()>999) {
                int round = list.size() / 999;
                // Example: 1500 counted rows give round 1 and two passes of up to 999 rows each.
                for (int i = 0; i <= round ; i++) {
                    List<Vehicle.VehicleTable> list1 = getLimitItemFromVehicleTable();
                    vehicleTableRuntimeExceptionDao.delete(list1);
                }
            }else{
                // At or below 999 counted rows, only the vehicles in the argument are removed.
                vehicleTableRuntimeExceptionDao.delete(vehicleTableList);
            }
            correct = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return correct;
    }

    public Vehicle.VehicleTable getItemFromVehicleTableByBlackBoxId(String blackBoxId) {
        List<Vehicle.VehicleTable> listVehicleTable = new ArrayList<>();
        try {
            getConnectDatabaseHelper(TABLE_VEHICLE);
            // Vehicles whose black_box_id equals the argument. Only the first is returned.
            listVehicleTable = vehicleTableRuntimeExceptionDao.queryBuilder().where()
                    .eq(COLUMN_BLACK_BOX_ID, blackBoxId).query();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // null when no vehicle has this black box id, or on failure.
        return listVehicleTable.isEmpty() ? null : listVehicleTable.get(0);
    }

    public List<Vehicle.VehicleTable> sortVehicleTableByRealtime(boolean ascending) {
        List<Vehicle.VehicleTable> listVehicleTable = new ArrayList<>();
        try {
            getConnectDatabaseHelper(TABLE_VEHICLE);
            // Sorted by realtime timestamp in the given direction. There is no flag_delete filter
            // here, so every vehicle row is included.
            listVehicleTable = vehicleTableRuntimeExceptionDao.queryBuilder()
                    .orderBy(COLUMN_REALTIME_UNIX_EPOCH, ascending).query();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return listVehicleTable;
    }
    public List<String> getBlackBoxIdFromVehicleTable() {
        List<Vehicle.VehicleTable> listVehicleTable = new ArrayList<>();
        List<String> listBlackBoxId = new ArrayList<>();
        try {
            getConnectDatabaseHelper(TABLE_VEHICLE);
            // GROUP BY gives one row per distinct black_box_id. All NULL ids fall into a single
            // group, so at most one null is added.
            listVehicleTable = vehicleTableRuntimeExceptionDao.queryBuilder()
                    .groupByRaw(COLUMN_BLACK_BOX_ID).query();
            // Only the ids are kept. The order is whatever SQLite's grouping produced.
            for (Vehicle.VehicleTable item : listVehicleTable) {
                listBlackBoxId.add(item.getBlackBoxId());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return listBlackBoxId;
    }
    //History Event Table
    //===============================================================================================
    //Create Or Update Item to History Event Table
    //===============================================================================================

    public void createOrUpdateItemToHistoryEventTable(HistoryEvent.HistoryEventTable historyEvent) {
        try {
            // Loads the history DAO before the write.
            getConnectDatabaseHelper(TABLE_HISTORY_EVENT);
            // Keyed by the history entity's id.
            historyEventTableRuntimeExceptionDao.createOrUpdate(historyEvent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //===============================================================================================
    //Select Item History Event table
    //===============================================================================================

    public List<HistoryEvent.HistoryEventTable> getAllItemFromHistoryEventTable() {
        List<HistoryEvent.HistoryEventTable> listHistoryEventTable = new ArrayList<>();
        try {
            getConnectDatabaseHelper(TABLE_HISTORY_EVENT);
            // Oldest first. The chunked history delete also calls this just to count rows.
            listHistoryEventTable = historyEventTableRuntimeExceptionDao.queryBuilder().orderBy(COLUMN_DATE_TIME_UNIX_EPOCH, true).query();//Ascending Order
        } catch (Exception e) {
            e.printStackTrace();
        }
        return listHistoryEventTable;
    }

    public List<HistoryEvent.HistoryEventTable> getAllItemFromHistoryEventTableClick() {
        List<HistoryEvent.HistoryEventTable> listHistoryEventTable = new ArrayList<>();
        try {
            getConnectDatabaseHelper(TABLE_HISTORY_EVENT);
            // Only rows whose click_item column is true, in no stated order.
            listHistoryEventTable = historyEventTableRuntimeExceptionDao.queryBuilder().where().eq("click_item", true).query();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return listHistoryEventTable;
    }
    public List<HistoryEvent.HistoryEventTable> getAllItemFromHistoryEventTable(String statusId) {
        List<HistoryEvent.HistoryEventTable> listHistoryEventTable = new ArrayList<>();
        try {
            getConnectDatabaseHelper(TABLE_HISTORY_EVENT);
            // With a single value, NOT IN acts as "status_id is not statusId". Rows with a NULL
            // status are left out as well, and the rest are sorted oldest first.
            listHistoryEventTable = historyEventTableRuntimeExceptionDao.queryBuilder().orderBy(COLUMN_DATE_TIME_UNIX_EPOCH, true)
                    .where()
                    .notIn(COLUMN_STATUS_ID, statusId).query();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return listHistoryEventTable;
    }
    private List<HistoryEvent.HistoryEventTable> getLimitItemFromHistoryEventTable() {
        List<HistoryEvent.HistoryEventTable> listHistoryEventTable = new ArrayList<>();
        try {
            getConnectDatabaseHelper(TABLE_HISTORY_EVENT);
            // Any 999 history rows, used once per pass of the chunked delete.
            listHistoryEventTable = historyEventTableRuntimeExceptionDao.queryBuilder().limit(999L).query();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return listHistoryEventTable;
    }

    //===============================================================================================
    //Delete item in History Event table
    //===============================================================================================

    public boolean deleteAllItemOnHistoryEventTable(List<HistoryEvent.HistoryEventTable> historyEventTableList) {
        boolean correct = false;
        try {
            // Loads the history DAO before counting.
            getConnectDatabaseHelper(TABLE_HISTORY_EVENT);
            // The count covers every history row, whatever was passed in.
            List<HistoryEvent.HistoryEventTable> list = getAllItemFromHistoryEventTable();
            if(list.size()>999) {
                int round = list.size() / 999;
                // Example: 2997 rows give round 3 and four passes. Three remove 999 rows each and
                // the last finds nothing.
                for (int i = 0; i <= round ; i++) {
                    List<HistoryEvent.HistoryEventTable> list1 = getLimitItemFromHistoryEventTable();
                    historyEventTableRuntimeExceptionDao.delete(list1);
                }
            }else{
                // At or below 999 stored rows, only the passed rows are removed.
                historyEventTableRuntimeExceptionDao.delete(historyEventTableList);
            }
            correct = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return correct;
    }

    public HistoryEvent.HistoryEventTable getItemFromHistoryEventTableById(String id) {
        List<HistoryEvent.HistoryEventTable> listHistoryEventTable = new ArrayList<>();
        try {
            getConnectDatabaseHelper(TABLE_HISTORY_EVENT);
            // Matches on event_id. The caller must pass an id that exists, because get(0) below is
            // outside the try and throws IndexOutOfBoundsException on an empty result.
            listHistoryEventTable = historyEventTableRuntimeExceptionDao.queryBuilder()
                    .where()
                    .eq(COLUMN_EVENT_ID, id).query();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return listHistoryEventTable.get(0);
    }

    public HistoryEvent.HistoryEventTable getItemFromHistoryEventTableByEventId(String eventId) {
        List<HistoryEvent.HistoryEventTable> list = new ArrayList<>();
        try {
            getConnectDatabaseHelper(TABLE_HISTORY_EVENT);
            // Looks for the row with this event_id first.
            list = historyEventTableRuntimeExceptionDao.queryBuilder()
                    .where()
                    .eq(COLUMN_EVENT_ID, eventId).query();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Found rows return at once. The fallback below runs only for an unknown id or a failed
        // lookup.
        if (list.size() > 0) {
            return list.get(0);
        }

        // Falls back to the earliest event when the id is not found
        try {
            // Reuses the DAO field loaded above without calling getConnectDatabaseHelper again.
            QueryBuilder<HistoryEvent.HistoryEventTable, String> builder = historyEventTableRuntimeExceptionDao.queryBuilder();
            builder.orderBy(COLUMN_DATE_TIME_UNIX_EPOCH, true);
            list = builder.query();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If the table is also empty, get(0) throws IndexOutOfBoundsException to the caller,
        // because it is outside both tries.
        return list.get(0);
    }

    public boolean deleteAllItemFromHistoryEventTableByStatusId50() {
        boolean correct = false;
        try {
            getConnectDatabaseHelper(TABLE_HISTORY_EVENT);
            // Every history row with status "50". They are removed in one delete with no chunking.
            List<HistoryEvent.HistoryEventTable> listHistoryEventTable = historyEventTableRuntimeExceptionDao.queryBuilder()
                    .where()
                    .eq(COLUMN_STATUS_ID, "50").query();
            historyEventTableRuntimeExceptionDao.delete(listHistoryEventTable);
            correct = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return correct;
    }

    //Notification Event Table
    //===============================================================================================
    //Create Or Update Item to Notification Event Table
    //===============================================================================================

    public void createOrUpdateItemToNotificationEventTable(NotificationEvent.NotificationEventTable notificationEvent) {
        try {
            // Loads the notification DAO before the write.
            getConnectDatabaseHelper(TABLE_NOTIFICATION_EVENT);
            // Keyed by the notification entity's id, so receiving the same event twice keeps a
            // single row.
            notificationEventTableRuntimeExceptionDao.createOrUpdate(notificationEvent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //===============================================================================================
    //Select Item Notification Event table
    //===============================================================================================

    public List<NotificationEvent.NotificationEventTable> getAllItemFromNotificationEventTable() {
        List<NotificationEvent.NotificationEventTable> listNotificationEventTable = new ArrayList<>();
        try {
            getConnectDatabaseHelper(TABLE_NOTIFICATION_EVENT);
            // Newest first. The chunked delete also uses this list only for its size.
            listNotificationEventTable = notificationEventTableRuntimeExceptionDao.queryBuilder().orderBy(COLUMN_REALTIME_UNIX_EPOCH, false)
                    .query();//Descending Order
        } catch (Exception e) {
            e.printStackTrace();
        }
        return listNotificationEventTable;
    }

    private List<NotificationEvent.NotificationEventTable> getLimitItemFromNotificationEventTable() {
        List<NotificationEvent.NotificationEventTable> listNotificationEventTable = new ArrayList<>();
        try {
            getConnectDatabaseHelper(TABLE_NOTIFICATION_EVENT);
            // Any 999 notification rows, with no ORDER BY.
            listNotificationEventTable = notificationEventTableRuntimeExceptionDao.queryBuilder().limit(999L).query();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return listNotificationEventTable;
    }

    //===============================================================================================
    //Delete Item in Notification Event table
    //===============================================================================================

    public boolean deleteAllItemOnNotificationEventTable(List<NotificationEvent.NotificationEventTable> notificationEventTableList) {
        boolean correct = false;
        try {
            // Loads the notification DAO before counting.
            getConnectDatabaseHelper(TABLE_NOTIFICATION_EVENT);
            // The whole table is counted, not the argument.
            List<NotificationEvent.NotificationEventTable> list = getAllItemFromNotificationEventTable();
            if(list.size()>999) {
                int round = list.size() / 999;
                // Example: 999 stored rows do not exceed 999, so the else branch deletes just the
                // argument. 1000 rows give two passes.
                for (int i = 0; i <= round ; i++) {
                    List<NotificationEvent.NotificationEventTable> list1 = getLimitItemFromNotificationEventTable();
                    notificationEventTableRuntimeExceptionDao.delete(list1);
                }
            }else{
                // Small tables lose only the rows that were passed in.
                notificationEventTableRuntimeExceptionDao.delete(notificationEventTableList);
            }
            correct = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return correct;
    }

    private long getNumberOfUnreadFromNotificationEventTable() {
        long countOf = 0;
        try {
            getConnectDatabaseHelper(TABLE_NOTIFICATION_EVENT);
            // COUNT(*) over the whole table where read is false. The badge string above is built
            // from this number.
            countOf = notificationEventTableRuntimeExceptionDao.queryBuilder().where()
                    .eq(COLUMN_READ, false).countOf();//false = unread
        } catch (Exception e) {
            e.printStackTrace();
        }
        return countOf;
    }
    public List<String> getBlackBoxIdFromNotificationEventTable() {
        List<NotificationEvent.NotificationEventTable> list = new ArrayList<>();
        List<String> arrayList = new ArrayList<>();
        try {
            getConnectDatabaseHelper(TABLE_NOTIFICATION_EVENT);
            // One row per distinct black box id, giving the list of vehicles that have any
            // notification.
            list = notificationEventTableRuntimeExceptionDao.queryBuilder()
                    .groupByRaw(COLUMN_BLACK_BOX_ID).query();
            for (NotificationEvent.NotificationEventTable item : list) {
                arrayList.add(item.getBlackBoxId());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return arrayList;
    }
    public long getNumberOfEventFromNotificationEventTableByBlackBoxId(String blackBoxId) {
        long countOf = 0;
        try {
            getConnectDatabaseHelper(TABLE_NOTIFICATION_EVENT);
            // Counts all notifications, read or unread, for one black box id.
            countOf = notificationEventTableRuntimeExceptionDao.queryBuilder().where()
                    .eq(COLUMN_BLACK_BOX_ID, blackBoxId).countOf();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return countOf;
    }
    public long getNumberOfUnreadFromNotificationEventTableByBlackBoxId(String blackBoxId) {
        long countOf = 0;
        try {
            getConnectDatabaseHelper(TABLE_NOTIFICATION_EVENT);
            // Both conditions must hold: this black box id and read = false.
            countOf = notificationEventTableRuntimeExceptionDao.queryBuilder().where()
                    .eq(COLUMN_BLACK_BOX_ID, blackBoxId).and().eq(COLUMN_READ, false).countOf();//false = unread
        } catch (Exception e) {
            e.printStackTrace();
        }
        return countOf;
    }
    public List<String> getStatusIdFromNotificationEventTable() {
        List<NotificationEvent.NotificationEventTable> list = new ArrayList<>();
        List<String> arrayList = new ArrayList<>();
        try {
            getConnectDatabaseHelper(TABLE_NOTIFICATION_EVENT);
            // Distinct status ids across all notifications, read or not.
            list = notificationEventTableRuntimeExceptionDao.queryBuilder()
                    .groupByRaw(COLUMN_STATUS_ID).query();
            for (NotificationEvent.NotificationEventTable item : list) {
                arrayList.add(item.getStatusId());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return arrayList;
    }
    public List<String> getStatusIdUnreadFromNotificationEventTable() {
        List<NotificationEvent.NotificationEventTable> list = new ArrayList<>();
        List<String> arrayList = new ArrayList<>();
        try {
            getConnectDatabaseHelper(TABLE_NOTIFICATION_EVENT);
            // QueryBuilder still emits WHERE before GROUP BY, so only unread rows are grouped. The
            // result is the distinct status ids that have unread events.
            list = notificationEventTableRuntimeExceptionDao.queryBuilder()
                    .groupByRaw(COLUMN_STATUS_ID).where().eq(COLUMN_READ, false).query();//unread
            for (NotificationEvent.NotificationEventTable item : list) {
                arrayList.add(item.getStatusId());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return arrayList;
    }

    public List<String> getBlackBoxIdUnreadFromNotificationEventTable() {
        List<NotificationEvent.NotificationEventTable> list = new ArrayList<>();
        List<String> arrayList = new ArrayList<>();
        try {
            getConnectDatabaseHelper(TABLE_NOTIFICATION_EVENT);
            // Distinct black box ids among unread rows only.
            list = notificationEventTableRuntimeExceptionDao.queryBuilder()
                    .groupByRaw(COLUMN_BLACK_BOX_ID).where().eq(COLUMN_READ, false).query();//unread
            for (NotificationEvent.NotificationEventTable item : list) {
                arrayList.add(item.getBlackBoxId());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return arrayList;
    }
    public long getNumberOfEventFromNotificationEventTableByStatusId(String statusId) {
        long countOf = 0;
        try {
            getConnectDatabaseHelper(TABLE_NOTIFICATION_EVENT);
            // Counts all notifications with this status id.
            countOf = notificationEventTableRuntimeExceptionDao.queryBuilder().where()
                    .eq(COLUMN_STATUS_ID, statusId).countOf();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return countOf;
    }
    public long getNumberOfUnreadFromNotificationEventTableByStatusId(String statusId) {
        long countOf = 0;
        try {
            getConnectDatabaseHelper(TABLE_NOTIFICATION_EVENT);
            // Unread rows with this status id. The counts for a given status add up: this number
            // plus the read ones equals the count from the method above.
            countOf = notificationEventTableRuntimeExceptionDao.queryBuilder().where()
                    .eq(COLUMN_STATUS_ID, statusId).and().eq(COLUMN_READ, false).countOf();//false = unread
        } catch (Exception e) {
            e.printStackTrace();
        }
        return countOf;
    }


    public List<NotificationEvent.NotificationEventTable> getAllItemFromNotificationEventTableByBlackBoxId(String blackBoxId, Boolean ascending){
        List<NotificationEvent.NotificationEventTable> listNotificationEventTable = new ArrayList<>();
        try {
            getConnectDatabaseHelper(TABLE_NOTIFICATION_EVENT);
            // The Boolean is unboxed when passed to orderBy. A null argument throws inside the
            // try, and the method then returns an empty list.
            listNotificationEventTable = notificationEventTableRuntimeExceptionDao.queryBuilder().orderBy(COLUMN_REALTIME_UNIX_EPOCH, ascending).where().eq(COLUMN_BLACK_BOX_ID, blackBoxId).query();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return listNotificationEventTable;
    }
    public List<NotificationEvent.NotificationEventTable> getAllItemFromNotificationEventTableByStatusId(String statusId, Boolean ascending){
        List<NotificationEvent.NotificationEventTable> listNotificationEventTable = new ArrayList<>();
        try {
            getConnectDatabaseHelper(TABLE_NOTIFICATION_EVENT);
            // Same shape as the black box version, filtered by status_id and ordered by time in
            // the given direction.
            listNotificationEventTable = notificationEventTableRuntimeExceptionDao.queryBuilder().orderBy(COLUMN_REALTIME_UNIX_EPOCH, ascending).where().eq(COLUMN_STATUS_ID, statusId).query();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return listNotificationEventTable;
    }

    public boolean updateReadOfItemOnNotificationEventTableByBlackBoxId(String blackBoxId) {
        boolean correct = false;
        try {
            getConnectDatabaseHelper(TABLE_NOTIFICATION_EVENT);
            // Sets read = true on every row with this black box id. The result is true even when
            // no row matched.
            UpdateBuilder updateBuilder = notificationEventTableRuntimeExceptionDao.updateBuilder();
            updateBuilder.updateColumnValue(COLUMN_READ, true);
            updateBuilder.where().eq(COLUMN_BLACK_BOX_ID, blackBoxId);
            // update() returns a row count that is not checked.
            updateBuilder.update();
            correct = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return correct;
    }
    public boolean updateReadOfItemOnNotificationEventTableByStatusId(String statusId) {
        boolean correct = false;
        try {
            getConnectDatabaseHelper(TABLE_NOTIFICATION_EVENT);
            // Marks every notification with this status id as read.
            UpdateBuilder updateBuilder = notificationEventTableRuntimeExceptionDao.updateBuilder();
            updateBuilder.updateColumnValue(COLUMN_READ, true);
            updateBuilder.where().eq(COLUMN_STATUS_ID, statusId);
            updateBuilder.update();
            correct = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return correct;
    }
    public boolean updateReadAllItemOnNotificationEventTable() {
        boolean correct = false;
        try {
            getConnectDatabaseHelper(TABLE_NOTIFICATION_EVENT);
            UpdateBuilder updateBuilder = notificationEventTableRuntimeExceptionDao.updateBuilder();
            updateBuilder.updateColumnValue(COLUMN_READ, true);
            // Only unread rows are touched. The end state equals setting read on every row.
            updateBuilder.where().eq(COLUMN_READ, false);
            updateBuilder.update();
            correct = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return correct;
    }
    public List<NotificationEvent.NotificationEventTable> getAllItemFromNotificationEventTableBeforeTwentyFourHours(long week, long time) {
        List<NotificationEvent.NotificationEventTable> list = new ArrayList<>();
        try {
            getConnectDatabaseHelper(TABLE_NOTIFICATION_EVENT);
            // BETWEEN includes both ends, and week must not exceed time. Example: week 1000 and
            // time 2000 return rows with an epoch from 1000 to 2000 inclusive, while swapped
            // arguments return none.
            list = notificationEventTableRuntimeExceptionDao.queryBuilder().where().between(COLUMN_REALTIME_UNIX_EPOCH, week, time).query();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    public NotificationEvent.NotificationEventTable getItemFromNotificationEventTableByEventId(String id) {
        List<NotificationEvent.NotificationEventTable> list = new ArrayList<>();
        try {
            getConnectDatabaseHelper(TABLE_NOTIFICATION_EVENT);
            list = notificationEventTableRuntimeExceptionDao.queryBuilder().where().eq(COLUMN_EVENT_ID, id).query();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The caller must pass an event_id that exists. get(0) is outside the try, so an empty
        // result throws IndexOutOfBoundsException.
        return list.get(0);
    }
    //Realtime Event Table
    //===============================================================================================
    //Create Or Update Item to Realtime Event Table
    //===============================================================================================

    public void createOrUpdateItemToRealtimeEventTable(RealtimeEvent.RealtimeEventTable realtimeEvent) {
        try {
            // Loads the realtime DAO before the write.
            getConnectDatabaseHelper(TABLE_REALTIME_EVENT);
            // Keyed by the realtime entity's id, so a new snapshot for the same id replaces the
            // old one.
            realtimeEventTableRuntimeExceptionDao.createOrUpdate(realtimeEvent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //===============================================================================================
    //Select Item Realtime Event table
    //===============================================================================================

    public List<RealtimeEvent.RealtimeEventTable> getAllItemFromRealtimeEventTable() {
        List<RealtimeEvent.RealtimeEventTable> listRealtimeEventTable = new ArrayList<>();
        try {
            getConnectDatabaseHelper(TABLE_REALTIME_EVENT);
            // Only rows whose flag_delete is "0" or "1", by lower-case vehicle name. The chunked
            // deletes below count rows through this list.
            listRealtimeEventTable = realtimeEventTableRuntimeExceptionDao.queryBuilder().orderBy(COLUMN_VEHICLE_NAME_LOWER_CASE, true)
                    .where()
                    .in("flag_delete","0","1").query();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return listRealtimeEventTable;
    }

    public List<RealtimeEvent.RealtimeEventTable> getAllItemFromRealtimeEventTableByGroup() {
        List<RealtimeEvent.RealtimeEventTable> listRealtimeEventTable = new ArrayList<>();
        try {
            getConnectDatabaseHelper(TABLE_REALTIME_EVENT);
            // Runs the same query as getAllItemFromRealtimeEventTable, so it does no grouping of
            // its own.
            listRealtimeEventTable = realtimeEventTableRuntimeExceptionDao.queryBuilder().orderBy(COLUMN_VEHICLE_NAME_LOWER_CASE, true).where().in("flag_delete","0","1").query();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return listRealtimeEventTable;
    }

    private List<RealtimeEvent.RealtimeEventTable> getLimitItemFromRealtimeEventTable() {
        List<RealtimeEvent.RealtimeEventTable> listRealtimeEventTable = new ArrayList<>();
        try {
            getConnectDatabaseHelper(TABLE_REALTIME_EVENT);
            // Any 999 realtime rows, whatever their flag_delete value.
            listRealtimeEventTable = realtimeEventTableRuntimeExceptionDao.queryBuilder().limit(999L).query();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return listRealtimeEventTable;
    }

    //===============================================================================================
    //Delete item in Realtime Event
    //===============================================================================================

    public boolean deleteAllItemOnRealtimeEventTable(List<RealtimeEvent.RealtimeEventTable> realtimeEventTableList) {
        boolean correct = false;
        try {
            getConnectDatabaseHelper(TABLE_REALTIME_EVENT);
            // The count includes only flag_delete "0" or "1" rows, while the chunk query counts
            // everything.
            List<RealtimeEvent.RealtimeEventTable > list = getAllItemFromRealtimeEventTable();
            if(list.size()>999) {
                int round = list.size() / 999;
                // Example: 1200 counted rows give round 1 and two passes of up to 999 rows.
                for (int i = 0; i <= round ; i++) {
                    List<RealtimeEvent.RealtimeEventTable > list1 = getLimitItemFromRealtimeEventTable();
                    realtimeEventTableRuntimeExceptionDao.delete(list1);
                }
            }else{
                // With 999 or fewer counted rows, the passed list is what gets deleted.
                realtimeEventTableRuntimeExceptionDao.delete(realtimeEventTableList);
            }
            correct = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return correct;
    }

    public boolean deleteAllItemOnRealtimeEventTable() {
        boolean correct = false;
        try {
            getConnectDatabaseHelper(TABLE_REALTIME_EVENT);
            // The no-argument form counts through the same filtered list.
            List<RealtimeEvent.RealtimeEventTable > list = getAllItemFromRealtimeEventTable();
            if(list.size()>999) {
                int round = list.size() / 999;
                for (int i = 0; i <= round ; i++) {
                    List<RealtimeEvent.RealtimeEventTable > list1 = getLimitItemFromRealtimeEventTable();
                    realtimeEventTableRuntimeExceptionDao.delete(list1);
                }
            }else{
                // In the small case, only flag_delete "0" or "1" rows are deleted, because this
                // list came from that filtered query.
                realtimeEventTableRuntimeExceptionDao.delete(list);
            }
            correct = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return correct;
    }

public String[] getMaxRealtimeTerminalFromRealtimeEventTable() {
        String[] value = {};
        try {
            getConnectDatabaseHelper(TABLE_REALTIME_EVENT);

            // The column is spliced into raw SQL, so it must be a fixed name and never user input.
            String columnName = "realtime_terminal_default";
            QueryBuilder<RealtimeEvent.RealtimeEventTable, String> builder = realtimeEventTableRuntimeExceptionDao.queryBuilder();
            // selectRaw replaces the column list. prepareStatementString then renders SQL of the
            // form SELECT MAX(column) FROM the realtime table.
            builder.selectRaw("MAX(" + columnName + ")");

            // queryRaw returns each row as a String array, and MAX yields one row with one
            // element.
            GenericRawResults<String[]> rawResults = realtimeEventTableRuntimeExceptionDao.queryRaw(builder.prepareStatementString());
            // On an empty table, SQL MAX gives a single NULL, so the array holds one null. On an
            // exception the empty array from the declaration is returned.
            value = rawResults.getFirstResult();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    public RealtimeEvent.RealtimeEventTable getItemFromRealtimeEventTableByBlackBoxId(String blackBoxId) {
        List<RealtimeEvent.RealtimeEventTable> list = new ArrayList<>();
        try {
            getConnectDatabaseHelper(TABLE_REALTIME_EVENT);
            // getSetting never returns null, because it returns an unsaved default row when none
            // is stored.
            SystemSettingModel.SystemSettingTable getSetting = systemSettingTable.getSetting();

            // When map-first-page is on and the dashboard flag is off, blackBoxId is not used: the
            // first row of getAllItemFromRealtimeEventTable is returned. Every other combination
            // filters by the id.
            if (getSetting.getDisplayMapFirstPage()) {
                if (getSetting.getDashboardFlag()) {
                    list = realtimeEventTableRuntimeExceptionDao.queryBuilder().where().eq(COLUMN_BLACK_BOX_ID, blackBoxId).query();
                } else {
                    list = getAllItemFromRealtimeEventTable();
                }
            } else {
                list = realtimeEventTableRuntimeExceptionDao.queryBuilder().where().eq(COLUMN_BLACK_BOX_ID, blackBoxId).query();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Logs the requested id and the number of rows found under the tag "ID".
        Log.e("ID",blackBoxId+"    "+list.size());
        // null when nothing matched or the query failed.
        return list.isEmpty() ? null : list.get(0);
    }
    public List<RealtimeEvent.RealtimeEventTable> sortRealtimeEventTableByRealtime(boolean ascending) {
        List<RealtimeEvent.RealtimeEventTable> list = new ArrayList<>();
        try {
            getConnectDatabaseHelper(TABLE_REALTIME_EVENT);
            // Sorted by realtime timestamp with no flag_delete filter, so suspended and deleted
            // rows are included.
            list = realtimeEventTableRuntimeExceptionDao.queryBuilder()
                    .orderBy(COLUMN_REALTIME_UNIX_EPOCH, ascending).query();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }
    public List<RealtimeEvent.RealtimeEventTable> sortRealtimeEventTableByStatusName(boolean ascending) {
        List<RealtimeEvent.RealtimeEventTable> list = new ArrayList<>();
        try {
            getConnectDatabaseHelper(TABLE_REALTIME_EVENT);
            // The column follows the user language: Thai status names for "th", English for the
            // rest.
            list = realtimeEventTableRuntimeExceptionDao.queryBuilder()
                    .orderBy(getColumnStatusNameByLanguageId(), ascending).query();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }
    public List<RealtimeEvent.RealtimeEventTable> sortRealtimeEventTableBySuspend(boolean ascending) {
        List<RealtimeEvent.RealtimeEventTable> list = new ArrayList<>();
        try {
            getConnectDatabaseHelper(TABLE_REALTIME_EVENT);
            list = realtimeEventTableRuntimeExceptionDao.queryBuilder()
                    .orderBy("flag_delete", false).query();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }
    private String getColumnStatusNameByLanguageId() {
        String columnStatusNameByLanguageId;
        // As in the station type and group helpers, only "th" selects the Thai column.
        switch (getLanguageIdFromUserTable()) {
            case CONDITION_LANGUAGE_THAI:
                columnStatusNameByLanguageId = COLUMN_STATUS_NAME_THAI_LOWER_CASE;
                break;
            case CONDITION_LANGUAGE_ENGLISH:
            default:
                columnStatusNameByLanguageId = COLUMN_STATUS_NAME_ENGLISH_LOWER_CASE;
        }
        return columnStatusNameByLanguageId;
    }

    public List<RealtimeEvent.RealtimeEventTable> getAllItemFromRealtimeEventTableByUpdate(long start, long end ) {
        List<RealtimeEvent.RealtimeEventTable> listRealtimeEventTable = new ArrayList<>();
        try {

            getConnectDatabaseHelper(TABLE_REALTIME_EVENT);
            // Inclusive range on the realtime timestamp. Example: start 100 and end 200 keep rows
            // with an epoch from 100 to 200.
            listRealtimeEventTable =
                    realtimeEventTableRuntimeExceptionDao.queryBuilder().where().between(COLUMN_REALTIME_UNIX_EPOCH,start,end).query();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return listRealtimeEventTable;
    }

    public List<RealtimeEvent.RealtimeEventTable> getAllItemFromRealtimeEventTableByNotUpdate(long start, long end) {

        List<RealtimeEvent.RealtimeEventTable> listRealtimeEventTable = new ArrayList<>();
        try {
            getConnectDatabaseHelper(TABLE_REALTIME_EVENT);
            listRealtimeEventTable =
                    realtimeEventTableRuntimeExceptionDao.queryBuilder().where().between(COLUMN_REALTIME_UNIX_EPOCH,start,end).query();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return listRealtimeEventTable;
    }
    public List<RealtimeEvent.RealtimeEventTable> getAllItemFromRealtimeEventTableByRunning() {
        List<RealtimeEvent.RealtimeEventTable> listRealtimeEventTable = new ArrayList<>();
        try {
            getConnectDatabaseHelper(TABLE_REALTIME_EVENT);
            // Only rows with status_id "30".
            listRealtimeEventTable = realtimeEventTableRuntimeExceptionDao.queryBuilder().where()
                    .eq(COLUMN_STATUS_ID, "30").query();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return listRealtimeEventTable;
    }
    public List<RealtimeEvent.RealtimeEventTable> getAllItemFromRealtimeEventTableByOverspeed() {
        List<RealtimeEvent.RealtimeEventTable> listRealtimeEventTable = new ArrayList<>();
        try {
            getConnectDatabaseHelper(TABLE_REALTIME_EVENT);
            // Only rows with status_id "41".
            listRealtimeEventTable = realtimeEventTableRuntimeExceptionDao.queryBuilder().where()
                    .eq(COLUMN_STATUS_ID, "41").query();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return listRealtimeEventTable;
    }
    public List<RealtimeEvent.RealtimeEventTable> getAllItemFromRealtimeEventTableByStop() {
        List<RealtimeEvent.RealtimeEventTable> listRealtimeEventTable = new ArrayList<>();
        try {
            getConnectDatabaseHelper(TABLE_REALTIME_EVENT);
            // Rows whose status_id is "33" or "34". The stop counters near the end of this class
            // count the same pair.
            listRealtimeEventTable = realtimeEventTableRuntimeExceptionDao.queryBuilder().where()
                    .eq(COLUMN_STATUS_ID, "33").or()
                    .eq(COLUMN_STATUS_ID, "34").query();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return listRealtimeEventTable;
    }
    public List<RealtimeEvent.RealtimeEventTable> getAllItemFromRealtimeEventTableByIdle() {
        List<RealtimeEvent.RealtimeEventTable> listRealtimeEventTable = new ArrayList<>();
        try {
            getConnectDatabaseHelper(TABLE_REALTIME_EVENT);
            // Rows whose status_id is "31" or "32".
            listRealtimeEventTable = realtimeEventTableRuntimeExceptionDao.queryBuilder().where()
                    .eq(COLUMN_STATUS_ID, "31").or()
                    .eq(COLUMN_STATUS_ID, "32").query();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return listRealtimeEventTable;
    }
    public List<RealtimeEvent.RealtimeEventTable> getAllItemFromRealtimeEventTableByPTO() {
        List<RealtimeEvent.RealtimeEventTable> listRealtimeEventTable = new ArrayList<>();
        try {
            getConnectDatabaseHelper(TABLE_REALTIME_EVENT);
            // Rows whose status_id is "10", "12" or "14".
            listRealtimeEventTable = realtimeEventTableRuntimeExceptionDao.queryBuilder().where()
                    .eq(COLUMN_STATUS_ID, "10").or()
                    .eq(COLUMN_STATUS_ID, "12").or()
                    .eq(COLUMN_STATUS_ID, "14").query();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return listRealtimeEventTable;
    }
    public List<RealtimeEvent.RealtimeEventTable> getAllItemFromRealtimeEventTableBySuspend() {
        List<RealtimeEvent.RealtimeEventTable> listRealtimeEventTable = new ArrayList<>();
        try {
            getConnectDatabaseHelper(TABLE_REALTIME_EVENT);
            // Selected by flag_delete "1" or "2", not by status_id.
            listRealtimeEventTable = realtimeEventTableRuntimeExceptionDao.queryBuilder().where()
                    .in("flag_delete","1","2").query();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return listRealtimeEventTable;
    }
    public List<RealtimeEvent.RealtimeEventTable> getAllItemFromRealtimeEventTableByGpsLost() {
        List<RealtimeEvent.RealtimeEventTable> listRealtimeEventTable = new ArrayList<>();
        try {
            getConnectDatabaseHelper(TABLE_REALTIME_EVENT);
            // Rows whose status_id is "80" through "84", five values.
            listRealtimeEventTable = realtimeEventTableRuntimeExceptionDao.queryBuilder().where()
                    .eq(COLUMN_STATUS_ID, "80").or()
                    .eq(COLUMN_STATUS_ID, "81").or()
                    .eq(COLUMN_STATUS_ID, "82").or()
                    .eq(COLUMN_STATUS_ID, "83").or()
                    .eq(COLUMN_STATUS_ID, "84").query();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return listRealtimeEventTable;
    }
    public List<RealtimeEvent.RealtimeEventTable> getAllItemFromRealtimeEventTableByOther() {
        List<RealtimeEvent.RealtimeEventTable> listRealtimeEventTable = new ArrayList<>();
        try {
            getConnectDatabaseHelper(TABLE_REALTIME_EVENT);
            // Excludes exactly the fourteen status ids used by the Running, Overspeed, Stop, Idle,
            // GPS-lost and PTO lists. SQL <> is never true for NULL, so rows with no status_id are
            // left out too.
            listRealtimeEventTable = realtimeEventTableRuntimeExceptionDao.queryBuilder().where()
                    .ne(COLUMN_STATUS_ID, "30").and()
                    .ne(COLUMN_STATUS_ID, "41").and()
                    .ne(COLUMN_STATUS_ID, "33").and()
                    .ne(COLUMN_STATUS_ID, "34").and()
                    .ne(COLUMN_STATUS_ID, "31").and()
                    .ne(COLUMN_STATUS_ID, "32").and()
                    .ne(COLUMN_STATUS_ID, "80").and()
                    .ne(COLUMN_STATUS_ID, "81").and()
                    .ne(COLUMN_STATUS_ID, "82").and()
                    .ne(COLUMN_STATUS_ID, "83").and()
                    .ne(COLUMN_STATUS_ID, "84").and()
                    .ne(COLUMN_STATUS_ID, "10").and()
                    .ne(COLUMN_STATUS_ID, "12").and()
                    .ne(COLUMN_STATUS_ID, "14").query();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return listRealtimeEventTable;
    }

    //Report Daily Event Table
    //===============================================================================================
    //Create Or Update Item to Report Daily Event Table
    //===============================================================================================

    public void createOrUpdateItemToReportDailyEventTable(ReportDailyEvent.ReportDailyEventTable reportDailyEvent) {
        try {
            // Loads the daily report DAO before the write.
            getConnectDatabaseHelper(TABLE_REPORT_DAILY_EVENT);
            // Keyed by the report row's id.
            reportDailyEventTableRuntimeExceptionDao.createOrUpdate(reportDailyEvent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //===============================================================================================
    //Select Item Report Daily Event table
    //===============================================================================================

    public List<ReportDailyEvent.ReportDailyEventTable> getAllItemFromReportDailyEventTable() {
        List<ReportDailyEvent.ReportDailyEventTable> listReportDailyEventTable = new ArrayList<>();
        try {
            getConnectDatabaseHelper(TABLE_REPORT_DAILY_EVENT);
            // Ordered by start time ascending. The delete below uses this list only for its size.
            listReportDailyEventTable = reportDailyEventTableRuntimeExceptionDao.queryBuilder().orderBy(COLUMN_START_DATE_TIME_UNIX_EPOCH, true)
                    .query();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return listReportDailyEventTable;
    }

    private List<ReportDailyEvent.ReportDailyEventTable> getLimitItemFromReportDailyEventTable() {
        List<ReportDailyEvent.ReportDailyEventTable> listReportDailyEventTable = new ArrayList<>();
        try {
            getConnectDatabaseHelper(TABLE_REPORT_DAILY_EVENT);
            // Any 999 daily rows, used once per pass of the delete loop.
            listReportDailyEventTable = reportDailyEventTableRuntimeExceptionDao.queryBuilder().limit(999L).query();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return listReportDailyEventTable;
    }

    //===============================================================================================
    //Delete item in Report Daily Event table
    //===============================================================================================

    public boolean deleteAllItemOnReportDailyEventTable(List<ReportDailyEvent.ReportDailyEventTable> reportDailyEventTableList) {
        boolean correct = false;
        try {
            // Loads the daily report DAO before counting.
            getConnectDatabaseHelper(TABLE_REPORT_DAILY_EVENT);
            // The row count comes from the full table, not from the argument.
            List<ReportDailyEvent.ReportDailyEventTable> list = getAllItemFromReportDailyEventTable();
            if(list.size()>999) {
                int round = list.size() / 999;
                // Example: 1998 rows give round 2 and three passes. Two remove 999 rows each and
                // the third finds none.
                for (int i = 0; i <= round ; i++) {
                    List<ReportDailyEvent.ReportDailyEventTable> list1 = getLimitItemFromReportDailyEventTable();
                    reportDailyEventTableRuntimeExceptionDao.delete(list1);
                }
            }else{
                // Below the limit, only the given rows are deleted.
                reportDailyEventTableRuntimeExceptionDao.delete(reportDailyEventTableList);
            }
            correct = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return correct;
    }

    public List<ReportDailyEvent.ReportDailyEventTable> getAllItemFromReportDailyEventTableByDate(String date) {
        List<ReportDailyEvent.ReportDailyEventTable> listReportDailyEventTable = new ArrayList<>();
        try {
            getConnectDatabaseHelper(TABLE_REPORT_DAILY_EVENT);
            // Exact text match on start_date. The argument must use the same format as the stored
            // dates, or nothing matches.
            listReportDailyEventTable = reportDailyEventTableRuntimeExceptionDao.queryBuilder().orderBy(COLUMN_START_DATE_TIME_UNIX_EPOCH,true)
                    .where()
                    .eq(COLUMN_START_DATE, date).query();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return listReportDailyEventTable;
    }
    public List<String> getDateFromReportDailyEventTable() {
        List<ReportDailyEvent.ReportDailyEventTable> listReportDailyEventTable = new ArrayList<>();
        List<String> listStartDate = new ArrayList<>();
        try {
            getConnectDatabaseHelper(TABLE_REPORT_DAILY_EVENT);
            // GROUP BY start_date gives one row per distinct date, and ORDER BY sorts those dates
            // as text.
            listReportDailyEventTable = reportDailyEventTableRuntimeExceptionDao.queryBuilder()
                    .groupByRaw(COLUMN_START_DATE)
                    .orderBy(COLUMN_START_DATE, true).query();
            // Only the date strings are collected. Each can be passed to
            // getAllItemFromReportDailyEventTableByDate.
            for (ReportDailyEvent.ReportDailyEventTable item : listReportDailyEventTable) {
                listStartDate.add(item.getStartDate());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return listStartDate;
    }

    //Report Trip Event Table
    //===============================================================================================
    //Create Or Update Item to Report Trip Event Table
    //===============================================================================================

    public void createOrUpdateItemToReportTripEventTable(ReportTripEvent.ReportTripEventTable reportTripEvent) {
        try {
            // Loads the trip report DAO before the write.
            getConnectDatabaseHelper(TABLE_REPORT_TRIP_EVENT);
            // Keyed by the trip row's id.
            reportTripEventTableRuntimeExceptionDao.createOrUpdate(reportTripEvent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //===============================================================================================
    //Select Item Report Trip Event table
    //===============================================================================================

    public List<ReportTripEvent.ReportTripEventTable> getAllItemFromReportTripEventTable() {
        List<ReportTripEvent.ReportTripEventTable> listReportTripEventTable = new ArrayList<>();
        try {
            getConnectDatabaseHelper(TABLE_REPORT_TRIP_EVENT);
            // Trip rows are ordered by date_time_unix_epoch, unlike most report tables, which use
            // the start time.
            listReportTripEventTable = reportTripEventTableRuntimeExceptionDao.queryBuilder().orderBy(COLUMN_DATE_TIME_UNIX_EPOCH, true).query();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return listReportTripEventTable;
    }
    public List<ReportTripEvent.ReportTripEventTable> getAllItemFromReportTripEventTableNoSummary() {
        List<ReportTripEvent.ReportTripEventTable> listReportTripEventTable = new ArrayList<>();
        try {
            getConnectDatabaseHelper(TABLE_REPORT_TRIP_EVENT);
            // Only rows whose priority is 1, oldest first.
            listReportTripEventTable = reportTripEventTableRuntimeExceptionDao.queryBuilder()
                    .orderBy(COLUMN_DATE_TIME_UNIX_EPOCH, true)
                    .where()
                    .eq(COLUMN_PRIORITY, 1).query();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return listReportTripEventTable;
    }
    private List<ReportTripEvent.ReportTripEventTable> getLimitItemFromReportTripEventTable() {
        List<ReportTripEvent.ReportTripEventTable> listReportTripEventTable = new ArrayList<>();
        try {
            getConnectDatabaseHelper(TABLE_REPORT_TRIP_EVENT);
            // Any 999 trip rows.
            listReportTripEventTable = reportTripEventTableRuntimeExceptionDao.queryBuilder().limit(999L).query();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return listReportTripEventTable;
    }

    //===============================================================================================
    //Delete item in Report Trip Event table
    //===============================================================================================

    public boolean deleteAllItemOnReportTripEventTable(List<ReportTripEvent.ReportTripEventTable> reportTripEventTableList) {
        boolean correct = false;
        try {
            // Loads the trip report DAO before counting.
            getConnectDatabaseHelper(TABLE_REPORT_TRIP_EVENT);
            // Counts the whole trip table to choose a branch.
            List<ReportTripEvent.ReportTripEventTable> list = getAllItemFromReportTripEventTable();
            if(list.size()>999) {
                int round = list.size() / 999;
                // Example: 3000 rows give round 3 and four passes. Three remove 999 rows each and
                // the fourth removes 3.
                for (int i = 0; i <= round ; i++) {
                    List<ReportTripEvent.ReportTripEventTable> list1 = getLimitItemFromReportTripEventTable();
                    reportTripEventTableRuntimeExceptionDao.delete(list1);
                }
            }else{
                // The argument is deleted only when 999 or fewer rows are stored.
                reportTripEventTableRuntimeExceptionDao.delete(reportTripEventTableList);
            }
            correct = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return correct;
    }

    public List<ReportTripEvent.ReportTripEventTable> getAllItemFromReportTripEventTableByBlackBoxId(String blackBoxId) {
        List<ReportTripEvent.ReportTripEventTable> listReportTripEventTable = new ArrayList<>();
        try {
            getConnectDatabaseHelper(TABLE_REPORT_TRIP_EVENT);
            // Sorted by priority first, then by time. Example: rows (priority 2, t 5), (1, 9) and
            // (1, 3) come back as (1, 3), (1, 9), (2, 5).
            listReportTripEventTable = reportTripEventTableRuntimeExceptionDao.queryBuilder().orderBy(COLUMN_PRIORITY, true).orderBy(COLUMN_DATE_TIME_UNIX_EPOCH,true)
                    .where()
                    .eq(COLUMN_BLACK_BOX_ID, blackBoxId).query();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return listReportTripEventTable;
    }
    public List<String> getBlackBoxIdFromReportTripEventTable() {
        List<ReportTripEvent.ReportTripEventTable> listReportTripEventTable = new ArrayList<>();
        List<String> listBlackBoxId = new ArrayList<>();
        try {
            getConnectDatabaseHelper(TABLE_REPORT_TRIP_EVENT);
            // One row per distinct black box id in the trip table.
            listReportTripEventTable = reportTripEventTableRuntimeExceptionDao.queryBuilder()
                    .groupByRaw(COLUMN_BLACK_BOX_ID).query();
            for (ReportTripEvent.ReportTripEventTable item : listReportTripEventTable) {
                listBlackBoxId.add(item.getBlackBoxId());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return listBlackBoxId;
    }
    public List<String> getVehicleNameFromReportTripEventTable() {
        List<ReportTripEvent.ReportTripEventTable> listReportTripEventTable = new ArrayList<>();
        List<String> listVehicleName = new ArrayList<>();
        try {
            getConnectDatabaseHelper(TABLE_REPORT_TRIP_EVENT);
            // Groups by vehicle_name and collects one name per group, in SQLite's order.
            listReportTripEventTable = reportTripEventTableRuntimeExceptionDao.queryBuilder()
                    .groupByRaw(COLUMN_VEHICLE_NAME).query();
            for (ReportTripEvent.ReportTripEventTable item : listReportTripEventTable) {
                listVehicleName.add(item.getVehicleName());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return listVehicleName;
    }

    //Report Stop Event Table
    //===============================================================================================
    //Create Or Update Item to Report Stop Event Table
    //===============================================================================================

    public void createOrUpdateItemToReportStopEventTable(ReportStopEvent.ReportStopEventTable reportStopEvent) {
        try {
            // Loads the stop report DAO before the write.
            getConnectDatabaseHelper(TABLE_REPORT_STOP_EVENT);
            // Keyed by the stop row's id.
            reportStopEventTableRuntimeExceptionDao.createOrUpdate(reportStopEvent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //===============================================================================================
    //Select Item Report Stop Event table
    //===============================================================================================

    public List<ReportStopEvent.ReportStopEventTable> getAllItemFromReportStopEventTable() {
        List<ReportStopEvent.ReportStopEventTable> listReportStopEventTable = new ArrayList<>();
        try {
            getConnectDatabaseHelper(TABLE_REPORT_STOP_EVENT);
            // Oldest start first.
            listReportStopEventTable = reportStopEventTableRuntimeExceptionDao.queryBuilder().orderBy(COLUMN_START_DATE_TIME_UNIX_EPOCH, true)
                    .query();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return listReportStopEventTable;
    }

    private List<ReportStopEvent.ReportStopEventTable> getLimitItemFromReportStopEventTable() {
        List<ReportStopEvent.ReportStopEventTable> listReportStopEventTable = new ArrayList<>();
        try {
            getConnectDatabaseHelper(TABLE_REPORT_STOP_EVENT);
            // Any 999 stop rows.
            listReportStopEventTable = reportStopEventTableRuntimeExceptionDao.queryBuilder().limit(999L).query();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return listReportStopEventTable;
    }

    //===============================================================================================
    //Delete item in Report Stop Event table
    //===============================================================================================

    public boolean deleteAllItemOnReportStopEventTable(List<ReportStopEvent.ReportStopEventTable> reportStopEventTableList) {
        boolean correct = false;
        try {
            // Loads the stop report DAO before counting.
            getConnectDatabaseHelper(TABLE_REPORT_STOP_EVENT);
            // The branch depends on the stored row count, not on the argument.
            List<ReportStopEvent.ReportStopEventTable> list = getAllItemFromReportStopEventTable();
            if(list.size()>999) {
                int round = list.size() / 999;
                // Example: 1001 rows give round 1 and two passes: 999 rows, then 2.
                for (int i = 0; i <= round ; i++) {
                    List<ReportStopEvent.ReportStopEventTable> list1 = getLimitItemFromReportStopEventTable();
                    reportStopEventTableRuntimeExceptionDao.delete(list1);
                }
            }else{
                // Small tables lose just the passed rows.
                reportStopEventTableRuntimeExceptionDao.delete(reportStopEventTableList);
            }
            correct = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return correct;
    }

    public List<ReportStopEvent.ReportStopEventTable> getAllItemFromReportStopEventTableByDate(String date) {
        List<ReportStopEvent.ReportStopEventTable> listReportStopEventTable = new ArrayList<>();
        try {
            getConnectDatabaseHelper(TABLE_REPORT_STOP_EVENT);
            // Stop rows whose start_date text equals date, oldest first.
            listReportStopEventTable = reportStopEventTableRuntimeExceptionDao.queryBuilder().orderBy(COLUMN_START_DATE_TIME_UNIX_EPOCH,true)
                    .where()
                    .eq(COLUMN_START_DATE, date).query();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return listReportStopEventTable;
    }
    public List<String> getDateFromReportStopEventTable() {
        List<ReportStopEvent.ReportStopEventTable> listReportStopEventTable = new ArrayList<>();
        List<String> listStartDate = new ArrayList<>();
        try {
            getConnectDatabaseHelper(TABLE_REPORT_STOP_EVENT);
            // Distinct start dates, sorted as text.
            listReportStopEventTable = reportStopEventTableRuntimeExceptionDao.queryBuilder()
                    .groupByRaw(COLUMN_START_DATE)
                    .orderBy(COLUMN_START_DATE, true).query();
            for (ReportStopEvent.ReportStopEventTable item : listReportStopEventTable) {
                listStartDate.add(item.getStartDate());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return listStartDate;
    }

    //Report Idle Event Table
    //===============================================================================================
    //Create Or Update Item to Report Idle Event Table
    //===============================================================================================

    public void createOrUpdateItemToReportIdleEventTable(ReportIdleEvent.ReportIdleEventTable reportIdleEvent) {
        try {
            // Loads the idle report DAO before the write.
            getConnectDatabaseHelper(TABLE_REPORT_IDLE_EVENT);
            // Keyed by the idle row's id.
            reportIdleEventTableRuntimeExceptionDao.createOrUpdate(reportIdleEvent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //===============================================================================================
    //Select Item Report Idle Event table
    //===============================================================================================

    public List<ReportIdleEvent.ReportIdleEventTable> getAllItemFromReportIdleEventTable() {
        List<ReportIdleEvent.ReportIdleEventTable> listReportIdleEventTable = new ArrayList<>();
        try {
            getConnectDatabaseHelper(TABLE_REPORT_IDLE_EVENT);
            // Idle rows ordered by start time ascending.
            listReportIdleEventTable = reportIdleEventTableRuntimeExceptionDao.queryBuilder().orderBy(COLUMN_START_DATE_TIME_UNIX_EPOCH, true)
                    .query();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return listReportIdleEventTable;
    }

    private List<ReportIdleEvent.ReportIdleEventTable> getLimitItemFromReportIdleEventTable() {
        List<ReportIdleEvent.ReportIdleEventTable> listReportIdleEventTable = new ArrayList<>();
        try {
            getConnectDatabaseHelper(TABLE_REPORT_IDLE_EVENT);
            // Any 999 idle rows.
            listReportIdleEventTable = reportIdleEventTableRuntimeExceptionDao.queryBuilder().limit(999L).query();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return listReportIdleEventTable;
    }

    //===============================================================================================
    //Delete item in Report Idle Event table
    //===============================================================================================

    public boolean deleteAllItemOnReportIdleEventTable(List<ReportIdleEvent.ReportIdleEventTable> reportIdleEventTableList) {
        boolean correct = false;
        try {
            // Loads the idle report DAO before counting.
            getConnectDatabaseHelper(TABLE_REPORT_IDLE_EVENT);
            // Counts all idle rows to choose a branch.
            List<ReportIdleEvent.ReportIdleEventTable> list = getAllItemFromReportIdleEventTable();
            if(list.size()>999) {
                int round = list.size() / 999;
                // Example: 2000 rows give round 2 and three passes: 999, 999 and 2.
                for (int i = 0; i <= round ; i++) {
                    List<ReportIdleEvent.ReportIdleEventTable> list1 = getLimitItemFromReportIdleEventTable();
                    reportIdleEventTableRuntimeExceptionDao.delete(list1);
                }
            }else{
                // At 999 or fewer stored rows, the given rows are deleted.
                reportIdleEventTableRuntimeExceptionDao.delete(reportIdleEventTableList);
            }
            correct = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return correct;
    }

    public List<ReportIdleEvent.ReportIdleEventTable> getAllItemFromReportIdleEventTableByDate(String date) {
        List<ReportIdleEvent.ReportIdleEventTable> listReportIdleEventTable = new ArrayList<>();
        try {
            getConnectDatabaseHelper(TABLE_REPORT_IDLE_EVENT);
            // Idle rows for one start_date, oldest first. The date text must match exactly.
            listReportIdleEventTable = reportIdleEventTableRuntimeExceptionDao.queryBuilder().orderBy(COLUMN_START_DATE_TIME_UNIX_EPOCH,true)
                    .where()
                    .eq(COLUMN_START_DATE, date).query();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return listReportIdleEventTable;
    }
    public List<String> getDateFromReportIdleEventTable() {
        List<ReportIdleEvent.ReportIdleEventTable> listReportIdleEventTable = new ArrayList<>();
        List<String> listStartDate = new ArrayList<>();
        try {
            getConnectDatabaseHelper(TABLE_REPORT_IDLE_EVENT);
            // Distinct idle start dates, sorted as text.
            listReportIdleEventTable = reportIdleEventTableRuntimeExceptionDao.queryBuilder()
                    .groupByRaw(COLUMN_START_DATE)
                    .orderBy(COLUMN_START_DATE, true).query();
            for (ReportIdleEvent.ReportIdleEventTable item : listReportIdleEventTable) {
                listStartDate.add(item.getStartDate());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return listStartDate;
    }

    //Report Overspeed Event Table
    //===============================================================================================
    //Create Or Update Item to Report Overspeed Event Table
    //===============================================================================================

    public void createOrUpdateItemToReportOverspeedEventTable(ReportOverspeedEvent.ReportOverspeedEventTable reportOverspeedEvent) {
        try {
            // Loads the overspeed report DAO before the write.
            getConnectDatabaseHelper(TABLE_REPORT_OVERSPEED_EVENT);
            // Keyed by the overspeed row's id.
            reportOverspeedEventTableRuntimeExceptionDao.createOrUpdate(reportOverspeedEvent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //===============================================================================================
    //Select Item Report Overspeed Event table
    //===============================================================================================

    public List<ReportOverspeedEvent.ReportOverspeedEventTable> getAllItemFromReportOverspeedEventTable() {
        List<ReportOverspeedEvent.ReportOverspeedEventTable> listReportOverspeedEventTable = new ArrayList<>();
        try {
            getConnectDatabaseHelper(TABLE_REPORT_OVERSPEED_EVENT);
            // Overspeed rows ordered by start time ascending.
            listReportOverspeedEventTable = reportOverspeedEventTableRuntimeExceptionDao.queryBuilder()
                    .orderBy(COLUMN_START_DATE_TIME_UNIX_EPOCH, true).query();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return listReportOverspeedEventTable;
    }

    private List<ReportOverspeedEvent.ReportOverspeedEventTable> getLimitItemFromReportOverspeedEventTable() {
        List<ReportOverspeedEvent.ReportOverspeedEventTable> listReportOverspeedEventTable = new ArrayList<>();
        try {
            getConnectDatabaseHelper(TABLE_REPORT_OVERSPEED_EVENT);
            // Any 999 overspeed rows.
            listReportOverspeedEventTable = reportOverspeedEventTableRuntimeExceptionDao.queryBuilder().limit(999L).query();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return listReportOverspeedEventTable;
    }

    //===============================================================================================
    //Delete item in Report Overspeed Event table
    //===============================================================================================

    public boolean deleteAllItemOnReportOverspeedEventTable(List<ReportOverspeedEvent.ReportOverspeedEventTable> reportOverspeedEventTableList) {
        boolean correct = false;
        try {
            // Loads the overspeed DAO before counting.
            getConnectDatabaseHelper(TABLE_REPORT_OVERSPEED_EVENT);
            // The whole table is counted, whatever was passed.
            List<ReportOverspeedEvent.ReportOverspeedEventTable> list = getAllItemFromReportOverspeedEventTable();
            if(list.size()>999) {
                int round = list.size() / 999;
                // Example: 1500 rows give round 1 and two passes: 999, then 501.
                for (int i = 0; i <= round ; i++) {
                    List<ReportOverspeedEvent.ReportOverspeedEventTable> list1 = getLimitItemFromReportOverspeedEventTable();
                    reportOverspeedEventTableRuntimeExceptionDao.delete(list1);
                }
            }else{
                // Below the limit, only the passed rows are removed.
                reportOverspeedEventTableRuntimeExceptionDao.delete(reportOverspeedEventTableList);
            }
            correct = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return correct;
    }

    public List<ReportOverspeedEvent.ReportOverspeedEventTable> getAllItemFromReportOverspeedEventTableByDate(String date) {
        List<ReportOverspeedEvent.ReportOverspeedEventTable> listReportOverspeedEventTable = new ArrayList<>();
        try {
            getConnectDatabaseHelper(TABLE_REPORT_OVERSPEED_EVENT);
            // Overspeed rows for one start_date text, oldest first.
            listReportOverspeedEventTable = reportOverspeedEventTableRuntimeExceptionDao.queryBuilder().orderBy(COLUMN_START_DATE_TIME_UNIX_EPOCH,true)
                    .where()
                    .eq(COLUMN_START_DATE, date).query();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return listReportOverspeedEventTable;
    }
    public List<String> getDateFromReportOverspeedEventTable() {
        List<ReportOverspeedEvent.ReportOverspeedEventTable> listReportOverspeedEventTable = new ArrayList<>();
        List<String> listStartDate = new ArrayList<>();
        try {
            getConnectDatabaseHelper(TABLE_REPORT_OVERSPEED_EVENT);
            // Distinct overspeed start dates, sorted as text.
            listReportOverspeedEventTable = reportOverspeedEventTableRuntimeExceptionDao.queryBuilder()
                    .groupByRaw(COLUMN_START_DATE)
                    .orderBy(COLUMN_START_DATE, true).query();
            for (ReportOverspeedEvent.ReportOverspeedEventTable item : listReportOverspeedEventTable) {
                listStartDate.add(item.getStartDate());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return listStartDate;
    }

    //Report GPS Lost Event Table
    //===============================================================================================
    //Create Or Update Item to Report GPS Lost Event Table
    //===============================================================================================

    public void createOrUpdateItemToReportGpsLostEventTable(ReportGpsLostEvent.ReportGpsLostEventTable reportGpsLostEvent) {
        try {
            // Loads the GPS-lost report DAO before the write.
            getConnectDatabaseHelper(TABLE_REPORT_GPS_LOST_EVENT);
            // Keyed by the GPS-lost row's id.
            reportGpsLostEventTableRuntimeExceptionDao.createOrUpdate(reportGpsLostEvent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //===============================================================================================
    //Select Item Report GPS Lost Event table
    //===============================================================================================

    public List<ReportGpsLostEvent.ReportGpsLostEventTable> getAllItemFromReportGpsLostEventTable() {
        List<ReportGpsLostEvent.ReportGpsLostEventTable> listReportGpsLostEventTable = new ArrayList<>();
        try {
            getConnectDatabaseHelper(TABLE_REPORT_GPS_LOST_EVENT);
            // GPS-lost rows ordered by start time ascending.
            listReportGpsLostEventTable = reportGpsLostEventTableRuntimeExceptionDao.queryBuilder().orderBy(COLUMN_START_DATE_TIME_UNIX_EPOCH, true)
                    .query();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return listReportGpsLostEventTable;
    }

    private List<ReportGpsLostEvent.ReportGpsLostEventTable> getLimitItemFromReportGpsLostEventTable() {
        List<ReportGpsLostEvent.ReportGpsLostEventTable> listReportGpsLostEventTable = new ArrayList<>();
        try {
            getConnectDatabaseHelper(TABLE_REPORT_GPS_LOST_EVENT);
            // Any 999 GPS-lost rows.
            listReportGpsLostEventTable = reportGpsLostEventTableRuntimeExceptionDao.queryBuilder().limit(999L).query();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return listReportGpsLostEventTable;
    }

    //===============================================================================================
    //Delete item in Report GPS Lost Event table
    //===============================================================================================

    public boolean deleteAllItemOnReportGpsLostEventTable(List<ReportGpsLostEvent.ReportGpsLostEventTable> reportGpsLostEventTableList) {
        boolean correct = false;
        try {
            // Loads the GPS-lost DAO before counting.
            getConnectDatabaseHelper(TABLE_REPORT_GPS_LOST_EVENT);
            // Counts every GPS-lost row to choose a branch.
            List<ReportGpsLostEvent.ReportGpsLostEventTable> list = getAllItemFromReportGpsLostEventTable();
            if(list.size()>999) {
                int round = list.size() / 999;
                // Example: 2500 rows give round 2 and three passes: 999, 999 and 502.
                for (int i = 0; i <= round ; i++) {
                    List<ReportGpsLostEvent.ReportGpsLostEventTable> list1 = getLimitItemFromReportGpsLostEventTable();
                    reportGpsLostEventTableRuntimeExceptionDao.delete(list1);
                }
            }else{
                // The argument is used only at or below 999 stored rows.
                reportGpsLostEventTableRuntimeExceptionDao.delete(reportGpsLostEventTableList);
            }
            correct = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return correct;
    }

    public List<ReportGpsLostEvent.ReportGpsLostEventTable> getAllItemFromReportGpsLostEventTableByDate(String date) {
        List<ReportGpsLostEvent.ReportGpsLostEventTable> listReportGpsLostEventTable = new ArrayList<>();
        try {
            getConnectDatabaseHelper(TABLE_REPORT_GPS_LOST_EVENT);
            // GPS-lost rows whose start_date equals the given text, oldest first.
            listReportGpsLostEventTable = reportGpsLostEventTableRuntimeExceptionDao.queryBuilder().orderBy(COLUMN_START_DATE_TIME_UNIX_EPOCH,true)
                    .where().eq(COLUMN_START_DATE,date).query();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return listReportGpsLostEventTable;
    }
    public List<String> getDateFromReportGpsLostEventTable() {
        List<ReportGpsLostEvent.ReportGpsLostEventTable> listReportGpsLostEventTable = new ArrayList<>();
        List<String> listStartDate = new ArrayList<>();
        try {
            getConnectDatabaseHelper(TABLE_REPORT_GPS_LOST_EVENT);
            // Distinct GPS-lost start dates, sorted as text.
            listReportGpsLostEventTable = reportGpsLostEventTableRuntimeExceptionDao.queryBuilder()
                    .groupByRaw(COLUMN_START_DATE)
                    .orderBy(COLUMN_START_DATE, true).query();
            for (ReportGpsLostEvent.ReportGpsLostEventTable item : listReportGpsLostEventTable) {
                listStartDate.add(item.getStartDate());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return listStartDate;
    }

    //Report PTO Event Table
    //===============================================================================================
    //Create Or Update Item to Report PTO Event Table
    //===============================================================================================

    public void createOrUpdateItemToReportPtoEventTable(ReportPtoEvent.ReportPtoEventTable reportPtoEvent) {
        try {
            // Loads the PTO report DAO before the write.
            getConnectDatabaseHelper(TABLE_REPORT_PTO_EVENT);
            // Keyed by the PTO row's id.
            reportPtoEventTableRuntimeExceptionDao.createOrUpdate(reportPtoEvent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //===============================================================================================
    //Select Item Report PTO Event table
    //===============================================================================================

    public List<ReportPtoEvent.ReportPtoEventTable> getAllItemFromReportPtoEventTable() {
        List<ReportPtoEvent.ReportPtoEventTable> listReportPtoEventTable = new ArrayList<>();
        try {
            getConnectDatabaseHelper(TABLE_REPORT_PTO_EVENT);
            // PTO rows ordered by start time ascending.
            listReportPtoEventTable = reportPtoEventTableRuntimeExceptionDao.queryBuilder().orderBy(COLUMN_START_DATE_TIME_UNIX_EPOCH, true)
                    .query();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return listReportPtoEventTable;
    }

    private List<ReportPtoEvent.ReportPtoEventTable> getLimitItemFromReportPtoEventTable() {
        List<ReportPtoEvent.ReportPtoEventTable> listReportPtoEventTable = new ArrayList<>();
        try {
            getConnectDatabaseHelper(TABLE_REPORT_PTO_EVENT);
            // Any 999 PTO rows.
            listReportPtoEventTable = reportPtoEventTableRuntimeExceptionDao.queryBuilder().limit(999L).query();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return listReportPtoEventTable;
    }

    //===============================================================================================
    //Delete item in Report PTO Event table
    //===============================================================================================

    public boolean deleteAllItemOnReportPtoEventTable(List<ReportPtoEvent.ReportPtoEventTable> reportPtoEventTableList) {
        boolean correct = false;
        try {
            // Loads the PTO DAO before counting.
            getConnectDatabaseHelper(TABLE_REPORT_PTO_EVENT);
            // The branch depends on the total stored count.
            List<ReportPtoEvent.ReportPtoEventTable> list = getAllItemFromReportPtoEventTable();
            if(list.size()>999) {
                int round = list.size() / 999;
                // Example: 1000 rows give round 1 and two passes, the second removing a single
                // row.
                for (int i = 0; i <= round ; i++) {
                    List<ReportPtoEvent.ReportPtoEventTable> list1 = getLimitItemFromReportPtoEventTable();
                    reportPtoEventTableRuntimeExceptionDao.delete(list1);
                }
            }else{
                // Small tables: only the given PTO rows are deleted.
                reportPtoEventTableRuntimeExceptionDao.delete(reportPtoEventTableList);
            }
            correct = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return correct;
    }

    public List<ReportPtoEvent.ReportPtoEventTable> getAllItemFromReportPtoEventTableByDate(String date) {
        List<ReportPtoEvent.ReportPtoEventTable> listReportPtoEventTable = new ArrayList<>();
        try {
            getConnectDatabaseHelper(TABLE_REPORT_PTO_EVENT);
            // PTO rows for one start_date, oldest first.
            listReportPtoEventTable = reportPtoEventTableRuntimeExceptionDao.queryBuilder().orderBy(COLUMN_START_DATE_TIME_UNIX_EPOCH,true)
                    .where()
                    .eq(COLUMN_START_DATE, date).query();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return listReportPtoEventTable;
    }
    public List<String> getDateFromReportPtoEventTable() {
        List<ReportPtoEvent.ReportPtoEventTable> listReportPtoEventTable = new ArrayList<>();
        List<String> listStartDate = new ArrayList<>();
        try {
            getConnectDatabaseHelper(TABLE_REPORT_PTO_EVENT);
            // Distinct PTO start dates, sorted as text.
            listReportPtoEventTable = reportPtoEventTableRuntimeExceptionDao.queryBuilder()
                    .groupByRaw(COLUMN_START_DATE)
                    .orderBy(COLUMN_START_DATE, true).query();
            for (ReportPtoEvent.ReportPtoEventTable item : listReportPtoEventTable) {
                listStartDate.add(item.getStartDate());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return listStartDate;
    }

    //Report Harsh Acceleration Event Table
    //===============================================================================================
    //Create Or Update Item to Report Harsh Acceleration Event Table
    //===============================================================================================

    public void createOrUpdateItemToReportHarshAccelerationEventTable(ReportHarshAccelerationEvent.ReportHarshAccelerationEventTable reportHarshAccelerationEvent) {
        try {
            // Loads the harsh-acceleration DAO before the write.
            getConnectDatabaseHelper(TABLE_REPORT_HARSH_ACCELERATION_EVENT);
            // Keyed by the row's id.
            reportHarshAccelerationEventTableRuntimeExceptionDao.createOrUpdate(reportHarshAccelerationEvent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //===============================================================================================
    //Select Item Report Harsh Acceleration Event table
    //===============================================================================================

    public List<ReportHarshAccelerationEvent.ReportHarshAccelerationEventTable> getAllItemFromReportHarshAccelerationEventTable() {
        List<ReportHarshAccelerationEvent.ReportHarshAccelerationEventTable> listReportHarshAccelerationEventTable = new ArrayList<>();
        try {
            getConnectDatabaseHelper(TABLE_REPORT_HARSH_ACCELERATION_EVENT);
            // Harsh-acceleration rows ordered by start time ascending.
            listReportHarshAccelerationEventTable = reportHarshAccelerationEventTableRuntimeExceptionDao.queryBuilder()
                    .orderBy(COLUMN_START_DATE_TIME_UNIX_EPOCH, true).query();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return listReportHarshAccelerationEventTable;
    }

    private List<ReportHarshAccelerationEvent.ReportHarshAccelerationEventTable> getLimitItemFromReportHarshAccelerationEventTable() {
        List<ReportHarshAccelerationEvent.ReportHarshAccelerationEventTable> listReportHarshAccelerationEventTable = new ArrayList<>();
        try {
            getConnectDatabaseHelper(TABLE_REPORT_HARSH_ACCELERATION_EVENT);
            // Any 999 harsh-acceleration rows.
            listReportHarshAccelerationEventTable = reportHarshAccelerationEventTableRuntimeExceptionDao.queryBuilder().limit(999L).query();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return listReportHarshAccelerationEventTable;
    }

    //===============================================================================================
    //Delete Item in Report Harsh Acceleration Event table
    //===============================================================================================

    public boolean deleteAllItemOnReportHarshAccelerationEventTable(List<ReportHarshAccelerationEvent.ReportHarshAccelerationEventTable> reportHarshAccelerationEventTableList) {
        boolean correct = false;
        try {
            // Loads the harsh-acceleration DAO before counting.
            getConnectDatabaseHelper(TABLE_REPORT_HARSH_ACCELERATION_EVENT);
            // Counts the full table to choose a branch.
            List<ReportHarshAccelerationEvent.ReportHarshAccelerationEventTable> list = getAllItemFromReportHarshAccelerationEventTable();
            if(list.size()>999) {
                int round = list.size() / 999;
                // Example: 1998 rows give three passes, the last finding nothing left.
                for (int i = 0; i <= round ; i++) {
                    List<ReportHarshAccelerationEvent.ReportHarshAccelerationEventTable> list1 = getLimitItemFromReportHarshAccelerationEventTable();
                    reportHarshAccelerationEventTableRuntimeExceptionDao.delete(list1);
                }
            }else{
                // At or below 999 stored rows, the given rows are deleted.
                reportHarshAccelerationEventTableRuntimeExceptionDao.delete(reportHarshAccelerationEventTableList);
            }
            correct = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return correct;
    }

    public List<ReportHarshAccelerationEvent.ReportHarshAccelerationEventTable> getAllItemFromReportHarshAccelerationEventTableByDate(String date) {
        List<ReportHarshAccelerationEvent.ReportHarshAccelerationEventTable> listReportHarshAccelerationEventTable = new ArrayList<>();
        try {
            getConnectDatabaseHelper(TABLE_REPORT_HARSH_ACCELERATION_EVENT);
            // Harsh-acceleration rows for one start_date text.
            listReportHarshAccelerationEventTable = reportHarshAccelerationEventTableRuntimeExceptionDao.queryBuilder().orderBy(COLUMN_START_DATE_TIME_UNIX_EPOCH,true)
                    .where()
                    .eq(COLUMN_START_DATE, date).query();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return listReportHarshAccelerationEventTable;
    }
    public List<String> getDateFromReportHarshAccelerationEventTable() {
        List<ReportHarshAccelerationEvent.ReportHarshAccelerationEventTable> listReportHarshAccelerationEventTable = new ArrayList<>();
        List<String> listStartDate = new ArrayList<>();
        try {
            getConnectDatabaseHelper(TABLE_REPORT_HARSH_ACCELERATION_EVENT);
            // Distinct start dates for harsh acceleration, sorted as text.
            listReportHarshAccelerationEventTable = reportHarshAccelerationEventTableRuntimeExceptionDao.queryBuilder()
                    .groupByRaw(COLUMN_START_DATE)
                    .orderBy(COLUMN_START_DATE, true).query();
            for (ReportHarshAccelerationEvent.ReportHarshAccelerationEventTable item : listReportHarshAccelerationEventTable) {
                listStartDate.add(item.getStartDate());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return listStartDate;
    }

    //Report Harsh Break Event Table
    //===============================================================================================
    //Create Or Update Item to Report Harsh Break Event Table
    //===============================================================================================

    public void createOrUpdateItemToReportHarshBreakEventTable(ReportHarshBreakEvent.ReportHarshBreakEventTable reportHarshBreakEvent) {
        try {
            // Loads the harsh-break DAO before the write.
            getConnectDatabaseHelper(TABLE_REPORT_HARSH_BREAK_EVENT);
            // Keyed by the row's id.
            reportHarshBreakEventTableRuntimeExceptionDao.createOrUpdate(reportHarshBreakEvent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //===============================================================================================
    //Select Item Report Harsh Break Event table
    //===============================================================================================

    public List<ReportHarshBreakEvent.ReportHarshBreakEventTable> getAllItemFromReportHarshBreakEventTable() {
        List<ReportHarshBreakEvent.ReportHarshBreakEventTable> listReportHarshBreakEventTable = new ArrayList<>();
        try {
            getConnectDatabaseHelper(TABLE_REPORT_HARSH_BREAK_EVENT);
            // Harsh-break rows ordered by start time ascending.
            listReportHarshBreakEventTable = reportHarshBreakEventTableRuntimeExceptionDao.queryBuilder()
                    .orderBy(COLUMN_START_DATE_TIME_UNIX_EPOCH, true).query();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return listReportHarshBreakEventTable;
    }

    private List<ReportHarshBreakEvent.ReportHarshBreakEventTable> getLimitItemFromReportHarshBreakEventTable() {
        List<ReportHarshBreakEvent.ReportHarshBreakEventTable> listReportHarshBreakEventTable = new ArrayList<>();
        try {
            getConnectDatabaseHelper(TABLE_REPORT_HARSH_BREAK_EVENT);
            // Any 999 harsh-break rows.
            listReportHarshBreakEventTable = reportHarshBreakEventTableRuntimeExceptionDao.queryBuilder().limit(999L).query();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return listReportHarshBreakEventTable;
    }

    //===============================================================================================
    //Delete Item in Report Harsh Break Event table
    //===============================================================================================

    public boolean deleteAllItemOnReportHarshBreakEventTable(List<ReportHarshBreakEvent.ReportHarshBreakEventTable> reportHarshBreakEventTableList) {
        boolean correct = false;
        try {
            // Loads the harsh-break DAO before counting.
            getConnectDatabaseHelper(TABLE_REPORT_HARSH_BREAK_EVENT);
            // Counts all harsh-break rows to choose a branch.
            List<ReportHarshBreakEvent.ReportHarshBreakEventTable> list = getAllItemFromReportHarshBreakEventTable();
            if(list.size()>999) {
                int round = list.size() / 999;
                // Example: 3500 rows give round 3 and four passes: three of 999 and one of 503.
                for (int i = 0; i <= round ; i++) {
                    List<ReportHarshBreakEvent.ReportHarshBreakEventTable> list1 = getLimitItemFromReportHarshBreakEventTable();
                    reportHarshBreakEventTableRuntimeExceptionDao.delete(list1);
                }
            }else{
                // Below the limit, only the passed rows go.
                reportHarshBreakEventTableRuntimeExceptionDao.delete(reportHarshBreakEventTableList);
            }
            correct = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return correct;
    }

    public List<ReportHarshBreakEvent.ReportHarshBreakEventTable> getAllItemFromReportHarshBreakEventTableByDate(String date) {
        List<ReportHarshBreakEvent.ReportHarshBreakEventTable> listReportHarshBreakEventTable = new ArrayList<>();
        try {
            getConnectDatabaseHelper(TABLE_REPORT_HARSH_BREAK_EVENT);
            // Harsh-break rows for one start_date, oldest first.
            listReportHarshBreakEventTable = reportHarshBreakEventTableRuntimeExceptionDao.queryBuilder().orderBy(COLUMN_START_DATE_TIME_UNIX_EPOCH,true)
                    .where()
                    .eq(COLUMN_START_DATE, date).query();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return listReportHarshBreakEventTable;
    }
    public List<String> getDateFromReportHarshBreakEventTable() {
        List<ReportHarshBreakEvent.ReportHarshBreakEventTable> listReportHarshBreakEventTable = new ArrayList<>();
        List<String> listStartDate = new ArrayList<>();
        try {
            getConnectDatabaseHelper(TABLE_REPORT_HARSH_BREAK_EVENT);
            // Distinct harsh-break start dates, sorted as text.
            listReportHarshBreakEventTable = reportHarshBreakEventTableRuntimeExceptionDao.queryBuilder()
                    .groupByRaw(COLUMN_START_DATE)
                    .orderBy(COLUMN_START_DATE, true).query();
            for (ReportHarshBreakEvent.ReportHarshBreakEventTable item : listReportHarshBreakEventTable) {
                listStartDate.add(item.getStartDate());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return listStartDate;
    }

    //Report Station To Station Event Table
    //===============================================================================================
    //Create Or Update Item to Report Station To Station Event Table
    //===============================================================================================

    public void createOrUpdateItemToReportStationToStationEventTable(ReportStationToStationEvent.ReportStationToStationEventTable reportStationToStationEvent) {
        try {
            // Loads the station-to-station DAO before the write.
            getConnectDatabaseHelper(TABLE_REPORT_STATION_TO_STATION_EVENT);
            // Keyed by the row's id.
            reportStationToStationEventTableRuntimeExceptionDao.createOrUpdate(reportStationToStationEvent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //===============================================================================================
    //Select Item Report Station To Station Event table
    //===============================================================================================

    public List<ReportStationToStationEvent.ReportStationToStationEventTable> getAllItemFromReportStationToStationEventTable() {
        List<ReportStationToStationEvent.ReportStationToStationEventTable> listReportStationToStationEventTable = new ArrayList<>();
        try {
            getConnectDatabaseHelper(TABLE_REPORT_STATION_TO_STATION_EVENT);
            // Station-to-station rows ordered by start time ascending. This table has no by-date
            // or date-list readers here.
            listReportStationToStationEventTable = reportStationToStationEventTableRuntimeExceptionDao.queryBuilder()
                    .orderBy(COLUMN_START_DATE_TIME_UNIX_EPOCH, true).query();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return listReportStationToStationEventTable;
    }

    private List<ReportStationToStationEvent.ReportStationToStationEventTable> getLimitItemFromReportStationToStationEventTable() {
        List<ReportStationToStationEvent.ReportStationToStationEventTable> listReportStationToStationEventTable = new ArrayList<>();
        try {
            getConnectDatabaseHelper(TABLE_REPORT_STATION_TO_STATION_EVENT);
            // Any 999 station-to-station rows.
            listReportStationToStationEventTable = reportStationToStationEventTableRuntimeExceptionDao.queryBuilder().limit(999L).query();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return listReportStationToStationEventTable;
    }

    //===============================================================================================
    //Delete Item in Report Station To Station Event table
    //===============================================================================================

    public boolean deleteAllItemOnReportStationToStationEventTable(List<ReportStationToStationEvent.ReportStationToStationEventTable> reportStationToStationEventTableList) {
        boolean correct = false;
        try {
            // Loads the station-to-station DAO before counting.
            getConnectDatabaseHelper(TABLE_REPORT_STATION_TO_STATION_EVENT);
            // Counts all rows to choose a branch.
            List<ReportStationToStationEvent.ReportStationToStationEventTable> list = getAllItemFromReportStationToStationEventTable();
            if(list.size()>999) {
                int round = list.size() / 999;
                // Example: 1200 rows give two passes: 999, then 201.
                for (int i = 0; i <= round ; i++) {
                    List<ReportStationToStationEvent.ReportStationToStationEventTable> list1 = getLimitItemFromReportStationToStationEventTable();
                    reportStationToStationEventTableRuntimeExceptionDao.delete(list1);
                }
            }else{
                // At or below 999 stored rows, only the given rows are deleted.
                reportStationToStationEventTableRuntimeExceptionDao.delete(reportStationToStationEventTableList);
            }
            correct = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return correct;
    }

    //Report In Station Event Table
    //===============================================================================================
    //Create Or Update Item to Report In Station Event Table
    //===============================================================================================

    public void createOrUpdateItemToReportInStationEventTable(ReportInStationEvent.ReportInStationEventTable reportInStationEvent) {
        try {
            // Loads the in-station DAO before the write.
            getConnectDatabaseHelper(TABLE_REPORT_IN_STATION_EVENT);
            // Keyed by the row's id.
            reportInStationEventTableRuntimeExceptionDao.createOrUpdate(reportInStationEvent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //===============================================================================================
    //Select Item Report In Station Event table
    //===============================================================================================

    public List<ReportInStationEvent.ReportInStationEventTable> getAllItemFromReportInStationEventTable() {
        List<ReportInStationEvent.ReportInStationEventTable> listReportInStationEventTable = new ArrayList<>();
        try {
            getConnectDatabaseHelper(TABLE_REPORT_IN_STATION_EVENT);
            // Sorted by priority first, then by start time, the same two-key pattern as the trip
            // report by black box.
            listReportInStationEventTable = reportInStationEventTableRuntimeExceptionDao.queryBuilder().orderBy(COLUMN_PRIORITY, true)
                    .orderBy(COLUMN_START_DATE_TIME_UNIX_EPOCH, true).query();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return listReportInStationEventTable;
    }
    private List<ReportInStationEvent.ReportInStationEventTable> getLimitItemFromReportInStationEventTable() {
        List<ReportInStationEvent.ReportInStationEventTable> listReportInStationEventTable = new ArrayList<>();
        try {
            getConnectDatabaseHelper(TABLE_REPORT_IN_STATION_EVENT);
            // Any 999 in-station rows.
            listReportInStationEventTable = reportInStationEventTableRuntimeExceptionDao.queryBuilder().limit(999L).query();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return listReportInStationEventTable;
    }
    //===============================================================================================
    //Delete Item in Report In Station Event table
    //===============================================================================================

    public boolean deleteAllItemOnReportInStationEventTable(List<ReportInStationEvent.ReportInStationEventTable> reportInStationEventTableList) {
        boolean correct = false;
        try {
            // Loads the in-station DAO before counting.
            getConnectDatabaseHelper(TABLE_REPORT_IN_STATION_EVENT);
            // Counts every in-station row to choose a branch.
            List<ReportInStationEvent.ReportInStationEventTable> list = getAllItemFromReportInStationEventTable();
            if(list.size()>999) {
                int round = list.size() / 999;
                // Example: 2000 rows give round 2 and three passes: 999, 999 and 2.
                for (int i = 0; i <= round ; i++) {
                    List<ReportInStationEvent.ReportInStationEventTable> list1 = getLimitItemFromReportInStationEventTable();
                    reportInStationEventTableRuntimeExceptionDao.delete(list1);
                }
            }else{
                // With 999 or fewer stored rows, only the passed rows are removed.
                reportInStationEventTableRuntimeExceptionDao.delete(reportInStationEventTableList);
            }
            correct = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return correct;
    }


    //Report Speed Graph Event Table
    //===============================================================================================
    //Create Or Update Item to Report Speed Graph Event Table
    //===============================================================================================

    public void createOrUpdateItemToReportSpeedGraphEventTable(ReportSpeedGraphEvent.ReportSpeedGraphEventTable reportSpeedGraphEvent) {
        try {
            // Loads the speed graph DAO before the write.
            getConnectDatabaseHelper(TABLE_REPORT_SPEED_GRAPH_EVENT);
            // Keyed by the graph row's id.
            reportSpeedGraphEventTableRuntimeExceptionDao.createOrUpdate(reportSpeedGraphEvent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //===============================================================================================
    //Select Item Report Speed Graph Event table
    //===============================================================================================

    public List<ReportSpeedGraphEvent.ReportSpeedGraphEventTable> getAllItemFromReportSpeedGraphEventTable() {
        List<ReportSpeedGraphEvent.ReportSpeedGraphEventTable> listReportSpeedGraphEventTable = new ArrayList<>();
        try {
            getConnectDatabaseHelper(TABLE_REPORT_SPEED_GRAPH_EVENT);
            // Speed graph points ordered by date_time_unix_epoch ascending.
            listReportSpeedGraphEventTable = reportSpeedGraphEventTableRuntimeExceptionDao.queryBuilder().orderBy(COLUMN_DATE_TIME_UNIX_EPOCH, true)
                    .query();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return listReportSpeedGraphEventTable;
    }

    private List<ReportSpeedGraphEvent.ReportSpeedGraphEventTable> getLimitItemFromReportSpeedGraphEventTable() {
        List<ReportSpeedGraphEvent.ReportSpeedGraphEventTable> listReportSpeedGraphEventTable = new ArrayList<>();
        try {
            getConnectDatabaseHelper(TABLE_REPORT_SPEED_GRAPH_EVENT);
            // Any 999 speed graph rows.
            listReportSpeedGraphEventTable = reportSpeedGraphEventTableRuntimeExceptionDao.queryBuilder().limit(999L).query();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return listReportSpeedGraphEventTable;
    }

    //===============================================================================================
    //Delete Item in Report Speed Graph Event table
    //===============================================================================================

    public boolean deleteAllItemOnReportSpeedGraphEventTable(List<ReportSpeedGraphEvent.ReportSpeedGraphEventTable> reportSpeedGraphEventTableList) {
        boolean correct = false;
        try {
            // Loads the speed graph DAO before counting.
            getConnectDatabaseHelper(TABLE_REPORT_SPEED_GRAPH_EVENT);
            // Counts the full speed graph table.
            List<ReportSpeedGraphEvent.ReportSpeedGraphEventTable> list = getAllItemFromReportSpeedGraphEventTable();
            if(list.size()>999) {
                int round = list.size() / 999;
                // Example: 5000 points give round 5 and six passes. Five remove 999 each and the
                // sixth removes 5.
                for (int i = 0; i <= round ; i++) {
                    List<ReportSpeedGraphEvent.ReportSpeedGraphEventTable> list1 = getLimitItemFromReportSpeedGraphEventTable();
                    reportSpeedGraphEventTableRuntimeExceptionDao.delete(list1);
                }
            }else{
                // At or below 999 stored points, only the given points are deleted.
                reportSpeedGraphEventTableRuntimeExceptionDao.delete(reportSpeedGraphEventTableList);
            }
            correct = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return correct;
    }

    public ReportSpeedGraphEvent.ReportSpeedGraphEventTable getItemFromReportSpeedGraphEventTableByEventId(String eventId) {
        List<ReportSpeedGraphEvent.ReportSpeedGraphEventTable> listReportSpeedGraphEventTable = new ArrayList<>();
        try {
            getConnectDatabaseHelper(TABLE_REPORT_SPEED_GRAPH_EVENT);
            // The caller must pass an event_id that exists. get(0) below is outside the try and
            // throws IndexOutOfBoundsException on an empty result.
            listReportSpeedGraphEventTable = reportSpeedGraphEventTableRuntimeExceptionDao.queryBuilder()
                    .where()
                    .eq(COLUMN_EVENT_ID, eventId).query();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return listReportSpeedGraphEventTable.get(0);
    }

    //Report Fuel Graph Event Table
    //===============================================================================================
    //Create Or Update Item to Report Fuel Graph Event Table
    //===============================================================================================

    public void createOrUpdateItemToReportFuelGraphEventTable(ReportFuelGraphEvent.ReportFuelGraphEventTable reportFuelGraphEvent) {
        try {
            // Loads the fuel graph DAO before the write.
            getConnectDatabaseHelper(TABLE_REPORT_FUEL_GRAPH_EVENT);
            // Keyed by the graph row's id.
            reportFuelGraphEventTableRuntimeExceptionDao.createOrUpdate(reportFuelGraphEvent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //===============================================================================================
    //Select Item Report Fuel Graph Event table
    //===============================================================================================

    public List<ReportFuelGraphEvent.ReportFuelGraphEventTable> getAllItemFromReportFuelGraphEventTable() {
        List<ReportFuelGraphEvent.ReportFuelGraphEventTable> listReportFuelGraphEventTable = new ArrayList<>();
        try {
            getConnectDatabaseHelper(TABLE_REPORT_FUEL_GRAPH_EVENT);
            // Fuel graph points ordered by date_time_unix_epoch ascending.
            listReportFuelGraphEventTable = reportFuelGraphEventTableRuntimeExceptionDao.queryBuilder().orderBy(COLUMN_DATE_TIME_UNIX_EPOCH, true)
                    .query();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return listReportFuelGraphEventTable;
    }
    private List<ReportFuelGraphEvent.ReportFuelGraphEventTable> getLimitItemFromReportFuelGraphEventTable() {
        List<ReportFuelGraphEvent.ReportFuelGraphEventTable> listReportFuelGraphEventTable = new ArrayList<>();
        try {
            getConnectDatabaseHelper(TABLE_REPORT_FUEL_GRAPH_EVENT);
            // Any 999 fuel graph rows.
            listReportFuelGraphEventTable = reportFuelGraphEventTableRuntimeExceptionDao.queryBuilder().limit(999L).query();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return listReportFuelGraphEventTable;
    }
    //===============================================================================================
    //Delete Item in Report Fuel Graph Event table
    //===============================================================================================

    public boolean deleteAllItemOnReportFuelGraphEventTable(List<ReportFuelGraphEvent.ReportFuelGraphEventTable> reportFuelGraphEventTableList) {
        boolean correct = false;
        try {
            // Loads the fuel graph DAO before counting.
            getConnectDatabaseHelper(TABLE_REPORT_FUEL_GRAPH_EVENT);
            // Counts every fuel graph row to choose a branch.
            List<ReportFuelGraphEvent.ReportFuelGraphEventTable> list = getAllItemFromReportFuelGraphEventTable();
            if(list.size()>999) {
                int round = list.size() / 999;
                // Example: 999 rows take the else branch. 1998 rows give three passes, the last
                // empty.
                for (int i = 0; i <= round ; i++) {
                    List<ReportFuelGraphEvent.ReportFuelGraphEventTable> list1 = getLimitItemFromReportFuelGraphEventTable();
                    reportFuelGraphEventTableRuntimeExceptionDao.delete(list1);
                }
            }else{
                // Small tables: only the given points are removed.
                reportFuelGraphEventTableRuntimeExceptionDao.delete(reportFuelGraphEventTableList);
            }
            correct = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return correct;
    }

    public ReportFuelGraphEvent.ReportFuelGraphEventTable getItemFromReportFuelGraphEventTableByEventId(String eventId) {
        List<ReportFuelGraphEvent.ReportFuelGraphEventTable> listReportFuelGraphEventTable = new ArrayList<>();
        try {
            getConnectDatabaseHelper(TABLE_REPORT_FUEL_GRAPH_EVENT);
            // Same precondition as the speed graph lookup: an unknown event_id makes the get(0)
            // below throw to the caller.
            listReportFuelGraphEventTable = reportFuelGraphEventTableRuntimeExceptionDao.queryBuilder()
                    .where()
                    .eq(COLUMN_EVENT_ID, eventId).query();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return listReportFuelGraphEventTable.get(0);
    }
    public boolean deleteAllItemOnReportFuelGraphEventTableByStatusId50() {
        boolean correct = false;
        try {
            getConnectDatabaseHelper(TABLE_REPORT_FUEL_GRAPH_EVENT);
            // Every fuel graph row with status "50". They are removed in one delete with no
            // chunking.
            List<ReportFuelGraphEvent.ReportFuelGraphEventTable> listReportFuelGraphEventTable = reportFuelGraphEventTableRuntimeExceptionDao.queryBuilder()
                    .where()
                    .eq(COLUMN_STATUS_ID, "50").query();
            reportFuelGraphEventTableRuntimeExceptionDao.delete(listReportFuelGraphEventTable);
            correct = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return correct;
    }
    //===============================================================================================
    //Truck Table
    //===============================================================================================
    public void createItemToGetTruckResultTable(Vehicle.TruckTable table){
        try {
            // Loads the truck DAO before the write.
            getConnectDatabaseHelper(TABLE_TRUCK_TABLE);
            // Despite the name, this is createOrUpdate, so an existing truck id is overwritten
            // rather than rejected.
            truckTableStringRuntimeExceptionDao.createOrUpdate(table);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    public boolean deleteAllITruck(List<Vehicle.TruckTable> item) {
        boolean correct = false;
        try {
            getConnectDatabaseHelper(TABLE_TRUCK_TABLE);
            // getAllTruck is ordered by truck_name and here serves only as a count of stored
            // trucks.
            List<Vehicle.TruckTable> allItemTruck = getAllTruck();

            if (allItemTruck.size() > 999) {
                int round = allItemTruck.size() / 999;
                for (int i = 0; i <= round; i++) {
                    // getAllTruckLimit is ordered by truck_name, so each pass removes the first
                    // 999 remaining trucks alphabetically.
                    List<Vehicle.TruckTable> allItemTruckLimit = getAllTruckLimit();
                    truckTableStringRuntimeExceptionDao.delete(allItemTruckLimit);
                }
            } else {
                // At or below 999 stored trucks, only the passed trucks are removed.
                truckTableStringRuntimeExceptionDao.delete(item);
            }
            correct = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return correct;
    }
    public boolean deleteAllITruck() {
        boolean correct = false;
        try {
            getConnectDatabaseHelper(TABLE_TRUCK_TABLE);
            // The no-argument form clears everything it reads.
            List<Vehicle.TruckTable> allItemTruck = getAllTruck();

            if (allItemTruck.size() > 999) {
                // Example: 1000 trucks give two passes, the second removing the last truck by
                // name.
                int round = allItemTruck.size() / 999;
                for (int i = 0; i <= round; i++) {
                    List<Vehicle.TruckTable> allItemTruckLimit = getAllTruckLimit();
                    truckTableStringRuntimeExceptionDao.delete(allItemTruckLimit);
                }
            } else {
                // For a small table, the list just read is deleted, which empties the table.
                truckTableStringRuntimeExceptionDao.delete(allItemTruck);
            }
            correct = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return correct;
    }
    //Get Table
    public List<Vehicle.TruckTable> getAllTruck(){
        List<Vehicle.TruckTable> list = new ArrayList<>();
        try{
            getConnectDatabaseHelper(TABLE_TRUCK_TABLE);
            // Every truck, ascending by truck_name.
            list=truckTableStringRuntimeExceptionDao.queryBuilder().orderBy("truck_name",true).query();
        }catch (Exception e){
            e.printStackTrace();
        }
        return list;
    }
    public List<Vehicle.TruckTable> getAllTruck(String blackBoxId){
        List<Vehicle.TruckTable> list = new ArrayList<>();
        try{
            getConnectDatabaseHelper(TABLE_TRUCK_TABLE);
            // The truck table's column is spelled "blackbox_id", unlike black_box_id elsewhere.
            // Rows come back in no stated order.
            list=truckTableStringRuntimeExceptionDao.queryBuilder().where().eq("blackbox_id",blackBoxId).query();
        }catch (Exception e){
            e.printStackTrace();
        }
        return list;
    }
    public List<Vehicle.TruckTable> getAllTruckLimit(){
        List<Vehicle.TruckTable> list = new ArrayList<>();
        try{
            getConnectDatabaseHelper(TABLE_TRUCK_TABLE);
            // The first 999 trucks by name. The chunked truck deletes call this once per pass.
            list=truckTableStringRuntimeExceptionDao.queryBuilder().orderBy("truck_name",true).limit(999L).query();
        }catch (Exception e){
            e.printStackTrace();
        }
        return list;
    }
    //===============================================================================================
    //Copy truck camera and vehicle details into realtime_event rows via a LEFT JOIN on the black box id
    //===============================================================================================

    public void getJoinRealTimeEventTable(){
        // Declared but never filled. The joined rows are collected into res below.
        List<RealtimeEvent.RealtimeEventTable> realtimeEventTables=new ArrayList<>();
        try{
            // Both DAOs are loaded, although the raw query runs only through the realtime DAO.
            getConnectDatabaseHelper(TABLE_REALTIME_EVENT);
            getConnectDatabaseHelper(TABLE_TRUCK_TABLE);
            // The mapper below reads result columns by position, from 0 (camera_server) to 15
            // (camera_channel). Reordering or adding a column in this SELECT requires changing the
            // indexes in mapRow.
            String query = "SELECT" +
                    " truck_table.camera_server as sv,truck_table.adas_data as adas,truck_table.dvr_data as dvr,truck_table.camera_port as port,truck_table.camera_pwd as pwd,truck_table.camera_user as user," +
                    "realtime_event.black_box_id as rid,truck_table.decode_pwd as depass,truck_table.truck_id as truck_id,truck_table.truck_license as truck_license,truck_table.truck_type as truck_type," +
                    "truck_table.truck_province as truck_province,truck_table.mileage as mileage,truck_table.truck_picture as truck_picture,truck_table.remark as remark ,truck_table.camera_channel as camera_channel "+
                    "FROM realtime_event LEFT JOIN truck_table" +
                    " ON truck_table.blackbox_id = realtime_event.black_box_id";
            // queryRaw hands each row to the mapper as strings. The items built here are never
            // saved; they only carry values for the UPDATE loop below.
            GenericRawResults<RealtimeEvent.RealtimeEventTable> rawResults =realtimeEventTableRuntimeExceptionDao.queryRaw(query,new RawRowMapper<RealtimeEvent.RealtimeEventTable>() {
                @Override
                public RealtimeEvent.RealtimeEventTable mapRow(String[] columnNames, String[] resultColumns) throws SQLException {
                    // A new object per joined row. With the LEFT JOIN, a realtime row that has no
                    // matching truck arrives with every truck field null.
                    RealtimeEvent.RealtimeEventTable item= new RealtimeEvent.RealtimeEventTable();
                    String cam_sv =resultColumns[0];
                    String adas_data = resultColumns[1];
                    String dvr_data = resultColumns[2];
                    String cam_port =resultColumns[3];
                    String cam_pwd =resultColumns[4];
                    String cam_user =resultColumns[5];
                    // Index 6 is realtime_event.black_box_id, so it is filled even when no truck
                    // matched.
                    String blackbox_id = resultColumns[6];
                    String depass = resultColumns[7];
                    String truck_id = resultColumns[8];
                    String truck_license= resultColumns[9];
                    String truck_type=resultColumns[10];
                    String truck_province=resultColumns[11];
                    String truck_mileage=resultColumns[12];
                    String truck_picture =resultColumns[13];
                    String remark = resultColumns[14];
                    String cam_channel = resultColumns[15];
                    item.setCameraServer(cam_sv);
                    item.setAdasData(adas_data);
                    item.setDvrData(dvr_data);
                    item.setCameraPort(cam_port);
                    item.setCameraPwd(cam_pwd);
                    item.setCameraUser(cam_user);
                    item.setBlackBoxId(blackbox_id);
                    item.setDecodePwd(depass);
                    item.setTruck_id(truck_id);
                    item.setTruck_license(truck_license);
                    item.setTruck_type(truck_type);
                    item.setTruck_province(truck_province);
                    item.setTb_mileage(truck_mileage);
                    item.setTruck_picture(truck_picture);
                    item.setRemark(remark);
                    item.setCamera_channel(cam_channel);
                    // Logs camera user, black box id and channel for each joined row under the tag
                    // "JOIN".
                    Log.e("JOIN",cam_user+"  "+blackbox_id+"  "+resultColumns[15]);
                    return item;
                }
            });
            // getResults reads every joined row into memory.
            List<RealtimeEvent.RealtimeEventTable> res = rawResults.getResults();

            for (RealtimeEvent.RealtimeEventTable item:res){
                // Skips realtime rows whose own black_box_id is null, since no WHERE could target
                // them.
                if (item.getBlackBoxId()!=null){
                    // A new UpdateBuilder is made per row, so the SET and WHERE clauses of one row
                    // never carry into the next.
                    getConnectDatabaseHelper(TABLE_REALTIME_EVENT);
                    UpdateBuilder updateBuilder = realtimeEventTableRuntimeExceptionDao.updateBuilder();
                    // Rows with no truck, or whose truck has a null camera_user, leave their
                    // realtime row unchanged, including the non-camera fields such as license and
                    // mileage.
                    if(item.getCameraUser()!=null){
                        // Every realtime row sharing this black box id is updated. If the join
                        // yields several trucks for one id, the values of the last one processed
                        // remain.
                        updateBuilder.setWhere(updateBuilder.where().eq("black_box_id", item.getBlackBoxId()));
                        updateBuilder.updateColumnValue("adas_data", item.getAdasData());
                        updateBuilder.updateColumnValue("dvr_data", item.getDvrData());
                        updateBuilder.updateColumnValue("camera_port", item.getCameraPort());
                        updateBuilder.updateColumnValue("camera_pwd", item.getCameraPwd());
                        updateBuilder.updateColumnValue("camera_server", item.getCameraServer());
                        updateBuilder.updateColumnValue("camera_user", item.getCameraUser());
                        updateBuilder.updateColumnValue("decode_pwd", item.getDecodePwd());
                        updateBuilder.updateColumnValue("truck_id", item.getTruck_id());
                        updateBuilder.updateColumnValue("truck_license", item.getTruck_license());
                        updateBuilder.updateColumnValue("truck_type", item.getTruck_type());
                        updateBuilder.updateColumnValue("truck_province", item.getTruck_province());
                        updateBuilder.updateColumnValue("tb_mileage", item.getTb_mileage());
                        updateBuilder.updateColumnValue("truck_picture", item.getTruck_picture());
                        updateBuilder.updateColumnValue("remark", item.getRemark());
                        updateBuilder.updateColumnValue("camera_channel", item.getCamera_channel());
                        // One UPDATE per joined row that passed both checks.
                        updateBuilder.update();
                    }

                }
            }
        }catch (SQLException sqlException) {
            // android.database.SQLException is caught first and logged by message only. Any other
            // exception prints its trace as well.
            Log.e("ERROR", String.valueOf(sqlException.getMessage()));
        }
        catch (Exception e){
            e.printStackTrace();
            Log.e("ERROR", String.valueOf(e.getMessage()));
        }

    }



    public void getTimeUnix(String time,long dateUnix){
        gms.gmsResult  gmsResult;
            // time must not be null, because split runs outside the try and a null throws
            // NullPointerException to the caller.
            String[]values=time.split(",");
            if(values[0]!=null){
                // i is the position in the split array and becomes the row id. Example: "[4,x,7]"
                // splits into "[4", "x" and "7]", and stores ids 0 and 2 with values 4 and 7. "x"
                // fails to parse and is skipped.
                for(int i=0;i<values.length;i++){
                    // Strips brackets; "{" and "}" are expanded to zero digits
                    String num = values[i].replace("[", "").replace("]","").replace("{","000").replace("}","0");
                    try {
                      // Example of the replacements: "3{" becomes "3000", which parses to 3000,
                      // and "2}" becomes "20". A parse failure is caught and ignored, so the next
                      // entry is still processed.
                      int parsedEntry=Integer.parseInt(num);
                      gmsResult = new gms.gmsResult();
                      // Ids are reused on every call, so createOrUpdate overwrites rows 0 to n-1.
                      // Rows with higher ids from an earlier, longer input stay in the table.
                      gmsResult.setId(i);
                      // Every row from one call gets the same dateUnix.
                      gmsResult.setUnix(dateUnix);
                      gmsResult.setTimeFormat(parsedEntry);
                      createOrUpdateItem(gmsResult);
                    }catch (NumberFormatException e){
                    }
                }
            }
    }
    public void getTimeUnixDay2(String time,long dateUnix){
        gms.gmsResultDay2 gmsResult;
        // A null time stores nothing and returns quietly, unlike getTimeUnix.
        if(time!=null){
            String[]values=time.split(",");
            for(int i=0;i<values.length;i++){
                // Only square brackets are removed here. "{" and "}" are left in place, so entries
                // holding them fail to parse.
                String num = values[i].replace("[", "").replace("]","");
                try {
                    int parsedEntry=Integer.parseInt(num);
                    gmsResult = new gms.gmsResultDay2();
                    // The first entry gets id 1440 and the next would get 1441.
                    gmsResult.setId(i+1440);
                    gmsResult.setZeroOne(parsedEntry);
                    createOrUpdateItemDay2(gmsResult);
                    // The method returns right after storing the first entry that parses. Entries
                    // before it that failed to parse were skipped.
                    return;
                }catch (NumberFormatException e){
                }
            }

        }
    }

    //===============================================================================================
    //Create Or Updata Item to Table
    //===============================================================================================
    public void createOrUpdateItemDay2(gms.gmsResultDay2 gmsResult ) {
        try {
            // Loads the day-2 DAO before the write.
            getConnectDatabaseHelper(TABLE_GMS_RESULT_DAY2);
            // Keyed by the day-2 row's id, so storing id 1440 again overwrites it.
            gmsResultDay2Dao.createOrUpdate(gmsResult);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void createOrUpdateItem(gms.gmsResult gmsResult ) {
        try {
            // Loads the gms result DAO before the write. getTimeUnix calls this once per parsed
            // entry.
            getConnectDatabaseHelper(TABLE_GMS_RESULT);
            // Keyed by the gms result's id, which getTimeUnix sets to the entry's index.
            gmsResultsDao.createOrUpdate(gmsResult);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //===============================================================================================
    //Select from table
    //===============================================================================================

    public List<gms.gmsResult> getAllItem() {
        List<gms.gmsResult> list = new ArrayList<>();
        try {
            getConnectDatabaseHelper(TABLE_GMS_RESULT);
            // Ordered by id, which reproduces the input positions getTimeUnix assigned.
            list = gmsResultsDao.queryBuilder()
                    .orderBy("id",true).query();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }
    public List<gms.gmsResultDay2> getAllItemDay2() {
        List<gms.gmsResultDay2> list = new ArrayList<>();
        try {
            getConnectDatabaseHelper(TABLE_GMS_RESULT_DAY2);
            // Day-2 rows ordered by id, so they come back starting from 1440.
            list = gmsResultDay2Dao.queryBuilder()
                    .orderBy("id",true).query();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    //===============================================================================================
    //Delete item from table
    //===============================================================================================

    public boolean deleteAllGmsTable(List<gms.gmsResult > item) {
        boolean correct = false;
        try {
            // Loads the gms result DAO, which the loop below uses directly.
            getConnectDatabaseHelper(TABLE_GMS_RESULT);
            // Counts every gms row to choose a branch.
            List<gms.gmsResult> allItem = getAllItem();

            // Each pass reloads up to 999 rows and deletes them, so no single statement binds
            // more than 999 ids.
            if (allItem.size() > 999) {
                // Example: 1440 rows give round 1 and two passes: 999, then 441.
                int round = allItem.size() / 999;
                for (int i = 0; i <= round; i++) {
                    List<gms.gmsResult> allItem1 = gmsResultsDao.queryBuilder().limit(999L).query();
                    gmsResultsDao.delete(allItem1);
                }
            } else {
                // At or below 999 stored rows, only the passed rows are removed.
                gmsResultsDao.delete(item);
            }
            correct = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return correct;
    }
    /*Remote Table*/
    //===============================================================================================
    //Create Or Updata Item to Table
    //===============================================================================================

    public void createItemToRemoteTable(gms.remoteResultTable rTable) {
        try {
            // Loads the remote DAO before the write.
            getConnectDatabaseHelper(TABLE_REMOTE_TABLE);
            // Keyed by the remote row's id.
            remoteResultTablesDao.createOrUpdate(rTable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //===============================================================================================
    //Select Item from table
    //===============================================================================================

    public List<gms.remoteResultTable> getAllItemRemoteTable(){
        List<gms.remoteResultTable> list = new ArrayList<>();
        try{
            getConnectDatabaseHelper(TABLE_REMOTE_TABLE);
            // Remote rows ordered by the "start" column ascending.
            list = remoteResultTablesDao.queryBuilder().orderBy("start",true).query();
        }catch (Exception e){
            e.printStackTrace();
        }
        return list;
    }

    //===============================================================================================
    //Delete item from table
    //===============================================================================================
    public boolean deleteAllRemoteTable(List<gms.remoteResultTable> list) {
        boolean correct = false;
        try {
            // Loads the remote DAO used by the chunk loop.
            getConnectDatabaseHelper(TABLE_REMOTE_TABLE);
            // Counts all remote rows to choose a branch.
            List<gms.remoteResultTable> allItem = getAllItemRemoteTable();

            if (allItem.size() > 999) {
                // Example: 2500 rows give round 2 and three passes: 999, 999 and 502.
                int round = allItem.size() / 999;
                for (int i = 0; i <= round; i++) {
                    // As in deleteAllGmsTable, each pass reloads up to 999 rows of the remote
                    // table.
                    List<gms.remoteResultTable> allItem1 = remoteResultTablesDao.queryBuilder().limit(999L).query();
                    remoteResultTablesDao.delete(allItem1);
                }
            } else {
                // Small tables lose only the passed rows.
                remoteResultTablesDao.delete(list);
            }
            correct = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return correct;
    }

    public List<Vehicle.TruckTable> getAllItemFromHistory(String blackBox){
        List<Vehicle.TruckTable> list = new ArrayList<>();
            try {
                // Loads the truck DAO before the query.
                getConnectDatabaseHelper(TABLE_TRUCK_TABLE);
                // Same filter as getAllTruck(String), plus ascending truck_name order.
                list=truckTableStringRuntimeExceptionDao.queryBuilder().orderBy("truck_name",true) .where().eq("blackbox_id",blackBox).query();
            }catch (Exception e){
                e.printStackTrace();
            }
        return list;
    }
    public List<gms.remoteResultTable> sortItem(boolean start){
        List<gms.remoteResultTable> list = new ArrayList<>();
        try{
            getConnectDatabaseHelper(TABLE_REMOTE_TABLE);
            // The boolean is the sort direction on "start": true is ascending, false descending.
            list=remoteResultTablesDao.queryBuilder().orderBy("start",start).query();
        }catch (Exception e){
            e.printStackTrace();
        }
        return list;
    }
    /*==============================================================
    * GetMember Table
    * ==============================================================
    * Instert item*/
    public void createItemToGetMemberTable(GetMember.GetMemberTable getMemberTable,Context context){
        try {
            // Fetched from the given context's helper rather than through a table code.
            getMemberTableStringRuntimeExceptionDao = DatabaseHelper.getHelper(context).getMemberTables();
            // createOrUpdate by the member entity's id.
            getMemberTableStringRuntimeExceptionDao.createOrUpdate(getMemberTable);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    //===============================================================================================
    //Select GetMember Table
    //===============================================================================================
    public List<GetMember.GetMemberTable> getAllItemGetMemberTable(Context context){
        List<GetMember.GetMemberTable> list = new ArrayList<>();
        try{
            getMemberTableStringRuntimeExceptionDao = DatabaseHelper.getHelper(context).getMemberTables();
            // All members ordered by "username" ascending. deleteAllGetMemberTable uses this both
            // to count and, when small, to delete.
            list=getMemberTableStringRuntimeExceptionDao.queryBuilder().orderBy("username",true).query();
        }catch (Exception e){
            e.printStackTrace();
        }
        return list;
    }
    public List<GetMember.GetMemberTable> getItemGetMemberTable(String carIdMy,Context context){
        List<GetMember.GetMemberTable> list = new ArrayList<>();
        try{
            getMemberTableStringRuntimeExceptionDao = DatabaseHelper.getHelper(context).getMemberTables();
            // Members whose car_id equals the argument.
            list=getMemberTableStringRuntimeExceptionDao.queryBuilder().where().eq("car_id", carIdMy).query();
        }catch (Exception e){
            e.printStackTrace();
        }
        return list;
    }
    public List<GetMember.GetMemberTable> getAllItemGetMemberTableLimit(Context context) {
        List<GetMember.GetMemberTable> list = new ArrayList<>();
        try {
            getMemberTableStringRuntimeExceptionDao = DatabaseHelper.getHelper(context).getMemberTables();
            // The first 999 members by username. The chunked member delete calls this once per
            // pass.
            list = getMemberTableStringRuntimeExceptionDao.queryBuilder().orderBy("username", true).limit(999L).query();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }
    public boolean deleteAllGetMemberTable(Context context){
        boolean correct = false;
        try{
            // The DAO is fetched here and again inside the helpers it calls, all from the same
            // context.
            getMemberTableStringRuntimeExceptionDao = DatabaseHelper.getHelper(context).getMemberTables();
            List<GetMember.GetMemberTable> allItem = getAllItemGetMemberTable(context);

            if(allItem.size()>999){
                // Example: 1200 members give round 1 and two passes: the first 999 names, then
                // 201.
                int round = allItem.size()/999;
                for(int i =0;i<=round;i++){
                    List<GetMember.GetMemberTable> allItem1 = getAllItemGetMemberTableLimit(context);
                    getMemberTableStringRuntimeExceptionDao.delete(allItem1);
                }
            }else{
                // For a small table, every member just read is deleted, which empties the table.
                getMemberTableStringRuntimeExceptionDao.delete(allItem);
            }
            correct = true;
        }catch (Exception e){
            e.printStackTrace();
        }
        return correct;
    }

    public long getNumberOfStopInsideStationFromRealtimeEventTable() {
        // false means the row has a station name, so this counts stopped vehicles that are inside
        // a station.
        return getNumberOfStopFromRealtimeEventTable(false);
    }

    public long getNumberOfStopOutsideStationFromRealtimeEventTable() {
        // true means the station name is empty, so this counts stopped vehicles outside any
        // station.
        return getNumberOfStopFromRealtimeEventTable(true);
    }

    /** Stopped ("33", "34", as in the Stop list) with no station in the row (the app stores "" for none), or with one. */
    private long getNumberOfStopFromRealtimeEventTable(boolean outsideStation) {
        long countOf = 0;
        try {
            getConnectDatabaseHelper(TABLE_REALTIME_EVENT);
            // .and() leaves the Where waiting for a second condition, which the ternary below
            // supplies. SelectArg binds "33" and "34" as parameters rather than splicing them into
            // the SQL.
            Where<RealtimeEvent.RealtimeEventTable, String> stopped = realtimeEventTableRuntimeExceptionDao.queryBuilder().where()
                    .in(COLUMN_STATUS_ID, new SelectArg("33"), new SelectArg("34")).and();
            // One SelectArg is reused for both branches, and only one branch runs per call.
            SelectArg noStation = new SelectArg("");
            // In SQL, a NULL station_name matches neither = '' nor <> '', so such rows are counted
            // by neither method.
            countOf = (outsideStation ? stopped.eq(COLUMN_STATION_NAME, noStation) : stopped.ne(COLUMN_STATION_NAME, noStation)).countOf();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return countOf;
    }

    /**
     * Driver rows reached through the public driverTable field. It shares the outer DAO field and
     * getConnectDatabaseHelper.
     */
    public class DriverTable{
        public List<DriverModel.DriverTable> SelectAll(long limit){
            List<DriverModel.DriverTable> list=new ArrayList<>();
            try {
                getConnectDatabaseHelper(TABLE_DRIVER);
                // Drivers ordered by "employee_id" ascending, so each limited call returns the
                // first rows by that column.
                QueryBuilder<DriverModel.DriverTable,String> queryBuilder =driverTableRuntimeExceptionDao.queryBuilder();
                queryBuilder.orderBy("employee_id",true);
                // A limit of zero or less means no LIMIT clause, so every driver comes back.
                if(limit>0)
                    queryBuilder.limit(limit);
                list= queryBuilder.query();
            }catch (Exception e){
                e.printStackTrace();
            }
            return list;
        }
        public void createOrUpdateItemToDriverTable(DriverModel.DriverTable table) {
            try {
                getConnectDatabaseHelper(TABLE_DRIVER);
                // createOrUpdate by the driver entity's id.
                driverTableRuntimeExceptionDao.createOrUpdate(table);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        public  boolean DeleteAll(){
            try {
                getConnectDatabaseHelper(TABLE_DRIVER);
                // Reads up to 999 drivers. An empty table returns true without deleting anything.
                List<DriverModel.DriverTable> allItem = SelectAll(999);
                boolean isHaveNext = !allItem.isEmpty();
                while(isHaveNext){
                    driverTableRuntimeExceptionDao.delete(allItem);
                    // A batch smaller than 999 must have been the last. Example: 2000 rows delete
                    // 999, 999 and then 2, and the loop stops when 2 is less than 999. Exactly 999
                    // rows trigger one more read, which comes back empty.
                    isHaveNext= allItem.size()>=999;
                    if (isHaveNext) {
                        allItem = SelectAll(999);
                        isHaveNext = !allItem.isEmpty();
                    }
                }
                return true;
            }catch (Exception e){
                e.printStackTrace();
            }
            return false;
        }
    }
    /**
     * Settings stored under the fixed system_id "99", reached through the public
     * systemSettingTable field. It shares the outer system setting DAO.
     */
    public class SystemSettingTable{
        public int getDisplayFontSizeLabelMap() {
            // 20 is returned when no row "99" exists or the query fails.
            int defaultFontSize = 20;
          List<SystemSettingModel.SystemSettingTable> listSystemSettingTable=new ArrayList<>();
            try {
                getConnectDatabaseHelper(TABLE_SYSTEM_SETTING);
                QueryBuilder queryBuilder =systemSettingTableRuntimeExceptionDao.queryBuilder();
                // Only the row whose system_id is "99" is read.
                queryBuilder.where().eq("system_id", "99");
                listSystemSettingTable=queryBuilder.query();

            } catch (Exception e) {
                e.printStackTrace();
            }
            return listSystemSettingTable.isEmpty() ? defaultFontSize :listSystemSettingTable.get(0).getDisplayFontSizeLabelMap();
        }

        public List<SystemSettingModel.SystemSettingTable> SelectAll(long limit){
            List<SystemSettingModel.SystemSettingTable> list=new ArrayList<>();
            try {
                getConnectDatabaseHelper(TABLE_SYSTEM_SETTING);
                QueryBuilder<SystemSettingModel.SystemSettingTable, String> queryBuilder =systemSettingTableRuntimeExceptionDao.queryBuilder();

                // A limit of zero or less reads every row, with no ORDER BY.
                if(limit>0)
                    queryBuilder.limit(limit);

                list= queryBuilder.query();
            }catch (Exception e){
                e.printStackTrace();
            }
            return list;
        }
        public  boolean DeleteAll(){
            try {
                getConnectDatabaseHelper(TABLE_SYSTEM_SETTING);
                // The same batch loop as DriverTable.DeleteAll: delete up to 999 rows, and read
                // again only when a full batch of 999 was removed.
                List<SystemSettingModel.SystemSettingTable> allItem =SelectAll(999);

                boolean isHaveNext = !allItem.isEmpty();
                while(isHaveNext){
                    systemSettingTableRuntimeExceptionDao.delete(allItem);
                    // Example: 1500 rows delete 999 and then 501, and the loop stops because 501
                    // is less than 999.
                    isHaveNext= allItem.size()>=999;
                    if (isHaveNext) {
                        allItem = SelectAll(999);
                        isHaveNext = !allItem.isEmpty();
                    }
                }
                return true;
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
            return  false;
        }
        public void updateDisplayFontSizeLabelMap(int fontSize) {
            // Read-modify-write on row "99": the other fields keep their stored values, and
            // createOrUpdate writes the whole row back.
            SystemSettingModel.SystemSettingTable item =getSetting();
            if(item!=null) {
                item.setDisplayFontSizeLabelMap(fontSize);
            }else{
                item= new SystemSettingModel.SystemSettingTable();
                item.setSystem_id("99");
                item.setDisplayFontSizeLabelMap(fontSize);
            }
            createOrUpdateItemToSystemSettingTable(item);
        }

        public void updateDashboardFlag(boolean dashboardFlag) {
            // Same pattern as the font size update, changing only the dashboard flag on row "99".
            SystemSettingModel.SystemSettingTable item =getSetting();
           if(item!=null) {
               item.setDashboardFlag(dashboardFlag);
           }else{
              item= new SystemSettingModel.SystemSettingTable();
              item.setSystem_id("99");
               item.setDashboardFlag(dashboardFlag);
           }
            createOrUpdateItemToSystemSettingTable(item);
        }

        public SystemSettingModel.SystemSettingTable getSetting() {
            List<SystemSettingModel.SystemSettingTable> listSystemSettingTable=new ArrayList<>();
            try {
                getConnectDatabaseHelper(TABLE_SYSTEM_SETTING);
                QueryBuilder queryBuilder =systemSettingTableRuntimeExceptionDao.queryBuilder();
                // Only row "99" is ever looked up.
                queryBuilder.where().eq("system_id", "99");
                listSystemSettingTable=queryBuilder.query();

             } catch (Exception e) {
                e.printStackTrace();
            }
            // A default setting row with id "99" is returned when none is stored
            if(listSystemSettingTable.isEmpty()){
                SystemSettingModel.SystemSettingTable item= new SystemSettingModel.SystemSettingTable();
                item.setSystem_id("99");
           // The default row lives only in memory. It is stored when a caller passes it to
           // createOrUpdateItemToSystemSettingTable, as the update methods above do.
           return   item;}
            return   listSystemSettingTable.get(0);
        }

        public void createOrUpdateItemToSystemSettingTable(SystemSettingModel.SystemSettingTable  table) {
            try {
                // Loads the system setting DAO before the write.
                getConnectDatabaseHelper(TABLE_SYSTEM_SETTING);
                // createOrUpdate by system_id, so writing row "99" again replaces it.
                systemSettingTableRuntimeExceptionDao.createOrUpdate(table);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /*==============================================================
         * SystemSetting Table
         * ==============================================================*/

        public void updateDisplayVehicleNameOnMonitorMapOfItem(boolean status) {
            try {
                getConnectDatabaseHelper(TABLE_SYSTEM_SETTING);
                // No WHERE clause, so every system setting row gets the flag, not only row "99".
                UpdateBuilder updateBuilder = systemSettingTableRuntimeExceptionDao.updateBuilder();
                updateBuilder.updateColumnValue(COLUMN_DISPLAY_VEHICLE_NAME_ON_MONITOR_MAP, status);
                updateBuilder.update();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public void updateDisplayStationNameOnMonitorMapOfItem(boolean status) {
            try {
                getConnectDatabaseHelper(TABLE_SYSTEM_SETTING);
                // Same all-rows update for the station-name flag.
                UpdateBuilder updateBuilder = systemSettingTableRuntimeExceptionDao.updateBuilder();
                updateBuilder.updateColumnValue(COLUMN_DISPLAY_STATION_NAME_ON_MONITOR_MAP, status);
                updateBuilder.update();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        public void updateDisplayMapFirstPage(boolean status) {
            try {
                getConnectDatabaseHelper(TABLE_SYSTEM_SETTING);
                UpdateBuilder updateBuilder = systemSettingTableRuntimeExceptionDao.updateBuilder();
                // "displayMapFirstPage" is a raw column name.
                // getItemFromRealtimeEventTableByBlackBoxId reads this value back through
                // getSetting.
                updateBuilder.updateColumnValue("displayMapFirstPage", status);
                updateBuilder.update();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
    // Display Setting
    public class tkDisplaySetting {
        /**
         * Writes through the outer displayUserSetting DAO field, which the outer
         * createItemToDisplaySetting also sets.
         */
        public  void createItemToDisplaySetting(Context context, DisplaySetting.DisplayUserSetting displayUserSetting){
            try {
                // The DAO comes from the given context's helper on every call.
                displayUserSettingStringRuntimeExceptionDao = DatabaseHelper.getHelper(context).getDisplaySetting();
                displayUserSettingStringRuntimeExceptionDao.createOrUpdate(displayUserSetting);
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        public List<DisplaySetting.DisplayUserSetting> getDisplayUserSetting(Context context,String userName){
            List<DisplaySetting.DisplayUserSetting> list = new ArrayList<>();
            try{
                displayUserSettingStringRuntimeExceptionDao = DatabaseHelper.getHelper(context).getDisplaySetting();
                // Rows whose "user" column equals userName, in no stated order. An empty list
                // means no saved settings for that user, or a failed query.
                list=displayUserSettingStringRuntimeExceptionDao.queryBuilder().where().eq("user", userName).query();
            }catch (Exception e){
                e.printStackTrace();
            }
            return list;
        }
    }

}
