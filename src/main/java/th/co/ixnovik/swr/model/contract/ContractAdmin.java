/*
 * Gson request and reply for the problem report. The request holds the session id, a topic and the
 * detail text from its constructor, and the reply exposes the server's "response" and "msg".
 */
package th.co.ixnovik.swr.model.contract;

import com.google.gson.annotations.SerializedName;

/**
 * contact_admin: a problem report sent to the administrator from the "problem" screen.
 */
public class ContractAdmin {

    public static class ProblemRequest {
        String ssid;
        String topic;
        String detail;

        public ProblemRequest(String ssid, String topic, String detail) {
            this.ssid = ssid;
            this.topic = topic;
            this.detail = detail;
        }
    }

    public static class ProblemResult {
        @SerializedName("response")
        String response;

        @SerializedName("msg")
        String msg;

        /**
         * No-argument constructor for Gson to create the reply object.
         */
        public ProblemResult() {
        }

        public String getResponse() {
            return response;
        }

        public String getMsg() {
            return msg;
        }
    }
}
