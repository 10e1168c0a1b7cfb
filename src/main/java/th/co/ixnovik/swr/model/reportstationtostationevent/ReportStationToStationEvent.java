/*
 * Holds five model types used together: a request built from four strings, a result filled from
 * JSON by Gson, a row type stored in a database through ORMLite, a filter, and an item holding an
 * event id. The outer class only holds one of each behind getters and setters and does no work of
 * its own. Every class carries Parceler's @Parcel, and the wrapper classes in this package read
 * and assign its package-private fields directly, so those fields must keep their names and
 * package visibility for the wrappers to compile.
 */
package th.co.ixnovik.swr.model.reportstationtostationevent;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.List;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

import th.co.ixnovik.swr.utils.StringUtils;

/**
 * Every field may be null. The no-argument constructor sets nothing, and the Parcel wrapper builds
 * this class with that constructor and then assigns the five children.
 */
@SuppressWarnings("unused")
@Parcel
public class ReportStationToStationEvent {

    /**
     * These are package-private rather than private because the Parcel wrapper in this package
     * reads and assigns them directly.
     */
    ReportStationToStationEventRequest reportStationToStationEventRequest;
    ReportStationToStationEventResult reportStationToStationEventResult;
    ReportStationToStationEventTable reportStationToStationEventTable;
    ReportStationToStationEventFilter reportStationToStationEventFilter;
    ReportStationToStationEventItem reportStationToStationEventItem;

    /**
     * This constructor is required because the wrapper's read calls new
     * ReportStationToStationEvent() before filling the fields.
     */
    public ReportStationToStationEvent() {

    }

    public ReportStationToStationEventRequest getReportStationToStationEventRequest() {
        return reportStationToStationEventRequest;
    }

    /**
     * The setters store the reference as given with no copy, so later changes to a child are seen
     * through this holder.
     */
    public void setReportStationToStationEventRequest(ReportStationToStationEventRequest reportStationToStationEventRequest) {
        this.reportStationToStationEventRequest = reportStationToStationEventRequest;
    }

    public ReportStationToStationEventResult getReportStationToStationEventResult() {
        return reportStationToStationEventResult;
    }

    public void setReportStationToStationEventResult(ReportStationToStationEventResult reportStationToStationEventResult) {
        this.reportStationToStationEventResult = reportStationToStationEventResult;
    }

    public ReportStationToStationEventTable getReportStationToStationEventTable() {
        return reportStationToStationEventTable;
    }

    public void setReportStationToStationEventTable(ReportStationToStationEventTable reportStationToStationEventTable) {
        this.reportStationToStationEventTable = reportStationToStationEventTable;
    }

    public ReportStationToStationEventFilter getReportStationToStationEventFilter() {
        return reportStationToStationEventFilter;
    }

    public void setReportStationToStationEventFilter(ReportStationToStationEventFilter reportStationToStationEventFilter) {
        this.reportStationToStationEventFilter = reportStationToStationEventFilter;
    }

    public ReportStationToStationEventItem getReportStationToStationEventItem() {
        return reportStationToStationEventItem;
    }

    public void setReportStationToStationEventItem(ReportStationToStationEventItem reportStationToStationEventItem) {
        this.reportStationToStationEventItem = reportStationToStationEventItem;
    }

    /**
     * Item holds only an event id and declares no constructor, so the wrapper's read uses Java's
     * implicit no-argument constructor.
     */
    @Parcel
    public static class ReportStationToStationEventItem {
        String eventId;

        public String getEventId() {
            return eventId;
        }

        public void setEventId(String eventId) {
            this.eventId = eventId;
        }
    }

    /**
     * Filter values are plain fields with setters. The two epoch bounds are primitive longs, so an
     * unset bound reads as 0 rather than null.
     */
    @Parcel
    public static class ReportStationToStationEventFilter {
        String groupName;
        String vehicleName;
        String blackBoxId;
        long startDateTimeUnixEpoch;
        String groupId;
        long endDateTimeUnixEpoch;

        public ReportStationToStationEventFilter() {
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
    }

    @DatabaseTable(tableName = "report_station_to_station_event")
    @Parcel
    public static class ReportStationToStationEventTable {
        /**
         * event_id is the primary key (id = true), so two rows in the table cannot share an
         * eventId.
         */
        @DatabaseField(columnName = "event_id", id = true, dataType = DataType.STRING, useGetSet = true)
        String eventId;

        @DatabaseField(columnName = "black_box_id", dataType = DataType.STRING, useGetSet = true)
        String blackBoxId;

        @DatabaseField(columnName = "vehicle_name", dataType = DataType.STRING, useGetSet = true)
        String vehicleName;

        /**
         * distanceSummary is a double column here, whereas ReportStationToStationEventResultData
         * keeps sum_distance as a string; this class does no conversion between them.
         */
        @DatabaseField(columnName = "distance_summary", dataType = DataType.DOUBLE, useGetSet = true)
        double distanceSummary;

        @DatabaseField(columnName = "first_station", dataType = DataType.STRING, useGetSet = true)
        String firstStation;

        /**
         * Each start moment is kept in several forms: three formatted strings, separate date and
         * time strings, and an epoch long. Nothing here keeps them consistent, so whoever sets one
         * must set the others.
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

        @DatabaseField(columnName = "start_date_time_unix_epoch", dataType = DataType.LONG, useGetSet = true)
        long startDateTimeUnixEpoch;

        /**
         * timeDifference is a string and timeValue a double, each with its own column. Setting one
         * does not update the other.
         */
        @DatabaseField(columnName = "time_difference", dataType = DataType.STRING, useGetSet = true)
        String timeDifference;

        @DatabaseField(columnName = "time_value", dataType = DataType.DOUBLE, useGetSet = true)
        double timeValue;

        @DatabaseField(columnName = "last_station", dataType = DataType.STRING, useGetSet = true)
        String lastStation;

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
         * priority defaults to 0 for a row never given one.
         */
        @DatabaseField(columnName = "priority", dataType = DataType.LONG, useGetSet = true)
        long priority;

        /**
         * ORMLite and the Parcel wrapper both create rows through this no-argument constructor.
         */
        public ReportStationToStationEventTable() {
        }

        /**
         * With useGetSet, ORMLite reads and writes each column through these accessors. An
         * accessor that altered its value would therefore change what is stored and loaded.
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

        public double getDistanceSummary() {
            return distanceSummary;
        }

        public void setDistanceSummary(double distanceSummary) {
            this.distanceSummary = distanceSummary;
        }

        public String getFirstStation() {
            return firstStation;
        }

        public void setFirstStation(String firstStation) {
            this.firstStation = firstStation;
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

        public String getTimeDifference() {
            return timeDifference;
        }

        public void setTimeDifference(String timeDifference) {
            this.timeDifference = timeDifference;
        }

        public double getTimeValue() {
            return timeValue;
        }

        public void setTimeValue(double timeValue) {
            this.timeValue = timeValue;
        }

        public String getLastStation() {
            return lastStation;
        }

        public void setLastStation(String lastStation) {
            this.lastStation = lastStation;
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

        public long getPriority() {
            return priority;
        }

        public void setPriority(long priority) {
            this.priority = priority;
        }
    }

    @Parcel
    public static class ReportStationToStationEventResult {

        @SerializedName("response")
        String response;

        @SerializedName("msg")
        String msg;

        /**
         * rows is a long, so a JSON response without a rows key leaves it at 0.
         */
        @SerializedName("rows")
        long rows;

        /**
         * The JSON key data maps to this list. When the key is missing the list stays null, and
         * the getter then returns null, not an empty list.
         */
        @SerializedName("data")
        List<ReportStationToStationEventResultData> reportStationToStationEventResultDataList;

        /**
         * Gson and the wrapper's read both build instances through this constructor.
         */
        public ReportStationToStationEventResult() {
        }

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
         * Returns the list itself, so changes made by the caller change this result.
         */
        public List<ReportStationToStationEventResultData> getReportStationToStationEventResultDataList() {
            return reportStationToStationEventResultDataList;
        }

        /**
         * One row of the data array. The JSON keys match the field names exactly, and every value
         * except time_value is a string.
         */
        @Parcel
        public static class ReportStationToStationEventResultData {

            @SerializedName("dif")
            String dif;

            @SerializedName("start_time")
            String start_time;

            @SerializedName("station_n")
            String station_n;

            @SerializedName("sum_distance")
            String sum_distance;

            /**
             * time_value is a double, so Gson expects a number for it; the other values,
             * sum_distance included, are declared as strings.
             */
            @SerializedName("time_value")
            double time_value;

            @SerializedName("end_time")
            String end_time;

            @SerializedName("blackbox_id")
            String blackbox_id;

            @SerializedName("station_f")
            String station_f;

            @SerializedName("truck_name")
            String truck_name;

            public ReportStationToStationEventResultData() {
            }

            /**
             * Each string getter returns StringUtils.getNotNull of its field instead of the raw
             * value. The fields themselves keep whatever Gson or the Parcel gave them, null
             * included.
             */
            public String getBlackbox_id() {
                return StringUtils.getNotNull(blackbox_id);
            }

            public String getTruck_name() {
                return StringUtils.getNotNull(truck_name);
            }

            public String getSum_distance() {
                return StringUtils.getNotNull(sum_distance);
            }

            public String getStation_f() {
                return StringUtils.getNotNull(station_f);
            }

            public String getDif() {
                return StringUtils.getNotNull(dif);
            }

            /**
             * time_value is returned as is; as a primitive double it is 0.0 when the key was
             * absent.
             */
            public double getTime_value() {
                return time_value;
            }

            public String getStation_n() {
                return StringUtils.getNotNull(station_n);
            }

            public String getStart_time() {
                return StringUtils.getNotNull(start_time);
            }

            public String getEnd_time() {
                return StringUtils.getNotNull(end_time);
            }

        }
    }

    /**
     * Request has a single four-argument constructor and no no-argument one, which is why its
     * Parcel wrapper reads all four strings before creating it.
     */
    @Parcel
    public static class ReportStationToStationEventRequest {
        /**
         * These fields have no getters or setters. They are reached directly from within the
         * package, as the wrapper's write does.
         */
        String ssid;
        String blackbox_id;
        String start_date;
        String end_date;

        @ParcelConstructor
        public ReportStationToStationEventRequest(String ssid, String blackbox_id, String start_date, String end_date) {
            this.ssid = ssid;
            this.blackbox_id = blackbox_id;
            this.start_date = start_date;
            this.end_date = end_date;
        }
    }
}
