/*
 * Defines the data model for an idle-event report. A request object carries ssid, blackbox id,
 * date range and time. A Gson-mapped result holds a response string, a message, a row count and a
 * list of event rows. An ORMLite table class stores event rows locally, and two small holders keep
 * a selected event id and the report's filter settings. ReportIdleEvent bundles one instance of
 * each so the whole set can move as a single Parceler parcel, which is why every nested class
 * carries @Parcel as well.
 */
package th.co.ixnovik.swr.model.reportidleevent;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.List;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

import th.co.ixnovik.swr.utils.StringUtils;

/**
 * Container with one slot per nested model. No constructor or method here fills any slot, so each
 * starts null and is set on its own. Code reading a slot has to allow for null, for example a
 * holder that has a filter but no result yet.
 */
@Parcel
public class ReportIdleEvent {

    /**
     * Fields are package-private, not private. Parceler's generated code can then read and write
     * them directly; private fields would push it onto reflection.
     */
    ReportIdleEventRequest reportIdleEventRequest;
    ReportIdleEventResult reportIdleEventResult;
    ReportIdleEventTable reportIdleEventTable;
    ReportIdleEventItem reportIdleEventItem;
    ReportIdleEventFilter reportIdleEventFilter;

    public ReportIdleEventRequest getReportIdleEventRequest() {
        return reportIdleEventRequest;
    }

    /**
     * Each setter stores the reference it is given, with no copy. Later changes made to the passed
     * object through another reference show up through this holder too, and passing null clears
     * the slot.
     */
    public void setReportIdleEventRequest(ReportIdleEventRequest reportIdleEventRequest) {
        this.reportIdleEventRequest = reportIdleEventRequest;
    }

    public ReportIdleEventResult getReportIdleEventResult() {
        return reportIdleEventResult;
    }

    public void setReportIdleEventResult(ReportIdleEventResult reportIdleEventResult) {
        this.reportIdleEventResult = reportIdleEventResult;
    }

    public ReportIdleEventTable getReportIdleEventTable() {
        return reportIdleEventTable;
    }

    public void setReportIdleEventTable(ReportIdleEventTable reportIdleEventTable) {
        this.reportIdleEventTable = reportIdleEventTable;
    }

    public ReportIdleEventItem getReportIdleEventItem() {
        return reportIdleEventItem;
    }

    public void setReportIdleEventItem(ReportIdleEventItem reportIdleEventItem) {
        this.reportIdleEventItem = reportIdleEventItem;
    }

    public ReportIdleEventFilter getReportIdleEventFilter() {
        return reportIdleEventFilter;
    }

    public void setReportIdleEventFilter(ReportIdleEventFilter reportIdleEventFilter) {
        this.reportIdleEventFilter = reportIdleEventFilter;
    }

    /**
     * Has no getters or setters, so its values are set only by the constructor. After that they
     * are reachable only by tools that work on fields directly, such as Parceler or a field-based
     * JSON serializer.
     */
    @Parcel
    public static class ReportIdleEventRequest {
        String ssid;
        String blackbox_id;
        String start_date;
        String end_date;
        /**
         * Held as a String like the two dates. Nothing in this class checks its format or relates
         * it to start_date and end_date.
         */
        String time;

        @ParcelConstructor
        public ReportIdleEventRequest(String ssid, String blackbox_id, String start_date, String end_date, String time)
        {
            // Values are stored as passed, with no null, empty or order checks. An end_date
            // earlier than start_date is kept as it is.
            this.ssid = ssid;
            this.blackbox_id = blackbox_id;
            this.start_date = start_date;
            this.end_date = end_date;
            this.time = time;
        }
    }

    @Parcel
    public static class ReportIdleEventResult
    {
        /**
         * Unlike most getters in the row class below, these three return raw values. response, msg
         * and the list are null when the JSON leaves out the key or sends null.
         */
        public String getResponse() {
            return response;
        }

        public String getMsg() {
            return msg;
        }

        /**
         * A primitive long, so an absent "rows" key reads as 0. It comes from its own key and is
         * never derived from the data list. A result with rows = 5 and a list of 3 entries is
         * therefore possible, and the code does not reconcile them.
         */
        public long getRows() {
            return rows;
        }

        /**
         * Returns the stored list itself, not a copy, so a caller that adds or removes entries
         * changes this result. A missing "data" key gives null rather than an empty list.
         */
        public List<ReportIdleEventResultData> getReportIdleEventResultDataList() {
            return reportIdleEventResultDataList;
        }

        @SerializedName("response")
        String response;

        @SerializedName("msg")
        String msg;

        @SerializedName("rows")
        long rows;

        /**
         * The Java field name differs from the JSON key. Gson matches on the annotation value
         * "data", so the field can be renamed freely but the key text cannot.
         */
        @SerializedName("data")
        List<ReportIdleEventResultData> reportIdleEventResultDataList;

        /**
         * One event row as it arrives in JSON. Most String getters pass the field through
         * StringUtils.getNotNull before returning it. Numeric getters return primitives, which
         * stay 0 or 0.0 when a key is absent, since Gson leaves unmatched fields at their Java
         * defaults.
         */
        @Parcel
        public static class ReportIdleEventResultData
        {
            /**
             * Routing Strings through StringUtils.getNotNull keeps null handling in one helper.
             * Any change to that helper changes every wrapped getter in this class at once, but
             * not the two driver_in name getters further down, which skip it.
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
             * time_value is a double, while total_time further down is a String taken from a
             * separate key. No code here converts one into the other or checks that they agree.
             */
            public double getTime_value() {
                return time_value;
            }

            /**
             * textvalue is a separate key from value. Both are Strings, and neither is parsed or
             * cross-checked here.
             */
            public String getTextvalue() {
                return StringUtils.getNotNull(textvalue);
            }

            /**
             * Coordinates are plain doubles. A missing key yields 0.0, which a reader cannot tell
             * apart from a real reading of 0.0.
             */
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
             * The maximum is a long and the average a double, and the types decide how Gson parses
             * the JSON number. A speedmax of 80 parses, but 80.5 fails as a long and stops
             * deserialization of the whole response. speedavr accepts either form.
             */
            public long getSpeedmax() {
                return speedmax;
            }

            public double getSpeedavr() {
                return speedavr;
            }

            /**
             * Same long-versus-double split as speedmax and speedavr. A fractional odospeedmax in
             * the JSON fails to parse.
             */
            public long getOdospeedmax() {
                return odospeedmax;
            }

            public double getOdospeedavr() {
                return odospeedavr;
            }

            /**
             * Start and end distances are separate doubles. Nothing here computes their
             * difference, and sum_distance below is read from its own key rather than derived from
             * these two.
             */
            public double getStart_distance() {
                return start_distance;
            }

            public double getEnd_distance() {
                return end_distance;
            }

            /**
             * driver_in and driver_out are kept as Strings. The JSON may send them as numbers or
             * text, and Gson accepts a bare number into a String field.
             */
            public String getDriver_in() {
                return StringUtils.getNotNull(driver_in);
            }

            public String getDriver_out() {
                return StringUtils.getNotNull(driver_out);
            }

            public String getAdmin_id() {
                return StringUtils.getNotNull(admin_id);
            }

            /**
             * new_starttime and new_endtime are separate keys from start_time and end_time. Both
             * pairs are plain Strings, with no parsing or ordering check here.
             */
            public String getNew_starttime() {
                return StringUtils.getNotNull(new_starttime);
            }

            public String getNew_endtime() {
                return StringUtils.getNotNull(new_endtime);
            }

            /**
             * Status text comes in three variants, status_name, status_name_en and status_name_th,
             * each from its own key. The getter for the _th variant sits further down with
             * total_time.
             */
            public String getStatus_name() {
                return StringUtils.getNotNull(status_name);
            }

            public String getStatus_name_en() {
                return StringUtils.getNotNull(status_name_en);
            }

            /**
             * status_color is returned as the raw String from the JSON. Turning it into a usable
             * colour is left to the caller.
             */
            public String getStatus_color() {
                return StringUtils.getNotNull(status_color);
            }

            /**
             * truck_id is a String even though the row's own id is a long. Comparing it with
             * numeric ids needs an explicit parse.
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

            /**
             * fuel_consumption arrives as a String, unlike the ecu_fule_* values further down,
             * which are doubles. Doing arithmetic with it needs an explicit parse that can fail on
             * non-numeric text.
             */
            public String getFuel_consumption() {
                return StringUtils.getNotNull(fuel_consumption);
            }

            /**
             * tam_, amp_ and prov_ values come in tname/ename pairs, each backed by its own key.
             * The s- and e-prefixed groups further down repeat the same pattern under separate
             * keys, with no fallback from one group to another.
             */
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

            /**
             * parking is a String from its own key, with no conversion to a flag or number in this
             * class.
             */
            public String getParking() {
                return StringUtils.getNotNull(parking);
            }

            /**
             * distance_in, distance_out and sum_distance are independent doubles read from three
             * keys. The class does not check that the sum equals in plus out, so a row might, for
             * example, carry 3.0, 4.0 and 8.0.
             */
            public double getDistance_in() {
                return distance_in;
            }

            public double getDistance_out() {
                return distance_out;
            }

            public double getSum_distance() {
                return sum_distance;
            }

            /**
             * Start-side place names in tname/ename pairs. When a key is absent, each getter
             * returns whatever StringUtils.getNotNull gives for null.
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
             * End-side place names, paired like the start-side group. A row can carry start names
             * without end names, and nothing here fills one group from the other.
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
             * analog_1 and analog_2 each carry max, min and average values from separate keys. No
             * check here keeps min at or below avg at or below max.
             */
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

            /**
             * flag_insert and use_ecu are Strings. Any meaning given to their values is decided by
             * the code that reads them, not here.
             */
            public String getFlag_insert() {
                return StringUtils.getNotNull(flag_insert);
            }

            public String getDriver_id() {
                return StringUtils.getNotNull(driver_id);
            }

            public String getUse_ecu() {
                return StringUtils.getNotNull(use_ecu);
            }

            public double getTruck_distance() {
                return truck_distance;
            }

            /**
             * The getter for status_name_th, placed apart from the other status getters. It
             * behaves the same way and is wrapped in StringUtils.getNotNull.
             */
            public String getStatus_name_th() {
                return StringUtils.getNotNull(status_name_th);
            }

            public String getStation_name() {
                return StringUtils.getNotNull(station_name);
            }

            /**
             * total_time and c_distance are Strings, unlike the numeric time_value and distance
             * fields. Sorting or summing them as text gives wrong results, for example "10"
             * sorting before "9".
             */
            public String getTotal_time() {
                return StringUtils.getNotNull(total_time);
            }

            public String getC_distance() {
                return StringUtils.getNotNull(c_distance);
            }

            /**
             * The only long identifier in the row. It has a getter but no setter, so its value
             * comes only from deserialization or Parceler.
             */
            @SerializedName("id")
            long id;
            /**
             * Field order is irrelevant to Gson, which matches each JSON member to the field whose
             * annotation holds the same key. Two fields sharing one key would make Gson reject the
             * class.
             */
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
            double time_value;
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
            @SerializedName("status_name")
            String status_name;
            @SerializedName("status_name_en")
            String status_name_en;
            /**
             * Declared next to status_name_en, although its getter appears further down.
             * Declaration order has no effect on how either Gson or Parceler handles it.
             */
            @SerializedName("status_name_th")
            String status_name_th;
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
            @SerializedName("distance_in")
            double distance_in;
            @SerializedName("distance_out")
            double distance_out;
            @SerializedName("sum_distance")
            double sum_distance;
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
            @SerializedName("ecu_fule_collect")
            double ecu_fule_collect;
            @SerializedName("ecu_fule_litper_minuite")
            double ecu_fule_litper_minuite;
            @SerializedName("ecu_fule_consumption")
            double ecu_fule_consumption;
            @SerializedName("flag_insert")
            String flag_insert;
            @SerializedName("driver_id")
            String driver_id;
            @SerializedName("use_ecu")
            String use_ecu;
            @SerializedName("truck_distance")
            double truck_distance;
            @SerializedName("station_name")
            String station_name;
            @SerializedName("total_time")
            String total_time;
            @SerializedName("c_distance")
            String c_distance;
            /**
             * Along with driver_in_ename, one of only two fields in this class that have setters.
             * Their getters return the raw value without StringUtils.getNotNull, so callers can
             * receive null here.
             */
            @SerializedName("driver_in_tname")
            String driver_in_tname;
            @SerializedName("driver_in_ename")
            String driver_in_ename;

            public String getDriver_in_tname() {
                return driver_in_tname;
            }

            public void setDriver_in_tname(String driver_in_tname) {
                this.driver_in_tname = driver_in_tname;
            }

            public String getDriver_in_ename() {
                return driver_in_ename;
            }

            public void setDriver_in_ename(String driver_in_ename) {
                this.driver_in_ename = driver_in_ename;
            }

            /**
             * Returns the primitive id, which is 0 when the JSON has no "id" key.
             */
            public long getId(){
                return id;
            }
        }
    }

    /**
     * ORMLite maps this class to the report_idle_event table. Every column sets useGetSet = true,
     * so ORMLite reads and writes through get/set methods named from the field, such as
     * getBlackBoxId for blackBoxId. Each persisted field therefore needs a matching getter and
     * setter, or ORMLite cannot configure it. The implicit no-argument constructor lets ORMLite
     * create instances.
     */
    @DatabaseTable(tableName = "report_idle_event")
    @Parcel
    public static class ReportIdleEventTable
    {

        /**
         * Getters and setters here are plain, with no null handling. Unlike the JSON row class, a
         * String column left unset is stored and read back as null.
         */
        public String getEventId() {
            return eventId;
        }

        public void setEventId(String eventId) {
            this.eventId = eventId;
        }

        /**
         * id = true makes event_id the primary key, so no two stored rows can share a value. As a
         * String key it compares as text, so "01" and "1" count as different events.
         */
        @DatabaseField(columnName = "event_id", useGetSet = true, dataType = DataType.STRING, id = true)
        String eventId;

        public String getBlackBoxId() {
            return blackBoxId;
        }

        public void setBlackBoxId(String blackBoxId) {
            this.blackBoxId = blackBoxId;
        }

        /**
         * Column names in this class are snake_case versions of the field names, not the JSON
         * keys. This column is black_box_id, while the JSON key is blackbox_id.
         */
        @DatabaseField(columnName = "black_box_id", useGetSet = true, dataType = DataType.STRING)
        String blackBoxId;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        @DatabaseField(columnName = "user_id", useGetSet = true, dataType = DataType.STRING)
        String userId;

        public String getStatusId() {
            return statusId;
        }

        public void setStatusId(String statusId) {
            this.statusId = statusId;
        }

        /**
         * Named status_id here, while the JSON row stores the same kind of value under status.
         * Nothing in this class links the two names.
         */
        @DatabaseField(columnName = "status_id", useGetSet = true, dataType = DataType.STRING)
        String statusId;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        @DatabaseField(columnName = "value", useGetSet = true, dataType = DataType.STRING)
        String value;

        /**
         * The start date-time is kept in three display variants plus split date and time strings
         * and an epoch long. Nothing here keeps them in sync, so code filling a row has to set all
         * of them consistently.
         */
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

        /**
         * The three format columns sit together after their accessors. useGetSet means ORMLite
         * calls getStartDateTimeFormatThai and its siblings, so renaming a field without its
         * methods breaks the mapping.
         */
        @DatabaseField(columnName = "start_date_time_format_default", useGetSet = true, dataType = DataType.STRING)
        String startDateTimeFormatDefault;
        @DatabaseField(columnName = "start_date_time_format_thai", useGetSet = true, dataType = DataType.STRING)
        String startDateTimeFormatThai;
        @DatabaseField(columnName = "start_date_time_format_english", useGetSet = true, dataType = DataType.STRING)
        String startDateTimeFormatEnglish;

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        /**
         * start_date and start_time are separate text columns. Queries that order by them compare
         * strings, not dates.
         */
        @DatabaseField(columnName = "start_date", useGetSet = true, dataType = DataType.STRING)
        String startDate;

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        @DatabaseField(columnName = "start_time", useGetSet = true, dataType = DataType.STRING)
        String startTime;

        public long getStartDateTimeUnixEpoch() {
            return startDateTimeUnixEpoch;
        }

        public void setStartDateTimeUnixEpoch(long startDateTimeUnixEpoch) {
            this.startDateTimeUnixEpoch = startDateTimeUnixEpoch;
        }

        /**
         * A LONG column, so SQL comparisons on it are numeric. On the String date columns, "9"
         * would sort after "10". The time unit is not fixed by this class and has to match
         * whatever the filter's epoch bounds use.
         */
        @DatabaseField(columnName = "start_date_time_unix_epoch", useGetSet = true, dataType = DataType.LONG)
        long startDateTimeUnixEpoch;

        /**
         * End date-time variants mirror the start group: three display Strings, split date and
         * time, and an epoch.
         */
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

        @DatabaseField(columnName = "end_date_time_format_default", useGetSet = true, dataType = DataType.STRING)
        String endDateTimeFormatDefault;
        @DatabaseField(columnName = "end_date_time_format_thai", useGetSet = true, dataType = DataType.STRING)
        String endDateTimeFormatThai;
        @DatabaseField(columnName = "end_date_time_format_english", useGetSet = true, dataType = DataType.STRING)
        String endDateTimeFormatEnglish;

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        @DatabaseField(columnName = "end_date", useGetSet = true, dataType = DataType.STRING)
        String endDate;

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        @DatabaseField(columnName = "end_time", useGetSet = true, dataType = DataType.STRING)
        String endTime;

        public long getEndDateTimeUnixEpoch() {
            return endDateTimeUnixEpoch;
        }

        public void setEndDateTimeUnixEpoch(long endDateTimeUnixEpoch) {
            this.endDateTimeUnixEpoch = endDateTimeUnixEpoch;
        }

        /**
         * Paired with startDateTimeUnixEpoch. No check here keeps the end at or after the start,
         * and an unset value is stored as 0.
         */
        @DatabaseField(columnName = "end_date_time_unix_epoch", useGetSet = true, dataType = DataType.LONG)
        long endDateTimeUnixEpoch;

        public double getTimeValue() {
            return timeValue;
        }

        public void setTimeValue(double timeValue) {
            this.timeValue = timeValue;
        }

        /**
         * Stored as DOUBLE, matching time_value in the JSON row. A primitive that is never set is
         * saved as 0.0, not NULL.
         */
        @DatabaseField(columnName = "time_value", useGetSet = true, dataType = DataType.DOUBLE)
        double timeValue;

        public String getTextValue() {
            return textValue;
        }

        public void setTextValue(String textValue) {
            this.textValue = textValue;
        }

        /**
         * The column is text_value, while the JSON key is textvalue. The differing names have to
         * be paired by hand when copying.
         */
        @DatabaseField(columnName = "text_value", useGetSet = true, dataType = DataType.STRING)
        String textValue;

        public double getStartLatitude() {
            return startLatitude;
        }

        public void setStartLatitude(double startLatitude) {
            this.startLatitude = startLatitude;
        }

        /**
         * Coordinates are DOUBLE columns. Unset coordinates persist as 0.0, which reads back the
         * same as a genuine 0.0 position.
         */
        @DatabaseField(columnName = "start_latitude", useGetSet = true, dataType = DataType.DOUBLE)
        double startLatitude;

        public double getStartLongitude() {
            return startLongitude;
        }

        public void setStartLongitude(double startLongitude) {
            this.startLongitude = startLongitude;
        }

        @DatabaseField(columnName = "start_longitude", useGetSet = true, dataType = DataType.DOUBLE)
        double startLongitude;

        public double getEndLatitude() {
            return endLatitude;
        }

        public void setEndLatitude(double endLatitude) {
            this.endLatitude = endLatitude;
        }

        @DatabaseField(columnName = "end_latitude", useGetSet = true, dataType = DataType.DOUBLE)
        double endLatitude;

        public double getEndLongitude() {
            return endLongitude;
        }

        public void setEndLongitude(double endLongitude) {
            this.endLongitude = endLongitude;
        }

        @DatabaseField(columnName = "end_longitude", useGetSet = true, dataType = DataType.DOUBLE)
        double endLongitude;

        public long getMaxSpeed() {
            return maxSpeed;
        }

        public void setMaxSpeed(long maxSpeed) {
            this.maxSpeed = maxSpeed;
        }

        /**
         * LONG for the maximum and DOUBLE for the average, matching the types used in the JSON row
         * for speedmax and speedavr.
         */
        @DatabaseField(columnName = "max_speed", useGetSet = true, dataType = DataType.LONG)
        long maxSpeed;

        public double getAverageSpeed() {
            return averageSpeed;
        }

        public void setAverageSpeed(double averageSpeed) {
            this.averageSpeed = averageSpeed;
        }

        @DatabaseField(columnName = "average_speed", useGetSet = true, dataType = DataType.DOUBLE)
        double averageSpeed;

        public long getOdoMaxSpeed() {
            return odoMaxSpeed;
        }

        public void setOdoMaxSpeed(long odoMaxSpeed) {
            this.odoMaxSpeed = odoMaxSpeed;
        }

        /**
         * The odo speed pair keeps the same long-versus-double split as the plain speed pair.
         */
        @DatabaseField(columnName = "odo_max_speed", useGetSet = true, dataType = DataType.LONG)
        long odoMaxSpeed;

        public double getOdoAverageSpeed() {
            return odoAverageSpeed;
        }

        public void setOdoAverageSpeed(double odoAverageSpeed) {
            this.odoAverageSpeed = odoAverageSpeed;
        }

        @DatabaseField(columnName = "odo_average_speed", useGetSet = true, dataType = DataType.DOUBLE)
        double odoAverageSpeed;

        public double getStartDistance() {
            return startDistance;
        }

        public void setStartDistance(double startDistance) {
            this.startDistance = startDistance;
        }

        /**
         * start_distance and end_distance columns share names with the JSON keys, unlike most
         * columns here.
         */
        @DatabaseField(columnName = "start_distance", useGetSet = true, dataType = DataType.DOUBLE)
        double startDistance;

        public double getEndDistance() {
            return endDistance;
        }

        public void setEndDistance(double endDistance) {
            this.endDistance = endDistance;
        }

        @DatabaseField(columnName = "end_distance", useGetSet = true, dataType = DataType.DOUBLE)
        double endDistance;

        public String getDriverIn() {
            return driverIn;
        }

        public void setDriverIn(String driverIn) {
            this.driverIn = driverIn;
        }

        /**
         * driver_in and driver_out are text columns. Their values are stored exactly as set.
         */
        @DatabaseField(columnName = "driver_in", useGetSet = true, dataType = DataType.STRING)
        String driverIn;

        public String getDriverOut() {
            return driverOut;
        }

        public void setDriverOut(String driverOut) {
            this.driverOut = driverOut;
        }

        @DatabaseField(columnName = "driver_out", useGetSet = true, dataType = DataType.STRING)
        String driverOut;

        public String getAdminId() {
            return adminId;
        }

        public void setAdminId(String adminId) {
            this.adminId = adminId;
        }

        @DatabaseField(columnName = "admin_id", useGetSet = true, dataType = DataType.STRING)
        String adminId;

        public String getNewStartDateTime() {
            return newStartDateTime;
        }

        public void setNewStartDateTime(String newStartDateTime) {
            this.newStartDateTime = newStartDateTime;
        }

        /**
         * new_start_date_time is a single String column. No split date, time or epoch version is
         * kept for it, unlike the main start and end groups.
         */
        @DatabaseField(columnName = "new_start_date_time", useGetSet = true, dataType = DataType.STRING)
        String newStartDateTime;

        public String getNewEndDateTime() {
            return newEndDateTime;
        }

        public void setNewEndDateTime(String newEndDateTime) {
            this.newEndDateTime = newEndDateTime;
        }

        @DatabaseField(columnName = "new_end_date_time", useGetSet = true, dataType = DataType.STRING)
        String newEndDateTime;

        public String getStatusNameThai() {
            return statusNameThai;
        }

        public void setStatusNameThai(String statusNameThai) {
            this.statusNameThai = statusNameThai;
        }

        /**
         * The column is status_name_th, while the field is statusNameThai. ORMLite follows the
         * column name in SQL and the field name for the accessors.
         */
        @DatabaseField(columnName = "status_name_th", useGetSet = true, dataType = DataType.STRING)
        String statusNameThai;

        public String getStatusNameEnglish() {
            return statusNameEnglish;
        }

        public void setStatusNameEnglish(String statusNameEnglish) {
            this.statusNameEnglish = statusNameEnglish;
        }

        @DatabaseField(columnName = "status_name_en", useGetSet = true, dataType = DataType.STRING)
        String statusNameEnglish;


        public String getStatusColor() {
            return statusColor;
        }

        public void setStatusColor(String statusColor) {
            this.statusColor = statusColor;
        }

        /**
         * Stored as text exactly as received. Parsing it into a colour is left to the reader.
         */
        @DatabaseField(columnName = "status_color", useGetSet = true, dataType = DataType.STRING)
        String statusColor;

        /**
         * These columns use vehicle_ where the JSON rows use truck_, so code copying a ResultData
         * into a row has to pair them field by field. No shared name links getTruck_name to
         * setVehicleName.
         */
        public String getVehicleId() {
            return vehicleId;
        }

        public void setVehicleId(String vehicleId) {
            this.vehicleId = vehicleId;
        }

        @DatabaseField(columnName = "vehicle_id", useGetSet = true, dataType = DataType.STRING)
        String vehicleId;

        public String getVehicleName() {
            return vehicleName;
        }

        public void setVehicleName(String vehicleName) {
            this.vehicleName = vehicleName;
        }

        @DatabaseField(columnName = "vehicle_name", useGetSet = true, dataType = DataType.STRING)
        String vehicleName;

        public String getVehicleLicense() {
            return vehicleLicense;
        }

        public void setVehicleLicense(String vehicleLicense) {
            this.vehicleLicense = vehicleLicense;
        }

        @DatabaseField(columnName = "vehicle_license", useGetSet = true, dataType = DataType.STRING)
        String vehicleLicense;

        public String getVehicleTypeId() {
            return vehicleTypeId;
        }

        public void setVehicleTypeId(String vehicleTypeId) {
            this.vehicleTypeId = vehicleTypeId;
        }

        @DatabaseField(columnName = "vehicle_type_id", useGetSet = true, dataType = DataType.STRING)
        String vehicleTypeId;

        public String getVehicleTypeName() {
            return vehicleTypeName;
        }

        public void setVehicleTypeName(String vehicleTypeName) {
            this.vehicleTypeName = vehicleTypeName;
        }

        @DatabaseField(columnName = "vehicle_type_name", useGetSet = true, dataType = DataType.STRING)
        String vehicleTypeName;

        public String getVehicleBrand() {
            return vehicleBrand;
        }

        public void setVehicleBrand(String vehicleBrand) {
            this.vehicleBrand = vehicleBrand;
        }

        @DatabaseField(columnName = "vehicle_brand", useGetSet = true, dataType = DataType.STRING)
        String vehicleBrand;

        public String getVehicleModel() {
            return vehicleModel;
        }

        public void setVehicleModel(String vehicleModel) {
            this.vehicleModel = vehicleModel;
        }

        @DatabaseField(columnName = "vehicle_model", useGetSet = true, dataType = DataType.STRING)
        String vehicleModel;

        public String getFuelConsumption() {
            return fuelConsumption;
        }

        public void setFuelConsumption(String fuelConsumption) {
            this.fuelConsumption = fuelConsumption;
        }

        /**
         * Kept as text, like fuel_consumption in the JSON row. The ECU fuel columns further down
         * are DOUBLE instead.
         */
        @DatabaseField(columnName = "fuel_consumption", useGetSet = true, dataType = DataType.STRING)
        String fuelConsumption;

        /**
         * Place names come in _th and _en column pairs. The unprefixed, start_ and end_ groups are
         * stored independently, and an empty group is not filled from another.
         */
        public String getSubDistrictNameThai() {
            return subDistrictNameThai;
        }

        public void setSubDistrictNameThai(String subDistrictNameThai) {
            this.subDistrictNameThai = subDistrictNameThai;
        }

        @DatabaseField(columnName = "sub_district_name_th", useGetSet = true, dataType = DataType.STRING)
        String subDistrictNameThai;

        public String getSubDistrictNameEnglish() {
            return subDistrictNameEnglish;
        }

        public void setSubDistrictNameEnglish(String subDistrictNameEnglish) {
            this.subDistrictNameEnglish = subDistrictNameEnglish;
        }

        @DatabaseField(columnName = "sub_district_name_en", useGetSet = true, dataType = DataType.STRING)
        String subDistrictNameEnglish;

        public String getDistrictNameThai() {
            return districtNameThai;
        }

        public void setDistrictNameThai(String districtNameThai) {
            this.districtNameThai = districtNameThai;
        }

        @DatabaseField(columnName = "district_name_th", useGetSet = true, dataType = DataType.STRING)
        String districtNameThai;

        public String getDistrictNameEnglish() {
            return districtNameEnglish;
        }

        public void setDistrictNameEnglish(String districtNameEnglish) {
            this.districtNameEnglish = districtNameEnglish;
        }

        @DatabaseField(columnName = "district_name_en", useGetSet = true, dataType = DataType.STRING)
        String districtNameEnglish;

        public String getProvinceNameThai() {
            return provinceNameThai;
        }

        public void setProvinceNameThai(String provinceNameThai) {
            this.provinceNameThai = provinceNameThai;
        }

        @DatabaseField(columnName = "province_name_th", useGetSet = true, dataType = DataType.STRING)
        String provinceNameThai;

        public String getProvinceNameEnglish() {
            return provinceNameEnglish;
        }

        public void setProvinceNameEnglish(String provinceNameEnglish) {
            this.provinceNameEnglish = provinceNameEnglish;
        }

        @DatabaseField(columnName = "province_name_en", useGetSet = true, dataType = DataType.STRING)
        String provinceNameEnglish;

        public String getPostcode() {
            return postcode;
        }

        public void setPostcode(String postcode) {
            this.postcode = postcode;
        }

        /**
         * postcode is a String column. Leading zeros survive that would be lost in a numeric
         * column, for example "01000" as against 1000.
         */
        @DatabaseField(columnName = "postcode", useGetSet = true, dataType = DataType.STRING)
        String postcode;

        public String getParking() {
            return parking;
        }

        public void setParking(String parking) {
            this.parking = parking;
        }

        @DatabaseField(columnName = "parking", useGetSet = true, dataType = DataType.STRING)
        String parking;

        public double getDistanceIn() {
            return distanceIn;
        }

        public void setDistanceIn(double distanceIn) {
            this.distanceIn = distanceIn;
        }

        @DatabaseField(columnName = "distance_in", useGetSet = true, dataType = DataType.DOUBLE)
        double distanceIn;

        public double getDistanceOut() {
            return distanceOut;
        }

        public void setDistanceOut(double distanceOut) {
            this.distanceOut = distanceOut;
        }

        @DatabaseField(columnName = "distance_out", useGetSet = true, dataType = DataType.DOUBLE)
        double distanceOut;

        public double getDistanceSummary() {
            return distanceSummary;
        }

        public void setDistanceSummary(double distanceSummary) {
            this.distanceSummary = distanceSummary;
        }

        /**
         * The column is distance_summary, while the JSON key is sum_distance. Like distance_in and
         * distance_out, it is stored as given and never recomputed from them.
         */
        @DatabaseField(columnName = "distance_summary", useGetSet = true, dataType = DataType.DOUBLE)
        double distanceSummary;

        public String getStartSubDistrictNameThai() {
            return startSubDistrictNameThai;
        }

        public void setStartSubDistrictNameThai(String startSubDistrictNameThai) {
            this.startSubDistrictNameThai = startSubDistrictNameThai;
        }

        /**
         * Start-side place names in _th and _en pairs. Each has its own accessor pair because of
         * useGetSet.
         */
        @DatabaseField(columnName = "start_sub_district_name_th", useGetSet = true, dataType = DataType.STRING)
        String startSubDistrictNameThai;

        public String getStartSubDistrictNameEnglish() {
            return startSubDistrictNameEnglish;
        }

        public void setStartSubDistrictNameEnglish(String startSubDistrictNameEnglish) {
            this.startSubDistrictNameEnglish = startSubDistrictNameEnglish;
        }

        @DatabaseField(columnName = "start_sub_district_name_en", useGetSet = true, dataType = DataType.STRING)
        String startSubDistrictNameEnglish;

        public String getStartDistrictNameThai() {
            return startDistrictNameThai;
        }

        public void setStartDistrictNameThai(String startDistrictNameThai) {
            this.startDistrictNameThai = startDistrictNameThai;
        }

        @DatabaseField(columnName = "start_district_name_th", useGetSet = true, dataType = DataType.STRING)
        String startDistrictNameThai;

        public String getStartDistrictNameEnglish() {
            return startDistrictNameEnglish;
        }

        public void setStartDistrictNameEnglish(String startDistrictNameEnglish) {
            this.startDistrictNameEnglish = startDistrictNameEnglish;
        }

        @DatabaseField(columnName = "start_district_name_en", useGetSet = true, dataType = DataType.STRING)
        String startDistrictNameEnglish;

        public String getStartProvinceNameThai() {
            return startProvinceNameThai;
        }

        public void setStartProvinceNameThai(String startProvinceNameThai) {
            this.startProvinceNameThai = startProvinceNameThai;
        }

        @DatabaseField(columnName = "start_province_name_th", useGetSet = true, dataType = DataType.STRING)
        String startProvinceNameThai;

        public String getStartProvinceNameEnglish() {
            return startProvinceNameEnglish;
        }

        public void setStartProvinceNameEnglish(String startProvinceNameEnglish) {
            this.startProvinceNameEnglish = startProvinceNameEnglish;
        }

        @DatabaseField(columnName = "start_province_name_en", useGetSet = true, dataType = DataType.STRING)
        String startProvinceNameEnglish;

        public String getEndSubDistrictNameThai() {
            return endSubDistrictNameThai;
        }

        public void setEndSubDistrictNameThai(String endSubDistrictNameThai) {
            this.endSubDistrictNameThai = endSubDistrictNameThai;
        }

        /**
         * End-side place names, mirroring the start-side columns.
         */
        @DatabaseField(columnName = "end_sub_district_name_th", useGetSet = true, dataType = DataType.STRING)
        String endSubDistrictNameThai;

        public String getEndSubDistrictNameEnglish() {
            return endSubDistrictNameEnglish;
        }

        public void setEndSubDistrictNameEnglish(String endSubDistrictNameEnglish) {
            this.endSubDistrictNameEnglish = endSubDistrictNameEnglish;
        }

        @DatabaseField(columnName = "end_sub_district_name_en", useGetSet = true, dataType = DataType.STRING)
        String endSubDistrictNameEnglish;

        public String getEndDistrictNameThai() {
            return endDistrictNameThai;
        }

        public void setEndDistrictNameThai(String endDistrictNameThai) {
            this.endDistrictNameThai = endDistrictNameThai;
        }

        @DatabaseField(columnName = "end_district_name_th", useGetSet = true, dataType = DataType.STRING)
        String endDistrictNameThai;

        public String getEndDistrictNameEnglish() {
            return endDistrictNameEnglish;
        }

        public void setEndDistrictNameEnglish(String endDistrictNameEnglish) {
            this.endDistrictNameEnglish = endDistrictNameEnglish;
        }

        @DatabaseField(columnName = "end_district_name_en", useGetSet = true, dataType = DataType.STRING)
        String endDistrictNameEnglish;

        public String getEndProvinceNameThai() {
            return endProvinceNameThai;
        }

        public void setEndProvinceNameThai(String endProvinceNameThai) {
            this.endProvinceNameThai = endProvinceNameThai;
        }

        @DatabaseField(columnName = "end_province_name_th", useGetSet = true, dataType = DataType.STRING)
        String endProvinceNameThai;

        public String getEndProvinceNameEnglish() {
            return endProvinceNameEnglish;
        }

        public void setEndProvinceNameEnglish(String endProvinceNameEnglish) {
            this.endProvinceNameEnglish = endProvinceNameEnglish;
        }

        @DatabaseField(columnName = "end_province_name_en", useGetSet = true, dataType = DataType.STRING)
        String endProvinceNameEnglish;

        public double getAnalog1Max() {
            return analog1Max;
        }

        public void setAnalog1Max(double analog1Max) {
            this.analog1Max = analog1Max;
        }

        /**
         * Analog readings keep a max, min and average column for each of analog_1 and analog_2. No
         * ordering among the three is enforced on save.
         */
        @DatabaseField(columnName = "analog_1_max", useGetSet = true, dataType = DataType.DOUBLE)
        double analog1Max;

        public double getAnalog1Min() {
            return analog1Min;
        }

        public void setAnalog1Min(double analog1Min) {
            this.analog1Min = analog1Min;
        }

        @DatabaseField(columnName = "analog_1_min", useGetSet = true, dataType = DataType.DOUBLE)
        double analog1Min;

        public double getAnalog1Average() {
            return analog1Average;
        }

        public void setAnalog1Average(double analog1Average) {
            this.analog1Average = analog1Average;
        }

        @DatabaseField(columnName = "analog_1_average", useGetSet = true, dataType = DataType.DOUBLE)
        double analog1Average;

        public double getAnalog2Max() {
            return analog2Max;
        }

        public void setAnalog2Max(double analog2Max) {
            this.analog2Max = analog2Max;
        }

        @DatabaseField(columnName = "analog_2_max", useGetSet = true, dataType = DataType.DOUBLE)
        double analog2Max;

        public double getAnalog2Min() {
            return analog2Min;
        }

        public void setAnalog2Min(double analog2Min) {
            this.analog2Min = analog2Min;
        }

        @DatabaseField(columnName = "analog_2_min", useGetSet = true, dataType = DataType.DOUBLE)
        double analog2Min;

        public double getAnalog2Average() {
            return analog2Average;
        }

        public void setAnalog2Average(double analog2Average) {
            this.analog2Average = analog2Average;
        }

        @DatabaseField(columnName = "analog_2_average", useGetSet = true, dataType = DataType.DOUBLE)
        double analog2Average;

        public double getEcuFuelCollect() {
            return ecuFuelCollect;
        }

        public void setEcuFuelCollect(double ecuFuelCollect) {
            this.ecuFuelCollect = ecuFuelCollect;
        }

        /**
         * These column names spell fuel differently from the JSON keys, so a copy from ResultData
         * pairs getEcu_fule_collect with setEcuFuelCollect, and so on.
         */
        @DatabaseField(columnName = "ecu_fuel_collect", useGetSet = true, dataType = DataType.DOUBLE)
        double ecuFuelCollect;

        public double getEcuFuelLiterMinute() {
            return ecuFuelLiterMinute;
        }

        public void setEcuFuelLiterMinute(double ecuFuelLiterMinute) {
            this.ecuFuelLiterMinute = ecuFuelLiterMinute;
        }

        @DatabaseField(columnName = "ecu_fuel_liter_minute", useGetSet = true, dataType = DataType.DOUBLE)
        double ecuFuelLiterMinute;

        public double getEcuFuelConsumption() {
            return ecuFuelConsumption;
        }

        public void setEcuFuelConsumption(double ecuFuelConsumption) {
            this.ecuFuelConsumption = ecuFuelConsumption;
        }

        @DatabaseField(columnName = "ecu_fuel_consumption", useGetSet = true, dataType = DataType.DOUBLE)
        double ecuFuelConsumption;

        public String getFlagInsert() {
            return flagInsert;
        }

        public void setFlagInsert(String flagInsert) {
            this.flagInsert = flagInsert;
        }

        /**
         * flag_insert is stored as free text. Nothing in this class restricts its values.
         */
        @DatabaseField(columnName = "flag_insert", useGetSet = true, dataType = DataType.STRING)
        String flagInsert;

        public String getDriverId() {
            return driverId;
        }

        public void setDriverId(String driverId) {
            this.driverId = driverId;
        }

        @DatabaseField(columnName = "driver_id", useGetSet = true, dataType = DataType.STRING)
        String driverId;

        public String getUseEcu() {
            return useEcu;
        }

        public void setUseEcu(String useEcu) {
            this.useEcu = useEcu;
        }

        @DatabaseField(columnName = "use_ecu", useGetSet = true, dataType = DataType.STRING)
        String useEcu;

        public double getVehicleDistance() {
            return vehicleDistance;
        }

        public void setVehicleDistance(double vehicleDistance) {
            this.vehicleDistance = vehicleDistance;
        }

        /**
         * The column is vehicle_distance, while the JSON key is truck_distance. It is a DOUBLE
         * with the same 0.0 default when unset.
         */
        @DatabaseField(columnName = "vehicle_distance", useGetSet = true, dataType = DataType.DOUBLE)
        double vehicleDistance;

        public String getStationName() {
            return stationName;
        }

        public void setStationName(String stationName) {
            this.stationName = stationName;
        }

        @DatabaseField(columnName = "station_name", useGetSet = true, dataType = DataType.STRING)
        String stationName;

        public String getTotalTime() {
            return totalTime;
        }

        public void setTotalTime(String totalTime) {
            this.totalTime = totalTime;
        }

        /**
         * total_time is text, so ordering by it in SQL is lexical: "10" sorts before "9".
         */
        @DatabaseField(columnName = "total_time", useGetSet = true, dataType = DataType.STRING)
        String totalTime;

        public String getMileage() {
            return mileage;
        }

        public void setMileage(String mileage) {
            this.mileage = mileage;
        }

        /**
         * mileage is a text column with no JSON key of the same name in this file. Whoever fills
         * it decides its value.
         */
        @DatabaseField(columnName = "mileage", useGetSet = true, dataType = DataType.STRING)
        String mileage;

        /**
         * Unlike the other columns, this field keeps an underscore name. With useGetSet, ORMLite
         * looks for getDriver_in_tname and setDriver_in_tname, which the methods below provide.
         * Declaring the field before its accessors makes no difference to ORMLite.
         */
        @DatabaseField(columnName = "driver_in_tname", useGetSet = true, dataType = DataType.STRING)
        String driver_in_tname;

        public String getDriver_in_tname() {
            return driver_in_tname;
        }

        public void setDriver_in_tname(String driver_in_tname) {
            this.driver_in_tname = driver_in_tname;
        }

        public String getDriver_in_ename() {
            return driver_in_ename;
        }

        public void setDriver_in_ename(String driver_in_ename) {
            this.driver_in_ename = driver_in_ename;
        }

        /**
         * Declared after its accessors. The column name equals the field name, and the accessor
         * pair above is what ORMLite uses to read and write it.
         */
        @DatabaseField(columnName = "driver_in_ename", useGetSet = true, dataType = DataType.STRING)
        String driver_in_ename;
    }

    /**
     * Carries only an event id, the same String type as the table's event_id primary key. The id
     * starts null until set, and no other state is held.
     */
    @Parcel
    public static class ReportIdleEventItem
    {
        String eventId;

        public String getEventId() {
            return eventId;
        }

        public void setEventId(String eventId) {
            this.eventId = eventId;
        }
    }

    /**
     * A plain parcelable holder with no database or JSON annotations, so it is never stored by
     * ORMLite. Its values are set only through setters: each String field starts null and each
     * epoch bound starts 0.
     */
    @Parcel
    public static class ReportIdleEventFilter
    {
        public String getGroupId() {
            return groupId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        /**
         * groupId and groupName are separate Strings. Nothing here ties one to the other, so they
         * can disagree.
         */
        String groupId;

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        String groupName;

        public String getBlackBoxId() {
            return blackBoxId;
        }

        public void setBlackBoxId(String blackBoxId) {
            this.blackBoxId = blackBoxId;
        }

        /**
         * Shares its name with the table's blackBoxId, but this field is not persisted.
         */
        String blackBoxId;

        public String getVehicleName() {
            return vehicleName;
        }

        public void setVehicleName(String vehicleName) {
            this.vehicleName = vehicleName;
        }

        String vehicleName;

        /**
         * Epoch bounds are primitive longs, so an unset bound reads as 0 rather than null. A
         * reader of the filter cannot tell "not set" from a real 0, and no check keeps the start
         * at or before the end.
         */
        public long getStartDateTimeUnixEpoch() {
            return startDateTimeUnixEpoch;
        }

        public void setStartDateTimeUnixEpoch(long startDateTimeUnixEpoch) {
            this.startDateTimeUnixEpoch = startDateTimeUnixEpoch;
        }

        long startDateTimeUnixEpoch;

        public long getEndDateTimeUnixEpoch() {
            return endDateTimeUnixEpoch;
        }

        public void setEndDateTimeUnixEpoch(long endDateTimeUnixEpoch) {
            this.endDateTimeUnixEpoch = endDateTimeUnixEpoch;
        }

        long endDateTimeUnixEpoch;

        public String getCondition() {
            return condition;
        }

        public void setCondition(String condition) {
            this.condition = condition;
        }

        /**
         * Free-form String. This class gives it no fixed set of values and does not validate it.
         */
        String condition;

        /**
         * The selected date is held in three display variants, like the table's date-time format
         * columns. Each is set on its own, so the three can fall out of step unless all are
         * updated together.
         */
        public String getSelectDateFormatDefault() {
            return selectDateFormatDefault;
        }

        public void setSelectDateFormatDefault(String selectDateFormatDefault) {
            this.selectDateFormatDefault = selectDateFormatDefault;
        }

        String selectDateFormatDefault;

        public String getSelectDateFormatThai() {
            return selectDateFormatThai;
        }

        public void setSelectDateFormatThai(String selectDateFormatThai) {
            this.selectDateFormatThai = selectDateFormatThai;
        }

        String selectDateFormatThai;

        public String getSelectDateFormatEnglish() {
            return selectDateFormatEnglish;
        }

        public void setSelectDateFormatEnglish(String selectDateFormatEnglish) {
            this.selectDateFormatEnglish = selectDateFormatEnglish;
        }

        String selectDateFormatEnglish;
    }
}
