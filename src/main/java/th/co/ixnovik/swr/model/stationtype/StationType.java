/*
 * Defines the station-type data: a request carrying an ssid, a result filled from JSON, a table
 * row stored in the local database, and an item holding one id. StationType bundles one of each,
 * and @Parcel on every class lets the Parceler wrappers in this package copy them field by field
 * into an Android Parcel. Gson takes JSON key names from @SerializedName on the result classes,
 * and ORMLite maps StationTypeTable to the station_type table. None of the classes check or derive
 * values; each field is set and read as given.
 */
package th.co.ixnovik.swr.model.stationtype;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.List;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

import th.co.ixnovik.swr.utils.StringUtils;

@Parcel
public class StationType {
    /**
     * The fields are package-private because the parcel wrappers in this package read and assign
     * them directly; making them private would break those wrappers. All four start as null, since
     * nothing here fills them.
     */
    StationTypeRequest stationTypeRequest;
    StationTypeResult stationTypeResult;
    StationTypeItem stationTypeItem;
    StationTypeTable stationTypeTable;

    public StationTypeRequest getStationTypeRequest() {
        return stationTypeRequest;
    }

    public void setStationTypeRequest(StationTypeRequest stationTypeRequest) {
        this.stationTypeRequest = stationTypeRequest;
    }

    public StationTypeResult getStationTypeResult() {
        return stationTypeResult;
    }

    public void setStationTypeResult(StationTypeResult stationTypeResult) {
        this.stationTypeResult = stationTypeResult;
    }

    public StationTypeTable getStationTypeTable() {
        return stationTypeTable;
    }

    public void setStationTypeTable(StationTypeTable stationTypeTable) {
        this.stationTypeTable = stationTypeTable;
    }

    public StationTypeItem getStationTypeItem() {
        return stationTypeItem;
    }

    public void setStationTypeItem(StationTypeItem stationTypeItem) {
        this.stationTypeItem = stationTypeItem;
    }

    @Parcel
    public static class StationTypeRequest {
        String ssid;

        /**
         * The parcel wrapper calls this constructor after reading ssid, since the class has no
         * no-argument constructor.
         */
        @ParcelConstructor
        public StationTypeRequest( String ssid ){
            this.ssid = ssid;
        }
    }

    @Parcel
    public static class StationTypeResult {
        /**
         * These keys map JSON names to fields; the "data" key fills stationTypeResultDataList.
         */
        @SerializedName("response")
        String response;
        @SerializedName("msg")
        String msg;
        /**
         * As a primitive, rows stays 0 when the JSON has no rows key.
         */
        @SerializedName("rows")
        long rows;
        @SerializedName("data")
        List<StationTypeResultData> stationTypeResultDataList;

        /**
         * The class has getters only; the fields are filled by direct assignment, as Gson and the
         * parcel wrapper do.
         */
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
         * Returns the stored list itself, which is null if the JSON had no data key or the parcel
         * carried a negative length.
         */
        public List<StationTypeResultData> getStationTypeResultDataList() {
            return stationTypeResultDataList;
        }

        @Parcel
        public static class StationTypeResultData {
            @SerializedName("stationtype_id")
            String stationtype_id;
            @SerializedName("stationtype_ename")
            String stationtype_ename;
            @SerializedName("stationtype_tname")
            String stationtype_tname;

            /**
             * Each getter passes its raw field through StringUtils.getNotNull instead of returning
             * it directly; the fields themselves may still hold null after parsing or
             * unparcelling.
             */
            public String getStationtype_id() {
                return StringUtils.getNotNull( stationtype_id );
            }

            public String getStationtype_ename() {
                return StringUtils.getNotNull( stationtype_ename );
            }

            public String getStationtype_tname() {
                return StringUtils.getNotNull( stationtype_tname );
            }
        }
    }

    /**
     * ORMLite stores this class in the station_type table; the other nested classes have no
     * database mapping.
     */
    @DatabaseTable(tableName = "station_type")
    @Parcel
    public static class StationTypeTable {
        /**
         * useGetSet makes ORMLite go through the getter and setter of each column, so those
         * accessors must keep their bean-style names. id = true makes station_type_id the primary
         * key.
         */
        @DatabaseField(useGetSet = true, columnName = "station_type_id", dataType = DataType.STRING, id = true)
        String stationTypeId;
        @DatabaseField(useGetSet = true, columnName = "station_type_name_th", dataType = DataType.STRING)
        String stationTypeNameThai;
        /**
         * The lower-case columns are separate fields, and no setter derives them from the original
         * names, so whoever fills a row must set both.
         */
        @DatabaseField(useGetSet = true, columnName = "station_type_name_th_lower_case", dataType = DataType.STRING)
        String stationTypeNameThaiLowerCase;
        @DatabaseField(useGetSet = true, columnName = "station_type_name_en", dataType = DataType.STRING)
        String stationTypeNameEnglish;
        @DatabaseField(useGetSet = true, columnName = "station_type_name_en_lower_case", dataType = DataType.STRING)
        String stationTypeNameEnglishLowerCase;
        /**
         * Stored as LONG to match the long field; a new row object starts at 0.
         */
        @DatabaseField(useGetSet = true, columnName = "number_of_station", dataType = DataType.LONG)
        long numberOfStation;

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

        public String getStationTypeNameThaiLowerCase() {
            return stationTypeNameThaiLowerCase;
        }

        public void setStationTypeNameThaiLowerCase(String stationTypeNameThaiLowerCase) {
            this.stationTypeNameThaiLowerCase = stationTypeNameThaiLowerCase;
        }

        public String getStationTypeNameEnglish() {
            return stationTypeNameEnglish;
        }

        public void setStationTypeNameEnglish(String stationTypeNameEnglish) {
            this.stationTypeNameEnglish = stationTypeNameEnglish;
        }

        public String getStationTypeNameEnglishLowerCase() {
            return stationTypeNameEnglishLowerCase;
        }

        public void setStationTypeNameEnglishLowerCase(String stationTypeNameEnglishLowerCase) {
            this.stationTypeNameEnglishLowerCase = stationTypeNameEnglishLowerCase;
        }

        public long getNumberOfStation() {
            return numberOfStation;
        }

        public void setNumberOfStation(long numberOfStation) {
            this.numberOfStation = numberOfStation;
        }
    }

    @Parcel
    public static class StationTypeItem {
        /**
         * Holds only an id and, unlike the table row, is not persisted.
         */
        String stationTypeId;

        public String getStationTypeId() {
            return stationTypeId;
        }

        public void setStationTypeId(String stationTypeId) {
            this.stationTypeId = stationTypeId;
        }
    }


}
