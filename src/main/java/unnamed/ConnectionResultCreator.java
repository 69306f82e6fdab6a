/*
 * Rebuilds a ConnectionResult from a Parcel written as a sequence of tagged fields, and supplies
 * typed arrays for the Parcelable framework. Fields are matched by id in whatever order they
 * appear, and any id other than 1 to 4 is skipped, so extra fields do not stop reading.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;

public final class ConnectionResultCreator implements Parcelable.Creator {

    @Override
    public final Object[] newArray(int size) {
        return new ConnectionResult[size];
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        int headerStartIndex = ParcelReader.validateObjectHeader(in);
        PendingIntent mResolution = null;
        String errorMessage = null;
        int statusCode = 0;
        int version = 0;
        // The position returned by validateObjectHeader marks where this object's data ends, not
        // where it starts. Fields absent from the parcel keep their defaults of null or zero.
        while (in.dataPosition() < headerStartIndex) {
            int headerData = ParcelReader.readHeader(in);
            switch (ParcelReader.getFieldId(headerData)) {
                case 1:
                    version = ParcelReader.readInt(in, headerData);
                    break;
                case 2:
                    statusCode = ParcelReader.readInt(in, headerData);
                    break;
                case 3:
                    mResolution = ParcelReader.createParcelable(in, headerData, PendingIntent.CREATOR);
                    break;
                case 4:
                    errorMessage = ParcelReader.createString(in, headerData);
                    break;
                default:
                    ParcelReader.skipUnknownField(in, headerData);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(in, headerStartIndex);
        return new ConnectionResult(version, statusCode, mResolution, errorMessage);
    }
}
