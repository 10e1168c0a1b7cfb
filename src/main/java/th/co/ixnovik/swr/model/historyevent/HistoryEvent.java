/*
 * Holds the data one history-event flow passes around: a request naming a vehicle and a start/end
 * pair, a Gson-mapped server result with a row count and a list of per-point telemetry records, an
 * ORMLite row for a local history_event table, two filter objects and a marker id/type pair.
 * HistoryEvent keeps one reference of each kind behind plain getters and setters, so callers fill
 * and read it piece by piece. Every type carries Parceler's @Parcel, so the whole tree can travel
 * as one Android Parcel. Fields are package-private so Parceler's generated code can reach them.
 * No type here converts one form into another.
 */
package th.co.ixnovik.swr.model.historyevent;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.List;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

import th.co.ixnovik.swr.utils.StringUtils;


/**
 * Container with one slot per nested model, and nothing more; it has no constructor, so Parceler
 * rebuilds it with the implicit no-arg one. Every slot starts as null and stays null until its
 * setter is called, so readers must null-check any part they did not set themselves.
 */
@Parcel
public class HistoryEvent {

    /**
     * Only HistoryEventRequest is held here; HistoryEventRequestPolice has no slot in this
     * container, so a police request cannot be stored on a HistoryEvent.
     */
    HistoryEventRequest historyEventRequest;
    /**
     * Holds the parsed server response as a whole, including its row list. Swapping it replaces
     * the entire result rather than merging rows.
     */
    HistoryEventResult historyEventResult;
    /**
     * A single table row, not a list, so this slot can carry only one stored event at a time.
     */
    HistoryEventTable historyEventTable;
    /**
     * HistoryEventFilter and BatteryReportFilter share several field names but are separate types,
     * and setting one does not touch the other.
     */
    HistoryEventFilter historyEventFilter;
    /**
     * Set through the marker's two-argument constructor only, since HistoryEventMarker itself
     * exposes no setters.
     */
    HistoryEventMarker historyEventMarker;
    BatteryReportFilter batteryReportFilter;

    /**
     * The accessors store and return the given reference as is, with no defaulting, so a request
     * set once and later mutated is seen mutated by every holder of this container.
     */
    public HistoryEventRequest getHistoryEventRequest() {
        return historyEventRequest;
    }

    public void setHistoryEventRequest(HistoryEventRequest historyEventRequest) {
        this.historyEventRequest = historyEventRequest;
    }

    public HistoryEventResult getHistoryEventResult() {
        return historyEventResult;
    }

    public void setHistoryEventResult(HistoryEventResult historyEventResult) {
        this.historyEventResult = historyEventResult;
    }

    public HistoryEventTable getHistoryEventTable() {
        return historyEventTable;
    }

    public void setHistoryEventTable(HistoryEventTable historyEventTable) {
        this.historyEventTable = historyEventTable;
    }

    public HistoryEventFilter getHistoryEventFilter() {
        return historyEventFilter;
    }

    public void setHistoryEventFilter(HistoryEventFilter historyEventFilter) {
        this.historyEventFilter = historyEventFilter;
    }

    public HistoryEventMarker getHistoryEventMarker() {
        return historyEventMarker;
    }

    public void setHistoryEventMarker(HistoryEventMarker historyEventMarker) {
        this.historyEventMarker = historyEventMarker;
    }

    public BatteryReportFilter getBatteryReportFilter() {
        return batteryReportFilter;
    }

    public void setBatteryReportFilter(BatteryReportFilter batteryReportFilter) {
        this.batteryReportFilter = batteryReportFilter;
    }

    @Parcel
    public static class HistoryEventRequest {
        /**
         * Both identifiers are plain strings with no validation; null or empty values are accepted
         * by the constructor and passed along unchanged.
         */
        String ssid;
        String blackboxid;
        /**
         * start and end are kept as strings, so their format is whatever the caller supplies;
         * nothing here checks that start precedes end or that either parses as a date.
         */
        String start;
        String end;

        /**
         * Parceler uses this annotated constructor to rebuild the object when unparcelling, so its
         * parameter names must keep matching the field names and the constructor must stay public.
         */
        @ParcelConstructor
        public HistoryEventRequest(String ssid, String blackboxid, String start, String end) {
            this.ssid = ssid;
            this.blackboxid = blackboxid;
            this.start = start;
            this.end = end;
        }
    }

    /**
     * Same four request values as HistoryEventRequest plus a user and password pair. It does not
     * extend HistoryEventRequest, so code expecting that type cannot receive this one.
     */
    @Parcel
    public static class HistoryEventRequestPolice {
        String ssid;
        String blackboxid;
        String start;
        String end;
        /**
         * user and password are ordinary String fields, so they are written into the Parcel along
         * with the other four values whenever this object is parcelled.
         */
        String user;
        String password;

        /**
         * As with the plain request, Parceler rebuilds the object through this constructor,
         * matching each parameter to the field of the same name.
         */
        @ParcelConstructor
        public HistoryEventRequestPolice(String ssid, String blackboxid, String start, String end, String user, String password) {
            this.ssid = ssid;
            this.blackboxid = blackboxid;
            this.start = start;
            this.end = end;
            this.user = user;
            this.password = password;
        }
    }


    @Parcel
    public static class HistoryEventResult {

        /**
         * response and msg are copied verbatim from the JSON; a reply missing either key leaves
         * the field null, since Gson only assigns keys it finds.
         */
        @SerializedName("response")
        String response;
        @SerializedName("msg")
        String msg;
        /**
         * rows is read independently of the data array, and nothing checks that it equals the
         * list's size, so callers wanting the record count should decide which one they trust.
         */
        @SerializedName("rows")
        long rows;
        /**
         * Mapped from the JSON key data, not from the field name. If the reply has no data key
         * this list stays null, so callers must guard before iterating.
         */
        @SerializedName("data")
        List<HistoryEventResultData> historyEventResultDataList;

        /**
         * Public no-arg constructor used by both Parceler and Gson to create the object before
         * fields are filled; removing it would break parcelling of this type.
         */
        public HistoryEventResult() {}

        public String getResponse() {
            return this.response;
        }

        public String getMsg() {
            return this.msg;
        }

        public long getRows() {
            return this.rows;
        }

        /**
         * Returns the field itself, so changes made to the returned list show up in this result
         * and in anything that later parcels it.
         */
        public List<HistoryEventResultData> getHistoryEventResultDataList() {
            return this.historyEventResultDataList;
        }


        /**
         * One telemetry record per JSON array element. String getters pass their field through
         * StringUtils.getNotNull, while numeric getters return the primitive, which stays 0 for
         * any key missing from the reply. The long fields need whole numbers in the JSON: Gson
         * rejects a value such as 12.5 for a long field, whereas double fields accept it.
         */
        @Parcel
        public static class HistoryEventResultData {

            /**
             * The JSON key is spelled headding and must match the server exactly; renaming the key
             * string would leave this field at 0 without any error.
             */
            @SerializedName("headding")
            long headding;
            /**
             * io arrives as a string rather than a number, so any bit or flag decoding is left to
             * callers.
             */
            @SerializedName("io")
            String io;
            /**
             * Kept as double so fractional analog readings parse, but getAnalog1 and getAnalog2
             * hand them out truncated to long.
             */
            @SerializedName("analog1")
            double analog1;
            @SerializedName("analog2")
            double analog2;
            @SerializedName("lon")
            double lon;
            @SerializedName("lat")
            double lat;
            /**
             * speed is a long, so a fractional speed in the reply would fail the whole parse
             * rather than round.
             */
            @SerializedName("speed")
            long speed;
            @SerializedName("distance")
            double distance;
            @SerializedName("status")
            long status;
            /**
             * Status text comes in two languages from separate keys; the numeric status code sits
             * in its own status field.
             */
            @SerializedName("status_name")
            String status_name;
            @SerializedName("status_name_en")
            String status_name_en;
            /**
             * time and timenow are raw strings from the server; no parsing or time-zone handling
             * happens in this class.
             */
            @SerializedName("time")
            String time;
            @SerializedName("timenow")
            String timenow;
            @SerializedName("station_name")
            String station_name;
            @SerializedName("truck_name")
            String truck_name;
            /**
             * oil is numeric but oil_percent is a string, while percent is a separate double; the
             * three are read from distinct keys and not cross-checked.
             */
            @SerializedName("oil")
            double oil;
            @SerializedName("oil_percent")
            String oil_percent;
            @SerializedName("percent")
            double percent;
            @SerializedName("blackbox_id")
            String blackbox_id;
            @SerializedName("sim_number")
            String sim_number;
            @SerializedName("sim_serial")
            String sim_serial;
            /**
             * Both voltages are longs, so the server must send whole numbers for them or parsing
             * fails.
             */
            @SerializedName("battery_volt")
            long battery_volt;
            @SerializedName("car_volt")
            long car_volt;
            /**
             * Each place level (tambol, amphur, province) arrives in three forms: a Thai name, a
             * use_ name and an English name, each read from its own key.
             */
            @SerializedName("thai_tambol")
            String thai_tambol;
            @SerializedName("use_tambol_name")
            String use_tambol_name;
            @SerializedName("eng_tambol")
            String eng_tambol;
            @SerializedName("thai_amphur")
            String thai_amphur;
            @SerializedName("use_amphur_name")
            String use_amphur_name;
            @SerializedName("eng_amphur")
            String eng_amphur;
            @SerializedName("thai_province")
            String thai_province;
            @SerializedName("use_province_name")
            String use_province_name;
            @SerializedName("eng_province")
            String eng_province;
            /**
             * The JSON key is oli_station, as spelled here, and the field keeps that spelling.
             */
            @SerializedName("oli_station")
            String oli_station;
            @SerializedName("oil_config1")
            String oil_config1;
            /**
             * The _ecu values mix double and long types; the long ones (fuel system, engine load,
             * coolant temp, fuel pressure, air intake temp, air flow rate, ECU battery volt)
             * require whole-number JSON values.
             */
            @SerializedName("speed_ecu")
            double speed_ecu;
            @SerializedName("rpm_ecu")
            double rpm_ecu;
            @SerializedName("analog1config")
            String analog1config;
            @SerializedName("analog2config")
            String analog2config;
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
            /**
             * Stored as double but read back through getThrottle_position_ecu as a truncated long.
             */
            @SerializedName("throttle_position_ecu")
            double throttle_position_ecu;
            @SerializedName("battery_volt_ecu")
            long battery_volt_ecu;
            @SerializedName("status_ecu")
            double status_ecu;
            @SerializedName("distance_meter_ecu")
            double distance_meter_ecu;
            /**
             * mileage and both battery percentages are strings, not numbers, so any arithmetic on
             * them needs parsing by the caller.
             */
            @SerializedName("mileage")
            String mileage;
            @SerializedName("batt_percent")
            String batt_percent;
            @SerializedName("batt_percent_car")
            String batt_percent_car;
            /**
             * Keys fule_collect_ecu, fule_collect and fuel_litper_minuite_ecu are spelled exactly
             * as the server sends them.
             */
            @SerializedName("fule_collect_ecu")
            double fule_collect_ecu;
            @SerializedName("fule_collect")
            double fule_collect;
            @SerializedName("fuel_litper_minuite_ecu")
            double fuel_litper_minuite_ecu;
            @SerializedName("distance_count_ecu")
            double distance_count_ecu;
            @SerializedName("hrpm_ecu")
            double hrpm_ecu;
            @SerializedName("hahd_ecu")
            double hahd_ecu;
            @SerializedName("chl_suddenly_ecu")
            double chl_suddenly_ecu;
            /**
             * Driver names in Thai and English, each read from its own key.
             */
            @SerializedName("driver_in_tname")
            String driver_in_tname;
            @SerializedName("driver_in_ename")
            String driver_in_ename;
            @SerializedName("fuel_consumption_ecu")
            double fuel_consumption_ecu;
            @SerializedName("count_distance")
            String count_distance;
            /**
             * Unlike the other strings, these two get a "-" placeholder from their getters when
             * blank.
             */
            @SerializedName("mticdriver_full_name")
            String mticdriver_full_name;
            @SerializedName("mticdriver_no")
            String mticdriver_no;

            /**
             * No-arg constructor needed by both Gson and Parceler to instantiate records before
             * filling fields.
             */
            public HistoryEventResultData() {
            }

            /**
             * This and the next four getter/setter pairs are the only setters on this type, and
             * these five getters return the raw field without StringUtils.getNotNull, so they can
             * return null when the key was absent.
             */
            public String getMileage() {
                return mileage;
            }

            public void setMileage(String mileage) {
                this.mileage = mileage;
            }

            public String getBatt_percent() {
                return batt_percent;
            }

            public void setBatt_percent(String batt_percent) {
                this.batt_percent = batt_percent;
            }

            public String getBatt_percent_car() {
                return batt_percent_car;
            }

            public void setBatt_percent_car(String batt_percent_car) {
                this.batt_percent_car = batt_percent_car;
            }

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
             * Numeric status code; a reply without the status key yields 0 here.
             */
            public long getStatus() {
                return status;
            }

            /**
             * From here on, String getters route their field through StringUtils.getNotNull
             * instead of returning it directly; the five getter/setter pairs above are the ones
             * that skip it.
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
             * Coordinates are returned as parsed; a record missing lon or lat reports 0.0 rather
             * than signalling absence.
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

            /**
             * The (long) cast truncates toward zero: 12.9 becomes 12 and -3.7 becomes -3, so
             * fractional readings lose their decimals here.
             */
            public long getAnalog1() {
                return (long) analog1;
            }

            /**
             * Same truncation as getAnalog1, applied to analog2: 7.99 is returned as 7.
             */
            public long getAnalog2() {
                return (long) analog2;
            }

            public String getIo() {
                return StringUtils.getNotNull(io);
            }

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

            /**
             * Truncates the double throttle value toward zero, so 45.6 is returned as 45; callers
             * needing the fraction have no other getter for it.
             */
            public long getThrottle_position_ecu() {
                return (long) throttle_position_ecu;
            }

            public long getBattery_volt_ecu() {
                return battery_volt_ecu;
            }

            /**
             * Unlike throttle, status_ecu is returned as the full double without truncation.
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

            public String getCount_distance() {
                return StringUtils.getNotNull(count_distance);
            }

            /**
             * Returns "-" when the value is blank after trimming, otherwise the trimmed text: "  "
             * gives "-", and " ABC " gives "ABC".
             */
            public String getMticdriver_full_name() {
                // getNotNull is applied before trim, so trim is never called on the raw field
                // directly.
                if (StringUtils.getNotNull(mticdriver_full_name).trim().equals("")){
                    return "-";
                } else {
                    return StringUtils.getNotNull(mticdriver_full_name).trim();
                }

            }

            /**
             * Same placeholder rule as getMticdriver_full_name: blank or whitespace-only becomes
             * "-", anything else is trimmed, so "\t12 " becomes "12".
             */
            public String getMticdriver_no() {
                if (StringUtils.getNotNull(mticdriver_no).trim().equals("")){
                    return "-";
                } else {
                    return StringUtils.getNotNull(mticdriver_no).trim();
                }
            }
        }
    }

    /**
     * ORMLite entity for the history_event table, also parcelable. Each column uses useGetSet, so
     * ORMLite reads and writes values through the get and set methods named after each field with
     * its first letter capitalised; renaming a field without renaming its accessors breaks that
     * mapping. Getters here return stored values unchanged, with no null defaulting.
     */
    @DatabaseTable(tableName = "history_event")
    @Parcel
    public static class HistoryEventTable {

        /**
         * The id column, so event_id is the table's primary key and two rows cannot share the same
         * value; a null or repeated id makes an insert fail.
         */
        @DatabaseField(id = true, dataType = DataType.STRING, columnName = "event_id", useGetSet = true)
        String eventId;

        /**
         * Status code is stored as text here, while HistoryEventResultData carries it as a long.
         */
        @DatabaseField(dataType = DataType.STRING, columnName = "status_id", useGetSet = true)
        String statusId;

        /**
         * Status names are kept per language in separate columns, as are the formatted date
         * strings below.
         */
        @DatabaseField(dataType = DataType.STRING, columnName = "status_name_th", useGetSet = true)
        String statusNameThai;

        @DatabaseField(dataType = DataType.STRING, columnName = "status_name_en", useGetSet = true)
        String statusNameEnglish;

        @DatabaseField(dataType = DataType.STRING, columnName = "station_name", useGetSet = true)
        String stationName;

        /**
         * Three pre-formatted renderings of the same event time, next to the numeric epoch column;
         * nothing here keeps them consistent with each other.
         */
        @DatabaseField(dataType = DataType.STRING, columnName = "date_time_format_default", useGetSet = true)
        String dateTimeFormatDefault;

        @DatabaseField(dataType = DataType.STRING, columnName = "date_time_format_thai", useGetSet = true)
        String dateTimeFormatThai;

        @DatabaseField(dataType = DataType.STRING, columnName = "date_time_format_english", useGetSet = true)
        String dateTimeFormatEnglish;

        /**
         * Numeric event time stored as a long; the unit is whatever the writer puts in, as no
         * conversion happens here.
         */
        @DatabaseField(dataType = DataType.LONG, columnName = "date_time_unix_epoch", useGetSet = true)
        long dateTimeUnixEpoch;

        @DatabaseField(dataType = DataType.STRING, columnName = "sim_number", useGetSet = true)
        String simNumber;

        /**
         * Event coordinates and the separate last coordinates are stored side by side, so one row
         * can describe a point together with the previous one.
         */
        @DatabaseField(dataType = DataType.DOUBLE, columnName = "event_latitude", useGetSet = true)
        double eventLatitude;

        @DatabaseField(dataType = DataType.DOUBLE, columnName = "event_longitude", useGetSet = true)
        double eventLongitude;

        @DatabaseField(dataType = DataType.DOUBLE, columnName = "last_latitude", useGetSet = true)
        double lastLatitude;

        @DatabaseField(dataType = DataType.DOUBLE, columnName = "last_longitude", useGetSet = true)
        double lastLongitude;

        /**
         * Stored as a long column; speed values are whole numbers in this table.
         */
        @DatabaseField(dataType = DataType.LONG, columnName = "speed", useGetSet = true)
        long speed;

        @DatabaseField(dataType = DataType.DOUBLE, columnName = "distance", useGetSet = true)
        double distance;

        /**
         * Stored next to distance so a row can hold both the current and previous distance
         * reading.
         */
        @DatabaseField(dataType = DataType.DOUBLE, columnName = "lastdistance", useGetSet = true)
        double lastdistance;

        /**
         * Same three-format-plus-epoch layout as the event time, kept for the second timestamp.
         */
        @DatabaseField(dataType = DataType.STRING, columnName = "date_time_now_format_default", useGetSet = true)
        String dateTimeNowFormatDefault;

        @DatabaseField(dataType = DataType.STRING, columnName = "date_time_now_format_thai", useGetSet = true)
        String dateTimeNowFormatThai;

        @DatabaseField(dataType = DataType.STRING, columnName = "date_time_now_format_english", useGetSet = true)
        String dateTimeNowFormatEnglish;

        @DatabaseField(dataType = DataType.LONG, columnName = "date_time_now_unix_epoch", useGetSet = true)
        long dateTimeNowUnixEpoch;

        /**
         * oilPercent and lastOilPercent are numeric columns, whereas the result record delivers
         * oil_percent as a string, so a writer must parse before storing.
         */
        @DatabaseField(dataType = DataType.DOUBLE, columnName = "oil_percent", useGetSet = true)
        double oilPercent;

        @DatabaseField(dataType = DataType.DOUBLE, columnName = "last_oil_percent", useGetSet = true)
        double lastOilPercent;

        /**
         * oilRatio, oil station and the config columns are plain text, stored as given.
         */
        @DatabaseField(dataType = DataType.STRING, columnName = "oil_ratio", useGetSet = true)
        String oilRatio;

        @DatabaseField(dataType = DataType.STRING, columnName = "oil_station", useGetSet = true)
        String oilStation;

        @DatabaseField(dataType = DataType.STRING, columnName = "oil_config_1", useGetSet = true)
        String oilConfig1;

        @DatabaseField(dataType = DataType.STRING, columnName = "analog_1_config", useGetSet = true)
        String analog1Config;

        @DatabaseField(dataType = DataType.STRING, columnName = "analog_2_config", useGetSet = true)
        String analog2Config;

        /**
         * Analog values are longs here, matching the truncated longs that
         * HistoryEventResultData.getAnalog1 and getAnalog2 return.
         */
        @DatabaseField(dataType = DataType.LONG, columnName = "analog_1", useGetSet = true)
        long analog1;

        @DatabaseField(dataType = DataType.LONG, columnName = "analog_2", useGetSet = true)
        long analog2;

        @DatabaseField(dataType = DataType.STRING, columnName = "io", useGetSet = true)
        String io;

        /**
         * Current and previous rotation are stored as whole-number longs.
         */
        @DatabaseField(dataType = DataType.LONG, columnName = "event_rotation", useGetSet = true)
        long eventRotation;

        @DatabaseField(dataType = DataType.LONG, columnName = "last_rotation", useGetSet = true)
        long lastRotation;

        /**
         * Place names in Thai and English for sub-district, district and province, six text
         * columns.
         */
        @DatabaseField(dataType = DataType.STRING, columnName = "sub_district_name_th", useGetSet = true)
        String subDistrictNameThai;

        @DatabaseField(dataType = DataType.STRING, columnName = "sub_district_name_en", useGetSet = true)
        String subDistrictNameEnglish;

        @DatabaseField(dataType = DataType.STRING, columnName = "district_name_th", useGetSet = true)
        String districtNameThai;

        @DatabaseField(dataType = DataType.STRING, columnName = "district_name_en", useGetSet = true)
        String districtNameEnglish;

        @DatabaseField(dataType = DataType.STRING, columnName = "province_name_th", useGetSet = true)
        String provinceNameThai;

        @DatabaseField(dataType = DataType.STRING, columnName = "province_name_en", useGetSet = true)
        String provinceNameEnglish;

        /**
         * Both voltages are long columns, matching the long fields of the result record.
         */
        @DatabaseField(dataType = DataType.LONG, columnName = "car_volt", useGetSet = true)
        long carVolt;

        @DatabaseField(dataType = DataType.LONG, columnName = "battery_volt", useGetSet = true)
        long batteryVolt;

        @DatabaseField(dataType = DataType.STRING, columnName = "sim_serial", useGetSet = true)
        String simSerial;

        /**
         * These ECU columns are longs; the double ECU columns follow below.
         */
        @DatabaseField(dataType = DataType.LONG, columnName = "ecu_fuel_system", useGetSet = true)
        long ecuFuelSystem;

        @DatabaseField(dataType = DataType.LONG, columnName = "ecu_engine_load", useGetSet = true)
        long ecuEngineLoad;

        @DatabaseField(dataType = DataType.LONG, columnName = "ecu_coolant_temp", useGetSet = true)
        long ecuCoolantTemp;

        @DatabaseField(dataType = DataType.LONG, columnName = "ecu_fuel_pressure", useGetSet = true)
        long ecuFuelPressure;

        @DatabaseField(dataType = DataType.LONG, columnName = "ecu_air_intake_temp", useGetSet = true)
        long ecuAirIntakeTemp;

        @DatabaseField(dataType = DataType.LONG, columnName = "ecu_air_flow_rate", useGetSet = true)
        long ecuAirFlowRate;

        /**
         * Throttle position is a long column, matching the truncated value from
         * getThrottle_position_ecu.
         */
        @DatabaseField(dataType = DataType.LONG, columnName = "ecu_throttle_position", useGetSet = true)
        long ecuThrottlePosition;

        @DatabaseField(dataType = DataType.LONG, columnName = "ecu_battery_volt", useGetSet = true)
        long ecuBatteryVolt;

        /**
         * Stored as double, so fractional ECU values kept here survive a round trip through the
         * database.
         */
        @DatabaseField(dataType = DataType.DOUBLE, columnName = "ecu_status", useGetSet = true)
        double ecuStatus;

        @DatabaseField(dataType = DataType.DOUBLE, columnName = "ecu_distance_meter", useGetSet = true)
        double ecuDistanceMeter;

        @DatabaseField(dataType = DataType.DOUBLE, columnName = "ecu_distance_count", useGetSet = true)
        double ecuDistanceCount;

        @DatabaseField(dataType = DataType.DOUBLE, columnName = "ecu_speed", useGetSet = true)
        double ecuSpeed;

        @DatabaseField(dataType = DataType.DOUBLE, columnName = "ecu_rpm", useGetSet = true)
        double ecuRpm;

        @DatabaseField(dataType = DataType.DOUBLE, columnName = "ecu_hrpm", useGetSet = true)
        double ecuHrpm;

        @DatabaseField(dataType = DataType.DOUBLE, columnName = "ecu_hahd", useGetSet = true)
        double ecuHahd;

        @DatabaseField(dataType = DataType.DOUBLE, columnName = "ecu_channel_suddenly", useGetSet = true)
        double ecuChannelSuddenly;

        @DatabaseField(dataType = DataType.DOUBLE, columnName = "ecu_fuel_collect", useGetSet = true)
        double ecuFuelCollect;

        @DatabaseField(dataType = DataType.DOUBLE, columnName = "fuel_collect", useGetSet = true)
        double fuelCollect;

        @DatabaseField(dataType = DataType.DOUBLE, columnName = "ecu_fuel_liter_minute", useGetSet = true)
        double ecuFuelLiterMinute;

        @DatabaseField(dataType = DataType.DOUBLE, columnName = "ecu_fuel_consumption", useGetSet = true)
        double ecuFuelConsumption;

        /**
         * Separate from eventId, so several rows can share the same black box id.
         */
        @DatabaseField(dataType = DataType.STRING, columnName = "black_box_id", useGetSet = true)
        String blackBoxId;

        /**
         * vehicleName and truckName are distinct columns; nothing here ties one to the other.
         */
        @DatabaseField(dataType = DataType.STRING, columnName = "vehicle_name", useGetSet = true)
        String vehicleName;

        /**
         * Kept as text, like count_distance in the result record.
         */
        @DatabaseField(dataType = DataType.STRING, columnName = "count_distance", useGetSet = true)
        String countDistance;

        /**
         * A long column; it starts at 0 when never set.
         */
        @DatabaseField(dataType = DataType.LONG, columnName = "time_stop_summary", useGetSet = true)
        long timeStopSummary;

        /**
         * DVR and ADAS payloads are stored as opaque text, unparsed by this class.
         */
        @DatabaseField(dataType = DataType.STRING, columnName = "dvr_data", useGetSet = true)
        String dvrData;

        @DatabaseField(dataType = DataType.STRING, columnName = "adas_data", useGetSet = true)
        String adasData;

        /**
         * Camera port, password, server and user are plain text columns, so whatever is set is
         * written to the table and into the Parcel as is.
         */
        @DatabaseField(dataType = DataType.STRING, columnName = "camera_port", useGetSet = true)
        String cameraPort;

        @DatabaseField(dataType = DataType.STRING, columnName = "camera_pwd", useGetSet = true)
        String cameraPwd;

        @DatabaseField(dataType = DataType.STRING, columnName = "camera_server", useGetSet = true)
        String cameraServer;

        @DatabaseField(dataType = DataType.STRING, columnName = "camera_user", useGetSet = true)
        String cameraUser;

        @DatabaseField(dataType = DataType.STRING, columnName = "truck_name", useGetSet = true)
        String truckName;

        /**
         * Text columns for mileage and battery percentages, same names as the result record's JSON
         * keys.
         */
        @DatabaseField(dataType = DataType.STRING, columnName = "mileage", useGetSet = true)
        String mileage;

        @DatabaseField(dataType = DataType.STRING, columnName = "batt_percent", useGetSet = true)
        String batt_percent;

        @DatabaseField(dataType = DataType.STRING, columnName = "batt_percent_car", useGetSet = true)
        String batt_percent_car;

        @DatabaseField(dataType = DataType.STRING, columnName = "driver_in_tname", useGetSet = true)
        String driver_in_tname;

        @DatabaseField(dataType = DataType.STRING, columnName = "driver_in_ename", useGetSet = true)
        String driver_in_ename;

        /**
         * Stored raw; the "-" placeholder from HistoryEventResultData getters only appears here if
         * a writer passed that placeholder in.
         */
        @DatabaseField(dataType = DataType.STRING, columnName = "mticdriver_full_name", useGetSet = true)
        String mticdriver_full_name;

        @DatabaseField(dataType = DataType.STRING, columnName = "mticdriver_no", useGetSet = true)
        String mticdriver_no;

        /**
         * Text column; any distance arithmetic on it needs parsing by the caller.
         */
        @DatabaseField(dataType = DataType.STRING, columnName = "distance_between_old", useGetSet = true)
        String distance_between_old;

        /**
         * Boolean column with a getClick_item getter rather than an isClick_item one, matching the
         * get-prefixed name formed from this field.
         */
        @DatabaseField(dataType = DataType.BOOLEAN, columnName = "click_item", useGetSet = true)
        boolean click_item;

        /**
         * No-arg constructor that both ORMLite and Parceler use to create rows before filling
         * columns; removing it breaks loading from the table.
         */
        public HistoryEventTable() {
        }

        /**
         * Named getClick_item so the accessor matches the field name with only its first letter
         * capitalised.
         */
        public boolean getClick_item() {
            return click_item;
        }

        public void setClick_item(boolean click_item) {
            this.click_item = click_item;
        }

        /**
         * Accessor names keep the underscores of the field so the column mapping can find them.
         */
        public String getDistance_between_old() {
            return distance_between_old;
        }

        public void setDistance_between_old(String distance_between_old) {
            this.distance_between_old = distance_between_old;
        }

        public String getMileage() {
            return mileage;
        }

        public void setMileage(String mileage) {
            this.mileage = mileage;
        }

        public String getBatt_percent() {
            return batt_percent;
        }

        public void setBatt_percent(String batt_percent) {
            this.batt_percent = batt_percent;
        }

        public String getBatt_percent_car() {
            return batt_percent_car;
        }

        public void setBatt_percent_car(String batt_percent_car) {
            this.batt_percent_car = batt_percent_car;
        }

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

        public String getTruckName() {
            return truckName;
        }

        public void setTruckName(String truckName) {
            this.truckName = truckName;
        }

        public String getAdasData() {
            return adasData;
        }

        public void setAdasData(String adasData) {
            this.adasData = adasData;
        }

        public String getDvrData() {
            return dvrData;
        }

        public void setDvrData(String dvrData) {
            this.dvrData = dvrData;
        }

        public String getCameraPort() {
            return cameraPort;
        }

        public void setCameraPort(String cameraPort) {
            this.cameraPort = cameraPort;
        }

        public String getCameraPwd() {
            return cameraPwd;
        }

        public void setCameraPwd(String cameraPwd) {
            this.cameraPwd = cameraPwd;
        }

        public String getCameraServer() {
            return cameraServer;
        }

        public void setCameraServer(String cameraServer) {
            this.cameraServer = cameraServer;
        }

        public String getCameraUser() {
            return cameraUser;
        }

        public void setCameraUser(String cameraUser) {
            this.cameraUser = cameraUser;
        }

        /**
         * Primary-key accessor; changing the id on a loaded row and saving it affects a different
         * key rather than renaming the old row.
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

        public double getEventLatitude() {
            return eventLatitude;
        }

        public void setEventLatitude(double eventLatitude) {
            this.eventLatitude = eventLatitude;
        }

        public double getEventLongitude() {
            return eventLongitude;
        }

        public void setEventLongitude(double eventLongitude) {
            this.eventLongitude = eventLongitude;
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

        public double getLastdistance() {
            return lastdistance;
        }

        public void setLastdistance(double lastdistance) {
            this.lastdistance = lastdistance;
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

        public String getOilRatio() {
            return oilRatio;
        }

        public void setOilRatio(String oilRatio) {
            this.oilRatio = oilRatio;
        }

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

        public long getAnalog1() {
            return analog1;
        }

        public void setAnalog1(long analog1) {
            this.analog1 = analog1;
        }

        public long getAnalog2() {
            return analog2;
        }

        public void setAnalog2(long analog2) {
            this.analog2 = analog2;
        }

        public String getIo() {
            return io;
        }

        public void setIo(String io) {
            this.io = io;
        }

        public long getEventRotation() {
            return eventRotation;
        }

        public void setEventRotation(long eventRotation) {
            this.eventRotation = eventRotation;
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

        public String getCountDistance() {
            return countDistance;
        }

        public void setCountDistance(String countDistance) {
            this.countDistance = countDistance;
        }

        public long getTimeStopSummary() {
            return timeStopSummary;
        }

        public void setTimeStopSummary(long timeStopSummary) {
            this.timeStopSummary = timeStopSummary;
        }

        /**
         * Returns the stored value unchanged, so it may be null or blank, unlike the
         * placeholder-producing getter on HistoryEventResultData.
         */
        public String getMticdriver_full_name() {
            return mticdriver_full_name;
        }

        public void setMticdriver_full_name(String mticdriver_full_name) {
            this.mticdriver_full_name = mticdriver_full_name;
        }

        public String getMticdriver_no() {
            return mticdriver_no;
        }

        public void setMticdriver_no(String mticdriver_no) {
            this.mticdriver_no = mticdriver_no;
        }
    }


    /**
     * User-chosen criteria for a history query: vehicle, group, a day choice or a custom start/end
     * range and a duty flag. Parceler builds it with the no-arg constructor, which also sets the
     * default dayId.
     */
    @Parcel
    public static class HistoryEventFilter {

        String blackBoxId;
        String vehicleName;
        /**
         * dayId is a string code; only its default "0" is set here, and its meaning is decided by
         * the code that reads it.
         */
        String dayId;
        /**
         * customPeriod starts false; the start and end epochs are kept regardless of this flag, so
         * readers decide which to honour.
         */
        boolean customPeriod;
        /**
         * Start and end default to 0 and are never checked against each other, so an end before
         * the start is stored as given.
         */
        long startDateTimeUnixEpoch;
        long endDateTimeUnixEpoch;
        /**
         * Group id and name are independent fields and can disagree if only one is updated.
         */
        String groupId;
        String groupName;
        /**
         * Defaults to false until set.
         */
        boolean enableStatusDuty;

        /**
         * Seeds dayId with "0" so a fresh filter never reports null for it; any other field starts
         * null or false or 0.
         */
        public HistoryEventFilter() {
            this.dayId = "0";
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

        public String getDayId() {
            return dayId;
        }

        /**
         * Accepts any value, including null, which undoes the constructor's default.
         */
        public void setDayId(String dayId) {
            this.dayId = dayId;
        }

        public boolean isCustomPeriod() {
            return customPeriod;
        }

        public void setCustomPeriod(boolean customPeriod) {
            this.customPeriod = customPeriod;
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

        public boolean isEnableStatusDuty() {
            return enableStatusDuty;
        }

        public void setEnableStatusDuty(boolean enableStatusDuty) {
            this.enableStatusDuty = enableStatusDuty;
        }
    }


    /**
     * Criteria for a battery report: group, vehicle, start and end epochs, and one chosen date in
     * three display formats. It has no explicit constructor, so every field starts null or 0 and
     * Parceler uses the implicit no-arg constructor.
     */
    @Parcel
    public static class BatteryReportFilter {

        String groupId;
        String groupName;
        String blackBoxId;
        String vehicleName;
        /**
         * Epoch bounds default to 0 and are not ordered or validated here.
         */
        long startDateTimeUnixEpoch;
        long endDateTimeUnixEpoch;
        /**
         * Three pre-formatted renderings of the selected date; nothing here keeps them consistent
         * with the epoch fields.
         */
        String selectDateFormatDefault;
        String selectDateFormatThai;
        String selectDateFormatEnglish;

        /**
         * All accessors store and return values unchanged, with no defaulting or trimming.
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
     * Id and type pair for one map marker. It has no setters, so a change of either value means
     * building a new marker.
     */
    @Parcel
    public static class HistoryEventMarker {

        String markerId;
        String markerType;

        /**
         * Parceler rebuilds markers through this constructor, matching parameters to fields by
         * name; both values may be null.
         */
        @ParcelConstructor
        public HistoryEventMarker(String markerId, String markerType) {

            this.markerId = markerId;
            this.markerType = markerType;
        }

        /**
         * Returns the id exactly as passed to the constructor.
         */
        public String getMarkerId() {
            return markerId;
        }

        public String getMarkerType() {
            return markerType;
        }
    }

}
