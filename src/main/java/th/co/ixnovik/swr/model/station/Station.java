/*
 * Defines a Station and the four record types it bundles, each marked @Parcel. The matching
 * $$Parcelable wrappers in this package move them through an Android Parcel by reading and writing
 * their package-private fields directly. StationResult and StationResultData take field values
 * from JSON through Gson's @SerializedName keys, and StationTable maps to the ORMLite table named
 * station. StationRequest carries one ssid string and StationItem one station id. Station itself
 * only holds one reference to each record, exposed through plain getters and setters, and adds no
 * behaviour of its own.
 */
package th.co.ixnovik.swr.model.station;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.List;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

import th.co.ixnovik.swr.utils.StringUtils;

@Parcel
public class Station {
    /**
     * Fields stay package-private because Station$$Parcelable assigns them directly, and making
     * them private would break that class. Any of the four may be null, since the default
     * constructor sets none of them.
     */
    StationItem stationItem;
    StationRequest stationRequest;
    StationResult stationResult;
    StationTable stationTable;

    public StationRequest getStationRequest() {
        return stationRequest;
    }

    public void setStationRequest(StationRequest stationRequest) {
        this.stationRequest = stationRequest;
    }

    public StationResult getStationResult() {
        return stationResult;
    }

    public void setStationResult(StationResult stationResult) {
        this.stationResult = stationResult;
    }

    public StationTable getStationTable() {
        return stationTable;
    }

    public void setStationTable(StationTable stationTable) {
        this.stationTable = stationTable;
    }

    public StationItem getStationItem() {
        return stationItem;
    }

    public void setStationItem(StationItem stationItem) {
        this.stationItem = stationItem;
    }

    /**
     * The only record without a no-argument constructor, so Station$StationRequest$$Parcelable
     * must call the constructor below, reading ssid before the object exists.
     */
    @Parcel
    public static class StationRequest {
        String ssid;

        @ParcelConstructor
        public StationRequest(String ssid) {
            this.ssid = ssid;
        }
    }

    /**
     * Holds one parsed response. Gson fills msg, response and rows from same-named JSON keys and
     * the entry list from the data key. Only getters are exposed.
     */
    @Parcel
    public static class StationResult {

        @SerializedName("msg")
        String msg;

        @SerializedName("response")
        String response;

        /**
         * A primitive long, so a response without a rows key leaves it at 0 rather than null.
         */
        @SerializedName("rows")
        long rows;

        @SerializedName("data")
        List<StationResultData> stationResultDataList;

        public String getResponse() {
            return response;
        }

        public String getMsg() {
            return msg;
        }

        public long getRows() {
            return rows;
        }

        public List<StationResultData> getStationResultDataList() {
            return stationResultDataList;
        }

        /**
         * One station entry from the data array, with field names copying the JSON keys and
         * coordinates and area stored as doubles. Most string getters route through
         * StringUtils.getNotNull. getStation_postcode returns the raw field and also has a setter.
         */
        @Parcel
        public static class StationResultData {
            @SerializedName("station_name")
            String station_name;

            @SerializedName("station_address")
            String station_address;

            @SerializedName("station_postcode")
            String station_postcode;

            @SerializedName("owner_id")
            String owner_id;

            @SerializedName("station_id")
            String station_id;

            @SerializedName("stationtype_id")
            String stationtype_id;

            @SerializedName("station_area")
            double station_area;

            @SerializedName("station_code")
            String station_code;

            @SerializedName("station_lon")
            double station_lon;

            @SerializedName("station_remark")
            String station_remark;

            @SerializedName("stationtype_ename")
            String stationtype_ename;

            @SerializedName("stationtype_icon")
            String stationtype_icon;

            @SerializedName("user_id")
            String user_id;

            @SerializedName("s_polygon")
            String s_polygon;

            @SerializedName("polygon_type")
            String polygon_type;

            @SerializedName("station_lat")
            double station_lat;

            @SerializedName("station_tel")
            String station_tel;

            @SerializedName("stationtype_name")
            String stationtype_name;

            /**
             * Passes the raw field to StringUtils.getNotNull rather than returning it directly, as
             * every string getter here does except getStation_postcode.
             */
            public String getStation_id() {
                return StringUtils.getNotNull(station_id);
            }

            public String getStation_name() {
                return StringUtils.getNotNull(station_name);
            }

            public String getStation_tel() {
                return StringUtils.getNotNull(station_tel);
            }

            public double getStation_lat() {
                return station_lat;
            }

            public double getStation_lon() {
                return station_lon;
            }

            /**
             * Narrows the stored double with a Java cast, which drops the fraction toward zero:
             * 1520.9 returns 1520, -3.7 returns -3 and NaN returns 0. Values beyond the long range
             * clamp to Long.MAX_VALUE or Long.MIN_VALUE. The parcel still holds the full double.
             */
            public long getStation_area() {
                return (long) station_area;
            }

            public String getStation_address() {
                return StringUtils.getNotNull(station_address);
            }

            public String getStationtype_id() {
                return StringUtils.getNotNull(stationtype_id);
            }

            public String getStationtype_name() {
                return StringUtils.getNotNull(stationtype_name);
            }

            public String getStationtype_ename() {
                return StringUtils.getNotNull(stationtype_ename);
            }

            public String getStationtype_icon() {
                return StringUtils.getNotNull(stationtype_icon);
            }

            public String getStation_code() {
                return StringUtils.getNotNull(station_code);
            }

            public String getPolygon_type() {
                return StringUtils.getNotNull(polygon_type);
            }

            public String getStation_remark() {
                return StringUtils.getNotNull(station_remark);
            }

            public String getUser_id() {
                return StringUtils.getNotNull(user_id);
            }

            public String getOwner_id() {
                return StringUtils.getNotNull(owner_id);
            }

            public String getS_polygon() {
                return StringUtils.getNotNull(s_polygon);
            }

            /**
             * Returns the field unchanged, so unlike the getters above it can return null when the
             * JSON carried no postcode or the parcel held a null string.
             */
            public String getStation_postcode() {
                return station_postcode;
            }

            public void setStation_postcode(String station_postcode) {
                this.station_postcode = station_postcode;
            }
        }

    }

    /**
     * Holds only a station id string, with a getter and setter and no Gson or ORMLite annotations.
     */
    @Parcel
    public static class StationItem {

        String stationId;

        public String getStationId() {
            return stationId;
        }

        public void setStationId(String stationId) {
            this.stationId = stationId;
        }
    }

    @Parcel
    @DatabaseTable(tableName = "station")
    public static class StationTable {

        /**
         * useGetSet = true, set on every column here, makes ORMLite read and write each value
         * through its getter and setter instead of the field. Each field therefore needs a
         * matching getter and setter pair.
         */
        @DatabaseField(columnName = "station_name", dataType = DataType.STRING, useGetSet = true)
        String stationName;

        /**
         * Kept as its own column next to stationName. Nothing in this class fills it from
         * stationName, so callers set it through setStationNameLowerCase.
         */
        @DatabaseField(columnName = "station_name_lower_case", dataType = DataType.STRING, useGetSet = true)
        String stationNameLowerCase;

        /**
         * id = true makes station_id the primary key, so two StationTable objects with the same
         * stationId refer to the same row.
         */
        @DatabaseField(columnName = "station_id", dataType = DataType.STRING, useGetSet = true, id = true)
        String stationId;

        @DatabaseField(columnName = "station_image", dataType = DataType.STRING, useGetSet = true)
        String stationImage;

        @DatabaseField(columnName = "station_tel", dataType = DataType.STRING, useGetSet = true)
        String stationTel;

        /**
         * Latitude and longitude are doubles, while stationArea below is a long, unlike
         * StationResultData where the area is also a double.
         */
        @DatabaseField(columnName = "station_latitude", dataType = DataType.DOUBLE, useGetSet = true)
        double stationLatitude;

        @DatabaseField(columnName = "station_longitude", dataType = DataType.DOUBLE, useGetSet = true)
        double stationLongitude;

        @DatabaseField(columnName = "station_area", dataType = DataType.LONG, useGetSet = true)
        long stationArea;

        @DatabaseField(columnName = "station_address", dataType = DataType.STRING, useGetSet = true)
        String stationAddress;

        @DatabaseField(columnName = "station_type_id", dataType = DataType.STRING, useGetSet = true)
        String stationTypeId;

        @DatabaseField(columnName = "station_type_name_th", dataType = DataType.STRING, useGetSet = true)
        String stationTypeNameThai;

        @DatabaseField(columnName = "station_type_name_en", dataType = DataType.STRING, useGetSet = true)
        String stationTypeNameEnglish;

        @DatabaseField(columnName = "station_type_icon", dataType = DataType.STRING, useGetSet = true)
        String stationTypeIcon;

        @DatabaseField(columnName = "station_code", dataType = DataType.STRING, useGetSet = true)
        String stationCode;

        @DatabaseField(columnName = "station_remark", dataType = DataType.STRING, useGetSet = true)
        String stationRemark;

        @DatabaseField(columnName = "user_id", dataType = DataType.STRING, useGetSet = true)
        String userId;

        @DatabaseField(columnName = "owner_id", dataType = DataType.STRING, useGetSet = true)
        String ownerId;

        @DatabaseField(columnName = "station_polygon", dataType = DataType.STRING, useGetSet = true)
        String stationPolygon;

        @DatabaseField(columnName = "polygon_type", dataType = DataType.STRING, useGetSet = true)
        String polygonType;

        /**
         * A boolean column; in the parcel it is carried as the int 1 or 0.
         */
        @DatabaseField(columnName = "enable_area", dataType = DataType.BOOLEAN, useGetSet = true)
        boolean enableArea;

        @DatabaseField(columnName = "station_postcode", dataType = DataType.STRING, useGetSet = true)
        String stationPostcode;

        /**
         * Because of useGetSet, ORMLite calls the getter and setter pairs below for each column.
         * The parcel wrapper bypasses them and touches the fields directly.
         */
        public String getStationId() {
            return stationId;
        }

        public void setStationId(String stationId) {
            this.stationId = stationId;
        }

        public String getStationName() {
            return stationName;
        }

        public void setStationName(String stationName) {
            this.stationName = stationName;
        }

        public String getStationNameLowerCase() {
            return stationNameLowerCase;
        }

        public void setStationNameLowerCase(String stationNameLowerCase) {
            this.stationNameLowerCase = stationNameLowerCase;
        }

        public String getStationImage() {
            return stationImage;
        }

        public void setStationImage(String stationImage) {
            this.stationImage = stationImage;
        }

        public String getStationTel() {
            return stationTel;
        }

        public void setStationTel(String stationTel) {
            this.stationTel = stationTel;
        }

        public double getStationLatitude() {
            return stationLatitude;
        }

        public void setStationLatitude(double stationLatitude) {
            this.stationLatitude = stationLatitude;
        }

        public double getStationLongitude() {
            return stationLongitude;
        }

        public void setStationLongitude(double stationLongitude) {
            this.stationLongitude = stationLongitude;
        }

        public long getStationArea() {
            return stationArea;
        }

        public void setStationArea(long stationArea) {
            this.stationArea = stationArea;
        }

        public String getStationAddress() {
            return stationAddress;
        }

        public void setStationAddress(String stationAddress) {
            this.stationAddress = stationAddress;
        }

        public String getStationTypeId() {
            return stationTypeId;
        }

        public void setStationTypeId(String stationTypeId) {
            this.stationTypeId = stationTypeId;
        }

        public String getStationTypeNameThai() {
            return stationTypeNameThai;
        }

        public void setStationTypeNameThai(String stationTypeNameThai) {
            this.stationTypeNameThai = stationTypeNameThai;
        }

        public String getStationTypeNameEnglish() {
            return stationTypeNameEnglish;
        }

        public void setStationTypeNameEnglish(String stationTypeNameEnglish) {
            this.stationTypeNameEnglish = stationTypeNameEnglish;
        }

        public String getStationTypeIcon() {
            return stationTypeIcon;
        }

        public void setStationTypeIcon(String stationTypeIcon) {
            this.stationTypeIcon = stationTypeIcon;
        }

        public String getStationCode() {
            return stationCode;
        }

        public void setStationCode(String stationCode) {
            this.stationCode = stationCode;
        }

        public String getPolygonType() {
            return polygonType;
        }

        public void setPolygonType(String polygonType) {
            this.polygonType = polygonType;
        }

        public String getStationRemark() {
            return stationRemark;
        }

        public void setStationRemark(String stationRemark) {
            this.stationRemark = stationRemark;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getOwnerId() {
            return ownerId;
        }

        public void setOwnerId(String ownerId) {
            this.ownerId = ownerId;
        }

        public String getStationPolygon() {
            return stationPolygon;
        }

        public void setStationPolygon(String stationPolygon) {
            this.stationPolygon = stationPolygon;
        }

        public boolean getEnableArea() {
            return enableArea;
        }

        public void setEnableArea(boolean enableArea) {
            this.enableArea = enableArea;
        }

        public String getStationPostcode() {
            return stationPostcode;
        }

        public void setStationPostcode(String stationPostcode) {
            this.stationPostcode = stationPostcode;
        }
    }
}
