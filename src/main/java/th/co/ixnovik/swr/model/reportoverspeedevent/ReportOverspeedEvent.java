/*
 * Models an overspeed-event report as five parts that one outer object bundles so Parceler can
 * pass them around as a Parcelable. A request part holds the query values. A result part receives
 * the server's JSON through Gson field names and holds a list of per-event rows. A table part maps
 * one event onto an ORMLite table for local storage. An item part carries a single event id, and a
 * filter part holds the chosen group, vehicle, time range and date labels. The String getters of
 * the result rows route through StringUtils.getNotNull; apart from that, the methods here only
 * store and return fields, and no part converts into another.
 */
package th.co.ixnovik.swr.model.reportoverspeedevent;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.List;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

import th.co.ixnovik.swr.utils.StringUtils;

@Parcel
public class ReportOverspeedEvent {
    /**
     * Set only through setReportOverspeedEventRequest; stays null until then.
     */
    ReportOverspeedEventRequest reportOverspeedEventRequest;
    /**
     * May hold a result whose row list is null when the server's JSON had no data array.
     */
    ReportOverspeedEventResult reportOverspeedEventResult;
    /**
     * One event in its storage shape, identified by its String eventId primary key.
     */
    ReportOverspeedEventTable reportOverspeedEventTable;
    /**
     * Holds only an event id, in the same String form as the table's primary key.
     */
    ReportOverspeedEventItem reportOverspeedEventItem;
    /**
     * The current group, vehicle, time-range and date-label selection.
     */
    ReportOverspeedEventFilter reportOverspeedEventFilter;

    /**
     * Parceler rebuilds this class through this public no-argument constructor and then fills the
     * fields. Removing it, or making it non-public, breaks unwrapping.
     */
    public ReportOverspeedEvent() {
    }

    /**
     * Returns the stored reference itself, so changes made through it are seen by every other
     * holder of this object.
     */
    public ReportOverspeedEventRequest getReportOverspeedEventRequest() {
        return reportOverspeedEventRequest;
    }

    /**
     * Replaces the reference without copying it; passing null clears this part.
     */
    public void setReportOverspeedEventRequest(ReportOverspeedEventRequest reportOverspeedEventRequest) {
        this.reportOverspeedEventRequest = reportOverspeedEventRequest;
    }

    public ReportOverspeedEventResult getReportOverspeedEventResult() {
        return reportOverspeedEventResult;
    }

    public void setReportOverspeedEventResult(ReportOverspeedEventResult reportOverspeedEventResult) {
        this.reportOverspeedEventResult = reportOverspeedEventResult;
    }

    public ReportOverspeedEventTable getReportOverspeedEventTable() {
        return reportOverspeedEventTable;
    }

    public void setReportOverspeedEventTable(ReportOverspeedEventTable reportOverspeedEventTable) {
        this.reportOverspeedEventTable = reportOverspeedEventTable;
    }

    public ReportOverspeedEventItem getReportOverspeedEventItem() {
        return reportOverspeedEventItem;
    }

    public void setReportOverspeedEventItem(ReportOverspeedEventItem reportOverspeedEventItem) {
        this.reportOverspeedEventItem = reportOverspeedEventItem;
    }

    public ReportOverspeedEventFilter getReportOverspeedEventFilter() {
        return reportOverspeedEventFilter;
    }

    public void setReportOverspeedEventFilter(ReportOverspeedEventFilter reportOverspeedEventFilter) {
        this.reportOverspeedEventFilter = reportOverspeedEventFilter;
    }


    @Parcel
    public static class ReportOverspeedEventRequest {
        String ssid;
        String blackbox_id;
        /**
         * start_date and end_date are plain strings. No format or ordering check happens here, so
         * whatever the caller passes is kept, null included.
         */
        String start_date;
        String end_date;
        /**
         * Kept as a string; nothing here parses it.
         */
        String time;

        /**
         * Parceler matches each parameter to the field with the same name when it rebuilds the
         * object. Renaming a parameter without its field, or a field without its parameter, breaks
         * parceling. Each argument is stored as given.
         */
        @ParcelConstructor
        public ReportOverspeedEventRequest(String ssid, String blackbox_id, String start_date, String end_date, String time) {
            this.ssid = ssid;
            this.blackbox_id = blackbox_id;
            this.start_date = start_date;
            this.end_date = end_date;
            this.time = time;
        }
    }

    @Parcel
    public static class ReportOverspeedEventResult {
        /**
         * Stored and returned as the server's text; nothing in this class interprets it.
         */
        @SerializedName("response")
        String response;
        @SerializedName("msg")
        String msg;
        /**
         * The row count as the server reports it. Nothing here compares it with the size of the
         * data list, so the two can differ, for example rows 5 with three entries in data.
         */
        @SerializedName("rows")
        long rows;
        /**
         * Filled from the JSON data array, keeping its order. An empty array gives an empty list,
         * but a missing key or a JSON null leaves the field null, so callers must check before
         * iterating.
         */
        @SerializedName("data")
        List<ReportOverspeedEventResultData> reportOverspeedEventResultDataList;

        /**
         * Gson and Parceler both create instances through this no-argument constructor and only
         * then set the fields.
         */
        public ReportOverspeedEventResult() {
        }

        public String getResponse() {
            return response;
        }

        public String getMsg() {
            return msg;
        }

        /**
         * Returns 0 both when the server sent 0 and when the rows key was absent.
         */
        public long getRows() {
            return rows;
        }

        /**
         * Returns the live list, not a copy, so a caller's edits change this result.
         */
        public List<ReportOverspeedEventResultData> getReportOverspeedEventResultDataList() {
            return reportOverspeedEventResultDataList;
        }

        @Parcel
        public static class ReportOverspeedEventResultData {
            /**
             * Declared long, so Gson needs a whole number here. A value such as 12.5 makes parsing
             * fail instead of rounding, while a missing key leaves 0.
             */
            @SerializedName("id")
            long id;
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
             * A double, so fractional amounts such as 3.5 are kept exactly as parsed.
             */
            @SerializedName("time_value")
            double time_value;
            @SerializedName("textvalue")
            String textvalue;
            /**
             * The start and end points arrive as four separate doubles. A missing key leaves 0.0,
             * which this class cannot tell apart from a real zero coordinate.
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
             * speedmax and odospeedmax are long while their averages are double. A maximum such as
             * 95 parses, but 95.5 makes Gson throw, whereas the averages accept either form.
             */
            @SerializedName("speedmax")
            long speedmax;
            @SerializedName("speedavr")
            double speedavr;
            @SerializedName("odospeedmax")
            long odospeedmax;
            @SerializedName("odospeedavr")
            double odospeedavr;
            /**
             * start_distance and end_distance are stored separately. Nothing here subtracts one
             * from the other, so any covered distance has to be worked out by the reader.
             */
            @SerializedName("start_distance")
            double start_distance;
            @SerializedName("end_distance")
            double end_distance;
            @SerializedName("driver_in")
            String driver_in;
            /**
             * These two driver name fields are the only ones in this class with setters, so code
             * outside Gson can overwrite them after parsing.
             */
            @SerializedName("driver_in_tname")
            String driver_in_tname;
            @SerializedName("driver_in_ename")
            String driver_in_ename;
            @SerializedName("driver_out")
            String driver_out;
            @SerializedName("admin_id")
            String admin_id;
            /**
             * Stored as the server's text; nothing here parses or checks it against start_time or
             * end_time.
             */
            @SerializedName("new_starttime")
            String new_starttime;
            @SerializedName("new_endtime")
            String new_endtime;
            @SerializedName("status_name")
            String status_name;
            @SerializedName("status_name_en")
            String status_name_en;
            /**
             * Kept as the server's text; turning it into a color value is left to whoever reads
             * it.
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
             * Text, even though the name suggests a quantity; callers that need a number must
             * parse it and handle non-numeric text.
             */
            @SerializedName("fuel_consumption")
            String fuel_consumption;

            /**
             * Each place in this block comes as a tname string and an ename string, each filled
             * from its own key. There is no fallback from one to the other when one is missing.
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
             * sum_distance is taken as the server sends it, not computed from distance_in and
             * distance_out. For example, 10.0 in and 4.0 out do not make this class produce 14.0
             * or 6.0.
             */
            @SerializedName("distance_in")
            double distance_in;
            @SerializedName("distance_out")
            double distance_out;
            @SerializedName("sum_distance")
            double sum_distance;

            /**
             * This block uses the same stems as the block above, with s and e prefixes. Each key
             * fills its own field, and no value is shared or copied between the two blocks.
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
             * Two analog channels, each with a max, min and average as doubles. Nothing here
             * checks that min ≤ avg ≤ max.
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
            @SerializedName("ecu_fule_collect")
            double ecu_fule_collect;
            @SerializedName("ecu_fule_litper_minuite")
            double ecu_fule_litper_minuite;
            @SerializedName("ecu_fule_consumption")
            double ecu_fule_consumption;
            /**
             * Flag-like values stay strings; nothing here turns them into booleans.
             */
            @SerializedName("flag_insert")
            String flag_insert;
            @SerializedName("driver_id")
            String driver_id;
            @SerializedName("use_ecu")
            String use_ecu;
            @SerializedName("truck_distance")
            double truck_distance;
            @SerializedName("status_name_th")
            String status_name_th;
            @SerializedName("station_name")
            String station_name;
            /**
             * total_time and c_distance are strings, so they keep whatever formatting the server
             * applied and need parsing before any arithmetic.
             */
            @SerializedName("total_time")
            String total_time;
            @SerializedName("c_distance")
            String c_distance;

            /**
             * Used by Gson and Parceler to create an empty row before the fields are set.
             */
            public ReportOverspeedEventResultData() {
            }

            /**
             * A primitive, so an absent id reads as 0, never null.
             */
            public long getId() {
                return id;
            }

            /**
             * This and the other String getters in this class, apart from the two driver name
             * accessors at the end, return StringUtils.getNotNull applied to the field instead of
             * the raw field. The numeric getters return their primitives directly.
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
             * Numeric getters like this one return the field unchanged; a key absent from the JSON
             * shows up as 0.0.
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
             * Returns the whole-number maximum that Gson accepted; a fractional value would
             * already have failed during parsing.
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

            /**
             * The double average that goes with the long odospeedmax.
             */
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

            /**
             * Routed through getNotNull like the other String getters, but the text is still
             * unparsed.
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

            public double getDistance_in() {
                return distance_in;
            }

            public double getDistance_out() {
                return distance_out;
            }

            /**
             * The server's own total, unrelated to the two distance getters above as far as this
             * class is concerned.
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
             * These getter names copy the field names, key text included, so renaming a field
             * alone leaves the getter name unchanged.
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

            public String getUse_ecu() {
                return StringUtils.getNotNull(use_ecu);
            }

            public double getTruck_distance() {
                return truck_distance;
            }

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
             * Text as the server formatted it, not a number.
             */
            public String getC_distance() {
                return StringUtils.getNotNull(c_distance);
            }

            /**
             * Unlike the other String getters, returns the field as stored. It is null when the
             * response left out the key and no setter ran.
             */
            public String getDriver_in_tname() {
                return driver_in_tname;
            }

            /**
             * Overwrites the parsed value; null is accepted and later returned as is by the getter
             * above.
             */
            public void setDriver_in_tname(String driver_in_tname) {
                this.driver_in_tname = driver_in_tname;
            }

            public String getDriver_in_ename() {
                return driver_in_ename;
            }

            /**
             * The second field in this class that can be changed after parsing, stored without any
             * check.
             */
            public void setDriver_in_ename(String driver_in_ename) {
                this.driver_in_ename = driver_in_ename;
            }
        }


    }

    /**
     * ORMLite maps this class to the report_overspeed_event table for local storage of events.
     * Every field sets useGetSet = true, so ORMLite reads and writes through the getX and setX
     * pair named after the field instead of the field itself. Each accessor below must keep that
     * exact name and type, or ORMLite fails when it builds the field mapping. The column names are
     * set explicitly and differ from both the field names and the server keys.
     */
    @DatabaseTable(tableName = "report_overspeed_event")
    @Parcel
    public static class ReportOverspeedEventTable {
        /**
         * The primary key, so no two rows may share an eventId. It is a String while the server id
         * in the result rows is a long, so an id such as 123 must be stored here as the text
         * "123".
         */
        @DatabaseField(useGetSet = true, dataType = DataType.STRING, columnName = "event_id", id = true)
        String eventId;

        @DatabaseField(useGetSet = true, dataType = DataType.STRING, columnName = "black_box_id")
        String blackBoxId;

        @DatabaseField(useGetSet = true, dataType = DataType.STRING, columnName = "user_id")
        String userId;

        @DatabaseField(useGetSet = true, dataType = DataType.STRING, columnName = "status_id")
        String statusId;

        @DatabaseField(useGetSet = true, dataType = DataType.STRING, columnName = "value")
        String value;

        /**
         * Each start moment is stored several ways side by side: formatted strings, a separate
         * date string and time string, and an epoch long. They are independent columns, so
         * updating one does not refresh the others.
         */
        @DatabaseField(useGetSet = true, dataType = DataType.STRING, columnName = "start_date_time_format_default")
        String startDateTimeFormatDefault;

        @DatabaseField(useGetSet = true, dataType = DataType.STRING, columnName = "start_date_time_format_thai")
        String startDateTimeFormatThai;

        @DatabaseField(useGetSet = true, dataType = DataType.STRING, columnName = "start_date_time_format_english")
        String startDateTimeFormatEnglish;

        @DatabaseField(useGetSet = true, dataType = DataType.STRING, columnName = "start_date")
        String startDate;

        @DatabaseField(useGetSet = true, dataType = DataType.STRING, columnName = "start_time")
        String startTime;

        /**
         * The only numeric form of the start moment. The string columns compare as text, not as
         * times.
         */
        @DatabaseField(useGetSet = true, dataType = DataType.LONG, columnName = "start_date_time_unix_epoch")
        long startDateTimeUnixEpoch;

        /**
         * Mirrors the start block column for column. Nothing here ties end values to start values
         * or requires the end to come after the start.
         */
        @DatabaseField(useGetSet = true, dataType = DataType.STRING, columnName = "end_date_time_format_default")
        String endDateTimeFormatDefault;

        @DatabaseField(useGetSet = true, dataType = DataType.STRING, columnName = "end_date_time_format_thai")
        String endDateTimeFormatThai;

        @DatabaseField(useGetSet = true, dataType = DataType.STRING, columnName = "end_date_time_format_english")
        String endDateTimeFormatEnglish;

        @DatabaseField(useGetSet = true, dataType = DataType.STRING, columnName = "end_date")
        String endDate;

        @DatabaseField(useGetSet = true, dataType = DataType.STRING, columnName = "end_time")
        String endTime;

        @DatabaseField(useGetSet = true, dataType = DataType.LONG, columnName = "end_date_time_unix_epoch")
        long endDateTimeUnixEpoch;

        /**
         * A DOUBLE column, matching the double time_value in the result rows.
         */
        @DatabaseField(useGetSet = true, dataType = DataType.DOUBLE, columnName = "time_value")
        double timeValue;

        @DatabaseField(useGetSet = true, dataType = DataType.STRING, columnName = "text_value")
        String textValue;

        /**
         * Four DOUBLE columns; an unset coordinate is stored as 0.0, like any other value.
         */
        @DatabaseField(useGetSet = true, dataType = DataType.DOUBLE, columnName = "start_latitude")
        double startLatitude;

        @DatabaseField(useGetSet = true, dataType = DataType.DOUBLE, columnName = "start_longitude")
        double startLongitude;

        @DatabaseField(useGetSet = true, dataType = DataType.DOUBLE, columnName = "end_latitude")
        double endLatitude;

        @DatabaseField(useGetSet = true, dataType = DataType.DOUBLE, columnName = "end_longitude")
        double endLongitude;

        /**
         * A LONG column, matching the whole-number speedmax type of the result rows; the average
         * next to it is DOUBLE.
         */
        @DatabaseField(useGetSet = true, dataType = DataType.LONG, columnName = "max_speed")
        long maxSpeed;

        @DatabaseField(useGetSet = true, dataType = DataType.DOUBLE, columnName = "average_speed")
        double averageSpeed;

        @DatabaseField(useGetSet = true, dataType = DataType.LONG, columnName = "odo_max_speed")
        long odoMaxSpeed;

        @DatabaseField(useGetSet = true, dataType = DataType.DOUBLE, columnName = "odo_average_speed")
        double odoAverageSpeed;

        /**
         * Two separate distance columns; the table stores no derived difference between them.
         */
        @DatabaseField(useGetSet = true, dataType = DataType.DOUBLE, columnName = "start_distance")
        double startDistance;

        @DatabaseField(useGetSet = true, dataType = DataType.DOUBLE, columnName = "end_distance")
        double endDistance;

        @DatabaseField(useGetSet = true, dataType = DataType.STRING, columnName = "driver_in")
        String driverIn;

        @DatabaseField(useGetSet = true, dataType = DataType.STRING, columnName = "driver_out")
        String driverOut;

        @DatabaseField(useGetSet = true, dataType = DataType.STRING, columnName = "admin_id")
        String adminId;

        /**
         * The new start and end values are stored as strings, apart from the epoch columns.
         */
        @DatabaseField(useGetSet = true, dataType = DataType.STRING, columnName = "new_start_date_time")
        String newStartDateTime;

        @DatabaseField(useGetSet = true, dataType = DataType.STRING, columnName = "new_end_date_time")
        String newEndDateTime;

        /**
         * The Java names say Thai and English, while the column names end in _th and _en.
         */
        @DatabaseField(useGetSet = true, dataType = DataType.STRING, columnName = "status_name_th")
        String statusNameThai;

        @DatabaseField(useGetSet = true, dataType = DataType.STRING, columnName = "status_name_en")
        String statusNameEnglish;

        @DatabaseField(useGetSet = true, dataType = DataType.STRING, columnName = "status_color")
        String statusColor;

        @DatabaseField(useGetSet = true, dataType = DataType.STRING, columnName = "vehicle_id")
        String vehicleId;

        @DatabaseField(useGetSet = true, dataType = DataType.STRING, columnName = "vehicle_name")
        String vehicleName;

        @DatabaseField(useGetSet = true, dataType = DataType.STRING, columnName = "vehicle_license")
        String vehicleLicense;

        @DatabaseField(useGetSet = true, dataType = DataType.STRING, columnName = "vehicle_type_id")
        String vehicleTypeId;

        @DatabaseField(useGetSet = true, dataType = DataType.STRING, columnName = "vehicle_type_name")
        String vehicleTypeName;

        @DatabaseField(useGetSet = true, dataType = DataType.STRING, columnName = "vehicle_brand")
        String vehicleBrand;

        @DatabaseField(useGetSet = true, dataType = DataType.STRING, columnName = "vehicle_model")
        String vehicleModel;

        /**
         * A STRING column, matching the text fuel_consumption of the result rows.
         */
        @DatabaseField(useGetSet = true, dataType = DataType.STRING, columnName = "fuel_consumption")
        String fuelConsumption;

        /**
         * Single-location name pairs; the start_ and end_ prefixed pairs further down are separate
         * columns.
         */
        @DatabaseField(useGetSet = true, dataType = DataType.STRING, columnName = "sub_district_name_th")
        String subDistrictNameThai;

        @DatabaseField(useGetSet = true, dataType = DataType.STRING, columnName = "sub_district_name_en")
        String subDistrictNameEnglish;

        @DatabaseField(useGetSet = true, dataType = DataType.STRING, columnName = "district_name_th")
        String districtNameThai;

        @DatabaseField(useGetSet = true, dataType = DataType.STRING, columnName = "district_name_en")
        String districtNameEnglish;

        @DatabaseField(useGetSet = true, dataType = DataType.STRING, columnName = "province_name_th")
        String provinceNameThai;

        @DatabaseField(useGetSet = true, dataType = DataType.STRING, columnName = "province_name_en")
        String provinceNameEnglish;

        @DatabaseField(useGetSet = true, dataType = DataType.STRING, columnName = "postcode")
        String postcode;

        @DatabaseField(useGetSet = true, dataType = DataType.STRING, columnName = "parking")
        String parking;

        /**
         * distanceSummary is stored, not computed from distanceIn and distanceOut.
         */
        @DatabaseField(useGetSet = true, dataType = DataType.DOUBLE, columnName = "distance_in")
        double distanceIn;

        @DatabaseField(useGetSet = true, dataType = DataType.DOUBLE, columnName = "distance_out")
        double distanceOut;

        @DatabaseField(useGetSet = true, dataType = DataType.DOUBLE, columnName = "distance_summary")
        double distanceSummary;

        /**
         * Start-side and end-side name columns, each with a Thai and an English variant, all set
         * independently.
         */
        @DatabaseField(useGetSet = true, dataType = DataType.STRING, columnName = "start_sub_district_name_th")
        String startSubDistrictNameThai;

        @DatabaseField(useGetSet = true, dataType = DataType.STRING, columnName = "start_sub_district_name_en")
        String startSubDistrictNameEnglish;

        @DatabaseField(useGetSet = true, dataType = DataType.STRING, columnName = "start_district_name_th")
        String startDistrictNameThai;

        @DatabaseField(useGetSet = true, dataType = DataType.STRING, columnName = "start_district_name_en")
        String startDistrictNameEnglish;

        @DatabaseField(useGetSet = true, dataType = DataType.STRING, columnName = "start_province_name_th")
        String startProvinceNameThai;

        @DatabaseField(useGetSet = true, dataType = DataType.STRING, columnName = "start_province_name_en")
        String startProvinceNameEnglish;

        @DatabaseField(useGetSet = true, dataType = DataType.STRING, columnName = "end_sub_district_name_th")
        String endSubDistrictNameThai;

        @DatabaseField(useGetSet = true, dataType = DataType.STRING, columnName = "end_sub_district_name_en")
        String endSubDistrictNameEnglish;

        @DatabaseField(useGetSet = true, dataType = DataType.STRING, columnName = "end_district_name_th")
        String endDistrictNameThai;

        @DatabaseField(useGetSet = true, dataType = DataType.STRING, columnName = "end_district_name_en")
        String endDistrictNameEnglish;

        @DatabaseField(useGetSet = true, dataType = DataType.STRING, columnName = "end_province_name_th")
        String endProvinceNameThai;

        @DatabaseField(useGetSet = true, dataType = DataType.STRING, columnName = "end_province_name_en")
        String endProvinceNameEnglish;

        /**
         * Two analog channels with max, min and average columns; no check ties min, average and
         * max together.
         */
        @DatabaseField(useGetSet = true, dataType = DataType.DOUBLE, columnName = "analog_1_max")
        double analog1Max;

        @DatabaseField(useGetSet = true, dataType = DataType.DOUBLE, columnName = "analog_1_min")
        double analog1Min;

        @DatabaseField(useGetSet = true, dataType = DataType.DOUBLE, columnName = "analog_1_average")
        double analog1Average;

        @DatabaseField(useGetSet = true, dataType = DataType.DOUBLE, columnName = "analog_2_max")
        double analog2Max;

        @DatabaseField(useGetSet = true, dataType = DataType.DOUBLE, columnName = "analog_2_min")
        double analog2Min;

        @DatabaseField(useGetSet = true, dataType = DataType.DOUBLE, columnName = "analog_2_average")
        double analog2Average;

        /**
         * These column names use different spelling from the server keys they sit beside, so a
         * lookup by column name must use the text given here.
         */
        @DatabaseField(useGetSet = true, dataType = DataType.DOUBLE, columnName = "ecu_fuel_collect")
        double ecuFuelCollect;

        @DatabaseField(useGetSet = true, dataType = DataType.DOUBLE, columnName = "ecu_fuel_liter_minute")
        double ecuFuelLiterMinute;

        @DatabaseField(useGetSet = true, dataType = DataType.DOUBLE, columnName = "ecu_fuel_consumption")
        double ecuFuelConsumption;

        /**
         * Flag-like values are STRING columns, not booleans.
         */
        @DatabaseField(useGetSet = true, dataType = DataType.STRING, columnName = "flag_insert")
        String flagInsert;

        @DatabaseField(useGetSet = true, dataType = DataType.STRING, columnName = "driver_id")
        String driverId;

        @DatabaseField(useGetSet = true, dataType = DataType.STRING, columnName = "use_ecu")
        String useEcu;

        @DatabaseField(useGetSet = true, dataType = DataType.DOUBLE, columnName = "vehicle_distance")
        double vehicleDistance;

        @DatabaseField(useGetSet = true, dataType = DataType.STRING, columnName = "station_name")
        String stationName;
        @DatabaseField(useGetSet = true, dataType = DataType.STRING, columnName = "total_time")
        String totalTime;
        /**
         * A STRING column, so any ordering on it is by text. For example, "100" sorts before "20".
         */
        @DatabaseField(useGetSet = true, dataType = DataType.STRING, columnName = "mileage")
        String mileage;
        /**
         * The field name keeps its underscores. useGetSet therefore looks for getDriver_in_tname
         * and setDriver_in_tname, which is how the accessors below are named.
         */
        @DatabaseField(useGetSet = true, dataType = DataType.STRING, columnName = "driver_in_tname")
        String driver_in_tname;
        @DatabaseField(useGetSet = true, dataType = DataType.STRING, columnName = "driver_in_ename")
        String driver_in_ename;

        /**
         * ORMLite and Parceler both create empty instances through this no-argument constructor
         * before filling them.
         */
        public ReportOverspeedEventTable() {
        }

        /**
         * ORMLite reads the primary key through this getter because of useGetSet.
         */
        public String getEventId() {
            return eventId;
        }

        /**
         * ORMLite also writes the key through this setter when it loads a row; any check added
         * here runs on every load.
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
         * ORMLite stores this through the LONG column; a row never given a value holds 0.
         */
        public long getStartDateTimeUnixEpoch() {
            return startDateTimeUnixEpoch;
        }

        /**
         * Stored as given; nothing ties it to the formatted start strings.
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

        /**
         * The numeric end moment; it is not checked against the start epoch.
         */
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
         * Returns the long read from the max_speed column.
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

        /**
         * Returns the stored summary unchanged.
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

        public String getUseEcu() {
            return useEcu;
        }

        public void setUseEcu(String useEcu) {
            this.useEcu = useEcu;
        }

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

        /**
         * Returns the text stored in the mileage column.
         */
        public String getMileage() {
            return mileage;
        }

        public void setMileage(String mileage) {
            this.mileage = mileage;
        }

        /**
         * Named after the field with only its first letter capitalised, the pattern useGetSet
         * looks for. Renaming it to getDriverInTname would break the column mapping.
         */
        public String getDriver_in_tname() {
            return driver_in_tname;
        }

        public void setDriver_in_tname(String driver_in_tname) {
            this.driver_in_tname = driver_in_tname;
        }

        /**
         * Same naming rule as the accessor above, for the driver_in_ename column.
         */
        public String getDriver_in_ename() {
            return driver_in_ename;
        }

        public void setDriver_in_ename(String driver_in_ename) {
            this.driver_in_ename = driver_in_ename;
        }
    }

    /**
     * Carries a single event id and nothing else. Parceler creates it through the implicit
     * no-argument constructor, so eventId stays null until setEventId runs.
     */
    @Parcel
    public static class ReportOverspeedEventItem {
        String eventId;

        public String getEventId() {
            return eventId;
        }

        public void setEventId(String eventId) {
            this.eventId = eventId;
        }
    }

    /**
     * Holds the current report filter as one Parcelable unit. The setters store values exactly as
     * given, so an end epoch earlier than the start, or a group name that does not match the group
     * id, is kept without complaint.
     */
    @Parcel
    public static class ReportOverspeedEventFilter {
        // Selected Group ID
        String groupId;
        // Selected Group Name
        String groupName;
        // Selected Blackbox ID
        String blackBoxId;
        // Selected Vehicle Name
        String vehicleName;
        /**
         * The range bounds as epoch longs. Both default to 0 when unset, which can't be told apart
         * from a real zero epoch.
         */
        long startDateTimeUnixEpoch;
        long endDateTimeUnixEpoch;
        /**
         * Free text; nothing here limits which values it may take.
         */
        String condition;
        // For Select Date Range
        String selectDateFormatDefault;
        /**
         * Thai and English forms of the selected date label, kept next to the default form. Each
         * is set separately, so they can fall out of step if only one is updated.
         */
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
         * Stored without comparing it to the end value.
         */
        public void setStartDateTimeUnixEpoch(long startDateTimeUnixEpoch) {
            this.startDateTimeUnixEpoch = startDateTimeUnixEpoch;
        }

        public long getEndDateTimeUnixEpoch() {
            return endDateTimeUnixEpoch;
        }

        /**
         * Stored without comparing it to the start value.
         */
        public void setEndDateTimeUnixEpoch(long endDateTimeUnixEpoch) {
            this.endDateTimeUnixEpoch = endDateTimeUnixEpoch;
        }

        public String getCondition() {
            return condition;
        }

        /**
         * Accepts any string, null included.
         */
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
}
