/*
 * Parcelable creator that rebuilds a zzba from a parcel. It reads field headers up to the object's
 * end position, keeps field 2 as a Bundle and skips every other field.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.measurement.internal.zzba;

public final class EventParcelCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new zzba[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = ParcelReader.validateObjectHeader(parcel);
        Bundle bundle = null;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = ParcelReader.readHeader(parcel);
            if (ParcelReader.getFieldId(readHeader) != 2) {
                ParcelReader.skipUnknownField(parcel, readHeader);
            } else {
                // If field 2 never appears, the zzba gets a null bundle; if it appears more than
                // once, the last one wins.
                bundle = ParcelReader.createBundle(parcel, readHeader);
            }
        }
        ParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        return new zzba(bundle);
    }
}
