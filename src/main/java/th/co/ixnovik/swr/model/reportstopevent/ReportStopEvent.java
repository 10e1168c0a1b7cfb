/*
 * Holds the data models for a stop-event report inside one Parceler-wrappable container,
 * ReportStopEvent, whose five fields each carry one nested part. ReportStopEventRequest collects
 * its query values through a @ParcelConstructor. ReportStopEventResult and its
 * ReportStopEventResultData receive a Gson-mapped reply in which most numbers arrive as text and
 * are turned into doubles by the getters. ReportStopEventTable is an ORMLite row in the
 * report_stop_event table, and its column types largely line up with the typed values those
 * getters return. ReportStopEventFilter keeps selection criteria and ReportStopEventItem a single
 * event id. No code here copies values from one type to another, so callers must do that step.
 */
package th.co.ixnovik.swr.model.reportstopevent;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.List;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

import th.co.ixnovik.swr.utils.StringUtils;

/**
 * A plain carrier: its five fields are independent, each starts as null and changes only through
 * its own setter, so nothing keeps the request, result, row, item and filter consistent with one
 * another. The fields are package-private rather than private, which lets Parceler's generated
 * wrapper, placed in the same package, read and write them directly; every nested class below
 * follows the same pattern.
 */
@Parcel
public class ReportStopEvent {
    /**
     * ReportStopEventRequest has no setters, so code outside this package that stores a request
     * here has already fixed all five of its values through the constructor.
     */
    ReportStopEventRequest reportStopEventRequest;
    /**
     * Holds the Gson-decoded reply. Its data list can itself be null, so reaching a single row
     * through this field takes two null checks: one on this field and one on the list.
     */
    ReportStopEventResult reportStopEventResult;
    /**
     * Holds one ORMLite row object. Assigning it here writes nothing to the database; persisting
     * it is a separate step the caller must take.
     */
    ReportStopEventTable reportStopEventTable;
    ReportStopEventItem reportStopEventItem;
    /**
     * As with the other four fields, calling the getter before the setter returns null.
     */
    ReportStopEventFilter reportStopEventFilter;

    /**
     * Returns the stored reference itself, not a copy, so a change made through it is seen by
     * every holder of this ReportStopEvent.
     */
    public ReportStopEventRequest getReportStopEventRequest() {
        return reportStopEventRequest;
    }

    public void setReportStopEventRequest(ReportStopEventRequest reportStopEventRequest) {
        this.reportStopEventRequest = reportStopEventRequest;
    }

    public ReportStopEventResult getReportStopEventResult() {
        return reportStopEventResult;
    }

    public void setReportStopEventResult(ReportStopEventResult reportStopEventResult) {
        this.reportStopEventResult = reportStopEventResult;
    }

    public ReportStopEventTable getReportStopEventTable() {
        return reportStopEventTable;
    }

    public void setReportStopEventTable(ReportStopEventTable reportStopEventTable) {
        this.reportStopEventTable = reportStopEventTable;
    }

    public ReportStopEventItem getReportStopEventItem() {
        return reportStopEventItem;
    }

    public void setReportStopEventItem(ReportStopEventItem reportStopEventItem) {
        this.reportStopEventItem = reportStopEventItem;
    }

    public ReportStopEventFilter getReportStopEventFilter() {
        return reportStopEventFilter;
    }

    public void setReportStopEventFilter(ReportStopEventFilter reportStopEventFilter) {
        this.reportStopEventFilter = reportStopEventFilter;
    }

    /**
     * Selection criteria for a report. The String fields stay null until set and the two epoch
     * fields start at 0. The class never checks that the values are present or agree with one
     * another.
     */
    @Parcel
    public static class ReportStopEventFilter {
        /**
         * The three selectDateFormat strings are stored separately. Nothing here derives one from
         * another or from the epoch fields below, so a caller that reads one of them must have set
         * that exact field.
         */
        String groupId,
                groupName,
                blackBoxId,
                vehicleName,
                condition,
                selectDateFormatDefault,
                selectDateFormatThai,
                selectDateFormatEnglish;

        /**
         * Plain longs with no unit or range check. Nothing enforces start <= end, so a reversed
         * range passes through unchanged to whatever consumes the filter.
         */
        long startDateTimeUnixEpoch,
                endDateTimeUnixEpoch;

        /**
         * Group id and group name are stored as two separate strings, and setting one does not
         * update the other.
         */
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
         * Returns 0 when never set, so a caller cannot tell an unset start from a real value of
         * zero.
         */
        public long getStartDateTimeUnixEpoch() {
            return startDateTimeUnixEpoch;
        }

        public void setStartDateTimeUnixEpoch(long startDateTimeUnixEpoch) {
            this.startDateTimeUnixEpoch = startDateTimeUnixEpoch;
        }

        /**
         * Same default as the start value: 0 until setEndDateTimeUnixEpoch is called.
         */
        public long getEndDateTimeUnixEpoch() {
            return endDateTimeUnixEpoch;
        }

        public void setEndDateTimeUnixEpoch(long endDateTimeUnixEpoch) {
            this.endDateTimeUnixEpoch = endDateTimeUnixEpoch;
        }

        /**
         * A free-form string; no allowed values are defined or checked in this class.
         */
        public String getCondition() {
            return condition;
        }

        public void setCondition(String condition) {
            this.condition = condition;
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

        public void setSelectDateFormatEnglish(String selectDateFormatEnglish) {
            this.selectDateFormatEnglish = selectDateFormatEnglish;
        }
    }

    @Parcel
    @DatabaseTable(tableName = "report_stop_event")
    public static class ReportStopEventTable {
        /**
         * The primary key: a second row with the same event_id conflicts with the first on a plain
         * insert, so each stored event needs a distinct value. With useGetSet = true, ORMLite
         * reads and writes this column through getEventId and setEventId rather than the field, so
         * those accessors must keep names derived from the field name.
         */
        @DatabaseField(columnName = "event_id", id = true, useGetSet = true, dataType = DataType.STRING)
        String eventId;

        /**
         * Every column below repeats useGetSet = true and an explicit dataType. A new column must
         * come with a getter and a setter named after its field, or ORMLite fails when it builds
         * the table mapping.
         */
        @DatabaseField(columnName = "black_box_id", useGetSet = true, dataType = DataType.STRING)
        String blackBoxId;

        @DatabaseField(columnName = "user_id", useGetSet = true, dataType = DataType.STRING)
        String userId;

        @DatabaseField(columnName = "status_id", useGetSet = true, dataType = DataType.STRING)
        String statusId;

        /**
         * Kept as text, even though several neighbouring measures are numeric columns.
         */
        @DatabaseField(columnName = "value", useGetSet = true, dataType = DataType.STRING)
        String value;

        /**
         * Each endpoint of the event is stored in six forms: three formatted strings, a separate
         * date, a separate time and an epoch number. ORMLite saves whatever the caller put in each
         * one, and nothing here keeps the six in agreement.
         */
        @DatabaseField(columnName = "start_date_time_format_default", useGetSet = true, dataType = DataType.STRING)
        String startDateTimeFormatDefault;

        @DatabaseField(columnName = "start_date_time_format_thai", useGetSet = true, dataType = DataType.STRING)
        String startDateTimeFormatThai;

        @DatabaseField(columnName = "start_date_time_format_english", useGetSet = true, dataType = DataType.STRING)
        String startDateTimeFormatEnglish;

        @DatabaseField(columnName = "start_date", useGetSet = true, dataType = DataType.STRING)
        String startDate;

        @DatabaseField(columnName = "start_time", useGetSet = true, dataType = DataType.STRING)
        String startTime;

        /**
         * A primitive long, so a row whose value was never set is stored as 0 rather than as NULL.
         */
        @DatabaseField(columnName = "start_date_time_unix_epoch", useGetSet = true, dataType = DataType.LONG)
        long startDateTimeUnixEpoch;

        /**
         * The end columns mirror the start columns one for one; changing one group usually means
         * changing the other so that queries on both endpoints keep matching.
         */
        @DatabaseField(columnName = "end_date_time_format_default", useGetSet = true, dataType = DataType.STRING)
        String endDateTimeFormatDefault;

        @DatabaseField(columnName = "end_date_time_format_thai", useGetSet = true, dataType = DataType.STRING)
        String endDateTimeFormatThai;

        @DatabaseField(columnName = "end_date_time_format_english", useGetSet = true, dataType = DataType.STRING)
        String endDateTimeFormatEnglish;

        @DatabaseField(columnName = "end_date", useGetSet = true, dataType = DataType.STRING)
        String endDate;

        @DatabaseField(columnName = "end_time", useGetSet = true, dataType = DataType.STRING)
        String endTime;

        /**
         * Same primitive default as the start epoch: 0 when unset.
         */
        @DatabaseField(columnName = "end_date_time_unix_epoch", useGetSet = true, dataType = DataType.LONG)
        long endDateTimeUnixEpoch;

        /**
         * Stored as DOUBLE. The matching value in the reply is text and reaches this type through
         * getTime_value, which turns null or "" into 0.0.
         */
        @DatabaseField(columnName = "time_value", useGetSet = true, dataType = DataType.DOUBLE)
        double timeValue;

        /**
         * Text column alongside the numeric timeValue; the two are stored independently.
         */
        @DatabaseField(columnName = "text_value", useGetSet = true, dataType = DataType.STRING)
        String textValue;

        /**
         * The four coordinate columns are primitive doubles. An unset coordinate is saved as 0.0,
         * which is also a valid coordinate, so a stored zero does not prove the reply carried that
         * value.
         */
        @DatabaseField(columnName = "start_latitude", useGetSet = true, dataType = DataType.DOUBLE)
        double startLatitude;

        @DatabaseField(columnName = "start_longitude", useGetSet = true, dataType = DataType.DOUBLE)
        double startLongitude;

        @DatabaseField(columnName = "end_latitude", useGetSet = true, dataType = DataType.DOUBLE)
        double endLatitude;

        @DatabaseField(columnName = "end_longitude", useGetSet = true, dataType = DataType.DOUBLE)
        double endLongitude;

        /**
         * The maximum is a LONG column and the average a DOUBLE. This matches the reply getters,
         * where getSpeedmax returns long and getSpeedavr returns double, so whole-number maxima
         * and fractional averages fit without casts.
         */
        @DatabaseField(columnName = "max_speed", useGetSet = true, dataType = DataType.LONG)
        long maxSpeed;

        @DatabaseField(columnName = "average_speed", useGetSet = true, dataType = DataType.DOUBLE)
        double averageSpeed;

        /**
         * Same long/double split as maxSpeed and averageSpeed, for the odometer-based pair.
         */
        @DatabaseField(columnName = "odo_max_speed", useGetSet = true, dataType = DataType.LONG)
        long odoMaxSpeed;

        @DatabaseField(columnName = "odo_average_speed", useGetSet = true, dataType = DataType.DOUBLE)
        double odoAverageSpeed;

        /**
         * Distances are doubles; the reply supplies them as text that String2Double converts, with
         * empty or absent values becoming 0.0.
         */
        @DatabaseField(columnName = "start_distance", useGetSet = true, dataType = DataType.DOUBLE)
        double startDistance;

        @DatabaseField(columnName = "end_distance", useGetSet = true, dataType = DataType.DOUBLE)
        double endDistance;

        /**
         * Driver references are stored as text, exactly as given by the caller.
         */
        @DatabaseField(columnName = "driver_in", useGetSet = true, dataType = DataType.STRING)
        String driverIn;

        @DatabaseField(columnName = "driver_out", useGetSet = true, dataType = DataType.STRING)
        String driverOut;

        @DatabaseField(columnName = "admin_id", useGetSet = true, dataType = DataType.STRING)
        String adminId;

        /**
         * Stored as text, unlike the epoch columns, so comparing or sorting these in SQL compares
         * strings rather than numbers.
         */
        @DatabaseField(columnName = "new_start_date_time", useGetSet = true, dataType = DataType.STRING)
        String newStartDateTime;

        @DatabaseField(columnName = "new_end_date_time", useGetSet = true, dataType = DataType.STRING)
        String newEndDateTime;

        /**
         * The Thai and English status names are separate columns; a row can hold one without the
         * other.
         */
        @DatabaseField(columnName = "status_name_th", useGetSet = true, dataType = DataType.STRING)
        String statusNameThai;

        @DatabaseField(columnName = "status_name_en", useGetSet = true, dataType = DataType.STRING)
        String statusNameEnglish;

        /**
         * Stored exactly as given; the colour text is neither parsed nor checked here.
         */
        @DatabaseField(columnName = "status_color", useGetSet = true, dataType = DataType.STRING)
        String statusColor;

        /**
         * The vehicle columns use vehicle names, while the reply fields they sit beside use truck_
         * names; the mapping between them is done by the caller.
         */
        @DatabaseField(columnName = "vehicle_id", useGetSet = true, dataType = DataType.STRING)
        String vehicleId;

        @DatabaseField(columnName = "vehicle_name", useGetSet = true, dataType = DataType.STRING)
        String vehicleName;

        @DatabaseField(columnName = "vehicle_license", useGetSet = true, dataType = DataType.STRING)
        String vehicleLicense;

        @DatabaseField(columnName = "vehicle_type_id", useGetSet = true, dataType = DataType.STRING)
        String vehicleTypeId;

        @DatabaseField(columnName = "vehicle_type_name", useGetSet = true, dataType = DataType.STRING)
        String vehicleTypeName;

        @DatabaseField(columnName = "vehicle_brand", useGetSet = true, dataType = DataType.STRING)
        String vehicleBrand;

        @DatabaseField(columnName = "vehicle_model", useGetSet = true, dataType = DataType.STRING)
        String vehicleModel;

        /**
         * A STRING column, while the ecu fuel values further down are DOUBLE columns, so the two
         * kinds of fuel figure cannot be compared directly in SQL without a cast.
         */
        @DatabaseField(columnName = "fuel_consumption", useGetSet = true, dataType = DataType.STRING)
        String fuelConsumption;

        /**
         * Place names come in Thai and English pairs for three levels; this group has no start or
         * end prefix, and the two prefixed groups below repeat the same six columns.
         */
        @DatabaseField(columnName = "sub_district_name_th", useGetSet = true, dataType = DataType.STRING)
        String subDistrictNameThai;

        @DatabaseField(columnName = "sub_district_name_en", useGetSet = true, dataType = DataType.STRING)
        String subDistrictNameEnglish;

        @DatabaseField(columnName = "district_name_th", useGetSet = true, dataType = DataType.STRING)
        String districtNameThai;

        @DatabaseField(columnName = "district_name_en", useGetSet = true, dataType = DataType.STRING)
        String districtNameEnglish;

        @DatabaseField(columnName = "province_name_th", useGetSet = true, dataType = DataType.STRING)
        String provinceNameThai;

        @DatabaseField(columnName = "province_name_en", useGetSet = true, dataType = DataType.STRING)
        String provinceNameEnglish;

        /**
         * Postcode is kept as text, so any leading zeros are preserved.
         */
        @DatabaseField(columnName = "postcode", useGetSet = true, dataType = DataType.STRING)
        String postcode;

        @DatabaseField(columnName = "parking", useGetSet = true, dataType = DataType.STRING)
        String parking;

        /**
         * Three distance doubles, each defaulting to 0.0. Nothing here checks that distanceSummary
         * equals distanceIn plus distanceOut.
         */
        @DatabaseField(columnName = "distance_in", useGetSet = true, dataType = DataType.DOUBLE)
        double distanceIn;

        @DatabaseField(columnName = "distance_out", useGetSet = true, dataType = DataType.DOUBLE)
        double distanceOut;

        @DatabaseField(columnName = "distance_summary", useGetSet = true, dataType = DataType.DOUBLE)
        double distanceSummary;

        /**
         * Start-location names, six columns in the same Thai/English order as the group above.
         */
        @DatabaseField(columnName = "start_sub_district_name_th", useGetSet = true, dataType = DataType.STRING)
        String startSubDistrictNameThai;

        @DatabaseField(columnName = "start_sub_district_name_en", useGetSet = true, dataType = DataType.STRING)
        String startSubDistrictNameEnglish;

        @DatabaseField(columnName = "start_district_name_th", useGetSet = true, dataType = DataType.STRING)
        String startDistrictNameThai;

        @DatabaseField(columnName = "start_district_name_en", useGetSet = true, dataType = DataType.STRING)
        String startDistrictNameEnglish;

        @DatabaseField(columnName = "start_province_name_th", useGetSet = true, dataType = DataType.STRING)
        String startProvinceNameThai;

        @DatabaseField(columnName = "start_province_name_en", useGetSet = true, dataType = DataType.STRING)
        String startProvinceNameEnglish;

        /**
         * End-location names, mirroring the start group column for column.
         */
        @DatabaseField(columnName = "end_sub_district_name_th", useGetSet = true, dataType = DataType.STRING)
        String endSubDistrictNameThai;

        @DatabaseField(columnName = "end_sub_district_name_en", useGetSet = true, dataType = DataType.STRING)
        String endSubDistrictNameEnglish;

        @DatabaseField(columnName = "end_district_name_th", useGetSet = true, dataType = DataType.STRING)
        String endDistrictNameThai;

        @DatabaseField(columnName = "end_district_name_en", useGetSet = true, dataType = DataType.STRING)
        String endDistrictNameEnglish;

        @DatabaseField(columnName = "end_province_name_th", useGetSet = true, dataType = DataType.STRING)
        String endProvinceNameThai;

        @DatabaseField(columnName = "end_province_name_en", useGetSet = true, dataType = DataType.STRING)
        String endProvinceNameEnglish;

        /**
         * Each analog channel has max, min and average columns. Nothing enforces min <= average <=
         * max, so values are stored exactly as the caller sets them.
         */
        @DatabaseField(columnName = "analog_1_max", useGetSet = true, dataType = DataType.DOUBLE)
        double analog1Max;

        @DatabaseField(columnName = "analog_1_min", useGetSet = true, dataType = DataType.DOUBLE)
        double analog1Min;

        @DatabaseField(columnName = "analog_1_average", useGetSet = true, dataType = DataType.DOUBLE)
        double analog1Average;

        @DatabaseField(columnName = "analog_2_max", useGetSet = true, dataType = DataType.DOUBLE)
        double analog2Max;

        @DatabaseField(columnName = "analog_2_min", useGetSet = true, dataType = DataType.DOUBLE)
        double analog2Min;

        @DatabaseField(columnName = "analog_2_average", useGetSet = true, dataType = DataType.DOUBLE)
        double analog2Average;

        /**
         * Numeric ECU fuel figures; the reply delivers them as text under keys spelled
         * differently, and their getters convert them to double.
         */
        @DatabaseField(columnName = "ecu_fuel_collect", useGetSet = true, dataType = DataType.DOUBLE)
        double ecuFuelCollect;

        @DatabaseField(columnName = "ecu_fuel_liter_minute", useGetSet = true, dataType = DataType.DOUBLE)
        double ecuFuelLiterMinute;

        @DatabaseField(columnName = "ecu_fuel_consumption", useGetSet = true, dataType = DataType.DOUBLE)
        double ecuFuelConsumption;

        /**
         * A text flag whose allowed values are not defined in this class.
         */
        @DatabaseField(columnName = "flag_insert", useGetSet = true, dataType = DataType.STRING)
        String flagInsert;

        @DatabaseField(columnName = "driver_id", useGetSet = true, dataType = DataType.STRING)
        String driverId;

        /**
         * Kept as text rather than a boolean, so code that reads it must compare against whatever
         * strings the writer used.
         */
        @DatabaseField(columnName = "use_ecu", useGetSet = true, dataType = DataType.STRING)
        String useEcu;

        /**
         * Another primitive double distance, 0.0 when unset.
         */
        @DatabaseField(columnName = "vehicle_distance", useGetSet = true, dataType = DataType.DOUBLE)
        double vehicleDistance;

        @DatabaseField(columnName = "station_name", useGetSet = true, dataType = DataType.STRING)
        String stationName;

        /**
         * totalTime and mileage are text columns, so arithmetic on them needs parsing first.
         */
        @DatabaseField(columnName = "total_time", useGetSet = true, dataType = DataType.STRING)
        String totalTime;

        @DatabaseField(columnName = "mileage", useGetSet = true, dataType = DataType.STRING)
        String mileage;

        /**
         * The only snake_case fields in this class. Because of useGetSet, ORMLite looks for
         * getDriver_in_tname and setDriver_in_tname, which exist below, so renaming the field
         * means renaming both methods with it.
         */
        @DatabaseField(columnName = "driver_in_tname", useGetSet = true, dataType = DataType.STRING)
        String driver_in_tname;

        @DatabaseField(columnName = "driver_in_ename", useGetSet = true, dataType = DataType.STRING)
        String driver_in_ename;

        /**
         * ORMLite calls this getter, not the field, on every save and query, so any logic added
         * here also runs inside database operations.
         */
        public String getEventId() {
            return eventId;
        }

        /**
         * Called by ORMLite when it loads rows, as well as by application code; side effects added
         * here would run during every query.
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
         * Returns the primitive value, which is 0 for a row whose epoch was never set.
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
         * A long, matching the LONG column and the long value from getSpeedmax in the reply.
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

        public String getUseEcu() {
            return useEcu;
        }

        public void setUseEcu(String useEcu) {
            this.useEcu = useEcu;
        }

        /**
         * Returns 0.0 when the column was never set, the same result as a real zero distance.
         */
        public double getVehicleDistance() {
            return vehicleDistance;
        }

        public void setVehicleDistance(double vehicleDistance) {
            this.vehicleDistance = vehicleDistance;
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

        public String getMileage() {
            return mileage;
        }

        public void setMileage(String mileage) {
            this.mileage = mileage;
        }

        /**
         * Named from the snake_case field so that ORMLite's useGetSet lookup finds it; see the
         * field declaration.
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
         * Setter ORMLite uses when filling this column from a query.
         */
        public void setDriver_in_ename(String driver_in_ename) {
            this.driver_in_ename = driver_in_ename;
        }
    }

    /**
     * Carries a single event id and nothing else. The id is null until setEventId is called, and
     * no format or uniqueness is checked.
     */
    @Parcel
    public static class ReportStopEventItem {
        String eventId;

        public String getEventId() {
            return eventId;
        }

        public void setEventId(String eventId) {
            this.eventId = eventId;
        }
    }

    /**
     * The request parameters. The class has no getters or setters, so code outside this package
     * can set the values only through the constructor and cannot read them back.
     */
    @Parcel
    public static class ReportStopEventRequest {
        String ssid,
                blackbox_id,
                start_date,
                end_date,
                time;

        /**
         * Parceler rebuilds the object through this constructor, matching each parameter to the
         * field of the same name, so parameter names must stay identical to the field names for
         * unwrapping to work.
         */
        @ParcelConstructor
        public ReportStopEventRequest(String ssid, String blackbox_id, String start_date, String end_date, String time) {
            // Values are stored without checks; null or empty strings are kept as given.
            this.ssid = ssid;
            this.blackbox_id = blackbox_id;
            this.start_date = start_date;
            this.end_date = end_date;
            this.time = time;
        }
    }

    /**
     * The Gson-mapped reply, with getters only, so its values are set solely by deserialisation or
     * by code in this package. Any key absent from the JSON leaves its field at the Java default:
     * null for references and 0 for rows.
     */
    @Parcel
    public static class ReportStopEventResult {
        /**
         * response and msg are kept as raw text; this class does not interpret them or decide
         * success or failure.
         */
        @SerializedName("response")
        String response;

        @SerializedName("msg")
        String msg;

        /**
         * Filled from the reply's rows key. Nothing checks that it equals the size of the data
         * list, so callers that need a count should pick one source and use it consistently.
         */
        @SerializedName("rows")
        long rows;
        /**
         * Null when the reply has no data key or sends null, and an empty list when it sends [].
         * Callers must handle both cases before iterating.
         */
        @SerializedName("data")
        List<ReportStopEventResultData> reportStopEventResultDataList;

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
         * Returns the list Gson built, not a copy, so removing or adding elements changes what
         * every other reader of this result sees.
         */
        public List<ReportStopEventResultData> getReportStopEventResultDataList() {
            return reportStopEventResultDataList;
        }

        /**
         * One element of the data array. Most numeric-looking values are declared as String and
         * are converted by the getters, while three keys are parsed by Gson directly as long.
         */
        @Parcel
        public static class ReportStopEventResultData {

            @SerializedName("blackbox_id")
            String blackbox_id;
            @SerializedName("user_id")
            String user_id;
            @SerializedName("status")
            String status;
            @SerializedName("value")
            String value;
            @SerializedName("start_time")
            String start_time;
            @SerializedName("end_time")
            String end_time;
            @SerializedName("time_value")
            String time_value;
            @SerializedName("textvalue")
            String textvalue;
            @SerializedName("start_lat")
            String start_lat;
            @SerializedName("start_lon")
            String start_lon;
            @SerializedName("end_lat")
            String end_lat;
            @SerializedName("end_lon")
            String end_lon;
            /**
             * Parsed by Gson as a long, unlike the average, which arrives as text. A fractional
             * number under this key makes Gson's parse throw instead of rounding, and an absent
             * key leaves 0.
             */
            @SerializedName("speedmax")
            long speedmax;
            @SerializedName("speedavr")
            String speedavr;
            /**
             * Same long handling as speedmax: an absent key gives 0.
             */
            @SerializedName("odospeedmax")
            long odospeedmax;
            @SerializedName("odospeedavr")
            String odospeedavr;
            /**
             * The only id-like value declared as a number; absent means 0, which can also be a
             * real id.
             */
            @SerializedName("id")
            long id;
            @SerializedName("start_distance")
            String start_distance;
            @SerializedName("end_distance")
            String end_distance;
            @SerializedName("driver_in")
            String driver_in;
            @SerializedName("driver_out")
            String driver_out;
            @SerializedName("admin_id")
            String admin_id;
            @SerializedName("new_starttime")
            String new_starttime;
            @SerializedName("new_endtime")
            String new_endtime;
            /**
             * status_name, status_name_th and status_name_en are three independent keys; each has
             * its own getter, with the _th getter placed further down.
             */
            @SerializedName("status_name")
            String status_name;
            @SerializedName("status_name_th")
            String status_name_th;
            @SerializedName("status_name_en")
            String status_name_en;
            @SerializedName("status_color")
            String status_color;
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
            @SerializedName("fuel_consumption")
            String fuel_consumption;

            /**
             * Six name keys, t/e pairs over three prefixes. The stam/samp/sprov and
             * etam/eamp/eprov groups below follow the same pattern, and every one of their getters
             * goes through StringUtils.getNotNull.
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

            @SerializedName("postcode")
            String postcode;
            @SerializedName("parking")
            String parking;
            /**
             * These three distances arrive as text; their getters convert them to double, with ""
             * or an absent key giving 0.0.
             */
            @SerializedName("distance_in")
            String distance_in;
            @SerializedName("distance_out")
            String distance_out;
            @SerializedName("sum_distance")
            String sum_distance;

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
             * Analog readings arrive as text and are converted one at a time by String2Double when
             * a getter is called, not when the JSON is parsed.
             */
            @SerializedName("analog_1max")
            String analog_1max;
            @SerializedName("analog_1min")
            String analog_1min;
            @SerializedName("analog_1avg")
            String analog_1avg;
            @SerializedName("analog_2max")
            String analog_2max;
            @SerializedName("analog_2min")
            String analog_2min;
            @SerializedName("analog_2avg")
            String analog_2avg;

            /**
             * These keys must keep their exact spelling, including ecu_fule and litper_minuite,
             * because Gson matches them literally; correcting the spelling would leave the fields
             * null.
             */
            @SerializedName("ecu_fule_collect")
            String ecu_fule_collect;
            @SerializedName("ecu_fule_litper_minuite")
            String ecu_fule_litper_minuite;
            @SerializedName("ecu_fule_consumption")
            String ecu_fule_consumption;
            @SerializedName("flag_insert")
            String flag_insert;

            @SerializedName("driver_id")
            String driver_id;
            @SerializedName("use_ecu")
            String use_ecu;
            @SerializedName("truck_distance")
            String truck_distance;
            @SerializedName("station_name")
            String station_name;
            @SerializedName("total_time")
            String total_time;
            /**
             * Kept as text and returned as text by getC_distance, unlike the other distance keys,
             * which convert to double.
             */
            @SerializedName("c_distance")
            String c_distance;

            /**
             * The only fields here with setters, and their getters return the raw value, so they
             * can be null, unlike the string getters that use getNotNull.
             */
            @SerializedName("driver_in_tname")
            String driver_in_tname;
            @SerializedName("driver_in_ename")
            String driver_in_ename;

            /**
             * Converts a numeric string to a double. null returns 0.0, "" returns 0.0, and "12.5"
             * returns 12.5. For any other text the result comes from Double.valueOf, so "abc" or "
             * " throws NumberFormatException, and that exception reaches whichever getter called
             * this method. It reads no instance state despite being an instance method.
             */
            public double String2Double(String value) {
                if (value == null) return 0.0;
                // A boxed Double starting at 0.0, unboxed on return; the empty-string path
                // therefore returns 0.0 without calling Double.valueOf.
                Double result = 0.0;
                if (!value.isEmpty()) {
                    // Double.valueOf trims surrounding whitespace and accepts forms such as "1e3"
                    // (giving 1000.0), "-0.5" and "NaN", so all of these pass without error.
                    result = Double.valueOf(value);
                }
                return result;
            }

            /**
             * Returns the raw long, 0 when the reply had no id key.
             */
            public long getId() {
                return id;
            }

            /**
             * Unlike the two driver_in name getters, the string getters pass their field through
             * StringUtils.getNotNull instead of returning it raw, so what an absent key yields
             * depends on that helper.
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
             * For example, a time_value of "35.5" gives 35.5, while an absent key gives 0.0, the
             * same as a real zero. This double matches the table's timeValue column.
             */
            public double getTime_value() {
                return String2Double(time_value);
            }

            public String getTextvalue() {
                return StringUtils.getNotNull(textvalue);
            }

            /**
             * An absent or empty coordinate becomes 0.0. Because 0.0 is also a valid latitude or
             * longitude, callers cannot tell a missing point from a real one through these four
             * getters.
             */
            public double getStart_lat() {
                return String2Double(start_lat);
            }

            public double getStart_lon() {
                return String2Double(start_lon);
            }

            public double getEnd_lat() {
                return String2Double(end_lat);
            }

            public double getEnd_lon() {
                return String2Double(end_lon);
            }

            /**
             * Returns the long Gson parsed directly; no conversion is needed, unlike the average
             * below.
             */
            public long getSpeedmax() {
                return this.speedmax;
            }

            /**
             * Text converted through String2Double, so the pair comes out as a long maximum and a
             * double average, the same split as the table's maxSpeed and averageSpeed.
             */
            public double getSpeedavr() {
                return String2Double(speedavr);
            }

            public long getOdospeedmax() {
                return odospeedmax;
            }

            /**
             * Same conversion as getSpeedavr, for the odometer-based average.
             */
            public double getOdospeedavr() {
                return String2Double(odospeedavr);
            }

            /**
             * Start and end distances convert independently; an empty string and an absent key
             * both give 0.0.
             */
            public double getStart_distance() {
                return String2Double(start_distance);
            }

            public double getEnd_distance() {
                return String2Double(end_distance);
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

            /**
             * Returns the plain status_name key, which is separate from the Thai and English
             * variants.
             */
            public String getStatus_name() {
                return StringUtils.getNotNull(status_name);
            }

            public String getStatus_name_en() {
                return StringUtils.getNotNull(status_name_en);
            }

            public String getStatus_color() {
                return StringUtils.getNotNull(status_color);
            }

            /**
             * The truck_ getters return text only; none of the vehicle values here are converted
             * to numbers.
             */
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

            /**
             * In/out/sum distances convert separately, and nothing checks that the sum equals in
             * plus out.
             */
            public double getDistance_in() {
                return String2Double(distance_in);
            }

            public double getDistance_out() {
                return String2Double(distance_out);
            }

            public double getSum_distance() {
                return String2Double(sum_distance);
            }

            /**
             * Start-location names, each routed through getNotNull in the same way as the
             * unprefixed group.
             */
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

            /**
             * End-location names, mirroring the start group.
             */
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

            /**
             * Each analog getter parses its text on every call; a malformed value throws
             * NumberFormatException each time it is read.
             */
            public double getAnalog_1max() {
                return String2Double(analog_1max);
            }

            public double getAnalog_1min() {
                return String2Double(analog_1min);
            }

            public double getAnalog_1avg() {
                return String2Double(analog_1avg);
            }

            public double getAnalog_2max() {
                return String2Double(analog_2max);
            }

            public double getAnalog_2min() {
                return String2Double(analog_2min);
            }

            public double getAnalog_2avg() {
                return String2Double(analog_2avg);
            }

            /**
             * The ECU getters convert text to double under the same null and "" to 0.0 rule as the
             * other numeric getters.
             */
            public double getEcu_fule_collect() {
                return String2Double(ecu_fule_collect);
            }

            public double getEcu_fule_litper_minuite() {
                return String2Double(ecu_fule_litper_minuite);
            }

            public double getEcu_fule_consumption() {
                return String2Double(ecu_fule_consumption);
            }

            public String getFlag_insert() {
                return StringUtils.getNotNull(flag_insert);
            }

            public String getDriver_id() {
                return StringUtils.getNotNull(driver_id);
            }

            public String getUse_ecu() {
                return StringUtils.getNotNull(use_ecu);
            }

            /**
             * Converted to double, unlike getC_distance, which returns the text unchanged.
             */
            public double getTruck_distance() {
                return String2Double(truck_distance);
            }

            /**
             * The Thai status-name getter sits here, apart from getStatus_name_en, but behaves the
             * same way.
             */
            public String getStatus_name_th() {
                return StringUtils.getNotNull(status_name_th);
            }

            public String getStation_name() {
                return StringUtils.getNotNull(station_name);
            }

            public String getTotal_time() {
                return StringUtils.getNotNull(total_time);
            }

            /**
             * Returns text, not a number; a caller needing arithmetic must parse the result
             * itself.
             */
            public String getC_distance() {
                return StringUtils.getNotNull(c_distance);
            }

            /**
             * Returns the raw field, which is null when the reply had no driver_in_tname key.
             */
            public String getDriver_in_tname() {
                return driver_in_tname;
            }

            /**
             * The only way, besides Gson, to change this field from outside the package; no other
             * key in this class can be overwritten after parsing through a public method.
             */
            public void setDriver_in_tname(String driver_in_tname) {
                this.driver_in_tname = driver_in_tname;
            }

            public String getDriver_in_ename() {
                return driver_in_ename;
            }

            public void setDriver_in_ename(String driver_in_ename) {
                this.driver_in_ename = driver_in_ename;
            }
        }
    }
}
