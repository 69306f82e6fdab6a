/*
 * Rebuilds a zzb object from a Parcel written as a sequence of tagged fields. createFromParcel
 * reads the object header to get the end position, then reads field headers until that position.
 * It dispatches on field ids 1 to 9 and skips any other id. Fields that are absent from the parcel
 * keep the defaults set before the loop. The collected values go to the zzb constructor in
 * field-id order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.WorkSource;

import com.google.android.gms.location.zzb;

public final class LocationRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        long longField1 = 0;
        // Both long fields default to 0, and both booleans to false, when their ids do not appear.
        long longField8 = longField1;
        boolean booleanField2 = false;
        boolean booleanField6 = false;
        WorkSource workSource = null;
        String stringField4 = null;
        int[] intArrayField5 = null;
        String stringField7 = null;
        String stringField9 = null;
        while (parcel.dataPosition() < end) {
            int readHeader = ParcelReader.readHeader(parcel);
            // If an id appears twice, the later read overwrites the earlier value.
            switch (ParcelReader.getFieldId(readHeader)) {
                case 1:
                    longField1 = ParcelReader.readLong(parcel, readHeader);
                    break;
                case 2:
                    booleanField2 = ParcelReader.readBoolean(parcel, readHeader);
                    break;
                case 3:
                    workSource = ParcelReader.createParcelable(parcel, readHeader, WorkSource.CREATOR);
                    break;
                case 4:
                    stringField4 = ParcelReader.createString(parcel, readHeader);
                    break;
                case 5:
                    intArrayField5 = ParcelReader.createIntArray(parcel, readHeader);
                    break;
                case 6:
                    booleanField6 = ParcelReader.readBoolean(parcel, readHeader);
                    break;
                case 7:
                    stringField7 = ParcelReader.createString(parcel, readHeader);
                    break;
                case 8:
                    longField8 = ParcelReader.readLong(parcel, readHeader);
                    break;
                case 9:
                    stringField9 = ParcelReader.createString(parcel, readHeader);
                    break;
                default:
                    // Unknown ids are skipped rather than rejected, so parcels that carry extra
                    // fields still parse.
                    ParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new zzb(longField1, booleanField2, workSource, stringField4, intArrayField5, booleanField6,
                stringField7, longField8, stringField9);
    }

    @Override
    public final Object[] newArray(int i) {
        // Array used for Parcelable array creation. Its elements start as null.
        return new zzb[i];
    }
}
