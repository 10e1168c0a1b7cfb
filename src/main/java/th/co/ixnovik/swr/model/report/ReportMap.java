/*
 * Plain data holder for one selected report-map entry. The nested ReportMapSelect carries twelve
 * strings about the group, vehicle, black box, event, status, start and end times and stations,
 * plus four double coordinates. Each field has a getter and a setter that read or assign it
 * directly, with no conversion. The Parcelable wrapper in this package reads and writes these same
 * fields in a fixed order, so the two must change together.
 */
package th.co.ixnovik.swr.model.report;

import org.parceler.Parcel;

/**
 * Holder of ReportMapSelect, what the report map shows: the event picked on a report detail
 * screen, with its vehicle, times and the start and end places (coordinates, station names and
 * station types).
 */
@SuppressWarnings("unused")
public class ReportMap {

    /**
     * The selected event. The fields are package-private so the Parcelable wrapper in this package
     * can assign them directly; an unset coordinate reads as 0.0.
     */
    @Parcel
    public static class ReportMapSelect {
        /**
         * These twelve String fields may be null. The wrapper writes a null as null and restores
         * it as null.
         */
        String groupId;
        String groupName;
        String vehicleName;
        String blackBoxId;
        String eventId;
        String statusId;
        /**
         * The start and end times are kept as text, and nothing in this class parses or compares
         * them.
         */
        String startDateTimeFormatDefault;
        String endDateTimeFormatDefault;
        String startStationName;
        String endStationName;
        String startStationTypeId;
        String endStationTypeId;
        /**
         * Start and end each have a latitude and a longitude, stored as plain doubles with no
         * range check here.
         */
        double startLatitude;
        double startLongitude;
        double endLatitude;
        double endLongitude;

        /**
         * The wrapper's read creates the object through this no-argument constructor and then
         * fills the fields directly, so removing the constructor would break unparceling.
         */
        public ReportMapSelect() {
        }

        /**
         * Returns the stored reference itself; no copy is made.
         */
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

        public String getVehicleName() {
            return vehicleName;
        }

        public void setVehicleName(String vehicleName) {
            this.vehicleName = vehicleName;
        }

        public String getBlackBoxId() {
            return blackBoxId;
        }

        public void setBlackBoxId(String blackBoxId) {
            this.blackBoxId = blackBoxId;
        }

        public String getEventId() {
            return eventId;
        }

        public void setEventId(String eventId) {
            this.eventId = eventId;
        }

        public String getStatusId() {
            return statusId;
        }

        public void setStatusId(String statusId) {
            this.statusId = statusId;
        }

        /**
         * Returns the start time text exactly as it was set or unparceled.
         */
        public String getStartDateTimeFormatDefault() {
            return startDateTimeFormatDefault;
        }

        public void setStartDateTimeFormatDefault(String startDateTimeFormatDefault) {
            this.startDateTimeFormatDefault = startDateTimeFormatDefault;
        }

        public String getEndDateTimeFormatDefault() {
            return endDateTimeFormatDefault;
        }

        public void setEndDateTimeFormatDefault(String endDateTimeFormatDefault) {
            this.endDateTimeFormatDefault = endDateTimeFormatDefault;
        }

        public String getStartStationName() {
            return startStationName;
        }

        public void setStartStationName(String startStationName) {
            this.startStationName = startStationName;
        }

        public String getEndStationName() {
            return endStationName;
        }

        public void setEndStationName(String endStationName) {
            this.endStationName = endStationName;
        }

        public String getStartStationTypeId() {
            return startStationTypeId;
        }

        public void setStartStationTypeId(String startStationTypeId) {
            this.startStationTypeId = startStationTypeId;
        }

        public String getEndStationTypeId() {
            return endStationTypeId;
        }

        public void setEndStationTypeId(String endStationTypeId) {
            this.endStationTypeId = endStationTypeId;
        }

        public double getStartLatitude() {
            return startLatitude;
        }

        /**
         * Stores the value as given, including NaN or a value outside ±90. The wrapper copies
         * whatever is held here.
         */
        public void setStartLatitude(double startLatitude) {
            this.startLatitude = startLatitude;
        }

        public double getStartLongitude() {
            return startLongitude;
        }

        public void setStartLongitude(double startLongitude) {
            this.startLongitude = startLongitude;
        }

        public double getEndLatitude() {
            return endLatitude;
        }

        public void setEndLatitude(double endLatitude) {
            this.endLatitude = endLatitude;
        }

        public double getEndLongitude() {
            return endLongitude;
        }

        /**
         * Adding a new field means adding its write and its read to the wrapper at matching
         * positions; otherwise every later value shifts.
         */
        public void setEndLongitude(double endLongitude) {
            this.endLongitude = endLongitude;
        }
    }
}
