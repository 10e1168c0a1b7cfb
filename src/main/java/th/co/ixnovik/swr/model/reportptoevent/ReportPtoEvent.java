/*
 * Holds the data shapes of a PTO event report and lets each one pass through Android Parcels via
 * Parceler. ReportPtoEvent is a plain holder with one slot each for a request (ssid, black box and
 * date range), a server result, a stored table row, a selected event id and a filter. Gson fills
 * the result type from JSON, and its data array becomes a list of per-event records. The table
 * type is an ORMLite entity for table report_pto_event, and ORMLite reads and writes its columns
 * through its getters and setters. Result records keep the server's key names and pass their
 * strings through StringUtils.getNotNull on read, while the table row uses camel-case names and
 * returns fields unchanged.
 */
package th.co.ixnovik.swr.model.reportptoevent;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.List;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

import th.co.ixnovik.swr.utils.StringUtils;

@Parcel
public class ReportPtoEvent {
    /**
     * The five slots start as null and nothing here fills them on demand, so a slot must be set
     * before anything relies on it. They are independent: setting the filter, for instance, leaves
     * the result and the table row as they were.
     */
    ReportPtoEvent.ReportPtoEventRequest reportPtoEventRequest;
    ReportPtoEvent.ReportPtoEventResult reportPtoEventResult;
    ReportPtoEvent.ReportPtoEventTable reportPtoEventTable;
    ReportPtoEvent.ReportPtoEventItem reportPtoEventItem;
    ReportPtoEvent.ReportPtoEventFilter reportPtoEventFilter;

    /**
     * The request type has no setters, so outside this package the only way to change what is held
     * here is to construct a new request and pass it to the setter below.
     */
    public ReportPtoEvent.ReportPtoEventRequest getReportPtoEventRequest() {
        return reportPtoEventRequest;
    }

    /**
     * Passing null clears the slot without any check, and a later getter call then returns null.
     */
    public void setReportPtoEventRequest(ReportPtoEvent.ReportPtoEventRequest reportPtoEventRequest) {
        this.reportPtoEventRequest = reportPtoEventRequest;
    }

    /**
     * The returned result can itself hold a null data list when the JSON had no data key, so both
     * the result and its list can be null.
     */
    public ReportPtoEvent.ReportPtoEventResult getReportPtoEventResult() {
        return reportPtoEventResult;
    }

    /**
     * Replaces the whole result; the previous result's list is not merged into the new one.
     */
    public void setReportPtoEventResult(ReportPtoEvent.ReportPtoEventResult reportPtoEventResult) {
        this.reportPtoEventResult = reportPtoEventResult;
    }

    /**
     * Returns the live row object. ORMLite entities do not track changes, so edits made through it
     * reach the database only when a DAO call persists the row again.
     */
    public ReportPtoEvent.ReportPtoEventTable getReportPtoEventTable() {
        return reportPtoEventTable;
    }

    public void setReportPtoEventTable(ReportPtoEvent.ReportPtoEventTable reportPtoEventTable) {
        this.reportPtoEventTable = reportPtoEventTable;
    }

    /**
     * The item carries only an event id, a String like the table row's primary key eventId.
     */
    public ReportPtoEvent.ReportPtoEventItem getReportPtoEventItem() {
        return reportPtoEventItem;
    }

    public void setReportPtoEventItem(ReportPtoEvent.ReportPtoEventItem reportPtoEventItem) {
        this.reportPtoEventItem = reportPtoEventItem;
    }

    /**
     * The filter keeps its epoch range and its three formatted date strings side by side, and
     * nothing in this holder checks that they agree.
     */
    public ReportPtoEvent.ReportPtoEventFilter getReportPtoEventFilter() {
        return reportPtoEventFilter;
    }

    /**
     * Replaces the whole filter object. To change one criterion and keep the others, call that
     * setter on the existing instance instead.
     */
    public void setReportPtoEventFilter(ReportPtoEvent.ReportPtoEventFilter reportPtoEventFilter) {
        this.reportPtoEventFilter = reportPtoEventFilter;
    }

    /**
     * Maps one stored report row to table report_pto_event through ORMLite annotations, and can
     * also be parceled. ORMLite builds instances with the implicit no-argument constructor when
     * reading query results, so adding a constructor with parameters and no no-argument one would
     * break queries and parceling. Every column sets useGetSet = true, so ORMLite reads values
     * through getXxx and writes them through setXxx instead of touching fields. Each field must
     * therefore keep a getter and a setter whose names match the field name.
     */
    @Parcel
    @DatabaseTable(tableName = "report_pto_event")
    public static class ReportPtoEventTable {
        /**
         * eventId is the primary key (id = true), stored as text and not generated, so the value
         * set here is the value stored. ORMLite's id-based calls such as queryForId, update and
         * createOrUpdate find the row by this value. Two objects sharing an eventId therefore
         * refer to the same row, and the later write overwrites the earlier one's columns.
         */
        @DatabaseField(columnName = "event_id", dataType = DataType.STRING, useGetSet = true, id = true)
        String eventId;

        /**
         * Kept as a String column; the filter and the request also carry a black-box id as a
         * String, so no numeric conversion lies between them.
         */
        @DatabaseField(columnName = "black_box_id", dataType = DataType.STRING, useGetSet = true)
        String blackBoxId;

        @DatabaseField(columnName = "user_id", dataType = DataType.STRING, useGetSet = true)
        String userId;

        /**
         * statusId sits beside statusNameThai, statusNameEnglish and statusColor further down.
         * They are separate columns, so changing the id does not refresh the names or the color.
         */
        @DatabaseField(columnName = "status_id", dataType = DataType.STRING, useGetSet = true)
        String statusId;

        /**
         * value and textValue are two distinct text columns. Neither is parsed here, so a reader
         * gets back whatever format the writer used.
         */
        @DatabaseField(columnName = "value", dataType = DataType.STRING, useGetSet = true)
        String value;

        /**
         * The start moment is stored several ways at once: three preformatted strings, a separate
         * date and time pair, and the epoch value below. They are independent columns, so updating
         * one leaves the others stale unless the writer sets them all together.
         */
        @DatabaseField(columnName = "start_date_time_format_default", dataType = DataType.STRING, useGetSet = true)
        String startDateTimeFormatDefault;

        @DatabaseField(columnName = "start_date_time_format_thai", dataType = DataType.STRING, useGetSet = true)
        String startDateTimeFormatThai;

        @DatabaseField(columnName = "start_date_time_format_english", dataType = DataType.STRING, useGetSet = true)
        String startDateTimeFormatEnglish;

        @DatabaseField(columnName = "start_date", dataType = DataType.STRING, useGetSet = true)
        String startDate;

        @DatabaseField(columnName = "start_time", dataType = DataType.STRING, useGetSet = true)
        String startTime;

        /**
         * Stored as a LONG column from a primitive long, so a row whose start was never set reads
         * back as 0 rather than null, and that cannot be told apart from a real zero. This class
         * does no unit conversion; the value is whatever the writer passed in.
         */
        @DatabaseField(columnName = "start_date_time_unix_epoch", dataType = DataType.LONG, useGetSet = true)
        long startDateTimeUnixEpoch;

        /**
         * Mirrors the start group for the end moment, with the same rule that each representation
         * is its own column and must be set separately.
         */
        @DatabaseField(columnName = "end_date_time_format_default", dataType = DataType.STRING, useGetSet = true)
        String endDateTimeFormatDefault;

        @DatabaseField(columnName = "end_date_time_format_thai", dataType = DataType.STRING, useGetSet = true)
        String endDateTimeFormatThai;

        @DatabaseField(columnName = "end_date_time_format_english", dataType = DataType.STRING, useGetSet = true)
        String endDateTimeFormatEnglish;

        @DatabaseField(columnName = "end_date", dataType = DataType.STRING, useGetSet = true)
        String endDate;

        @DatabaseField(columnName = "end_time", dataType = DataType.STRING, useGetSet = true)
        String endTime;

        /**
         * No check ties this to the start epoch, so a row whose end is before its start is stored
         * as given. For example, start 500 and end 300 would give a duration of -200 if computed
         * as end minus start.
         */
        @DatabaseField(columnName = "end_date_time_unix_epoch", dataType = DataType.LONG, useGetSet = true)
        long endDateTimeUnixEpoch;

        /**
         * A DOUBLE column kept apart from the text column totalTime further down; neither is
         * derived from the other here.
         */
        @DatabaseField(columnName = "time_value", dataType = DataType.DOUBLE, useGetSet = true)
        double timeValue;

        @DatabaseField(columnName = "text_value", dataType = DataType.STRING, useGetSet = true)
        String textValue;

        /**
         * Coordinates are primitive doubles, so a row whose position was never set reads back as
         * 0.0 and 0.0. That is itself a valid point on the map, so a missing position cannot be
         * detected through null.
         */
        @DatabaseField(columnName = "start_latitude", dataType = DataType.DOUBLE, useGetSet = true)
        double startLatitude;

        @DatabaseField(columnName = "start_longitude", dataType = DataType.DOUBLE, useGetSet = true)
        double startLongitude;

        @DatabaseField(columnName = "end_latitude", dataType = DataType.DOUBLE, useGetSet = true)
        double endLatitude;

        @DatabaseField(columnName = "end_longitude", dataType = DataType.DOUBLE, useGetSet = true)
        double endLongitude;

        /**
         * maxSpeed and odoMaxSpeed are LONG columns while the averages are DOUBLE. A fractional
         * maximum must be cast before setMaxSpeed and loses its fraction, for example 87.9 becomes
         * 87 under a plain (long) cast.
         */
        @DatabaseField(columnName = "max_speed", dataType = DataType.LONG, useGetSet = true)
        long maxSpeed;

        @DatabaseField(columnName = "average_speed", dataType = DataType.DOUBLE, useGetSet = true)
        double averageSpeed;

        /**
         * The odo pair repeats the speed pair with the same types. The two sets are stored
         * separately and are not compared.
         */
        @DatabaseField(columnName = "odo_max_speed", dataType = DataType.LONG, useGetSet = true)
        long odoMaxSpeed;

        @DatabaseField(columnName = "odo_average_speed", dataType = DataType.DOUBLE, useGetSet = true)
        double odoAverageSpeed;

        /**
         * startDistance and endDistance are stored as given, and the difference between them is
         * not computed in this class.
         */
        @DatabaseField(columnName = "start_distance", dataType = DataType.DOUBLE, useGetSet = true)
        double startDistance;

        @DatabaseField(columnName = "end_distance", dataType = DataType.DOUBLE, useGetSet = true)
        double endDistance;

        /**
         * driverIn and driverOut are plain text columns, and no link is enforced between them and
         * driverId further down.
         */
        @DatabaseField(columnName = "driver_in", dataType = DataType.STRING, useGetSet = true)
        String driverIn;

        @DatabaseField(columnName = "driver_out", dataType = DataType.STRING, useGetSet = true)
        String driverOut;

        @DatabaseField(columnName = "admin_id", dataType = DataType.STRING, useGetSet = true)
        String adminId;

        /**
         * newStartDateTime and newEndDateTime are strings kept next to the original start and end
         * columns, so setting them changes nothing else in the row.
         */
        @DatabaseField(columnName = "new_start_date_time", dataType = DataType.STRING, useGetSet = true)
        String newStartDateTime;

        @DatabaseField(columnName = "new_end_date_time", dataType = DataType.STRING, useGetSet = true)
        String newEndDateTime;

        /**
         * The Java names end in Thai and English while the column names end in _th and _en.
         * ORMLite uses columnName for SQL and uses the field name only to find getStatusNameThai
         * and setStatusNameThai, so a rename has to move the field and both accessors together.
         */
        @DatabaseField(columnName = "status_name_th", dataType = DataType.STRING, useGetSet = true)
        String statusNameThai;

        @DatabaseField(columnName = "status_name_en", dataType = DataType.STRING, useGetSet = true)
        String statusNameEnglish;

        /**
         * statusColor is stored as text in whatever notation the writer chose; nothing here parses
         * it.
         */
        @DatabaseField(columnName = "status_color", dataType = DataType.STRING, useGetSet = true)
        String statusColor;

        /**
         * Each row holds its own copy of the vehicle text, so a later change to a vehicle's name
         * or license does not reach rows already saved.
         */
        @DatabaseField(columnName = "vehicle_id", dataType = DataType.STRING, useGetSet = true)
        String vehicleId;

        @DatabaseField(columnName = "vehicle_name", dataType = DataType.STRING, useGetSet = true)
        String vehicleName;

        @DatabaseField(columnName = "vehicle_license", dataType = DataType.STRING, useGetSet = true)
        String vehicleLicense;

        @DatabaseField(columnName = "vehicle_type_id", dataType = DataType.STRING, useGetSet = true)
        String vehicleTypeId;

        @DatabaseField(columnName = "vehicle_type_name", dataType = DataType.STRING, useGetSet = true)
        String vehicleTypeName;

        @DatabaseField(columnName = "vehicle_brand", dataType = DataType.STRING, useGetSet = true)
        String vehicleBrand;

        @DatabaseField(columnName = "vehicle_model", dataType = DataType.STRING, useGetSet = true)
        String vehicleModel;

        /**
         * fuelConsumption is a STRING column while ecuFuelConsumption below is DOUBLE. They are
         * separate values, and neither is converted into the other.
         */
        @DatabaseField(columnName = "fuel_consumption", dataType = DataType.STRING, useGetSet = true)
        String fuelConsumption;

        /**
         * This unprefixed location block is separate from the start_ and end_ blocks below. Each
         * level has a _th and an _en column, and each is filled independently.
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
         * postcode is text, so leading zeros and non-digit characters survive a round trip; a
         * numeric column would drop them.
         */
        @DatabaseField(columnName = "postcode", dataType = DataType.STRING, useGetSet = true)
        String postcode;

        /**
         * parking is text with no format imposed here.
         */
        @DatabaseField(columnName = "parking", dataType = DataType.STRING, useGetSet = true)
        String parking;

        /**
         * distanceSummary is its own column and is not computed from distanceIn and distanceOut. A
         * writer that changes either one must also set the summary for the three to agree.
         */
        @DatabaseField(columnName = "distance_in", dataType = DataType.DOUBLE, useGetSet = true)
        double distanceIn;

        @DatabaseField(columnName = "distance_out", dataType = DataType.DOUBLE, useGetSet = true)
        double distanceOut;

        @DatabaseField(columnName = "distance_summary", dataType = DataType.DOUBLE, useGetSet = true)
        double distanceSummary;

        /**
         * Location text for the start of the event, with the same _th and _en pairing as the
         * unprefixed block.
         */
        @DatabaseField(columnName = "start_sub_district_name_th", dataType = DataType.STRING, useGetSet = true)
        String startSubDistrictNameThai;

        @DatabaseField(columnName = "start_sub_district_name_en", dataType = DataType.STRING, useGetSet = true)
        String startSubDistrictNameEnglish;

        @DatabaseField(columnName = "start_district_name_th", dataType = DataType.STRING, useGetSet = true)
        String startDistrictNameThai;

        @DatabaseField(columnName = "start_district_name_en", dataType = DataType.STRING, useGetSet = true)
        String startDistrictNameEnglish;

        @DatabaseField(columnName = "start_province_name_th", dataType = DataType.STRING, useGetSet = true)
        String startProvinceNameThai;

        @DatabaseField(columnName = "start_province_name_en", dataType = DataType.STRING, useGetSet = true)
        String startProvinceNameEnglish;

        /**
         * Location text for the end of the event, paired the same way.
         */
        @DatabaseField(columnName = "end_sub_district_name_th", dataType = DataType.STRING, useGetSet = true)
        String endSubDistrictNameThai;

        @DatabaseField(columnName = "end_sub_district_name_en", dataType = DataType.STRING, useGetSet = true)
        String endSubDistrictNameEnglish;

        @DatabaseField(columnName = "end_district_name_th", dataType = DataType.STRING, useGetSet = true)
        String endDistrictNameThai;

        @DatabaseField(columnName = "end_district_name_en", dataType = DataType.STRING, useGetSet = true)
        String endDistrictNameEnglish;

        @DatabaseField(columnName = "end_province_name_th", dataType = DataType.STRING, useGetSet = true)
        String endProvinceNameThai;

        @DatabaseField(columnName = "end_province_name_en", dataType = DataType.STRING, useGetSet = true)
        String endProvinceNameEnglish;

        /**
         * Each analog input has its own max, min and average columns, all set independently.
         * Nothing keeps min at or below average, or average at or below max.
         */
        @DatabaseField(columnName = "analog_1_max", dataType = DataType.DOUBLE, useGetSet = true)
        double analog1Max;

        @DatabaseField(columnName = "analog_1_min", dataType = DataType.DOUBLE, useGetSet = true)
        double analog1Min;

        @DatabaseField(columnName = "analog_1_average", dataType = DataType.DOUBLE, useGetSet = true)
        double analog1Average;

        @DatabaseField(columnName = "analog_2_max", dataType = DataType.DOUBLE, useGetSet = true)
        double analog2Max;

        @DatabaseField(columnName = "analog_2_min", dataType = DataType.DOUBLE, useGetSet = true)
        double analog2Min;

        @DatabaseField(columnName = "analog_2_average", dataType = DataType.DOUBLE, useGetSet = true)
        double analog2Average;

        /**
         * The three ecu values are DOUBLE columns and read back as 0.0 when never set.
         */
        @DatabaseField(columnName = "ecu_fuel_collect", dataType = DataType.DOUBLE, useGetSet = true)
        double ecuFuelCollect;

        @DatabaseField(columnName = "ecu_fuel_liter_minute", dataType = DataType.DOUBLE, useGetSet = true)
        double ecuFuelLiterMinute;

        @DatabaseField(columnName = "ecu_fuel_consumption", dataType = DataType.DOUBLE, useGetSet = true)
        double ecuFuelConsumption;

        /**
         * flagInsert is stored as text, and its allowed values are not checked here.
         */
        @DatabaseField(columnName = "flag_insert", dataType = DataType.STRING, useGetSet = true)
        String flagInsert;

        /**
         * driverId, stationName and totalTime close the row. totalTime is text and is not
         * recomputed from the start and end epochs.
         */
        @DatabaseField(columnName = "driver_id", dataType = DataType.STRING, useGetSet = true)
        String driverId;

        @DatabaseField(columnName = "station_name", dataType = DataType.STRING, useGetSet = true)
        String stationName;

        @DatabaseField(columnName = "total_time", dataType = DataType.STRING, useGetSet = true)
        String totalTime;

        /**
         * With useGetSet, ORMLite builds the accessor name by putting get or set before the field
         * name with its first letter upper-cased. Field driver_in_tname therefore needs
         * getDriver_in_tname and setDriver_in_tname exactly as written below. Renaming the field
         * to camel case without renaming both methods would leave ORMLite unable to find them.
         */
        @DatabaseField(columnName = "driver_in_tname", dataType = DataType.STRING, useGetSet = true)
        String driver_in_tname;

        @DatabaseField(columnName = "driver_in_ename", dataType = DataType.STRING, useGetSet = true)
        String driver_in_ename;

        /**
         * ORMLite calls this when it inserts or updates the row and whenever it needs this row's
         * key.
         */
        public String getEventId() {
            return eventId;
        }

        /**
         * ORMLite calls this while mapping a query result, passing the column's value; no trimming
         * or null check is applied.
         */
        public void setEventId(String eventId) {
            this.eventId = eventId;
        }

        public String getBlackBoxId() {
            return blackBoxId;
        }

        public void setBlackBoxId(String blackBoxId) {
            this.blackBoxId = blackBoxId;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getStatusId() {
            return statusId;
        }

        public void setStatusId(String statusId) {
            this.statusId = statusId;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getStartDateTimeFormatDefault() {
            return startDateTimeFormatDefault;
        }

        public void setStartDateTimeFormatDefault(String startDateTimeFormatDefault) {
            this.startDateTimeFormatDefault = startDateTimeFormatDefault;
        }

        public String getStartDateTimeFormatThai() {
            return startDateTimeFormatThai;
        }

        public void setStartDateTimeFormatThai(String startDateTimeFormatThai) {
            this.startDateTimeFormatThai = startDateTimeFormatThai;
        }

        public String getStartDateTimeFormatEnglish() {
            return startDateTimeFormatEnglish;
        }

        public void setStartDateTimeFormatEnglish(String startDateTimeFormatEnglish) {
            this.startDateTimeFormatEnglish = startDateTimeFormatEnglish;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        /**
         * Returns 0 for a row whose start epoch was never set, because the field is a primitive.
         */
        public long getStartDateTimeUnixEpoch() {
            return startDateTimeUnixEpoch;
        }

        public void setStartDateTimeUnixEpoch(long startDateTimeUnixEpoch) {
            this.startDateTimeUnixEpoch = startDateTimeUnixEpoch;
        }

        public String getEndDateTimeFormatDefault() {
            return endDateTimeFormatDefault;
        }

        public void setEndDateTimeFormatDefault(String endDateTimeFormatDefault) {
            this.endDateTimeFormatDefault = endDateTimeFormatDefault;
        }

        public String getEndDateTimeFormatThai() {
            return endDateTimeFormatThai;
        }

        public void setEndDateTimeFormatThai(String endDateTimeFormatThai) {
            this.endDateTimeFormatThai = endDateTimeFormatThai;
        }

        public String getEndDateTimeFormatEnglish() {
            return endDateTimeFormatEnglish;
        }

        public void setEndDateTimeFormatEnglish(String endDateTimeFormatEnglish) {
            this.endDateTimeFormatEnglish = endDateTimeFormatEnglish;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public long getEndDateTimeUnixEpoch() {
            return endDateTimeUnixEpoch;
        }

        public void setEndDateTimeUnixEpoch(long endDateTimeUnixEpoch) {
            this.endDateTimeUnixEpoch = endDateTimeUnixEpoch;
        }

        /**
         * Primitive double, so an unset value reads back as 0.0 rather than null.
         */
        public double getTimeValue() {
            return timeValue;
        }

        public void setTimeValue(double timeValue) {
            this.timeValue = timeValue;
        }

        public String getTextValue() {
            return textValue;
        }

        public void setTextValue(String textValue) {
            this.textValue = textValue;
        }

        public double getStartLatitude() {
            return startLatitude;
        }

        public void setStartLatitude(double startLatitude) {
            this.startLatitude = startLatitude;
        }

        public double getStartLongitude() {
            return startLongitude;
        }

        public void setStartLongitude(double startLongitude) {
            this.startLongitude = startLongitude;
        }

        public double getEndLatitude() {
            return endLatitude;
        }

        public void setEndLatitude(double endLatitude) {
            this.endLatitude = endLatitude;
        }

        public double getEndLongitude() {
            return endLongitude;
        }

        public void setEndLongitude(double endLongitude) {
            this.endLongitude = endLongitude;
        }

        /**
         * Returns the whole-number value that was set; any fraction was dropped before it reached
         * setMaxSpeed.
         */
        public long getMaxSpeed() {
            return maxSpeed;
        }

        public void setMaxSpeed(long maxSpeed) {
            this.maxSpeed = maxSpeed;
        }

        public double getAverageSpeed() {
            return averageSpeed;
        }

        public void setAverageSpeed(double averageSpeed) {
            this.averageSpeed = averageSpeed;
        }

        public long getOdoMaxSpeed() {
            return odoMaxSpeed;
        }

        public void setOdoMaxSpeed(long odoMaxSpeed) {
            this.odoMaxSpeed = odoMaxSpeed;
        }

        public double getOdoAverageSpeed() {
            return odoAverageSpeed;
        }

        public void setOdoAverageSpeed(double odoAverageSpeed) {
            this.odoAverageSpeed = odoAverageSpeed;
        }

        public double getStartDistance() {
            return startDistance;
        }

        public void setStartDistance(double startDistance) {
            this.startDistance = startDistance;
        }

        public double getEndDistance() {
            return endDistance;
        }

        public void setEndDistance(double endDistance) {
            this.endDistance = endDistance;
        }

        public String getDriverIn() {
            return driverIn;
        }

        public void setDriverIn(String driverIn) {
            this.driverIn = driverIn;
        }

        public String getDriverOut() {
            return driverOut;
        }

        public void setDriverOut(String driverOut) {
            this.driverOut = driverOut;
        }

        public String getAdminId() {
            return adminId;
        }

        public void setAdminId(String adminId) {
            this.adminId = adminId;
        }

        public String getNewStartDateTime() {
            return newStartDateTime;
        }

        public void setNewStartDateTime(String newStartDateTime) {
            this.newStartDateTime = newStartDateTime;
        }

        public String getNewEndDateTime() {
            return newEndDateTime;
        }

        public void setNewEndDateTime(String newEndDateTime) {
            this.newEndDateTime = newEndDateTime;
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

        public String getStatusColor() {
            return statusColor;
        }

        public void setStatusColor(String statusColor) {
            this.statusColor = statusColor;
        }

        public String getVehicleId() {
            return vehicleId;
        }

        public void setVehicleId(String vehicleId) {
            this.vehicleId = vehicleId;
        }

        public String getVehicleName() {
            return vehicleName;
        }

        public void setVehicleName(String vehicleName) {
            this.vehicleName = vehicleName;
        }

        public String getVehicleLicense() {
            return vehicleLicense;
        }

        public void setVehicleLicense(String vehicleLicense) {
            this.vehicleLicense = vehicleLicense;
        }

        public String getVehicleTypeId() {
            return vehicleTypeId;
        }

        public void setVehicleTypeId(String vehicleTypeId) {
            this.vehicleTypeId = vehicleTypeId;
        }

        public String getVehicleTypeName() {
            return vehicleTypeName;
        }

        public void setVehicleTypeName(String vehicleTypeName) {
            this.vehicleTypeName = vehicleTypeName;
        }

        public String getVehicleBrand() {
            return vehicleBrand;
        }

        public void setVehicleBrand(String vehicleBrand) {
            this.vehicleBrand = vehicleBrand;
        }

        public String getVehicleModel() {
            return vehicleModel;
        }

        public void setVehicleModel(String vehicleModel) {
            this.vehicleModel = vehicleModel;
        }

        public String getFuelConsumption() {
            return fuelConsumption;
        }

        public void setFuelConsumption(String fuelConsumption) {
            this.fuelConsumption = fuelConsumption;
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

        public String getPostcode() {
            return postcode;
        }

        public void setPostcode(String postcode) {
            this.postcode = postcode;
        }

        public String getParking() {
            return parking;
        }

        public void setParking(String parking) {
            this.parking = parking;
        }

        public double getDistanceIn() {
            return distanceIn;
        }

        public void setDistanceIn(double distanceIn) {
            this.distanceIn = distanceIn;
        }

        public double getDistanceOut() {
            return distanceOut;
        }

        public void setDistanceOut(double distanceOut) {
            this.distanceOut = distanceOut;
        }

        public double getDistanceSummary() {
            return distanceSummary;
        }

        public void setDistanceSummary(double distanceSummary) {
            this.distanceSummary = distanceSummary;
        }

        public String getStartSubDistrictNameThai() {
            return startSubDistrictNameThai;
        }

        public void setStartSubDistrictNameThai(String startSubDistrictNameThai) {
            this.startSubDistrictNameThai = startSubDistrictNameThai;
        }

        public String getStartSubDistrictNameEnglish() {
            return startSubDistrictNameEnglish;
        }

        public void setStartSubDistrictNameEnglish(String startSubDistrictNameEnglish) {
            this.startSubDistrictNameEnglish = startSubDistrictNameEnglish;
        }

        public String getStartDistrictNameThai() {
            return startDistrictNameThai;
        }

        public void setStartDistrictNameThai(String startDistrictNameThai) {
            this.startDistrictNameThai = startDistrictNameThai;
        }

        public String getStartDistrictNameEnglish() {
            return startDistrictNameEnglish;
        }

        public void setStartDistrictNameEnglish(String startDistrictNameEnglish) {
            this.startDistrictNameEnglish = startDistrictNameEnglish;
        }

        public String getStartProvinceNameThai() {
            return startProvinceNameThai;
        }

        public void setStartProvinceNameThai(String startProvinceNameThai) {
            this.startProvinceNameThai = startProvinceNameThai;
        }

        public String getStartProvinceNameEnglish() {
            return startProvinceNameEnglish;
        }

        public void setStartProvinceNameEnglish(String startProvinceNameEnglish) {
            this.startProvinceNameEnglish = startProvinceNameEnglish;
        }

        public String getEndSubDistrictNameThai() {
            return endSubDistrictNameThai;
        }

        public void setEndSubDistrictNameThai(String endSubDistrictNameThai) {
            this.endSubDistrictNameThai = endSubDistrictNameThai;
        }

        public String getEndSubDistrictNameEnglish() {
            return endSubDistrictNameEnglish;
        }

        public void setEndSubDistrictNameEnglish(String endSubDistrictNameEnglish) {
            this.endSubDistrictNameEnglish = endSubDistrictNameEnglish;
        }

        public String getEndDistrictNameThai() {
            return endDistrictNameThai;
        }

        public void setEndDistrictNameThai(String endDistrictNameThai) {
            this.endDistrictNameThai = endDistrictNameThai;
        }

        public String getEndDistrictNameEnglish() {
            return endDistrictNameEnglish;
        }

        public void setEndDistrictNameEnglish(String endDistrictNameEnglish) {
            this.endDistrictNameEnglish = endDistrictNameEnglish;
        }

        public String getEndProvinceNameThai() {
            return endProvinceNameThai;
        }

        public void setEndProvinceNameThai(String endProvinceNameThai) {
            this.endProvinceNameThai = endProvinceNameThai;
        }

        public String getEndProvinceNameEnglish() {
            return endProvinceNameEnglish;
        }

        public void setEndProvinceNameEnglish(String endProvinceNameEnglish) {
            this.endProvinceNameEnglish = endProvinceNameEnglish;
        }

        public double getAnalog1Max() {
            return analog1Max;
        }

        public void setAnalog1Max(double analog1Max) {
            this.analog1Max = analog1Max;
        }

        public double getAnalog1Min() {
            return analog1Min;
        }

        public void setAnalog1Min(double analog1Min) {
            this.analog1Min = analog1Min;
        }

        public double getAnalog1Average() {
            return analog1Average;
        }

        public void setAnalog1Average(double analog1Average) {
            this.analog1Average = analog1Average;
        }

        public double getAnalog2Max() {
            return analog2Max;
        }

        public void setAnalog2Max(double analog2Max) {
            this.analog2Max = analog2Max;
        }

        public double getAnalog2Min() {
            return analog2Min;
        }

        public void setAnalog2Min(double analog2Min) {
            this.analog2Min = analog2Min;
        }

        public double getAnalog2Average() {
            return analog2Average;
        }

        public void setAnalog2Average(double analog2Average) {
            this.analog2Average = analog2Average;
        }

        public double getEcuFuelCollect() {
            return ecuFuelCollect;
        }

        public void setEcuFuelCollect(double ecuFuelCollect) {
            this.ecuFuelCollect = ecuFuelCollect;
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

        public String getFlagInsert() {
            return flagInsert;
        }

        public void setFlagInsert(String flagInsert) {
            this.flagInsert = flagInsert;
        }

        public String getDriverId() {
            return driverId;
        }

        public void setDriverId(String driverId) {
            this.driverId = driverId;
        }

        public String getStationName() {
            return stationName;
        }

        public void setStationName(String stationName) {
            this.stationName = stationName;
        }

        public String getTotalTime() {
            return totalTime;
        }

        public void setTotalTime(String totalTime) {
            this.totalTime = totalTime;
        }

        /**
         * Named to match the snake-case field so that ORMLite's useGetSet lookup finds it.
         */
        public String getDriver_in_tname() {
            return driver_in_tname;
        }

        public void setDriver_in_tname(String driver_in_tname) {
            this.driver_in_tname = driver_in_tname;
        }

        public String getDriver_in_ename() {
            return driver_in_ename;
        }

        /**
         * Last accessor pair that ORMLite relies on; any new column added to this class needs its
         * own matching getter and setter like these.
         */
        public void setDriver_in_ename(String driver_in_ename) {
            this.driver_in_ename = driver_in_ename;
        }
    }

    @Parcel
    public static class ReportPtoEventResult {
        /**
         * response and msg are returned as Gson left them, without the StringUtils.getNotNull step
         * that the record strings get, so a missing key yields null here.
         */
        @SerializedName("response")
        String response;

        @SerializedName("msg")
        String msg;

        /**
         * rows is parsed as a whole number: Gson accepts 3.0 as 3, but a value such as 3.5 fails
         * the parse of the whole reply, and a missing key leaves rows at 0. Nothing checks rows
         * against the size of the data list.
         */
        @SerializedName("rows")
        long rows;

        /**
         * The Java name differs from the JSON key data. Gson follows the annotation, so the field
         * name can change while the key stays the same. An absent or null data key leaves this
         * list null, while an empty JSON array gives an empty list.
         */
        @SerializedName("data")
        List<ReportPtoEventResultData> reportPtoEventResultDataList;

        public String getResponse() {
            return response;
        }

        public String getMsg() {
            return msg;
        }

        public long getRows() {
            return rows;
        }

        /**
         * Returns the list Gson built, not a copy, so adding or removing items through it changes
         * this result.
         */
        public List<ReportPtoEventResultData> getReportPtoEventResultDataList() {
            return reportPtoEventResultDataList;
        }

        /**
         * One event record as the server sends it, with field names that mirror the JSON keys.
         * String getters pass the raw value through StringUtils.getNotNull before returning it.
         * Numeric getters return the primitive field, which is 0 or 0.0 whenever its key was
         * missing. There are no setters, so values come only from Gson or from Parceler when it
         * restores a parceled copy.
         */
        @Parcel
        public static class ReportPtoEventResultData {
            /**
             * id is a long, so a JSON value with a fraction makes Gson fail the whole parse, while
             * any whole number up to Long.MAX_VALUE fits.
             */
            @SerializedName("id")
            long id;
            /**
             * The key here is blackbox_id while the table row uses blackBoxId; only the annotation
             * string has to match the server.
             */
            @SerializedName("blackbox_id")
            String blackbox_id;
            @SerializedName("user_id")
            String user_id;
            @SerializedName("status")
            String status;
            @SerializedName("value")
            String value;
            /**
             * start_time and end_time arrive as strings and are not parsed into epochs or dates in
             * this class.
             */
            @SerializedName("start_time")
            String start_time;
            @SerializedName("end_time")
            String end_time;
            @SerializedName("time_value")
            double time_value;
            /**
             * The key is textvalue with no underscore, while the table column is text_value; each
             * side matches its own source exactly.
             */
            @SerializedName("textvalue")
            String textvalue;
            @SerializedName("start_lat")
            double start_lat;
            @SerializedName("start_lon")
            double start_lon;
            @SerializedName("end_lat")
            double end_lat;
            @SerializedName("end_lon")
            double end_lon;
            /**
             * speedmax and odospeedmax are longs while their averages are doubles, so the server
             * must send whole numbers for the maxima. For example, 88.0 parses to 88, but 88.5
             * fails the parse.
             */
            @SerializedName("speedmax")
            long speedmax;
            @SerializedName("speedavr")
            double speedavr;
            @SerializedName("odospeedmax")
            long odospeedmax;
            @SerializedName("odospeedavr")
            double odospeedavr;
            @SerializedName("start_distance")
            double start_distance;
            @SerializedName("end_distance")
            double end_distance;
            /**
             * driver_in and driver_out are text keys kept separate from driver_id near the end.
             */
            @SerializedName("driver_in")
            String driver_in;
            @SerializedName("driver_out")
            String driver_out;
            @SerializedName("admin_id")
            String admin_id;
            /**
             * new_starttime and new_endtime have no underscore between start or end and time,
             * unlike start_time and end_time above, and Gson matches each spelling exactly.
             */
            @SerializedName("new_starttime")
            String new_starttime;
            @SerializedName("new_endtime")
            String new_endtime;
            /**
             * Three status-name keys exist: status_name, status_name_en and, further down,
             * status_name_th. Each is parsed on its own, and one does not fill in for another when
             * missing.
             */
            @SerializedName("status_name")
            String status_name;
            @SerializedName("status_name_en")
            String status_name_en;
            @SerializedName("status_color")
            String status_color;
            /**
             * The truck keys all arrive as strings, including the ids, so no numeric parsing can
             * fail on them.
             */
            @SerializedName("truck_id")
            String truck_id;
            @SerializedName("truck_name")
            String truck_name;
            @SerializedName("truck_license")
            String truck_license;
            @SerializedName("trucktype_id")
            String trucktype_id;
            @SerializedName("trucktype_name")
            String trucktype_name;
            @SerializedName("truck_brand")
            String truck_brand;
            @SerializedName("truck_model")
            String truck_model;
            /**
             * fuel_consumption is a string key, while ecu_fule_consumption below is numeric.
             */
            @SerializedName("fuel_consumption")
            String fuel_consumption;
            /**
             * These six keys come in tname and ename pairs, and like the s- and e-prefixed sets
             * below they can only be read through getters.
             */
            @SerializedName("tam_tname")
            String tam_tname;
            @SerializedName("tam_ename")
            String tam_ename;
            @SerializedName("amp_tname")
            String amp_tname;
            @SerializedName("amp_ename")
            String amp_ename;
            @SerializedName("prov_tname")
            String prov_tname;
            @SerializedName("prov_ename")
            String prov_ename;
            /**
             * postcode stays a string, so leading zeros sent in the JSON survive.
             */
            @SerializedName("postcode")
            String postcode;
            @SerializedName("parking")
            String parking;
            @SerializedName("distance_in")
            double distance_in;
            @SerializedName("distance_out")
            double distance_out;
            /**
             * sum_distance is kept as sent and is not checked against distance_in and
             * distance_out.
             */
            @SerializedName("sum_distance")
            double sum_distance;
            /**
             * The stam, samp and sprov keys and the etam, eamp and eprov keys below form sets
             * separate from the unprefixed ones above, each as a tname and ename pair.
             */
            @SerializedName("stam_tname")
            String stam_tname;
            @SerializedName("stam_ename")
            String stam_ename;
            @SerializedName("samp_tname")
            String samp_tname;
            @SerializedName("samp_ename")
            String samp_ename;
            @SerializedName("sprov_tname")
            String sprov_tname;
            @SerializedName("sprov_ename")
            String sprov_ename;
            @SerializedName("etam_tname")
            String etam_tname;
            @SerializedName("etam_ename")
            String etam_ename;
            @SerializedName("eamp_tname")
            String eamp_tname;
            @SerializedName("eamp_ename")
            String eamp_ename;
            @SerializedName("eprov_tname")
            String eprov_tname;
            @SerializedName("eprov_ename")
            String eprov_ename;
            /**
             * Analog keys end in 1max, 1min, 1avg and 2max, 2min, 2avg with no underscore before
             * the statistic, unlike the table's analog_1_max style columns.
             */
            @SerializedName("analog_1max")
            double analog_1max;
            @SerializedName("analog_1min")
            double analog_1min;
            @SerializedName("analog_1avg")
            double analog_1avg;
            @SerializedName("analog_2max")
            double analog_2max;
            @SerializedName("analog_2min")
            double analog_2min;
            @SerializedName("analog_2avg")
            double analog_2avg;
            /**
             * Gson needs these annotation strings exactly as the server writes them. A change of
             * even one letter in a key leaves the field at 0.0 without any error.
             */
            @SerializedName("ecu_fule_collect")
            double ecu_fule_collect;
            @SerializedName("ecu_fule_litper_minuite")
            double ecu_fule_litper_minuite;
            @SerializedName("ecu_fule_consumption")
            double ecu_fule_consumption;
            /**
             * flag_insert, driver_id, station_name, status_name_th and total_time are all strings,
             * and total_time is not derived from start_time and end_time.
             */
            @SerializedName("flag_insert")
            String flag_insert;
            @SerializedName("driver_id")
            String driver_id;
            @SerializedName("station_name")
            String station_name;
            @SerializedName("status_name_th")
            String status_name_th;
            @SerializedName("total_time")
            String total_time;
            /**
             * date is its own string key, distinct from start_time and end_time.
             */
            @SerializedName("date")
            String date;

            /**
             * Returned as is; a record whose JSON had no id reads 0.
             */
            public long getId() {
                return id;
            }

            /**
             * This getter and every other String getter in the record route the field through
             * StringUtils.getNotNull instead of returning it directly; the numeric getters have no
             * such step.
             */
            public String getBlackbox_id() {
                return StringUtils.getNotNull(blackbox_id);
            }

            public String getUser_id() {
                return StringUtils.getNotNull(user_id);
            }

            public String getStatus() {
                return StringUtils.getNotNull(status);
            }

            public String getValue() {
                return StringUtils.getNotNull(value);
            }

            public String getStart_time() {
                return StringUtils.getNotNull(start_time);
            }

            public String getEnd_time() {
                return StringUtils.getNotNull(end_time);
            }

            /**
             * Numeric getters return the field untouched, so 0.0 here may mean either a real zero
             * or a missing key.
             */
            public double getTime_value() {
                return time_value;
            }

            public String getTextvalue() {
                return StringUtils.getNotNull(textvalue);
            }

            public double getStart_lat() {
                return start_lat;
            }

            public double getStart_lon() {
                return start_lon;
            }

            public double getEnd_lat() {
                return end_lat;
            }

            public double getEnd_lon() {
                return end_lon;
            }

            public long getSpeedmax() {
                return speedmax;
            }

            public double getSpeedavr() {
                return speedavr;
            }

            public long getOdospeedmax() {
                return odospeedmax;
            }

            public double getOdospeedavr() {
                return odospeedavr;
            }

            public double getStart_distance() {
                return start_distance;
            }

            public double getEnd_distance() {
                return end_distance;
            }

            public String getDriver_in() {
                return StringUtils.getNotNull(driver_in);
            }

            public String getDriver_out() {
                return StringUtils.getNotNull(driver_out);
            }

            public String getAdmin_id() {
                return StringUtils.getNotNull(admin_id);
            }

            public String getNew_starttime() {
                return StringUtils.getNotNull(new_starttime);
            }

            public String getNew_endtime() {
                return StringUtils.getNotNull(new_endtime);
            }

            public String getStatus_name() {
                return StringUtils.getNotNull(status_name);
            }

            public String getStatus_name_en() {
                return StringUtils.getNotNull(status_name_en);
            }

            public String getStatus_color() {
                return StringUtils.getNotNull(status_color);
            }

            public String getTruck_id() {
                return StringUtils.getNotNull(truck_id);
            }

            public String getTruck_name() {
                return StringUtils.getNotNull(truck_name);
            }

            public String getTruck_license() {
                return StringUtils.getNotNull(truck_license);
            }

            public String getTrucktype_id() {
                return StringUtils.getNotNull(trucktype_id);
            }

            public String getTrucktype_name() {
                return StringUtils.getNotNull(trucktype_name);
            }

            public String getTruck_brand() {
                return StringUtils.getNotNull(truck_brand);
            }

            public String getTruck_model() {
                return StringUtils.getNotNull(truck_model);
            }

            public String getFuel_consumption() {
                return StringUtils.getNotNull(fuel_consumption);
            }

            public String getTam_tname() {
                return StringUtils.getNotNull(tam_tname);
            }

            public String getTam_ename() {
                return StringUtils.getNotNull(tam_ename);
            }

            public String getAmp_tname() {
                return StringUtils.getNotNull(amp_tname);
            }

            public String getAmp_ename() {
                return StringUtils.getNotNull(amp_ename);
            }

            public String getProv_tname() {
                return StringUtils.getNotNull(prov_tname);
            }

            public String getProv_ename() {
                return StringUtils.getNotNull(prov_ename);
            }

            public String getPostcode() {
                return StringUtils.getNotNull(postcode);
            }

            public String getParking() {
                return StringUtils.getNotNull(parking);
            }

            public double getDistance_in() {
                return distance_in;
            }

            public double getDistance_out() {
                return distance_out;
            }

            public double getSum_distance() {
                return sum_distance;
            }

            public String getStam_tname() {
                return StringUtils.getNotNull(stam_tname);
            }

            public String getStam_ename() {
                return StringUtils.getNotNull(stam_ename);
            }

            public String getSamp_tname() {
                return StringUtils.getNotNull(samp_tname);
            }

            public String getSamp_ename() {
                return StringUtils.getNotNull(samp_ename);
            }

            public String getSprov_tname() {
                return StringUtils.getNotNull(sprov_tname);
            }

            public String getSprov_ename() {
                return StringUtils.getNotNull(sprov_ename);
            }

            public String getEtam_tname() {
                return StringUtils.getNotNull(etam_tname);
            }

            public String getEtam_ename() {
                return StringUtils.getNotNull(etam_ename);
            }

            public String getEamp_tname() {
                return StringUtils.getNotNull(eamp_tname);
            }

            public String getEamp_ename() {
                return StringUtils.getNotNull(eamp_ename);
            }

            public String getEprov_tname() {
                return StringUtils.getNotNull(eprov_tname);
            }

            public String getEprov_ename() {
                return StringUtils.getNotNull(eprov_ename);
            }

            public double getAnalog_1max() {
                return analog_1max;
            }

            public double getAnalog_1min() {
                return analog_1min;
            }

            public double getAnalog_1avg() {
                return analog_1avg;
            }

            public double getAnalog_2max() {
                return analog_2max;
            }

            public double getAnalog_2min() {
                return analog_2min;
            }

            public double getAnalog_2avg() {
                return analog_2avg;
            }

            public double getEcu_fule_collect() {
                return ecu_fule_collect;
            }

            public double getEcu_fule_litper_minuite() {
                return ecu_fule_litper_minuite;
            }

            public double getEcu_fule_consumption() {
                return ecu_fule_consumption;
            }

            public String getFlag_insert() {
                return StringUtils.getNotNull(flag_insert);
            }

            public String getDriver_id() {
                return StringUtils.getNotNull(driver_id);
            }

            public String getStation_name() {
                return StringUtils.getNotNull(station_name);
            }

            public String getStatus_name_th() {
                return StringUtils.getNotNull(status_name_th);
            }

            public String getTotal_time() {
                return StringUtils.getNotNull(total_time);
            }

            /**
             * Last getter of the record, following the same StringUtils.getNotNull route as the
             * other string getters.
             */
            public String getDate() {
                return StringUtils.getNotNull(date);
            }
        }
    }

    /**
     * Carries four string parameters: ssid, black-box id, start date and end date. The fields have
     * no getters or setters, so outside this package the values are fixed once the constructor has
     * run.
     */
    @Parcel
    public static class ReportPtoEventRequest {
        String ssid;
        String blackbox_id;
        String start_date;
        String end_date;

        /**
         * Parceler rebuilds the request through this constructor instead of a no-argument one,
         * matching each parameter to the field of the same name. Renaming a field or a parameter
         * on its own would break that match and Parceler's code generation. Values are stored
         * without checks, so null or an end date before the start date passes through.
         */
        @ParcelConstructor
        public ReportPtoEventRequest(String ssid, String blackbox_id, String start_date, String end_date) {
            this.ssid = ssid;
            this.blackbox_id = blackbox_id;
            this.start_date = start_date;
            this.end_date = end_date;
        }
    }

    /**
     * Carries a single event id of the same String type as the table row's primary key eventId.
     * Parceler rebuilds it with the implicit no-argument constructor.
     */
    @Parcel
    public static class ReportPtoEventItem {
        String eventId;

        public String getEventId() {
            return eventId;
        }

        public void setEventId(String eventId) {
            this.eventId = eventId;
        }
    }

    /**
     * Selection criteria held as a plain bean: a group, a black box and vehicle name, an epoch
     * range and three formatted strings for the chosen date. There is no validation, and the
     * implicit constructor leaves every string null and both epochs 0.
     */
    @Parcel
    public static class ReportPtoEventFilter {
        /**
         * groupId and groupName are stored side by side, and setting one does not update the
         * other.
         */
        String groupId;
        String groupName;
        /**
         * blackBoxId has the same String type as the black-box id in the request and in the table
         * row; the filter does not copy it into either of them.
         */
        String blackBoxId;
        String vehicleName;
        /**
         * Both epochs default to 0, and nothing enforces start at or before end. For example,
         * start 200 and end 100 are stored exactly as given.
         */
        long startDateTimeUnixEpoch;
        long endDateTimeUnixEpoch;
        /**
         * The three formatted date strings are stored separately from the epochs, so all of them
         * must be updated whenever the selection changes if they are to agree.
         */
        String selectDateFormatDefault;
        String selectDateFormatThai;
        String selectDateFormatEnglish;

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

        public long getStartDateTimeUnixEpoch() {
            return startDateTimeUnixEpoch;
        }

        /**
         * Accepts any long, including negative values and values later than the end epoch.
         */
        public void setStartDateTimeUnixEpoch(long startDateTimeUnixEpoch) {
            this.startDateTimeUnixEpoch = startDateTimeUnixEpoch;
        }

        public long getEndDateTimeUnixEpoch() {
            return endDateTimeUnixEpoch;
        }

        public void setEndDateTimeUnixEpoch(long endDateTimeUnixEpoch) {
            this.endDateTimeUnixEpoch = endDateTimeUnixEpoch;
        }

        public String getSelectDateFormatDefault() {
            return selectDateFormatDefault;
        }

        public void setSelectDateFormatDefault(String selectDateFormatDefault) {
            this.selectDateFormatDefault = selectDateFormatDefault;
        }

        public String getSelectDateFormatThai() {
            return selectDateFormatThai;
        }

        public void setSelectDateFormatThai(String selectDateFormatThai) {
            this.selectDateFormatThai = selectDateFormatThai;
        }

        public String getSelectDateFormatEnglish() {
            return selectDateFormatEnglish;
        }

        /**
         * Last setter; like the others, it stores the value without parsing or validation.
         */
        public void setSelectDateFormatEnglish(String selectDateFormatEnglish) {
            this.selectDateFormatEnglish = selectDateFormatEnglish;
        }
    }
}
