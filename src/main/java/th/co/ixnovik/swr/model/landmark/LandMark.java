/*
 * Groups two Parceler-marked types: Row, holding a list of LandMarkResult, and LandMarkResult,
 * holding five string fields. Both keep package-private fields and default constructors, which
 * their $$Parcelable companions in this package use directly when writing and reading parcels.
 */
package th.co.ixnovik.swr.model.landmark;

import java.util.List;

import org.parceler.Parcel;

public class LandMark {

    @Parcel
    public static class Row {
        /**
         * May be null; the parcel form keeps a null list and an empty list apart.
         */
        List<LandMarkResult> rows;

        public List<LandMarkResult> getRows() {
            return rows;
        }

        public void setRows(List<LandMarkResult> rows) {
            this.rows = rows;
        }
    }


    @Parcel
    public static class LandMarkResult {
        /**
         * LAT and LON are held as strings, not numbers, and are copied through the parcel
         * unchanged.
         */
        String gid;
        String LM_TNAME;
        String LM_ENAME;
        String LAT;
        String LON;

        public String getGid() {
            return gid;
        }

        public void setGid(String gid) {
            this.gid = gid;
        }

        public String getLM_TNAME() {
            return LM_TNAME;
        }

        public void setLM_TNAME(String LM_TNAME) {
            this.LM_TNAME = LM_TNAME;
        }

        public String getLM_ENAME() {
            return LM_ENAME;
        }

        public void setLM_ENAME(String LM_ENAME) {
            this.LM_ENAME = LM_ENAME;
        }

        public String getLAT() {
            return LAT;
        }

        public void setLAT(String LAT) {
            this.LAT = LAT;
        }

        public String getLON() {
            return LON;
        }

        public void setLON(String LON) {
            this.LON = LON;
        }

    }
}
