/*
 * Gson shapes for the member lookup of a licence, plus the ORMLite table its members are saved
 * into. GetMemberRequest carries only the licence. GetMemberResult holds the "response" and "msg"
 * status and a "data" list of GetMemberResultData, one per member with camera, car, name,
 * department, role and contact fields. GetMemberTable has a column for each of those thirteen
 * fields under the same snake_case names, with username as primary key, so a stored row lines up
 * with a reply entry field by field.
 */
package th.co.ixnovik.swr.model.police;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.List;

/**
 * get_member: the members (users with their vehicle and camera) of a licence, kept in the
 * get_member table so a vehicle's camera can be found by its car id.
 */
public class GetMember {

    public static class GetMemberRequest {
        String license;

        public GetMemberRequest() {
        }

        public void setLicense(String license) {
            this.license = license;
        }
    }

    public static class GetMemberResult {
        @SerializedName("response")
        String response;

        @SerializedName("msg")
        String msg;

        /**
         * Stays null when the reply has no "data" key; an empty JSON array gives an empty list
         * instead.
         */
        @SerializedName("data")
        List<GetMemberResultData> getMemberResultData;

        public GetMemberResult() {
        }

        /**
         * Returns the list as held, so callers see null when the server sent no data.
         */
        public List<GetMemberResultData> getGetMemberResultData() {
            return getMemberResultData;
        }
    }

    public static class GetMemberResultData {
        @SerializedName("camera_id")
        String cameraId;

        @SerializedName("camera_name")
        String cameraName;

        @SerializedName("car_id")
        String carId;

        @SerializedName("car_name")
        String carName;

        @SerializedName("firstname")
        String firstname;

        @SerializedName("lastname")
        String lastname;

        @SerializedName("department_name")
        String departmentName;

        @SerializedName("role_name")
        String roleName;

        @SerializedName("tplm_role_id")
        String tplmRoleId;

        @SerializedName("tplm_role_name")
        String tplmRoleName;

        @SerializedName("userimg")
        String userimg;

        @SerializedName("username")
        String username;

        @SerializedName("usertel")
        String usertel;

        /**
         * No-argument constructor for Gson to create each entry of the list.
         */
        public GetMemberResultData() {
        }

        public String getCameraId() {
            return cameraId;
        }

        public String getCameraName() {
            return cameraName;
        }

        public String getCarId() {
            return carId;
        }

        public String getCarName() {
            return carName;
        }

        public String getFirstname() {
            return firstname;
        }

        public String getLastname() {
            return lastname;
        }

        public String getDepartmentName() {
            return departmentName;
        }

        public String getRoleName() {
            return roleName;
        }

        public String getTplmRoleId() {
            return tplmRoleId;
        }

        public String getTplmRoleName() {
            return tplmRoleName;
        }

        public String getUserimg() {
            return userimg;
        }

        public String getUsername() {
            return username;
        }

        public String getUsertel() {
            return usertel;
        }
    }

    /**
     * One member, keyed by username.
     */
    @DatabaseTable(tableName = "get_member")
    public static class GetMemberTable {
        /**
         * Column names match the reply's JSON keys and every column is a plain string, so a row
         * holds whatever text the reply carried, null included.
         */
        @DatabaseField(columnName = "camera_id", dataType = DataType.STRING)
        String camera_id;

        @DatabaseField(columnName = "camera_name", dataType = DataType.STRING)
        String camera_name;

        @DatabaseField(columnName = "car_id", dataType = DataType.STRING)
        String car_id;

        @DatabaseField(columnName = "car_name", dataType = DataType.STRING)
        String car_name;

        @DatabaseField(columnName = "firstname", dataType = DataType.STRING)
        String firstname;

        @DatabaseField(columnName = "lastname", dataType = DataType.STRING)
        String lastname;

        @DatabaseField(columnName = "department_name", dataType = DataType.STRING)
        String department_name;

        @DatabaseField(columnName = "role_name", dataType = DataType.STRING)
        String role_name;

        @DatabaseField(columnName = "tplm_role_id", dataType = DataType.STRING)
        String tplm_role_id;

        @DatabaseField(columnName = "tplm_role_name", dataType = DataType.STRING)
        String tplm_role_name;

        @DatabaseField(columnName = "userimg", dataType = DataType.STRING)
        String userimg;

        /**
         * username is the row id, and ORMLite finds and updates rows by it. Two members with the
         * same username can't both be kept: create with an existing username fails, while
         * createOrUpdate replaces the row.
         */
        @DatabaseField(id = true, columnName = "username", dataType = DataType.STRING)
        String username;

        @DatabaseField(columnName = "usertel", dataType = DataType.STRING)
        String usertel;

        /**
         * ORMLite needs this no-argument constructor to build the objects it reads from the table.
         */
        public GetMemberTable() {
        }

        /**
         * camera_id is the only column read back through a getter here; every other column only
         * has a setter.
         */
        public String getCamera_id() {
            return camera_id;
        }

        public void setCamera_id(String camera_id) {
            this.camera_id = camera_id;
        }

        public void setCamera_name(String camera_name) {
            this.camera_name = camera_name;
        }

        public void setCar_id(String car_id) {
            this.car_id = car_id;
        }

        public void setCar_name(String car_name) {
            this.car_name = car_name;
        }

        public void setFirstname(String firstname) {
            this.firstname = firstname;
        }

        public void setLastname(String lastname) {
            this.lastname = lastname;
        }

        public void setDepartment_name(String department_name) {
            this.department_name = department_name;
        }

        public void setRole_name(String role_name) {
            this.role_name = role_name;
        }

        public void setTplm_role_id(String tplm_role_id) {
            this.tplm_role_id = tplm_role_id;
        }

        public void setTplm_role_name(String tplm_role_name) {
            this.tplm_role_name = tplm_role_name;
        }

        public void setUserimg(String userimg) {
            this.userimg = userimg;
        }

        /**
         * Sets the primary key that identifies this row when it is stored or updated.
         */
        public void setUsername(String username) {
            this.username = username;
        }

        public void setUsertel(String usertel) {
            this.usertel = usertel;
        }
    }
}
