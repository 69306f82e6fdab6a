/*
 * Rebuilds a GeofencingRequest from a Parcel that holds an object header followed by id-tagged
 * fields. createFromParcel reads the header to learn where the object ends and loops until the
 * parcel reaches that position. It keeps field ids 1, 2 and 4 and skips the rest. It then checks
 * the end position and constructs the request; newArray supplies typed arrays for the same
 * Parcelable machinery.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.location.zzek;
import com.google.android.gms.location.GeofencingRequest;

import java.util.ArrayList;

public final class GeofencingRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        String str = null;
        ArrayList list = null;
        // Fields absent from the parcel keep these defaults: a null list, zero and a null string.
        int i = 0;
        while (parcel.dataPosition() < end) {
            int readHeader = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(readHeader)) {
                case 1:
                    list = ParcelReader.createTypedList(parcel, readHeader, zzek.CREATOR);
                    break;
                case 2:
                    i = ParcelReader.readInt(parcel, readHeader);
                    break;
                case 4:
                    str = ParcelReader.createString(parcel, readHeader);
                    break;
                default:
                    // Any id other than 1, 2 or 4 goes to skipUnknownField instead of ending the
                    // loop, so the remaining fields are still read.
                    ParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new GeofencingRequest(list, i, str);
    }

    @Override
    public final Object[] newArray(int i) {
        return new GeofencingRequest[i];
    }
}
