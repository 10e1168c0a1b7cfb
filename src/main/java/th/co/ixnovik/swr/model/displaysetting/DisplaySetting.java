/*
 * Holds one user's display preferences in a nested class that ORMLite maps to a database table and
 * that Parceler moves across Android parcels. Each field names its column and type, and useGetSet
 * on every one makes ORMLite go through the matching accessor pair instead of the field. The
 * fields stay package-private so the Parcelable wrapper in this package can copy them directly
 * without the accessors.
 */
package th.co.ixnovik.swr.model.displaysetting;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;

import org.parceler.Parcel;

/**
 * Acts only as a container for DisplayUserSetting and declares no state of its own.
 */
public class DisplaySetting {

    /**
     * The parcel wrapper builds instances with new DisplayUserSetting(), so a no-argument
     * constructor must stay available if other constructors are added.
     */
    @Parcel
    public static class DisplayUserSetting{

        /**
         * With useGetSet, ORMLite looks for get or set followed by the field name with its first
         * letter capitalized. So cluster needs getCluster and setCluster, and renaming a field
         * without renaming its accessors breaks the mapping.
         */
        @DatabaseField(columnName = "cluster",dataType = DataType.BOOLEAN,useGetSet = true)
        boolean cluster ;

        @DatabaseField(columnName = "time_format",dataType = DataType.BOOLEAN,useGetSet = true)
        boolean time_format ;

        @DatabaseField(columnName = "show_station",dataType = DataType.BOOLEAN,useGetSet = true)
        boolean show_station ;

        @DatabaseField(columnName = "battery",dataType = DataType.BOOLEAN,useGetSet = true)
        boolean battery ;

        /**
         * String fields may hold null. writeString and readString in the wrapper carry null across
         * a parcel.
         */
        @DatabaseField(columnName = "login",dataType = DataType.STRING,useGetSet = true)
        String login ;

        @DatabaseField(columnName = "ch2",dataType = DataType.STRING,useGetSet = true)
        String ch2 ;

        @DatabaseField(columnName = "ch1",dataType = DataType.STRING,useGetSet = true)
        String ch1 ;

        @DatabaseField(columnName = "ch4",dataType = DataType.STRING,useGetSet = true)
        String ch4 ;

        @DatabaseField(columnName = "ch3",dataType = DataType.STRING,useGetSet = true)
        String ch3 ;

        @DatabaseField(columnName = "show_register",dataType = DataType.BOOLEAN,useGetSet = true)
        boolean show_register ;

        @DatabaseField(columnName = "car_registration",dataType = DataType.BOOLEAN,useGetSet = true)
        boolean car_registration ;

        @DatabaseField(columnName = "intercom",dataType = DataType.BOOLEAN,useGetSet = true)
        boolean intercom ;

        /**
         * The only column marked id = true, so ORMLite treats user as the primary key and matches
         * rows by this string when querying or updating by id.
         */
        @DatabaseField(columnName = "user",dataType = DataType.STRING, id = true,useGetSet = true)
        String user ;

        @DatabaseField(columnName = "show_distance",dataType = DataType.BOOLEAN,useGetSet = true)
        boolean show_distance ;

        @DatabaseField(columnName = "history_camera",dataType = DataType.STRING,useGetSet = true)
        String history_camera ;

        /**
         * The underscore in the field name stays in the accessor name, so show_station gives
         * getShow_station. ORMLite finds the accessor only under that exact form.
         */
        public boolean getShow_station() {
            return show_station;
        }

        public void setShow_station(boolean show_station) {
            this.show_station = show_station;
        }

        public boolean getShow_register() {
            return show_register;
        }

        public void setShow_register(boolean show_register) {
            this.show_register = show_register;
        }

        public boolean getShow_distance() {
            return show_distance;
        }

        public void setShow_distance(boolean show_distance) {
            this.show_distance = show_distance;
        }

        public String getHistory_camera() {
            return history_camera;
        }

        public void setHistory_camera(String history_camera) {
            this.history_camera = history_camera;
        }

        /**
         * Like every getter here, it returns the raw field with no default or conversion. A row
         * never saved loads with the Java defaults, false for booleans and null for strings.
         */
        public boolean getCluster() {
            return cluster;
        }

        public void setCluster(boolean cluster) {
            this.cluster = cluster;
        }

        public boolean getIntercom() {
            return intercom;
        }

        public void setIntercom(boolean intercom) {
            this.intercom = intercom;
        }

        public boolean getTime_format() {
            return time_format;
        }

        public void setTime_format(boolean time_format) {
            this.time_format = time_format;
        }

        public String getCh1() {
            return ch1;
        }

        public void setCh1(String ch1) {
            this.ch1 = ch1;
        }

        public String getCh2() {
            return ch2;
        }

        public void setCh2(String ch2) {
            this.ch2 = ch2;
        }

        public String getCh3() {
            return ch3;
        }

        public void setCh3(String ch3) {
            this.ch3 = ch3;
        }

        public String getCh4() {
            return ch4;
        }

        public void setCh4(String ch4) {
            this.ch4 = ch4;
        }

        /**
         * Returns the primary key value. It is null on a fresh instance until setUser or a
         * database load fills it.
         */
        public String getUser() {
            return user;
        }

        public void setUser(String user) {
            this.user = user;
        }

        public boolean getBattery() {
            return battery;
        }

        public void setBattery(boolean battery) {
            this.battery = battery;
        }

        public boolean getCar_registration() {
            return car_registration;
        }

        public void setCar_registration(boolean car_registration) {
            this.car_registration = car_registration;
        }

        public String getLogin() {
            return login;
        }

        /**
         * Stores the value as given. No setter in this class checks or trims its input, so null or
         * empty strings reach the column and the parcel unchanged.
         */
        public void setLogin(String login) {
            this.login = login;
        }
    }
}
