/*
 * Rebuilds a zznv from a parcel written as a run of tagged fields. The object header is validated
 * first to learn where the object ends, then headers are read until that position, each known
 * field stored by its ID and any other skipped. After checking that reading stopped exactly at the
 * end, the collected values go to the zznv constructor, with fields absent from the parcel left at
 * null or zero.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.measurement.internal.zznv;

public final class MeasurementParcelCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new zznv[i];
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // end is the parcel position where this object's data stops, and it bounds the loop below.
        int end = ParcelReader.validateObjectHeader(parcel);
        String strCreateString = null;
        Long lReadLongObject = null;
        Float fReadFloatObject = null;
        String strCreateString2 = null;
        String strCreateString3 = null;
        Double dReadDoubleObject = null;
        // Primitive fields stay 0 and boxed or string fields stay null when their ID never
        // appears.
        long jReadLong = 0;
        int iReadInt = 0;

        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    iReadInt = ParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    strCreateString = ParcelReader.createString(parcel, header);
                    break;
                case 3:
                    jReadLong = ParcelReader.readLong(parcel, header);
                    break;
                case 4:
                    lReadLongObject = ParcelReader.readLongObject(parcel, header);
                    break;
                case 5:
                    fReadFloatObject = ParcelReader.readFloatObject(parcel, header);
                    break;
                case 6:
                    strCreateString2 = ParcelReader.createString(parcel, header);
                    break;
                case 7:
                    strCreateString3 = ParcelReader.createString(parcel, header);
                    break;
                case 8:
                    dReadDoubleObject = ParcelReader.readDoubleObject(parcel, header);
                    break;
                // Unknown IDs are skipped rather than rejected, so parcels with extra fields still
                // read.
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new zznv(iReadInt, strCreateString, jReadLong, lReadLongObject, fReadFloatObject, strCreateString2, strCreateString3, dReadDoubleObject);
    }
}
