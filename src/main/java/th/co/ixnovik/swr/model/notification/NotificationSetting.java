/*
 * Declares the notification-setting data holders: a root with get, set and item parts, and a
 * separate Master_notify pair of request and result. Every class is marked @Parcel so the
 * companion wrapper classes can move it through Android Parcels. Result classes carry Gson
 * @SerializedName mappings from JSON keys. Request classes take all their values in a
 * @ParcelConstructor constructor and expose no getters, so the wrappers read their package-visible
 * fields directly. Fields stay package-private, which lets the wrappers in this package reach
 * them.
 */
package th.co.ixnovik.swr.model.notification;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

/**
 * Root holder; its wrapper parcels the get, item and set parts in that order, and any of the three
 * may be null.
 */
@Parcel
public class NotificationSetting {

    /**
     * Fields are package-private so the parcel wrappers in this package can reach them; access
     * from elsewhere goes through the accessors.
     */
    NotificationSettingGet notificationSettingGet;
    NotificationSettingSet notificationSettingSet;
    NotificationSettingItem notificationSettingItem;

    public NotificationSetting.NotificationSettingGet getNotificationSettingGet() {
        return notificationSettingGet;
    }

    public void setNotificationSettingGet(NotificationSetting.NotificationSettingGet notificationSettingGet) {
        this.notificationSettingGet = notificationSettingGet;
    }

    public NotificationSetting.NotificationSettingSet getNotificationSettingSet() {
        return notificationSettingSet;
    }

    public void setNotificationSettingSet(NotificationSetting.NotificationSettingSet NotificationSettingSet) {
        this.notificationSettingSet = NotificationSettingSet;
    }

    public NotificationSetting.NotificationSettingItem getNotificationSettingItem() {
        return notificationSettingItem;
    }

    public void setNotificationSettingItem(NotificationSetting.NotificationSettingItem notificationSettingItem) {
        this.notificationSettingItem = notificationSettingItem;
    }

    /**
     * Pairs a request and result. Its wrapper parcels the request first, then the result, and
     * rebuilds it with the no-argument constructor plus setters.
     */
    @Parcel
    public static class Master_notify{

        /**
         * The capitalised field names match their types' names; references inside the setters use
         * this. to reach the fields.
         */
        Master_notify.Master_notifyResult Master_notifyResult;
        Master_notify.Master_notifyRequest Master_notifyRequest;

        public Master_notify.Master_notifyResult getMaster_notifyResult() {
            return this.Master_notifyResult;
        }


        public void setMaster_notifyResult(Master_notify.Master_notifyResult Master_notifyResult) {
            this.Master_notifyResult = Master_notifyResult;
        }

        public Master_notify.Master_notifyRequest getMaster_notifyRequest() {
            return Master_notifyRequest;
        }

        public void setMaster_notifyRequest(Master_notify.Master_notifyRequest notify) {
            this.Master_notifyRequest = notify;
        }

        /**
         * Immutable after construction, since only the constructor sets ssid.
         */
        @Parcel
        public static class Master_notifyRequest{

            String ssid;

            /**
             * Marked so the wrapper rebuilds the request by passing the parcelled ssid here,
             * instead of setting a field after construction.
             */
            @ParcelConstructor
            public Master_notifyRequest(String ssid) {
                this.ssid = ssid;
            }
        }

        /**
         * Response body whose fields are filled from JSON keys and, when parcelled, restored
         * through the setters below.
         */
        @Parcel
        public static class Master_notifyResult{

            /**
             * Gson maps the JSON key response onto this field; the other fields follow the same
             * pattern.
             */
            @SerializedName( "response" )
            String response;

            public String getResponse() { return this.response; }

            public void setResponse(String response) {
                this.response = response;
            }

            /**
             * Boxed Integer so a missing value stays null; the wrapper parcels that null as a -1
             * flag.
             */
            @SerializedName( "rows" )
            Integer rows;

            public Integer getRows() { return this.rows; }

            public void setRows(Integer rows) {
                this.rows = rows;
            }

            @SerializedName( "msg" )
            String msg;

            public String getMsg() { return this.msg; }

            public void setMsg(String msg) {
                this.msg = msg;
            }


            /**
             * List elements are parcelled one by one through the DataMaster_notify wrapper; null
             * is preserved separately from an empty list.
             */
            @SerializedName( "data" )
            List<Master_notify.Master_notifyResult.DataMaster_notify> data;

            public List<Master_notify.Master_notifyResult.DataMaster_notify> getData() {
                return this.data; }

            public void setData(List<Master_notify.Master_notifyResult.DataMaster_notify> data) {
                this.data = data;
            }


            /**
             * Element of the data list, holding three status strings that the wrapper writes in
             * English-name, name, status order.
             */
            @Parcel
            public static class DataMaster_notify{


                @SerializedName( "status_name_en" )
                String status_name_en;

                public String getStatus_name_en() { return this.status_name_en; }

                public void setStatus_name_en(String status_name_en) {
                    this.status_name_en = status_name_en;
                }

                @SerializedName( "status_name" )
                String status_name;

                public String getStatus_name() { return this.status_name; }

                public void setStatus_name(String status_name) {
                    this.status_name = status_name;
                }

                @SerializedName( "status" )
                String status;

                public String getStatus() { return this.status; }

                public void setStatus(String status) {
                    this.status = status;
                }
            }
        }
    }

    /**
     * Groups the request and result for the get call; its wrapper writes the result before the
     * request.
     */
    @Parcel
    public static class NotificationSettingGet {

        NotificationSettingGetResult notificationSettingGetResult;
        NotificationSettingGetRequest notificationSettingGetRequest;

        public NotificationSetting.NotificationSettingGet.NotificationSettingGetResult getNotificationSettingGetResult() {
            return this.notificationSettingGetResult;
        }


        public void setNotificationSettingGetResult(NotificationSetting.NotificationSettingGet.NotificationSettingGetResult notificationSettingGetResult) {
            this.notificationSettingGetResult = notificationSettingGetResult;
        }

        public NotificationSetting.NotificationSettingGet.NotificationSettingGetRequest getNotificationSettingGetRequest() {
            return notificationSettingGetRequest;
        }

        public void setNotificationSettingGetRequest(NotificationSetting.NotificationSettingGet.NotificationSettingGetRequest notificationSettingRequest) {
            this.notificationSettingGetRequest = notificationSettingRequest;
        }

        /**
         * Only ssid is held, set once through the constructor that the wrapper calls when
         * unparcelling.
         */
        @Parcel
        public static class NotificationSettingGetRequest {

            String ssid;

            @ParcelConstructor
            public NotificationSettingGetRequest(String ssid) {
                this.ssid = ssid;
            }
        }

        /**
         * Filled from JSON and, after parcelling, restored through these setters in show_alert,
         * response, list order.
         */
        @Parcel
        public static class NotificationSettingGetResult {

            @SerializedName( "response" )
            String response;

            public String getResponse() { return this.response; }

            public void setResponse(String response) {
                this.response = response;
            }

            @SerializedName( "show_alert" )
            String show_alert;

            public String getShow_alert() { return this.show_alert; }

            public void setShow_alert(String show_alert) {
                this.show_alert = show_alert;
            }

            /**
             * The Java name differs from the JSON key: the status array in the response lands in
             * statusIdList.
             */
            @SerializedName( "status" )
            List<String> statusIdList;

            public List<String> getStatusIdList() {
                return this.statusIdList;
            }

            public void setStatusIdList(List<String> statusIdList) {
                this.statusIdList = statusIdList;
            }
        }
    }

    /**
     * Groups the request and result for the set call; unlike the get group, its wrapper writes the
     * request before the result.
     */
    @Parcel
    public static class NotificationSettingSet {

        NotificationSettingSetResult notificationSettingSetResult;
        NotificationSettingSetRequest notificationSettingSetRequest;

        public NotificationSetting.NotificationSettingSet.NotificationSettingSetResult getNotificationSettingSetResult() {
            return this.notificationSettingSetResult;
        }


        public void setNotificationSettingSetResult(NotificationSetting.NotificationSettingSet.NotificationSettingSetResult notificationSettingSetResult) {
            this.notificationSettingSetResult = notificationSettingSetResult;
        }

        public NotificationSetting.NotificationSettingSet.NotificationSettingSetRequest getNotificationSettingSetRequest() {
            return notificationSettingSetRequest;
        }

        public void setNotificationSettingSetRequest(NotificationSetting.NotificationSettingSet.NotificationSettingSetRequest notificationSettingRequest) {
            this.notificationSettingSetRequest = notificationSettingRequest;
        }

        /**
         * Holds every value sent for a set call. All three are fixed at construction, and there
         * are no getters or setters.
         */
        @Parcel
        public static class NotificationSettingSetRequest {

            /**
             * Package-visible so the parcel wrapper can read ssid and alert_setting directly when
             * writing.
             */
            String ssid, alert_setting;
            List<String> status;

            /**
             * The wrapper reads ssid, alert_setting and the status list from the parcel, then
             * passes them here in that same order.
             */
            @ParcelConstructor
            public NotificationSettingSetRequest(String ssid, String alert_setting, List<String> status) {
                this.ssid = ssid;
                this.alert_setting = alert_setting;
                this.status = status;
            }
        }

        /**
         * Same shape and JSON mapping as the get result; its wrapper writes show_alert, response,
         * then the list.
         */
        @Parcel
        public static class NotificationSettingSetResult {

            @SerializedName( "response" )
            String response;

            public String getResponse() { return this.response; }

            public void setResponse(String response) {
                this.response = response;
            }

            @SerializedName( "show_alert" )
            String show_alert;

            public String getShow_alert() { return this.show_alert; }

            public void setShow_alert(String show_alert) {
                this.show_alert = show_alert;
            }

            /**
             * Maps the JSON key status onto statusIdList; a null list parcels as -1 and an empty
             * one as 0.
             */
            @SerializedName( "status" )
            List<String> statusIdList;

            public List<String> getStatusIdList() {
                return this.statusIdList;
            }

            public void setStatusIdList(List<String> statusIdList) {
                this.statusIdList = statusIdList;
            }
        }
    }

    /**
     * One status entry with a selection flag and ids and names in two languages, parcelled through
     * setters.
     */
    @Parcel
    public static class NotificationSettingItem {

        /**
         * Parcelled as an int: true becomes 1, false becomes 0, and only 1 reads back as true.
         */
        boolean select;
        String statusId;
        String statusNameThai;
        String statusNameEnglish;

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

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
