/*
 * Holds the data types for vehicle groups, all marked for Parceler so they can be parcelled
 * through the wrapper classes alongside this file. GroupTable also maps to an ORMLite table named
 * group, and the result types name their JSON keys for Gson. The request types are built through
 * annotated constructors, and their wrappers read every value before creating the object. Fields
 * are left package-private because the wrappers in this package read and assign them directly
 * instead of using the getters and setters.
 */
package th.co.ixnovik.swr.model.group;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.List;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

import th.co.ixnovik.swr.utils.StringUtils;

/**
 * Bundles one of each part: table row, default-group exchange, list item, all-vehicle exchange and
 * no-group exchange. The Group wrapper parcels exactly these five fields, in the order groupTable,
 * defaultGroup, groupItem, allVehicle, noGroup.
 */
@Parcel
public class Group {

    /**
     * Package-private so the Group wrapper can read and assign it directly. Making any of these
     * five fields private would break that wrapper's compilation.
     */
    GroupTable groupTable;
    DefaultGroup defaultGroup;
    GroupItem groupItem;
    AllVehicle allVehicle;
    NoGroup noGroup;

    public AllVehicle getAllVehicle() {
        return allVehicle;
    }

    public void setAllVehicle(AllVehicle allVehicle) {
        this.allVehicle = allVehicle;
    }

    public NoGroup getNoGroup() {
        return noGroup;
    }

    public void setNoGroup(NoGroup noGroup) {
        this.noGroup = noGroup;
    }

    public DefaultGroup getDefaultGroup() {
        return defaultGroup;
    }

    public void setDefaultGroup(DefaultGroup defaultGroup) {
        this.defaultGroup = defaultGroup;
    }

    public GroupTable getGroupTable() {
        return groupTable;
    }

    public void setGroupTable(GroupTable groupTable) {
        this.groupTable = groupTable;
    }

    public GroupItem getGroupItem() {
        return groupItem;
    }

    public void setGroupItem(GroupItem groupItem) {
        this.groupItem = groupItem;
    }

    /**
     * A group id and name pair with no database or JSON mapping. Its wrapper parcels groupName
     * before groupId.
     */
    @Parcel
    public static class GroupItem {
        String groupId;
        String groupName;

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
    }

    /**
     * Persisted by ORMLite as the table group, with each field mapped to a named column. Its
     * wrapper parcels all nine fields.
     */
    @Parcel
    @DatabaseTable(tableName = "group")
    public static class GroupTable {

        /**
         * The primary key column group_id, so ORMLite's id-based lookups, updates and deletes go
         * by this value. useGetSet makes ORMLite go through getGroupId and setGroupId, so those
         * accessors must keep their names.
         */
        @DatabaseField(id = true, columnName = "group_id", dataType = DataType.STRING, useGetSet = true)
        String groupId;

        @DatabaseField(columnName = "group_name_th", dataType = DataType.STRING, useGetSet = true)
        String groupNameThai;

        @DatabaseField(columnName = "group_name_th_lower_case", dataType = DataType.STRING, useGetSet = true)
        String groupNameThaiLowerCase;

        @DatabaseField(columnName = "group_name_en", dataType = DataType.STRING, useGetSet = true)
        String groupNameEnglish;

        @DatabaseField(columnName = "group_name_en_lower_case", dataType = DataType.STRING, useGetSet = true)
        String groupNameEnglishLowerCase;

        /**
         * numberOfVehicle and priority are primitive longs, so an unset value reads as 0 and can
         * never be null in the table.
         */
        @DatabaseField(columnName = "number_of_vehicle", dataType = DataType.LONG, useGetSet = true)
        long numberOfVehicle;

        @DatabaseField(columnName = "priority", dataType = DataType.LONG, useGetSet = true)
        long priority;

        /**
         * The column keeps the camel-case name radioButton, unlike the snake-case names of the
         * other columns. Renaming it changes the table schema.
         */
        @DatabaseField(columnName = "radioButton", dataType = DataType.STRING, useGetSet = true)
        String radioButton;

        @DatabaseField(columnName = "favorite", dataType = DataType.STRING, useGetSet = true)
        String favorite;

        /**
         * With useGetSet, ORMLite reads and writes favorite only through this getter and setter
         * pair. The same holds for every other annotated field in GroupTable.
         */
        public String getFavorite() {
            return favorite;
        }

        public void setFavorite(String favorite) {
            this.favorite = favorite;
        }

        public String getRadioButton() {
            return radioButton;
        }

        public void setRadioButton(String radioButton) {
            this.radioButton = radioButton;
        }

        public String getGroupId() {
            return groupId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public String getGroupNameThai() {
            return groupNameThai;
        }

        public void setGroupNameThai(String groupNameThai) {
            this.groupNameThai = groupNameThai;
        }

        public String getGroupNameThaiLowerCase() {
            return groupNameThaiLowerCase;
        }

        public void setGroupNameThaiLowerCase(String groupNameThaiLowerCase) {
            this.groupNameThaiLowerCase = groupNameThaiLowerCase;
        }

        public String getGroupNameEnglish() {
            return groupNameEnglish;
        }

        public void setGroupNameEnglish(String groupNameEnglish) {
            this.groupNameEnglish = groupNameEnglish;
        }

        public String getGroupNameEnglishLowerCase() {
            return groupNameEnglishLowerCase;
        }

        public void setGroupNameEnglishLowerCase(String groupNameEnglishLowerCase) {
            this.groupNameEnglishLowerCase = groupNameEnglishLowerCase;
        }

        public long getNumberOfVehicle() {
            return numberOfVehicle;
        }

        public void setNumberOfVehicle(long numberOfVehicle) {
            this.numberOfVehicle = numberOfVehicle;
        }

        public long getPriority() {
            return priority;
        }

        public void setPriority(long priority) {
            this.priority = priority;
        }
    }

    /**
     * Pairs a default-group request with its result. The DefaultGroup wrapper parcels only these
     * two fields, result first.
     */
    @Parcel
    public static class DefaultGroup {
        DefaultGroupRequest defaultGroupRequest;
        DefaultGroupResult defaultGroupResult;

        public DefaultGroupRequest getDefaultGroupRequest() {
            return defaultGroupRequest;
        }

        public void setDefaultGroupRequest(DefaultGroupRequest defaultGroupRequest) {
            this.defaultGroupRequest = defaultGroupRequest;
        }

        public DefaultGroupResult getDefaultGroupResult() {
            return defaultGroupResult;
        }

        public void setDefaultGroupResult(DefaultGroupResult defaultGroupResult) {
            this.defaultGroupResult = defaultGroupResult;
        }

        // Police DefaultGroup
        @Parcel
        public static class DefaultGroupRequestPolice {
            /**
             * Three plain strings. Because the wrapper reads them all before calling the
             * constructor, this class needs no no-argument constructor.
             */
            String ssid;
            String user;
            String password;

            /**
             * Parceler builds the object through this constructor, and the wrapper passes ssid,
             * user and password in the order it parcelled them.
             */
            @ParcelConstructor
            public DefaultGroupRequestPolice(String ssid, String user, String password) {
                this.ssid = ssid;
                this.user = user;
                this.password = password;
            }
        }

        /**
         * A request carrying only ssid. It is built through its constructor, never through a
         * no-argument one.
         */
        @Parcel
        public static class DefaultGroupRequest {
            String ssid;

            /**
             * The single argument is read from the parcel before the object exists, then passed
             * here.
             */
            @ParcelConstructor
            public DefaultGroupRequest(String ssid) {
                this.ssid = ssid;
            }
        }

        /**
         * The shape of a default-group response as decoded by Gson, with the list under the JSON
         * key data. There are getters but no setters, so the values come from Gson or from the
         * wrapper assigning the fields.
         */
        @Parcel
        public static class DefaultGroupResult {

            @SerializedName("response")
            String response;

            @SerializedName("msg")
            String msg;

            @SerializedName("rows")
            long rows;

            /**
             * Gson fills this from the JSON array named data. The parcel wrapper keeps null and
             * empty apart by writing -1 for null and the real size otherwise.
             */
            @SerializedName("data")
            List<DefaultGroupResultData> defaultGroupResultDataList;

            public String getResponse() {
                return response;
            }

            public String getMsg() {
                return msg;
            }

            public long getRows() {
                return rows;
            }

            public List<DefaultGroupResultData> getDefaultGroupResultDataList() {
                return defaultGroupResultDataList;
            }

            /**
             * One entry of the data array, decoded by Gson from truckgroup_name, truck_count and
             * truckgroup_id.
             */
            @Parcel
            public static class DefaultGroupResultData {

                @SerializedName("truckgroup_name")
                String truckgroup_name;

                @SerializedName("truck_count")
                long truck_count;

                @SerializedName("truckgroup_id")
                String truckgroup_id;

                /**
                 * Returns truckgroup_id through StringUtils.getNotNull instead of the raw field.
                 * The parcel wrapper reads the raw field, so it carries whatever value is stored
                 * there.
                 */
                public String getTruckgroup_id() {
                    return StringUtils.getNotNull(truckgroup_id);
                }

                public String getTruckgroup_name() {
                    return StringUtils.getNotNull(truckgroup_name);
                }

                /**
                 * truck_count is a primitive long, so a missing JSON value leaves it at 0.
                 */
                public long getTruck_count() {
                    return truck_count;
                }
            }
        }
    }

    /**
     * Pairs a no-group request with its result. The NoGroup wrapper parcels the request before the
     * result.
     */
    @Parcel
    public static class NoGroup {

        NoGroupRequest noGroupRequest;
        NoGroupResult noGroupResult;

        public NoGroupRequest getNoGroupRequest() {
            return noGroupRequest;
        }

        public void setNoGroupRequest(NoGroupRequest noGroupRequest) {
            this.noGroupRequest = noGroupRequest;
        }

        public NoGroupResult getNoGroupResult() {
            return noGroupResult;
        }

        public void setNoGroupResult(NoGroupResult noGroupResult) {
            this.noGroupResult = noGroupResult;
        }

        // Police NoGroup
        @Parcel
        public static class NoGroupRequestPolice {
            /**
             * Seven strings, set only by the constructor. Names such as lastupdates and post_lang
             * are the names the constructor parameters use, and those are what the wrapper passes
             * values to.
             */
            String ssid;
            String group_id;
            String mode;
            String lastupdates;
            String post_lang;
            String user;
            String password;

            /**
             * Parceler creates the object through this constructor. The wrapper supplies the seven
             * strings in the same order as these parameters.
             */
            @ParcelConstructor
            public NoGroupRequestPolice(String ssid, String group_id, String mode, String lastupdates, String post_lang, String user, String password) {
                this.ssid = ssid;
                this.group_id = group_id;
                this.mode = mode;
                this.lastupdates = lastupdates;
                this.post_lang = post_lang;
                this.user = user;
                this.password = password;
            }
        }

        /**
         * Four strings set by the constructor. Note the field is lastupdate here, unlike
         * lastupdates in the police variant.
         */
        @Parcel
        public static class NoGroupRequest {
            String ssid;
            String group_id;
            String mode;
            String lastupdate;

            /**
             * The wrapper reads ssid, group_id, mode and lastupdate from the parcel and passes
             * them here in that order.
             */
            @ParcelConstructor
            public NoGroupRequest(String ssid, String group_id, String mode, String lastupdate) {
                this.ssid = ssid;
                this.group_id = group_id;
                this.mode = mode;
                this.lastupdate = lastupdate;
            }
        }

        /**
         * A response decoded by Gson from response, msg and rows. It has no setters, so only Gson
         * or the wrapper's direct field assignment fill it.
         */
        @Parcel
        public static class NoGroupResult {

            @SerializedName("response")
            String response;

            @SerializedName("msg")
            String msg;

            @SerializedName("rows")
            long rows;

            public String getResponse() {
                return response;
            }

            public String getMsg() {
                return msg;
            }

            public long getRows() {
                return rows;
            }
        }
    }

    /**
     * Pairs an all-vehicle request with its result. The AllVehicle wrapper parcels the request
     * before the result.
     */
    @Parcel
    public static class AllVehicle {
        AllVehicleRequest allVehicleRequest;
        AllVehicleResult allVehicleResult;

        public AllVehicleRequest getAllVehicleRequest() {
            return allVehicleRequest;
        }

        public void setAllVehicleRequest(AllVehicleRequest allVehicleRequest) {
            this.allVehicleRequest = allVehicleRequest;
        }

        public AllVehicleResult getAllVehicleResult() {
            return allVehicleResult;
        }

        public void setAllVehicleResult(AllVehicleResult allVehicleResult) {
            this.allVehicleResult = allVehicleResult;
        }

        /**
         * Four strings given once through the constructor. The wrapper rebuilds it by reading all
         * four and calling that constructor.
         */
        @Parcel
        public static class AllVehicleRequest {
            String ssid;
            String group_id;
            String mode;
            String lastupdate;

            /**
             * The parameter order ssid, group_id, mode, lastupdate is the order the wrapper writes
             * and reads them.
             */
            @ParcelConstructor
            public AllVehicleRequest(String ssid, String group_id, String mode, String lastupdate) {
                this.ssid = ssid;
                this.group_id = group_id;
                this.mode = mode;
                this.lastupdate = lastupdate;
            }
        }

        /**
         * A response decoded by Gson from the keys response, msg and rows. rows is a primitive
         * long, so an absent key leaves 0.
         */
        @Parcel
        public static class AllVehicleResult {

            @SerializedName("response")
            String response;

            @SerializedName("msg")
            String msg;

            @SerializedName("rows")
            long rows;

            public String getResponse() {
                return response;
            }

            public String getMsg() {
                return msg;
            }

            public long getRows() {
                return rows;
            }
        }

        // Police AllVehicle
        @Parcel
        public static class AllVehicleRequestPolice {
            /**
             * Seven strings set only through the constructor. The AllVehicle wrapper does not
             * write this type, so it is parcelled only through its own wrapper.
             */
            String ssid;
            String group_id;
            String mode;
            String lastupdates;
            String post_lang;
            String user;
            String password;

            /**
             * Parceler creates this object through the constructor. The wrapper passes the seven
             * parcelled strings in this same parameter order.
             */
            @ParcelConstructor
            public AllVehicleRequestPolice(String ssid, String group_id, String mode, String lastupdates, String post_lang, String user, String password) {
                this.ssid = ssid;
                this.group_id = group_id;
                this.mode = mode;
                this.lastupdates = lastupdates;
                this.post_lang = post_lang;
                this.user = user;
                this.password = password;
            }
        }
    }
}
