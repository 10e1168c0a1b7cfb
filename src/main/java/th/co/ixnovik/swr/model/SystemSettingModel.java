/*
 * Defines the stored system settings record: one ORMLite table row keyed by a string system_id,
 * holding a map label font size and four display flags. The fields are package-visible and marked
 * useGetSet, so ORMLite goes through the getters and setters, while the parcel wrapper reads and
 * writes the fields directly. That split matters for the font size, whose getter replaces
 * non-positive values.
 */
package th.co.ixnovik.swr.model;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import org.parceler.Parcel;

public class SystemSettingModel {

    //table
    @DatabaseTable(tableName = "SystemSettingModel")
    @Parcel
    public static class SystemSettingTable{
        /**
         * id = true makes system_id the primary key, so each row needs its own value.
         */
        @DatabaseField(columnName = "system_id",useGetSet = true,dataType = DataType.STRING,id = true)
        String system_id;

        /**
         * With useGetSet, ORMLite reads this through the getter when saving, so a field left at 0
         * is stored as 20.
         */
        @DatabaseField(columnName = "DisplayFontSizeLabelMap",useGetSet = true,dataType = DataType.INTEGER)
        int DisplayFontSizeLabelMap;

        @DatabaseField(columnName = "display_vehicle_name_on_monitor_map",useGetSet = true,dataType = DataType.BOOLEAN)
        boolean displayVehicleNameOnMonitorMap;

        @DatabaseField(columnName = "display_station_name_on_monitor_map",useGetSet = true,dataType = DataType.BOOLEAN)
        boolean displayStationNameOnMonitorMap;

        @DatabaseField(columnName = "displayMapFirstPage",useGetSet = true,dataType = DataType.BOOLEAN)
        boolean displayMapFirstPage;

        @DatabaseField(columnName = "dashboardFlag",useGetSet = true,dataType = DataType.BOOLEAN)
        boolean dashboardFlag;

        /**
         * The parcel read path calls this, and ORMLite needs a no-argument constructor; fields
         * start as null, 0 and false.
         */
        public SystemSettingTable() {
        }

        public boolean getDashboardFlag() {
            return dashboardFlag;
        }

        public void setDashboardFlag(boolean dashboardFlag) {
            this.dashboardFlag = dashboardFlag;
        }

        public String getSystem_id() {
            return system_id;
        }

        public void setSystem_id(String system_id) {
            this.system_id = system_id;
        }

        public int getDisplayFontSizeLabelMap() {
            // Any value of 0 or below, such as 0 or -5, gives 20; a positive value such as 14 is
            // returned unchanged.
            if(DisplayFontSizeLabelMap<=0) {
                return 20;
            }else {
                return DisplayFontSizeLabelMap;
            }
        }

        /**
         * Stores the value unchecked; a 0 set here still reads back as 20.
         */
        public void setDisplayFontSizeLabelMap(int displayFontSizeLabelMap) {
            DisplayFontSizeLabelMap = displayFontSizeLabelMap;
        }

        public boolean getDisplayVehicleNameOnMonitorMap() {
            return displayVehicleNameOnMonitorMap;
        }

        public void setDisplayVehicleNameOnMonitorMap(boolean displayVehicleNameOnMonitorMap) {
            this.displayVehicleNameOnMonitorMap = displayVehicleNameOnMonitorMap;
        }

        public boolean getDisplayStationNameOnMonitorMap() {
            return displayStationNameOnMonitorMap;
        }

        public void setDisplayStationNameOnMonitorMap(boolean displayStationNameOnMonitorMap) {
            this.displayStationNameOnMonitorMap = displayStationNameOnMonitorMap;
        }

        /**
         * ORMLite calls this when saving the displayMapFirstPage column, and the setter below when
         * loading it.
         */
        public boolean getDisplayMapFirstPage() {
            return displayMapFirstPage;
        }

        public void setDisplayMapFirstPage(boolean displayMapFirstPage) {
            this.displayMapFirstPage = displayMapFirstPage;
        }
    }
}
