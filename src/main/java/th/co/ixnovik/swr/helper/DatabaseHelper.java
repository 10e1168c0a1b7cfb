/*
 * Owns the app's one SQLite database file through ORMLite. getHelper hands out a single shared
 * instance, and the Android open-helper code decides what runs next. On a fresh file it calls
 * onCreate, which builds every entity table. When the stored schema number is below
 * DATABASE_VERSION it calls onUpgrade instead. onUpgrade walks a chain of version thresholds, and
 * for each one the old number falls under it drops and recreates the affected tables or alters one
 * table in place, so an upgrade discards the rows of every table it touches. Each getter lazily
 * builds one RuntimeExceptionDao for one entity class, caches it on the shared instance and
 * returns that same object afterwards.
 */
package th.co.ixnovik.swr.helper;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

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

/**
 * The parent class supplies getRuntimeExceptionDao and the ConnectionSource passed into onCreate
 * and onUpgrade. Because the constructor is private, getHelper is the only way to obtain an
 * instance.
 */
public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

    /**
     * The file name SQLiteOpenHelper opens in the app's database directory. Changing it makes the
     * helper open a new empty file instead of the existing one.
     */
    private static final String DATABASE_NAME = "newmobile.db";
    /**
     * The schema number stored in the file. When a file with a lower stored number is opened,
     * onUpgrade receives that old number. Each schema change needs this raised together with a
     * matching oldVersion < N step in onUpgrade, or existing installs keep the old table layout.
     */
    private static final int DATABASE_VERSION = 240;

    /**
     * One cached DAO per entity class, each keyed by a String id. Each starts null, is filled by
     * its getter on first use, and is then reused for as long as the shared helper lives.
     */
    private RuntimeExceptionDao<User.UserTable, String> daoUserTable = null;
    private RuntimeExceptionDao<User.PriorityTable, String> daoPriorityTable = null;
    private RuntimeExceptionDao<Station.StationTable, String> daoStationTable = null;
    private RuntimeExceptionDao<StationType.StationTypeTable, String> daoStationTypeTable = null;
    private RuntimeExceptionDao<Group.GroupTable, String> daoGroupTable = null;
    private RuntimeExceptionDao<Vehicle.VehicleTable, String> daoVehicleTable = null;
    private RuntimeExceptionDao<NotificationEvent.NotificationEventTable, String> daoNotificationEventTable = null;
    private RuntimeExceptionDao<RealtimeEvent.RealtimeEventTable, String> daoRealtimeEventTable = null;
    private RuntimeExceptionDao<HistoryEvent.HistoryEventTable, String> daoHistoryEventTable = null;
    private RuntimeExceptionDao<ReportDailyEvent.ReportDailyEventTable, String> daoReportDailyEventTable = null;
    private RuntimeExceptionDao<ReportTripEvent.ReportTripEventTable, String> daoReportTripEventTable = null;
    private RuntimeExceptionDao<ReportStopEvent.ReportStopEventTable, String> daoReportStopEventTable = null;
    private RuntimeExceptionDao<ReportIdleEvent.ReportIdleEventTable, String> daoReportIdleEventTable = null;
    private RuntimeExceptionDao<ReportOverspeedEvent.ReportOverspeedEventTable, String> daoReportOverspeedEventTable = null;
    private RuntimeExceptionDao<ReportGpsLostEvent.ReportGpsLostEventTable, String> daoReportGpsLostEventTable = null;
    private RuntimeExceptionDao<ReportPtoEvent.ReportPtoEventTable, String> daoReportPtoEventTable = null;
    private RuntimeExceptionDao<ReportHarshAccelerationEvent.ReportHarshAccelerationEventTable, String> daoReportHarshAccelerationEventTable = null;
    private RuntimeExceptionDao<ReportHarshBreakEvent.ReportHarshBreakEventTable, String> daoReportHarshBreakEventTable = null;
    private RuntimeExceptionDao<ReportStationToStationEvent.ReportStationToStationEventTable, String> daoReportStationToStationEventTable = null;
    private RuntimeExceptionDao<ReportInStationEvent.ReportInStationEventTable, String> daoReportInStationEventTable = null;
    private RuntimeExceptionDao<ReportSpeedGraphEvent.ReportSpeedGraphEventTable, String> daoReportSpeedGraphEventTable = null;
    private RuntimeExceptionDao<ReportFuelGraphEvent.ReportFuelGraphEventTable, String> daoReportFuelGraphEventTable = null;
    private RuntimeExceptionDao<SystemSettingModel.SystemSettingTable, String> daoSystemSettingTable = null;
    private RuntimeExceptionDao<DriverModel.DriverTable, String> daoDriverTable = null;
    private RuntimeExceptionDao<Vehicle.TruckTable, String> daoTruckTable = null;
    private RuntimeExceptionDao<gms.gmsResult, String> daoGmsResult = null;
    private RuntimeExceptionDao<GetMember.GetMemberTable, String> daoGetMemberTable = null;

    /**
     * These four DAO fields are cached the same way as the fields above and have matching tables
     * in onCreate and onDropTable.
     */
    private RuntimeExceptionDao<gms.remoteResultTable, String> daoRemoteTable = null;
    private RuntimeExceptionDao<gms.gmsResultDay2, String> daoGMSResultDay2 = null;
    private RuntimeExceptionDao<DisplaySetting.DisplayUserSetting, String> daoDisplayUserSettings = null;
    private RuntimeExceptionDao<User.UserSetting, String> daoUserSetting = null;

    /**
     * The one shared instance. It is set once by getHelper and never cleared in this class, so its
     * cached DAOs stay alive for the rest of the process.
     */
    private static DatabaseHelper databaseHelper = null;

    /**
     * Synchronized, so two threads calling at the same moment cannot each build a helper over the
     * same file. Only the first caller's context is used to build the helper; the contexts passed
     * on later calls are not read.
     */
    public static synchronized DatabaseHelper getHelper(Context context) {
        if (databaseHelper == null) {
            databaseHelper = new DatabaseHelper(context);
        }
        return databaseHelper;
    }

    /**
     * The cursor factory is null, so the platform default is used. The name and version passed
     * here are what SQLiteOpenHelper checks against the file on disk to choose between onCreate
     * and onUpgrade.
     */
    private DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Runs only when the file has no schema yet, as on a fresh install; an upgraded install never
     * comes here. It builds all 31 tables, one createTable for each DAO field, in the order
     * written. A java.sql.SQLException from any create stops the sequence, so the tables after the
     * failing one are not built.
     */
    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            TableUtils.createTable(connectionSource, User.UserTable.class);
            TableUtils.createTable(connectionSource, User.PriorityTable.class);
            TableUtils.createTable(connectionSource, Station.StationTable.class);
            TableUtils.createTable(connectionSource, StationType.StationTypeTable.class);
            TableUtils.createTable(connectionSource, Group.GroupTable.class);
            TableUtils.createTable(connectionSource, Vehicle.VehicleTable.class);
            TableUtils.createTable(connectionSource, NotificationEvent.NotificationEventTable.class);
            TableUtils.createTable(connectionSource, RealtimeEvent.RealtimeEventTable.class);
            TableUtils.createTable(connectionSource, HistoryEvent.HistoryEventTable.class);
            TableUtils.createTable(connectionSource, ReportDailyEvent.ReportDailyEventTable.class);
            TableUtils.createTable(connectionSource, ReportTripEvent.ReportTripEventTable.class);
            TableUtils.createTable(connectionSource, ReportStopEvent.ReportStopEventTable.class);
            TableUtils.createTable(connectionSource, ReportIdleEvent.ReportIdleEventTable.class);
            TableUtils.createTable(connectionSource, ReportOverspeedEvent.ReportOverspeedEventTable.class);
            TableUtils.createTable(connectionSource, ReportGpsLostEvent.ReportGpsLostEventTable.class);
            TableUtils.createTable(connectionSource, ReportPtoEvent.ReportPtoEventTable.class);
            TableUtils.createTable(connectionSource, ReportHarshAccelerationEvent.ReportHarshAccelerationEventTable.class);
            TableUtils.createTable(connectionSource, ReportHarshBreakEvent.ReportHarshBreakEventTable.class);
            TableUtils.createTable(connectionSource, ReportStationToStationEvent.ReportStationToStationEventTable.class);
            TableUtils.createTable(connectionSource, ReportInStationEvent.ReportInStationEventTable.class);
            TableUtils.createTable(connectionSource, ReportSpeedGraphEvent.ReportSpeedGraphEventTable.class);
            TableUtils.createTable(connectionSource, ReportFuelGraphEvent.ReportFuelGraphEventTable.class);
            TableUtils.createTable(connectionSource, SystemSettingModel.SystemSettingTable.class);
            // On a fresh install DriverTable is built here. On an upgraded install it is built
            // only by the step for versions below 198 in onUpgrade.
            TableUtils.createTable(connectionSource, DriverModel.DriverTable.class);
            TableUtils.createTable(connectionSource, Vehicle.TruckTable.class);

            TableUtils.createTable(connectionSource, gms.gmsResult.class);
            TableUtils.createTable(connectionSource, gms.remoteResultTable.class);

            TableUtils.createTable(connectionSource, gms.gmsResultDay2.class);
            TableUtils.createTable(connectionSource, GetMember.GetMemberTable.class);
            TableUtils.createTable(connectionSource, DisplaySetting.DisplayUserSetting.class);
            TableUtils.createTable(connectionSource, User.UserSetting.class);
        } catch (SQLException e) {
            // An android.database.SQLException is rethrown unchecked, so the failure reaches
            // whatever code opened the database.
            throw new RuntimeException(e);
        } catch (java.sql.SQLException e) {
            // The checked exception that TableUtils declares is only printed. onCreate then
            // returns normally and SQLiteOpenHelper records the new version, even if some tables
            // were not created.
            e.printStackTrace();
        }
    }

    /**
     * Each if block below is a step keyed to a threshold, and every step whose threshold is above
     * oldVersion runs in the order written, so steps add up. Example: from 236 the steps for 237
     * and 238 each recreate DisplayUserSetting, the step for 239 recreates SystemSetting, and the
     * step for 240 recreates Group, Vehicle, UserSetting, HistoryEvent and DisplayUserSetting.
     * newVersion is never read.
     */
    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        // This outer try covers the steps up to threshold 224. The steps for 182, 183, 219 and 221
        // have no try of their own. An error in one of them jumps to the outer catch and skips
        // every later step up to 224, while the steps from 225 on still run.
        try {


            // An install older than 182 gets a full rebuild: every table is dropped and recreated
            // empty, which discards all local rows. All later steps still apply to such an
            // install, so many of these fresh tables are dropped and recreated again further down.
            if (oldVersion < 182) {
                Log.i(DatabaseHelper.class.getName(), "onUpgrade");
                // onDropTable handles its own errors, so a failed drop does not stop the creates
                // below. A table that survived the drop would make its createTable throw and send
                // control to the outer catch.
                onDropTable(connectionSource);

                TableUtils.createTable(connectionSource, User.UserTable.class);
                TableUtils.createTable(connectionSource, User.PriorityTable.class);
                TableUtils.createTable(connectionSource, Station.StationTable.class);
                TableUtils.createTable(connectionSource, StationType.StationTypeTable.class);
                TableUtils.createTable(connectionSource, Group.GroupTable.class);
                TableUtils.createTable(connectionSource, Vehicle.VehicleTable.class);
                TableUtils.createTable(connectionSource, NotificationEvent.NotificationEventTable.class);
                TableUtils.createTable(connectionSource, RealtimeEvent.RealtimeEventTable.class);
                TableUtils.createTable(connectionSource, HistoryEvent.HistoryEventTable.class);
                TableUtils.createTable(connectionSource, ReportDailyEvent.ReportDailyEventTable.class);
                TableUtils.createTable(connectionSource, ReportTripEvent.ReportTripEventTable.class);
                TableUtils.createTable(connectionSource, ReportStopEvent.ReportStopEventTable.class);
                TableUtils.createTable(connectionSource, ReportIdleEvent.ReportIdleEventTable.class);
                TableUtils.createTable(connectionSource, ReportOverspeedEvent.ReportOverspeedEventTable.class);
                TableUtils.createTable(connectionSource, ReportGpsLostEvent.ReportGpsLostEventTable.class);
                TableUtils.createTable(connectionSource, ReportPtoEvent.ReportPtoEventTable.class);
                TableUtils.createTable(connectionSource, ReportHarshAccelerationEvent.ReportHarshAccelerationEventTable.class);
                TableUtils.createTable(connectionSource, ReportHarshBreakEvent.ReportHarshBreakEventTable.class);
                TableUtils.createTable(connectionSource, ReportStationToStationEvent.ReportStationToStationEventTable.class);
                TableUtils.createTable(connectionSource, ReportInStationEvent.ReportInStationEventTable.class);
                TableUtils.createTable(connectionSource, ReportSpeedGraphEvent.ReportSpeedGraphEventTable.class);
                TableUtils.createTable(connectionSource, ReportFuelGraphEvent.ReportFuelGraphEventTable.class);
                TableUtils.createTable(connectionSource, SystemSettingModel.SystemSettingTable.class);
                // DriverTable does not appear in this list. For these installs it is created by
                // the step for versions below 198, which also runs because the old version is
                // below 198.
                TableUtils.createTable(connectionSource, Vehicle.TruckTable.class);
                TableUtils.createTable(connectionSource, gms.gmsResult.class);
                TableUtils.createTable(connectionSource, gms.remoteResultTable.class);


                TableUtils.createTable(connectionSource, gms.gmsResultDay2.class);
                TableUtils.createTable(connectionSource, GetMember.GetMemberTable.class);
                TableUtils.createTable(connectionSource, DisplaySetting.DisplayUserSetting.class);
                TableUtils.createTable(connectionSource, User.UserSetting.class);
            }

            // Recreates the realtime and history event tables empty. With no try of its own, a
            // failure here skips all steps through 224.
            if (oldVersion < 183) {
                TableUtils.dropTable(connectionSource, RealtimeEvent.RealtimeEventTable.class, true);
                TableUtils.dropTable(connectionSource, HistoryEvent.HistoryEventTable.class, true);
                TableUtils.createTable(connectionSource, RealtimeEvent.RealtimeEventTable.class);
                TableUtils.createTable(connectionSource, HistoryEvent.HistoryEventTable.class);
            }
            // Adds the column in place instead of recreating the table, so existing rows in the
            // user table are kept and take the default value. If the column already exists SQLite
            // rejects the ALTER, and the error is printed and ignored.
            if (oldVersion < 185) {
                try {
                    database.execSQL("ALTER TABLE user ADD COLUMN displayTrafficOnMonitorMap STRING DEFAULT 0;");
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
            // Both ALTER statements share one try. If the first fails, for example because its
            // column already exists, the second is not attempted.
            if (oldVersion < 186) {
                try {
                    database.execSQL("ALTER TABLE user ADD COLUMN displayNotificationMobile STRING DEFAULT 0;");
                    database.execSQL("ALTER TABLE user ADD COLUMN AuthenTouchidFaceId STRING DEFAULT 0;");
                } catch (Exception ex) {
                    ex.printStackTrace();
                }


            }
            // From here most steps use one pattern. dropTable with ignoreErrors true lets a
            // missing table pass, and createTable then rebuilds the table from the current entity
            // class, leaving it empty. Each step has its own try, so one failing step does not
            // stop the later ones.
            if (oldVersion < 187) {
                try {
                    TableUtils.dropTable(connectionSource, HistoryEvent.HistoryEventTable.class, true);
                    TableUtils.createTable(connectionSource, HistoryEvent.HistoryEventTable.class);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            // Discards realtime event rows. Counting the full rebuild, fifteen steps recreate this
            // table, more than any other, so an install from before 183 rebuilds it many times
            // during one upgrade.
            if (oldVersion < 188) {
                try {
                    TableUtils.dropTable(connectionSource, RealtimeEvent.RealtimeEventTable.class, true);
                    TableUtils.createTable(connectionSource, RealtimeEvent.RealtimeEventTable.class);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
            // Resets the system setting table. The steps for 193 and 239 reset it again, so rows
            // stored in it do not survive any of these upgrades.
            if (oldVersion < 191) {

                try {
                    TableUtils.dropTable(connectionSource, SystemSettingModel.SystemSettingTable.class, true);
                    TableUtils.createTable(connectionSource, SystemSettingModel.SystemSettingTable.class);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }


            // History event rows are discarded again, on top of the steps for 183 and 187.
            if (oldVersion < 192) {

                try {
                    TableUtils.dropTable(connectionSource, HistoryEvent.HistoryEventTable.class, true);
                    TableUtils.createTable(connectionSource, HistoryEvent.HistoryEventTable.class);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            if (oldVersion < 193) {

                try {
                    TableUtils.dropTable(connectionSource, SystemSettingModel.SystemSettingTable.class, true);
                    TableUtils.createTable(connectionSource, SystemSettingModel.SystemSettingTable.class);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }

            // Only the speed graph report table is reset here. The other report tables are
            // untouched by this step.
            if (oldVersion < 195) {
                try {
                    TableUtils.dropTable(connectionSource, ReportSpeedGraphEvent.ReportSpeedGraphEventTable.class, true);
                    TableUtils.createTable(connectionSource, ReportSpeedGraphEvent.ReportSpeedGraphEventTable.class);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            // Creates the table without dropping it first. For installs below 182, DriverTable
            // first appears here, because the full rebuild drops it but does not recreate it. If
            // the table already exists, createTable throws and the error is printed.
            if (oldVersion < 198) {
                try {
                    TableUtils.createTable(connectionSource, DriverModel.DriverTable.class);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }

            // Recreates the truck table empty. Later steps for 213, 214, 224, 225, 231 and 235
            // recreate it again.
            if (oldVersion < 199) {

                try {
                    TableUtils.dropTable(connectionSource, Vehicle.TruckTable.class, true);
                    TableUtils.createTable(connectionSource, Vehicle.TruckTable.class);

                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }

            if (oldVersion < 200) {
                try {
                    TableUtils.dropTable(connectionSource, RealtimeEvent.RealtimeEventTable.class, true);
                    TableUtils.createTable(connectionSource, RealtimeEvent.RealtimeEventTable.class);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }

            if (oldVersion < 201) {
                try {
                    TableUtils.dropTable(connectionSource, HistoryEvent.HistoryEventTable.class, true);
                    TableUtils.createTable(connectionSource, HistoryEvent.HistoryEventTable.class);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }


            // Resets only the gmsResult table. The other gms tables have their own steps for 213
            // and 214.
            if (oldVersion < 212) {


                try {
                    TableUtils.dropTable(connectionSource, gms.gmsResult.class, true);
                    TableUtils.createTable(connectionSource, gms.gmsResult.class);

                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }

            // The thresholds are not in rising order here: this step for 214 comes before the
            // steps for 213. Each of these blocks only drops and recreates one table, so running
            // them in this order still leaves the same empty tables.
            if (oldVersion < 214) {


                try {
                    TableUtils.dropTable(connectionSource, gms.remoteResultTable.class, true);
                    TableUtils.createTable(connectionSource, gms.remoteResultTable.class);

                } catch (Exception ex) {
                    ex.printStackTrace();
                }


            }


            if (oldVersion < 213) {


                try {
                    TableUtils.dropTable(connectionSource, gms.gmsResultDay2.class, true);
                    TableUtils.createTable(connectionSource, gms.gmsResultDay2.class);

                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }


            // An install below 213 also meets the truck step for 214 further down. The truck table
            // is then rebuilt twice in a row, and the second pass leaves the same empty table.
            if (oldVersion < 213) {

                try {
                    TableUtils.dropTable(connectionSource, Vehicle.TruckTable.class, true);
                    TableUtils.createTable(connectionSource, Vehicle.TruckTable.class);

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            if (oldVersion < 213) {

                try {
                    TableUtils.dropTable(connectionSource, RealtimeEvent.RealtimeEventTable.class, true);
                    TableUtils.createTable(connectionSource, RealtimeEvent.RealtimeEventTable.class);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }


            if (oldVersion < 214) {

                try {
                    TableUtils.dropTable(connectionSource, Vehicle.TruckTable.class, true);
                    TableUtils.createTable(connectionSource, Vehicle.TruckTable.class);

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            // Like the truck table above, the realtime table is rebuilt by both the step for 213
            // and this step for 214 when the old version is below 213.
            if (oldVersion < 214) {

                try {
                    TableUtils.dropTable(connectionSource, RealtimeEvent.RealtimeEventTable.class, true);
                    TableUtils.createTable(connectionSource, RealtimeEvent.RealtimeEventTable.class);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            // Three tables are reset in one try. If the station drop or create throws, GetMember
            // and realtime are not reset by this step.
            if (oldVersion < 216) {

                try {
                    TableUtils.dropTable(connectionSource, Station.StationTable.class, true);
                    TableUtils.createTable(connectionSource, Station.StationTable.class);


                    TableUtils.dropTable(connectionSource, GetMember.GetMemberTable.class, true);
                    TableUtils.createTable(connectionSource, GetMember.GetMemberTable.class);


                    TableUtils.dropTable(connectionSource, RealtimeEvent.RealtimeEventTable.class, true);
                    TableUtils.createTable(connectionSource, RealtimeEvent.RealtimeEventTable.class);

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }


            // ReportStop is reset first. Then five report tables are all dropped before any of
            // them is recreated, followed by the station and history resets. Everything shares one
            // try, so a throw at any call skips every call after it in this block.
            if (oldVersion < 217) {

                try {

                    TableUtils.dropTable(connectionSource, ReportStopEvent.ReportStopEventTable.class, true);
                    TableUtils.createTable(connectionSource, ReportStopEvent.ReportStopEventTable.class);

                    TableUtils.dropTable(connectionSource, ReportIdleEvent.ReportIdleEventTable.class, true);

                    TableUtils.dropTable(connectionSource, ReportOverspeedEvent.ReportOverspeedEventTable.class, true);

                    TableUtils.dropTable(connectionSource, ReportGpsLostEvent.ReportGpsLostEventTable.class, true);

                    TableUtils.dropTable(connectionSource, ReportHarshAccelerationEvent.ReportHarshAccelerationEventTable.class, true);

                    TableUtils.dropTable(connectionSource, ReportHarshBreakEvent.ReportHarshBreakEventTable.class, true);

                    TableUtils.createTable(connectionSource, ReportIdleEvent.ReportIdleEventTable.class);
                    TableUtils.createTable(connectionSource, ReportOverspeedEvent.ReportOverspeedEventTable.class);
                    TableUtils.createTable(connectionSource, ReportGpsLostEvent.ReportGpsLostEventTable.class);
                    TableUtils.createTable(connectionSource, ReportHarshAccelerationEvent.ReportHarshAccelerationEventTable.class);
                    TableUtils.createTable(connectionSource, ReportHarshBreakEvent.ReportHarshBreakEventTable.class);


                    TableUtils.dropTable(connectionSource, Station.StationTable.class, true);
                    TableUtils.createTable(connectionSource, Station.StationTable.class);


                    TableUtils.dropTable(connectionSource, HistoryEvent.HistoryEventTable.class, true);
                    TableUtils.createTable(connectionSource, HistoryEvent.HistoryEventTable.class);

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }


            if (oldVersion < 218) {
                try {
                    TableUtils.dropTable(connectionSource, RealtimeEvent.RealtimeEventTable.class, true);
                    TableUtils.createTable(connectionSource, RealtimeEvent.RealtimeEventTable.class);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            // No inner try here. A throw goes to the outer catch and skips the steps for 220, 221
            // and 224.
            if (oldVersion < 219) {
                TableUtils.dropTable(connectionSource, GetMember.GetMemberTable.class, true);
                TableUtils.createTable(connectionSource, GetMember.GetMemberTable.class);
            }

            // Realtime and history are reset together. If the realtime reset throws, history is
            // left as it was for this step.
            if (oldVersion < 220) {
                try {
                    TableUtils.dropTable(connectionSource, RealtimeEvent.RealtimeEventTable.class, true);
                    TableUtils.createTable(connectionSource, RealtimeEvent.RealtimeEventTable.class);

                    TableUtils.dropTable(connectionSource, HistoryEvent.HistoryEventTable.class, true);
                    TableUtils.createTable(connectionSource, HistoryEvent.HistoryEventTable.class);

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            // With no try of its own, a failure here skips only the truck step for 224, the last
            // step inside the outer try.
            if (oldVersion < 221) {
                TableUtils.dropTable(connectionSource, DisplaySetting.DisplayUserSetting.class, true);
                TableUtils.createTable(connectionSource, DisplaySetting.DisplayUserSetting.class);

            }
            // The last step inside the outer try. The step for 225 below resets the truck table
            // again for any install below 225.
            if (oldVersion < 224) {
                try {

                    TableUtils.dropTable(connectionSource, Vehicle.TruckTable.class, true);
                    TableUtils.createTable(connectionSource, Vehicle.TruckTable.class);


                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }


        } catch (Exception e) {
            // Only errors from the steps above that lack their own try reach here. The error is
            // printed and the method carries on with the step for 225 and after.
            e.printStackTrace();
        }

        // From here on every step sits outside the outer try but has a try of its own. A failure
        // in one step is printed and the next step still runs.
        if (oldVersion < 225) {
            try {
                TableUtils.dropTable(connectionSource, RealtimeEvent.RealtimeEventTable.class, true);
                TableUtils.createTable(connectionSource, RealtimeEvent.RealtimeEventTable.class);


                TableUtils.dropTable(connectionSource, Vehicle.TruckTable.class, true);
                TableUtils.createTable(connectionSource, Vehicle.TruckTable.class);

            } catch (Exception ex) {
                ex.printStackTrace();
            }


        }


        // Resets the display user setting table. An install below 226 rebuilds this table seven
        // times during one upgrade, and each rebuild ends with an empty table.
        if (oldVersion < 226) {
            try {
                TableUtils.dropTable(connectionSource, DisplaySetting.DisplayUserSetting.class, true);
                TableUtils.createTable(connectionSource, DisplaySetting.DisplayUserSetting.class);

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        // Runs for installs at 226 as well as for all lower versions. For lower versions it is the
        // second rebuild in a row of the same table.
        if (oldVersion < 227) {
            try {
                TableUtils.dropTable(connectionSource, DisplaySetting.DisplayUserSetting.class, true);
                TableUtils.createTable(connectionSource, DisplaySetting.DisplayUserSetting.class);

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        // Realtime and vehicle share one try. If the realtime reset throws, the vehicle table
        // keeps its rows for this step.
        if (oldVersion < 228) {
            try {
                //RealtimeEvent
                TableUtils.dropTable(connectionSource, RealtimeEvent.RealtimeEventTable.class, true);
                TableUtils.createTable(connectionSource, RealtimeEvent.RealtimeEventTable.class);

                //Vehicle.VehicleTable
                TableUtils.dropTable(connectionSource, Vehicle.VehicleTable.class, true);
                TableUtils.createTable(connectionSource, Vehicle.VehicleTable.class);

            } catch (Exception ex) {
                ex.printStackTrace();
            }


        }

        // No step uses 229, so installs stored at 228 or 229 run the same steps from here on.
        if (oldVersion < 230) {
            try {
                //RealtimeEvent
                TableUtils.dropTable(connectionSource, RealtimeEvent.RealtimeEventTable.class, true);
                TableUtils.createTable(connectionSource, RealtimeEvent.RealtimeEventTable.class);

                // vehicle
                TableUtils.dropTable(connectionSource, Vehicle.VehicleTable.class, true);
                TableUtils.createTable(connectionSource, Vehicle.VehicleTable.class);
            } catch (Exception ex) {
                ex.printStackTrace();
            }


        }

        // Resets realtime and truck together. Truck is reset once more by the step for 235.
        if (oldVersion < 231) {
            try {
                //RealtimeEvent
                TableUtils.dropTable(connectionSource, RealtimeEvent.RealtimeEventTable.class, true);
                TableUtils.createTable(connectionSource, RealtimeEvent.RealtimeEventTable.class);

                // truck
                TableUtils.dropTable(connectionSource, Vehicle.TruckTable.class, true);
                TableUtils.createTable(connectionSource, Vehicle.TruckTable.class);
            } catch (Exception ex) {
                ex.printStackTrace();
            }


        }


        // Another display user setting reset. It is the only table this step touches.
        if (oldVersion < 232) {
            try {
                TableUtils.dropTable(connectionSource, DisplaySetting.DisplayUserSetting.class, true);
                TableUtils.createTable(connectionSource, DisplaySetting.DisplayUserSetting.class);

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


        // Only the realtime table is reset here. This is the second-to-last step that touches it.
        if (oldVersion < 233) {
            //RealtimeEvent
            try {
                TableUtils.dropTable(connectionSource, RealtimeEvent.RealtimeEventTable.class, true);
                TableUtils.createTable(connectionSource, RealtimeEvent.RealtimeEventTable.class);

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


        // No step uses 234, so installs stored at 233 or 234 run the same steps from here on.
        if (oldVersion < 235) {
            try {
                //RealtimeEvent
                TableUtils.dropTable(connectionSource, RealtimeEvent.RealtimeEventTable.class, true);
                TableUtils.createTable(connectionSource, RealtimeEvent.RealtimeEventTable.class);

                // truck
                TableUtils.dropTable(connectionSource, Vehicle.TruckTable.class, true);
                TableUtils.createTable(connectionSource, Vehicle.TruckTable.class);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }

        // The steps for 236, 237 and 238 each rebuild display user settings alone. An install at
        // 235 runs all three in a row.
        if (oldVersion < 236) {
            try {
                TableUtils.dropTable(connectionSource, DisplaySetting.DisplayUserSetting.class, true);
                TableUtils.createTable(connectionSource, DisplaySetting.DisplayUserSetting.class);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        if (oldVersion < 237) {
            try {
                TableUtils.dropTable(connectionSource, DisplaySetting.DisplayUserSetting.class, true);
                TableUtils.createTable(connectionSource, DisplaySetting.DisplayUserSetting.class);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        if (oldVersion < 238) {
            try {
                TableUtils.dropTable(connectionSource, DisplaySetting.DisplayUserSetting.class, true);
                TableUtils.createTable(connectionSource, DisplaySetting.DisplayUserSetting.class);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        // The last reset of the system setting table. Installs at 238 run this step and the one
        // for 240.
        if (oldVersion < 239) {
            try {
                TableUtils.dropTable(connectionSource, SystemSettingModel.SystemSettingTable.class, true);
                TableUtils.createTable(connectionSource, SystemSettingModel.SystemSettingTable.class);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


        // The step that matches DATABASE_VERSION 240. An install at 239 runs only this block,
        // because every other threshold is at or below 239. All five resets share one try, so a
        // throw during the Group reset skips the other four.
        if (oldVersion < 240) {
            try {
                TableUtils.dropTable(connectionSource, Group.GroupTable.class, true);
                TableUtils.createTable(connectionSource, Group.GroupTable.class);

                TableUtils.dropTable(connectionSource, Vehicle.VehicleTable.class, true);
                TableUtils.createTable(connectionSource, Vehicle.VehicleTable.class);

                TableUtils.dropTable(connectionSource, User.UserSetting.class, true);
                TableUtils.createTable(connectionSource, User.UserSetting.class);

                TableUtils.dropTable(connectionSource, HistoryEvent.HistoryEventTable.class, true);
                TableUtils.createTable(connectionSource, HistoryEvent.HistoryEventTable.class);

                TableUtils.dropTable(connectionSource, DisplaySetting.DisplayUserSetting.class, true);
                TableUtils.createTable(connectionSource, DisplaySetting.DisplayUserSetting.class);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

    }

    /**
     * Drops every table that onCreate builds, all 31 of them. The ignoreErrors flag lets a drop of
     * a missing table pass; any other failure is printed and ends the method, leaving the
     * remaining tables in place. Only the full rebuild step for versions below 182 calls this
     * method.
     */
    private void onDropTable(ConnectionSource connectionSource) {
        try {
            TableUtils.dropTable(connectionSource, User.UserTable.class, true);
            TableUtils.dropTable(connectionSource, User.PriorityTable.class, true);
            TableUtils.dropTable(connectionSource, Station.StationTable.class, true);
            TableUtils.dropTable(connectionSource, StationType.StationTypeTable.class, true);
            TableUtils.dropTable(connectionSource, Group.GroupTable.class, true);
            TableUtils.dropTable(connectionSource, Vehicle.VehicleTable.class, true);
            TableUtils.dropTable(connectionSource, NotificationEvent.NotificationEventTable.class, true);
            TableUtils.dropTable(connectionSource, RealtimeEvent.RealtimeEventTable.class, true);
            TableUtils.dropTable(connectionSource, HistoryEvent.HistoryEventTable.class, true);
            TableUtils.dropTable(connectionSource, ReportDailyEvent.ReportDailyEventTable.class, true);
            TableUtils.dropTable(connectionSource, ReportTripEvent.ReportTripEventTable.class, true);
            TableUtils.dropTable(connectionSource, ReportStopEvent.ReportStopEventTable.class, true);
            TableUtils.dropTable(connectionSource, ReportIdleEvent.ReportIdleEventTable.class, true);
            TableUtils.dropTable(connectionSource, ReportOverspeedEvent.ReportOverspeedEventTable.class, true);
            TableUtils.dropTable(connectionSource, ReportGpsLostEvent.ReportGpsLostEventTable.class, true);
            TableUtils.dropTable(connectionSource, ReportPtoEvent.ReportPtoEventTable.class, true);
            TableUtils.dropTable(connectionSource, ReportHarshAccelerationEvent.ReportHarshAccelerationEventTable.class, true);
            TableUtils.dropTable(connectionSource, ReportHarshBreakEvent.ReportHarshBreakEventTable.class, true);
            TableUtils.dropTable(connectionSource, ReportStationToStationEvent.ReportStationToStationEventTable.class, true);
            TableUtils.dropTable(connectionSource, ReportInStationEvent.ReportInStationEventTable.class, true);
            TableUtils.dropTable(connectionSource, ReportSpeedGraphEvent.ReportSpeedGraphEventTable.class, true);
            TableUtils.dropTable(connectionSource, ReportFuelGraphEvent.ReportFuelGraphEventTable.class, true);
            TableUtils.dropTable(connectionSource, SystemSettingModel.SystemSettingTable.class, true);
            TableUtils.dropTable(connectionSource, DriverModel.DriverTable.class, true);
            TableUtils.dropTable(connectionSource, Vehicle.TruckTable.class, true);
            TableUtils.dropTable(connectionSource, gms.gmsResult.class, true);
            TableUtils.dropTable(connectionSource, gms.gmsResultDay2.class, true);
            TableUtils.dropTable(connectionSource, gms.remoteResultTable.class, true);
            TableUtils.dropTable(connectionSource, GetMember.GetMemberTable.class, true);
            TableUtils.dropTable(connectionSource, DisplaySetting.DisplayUserSetting.class, true);
            TableUtils.dropTable(connectionSource, User.UserSetting.class, true);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * On the first call this builds the DAO through getRuntimeExceptionDao, whose methods turn SQL
     * errors into unchecked exceptions. Every later call returns the cached object. Only the full
     * rebuild for installs below 182 recreates this table.
     */
    public RuntimeExceptionDao<User.UserTable, String> getDaoUserTable() {
        if (daoUserTable == null) {
            daoUserTable = getRuntimeExceptionDao(User.UserTable.class);
        }
        return daoUserTable;
    }

    /**
     * Cached DAO for the priority table. No upgrade step after the full rebuild resets this table,
     * so its rows survive later upgrades.
     */
    public RuntimeExceptionDao<User.PriorityTable, String> getDaoPriorityTable() {
        if (daoPriorityTable == null) {
            daoPriorityTable = getRuntimeExceptionDao(User.PriorityTable.class);
        }
        return daoPriorityTable;
    }

    /**
     * Cached DAO for the station table. The steps for 216 and 217 recreate that table empty.
     */
    public RuntimeExceptionDao<Station.StationTable, String> getDaoStationTable() {
        if (daoStationTable == null) {
            daoStationTable = getRuntimeExceptionDao(Station.StationTable.class);
        }
        return daoStationTable;
    }

    /**
     * Cached DAO for the station type table. Only the rebuild for installs below 182 resets it.
     */
    public RuntimeExceptionDao<StationType.StationTypeTable, String> getDaoStationTypeTable() {
        if (daoStationTypeTable == null) {
            daoStationTypeTable = getRuntimeExceptionDao(StationType.StationTypeTable.class);
        }
        return daoStationTypeTable;
    }

    /**
     * Cached DAO for the group table. Besides the full rebuild, only the step for 240 empties it.
     */
    public RuntimeExceptionDao<Group.GroupTable, String> getDaoGroupTable() {
        if (daoGroupTable == null) {
            daoGroupTable = getRuntimeExceptionDao(Group.GroupTable.class);
        }
        return daoGroupTable;
    }

    /**
     * Cached DAO for the vehicle table. The steps for 228, 230 and 240 recreate it empty, so an
     * install below 228 loses these rows three times over.
     */
    public RuntimeExceptionDao<Vehicle.VehicleTable, String> getDaoVehicleTable() {
        if (daoVehicleTable == null) {
            daoVehicleTable = getRuntimeExceptionDao(Vehicle.VehicleTable.class);
        }
        return daoVehicleTable;
    }

    /**
     * Cached DAO for the notification event table. This table is untouched by every upgrade step
     * except the full rebuild.
     */
    public RuntimeExceptionDao<NotificationEvent.NotificationEventTable, String> getDaoNotificationEventTable() {
        if (daoNotificationEventTable == null) {
            daoNotificationEventTable = getRuntimeExceptionDao(NotificationEvent.NotificationEventTable.class);
        }
        return daoNotificationEventTable;
    }

    /**
     * Cached DAO for the realtime event table, the table that the most upgrade steps reset. Any
     * upgrade from a version below 235 leaves it empty.
     */
    public RuntimeExceptionDao<RealtimeEvent.RealtimeEventTable, String> getDaoRealtimeEventTable() {
        if (daoRealtimeEventTable == null) {
            daoRealtimeEventTable = getRuntimeExceptionDao(RealtimeEvent.RealtimeEventTable.class);
        }
        return daoRealtimeEventTable;
    }

    /**
     * Cached DAO for the history event table. It is emptied by the steps for 183, 187, 192, 201,
     * 217, 220 and 240.
     */
    public RuntimeExceptionDao<HistoryEvent.HistoryEventTable, String> getDaoHistoryEventTable() {
        if (daoHistoryEventTable == null) {
            daoHistoryEventTable = getRuntimeExceptionDao(HistoryEvent.HistoryEventTable.class);
        }
        return daoHistoryEventTable;
    }

    /**
     * Cached DAO for the daily report table. Only the full rebuild below 182 resets it.
     */
    public RuntimeExceptionDao<ReportDailyEvent.ReportDailyEventTable, String> getDaoReportDailyEventTable() {
        if (daoReportDailyEventTable == null) {
            daoReportDailyEventTable = getRuntimeExceptionDao(ReportDailyEvent.ReportDailyEventTable.class);
        }
        return daoReportDailyEventTable;
    }

    /**
     * Cached DAO for the trip report table. Like the daily report table, it is reset only by the
     * full rebuild.
     */
    public RuntimeExceptionDao<ReportTripEvent.ReportTripEventTable, String> getDaoReportTripEventTable() {
        if (daoReportTripEventTable == null) {
            daoReportTripEventTable = getRuntimeExceptionDao(ReportTripEvent.ReportTripEventTable.class);
        }
        return daoReportTripEventTable;
    }

    /**
     * Cached DAO for the stop report table. Apart from the full rebuild, only the step for 217
     * recreates it empty.
     */
    public RuntimeExceptionDao<ReportStopEvent.ReportStopEventTable, String> getDaoReportStopEventTable() {
        if (daoReportStopEventTable == null) {
            daoReportStopEventTable = getRuntimeExceptionDao(ReportStopEvent.ReportStopEventTable.class);
        }
        return daoReportStopEventTable;
    }

    /**
     * Cached DAO for the idle report table. It is dropped and recreated in the grouped report
     * reset of the step for 217.
     */
    public RuntimeExceptionDao<ReportIdleEvent.ReportIdleEventTable, String> getDaoReportIdleEventTable() {
        if (daoReportIdleEventTable == null) {
            daoReportIdleEventTable = getRuntimeExceptionDao(ReportIdleEvent.ReportIdleEventTable.class);
        }
        return daoReportIdleEventTable;
    }

    /**
     * Cached DAO for the overspeed report table. It is emptied by the same step for 217 as the
     * other report tables in that group.
     */
    public RuntimeExceptionDao<ReportOverspeedEvent.ReportOverspeedEventTable, String> getDaoReportOverspeedEventTable() {
        if (daoReportOverspeedEventTable == null) {
            daoReportOverspeedEventTable = getRuntimeExceptionDao(ReportOverspeedEvent.ReportOverspeedEventTable.class);
        }
        return daoReportOverspeedEventTable;
    }

    /**
     * Cached DAO for the GPS-lost report table. The step for 217 drops it before recreating it
     * with the others in its group.
     */
    public RuntimeExceptionDao<ReportGpsLostEvent.ReportGpsLostEventTable, String> getDaoReportGpsLostEventTable() {
        if (daoReportGpsLostEventTable == null) {
            daoReportGpsLostEventTable = getRuntimeExceptionDao(ReportGpsLostEvent.ReportGpsLostEventTable.class);
        }
        return daoReportGpsLostEventTable;
    }

    /**
     * Cached DAO for the PTO report table. No step after the full rebuild touches it.
     */
    public RuntimeExceptionDao<ReportPtoEvent.ReportPtoEventTable, String> getDaoReportPtoEventTable() {
        if (daoReportPtoEventTable == null) {
            daoReportPtoEventTable = getRuntimeExceptionDao(ReportPtoEvent.ReportPtoEventTable.class);
        }
        return daoReportPtoEventTable;
    }

    /**
     * Cached DAO for the harsh acceleration report table. It is recreated by the step for 217.
     */
    public RuntimeExceptionDao<ReportHarshAccelerationEvent.ReportHarshAccelerationEventTable, String> getDaoReportHarshAccelerationEventTable() {
        if (daoReportHarshAccelerationEventTable == null) {
            daoReportHarshAccelerationEventTable = getRuntimeExceptionDao(ReportHarshAccelerationEvent.ReportHarshAccelerationEventTable.class);
        }
        return daoReportHarshAccelerationEventTable;
    }

    /**
     * Cached DAO for the harsh break report table. It is recreated together with the harsh
     * acceleration table in the step for 217.
     */
    public RuntimeExceptionDao<ReportHarshBreakEvent.ReportHarshBreakEventTable, String> getDaoReportHarshBreakEventTable() {
        if (daoReportHarshBreakEventTable == null) {
            daoReportHarshBreakEventTable = getRuntimeExceptionDao(ReportHarshBreakEvent.ReportHarshBreakEventTable.class);
        }
        return daoReportHarshBreakEventTable;
    }

    /**
     * Cached DAO for the station-to-station report table. Only the full rebuild resets it.
     */
    public RuntimeExceptionDao<ReportStationToStationEvent.ReportStationToStationEventTable, String> getDaoReportStationToStationEventTable() {
        if (daoReportStationToStationEventTable == null) {
            daoReportStationToStationEventTable = getRuntimeExceptionDao(ReportStationToStationEvent.ReportStationToStationEventTable.class);
        }
        return daoReportStationToStationEventTable;
    }

    /**
     * Cached DAO for the in-station report table. Only the full rebuild resets it.
     */
    public RuntimeExceptionDao<ReportInStationEvent.ReportInStationEventTable, String> getDaoReportInStationEventTable() {
        if (daoReportInStationEventTable == null) {
            daoReportInStationEventTable = getRuntimeExceptionDao(ReportInStationEvent.ReportInStationEventTable.class);
        }
        return daoReportInStationEventTable;
    }

    /**
     * Cached DAO for the speed graph report table. The step for 195 is the only later step that
     * empties it.
     */
    public RuntimeExceptionDao<ReportSpeedGraphEvent.ReportSpeedGraphEventTable, String> getDaoReportSpeedGraphEventTable() {
        if (daoReportSpeedGraphEventTable == null) {
            daoReportSpeedGraphEventTable = getRuntimeExceptionDao(ReportSpeedGraphEvent.ReportSpeedGraphEventTable.class);
        }
        return daoReportSpeedGraphEventTable;
    }

    /**
     * Cached DAO for the fuel graph report table. Only the full rebuild resets it.
     */
    public RuntimeExceptionDao<ReportFuelGraphEvent.ReportFuelGraphEventTable, String> getDaoReportFuelGraphEventTable() {
        if (daoReportFuelGraphEventTable == null) {
            daoReportFuelGraphEventTable = getRuntimeExceptionDao(ReportFuelGraphEvent.ReportFuelGraphEventTable.class);
        }
        return daoReportFuelGraphEventTable;
    }

    /**
     * Cached DAO for the system setting table. The steps for 191, 193 and 239 recreate it empty.
     */
    public RuntimeExceptionDao<SystemSettingModel.SystemSettingTable, String> getDaoSystemSettingTable() {
        if (daoSystemSettingTable == null) {
            daoSystemSettingTable = getRuntimeExceptionDao(SystemSettingModel.SystemSettingTable.class);
        }
        return daoSystemSettingTable;
    }


    /**
     * Cached DAO for the driver table. On upgraded installs this table is built only by the step
     * for 198; onDropTable drops it, but the rebuild for versions below 182 does not recreate it.
     */
    public RuntimeExceptionDao<DriverModel.DriverTable, String> getDaoDriverTable() {
        if (daoDriverTable == null) {
            daoDriverTable = getRuntimeExceptionDao(DriverModel.DriverTable.class);
        }
        return daoDriverTable;
    }

    /**
     * Cached DAO for the truck table. It is recreated by the steps for 199, 213, 214, 224, 225,
     * 231 and 235.
     */
    public RuntimeExceptionDao<Vehicle.TruckTable, String> getDaoTruckTable() {
        if (daoTruckTable == null) {
            daoTruckTable = getRuntimeExceptionDao(Vehicle.TruckTable.class);
        }
        return daoTruckTable;
    }

    /**
     * Cached DAO for the gmsResult table. It is reset by the step for 212.
     */
    public RuntimeExceptionDao<gms.gmsResult, String> getDaoGmsResult() {
        if (daoGmsResult == null) {
            daoGmsResult = getRuntimeExceptionDao(gms.gmsResult.class);
        }
        return daoGmsResult;
    }

    /**
     * Cached DAO for the remote result table. It is reset by the step for 214, which sits before
     * the steps for 213 in onUpgrade.
     */
    public RuntimeExceptionDao<gms.remoteResultTable, String> getDAORemoteTable() {
        if (daoRemoteTable == null) {
            daoRemoteTable = getRuntimeExceptionDao(gms.remoteResultTable.class);
        }
        return daoRemoteTable;
    }

    /**
     * Cached DAO for the second-day gms result table. It is reset by the step for 213.
     */
    public RuntimeExceptionDao<gms.gmsResultDay2, String> getDaoGMSResultDay2() {
        if (daoGMSResultDay2 == null) {
            daoGMSResultDay2 = getRuntimeExceptionDao(gms.gmsResultDay2.class);
        }
        return daoGMSResultDay2;
    }

    /**
     * Returns one cached DAO. The table behind it is recreated empty by the steps for 216 and 219.
     */
    public RuntimeExceptionDao<GetMember.GetMemberTable, String> getMemberTables() {
        if (daoGetMemberTable == null) {
            daoGetMemberTable = getRuntimeExceptionDao(GetMember.GetMemberTable.class);
        }
        return daoGetMemberTable;
    }

    /**
     * Cached DAO for the display user setting table. It is rebuilt by eight upgrade steps, from
     * 221 up to 240.
     */
    public RuntimeExceptionDao<DisplaySetting.DisplayUserSetting, String> getDisplaySetting() {
        if (daoDisplayUserSettings == null) {
            daoDisplayUserSettings = getRuntimeExceptionDao(DisplaySetting.DisplayUserSetting.class);
        }
        return daoDisplayUserSettings;
    }

    /**
     * Cached DAO for the user setting table. Besides the full rebuild, only the step for 240
     * recreates it empty.
     */
    public RuntimeExceptionDao<User.UserSetting, String> getDaoUserSetting() {
        if (daoUserSetting == null) {
            daoUserSetting = getRuntimeExceptionDao(User.UserSetting.class);
        }
        return daoUserSetting;
    }


}
