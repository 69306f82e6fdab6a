/*
 * Reads a zzmy from a Parcel of tagged fields and creates typed zzmy arrays for the Parcelable
 * framework.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.measurement.internal.zzmy;

public final class MeasurementEntryCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int infoStart = ParcelReader.validateObjectHeader(parcel);
        String firstData = null;
        long secondData = 0;
        int thirdData = 0;

        // infoStart is the end position of this object's data. Fields 1 to 3 fill a string, a long
        // and an int, any other id is skipped, and absent fields stay null or zero.
        while (parcel.dataPosition() < infoStart) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    firstData = ParcelReader.createString(parcel, header);
                    break;
                case 2:
                    secondData = ParcelReader.readLong(parcel, header);
                    break;
                case 3:
                    thirdData = ParcelReader.readInt(parcel, header);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, infoStart);
        return new zzmy(firstData, secondData, thirdData);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzmy[size];
    }
}
