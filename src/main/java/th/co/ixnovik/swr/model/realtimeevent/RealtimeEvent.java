/*
 * Models one realtime-event exchange in three parts: the request parameters, the server result
 * parsed from JSON, and a flattened row kept in a local database, plus a map-marker adapter.
 * RealtimeEventResult and RealtimeEventResultData take their JSON keys from Gson @SerializedName
 * annotations. RealtimeEventTable is mapped by ORMLite to the realtime_event table. Every @Parcel
 * class has a matching $$Parcelable wrapper in this package that reads and writes its
 * package-private fields directly. The result and table classes hold many of the same values under
 * different names and types: mileage is text in one and a double in the other, and group_name is
 * an array in one and a single string in the other. A change to a field's name, type or order can
 * therefore affect JSON keys, database columns and the parcel format at once.
 */
package th.co.ixnovik.swr.model.realtimeevent;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.List;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

import th.co.ixnovik.swr.utils.StringUtils;

@Parcel
public class RealtimeEvent {
    /**
     * These fields are package-private rather than private because RealtimeEvent$$Parcelable
     * assigns them directly during read. Making them private would stop that wrapper from
     * compiling.
     */
    RealtimeEventRequest realtimeEventRequest;
    RealtimeEventResult realtimeEventResult;
    RealtimeEventTable realtimeEventTable;

    /**
     * The getters and setters below pass references straight through. Callers share the nested
     * objects held here, and nothing is copied.
     */
    public RealtimeEventRequest getRealtimeEventRequest() {
        return realtimeEventRequest;
    }

    public void setRealtimeEventRequest(RealtimeEventRequest realtimeEventRequest) {
        this.realtimeEventRequest = realtimeEventRequest;
    }

    public RealtimeEventResult getRealtimeEventResult() {
        return realtimeEventResult;
    }

    public void setRealtimeEventResult(RealtimeEventResult realtimeEventResult) {
        this.realtimeEventResult = realtimeEventResult;
    }

    public RealtimeEventTable getRealtimeEventTable() {
        return realtimeEventTable;
    }

    public void setRealtimeEventTable(RealtimeEventTable realtimeEventTable) {
        this.realtimeEventTable = realtimeEventTable;
    }

    @Parcel
    public static class RealtimeEventRequest{
        /**
         * The wrapper writes and reads ssid, group_id, mode and lastupdate in this order, which is
         * also the constructor's parameter order.
         */
        String ssid;
        String group_id;
        String mode;
        String lastupdate;

        /**
         * Parceler calls this with the values read from the parcel in parameter order. Renaming or
         * reordering the parameters requires matching changes in
         * RealtimeEvent$RealtimeEventRequest$$Parcelable.
         */
        @ParcelConstructor
        public RealtimeEventRequest(String ssid, String group_id, String mode, String lastupdate) {
            this.ssid = ssid;
            this.group_id = group_id;
            this.mode = mode;
            this.lastupdate = lastupdate;
        }

        /**
         * These getters return the stored strings unchanged, so a null passed to the constructor
         * comes back as null.
         */
        public String getSsid() {
            return ssid;
        }

        public String getGroup_id() {
            return group_id;
        }

        public String getMode() {
            return mode;
        }

        public String getLastupdate() {
            return lastupdate;
        }
    }

    /**
     * A request variant that adds user, password and post_lang. Unlike RealtimeEventRequest, it
     * has setters for those three, so they can change after construction, while ssid, group_id,
     * mode and lastupdates cannot.
     */
    @Parcel
    public static class RealtimeEventRequestPolice{
        String ssid;
        String group_id;
        String mode;
        /**
         * The field is lastupdates, but it is exposed through getLastupdate, the same accessor
         * name RealtimeEventRequest uses.
         */
        String lastupdates;
        String post_lang;
        String user;
        String password;

        /**
         * The parameter order puts user and password before post_lang, unlike the field order
         * above. The parcel wrapper writes and reads in this parameter order.
         */
        @ParcelConstructor
        public RealtimeEventRequestPolice(String ssid, String group_id, String mode, String lastupdates, String user, String password, String post_lang) {
            this.ssid = ssid;
            this.group_id = group_id;
            this.mode = mode;
            this.lastupdates = lastupdates;
            this.post_lang = post_lang;
            this.user = user;
            this.password = password;
        }

        public String getSsid() {
            return ssid;
        }

        public String getGroup_id() {
            return group_id;
        }

        public String getMode() {
            return mode;
        }

        /**
         * Returns lastupdates under the accessor name shared with RealtimeEventRequest, so code
         * reading either request type calls the same method name.
         */
        public String getLastupdate() {
            return lastupdates;
        }

        public String getUser() {
            return user;
        }

        /**
         * These setters change the object after construction. A parcel written afterwards carries
         * the new values, because the wrapper reads the fields at write time.
         */
        public void setUser(String user) {
            this.user = user;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public String getPost_lang() {
            return post_lang;
        }

        public void setPost_lang(String post_lang) {
            this.post_lang = post_lang;
        }
    }

    /**
     * The top-level JSON response: response, msg, rows and a data array. With only getters, its
     * fields are filled by direct field access, through Gson's reflection or the parcel wrapper's
     * assignments. The implicit no-argument constructor is what the wrapper calls.
     */
    @Parcel
    public static class RealtimeEventResult {

        @SerializedName("response")
        String response;
        @SerializedName("msg")
        String msg;
        /**
         * rows is a primitive long, so a response without a rows key leaves it at 0 rather than
         * null.
         */
        @SerializedName("rows")
        long rows;
        /**
         * The JSON key is data while the field has a longer name. The annotation keeps the key
         * fixed, but the parcel wrapper refers to the field by name, so a rename must be applied
         * there too. The list is null when the key is absent.
         */
        @SerializedName("data")
        List<RealtimeEventResultData> realtimeEventResultData;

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
         * Returns the list itself, not a copy. It can be null, so callers check before iterating.
         */
        public List<RealtimeEventResultData> getRealtimeEventResultData() {
            return realtimeEventResultData;
        }

        /**
         * One vehicle entry from the data array. Most String getters pass the raw field through
         * StringUtils.getNotNull. The getters for analog1, analog2, mileage, batt_percent,
         * delete_time, flag_delete, group_name and the _th and _en full names return the field
         * unchanged and so can return null.
         */
        @Parcel
        public static class RealtimeEventResultData {

            /**
             * The coordinates are primitive doubles, so a missing key leaves 0.0, which cannot be
             * told apart from a real zero here.
             */
            @SerializedName("r_lon")
            double r_lon;
            @SerializedName("r_lat")
            double r_lat;
            @SerializedName("truck_radio_id")
            String truck_radio_id;
            @SerializedName("blackbox_id")
            String blackbox_id;
            @SerializedName("r_status")
            String r_status;
            @SerializedName("truck_name")
            String truck_name;
            /**
             * r_speed, headding, r_oil, volt_battery, status and speed are primitive longs, so
             * absent keys read as 0 rather than null.
             */
            @SerializedName("r_speed")
            long r_speed;
            /**
             * The field, its JSON key, its getter getHeadding and the parcel wrapper all use the
             * name headding. Renaming any one of them means changing the others to match.
             */
            @SerializedName("headding")
            long headding;
            @SerializedName("tambol_name")
            String tambol_name;
            @SerializedName("amphur_name")
            String amphur_name;
            @SerializedName("province_name")
            String province_name;
            @SerializedName("r_time")
            String r_time;
            @SerializedName("r_time_terminal")
            String r_time_terminal;
            @SerializedName("lastupdate")
            String lastupdate;
            @SerializedName("station_name")
            String station_name;
            @SerializedName("mticdriver_id")
            String mticdriver_id;
            @SerializedName("mticdriver_name")
            String mticdriver_name;
            @SerializedName("mticdriver_surname")
            String mticdriver_surname;
            @SerializedName("r_oil")
            long r_oil;
            @SerializedName("volt_battery")
            long volt_battery;
            @SerializedName("dlt_driver_data")
            String dlt_driver_data;
            /**
             * status is a numeric code held as a long, while status_name and status_name_en are
             * its text labels.
             */
            @SerializedName("status")
            long status;
            @SerializedName("status_name")
            String status_name;
            @SerializedName("status_name_en")
            String status_name_en;
            @SerializedName("box_id")
            String box_id;
            @SerializedName("sim_number")
            String sim_number;
            @SerializedName("speed")
            long speed;
            /**
             * oil, analog1, temp and analog2 are kept as strings exactly as received, unlike
             * r_oil, which is a long.
             */
            @SerializedName("oil")
            String oil;
            @SerializedName("analog1")
            String analog1;
            @SerializedName("temp")
            String temp;
            @SerializedName("analog2")
            String analog2;
            @SerializedName("tambol_name_th")
            String tambol_name_th;
            @SerializedName("tambol_name_en")
            String tambol_name_en;
            @SerializedName("amphur_name_th")
            String amphur_name_th;
            @SerializedName("amphur_name_en")
            String amphur_name_en;
            @SerializedName("province_name_th")
            String province_name_th;
            @SerializedName("province_name_en")
            String province_name_en;
            @SerializedName("batt_percent")
            String batt_percent;
            @SerializedName("count_time_stop")
            String count_time_stop;
            @SerializedName("time_stop")
            String time_stop;
            @SerializedName("mticdriver_prefix")
            String mticdriver_prefix;
            @SerializedName("mticdriver_personalcard")
            String mticdriver_personalcard;
            @SerializedName("mticdriver_no")
            String mticdriver_no;
            @SerializedName("mticdriver_branch")
            String mticdriver_branch;
            @SerializedName("mticdriver_full_name")
            String mticdriver_full_name;
            /**
             * mileage is text here but a double in RealtimeEventTable, so moving a value between
             * the two needs a conversion.
             */
            @SerializedName("mileage")
            String mileage;
            @SerializedName("mticdriver_full_name_th")
            String mticdriver_full_name_th;
            @SerializedName("mticdriver_full_name_en")
            String mticdriver_full_name_en;
            @SerializedName("delete_time")
            String delete_time;
            @SerializedName("flag_delete")
            String flag_delete;
            /**
             * The only array field. The parcel wrapper length-prefixes it and uses -1 for null.
             * RealtimeEventTable keeps group_name as a single string instead.
             */
            @SerializedName("group_name")
            String[] group_name;


            /**
             * Returns the array itself, so changes a caller makes to its elements are seen by this
             * record.
             */
            public String[] getGroup_name() {
                return group_name;
            }

            /**
             * Stores the array reference as given, without copying it.
             */
            public void setGroup_name(String[] group_name) {
                this.group_name = group_name;
            }

            public String getFlag_delete() {
                return flag_delete;
            }

            public void setFlag_delete(String flag_delete) {
                this.flag_delete = flag_delete;
            }

            public String getDelete_time() {
                return delete_time;
            }

            public void setDelete_time(String delete_time) {
                this.delete_time = delete_time;
            }

            public String getBatt_percent() {
                return batt_percent;
            }

            public void setBatt_percent(String batt_percent) {
                this.batt_percent = batt_percent;
            }

            /**
             * Passes the field through StringUtils.getNotNull. The same pattern repeats for most
             * String getters below.
             */
            public String getTruck_radio_id() {
                return StringUtils.getNotNull(truck_radio_id);
            }

            public String getBlackbox_id() {
                return StringUtils.getNotNull(blackbox_id);
            }

            public String getR_status() {
                return StringUtils.getNotNull(r_status);
            }

            /**
             * The numeric getters return primitives directly. A value absent from the JSON comes
             * back as 0.
             */
            public double getR_lon() {
                return r_lon;
            }

            public double getR_lat() {
                return r_lat;
            }

            public long getR_speed() {
                return r_speed;
            }

            public long getHeadding() {
                return headding;
            }

            public String getTruck_name() {
                return StringUtils.getNotNull(truck_name);
            }

            public String getTambol_name() {
                return StringUtils.getNotNull(tambol_name);
            }

            public String getAmphur_name() {
                return StringUtils.getNotNull(amphur_name);
            }

            public String getProvince_name() {
                return StringUtils.getNotNull(province_name);
            }

            public String getR_time() {
                return StringUtils.getNotNull(r_time);
            }

            public String getR_time_terminal() {
               return StringUtils.getNotNull(r_time_terminal);
            }

            public String getLastupdate() {
                return StringUtils.getNotNull(lastupdate);
            }

            public String getStation_name() {
                return StringUtils.getNotNull(station_name);
            }

            public String getMticdriver_id() {
                return StringUtils.getNotNull(mticdriver_id);
            }

            public String getMticdriver_name() {
                return StringUtils.getNotNull(mticdriver_name);
            }

            public String getMticdriver_surname() {
                return StringUtils.getNotNull(mticdriver_surname);
            }

            public long getR_oil() {
                return r_oil;
            }

            public long getVolt_battery() {
                return volt_battery;
            }

            public String getDlt_driver_data() {
                return StringUtils.getNotNull(dlt_driver_data);
            }

            public long getStatus() {
                return status;
            }

            public String getStatus_name() {
                return StringUtils.getNotNull(status_name);
            }

            public String getStatus_name_en() {
                return StringUtils.getNotNull(status_name_en);
            }

            public String getBox_id() {
                return StringUtils.getNotNull(box_id);
            }

            public String getSim_number() {
                return StringUtils.getNotNull(sim_number);
            }

            public long getSpeed() {
                return speed;
            }

            public String getOil() {
                return StringUtils.getNotNull(oil);
            }

            /**
             * Unlike the neighbouring getters, analog1 and analog2 are returned without
             * StringUtils.getNotNull.
             */
            public String getAnalog1() {
                return analog1;
            }

            public String getTemp() {
                return StringUtils.getNotNull(temp);
            }

            public String getAnalog2() {
                return analog2;
            }

            public String getTambol_name_th() {
                return StringUtils.getNotNull(tambol_name_th);
            }

            public String getTambol_name_en() {
                return StringUtils.getNotNull(tambol_name_en);
            }

            public String getAmphur_name_th() {
                return StringUtils.getNotNull(amphur_name_th);
            }

            public String getAmphur_name_en() {
                return StringUtils.getNotNull(amphur_name_en);
            }

            public String getProvince_name_th() {
                return StringUtils.getNotNull(province_name_th);
            }

            public String getProvince_name_en() {
                return StringUtils.getNotNull(province_name_en);
            }

            public String getCount_time_stop() {
                return StringUtils.getNotNull(count_time_stop);
            }

            public String getTime_stop() {
                return StringUtils.getNotNull(time_stop);
            }

            public String getMticdriver_prefix() {
                return StringUtils.getNotNull(mticdriver_prefix);
            }

            public String getMticdriver_personalcard() {
                return StringUtils.getNotNull(mticdriver_personalcard);
            }

            public String getMticdriver_no() {
                // Trims the value from StringUtils.getNotNull and returns "-" when nothing is
                // left, otherwise the trimmed text. For example, if getNotNull gives " 12 ", the
                // result is "12"; if it gives "   ", the result is "-". getNotNull is called
                // twice: once for the test and once for the result.
                return StringUtils.getNotNull(mticdriver_no).trim().equals("") ? "-" : StringUtils.getNotNull(mticdriver_no).trim();
            }

            public String getMticdriver_branch() {
                return StringUtils.getNotNull(mticdriver_branch);
            }

            public String getMticdriver_full_name() {
                // Applies the same rule as getMticdriver_no to mticdriver_full_name, so blank
                // names display as "-".
                return StringUtils.getNotNull(mticdriver_full_name).trim().equals("") ? "-" : StringUtils.getNotNull(mticdriver_full_name).trim();
            }

            public String getMileage() {
                // Returns the raw field, which can be null when the value came from JSON or a
                // parcel rather than through setMileage.
                return mileage;
            }

            public void setMileage(String mileage) {
                // A null argument is stored as "", so a value set here is never null. Gson and the
                // parcel wrapper assign the field directly and bypass this substitution.
                this.mileage = mileage == null ? "" : mileage;
            }

            /**
             * Returned unchanged, unlike getMticdriver_full_name, so there is no trimming and no
             * "-" substitute.
             */
            public String getMticdriver_full_name_th() {
                return mticdriver_full_name_th;
            }

            public void setMticdriver_full_name_th(String mticdriver_full_name_th) {
                this.mticdriver_full_name_th = mticdriver_full_name_th;
            }

            public String getMticdriver_full_name_en() {
                return mticdriver_full_name_en;
            }

            public void setMticdriver_full_name_en(String mticdriver_full_name_en) {
                this.mticdriver_full_name_en = mticdriver_full_name_en;
            }
        }
    }

    @DatabaseTable(tableName = "realtime_event")
    @Parcel
    public static class RealtimeEventTable {

        /**
         * id = true makes black_box_id the primary key, so there is one row per blackBoxId and
         * id-based lookups go through this column.
         */
        @DatabaseField(columnName = "black_box_id", id = true, dataType = DataType.STRING, useGetSet = true)
        String blackBoxId;
        @DatabaseField(columnName = "vehicle_radio_id", dataType = DataType.STRING, useGetSet = true)
        String vehicleRadioId;
        /**
         * The event coordinates. Separate last and current coordinate pairs are stored further
         * down.
         */
        @DatabaseField(columnName = "event_latitude", dataType = DataType.DOUBLE, useGetSet = true)
        double eventLatitude;
        @DatabaseField(columnName = "event_longitude", dataType = DataType.DOUBLE, useGetSet = true)
        double eventLongitude;
        @DatabaseField(columnName = "speed", dataType = DataType.LONG, useGetSet = true)
        long speed;
        @DatabaseField(columnName = "rotation", dataType = DataType.LONG, useGetSet = true)
        long rotation;
        @DatabaseField(columnName = "vehicle_name", dataType = DataType.STRING, useGetSet = true)
        String vehicleName;
        /**
         * A lower-case copy of vehicleName kept in its own column. setVehicleName does not update
         * it, so the two are set independently.
         */
        @DatabaseField(columnName = "vehicle_name_lower_case", dataType = DataType.STRING, useGetSet = true)
        String vehicleNameLowerCase;
        /**
         * Each time value is stored in four forms: default, Thai and English formatted strings
         * plus a long epoch. The setters are independent, and nothing in this class keeps the four
         * consistent.
         */
        @DatabaseField(columnName = "realtime_format_default", dataType = DataType.STRING, useGetSet = true)
        String realtimeFormatDefault;
        @DatabaseField(columnName = "realtime_format_thai", dataType = DataType.STRING, useGetSet = true)
        String realtimeFormatThai;
        @DatabaseField(columnName = "realtime_format_english", dataType = DataType.STRING, useGetSet = true)
        String realtimeFormatEnglish;
        @DatabaseField(columnName = "realtime_unix_epoch", dataType = DataType.LONG, useGetSet = true)
        long realtimeUnixEpoch;
        /**
         * The field name includes Format but the column name does not (realtime_terminal_default),
         * so database queries must use the column name.
         */
        @DatabaseField(columnName = "realtime_terminal_default", dataType = DataType.STRING, useGetSet = true)
        String realtimeTerminalFormatDefault;
        @DatabaseField(columnName = "realtime_terminal_thai", dataType = DataType.STRING, useGetSet = true)
        String realtimeTerminalFormatThai;
        @DatabaseField(columnName = "realtime_terminal_english", dataType = DataType.STRING, useGetSet = true)
        String realtimeTerminalFormatEnglish;
        @DatabaseField(columnName = "realtime_terminal_unix_epoch", dataType = DataType.LONG, useGetSet = true)
        long realtimeTerminalUnixEpoch;
        @DatabaseField(columnName = "last_update_format_default", dataType = DataType.STRING, useGetSet = true)
        String lastUpdateFormatDefault;
        @DatabaseField(columnName = "last_update_format_thai", dataType = DataType.STRING, useGetSet = true)
        String lastUpdateFormatThai;
        @DatabaseField(columnName = "last_update_format_english", dataType = DataType.STRING, useGetSet = true)
        String lastUpdateFormatEnglish;
        @DatabaseField(columnName = "last_update_unix_epoch", dataType = DataType.LONG, useGetSet = true)
        long lastUpdateUnixEpoch;
        @DatabaseField(columnName = "station_name", dataType = DataType.STRING, useGetSet = true)
        String stationName;
        @DatabaseField(columnName = "mtic_driver_id", dataType = DataType.STRING, useGetSet = true)
        String mticDriverId;
        @DatabaseField(columnName = "mtic_driver_name", dataType = DataType.STRING, useGetSet = true)
        String mticDriverName;
        @DatabaseField(columnName = "mtic_driver_surname", dataType = DataType.STRING, useGetSet = true)
        String mticDriverSurname;
        @DatabaseField(columnName = "volt_battery", dataType = DataType.LONG, useGetSet = true)
        long voltBattery;
        @DatabaseField(columnName = "dlt_driver_data", dataType = DataType.STRING, useGetSet = true)
        String dltDriverData;
        /**
         * statusId is text in this table, whereas RealtimeEventResultData.status is a long.
         */
        @DatabaseField(columnName = "status_id", dataType = DataType.STRING, useGetSet = true)
        String statusId;
        @DatabaseField(columnName = "status_name_th", dataType = DataType.STRING, useGetSet = true)
        String statusNameThai;
        /**
         * The lower-case status names, like vehicleNameLowerCase, are separate columns filled
         * independently of the originals.
         */
        @DatabaseField(columnName = "status_name_th_lower_case", dataType = DataType.STRING, useGetSet = true)
        String statusNameThaiLowerCase;
        @DatabaseField(columnName = "status_name_en", dataType = DataType.STRING, useGetSet = true)
        String statusNameEnglish;
        @DatabaseField(columnName = "status_name_en_lower_case", dataType = DataType.STRING, useGetSet = true)
        String statusNameEnglishLowerCase;
        @DatabaseField(columnName = "sim_number", dataType = DataType.STRING, useGetSet = true)
        String simNumber;
        @DatabaseField(columnName = "box_id", dataType = DataType.STRING, useGetSet = true)
        String boxId;
        @DatabaseField(columnName = "oil", dataType = DataType.STRING, useGetSet = true)
        String oil;
        @DatabaseField(columnName = "analog_1", dataType = DataType.STRING, useGetSet = true)
        String analog1;
        @DatabaseField(columnName = "temperature", dataType = DataType.STRING, useGetSet = true)
        String temperature;
        @DatabaseField(columnName = "analog_2", dataType = DataType.STRING, useGetSet = true)
        String analog2;
        @DatabaseField(columnName = "sub_district_name_th", dataType = DataType.STRING, useGetSet = true)
        String subDistrictNameThai;
        @DatabaseField(columnName = "sub_district_name_en", dataType = DataType.STRING, useGetSet = true)
        String subDistrictNameEnglish;
        @DatabaseField(columnName = "district_name_th", dataType = DataType.STRING, useGetSet = true)
        String districtNameThai;
        @DatabaseField(columnName = "district_name_en", dataType = DataType.STRING, useGetSet = true)
        String districtNameEnglish;
        @DatabaseField(columnName = "province_name_th", dataType = DataType.STRING, useGetSet = true)
        String provinceNameThai;
        @DatabaseField(columnName = "province_name_en", dataType = DataType.STRING, useGetSet = true)
        String provinceNameEnglish;
        @DatabaseField(columnName = "count_time_stop", dataType = DataType.STRING, useGetSet = true)
        String countTimeStop;
        @DatabaseField(columnName = "time_stop_format_default", dataType = DataType.STRING, useGetSet = true)
        String timeStopFormatDefault;
        @DatabaseField(columnName = "time_stop_format_thai", dataType = DataType.STRING, useGetSet = true)
        String timeStopFormatThai;
        @DatabaseField(columnName = "time_stop_format_english", dataType = DataType.STRING, useGetSet = true)
        String timeStopFormatEnglish;
        @DatabaseField(columnName = "time_stop_unix_epoch", dataType = DataType.LONG, useGetSet = true)
        long timeStopUnixEpoch;
        /**
         * The last and current coordinate pairs are columns distinct from event_latitude and
         * event_longitude. No method here derives one pair from another.
         */
        @DatabaseField(columnName = "last_latitude", dataType = DataType.DOUBLE, useGetSet = true)
        double lastLatitude;
        @DatabaseField(columnName = "last_longitude", dataType = DataType.DOUBLE, useGetSet = true)
        double lastLongitude;
        @DatabaseField(columnName = "current_latitude", dataType = DataType.DOUBLE, useGetSet = true)
        double currentLatitude;
        @DatabaseField(columnName = "current_longitude", dataType = DataType.DOUBLE, useGetSet = true)
        double currentLongitude;
        /**
         * Stored as DOUBLE here, while tb_mileage and the result record keep mileage as text.
         */
        @DatabaseField(columnName = "mileage", dataType = DataType.DOUBLE, useGetSet = true)
        double mileage;
        @DatabaseField(columnName = "mticdriver_full_name_th", dataType = DataType.STRING, useGetSet = true)
        String mticdriver_full_name_th;
        @DatabaseField(columnName = "mticdriver_full_name_en", dataType = DataType.STRING, useGetSet = true)
        String mticdriver_full_name_en;
        @DatabaseField(columnName = "truck_name", dataType = DataType.STRING, useGetSet = true)
        String truckName;
        @DatabaseField(columnName = "dvr_data", dataType = DataType.STRING, useGetSet = true)
        String dvrData;
        /**
         * The camera connection values are plain text columns, persisted and parcelled like every
         * other field.
         */
        @DatabaseField(columnName = "camera_port", dataType = DataType.STRING, useGetSet = true)
        String cameraPort;
        @DatabaseField(columnName = "camera_pwd", dataType = DataType.STRING, useGetSet = true)
        String cameraPwd;
        @DatabaseField(columnName = "camera_server", dataType = DataType.STRING, useGetSet = true)
        String cameraServer;
        @DatabaseField(columnName = "camera_user", dataType = DataType.STRING, useGetSet = true)
        String cameraUser;
        @DatabaseField(columnName = "decode_pwd", dataType = DataType.STRING, useGetSet = true)
        String decodePwd;
        @DatabaseField(columnName = "adas_data", dataType = DataType.STRING, useGetSet = true)
        String adasData;
        @DatabaseField(columnName = "remark", dataType = DataType.STRING, useGetSet = true)
        String remark;
        @DatabaseField(columnName = "batt_percent", dataType = DataType.STRING, useGetSet = true)
        String batt_percent;
        @DatabaseField(columnName = "truck_id", dataType = DataType.STRING, useGetSet = true)
        String truck_id;
        @DatabaseField(columnName = "truck_license", dataType = DataType.STRING, useGetSet = true)
        String truck_license;
        @DatabaseField(columnName = "truck_type", dataType = DataType.STRING, useGetSet = true)
        String truck_type;
        @DatabaseField(columnName = "truck_province", dataType = DataType.STRING, useGetSet = true)
        String truck_province;
        @DatabaseField(columnName = "tb_mileage", dataType = DataType.STRING, useGetSet = true)
        String tb_mileage;
        @DatabaseField(columnName = "truck_picture", dataType = DataType.STRING, useGetSet = true)
        String truck_picture;
        @DatabaseField(columnName = "mticdriver_prefix", dataType = DataType.STRING, useGetSet = true)
        String mticdriver_prefix;
        @DatabaseField(columnName = "mticdriver_personalcard", dataType = DataType.STRING, useGetSet = true)
        String mticdriver_personalcard;
        @DatabaseField(columnName = "mticdriver_no", dataType = DataType.STRING, useGetSet = true)
        String mticdriver_no;
        @DatabaseField(columnName = "mticdriver_branch", dataType = DataType.STRING, useGetSet = true)
        String mticdriver_branch;
        @DatabaseField(columnName = "mticdriver_full_name", dataType = DataType.STRING, useGetSet = true)
        String mticdriver_full_name;
        @DatabaseField(columnName = "delete_time", dataType = DataType.STRING, useGetSet = true)
        String delete_time;
        @DatabaseField(columnName = "flag_delete", dataType = DataType.STRING, useGetSet = true)
        String flag_delete;
        /**
         * A single string here, whereas RealtimeEventResultData keeps group_name as an array.
         */
        @DatabaseField(columnName = "group_name", dataType = DataType.STRING, useGetSet = true)
        String group_name;
        @DatabaseField(columnName = "camera_channel", dataType = DataType.STRING, useGetSet = true)
        String camera_channel;

        /**
         * ORMLite uses the accessors below because of useGetSet = true. A getter or setter that
         * did more than pass the value through would change what is stored and loaded.
         */
        public String getGroup_name() {
            return group_name;
        }

        public void setGroup_name(String group_name) {
            this.group_name = group_name;
        }

        public String getCamera_channel() {
            return camera_channel;
        }

        public void setCamera_channel(String camera_channel) {
            this.camera_channel = camera_channel;
        }

        public String getFlag_delete() {
            return flag_delete;
        }

        public void setFlag_delete(String flag_delete) {
            this.flag_delete = flag_delete;
        }

        public String getDelete_time() {
            return delete_time;
        }

        public void setDelete_time(String delete_time) {
            this.delete_time = delete_time;
        }

        public String getTruck_id() {
            return truck_id;
        }

        public void setTruck_id(String truck_id) {
            this.truck_id = truck_id;
        }

        public String getTruck_license() {
            return truck_license;
        }

        public void setTruck_license(String truck_license) {
            this.truck_license = truck_license;
        }

        public String getTruck_type() {
            return truck_type;
        }

        public void setTruck_type(String truck_type) {
            this.truck_type = truck_type;
        }

        public String getTruck_province() {
            return truck_province;
        }

        public void setTruck_province(String truck_province) {
            this.truck_province = truck_province;
        }

        public String getTb_mileage() {
            return tb_mileage;
        }

        public void setTb_mileage(String tb_mileage) {
            this.tb_mileage = tb_mileage;
        }

        public String getTruck_picture() {
            return truck_picture;
        }

        public void setTruck_picture(String truck_picture) {
            this.truck_picture = truck_picture;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getBatt_percent() {
            return batt_percent;
        }

        public void setBatt_percent(String batt_percent) {
            this.batt_percent = batt_percent;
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

        /**
         * getCameraUser and setCameraUser are separated by the decodePwd pair. ORMLite finds
         * accessors by name, not by position.
         */
        public String getCameraUser() {
            return cameraUser;
        }

        public String getDecodePwd() {
            return decodePwd;
        }

        public void setDecodePwd(String decodePwd) {
            this.decodePwd = decodePwd;
        }

        public void setCameraUser(String cameraUser) {
            this.cameraUser = cameraUser;
        }

        /**
         * Getter for the primary-key column. ORMLite reads the row identity through it.
         */
        public String getBlackBoxId() {
            return blackBoxId;
        }

        public void setBlackBoxId(String blackBoxId) {
            this.blackBoxId = blackBoxId;
        }

        public String getVehicleRadioId() {
            return vehicleRadioId;
        }

        public void setVehicleRadioId(String vehicleRadioId) {
            this.vehicleRadioId = vehicleRadioId;
        }

        /**
         * The coordinate getters return primitives, so they are never null, and ORMLite stores the
         * values in DOUBLE columns.
         */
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

        public long getSpeed() {
            return speed;
        }

        public void setSpeed(long speed) {
            this.speed = speed;
        }

        public long getRotation() {
            return rotation;
        }

        public void setRotation(long rotation) {
            this.rotation = rotation;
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

        public String getRealtimeFormatDefault() {
            return realtimeFormatDefault;
        }

        public void setRealtimeFormatDefault(String realtimeFormatDefault) {
            this.realtimeFormatDefault = realtimeFormatDefault;
        }

        public String getRealtimeFormatThai() {
            return realtimeFormatThai;
        }

        public void setRealtimeFormatThai(String realtimeFormatThai) {
            this.realtimeFormatThai = realtimeFormatThai;
        }

        public String getRealtimeFormatEnglish() {
            return realtimeFormatEnglish;
        }

        public void setRealtimeFormatEnglish(String realtimeFormatEnglish) {
            this.realtimeFormatEnglish = realtimeFormatEnglish;
        }

        /**
         * The epoch getters return the long columns as stored. Nothing here converts them to or
         * from the formatted string fields.
         */
        public long getRealtimeUnixEpoch() {
            return realtimeUnixEpoch;
        }

        public void setRealtimeUnixEpoch(long realtimeUnixEpoch) {
            this.realtimeUnixEpoch = realtimeUnixEpoch;
        }

        public String getRealtimeTerminalFormatDefault() {
            return realtimeTerminalFormatDefault;
        }

        public void setRealtimeTerminalFormatDefault(String realtimeTerminalFormatDefault) {
            this.realtimeTerminalFormatDefault = realtimeTerminalFormatDefault;
        }

        public String getRealtimeTerminalFormatThai() {
            return realtimeTerminalFormatThai;
        }

        public void setRealtimeTerminalFormatThai(String realtimeTerminalFormatThai) {
            this.realtimeTerminalFormatThai = realtimeTerminalFormatThai;
        }

        public String getRealtimeTerminalFormatEnglish() {
            return realtimeTerminalFormatEnglish;
        }

        public void setRealtimeTerminalFormatEnglish(String realtimeTerminalFormatEnglish) {
            this.realtimeTerminalFormatEnglish = realtimeTerminalFormatEnglish;
        }

        public long getRealtimeTerminalUnixEpoch() {
            return realtimeTerminalUnixEpoch;
        }

        public void setRealtimeTerminalUnixEpoch(long realtimeTerminalUnixEpoch) {
            this.realtimeTerminalUnixEpoch = realtimeTerminalUnixEpoch;
        }

        public String getLastUpdateFormatDefault() {
            return lastUpdateFormatDefault;
        }

        public void setLastUpdateFormatDefault(String lastUpdateFormatDefault) {
            this.lastUpdateFormatDefault = lastUpdateFormatDefault;
        }

        public String getLastUpdateFormatThai() {
            return lastUpdateFormatThai;
        }

        public void setLastUpdateFormatThai(String lastUpdateFormatThai) {
            this.lastUpdateFormatThai = lastUpdateFormatThai;
        }

        public String getLastUpdateFormatEnglish() {
            return lastUpdateFormatEnglish;
        }

        public void setLastUpdateFormatEnglish(String lastUpdateFormatEnglish) {
            this.lastUpdateFormatEnglish = lastUpdateFormatEnglish;
        }

        public long getLastUpdateUnixEpoch() {
            return lastUpdateUnixEpoch;
        }

        public void setLastUpdateUnixEpoch(long lastUpdateUnixEpoch) {
            this.lastUpdateUnixEpoch = lastUpdateUnixEpoch;
        }

        public String getStationName() {
            return stationName;
        }

        public void setStationName(String stationName) {
            this.stationName = stationName;
        }

        public String getMticdriver_prefix() {
            return mticdriver_prefix;
        }

        public void setMticdriver_prefix(String mticdriver_prefix) {
            this.mticdriver_prefix = mticdriver_prefix;
        }

        public String getMticDriverId() {
            return mticDriverId;
        }

        public void setMticDriverId(String mticDriverId) {
            this.mticDriverId = mticDriverId;
        }

        public String getMticDriverName() {
            return mticDriverName;
        }

        public void setMticDriverName(String mticDriverName) {
            this.mticDriverName = mticDriverName;
        }

        public String getMticDriverSurname() {
            return mticDriverSurname;
        }

        public void setMticDriverSurname(String mticDriverSurname) {
            this.mticDriverSurname = mticDriverSurname;
        }

        public String getMticdriver_personalcard() {
            return mticdriver_personalcard;
        }

        public void setMticdriver_personalcard(String mticdriver_personalcard) {
            this.mticdriver_personalcard = mticdriver_personalcard;
        }

        public String getMticdriver_no() {
            return mticdriver_no;
        }

        public void setMticdriver_no(String mticdriver_no) {
            this.mticdriver_no = mticdriver_no;
        }

        public String getMticdriver_branch() {
            return mticdriver_branch;
        }

        public void setMticdriver_branch(String mticdriver_branch) {
            this.mticdriver_branch = mticdriver_branch;
        }

        public String getMticdriver_full_name() {
            return mticdriver_full_name;
        }

        public void setMticdriver_full_name(String mticdriver_full_name) {
            this.mticdriver_full_name = mticdriver_full_name;
        }
        public String getOil() {
            return oil;
        }

        public void setOil(String oil) {
            this.oil = oil;
        }

        public long getVoltBattery() {
            return voltBattery;
        }

        public void setVoltBattery(long voltBattery) {
            this.voltBattery = voltBattery;
        }

        public String getDltDriverData() {
            return dltDriverData;
        }

        public void setDltDriverData(String dltDriverData) {
            this.dltDriverData = dltDriverData;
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

        public String getStatusNameThaiLowerCase() {
            return statusNameThaiLowerCase;
        }

        public void setStatusNameThaiLowerCase(String statusNameThaiLowerCase) {
            this.statusNameThaiLowerCase = statusNameThaiLowerCase;
        }

        public String getStatusNameEnglish() {
            return statusNameEnglish;
        }

        public void setStatusNameEnglish(String statusNameEnglish) {
            this.statusNameEnglish = statusNameEnglish;
        }

        public String getStatusNameEnglishLowerCase() {
            return statusNameEnglishLowerCase;
        }

        public void setStatusNameEnglishLowerCase(String statusNameEnglishLowerCase) {
            this.statusNameEnglishLowerCase = statusNameEnglishLowerCase;
        }

        public String getBoxId() {
            return boxId;
        }

        public void setBoxId(String boxId) {
            this.boxId = boxId;
        }

        public String getSimNumber() {
            return simNumber;
        }

        public void setSimNumber(String simNumber) {
            this.simNumber = simNumber;
        }

        public String getAnalog1() {
            return analog1;
        }

        public void setAnalog1(String analog1) {
            this.analog1 = analog1;
        }

        public String getTemperature() {
            return temperature;
        }

        public void setTemperature(String temperature) {
            this.temperature = temperature;
        }

        public String getAnalog2() {
            return analog2;
        }

        public void setAnalog2(String analog2) {
            this.analog2 = analog2;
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

        public String getCountTimeStop() {
            return countTimeStop;
        }

        public void setCountTimeStop(String countTimeStop) {
            this.countTimeStop = countTimeStop;
        }

        public String getTimeStopFormatDefault() {
            return timeStopFormatDefault;
        }

        public void setTimeStopFormatDefault(String timeStopFormatDefault) {
            this.timeStopFormatDefault = timeStopFormatDefault;
        }

        public String getTimeStopFormatThai() {
            return timeStopFormatThai;
        }

        public void setTimeStopFormatThai(String timeStopFormatThai) {
            this.timeStopFormatThai = timeStopFormatThai;
        }

        public String getTimeStopFormatEnglish() {
            return timeStopFormatEnglish;
        }

        public void setTimeStopFormatEnglish(String timeStopFormatEnglish) {
            this.timeStopFormatEnglish = timeStopFormatEnglish;
        }

        public long getTimeStopUnixEpoch() {
            return timeStopUnixEpoch;
        }

        public void setTimeStopUnixEpoch(long timeStopUnixEpoch) {
            this.timeStopUnixEpoch = timeStopUnixEpoch;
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

        public double getCurrentLatitude() {
            return currentLatitude;
        }

        public void setCurrentLatitude(double currentLatitude) {
            this.currentLatitude = currentLatitude;
        }

        public double getCurrentLongitude() {
            return currentLongitude;
        }

        public void setCurrentLongitude(double currentLongitude) {
            this.currentLongitude = currentLongitude;
        }

        /**
         * Returns the primitive double, so it is never null, unlike the text tb_mileage.
         */
        public double getMileage() {
            return mileage;
        }

        public void setMileage(double mileage) {
            this.mileage = mileage;
        }

        public String getMticdriver_full_name_th() {
            return mticdriver_full_name_th;
        }

        public void setMticdriver_full_name_th(String mticdriver_full_name_th) {
            this.mticdriver_full_name_th = mticdriver_full_name_th;
        }

        public String getMticdriver_full_name_en() {
            return mticdriver_full_name_en;
        }

        public void setMticdriver_full_name_en(String mticdriver_full_name_en) {
            this.mticdriver_full_name_en = mticdriver_full_name_en;
        }
    }

    /**
     * A map-marker adapter for the Google Maps clustering utility. Position, title and snippet are
     * fixed at construction, and the table row stays attached, so code holding a clustered item
     * can reach the underlying record.
     */
    public static class ClusterItem implements com.google.maps.android.clustering.ClusterItem {

        /**
         * All four fields are final and set only in the constructor, so an item's position and
         * texts cannot change after creation.
         */
        private final LatLng mPosition;
        private final String mTitle;
        private final String mSnippet;
        private final RealtimeEventTable realtimeEventTable;

        /**
         * Stores the references given. The RealtimeEventTable is shared, not copied, so later
         * changes to that row are visible through getRealtimeEventTable.
         */
        public ClusterItem(LatLng mPosition, String mTitle, String mSnippet, RealtimeEventTable realtimeEventTable) {
            this.mPosition = mPosition;
            this.mTitle = mTitle;
            this.mSnippet = mSnippet;
            this.realtimeEventTable = realtimeEventTable;
        }

        @Override
        public LatLng getPosition() {
            // Returns the LatLng passed to the constructor, and the clustering utility places the
            // marker from it.
            return mPosition;
        }

        @Override
        public String getTitle() {
            return mTitle;
        }

        @Override
        public String getSnippet() {
            return mSnippet;
        }

        /**
         * Returns the same row instance that was given to the constructor.
         */
        public RealtimeEventTable getRealtimeEventTable() {
            return realtimeEventTable;
        }
    }

}
