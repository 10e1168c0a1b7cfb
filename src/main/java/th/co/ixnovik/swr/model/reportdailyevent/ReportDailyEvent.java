/*
 * Holds the data model for a daily event report. The five nested classes each serve one stage: a
 * request to send, a result decoded from JSON with its list of per-event rows, a table row
 * persisted by ORMLite, a single selected item, and the current filter. The outer ReportDailyEvent
 * groups one of each. Each class is marked for Parceler, and the matching wrappers in this package
 * read and write the package-private fields directly. The field names and types here therefore fix
 * both the parcel layout those wrappers follow and, through @SerializedName and @DatabaseField,
 * the JSON keys and database columns.
 */
package th.co.ixnovik.swr.model.reportdailyevent;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.List;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

import th.co.ixnovik.swr.utils.StringUtils;

/**
 * The five members are package-private so the parcel wrapper in this package can assign them
 * without setters. The no-argument constructor leaves all five null until the setters run.
 */
@Parcel
public class ReportDailyEvent {

    // Variable
    ReportDailyEventRequest reportDailyEventRequest;
    /**
     * The decoded server reply. The parcel wrapper writes it first, ahead of the request, even
     * though it is declared second.
     */
    ReportDailyEventResult reportDailyEventResult;
    /**
     * This is the persisted form of an event. It is independent of the result here, and nothing in
     * this class copies values from one to the other.
     */
    ReportDailyEventTable reportDailyEventTable;
    /**
     * This carries only an event id, which is separate from the eventId held by the table row.
     */
    ReportDailyEventItem reportDailyEventItem;
    /**
     * These are the filter values for the report, kept alongside the other parts so they travel
     * together in one parcel.
     */
    ReportDailyEventFilter reportDailyEventFilter;

    // Object Model
    // 1) Request Report Daily Event
    @Parcel
    public static class ReportDailyEventRequest {

        // Variable
        String ssid;
        String blackbox_id;
        /**
         * start_date and end_date are plain strings, and nothing here checks their format or that
         * the start comes before the end.
         */
        String start_date;
        String end_date;

        // Constructor
        @ParcelConstructor
        public ReportDailyEventRequest(String ssid, String blackbox_id, String start_date, String end_date) {
            // These assignments take arguments by position. The request wrapper calls this
            // constructor with ssid, blackboxId, startDate, endDate, so reordering the parameters
            // would swap values without a compile error.
            this.ssid = ssid;
            this.blackbox_id = blackbox_id;
            this.start_date = start_date;
            this.end_date = end_date;
        }

    }

    // 2) Result Report Daily Event
    @Parcel
    public static class ReportDailyEventResult {

        // Variable
        @SerializedName("response")
        String response;
        @SerializedName("msg")
        String msg;
        /**
         * rows is decoded independently of the data array, and nothing in this class compares it
         * with the size of reportDailyEventResultDataList.
         */
        @SerializedName("rows")
        long rows;
        /**
         * The JSON key "data" fills this list. When the key is absent the list stays null, and the
         * parcel wrapper keeps that null through its -1 count marker.
         */
        @SerializedName("data")
        List<ReportDailyEventResultData> reportDailyEventResultDataList;

        // Constructor
        public ReportDailyEventResult() {}

        // Getter
        public String getResponse() {
            // The result getters return fields as stored, without the getNotNull handling used by
            // the row getters, so a caller can receive null.
            return response;
        }

        /**
         * msg may be null when the JSON lacks the key, because Gson leaves absent fields unset.
         */
        public String getMsg() {
            return msg;
        }

        /**
         * This returns 0 when the JSON carried no "rows" value.
         */
        public long getRows() {
            return rows;
        }

        /**
         * The field itself is returned, not a copy, so a caller that modifies the list changes
         * this result's contents.
         */
        public List<ReportDailyEventResultData> getReportDailyEventResultDataList() {
            return reportDailyEventResultDataList;
        }

        // Sub Object Model
        // 2.1) Report Daily Event Result Data
        @Parcel
        public static class ReportDailyEventResultData {

            // Variable
            @SerializedName("date")
            String date;
            @SerializedName("end_lat")
            double end_lat;
            @SerializedName("station_start")
            String station_start;
            @SerializedName("end_place")
            String end_place;
            @SerializedName("eprov")
            String eprov;
            @SerializedName("eamp")
            String eamp;
            @SerializedName("samp_en")
            String samp_en;
            @SerializedName("end_date_time")
            String end_date_time;
            /**
             * The distance, fuel, time value, speed and coordinate fields are doubles. A JSON null
             * or a missing key leaves them at 0.0, which cannot be told apart from a real zero.
             */
            @SerializedName("truck_distance")
            double truck_distance;
            @SerializedName("fuel_consumption")
            double fuel_consumption;
            @SerializedName("blackbox_id")
            String blackbox_id;
            /**
             * id is a long. Gson can read a whole-number JSON value into it, but a value with a
             * fractional part cannot be stored in a long.
             */
            @SerializedName("id")
            long id;
            @SerializedName("etam_en")
            String etam_en;
            @SerializedName("total_time")
            String total_time;
            @SerializedName("samp_th")
            String samp_th;
            @SerializedName("eamp_en")
            String eamp_en;
            @SerializedName("time_value")
            double time_value;
            @SerializedName("status_name_th")
            String status_name_th;
            /**
             * c_distance, start_distance and distance_in are strings, not numbers, so any
             * arithmetic on them needs parsing by the caller.
             */
            @SerializedName("c_distance")
            String c_distance;
            @SerializedName("start_time")
            String start_time;
            @SerializedName("stam_en")
            String stam_en;
            @SerializedName("etam")
            String etam;
            @SerializedName("start_distance")
            String start_distance;
            /**
             * status is numeric here, while the table row keeps statusId as a string. Moving a
             * value between the two needs a conversion that is not part of this class.
             */
            @SerializedName("status")
            long status;
            @SerializedName("samp")
            String samp;
            /**
             * speedmax is a long, and the parcel wrapper writes it with writeLong. Changing its
             * type means changing both the write and the read.
             */
            @SerializedName("speedmax")
            long speedmax;
            @SerializedName("sum_distance")
            double sum_distance;
            /**
             * The key must stay spelled exactly as the server sends it. The corresponding table
             * column uses a different spelling, ecu_fuel_collect, so the two must not be aligned
             * by name.
             */
            @SerializedName("ecu_fule_collect")
            double ecu_fule_collect;
            @SerializedName("etam_th")
            String etam_th;
            @SerializedName("speedavr")
            double speedavr;
            @SerializedName("stam_th")
            String stam_th;
            @SerializedName("sprov_en")
            String sprov_en;
            @SerializedName("sprov")
            String sprov;
            @SerializedName("eprov_en")
            String eprov_en;
            @SerializedName("start_lat")
            double start_lat;
            @SerializedName("station_end")
            String station_end;
            /**
             * map is kept as an opaque string, and nothing in this class parses it.
             */
            @SerializedName("map")
            String map;
            @SerializedName("end_lon")
            double end_lon;
            @SerializedName("distance_in")
            String distance_in;
            @SerializedName("status_name_en")
            String status_name_en;
            @SerializedName("status_name")
            String status_name;
            @SerializedName("end_time")
            String end_time;
            @SerializedName("start_place")
            String start_place;
            @SerializedName("eprov_th")
            String eprov_th;
            @SerializedName("fuel_collect")
            String fuel_collect;
            @SerializedName("use_ecu")
            String use_ecu;
            /**
             * aprov_th has a getter like the other place-name fields.
             */
            @SerializedName("aprov_th")
            String aprov_th;
            @SerializedName("start_lon")
            double start_lon;
            @SerializedName("stam")
            String stam;
            @SerializedName("eamp_th")
            String eamp_th;
            /**
             * start_date_time is the last field of the row, and it is also the value the parcel
             * wrapper writes last.
             */
            @SerializedName("start_date_time")
            String start_date_time;

            // Constructor
            public ReportDailyEventResultData() {}

            // Getter
            public long getId() {
                // id and the other numeric getters return the stored primitive directly; there is
                // no null to handle.
                return id;
            }

            /**
             * Each String getter of this row passes its field through StringUtils.getNotNull,
             * while the numeric getters return the raw value.
             */
            public String getBlackbox_id() {
                return StringUtils.getNotNull(blackbox_id);
            }

            public double getSum_distance() {
                return sum_distance;
            }

            public long getStatus() {
                return status;
            }

            public String getDistance_in() {
                return StringUtils.getNotNull(distance_in);
            }

            public String getStart_time() {
                return StringUtils.getNotNull(start_time);
            }

            public String getEnd_time() {
                return StringUtils.getNotNull(end_time);
            }

            public double getTime_value() {
                return time_value;
            }

            public double getFuel_consumption() {
                return fuel_consumption;
            }

            public double getEcu_fule_collect() {
                return ecu_fule_collect;
            }

            public String getStart_distance() {
                return StringUtils.getNotNull(start_distance);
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

            /**
             * date goes through the same getNotNull call as the other string getters. The stored
             * field keeps whatever Gson or the parcel set, including null.
             */
            public String getDate() {
                return StringUtils.getNotNull(date);
            }

            public String getStart_place() {
                return StringUtils.getNotNull(start_place);
            }

            public String getEnd_place() {
                return StringUtils.getNotNull(end_place);
            }

            public String getMap() {
                return StringUtils.getNotNull(map);
            }

            /**
             * speedavr is a double while speedmax is a long, so they cannot be compared without a
             * widening conversion.
             */
            public double getSpeedavr() {
                return speedavr;
            }

            public long getSpeedmax() {
                return speedmax;
            }

            public String getStam() {
                return StringUtils.getNotNull(stam);
            }

            public String getSamp() {
                return StringUtils.getNotNull(samp);
            }

            public String getSprov() {
                return StringUtils.getNotNull(sprov);
            }

            public String getEtam() {
                return StringUtils.getNotNull(etam);
            }

            public String getEamp() {
                return StringUtils.getNotNull(eamp);
            }

            public String getEprov() {
                return StringUtils.getNotNull(eprov);
            }

            public String getStam_th() {
                return StringUtils.getNotNull(stam_th);
            }

            public String getStam_en() {
                return StringUtils.getNotNull(stam_en);
            }

            public String getSamp_th() {
                return StringUtils.getNotNull(samp_th);
            }

            public String getSamp_en() {
                return StringUtils.getNotNull(samp_en);
            }

            public String getAprov_th() {
                return StringUtils.getNotNull(aprov_th);
            }

            public String getSprov_en() {
                return StringUtils.getNotNull(sprov_en);
            }

            public String getEtam_th() {
                return StringUtils.getNotNull(etam_th);
            }

            public String getEtam_en() {
                return StringUtils.getNotNull(etam_en);
            }

            public String getEamp_th() {
                return StringUtils.getNotNull(eamp_th);
            }

            public String getEamp_en() {
                return StringUtils.getNotNull(eamp_en);
            }

            public String getEprov_th() {
                return StringUtils.getNotNull(eprov_th);
            }

            public String getEprov_en() {
                return StringUtils.getNotNull(eprov_en);
            }

            /**
             * Three status name variants are stored separately and none is derived from another.
             * Each getter returns only its own field.
             */
            public String getStatus_name() {
                return StringUtils.getNotNull(status_name);
            }

            public String getStatus_name_th() {
                return StringUtils.getNotNull(status_name_th);
            }

            public String getStatus_name_en() {
                return StringUtils.getNotNull(status_name_en);
            }

            public String getUse_ecu() {
                return StringUtils.getNotNull(use_ecu);
            }

            public double getTruck_distance() {
                return truck_distance;
            }

            public String getStation_start() {
                return StringUtils.getNotNull(station_start);
            }

            public String getStation_end() {
                return StringUtils.getNotNull(station_end);
            }

            public String getFuel_collect() {
                return StringUtils.getNotNull(fuel_collect);
            }

            public String getTotal_time() {
                return StringUtils.getNotNull(total_time);
            }

            public String getStart_date_time() {
                return StringUtils.getNotNull(start_date_time);
            }

            public String getEnd_date_time() {
                return StringUtils.getNotNull(end_date_time);
            }

            /**
             * c_distance is the last getter. Together the getters cover every field of the row,
             * and none of them sets anything.
             */
            public String getC_distance() {
                return StringUtils.getNotNull(c_distance);
            }

        }

    }

    // 3) Report Daily Event Table
    @DatabaseTable(tableName = "report_daily_event")
    @Parcel
    public static class ReportDailyEventTable {

        // Variable
        @DatabaseField(id = true, dataType = DataType.STRING, columnName = "event_id", useGetSet = true)
        String eventId;
        /**
         * With useGetSet = true, ORMLite reads and writes each column through the matching getX
         * and setX methods. Renaming an accessor without keeping that pattern breaks the mapping
         * for that column, even though the parcel wrapper would still work.
         */
        @DatabaseField(dataType = DataType.STRING, columnName = "black_box_id", useGetSet = true)
        String blackBoxId;
        @DatabaseField(dataType = DataType.DOUBLE, columnName = "distance_summary", useGetSet = true)
        double distanceSummary;
        @DatabaseField(dataType = DataType.STRING, columnName = "status_id", useGetSet = true)
        String statusId;
        @DatabaseField(dataType = DataType.STRING, columnName = "distance_in", useGetSet = true)
        String distanceIn;

        /**
         * The start time is stored three times as formatted text, in default, Thai and English
         * variants, each in its own column. The caller must fill each one, since none is derived
         * from another here.
         */
        @DatabaseField(dataType = DataType.STRING, columnName = "start_date_time_format_default", useGetSet = true)
        String startDateTimeFormatDefault;
        @DatabaseField(dataType = DataType.STRING, columnName = "start_date_time_format_thai", useGetSet = true)
        String startDateTimeFormatThai;
        @DatabaseField(dataType = DataType.STRING, columnName = "start_date_time_format_english", useGetSet = true)
        String startDateTimeFormatEnglish;

        @DatabaseField(dataType = DataType.STRING, columnName = "start_date", useGetSet = true)
        String startDate;
        @DatabaseField(dataType = DataType.STRING, columnName = "start_time", useGetSet = true)
        String startTime;
        /**
         * The epoch long sits alongside the formatted strings and startDate and startTime. All are
         * set independently, and nothing here keeps them in agreement.
         */
        @DatabaseField(dataType = DataType.LONG, columnName = "start_date_time_unix_epoch", useGetSet = true)
        long startDateTimeUnixEpoch;

        @DatabaseField(dataType = DataType.STRING, columnName = "end_date_time_format_default", useGetSet = true)
        String endDateTimeFormatDefault;
        @DatabaseField(dataType = DataType.STRING, columnName = "end_date_time_format_thai", useGetSet = true)
        String endDateTimeFormatThai;
        @DatabaseField(dataType = DataType.STRING, columnName = "end_date_time_format_english", useGetSet = true)
        String endDateTimeFormatEnglish;

        @DatabaseField(dataType = DataType.STRING, columnName = "end_date", useGetSet = true)
        String endDate;
        @DatabaseField(dataType = DataType.STRING, columnName = "end_time", useGetSet = true)
        String endTime;
        /**
         * A row whose end epoch was never set stores 0, because primitive longs default to zero,
         * not null.
         */
        @DatabaseField(dataType = DataType.LONG, columnName = "end_date_time_unix_epoch", useGetSet = true)
        long endDateTimeUnixEpoch;

        @DatabaseField(dataType = DataType.DOUBLE, columnName = "time_value", useGetSet = true)
        double timeValue;
        @DatabaseField(dataType = DataType.DOUBLE, columnName = "fuel_consumption", useGetSet = true)
        double fuelConsumption;
        /**
         * ecuFuelCollect is a double, while fuelCollect further down is a string, so the two fuel
         * values need different handling.
         */
        @DatabaseField(dataType = DataType.DOUBLE, columnName = "ecu_fuel_collect", useGetSet = true)
        double ecuFuelCollect;
        @DatabaseField(dataType = DataType.STRING, columnName = "start_distance", useGetSet = true)
        String startDistance;

        /**
         * The coordinate columns are primitive doubles, so a missing position is stored as 0.0 and
         * not as NULL.
         */
        @DatabaseField(dataType = DataType.DOUBLE, columnName = "start_latitude", useGetSet = true)
        double startLatitude;
        @DatabaseField(dataType = DataType.DOUBLE, columnName = "start_longitude", useGetSet = true)
        double startLongitude;
        @DatabaseField(dataType = DataType.DOUBLE, columnName = "end_latitude", useGetSet = true)
        double endLatitude;
        @DatabaseField(dataType = DataType.DOUBLE, columnName = "end_longitude", useGetSet = true)
        double endLongitude;

        @DatabaseField(dataType = DataType.STRING, columnName = "start_location_name", useGetSet = true)
        String startLocationName;
        @DatabaseField(dataType = DataType.STRING, columnName = "end_location_name", useGetSet = true)
        String endLocationName;

        @DatabaseField(dataType = DataType.STRING, columnName = "map", useGetSet = true)
        String map;

        @DatabaseField(dataType = DataType.DOUBLE, columnName = "average_speed", useGetSet = true)
        double averageSpeed;
        /**
         * maxSpeed is stored as a LONG column to match the long speedmax of the result row.
         */
        @DatabaseField(dataType = DataType.LONG, columnName = "max_speed", useGetSet = true)
        long maxSpeed;

        /**
         * Each place name is stored as a Thai and an English column pair at sub-district, district
         * and province level for both the start and the end.
         */
        @DatabaseField(dataType = DataType.STRING, columnName = "start_sub_district_name_th", useGetSet = true)
        String startSubDistrictNameThai;
        @DatabaseField(dataType = DataType.STRING, columnName = "start_sub_district_name_en", useGetSet = true)
        String startSubDistrictNameEnglish;

        @DatabaseField(dataType = DataType.STRING, columnName = "start_district_name_th", useGetSet = true)
        String startDistrictNameThai;
        @DatabaseField(dataType = DataType.STRING, columnName = "start_district_name_en", useGetSet = true)
        String startDistrictNameEnglish;

        @DatabaseField(dataType = DataType.STRING, columnName = "start_province_name_th", useGetSet = true)
        String startProvinceNameThai;
        @DatabaseField(dataType = DataType.STRING, columnName = "start_province_name_en", useGetSet = true)
        String startProvinceNameEnglish;

        @DatabaseField(dataType = DataType.STRING, columnName = "end_sub_district_name_th", useGetSet = true)
        String endSubDistrictNameThai;
        @DatabaseField(dataType = DataType.STRING, columnName = "end_sub_district_name_en", useGetSet = true)
        String endSubDistrictNameEnglish;

        @DatabaseField(dataType = DataType.STRING, columnName = "end_district_name_th", useGetSet = true)
        String endDistrictNameThai;
        @DatabaseField(dataType = DataType.STRING, columnName = "end_district_name_en", useGetSet = true)
        String endDistrictNameEnglish;

        @DatabaseField(dataType = DataType.STRING, columnName = "end_province_name_th", useGetSet = true)
        String endProvinceNameThai;
        @DatabaseField(dataType = DataType.STRING, columnName = "end_province_name_en", useGetSet = true)
        String endProvinceNameEnglish;

        @DatabaseField(dataType = DataType.STRING, columnName = "status_name_th", useGetSet = true)
        String statusNameThai;
        @DatabaseField(dataType = DataType.STRING, columnName = "status_name_en", useGetSet = true)
        String statusNameEnglish;

        @DatabaseField(dataType = DataType.STRING, columnName = "start_station_name", useGetSet = true)
        String startStationName;
        @DatabaseField(dataType = DataType.STRING, columnName = "end_station_name", useGetSet = true)
        String endStationName;

        @DatabaseField(dataType = DataType.STRING, columnName = "fuel_collect", useGetSet = true)
        String fuelCollect;
        @DatabaseField(dataType = DataType.STRING, columnName = "total_time", useGetSet = true)
        String totalTime;
        /**
         * mileage is a free-text column, and nothing in this class relates it to distanceSummary
         * or the distance strings.
         */
        @DatabaseField(dataType = DataType.STRING, columnName = "mileage", useGetSet = true)
        String mileage;

        // Constructor
        public ReportDailyEventTable() {

        }

        // Getter/Setter
        public String getEventId() {
            // eventId is the id column, so ORMLite treats it as the primary key. Two rows with the
            // same event_id refer to the same database record.
            return eventId;
        }

        /**
         * Changing eventId on a row already saved makes ORMLite address a different record on
         * later updates or deletes.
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

        public double getDistanceSummary() {
            // ORMLite calls this getter and the setter below for the distance_summary column
            // because of useGetSet.
            return distanceSummary;
        }

        public void setDistanceSummary(double distanceSummary) {
            this.distanceSummary = distanceSummary;
        }

        public String getStatusId() {
            return statusId;
        }

        public void setStatusId(String statusId) {
            this.statusId = statusId;
        }

        public String getDistanceIn() {
            return distanceIn;
        }

        public void setDistanceIn(String distanceIn) {
            this.distanceIn = distanceIn;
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
         * This returns 0 for a row whose start epoch was never set or whose column held no value.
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

        public double getFuelConsumption() {
            return fuelConsumption;
        }

        public void setFuelConsumption(double fuelConsumption) {
            this.fuelConsumption = fuelConsumption;
        }

        public double getEcuFuelCollect() {
            return ecuFuelCollect;
        }

        public void setEcuFuelCollect(double ecuFuelCollect) {
            this.ecuFuelCollect = ecuFuelCollect;
        }

        public String getStartDistance() {
            return startDistance;
        }

        public void setStartDistance(String startDistance) {
            this.startDistance = startDistance;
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

        public String getStartLocationName() {
            return startLocationName;
        }

        public void setStartLocationName(String startLocationName) {
            this.startLocationName = startLocationName;
        }

        public String getEndLocationName() {
            return endLocationName;
        }

        public void setEndLocationName(String endLocationName) {
            this.endLocationName = endLocationName;
        }

        /**
         * map is stored and returned as text without interpretation.
         */
        public String getMap() {
            return map;
        }

        public void setMap(String map) {
            this.map = map;
        }

        public double getAverageSpeed() {
            return averageSpeed;
        }

        public void setAverageSpeed(double averageSpeed) {
            this.averageSpeed = averageSpeed;
        }

        public long getMaxSpeed() {
            return maxSpeed;
        }

        public void setMaxSpeed(long maxSpeed) {
            this.maxSpeed = maxSpeed;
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

        public String getStartStationName() {
            return startStationName;
        }

        public void setStartStationName(String startStationName) {
            this.startStationName = startStationName;
        }

        public String getEndStationName() {
            return endStationName;
        }

        public void setEndStationName(String endStationName) {
            this.endStationName = endStationName;
        }

        public String getFuelCollect() {
            return fuelCollect;
        }

        public void setFuelCollect(String fuelCollect) {
            this.fuelCollect = fuelCollect;
        }

        /**
         * totalTime is a string column, so any duration arithmetic needs parsing outside this
         * class.
         */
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

    }

    // 4) Report Daily Event Item
    @Parcel
    public static class ReportDailyEventItem {

        // Variable
        String eventId;

        // Constructor
        public ReportDailyEventItem() {

        }

        // Getter/Setter
        public String getEventId() {
            // eventId is the item's only state, and its parcel wrapper carries just this one
            // string.
            return eventId;
        }

        public void setEventId(String eventId) {
            this.eventId = eventId;
        }

    }

    // 5) Report Daily Event Filter
    @Parcel
    public static class ReportDailyEventFilter {

        // Variable
        String groupId;
        /**
         * The filter keeps both groupId and groupName, and both blackBoxId and vehicleName, as
         * separate values. Setting one does not update its partner.
         */
        String groupName;
        String blackBoxId;
        String vehicleName;
        /**
         * The two epoch bounds are primitive longs, so an unset bound reads as 0. Nothing here
         * checks that the start is not after the end.
         */
        long startDateTimeUnixEpoch;
        long endDateTimeUnixEpoch;
        /**
         * The selected date is kept as three formatted strings, default, Thai and English, each
         * set on its own and not derived from the epoch values.
         */
        String selectDateFormatDefault;
        String selectDateFormatThai;
        String selectDateFormatEnglish;

        // Constructor
        public ReportDailyEventFilter() {

        }

        // Getter/Setter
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
            // This returns 0 until setStartDateTimeUnixEpoch has been called.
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

    // Constructor
    public ReportDailyEvent() {

    }

    // Getter/Setter
    public ReportDailyEventRequest getReportDailyEventRequest() {
        // Each top-level getter returns the stored reference, or null until the matching setter
        // has run.
        return reportDailyEventRequest;
    }

    public void setReportDailyEventRequest(ReportDailyEventRequest reportDailyEventRequest) {
        this.reportDailyEventRequest = reportDailyEventRequest;
    }

    public ReportDailyEventResult getReportDailyEventResult() {
        return reportDailyEventResult;
    }

    /**
     * The reference is stored as given and not copied, so later changes to the passed result are
     * visible here.
     */
    public void setReportDailyEventResult(ReportDailyEventResult reportDailyEventResult) {
        this.reportDailyEventResult = reportDailyEventResult;
    }

    public ReportDailyEventTable getReportDailyEventTable() {
        return reportDailyEventTable;
    }

    /**
     * Setting a table row here does not save it. Persistence goes through ORMLite separately.
     */
    public void setReportDailyEventTable(ReportDailyEventTable reportDailyEventTable) {
        this.reportDailyEventTable = reportDailyEventTable;
    }

    public ReportDailyEventItem getReportDailyEventItem() {
        return reportDailyEventItem;
    }

    public void setReportDailyEventItem(ReportDailyEventItem reportDailyEventItem) {
        this.reportDailyEventItem = reportDailyEventItem;
    }

    public ReportDailyEventFilter getReportDailyEventFilter() {
        return reportDailyEventFilter;
    }

    /**
     * The filter is held by reference, like the other four parts, and travels with them when the
     * event is parcelled.
     */
    public void setReportDailyEventFilter(ReportDailyEventFilter reportDailyEventFilter) {
        this.reportDailyEventFilter = reportDailyEventFilter;
    }

}
