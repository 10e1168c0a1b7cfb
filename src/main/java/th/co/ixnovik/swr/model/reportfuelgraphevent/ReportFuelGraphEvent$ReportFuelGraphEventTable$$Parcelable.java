/*
 * Wraps one ReportFuelGraphEventTable object as an Android Parcelable through Parceler's
 * ParcelWrapper. writeToParcel starts a new IdentityCollection and hands the object to the static
 * write, which emits an int key followed by the object's field values. CREATOR.createFromParcel
 * does the reverse: it calls the static read with a new IdentityCollection and wraps the rebuilt
 * object. Both static methods take the map as a parameter, so one map spans a whole pass and an
 * object met twice in that pass is sent and rebuilt once. The write and read field lists form one
 * contract and must be changed together.
 */
package th.co.ixnovik.swr.model.reportfuelgraphevent;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for one ReportFuelGraphEventTable row. ORMLite goes through the getters and
 * setters, but this wrapper reads and assigns the 64 fields directly, so logic placed in those
 * accessors does not run here.
 */
public class ReportFuelGraphEvent$ReportFuelGraphEventTable$$Parcelable
    implements Parcelable, ParcelWrapper<th.co.ixnovik.swr.model.reportfuelgraphevent.ReportFuelGraphEvent.ReportFuelGraphEventTable>
{

    /**
     * The wrapped object, kept as the reference the constructor received. writeToParcel serializes
     * it, and getParcel returns it unchanged.
     */
    private ReportFuelGraphEvent.ReportFuelGraphEventTable reportFuelGraphEventTable$$0;

    /**
     * Only the reference is stored. Changes made to the object after wrapping still show up in a
     * later writeToParcel.
     */
    public ReportFuelGraphEvent$ReportFuelGraphEventTable$$Parcelable(ReportFuelGraphEvent.ReportFuelGraphEventTable reportFuelGraphEventTable$$2) {
        reportFuelGraphEventTable$$0 = reportFuelGraphEventTable$$2;
    }

    /**
     * Returning 0 tells Android that the parcelled contents include no file descriptors. None of
     * the written values is one.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Each call builds a new map, so keys are only shared within this one call. Writing the same
     * wrapper twice produces two full, independent copies.
     */
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(reportFuelGraphEventTable$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * Writes the key and then all 64 column values. The order follows neither the class nor the
     * table columns. It is the wire format, and read() must take the same fields in the same
     * sequence with the same types.
     */
    public static void write(ReportFuelGraphEvent.ReportFuelGraphEventTable reportFuelGraphEventTable$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
        // getKey gives -1 for an object not yet written in this pass. Otherwise it gives the key
        // assigned when that object was first written.
        int identity$$1 = identityMap$$0 .getKey(reportFuelGraphEventTable$$1);
        // Example: the same object passed twice in one pass. The first call writes key k and every
        // field. The second writes only k, and read answers that k with the object it already
        // built.
        if (identity$$1 != -1) {
            // Only the 4-byte key is written here and no fields follow. This matches read, which
            // returns early for a known key without consuming any field values.
            parcel$$1 .writeInt(identity$$1);
        } else {
            // The key comes from the shared map. A row already written in this parcel is sent as
            // its key alone.
            parcel$$1 .writeInt(identityMap$$0 .put(reportFuelGraphEventTable$$1));
            // Doubles, longs and strings are interleaved, so a single wrong type or missing line
            // shifts every later value.
            parcel$$1 .writeDouble(reportFuelGraphEventTable$$1 .lastLongitude);
            parcel$$1 .writeString(reportFuelGraphEventTable$$1 .subDistrictNameThai);
            // carVolt is written as a long. The other voltage fields, batteryVolt and
            // ecuBatteryVolt, are longs too, and each read side uses readLong at the same
            // position.
            parcel$$1 .writeLong(reportFuelGraphEventTable$$1 .carVolt);
            parcel$$1 .writeString(reportFuelGraphEventTable$$1 .oilStation);
            parcel$$1 .writeString(reportFuelGraphEventTable$$1 .dateTimeNowFormatDefault);
            parcel$$1 .writeString(reportFuelGraphEventTable$$1 .statusNameThai);
            parcel$$1 .writeDouble(reportFuelGraphEventTable$$1 .ecuStatus);
            // The epoch longs travel as raw numbers, and an unset one arrives as 0. The formatted
            // date strings are carried separately, with no check that they agree.
            parcel$$1 .writeLong(reportFuelGraphEventTable$$1 .dateTimeNowUnixEpoch);
            parcel$$1 .writeString(reportFuelGraphEventTable$$1 .provinceNameEnglish);
            parcel$$1 .writeLong(reportFuelGraphEventTable$$1 .ecuAirIntakeTemp);
            // longitude is written here, far from lastLongitude at the start of the list. Swapping
            // the two lines would silently swap the values and raise no error.
            parcel$$1 .writeDouble(reportFuelGraphEventTable$$1 .longitude);
            // eventId, the table's primary key, is just another string in the stream and may be
            // null.
            parcel$$1 .writeString(reportFuelGraphEventTable$$1 .eventId);
            parcel$$1 .writeLong(reportFuelGraphEventTable$$1 .ecuFuelPressure);
            parcel$$1 .writeDouble(reportFuelGraphEventTable$$1 .ecuDistanceCount);
            parcel$$1 .writeString(reportFuelGraphEventTable$$1 .io);
            parcel$$1 .writeDouble(reportFuelGraphEventTable$$1 .ecuFuelLiterMinute);
            parcel$$1 .writeDouble(reportFuelGraphEventTable$$1 .ecuFuelConsumption);
            parcel$$1 .writeString(reportFuelGraphEventTable$$1 .oilConfig1);
            parcel$$1 .writeString(reportFuelGraphEventTable$$1 .simSerial);
            // The Thai, English and default date strings are three separate values at scattered
            // positions. Each one is read back only into the field that has its position.
            parcel$$1 .writeString(reportFuelGraphEventTable$$1 .dateTimeFormatThai);
            parcel$$1 .writeString(reportFuelGraphEventTable$$1 .districtNameThai);
            parcel$$1 .writeLong(reportFuelGraphEventTable$$1 .ecuEngineLoad);
            parcel$$1 .writeString(reportFuelGraphEventTable$$1 .statusId);
            parcel$$1 .writeLong(reportFuelGraphEventTable$$1 .batteryVolt);
            parcel$$1 .writeDouble(reportFuelGraphEventTable$$1 .ecuHahd);
            parcel$$1 .writeString(reportFuelGraphEventTable$$1 .districtNameEnglish);
            parcel$$1 .writeDouble(reportFuelGraphEventTable$$1 .analog2);
            // lastRotation and rotation sit at different positions, and the same holds for each
            // last_* value and its partner.
            parcel$$1 .writeLong(reportFuelGraphEventTable$$1 .lastRotation);
            parcel$$1 .writeDouble(reportFuelGraphEventTable$$1 .ecuFuelCollect);
            // oilPercent is a double here. lastOilPercent further down is also a double, but
            // countDistance and the status ids are strings, so matching names do not imply
            // matching types.
            parcel$$1 .writeDouble(reportFuelGraphEventTable$$1 .oilPercent);
            parcel$$1 .writeDouble(reportFuelGraphEventTable$$1 .analog1);
            parcel$$1 .writeString(reportFuelGraphEventTable$$1 .provinceNameThai);
            parcel$$1 .writeDouble(reportFuelGraphEventTable$$1 .ecuSpeed);
            parcel$$1 .writeDouble(reportFuelGraphEventTable$$1 .lastLatitude);
            parcel$$1 .writeLong(reportFuelGraphEventTable$$1 .ecuFuelSystem);
            parcel$$1 .writeString(reportFuelGraphEventTable$$1 .vehicleName);
            parcel$$1 .writeString(reportFuelGraphEventTable$$1 .blackBoxId);
            parcel$$1 .writeDouble(reportFuelGraphEventTable$$1 .distance);
            parcel$$1 .writeString(reportFuelGraphEventTable$$1 .statusNameEnglish);
            parcel$$1 .writeDouble(reportFuelGraphEventTable$$1 .latitude);
            parcel$$1 .writeLong(reportFuelGraphEventTable$$1 .ecuThrottlePosition);
            parcel$$1 .writeString(reportFuelGraphEventTable$$1 .dateTimeNowFormatEnglish);
            parcel$$1 .writeDouble(reportFuelGraphEventTable$$1 .ecuDistanceMeter);
            // speed is a long, while ecuSpeed above is a double. Both occupy 8 bytes, so a swapped
            // read method would not shift the stream, but it would turn each value into a wrong
            // number.
            parcel$$1 .writeLong(reportFuelGraphEventTable$$1 .speed);
            parcel$$1 .writeLong(reportFuelGraphEventTable$$1 .ecuAirFlowRate);
            parcel$$1 .writeString(reportFuelGraphEventTable$$1 .stationName);
            parcel$$1 .writeDouble(reportFuelGraphEventTable$$1 .ecuRpm);
            parcel$$1 .writeString(reportFuelGraphEventTable$$1 .analog2Config);
            parcel$$1 .writeString(reportFuelGraphEventTable$$1 .simNumber);
            parcel$$1 .writeString(reportFuelGraphEventTable$$1 .dateTimeFormatDefault);
            parcel$$1 .writeDouble(reportFuelGraphEventTable$$1 .ecuHrpm);
            parcel$$1 .writeLong(reportFuelGraphEventTable$$1 .rotation);
            parcel$$1 .writeDouble(reportFuelGraphEventTable$$1 .lastOilPercent);
            parcel$$1 .writeDouble(reportFuelGraphEventTable$$1 .fuelCollect);
            parcel$$1 .writeLong(reportFuelGraphEventTable$$1 .ecuCoolantTemp);
            // lastStatusId is a string, like statusId earlier in the list. A null here is written
            // as null and comes back null.
            parcel$$1 .writeString(reportFuelGraphEventTable$$1 .lastStatusId);
            parcel$$1 .writeString(reportFuelGraphEventTable$$1 .countDistance);
            parcel$$1 .writeDouble(reportFuelGraphEventTable$$1 .ecuChannelSuddenly);
            parcel$$1 .writeString(reportFuelGraphEventTable$$1 .subDistrictNameEnglish);
            parcel$$1 .writeLong(reportFuelGraphEventTable$$1 .dateTimeUnixEpoch);
            parcel$$1 .writeLong(reportFuelGraphEventTable$$1 .ecuBatteryVolt);
            parcel$$1 .writeString(reportFuelGraphEventTable$$1 .analog1Config);
            parcel$$1 .writeString(reportFuelGraphEventTable$$1 .dateTimeNowFormatThai);
            // dateTimeFormatEnglish is the last value. A field left out of both lists is lost when
            // the row is parcelled.
            parcel$$1 .writeString(reportFuelGraphEventTable$$1 .dateTimeFormatEnglish);
        }
    }

    /**
     * After createFromParcel, this is the object rebuilt by read. After the public constructor, it
     * is the caller's own instance.
     */
    public ReportFuelGraphEvent.ReportFuelGraphEventTable getParcel() {
        return reportFuelGraphEventTable$$0;
    }

    @SuppressWarnings("unchecked")
    public static ReportFuelGraphEvent.ReportFuelGraphEventTable read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        // The first int is the key that write put ahead of the fields.
        int identity$$0 = parcel$$3 .readInt();
        // A known key means this object was already started or finished earlier in the same read
        // pass, and no field values follow it in the stream.
        if (identityMap$$1 .containsKey(identity$$0)) {
            // A reserved key without a finished row means the stream refers back to a row still
            // being read, which cannot be resolved.
            if (identityMap$$1 .isReserved(identity$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            // The cast trusts that this key was stored for a ReportFuelGraphEventTable. The
            // earlier object is returned as it is, so both references point to one instance.
            return ((ReportFuelGraphEvent.ReportFuelGraphEventTable) identityMap$$1 .get(identity$$0));
        } else {
            // The key is reserved and the empty row registered before its fields are read, so a
            // reference to it made during the reads finds the object.
            int realIdentity$$0 = identityMap$$1 .reserve();
            // A no-argument constructor is required here. Fields are filled in afterwards by
            // direct assignment, so any defaults it sets are overwritten by the parcelled values.
            ReportFuelGraphEvent.ReportFuelGraphEventTable reportFuelGraphEventTable$$3 = new ReportFuelGraphEvent.ReportFuelGraphEventTable();
            identityMap$$1 .put(realIdentity$$0, reportFuelGraphEventTable$$3);
            // The reads mirror the writes above line for line. Compare the two lists when changing
            // either one.
            reportFuelGraphEventTable$$3 .lastLongitude = parcel$$3 .readDouble();
            reportFuelGraphEventTable$$3 .subDistrictNameThai = parcel$$3 .readString();
            reportFuelGraphEventTable$$3 .carVolt = parcel$$3 .readLong();
            reportFuelGraphEventTable$$3 .oilStation = parcel$$3 .readString();
            reportFuelGraphEventTable$$3 .dateTimeNowFormatDefault = parcel$$3 .readString();
            reportFuelGraphEventTable$$3 .statusNameThai = parcel$$3 .readString();
            reportFuelGraphEventTable$$3 .ecuStatus = parcel$$3 .readDouble();
            // readLong pairs with the writeLong of dateTimeNowUnixEpoch. Reading it as a double
            // would keep the stream aligned but give a meaningless value.
            reportFuelGraphEventTable$$3 .dateTimeNowUnixEpoch = parcel$$3 .readLong();
            reportFuelGraphEventTable$$3 .provinceNameEnglish = parcel$$3 .readString();
            reportFuelGraphEventTable$$3 .ecuAirIntakeTemp = parcel$$3 .readLong();
            reportFuelGraphEventTable$$3 .longitude = parcel$$3 .readDouble();
            // eventId comes back as whatever string was written, null included. Nothing here
            // checks that it is present or unique.
            reportFuelGraphEventTable$$3 .eventId = parcel$$3 .readString();
            reportFuelGraphEventTable$$3 .ecuFuelPressure = parcel$$3 .readLong();
            reportFuelGraphEventTable$$3 .ecuDistanceCount = parcel$$3 .readDouble();
            reportFuelGraphEventTable$$3 .io = parcel$$3 .readString();
            reportFuelGraphEventTable$$3 .ecuFuelLiterMinute = parcel$$3 .readDouble();
            reportFuelGraphEventTable$$3 .ecuFuelConsumption = parcel$$3 .readDouble();
            reportFuelGraphEventTable$$3 .oilConfig1 = parcel$$3 .readString();
            reportFuelGraphEventTable$$3 .simSerial = parcel$$3 .readString();
            reportFuelGraphEventTable$$3 .dateTimeFormatThai = parcel$$3 .readString();
            reportFuelGraphEventTable$$3 .districtNameThai = parcel$$3 .readString();
            reportFuelGraphEventTable$$3 .ecuEngineLoad = parcel$$3 .readLong();
            reportFuelGraphEventTable$$3 .statusId = parcel$$3 .readString();
            reportFuelGraphEventTable$$3 .batteryVolt = parcel$$3 .readLong();
            reportFuelGraphEventTable$$3 .ecuHahd = parcel$$3 .readDouble();
            reportFuelGraphEventTable$$3 .districtNameEnglish = parcel$$3 .readString();
            reportFuelGraphEventTable$$3 .analog2 = parcel$$3 .readDouble();
            // lastRotation and rotation further down are both read as longs, each at the position
            // its write used.
            reportFuelGraphEventTable$$3 .lastRotation = parcel$$3 .readLong();
            reportFuelGraphEventTable$$3 .ecuFuelCollect = parcel$$3 .readDouble();
            reportFuelGraphEventTable$$3 .oilPercent = parcel$$3 .readDouble();
            reportFuelGraphEventTable$$3 .analog1 = parcel$$3 .readDouble();
            reportFuelGraphEventTable$$3 .provinceNameThai = parcel$$3 .readString();
            reportFuelGraphEventTable$$3 .ecuSpeed = parcel$$3 .readDouble();
            reportFuelGraphEventTable$$3 .lastLatitude = parcel$$3 .readDouble();
            reportFuelGraphEventTable$$3 .ecuFuelSystem = parcel$$3 .readLong();
            reportFuelGraphEventTable$$3 .vehicleName = parcel$$3 .readString();
            reportFuelGraphEventTable$$3 .blackBoxId = parcel$$3 .readString();
            reportFuelGraphEventTable$$3 .distance = parcel$$3 .readDouble();
            reportFuelGraphEventTable$$3 .statusNameEnglish = parcel$$3 .readString();
            reportFuelGraphEventTable$$3 .latitude = parcel$$3 .readDouble();
            reportFuelGraphEventTable$$3 .ecuThrottlePosition = parcel$$3 .readLong();
            reportFuelGraphEventTable$$3 .dateTimeNowFormatEnglish = parcel$$3 .readString();
            reportFuelGraphEventTable$$3 .ecuDistanceMeter = parcel$$3 .readDouble();
            // speed is read with readLong and ecuSpeed with readDouble, matching the types used
            // when writing.
            reportFuelGraphEventTable$$3 .speed = parcel$$3 .readLong();
            reportFuelGraphEventTable$$3 .ecuAirFlowRate = parcel$$3 .readLong();
            reportFuelGraphEventTable$$3 .stationName = parcel$$3 .readString();
            reportFuelGraphEventTable$$3 .ecuRpm = parcel$$3 .readDouble();
            reportFuelGraphEventTable$$3 .analog2Config = parcel$$3 .readString();
            reportFuelGraphEventTable$$3 .simNumber = parcel$$3 .readString();
            reportFuelGraphEventTable$$3 .dateTimeFormatDefault = parcel$$3 .readString();
            reportFuelGraphEventTable$$3 .ecuHrpm = parcel$$3 .readDouble();
            reportFuelGraphEventTable$$3 .rotation = parcel$$3 .readLong();
            reportFuelGraphEventTable$$3 .lastOilPercent = parcel$$3 .readDouble();
            reportFuelGraphEventTable$$3 .fuelCollect = parcel$$3 .readDouble();
            reportFuelGraphEventTable$$3 .ecuCoolantTemp = parcel$$3 .readLong();
            reportFuelGraphEventTable$$3 .lastStatusId = parcel$$3 .readString();
            reportFuelGraphEventTable$$3 .countDistance = parcel$$3 .readString();
            reportFuelGraphEventTable$$3 .ecuChannelSuddenly = parcel$$3 .readDouble();
            reportFuelGraphEventTable$$3 .subDistrictNameEnglish = parcel$$3 .readString();
            reportFuelGraphEventTable$$3 .dateTimeUnixEpoch = parcel$$3 .readLong();
            reportFuelGraphEventTable$$3 .ecuBatteryVolt = parcel$$3 .readLong();
            reportFuelGraphEventTable$$3 .analog1Config = parcel$$3 .readString();
            reportFuelGraphEventTable$$3 .dateTimeNowFormatThai = parcel$$3 .readString();
            // This is the last read. Any bytes left in the parcel belong to whatever the caller
            // wrote after this object.
            reportFuelGraphEventTable$$3 .dateTimeFormatEnglish = parcel$$3 .readString();
            // The row is also registered under the stream key, so later occurrences of that key
            // return this row.
            identityMap$$1 .put(identity$$0, reportFuelGraphEventTable$$3);
            // At this point the map holds the object under both the reserved key and the stream
            // key.
            return reportFuelGraphEventTable$$3;
        }
    }

    /**
     * Android rebuilds a Parcelable through a public static field with exactly this name, so
     * renaming or removing it breaks unparcelling of this wrapper.
     */
    public final static Parcelable.Creator<ReportFuelGraphEvent$ReportFuelGraphEventTable$$Parcelable> CREATOR = new Parcelable.Creator<ReportFuelGraphEvent$ReportFuelGraphEventTable$$Parcelable>() {

        @Override
        public ReportFuelGraphEvent$ReportFuelGraphEventTable$$Parcelable createFromParcel(Parcel parcel$$2) {
            // Each parcel is read with a new map, so its keys only need to match those written by
            // the single writeToParcel call that produced it.
            return new ReportFuelGraphEvent$ReportFuelGraphEventTable$$Parcelable(ReportFuelGraphEvent$ReportFuelGraphEventTable$$Parcelable.read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public ReportFuelGraphEvent$ReportFuelGraphEventTable$$Parcelable[] newArray(int size) {
            // Returns an array of the requested size with every element null. Android fills it in
            // when it unparcels an array of these wrappers.
            return new ReportFuelGraphEvent$ReportFuelGraphEventTable$$Parcelable[size];
        }
    };

}
