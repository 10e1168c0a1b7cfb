/*
 * Gson request and reply for setting the notification language. The request pairs the session id
 * with a language id, and the reply carries "response" and "msg", of which only response has a
 * getter.
 */
package th.co.ixnovik.swr.model.fcm;

import com.google.gson.annotations.SerializedName;

/**
 * send_language_device: tells the server which language this device's notifications use.
 */
public class LanguageDevice {

    public static class LanguageDeviceRequest {
        String ssid;
        String language_id;

        public LanguageDeviceRequest(String ssid, String language_id) {
            this.ssid = ssid;
            this.language_id = language_id;
        }
    }

    public static class LanguageDeviceResult {
        @SerializedName("response")
        String response;

        @SerializedName("msg")
        String msg;

        public LanguageDeviceResult() {
        }

        public String getResponse() {
            return response;
        }
    }
}
