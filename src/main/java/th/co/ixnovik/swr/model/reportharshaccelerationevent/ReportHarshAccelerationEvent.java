/*
 * Defines a Parceler-wrapped container of five model types for harsh acceleration event reports.
 * The five are a request holding four query strings, a Gson-mapped result whose data list carries
 * per-event records, an ORMLite table entity with one column per field, a filter with group,
 * vehicle and epoch values, and an item holding one event id. The outer object only stores and
 * returns references to these; it fills nothing in and checks nothing. Each nested type is static
 * and carries @Parcel, so the whole container, or any one part, can be wrapped into a Parcelable
 * and passed between components. No call order is enforced, and any of the five slots may be null.
 */
package th.co.ixnovik.swr.model.reportharshaccelerationevent;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.List;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

import th.co.ixnovik.swr.utils.StringUtils;

@Parcel
public class ReportHarshAccelerationEvent {

    /**
     * All five slots start as null because the class declares no constructor and no initial
     * values. Nothing fills one slot from another, so each must be set on its own before its
     * getter is useful.
     */
    ReportHarshAccelerationEventRequest reportHarshAccelerationEventRequest;
    ReportHarshAccelerationEventResult reportHarshAccelerationEventResult;
    /**
     * Holds the table row by reference: the setter stores the object passed in without copying it,
     * so later changes made through either reference are seen by both.
     */
    ReportHarshAccelerationEventTable reportHarshAccelerationEventTable;
    /**
     * The filter and item slots are independent of the request slot. Setting a filter does not
     * build or update a request, so the two can disagree if callers change only one.
     */
    ReportHarshAccelerationEventFilter reportHarshAccelerationEventFilter;
    ReportHarshAccelerationEventItem reportHarshAccelerationEventItem;

    /**
     * Returns whatever was last stored, null included. There is no lazy creation, so callers
     * reading a slot that was never set must handle null.
     */
    public ReportHarshAccelerationEventRequest getReportHarshAccelerationEventRequest() {
        return reportHarshAccelerationEventRequest;
    }

    /**
     * Accepts null, which clears the slot; the request's dates and ids are not checked here.
     */
    public void setReportHarshAccelerationEventRequest(ReportHarshAccelerationEventRequest reportHarshAccelerationEventRequest) {
        this.reportHarshAccelerationEventRequest = reportHarshAccelerationEventRequest;
    }

    public ReportHarshAccelerationEventResult getReportHarshAccelerationEventResult() {
        return reportHarshAccelerationEventResult;
    }

    public void setReportHarshAccelerationEventResult(ReportHarshAccelerationEventResult reportHarshAccelerationEventResult) {
        this.reportHarshAccelerationEventResult = reportHarshAccelerationEventResult;
    }

    public ReportHarshAccelerationEventTable getReportHarshAccelerationEventTable() {
        return reportHarshAccelerationEventTable;
    }

    public void setReportHarshAccelerationEventTable(ReportHarshAccelerationEventTable reportHarshAccelerationEventTable) {
        this.reportHarshAccelerationEventTable = reportHarshAccelerationEventTable;
    }

    public ReportHarshAccelerationEventFilter getReportHarshAccelerationEventFilter() {
        return reportHarshAccelerationEventFilter;
    }

    public void setReportHarshAccelerationEventFilter(ReportHarshAccelerationEventFilter reportHarshAccelerationEventFilter) {
        this.reportHarshAccelerationEventFilter = reportHarshAccelerationEventFilter;
    }

    public ReportHarshAccelerationEventItem getReportHarshAccelerationEventItem() {
        return reportHarshAccelerationEventItem;
    }

    public void setReportHarshAccelerationEventItem(ReportHarshAccelerationEventItem reportHarshAccelerationEventItem) {
        this.reportHarshAccelerationEventItem = reportHarshAccelerationEventItem;
    }

    /**
     * Query parameters for one report fetch. It has no getters or setters, so its values are fixed
     * by the constructor and can be read afterwards only by code in the same package or by tools
     * that read fields directly.
     */
    @Parcel
    public static class ReportHarshAccelerationEventRequest {

        @ParcelConstructor
        public ReportHarshAccelerationEventRequest(String ssid, String blackbox_id, String start_date, String end_date) {

            // Stores the four arguments exactly as given. Null or empty strings are kept, and the
            // two dates are neither parsed nor compared, so an end date earlier than the start
            // date passes through unchanged.
            this.ssid = ssid;
            this.blackbox_id = blackbox_id;
            this.start_date = start_date;
            this.end_date = end_date;

        }

        String ssid;
        String blackbox_id;
        String start_date;
        String end_date;

    }

    @Parcel
    public static class ReportHarshAccelerationEventResult {

        /**
         * Declared as a String. If the JSON holds a number or boolean here, Gson's string reading
         * keeps its text, so a value of 1 arrives as "1" and must be compared as a string.
         */
        @SerializedName("response")
        String response;

        @SerializedName("msg")
        String msg;

        /**
         * Gson reads this as a long. A JSON value of 3.0 is accepted as 3, but a fractional value
         * such as 3.5 cannot be held and makes the whole parse fail rather than only this field.
         */
        @SerializedName("rows")
        long rows;

        /**
         * The key "data" maps onto this list, and Gson takes the element type from the generic
         * declaration, so each entry becomes a ReportHarshAccelerationEventResultData. An absent
         * key or a JSON null gives null, while [] gives an empty list, so callers must check for
         * both before iterating.
         */
        @SerializedName("data")
        List<ReportHarshAccelerationEventResultData> reportHarshAccelerationEventResultDataList;

        /**
         * Returns the raw field with no null guard, unlike the record getters further down. A body
         * without a "response" key gives null here.
         */
        public String getResponse() {
            return response;
        }

        public String getMsg() {
            return msg;
        }

        /**
         * Reads zero when the key was missing. Nothing in this class compares it with the size of
         * the data list, so the two can differ.
         */
        public long getRows() {
            return rows;
        }

        /**
         * Hands out the list Gson built, not a copy, so sorting it or removing entries through
         * this reference changes the stored result for every other reader.
         */
        public List<ReportHarshAccelerationEventResultData> getReportHarshAccelerationEventResultDataList() {
            return reportHarshAccelerationEventResultDataList;
        }

        /**
         * One event record parsed from the data array. Numeric fields are primitives and read zero
         * when their key is missing, so a zero coordinate or speed can mean either a real zero or
         * an absent key. Most string getters route their field through StringUtils.getNotNull.
         */
        @Parcel
        public static class ReportHarshAccelerationEventResultData {

            /**
             * Parsed as a long, while the table entity's primary key column is a String, so any
             * code moving this id into a row has to convert it to text first.
             */
            @SerializedName("id")
            long id;

            /**
             * The key and the Java name are the same here, yet the annotation still fixes the key.
             * The field can be renamed freely as long as the annotation string stays unchanged.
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

            /**
             * A double, while total_time further down is a String. Gson parses this one as a
             * number, so text that cannot be read as a number fails the whole response.
             */
            @SerializedName("time_value")
            double time_value;

            @SerializedName("textvalue")
            String textvalue;

            /**
             * A missing or null coordinate ends up as 0.0, which is also a valid coordinate, so
             * 0,0 cannot be told apart from an absent position using these fields alone.
             */
            @SerializedName("start_lat")
            double start_lat;

            @SerializedName("start_lon")
            double start_lon;

            @SerializedName("end_lat")
            double end_lat;

            @SerializedName("end_lon")
            double end_lon;

            /**
             * Declared long although the average beside it is double. Gson reads 80 or 80.0 as 80,
             * but a fractional maximum such as 80.5 makes the whole response fail to parse.
             */
            @SerializedName("speedmax")
            long speedmax;

            @SerializedName("speedavr")
            double speedavr;

            /**
             * Follows the same integer rule as speedmax: 60 or 60.0 read fine, while 60.5 aborts
             * parsing of the whole response.
             */
            @SerializedName("odospeedmax")
            long odospeedmax;

            @SerializedName("odospeedavr")
            double odospeedavr;

            /**
             * Start and end distances are kept as two separate readings; no difference between
             * them is computed in this class.
             */
            @SerializedName("start_distance")
            double start_distance;

            @SerializedName("end_distance")
            double end_distance;


            /**
             * Driver references are plain strings. This class does not tie driver_in, driver_out
             * or driver_id to one another or to the two driver name fields.
             */
            @SerializedName("driver_in")
            String driver_in;


            /**
             * This field and driver_in_tname are the only ones in this record with setters, so
             * code can replace them after Gson has filled the record.
             */
            @SerializedName("driver_in_ename")
            String driver_in_ename;

            @SerializedName("driver_in_tname")
            String driver_in_tname;

            @SerializedName("driver_out")
            String driver_out;

            @SerializedName("admin_id")
            String admin_id;

            /**
             * The new_starttime and new_endtime keys are separate from start_time and end_time.
             * This class keeps both pairs and does not choose between them.
             */
            @SerializedName("new_starttime")
            String new_starttime;

            @SerializedName("new_endtime")
            String new_endtime;

            @SerializedName("status_name")
            String status_name;

            @SerializedName("status_name_en")
            String status_name_en;

            @SerializedName("status_name_th")
            String status_name_th;

            /**
             * Kept as raw text. Nothing here parses it into a colour value, so a malformed value
             * only shows up where it is used.
             */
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

            /**
             * A String here, while the three ecu fuel values near the end are doubles; only the
             * doubles are checked as numbers by Gson during parsing.
             */
            @SerializedName("fuel_consumption")
            String fuel_consumption;

            /**
             * These names come in pairs, one key ending in _tname and one in _ename. Each key maps
             * on its own, so a missing member of a pair leaves just that field null.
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

            @SerializedName("distance_in")
            double distance_in;

            @SerializedName("distance_out")
            double distance_out;

            @SerializedName("sum_distance")
            double sum_distance;

            /**
             * The stam, samp, sprov, etam, eamp and eprov groups repeat the same paired-name
             * pattern under their own keys. Each key is mapped independently, with no fallback
             * between groups.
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
             * The analog readings arrive with min, max and average in separate keys. This class
             * does not check that min is at most max, so values are kept exactly as sent.
             */
            @SerializedName("analog_1max")
            double analog_1max;

            @SerializedName("analog_1min")
            double analog_1min;

            @SerializedName("analog_1avg")
            double analog_1avg;

            @SerializedName("analog_2min")
            double analog_2min;

            @SerializedName("analog_2avg")
            double analog_2avg;

            @SerializedName("analog_2max")
            double analog_2max;

            /**
             * The annotation string must match the server's key character for character. The Java
             * field name can change without effect as long as the annotation string stays the
             * same.
             */
            @SerializedName("ecu_fule_collect")
            double ecu_fule_collect;

            @SerializedName("ecu_fule_litper_minuite")
            double ecu_fule_litper_minuite;

            @SerializedName("ecu_fule_consumption")
            double ecu_fule_consumption;

            /**
             * Kept as text with no interpretation here; whatever the flag means is decided by the
             * code that reads it.
             */
            @SerializedName("flag_insert")
            String flag_insert;

            @SerializedName("driver_id")
            String driver_id;

            /**
             * Kept as a String, unlike speedmax. Gson reads a numeric JSON value into it as text,
             * so callers that need a number parse it themselves and must handle empty or
             * non-numeric text.
             */
            @SerializedName("speed_start")
            String speed_start;

            @SerializedName("speed_end")
            String speed_end;

            @SerializedName("gravitation")
            String gravitation;

            @SerializedName("station_name")
            String station_name;

            @SerializedName("total_time")
            String total_time;

            /**
             * Returns the field directly, without the StringUtils.getNotNull wrapper used by the
             * other string getters, so callers get null when the key was absent and no setter has
             * run.
             */
            public String getDriver_in_tname() {
                return driver_in_tname;
            }

            /**
             * Overwrites whatever Gson parsed; null is accepted and kept.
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
             * Gives zero both for a record whose id is 0 and for one whose id key was missing,
             * since the primitive field has no separate absent state.
             */
            public long getId() {
                return id;
            }

            /**
             * Passes the raw field to StringUtils.getNotNull rather than returning it directly.
             * Every string getter from here to the end of the record uses the same helper, so
             * changing that helper changes all of them at once.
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

            /**
             * No date parsing or time zone handling happens here; the text is only passed through
             * StringUtils.getNotNull.
             */
            public String getStart_time() {
                return StringUtils.getNotNull(start_time);
            }

            public String getEnd_time() {
                return StringUtils.getNotNull(end_time);
            }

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
             * Returns a long, so arithmetic with getSpeedavr promotes to double; for example, 80
             * minus 62.5 yields 17.5.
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
             * The plain, _en and _th status name getters each read their own key. None falls back
             * to another when its own value is missing.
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
             * Returns text, not a number; callers that need a numeric fuel value convert it
             * themselves.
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

            /**
             * Kept as text; the getter does not turn it into a flag or a number.
             */
            public String getParking() {
                return StringUtils.getNotNull(parking);
            }

            public double getDistance_in() {
                return distance_in;
            }

            public double getDistance_out() {
                return distance_out;
            }

            /**
             * Read from its own key, not computed from distance_in and distance_out, so it can
             * disagree with their sum.
             */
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

            public double getAnalog_2min() {
                return analog_2min;
            }

            public double getAnalog_2avg() {
                return analog_2avg;
            }

            public double getAnalog_2max() {
                return analog_2max;
            }

            /**
             * Returns the double Gson parsed for this key. Like the other ecu getters, it gives
             * 0.0 when the key is absent.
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
             * Returns the text as sent. It is not derived from time_value or from the start and
             * end times.
             */
            public String getTotal_time() {
                return StringUtils.getNotNull(total_time);
            }
        }

    }

    @Parcel
    @DatabaseTable(tableName = "report_harsh_acceleration_event")
    public static class ReportHarshAccelerationEventTable {

        /**
         * The primary key, held as a String. Saving a second row with the same eventId clashes
         * with the stored one: ORMLite's create fails on it, while createOrUpdate overwrites the
         * existing row.
         */
        @DatabaseField(columnName = "event_id", useGetSet = true, dataType = DataType.STRING, id = true)
        String eventId;

        /**
         * With useGetSet, ORMLite looks for get and set plus the field name with its first letter
         * upper-cased, here getBlackBoxId and setBlackBoxId. Renaming the field without renaming
         * both methods makes ORMLite throw when it builds the table configuration.
         */
        @DatabaseField(columnName = "black_box_id", useGetSet = true, dataType = DataType.STRING)
        String blackBoxId;

        @DatabaseField(columnName = "user_id", dataType = DataType.STRING, useGetSet = true)
        String userId;

        @DatabaseField(columnName = "value", useGetSet = true, dataType = DataType.STRING)
        String value;

        /**
         * Five text columns and one epoch column each hold a form of the start moment. Nothing in
         * this class keeps them in agreement, so code that updates one must update the others
         * itself.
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
         * Stored as a LONG column, so range queries compare it numerically, whereas the text
         * columns above compare as strings. The unit is not fixed here; the filter's epoch fields
         * have the same type, and both must use one unit for a comparison to mean anything.
         */
        @DatabaseField(columnName = "start_date_time_unix_epoch", useGetSet = true, dataType = DataType.LONG)
        long startDateTimeUnixEpoch;

        @DatabaseField(columnName = "end_date_time_format_default", useGetSet = true, dataType = DataType.STRING)
        String endDateTimeFormatDefault;

        @DatabaseField(columnName = "end_date_time_format_thai", useGetSet = true, dataType = DataType.STRING)
        String endDateTimeFormatThai;

        /**
         * ORMLite query builder lookups by column name should use this string exactly, including
         * the upper-case E that the start-side column name lacks.
         */
        @DatabaseField(columnName = "end_date_time_format_English", useGetSet = true, dataType = DataType.STRING)
        String endDateTimeFormatEnglish;

        @DatabaseField(columnName = "end_date", useGetSet = true, dataType = DataType.STRING)
        String endDate;

        @DatabaseField(columnName = "end_time", useGetSet = true, dataType = DataType.STRING)
        String endTime;

        @DatabaseField(columnName = "end_date_time_unix_epoch", useGetSet = true, dataType = DataType.LONG)
        long endDateTimeUnixEpoch;

        /**
         * The Java field is timeValue while the column is time_value, so raw SQL uses the column
         * name and Java code goes through the accessor.
         */
        @DatabaseField(columnName = "time_value", useGetSet = true, dataType = DataType.DOUBLE)
        double timeValue;

        @DatabaseField(columnName = "text_value", useGetSet = true, dataType = DataType.STRING)
        String textValue;

        @DatabaseField(columnName = "start_latitude", useGetSet = true, dataType = DataType.DOUBLE)
        double startLatitude;

        @DatabaseField(columnName = "start_longitude", useGetSet = true, dataType = DataType.DOUBLE)
        double startLongitude;

        @DatabaseField(columnName = "end_latitude", useGetSet = true, dataType = DataType.DOUBLE)
        double endLatitude;

        @DatabaseField(columnName = "end_longitude", useGetSet = true, dataType = DataType.DOUBLE)
        double endLongitude;

        /**
         * A LONG column keeps only whole values, so fractional speeds cannot be stored in it; the
         * average columns beside it use DOUBLE.
         */
        @DatabaseField(columnName = "max_speed", useGetSet = true, dataType = DataType.LONG)
        long maxSpeed;

        @DatabaseField(columnName = "average_speed", useGetSet = true, dataType = DataType.DOUBLE)
        double averageSpeed;

        @DatabaseField(columnName = "odo_max_speed", useGetSet = true, dataType = DataType.LONG)
        long odoMaxSpeed;

        @DatabaseField(columnName = "odo_average_speed", useGetSet = true, dataType = DataType.DOUBLE)
        double odoAverageSpeed;

        @DatabaseField(columnName = "start_distance", useGetSet = true, dataType = DataType.DOUBLE)
        double startDistance;

        @DatabaseField(columnName = "end_distance", useGetSet = true, dataType = DataType.DOUBLE)
        double endDistance;

        @DatabaseField(columnName = "driver_in", useGetSet = true, dataType = DataType.STRING)
        String driverIn;

        /**
         * This field and the next are the only snake-case fields in the class. With useGetSet,
         * ORMLite therefore needs getDriver_in_ename and setDriver_in_ename, which exist below, so
         * field and methods must be renamed together.
         */
        @DatabaseField(columnName = "driver_in_ename", useGetSet = true, dataType = DataType.STRING)
        String driver_in_ename;

        @DatabaseField(columnName = "driver_in_tname", useGetSet = true, dataType = DataType.STRING)
        String driver_in_tname;

        @DatabaseField(columnName = "driver_out", useGetSet = true, dataType = DataType.STRING)
        String driverOut;

        @DatabaseField(columnName = "admin_id", useGetSet = true, dataType = DataType.STRING)
        String adminId;

        /**
         * Kept as plain text with no epoch companion, unlike the start and end moments above, so
         * they cannot be range-compared numerically in SQL.
         */
        @DatabaseField(columnName = "new_start_date_time", useGetSet = true, dataType = DataType.STRING)
        String newStartDateTime;

        @DatabaseField(columnName = "new_end_date_time", useGetSet = true, dataType = DataType.STRING)
        String newEndDateTime;

        /**
         * Holds text. No foreign relation to a status table is declared, so the status names and
         * colour are stored alongside it rather than joined.
         */
        @DatabaseField(columnName = "status_id", useGetSet = true, dataType = DataType.STRING)
        String statusId;

        @DatabaseField(columnName = "status_name_th", useGetSet = true, dataType = DataType.STRING)
        String statusNameThai;

        @DatabaseField(columnName = "status_name_en", useGetSet = true, dataType = DataType.STRING)
        String statusNameEnglish;

        @DatabaseField(columnName = "status_color", useGetSet = true, dataType = DataType.STRING)
        String statusColor;

        /**
         * Vehicle details are copied into each row as plain text columns. No foreign object is
         * declared, so changing a vehicle elsewhere does not update rows already stored.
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

        @DatabaseField(columnName = "fuel_consumption", useGetSet = true, dataType = DataType.STRING)
        String fuelConsumption;

        /**
         * Location names are stored as separate Thai and English columns; neither is filled from
         * the other when one is missing.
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

        @DatabaseField(columnName = "postcode", useGetSet = true, dataType = DataType.STRING)
        String postcode;

        @DatabaseField(columnName = "parking", useGetSet = true, dataType = DataType.STRING)
        String parking;

        /**
         * The distance columns are DOUBLE. distance_summary is stored as a value of its own and is
         * not computed by the database from the other two.
         */
        @DatabaseField(columnName = "distance_in", useGetSet = true, dataType = DataType.DOUBLE)
        double distanceIn;

        @DatabaseField(columnName = "distance_out", useGetSet = true, dataType = DataType.DOUBLE)
        double distanceOut;

        @DatabaseField(columnName = "distance_summary", useGetSet = true, dataType = DataType.DOUBLE)
        double distanceSummary;

        /**
         * The start_ and end_ location columns mirror the unprefixed set above. Each is written
         * independently, so a row can hold start names without end names.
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
         * Each analog reading has its own max, min and average column, all DOUBLE and defaulting
         * to 0.0 when never set.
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
         * Raw SQL must use these ecu column names exactly as written here.
         */
        @DatabaseField(columnName = "ecu_fuel_collect", useGetSet = true, dataType = DataType.DOUBLE)
        double ecuFuelCollect;

        @DatabaseField(columnName = "ecu_fuel_liter_minute", useGetSet = true, dataType = DataType.DOUBLE)
        double ecuFuelLiterMinute;

        @DatabaseField(columnName = "ecu_fuel_consumption", useGetSet = true, dataType = DataType.DOUBLE)
        double ecuFuelConsumption;

        @DatabaseField(columnName = "flag_insert", useGetSet = true, dataType = DataType.STRING)
        String flagInsert;

        @DatabaseField(columnName = "driver_id", useGetSet = true, dataType = DataType.STRING)
        String driverId;

        /**
         * Text columns, so sorting or comparing speeds in SQL compares strings: "9" sorts after
         * "10".
         */
        @DatabaseField(columnName = "start_speed", useGetSet = true, dataType = DataType.STRING)
        String startSpeed;

        @DatabaseField(columnName = "end_speed", useGetSet = true, dataType = DataType.STRING)
        String endSpeed;

        @DatabaseField(columnName = "gravitation", useGetSet = true, dataType = DataType.STRING)
        String gravitation;

        @DatabaseField(columnName = "station_name", useGetSet = true, dataType = DataType.STRING)
        String stationName;

        /**
         * Stored as text, like the start and end speeds; no numeric duration column accompanies
         * it.
         */
        @DatabaseField(columnName = "total_time", useGetSet = true, dataType = DataType.STRING)
        String totalTime;

        /**
         * ORMLite finds this getter by the field name and calls it when writing the
         * driver_in_tname column. Renaming it without the field breaks the table mapping.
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
         * ORMLite reads the primary key through this method when updating, deleting or refreshing
         * a row, so it must return the key exactly as stored.
         */
        public String getEventId() {
            return eventId;
        }

        /**
         * ORMLite calls this when loading a row. It is also the only way a new row gets its key
         * before saving, since the class never assigns one.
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

        /**
         * Returns the start moment in its default text form. It is not derived from the epoch
         * column or from the Thai or English forms.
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
         * Returns zero for a row whose epoch was never set, and such a row sorts before any
         * positive epoch in a query ordered by this column.
         */
        public long getStartDateTimeUnixEpoch() {
            return startDateTimeUnixEpoch;
        }

        /**
         * No range check: zero or negative values are stored as given.
         */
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

        /**
         * No check against the start epoch: a row with start 2000 and end 1000 is saved as given.
         */
        public void setEndDateTimeUnixEpoch(long endDateTimeUnixEpoch) {
            this.endDateTimeUnixEpoch = endDateTimeUnixEpoch;
        }

        public double getTimeValue() {
            return timeValue;
        }

        /**
         * Stored as given, with no rounding; the DOUBLE column keeps the fraction.
         */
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

        public long getMaxSpeed() {
            return maxSpeed;
        }

        /**
         * Takes a long, so a caller holding a double speed must convert it first; a cast of 80.9
         * to long gives 80.
         */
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

        /**
         * Kept as text, which preserves any leading zero that a numeric column would drop.
         */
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

        /**
         * Stores the value as given. It is not recomputed when setDistanceIn or setDistanceOut
         * runs.
         */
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

        public String getTotalTime() {
            return totalTime;
        }

        /**
         * Any new column field needs its own get and set pair named after the field like these,
         * because useGetSet makes ORMLite call them.
         */
        public void setTotalTime(String totalTime) {
            this.totalTime = totalTime;
        }
    }

    /**
     * A plain carrier for the user's report selection. It has no ORMLite or Gson annotations, so
     * this class neither stores it in the database nor parses it from responses. Parceler rebuilds
     * it through the implicit no-argument constructor and its fields. Every field starts as null
     * or zero.
     */
    @Parcel
    public static class ReportHarshAccelerationEventFilter {

        /**
         * The group id and group name are set separately, and nothing keeps them matched to each
         * other.
         */
        String groupId;

        String groupName;

        /**
         * Holds the same kind of String id as the table's blackBoxId, but no link between the two
         * objects is made here.
         */
        String blackBoxId;

        String vehicleName;

        /**
         * Zero until set. A filter passed on without calling the setter carries 0 rather than an
         * absent marker, so readers cannot tell an unset value from an explicit zero.
         */
        long startDateTimeUnixEpoch;

        long endDateTimeUnixEpoch;

        /**
         * Three text forms of the selected date, stored apart from the epoch fields; nothing here
         * derives one from another or from the epochs.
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

        /**
         * Accepts null or empty text unchanged.
         */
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
         * Stored as given; a start of 200 with an end of 100 is accepted, because no ordering
         * check exists here.
         */
        public void setStartDateTimeUnixEpoch(long startDateTimeUnixEpoch) {
            this.startDateTimeUnixEpoch = startDateTimeUnixEpoch;
        }

        public long getEndDateTimeUnixEpoch() {
            return endDateTimeUnixEpoch;
        }

        /**
         * Like the start setter, it does no range or unit check.
         */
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
         * Overwrites only the English form; the default and Thai forms keep their old values.
         */
        public void setSelectDateFormatEnglish(String selectDateFormatEnglish) {
            this.selectDateFormatEnglish = selectDateFormatEnglish;
        }
    }

    /**
     * Holds only an event id, of the same String type as the table's primary key, so a single
     * event can be parcelled and passed on without the full row.
     */
    @Parcel
    public static class ReportHarshAccelerationEventItem {

        /**
         * Null until setEventId runs.
         */
        String eventId;

        public String getEventId() {
            return eventId;
        }

        /**
         * Accepts any string, including one that matches no stored row; no lookup happens here.
         */
        public void setEventId(String eventId) {
            this.eventId = eventId;
        }
    }

}
