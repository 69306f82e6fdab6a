/*
 * Parcelable creator that rebuilds LocationSettingsStates from a parcel holding a header followed
 * by tagged fields. Fields 1 to 6 are each read as a boolean into the constructor argument of the
 * same position. Any other field id is skipped.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.LocationSettingsStates;

public final class LocationSettingsStatesCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The returned value is the end position of this object in the parcel; the loop reads
        // fields until dataPosition reaches it.
        int validateObjectHeader = ParcelReader.validateObjectHeader(parcel);
        // Each flag defaults to false, so a field absent from the parcel yields false in the
        // result.
        boolean firstState = false;
        boolean secondState = false;
        boolean thirdState = false;
        boolean fourthState = false;
        boolean fifthState = false;
        boolean sixthState = false;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = ParcelReader.readHeader(parcel);
            // The field id comes from the header just read; if an id appears twice, the later
            // value wins.
            switch (ParcelReader.getFieldId(readHeader)) {
                case 1:
                    firstState = ParcelReader.readBoolean(parcel, readHeader);
                    break;
                case 2:
                    secondState = ParcelReader.readBoolean(parcel, readHeader);
                    break;
                case 3:
                    thirdState = ParcelReader.readBoolean(parcel, readHeader);
                    break;
                case 4:
                    fourthState = ParcelReader.readBoolean(parcel, readHeader);
                    break;
                case 5:
                    fifthState = ParcelReader.readBoolean(parcel, readHeader);
                    break;
                case 6:
                    sixthState = ParcelReader.readBoolean(parcel, readHeader);
                    break;
                default:
                    // Ids outside 1 to 6 are skipped, not treated as errors, so reading can go on
                    // to the next field.
                    ParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        // Runs with the same end position after the loop has stopped.
        ParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        return new LocationSettingsStates(firstState, secondState, thirdState, fourthState, fifthState, sixthState);
    }

    @Override
    public final Object[] newArray(int size) {
        // Returns an array of nulls of the given size, typed as LocationSettingsStates.
        return new LocationSettingsStates[size];
    }
}
