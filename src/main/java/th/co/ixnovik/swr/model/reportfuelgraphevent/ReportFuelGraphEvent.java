/*
 * Defines the data carried by the fuel graph event report: a container with five optional parts,
 * and nested types for the user's filter, a four-string request, the server's JSON result with its
 * list of data points, an ORMLite row, and a single event id. Gson maps the result types through
 * their @SerializedName keys, ORMLite maps the row through its @DatabaseField columns and
 * accessors, and Parceler generates parcel code for every type marked @Parcel. The types share no
 * state and need no call order. Each field keeps its Java default, null or 0, until a parser, the
 * database layer or a setter fills it.
 */
package th.co.ixnovik.swr.model.reportfuelgraphevent;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.List;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

import th.co.ixnovik.swr.utils.StringUtils;

/**
 * Holds the pieces of one fuel graph event report so they can travel together in a Bundle or
 * Intent: filter, request, server result, a stored table row and an item. Any part may be null.
 * The parcel layout is fixed by the wrapper class in this package, which writes the parts in the
 * order item, request, filter, result, table, not in the order declared here.
 */
@Parcel
public class ReportFuelGraphEvent {

    /**
     * Null until its setter runs, like the four parts below. The fields are package-private so the
     * Parceler-generated class in this package can read and assign them directly without going
     * through accessors.
     */
    ReportFuelGraphEventFilter reportFuelGraphEventFilter;
    /**
     * The request has no setters, so its values come only from its constructor. Nothing in this
     * container copies values between the request and the filter, so each one must be set
     * separately.
     */
    ReportFuelGraphEventRequest reportFuelGraphEventRequest;
    /**
     * The parsed server reply. Its data list can still be null inside it when the reply had no
     * data key.
     */
    ReportFuelGraphEventResult reportFuelGraphEventResult;
    /**
     * The row in the ORMLite table shape. Nothing in this class fills it from the result's data
     * points.
     */
    ReportFuelGraphEventTable reportFuelGraphEventTable;
    /**
     * Only an event id. Nothing here ties it to the table row's own eventId.
     */
    ReportFuelGraphEventItem reportFuelGraphEventItem;

    public ReportFuelGraphEvent() {
    }

    /**
     * The accessors neither copy nor validate, so the caller and this container share the same
     * part objects. A change made through either reference shows through the other.
     */
    public ReportFuelGraphEventRequest getReportFuelGraphEventRequest() {
        return reportFuelGraphEventRequest;
    }

    public void setReportFuelGraphEventRequest(ReportFuelGraphEventRequest reportFuelGraphEventRequest) {
        this.reportFuelGraphEventRequest = reportFuelGraphEventRequest;
    }

    public ReportFuelGraphEventResult getReportFuelGraphEventResult() {
        return reportFuelGraphEventResult;
    }

    public void setReportFuelGraphEventResult(ReportFuelGraphEventResult reportFuelGraphEventResult) {
        this.reportFuelGraphEventResult = reportFuelGraphEventResult;
    }

    public ReportFuelGraphEventTable getReportFuelGraphEventTable() {
        return reportFuelGraphEventTable;
    }

    public void setReportFuelGraphEventTable(ReportFuelGraphEventTable reportFuelGraphEventTable) {
        this.reportFuelGraphEventTable = reportFuelGraphEventTable;
    }

    public ReportFuelGraphEventFilter getReportFuelGraphEventFilter() {
        return reportFuelGraphEventFilter;
    }

    public void setReportFuelGraphEventFilter(ReportFuelGraphEventFilter reportFuelGraphEventFilter) {
        this.reportFuelGraphEventFilter = reportFuelGraphEventFilter;
    }

    public ReportFuelGraphEventItem getReportFuelGraphEventItem() {
        return reportFuelGraphEventItem;
    }

    public void setReportFuelGraphEventItem(ReportFuelGraphEventItem reportFuelGraphEventItem) {
        this.reportFuelGraphEventItem = reportFuelGraphEventItem;
    }

    /**
     * Gson target for the report reply. It has no setters, so its fields are filled only by Gson
     * when parsing or by Parceler when restoring.
     */
    @Parcel
    public static class ReportFuelGraphEventResult {

        @SerializedName("response")
        String response;

        @SerializedName("msg")
        String msg;

        /**
         * Parsed on its own and never compared with the size of the data list, so the two can
         * disagree. An absent key leaves it at 0.
         */
        @SerializedName("rows")
        long rows;

        @SerializedName("data")
        List<ReportFuelGraphEventResultData> reportFuelGraphEventResultDataList;

        public ReportFuelGraphEventResult() {
        }

        /**
         * Unlike the data getters, this returns the field exactly as parsed, so it is null when
         * the reply omitted response.
         */
        public String getResponse() {
            return response;
        }

        /**
         * Returned raw as well, so callers must handle a null message.
         */
        public String getMsg() {
            return msg;
        }

        /**
         * Returns the server's count, not the size of the list below. For example, rows can be 5
         * while the list holds 3 entries or is null.
         */
        public long getRows() {
            return rows;
        }

        /**
         * Returns the live list, not a copy, so adding or removing entries changes this result. It
         * may be null.
         */
        public List<ReportFuelGraphEventResultData> getReportFuelGraphEventResultDataList() {
            return reportFuelGraphEventResultDataList;
        }

        /**
         * One point of the graph. It declares no constructor, so the implicit public no-arg
         * constructor serves both Gson and Parceler.
         */
        @Parcel
        public static class ReportFuelGraphEventResultData {
            /**
             * Numeric fields are primitives. When their key is absent, or present with a JSON
             * null, Gson leaves them at 0, so a real 0 cannot be told apart from a missing value.
             */
            @SerializedName("status")
            long status;

            /**
             * String fields stay null when their key is absent. The getters below pass them
             * through StringUtils.getNotNull instead of returning them directly.
             */
            @SerializedName("status_name")
            String status_name;

            @SerializedName("status_name_en")
            String status_name_en;

            @SerializedName("station_name")
            String station_name;

            /**
             * Both time and timenow stay as text. No date parsing happens in this class, so a
             * malformed timestamp passes through unchanged.
             */
            @SerializedName("time")
            String time;

            @SerializedName("blackbox_id")
            String blackbox_id;

            @SerializedName("sim_number")
            String sim_number;

            /**
             * Coordinates are doubles that default to 0 when the key is missing, and 0 is also a
             * valid coordinate.
             */
            @SerializedName("lon")
            double lon;

            @SerializedName("lat")
            double lat;

            @SerializedName("speed")
            long speed;

            @SerializedName("distance")
            double distance;

            @SerializedName("timenow")
            String timenow;

            @SerializedName("oil")
            double oil;

            /**
             * Arrives as a String, while oil and percent are doubles. The table row stores
             * oilPercent as a double, so moving this value into a row needs a parse.
             */
            @SerializedName("oil_percent")
            String oil_percent;

            @SerializedName("percent")
            double percent;

            /**
             * The annotation must match the JSON key exactly as spelled, oli_station, or the value
             * is silently left null.
             */
            @SerializedName("oli_station")
            String oli_station;

            @SerializedName("oil_config1")
            String oil_config1;

            @SerializedName("analog1config")
            String analog1config;

            @SerializedName("analog2config")
            String analog2config;

            @SerializedName("analog1")
            double analog1;

            @SerializedName("analog2")
            double analog2;

            /**
             * Kept as raw text. No bits or fields are extracted from it here.
             */
            @SerializedName("io")
            String io;

            /**
             * The key is read as spelled, headding. Because the field is a long, a fractional
             * number in the JSON makes Gson throw while parsing and fails the whole reply, not
             * just this field.
             */
            @SerializedName("headding")
            long headding;

            @SerializedName("thai_tambol")
            String thai_tambol;

            @SerializedName("eng_tambol")
            String eng_tambol;

            @SerializedName("thai_amphur")
            String thai_amphur;

            @SerializedName("eng_amphur")
            String eng_amphur;

            @SerializedName("thai_province")
            String thai_province;

            @SerializedName("eng_province")
            String eng_province;

            /**
             * These are longs, so a value such as 12.5 in the JSON makes Gson's long parsing throw
             * rather than truncate.
             */
            @SerializedName("car_volt")
            long car_volt;

            @SerializedName("battery_volt")
            long battery_volt;

            @SerializedName("sim_serial")
            String sim_serial;

            /**
             * The ECU group mixes types: the eight fields from fuel_system_ecu through
             * battery_volt_ecu are longs and the rest are doubles. The table row uses the same
             * split for its ecu columns, so changing a type here means changing a column's
             * DataType as well.
             */
            @SerializedName("fuel_system_ecu")
            long fuel_system_ecu;

            @SerializedName("engine_load_ecu")
            long engine_load_ecu;

            @SerializedName("coolent_temp_ecu")
            long coolent_temp_ecu;

            @SerializedName("fuel_pressure_ecu")
            long fuel_pressure_ecu;

            @SerializedName("air_intake_temp_ecu")
            long air_intake_temp_ecu;

            @SerializedName("air_flow_rate_ecu")
            long air_flow_rate_ecu;

            @SerializedName("throttle_position_ecu")
            long throttle_position_ecu;

            @SerializedName("battery_volt_ecu")
            long battery_volt_ecu;

            @SerializedName("status_ecu")
            double status_ecu;

            @SerializedName("distance_meter_ecu")
            double distance_meter_ecu;

            @SerializedName("speed_ecu")
            double speed_ecu;

            @SerializedName("rpm_ecu")
            double rpm_ecu;

            @SerializedName("hrpm_ecu")
            double hrpm_ecu;

            @SerializedName("hahd_ecu")
            double hahd_ecu;

            @SerializedName("chl_suddenly_ecu")
            double chl_suddenly_ecu;

            /**
             * fule_collect_ecu and fule_collect below are two separate keys with separate values.
             * Neither is derived from the other.
             */
            @SerializedName("fule_collect_ecu")
            double fule_collect_ecu;

            @SerializedName("fule_collect")
            double fule_collect;

            @SerializedName("fuel_litper_minuite_ecu")
            double fuel_litper_minuite_ecu;

            @SerializedName("fuel_consumption_ecu")
            double fuel_consumption_ecu;

            @SerializedName("distance_count_ecu")
            double distance_count_ecu;

            /**
             * The use_* names are strings like the Thai and English place names above, and each
             * one is read independently of them.
             */
            @SerializedName("use_tambol_name")
            String use_tambol_name;

            @SerializedName("use_amphur_name")
            String use_amphur_name;

            @SerializedName("use_province_name")
            String use_province_name;

            @SerializedName("truck_name")
            String truck_name;

            /**
             * Kept as text rather than a number, and the table row stores count_distance as text
             * too, so no conversion sits between them.
             */
            @SerializedName("count_distance")
            String count_distance;

            /**
             * Numeric getters return the primitive as parsed. The string getters that follow wrap
             * their field in StringUtils.getNotNull, so any null handling is defined there rather
             * than in this class.
             */
            public long getStatus() {
                return status;
            }

            /**
             * Gson fills fields directly and bypasses these getters, so the raw field can still be
             * null even though callers only see the wrapped value.
             */
            public String getStatus_name() {
                return StringUtils.getNotNull(status_name);
            }

            public String getStatus_name_en() {
                return StringUtils.getNotNull(status_name_en);
            }

            public String getStation_name() {
                return StringUtils.getNotNull(station_name);
            }

            public String getTime() {
                return StringUtils.getNotNull(time);
            }

            public String getBlackbox_id() {
                return StringUtils.getNotNull(blackbox_id);
            }

            public String getSim_number() {
                return StringUtils.getNotNull(sim_number);
            }

            /**
             * No range check is made. Values come back exactly as parsed, including the 0 left by
             * a missing key.
             */
            public double getLon() {
                return lon;
            }

            public double getLat() {
                return lat;
            }

            public long getSpeed() {
                return speed;
            }

            public double getDistance() {
                return distance;
            }

            public String getTimenow() {
                return StringUtils.getNotNull(timenow);
            }

            /**
             * Returns the double oil value, while getOil_percent below returns text. Callers that
             * need a number from the percent string must parse it themselves.
             */
            public double getOil() {
                return oil;
            }

            public String getOil_percent() {
                return StringUtils.getNotNull(oil_percent);
            }

            public double getPercent() {
                return percent;
            }

            public String getOli_station() {
                return StringUtils.getNotNull(oli_station);
            }

            public String getOil_config1() {
                return StringUtils.getNotNull(oil_config1);
            }

            public String getAnalog1config() {
                return StringUtils.getNotNull(analog1config);
            }

            public String getAnalog2config() {
                return StringUtils.getNotNull(analog2config);
            }

            public double getAnalog1() {
                return analog1;
            }

            public double getAnalog2() {
                return analog2;
            }

            public String getIo() {
                return StringUtils.getNotNull(io);
            }

            /**
             * Returns the parsed long. A missing key gives 0.
             */
            public long getHeadding() {
                return headding;
            }

            public String getThai_tambol() {
                return StringUtils.getNotNull(thai_tambol);
            }

            public String getEng_tambol() {
                return StringUtils.getNotNull(eng_tambol);
            }

            public String getThai_amphur() {
                return StringUtils.getNotNull(thai_amphur);
            }

            public String getEng_amphur() {
                return StringUtils.getNotNull(eng_amphur);
            }

            public String getThai_province() {
                return StringUtils.getNotNull(thai_province);
            }

            public String getEng_province() {
                return StringUtils.getNotNull(eng_province);
            }

            public long getCar_volt() {
                return car_volt;
            }

            public long getBattery_volt() {
                return battery_volt;
            }

            public String getSim_serial() {
                return StringUtils.getNotNull(sim_serial);
            }

            /**
             * The long ECU getters return whole-number values as sent. No scaling is applied here.
             */
            public long getFuel_system_ecu() {
                return fuel_system_ecu;
            }

            public long getEngine_load_ecu() {
                return engine_load_ecu;
            }

            public long getCoolent_temp_ecu() {
                return coolent_temp_ecu;
            }

            public long getFuel_pressure_ecu() {
                return fuel_pressure_ecu;
            }

            public long getAir_intake_temp_ecu() {
                return air_intake_temp_ecu;
            }

            public long getAir_flow_rate_ecu() {
                return air_flow_rate_ecu;
            }

            public long getThrottle_position_ecu() {
                return throttle_position_ecu;
            }

            public long getBattery_volt_ecu() {
                return battery_volt_ecu;
            }

            /**
             * From here on, the ECU getters return doubles, matching the field types declared
             * above.
             */
            public double getStatus_ecu() {
                return status_ecu;
            }

            public double getDistance_meter_ecu() {
                return distance_meter_ecu;
            }

            public double getSpeed_ecu() {
                return speed_ecu;
            }

            public double getRpm_ecu() {
                return rpm_ecu;
            }

            public double getHrpm_ecu() {
                return hrpm_ecu;
            }

            public double getHahd_ecu() {
                return hahd_ecu;
            }

            public double getChl_suddenly_ecu() {
                return chl_suddenly_ecu;
            }

            public double getFule_collect_ecu() {
                return fule_collect_ecu;
            }

            /**
             * Separate from getFule_collect_ecu above. Each returns its own parsed key.
             */
            public double getFule_collect() {
                return fule_collect;
            }

            public double getFuel_litper_minuite_ecu() {
                return fuel_litper_minuite_ecu;
            }

            public double getFuel_consumption_ecu() {
                return fuel_consumption_ecu;
            }

            public double getDistance_count_ecu() {
                return distance_count_ecu;
            }

            public String getUse_tambol_name() {
                return StringUtils.getNotNull(use_tambol_name);
            }

            public String getUse_amphur_name() {
                return StringUtils.getNotNull(use_amphur_name);
            }

            public String getUse_province_name() {
                return StringUtils.getNotNull(use_province_name);
            }

            public String getTruck_name() {
                return StringUtils.getNotNull(truck_name);
            }

            /**
             * Last getter of the data point. It follows the same wrapping as the other string
             * getters.
             */
            public String getCount_distance() {
                return StringUtils.getNotNull(count_distance);
            }
        }
    }

    /**
     * Built once through its constructor. It has no getters or setters, so only code in this
     * package can read its values back.
     */
    @Parcel
    public static class ReportFuelGraphEventRequest {

        String ssid;
        String blackboxid;
        String start;
        String end;

        @ParcelConstructor
        public ReportFuelGraphEventRequest(String ssid, String blackboxid, String start, String end) {
            // No argument is checked, so null or empty values are stored as given.
            this.ssid = ssid;
            this.blackboxid = blackboxid;
            this.start = start;
            this.end = end;
        }
    }

    /**
     * Mutable holder for the user's choices, filled through setters. Strings that are never set
     * stay null, and the two epoch values stay 0.
     */
    @Parcel
    public static class ReportFuelGraphEventFilter {

        /**
         * The group, vehicle and black box values are independent strings. Nothing checks that the
         * vehicle or black box belongs to the group.
         */
        String groupName;
        String vehicleName;
        String blackBoxId;
        String groupId;
        /**
         * Start and end are never compared in this class, so an end earlier than the start is
         * stored as given, and no unit is enforced.
         */
        long startDateTimeUnixEpoch;
        long endDateTimeUnixEpoch;

        /**
         * Public no-arg constructor that Parceler uses before it assigns each field.
         */
        public ReportFuelGraphEventFilter() {
        }

        public String getGroupId() {
            return groupId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public String getBlackBoxId() {
            return blackBoxId;
        }

        public void setBlackBoxId(String blackBoxId) {
            this.blackBoxId = blackBoxId;
        }

        public String getVehicleName() {
            return vehicleName;
        }

        public void setVehicleName(String vehicleName) {
            this.vehicleName = vehicleName;
        }

        /**
         * Returns 0 when the setter was never called.
         */
        public long getStartDateTimeUnixEpoch() {
            return startDateTimeUnixEpoch;
        }

        public void setStartDateTimeUnixEpoch(long startDateTimeUnixEpoch) {
            this.startDateTimeUnixEpoch = startDateTimeUnixEpoch;
        }

        public long getEndDateTimeUnixEpoch() {
            return endDateTimeUnixEpoch;
        }

        public void setEndDateTimeUnixEpoch(long endDateTimeUnixEpoch) {
            this.endDateTimeUnixEpoch = endDateTimeUnixEpoch;
        }
    }

    /**
     * Carries only an event id. Like the filter, Parceler rebuilds it through the no-arg
     * constructor.
     */
    @Parcel
    public static class ReportFuelGraphEventItem {
        /**
         * Null until setEventId is called.
         */
        String eventId;

        public ReportFuelGraphEventItem() {
        }

        public String getEventId() {
            return eventId;
        }

        public void setEventId(String eventId) {
            this.eventId = eventId;
        }
    }

    /**
     * ORMLite table report_fuel_graph_event. Every column sets useGetSet = true, so ORMLite goes
     * through the getX/setX pair of each field instead of the field itself. A field renamed
     * without its accessors, or the reverse, no longer maps. The columnName strings are the stored
     * schema, so changing one no longer matches existing rows.
     */
    @DatabaseTable(tableName = "report_fuel_graph_event")
    @Parcel
    public static class ReportFuelGraphEventTable {

        /**
         * id = true makes event_id the primary key. ORMLite's queryForId, update and delete find
         * the row by this value, and inserting a second row with the same value fails.
         */
        @DatabaseField(id = true, columnName = "event_id", dataType = DataType.STRING, useGetSet = true)
        String eventId;

        /**
         * Stored as text, while the result's status is a long, so filling this column from a data
         * point needs a conversion to String.
         */
        @DatabaseField(columnName = "status_id", dataType = DataType.STRING, useGetSet = true)
        String statusId;

        @DatabaseField(columnName = "last_status_id", dataType = DataType.STRING, useGetSet = true)
        String lastStatusId;

        /**
         * The Java field name and the column name differ here: statusNameThai is stored as
         * status_name_th. Queries must use the columnName string, not the field name.
         */
        @DatabaseField(columnName = "status_name_th", dataType = DataType.STRING, useGetSet = true)
        String statusNameThai;

        @DatabaseField(columnName = "status_name_en", dataType = DataType.STRING, useGetSet = true)
        String statusNameEnglish;

        @DatabaseField(columnName = "station_name", dataType = DataType.STRING, useGetSet = true)
        String stationName;

        /**
         * The same moment is kept in three text forms plus an epoch long. Nothing keeps the four
         * in step, so they agree only if every writer sets all of them together.
         */
        @DatabaseField(columnName = "date_time_format_default", dataType = DataType.STRING, useGetSet = true)
        String dateTimeFormatDefault;

        @DatabaseField(columnName = "date_time_format_thai", dataType = DataType.STRING, useGetSet = true)
        String dateTimeFormatThai;

        @DatabaseField(columnName = "date_time_format_english", dataType = DataType.STRING, useGetSet = true)
        String dateTimeFormatEnglish;

        /**
         * DataType.LONG stores the primitive as it is. A never-set value is written as 0, because
         * a primitive cannot be null.
         */
        @DatabaseField(columnName = "date_time_unix_epoch", dataType = DataType.LONG, useGetSet = true)
        long dateTimeUnixEpoch;

        @DatabaseField(columnName = "black_box_id", dataType = DataType.STRING, useGetSet = true)
        String blackBoxId;

        @DatabaseField(columnName = "sim_number", dataType = DataType.STRING, useGetSet = true)
        String simNumber;

        /**
         * Unset coordinates are stored as 0, the same as a real point on the equator or meridian.
         */
        @DatabaseField(columnName = "latitude", dataType = DataType.DOUBLE, useGetSet = true)
        double latitude;

        @DatabaseField(columnName = "longitude", dataType = DataType.DOUBLE, useGetSet = true)
        double longitude;

        /**
         * The last_* columns are separate values kept alongside the current ones. This class never
         * fills them, so they hold 0 unless their setters are called.
         */
        @DatabaseField(columnName = "last_latitude", dataType = DataType.DOUBLE, useGetSet = true)
        double lastLatitude;

        @DatabaseField(columnName = "last_longitude", dataType = DataType.DOUBLE, useGetSet = true)
        double lastLongitude;

        @DatabaseField(columnName = "speed", dataType = DataType.LONG, useGetSet = true)
        long speed;

        @DatabaseField(columnName = "distance", dataType = DataType.DOUBLE, useGetSet = true)
        double distance;

        @DatabaseField(columnName = "date_time_now_format_default", dataType = DataType.STRING, useGetSet = true)
        String dateTimeNowFormatDefault;

        @DatabaseField(columnName = "date_time_now_format_thai", dataType = DataType.STRING, useGetSet = true)
        String dateTimeNowFormatThai;

        @DatabaseField(columnName = "date_time_now_format_english", dataType = DataType.STRING, useGetSet = true)
        String dateTimeNowFormatEnglish;

        @DatabaseField(columnName = "date_time_now_unix_epoch", dataType = DataType.LONG, useGetSet = true)
        long dateTimeNowUnixEpoch;

        /**
         * A double column. The result delivers oil_percent as a String, so a parse must happen
         * before setOilPercent.
         */
        @DatabaseField(columnName = "oil_percent", dataType = DataType.DOUBLE, useGetSet = true)
        double oilPercent;

        @DatabaseField(columnName = "last_oil_percent", dataType = DataType.DOUBLE, useGetSet = true)
        double lastOilPercent;

        @DatabaseField(columnName = "oil_station", dataType = DataType.STRING, useGetSet = true)
        String oilStation;

        @DatabaseField(columnName = "oil_config_1", dataType = DataType.STRING, useGetSet = true)
        String oilConfig1;

        @DatabaseField(columnName = "analog_1_config", dataType = DataType.STRING, useGetSet = true)
        String analog1Config;

        @DatabaseField(columnName = "analog_2_config", dataType = DataType.STRING, useGetSet = true)
        String analog2Config;

        @DatabaseField(columnName = "analog_1", dataType = DataType.DOUBLE, useGetSet = true)
        double analog1;

        @DatabaseField(columnName = "analog_2", dataType = DataType.DOUBLE, useGetSet = true)
        double analog2;

        @DatabaseField(columnName = "io", dataType = DataType.STRING, useGetSet = true)
        String io;

        /**
         * A long column, so any fractional heading has to be rounded or truncated before it is
         * set.
         */
        @DatabaseField(columnName = "rotation", dataType = DataType.LONG, useGetSet = true)
        long rotation;

        @DatabaseField(columnName = "last_rotation", dataType = DataType.LONG, useGetSet = true)
        long lastRotation;

        /**
         * The sub-district, district and province names each have Thai and English columns. These
         * are six independent strings with no fallback from one language to the other.
         */
        @DatabaseField(columnName = "sub_district_name_th", dataType = DataType.STRING, useGetSet = true)
        String subDistrictNameThai;

        @DatabaseField(columnName = "sub_district_name_en", dataType = DataType.STRING, useGetSet = true)
        String subDistrictNameEnglish;

        @DatabaseField(columnName = "district_name_th", dataType = DataType.STRING, useGetSet = true)
        String districtNameThai;

        @DatabaseField(columnName = "district_name_en", dataType = DataType.STRING, useGetSet = true)
        String districtNameEnglish;

        @DatabaseField(columnName = "province_name_th", dataType = DataType.STRING, useGetSet = true)
        String provinceNameThai;

        @DatabaseField(columnName = "province_name_en", dataType = DataType.STRING, useGetSet = true)
        String provinceNameEnglish;

        /**
         * Long columns, so setCarVolt and setBatteryVolt accept whole numbers only.
         */
        @DatabaseField(columnName = "car_volt", dataType = DataType.LONG, useGetSet = true)
        long carVolt;

        @DatabaseField(columnName = "battery_volt", dataType = DataType.LONG, useGetSet = true)
        long batteryVolt;

        @DatabaseField(columnName = "sim_serial", dataType = DataType.STRING, useGetSet = true)
        String simSerial;

        /**
         * The eight ecu columns from here to ecu_battery_volt are LONG, and the ecu columns after
         * them are DOUBLE. Each DataType must stay in line with its Java field type.
         */
        @DatabaseField(columnName = "ecu_fuel_system", dataType = DataType.LONG, useGetSet = true)
        long ecuFuelSystem;

        @DatabaseField(columnName = "ecu_engine_load", dataType = DataType.LONG, useGetSet = true)
        long ecuEngineLoad;

        @DatabaseField(columnName = "ecu_coolant_temp", dataType = DataType.LONG, useGetSet = true)
        long ecuCoolantTemp;

        @DatabaseField(columnName = "ecu_fuel_pressure", dataType = DataType.LONG, useGetSet = true)
        long ecuFuelPressure;

        @DatabaseField(columnName = "ecu_air_intake_temp", dataType = DataType.LONG, useGetSet = true)
        long ecuAirIntakeTemp;

        @DatabaseField(columnName = "ecu_air_flow_rate", dataType = DataType.LONG, useGetSet = true)
        long ecuAirFlowRate;

        @DatabaseField(columnName = "ecu_throttle_position", dataType = DataType.LONG, useGetSet = true)
        long ecuThrottlePosition;

        @DatabaseField(columnName = "ecu_battery_volt", dataType = DataType.LONG, useGetSet = true)
        long ecuBatteryVolt;

        @DatabaseField(columnName = "ecu_status", dataType = DataType.DOUBLE, useGetSet = true)
        double ecuStatus;

        @DatabaseField(columnName = "ecu_distance_meter", dataType = DataType.DOUBLE, useGetSet = true)
        double ecuDistanceMeter;

        @DatabaseField(columnName = "ecu_speed", dataType = DataType.DOUBLE, useGetSet = true)
        double ecuSpeed;

        @DatabaseField(columnName = "ecu_rpm", dataType = DataType.DOUBLE, useGetSet = true)
        double ecuRpm;

        @DatabaseField(columnName = "ecu_hrpm", dataType = DataType.DOUBLE, useGetSet = true)
        double ecuHrpm;

        @DatabaseField(columnName = "ecu_hahd", dataType = DataType.DOUBLE, useGetSet = true)
        double ecuHahd;

        @DatabaseField(columnName = "ecu_channel_suddenly", dataType = DataType.DOUBLE, useGetSet = true)
        double ecuChannelSuddenly;

        @DatabaseField(columnName = "ecu_fuel_collect", dataType = DataType.DOUBLE, useGetSet = true)
        double ecuFuelCollect;

        /**
         * fuel_collect and ecu_fuel_collect are two independent columns.
         */
        @DatabaseField(columnName = "fuel_collect", dataType = DataType.DOUBLE, useGetSet = true)
        double fuelCollect;

        @DatabaseField(columnName = "ecu_fuel_liter_minute", dataType = DataType.DOUBLE, useGetSet = true)
        double ecuFuelLiterMinute;

        @DatabaseField(columnName = "ecu_fuel_consumption", dataType = DataType.DOUBLE, useGetSet = true)
        double ecuFuelConsumption;

        @DatabaseField(columnName = "ecu_distance_count", dataType = DataType.DOUBLE, useGetSet = true)
        double ecuDistanceCount;

        /**
         * Stored with the row. Nothing in this class takes it from the filter's vehicleName, so
         * whoever builds the row must set it.
         */
        @DatabaseField(columnName = "vehicle_name", dataType = DataType.STRING, useGetSet = true)
        String vehicleName;

        /**
         * Text column, kept as a String, the same type the result uses for count_distance.
         */
        @DatabaseField(columnName = "count_distance", dataType = DataType.STRING, useGetSet = true)
        String countDistance;

        /**
         * ORMLite needs a no-arg constructor to create the objects it loads from rows, and
         * Parceler uses the same constructor here.
         */
        public ReportFuelGraphEventTable() {
        }

        /**
         * ORMLite reads each column through its getter and writes it through its setter. Adding
         * logic to any accessor below would change what is stored or loaded, not just what callers
         * see.
         */
        public String getEventId() {
            return eventId;
        }

        public void setEventId(String eventId) {
            this.eventId = eventId;
        }

        public String getStatusId() {
            return statusId;
        }

        public void setStatusId(String statusId) {
            this.statusId = statusId;
        }

        public String getLastStatusId() {
            return lastStatusId;
        }

        public void setLastStatusId(String lastStatusId) {
            this.lastStatusId = lastStatusId;
        }

        public String getStatusNameThai() {
            return statusNameThai;
        }

        public void setStatusNameThai(String statusNameThai) {
            this.statusNameThai = statusNameThai;
        }

        public String getStatusNameEnglish() {
            return statusNameEnglish;
        }

        public void setStatusNameEnglish(String statusNameEnglish) {
            this.statusNameEnglish = statusNameEnglish;
        }

        public String getStationName() {
            return stationName;
        }

        public void setStationName(String stationName) {
            this.stationName = stationName;
        }

        public String getDateTimeFormatDefault() {
            return dateTimeFormatDefault;
        }

        public void setDateTimeFormatDefault(String dateTimeFormatDefault) {
            this.dateTimeFormatDefault = dateTimeFormatDefault;
        }

        public String getDateTimeFormatThai() {
            return dateTimeFormatThai;
        }

        public void setDateTimeFormatThai(String dateTimeFormatThai) {
            this.dateTimeFormatThai = dateTimeFormatThai;
        }

        public String getDateTimeFormatEnglish() {
            return dateTimeFormatEnglish;
        }

        public void setDateTimeFormatEnglish(String dateTimeFormatEnglish) {
            this.dateTimeFormatEnglish = dateTimeFormatEnglish;
        }

        /**
         * Returns the long stored in date_time_unix_epoch. It is 0 for a row that was saved before
         * the value was set.
         */
        public long getDateTimeUnixEpoch() {
            return dateTimeUnixEpoch;
        }

        public void setDateTimeUnixEpoch(long dateTimeUnixEpoch) {
            this.dateTimeUnixEpoch = dateTimeUnixEpoch;
        }

        public String getBlackBoxId() {
            return blackBoxId;
        }

        public void setBlackBoxId(String blackBoxId) {
            this.blackBoxId = blackBoxId;
        }

        public String getSimNumber() {
            return simNumber;
        }

        public void setSimNumber(String simNumber) {
            this.simNumber = simNumber;
        }

        /**
         * Latitude and longitude are read and written as a pair of independent doubles. Nothing
         * checks their range.
         */
        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public double getLastLatitude() {
            return lastLatitude;
        }

        public void setLastLatitude(double lastLatitude) {
            this.lastLatitude = lastLatitude;
        }

        public double getLastLongitude() {
            return lastLongitude;
        }

        public void setLastLongitude(double lastLongitude) {
            this.lastLongitude = lastLongitude;
        }

        public long getSpeed() {
            return speed;
        }

        public void setSpeed(long speed) {
            this.speed = speed;
        }

        public double getDistance() {
            return distance;
        }

        public void setDistance(double distance) {
            this.distance = distance;
        }

        public String getDateTimeNowFormatDefault() {
            return dateTimeNowFormatDefault;
        }

        public void setDateTimeNowFormatDefault(String dateTimeNowFormatDefault) {
            this.dateTimeNowFormatDefault = dateTimeNowFormatDefault;
        }

        public String getDateTimeNowFormatThai() {
            return dateTimeNowFormatThai;
        }

        public void setDateTimeNowFormatThai(String dateTimeNowFormatThai) {
            this.dateTimeNowFormatThai = dateTimeNowFormatThai;
        }

        public String getDateTimeNowFormatEnglish() {
            return dateTimeNowFormatEnglish;
        }

        public void setDateTimeNowFormatEnglish(String dateTimeNowFormatEnglish) {
            this.dateTimeNowFormatEnglish = dateTimeNowFormatEnglish;
        }

        public long getDateTimeNowUnixEpoch() {
            return dateTimeNowUnixEpoch;
        }

        public void setDateTimeNowUnixEpoch(long dateTimeNowUnixEpoch) {
            this.dateTimeNowUnixEpoch = dateTimeNowUnixEpoch;
        }

        /**
         * Returns the parsed double. A failed or skipped parse leaves 0, which reads the same as
         * an empty tank percentage.
         */
        public double getOilPercent() {
            return oilPercent;
        }

        public void setOilPercent(double oilPercent) {
            this.oilPercent = oilPercent;
        }

        public double getLastOilPercent() {
            return lastOilPercent;
        }

        public void setLastOilPercent(double lastOilPercent) {
            this.lastOilPercent = lastOilPercent;
        }

        public String getOilStation() {
            return oilStation;
        }

        public void setOilStation(String oilStation) {
            this.oilStation = oilStation;
        }

        public String getOilConfig1() {
            return oilConfig1;
        }

        public void setOilConfig1(String oilConfig1) {
            this.oilConfig1 = oilConfig1;
        }

        public String getAnalog1Config() {
            return analog1Config;
        }

        public void setAnalog1Config(String analog1Config) {
            this.analog1Config = analog1Config;
        }

        public String getAnalog2Config() {
            return analog2Config;
        }

        public void setAnalog2Config(String analog2Config) {
            this.analog2Config = analog2Config;
        }

        public double getAnalog1() {
            return analog1;
        }

        public void setAnalog1(double analog1) {
            this.analog1 = analog1;
        }

        public double getAnalog2() {
            return analog2;
        }

        public void setAnalog2(double analog2) {
            this.analog2 = analog2;
        }

        public String getIo() {
            return io;
        }

        public void setIo(String io) {
            this.io = io;
        }

        /**
         * rotation and lastRotation are separate longs, and neither setter updates the other.
         */
        public long getRotation() {
            return rotation;
        }

        public void setRotation(long rotation) {
            this.rotation = rotation;
        }

        public long getLastRotation() {
            return lastRotation;
        }

        public void setLastRotation(long lastRotation) {
            this.lastRotation = lastRotation;
        }

        public String getSubDistrictNameThai() {
            return subDistrictNameThai;
        }

        public void setSubDistrictNameThai(String subDistrictNameThai) {
            this.subDistrictNameThai = subDistrictNameThai;
        }

        public String getSubDistrictNameEnglish() {
            return subDistrictNameEnglish;
        }

        public void setSubDistrictNameEnglish(String subDistrictNameEnglish) {
            this.subDistrictNameEnglish = subDistrictNameEnglish;
        }

        public String getDistrictNameThai() {
            return districtNameThai;
        }

        public void setDistrictNameThai(String districtNameThai) {
            this.districtNameThai = districtNameThai;
        }

        public String getDistrictNameEnglish() {
            return districtNameEnglish;
        }

        public void setDistrictNameEnglish(String districtNameEnglish) {
            this.districtNameEnglish = districtNameEnglish;
        }

        public String getProvinceNameThai() {
            return provinceNameThai;
        }

        public void setProvinceNameThai(String provinceNameThai) {
            this.provinceNameThai = provinceNameThai;
        }

        public String getProvinceNameEnglish() {
            return provinceNameEnglish;
        }

        public void setProvinceNameEnglish(String provinceNameEnglish) {
            this.provinceNameEnglish = provinceNameEnglish;
        }

        public long getCarVolt() {
            return carVolt;
        }

        public void setCarVolt(long carVolt) {
            this.carVolt = carVolt;
        }

        public long getBatteryVolt() {
            return batteryVolt;
        }

        public void setBatteryVolt(long batteryVolt) {
            this.batteryVolt = batteryVolt;
        }

        public String getSimSerial() {
            return simSerial;
        }

        public void setSimSerial(String simSerial) {
            this.simSerial = simSerial;
        }

        /**
         * The ecu getters and setters pass values straight through, so ORMLite stores exactly what
         * the caller set.
         */
        public long getEcuFuelSystem() {
            return ecuFuelSystem;
        }

        public void setEcuFuelSystem(long ecuFuelSystem) {
            this.ecuFuelSystem = ecuFuelSystem;
        }

        public long getEcuEngineLoad() {
            return ecuEngineLoad;
        }

        public void setEcuEngineLoad(long ecuEngineLoad) {
            this.ecuEngineLoad = ecuEngineLoad;
        }

        public long getEcuCoolantTemp() {
            return ecuCoolantTemp;
        }

        public void setEcuCoolantTemp(long ecuCoolantTemp) {
            this.ecuCoolantTemp = ecuCoolantTemp;
        }

        public long getEcuFuelPressure() {
            return ecuFuelPressure;
        }

        public void setEcuFuelPressure(long ecuFuelPressure) {
            this.ecuFuelPressure = ecuFuelPressure;
        }

        public long getEcuAirIntakeTemp() {
            return ecuAirIntakeTemp;
        }

        public void setEcuAirIntakeTemp(long ecuAirIntakeTemp) {
            this.ecuAirIntakeTemp = ecuAirIntakeTemp;
        }

        public long getEcuAirFlowRate() {
            return ecuAirFlowRate;
        }

        public void setEcuAirFlowRate(long ecuAirFlowRate) {
            this.ecuAirFlowRate = ecuAirFlowRate;
        }

        public long getEcuThrottlePosition() {
            return ecuThrottlePosition;
        }

        public void setEcuThrottlePosition(long ecuThrottlePosition) {
            this.ecuThrottlePosition = ecuThrottlePosition;
        }

        public long getEcuBatteryVolt() {
            return ecuBatteryVolt;
        }

        public void setEcuBatteryVolt(long ecuBatteryVolt) {
            this.ecuBatteryVolt = ecuBatteryVolt;
        }

        public double getEcuStatus() {
            return ecuStatus;
        }

        public void setEcuStatus(double ecuStatus) {
            this.ecuStatus = ecuStatus;
        }

        public double getEcuDistanceMeter() {
            return ecuDistanceMeter;
        }

        public void setEcuDistanceMeter(double ecuDistanceMeter) {
            this.ecuDistanceMeter = ecuDistanceMeter;
        }

        public double getEcuSpeed() {
            return ecuSpeed;
        }

        public void setEcuSpeed(double ecuSpeed) {
            this.ecuSpeed = ecuSpeed;
        }

        public double getEcuRpm() {
            return ecuRpm;
        }

        public void setEcuRpm(double ecuRpm) {
            this.ecuRpm = ecuRpm;
        }

        public double getEcuHrpm() {
            return ecuHrpm;
        }

        public void setEcuHrpm(double ecuHrpm) {
            this.ecuHrpm = ecuHrpm;
        }

        public double getEcuHahd() {
            return ecuHahd;
        }

        public void setEcuHahd(double ecuHahd) {
            this.ecuHahd = ecuHahd;
        }

        public double getEcuChannelSuddenly() {
            return ecuChannelSuddenly;
        }

        public void setEcuChannelSuddenly(double ecuChannelSuddenly) {
            this.ecuChannelSuddenly = ecuChannelSuddenly;
        }

        public double getEcuFuelCollect() {
            return ecuFuelCollect;
        }

        public void setEcuFuelCollect(double ecuFuelCollect) {
            this.ecuFuelCollect = ecuFuelCollect;
        }

        /**
         * Backs the fuel_collect column, distinct from ecu_fuel_collect above.
         */
        public double getFuelCollect() {
            return fuelCollect;
        }

        public void setFuelCollect(double fuelCollect) {
            this.fuelCollect = fuelCollect;
        }

        public double getEcuFuelLiterMinute() {
            return ecuFuelLiterMinute;
        }

        public void setEcuFuelLiterMinute(double ecuFuelLiterMinute) {
            this.ecuFuelLiterMinute = ecuFuelLiterMinute;
        }

        public double getEcuFuelConsumption() {
            return ecuFuelConsumption;
        }

        public void setEcuFuelConsumption(double ecuFuelConsumption) {
            this.ecuFuelConsumption = ecuFuelConsumption;
        }

        public double getEcuDistanceCount() {
            return ecuDistanceCount;
        }

        public void setEcuDistanceCount(double ecuDistanceCount) {
            this.ecuDistanceCount = ecuDistanceCount;
        }

        public String getVehicleName() {
            return vehicleName;
        }

        public void setVehicleName(String vehicleName) {
            this.vehicleName = vehicleName;
        }

        /**
         * Last column accessor. Like the others, ORMLite calls it on save, and it may return null
         * when the column was never set.
         */
        public String getCountDistance() {
            return countDistance;
        }

        /**
         * ORMLite also calls this setter when it loads a row, so a null stored value arrives here
         * as null.
         */
        public void setCountDistance(String countDistance) {
            this.countDistance = countDistance;
        }
    }
}
