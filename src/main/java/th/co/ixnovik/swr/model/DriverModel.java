/*
 * Groups the driver data types: a request carrying an ssid, a result whose fields Gson fills from
 * the JSON keys response, msg, rows and data, the per-driver records inside that result, and an
 * ORMLite row stored in the driver table. Each nested class is marked @Parcel, and its matching
 * wrapper in this package writes and reads its fields directly, which works because the fields are
 * package-private. DriverData and DriverTable hold the same nine string fields, but only
 * DriverData's getters pass values through StringUtils.getNotNull.
 */
package th.co.ixnovik.swr.model;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.List;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

import th.co.ixnovik.swr.utils.StringUtils;

/**
 * DriverModel itself holds no state, so its wrapper writes only an id for it.
 */
@Parcel
public class DriverModel {

    @Parcel
    public static class DriverRequest {
        /**
         * There is no setter, so ssid is fixed at construction; the wrapper reads the field
         * directly when writing.
         */
        String ssid;

        /**
         * Parceler rebuilds the request through this constructor, so its parameter has to keep
         * matching the ssid the wrapper reads.
         */
        @ParcelConstructor
        public DriverRequest(String ssid) {
            this.ssid = ssid;
        }
    }

    @Parcel
    public static class DriverResult {
        /**
         * The JSON key comes from each SerializedName, not from the field name, so renaming a
         * field leaves parsing unchanged but means updating the wrapper's field access.
         */
        @SerializedName("response")
        String response;
        @SerializedName("msg")
        String msg;
        /**
         * A primitive long, so it stays 0 when the JSON has no rows key, and the wrapper writes it
         * with writeLong.
         */
        @SerializedName("rows")
        long rows;
        /**
         * The JSON key data maps here. The list stays null if the key is absent, which the wrapper
         * encodes as size -1.
         */
        @SerializedName("data")
        List<DriverData> driverData;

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
         * Returns the stored list itself, so changes a caller makes to it show up in this result.
         */
        public List<DriverData> getDriverData() {
            return driverData;
        }

        @Parcel
        public static class DriverData {
            @SerializedName("driver_name")
            String driver_name;
            @SerializedName("driver_id")
            String driver_id;
            @SerializedName("driver_comment")
            String driver_comment;
            @SerializedName("driver_mobile")
            String driver_mobile;
            @SerializedName("truck_id")
            String truck_id;
            @SerializedName("truck_name")
            String truck_name;
            @SerializedName("employee_code")
            String employee_code;
            @SerializedName("employee_id")
            String employee_id;
            @SerializedName("personalcard")
            String personalcard;

            /**
             * Each getter here passes the field through StringUtils.getNotNull instead of
             * returning it raw, as DriverTable does. The wrapper reads the raw fields, not these
             * getters.
             */
            public String getEmployee_id() {
                return StringUtils.getNotNull(employee_id);
            }

            public String getDriver_name() {
                return StringUtils.getNotNull(driver_name);
            }

            public String getDriver_comment() {
                return StringUtils.getNotNull(driver_comment);
            }

            public String getDriver_mobile() {
                return StringUtils.getNotNull(driver_mobile);
            }

            public String getTruck_id() {
                return StringUtils.getNotNull(truck_id);
            }

            public String getTruck_name() {
                return StringUtils.getNotNull(truck_name);
            }

            public String getEmployee_code() {
                return StringUtils.getNotNull(employee_code);
            }

            public String getDriver_id() {
                return StringUtils.getNotNull(driver_id);
            }

            public String getPersonalcard() {
                return StringUtils.getNotNull(personalcard);
            }
        }
    }

    /**
     * ORMLite maps this class to the driver table. Because employee_id is the id column, one
     * employee_id identifies one row.
     */
    @Parcel
    @DatabaseTable(tableName = "driver")
    public static class DriverTable {
        /**
         * useGetSet makes ORMLite go through the getter and setter pairs below, so their names
         * must keep matching the field names.
         */
        @DatabaseField(id = true, columnName = "employee_id", dataType = DataType.STRING, useGetSet = true)
        String employee_id;
        @DatabaseField(columnName = "driver_comment", dataType = DataType.STRING, useGetSet = true)
        String driver_comment;
        @DatabaseField(columnName = "driver_mobile", dataType = DataType.STRING, useGetSet = true)
        String driver_mobile;
        @DatabaseField(columnName = "driver_name", dataType = DataType.STRING, useGetSet = true)
        String driver_name;
        @DatabaseField(columnName = "driver_id", dataType = DataType.STRING, useGetSet = true)
        String driver_id;
        @DatabaseField(columnName = "truck_id", dataType = DataType.STRING, useGetSet = true)
        String truck_id;
        @DatabaseField(columnName = "truck_name", dataType = DataType.STRING, useGetSet = true)
        String truck_name;
        @DatabaseField(columnName = "employee_code", dataType = DataType.STRING, useGetSet = true)
        String employee_code;
        @DatabaseField(columnName = "personalcard", dataType = DataType.STRING, useGetSet = true)
        String personalcard;

        /**
         * The getters and setters here return and store raw values, so a null column stays null,
         * unlike the DriverData getters.
         */
        public String getEmployee_id() {
            return employee_id;
        }

        public void setEmployee_id(String employee_id) {
            this.employee_id = employee_id;
        }

        public String getDriver_name() {
            return driver_name;
        }

        public void setDriver_name(String driver_name) {
            this.driver_name = driver_name;
        }

        public String getDriver_comment() {
            return driver_comment;
        }

        public void setDriver_comment(String driver_comment) {
            this.driver_comment = driver_comment;
        }

        public String getDriver_mobile() {
            return driver_mobile;
        }

        public void setDriver_mobile(String driver_mobile) {
            this.driver_mobile = driver_mobile;
        }

        public String getTruck_id() {
            return truck_id;
        }

        public void setTruck_id(String truck_id) {
            this.truck_id = truck_id;
        }

        public String getTruck_name() {
            return truck_name;
        }

        public void setTruck_name(String truck_name) {
            this.truck_name = truck_name;
        }

        public String getEmployee_code() {
            return employee_code;
        }

        public void setEmployee_code(String employee_code) {
            this.employee_code = employee_code;
        }

        public String getDriver_id() {
            return driver_id;
        }

        public void setDriver_id(String driver_id) {
            this.driver_id = driver_id;
        }

        public String getPersonalcard() {
            return personalcard;
        }

        /**
         * Every setter only assigns its field, so ORMLite and callers see exactly the value passed
         * in.
         */
        public void setPersonalcard(String personalcard) {
            this.personalcard = personalcard;
        }
    }
}
