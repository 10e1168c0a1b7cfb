/*
 * Holds request and result shapes for adding and deleting stations as Parcel-annotated nested
 * classes, each made of string fields with plain setters and getters. The $$Parcelable wrappers in
 * this package read and write these package-private fields directly rather than through the
 * setters. Most getters pass their field through StringUtils.getNotNull, while setters store
 * whatever they are given, so a null that is set or read from a Parcel stays null in the field.
 */
package th.co.ixnovik.swr.model.addstation;

import org.parceler.Parcel;

import th.co.ixnovik.swr.utils.StringUtils;

/**
 * AddStation itself declares no instance fields, so its Parcel form is only the identity number
 * written by its wrapper.
 */
@Parcel
public class AddStation {
    /**
     * Holds two strings, id and ssid. Unlike the other nested classes, its getters return the
     * fields as stored, without StringUtils.getNotNull, so they can return null.
     */
    @Parcel
    public static class DeleteStationRequest{
        String id;
        String ssid;

        public String getSsid() {
            return ssid;
        }

        public void setSsid(String ssid) {
            this.ssid = ssid;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
    /**
     * Has the same msg, response and row fields as AddStationAreaResult, but it is a distinct
     * class with its own Parcel wrapper, so code handling both must name each type.
     */
    @Parcel
    public static class AddStationPolyResult{
        String msg;
        String response;
        String row;

        /**
         * getResponse, getMsg and getRow all go through StringUtils.getNotNull, so any null
         * handling for reads happens there rather than in the setters.
         */
        public String getResponse() {
            return StringUtils.getNotNull(response);
        }

        public void setResponse(String response) {
            this.response = response;
        }

        public String getMsg() {
            return StringUtils.getNotNull(msg);
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getRow() {
            return StringUtils.getNotNull(row);
        }

        public void setRow(String row) {
            this.row = row;
        }
    }

    /**
     * Fourteen strings, matching AddStationArea except that there is no code field. Its Parcel
     * wrapper writes and reads them in a fixed order that does not follow the declaration order
     * here.
     */
    @Parcel
    public static class AddStationPolyRequest{
        /**
         * A field added here is not carried through a Parcel until both write and read in its
         * wrapper are extended at the same position.
         */
        String address;
        String area;
        String flag_upload;
        String id;
        String mode;
        String lat;
        String lon;
        String image_file;
        String name;
        String postcode;
        String remark;
        String ssid;
        String tel;
        String type;

        public String getSsid() {
            return StringUtils.getNotNull(ssid);
        }

        public void setSsid(String ssid) {
            this.ssid = ssid;
        }

        public String getName() {
            return StringUtils.getNotNull(name);
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * lat and lon are kept as strings, with no numeric parsing or range check anywhere in this
         * class.
         */
        public String getLat() {
            return StringUtils.getNotNull(lat);
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLon() {
            return StringUtils.getNotNull(lon);
        }

        public void setLon(String lon) {
            this.lon = lon;
        }

        public String getArea() {
            return StringUtils.getNotNull(area);
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getAddress() {
            return StringUtils.getNotNull(address);
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getPostcode() {
            return StringUtils.getNotNull(postcode);
        }

        public void setPostcode(String postcode) {
            this.postcode = postcode;
        }

        public String getType() {
            return StringUtils.getNotNull(type);
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTel() {
            return StringUtils.getNotNull(tel);
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getRemark() {
            return StringUtils.getNotNull(remark);
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getImage_file() {
            return StringUtils.getNotNull(image_file);
        }

        public void setImage_file(String image_file) {
            this.image_file = image_file;
        }

        public String getId() {
            return StringUtils.getNotNull(id);
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getFlag_upload() {
            return StringUtils.getNotNull(flag_upload);
        }

        public void setFlag_upload(String flag_upload) {
            this.flag_upload = flag_upload;
        }

        public String getMode() {
            return StringUtils.getNotNull(mode);
        }

        public void setMode(String mode) {
            this.mode = mode;
        }
    }

    /**
     * Three strings, msg, response and row, which its wrapper parcels in that order.
     */
    @Parcel
    public static class AddStationAreaResult{
        String msg;
        String response;
        String row;

        public String getResponse() {
            return StringUtils.getNotNull(response);
        }

        public void setResponse(String response) {
            this.response = response;
        }

        public String getMsg() {
            return StringUtils.getNotNull(msg);
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getRow() {
            return StringUtils.getNotNull(row);
        }

        public void setRow(String row) {
            this.row = row;
        }
    }

    /**
     * Fifteen strings. The wrapper writes them in the order area, flag_upload, address, code,
     * postcode, lon, remark, type, ssid, mode, name, tel, image_file, id, lat, independent of the
     * declaration order below.
     */
    @Parcel
    public static class AddStationArea{
        String address;
        String area;
        String flag_upload;
        String id;
        String mode;
        String code;
        String name;
        String image_file;
        String lat;
        String lon;
        String postcode;
        String remark;
        String ssid;
        String tel;
        String type;

        public String getSsid() {
            return StringUtils.getNotNull(ssid);
        }

        public void setSsid(String ssid) {
            this.ssid = ssid;
        }

        public String getName() {
            return StringUtils.getNotNull(name);
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * As in AddStationPolyRequest, coordinates are plain strings and are passed through
         * StringUtils.getNotNull like the other text fields.
         */
        public String getLat() {
            return StringUtils.getNotNull(lat);
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLon() {
            return StringUtils.getNotNull(lon);
        }

        public void setLon(String lon) {
            this.lon = lon;
        }

        public String getArea() {
            return StringUtils.getNotNull(area);
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getAddress() {
            return StringUtils.getNotNull(address);
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getPostcode() {
            return StringUtils.getNotNull(postcode);
        }

        public void setPostcode(String postcode) {
            this.postcode = postcode;
        }

        public String getType() {
            return StringUtils.getNotNull(type);
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTel() {
            return StringUtils.getNotNull(tel);
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getRemark() {
            return StringUtils.getNotNull(remark);
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getImage_file() {
            return StringUtils.getNotNull(image_file);
        }

        public void setImage_file(String image_file) {
            this.image_file = image_file;
        }

        public String getMode() {
            return StringUtils.getNotNull(mode);
        }

        public void setMode(String mode) {
            this.mode = mode;
        }

        public String getId() {
            return StringUtils.getNotNull(id);
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getFlag_upload() {
            return StringUtils.getNotNull(flag_upload);
        }

        public void setFlag_upload(String flag_upload) {
            this.flag_upload = flag_upload;
        }

        /**
         * Returns code as stored. It is the one getter in this class that skips
         * StringUtils.getNotNull, so it can return null while the others go through that call.
         */
        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }
}
