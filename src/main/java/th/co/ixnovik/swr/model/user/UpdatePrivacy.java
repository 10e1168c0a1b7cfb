/*
 * Groups the privacy-update request, data and result types as nested classes that Parceler can
 * pack into an Android Parcel.
 */
package th.co.ixnovik.swr.model.user;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class UpdatePrivacy {


    @Parcel
    public static class UpdatePrivacyRequest {

        String ssid;

        /**
         * The class has no no-argument constructor, so this annotation tells Parceler to build the
         * request by passing in the ssid read from the parcel.
         */
        @ParcelConstructor
        public UpdatePrivacyRequest(String ssid) {
            this.ssid = ssid;
        }

        public String getSsid() {
            return ssid;
        }
    }

    @Parcel
    public static class UpdatePrivacyDTC {

        String flag;
        String ssid;

        public UpdatePrivacyDTC() {
        }

        public String getSsid() {
            return ssid;
        }

        public void setSsid(String ssid) {
            this.ssid = ssid;
        }

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

    }

    @Parcel
    public static class UpdatePrivacyResult {

        /**
         * Gson reads and writes this field under the JSON key msg, and the field below under the
         * key response.
         */
        @SerializedName("msg")
        String msg;

        @SerializedName("response")
        String response;

        public UpdatePrivacyResult() {
        }

        public String getResponse() {
            return response;
        }

        public String getMsg() {
            return msg;
        }
    }
}
