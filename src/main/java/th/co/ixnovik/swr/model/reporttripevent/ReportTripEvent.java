/*
 * Holds the data of one trip event report as five nested static classes on ReportTripEvent: a
 * request built from four strings, a result whose fields carry Gson @SerializedName keys, a class
 * mapped to an OrmLite table, an item holding one eventId, and a filter. Every class carries the
 * Parceler @Parcel annotation. The same-package Parcel helpers read and write the non-private
 * fields directly, so renaming, privatizing or retyping a field also means updating the matching
 * helper. OrmLite reaches ReportTripEventTable's columns through its getter and setter pairs.
 */
package th.co.ixnovik.swr.model.reporttripevent;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.List;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

import th.co.ixnovik.swr.utils.StringUtils;

/**
 * Handled by the ReportTripEvent$$Parcelable helper, which creates the object with the implicit
 * no-argument constructor and fills the five fields below directly.
 */
@Parcel
public class ReportTripEvent {
    /**
     * The five parts are package-visible so the Parcel helper in this package can assign them.
     * They start as null until set, and the helper's wire order (filter, request, result, item,
     * table) does not depend on the declaration order here.
     */
    ReportTripEventRequest reportTripEventRequest;
    ReportTripEventResult reportTripEventResult;
    ReportTripEventTable reportTripEventTable;
    ReportTripEventItem reportTripEventItem;
    ReportTripEventFilter reportTripEventFilter;

    public ReportTripEventRequest getReportTripEventRequest() {
        return reportTripEventRequest;
    }

    public void setReportTripEventRequest(ReportTripEventRequest reportTripEventRequest) {
        this.reportTripEventRequest = reportTripEventRequest;
    }

    public ReportTripEventResult getReportTripEventResult() {
        return reportTripEventResult;
    }

    public void setReportTripEventResult(ReportTripEventResult reportTripEventResult) {
        this.reportTripEventResult = reportTripEventResult;
    }

    public ReportTripEventTable getReportTripEventTable() {
        return reportTripEventTable;
    }

    public void setReportTripEventTable(ReportTripEventTable reportTripEventTable) {
        this.reportTripEventTable = reportTripEventTable;
    }

    public ReportTripEventItem getReportTripEventItem() {
        return reportTripEventItem;
    }

    public void setReportTripEventItem(ReportTripEventItem reportTripEventItem) {
        this.reportTripEventItem = reportTripEventItem;
    }

    public ReportTripEventFilter getReportTripEventFilter() {
        return reportTripEventFilter;
    }

    public void setReportTripEventFilter(ReportTripEventFilter reportTripEventFilter) {
        this.reportTripEventFilter = reportTripEventFilter;
    }

    /**
     * Holds the four strings given to its constructor and exposes no getters or setters.
     */
    @Parcel
    public static class ReportTripEventRequest {
        String ssid;
        String blackbox_id;
        String start_date;
        String end_date;

        @ParcelConstructor
        public ReportTripEventRequest(String ssid, String blackbox_id, String start_date, String end_date) {
            this.ssid = ssid;
            this.blackbox_id = blackbox_id;
            this.start_date = start_date;
            this.end_date = end_date;
        }
    }

    @Parcel
    public static class ReportTripEventResult {
        @SerializedName("response")
        String response;

        @SerializedName("msg")
        String msg;

        /**
         * rows is a primitive long, so a JSON document without a rows key leaves it at 0 rather
         * than null.
         */
        @SerializedName("rows")
        long rows;

        /**
         * The JSON key data maps to this list of ReportTripEventResultData. It stays null when the
         * key is absent, and the Parcel helper keeps that null distinct from an empty list.
         */
        @SerializedName("data")
        List<ReportTripEventResultData> reportTripEventResultDataList;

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
         * Returns the list itself rather than a copy; it may be null, and changes made through it
         * change this result.
         */
        public List<ReportTripEventResultData> getReportTripEventResultDataList() {
            return reportTripEventResultDataList;
        }

        /**
         * One element of the data list; its String getters route through StringUtils.getNotNull,
         * while its numeric getters return the stored value unchanged.
         */
        @Parcel
        public static class ReportTripEventResultData {
            @SerializedName("blackbox_id")
            String blackbox_id;

            @SerializedName("box_id")
            String box_id;

            @SerializedName("vehicle_no")
            String vehicle_no;

            @SerializedName("truck_name")
            String truck_name;

            /**
             * distance and fuel_collect are the only double fields in this class; every other
             * numeric key maps to a long.
             */
            @SerializedName("distance")
            double distance;

            @SerializedName("registering")
            long registering;

            @SerializedName("temperature")
            long temperature;

            @SerializedName("over_rpm")
            long over_rpm;

            @SerializedName("over_rpm_total_time")
            long over_rpm_total_time;

            @SerializedName("over_speed")
            long over_speed;

            @SerializedName("over_speed_total_time")
            long over_speed_total_time;

            @SerializedName("idel")
            long idel;

            @SerializedName("idel_over_times")
            long idel_over_times;

            @SerializedName("idel_over_total_time")
            long idel_over_total_time;

            @SerializedName("driver_over_times")
            long driver_over_times;

            @SerializedName("driver_over_total_time")
            long driver_over_total_time;

            @SerializedName("stop")
            long stop;

            @SerializedName("hd")
            long hd;

            @SerializedName("ha")
            long ha;

            @SerializedName("station")
            long station;

            @SerializedName("nopark_zone")
            long nopark_zone;

            /**
             * fuel and ecu_fuel_collect are held as strings while fuel_collect is a double, so
             * moving a value between them needs an explicit conversion.
             */
            @SerializedName("fuel")
            String fuel;

            @SerializedName("ecu_fuel_collect")
            String ecu_fuel_collect;

            @SerializedName("fuel_collect")
            double fuel_collect;

            @SerializedName("ignition")
            long ignition;

            @SerializedName("reset")
            long reset;

            @SerializedName("limit_switch1")
            long limit_switch1;

            @SerializedName("limit_switch2")
            long limit_switch2;

            @SerializedName("pto1")
            long pto1;

            @SerializedName("pto2")
            long pto2;

            @SerializedName("pto3")
            long pto3;

            @SerializedName("parking")
            long parking;

            @SerializedName("use_batt")
            long use_batt;

            @SerializedName("gps_lost")
            long gps_lost;

            @SerializedName("lbs")
            long lbs;

            @SerializedName("pto100")
            long pto100;

            @SerializedName("pto102")
            long pto102;

            @SerializedName("pto104")
            long pto104;

            @SerializedName("pto106")
            long pto106;

            @SerializedName("last_status")
            String last_status;

            @SerializedName("update_status")
            String update_status;

            @SerializedName("r_time")
            String r_time;

            @SerializedName("key")
            String key;

            @SerializedName("last_update")
            String last_update;

            @SerializedName("temp_key")
            String temp_key;

            /**
             * Returns the field through StringUtils.getNotNull; every String getter of this class
             * wraps its field the same way, so raw nulls never pass through these getters
             * unprocessed.
             */
            public String getTruck_name() {
                return StringUtils.getNotNull(truck_name);
            }

            public String getBlackbox_id() {
                return StringUtils.getNotNull(blackbox_id);
            }

            public String getBox_id() {
                return StringUtils.getNotNull(box_id);
            }

            public String getVehicle_no() {
                return StringUtils.getNotNull(vehicle_no);
            }

            /**
             * Numeric getters return the primitive field as stored, so a key absent from the JSON
             * shows up as 0.
             */
            public double getDistance() {
                return distance;
            }

            public long getRegistering() {
                return registering;
            }

            public long getTemperature() {
                return temperature;
            }

            public long getOver_rpm() {
                return over_rpm;
            }

            public long getOver_rpm_total_time() {
                return over_rpm_total_time;
            }

            public long getOver_speed() {
                return over_speed;
            }

            public long getOver_speed_total_time() {
                return over_speed_total_time;
            }

            public long getIdel() {
                return idel;
            }

            public long getIdel_over_times() {
                return idel_over_times;
            }

            public long getIdel_over_total_time() {
                return idel_over_total_time;
            }

            public long getDriver_over_times() {
                return driver_over_times;
            }

            public long getDriver_over_total_time() {
                return driver_over_total_time;
            }

            public long getStop() {
                return stop;
            }

            public long getHd() {
                return hd;
            }

            public long getHa() {
                return ha;
            }

            public long getStation() {
                return station;
            }

            public long getNopark_zone() {
                return nopark_zone;
            }

            public String getFuel() {
                return StringUtils.getNotNull(fuel);
            }

            public String getEcu_fuel_collect() {
                return StringUtils.getNotNull(ecu_fuel_collect);
            }

            public long getIgnition() {
                return ignition;
            }

            public long getReset() {
                return reset;
            }

            public long getLimit_switch1() {
                return limit_switch1;
            }

            public long getLimit_switch2() {
                return limit_switch2;
            }

            public long getPto1() {
                return pto1;
            }

            public long getPto2() {
                return pto2;
            }

            public long getPto3() {
                return pto3;
            }

            public long getParking() {
                return parking;
            }

            public long getUse_batt() {
                return use_batt;
            }

            public long getGps_lost() {
                return gps_lost;
            }

            public long getLbs() {
                return lbs;
            }

            public long getPto100() {
                return pto100;
            }

            public long getPto102() {
                return pto102;
            }

            public long getPto104() {
                return pto104;
            }

            public long getPto106() {
                return pto106;
            }

            public String getLast_status() {
                return StringUtils.getNotNull(last_status);
            }

            public String getUpdate_status() {
                return StringUtils.getNotNull(update_status);
            }

            public String getR_time() {
                return StringUtils.getNotNull(r_time);
            }

            public String getKey() {
                return StringUtils.getNotNull(key);
            }

            public String getLast_update() {
                return StringUtils.getNotNull(last_update);
            }

            public String getTemp_key() {
                return StringUtils.getNotNull(temp_key);
            }

            public double getFuel_collect() {
                return fuel_collect;
            }
        }
    }

    /**
     * Maps to the OrmLite table report_trip_event and can also be carried as a Parcel. OrmLite
     * builds rows with the implicit no-argument constructor. Because every column sets useGetSet =
     * true, OrmLite goes through the getXxx/setXxx pair matching each field name, so those methods
     * must keep their names and signatures.
     */
    @DatabaseTable(tableName = "report_trip_event")
    @Parcel
    public static class ReportTripEventTable {
        /**
         * eventId is the id column of the table, so rows are identified and looked up by this
         * string.
         */
        @DatabaseField(columnName = "event_id", dataType = DataType.STRING, id = true, useGetSet = true)
        String eventId;

        /**
         * vehicleName and vehicleNameLowerCase are separate columns, and nothing in this class
         * keeps the second derived from the first; setting one leaves the other unchanged.
         */
        @DatabaseField(columnName = "vehicle_name", dataType = DataType.STRING, useGetSet = true)
        String vehicleName;

        @DatabaseField(columnName = "vehicle_name_lower_case", dataType = DataType.STRING, useGetSet = true)
        String vehicleNameLowerCase;

        @DatabaseField(columnName = "black_box_id", dataType = DataType.STRING, useGetSet = true)
        String blackBoxId;

        @DatabaseField(columnName = "box_id", dataType = DataType.STRING, useGetSet = true)
        String boxId;

        @DatabaseField(columnName = "vehicle_no", dataType = DataType.STRING, useGetSet = true)
        String vehicleNo;

        /**
         * DataType is given explicitly on every column, so the stored type follows the annotation:
         * DOUBLE here and for fuelCollect, LONG for the numeric counters, STRING for text.
         */
        @DatabaseField(columnName = "distance", dataType = DataType.DOUBLE, useGetSet = true)
        double distance;

        @DatabaseField(columnName = "registering", dataType = DataType.LONG, useGetSet = true)
        long registering;

        @DatabaseField(columnName = "temperature", dataType = DataType.LONG, useGetSet = true)
        long temperature;

        @DatabaseField(columnName = "over_rpm", dataType = DataType.LONG, useGetSet = true)
        long overRpm;

        @DatabaseField(columnName = "over_rpm_total_time", dataType = DataType.LONG, useGetSet = true)
        long overRpmTotalTime;

        /**
         * Column names do not always follow the JSON keys of ReportTripEventResultData: overspeed
         * here against over_speed there, no_park_zone against nopark_zone, limit_switch_1 against
         * limit_switch1, use_battery against use_batt.
         */
        @DatabaseField(columnName = "overspeed", dataType = DataType.LONG, useGetSet = true)
        long overspeed;

        @DatabaseField(columnName = "overspeed_total_time", dataType = DataType.LONG, useGetSet = true)
        long overspeedTotalTime;

        @DatabaseField(columnName = "idle", dataType = DataType.LONG, useGetSet = true)
        long idle;

        @DatabaseField(columnName = "idle_over_time", dataType = DataType.LONG, useGetSet = true)
        long idleOverTime;

        @DatabaseField(columnName = "idle_over_total_time", dataType = DataType.LONG, useGetSet = true)
        long idleOverTotalTime;

        @DatabaseField(columnName = "driver_over_time", dataType = DataType.LONG, useGetSet = true)
        long driverOverTime;

        @DatabaseField(columnName = "driver_over_total_time", dataType = DataType.LONG, useGetSet = true)
        long driverOverTotalTime;

        @DatabaseField(columnName = "stop", dataType = DataType.LONG, useGetSet = true)
        long stop;

        @DatabaseField(columnName = "hd", dataType = DataType.LONG, useGetSet = true)
        long hd;

        @DatabaseField(columnName = "ha", dataType = DataType.LONG, useGetSet = true)
        long ha;

        @DatabaseField(columnName = "station", dataType = DataType.LONG, useGetSet = true)
        long station;

        @DatabaseField(columnName = "no_park_zone", dataType = DataType.LONG, useGetSet = true)
        long noParkZone;

        /**
         * fuel and ecuFuelCollect are stored as text, while fuelCollect further down is a DOUBLE
         * column.
         */
        @DatabaseField(columnName = "fuel", dataType = DataType.STRING, useGetSet = true)
        String fuel;

        @DatabaseField(columnName = "ecu_fuel_collect", dataType = DataType.STRING, useGetSet = true)
        String ecuFuelCollect;

        @DatabaseField(columnName = "ignition", dataType = DataType.LONG, useGetSet = true)
        long ignition;

        @DatabaseField(columnName = "reset", dataType = DataType.LONG, useGetSet = true)
        long reset;

        @DatabaseField(columnName = "limit_switch_1", dataType = DataType.LONG, useGetSet = true)
        long limitSwitch1;

        @DatabaseField(columnName = "limit_switch_2", dataType = DataType.LONG, useGetSet = true)
        long limitSwitch2;

        @DatabaseField(columnName = "pto_1", dataType = DataType.LONG, useGetSet = true)
        long pto1;

        @DatabaseField(columnName = "pto_2", dataType = DataType.LONG, useGetSet = true)
        long pto2;

        @DatabaseField(columnName = "pto_3", dataType = DataType.LONG, useGetSet = true)
        long pto3;

        @DatabaseField(columnName = "parking", dataType = DataType.LONG, useGetSet = true)
        long parking;

        @DatabaseField(columnName = "use_battery", dataType = DataType.LONG, useGetSet = true)
        long useBattery;

        @DatabaseField(columnName = "gps_lost", dataType = DataType.LONG, useGetSet = true)
        long gpsLost;

        @DatabaseField(columnName = "lbs", dataType = DataType.LONG, useGetSet = true)
        long lbs;

        @DatabaseField(columnName = "pto_100", dataType = DataType.LONG, useGetSet = true)
        long pto100;

        @DatabaseField(columnName = "pto_102", dataType = DataType.LONG, useGetSet = true)
        long pto102;

        @DatabaseField(columnName = "pto_104", dataType = DataType.LONG, useGetSet = true)
        long pto104;

        @DatabaseField(columnName = "pto_106", dataType = DataType.LONG, useGetSet = true)
        long pto106;

        @DatabaseField(columnName = "last_status", dataType = DataType.STRING, useGetSet = true)
        String lastStatus;

        @DatabaseField(columnName = "update_status", dataType = DataType.STRING, useGetSet = true)
        String updateStatus;

        /**
         * realtime is a STRING column; no conversion to a time value happens in this class.
         */
        @DatabaseField(columnName = "realtime", dataType = DataType.STRING, useGetSet = true)
        String realtime;

        @DatabaseField(columnName = "key", dataType = DataType.STRING, useGetSet = true)
        String key;

        @DatabaseField(columnName = "last_update", dataType = DataType.STRING, useGetSet = true)
        String lastUpdate;

        @DatabaseField(columnName = "temp_key", dataType = DataType.STRING, useGetSet = true)
        String tempKey;

        @DatabaseField(columnName = "fuel_collect", dataType = DataType.DOUBLE, useGetSet = true)
        double fuelCollect;

        /**
         * The three dateTimeFormat strings and dateTimeUnixEpoch are independent columns, and this
         * class derives none of them from another, so they agree only if they are set together.
         */
        @DatabaseField(columnName = "date_time_format_default", dataType = DataType.STRING, useGetSet = true)
        String dateTimeFormatDefault;

        @DatabaseField(columnName = "date_time_format_thai", dataType = DataType.STRING, useGetSet = true)
        String dateTimeFormatThai;

        @DatabaseField(columnName = "date_time_format_english", dataType = DataType.STRING, useGetSet = true)
        String dateTimeFormatEnglish;

        @DatabaseField(columnName = "date_time_unix_epoch", dataType = DataType.LONG, useGetSet = true)
        long dateTimeUnixEpoch;

        /**
         * priority is a plain LONG column that this class stores but never interprets.
         */
        @DatabaseField(columnName = "priority", dataType = DataType.LONG, useGetSet = true)
        long priority;

        /**
         * With useGetSet = true, OrmLite calls this getter and setEventId below to read and write
         * the id column, so renaming either breaks that mapping; the same holds for every getter
         * and setter pair in this class.
         */
        public String getEventId() {
            return eventId;
        }

        public void setEventId(String eventId) {
            this.eventId = eventId;
        }

        public String getVehicleName() {
            return vehicleName;
        }

        public void setVehicleName(String vehicleName) {
            this.vehicleName = vehicleName;
        }

        public String getVehicleNameLowerCase() {
            return vehicleNameLowerCase;
        }

        public void setVehicleNameLowerCase(String vehicleNameLowerCase) {
            this.vehicleNameLowerCase = vehicleNameLowerCase;
        }

        public String getBlackBoxId() {
            return blackBoxId;
        }

        public void setBlackBoxId(String blackBoxId) {
            this.blackBoxId = blackBoxId;
        }

        public String getBoxId() {
            return boxId;
        }

        public void setBoxId(String boxId) {
            this.boxId = boxId;
        }

        public String getVehicleNo() {
            return vehicleNo;
        }

        public void setVehicleNo(String vehicleNo) {
            this.vehicleNo = vehicleNo;
        }

        /**
         * The setters store values as given with no range or NaN check; for example
         * setDistance(-1.5) is kept and persisted as -1.5.
         */
        public double getDistance() {
            return distance;
        }

        public void setDistance(double distance) {
            this.distance = distance;
        }

        public long getRegistering() {
            return registering;
        }

        public void setRegistering(long registering) {
            this.registering = registering;
        }

        public long getTemperature() {
            return temperature;
        }

        public void setTemperature(long temperature) {
            this.temperature = temperature;
        }

        public long getOverRpm() {
            return overRpm;
        }

        public void setOverRpm(long overRpm) {
            this.overRpm = overRpm;
        }

        public long getOverRpmTotalTime() {
            return overRpmTotalTime;
        }

        public void setOverRpmTotalTime(long overRpmTotalTime) {
            this.overRpmTotalTime = overRpmTotalTime;
        }

        public long getOverspeed() {
            return overspeed;
        }

        public void setOverspeed(long overspeed) {
            this.overspeed = overspeed;
        }

        public long getOverspeedTotalTime() {
            return overspeedTotalTime;
        }

        public void setOverspeedTotalTime(long overspeedTotalTime) {
            this.overspeedTotalTime = overspeedTotalTime;
        }

        public long getIdle() {
            return idle;
        }

        public void setIdle(long idle) {
            this.idle = idle;
        }

        public long getIdleOverTime() {
            return idleOverTime;
        }

        public void setIdleOverTime(long idleOverTime) {
            this.idleOverTime = idleOverTime;
        }

        public long getIdleOverTotalTime() {
            return idleOverTotalTime;
        }

        public void setIdleOverTotalTime(long idleOverTotalTime) {
            this.idleOverTotalTime = idleOverTotalTime;
        }

        public long getDriverOverTime() {
            return driverOverTime;
        }

        public void setDriverOverTime(long driverOverTime) {
            this.driverOverTime = driverOverTime;
        }

        public long getDriverOverTotalTime() {
            return driverOverTotalTime;
        }

        public void setDriverOverTotalTime(long driverOverTotalTime) {
            this.driverOverTotalTime = driverOverTotalTime;
        }

        public long getStop() {
            return stop;
        }

        public void setStop(long stop) {
            this.stop = stop;
        }

        public long getHd() {
            return hd;
        }

        public void setHd(long hd) {
            this.hd = hd;
        }

        public long getHa() {
            return ha;
        }

        public void setHa(long ha) {
            this.ha = ha;
        }

        public long getStation() {
            return station;
        }

        public void setStation(long station) {
            this.station = station;
        }

        public long getNoParkZone() {
            return noParkZone;
        }

        public void setNoParkZone(long noParkZone) {
            this.noParkZone = noParkZone;
        }

        public String getFuel() {
            return fuel;
        }

        public void setFuel(String fuel) {
            this.fuel = fuel;
        }

        public String getEcuFuelCollect() {
            return ecuFuelCollect;
        }

        public void setEcuFuelCollect(String ecuFuelCollect) {
            this.ecuFuelCollect = ecuFuelCollect;
        }

        public long getIgnition() {
            return ignition;
        }

        public void setIgnition(long ignition) {
            this.ignition = ignition;
        }

        public long getReset() {
            return reset;
        }

        public void setReset(long reset) {
            this.reset = reset;
        }

        public long getLimitSwitch1() {
            return limitSwitch1;
        }

        public void setLimitSwitch1(long limitSwitch1) {
            this.limitSwitch1 = limitSwitch1;
        }

        public long getLimitSwitch2() {
            return limitSwitch2;
        }

        public void setLimitSwitch2(long limitSwitch2) {
            this.limitSwitch2 = limitSwitch2;
        }

        public long getPto1() {
            return pto1;
        }

        public void setPto1(long pto1) {
            this.pto1 = pto1;
        }

        public long getPto2() {
            return pto2;
        }

        public void setPto2(long pto2) {
            this.pto2 = pto2;
        }

        public long getPto3() {
            return pto3;
        }

        public void setPto3(long pto3) {
            this.pto3 = pto3;
        }

        public long getParking() {
            return parking;
        }

        public void setParking(long parking) {
            this.parking = parking;
        }

        public long getUseBattery() {
            return useBattery;
        }

        public void setUseBattery(long useBattery) {
            this.useBattery = useBattery;
        }

        public long getGpsLost() {
            return gpsLost;
        }

        public void setGpsLost(long gpsLost) {
            this.gpsLost = gpsLost;
        }

        public long getLbs() {
            return lbs;
        }

        public void setLbs(long lbs) {
            this.lbs = lbs;
        }

        public long getPto100() {
            return pto100;
        }

        public void setPto100(long pto100) {
            this.pto100 = pto100;
        }

        public long getPto102() {
            return pto102;
        }

        public void setPto102(long pto102) {
            this.pto102 = pto102;
        }

        public long getPto104() {
            return pto104;
        }

        public void setPto104(long pto104) {
            this.pto104 = pto104;
        }

        public long getPto106() {
            return pto106;
        }

        public void setPto106(long pto106) {
            this.pto106 = pto106;
        }

        public String getLastStatus() {
            return lastStatus;
        }

        public void setLastStatus(String lastStatus) {
            this.lastStatus = lastStatus;
        }

        public String getUpdateStatus() {
            return updateStatus;
        }

        public void setUpdateStatus(String updateStatus) {
            this.updateStatus = updateStatus;
        }

        public String getRealtime() {
            return realtime;
        }

        public void setRealtime(String realtime) {
            this.realtime = realtime;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getLastUpdate() {
            return lastUpdate;
        }

        public void setLastUpdate(String lastUpdate) {
            this.lastUpdate = lastUpdate;
        }

        public String getTempKey() {
            return tempKey;
        }

        public void setTempKey(String tempKey) {
            this.tempKey = tempKey;
        }

        public double getFuelCollect() {
            return fuelCollect;
        }

        public void setFuelCollect(double fuelCollect) {
            this.fuelCollect = fuelCollect;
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

        public long getPriority() {
            return priority;
        }

        public void setPriority(long priority) {
            this.priority = priority;
        }
    }

    /**
     * Holds only an eventId; its Parcel helper writes and reads that one string.
     */
    @Parcel
    public static class ReportTripEventItem {
        String eventId;

        public String getEventId() {
            return eventId;
        }

        public void setEventId(String eventId) {
            this.eventId = eventId;
        }
    }

    /**
     * Filter state kept as plain fields with getters and setters. It has no Gson or OrmLite
     * annotations here and is carried between components as a Parcel through its helper.
     */
    @Parcel
    public static class ReportTripEventFilter {
        /**
         * groupId and groupName sit side by side, and nothing here keeps the pair consistent.
         */
        String groupId;
        String groupName;
        /**
         * One black box id field is named for the service request and another, further down, for
         * the record; setting one leaves the other unchanged.
         */
        String blackBoxIdForServiceRequest;
        String truckNameOnFilter;

        /**
         * Start and end are longs with no ordering check, so an end before the start is stored as
         * given.
         */
        long startDateTimeUnixEpoch;
        long endDateTimeUnixEpoch;
        /**
         * The three selectDateFormat strings are independent fields, and none is derived from the
         * epoch values in this class.
         */
        String selectDateFormatDefault;
        String selectDateFormatThai;
        String selectDateFormatEnglish;

        String blackBoxIdForRecord;
        /**
         * Kept apart from truckNameOnFilter; the Parcel helper writes the two at different
         * positions, so they must not be swapped there.
         */
        String truckNameOnDetail;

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

        public String getBlackBoxIdForServiceRequest() {
            return blackBoxIdForServiceRequest;
        }

        public void setBlackBoxIdForServiceRequest(String blackBoxIdForServiceRequest) {
            this.blackBoxIdForServiceRequest = blackBoxIdForServiceRequest;
        }

        public String getTruckNameOnFilter() {
            return truckNameOnFilter;
        }

        public void setTruckNameOnFilter(String truckNameOnFilter) {
            this.truckNameOnFilter = truckNameOnFilter;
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

        public String getBlackBoxIdForRecord() {
            return blackBoxIdForRecord;
        }

        public void setBlackBoxIdForRecord(String blackBoxIdForRecord) {
            this.blackBoxIdForRecord = blackBoxIdForRecord;
        }

        public String getTruckNameOnDetail() {
            return truckNameOnDetail;
        }

        public void setTruckNameOnDetail(String truckNameOnDetail) {
            this.truckNameOnDetail = truckNameOnDetail;
        }
    }
}
