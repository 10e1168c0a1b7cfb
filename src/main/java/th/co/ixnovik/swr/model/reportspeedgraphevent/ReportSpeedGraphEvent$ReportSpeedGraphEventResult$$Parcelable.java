/*
 * Serializes a ReportSpeedGraphEventResult, including its list of result data rows, to an Android
 * Parcel and rebuilds it. After the identity int, write emits msg, then response, then the list as
 * a count followed by one record per element, and finally rows; read consumes the same sequence.
 * Each list element goes through the result data serializer with the same IdentityCollection. A
 * data object that appears several times in the list, or is reachable elsewhere in the parcel, is
 * therefore written once and comes back as one shared instance.
 */
package th.co.ixnovik.swr.model.reportspeedgraphevent;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ReportSpeedGraphEvent$ReportSpeedGraphEventResult$$Parcelable
    implements Parcelable, ParcelWrapper<th.co.ixnovik.swr.model.reportspeedgraphevent.ReportSpeedGraphEvent.ReportSpeedGraphEventResult>
{

    /**
     * The wrapped result, returned by getParcel.
     */
    private ReportSpeedGraphEvent.ReportSpeedGraphEventResult reportSpeedGraphEventResult$$0;

    public ReportSpeedGraphEvent$ReportSpeedGraphEventResult$$Parcelable(ReportSpeedGraphEvent.ReportSpeedGraphEventResult reportSpeedGraphEventResult$$2) {
        reportSpeedGraphEventResult$$0 = reportSpeedGraphEventResult$$2;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        // A fresh identity scope for a result parcelled on its own; inside an event the event's
        // collection is used.
        write(reportSpeedGraphEventResult$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(ReportSpeedGraphEvent.ReportSpeedGraphEventResult reportSpeedGraphEventResult$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
        // -1 marks a first sighting; otherwise only the earlier key is written.
        int identity$$1 = identityMap$$0 .getKey(reportSpeedGraphEventResult$$1);
        if (identity$$1 != -1) {
            parcel$$1 .writeInt(identity$$1);
        } else {
            parcel$$1 .writeInt(identityMap$$0 .put(reportSpeedGraphEventResult$$1));
            // msg goes first, then response; read takes them in this order.
            parcel$$1 .writeString(reportSpeedGraphEventResult$$1 .msg);
            parcel$$1 .writeString(reportSpeedGraphEventResult$$1 .response);
            // A count of -1 marks a null list
            if (reportSpeedGraphEventResult$$1 .reportSpeedGraphEventResultDataList == null) {
                // read treats any negative count as null, so this marker keeps a null list
                // distinct from an empty one.
                parcel$$1 .writeInt(-1);
            } else {
                // Otherwise the size goes first so read knows how many records follow. A list of 3
                // writes 3 and then three records; an empty list writes 0 with nothing after it.
                parcel$$1 .writeInt(reportSpeedGraphEventResult$$1 .reportSpeedGraphEventResultDataList.size());
                for (ReportSpeedGraphEvent.ReportSpeedGraphEventResult.ReportSpeedGraphEventResultData reportSpeedGraphEventResultData : reportSpeedGraphEventResult$$1 .reportSpeedGraphEventResultDataList) {
                    // Example: a list holding the same data object twice writes that object's key
                    // and fields for the first entry and only the key for the second.
                    ReportSpeedGraphEvent$ReportSpeedGraphEventResult$ReportSpeedGraphEventResultData$$Parcelable.write(reportSpeedGraphEventResultData, parcel$$1 , flags, identityMap$$0);
                }
            }
            // rows comes after the list, so read can reach it only after consuming every list
            // element.
            parcel$$1 .writeLong(reportSpeedGraphEventResult$$1 .rows);
        }
    }

    public ReportSpeedGraphEvent.ReportSpeedGraphEventResult getParcel() {
        return reportSpeedGraphEventResult$$0;
    }

    @SuppressWarnings("unchecked")
    public static ReportSpeedGraphEvent.ReportSpeedGraphEventResult read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        int identity$$0 = parcel$$3 .readInt();
        if (identityMap$$1 .containsKey(identity$$0)) {
            if (identityMap$$1 .isReserved(identity$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((ReportSpeedGraphEvent.ReportSpeedGraphEventResult) identityMap$$1 .get(identity$$0));
        } else {
            int realIdentity$$0 = identityMap$$1 .reserve();
            ReportSpeedGraphEvent.ReportSpeedGraphEventResult reportSpeedGraphEventResult$$3 = new ReportSpeedGraphEvent.ReportSpeedGraphEventResult();
            identityMap$$1 .put(realIdentity$$0, reportSpeedGraphEventResult$$3);
            reportSpeedGraphEventResult$$3 .msg = parcel$$3 .readString();
            reportSpeedGraphEventResult$$3 .response = parcel$$3 .readString();
            // A count below 0 gives back null, 0 gives an empty ArrayList, and n builds exactly n
            // elements.
            int count$$0 = parcel$$3 .readInt();
            List<ReportSpeedGraphEvent.ReportSpeedGraphEventResult.ReportSpeedGraphEventResultData> list$$0;
            if (count$$0 < 0) {
                list$$0 = null;
            } else {
                // Sized to the count so the list does not grow while the elements are added.
                list$$0 = new ArrayList<ReportSpeedGraphEvent.ReportSpeedGraphEventResult.ReportSpeedGraphEventResultData>(count$$0);
                for (int i$$0 = 0; i$$0 < count$$0; i$$0 += 1) {
                    ReportSpeedGraphEvent.ReportSpeedGraphEventResult.ReportSpeedGraphEventResultData reportSpeedGraphEventResultData$$2;
                    // A repeated identity here returns the earlier instance, so the rebuilt list
                    // can hold the same object more than once, just as the original did.
                    reportSpeedGraphEventResultData$$2 = ((ReportSpeedGraphEvent.ReportSpeedGraphEventResult.ReportSpeedGraphEventResultData) ReportSpeedGraphEvent$ReportSpeedGraphEventResult$ReportSpeedGraphEventResultData$$Parcelable.read(parcel$$3, identityMap$$1));
                    list$$0 .add(reportSpeedGraphEventResultData$$2);
                }
            }
            // The list is assigned only after all its elements are read; rows follows it in the
            // stream.
            reportSpeedGraphEventResult$$3 .reportSpeedGraphEventResultDataList = list$$0;
            reportSpeedGraphEventResult$$3 .rows = parcel$$3 .readLong();
            // Filed under the stream's identity so later references find it.
            identityMap$$1 .put(identity$$0, reportSpeedGraphEventResult$$3);
            return reportSpeedGraphEventResult$$3;
        }
    }

    public final static Parcelable.Creator<ReportSpeedGraphEvent$ReportSpeedGraphEventResult$$Parcelable> CREATOR = new Parcelable.Creator<ReportSpeedGraphEvent$ReportSpeedGraphEventResult$$Parcelable>() {

        @Override
        public ReportSpeedGraphEvent$ReportSpeedGraphEventResult$$Parcelable createFromParcel(Parcel parcel$$2) {
            // Top-level reads use an empty IdentityCollection.
            return new ReportSpeedGraphEvent$ReportSpeedGraphEventResult$$Parcelable(ReportSpeedGraphEvent$ReportSpeedGraphEventResult$$Parcelable.read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public ReportSpeedGraphEvent$ReportSpeedGraphEventResult$$Parcelable[] newArray(int size) {
            return new ReportSpeedGraphEvent$ReportSpeedGraphEventResult$$Parcelable[size];
        }
    };

}
