/*
 * Holds one notification event in four parts. A request carries an ssid. A result is decoded from
 * JSON and carries a list of data records. A table row is stored in a local database, and an item
 * carries an event id. The result and its records use Gson @SerializedName keys, and the table
 * uses ORMLite annotations. Every class is marked @Parcel so that its $$Parcelable wrapper in this
 * package can copy it into and out of an Android Parcel. Those wrappers read and assign the
 * package-private fields directly and build instances through no-argument or @ParcelConstructor
 * constructors. Field names, field types and constructors here are therefore tied to the wrapper
 * code.
 */
package th.co.ixnovik.swr.model.notification;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.List;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

import th.co.ixnovik.swr.utils.StringUtils;

/**
 * No constructor is declared, so the implicit no-argument one is what the event wrapper calls
 * before it assigns the four parts.
 */
@Parcel
public class NotificationEvent {

    /**
     * The only way to build it is its one-argument constructor. This is why its wrapper reads ssid
     * first and creates the object afterwards.
     */
    @Parcel
    public static class NotificationEventRequest {
        @ParcelConstructor
        public NotificationEventRequest(String ssid) {
            this.ssid = ssid;
        }

        /**
         * No getter or setter is defined, so outside this package ssid can be set only through the
         * constructor.
         */
        String ssid;
    }

    /**
     * Holds a decoded JSON response: response, msg and rows at the top level and the records under
     * the key data.
     */
    @Parcel
    public static class NotificationEventResult {

        /**
         * One record of the response's data array. Gson fills it by the keys below, and its
         * wrapper parcels all nineteen fields.
         */
        @Parcel
        public static class NotificationEventResultData {

            /**
             * The annotation value, not the field name, is the JSON key Gson matches. A field can
             * be renamed only if the value stays the same, and even then the parcel wrapper still
             * refers to the field by name.
             */
            @SerializedName("id")
            long id;

            @SerializedName("blackbox_id")
            String blackbox_id;

            /**
             * Coordinates are doubles, while speed, heading and status below are longs. The parcel
             * wrapper uses writeDouble and writeLong to match these types.
             */
            @SerializedName("r_lon")
            double r_lon;
            @SerializedName("r_lat")
            double r_lat;
            @SerializedName("r_speed")
            long r_speed;
            /**
             * The key is spelled headding, the same as the field. Gson matches the annotation
             * value exactly, so that spelling is what the JSON must use.
             */
            @SerializedName("headding")
            long headding;

            /**
             * status is numeric, while status_name and status_name_en are the Thai and English
             * text forms. No method here relates them to each other.
             */
            @SerializedName("status")
            long status;
            @SerializedName("status_name")
            String status_name;
            @SerializedName("status_name_en")
            String status_name_en;

            @SerializedName("station_name")
            String station_name;

            /**
             * Each place level comes as a pair: a plain name and an _en form. The getters below
             * return each one separately.
             */
            @SerializedName("tambol_name")
            String tambol_name;
            @SerializedName("tambol_name_en")
            String tambol_name_en;
            @SerializedName("amphur_name")
            String amphur_name;
            @SerializedName("amphur_name_en")
            String amphur_name_en;
            @SerializedName("province_name")
            String province_name;
            @SerializedName("province_name_en")
            String province_name_en;

            /**
             * Times are kept as the strings received. Nothing in this class parses or compares
             * them.
             */
            @SerializedName("r_time")
            String r_time;
            @SerializedName("r_timenow")
            String r_timenow;

            @SerializedName("truck_name")
            String truck_name;

            /**
             * Numeric getters return the raw primitive, which is 0 when the field was never
             * filled.
             */
            public long getId() {
                return id;
            }

            /**
             * Unlike the numeric getters, every String getter passes its field through
             * StringUtils.getNotNull instead of returning it directly. The field itself can still
             * hold null, for example after Gson meets no such key or a null string is parcelled.
             */
            public String getBlackbox_id() {
                return StringUtils.getNotNull(blackbox_id);
            }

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

            public long getStatus() {
                return status;
            }

            public String getStatus_name() {
                return StringUtils.getNotNull(status_name);
            }

            public String getStatus_name_en() {
                return StringUtils.getNotNull(status_name_en);
            }

            public String getStation_name() {
                return StringUtils.getNotNull(station_name);
            }

            public String getTambol_name() {
                return StringUtils.getNotNull(tambol_name);
            }

            public String getTambol_name_en() {
                return StringUtils.getNotNull(tambol_name_en);
            }

            public String getAmphur_name() {
                return StringUtils.getNotNull(amphur_name);
            }

            public String getAmphur_name_en() {
                return StringUtils.getNotNull(amphur_name_en);
            }

            public String getProvince_name() {
                return StringUtils.getNotNull(province_name);
            }

            public String getProvince_name_en() {
                return StringUtils.getNotNull(province_name_en);
            }

            public String getR_time() {
                return StringUtils.getNotNull(r_time);
            }

            public String getR_timenow() {
                return StringUtils.getNotNull(r_timenow);
            }

            public String getTruck_name() {
                return StringUtils.getNotNull(truck_name);
            }
        }

        /**
         * response and msg are plain strings returned as is. Unlike the record getters, they are
         * not passed through StringUtils.
         */
        @SerializedName("response")
        String response;
        @SerializedName("msg")
        String msg;
        /**
         * rows is a separate count from the response. No code here checks it against the size of
         * the data list.
         */
        @SerializedName("rows")
        long rows;
        /**
         * Stays null when the JSON has no data key. The parcel wrapper keeps that null apart from
         * an empty list by writing a count of -1.
         */
        @SerializedName("data")
        List<NotificationEventResultData> notificationEventResultDataList;

        public String getResponse() {
            return response;
        }

        public void setResponse(String response) {
            this.response = response;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public long getRows() {
            return rows;
        }

        public void setRows(long rows) {
            this.rows = rows;
        }

        /**
         * Returns the list held in the field, not a copy, so changes the caller makes to it show
         * up in this result.
         */
        public List<NotificationEventResultData> getNotificationEventResultDataList() {
            return notificationEventResultDataList;
        }

        /**
         * Stores the given list as is. Later changes to it by the caller also show up here.
         */
        public void setNotificationEventResultDataList(List<NotificationEventResultData> notificationEventResultDataList) {
            this.notificationEventResultDataList = notificationEventResultDataList;
        }
    }

    /**
     * Plain accessors for the four parts. Each part is set independently, and nothing ties one
     * part's contents to another's.
     */
    public NotificationEventRequest getNotificationEventRequest() {
        return notificationEventRequest;
    }

    public void setNotificationEventRequest(NotificationEventRequest notificationEventRequest) {
        this.notificationEventRequest = notificationEventRequest;
    }

    public NotificationEventResult getNotificationEventResult() {
        return notificationEventResult;
    }

    public void setNotificationEventResult(NotificationEventResult notificationEventResult) {
        this.notificationEventResult = notificationEventResult;
    }

    /**
     * ORMLite maps this class to the notification_event table. Every column sets useGetSet, so
     * ORMLite goes through the getters and setters below rather than the fields, and each accessor
     * pair is part of the mapping.
     */
    @DatabaseTable(tableName = "notification_event")
    @Parcel
    public static class NotificationEventTable {

        /**
         * id = true makes event_id the table's identifying column, so two rows with the same
         * eventId stand for one stored row.
         */
        @DatabaseField(columnName = "event_id", id = true, dataType = DataType.STRING, useGetSet = true)
        String eventId;

        @DatabaseField(columnName = "vehicle_name", dataType = DataType.STRING, useGetSet = true)
        String vehicleName;

        @DatabaseField(columnName = "black_box_id", dataType = DataType.STRING, useGetSet = true)
        String blackBoxId;
        /**
         * Latitude and longitude are stored as DOUBLE columns and parcelled with writeDouble, so
         * both ends keep the full double value.
         */
        @DatabaseField(columnName = "event_latitude", dataType = DataType.DOUBLE, useGetSet = true)
        double eventLatitude;
        @DatabaseField(columnName = "event_longitude", dataType = DataType.DOUBLE, useGetSet = true)
        double eventLongitude;

        /**
         * speed and rotation are LONG columns. rotation has no matching name among the result
         * record's fields, so nothing here shows how it is set.
         */
        @DatabaseField(columnName = "speed", dataType = DataType.LONG, useGetSet = true)
        long speed;
        @DatabaseField(columnName = "rotation", dataType = DataType.LONG, useGetSet = true)
        long rotation;

        /**
         * statusId is a STRING column, while the result record's status is a long. Any copy
         * between the two has to convert the type.
         */
        @DatabaseField(columnName = "status_id", dataType = DataType.STRING, useGetSet = true)
        String statusId;
        /**
         * Thai and English forms of the status and of each place level are separate columns, with
         * no fallback from one to the other.
         */
        @DatabaseField(columnName = "status_name_th", dataType = DataType.STRING, useGetSet = true)
        String statusNameThai;
        @DatabaseField(columnName = "status_name_en", dataType = DataType.STRING, useGetSet = true)
        String statusNameEnglish;

        @DatabaseField(columnName = "station_name", dataType = DataType.STRING, useGetSet = true)
        String stationName;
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

        /**
         * Each time is kept four ways, as default, Thai and English strings plus a long epoch
         * value. The class stores them separately and derives none from another.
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
         * The "now" group follows the same four-way pattern as the group above, in columns of its
         * own.
         */
        @DatabaseField(columnName = "realtime_now_format_default", dataType = DataType.STRING, useGetSet = true)
        String realtimeNowFormatDefault;
        @DatabaseField(columnName = "realtime_now_format_thai", dataType = DataType.STRING, useGetSet = true)
        String realtimeNowFormatThai;
        @DatabaseField(columnName = "realtime_now_format_english", dataType = DataType.STRING, useGetSet = true)
        String realtimeNowFormatEnglish;

        @DatabaseField(columnName = "realtime_now_unix_epoch", dataType = DataType.LONG, useGetSet = true)
        long realtimeNowUnixEpoch;

        /**
         * A BOOLEAN column. In the parcel it travels as an int, 1 for true and 0 for false.
         */
        @DatabaseField(columnName = "read", dataType = DataType.BOOLEAN, useGetSet = true)
        boolean read;

        /**
         * Unlike the result record's getters, these return fields as is, so a missing string comes
         * back as null.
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

        public long getRealtimeUnixEpoch() {
            return realtimeUnixEpoch;
        }

        public void setRealtimeUnixEpoch(long realtimeUnixEpoch) {
            this.realtimeUnixEpoch = realtimeUnixEpoch;
        }

        public String getRealtimeNowFormatDefault() {
            return realtimeNowFormatDefault;
        }

        public void setRealtimeNowFormatDefault(String realtimeNowFormatDefault) {
            this.realtimeNowFormatDefault = realtimeNowFormatDefault;
        }

        public String getRealtimeNowFormatThai() {
            return realtimeNowFormatThai;
        }

        public void setRealtimeNowFormatThai(String realtimeNowFormatThai) {
            this.realtimeNowFormatThai = realtimeNowFormatThai;
        }

        public String getRealtimeNowFormatEnglish() {
            return realtimeNowFormatEnglish;
        }

        public void setRealtimeNowFormatEnglish(String realtimeNowFormatEnglish) {
            this.realtimeNowFormatEnglish = realtimeNowFormatEnglish;
        }

        public long getRealtimeNowUnixEpoch() {
            return realtimeNowUnixEpoch;
        }

        public void setRealtimeNowUnixEpoch(long realtimeNowUnixEpoch) {
            this.realtimeNowUnixEpoch = realtimeNowUnixEpoch;
        }

        public String getVehicleName() {
            return vehicleName;
        }

        public void setVehicleName(String vehicleName) {
            this.vehicleName = vehicleName;
        }

        /**
         * Named getRead rather than isRead. Because the read column uses useGetSet, this
         * accessor's name is part of how that mapping finds the value.
         */
        public boolean getRead() {
            return read;
        }

        public void setRead(boolean read) {
            this.read = read;
        }
    }

    public NotificationEventTable getNotificationEventTable() {
        return notificationEventTable;
    }

    public void setNotificationEventTable(NotificationEventTable notificationEventTable) {
        this.notificationEventTable = notificationEventTable;
    }

    /**
     * Carries only an event id, with no Gson or ORMLite annotations. Its parcel wrapper writes
     * just that one string.
     */
    @Parcel
    public static class NotificationEventItem {

        String eventId;

        public String getEventId() {
            return eventId;
        }

        public void setEventId(String eventId) {
            this.eventId = eventId;
        }
    }

    public NotificationEventItem getNotificationEventItem() {
        return notificationEventItem;
    }

    public void setNotificationEventItem(NotificationEventItem notificationEventItem) {
        this.notificationEventItem = notificationEventItem;
    }

    /**
     * The four parts are package-private so that the event wrapper in this package can assign them
     * directly while reading. Their order in the parcel follows the wrapper's write method, not
     * this declaration order.
     */
    NotificationEventRequest notificationEventRequest;

    NotificationEventResult notificationEventResult;

    NotificationEventTable notificationEventTable;

    /**
     * Like the other parts, it starts as null until a setter or the parcel read assigns it.
     */
    NotificationEventItem notificationEventItem;
}
