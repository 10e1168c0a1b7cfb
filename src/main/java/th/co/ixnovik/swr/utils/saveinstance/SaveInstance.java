/*
 * Holds two plain data containers, one with history event lists and one with landmark, station and
 * realtime event data, to be carried in an Android Parcel through the Parceler library. Each is
 * marked @Parcel and paired with a wrapper class in this package that reads and writes its
 * package-private fields directly, while the getters and setters store and return references as
 * given.
 */
package th.co.ixnovik.swr.utils.saveinstance;

import java.util.List;

import org.parceler.Parcel;

import th.co.ixnovik.swr.model.historyevent.HistoryEvent;
import th.co.ixnovik.swr.model.landmark.LandMark;
import th.co.ixnovik.swr.model.realtimeevent.RealtimeEvent;
import th.co.ixnovik.swr.model.station.Station;

public class SaveInstance {

    @Parcel
    public static class ReportBatteryInstance {
        /**
         * Either list may be null; the wrapper writes null as a count of -1 and restores it as
         * null, while an empty list comes back as an empty ArrayList.
         */
        List<HistoryEvent.HistoryEventTable> historyEventTableList;
        List<HistoryEvent.HistoryEventResult.HistoryEventResultData> historyEventResultDataList;

        public List<HistoryEvent.HistoryEventTable> getHistoryEventTableList() {
            return historyEventTableList;
        }

        public void setHistoryEventTableList(List<HistoryEvent.HistoryEventTable> historyEventTableList) {
            this.historyEventTableList = historyEventTableList;
        }

        public List<HistoryEvent.HistoryEventResult.HistoryEventResultData> getHistoryEventResultDataList() {
            return historyEventResultDataList;
        }

        public void setHistoryEventResultDataList(List<HistoryEvent.HistoryEventResult.HistoryEventResultData> historyEventResultDataList) {
            this.historyEventResultDataList = historyEventResultDataList;
        }
    }

    @Parcel
    public static class AddStationInstance {
        /**
         * The wrapper writes these fields in the order list, realtimeEventTable, landMark,
         * stationTable, not declaration order; a field added here is carried only if the wrapper's
         * write and read both handle it at the same position.
         */
        List<LandMark.LandMarkResult> landMarkResultList;
        String landMark;
        Station.StationTable stationTable;
        RealtimeEvent.RealtimeEventTable realtimeEventTable;

        public List<LandMark.LandMarkResult> getLandMarkResultList() {
            return landMarkResultList;
        }

        public void setLandMarkResultList(List<LandMark.LandMarkResult> landMarkResultList) {
            this.landMarkResultList = landMarkResultList;
        }

        public String getLandMark() {
            return landMark;
        }

        public void setLandMark(String landMark) {
            this.landMark = landMark;
        }

        public Station.StationTable getStationTable() {
            return stationTable;
        }

        public void setStationTable(Station.StationTable stationTable) {
            this.stationTable = stationTable;
        }

        public RealtimeEvent.RealtimeEventTable getRealtimeEventTable() {
            return realtimeEventTable;
        }

        public void setRealtimeEventTable(RealtimeEvent.RealtimeEventTable realtimeEventTable) {
            this.realtimeEventTable = realtimeEventTable;
        }
    }
}
