/*
 * Moves a report result through a Parcel: a msg string, a list of result-data records, a response
 * string and a long rows count. write gives the result an identity and, for a result not yet seen,
 * writes msg, then the list as a length prefix followed by each element through the result-data
 * helper, then response and rows. read walks that path in the same order. The IdentityCollection
 * passed in reaches every element, so a data record reached twice in one parcel is written once
 * and returns as one shared instance.
 */
package th.co.ixnovik.swr.model.reportharshaccelerationevent;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ReportHarshAccelerationEvent$ReportHarshAccelerationEventResult$$Parcelable
    implements Parcelable, ParcelWrapper<th.co.ixnovik.swr.model.reportharshaccelerationevent.ReportHarshAccelerationEvent.ReportHarshAccelerationEventResult>
{

    /**
     * The result held by this wrapper, returned by getParcel.
     */
    private th.co.ixnovik.swr.model.reportharshaccelerationevent.ReportHarshAccelerationEvent.ReportHarshAccelerationEventResult reportHarshAccelerationEventResult$$0;

    public ReportHarshAccelerationEvent$ReportHarshAccelerationEventResult$$Parcelable(th.co.ixnovik.swr.model.reportharshaccelerationevent.ReportHarshAccelerationEvent.ReportHarshAccelerationEventResult reportHarshAccelerationEventResult$$2) {
        reportHarshAccelerationEventResult$$0 = reportHarshAccelerationEventResult$$2;
    }

    /**
     * A new IdentityCollection per call scopes duplicate detection to this write.
     */
    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(reportHarshAccelerationEventResult$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * Writes one result, or only its identity when identityMap$$0 already holds it from this pass.
     */
    public static void write(th.co.ixnovik.swr.model.reportharshaccelerationevent.ReportHarshAccelerationEvent.ReportHarshAccelerationEventResult reportHarshAccelerationEventResult$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        int identity$$0;
        identity$$0 = identityMap$$0 .getKey(reportHarshAccelerationEventResult$$1);
        // -1 means the result is new to this pass. Otherwise only the identity is written, and no
        // fields follow.
        if (identity$$0 != (-1))
        {
            parcel$$1 .writeInt(identity$$0);
        } else
        {
            identity$$0 = identityMap$$0 .put(reportHarshAccelerationEventResult$$1);
            parcel$$1 .writeInt(identity$$0);
            parcel$$1 .writeString(reportHarshAccelerationEventResult$$1 .msg);
            // A null list is coded as length -1 so the reader can tell null from empty. A null
            // list writes -1 and reads back as null, while an empty list writes 0 and reads back
            // as an empty ArrayList.
            if (reportHarshAccelerationEventResult$$1 .reportHarshAccelerationEventResultDataList == null) {
                parcel$$1 .writeInt((-1));
            } else {
                // Length prefix: a list of three records writes 3, then three element records,
                // each starting with its own identity int.
                parcel$$1 .writeInt(reportHarshAccelerationEventResult$$1 .reportHarshAccelerationEventResultDataList.size());
                {
                    // Elements go out in iterator order, and read appends them in stream order, so
                    // list order is preserved.
                    java.util.Iterator<th.co.ixnovik.swr.model.reportharshaccelerationevent.ReportHarshAccelerationEvent.ReportHarshAccelerationEventResult.ReportHarshAccelerationEventResultData> iter$$0 = reportHarshAccelerationEventResult$$1 .reportHarshAccelerationEventResultDataList.iterator();
                    for (; iter$$0 .hasNext();
                    ) {
                        th.co.ixnovik.swr.model.reportharshaccelerationevent.ReportHarshAccelerationEvent$ReportHarshAccelerationEventResult$ReportHarshAccelerationEventResultData$$Parcelable .write(iter$$0 .next(), parcel$$1, flags$$0, identityMap$$0);
                    }
                }
            }
            // response and rows come after every list element, so the reader must consume all
            // elements before reaching them.
            parcel$$1 .writeString(reportHarshAccelerationEventResult$$1 .response);
            // Written as a 64-bit long and read back with readLong.
            parcel$$1 .writeLong(reportHarshAccelerationEventResult$$1 .rows);
        }
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public th.co.ixnovik.swr.model.reportharshaccelerationevent.ReportHarshAccelerationEvent.ReportHarshAccelerationEventResult getParcel() {
        return reportHarshAccelerationEventResult$$0;
    }

    /**
     * Reads one result, returning the existing instance for an identity already rebuilt in this
     * parcel.
     */
    public static th.co.ixnovik.swr.model.reportharshaccelerationevent.ReportHarshAccelerationEvent.ReportHarshAccelerationEventResult read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        int nextIdentity$$0 = parcel$$3 .readInt();
        if (identityMap$$1 .containsKey(nextIdentity$$0)) {
            // A reserved identity means that object's construction is still in progress, so the
            // loop is reported and reading stops.
            if (identityMap$$1 .isReserved(nextIdentity$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (th.co.ixnovik.swr.model.reportharshaccelerationevent.ReportHarshAccelerationEvent.ReportHarshAccelerationEventResult) identityMap$$1 .get(nextIdentity$$0);
        }
        int reservation$$0 = identityMap$$1 .reserve();
        th.co.ixnovik.swr.model.reportharshaccelerationevent.ReportHarshAccelerationEvent.ReportHarshAccelerationEventResult reportHarshAccelerationEventResult$$3 = new th.co.ixnovik.swr.model.reportharshaccelerationevent.ReportHarshAccelerationEvent.ReportHarshAccelerationEventResult();
        // The new result takes its reserved slot before the list is read, so an element pointing
        // back to it resolves to this instance.
        identityMap$$1 .put(reservation$$0, reportHarshAccelerationEventResult$$3);
        reportHarshAccelerationEventResult$$3 .msg = parcel$$3 .readString();
        ArrayList<th.co.ixnovik.swr.model.reportharshaccelerationevent.ReportHarshAccelerationEvent.ReportHarshAccelerationEventResult.ReportHarshAccelerationEventResultData> list$$0 = null;
        int int$$0 = parcel$$3 .readInt();
        // Any negative count yields null rather than an empty list, matching the -1 the writer
        // emits for a null list.
        if (int$$0 < 0) {
            list$$0 = null;
        } else {
            // Sized to the count read from the stream, so no resizing happens while filling.
            list$$0 = new ArrayList<th.co.ixnovik.swr.model.reportharshaccelerationevent.ReportHarshAccelerationEvent.ReportHarshAccelerationEventResult.ReportHarshAccelerationEventResultData>(int$$0);
            for (int int$$1 = 0; int$$1 < int$$0; int$$1 ++){
                th.co.ixnovik.swr.model.reportharshaccelerationevent.ReportHarshAccelerationEvent.ReportHarshAccelerationEventResult.ReportHarshAccelerationEventResultData reportHarshAccelerationEventResultData$$0;
                // Each element is read with the shared map, so a record already rebuilt earlier in
                // this parcel is returned as that same object.
                reportHarshAccelerationEventResultData$$0 = th.co.ixnovik.swr.model.reportharshaccelerationevent.ReportHarshAccelerationEvent$ReportHarshAccelerationEventResult$ReportHarshAccelerationEventResultData$$Parcelable.read(parcel$$3, identityMap$$1);
                list$$0 .add(reportHarshAccelerationEventResultData$$0);
            }
        }
        // The list is attached only after all of its elements are read, leaving the stream
        // positioned at response.
        reportHarshAccelerationEventResult$$3 .reportHarshAccelerationEventResultDataList = list$$0;
        reportHarshAccelerationEventResult$$3 .response = parcel$$3 .readString();
        reportHarshAccelerationEventResult$$3 .rows = parcel$$3 .readLong();
        // Registered under the stream identity so that later references in this parcel return this
        // result.
        identityMap$$1 .put(nextIdentity$$0, reportHarshAccelerationEventResult$$3);
        return reportHarshAccelerationEventResult$$3;
    }

    /**
     * Android finds this static field to unparcel the wrapper, and each call starts with a fresh
     * IdentityCollection.
     */
    public static final Creator<ReportHarshAccelerationEvent$ReportHarshAccelerationEventResult$$Parcelable> CREATOR = new Creator<ReportHarshAccelerationEvent$ReportHarshAccelerationEventResult$$Parcelable>() {


        @Override
        public ReportHarshAccelerationEvent$ReportHarshAccelerationEventResult$$Parcelable createFromParcel(Parcel parcel$$4) {
            return new ReportHarshAccelerationEvent$ReportHarshAccelerationEventResult$$Parcelable(ReportHarshAccelerationEvent$ReportHarshAccelerationEventResult$$Parcelable.read(parcel$$4, new IdentityCollection()));
        }

        // Provides typed arrays of the wrapper to Android.
        @Override
        public ReportHarshAccelerationEvent$ReportHarshAccelerationEventResult$$Parcelable[] newArray(int size$$0) {
            return new ReportHarshAccelerationEvent$ReportHarshAccelerationEventResult$$Parcelable[size$$0];
        }

    }
    ;
}
