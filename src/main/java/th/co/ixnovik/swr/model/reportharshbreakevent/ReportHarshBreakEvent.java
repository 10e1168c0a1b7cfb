/*
 * Holds the data shapes for one harsh break event report and groups them under one
 * Parceler-serializable outer class. A request carries the query parameters (ssid, black box id,
 * date range), and a result envelope is filled by Gson from JSON with keys "response", "rows",
 * "msg" and "data", where each "data" element becomes one record of about seventy fields. A
 * separate ORMLite table class stores an event row under its own column names, which differ from
 * the JSON keys (for example, truck_* keys against vehicle_* columns). A filter class and a
 * single-id item class hold a selection. The outer class keeps one instance of each in plain
 * fields, so a whole report state can be passed in one parcel.
 */
package th.co.ixnovik.swr.model.reportharshbreakevent;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.List;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

import th.co.ixnovik.swr.utils.StringUtils;

/**
 * Parceler's default field serialization reads and writes these fields directly, which is why
 * every field here is package-private rather than private; a private field would not be reachable
 * by the generated code. Each of the five fields may be null independently, and nothing here
 * requires any of them to be set before another.
 */
@Parcel
public class ReportHarshBreakEvent {

    /**
     * Set through the setter below. The request type has no no-arg constructor, so an instance
     * only comes from its four-argument constructor.
     */
    ReportHarshBreakEventRequest reportHarshBreakEventRequest;

    public ReportHarshBreakEventRequest getReportHarshBreakEventRequest() {
        return reportHarshBreakEventRequest;
    }

    public void setReportHarshBreakEventRequest(ReportHarshBreakEventRequest reportHarshBreakEventRequest) {
        this.reportHarshBreakEventRequest = reportHarshBreakEventRequest;
    }

    @Parcel
    public static class ReportHarshBreakEventRequest {
        String ssid;
        String blackbox_id;
        /**
         * The date strings are stored as given; no format, ordering (start before end) or non-null
         * check is applied anywhere in this class.
         */
        String start_date;
        String end_date;

        /**
         * Parceler rebuilds the object through this constructor when unparceling and matches each
         * parameter to a field by name. Renaming a parameter without renaming its field, or the
         * other way round, breaks that match.
         */
        @ParcelConstructor
        public ReportHarshBreakEventRequest(String ssid, String blackbox_id, String start_date, String end_date) {
            // All four arguments are assigned unchanged, and null is accepted for any of them.
            this.ssid = ssid;
            this.blackbox_id = blackbox_id;
            this.start_date = start_date;
            this.end_date = end_date;
        }
    }

    /**
     * Gets its value through the setter below; the result type has no setters of its own, so its
     * content normally comes from deserialization.
     */
    ReportHarshBreakEventResult reportHarshBreakEventResult;

    public ReportHarshBreakEventResult getReportHarshBreakEventResult() {
        return reportHarshBreakEventResult;
    }

    public void setReportHarshBreakEventResult(ReportHarshBreakEventResult reportHarshBreakEventResult) {
        this.reportHarshBreakEventResult = reportHarshBreakEventResult;
    }


    /**
     * Envelope for one server reply. The class has only an implicit no-arg constructor and no
     * setters, so Gson creates it and fills the annotated fields by reflection, and Parceler can
     * use the same constructor.
     */
    @Parcel
    public static class ReportHarshBreakEventResult {

        /**
         * A missing "response" or "msg" key leaves the field null, and its getter returns that
         * null unchanged, unlike the record getters further down.
         */
        @SerializedName("response")    String response;
        /**
         * If the "rows" key is missing, this stays 0, so a zero count and an absent key look the
         * same. Nothing here checks it against the size of the data list.
         */
        @SerializedName("rows")        long rows;
        @SerializedName("msg")         String msg;
        /**
         * The Java field name differs from the key "data"; only the annotation ties them together,
         * so the annotation string must match the server key exactly. Gson builds the list element
         * type from the generic parameter. A missing or JSON-null "data" leaves the field null
         * rather than empty, so callers must check for null before they iterate.
         */
        @SerializedName("data")        List<ReportHarshBreakEventResultData> reportHarshBreakEventResultDataList;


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
         * Returns the stored list reference itself, not a copy, so any change a caller makes to
         * the list also changes the list held by this result.
         */
        public List<ReportHarshBreakEventResultData> getReportHarshBreakEventResultDataList() {
            return reportHarshBreakEventResultDataList;
        }

        /**
         * One event record from the "data" array. Every field has an explicit key, so a Java field
         * can be renamed safely as long as its annotation string is kept. Numeric fields that are
         * absent from the JSON stay at 0 or 0.0, and String fields stay null until read through
         * their getters.
         */
        @Parcel
        public static class ReportHarshBreakEventResultData {

            /**
             * A record whose JSON lacks "id" still reports 0 here, so 0 cannot be told apart from
             * a real id of zero.
             */
            @SerializedName("id")                           long id;
            @SerializedName("blackbox_id")                  String blackbox_id;
            @SerializedName("user_id")                      String user_id;
            @SerializedName("status")                       String status;
            @SerializedName("value")                        String value;
            /**
             * Times arrive as strings and are not parsed in this class. time_value is a double and
             * total_time is a String, so the same kind of quantity can come in two different
             * types.
             */
            @SerializedName("start_time")                   String start_time;
            @SerializedName("end_time")                     String end_time;
            @SerializedName("time_value")                   double time_value;
            @SerializedName("textvalue")                    String textvalue;
            /**
             * The four coordinates default to 0.0 when absent. Because 0.0 is itself a valid
             * latitude and longitude, a missing point cannot be told apart from a real one.
             */
            @SerializedName("start_lat")                    double start_lat;
            @SerializedName("start_lon")                    double start_lon;
            @SerializedName("end_lat")                      double end_lat;
            @SerializedName("end_lon")                      double end_lon;
            /**
             * speedmax and odospeedmax are long, whereas the averages are double. Gson accepts 12
             * or 12.0 for a long, but a fractional value such as 12.5 throws a number-format error
             * that fails the parse of the whole response.
             */
            @SerializedName("speedmax")                     long speedmax;
            @SerializedName("speedavr")                     double speedavr;
            @SerializedName("odospeedmax")                  long odospeedmax;
            @SerializedName("odospeedavr")                  double odospeedavr;
            @SerializedName("start_distance")               double start_distance;
            @SerializedName("end_distance")                 double end_distance;
            @SerializedName("driver_in")                    String driver_in;
            @SerializedName("driver_out")                   String driver_out;
            @SerializedName("admin_id")                     String admin_id;
            @SerializedName("new_starttime")                String new_starttime;
            @SerializedName("new_endtime")                  String new_endtime;
            @SerializedName("status_name")                  String status_name;
            @SerializedName("status_name_en")               String status_name_en;
            @SerializedName("status_color")                 String status_color;
            @SerializedName("truck_id")                     String truck_id;
            @SerializedName("truck_name")                   String truck_name;
            @SerializedName("truck_license")                String truck_license;
            @SerializedName("trucktype_id")                 String trucktype_id;
            @SerializedName("trucktype_name")               String trucktype_name;
            @SerializedName("truck_brand")                  String truck_brand;
            @SerializedName("truck_model")                  String truck_model;
            /**
             * fuel_consumption is declared as a String, while the ecu_fule_* values further down
             * are doubles. A JSON number sent for a String field is still accepted, because Gson
             * stores the number's text.
             */
            @SerializedName("fuel_consumption")             String fuel_consumption;
            /**
             * Each place name comes in a pair of keys ending in _tname and _ename, and the s- and
             * e-prefixed groups further down repeat that pattern. All of them are free text that
             * is never checked.
             */
            @SerializedName("tam_tname")                    String tam_tname;
            @SerializedName("tam_ename")                    String tam_ename;
            @SerializedName("amp_tname")                    String amp_tname;
            @SerializedName("amp_ename")                    String amp_ename;
            @SerializedName("prov_tname")                   String prov_tname;
            @SerializedName("prov_ename")                   String prov_ename;
            @SerializedName("postcode")                     String postcode;
            @SerializedName("parking")                      String parking;
            @SerializedName("distance_in")                  double distance_in;
            @SerializedName("distance_out")                 double distance_out;
            @SerializedName("sum_distance")                 double sum_distance;
            @SerializedName("stam_tname")                   String stam_tname;
            @SerializedName("stam_ename")                   String stam_ename;
            @SerializedName("samp_tname")                   String samp_tname;
            @SerializedName("samp_ename")                   String samp_ename;
            @SerializedName("sprov_tname")                  String sprov_tname;
            @SerializedName("sprov_ename")                  String sprov_ename;
            @SerializedName("etam_tname")                   String etam_tname;
            @SerializedName("etam_ename")                   String etam_ename;
            @SerializedName("eamp_tname")                   String eamp_tname;
            @SerializedName("eamp_ename")                   String eamp_ename;
            @SerializedName("eprov_tname")                  String eprov_tname;
            @SerializedName("eprov_ename")                  String eprov_ename;
            /**
             * Each analog channel comes as a max/min/avg triple of doubles. No order among the
             * three (for example, min at most avg) is checked.
             */
            @SerializedName("analog_1max")                  double analog_1max;
            @SerializedName("analog_1min")                  double analog_1min;
            @SerializedName("analog_1avg")                  double analog_1avg;
            @SerializedName("analog_2max")                  double analog_2max;
            @SerializedName("analog_2min")                  double analog_2min;
            @SerializedName("analog_2avg")                  double analog_2avg;
            /**
             * The key spellings "fule" and "minuite" must stay exactly as written, because they
             * have to match the server's keys. Correcting them in the annotation would leave these
             * fields at 0.0, although the Java field names could be changed freely.
             */
            @SerializedName("ecu_fule_collect")             double ecu_fule_collect;
            @SerializedName("ecu_fule_litper_minuite")      double ecu_fule_litper_minuite;
            @SerializedName("ecu_fule_consumption")         double ecu_fule_consumption;
            @SerializedName("flag_insert")                  String flag_insert;
            @SerializedName("driver_id")                    String driver_id;
            /**
             * speed_start and speed_end are Strings even though speedmax is numeric, so comparing
             * them with speedmax needs an explicit parse, which can throw on non-numeric text.
             */
            @SerializedName("speed_start")                  String speed_start;
            @SerializedName("speed_end")                    String speed_end;
            /**
             * gravitation is kept as text, and no unit or numeric range is enforced here.
             */
            @SerializedName("gravitation")                  String gravitation;
            @SerializedName("status_name_th")               String status_name_th;
            @SerializedName("station_name")                 String station_name;
            @SerializedName("total_time")                   String total_time;
            @SerializedName("driver_in_tname")              String driver_in_tname;
            @SerializedName("driver_in_ename")              String driver_in_ename;

            /**
             * These two accessors, along with their setters, are the only ones in this record that
             * return the raw field. getDriver_in_tname and getDriver_in_ename can therefore return
             * null, while the other String getters route through StringUtils.getNotNull.
             */
            public String getDriver_in_tname() {
                return driver_in_tname;
            }

            /**
             * The setters for the two driver name fields are the only mutators in this record;
             * every other field can be changed only by deserialization or direct package access.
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

            /**
             * Returns the primitive directly; 0 here may mean the key was missing.
             */
            public long getId() {
                return id;
            }

            /**
             * Like every String getter from here to the end of the record except the two driver
             * name accessors above, this passes the field through StringUtils.getNotNull instead
             * of returning it directly. Code reading the field itself within the package bypasses
             * that call.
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
             * The numeric getters (time, coordinates, speeds, distances, analog and ECU values)
             * return their fields unchanged, so absent values show up as 0 or 0.0.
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

            /**
             * Returns a long; the value was already rounded, or rejected, when Gson parsed it into
             * that type.
             */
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

            /**
             * driver_in and driver_out use getNotNull, while the separate driver_in_tname and
             * driver_in_ename accessors above do not, so the two kinds of driver field can return
             * different values for the same absent data.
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
             * new_starttime and new_endtime stay as raw strings and are never checked against
             * start_time and end_time.
             */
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

            /**
             * Returns the text form of fuel_consumption; any numeric use must parse it.
             */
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
             * distance_in, distance_out and sum_distance are separate keys. This class does not
             * compute sum_distance from the other two, so the three can disagree.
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

            /**
             * The analog getters return raw doubles, one getter per key with no combining step.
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

            /**
             * The getter names keep the server's spelling so that they line up with their fields;
             * renaming a getter does not affect JSON parsing.
             */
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
             * flag_insert is returned as text through getNotNull; no meaning is assigned to its
             * values in this class.
             */
            public String getFlag_insert() {
                return StringUtils.getNotNull(flag_insert);
            }

            public String getDriver_id() {
                return StringUtils.getNotNull(driver_id);
            }

            public String getSpeed_start() {
                return StringUtils.getNotNull(speed_start);
            }

            public String getSpeed_end() {
                return StringUtils.getNotNull(speed_end);
            }

            public String getGravitation() {
                return StringUtils.getNotNull(gravitation);
            }

            public String getStatus_name_th() {
                return StringUtils.getNotNull(status_name_th);
            }

            public String getStation_name() {
                return StringUtils.getNotNull(station_name);
            }

            /**
             * total_time is a String here, separate from the numeric time_value.
             */
            public String getTotal_time() {
                return StringUtils.getNotNull(total_time);
            }
        }
    }

    /**
     * This table is mapped by ORMLite and is also Parceler-serializable. Every column uses
     * useGetSet = true, so ORMLite reads and writes through a getter and setter named "get"/"set"
     * plus the field name with its first letter capitalized, not through the field. Renaming a
     * field without renaming both of its accessors stops ORMLite from configuring the table, while
     * Parceler still goes through the fields directly.
     */
    @DatabaseTable(tableName = "report_harsh_break_event")
    @Parcel
    public static class ReportHarshBreakEventTable {

        /**
         * eventId is the String primary key, so the table holds at most one row per eventId, and a
         * DAO for this class is keyed by String. Inserting a second row with an existing eventId
         * collides with the key; an update instead replaces the stored row.
         */
        @DatabaseField(columnName = "event_id", id = true, dataType = DataType.STRING, useGetSet = true)                      String eventId;
        @DatabaseField(columnName = "black_box_id", dataType = DataType.STRING, useGetSet = true)                              String blackBoxId;
        @DatabaseField(columnName = "user_id", dataType = DataType.STRING, useGetSet = true)                                   String userId;
        @DatabaseField(columnName = "status_id", dataType = DataType.STRING, useGetSet = true)                                 String statusId;
        @DatabaseField(columnName = "value", dataType = DataType.STRING, useGetSet = true)                                     String value;
        /**
         * The start time is stored in several redundant forms: three formatted strings, separate
         * date and time strings, and an epoch number. This class keeps no link between them, so
         * each setter must be called to keep them consistent.
         */
        @DatabaseField(columnName = "start_date_time_format_default", dataType = DataType.STRING, useGetSet = true)            String startDateTimeFormatDefault;
        @DatabaseField(columnName = "start_date_time_format_thai", dataType = DataType.STRING, useGetSet = true)               String startDateTimeFormatThai;
        @DatabaseField(columnName = "start_date_time_format_english", dataType = DataType.STRING, useGetSet = true)            String startDateTimeFormatEnglish;
        @DatabaseField(columnName = "start_date", dataType = DataType.STRING, useGetSet = true)                                String startDate;
        @DatabaseField(columnName = "start_time", dataType = DataType.STRING, useGetSet = true)                                String startTime;
        /**
         * Stored as a numeric LONG column, so comparisons and sorting on it are numeric, whereas
         * the formatted STRING columns compare as text.
         */
        @DatabaseField(columnName = "start_date_time_unix_epoch", dataType = DataType.LONG, useGetSet = true)                  long startDateTimeUnixEpoch;
        @DatabaseField(columnName = "end_date_time_format_default", dataType = DataType.STRING, useGetSet = true)              String endDateTimeFormatDefault;
        @DatabaseField(columnName = "end_date_time_format_thai", dataType = DataType.STRING, useGetSet = true)                 String endDateTimeFormatThai;
        @DatabaseField(columnName = "end_date_time_format_english", dataType = DataType.STRING, useGetSet = true)              String endDateTimeFormatEnglish;
        @DatabaseField(columnName = "end_date", dataType = DataType.STRING, useGetSet = true)                                  String endDate;
        @DatabaseField(columnName = "end_time", dataType = DataType.STRING, useGetSet = true)                                  String endTime;
        /**
         * The end epoch mirrors the start epoch. Nothing here enforces end at or after start.
         */
        @DatabaseField(columnName = "end_date_time_unix_epoch", dataType = DataType.LONG, useGetSet = true)                    long endDateTimeUnixEpoch;
        /**
         * The double and long fields are primitives, so a freshly built row carries 0 or 0.0 in
         * these columns until a setter assigns a value.
         */
        @DatabaseField(columnName = "time_value", dataType = DataType.DOUBLE, useGetSet = true)                                double timeValue;
        @DatabaseField(columnName = "text_value", dataType = DataType.STRING, useGetSet = true)                                String textValue;
        @DatabaseField(columnName = "start_latitude", dataType = DataType.DOUBLE, useGetSet = true)                            double startLatitude;
        @DatabaseField(columnName = "start_longitude", dataType = DataType.DOUBLE, useGetSet = true)                           double startLongitude;
        @DatabaseField(columnName = "end_latitude", dataType = DataType.DOUBLE, useGetSet = true)                               double endLatitude;
        @DatabaseField(columnName = "end_longitude", dataType = DataType.DOUBLE, useGetSet = true)                              double endLongitude;
        /**
         * The speed maxima are LONG columns and the averages are DOUBLE, matching the types of the
         * JSON record.
         */
        @DatabaseField(columnName = "max_speed", dataType = DataType.LONG, useGetSet = true)                                   long maxSpeed;
        @DatabaseField(columnName = "average_speed", dataType = DataType.DOUBLE, useGetSet = true)                             double averageSpeed;
        @DatabaseField(columnName = "odo_max_speed", dataType = DataType.LONG, useGetSet = true)                               long odoMaxSpeed;
        @DatabaseField(columnName = "odo_average_speed", dataType = DataType.DOUBLE, useGetSet = true)                         double odoAverageSpeed;
        @DatabaseField(columnName = "start_distance", dataType = DataType.DOUBLE, useGetSet = true)                            double startDistance;
        @DatabaseField(columnName = "end_distance", dataType = DataType.DOUBLE, useGetSet = true)                              double endDistance;
        @DatabaseField(columnName = "driver_in", dataType = DataType.STRING, useGetSet = true)                                 String driverIn;
        @DatabaseField(columnName = "driver_out", dataType = DataType.STRING, useGetSet = true)                                String driverOut;
        @DatabaseField(columnName = "admin_id", dataType = DataType.STRING, useGetSet = true)                                  String adminId;
        /**
         * new_end_date_time is declared before new_start_date_time. The declaration order does not
         * affect how ORMLite maps them, because each field names its own column.
         */
        @DatabaseField(columnName = "new_end_date_time", dataType = DataType.STRING, useGetSet = true)                         String newEndDateTime;
        @DatabaseField(columnName = "new_start_date_time", dataType = DataType.STRING, useGetSet = true)                       String newStartDateTime;
        /**
         * Column names and Java field names differ (status_name_th against statusNameThai). Query
         * builders take the column name, so queries must use the columnName strings here, not the
         * field names.
         */
        @DatabaseField(columnName = "status_name_th", dataType = DataType.STRING, useGetSet = true)                            String statusNameThai;
        @DatabaseField(columnName = "status_name_en", dataType = DataType.STRING, useGetSet = true)                            String statusNameEnglish;
        @DatabaseField(columnName = "status_color", dataType = DataType.STRING, useGetSet = true)                              String statusColor;
        /**
         * The vehicle_* columns use names that differ from the truck_* keys in the JSON record, so
         * nothing matches these columns to that record by name.
         */
        @DatabaseField(columnName = "vehicle_id", dataType = DataType.STRING, useGetSet = true)                                 String vehicleId;
        @DatabaseField(columnName = "vehicle_name", dataType = DataType.STRING, useGetSet = true)                              String vehicleName;
        @DatabaseField(columnName = "vehicle_license", dataType = DataType.STRING, useGetSet = true)                           String vehicleLicense;
        @DatabaseField(columnName = "vehicle_type_id", dataType = DataType.STRING, useGetSet = true)                           String vehicleTypeId;
        @DatabaseField(columnName = "vehicle_type_name", dataType = DataType.STRING, useGetSet = true)                         String vehicleTypeName;
        @DatabaseField(columnName = "vehicle_brand", dataType = DataType.STRING, useGetSet = true)                             String vehicleBrand;
        @DatabaseField(columnName = "vehicle_model", dataType = DataType.STRING, useGetSet = true)                             String vehicleModel;
        /**
         * Stored as STRING, the same text type as the JSON record's fuel_consumption, while the
         * ecu_fuel_* columns below are DOUBLE.
         */
        @DatabaseField(columnName = "fuel_consumption", dataType = DataType.STRING, useGetSet = true)                          String fuelConsumption;
        /**
         * The location names are stored as Thai and English pairs, for the event, its start and
         * its end, as plain STRING columns with no length or format rule.
         */
        @DatabaseField(columnName = "sub_district_name_th", dataType = DataType.STRING, useGetSet = true)                      String subDistrictNameThai;
        @DatabaseField(columnName = "sub_district_name_en", dataType = DataType.STRING, useGetSet = true)                      String subDistrictNameEnglish;
        @DatabaseField(columnName = "district_name_th", dataType = DataType.STRING, useGetSet = true)                          String districtNameThai;
        @DatabaseField(columnName = "district_name_en", dataType = DataType.STRING, useGetSet = true)                          String districtNameEnglish;
        @DatabaseField(columnName = "province_name_th", dataType = DataType.STRING, useGetSet = true)                          String provinceNameThai;
        @DatabaseField(columnName = "province_name_en", dataType = DataType.STRING, useGetSet = true)                          String provinceNameEnglish;
        @DatabaseField(columnName = "postcode", dataType = DataType.STRING, useGetSet = true)                                  String postcode;
        @DatabaseField(columnName = "parking", dataType = DataType.STRING, useGetSet = true)                                   String parking;
        /**
         * distance_summary is stored as given; no code here derives it from distance_in and
         * distance_out.
         */
        @DatabaseField(columnName = "distance_in", dataType = DataType.DOUBLE, useGetSet = true)                               double distanceIn;
        @DatabaseField(columnName = "distance_out", dataType = DataType.DOUBLE, useGetSet = true)                              double distanceOut;
        @DatabaseField(columnName = "distance_summary", dataType = DataType.DOUBLE, useGetSet = true)                          double distanceSummary;
        @DatabaseField(columnName = "start_sub_district_name_th", dataType = DataType.STRING, useGetSet = true)                String startSubDistrictNameThai;
        @DatabaseField(columnName = "start_sub_district_name_en", dataType = DataType.STRING, useGetSet = true)                String startSubDistrictNameEnglish;
        @DatabaseField(columnName = "start_district_name_th", dataType = DataType.STRING, useGetSet = true)                    String startDistrictNameThai;
        @DatabaseField(columnName = "start_district_name_en", dataType = DataType.STRING, useGetSet = true)                    String startDistrictNameEnglish;
        @DatabaseField(columnName = "start_province_name_th", dataType = DataType.STRING, useGetSet = true)                    String startProvinceNameThai;
        @DatabaseField(columnName = "start_province_name_en", dataType = DataType.STRING, useGetSet = true)                    String startProvinceNameEnglish;
        @DatabaseField(columnName = "end_sub_district_name_th", dataType = DataType.STRING, useGetSet = true)                  String endSubDistrictNameThai;
        @DatabaseField(columnName = "end_sub_district_name_en", dataType = DataType.STRING, useGetSet = true)                  String endSubDistrictNameEnglish;
        @DatabaseField(columnName = "end_district_name_th", dataType = DataType.STRING, useGetSet = true)                      String endDistrictNameThai;
        @DatabaseField(columnName = "end_district_name_en", dataType = DataType.STRING, useGetSet = true)                      String endDistrictNameEnglish;
        @DatabaseField(columnName = "end_province_name_th", dataType = DataType.STRING, useGetSet = true)                      String endProvinceNameThai;
        @DatabaseField(columnName = "end_province_name_en", dataType = DataType.STRING, useGetSet = true)                      String endProvinceNameEnglish;
        /**
         * The analog channel triples are stored as six DOUBLE columns named with underscores, for
         * example analog_1_max, unlike the JSON's analog_1max.
         */
        @DatabaseField(columnName = "analog_1_max", dataType = DataType.DOUBLE, useGetSet = true)                              double analog1Max;
        @DatabaseField(columnName = "analog_1_min", dataType = DataType.DOUBLE, useGetSet = true)                              double analog1Min;
        @DatabaseField(columnName = "analog_1_average", dataType = DataType.DOUBLE, useGetSet = true)                          double analog1Average;
        @DatabaseField(columnName = "analog_2_max", dataType = DataType.DOUBLE, useGetSet = true)                              double analog2Max;
        @DatabaseField(columnName = "analog_2_min", dataType = DataType.DOUBLE, useGetSet = true)                              double analog2Min;
        @DatabaseField(columnName = "analog_2_average", dataType = DataType.DOUBLE, useGetSet = true)                          double analog2Average;
        /**
         * The column names use the spelling "fuel" while the JSON keys use "fule"; only the column
         * names matter to queries on this table.
         */
        @DatabaseField(columnName = "ecu_fuel_collect", dataType = DataType.DOUBLE, useGetSet = true)                          double ecuFuelCollect;
        @DatabaseField(columnName = "ecu_fuel_liter_minute", dataType = DataType.DOUBLE, useGetSet = true)                     double ecuFuelLiterMinute;
        @DatabaseField(columnName = "ecu_fuel_consumption", dataType = DataType.DOUBLE, useGetSet = true)                      double ecuFuelConsumption;
        @DatabaseField(columnName = "flag_insert", dataType = DataType.STRING, useGetSet = true)                                String flagInsert;
        @DatabaseField(columnName = "driver_id", dataType = DataType.STRING, useGetSet = true)                                  String driverId;
        /**
         * The start and end speeds are STRING columns, so sorting or comparing on them is lexical:
         * for example, "100" sorts before "20".
         */
        @DatabaseField(columnName = "start_speed", dataType = DataType.STRING, useGetSet = true)                                String startSpeed;
        @DatabaseField(columnName = "end_speed", dataType = DataType.STRING, useGetSet = true)                                  String endSpeed;
        @DatabaseField(columnName = "gravitation", dataType = DataType.STRING, useGetSet = true)                                String gravitation;
        @DatabaseField(columnName = "station_name", dataType = DataType.STRING, useGetSet = true)                               String stationName;
        @DatabaseField(columnName = "total_time", dataType = DataType.STRING, useGetSet = true)                                 String totalTime;
        /**
         * These two fields keep snake_case names. Capitalizing the first letter gives
         * Driver_in_tname, so the accessors getDriver_in_tname and setDriver_in_tname below are
         * the names ORMLite's useGetSet lookup expects.
         */
        @DatabaseField(columnName = "driver_in_tname", dataType = DataType.STRING, useGetSet = true)                            String driver_in_tname;
        @DatabaseField(columnName = "driver_in_ename", dataType = DataType.STRING, useGetSet = true)                            String driver_in_ename;

        /**
         * These accessors are required because useGetSet is set on the column; removing or
         * renaming them breaks the mapping.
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

        public void setDriver_in_ename(String driver_in_ename) {
            this.driver_in_ename = driver_in_ename;
        }

        /**
         * ORMLite reads the primary key through this getter. A null id returned here leaves the
         * row without a usable key.
         */
        public String getEventId() {
            return eventId;
        }

        /**
         * Setting a different eventId on a loaded row and then saving it targets a different key,
         * not the row that was read.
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
         * This accessor pair moves the LONG column value; its type must stay long to match
         * DataType.LONG.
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
         * time_value is a DOUBLE column, while total_time further down is a STRING column,
         * following the same split as the JSON record.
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

        /**
         * The coordinate accessors store doubles unchanged, with no range check on latitude or
         * longitude.
         */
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

        /**
         * The driver accessors store text as given, and null is accepted.
         */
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

        /**
         * getNewStartDateTime and getNewEndDateTime are declared in the reverse order of their
         * fields, which has no effect because ORMLite matches accessors by name.
         */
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

        /**
         * Parking is a STRING column, with no set of allowed values defined here.
         */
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

        /**
         * Returns the stored summary without recomputing it from the in and out distances.
         */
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

        /**
         * Start and end speeds move as Strings, so a numeric speed must be converted to text
         * before it is stored.
         */
        public String getStartSpeed() {
            return startSpeed;
        }

        public void setStartSpeed(String startSpeed) {
            this.startSpeed = startSpeed;
        }

        public String getEndSpeed() {
            return endSpeed;
        }

        public void setEndSpeed(String endSpeed) {
            this.endSpeed = endSpeed;
        }

        public String getGravitation() {
            return gravitation;
        }

        public void setGravitation(String gravitation) {
            this.gravitation = gravitation;
        }

        public String getStationName() {
            return stationName;
        }

        public void setStationName(String stationName) {
            this.stationName = stationName;
        }

        /**
         * total_time is free text, not a duration that this class parses.
         */
        public String getTotalTime() {
            return totalTime;
        }

        public void setTotalTime(String totalTime) {
            this.totalTime = totalTime;
        }
    }

    /**
     * Holds at most one table row, and it may be null until the setter below is called.
     */
    ReportHarshBreakEventTable reportHarshBreakEventTable;

    public ReportHarshBreakEventTable getReportHarshBreakEventTable() {
        return reportHarshBreakEventTable;
    }

    public void setReportHarshBreakEventTable(ReportHarshBreakEventTable reportHarshBreakEventTable) {
        this.reportHarshBreakEventTable = reportHarshBreakEventTable;
    }

    /**
     * Holds a user's selection: a group, a black box, a vehicle name, an epoch range and the
     * selected date in three text formats. It has no database or JSON annotations, so it travels
     * only through Parceler or direct use. Nothing here checks that the start epoch is at or
     * before the end epoch.
     */
    @Parcel
    public static class ReportHarshBreakEventFilter {

        String groupId;
        String groupName;
        String blackBoxId;
        String vehicleName;
        /**
         * Both epoch bounds are primitives and stay at 0 until they are set, so an unset filter
         * reports a range at the epoch origin rather than no range.
         */
        long startDateTimeUnixEpoch;
        long endDateTimeUnixEpoch;
        /**
         * The three formatted date strings are set independently of each other and of the epoch
         * fields, and nothing keeps them in agreement.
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

    /**
     * Holds at most one filter, null until set.
     */
    ReportHarshBreakEventFilter reportHarshBreakEventFilter;

    public ReportHarshBreakEventFilter getReportHarshBreakEventFilter() {
        return reportHarshBreakEventFilter;
    }

    public void setReportHarshBreakEventFilter(ReportHarshBreakEventFilter reportHarshBreakEventFilter) {
        this.reportHarshBreakEventFilter = reportHarshBreakEventFilter;
    }


    /**
     * Carries a single event id, of the same String type as the table's eventId primary key, so
     * its value can serve as the key to look up a single stored row.
     */
    @Parcel
    public static class ReportHarshBreakEventItem {

        String eventId;

        public String getEventId() {
            return eventId;
        }

        public void setEventId(String eventId) {
            this.eventId = eventId;
        }
    }

    /**
     * Holds at most one item, null until set.
     */
    ReportHarshBreakEventItem reportHarshBreakEventItem;

    public ReportHarshBreakEventItem getReportHarshBreakEventItem() {
        return reportHarshBreakEventItem;
    }

    public void setReportHarshBreakEventItem(ReportHarshBreakEventItem reportHarshBreakEventItem) {
        this.reportHarshBreakEventItem = reportHarshBreakEventItem;
    }
}
