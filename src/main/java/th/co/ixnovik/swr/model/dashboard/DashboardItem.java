/*
 * Plain holder for one dashboard status row: an id, Thai and English names, a percentage and a
 * count, with getters and setters. The fields are package-private because
 * DashboardItem$$Parcelable reads and assigns them directly instead of through the accessors.
 */
package th.co.ixnovik.swr.model.dashboard;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class DashboardItem {

    String statusId;
    String statusNameThai;
    String statusNameEnglish;
    double percent;
    long numberOf;

    /**
     * The no-argument constructor lets the parcel reader create an empty item and then assign each
     * field in turn.
     */
    @ParcelConstructor
    public DashboardItem() {
    }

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

    public long getNumberOf() {
        return numberOf;
    }

    public void setNumberOf(long numberOf) {
        this.numberOf = numberOf;
    }

    public double getPercent() {
        return percent;
    }

    public void setPercent(double percent) {
        this.percent = percent;
    }
}
