/*
 * Defines the data one in-station report passes through: a request built from fixed parameters, a
 * Gson-decoded response whose data entries return non-null strings, an ORMLite row type for
 * storing the report locally, a filter holding the user's search choices, and an item holding one
 * event id. The outer class holds one reference to each of these five parts, and no code in this
 * file converts one part into another, such as a response entry into table rows. Every class here
 * is annotated for Parceler, and each has either a no-argument constructor or a ParcelConstructor
 * that the generated code uses to rebuild it.
 */
package th.co.ixnovik.swr.model.reportinstationevent;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.List;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

import th.co.ixnovik.swr.utils.StringUtils;

/**
 * Bundles the five parts of an in-station report (vehicle time spent inside a station) so they
 * travel as one object. Any part may be null.
 */
@SuppressWarnings("unused")
@Parcel
public class ReportInStationEvent {

    /**
     * The five parts are package-private rather than private, so the Parceler-generated class in
     * this package can read and write them directly. Each starts as null and stays null until its
     * setter runs.
     */
    ReportInStationEventRequest reportInStationEventRequest;
    ReportInStationEventResult reportInStationEventResult;
    ReportInStationEventTable reportInStationEventTable;
    ReportInStationEventFilter reportInStationEventFilter;
    ReportInStationEventItem reportInStationEventItem;

    /**
     * Parceler rebuilds this bundle through this public no-argument constructor and then fills the
     * fields. Removing it, or giving it a required argument, would break unwrapping.
     */
    public ReportInStationEvent() {

    }

    /**
     * Returns the stored reference itself, not a copy, so changes made to the returned request are
     * seen by every holder of this bundle.
     */
    public ReportInStationEventRequest getReportInStationEventRequest() {
        return reportInStationEventRequest;
    }

    /**
     * Replaces the part outright. Passing null clears it, and nothing checks that the new request
     * agrees with the filter or result already held.
     */
    public void setReportInStationEventRequest(ReportInStationEventRequest reportInStationEventRequest) {
        this.reportInStationEventRequest = reportInStationEventRequest;
    }

    /**
     * Returns null when no response has been stored, including after unparcelling a bundle whose
     * result was never set.
     */
    public ReportInStationEventResult getReportInStationEventResult() {
        return reportInStationEventResult;
    }

    public void setReportInStationEventResult(ReportInStationEventResult reportInStationEventResult) {
        this.reportInStationEventResult = reportInStationEventResult;
    }

    public ReportInStationEventTable getReportInStationEventTable() {
        return reportInStationEventTable;
    }

    /**
     * Stores a single row only. The bundle carries one table entry, not the full list of rows that
     * a response with several data entries would produce.
     */
    public void setReportInStationEventTable(ReportInStationEventTable reportInStationEventTable) {
        this.reportInStationEventTable = reportInStationEventTable;
    }

    public ReportInStationEventFilter getReportInStationEventFilter() {
        return reportInStationEventFilter;
    }

    public void setReportInStationEventFilter(ReportInStationEventFilter reportInStationEventFilter) {
        this.reportInStationEventFilter = reportInStationEventFilter;
    }

    public ReportInStationEventItem getReportInStationEventItem() {
        return reportInStationEventItem;
    }

    public void setReportInStationEventItem(ReportInStationEventItem reportInStationEventItem) {
        this.reportInStationEventItem = reportInStationEventItem;
    }

    /**
     * Holds a single event id.
     */
    @Parcel
    public static class ReportInStationEventItem {
        /**
         * A plain string with no format check. Because the class declares no constructor, Java's
         * implicit public no-argument constructor is the one Parceler uses.
         */
        String eventId;

        public String getEventId() {
            return eventId;
        }

        public void setEventId(String eventId) {
            this.eventId = eventId;
        }
    }

    /**
     * Search criteria: group, vehicle, period, station type and station. The station type and
     * station ids may be "all".
     */
    @Parcel
    public static class ReportInStationEventFilter {
        /**
         * Each id travels with a matching display name, but the pairs are independent fields:
         * setting groupId never updates groupName, so callers must set both together.
         */
        String groupId;
        String groupName;
        String blackBoxId;
        String vehicleName;
        /**
         * Both bounds are primitive longs, so an unset filter reports 0 rather than null, and a
         * missing bound cannot be told apart from a bound of zero. Nothing here checks that the
         * start comes before the end.
         */
        long startDateTimeUnixEpoch;
        long endDateTimeUnixEpoch;
        /**
         * Station type and station are separate choices with separate id and name fields; nothing
         * here enforces that the chosen station belongs to the chosen type.
         */
        String stationTypeId;
        String stationTypeName;
        String stationId;
        String stationName;

        /**
         * Parceler needs this no-argument constructor to recreate the filter before setting its
         * fields.
         */
        public ReportInStationEventFilter() {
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

        public String getStationTypeId() {
            return stationTypeId;
        }

        public void setStationTypeId(String stationTypeId) {
            this.stationTypeId = stationTypeId;
        }

        public String getStationTypeName() {
            return stationTypeName;
        }

        public void setStationTypeName(String stationTypeName) {
            this.stationTypeName = stationTypeName;
        }

        public String getStationId() {
            return stationId;
        }

        public void setStationId(String stationId) {
            this.stationId = stationId;
        }

        public String getStationName() {
            return stationName;
        }

        public void setStationName(String stationName) {
            this.stationName = stationName;
        }
    }

    /**
     * ORMLite entity for table report_in_station_event. Every column uses useGetSet, so ORMLite
     * reads and writes through the getters and setters below. The summary row has priority 0 and
     * the event rows priority 1, so ordering by priority puts the summary first.
     */
    @DatabaseTable(tableName = "report_in_station_event")
    @Parcel
    public static class ReportInStationEventTable {
        /**
         * id = true makes event_id the primary key, so ORMLite finds, updates and deletes rows by
         * this value, and two rows with the same id cannot coexist in the table.
         */
        @DatabaseField(id = true, columnName = "event_id", dataType = DataType.STRING, useGetSet = true)
        String eventId;

        @DatabaseField(columnName = "black_box_id", dataType = DataType.STRING, useGetSet = true)
        String blackBoxId;

        @DatabaseField(columnName = "vehicle_name", dataType = DataType.STRING, useGetSet = true)
        String vehicleName;

        @DatabaseField(columnName = "vehicle_license", dataType = DataType.STRING, useGetSet = true)
        String vehicleLicense;

        @DatabaseField(columnName = "station_name", dataType = DataType.STRING, useGetSet = true)
        String stationName;

        /**
         * A separate column that is not derived here: setStationName leaves it unchanged, so any
         * code that stores a station name must also set this one or the two will disagree.
         */
        @DatabaseField(columnName = "station_name_lower_case", dataType = DataType.STRING, useGetSet = true)
        String stationNameLowerCase;

        /**
         * The start moment is stored as five strings and one epoch value. Nothing in the class
         * keeps them consistent, so the caller that fills one must fill the rest.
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
         * Stored as DataType.LONG from a primitive, so a row whose start was never set is saved as
         * 0, not as SQL NULL.
         */
        @DatabaseField(columnName = "start_date_time_unix_epoch", dataType = DataType.LONG, useGetSet = true)
        long startDateTimeUnixEpoch;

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

        @DatabaseField(columnName = "end_date_time_unix_epoch", dataType = DataType.LONG, useGetSet = true)
        long endDateTimeUnixEpoch;

        /**
         * The Thai and English location names are two independent columns, filled separately.
         */
        @DatabaseField(columnName = "location_name_thai", dataType = DataType.STRING, useGetSet = true)
        String locationNameThai;

        @DatabaseField(columnName = "location_name_english", dataType = DataType.STRING, useGetSet = true)
        String locationNameEnglish;

        @DatabaseField(columnName = "station_remark", dataType = DataType.STRING, useGetSet = true)
        String stationRemark;

        /**
         * Each duration is kept as a default text plus day, hour and minute parts, all as strings.
         * Ordering by these columns compares text, so "10" sorts before "9". Nothing here computes
         * the parts from the default value.
         */
        @DatabaseField(columnName = "time_stop_default", dataType = DataType.STRING, useGetSet = true)
        String timeStopDefault;

        @DatabaseField(columnName = "time_stop_day", dataType = DataType.STRING, useGetSet = true)
        String timeStopDay;

        @DatabaseField(columnName = "time_stop_hour", dataType = DataType.STRING, useGetSet = true)
        String timeStopHour;

        @DatabaseField(columnName = "time_stop_minute", dataType = DataType.STRING, useGetSet = true)
        String timeStopMinute;

        @DatabaseField(columnName = "time_idle_default", dataType = DataType.STRING, useGetSet = true)
        String timeIdleDefault;

        @DatabaseField(columnName = "time_idle_day", dataType = DataType.STRING, useGetSet = true)
        String timeIdleDay;

        @DatabaseField(columnName = "time_idle_hour", dataType = DataType.STRING, useGetSet = true)
        String timeIdleHour;

        @DatabaseField(columnName = "time_idle_minute", dataType = DataType.STRING, useGetSet = true)
        String timeIdleMinute;

        @DatabaseField(columnName = "time_switch_default", dataType = DataType.STRING, useGetSet = true)
        String timeSwitchDefault;

        @DatabaseField(columnName = "time_switch_day", dataType = DataType.STRING, useGetSet = true)
        String timeSwitchDay;

        @DatabaseField(columnName = "time_switch_hour", dataType = DataType.STRING, useGetSet = true)
        String timeSwitchHour;

        @DatabaseField(columnName = "time_switch_minute", dataType = DataType.STRING, useGetSet = true)
        String timeSwitchMinute;

        @DatabaseField(columnName = "time_total_default", dataType = DataType.STRING, useGetSet = true)
        String timeTotalDefault;

        @DatabaseField(columnName = "time_total_day", dataType = DataType.STRING, useGetSet = true)
        String timeTotalDay;

        @DatabaseField(columnName = "time_total_hour", dataType = DataType.STRING, useGetSet = true)
        String timeTotalHour;

        @DatabaseField(columnName = "time_total_minute", dataType = DataType.STRING, useGetSet = true)
        String timeTotalMinute;

        /**
         * Distances are strings as well, so no arithmetic or numeric ordering is possible without
         * parsing them first.
         */
        @DatabaseField(columnName = "start_distance", dataType = DataType.STRING, useGetSet = true)
        String startDistance;

        @DatabaseField(columnName = "end_distance", dataType = DataType.STRING, useGetSet = true)
        String endDistance;

        /**
         * Because priority is a primitive long, a newly built row starts at 0, the same value as
         * the summary row. An event row saved without setPriority(1) would therefore sort among
         * the summary rows.
         */
        @DatabaseField(columnName = "priority", dataType = DataType.LONG, useGetSet = true)
        long priority;

        /**
         * ORMLite calls this no-argument constructor for every row it reads back before applying
         * the setters. Parceler also relies on it.
         */
        public ReportInStationEventTable() {
        }

        /**
         * With useGetSet on every column, ORMLite reaches each field through get/set methods named
         * after it. Renaming a getter or setter without renaming its field breaks the mapping for
         * that column.
         */
        public String getEventId() {
            return eventId;
        }

        public void setEventId(String eventId) {
            this.eventId = eventId;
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

        public String getVehicleLicense() {
            return vehicleLicense;
        }

        public void setVehicleLicense(String vehicleLicense) {
            this.vehicleLicense = vehicleLicense;
        }

        public String getStationName() {
            return stationName;
        }

        public void setStationName(String stationName) {
            this.stationName = stationName;
        }

        public String getStationNameLowerCase() {
            return stationNameLowerCase;
        }

        public void setStationNameLowerCase(String stationNameLowerCase) {
            this.stationNameLowerCase = stationNameLowerCase;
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

        public String getLocationNameThai() {
            return locationNameThai;
        }

        public void setLocationNameThai(String locationNameThai) {
            this.locationNameThai = locationNameThai;
        }

        public String getLocationNameEnglish() {
            return locationNameEnglish;
        }

        public void setLocationNameEnglish(String locationNameEnglish) {
            this.locationNameEnglish = locationNameEnglish;
        }

        public String getStationRemark() {
            return stationRemark;
        }

        public void setStationRemark(String stationRemark) {
            this.stationRemark = stationRemark;
        }

        public String getTimeStopDefault() {
            return timeStopDefault;
        }

        public void setTimeStopDefault(String timeStopDefault) {
            this.timeStopDefault = timeStopDefault;
        }

        public String getTimeStopDay() {
            return timeStopDay;
        }

        public void setTimeStopDay(String timeStopDay) {
            this.timeStopDay = timeStopDay;
        }

        public String getTimeStopHour() {
            return timeStopHour;
        }

        public void setTimeStopHour(String timeStopHour) {
            this.timeStopHour = timeStopHour;
        }

        public String getTimeStopMinute() {
            return timeStopMinute;
        }

        public void setTimeStopMinute(String timeStopMinute) {
            this.timeStopMinute = timeStopMinute;
        }

        public String getTimeIdleDefault() {
            return timeIdleDefault;
        }

        public void setTimeIdleDefault(String timeIdleDefault) {
            this.timeIdleDefault = timeIdleDefault;
        }

        public String getTimeIdleDay() {
            return timeIdleDay;
        }

        public void setTimeIdleDay(String timeIdleDay) {
            this.timeIdleDay = timeIdleDay;
        }

        public String getTimeIdleHour() {
            return timeIdleHour;
        }

        public void setTimeIdleHour(String timeIdleHour) {
            this.timeIdleHour = timeIdleHour;
        }

        public String getTimeIdleMinute() {
            return timeIdleMinute;
        }

        public void setTimeIdleMinute(String timeIdleMinute) {
            this.timeIdleMinute = timeIdleMinute;
        }

        public String getTimeSwitchDefault() {
            return timeSwitchDefault;
        }

        public void setTimeSwitchDefault(String timeSwitchDefault) {
            this.timeSwitchDefault = timeSwitchDefault;
        }

        public String getTimeSwitchDay() {
            return timeSwitchDay;
        }

        public void setTimeSwitchDay(String timeSwitchDay) {
            this.timeSwitchDay = timeSwitchDay;
        }

        public String getTimeSwitchHour() {
            return timeSwitchHour;
        }

        public void setTimeSwitchHour(String timeSwitchHour) {
            this.timeSwitchHour = timeSwitchHour;
        }

        public String getTimeSwitchMinute() {
            return timeSwitchMinute;
        }

        public void setTimeSwitchMinute(String timeSwitchMinute) {
            this.timeSwitchMinute = timeSwitchMinute;
        }

        public String getTimeTotalDefault() {
            return timeTotalDefault;
        }

        public void setTimeTotalDefault(String timeTotalDefault) {
            this.timeTotalDefault = timeTotalDefault;
        }

        public String getTimeTotalDay() {
            return timeTotalDay;
        }

        public void setTimeTotalDay(String timeTotalDay) {
            this.timeTotalDay = timeTotalDay;
        }

        public String getTimeTotalHour() {
            return timeTotalHour;
        }

        public void setTimeTotalHour(String timeTotalHour) {
            this.timeTotalHour = timeTotalHour;
        }

        public String getTimeTotalMinute() {
            return timeTotalMinute;
        }

        public void setTimeTotalMinute(String timeTotalMinute) {
            this.timeTotalMinute = timeTotalMinute;
        }

        public String getStartDistance() {
            return startDistance;
        }

        public void setStartDistance(String startDistance) {
            this.startDistance = startDistance;
        }

        public String getEndDistance() {
            return endDistance;
        }

        public void setEndDistance(String endDistance) {
            this.endDistance = endDistance;
        }

        public long getPriority() {
            return priority;
        }

        public void setPriority(long priority) {
            this.priority = priority;
        }
    }

    /**
     * Gson fills this response body through the SerializedName keys.
     */
    @Parcel
    public static class ReportInStationEventResult {

        /**
         * Kept as raw text. Nothing in this class interprets it or signals failure on its own.
         */
        @SerializedName("response")
        String response;

        @SerializedName("msg")
        String msg;

        /**
         * Defaults to 0 when the JSON lacks "rows". Nothing here checks it against the size of the
         * data list.
         */
        @SerializedName("rows")
        long rows;

        /**
         * Gson maps the JSON key "data" onto this list. If the key is absent the list stays null.
         */
        @SerializedName("data")
        List<ReportInStationEventResultData> reportInStationEventResultDataList;

        /**
         * Gson builds the result through this no-argument constructor, so every key missing from
         * the JSON leaves its field at null or 0.
         */
        public ReportInStationEventResult() {
        }

        /**
         * Unlike the getters in ReportInStationEventResultData, these return raw values, so
         * getResponse and getMsg can return null.
         */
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
         * Returns the list itself, not a copy, and it may be null. Callers must check for null
         * before iterating, and any change they make alters this result.
         */
        public List<ReportInStationEventResultData> getReportInStationEventResultDataList() {
            return reportInStationEventResultDataList;
        }

        /**
         * One entry of "data"; the first one is the summary row (blackbox_id "รวม" or "Total").
         * The field names are spelled exactly like the JSON keys, and the getters turn null into
         * an empty string through StringUtils.getNotNull.
         */
        @Parcel
        public static class ReportInStationEventResultData {

            /**
             * The JSON key appears both as the field name and in SerializedName. Decoding follows
             * the annotation, so a field can be renamed safely as long as the annotation keeps the
             * key.
             */
            @SerializedName("blackbox_id")
            String blackbox_id;

            @SerializedName("truck_name")
            String truck_name;

            @SerializedName("truck_license")
            String truck_license;

            @SerializedName("station_name")
            String station_name;

            /**
             * Start and end arrive as single strings here, while the table splits each into
             * several columns. No code in this class performs that split.
             */
            @SerializedName("start_time")
            String start_time;

            @SerializedName("end_time")
            String end_time;

            /**
             * One location string here, while the table holds separate Thai and English columns.
             */
            @SerializedName("location")
            String location;

            @SerializedName("station_remark")
            String station_remark;

            /**
             * Each duration arrives as a single string. The table's day, hour and minute parts are
             * not derived in this class.
             */
            @SerializedName("time_stop")
            String time_stop;

            @SerializedName("time_idle")
            String time_idle;

            @SerializedName("time_switch")
            String time_switch;

            @SerializedName("time_total")
            String time_total;

            @SerializedName("start_distance")
            String start_distance;

            @SerializedName("end_distance")
            String end_distance;

            /**
             * Used by both Gson and Parceler to create an empty entry before its fields are
             * filled.
             */
            public ReportInStationEventResultData() {
            }

            /**
             * The getters change only what is returned: the field itself stays null. Parceler,
             * which works on the fields, therefore carries the null through, and each new read
             * goes through getNotNull again.
             */
            public String getBlackbox_id() {
                return StringUtils.getNotNull(blackbox_id);
            }

            public String getTruck_name() {
                return StringUtils.getNotNull(truck_name);
            }

            public String getTruck_license() {
                return StringUtils.getNotNull(truck_license);
            }

            public String getStation_name() {
                return StringUtils.getNotNull(station_name);
            }

            public String getStart_time() {
                return StringUtils.getNotNull(start_time);
            }

            public String getEnd_time() {
                return StringUtils.getNotNull(end_time);
            }

            public String getLocation() {
                return StringUtils.getNotNull(location);
            }

            public String getStation_remark() {
                return StringUtils.getNotNull(station_remark);
            }

            public String getTime_stop() {
                return StringUtils.getNotNull(time_stop);
            }

            public String getTime_idle() {
                return StringUtils.getNotNull(time_idle);
            }

            public String getTime_switch() {
                return StringUtils.getNotNull(time_switch);
            }

            public String getTime_total() {
                return StringUtils.getNotNull(time_total);
            }

            public String getStart_distance() {
                return StringUtils.getNotNull(start_distance);
            }

            public String getEnd_distance() {
                return StringUtils.getNotNull(end_distance);
            }
        }
    }

    /**
     * Parameters for the report request. There are no setters, so the values are fixed at
     * construction.
     */
    @Parcel
    public static class ReportInStationEventRequest {
        /**
         * The request has no getters or setters, so outside this package its values are reachable
         * only through reflection-based tools. Every value, including the two dates, is an
         * unchecked string.
         */
        String ssid;
        String blackbox_id;
        String stationtype_id;
        String station_id;
        String start_date;
        String end_date;

        /**
         * ParcelConstructor makes Parceler rebuild the request through this constructor, matching
         * each parameter to the field with the same name. Renaming a parameter without renaming
         * its field breaks unparcelling.
         */
        @ParcelConstructor
        public ReportInStationEventRequest(String ssid, String blackbox_id, String stationtype_id, String station_id, String start_date, String end_date) {
            // Assigns each argument as given, with no validation, so nulls or badly formatted
            // dates are stored unchanged.
            this.ssid = ssid;
            this.blackbox_id = blackbox_id;
            this.stationtype_id = stationtype_id;
            this.station_id = station_id;
            this.start_date = start_date;
            this.end_date = end_date;
        }
    }
}
