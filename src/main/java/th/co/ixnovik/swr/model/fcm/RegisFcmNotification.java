/*
 * Gson request and reply for switching push notifications. The request holds the session id and
 * the display flag, and the reply carries its "response" and "msg" status.
 */
package th.co.ixnovik.swr.model.fcm;

import com.google.gson.annotations.SerializedName;

/**
 * regis_fcm_notification: turns this device's push notifications on ("1") or off ("0").
 */
public class RegisFcmNotification {

    public static class RegisFcmNotificationRequest {
        String ssid;
        String display;

        public RegisFcmNotificationRequest(String ssid, String display) {
            this.ssid = ssid;
            this.display = display;
        }
    }

    public static class RegisFcmNotificationResult {
        @SerializedName("response")
        String response;

        @SerializedName("msg")
        String msg;

        /**
         * No-argument constructor for Gson, which fills the fields from the reply's "response" and
         * "msg" keys.
         */
        public RegisFcmNotificationResult() {
        }

        public String getResponse() {
            return response;
        }

        public String getMsg() {
            return msg;
        }
    }
}
