/*
 * Gson shapes for the two log calls. LoginLog and OperationLog carry the session id and the client
 * address, OperationLog also the screen code, and each has a result type holding only "response"
 * and "msg".
 */
package th.co.ixnovik.swr.model.log;

import com.google.gson.annotations.SerializedName;

/**
 * Bodies of the log calls: saveLogLogin_mb (who logged in, from which address) and
 * saveLogOperation_mb (which screen was opened). The answers are read by no one.
 */
public class KeepLog {

    public static class LoginLog {
        String ssid;
        String client_ip;

        public LoginLog() {
        }

        public void setSsid(String ssid) {
            this.ssid = ssid;
        }

        public void setClient_ip(String client_ip) {
            this.client_ip = client_ip;
        }
    }

    /**
     * The result fields have no getters; they can only be read through reflection.
     */
    public static class LoginLogResult {
        @SerializedName("response")
        String response;

        @SerializedName("msg")
        String msg;

        public LoginLogResult() {
        }
    }

    public static class OperationLog {
        String ssid;
        String screen_code;
        String client_ip;

        public OperationLog() {
        }

        public void setSsid(String ssid) {
            this.ssid = ssid;
        }

        public String getScreen_code() {
            return screen_code;
        }

        public void setScreen_code(String screen_code) {
            this.screen_code = screen_code;
        }

        public void setClient_ip(String client_ip) {
            this.client_ip = client_ip;
        }
    }

    public static class OperationLogResult {
        @SerializedName("response")
        String response;

        @SerializedName("msg")
        String msg;

        public OperationLogResult() {
        }
    }
}
