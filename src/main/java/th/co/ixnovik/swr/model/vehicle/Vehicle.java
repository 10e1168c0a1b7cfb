/*
 * Defines the vehicle and truck data types: request objects that callers fill, response objects
 * that Gson fills from JSON by key, and two ORMLite tables, "vehicle" and "truck_table", each
 * keyed by a black box id string. Vehicle bundles one item, one request, one result and one table
 * row so the set can pass through Parceler as a single object. None of these types copies data
 * into another, so whatever moves a response row into a table row must match fields by hand and
 * convert types where they differ, such as a String mileage in the response against a double
 * column. Fields are package-private: Parceler and Gson touch them directly, while ORMLite goes
 * through the getters and setters because every column sets useGetSet.
 */
package th.co.ixnovik.swr.model.vehicle;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.List;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

import th.co.ixnovik.swr.utils.StringUtils;

@Parcel
public class Vehicle {

    /**
     * The four parts are independent: setting one does not touch the others, and nothing checks
     * that vehicleItem's black box id matches the key of vehicleTable.
     */
    VehicleItem vehicleItem;
    VehicleRequest vehicleRequest;
    VehicleResult vehicleResult;
    VehicleTable vehicleTable;

    /**
     * The getters return the stored part itself, so changes made through the returned object also
     * change this Vehicle.
     */
    public VehicleRequest getVehicleRequest() {
        return vehicleRequest;
    }

    public void setVehicleRequest(VehicleRequest vehicleRequest) {
        this.vehicleRequest = vehicleRequest;
    }

    public VehicleResult getVehicleResult() {
        return vehicleResult;
    }

    public void setVehicleResult(VehicleResult vehicleResult) {
        this.vehicleResult = vehicleResult;
    }

    public VehicleTable getVehicleTable() {
        return vehicleTable;
    }

    public void setVehicleTable(VehicleTable vehicleTable) {
        this.vehicleTable = vehicleTable;
    }

    public VehicleItem getVehicleItem() {
        return vehicleItem;
    }

    public void setVehicleItem(VehicleItem vehicleItem) {
        this.vehicleItem = vehicleItem;
    }

    @Parcel
    public static class EditTruckResult {
        String response;
        String msg;
        String rows;
        /**
         * A missing data key leaves this null rather than an empty array. getData returns the
         * stored array itself, so writing into it changes this object.
         */
        String[] data;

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

        public String getRows() {
            return rows;
        }

        public void setRows(String rows) {
            this.rows = rows;
        }

        public String[] getData() {
            return data;
        }

        public void setData(String[] data) {
            this.data = data;
        }

    }

    /**
     * to send edit truck
     */
    @Parcel
    public static class EditTruckRequest {
        /**
         * Every field is a String, numbers included, so the values are kept exactly as the caller
         * formats them. The setters neither trim nor check anything, and a field that is never set
         * stays null.
         */
        String ssid;
        String truck_id;
        String truck_name;
        String truck_license;
        String truck_province;
        String remark;
        /**
         * distance is text, not a number. A caller holding a double must format it first, and the
         * chosen format is the one that gets kept, for example 12.5 as "12.5" or as "12.50".
         */
        String distance;
        /**
         * flag_upload is a free string with no fixed set of values in this class. Nothing here
         * ties it to whether image_file holds a value.
         */
        String flag_upload;
        /**
         * image_file holds whatever string the caller sets. No encoding, size check or file access
         * happens here.
         */
        String image_file;

        public String getSsid() {
            return ssid;
        }

        public void setSsid(String ssid) {
            this.ssid = ssid;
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

        public String getTruck_license() {
            return truck_license;
        }

        public void setTruck_license(String truck_license) {
            this.truck_license = truck_license;
        }

        public String getTruck_province() {
            return truck_province;
        }

        public void setTruck_province(String truck_province) {
            this.truck_province = truck_province;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getFlag_upload() {
            return flag_upload;
        }

        public void setFlag_upload(String flag_upload) {
            this.flag_upload = flag_upload;
        }

        public String getImage_file() {
            return image_file;
        }

        public void setImage_file(String image_file) {
            this.image_file = image_file;
        }
    }

    /**
     * The class that represented truck db table class.
     */
    @DatabaseTable(tableName = "truck_table")
    @Parcel
    public static class TruckTable {

        /**
         * id = true makes blackbox_id the primary key, so the table holds at most one row per id.
         * ORMLite's create fails on a duplicate, while createOrUpdate replaces the existing row.
         * Because useGetSet is true, ORMLite calls setBlackBoxId when it loads a row, so the
         * StringUtils.getNotNull step also applies to values read back from the database.
         */
        @DatabaseField(id = true, dataType = DataType.STRING, columnName = "blackbox_id",
                useGetSet = true)
        String blackBoxId;

        /**
         * With useGetSet, ORMLite finds each accessor by upper-casing the first letter of the
         * field name and adding "get" or "set". That gives getTruckName here and getTruck_id
         * further down. Renaming a field therefore needs its accessors renamed to match, or
         * ORMLite rejects the class.
         */
        @DatabaseField(dataType = DataType.STRING,
                columnName = "truck_name",
                useGetSet = true)
        String truckName;

        @DatabaseField(dataType = DataType.STRING, columnName = "adas_data",
                useGetSet = true)
        String adasData;

        @DatabaseField(dataType = DataType.STRING, columnName = "dvr_data",
                useGetSet = true)
        String dvrData;

        @DatabaseField(dataType = DataType.STRING, columnName = "camera_port",
                useGetSet = true)
        String cameraPort;

        /**
         * camera_pwd is kept in a STRING column exactly as the setter leaves it. This class
         * applies no transformation beyond the StringUtils.getNotNull step in the setter.
         */
        @DatabaseField(dataType = DataType.STRING, columnName = "camera_pwd",
                useGetSet = true)
        String cameraPwd;

        @DatabaseField(dataType = DataType.STRING, columnName = "camera_server",
                useGetSet = true)
        String cameraServer;

        @DatabaseField(dataType = DataType.STRING, columnName = "camera_user",
                useGetSet = true)
        String cameraUser;

        /**
         * setDecodePwd stores its argument unchanged, without the StringUtils.getNotNull step that
         * the camera setters above use.
         */
        @DatabaseField(dataType = DataType.STRING, columnName = "decode_pwd",
                useGetSet = true)
        String decodePwd;

        /**
         * truck_id is an ordinary column, not the key, so several rows may share it. Its setter
         * and all setters below it store values unchanged.
         */
        @DatabaseField(dataType = DataType.STRING, columnName = "truck_id",
                useGetSet = true)
        String truck_id;

        /**
         * The setter stores truck_license as given, but getTruck_license returns
         * StringUtils.getNotNullAndEmpty of it. ORMLite reads columns through getters when it
         * writes a row, so the database receives the getter's result. Parceler copies the raw
         * field instead.
         */
        @DatabaseField(dataType = DataType.STRING, columnName = "truck_license",
                useGetSet = true)
        String truck_license;

        @DatabaseField(dataType = DataType.STRING, columnName = "truck_type",
                useGetSet = true)
        String truck_type;

        @DatabaseField(dataType = DataType.STRING, columnName = "truck_province",
                useGetSet = true)
        String truck_province;

        /**
         * mileage is a String column here, while VehicleTable's mileage column is a double. The
         * two tables differ in type even where the column names match.
         */
        @DatabaseField(dataType = DataType.STRING, columnName = "mileage",
                useGetSet = true)
        String mileage;

        @DatabaseField(dataType = DataType.STRING, columnName = "truck_picture",
                useGetSet = true)
        String truck_picture;

        @DatabaseField(dataType = DataType.STRING, columnName = "remark",
                useGetSet = true)
        String remark;

        @DatabaseField(dataType = DataType.STRING,
                columnName = "camera_channel",
                useGetSet = true)
        String camera_channel;

        /**
         * ORMLite builds each row with this constructor and then calls the setters. Parceler also
         * uses it, but then writes the fields directly, so the StringUtils steps in the setters
         * are skipped on unwrap.
         */
        public TruckTable() {
            //ORMLite needs a no-arg constructor
        }

        public String getCamera_channel() {
            return camera_channel;
        }

        /**
         * The order of the accessors does not matter to ORMLite, which pairs them with fields by
         * name alone.
         */
        public void setCamera_channel(String camera_channel) {
            this.camera_channel = camera_channel;
        }

        public String getBlackBoxId() {
            return blackBoxId;
        }

        /**
         * Because this is the key's setter, an id that a query returns passes through
         * StringUtils.getNotNull before it reaches the field. Code in this package that assigns
         * blackBoxId directly bypasses that step.
         */
        public void setBlackBoxId(String blackBoxId) {
            this.blackBoxId = StringUtils.getNotNull(blackBoxId);
        }

        public String getTruckName() {
            return truckName;
        }

        public void setTruckName(String truckName) {
            this.truckName = StringUtils.getNotNull(truckName);
        }

        public String getAdasData() {
            return adasData;
        }

        /**
         * The adas, dvr and camera setters below repeat the same StringUtils.getNotNull step on
         * their argument before storing it.
         */
        public void setAdasData(String adasData) {
            this.adasData = StringUtils.getNotNull(adasData);
        }

        public String getDvrData() {
            return dvrData;
        }

        public void setDvrData(String dvrData) {
            this.dvrData = StringUtils.getNotNull(dvrData);
        }

        public String getCameraPort() {
            return cameraPort;
        }

        public void setCameraPort(String cameraPort) {
            this.cameraPort = StringUtils.getNotNull(cameraPort);
        }

        public String getCameraPwd() {
            return cameraPwd;
        }

        public void setCameraPwd(String cameraPwd) {
            this.cameraPwd = StringUtils.getNotNull(cameraPwd);
        }

        public String getCameraServer() {
            return cameraServer;
        }

        public void setCameraServer(String cameraServer) {
            this.cameraServer = StringUtils.getNotNull(cameraServer);
        }

        public String getCameraUser() {
            return cameraUser;
        }

        public void setCameraUser(String cameraUser) {
            this.cameraUser = StringUtils.getNotNull(cameraUser);
        }

        public String getDecodePwd() {
            return decodePwd;
        }

        public void setDecodePwd(String decodePwd) {
            this.decodePwd = decodePwd;
        }

        public String getTruck_id() {
            return truck_id;
        }

        public void setTruck_id(String truck_id) {
            this.truck_id = truck_id;
        }

        /**
         * The getter, not the field, applies StringUtils.getNotNullAndEmpty. Code in this package
         * that reads truck_license directly can therefore see a different value than callers of
         * this method see.
         */
        public String getTruck_license() {
            return StringUtils.getNotNullAndEmpty(truck_license);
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

        /**
         * This follows the same pattern as getTruck_license. The raw truck_province field may
         * differ from what this returns, and the returned value is what ORMLite writes.
         */
        public String getTruck_province() {
            return StringUtils.getNotNullAndEmpty(truck_province);
        }

        public void setTruck_province(String truck_province) {
            this.truck_province = truck_province;
        }

        public String getMileage() {
            return mileage;
        }

        /**
         * The mileage string is stored unchanged, with no numeric check, so any text is accepted.
         */
        public void setMileage(String mileage) {
            this.mileage = mileage;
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
    }

    /**
     * results of get truck
     */
    @Parcel
    public static class GetTruckResult {

        @SerializedName("response")
        String response;

        @SerializedName("msg")
        String msg;

        /**
         * rows is a long. Gson accepts a JSON number or a quoted number such as "3", but an empty
         * or non-numeric string makes the whole parse fail. A missing key or JSON null leaves 0.
         * Nothing checks rows against the size of the data list.
         */
        @SerializedName("rows")
        long rows;

        /**
         * Each element of the "data" array becomes one GetTruckResultData. If the key is missing
         * the list stays null, so callers must check before they iterate.
         */
        @SerializedName("data")
        List<GetTruckResultData> truckResultData;

        public String getResponse() {
            return response;
        }

        public String getMsg() {
            return msg;
        }

        public long getRows() {
            return rows;
        }

        public List<GetTruckResultData> getTruckResultData() {
            return truckResultData;
        }

        @Parcel
        public static class GetTruckResultData {
            String blackbox_id;
            String adas_data;
            String dvr_data;
            String camera_port;
            /**
             * camera_password and camera_pwd are separate fields filled from separate keys.
             * TruckTable and VehicleTable have only one cameraPwd column each, so code copying a
             * row has to choose which of the two to store.
             */
            String camera_password;
            String camera_pwd;
            String camera_server;
            String camera_user;
            String decode_pwd;
            /**
             * camera_ip has no matching column in TruckTable or VehicleTable, so neither table
             * class keeps it.
             */
            String camera_ip;
            String truck_id;
            String truck_license;
            String truck_type;
            String truck_province;
            String mileage;
            String truck_picture;
            String remark;
            String truck_name;
            String camera_channel;

            /**
             * The accessors are listed in a different order from the fields. Gson and Parceler
             * work on the fields, so the order of the methods has no effect.
             */
            public String getCamera_channel() {
                return camera_channel;
            }

            public void setCamera_channel(String camera_channel) {
                this.camera_channel = camera_channel;
            }

            public String getTruck_name() {
                return truck_name;
            }

            public void setTruck_name(String truck_name) {
                this.truck_name = truck_name;
            }

            public String getBlackbox_id() {
                return blackbox_id;
            }

            public void setBlackbox_id(String blackbox_id) {
                this.blackbox_id = blackbox_id;
            }

            public String getAdas_data() {
                return adas_data;
            }

            public void setAdas_data(String adas_data) {
                this.adas_data = adas_data;
            }

            public String getDvr_data() {
                return dvr_data;
            }

            public void setDvr_data(String dvr_data) {
                this.dvr_data = dvr_data;
            }

            public String getCamera_port() {
                return camera_port;
            }

            public void setCamera_port(String camera_port) {
                this.camera_port = camera_port;
            }

            public String getCamera_pwd() {
                return camera_pwd;
            }

            public void setCamera_pwd(String camera_pwd) {
                this.camera_pwd = camera_pwd;
            }

            public String getCamera_server() {
                return camera_server;
            }

            public void setCamera_server(String camera_server) {
                this.camera_server = camera_server;
            }

            public String getCamera_user() {
                return camera_user;
            }

            public void setCamera_user(String camera_user) {
                this.camera_user = camera_user;
            }

            public String getDecode_pwd() {
                return decode_pwd;
            }

            public void setDecode_pwd(String decode_pwd) {
                this.decode_pwd = decode_pwd;
            }

            public String getCamera_ip() {
                return camera_ip;
            }

            public void setCamera_ip(String camera_ip) {
                this.camera_ip = camera_ip;
            }

            public String getCamera_password() {
                return camera_password;
            }

            public void setCamera_password(String camera_password) {
                this.camera_password = camera_password;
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

            public String getMileage() {
                return mileage;
            }

            public void setMileage(String mileage) {
                this.mileage = mileage;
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
        }
    }

    /**
     * to send get truck police
     */
    public static class GetTruckMbPolice {
        String group;
        String ssid;
        String user;
        String password;

        public String getGroup() {
            return group;
        }

        public void setGroup(String group) {
            this.group = group;
        }

        public String getSsid() {
            return ssid;
        }

        public void setSsid(String ssid) {
            this.ssid = ssid;
        }

        public String getUser() {
            return user;
        }

        public void setUser(String user) {
            this.user = user;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }
    }

    /**
     * to send get truck
     */
    public static class GetTruckMb {
        String group;
        String ssid;

        public String getGroup() {
            return group;
        }

        public void setGroup(String group) {
            this.group = group;
        }

        public String getSsid() {
            return ssid;
        }

        public void setSsid(String ssid) {
            this.ssid = ssid;
        }
    }

    /**
     * Its one field has the same name and type as the key field of both tables, but nothing here
     * links it to a row or checks that such a row exists.
     */
    @Parcel
    public static class VehicleItem {
        String blackBoxId;

        public String getBlackBoxId() {
            return blackBoxId;
        }

        public void setBlackBoxId(String blackBoxId) {
            this.blackBoxId = blackBoxId;
        }
    }

    /**
     * The class that represented vehicle db table class.
     */
    @DatabaseTable(tableName = "vehicle")
    @Parcel
    public static class VehicleTable {

        /**
         * black_box_id is the primary key, so each row has a unique id. The column name differs
         * from truck_table's blackbox_id. Unlike TruckTable's key setter, setBlackBoxId here
         * stores the value without any StringUtils step.
         */
        @DatabaseField(id = true, dataType = DataType.STRING, columnName = "black_box_id",
                useGetSet = true)
        String blackBoxId;

        @DatabaseField(dataType = DataType.STRING, columnName = "vehicle_radio_id",
                useGetSet = true)
        String vehicleRadioId;

        /**
         * delete_time is kept as text, not as an epoch. This class never parses it.
         */
        @DatabaseField(dataType = DataType.STRING, columnName = "delete_time",
                useGetSet = true)
        String delete_time;

        /**
         * A row keeps one group name string, while VehicleResultData.group_name is a String array.
         * Several names from a result must be reduced to one text value before this column can
         * hold them.
         */
        @DatabaseField(dataType = DataType.STRING, columnName = "group_name",
                useGetSet = true)
        String group_name;

        /**
         * The coordinates are primitive doubles, so they can never be null. An unset value reads
         * as 0.0, which is also a valid coordinate, so a stored 0.0 cannot tell "unknown" apart
         * from a real position.
         */
        @DatabaseField(dataType = DataType.DOUBLE, columnName = "event_latitude",
                useGetSet = true)
        double eventLatitude;

        @DatabaseField(dataType = DataType.DOUBLE, columnName = "event_longitude",
                useGetSet = true)
        double eventLongitude;

        /**
         * speed and rotation are primitive longs and default to 0 when never set. No range is
         * enforced, so negative values or values above 360 are stored as given.
         */
        @DatabaseField(dataType = DataType.LONG, columnName = "speed", useGetSet =
                true)
        long speed;

        @DatabaseField(dataType = DataType.LONG, columnName = "rotation", useGetSet =
                true)
        long rotation;

        @DatabaseField(dataType = DataType.STRING, columnName = "vehicle_name",
                useGetSet = true)
        String vehicleName;

        /**
         * The lower-case copy is a separate column. setVehicleName does not update it, so a caller
         * must set both to keep them in step, for example "Truck A" together with "truck a".
         */
        @DatabaseField(dataType = DataType.STRING,
                columnName = "vehicle_name_lower_case",
                useGetSet = true)
        String vehicleNameLowerCase;

        /**
         * Each time point is stored as three formatted strings, default, Thai and English, plus a
         * long epoch. The class derives none of these from another, so changing only the epoch
         * leaves the formatted text stale.
         */
        @DatabaseField(dataType = DataType.STRING,
                columnName = "realtime_format_default",
                useGetSet = true)
        String realtimeFormatDefault;

        @DatabaseField(dataType = DataType.STRING,
                columnName = "realtime_format_thai",
                useGetSet = true)
        String realtimeFormatThai;

        @DatabaseField(dataType = DataType.STRING,
                columnName = "realtime_format_english",
                useGetSet = true)
        String realtimeFormatEnglish;

        /**
         * The epoch's unit is not fixed by this class, and an unset value reads as 0.
         */
        @DatabaseField(dataType = DataType.LONG,
                columnName = "realtime_unix_epoch",
                useGetSet = true)
        long realtimeUnixEpoch;

        /**
         * The column names here are realtime_terminal_default and similar, without "format", while
         * the fields include "Format". ORMLite matches accessors to the field name, so the column
         * name can differ freely.
         */
        @DatabaseField(dataType = DataType.STRING,
                columnName = "realtime_terminal_default",
                useGetSet = true)
        String realtimeTerminalFormatDefault;

        @DatabaseField(dataType = DataType.STRING,
                columnName = "realtime_terminal_thai",
                useGetSet = true)
        String realtimeTerminalFormatThai;

        @DatabaseField(dataType = DataType.STRING,
                columnName = "realtime_terminal_english",
                useGetSet = true)
        String realtimeTerminalFormatEnglish;

        @DatabaseField(dataType = DataType.LONG,
                columnName = "realtime_terminal_unix_epoch",
                useGetSet = true)
        long realtimeTerminalUnixEpoch;

        /**
         * The last-update group follows the same four-column pattern as realtime and terminal, and
         * it has the same rule that the parts are not kept in step.
         */
        @DatabaseField(dataType = DataType.STRING,
                columnName = "last_update_format_default",
                useGetSet = true)
        String lastUpdateFormatDefault;

        @DatabaseField(dataType = DataType.STRING,
                columnName = "last_update_format_thai",
                useGetSet = true)
        String lastUpdateFormatThai;

        @DatabaseField(dataType = DataType.STRING,
                columnName = "last_update_format_english",
                useGetSet = true)
        String lastUpdateFormatEnglish;

        @DatabaseField(dataType = DataType.LONG,
                columnName = "last_update_unix_epoch",
                useGetSet = true)
        long lastUpdateUnixEpoch;

        @DatabaseField(dataType = DataType.STRING,
                columnName = "station_name",
                useGetSet = true)
        String stationName;

        /**
         * Field spelling is mixed: mticDriverId uses camel case while mticdriver_prefix uses an
         * underscore, and the accessors follow each field's own spelling. A rename that makes them
         * consistent must also rename the matching accessors, or the useGetSet lookup fails.
         */
        @DatabaseField(dataType = DataType.STRING,
                columnName = "mticdriver_prefix",
                useGetSet = true)
        String mticdriver_prefix;

        @DatabaseField(dataType = DataType.STRING,
                columnName = "mtic_driver_id",
                useGetSet = true)
        String mticDriverId;

        @DatabaseField(dataType = DataType.STRING,
                columnName = "mtic_driver_name",
                useGetSet = true)
        String mticDriverName;

        @DatabaseField(dataType = DataType.STRING,
                columnName = "mtic_driver_surname",
                useGetSet = true)
        String mticDriverSurname;

        @DatabaseField(dataType = DataType.STRING,
                columnName = "mticdriver_personalcard",
                useGetSet = true)
        String mticdriver_personalcard;

        @DatabaseField(dataType = DataType.STRING,
                columnName = "mticdriver_no",
                useGetSet = true)
        String mticdriver_no;

        @DatabaseField(dataType = DataType.STRING,
                columnName = "mticdriver_branch",
                useGetSet = true)
        String mticdriver_branch;

        @DatabaseField(dataType = DataType.STRING,
                columnName = "mticdriver_full_name",
                useGetSet = true)
        String mticdriver_full_name;

        /**
         * The accessors for the _th and _en full names sit near the end of the class, after the
         * camera accessors. ORMLite pairs them by name, so their position does not matter.
         */
        @DatabaseField(dataType = DataType.STRING,
                columnName = "mticdriver_full_name_th",
                useGetSet = true)
        String mticdriver_full_name_th;

        @DatabaseField(dataType = DataType.STRING,
                columnName = "mticdriver_full_name_en",
                useGetSet = true)
        String mticdriver_full_name_en;

        /**
         * voltBattery is a primitive long, while batt_percent further down is a String. The two
         * battery columns have different types and are set independently.
         */
        @DatabaseField(dataType = DataType.LONG,
                columnName = "volt_battery",
                useGetSet = true)
        long voltBattery;

        /**
         * oil is a String column. VehicleResultData carries both a long r_oil and a String oil, so
         * a caller has to choose one and convert it if needed.
         */
        @DatabaseField(dataType = DataType.STRING,
                columnName = "oil", useGetSet = true)
        String oil;

        @DatabaseField(dataType = DataType.STRING,
                columnName = "dlt_driver_data",
                useGetSet = true)
        String dltDriverData;

        /**
         * statusId is a String, while VehicleResultData.status is a long. Copying it needs a
         * conversion, for example 3 becomes "3".
         */
        @DatabaseField(dataType = DataType.STRING,
                columnName = "status_id", useGetSet = true)
        String statusId;

        @DatabaseField(dataType = DataType.STRING,
                columnName = "status_name_th",
                useGetSet = true)
        String statusNameThai;

        /**
         * The lower-case status names follow the same rule as vehicleNameLowerCase: they are
         * separate columns that the setters for the mixed-case names do not fill.
         */
        @DatabaseField(dataType = DataType.STRING,
                columnName = "status_name_th_lower_case",
                useGetSet = true)
        String statusNameThaiLowerCase;

        @DatabaseField(dataType = DataType.STRING,
                columnName = "status_name_en",
                useGetSet = true)
        String statusNameEnglish;

        @DatabaseField(dataType = DataType.STRING,
                columnName = "status_name_en_lower_case",
                useGetSet = true)
        String statusNameEnglishLowerCase;

        /**
         * boxId is an ordinary column, separate from the blackBoxId key, so two rows may share a
         * boxId.
         */
        @DatabaseField(dataType = DataType.STRING,
                columnName = "box_id",
                useGetSet = true)
        String boxId;

        /**
         * sim_number is kept as text, so leading zeros survive, for example "007" stays "007"
         * rather than becoming 7.
         */
        @DatabaseField(dataType = DataType.STRING,
                columnName = "sim_number", useGetSet = true)
        String simNumber;

        /**
         * analog_1, analog_2 and temperature are stored as strings with no numeric parsing or unit
         * handling in this class.
         */
        @DatabaseField(dataType = DataType.STRING,
                columnName = "analog_1", useGetSet = true)
        String analog1;

        @DatabaseField(dataType = DataType.STRING,
                columnName = "temperature", useGetSet = true)
        String temperature;


        @DatabaseField(dataType = DataType.STRING, columnName = "analog_2", useGetSet = true)
        String analog2;

        /**
         * Each place name has separate Thai and English columns. Nothing here fills one language
         * from the other, so either may be null while the other is set.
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
         * countTimeStop is free text. The time-stop group below uses the same
         * three-strings-plus-epoch pattern as realtime.
         */
        @DatabaseField(dataType = DataType.STRING, columnName = "count_time_stop", useGetSet = true)
        String countTimeStop;

        @DatabaseField(dataType = DataType.STRING, columnName = "time_stop_format_default", useGetSet = true)
        String timeStopFormatDefault;

        @DatabaseField(dataType = DataType.STRING, columnName = "time_stop_format_thai",
                useGetSet = true)
        String timeStopFormatThai;

        @DatabaseField(dataType = DataType.STRING, columnName = "time_stop_format_english",
                useGetSet = true)
        String timeStopFormatEnglish;

        @DatabaseField(dataType = DataType.LONG, columnName = "time_stop_unix_epoch",
                useGetSet = true)
        long timeStopUnixEpoch;

        /**
         * There are three coordinate pairs, event, last and current, each with its own columns. No
         * code in this class keeps them related, and each defaults to 0.0.
         */
        @DatabaseField(dataType = DataType.DOUBLE, columnName = "last_latitude",
                useGetSet = true)
        double lastLatitude;

        @DatabaseField(dataType = DataType.DOUBLE, columnName = "last_longitude",
                useGetSet = true)
        double lastLongitude;

        @DatabaseField(dataType = DataType.DOUBLE, columnName = "current_latitude", useGetSet = true)
        double currentLatitude;

        @DatabaseField(dataType = DataType.DOUBLE, columnName = "current_longitude", useGetSet = true)
        double currentLongitude;

        /**
         * This mileage column is a double, while tb_mileage further down is a String column, so
         * the table holds two separate mileage values.
         */
        @DatabaseField(dataType = DataType.DOUBLE, columnName = "mileage", useGetSet = true)
        double mileage;


        /**
         * These truck columns reuse TruckTable's column names, but here every setter stores its
         * argument unchanged, with no StringUtils step.
         */
        @DatabaseField(dataType = DataType.STRING,
                columnName = "truck_name", useGetSet = true)
        String truckName;

        @DatabaseField(dataType = DataType.STRING,
                columnName = "adas_data", useGetSet = true)
        String adasData;

        @DatabaseField(dataType = DataType.STRING,
                columnName = "dvr_data", useGetSet = true)
        String dvrData;

        @DatabaseField(dataType = DataType.STRING,
                columnName = "camera_port", useGetSet = true)
        String cameraPort;

        @DatabaseField(dataType = DataType.STRING,
                columnName = "camera_pwd", useGetSet = true)
        String cameraPwd;

        @DatabaseField(dataType = DataType.STRING,
                columnName = "camera_server", useGetSet = true)
        String cameraServer;

        @DatabaseField(dataType = DataType.STRING,
                columnName = "camera_user", useGetSet = true)
        String cameraUser;

        @DatabaseField(dataType = DataType.STRING,
                columnName = "decode_pwd", useGetSet = true)
        String decodePwd;

        /**
         * The battery percentage is text, so a value like "85" is not checked against 0 to 100.
         */
        @DatabaseField(dataType = DataType.STRING, columnName = "batt_percent",
                useGetSet = true)
        String batt_percent;

        @DatabaseField(dataType = DataType.STRING, columnName = "truck_id",
                useGetSet = true)
        String truck_id;

        @DatabaseField(dataType = DataType.STRING, columnName = "truck_license",
                useGetSet = true)
        String truck_license;

        @DatabaseField(dataType = DataType.STRING, columnName = "truck_type",
                useGetSet = true)
        String truck_type;

        @DatabaseField(dataType = DataType.STRING, columnName = "truck_province",
                useGetSet = true)
        String truck_province;

        @DatabaseField(dataType = DataType.STRING, columnName = "tb_mileage",
                useGetSet = true)
        String tb_mileage;

        @DatabaseField(dataType = DataType.STRING, columnName = "truck_picture",
                useGetSet = true)
        String truck_picture;

        @DatabaseField(dataType = DataType.STRING, columnName = "remark",
                useGetSet = true)
        String remark;

        /**
         * flag_delete is a plain string, and setting it does not delete the row. Whatever reads it
         * decides what its values mean.
         */
        @DatabaseField(dataType = DataType.STRING,
                columnName = "flag_delete",
                useGetSet = true)
        String flag_delete;

        @DatabaseField(dataType = DataType.STRING,
                columnName = "camera_channel",
                useGetSet = true)
        String camera_channel;

        /**
         * After this constructor runs, ORMLite sets each column through its setter. Until then the
         * primitive fields hold 0 or 0.0 and the String fields hold null.
         */
        public VehicleTable() {
            //ORMLite needs a no-arg constructor
        }

        /**
         * ORMLite calls these accessors because of useGetSet. Each getter's return type must equal
         * its field's type, or ORMLite rejects the field when it builds the table configuration.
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
         * The getter returns the stored primitive. An event latitude that was never set comes back
         * as 0.0, not null.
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

        /**
         * This returns the stored column value, not a lower-cased copy of vehicleName worked out
         * on the fly.
         */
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
         * This returns the double mileage column. The String tb_mileage has its own getter,
         * getTb_mileage.
         */
        public double getMileage() {
            return mileage;
        }

        public void setMileage(double mileage) {
            this.mileage = mileage;
        }

        public String getTruckName() {
            return truckName;
        }

        /**
         * Unlike TruckTable.setTruckName, this stores a null argument as null.
         */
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

        public String getDecodePwd() {
            return decodePwd;
        }

        public void setDecodePwd(String decodePwd) {
            this.decodePwd = decodePwd;
        }

        /**
         * These accessors pair with the full-name fields declared near the driver columns. Their
         * distance from those fields does not affect the ORMLite name lookup.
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

        public String getBatt_percent() {
            return batt_percent;
        }

        public void setBatt_percent(String batt_percent) {
            this.batt_percent = batt_percent;
        }

        public String getTruck_id() {
            return truck_id;
        }

        public void setTruck_id(String truck_id) {
            this.truck_id = truck_id;
        }

        /**
         * Unlike TruckTable.getTruck_license, this getter returns the raw field, so a null license
         * is written to the column as null.
         */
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

        public String getCamera_channel() {
            return camera_channel;
        }

        public void setCamera_channel(String camera_channel) {
            this.camera_channel = camera_channel;
        }

        public String getGroup_name() {
            return group_name;
        }

        /**
         * The single group name string is stored as given. Joining or choosing among several names
         * is left to the caller.
         */
        public void setGroup_name(String group_name) {
            this.group_name = group_name;
        }

    }

    /**
     * returned response from server
     */
    @Parcel
    public static class VehicleResult {

        @SerializedName("response")
        String response;

        @SerializedName("msg")
        String msg;

        /**
         * rows follows the same parse rules as GetTruckResult.rows. A missing key gives 0, and
         * nothing compares it with the list size.
         */
        @SerializedName("rows")
        long rows;

        /**
         * The "data" array maps to this list. A missing key leaves it null, and an empty JSON
         * array gives an empty list.
         */
        @SerializedName("data")
        List<VehicleResultData> vehicleResultDataList;

        public String getResponse() {
            return response;
        }

        public String getMsg() {
            return msg;
        }

        public long getRows() {
            return rows;
        }

        public List<VehicleResultData> getVehicleResultDataList() {
            return vehicleResultDataList;
        }

        /**
         * Each field maps one JSON key of a vehicle row. Numeric keys bound to long or double
         * fields accept a JSON number or a quoted number, but an empty string fails the whole
         * parse, while JSON null or a missing key leaves 0.
         */
        @Parcel
        public static class VehicleResultData {

            /**
             * truck_radio_id is text, so any id format the server sends is kept as is.
             */
            @SerializedName("truck_radio_id")
            String truck_radio_id;

            @SerializedName("blackbox_id")
            String blackbox_id;

            /**
             * r_lat and r_lon are doubles. When they are missing they stay 0.0, so a row without a
             * position looks like a real position at 0.0.
             */
            @SerializedName("r_lat")
            double r_lat;

            @SerializedName("r_lon")
            double r_lon;

            /**
             * r_status is a String, while status further down is a long. The two come from
             * different keys and are not linked here.
             */
            @SerializedName("r_status")
            String r_status;


            /**
             * r_speed and speed are separate longs filled from separate keys. Nothing here picks
             * one or checks that they agree.
             */
            @SerializedName("r_speed")
            long r_speed;

            /**
             * The field name and its JSON key are both spelled headding. Changing either spelling
             * stops Gson from filling the value.
             */
            @SerializedName("headding")
            long headding;

            @SerializedName("truck_name")
            String truck_name;

            /**
             * tambol_name, amphur_name and province_name are kept alongside their _th and _en
             * variants further down. All are independent fields, and any of them may be null.
             */
            @SerializedName("tambol_name")
            String tambol_name;

            @SerializedName("amphur_name")
            String amphur_name;

            @SerializedName("province_name")
            String province_name;

            /**
             * r_time, r_time_terminal and lastupdate stay as raw strings. This class never parses
             * them into epochs.
             */
            @SerializedName("r_time")
            String r_time;

            @SerializedName("r_time_terminal")
            String r_time_terminal;


            @SerializedName("lastupdate")
            String lastupdate;


            @SerializedName("station_name")
            String station_name;

            /**
             * The driver fields mirror VehicleTable's driver columns in name but not in spelling.
             * For example, the field mticdriver_id relates to VehicleTable.mticDriverId, and
             * nothing here copies one into the other.
             */
            @SerializedName("mticdriver_id")
            String mticdriver_id;

            @SerializedName("mticdriver_prefix")
            String mticdriver_prefix;

            @SerializedName("mticdriver_name")
            String mticdriver_name;

            @SerializedName("mticdriver_surname")
            String mticdriver_surname;

            @SerializedName("mticdriver_personalcard")
            String mticdriver_personalcard;

            @SerializedName("mticdriver_no")
            String mticdriver_no;

            @SerializedName("mticdriver_branch")
            String mticdriver_branch;

            @SerializedName("mticdriver_full_name")
            String mticdriver_full_name;


            /**
             * r_oil is a long, while oil further down is a String from a different key. A
             * non-numeric r_oil value fails the parse.
             */
            @SerializedName("r_oil")
            long r_oil;


            @SerializedName("volt_battery")
            long volt_battery;

            @SerializedName("dlt_driver_data")
            String dlt_driver_data;



            /**
             * status must be numeric in the JSON. A text value such as "ok" makes Gson fail the
             * whole response.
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

            @SerializedName("oil")
            String oil;

            @SerializedName("analog1")
            String analog1;

            /**
             * The JSON key is "temp", and VehicleTable keeps its value under the column name
             * "temperature".
             */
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



            /**
             * count_time_stop and time_stop stay as text. VehicleTable splits the time stop into
             * formatted strings and an epoch, so a copier must do that split.
             */
            @SerializedName("count_time_stop")
            String count_time_stop;

            @SerializedName("time_stop")
            String time_stop;

            /**
             * mileage is text here but a double in VehicleTable. Copying it means parsing, for
             * example "1200.5" becomes 1200.5, and a non-numeric string would throw at that step.
             */
            @SerializedName("mileage")
            String mileage;

            @SerializedName("mticdriver_full_name_th")
            String mticdriver_full_name_th;

            @SerializedName("mticdriver_full_name_en")
            String mticdriver_full_name_en;

            @SerializedName("batt_percent")
            String batt_percent;

            @SerializedName("flag_delete")
            String flag_delete;

            @SerializedName("delete_time")
            String delete_time;

            /**
             * The C-style declaration "String group_name[]" is the same type as String[]. The JSON
             * value must be an array, and a single string there makes Gson fail the parse.
             */
            @SerializedName("group_name")
            String group_name[];


            /**
             * These setters exist even though Gson writes the fields directly, so the fields can
             * be changed after parsing.
             */
            public String getTruck_radio_id() {
                return truck_radio_id;
            }

            public void setTruck_radio_id(String truck_radio_id) {
                this.truck_radio_id = truck_radio_id;
            }

            public String getBlackbox_id() {
                return blackbox_id;
            }

            public void setBlackbox_id(String blackbox_id) {
                this.blackbox_id = blackbox_id;
            }

            public String getR_status() {
                return r_status;
            }

            public void setR_status(String r_status) {
                this.r_status = r_status;
            }


            public double getR_lon() {
                return r_lon;
            }

            public void setR_lon(double r_lon) {
                this.r_lon = r_lon;
            }

            public double getR_lat() {
                return r_lat;
            }

            public void setR_lat(double r_lat) {
                this.r_lat = r_lat;
            }

            public long getR_speed() {
                return r_speed;
            }

            public void setR_speed(long r_speed) {
                this.r_speed = r_speed;
            }

            public long getHeadding() {
                return headding;
            }

            public void setHeadding(long headding) {
                this.headding = headding;
            }

            public String getTruck_name() {
                return truck_name;
            }

            public void setTruck_name(String truck_name) {
                this.truck_name = truck_name;
            }

            public String getTambol_name() {
                return tambol_name;
            }

            public void setTambol_name(String tambol_name) {
                this.tambol_name = tambol_name;
            }

            public String getAmphur_name() {
                return amphur_name;
            }

            public void setAmphur_name(String amphur_name) {
                this.amphur_name = amphur_name;
            }

            public String getProvince_name() {
                return province_name;
            }

            public void setProvince_name(String province_name) {
                this.province_name = province_name;
            }

            public String getR_time() {
                return r_time;
            }

            public void setR_time(String r_time) {
                this.r_time = r_time;
            }

            public String getR_time_terminal() {
                return r_time_terminal;
            }

            public void setR_time_terminal(String r_time_terminal) {
                this.r_time_terminal = r_time_terminal;
            }

            public String getLastupdate() {
                return lastupdate;
            }

            public void setLastupdate(String lastupdate) {
                this.lastupdate = lastupdate;
            }

            public String getStation_name() {
                return station_name;
            }

            public void setStation_name(String station_name) {
                this.station_name = station_name;
            }

            public String getMticdriver_id() {
                return mticdriver_id;
            }

            public void setMticdriver_id(String mticdriver_id) {
                this.mticdriver_id = mticdriver_id;
            }

            public String getMticdriver_prefix() {
                return mticdriver_prefix;
            }

            public void setMticdriver_prefix(String mticdriver_prefix) {
                this.mticdriver_prefix = mticdriver_prefix;
            }

            public String getMticdriver_name() {
                return mticdriver_name;
            }

            public void setMticdriver_name(String mticdriver_name) {
                this.mticdriver_name = mticdriver_name;
            }

            public String getMticdriver_surname() {
                return mticdriver_surname;
            }

            public void setMticdriver_surname(String mticdriver_surname) {
                this.mticdriver_surname = mticdriver_surname;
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

            public long getR_oil() {
                return r_oil;
            }

            public void setR_oil(long r_oil) {
                this.r_oil = r_oil;
            }

            public long getVolt_battery() {
                return volt_battery;
            }

            public void setVolt_battery(long volt_battery) {
                this.volt_battery = volt_battery;
            }

            public String getDlt_driver_data() {
                return dlt_driver_data;
            }

            public void setDlt_driver_data(String dlt_driver_data) {
                this.dlt_driver_data = dlt_driver_data;
            }

            public long getStatus() {
                return status;
            }

            public void setStatus(long status) {
                this.status = status;
            }

            public String getStatus_name() {
                return status_name;
            }

            public void setStatus_name(String status_name) {
                this.status_name = status_name;
            }

            public String getStatus_name_en() {
                return status_name_en;
            }

            public void setStatus_name_en(String status_name_en) {
                this.status_name_en = status_name_en;
            }

            public String getBox_id() {
                return box_id;
            }

            public void setBox_id(String box_id) {
                this.box_id = box_id;
            }

            public String getSim_number() {
                return sim_number;
            }

            public void setSim_number(String sim_number) {
                this.sim_number = sim_number;
            }

            public long getSpeed() {
                return speed;
            }

            public void setSpeed(long speed) {
                this.speed = speed;
            }

            public String getOil() {
                return oil;
            }

            public void setOil(String oil) {
                this.oil = oil;
            }

            public String getAnalog1() {
                return analog1;
            }

            public void setAnalog1(String analog1) {
                this.analog1 = analog1;
            }

            public String getTemp() {
                return temp;
            }

            public void setTemp(String temp) {
                this.temp = temp;
            }

            public String getAnalog2() {
                return analog2;
            }

            public void setAnalog2(String analog2) {
                this.analog2 = analog2;
            }

            public String getTambol_name_th() {
                return tambol_name_th;
            }

            public void setTambol_name_th(String tambol_name_th) {
                this.tambol_name_th = tambol_name_th;
            }

            public String getTambol_name_en() {
                return tambol_name_en;
            }

            public void setTambol_name_en(String tambol_name_en) {
                this.tambol_name_en = tambol_name_en;
            }

            public String getAmphur_name_th() {
                return amphur_name_th;
            }

            public void setAmphur_name_th(String amphur_name_th) {
                this.amphur_name_th = amphur_name_th;
            }

            public String getAmphur_name_en() {
                return amphur_name_en;
            }

            public void setAmphur_name_en(String amphur_name_en) {
                this.amphur_name_en = amphur_name_en;
            }

            public String getProvince_name_th() {
                return province_name_th;
            }

            public void setProvince_name_th(String province_name_th) {
                this.province_name_th = province_name_th;
            }

            public String getProvince_name_en() {
                return province_name_en;
            }

            public void setProvince_name_en(String province_name_en) {
                this.province_name_en = province_name_en;
            }

            public String getCount_time_stop() {
                return count_time_stop;
            }

            public void setCount_time_stop(String count_time_stop) {
                this.count_time_stop = count_time_stop;
            }

            public String getTime_stop() {
                return time_stop;
            }

            public void setTime_stop(String time_stop) {
                this.time_stop = time_stop;
            }

            public String getMileage() {
                return mileage;
            }

            public void setMileage(String mileage) {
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

            public String getBatt_percent() {
                return batt_percent;
            }

            public void setBatt_percent(String batt_percent) {
                this.batt_percent = batt_percent;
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

            /**
             * This returns the stored array itself, not a copy, so writing into it changes this
             * row.
             */
            public String[] getGroup_name() {
                return group_name;
            }

            public void setGroup_name(String[] group_name) {
                this.group_name = group_name;
            }

        }
    }

    /**
     * All seven values come in through the constructor, and there are no getters or setters. The
     * field names are the keys any field-based serializer will use, including Parceler's.
     */
    @Parcel
    public static class VehicleRequestPolice {
        String ssid;
        String group_id;
        String mode;
        /**
         * The field is named lastupdates, with an s, unlike lastupdate in VehicleRequest. The two
         * request types do not share that key.
         */
        String lastupdates;
        String post_lang;
        String user;
        String password;

        @ParcelConstructor
        public VehicleRequestPolice(String ssid, String group_id, String mode, String lastupdates,
                                    String post_lang, String user, String password) {

            this.ssid = ssid;
            this.group_id = group_id;
            this.mode =mode;
            this.lastupdates = lastupdates;
            this.post_lang = post_lang;
            // user and password are stored as given, with no null check, so a missing argument
            // leaves null.
            this.user = user;
            this.password = password;
        }
    }

    /**
     * This is the same shape as VehicleRequestPolice without lang, user and password, and with
     * lastupdate spelled without an s.
     */
    @Parcel
    public static class VehicleRequest {
        String ssid;
        String group_id;
        String mode;
        String lastupdate;

        /**
         * Parceler matches these parameters to the fields by name when it unwraps. All four
         * arguments are stored as given, nulls included.
         */
        @ParcelConstructor
        public VehicleRequest(String ssid, String group_id, String mode, String lastupdate) {

            this.ssid = ssid;
            this.group_id = group_id;
            this.mode =mode;
            this.lastupdate = lastupdate;
        }
    }
}
