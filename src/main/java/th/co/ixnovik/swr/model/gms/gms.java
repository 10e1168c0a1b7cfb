package th.co.ixnovik.swr.model.gms;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Recording data of a vehicle's DVR (camera server): the request for a day's recording map
 * (postGms, sent as a form to http://camera_server/api/record), the per-minute answer stored in
 * gmsResult / gmsResultDay2, and the list of recordings (Remote -> RemoteResult, stored in
 * remoteResultTable).
 */
@SuppressWarnings("unused")
public class gms {

    /**
     * Form fields of /api/record. date is the day's start as a Unix epoch in seconds.
     */
    public static class postGms {
        String username;
        String password;
        String deviceid;
        long date;

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public String getDeviceid() {
            return deviceid;
        }

        public void setDeviceid(String deviceid) {
            this.deviceid = deviceid;
        }

        public long getDate() {
            return date;
        }

        public void setDate(long date) {
            this.date = date;
        }
    }

    /**
     * Body of recordlist: the DVR's credentials and device id.
     */
    public static class Remote {
        String username;
        String password;
        String deviceid;

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public String getDeviceid() {
            return deviceid;
        }

        public void setDeviceid(String deviceid) {
            this.deviceid = deviceid;
        }
    }

    /**
     * One recording of recordlist: start and end as Unix epochs in seconds, and its type.
     */
    public static class RemoteResult {
        @SerializedName("start")
        long start;

        @SerializedName("end")
        long end;

        @SerializedName("type")
        String type;

        public long getStart() {
            return start;
        }

        public long getEnd() {
            return end;
        }

        public String getType() {
            return type;
        }
    }

    /**
     * A stored recording with what is needed to play it back (DVR id, credentials, camera server).
     * The row id is generated, so every stored recording is a new row.
     */
    @DatabaseTable(tableName = "remote_result")
    public static class remoteResultTable {
        @DatabaseField(columnName = "id", generatedId = true)
        int id;

        @DatabaseField(columnName = "start", dataType = DataType.LONG)
        long start;

        @DatabaseField(columnName = "ent", dataType = DataType.LONG)
        long ent;

        @DatabaseField(columnName = "type", dataType = DataType.STRING)
        String type;

        @DatabaseField(columnName = "password", dataType = DataType.STRING)
        String password;

        @DatabaseField(columnName = "username", dataType = DataType.STRING)
        String user;

        @DatabaseField(columnName = "dvr_id", dataType = DataType.STRING)
        String dvr_id;

        @DatabaseField(columnName = "camera_port", dataType = DataType.STRING)
        String cameraPort;

        @DatabaseField(columnName = "date_start", dataType = DataType.STRING)
        String dateStrat;

        @DatabaseField(columnName = "date_end", dataType = DataType.STRING)
        String dateEnd;

        public remoteResultTable() {
        }

        public long getStart() {
            return start;
        }

        public void setStart(long start) {
            this.start = start;
        }

        public void setEnt(long ent) {
            this.ent = ent;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public String getUser() {
            return user;
        }

        public void setUser(String user) {
            this.user = user;
        }

        public String getDvr_id() {
            return dvr_id;
        }

        public void setDvr_id(String dvr_id) {
            this.dvr_id = dvr_id;
        }

        public String getCameraPort() {
            return cameraPort;
        }

        public void setCameraPort(String cameraPort) {
            this.cameraPort = cameraPort;
        }

        public String getDateStrat() {
            return dateStrat;
        }

        public void setDateStrat(String dateStrat) {
            this.dateStrat = dateStrat;
        }

        public String getDateEnd() {
            return dateEnd;
        }

        public void setDateEnd(String dateEnd) {
            this.dateEnd = dateEnd;
        }
    }

    /**
     * One minute of the searched day: id is the minute's index, timeFormat 1 when the DVR has a
     * recording for it, unix the day searched.
     */
    @DatabaseTable(tableName = "gms_result")
    public static class gmsResult {
        @DatabaseField(columnName = "id", id = true, dataType = DataType.INTEGER)
        int id;

        @DatabaseField(columnName = "unix", dataType = DataType.LONG)
        long unix;

        @DatabaseField(columnName = "time_format", dataType = DataType.INTEGER)
        int timeFormat;

        public gmsResult() {
        }

        public void setId(int id) {
            this.id = id;
        }

        public long getUnix() {
            return unix;
        }

        public void setUnix(long unix) {
            this.unix = unix;
        }

        public int getTimeFormat() {
            return timeFormat;
        }

        public void setTimeFormat(int timeFormat) {
            this.timeFormat = timeFormat;
        }
    }

    /**
     * The next day's first minute: zeroOne 1 when the DVR has a recording for it.
     */
    @DatabaseTable(tableName = "gms_result_day2")
    public static class gmsResultDay2 {
        @DatabaseField(columnName = "id", id = true, dataType = DataType.INTEGER)
        int id;

        @DatabaseField(columnName = "zero_one", dataType = DataType.INTEGER)
        int zeroOne;

        public gmsResultDay2() {
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getZeroOne() {
            return zeroOne;
        }

        public void setZeroOne(int zeroOne) {
            this.zeroOne = zeroOne;
        }
    }
}
