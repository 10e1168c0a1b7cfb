package th.co.ixnovik.swr.model.police;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * get_camera_nb: the live-view details of one camera, asked for by its camera id.
 */
public class GetCameraNb {

    public static class CameraRequest {
        String ssid;
        String user;
        String password;
        String camera_id;

        public CameraRequest() {
        }

        public void setSsid(String ssid) {
            this.ssid = ssid;
        }

        public void setUser(String user) {
            this.user = user;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public void setCamera_id(String camera_id) {
            this.camera_id = camera_id;
        }
    }

    public static class CameraResult {
        @SerializedName("response")
        String response;

        @SerializedName("msg")
        String msg;

        @SerializedName("data")
        List<CameraData> data;

        public CameraResult() {
        }

        public String getResponse() {
            return response;
        }

        public String getMsg() {
            return msg;
        }

        public List<CameraData> getData() {
            return data;
        }
    }

    /**
     * One camera of the answer. The screen only keeps it (MonitorVehicleFragment.Data) and reads
     * none of its fields.
     */
    public static class CameraData {
        public CameraData() {
        }
    }
}
