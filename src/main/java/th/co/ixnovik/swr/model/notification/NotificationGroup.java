/*
 * Pairs one vehicle summary with one status summary, each carrying an event count and an unread
 * count. The outer class and both nested classes are marked for Parceler, and each has its own
 * wrapper. The group's wrapper writes vehicle and then status with a shared identity map. Fields
 * are package-private so those wrappers can set them directly after using the no-argument
 * constructors.
 */
package th.co.ixnovik.swr.model.notification;

import org.parceler.Parcel;

@Parcel
public class NotificationGroup {

    /**
     * Both stay null until a setter or the wrapper's read fills them.
     */
    Vehicle vehicle;
    Status status;

    public Vehicle getVehicle() {
        return vehicle;
    }

    public void setVehicle(Vehicle vehicle) {
        this.vehicle = vehicle;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    /**
     * Counts are longs, matching the writeLong and readLong calls in this class's wrapper.
     */
    @Parcel
    public static class Vehicle{
        String blackBoxId;
        String vehicleName;
        long numberOfEvent;
        long numberOfUnread;

        public String getBlackBoxId() {
            return blackBoxId;
        }

        public void setBlackBoxId(String blackBoxId) {
            this.blackBoxId = blackBoxId;
        }

        public String getVehicleName() {
            return vehicleName;
        }

        public void setVehicleName(String vehicleName) {
            this.vehicleName = vehicleName;
        }

        public long getNumberOfEvent() {
            return numberOfEvent;
        }

        public void setNumberOfEvent(long numberOfEvent) {
            this.numberOfEvent = numberOfEvent;
        }

        public long getNumberOfUnread() {
            return numberOfUnread;
        }

        public void setNumberOfUnread(long numberOfUnread) {
            this.numberOfUnread = numberOfUnread;
        }
    }

    /**
     * Holds the status name in Thai and in English side by side, though the wrapper writes the
     * English name before the Thai one.
     */
    @Parcel
    public static class Status{
        String statusId;
        String statusNameThai;
        String statusNameEnglish;
        /**
         * numberOfEvent and numberOfUnread are independent fields; nothing here keeps the unread
         * count at or below the event count.
         */
        long numberOfEvent;
        long numberOfUnread;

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

        public long getNumberOfEvent() {
            return numberOfEvent;
        }

        public void setNumberOfEvent(long numberOfEvent) {
            this.numberOfEvent = numberOfEvent;
        }

        public long getNumberOfUnread() {
            return numberOfUnread;
        }

        public void setNumberOfUnread(long numberOfUnread) {
            this.numberOfUnread = numberOfUnread;
        }
    }
}
